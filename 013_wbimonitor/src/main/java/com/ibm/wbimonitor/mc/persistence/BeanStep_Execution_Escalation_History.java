/*
 * Holds one escalation-history monitoring-context record in memory as an indexed MonitorContext
 * and moves it to and from the database through a MonitorPersistentManager. Typed setters turn
 * XML-schema values into column values and write SQLNull markers for absent data. They also keep
 * derived columns, such as the timezone offset and the day-truncated AB_ dates, in step with their
 * source, and the getters convert the columns back. addMonitoringContext seeds the creation and
 * termination times, resolves exactly one parent context, and then either inserts the record at
 * once or flags it for a later insert. updateMonitoringContext later completes the cached parent
 * and then inserts or updates the record. The persistence manager must be supplied through
 * setMonitorPersistentMgr before any of these database calls, and getParentMC builds and caches a
 * parent wrapper that shares that manager and the current event.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution_Escalation_History;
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
 * Persistence Manager class for Step_Execution_Escalation_History.
 */
public class BeanStep_Execution_Escalation_History extends BaseBeanStep_Execution_Escalation_History implements
    com.ibm.wbimonitor.mc.persistence.Step_Execution_Escalation_History {

  public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2008.";

  public static final long serialVersionUID = 610L;

  /** Temporary static to create class instance numbers */
  public static int counter = 1;
  /**
   * Each construction takes the current static counter value and then increments it, so the first
   * bean gets 1, the next 2, and so on; the number only feeds the logger name below.
   */
  private int beanCount = counter++; // unique number for this bean-instance

  /**
   * Passed as the source-class argument of every logp call, so trace lines from different bean
   * instances can be told apart by the trailing instance number.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution_Escalation_History:"
                               + (beanCount);

  /**
   * Shared by all instances; the second argument is the message bundle that LoggingUtil resolves
   * keys such as CWMRT0073E against.
   */
  private static Logger logger = Logger
      .getLogger(
          "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution_Escalation_History",
          "com.ibm.wbimonitor.server.common.runtimeMessages");

  /**
   * Used only to name this context definition in the parent-lookup exceptions raised by
   * addMonitoringContext.
   */
  public static final String MC_DEF_ID = "STPXCTNSCLT";

  // Monitoring context instance id
  private long instanceID = -1;
  /**
   * Lazily built wrapper of instanceID, filled by getContextInstanceID once a positive id is
   * known.
   */
  private XsInteger contextInstanceID = null;

  // MonitorDB persistence manager
  private MonitorPersistentManager mpm = null;

  /*
   * Null markers for the termination time and the AlphaBlox dates
   */
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 9999/1/1
  /**
   * Both markers are cloned wherever they are stored, so each field holds its own object and a
   * change to a stored value cannot alter the shared marker.
   */
  private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

  /**
   * Column order here defines the indexes used below (MCIID is 0, M_PRINCIPAL is 12); this array,
   * metricUsage and metricTypes must stay the same length and aligned entry for entry.
   */
  private static final String[] fieldNames = { "MCIID", "PARENT_MCIID", "CREATION_TIME",
      "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE",
      "M_TIME", "TZ_TIME", "AB_TIME", "M_ESCALATION", "M_TIME_XS_FORMAT", "M_PRINCIPAL" };

  // Usage code and internal SQL data type of each field
  private final static int[] metricUsage;
  static {
    // Sized to the 13 field names; entry 0 for MCIID is never assigned and keeps Java's default of
    // 0.
    metricUsage = new int[13];
    metricUsage[1] = 2;
    metricUsage[2] = 1;
    metricUsage[3] = 3;
    metricUsage[4] = 2;
    metricUsage[5] = 3;
    metricUsage[6] = 2;
    metricUsage[7] = 2;
    metricUsage[8] = 2;
    metricUsage[9] = 3;
    metricUsage[10] = 2;
    metricUsage[11] = 2;
    metricUsage[12] = 2;
  }
  /**
   * One internal type code per field name, in the same order; the codes are interpreted by
   * MonitorContext, not here.
   */
  private final static int[] metricTypes = { 2, 2, 3, 7, 3, 7, 2, 6, 2, 7, 1, 1, 1 };

  // Monitoring context data object
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
      "MCT_STPXCTNSCLT_20100428000000", fieldNames, // Field names
      metricUsage, // Field usage
      metricTypes); // Internal SQL data types

  // Position of the stock attributes
  private static final int MCIID = 0;
  /**
   * These positions must match the order of fieldNames, because MonitorContext reads and writes
   * fields purely by index.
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
   * The Config passed in is returned later by getConfig, which supplies the string-length checking
   * switch and the model id and version used in error messages.
   */
  public BeanStep_Execution_Escalation_History(Config pConfig) {
    super(pConfig);
  }

  // Set method for M_Time
  public void setM_Time(XsDateTime M_Time) throws OMRuntimeException {
    final String METHOD = "setM_Time";

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + M_Time);

    int index = M_TIME;
    // A non-null value writes three linked fields together (M_TIME, TZ_TIME, AB_TIME), so they can
    // never disagree about whether a time is present.
    if (M_Time != null) {
      Timestamp ts = M_Time.getTimestamp();
      if (M_Time.isTimezoned().toBoolean()) { // Timestamp has timezone info
        // Converts the offset from milliseconds to whole minutes by integer division; for +05:30,
        // 19,800,000 ms / 60000 gives 330.
        long timezoneInMinutes = M_Time.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration()
            .toLong() / 60000;
        mc.setFieldValue(M_TIME,
            new TimestampZoned(ts,
                (timezoneInMinutes)));
        // The offset is also stored on its own in TZ_TIME, so the offset can be read without
        // unpacking the zoned timestamp.
        mc.setFieldValue(TZ_TIME, new Long(timezoneInMinutes));
      }
      else {
        // A null offset inside TimestampZoned is how getM_Time later tells an unzoned value from a
        // zoned one.
        mc.setFieldValue(M_TIME, new TimestampZoned(ts, null)); // No timezone-offset specified...
        mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
      }
      // AB_TIME always comes from the raw timestamp shifted by the server offset, not from the
      // value's own offset.
      mc.setFieldValue(AB_TIME, getAlphaBloxDateValue(ts.getTime()));
    }
    else {
      // The null markers are typed (TIMESTAMP, BIGINT) so the persistence layer can bind SQL NULL
      // with the correct column type.
      mc.setFieldValue(M_TIME, new SQLNull(Types.TIMESTAMP));
      mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
      mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
    }

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  // Set method for create M_Time
  public void createM_Time(XsDateTime M_Time) throws OMRuntimeException {
    final String METHOD = "createM_Time()";
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + M_Time);
    // Unlike setM_Time, a null here resets only AB_TIME to the null date and leaves M_TIME and
    // TZ_TIME as they were.
    if (M_Time == null) {
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
      mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Time(M_Time);
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  // Get method for M_Time
  public XsDateTime getM_Time() throws OMRuntimeException {
    final String METHOD = "getM_Time";

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    int index = M_TIME;
    XsDateTime valueToReturn = null;
    Object value = mc.getFieldValue(M_TIME);
    // An SQLNull means the column was explicitly cleared; a plain null means it was never loaded
    // or set, and both end up returning null.
    if (value != null && value instanceof SQLNull) {
      // Reflect the NULL value
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    else if (value != null && ((TimestampZoned) value).timestamp != null) {
      Long tzOffsetInMins = ((TimestampZoned) value).timezoneOffsetInMinutes;
      // Reverses the conversion in setM_Time: 330 stored minutes become an XsDuration of 330 *
      // 60000 = 19,800,000 ms.
      if (tzOffsetInMins != null) {
        // We do not have to translate anything here.
        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
            new XsDuration((tzOffsetInMins * 60000)));
      }
      else {
        // We do not have to translate anything here
        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
            null);
      }

    }
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

    return valueToReturn;
  }

  //Set method for M_Escalation
  public void setM_Escalation(XsString M_Escalation) throws OMRuntimeException {
    final String METHOD = "setM_Escalation";

    if (logger.isLoggable(WsLevel.FINER)) 
      logger
          .logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + M_Escalation);

    int index = M_ESCALATION;

    if (M_Escalation != null) {
      // The first check counts UTF-16 chars, so the limit is 256 characters regardless of the
      // configuration.
      if (M_Escalation.toString().length() > 256) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Escalation",
            M_Escalation.toString());
      }

      // When enabled, the UTF-8 byte length is also checked, because multi-byte characters can
      // pass the char check; 200 two-byte characters are 200 chars but 400 bytes, and are
      // rejected.
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int length = M_Escalation.toString().getBytes("UTF-8").length;
          if (length > 256)
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Escalation",
                M_Escalation.toString());
        }
        catch (UnsupportedEncodingException ex) {
          // UTF-8 is always supported by the JVM, so this wrapper only exists to satisfy the
          // checked exception.
          throw new OMRuntimeException(ex);
        }
      }
      mc.setFieldValue(M_ESCALATION, M_Escalation.toString());
    }
    else {
      // Clearing with a typed VARCHAR null differs from the create path, which skips null and
      // leaves the field unset.
      mc.setFieldValue(M_ESCALATION, new SQLNull(Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  // Set method for create M_Escalation
  public void createM_Escalation(XsString M_Escalation) throws OMRuntimeException {
    final String METHOD = "createM_Escalation()";
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "
          + M_Escalation);
    // A null argument is ignored rather than stored as SQLNull, so creating with no value leaves
    // the field in its initial state.
    if (M_Escalation == null) {
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Escalation(M_Escalation);
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  // Get method for M_Escalation
  public XsString getM_Escalation() throws OMRuntimeException {
    final String METHOD = "getM_Escalation";

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    int index = M_ESCALATION;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(M_ESCALATION);
    if (value != null && value instanceof SQLNull) {
      // Reflect the NULL value
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    else {
      // Any non-null value that is not an SQLNull is expected to be the String stored by the
      // setter.
      valueToReturn = value == null ? null : new XsString((String) value);
    }

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

    return valueToReturn;
  }

  // Set method for M_Time_Xs_Format
  public void setM_Time_Xs_Format(XsString M_Time_Xs_Format) throws OMRuntimeException {
    final String METHOD = "setM_Time_Xs_Format";

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "
          + M_Time_Xs_Format);

    int index = M_TIME_XS_FORMAT;

    if (M_Time_Xs_Format != null) {
      // Same two-stage length rule as the escalation field: 256 chars always, then 256 UTF-8 bytes
      // when the configuration asks for it.
      if (M_Time_Xs_Format.toString().length() > 256) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException(
            "Time (xs format)", M_Time_Xs_Format.toString());
      }

      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int length = M_Time_Xs_Format.toString().getBytes("UTF-8").length;
          if (length > 256)
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException(
                "Time (xs format)", M_Time_Xs_Format.toString());
        }
        catch (UnsupportedEncodingException ex) {
          throw new OMRuntimeException(ex);
        }
      }
      mc.setFieldValue(M_TIME_XS_FORMAT, M_Time_Xs_Format.toString());
    }
    else {
      // Stores a typed VARCHAR null so an explicit clear persists as SQL NULL.
      mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  // Set method for create M_Time_Xs_Format
  public void createM_Time_Xs_Format(XsString M_Time_Xs_Format) throws OMRuntimeException {
    final String METHOD = "createM_Time_Xs_Format()";
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "
          + M_Time_Xs_Format);
    // A null value leaves the field untouched instead of writing a null marker.
    if (M_Time_Xs_Format == null) {
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Time_Xs_Format(M_Time_Xs_Format);
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  // Get method for M_Time_Xs_Format
  public XsString getM_Time_Xs_Format() throws OMRuntimeException {
    final String METHOD = "getM_Time_Xs_Format";

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    int index = M_TIME_XS_FORMAT;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
    // SQLNull and a missing value both map to null; only a stored String becomes an XsString.
    if (value != null && value instanceof SQLNull) {
      // Reflect the NULL value
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    else {
      valueToReturn = value == null ? null : new XsString((String) value);
    }

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

    return valueToReturn;
  }

  // Set method for M_Principal
  public void setM_Principal(XsString M_Principal) throws OMRuntimeException {
    final String METHOD = "setM_Principal";

    if (logger.isLoggable(WsLevel.FINER)) 
      logger
          .logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + M_Principal);

    int index = M_PRINCIPAL;

    if (M_Principal != null) {
      // The principal follows the same 256-char limit and the optional 256-byte UTF-8 limit as the
      // other string fields.
      if (M_Principal.toString().length() > 256) {
        throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Principal",
            M_Principal.toString());
      }

      // The byte check runs only when the error-handling configuration enables it, so the same
      // input can pass or fail depending on the Config.
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try {
          int length = M_Principal.toString().getBytes("UTF-8").length;
          if (length > 256)
            throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException("Principal",
                M_Principal.toString());
        }
        catch (UnsupportedEncodingException ex) {
          throw new OMRuntimeException(ex);
        }
      }
      mc.setFieldValue(M_PRINCIPAL, M_Principal.toString());
    }
    else {
      // An explicit null is recorded as a VARCHAR null so the update writes SQL NULL.
      mc.setFieldValue(M_PRINCIPAL, new SQLNull(Types.VARCHAR));
    }

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  // Set method for create M_Principal
  public void createM_Principal(XsString M_Principal) throws OMRuntimeException {
    final String METHOD = "createM_Principal()";
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + M_Principal);
    // As with the other create methods, a null argument returns early without touching the field.
    if (M_Principal == null) {
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
      return;
    }
    setM_Principal(M_Principal);
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
  }

  // Get method for M_Principal
  public XsString getM_Principal() throws OMRuntimeException {
    final String METHOD = "getM_Principal";

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    int index = M_PRINCIPAL;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(M_PRINCIPAL);
    if (value != null && value instanceof SQLNull) {
      // Reflect the NULL value
      if (logger.isLoggable(WsLevel.FINER)) 
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
      return null;
    }
    else {
      // The stored value is re-wrapped on every call, so each caller gets a new XsString.
      valueToReturn = value == null ? null : new XsString((String) value);
    }

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

    return valueToReturn;
  }

  // Update Monitoring Context
  public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {

    final String METHOD = "updateMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());

    // Make sure that the parent has been completed...
    if (this.parent != null) {
      if (logger.isLoggable(WsLevel.FINEST)) 
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
      // The parent is completed before this record is written; parent is only non-null after
      // getParentMC has loaded and cached it, otherwise this step is skipped.
      this.parent.complete(event);
    }

    int result = -1;
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());

    // Insert or update...
    if (mc.isInsert()) {
      // A record whose insert was deferred by addMonitoringContext is inserted here instead of
      // updated; this branch returns 1 straight from insertMonitoringContext and skips the exit
      // trace.
      return insertMonitoringContext();
    }
    else {
      try {
        // Needs mpm to have been set through setMonitorPersistentMgr; any SQL failure is rethrown
        // as an unchecked OMRuntimeException.
        result = mpm.updateMonitorContext(mc);
      }
      catch (SQLException sql) {
        throw new OMRuntimeException(sql);
      }
      // -2: nothing to update
      if (result == -2) {
        if (logger.isLoggable(WsLevel.FINEST)) 
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
      }
    }

    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);

    // Holds the manager's update result, or -1 if nothing assigned it.
    return result;
  }

  // Parent lazy reference
  private Step_Execution parent = null;

  // ***********************************************************
  // Abstract method implementations
  // ***********************************************************

  @Override
  public BaseStep_Execution getParentMC() throws OMRuntimeException {

    // Resolves the parent once and then serves it from the cache, so later calls make no database
    // trip.
    final String METHOD = "getParentMC";

    // Check for cached Parent
    if (parent != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: "
            + parent.getPersistentInstanceID());
      }
      return parent;
    }

    // Load Parent if it exists
    if (mc.hasParent()) {
      try {
        // Loads the parent using the parent class's column template and the id stored in this
        // record's PARENT_MCIID field.
        MonitorContext pmc = mpm.getParentMonitorContext(BeanStep_Execution
            .getMonitorContextTemplate(), getParentMCIID());

        // Create a wrapper and set MonitorContext
        if (pmc != null) {
          // The new wrapper is given the same persistence manager and current event so that it can
          // itself be completed or updated in updateMonitoringContext.
          parent = new BeanStep_Execution(getConfig());
          parent.setMonitoringContext(pmc);
          parent.setMonitorPersistentMgr(mpm);
          parent.setCurrentEvent(currentEvent);
          if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: "
                + parent.getPersistentInstanceID());
          return parent;
        }
      }
      catch (SQLException sql) {
        throw new OMRuntimeException(sql);
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
    return null;
  }

  @Override
  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
    // Always returns the shared immutable empty list, so any caller walking children of this
    // context finds none and cannot add to the result.
    return Collections.emptyList();
  }

  /**
   * creationTime must be non-null because its getTime feeds the AB creation date; insertNow
   * decides whether the database insert happens now or at the next updateMonitoringContext.
   */
  public void addMonitoringContext(Timestamp creationTime, String parentContextTemplate,
      List<Object> aliasAndFieldList, boolean insertNow) throws OMRuntimeException {

    final String METHOD = "addMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // Set creation time...
    mc.setFieldValueInit(CREATION_TIME, creationTime);
    // setFieldValueInit is used for the creation columns, while the termination time below goes
    // through the normal setter path with its null markers.
    mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

    // initialize the termination time
    setTerminationTime(null);

    // Set ready for deletion to false
    mc.setReadyForDelete(false);

    // Get Parent... (status 2: none found, 3: more than one found)
    try {
      // The manager fills mc with the parent lookup result and a status code: 2 raises
      // NoParentFoundException and 3 raises MultipleParentsFoundException, carrying the
      // conflicting context ids.
      mpm.getParentMCIID(mc, parentContextTemplate, aliasAndFieldList);
      if (mc.getStatus() == 2) {
        throw new NoParentFoundException("No Parent Monitoring Context was found for "
            + MC_DEF_ID);
      }
      else if (mc.getStatus() == 3) {
        MultipleParentsFoundException outError = new MultipleParentsFoundException(mc
            .getContextIds(), "More then one Parent Monitoring Context was found for "
            + MC_DEF_ID);

        throw outError;
      }
    }
    catch (SQLException e) {
      // SQL errors during the parent lookup are wrapped, so this method surfaces only
      // OMRuntimeException and its subclasses.
      throw new OMRuntimeException(e);
    }

    // Insert MC
    if (insertNow) { 
      // Insert the context now, resulting in a call to the database
      insertMonitoringContext();
    }
    else { 
      // do not insert immediately, and do not make a trip to the database.
      //Mark instance as new one and insert at update time.
      mc.setInsert(true);
      // The insert flag is what sends the later updateMonitoringContext call to
      // insertMonitoringContext.
      if (logger.isLoggable(WsLevel.FINEST)) 
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
    }

    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  // Monitoring context insert
  private int insertMonitoringContext() throws OMRuntimeException {

    // Returns 1 on success; failures surface only as OMRuntimeException.
    final String METHOD = "insertMonitoringContext";
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");

    // Perform pre-commit checks on the monitoring context
    String missingRequired = mc.checkRequired();
    // A missing required field is only logged at SEVERE with the model id, version and field name;
    // the insert below still proceeds.
    if (missingRequired != null) {
      Object[] parms = { this.getConfig().getModelID(), "Escalation History",
          this.getConfig().getModelVersion(), "new", missingRequired };
      if (logger.isLoggable(WsLevel.SEVERE)) {
        LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", parms);
      }
    }

    try {
      // The manager returns the stored context and it replaces mc, so the generated MCIID becomes
      // visible through mc.
      mc = mpm.insertMonitoringContext(mc);
    }
    catch (SQLException e) {
      throw new OMRuntimeException(e);
    }

    // Retrieve the new instance...    
    instanceID = mc.getMciId();

    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);

    return 1;
  }

  /**
   * pmc must be non-null, since its MCIID is read unconditionally; both the id and the context are
   * adopted as they are.
   */
  public void setMonitoringContext(MonitorContext pmc) {
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="
          + pmc.getMciId());
    instanceID = pmc.getMciId();
    mc = pmc;
  }

  public MonitorContext getMonitoringContext() {
    return mc;
  }

  // Table template used for CRUD operations
  public static MonitorContext getMonitorContextTemplate() {
    // Builds a fresh context on every call with the same table and column metadata as the mc
    // field, for use as a query template.
    return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STPXCTNSCLT_20100428000000",
        fieldNames, // Field names
        metricUsage, // Field usage
        metricTypes); // Internal SQL data types
  }

  public XsInteger getContextInstanceID() {
    // Returns null while instanceID is still the initial -1 or any other non-positive value; the
    // first positive id is wrapped and kept.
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

  @Override
  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
    final String METHOD = "getIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // READY_FOR_DELETE is read as a Long: exactly 1 gives true, while null or any other number
    // gives false.
    Long IsReadyForDeletion = (Long)mc.getFieldValue(READY_FOR_DELETE);
    // If the IsReadyForDeletion resolves to TRUE we will return TRUE
    // if it resolves to FALSE or is empty we will return FALSE
    XsBoolean xsBoolean = IsReadyForDeletion == null ? new XsBoolean(false) // IsReadyForDeletion is empty
        // return FALSE
        : new XsBoolean(IsReadyForDeletion.intValue() == 1 ? true : false);

    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" +xsBoolean);
    return xsBoolean;

  }

  @Override
  public void setIsReadyForDeletion(XsBoolean ready) throws OMRuntimeException {
    final String METHOD = "setIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // ready must be non-null; its boolean is handed to the context, which decides how the flag is
    // stored.
    mc.setReadyForDelete(ready.toBoolean());
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  @Override
  public XsDateTime getTerminationTime() throws OMRuntimeException {
    final String METHOD = "getTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // The field holds a Timestamp, either a real termination time or the year-9999 marker written
    // by setTerminationTime.
    Timestamp timestamp = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
    // Because the marker's date component is 9999-01-01, the return below turns both an absent
    // value and the marker into null.
    XsDateTime termination_time = timestamp == null ? null : new XsDateTime(timestamp);

    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    // If termination time is equal to default enddate "9999-01-01" then return null
    return termination_time == null
        || termination_time.getDateComponent().toString().equals("9999-01-01") ? null
        : termination_time;
  }

  @Override
  public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException {
    final String METHOD = "setTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    Timestamp valueToSet = null;
    // The AB_ termination date is always rewritten together with the termination time, so the two
    // columns stay consistent.
    if (terminationTime != null) {
      valueToSet = terminationTime.getTimestamp();
      mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
    }
    else {
      // Cloned marker timestamps keep the column non-null in the store while still reading back as
      // null through getTerminationTime.
      valueToSet = (Timestamp) TERMINATION_NULL.clone();
      mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
    }

    mc.setFieldValue(TERMINATION_TIME, valueToSet);
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
  }

  @Override
  public XsDateTime getCreationTime() throws OMRuntimeException {
    final String METHOD = "getCreationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    // No marker applies here; creation time is returned as stored, or as null if it was never set.
    Timestamp timestamp = (Timestamp) mc.getFieldValue(CREATION_TIME);
    XsDateTime creation_time = timestamp == null ? null : new XsDateTime(timestamp);

    if (logger.isLoggable(WsLevel.FINEST)) 
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    return creation_time;
  }

  @Override
  public Long getParentMCIID() throws OMRuntimeException {
    final String METHOD = "getParentMCIID";
    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

    // Reads the parent link slot directly; the result is null when the slot was never filled.
    Long parentMCIID = (Long)mc.getFieldValue(PARENT_MCIID);

    if (logger.isLoggable(WsLevel.FINER)) 
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    return parentMCIID;
  }

  /**
   * Sets the persistence manager used for database access, e.g. by getParentMC.
   */
  public void setMonitorPersistentMgr(MonitorPersistentManager pmpm) {
    mpm = pmpm;
  }

  protected long getServerTimeZoneOffset(long timestamp) {
    // Uses the JVM default zone's offset at that instant, so daylight saving is included; for
    // example, a zone at UTC+2 in summer gives 7,200,000 ms.
    return TimeZone.getDefault().getOffset(timestamp);
  }

  protected java.util.Date getAlphaBloxDateValue(long timestamp) {
    // Shift by the server timezone offset and truncate to the start of the day in UTC
    Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // Shifting by the server offset and then truncating in UTC yields the server-local calendar
    // day; at UTC+1, 23:30Z becomes 00:30 and is truncated to midnight UTC of the following day.
    utcCal.setTimeInMillis(timestamp + getServerTimeZoneOffset(timestamp));
    utcCal.set(GregorianCalendar.HOUR_OF_DAY, 0);
    utcCal.set(GregorianCalendar.MINUTE, 0);
    utcCal.set(GregorianCalendar.SECOND, 0);
    utcCal.set(GregorianCalendar.MILLISECOND, 0);
    return new Date(utcCal.getTimeInMillis());
  }

  /**
   * Keeps only the shifted time of day, placed on 0001-01-01 AD with milliseconds zeroed. The
   * offset applied is the one in force at the timestamp. Example: on a
   * server at UTC+1, 13:45:10.500Z becomes 14:45:10.000 on 0001-01-01.
   */
  protected Time getAlphaBloxTimeValue(long timestamp) {
    Calendar utcCal = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    utcCal.setTimeInMillis(timestamp + getServerTimeZoneOffset(timestamp));
    utcCal.set(GregorianCalendar.YEAR, 1);
    utcCal.set(GregorianCalendar.MONTH, 0);
    utcCal.set(GregorianCalendar.DATE, 1);
    utcCal.set(GregorianCalendar.MILLISECOND, 0);
    // ERA is forced to AD so year 1 is read as AD even if the shifted instant originally fell
    // before the common era.
    utcCal.set(GregorianCalendar.ERA, GregorianCalendar.AD);
    return new Time(utcCal.getTimeInMillis());
  }

  protected Timestamp getAlphaBloxTimestampValue(long timestamp) {

    // Adds the server offset without any truncation; at UTC+1 the instant moves forward by
    // 3,600,000 ms.
    return new java.sql.Timestamp((timestamp + getServerTimeZoneOffset(timestamp)));
  }

} // class BeanStep_Execution_Escalation_History
