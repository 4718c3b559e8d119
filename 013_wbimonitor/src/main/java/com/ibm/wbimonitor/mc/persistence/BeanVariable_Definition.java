package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanVariable_Definition;
import com.ibm.wbimonitor.mc.BaseProcess_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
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
 * This class implements the final Bean for the Variable_Definition monitor context.
 */
public class BeanVariable_Definition extends BaseBeanVariable_Definition implements Variable_Definition {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

  public static final long serialVersionUID = 610L;

  public static int counter = 1;

  /**
   * Each instance takes the next counter value, which is appended to LOGGER_NAME so log lines from
   * different beans can be told apart.
   */
  private int beanCount = counter++;

  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanVariable_Definition:"
    + beanCount;

  private static Logger logger = Logger.getLogger(
    "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanVariable_Definition",
    "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Monitor context definition id for this monitor context.
   */
  public static final String MC_DEF_ID = "VARIBLDFNTN";

  // Defaults to values which indicate this instance has not been persisted
  private long instanceID = -1;

  /**
   * Built lazily by getContextInstanceID.
   */
  private XsInteger contextInstanceID = null;

  private MonitorPersistentManager mpm = null;

  // 9999-01-01 00:00:00 UTC, stored as the termination time of a context that is not terminated
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);

  /**
   * This uses the same millisecond value as TERMINATION_NULL and is stored in AB_TERMINATION_TIME
   * while the context is not terminated.
   */
  private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

  /*
   * Note that the field names in this array must be in the same order as their actual order in the table.
   */
  private static final String[] fieldNames = {
    "MCIID",
    "PARENT_MCIID",
    "CREATION_TIME",
    "AB_CREATION_TIME",
    "TERMINATION_TIME",
    "AB_TERMINATION_TIME",
    "READY_FOR_DELETE",
    "M_IDENTIFIER",
    "M_NAME",
    "M_QUALIFIED_NAME"};

  /*
   * Specifies the usage for each field, in the same order as the field names defined above.
   */
  private static final int[] metricUsage = {0, 2, 1, 3, 2, 3, 2, 2, 2, 4};

  /*
   * Indicates the object type for each of the fields, in the same order as the field names defined above.
   */
  private static final int[] metricTypes = {2, 2, 3, 7, 3, 7, 2, 1, 1, 1};

  /**
   * The table name and the three arrays must match getMonitorContextTemplate, which builds the
   * same context for lookups.
   */
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_VARIBLDFNTN_20100428000000", fieldNames, metricUsage, metricTypes);

  /*
   * These values define the order in which the various fields for this monitor context appear in the table.
   */
  private static final int MCIID = 0;

  /**
   * Each index must equal the position of its name in fieldNames. A mismatch would read and write
   * the wrong column.
   */
  private static final int PARENT_MCIID = 1;

  private static final int CREATION_TIME = 2;

  private static final int AB_CREATION_TIME = 3;

  private static final int TERMINATION_TIME = 4;

  private static final int AB_TERMINATION_TIME = 5;

  private static final int READY_FOR_DELETE = 6;

  private static final int M_IDENTIFIER = 7;

  private static final int M_NAME = 8;

  private static final int M_QUALIFIED_NAME = 9;

  public BeanVariable_Definition(Config conf) {
    super(conf);
  }

  /**
   * setM_Identifier() -- set this value in the monitor context cache.
   * 
   * @param value
   * @throws OMRuntimeException
   */
  public void setM_Identifier(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Identifier";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    int index = M_IDENTIFIER;
    /*
     * Setting this value overwrites whatever value is in the cache. If the value is null, the cache copy is set to SQL NULL.
     */
    if (value != null) {
      /*
       * Check the length constraint for the attribute and then store it. if we cannot, we throw and exception
       */
      /*
       * Check the length before convert to UTF8
       */
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Identifier", value.toString());
      }
      /*
       * Check the length of the UTF-8 serialized string.
       */
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          // The character count above and the UTF-8 byte count can differ. 200 characters that
          // each take 2 bytes give 400 bytes, so they pass the first check but fail this one when
          // the configuration enables it.
          int len = value.toString().getBytes("UTF-8").length;
          if (len > 256) {
            throw new StringTooLongException("Identifier", value.toString());
          }
        }
        catch (UnsupportedEncodingException e) {
          // Every Java platform must support UTF-8, so this branch is not expected. Wrapping keeps
          // OMRuntimeException as the only declared failure.
          throw new OMRuntimeException(e);
        }
      }
      // The value is cached as a plain String, and the getter casts it back.
      mc.setFieldValue(M_IDENTIFIER, value.toString());
    }
    else {
      /*
       * Set the NULL value
       */
      mc.setFieldValue(M_IDENTIFIER, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * create Attribute method -- stores the value only if it is not null
   * 
   * @param value
   * @throws OMRuntimeException
   */
  public void createM_Identifier(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Identifier()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    /*
     * if the value is null -- do not store in cache.
     */
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      // Returning here leaves any earlier cached value in place, whereas setM_Identifier(null)
      // would overwrite it with SQL NULL.
      return;
    }
    /*
     * otherwise store the value
     */
    setM_Identifier(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * get attribute value
   * 
   * @return null if a null value was previously assigned, or an object of the corresponding XsTYPE
   * 
   * @throws OMRuntimeException
   */
  public XsString getM_Identifier() throws OMRuntimeException {
    final String METHOD = "getM_Identifier";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    int index = M_IDENTIFIER;
    XsString valueToReturn = null;
    // The cache holds either nothing, an SQLNull marker or a String. A field that was never set
    // and a field set to SQL NULL both give null to the caller.
    Object value = mc.getFieldValue(index);
    /*
     * if an Object exists AND the Object is an instance of SQLNull, that means the data is null
     */
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    /*
     * otherwise return a new Object with the correct data
     */
    valueToReturn = (value == null ? null : new XsString((String) value));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }

  /**
   * setM_Name() -- set this value in the monitor context cache.
   * 
   * @param value
   * @throws OMRuntimeException
   */
  public void setM_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    int index = M_NAME;
    /*
     * Setting this value overwrites whatever value is in the cache. If the value is null, the cache copy is set to SQL NULL.
     */
    if (value != null) {
      /*
       * Check the length constraint for the attribute and then store it. if we cannot, we throw and exception
       */
      /*
       * Check the length before convert to UTF8
       */
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Name", value.toString());
      }
      /*
       * Check the length of the UTF-8 serialized string.
       */
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int len = value.toString().getBytes("UTF-8").length;
          if (len > 256) {
            throw new StringTooLongException("Name", value.toString());
          }
        }
        catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(M_NAME, value.toString());
    }
    else {
      /*
       * Set the NULL value
       */
      mc.setFieldValue(M_NAME, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * create Attribute method -- stores the value only if it is not null
   * 
   * @param value
   * @throws OMRuntimeException
   */
  public void createM_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Name()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    /*
     * if the value is null -- do not store in cache.
     */
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      // Returning here leaves any earlier cached value in place, whereas setM_Name(null) would
      // overwrite it with SQL NULL.
      return;
    }
    /*
     * otherwise store the value
     */
    setM_Name(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * get attribute value
   * 
   * @return null if a null value was previously assigned, or an object of the corresponding XsTYPE
   * 
   * @throws OMRuntimeException
   */
  public XsString getM_Name() throws OMRuntimeException {
    final String METHOD = "getM_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    int index = M_NAME;
    XsString valueToReturn = null;
    // The cache holds nothing, an SQLNull marker or a String. Both of the first two return null.
    Object value = mc.getFieldValue(index);
    /*
     * if an Object exists AND the Object is an instance of SQLNull, that means the data is null
     */
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    /*
     * otherwise return a new Object with the correct data
     */
    valueToReturn = (value == null ? null : new XsString((String) value));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }

  /**
   * setM_Qualified_Name() -- set this value in the monitor context cache. The value must not be null.
   * 
   * @param value
   * @throws OMRuntimeException
   */
  public void setM_Qualified_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Qualified_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    int index = M_QUALIFIED_NAME;
    /*
     * Setting this value overwrites whatever value is in the cache. This field is not nullable.
     */
    if (value == null) {
      // Qualified Name is the one field here that rejects null instead of storing SQL NULL.
      throw new NullInNonNullableFieldException();
    }
    else {
      /*
       * Check the length constraint for the attribute and then store it. if we cannot, we throw and exception
       */
      /*
       * Check the length before convert to UTF8
       */
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Qualified Name", value.toString());
      }
      /*
       * Check the length of the UTF-8 serialized string.
       */
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int len = value.toString().getBytes("UTF-8").length;
          if (len > 256) {
            throw new StringTooLongException("Qualified Name", value.toString());
          }
        }
        catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(M_QUALIFIED_NAME, value.toString());
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * create Attribute method -- stores the value only if it is not null
   * 
   * @param value
   * @throws OMRuntimeException
   */
  public void createM_Qualified_Name(XsString value) throws OMRuntimeException {
    final String METHOD = "createM_Qualified_Name()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
    }
    /*
     * if the value is null -- do not store in cache.
     */
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      }
      // Unlike setM_Qualified_Name, a null here is ignored instead of raising
      // NullInNonNullableFieldException.
      return;
    }
    /*
     * otherwise store the value
     */
    setM_Qualified_Name(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * get attribute value
   * 
   * @return null if a null value was previously assigned, or an object of the corresponding XsTYPE
   * 
   * @throws OMRuntimeException
   */
  public XsString getM_Qualified_Name() throws OMRuntimeException {
    final String METHOD = "getM_Qualified_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    int index = M_QUALIFIED_NAME;
    XsString valueToReturn = null;
    // This field is never written as SQL NULL by this class, but a field never set still returns
    // null.
    Object value = mc.getFieldValue(index);
    /*
     * if an Object exists AND the Object is an instance of SQLNull, that means the data is null
     */
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      }
      return null;
    }
    /*
     * otherwise return a new Object with the correct data
     */
    valueToReturn = (value == null ? null : new XsString((String) value));

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }

  /**
   * writes the data for this monitor context through the monitor persistent manager, inserting it if the insert was delayed
   * 
   * @return 1 if the monitor context was inserted, otherwise the result of the update (-2 if there was nothing to update)
   * 
   * @throws OMRuntimeException
   */
  public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
    final String METHOD = "updateMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
    }
    // The parent is completed before this context is written. This only happens when getParentMC
    // has already loaded and cached the parent. Otherwise no parent work is done here.
    if (parent != null) {
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
      }
      parent.complete(event);
    }
    int result = -1;
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
    }
    // A delayed insert is written here instead of an update. The call returns 1 and no update runs
    // for it.
    if (mc.isInsert()) {
      return insertMonitoringContext();
    }
    try {
      result = mpm.updateMonitorContext(mc);
    }
    catch (SQLException sql) {
      throw new OMRuntimeException(sql);
    }
    // A result of -2 from the manager means no field had changed, and it is returned to the caller
    // as is.
    if (result == -2 && logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
    }
    return result;
  }

  /*
   * Cached parent monitor context, loaded by getParentMC()
   */
  private Process_Definition parent = null;

  /**
   * get access to the parent monitor context.
   * 
   * @return the parent process monitor context, if has one. otherwise null
   * 
   * @throws OMRuntimeException
   */
  public BaseProcess_Definition getParentMC() throws OMRuntimeException {
    final String METHOD = "getParentMC";
    if (parent != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());
      }
      return this.parent;
    }
    if (this.mc.hasParent()) {
      try {
        // The parent row is read with the process template and this context's PARENT_MCIID.
        MonitorContext result = mpm.getParentMonitorContext(BeanProcess_Definition.getMonitorContextTemplate(), this.getParentMCIID());
        if (result != null) {
          // The loaded parent shares this bean's persistent manager and current event, and is
          // cached for later calls and for updateMonitoringContext.
          parent = new BeanProcess_Definition(getConfig());
          parent.setMonitoringContext(result);
          parent.setMonitorPersistentMgr(mpm);
          parent.setCurrentEvent(this.currentEvent);
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());
          }
          return this.parent;
        }
      }
      catch (SQLException sql) {
        throw new OMRuntimeException(sql);
      }
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
    }
    // A missing parent is not cached, so a later call queries again.
    return null;
  }

  /*
   * This variable-definition monitor context has no child monitor contexts.
   */
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
    // The list is immutable, so callers cannot add children to it.
    return Collections.emptyList();
  }

  /**
   * (Internal, not intended for users).
   * 
   * Adds a monitor context by adding it to the cache.
   * 
   * @throws OMRuntimeException
   */
  public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
    final String METHOD = "addMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // The creation columns are set with setFieldValueInit, while every other field in this class
    // goes through setFieldValue.
    mc.setFieldValueInit(CREATION_TIME, creationTime);
    // creationTime must not be null. The derived date column is built from the same instant as the
    // timestamp.
    mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
    // A null termination time stores the 9999-01-01 marker in both termination columns.
    setTerminationTime(null);
    mc.setReadyForDelete(false);
    try {
      // The lookup records its outcome in the status of mc and fills in the parent id. Statuses
      // other than 2 and 3 fall through and are treated as a single parent found.
      mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
      // status 2: no parent found
      if (mc.getStatus() == 2) {
        throw new NoParentFoundException("No Parent Monitoring Context was found for VARIBLDFNTN");
      }
      // status 3: more than one parent found
      if (mc.getStatus() == 3) {
        MultipleParentsFoundException outError = new MultipleParentsFoundException(mc
          .getContextIds(), "More then one Parent Monitoring Context was found for VARIBLDFNTN");
        throw outError;
      }
    }
    catch (SQLException e) {
      throw new OMRuntimeException(e);
    }

    // Insert now if upfront adding was requested
    if (upfrontAdd) {
      // The return value of the insert is not needed here. After this call instanceID holds the
      // new id.
      insertMonitoringContext();
    }
    // Otherwise the insert is delayed until the next update
    else {
      // The flag makes the next updateMonitoringContext call insert instead of update.
      mc.setInsert(true);
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
      }
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  private int insertMonitoringContext() throws OMRuntimeException {
    final String METHOD = "insertMonitoringContext";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
    }
    // checkRequired returns the name of a required metric that has no value, or null. The missing
    // metric is only logged and the insert still goes ahead.
    String metricName = mc.checkRequired();
    if (metricName != null) {
      Object[] logParams = {getConfig().getModelID(), "Variable Definition", getConfig().getModelVersion(), "new", metricName};
      if (logger.isLoggable(WsLevel.SEVERE)) {
        LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logParams);
      }
    }

    try {
      // The context returned by the manager replaces the cached one, and the instance id is read
      // from it. Callers holding the earlier MonitorContext object keep the uninserted copy.
      mc = mpm.insertMonitoringContext(mc);
    }
    catch (SQLException e) {
      throw new OMRuntimeException(e);
    }

    instanceID = mc.getMciId();
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
    }
    return 1;
  }

  /**
   * (Internal, not intended for users).
   * 
   * set Monitor context into this object.
   */
  public void setMonitoringContext(MonitorContext context) {
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
    }
    instanceID = context.getMciId();
    mc = context;
  }

  /**
   * (Internal, not intended for users).
   * 
   * get Monitor context from this object.
   */
  public MonitorContext getMonitoringContext() {
    return this.mc;
  }

  /**
   * Get the monitor context template for this monitor context.
   * 
   * @return the template for this monitor context
   */
  public static MonitorContext getMonitorContextTemplate() {
    // The table name and the arrays must stay identical to the ones used for the instance field
    // mc.
    return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_VARIBLDFNTN_20100428000000", fieldNames, metricUsage, metricTypes);
  }

  /**
   * Returns the unique instance ID
   */
  public XsInteger getContextInstanceID() {
    // The wrapper is built only once the context has a positive persisted id. Before that, null is
    // returned and the check is repeated on the next call.
    if (contextInstanceID == null) {
      if (instanceID > 0) {
        contextInstanceID = new XsInteger(instanceID);
      }
    }
    return contextInstanceID;
  }

  /**
   * get instance id for this monitor context
   * 
   * @return monitor context ID
   */
  public long getPersistentInstanceID() {
    return instanceID;
  }

  /**
   * set Ready For Deletion to <code>true</code>
   */
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
    setIsReadyForDeletion(new XsBoolean(true));
  }

  /**
   * Get Is Ready For Deletion
   * 
   * @throws OMRuntimeException
   */
  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
    final String METHOD = "getIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // READY_FOR_DELETE is held as a Long. Only 1 reads as true; any other number, or no value at
    // all, reads as false.
    Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
    XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean((value.intValue() == 1));

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
    }

    return isReadyForDeletion;
  }

  /**
   * Set Is Ready For Deletion
   * 
   * @param isReadyForDeletion
   * @throws OMRuntimeException
   */
  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
    final String METHOD = "setIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    // isReadyForDeletion must not be null.
    mc.setReadyForDelete(isReadyForDeletion.toBoolean());
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * @return the termination time, or null if the monitor context is not terminated
   * @throws OMRuntimeException
   */
  public XsDateTime getTerminationTime() throws OMRuntimeException {
    final String METHOD = "getTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    XsDateTime termination_time = null;
    Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);

    termination_time = (value == null ? null : new XsDateTime(value));

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    // The date component 9999-01-01 is the marker written for a context that is not terminated, so
    // it reads back as null. Any termination time falling on that date, even one set explicitly,
    // is also reported as null.
    if (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) {
      return null;
    }
    return termination_time;
  }

  /**
   * @param time the termination time, or null to mark the monitor context as not terminated
   * @throws OMRuntimeException
   */
  public void setTerminationTime(XsDateTime time) throws OMRuntimeException {
    final String METHOD = "setTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    Timestamp valueToSet;
    if (time != null) {
      valueToSet = time.getTimestamp();
      // The derived date column is kept in step with the termination timestamp on every write.
      mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
    }
    else {
      // Timestamp and Date are mutable, so each write stores its own copy. A change to a cached
      // value then cannot alter the shared marker constants.
      valueToSet = (Timestamp) TERMINATION_NULL.clone();
      mc.setFieldValue(AB_TERMINATION_TIME, (AB_NULL_DATE.clone()));
    }
    mc.setFieldValue(TERMINATION_TIME, valueToSet);

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }

  /**
   * @return the creation time
   * @throws OMRuntimeException
   */
  public XsDateTime getCreationTime() throws OMRuntimeException {
    final String METHOD = "getCreationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }

    XsDateTime creation_time = null;
    Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);

    creation_time = (value == null ? null : new XsDateTime(value));

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
    return creation_time;
  }

  /**
   * Provides access to the parent Monitoring Context ID.
   */
  public Long getParentMCIID() throws OMRuntimeException {
    final String METHOD = "getParentMCIID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }

    // This is null when no parent id has been set.
    Long value = (Long) mc.getFieldValue(PARENT_MCIID);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    return value;
  }

  /**
   * set the monitor persistent manager.
   * 
   * @param mpm
   */
  public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
    this.mpm = mpm;

  }

  protected long getServerTimeZoneOffset(long date) {
    // The offset includes any daylight-saving shift in force at that instant.
    return TimeZone.getDefault().getOffset(date);
  }

  /**
   * Shifts the time by the server's time zone offset and zeroes out the time of day in UTC.
   * 
   * @param date
   * @return the time zoned UTC date value with zeroed out time
   */
  protected java.util.Date getAlphaBloxDateValue(long date) {
    Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // The instant is moved onto the server's local wall clock, using the offset in force at that
    // instant, and then truncated in UTC. The result is the server-local calendar day as a UTC
    // midnight. With the server at UTC+2, 2010-04-28 23:30 UTC becomes 2010-04-29 01:30 and then
    // 2010-04-29 00:00 UTC.
    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
    alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
    alphaBloxCalendar.set(Calendar.MINUTE, 0);
    alphaBloxCalendar.set(Calendar.SECOND, 0);
    alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

    return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
  }

  /**
   * Shifts the time by the server's time zone offset at that time and sets the date part to January 1 of year 1 in UTC.
   * 
   * @param date
   * @return the time zoned UTC date value with zeroed out date
   */
  protected Time getAlphaBloxTimeValue(long date) {
    Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    // The offset is taken for the given date, as getAlphaBloxDateValue does. With date at
    // 10:15:30.250 UTC and an offset of +1h, the result is 11:15:30.000 on 0001-01-01 UTC.
    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
    alphaBloxCalendar.set(Calendar.YEAR, 1);
    alphaBloxCalendar.set(Calendar.MONTH, 0);
    alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
    alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
    // In GregorianCalendar, era 1 is AD, so the year set above is 1 AD.
    alphaBloxCalendar.set(Calendar.ERA, 1);
    return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
  }

  protected Timestamp getAlphaBloxTimestampValue(long date) {
    // The shift is not truncated. With an offset of -5h, 12:00 UTC is stored as 07:00 UTC.
    return new Timestamp(date + getServerTimeZoneOffset(date));
  }

}
