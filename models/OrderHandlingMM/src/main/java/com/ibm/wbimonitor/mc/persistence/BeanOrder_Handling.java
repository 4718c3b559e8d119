/*
 * Keeps the metric values of one monitoring-context instance in a MonitorContext row of 38 indexed
 * columns and persists that row through MonitorPersistentManager. The typed set and create methods
 * check nullability, string length and numeric range, then convert each Xs value into the column
 * form it is stored in. The get methods convert back, and they map a typed SQLNull marker to null.
 * A date-time metric also fills a timezone-offset column and a day column derived by
 * getAlphaBloxDateValue. The first constructor starts a new row with no id, so the first
 * updateMonitoringContext call inserts it and caches the id and hiid it reads back; later calls
 * update the row. The second constructor wraps a row that was already loaded.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanOrder_Handling;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanOrder_Handling extends BaseBeanOrder_Handling
  implements Order_Handling
{  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";
  public static final long serialVersionUID = 610L;
  /**
   * Computed once when the class loads. It serves as the logger name and as the source-class
   * argument of every logp call below.
   */
  private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BeanOrder_Handling.class);

  /**
   * The logger is bound to the runtimeMessages resource bundle, so keyed messages such as
   * CWMRT0073E in insertMonitoringContext resolve through it. Every trace call is guarded by
   * isLoggable, so the StringBuilder text is built only when that level is enabled.
   */
  private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

  public static final String MC_DEF_ID = "ORDERHNDLNG";
  /**
   * Holds -1 until insertMonitoringContext copies the id from mc, or until the second constructor
   * copies it from a loaded context. getPersistentInstanceID returns this field, not mc's current
   * id.
   */
  private long instanceID = -1L;
  /**
   * A cached copy of the row's hiid. For a new instance it stays null until
   * insertMonitoringContext reads it back from mc, because the first constructor writes its hiid
   * argument only into field 8.
   */
  private String hiid = null;

  private XsInteger contextInstanceID = null;

  /**
   * Performs the insert and update of mc. It also supplies the millisecond value that encodes
   * XsDateTime.ZERO in the last-started column.
   */
  private final MonitorPersistentManager mpm;

  /**
   * The single store of column values, addressed by index. Every accessor reads and writes through
   * it, and it is the object handed to mpm for insert and update.
   */
  private final MonitorContext mc;
  /**
   * Stored in TERMINATION_TIME when no termination time is given. Timestamp is mutable, so
   * setTerminationTime stores a clone and this shared instance is never handed out.
   */
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);

  /**
   * Has the same millisecond value as TERMINATION_NULL. It is written as a clone into the AB_ day
   * columns whenever the matching date-time value is absent.
   */
  private final Date AB_NULL_DATE = new Date(this.TERMINATION_NULL.getTime());

  /**
   * Column names in storage order. The position of each name is the index passed to setFieldValue
   * and getFieldValue. metricUsage and metricTypes are parallel arrays with one entry per name, 38
   * in each.
   */
  private static final String[] fieldNames = { 
    "MCIID", 
    "PARENT_MCIID", 
    "CREATION_TIME", 
    "AB_CREATION_TIME", 
    "TERMINATION_TIME", 
    "AB_TERMINATION_TIME", 
    "READY_FOR_DELETE", 
    "IS_ERRORED", 
    "HIID", 
    "ROUTING_PARTITION", 
    "M_STARTING_PROCESS_INSTANCED", 
    "M_BMON_TERMINATION_METRIC", 
    "TZ_BMON_TERMINATION_METRIC", 
    "AB_BMON_TERMINATION_METRIC", 
    "M_BMON_ORDERSTATUS", 
    "M_BMON_ORDERREQUESTEDDATE", 
    "TZ_BMON_ORDERREQUESTEDDATE", 
    "AB_BMON_ORDERREQUESTEDDATE", 
    "M_BMON_PRODUCTNAME", 
    "M_BMON_STATENAME", 
    "M_BMON_NUMBEROFRECEIVEDORDRS", 
    "M_BMON_EVENT_NAME", 
    "M_SNAPSHOT_ID", 
    "M_SNAPSHOT_NAME", 
    "M_MOBILE_CA_ORDERS", 
    "M_MOBILE_TX_ORDERS", 
    "M_MOBILE_NY_ORDERS", 
    "M_MOBILE_MT_ORDERS", 
    "M_MOBILE_AZ_ORDERS", 
    "M_WIRELESS_AZ_ORDERS", 
    "M_WIRELESS_CA_ORDERS", 
    "M_WIRELESS_NY_ORDERS", 
    "M_WIRELESS_TX_ORDERS", 
    "M_WIRELESS_MT_ORDERS", 
    "T2_ORDER_HANDLING_COMPLTNDRTN", 
    "T1_ORDER_HANDLING_COMPLTNDRTN", 
    "LE_BMON_TERMINATNTRGGR", 
    "NE_BMON_TERMINATNTRGGR_1" };

  /**
   * A per-column usage code, parallel to fieldNames, that is passed unchanged to each
   * MonitorContext built here. Adding, removing or reordering a column means editing all three
   * arrays together.
   */
  private static final int[] metricUsage = { 
    0, 
    1, 
    1, 
    3, 
    2, 
    3, 
    2, 
    1, 
    1, 
    1, 
    2, 
    2, 
    2, 
    3, 
    4, 
    2, 
    2, 
    3, 
    4, 
    4, 
    2, 
    4, 
    2, 
    2, 
    2, 
    4, 
    4, 
    4, 
    4, 
    4, 
    4, 
    4, 
    4, 
    4, 
    2, 
    2, 
    2, 
    2 };

  /**
   * A per-column type code, parallel to fieldNames and passed through to MonitorContext as well.
   * Its entries must stay aligned with the names at the same positions.
   */
  private static final int[] metricTypes = { 
    2, 
    2, 
    3, 
    7, 
    3, 
    7, 
    5, 
    5, 
    1, 
    2, 
    1, 
    6, 
    2, 
    7, 
    1, 
    6, 
    2, 
    7, 
    1, 
    1, 
    4, 
    1, 
    1, 
    1, 
    2, 
    2, 
    2, 
    2, 
    2, 
    2, 
    2, 
    2, 
    2, 
    2, 
    2, 
    3, 
    2, 
    3 };

  /**
   * These constants mirror the positions in fieldNames, but the accessors below use the literal
   * numbers. Renumbering a column therefore means updating the constant, the arrays and every
   * literal that refers to it.
   */
  private static final int MCIID = 0;
  private static final int PARENT_MCIID = 1;
  private static final int CREATION_TIME = 2;
  private static final int AB_CREATION_TIME = 3;
  private static final int TERMINATION_TIME = 4;
  private static final int AB_TERMINATION_TIME = 5;
  private static final int READY_FOR_DELETE = 6;
  private static final int IS_ERRORED = 7;
  private static final int HIID = 8;
  private static final int ROUTING_PARTITION = 9;
  private static final int M_STARTING_PROCESS_INSTANCED = 10;
  /**
   * Each M_ date-time column is followed by its TZ_ column, which holds the offset in minutes or a
   * typed null, and its AB_ column, which holds the day value. Setters write all three together:
   * 11/12/13 here and 15/16/17 below.
   */
  private static final int M_BMON_TERMINATION_METRIC = 11;
  private static final int TZ_BMON_TERMINATION_METRIC = 12;
  private static final int AB_BMON_TERMINATION_METRIC = 13;
  private static final int M_BMON_ORDERSTATUS = 14;
  private static final int M_BMON_ORDERREQUESTEDDATE = 15;
  private static final int TZ_BMON_ORDERREQUESTEDDATE = 16;
  private static final int AB_BMON_ORDERREQUESTEDDATE = 17;
  private static final int M_BMON_PRODUCTNAME = 18;
  private static final int M_BMON_STATENAME = 19;
  private static final int M_BMON_NUMBEROFRECEIVEDORDRS = 20;
  private static final int M_BMON_EVENT_NAME = 21;
  private static final int M_SNAPSHOT_ID = 22;
  private static final int M_SNAPSHOT_NAME = 23;
  private static final int M_MOBILE_CA_ORDERS = 24;
  private static final int M_MOBILE_TX_ORDERS = 25;
  private static final int M_MOBILE_NY_ORDERS = 26;
  private static final int M_MOBILE_MT_ORDERS = 27;
  private static final int M_MOBILE_AZ_ORDERS = 28;
  private static final int M_WIRELESS_AZ_ORDERS = 29;
  private static final int M_WIRELESS_CA_ORDERS = 30;
  private static final int M_WIRELESS_NY_ORDERS = 31;
  private static final int M_WIRELESS_TX_ORDERS = 32;
  private static final int M_WIRELESS_MT_ORDERS = 33;
  /**
   * Column 34 holds the accumulated duration in milliseconds, used by the AccumulatedSW accessors.
   * Column 35 holds the timestamp used by the LastStartedSW accessors.
   */
  private static final int T2_ORDER_HANDLING_COMPLTNDRTN = 34;
  private static final int T1_ORDER_HANDLING_COMPLTNDRTN = 35;
  /**
   * Column 36 holds the last evaluation of the termination trigger as a Long 1 or 0. Column 37
   * holds the next evaluation time used by the NextEvalTime_1 accessors.
   */
  private static final int LE_BMON_TERMINATNTRGGR = 36;
  private static final int NE_BMON_TERMINATNTRGGR_1 = 37;

  /**
   * A static MonitorContext built with the same identifiers and arrays as each instance's own mc.
   * getMonitorContextTemplate returns it, and no method in this class writes to it.
   */
  private static MonitorContext template = new MonitorContext("ORDERHANDLINGMM", "MCT_ORDERHNDLNG_20110211210548", fieldNames, metricUsage, metricTypes);

  /**
   * Starts a new row that has no id yet, with a fresh MonitorContext and the system columns
   * filled. creationTime must not be null because getTime() is called on it. Since the row has no
   * id, the first updateMonitoringContext call takes the insert path.
   */
  public BeanOrder_Handling(Config config, MonitorPersistentManager mpm, Long parentMciid, Timestamp creationTime, String hiid, Long routingPartition)
  {
    super(config);

    this.mpm = mpm;

    this.mc = new MonitorContext("ORDERHANDLINGMM", "MCT_ORDERHNDLNG_20110211210548", fieldNames, metricUsage, metricTypes);

    // The parent id is stored as given, with no check. getParentMCIID later casts this field
    // straight back to Long.
    this.mc.setFieldValueInit(1, parentMciid);

    this.mc.setFieldValueInit(2, creationTime);

    // The creation day is derived from the creation instant in the same way as the other AB_
    // columns, so it follows the server's local calendar day; see getAlphaBloxDateValue.
    this.mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime()));

    // Writes the sentinel timestamp into field 4 and the sentinel day into field 5. The
    // termination columns therefore start with these markers, not with Java null.
    setTerminationTime(null);

    // Both flags are set through MonitorContext's own setters rather than by index writes to
    // fields 6 and 7.
    this.mc.setReadyForDelete(false);

    this.mc.setIsErrored(false);

    this.mc.setFieldValueInit(8, hiid);

    this.mc.setFieldValueInit(9, routingPartition);
  }

  /**
   * Wraps a context that was already loaded. The given mc is shared, not copied, so writes through
   * this object change that MonitorContext. getMciId() is unboxed into the long field, so mc must
   * already carry an id.
   */
  public BeanOrder_Handling(Config config, MonitorPersistentManager mpm, MonitorContext mc)
  {
    super(config);

    this.mpm = mpm;

    this.mc = mc;

    this.instanceID = mc.getMciId();

    this.hiid = mc.getHiid();
  }

  /**
   * Nullable string column 10. A non-null value must be at most 256 characters and, when
   * serialized-length checking is enabled, at most 256 UTF-8 bytes. A rejected value throws before
   * any write, so the column keeps its previous value.
   */
  public void setM_Starting_Process_Instance_ID(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Starting_Process_Instance_ID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Starting_Process_Instance_ID", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    int index = 10;

    if (value != null) {
      // The character count is checked first because it needs no encoding. Any string over 256
      // characters is rejected here, whatever its byte size.
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Starting Process Instance ID", value.toString());
      }

      // Catches strings that pass the character limit but grow when encoded. For example, 200
      // two-byte characters pass 200 ≤ 256 but encode to 400 bytes, so they are rejected only when
      // this option is on.
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256)
            throw new StringTooLongException("Starting Process Instance ID", value.toString());
        }
        catch (UnsupportedEncodingException e)
        {
          // Every Java platform must support UTF-8, so this branch only converts the checked
          // exception into the runtime type the method declares.
          throw new OMRuntimeException(e);
        }

      }

      this.mc.setFieldValue(10, value.toString());
    }
    else {
      // The typed SQLNull records an explicit null for the column. The code passed here matches
      // the one used by the other nullable string columns, 22 and 23.
      this.mc.setFieldValue(10, new SQLNull(12));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Starting_Process_Instance_ID", "Exit");
  }

  /**
   * A null value returns without writing, so field 10 keeps whatever it held. A non-null value
   * goes through the setter's full validation.
   */
  public void createM_Starting_Process_Instance_ID(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Starting_Process_Instance_ID()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Starting_Process_Instance_ID()", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Starting_Process_Instance_ID()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Starting_Process_Instance_ID(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Starting_Process_Instance_ID()", "Exit");
  }

  /**
   * Maps a stored SQLNull to null, and a Java null (never written) also to null through the
   * ternary. Otherwise it wraps the stored String, so the field must hold a String for the cast to
   * succeed.
   */
  public XsString getM_Starting_Process_Instance_ID()
    throws OMRuntimeException
  {
    String METHOD = "getM_Starting_Process_Instance_ID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Starting_Process_Instance_ID", "Entry");
    }

    int index = 10;

    Object value = this.mc.getFieldValue(10);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Starting_Process_Instance_ID", "Exit -- value is null");
      }
      return null;
    }

    XsString valueToReturn = value == null ? null : new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Starting_Process_Instance_ID", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Writes three columns as a unit: a TimestampZoned in 11, the offset in minutes in 12, and the
   * server-local day in 13. A null value clears all three: SQLNull in 11 and 12 and a clone of
   * AB_NULL_DATE in 13.
   */
  public void setM_Bmon_Termination_Metric(XsDateTime value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Bmon_Termination_Metric";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_Termination_Metric", new StringBuilder().append("Entry with XsDateTime  value: ").append(value).toString());
    }

    int index = 11;

    if (value != null)
    {
      Timestamp timestamp = value.getTimestamp();
      if (value.isTimezoned().toBoolean()) {
        // Converts the zone duration from milliseconds to minutes. For +05:30, 19,800,000 / 60,000
        // = 330. Integer division drops any seconds in an offset.
        long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;

        // The offset is stored twice: inside the TimestampZoned, where the getter reads it, and as
        // a plain Long in column 12.
        this.mc.setFieldValue(11, new TimestampZoned(timestamp, Long.valueOf(timeZoneOffset)));

        this.mc.setFieldValue(12, new Long(timeZoneOffset));
      }
      else
      {
        // A value with no timezone keeps a null offset inside TimestampZoned, and column 12 gets a
        // typed null, so the getter returns an XsDateTime with no timezone.
        this.mc.setFieldValue(11, new TimestampZoned(timestamp, null));

        this.mc.setFieldValue(12, new SQLNull(-5));
      }

      // The day column is derived from the instant alone, so timezoned and untimezoned values with
      // the same instant get the same day.
      this.mc.setFieldValue(13, getAlphaBloxDateValue(timestamp.getTime()));
    }
    else {
      this.mc.setFieldValue(11, new SQLNull(93));

      this.mc.setFieldValue(12, new SQLNull(-5));

      this.mc.setFieldValue(13, this.AB_NULL_DATE.clone());
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_Termination_Metric", "Exit");
  }

  /**
   * Unlike the string and number create methods, a null value here still writes AB_NULL_DATE into
   * column 13. Columns 11 and 12 are left unchanged.
   */
  public void createM_Bmon_Termination_Metric(XsDateTime value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Bmon_Termination_Metric()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_Termination_Metric()", new StringBuilder().append("Entry with XsDateTime  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_Termination_Metric()", "Setting AB_NULL - value is null");
      }

      this.mc.setFieldValue(13, this.AB_NULL_DATE.clone());
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_Termination_Metric()", "Exit - not create - value is null");
      }

      return;
    }
    setM_Bmon_Termination_Metric(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_Termination_Metric()", "Exit");
  }

  /**
   * Rebuilds an XsDateTime from the stored TimestampZoned: the instant in milliseconds plus the
   * offset minutes times 60,000 as an XsDuration. For example, 330 gives 19,800,000. A null offset
   * yields an untimezoned value. Java null, or a TimestampZoned whose timestamp is null, returns
   * null.
   */
  public XsDateTime getM_Bmon_Termination_Metric()
    throws OMRuntimeException
  {
    String METHOD = "getM_Bmon_Termination_Metric";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_Termination_Metric", "Entry");
    }

    int index = 11;

    Object value = this.mc.getFieldValue(11);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_Termination_Metric", "Exit -- value is null");
      }
      return null;
    }

    // The cast assumes column 11 holds either SQLNull, which was handled above, or a
    // TimestampZoned as written by the setter.
    TimestampZoned tsz = (TimestampZoned)value;

    XsDateTime valueToReturn = null;

    if ((tsz != null) && (tsz.timestamp != null)) {
      Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;

      XsDuration timezoneOffset = timezoneOffsetInMinutes == null ? null : new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L);

      valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_Termination_Metric", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable string column 14, limited to 512 characters and, when checking is enabled, to 512
   * UTF-8 bytes. A null value throws NullInNonNullableFieldException. Each check runs before the
   * single write, so a rejected value leaves the column as it was.
   */
  public void setM_Bmon_OrderStatus(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Bmon_OrderStatus";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_OrderStatus", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    int index = 14;

    if (value == null) {
      // Throwing instead of storing SQLNull is what separates this column from nullable ones such
      // as 10. Callers that may pass null use createM_Bmon_OrderStatus.
      throw new NullInNonNullableFieldException();
    }

    if (value.toString().length() > 512) {
      throw new StringTooLongException("orderStatus", value.toString());
    }

    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    {
      try {
        int serializedLength = value.toString().getBytes("UTF-8").length;
        if (serializedLength > 512)
          throw new StringTooLongException("orderStatus", value.toString());
      }
      catch (UnsupportedEncodingException e)
      {
        throw new OMRuntimeException(e);
      }

    }

    this.mc.setFieldValue(14, value.toString());

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_OrderStatus", "Exit");
  }

  /**
   * Returns on null before reaching the setter, so no null exception is raised and column 14 keeps
   * its earlier value. A non-null value is validated by the setter.
   */
  public void createM_Bmon_OrderStatus(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Bmon_OrderStatus()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_OrderStatus()", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_OrderStatus()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Bmon_OrderStatus(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_OrderStatus()", "Exit");
  }

  /**
   * A column 14 that was never written is a Java null here and returns null. SQLNull also returns
   * null, although the setter never writes it.
   */
  public XsString getM_Bmon_OrderStatus()
    throws OMRuntimeException
  {
    String METHOD = "getM_Bmon_OrderStatus";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_OrderStatus", "Entry");
    }

    int index = 14;

    Object value = this.mc.getFieldValue(14);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_OrderStatus", "Exit -- value is null");
      }
      return null;
    }

    XsString valueToReturn = value == null ? null : new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_OrderStatus", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Follows the same three-column scheme as the termination metric, using 15 for the
   * TimestampZoned, 16 for the offset minutes and 17 for the day. Null clears all three.
   */
  public void setM_Bmon_OrderRequestedDate(XsDateTime value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Bmon_OrderRequestedDate";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_OrderRequestedDate", new StringBuilder().append("Entry with XsDateTime  value: ").append(value).toString());
    }

    int index = 15;

    if (value != null)
    {
      Timestamp timestamp = value.getTimestamp();
      if (value.isTimezoned().toBoolean()) {
        // A negative offset works the same way: -08:00 is -28,800,000 ms, which gives -480
        // minutes.
        long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;

        this.mc.setFieldValue(15, new TimestampZoned(timestamp, Long.valueOf(timeZoneOffset)));

        this.mc.setFieldValue(16, new Long(timeZoneOffset));
      }
      else
      {
        this.mc.setFieldValue(15, new TimestampZoned(timestamp, null));

        this.mc.setFieldValue(16, new SQLNull(-5));
      }

      // The day comes from the instant shifted by the server's zone, so it need not match the
      // calendar day in the value's own offset.
      this.mc.setFieldValue(17, getAlphaBloxDateValue(timestamp.getTime()));
    }
    else {
      this.mc.setFieldValue(15, new SQLNull(93));

      this.mc.setFieldValue(16, new SQLNull(-5));

      this.mc.setFieldValue(17, this.AB_NULL_DATE.clone());
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_OrderRequestedDate", "Exit");
  }

  /**
   * Writes AB_NULL_DATE into column 17 when the value is null, leaving 15 and 16 untouched.
   * Otherwise it delegates to the setter, which writes all three.
   */
  public void createM_Bmon_OrderRequestedDate(XsDateTime value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Bmon_OrderRequestedDate()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_OrderRequestedDate()", new StringBuilder().append("Entry with XsDateTime  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_OrderRequestedDate()", "Setting AB_NULL - value is null");
      }

      this.mc.setFieldValue(17, this.AB_NULL_DATE.clone());
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_OrderRequestedDate()", "Exit - not create - value is null");
      }

      return;
    }
    setM_Bmon_OrderRequestedDate(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_OrderRequestedDate()", "Exit");
  }

  /**
   * The reverse of the setter: minutes times 60,000 become the XsDuration offset. For example,
   * -480 becomes -28,800,000 ms. An untimezoned value comes back without an offset.
   */
  public XsDateTime getM_Bmon_OrderRequestedDate()
    throws OMRuntimeException
  {
    String METHOD = "getM_Bmon_OrderRequestedDate";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_OrderRequestedDate", "Entry");
    }

    int index = 15;

    Object value = this.mc.getFieldValue(15);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_OrderRequestedDate", "Exit -- value is null");
      }
      return null;
    }

    TimestampZoned tsz = (TimestampZoned)value;

    XsDateTime valueToReturn = null;

    if ((tsz != null) && (tsz.timestamp != null)) {
      Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;

      XsDuration timezoneOffset = timezoneOffsetInMinutes == null ? null : new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L);

      valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_OrderRequestedDate", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable string column 18, limited to 512 characters and, when checking is enabled, to 512
   * UTF-8 bytes. Null throws NullInNonNullableFieldException before anything is written.
   */
  public void setM_Bmon_ProductName(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Bmon_ProductName";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_ProductName", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    int index = 18;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if (value.toString().length() > 512) {
      throw new StringTooLongException("productName", value.toString());
    }

    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    {
      try {
        int serializedLength = value.toString().getBytes("UTF-8").length;
        if (serializedLength > 512)
          throw new StringTooLongException("productName", value.toString());
      }
      catch (UnsupportedEncodingException e)
      {
        throw new OMRuntimeException(e);
      }

    }

    this.mc.setFieldValue(18, value.toString());

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_ProductName", "Exit");
  }

  /**
   * Skips null so the non-nullable setter is not called with it. Column 18 then keeps its previous
   * value.
   */
  public void createM_Bmon_ProductName(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Bmon_ProductName()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_ProductName()", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_ProductName()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Bmon_ProductName(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_ProductName()", "Exit");
  }

  /**
   * Returns null for SQLNull or a never-written column, and otherwise wraps the stored String.
   */
  public XsString getM_Bmon_ProductName()
    throws OMRuntimeException
  {
    String METHOD = "getM_Bmon_ProductName";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_ProductName", "Entry");
    }

    int index = 18;

    Object value = this.mc.getFieldValue(18);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_ProductName", "Exit -- value is null");
      }
      return null;
    }

    XsString valueToReturn = value == null ? null : new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_ProductName", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable string column 19 with the same 512-character and optional 512-byte limits as
   * columns 14 and 18. Any failed check throws before the write.
   */
  public void setM_Bmon_StateName(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Bmon_StateName";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_StateName", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    int index = 19;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if (value.toString().length() > 512) {
      throw new StringTooLongException("stateName", value.toString());
    }

    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    {
      try {
        int serializedLength = value.toString().getBytes("UTF-8").length;
        if (serializedLength > 512)
          throw new StringTooLongException("stateName", value.toString());
      }
      catch (UnsupportedEncodingException e)
      {
        throw new OMRuntimeException(e);
      }

    }

    this.mc.setFieldValue(19, value.toString());

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_StateName", "Exit");
  }

  /**
   * Null returns early and leaves column 19 unchanged. Other values are validated by
   * setM_Bmon_StateName.
   */
  public void createM_Bmon_StateName(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Bmon_StateName()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_StateName()", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_StateName()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Bmon_StateName(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_StateName()", "Exit");
  }

  /**
   * Reads column 19 and maps SQLNull and a never-written column to null.
   */
  public XsString getM_Bmon_StateName()
    throws OMRuntimeException
  {
    String METHOD = "getM_Bmon_StateName";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_StateName", "Entry");
    }

    int index = 19;

    Object value = this.mc.getFieldValue(19);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_StateName", "Exit -- value is null");
      }
      return null;
    }

    XsString valueToReturn = value == null ? null : new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_StateName", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Nullable decimal column 20. A value above XsDecimal.MAX or below XsDecimal.MIN throws
   * NumberOutOfRangeException before the write. An accepted value is stored as a Double, so it
   * reads back only as precisely as a double can hold it.
   */
  public void setM_Bmon_NumberOfReceivedOrders(XsDecimal value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Bmon_NumberOfReceivedOrders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_NumberOfReceivedOrders", new StringBuilder().append("Entry with XsDecimal  value: ").append(value).toString());
    }

    int index = 20;

    if (value != null) {
      if ((value.greaterThan(XsDecimal.MAX).toBoolean()) || (value.lessThan(XsDecimal.MIN).toBoolean()))
      {
        throw new NumberOutOfRangeException("numberOfReceivedOrders", value.toString());
      }
      this.mc.setFieldValue(20, new Double(value.toDouble()));
    } else {
      // Null stores a typed SQLNull whose code, in this class, appears only for this Double
      // column.
      this.mc.setFieldValue(20, new SQLNull(8));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_NumberOfReceivedOrders", "Exit");
  }

  /**
   * Null returns without a write. A non-null value goes through the range check in the setter.
   */
  public void createM_Bmon_NumberOfReceivedOrders(XsDecimal value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Bmon_NumberOfReceivedOrders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_NumberOfReceivedOrders()", new StringBuilder().append("Entry with XsDecimal  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_NumberOfReceivedOrders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Bmon_NumberOfReceivedOrders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_NumberOfReceivedOrders()", "Exit");
  }

  /**
   * Unwraps the stored Double into a new XsDecimal. A value with more significant digits than a
   * double holds comes back rounded.
   */
  public XsDecimal getM_Bmon_NumberOfReceivedOrders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Bmon_NumberOfReceivedOrders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_NumberOfReceivedOrders", "Entry");
    }

    int index = 20;

    Object value = this.mc.getFieldValue(20);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_NumberOfReceivedOrders", "Exit -- value is null");
      }
      return null;
    }

    XsDecimal valueToReturn = value == null ? null : new XsDecimal(((Double)value).doubleValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_NumberOfReceivedOrders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable string column 21 with a 256 limit, in characters and optionally in UTF-8 bytes.
   * It shares the null-throws rule with 14, 18 and 19 but has the smaller limit of 10, 22 and 23.
   */
  public void setM_Bmon_Event_Name(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Bmon_Event_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_Event_Name", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    int index = 21;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if (value.toString().length() > 256) {
      throw new StringTooLongException("Event Name", value.toString());
    }

    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
    {
      try {
        int serializedLength = value.toString().getBytes("UTF-8").length;
        if (serializedLength > 256)
          throw new StringTooLongException("Event Name", value.toString());
      }
      catch (UnsupportedEncodingException e)
      {
        throw new OMRuntimeException(e);
      }

    }

    this.mc.setFieldValue(21, value.toString());

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Bmon_Event_Name", "Exit");
  }

  /**
   * Null skips the write, so column 21 keeps its previous value. A non-null value is validated by
   * setM_Bmon_Event_Name.
   */
  public void createM_Bmon_Event_Name(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Bmon_Event_Name()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_Event_Name()", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_Event_Name()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Bmon_Event_Name(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Bmon_Event_Name()", "Exit");
  }

  /**
   * Maps SQLNull and a never-written column to null, and otherwise wraps the stored String.
   */
  public XsString getM_Bmon_Event_Name()
    throws OMRuntimeException
  {
    String METHOD = "getM_Bmon_Event_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_Event_Name", "Entry");
    }

    int index = 21;

    Object value = this.mc.getFieldValue(21);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_Event_Name", "Exit -- value is null");
      }
      return null;
    }

    XsString valueToReturn = value == null ? null : new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Bmon_Event_Name", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Nullable string column 22 with a 256 limit. Null stores the same typed SQLNull code as column
   * 10, while over-long text throws StringTooLongException labeled Snapshot ID.
   */
  public void setM_Snapshot_ID(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Snapshot_ID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Snapshot_ID", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    int index = 22;

    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Snapshot ID", value.toString());
      }

      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256)
            throw new StringTooLongException("Snapshot ID", value.toString());
        }
        catch (UnsupportedEncodingException e)
        {
          throw new OMRuntimeException(e);
        }

      }

      this.mc.setFieldValue(22, value.toString());
    }
    else {
      this.mc.setFieldValue(22, new SQLNull(12));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Snapshot_ID", "Exit");
  }

  /**
   * Unlike the setter, null here leaves column 22 untouched instead of writing SQLNull.
   */
  public void createM_Snapshot_ID(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Snapshot_ID()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Snapshot_ID()", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Snapshot_ID()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Snapshot_ID(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Snapshot_ID()", "Exit");
  }

  /**
   * Returns null for both SQLNull and a never-written column, so callers cannot tell an explicit
   * null from an absent value.
   */
  public XsString getM_Snapshot_ID()
    throws OMRuntimeException
  {
    String METHOD = "getM_Snapshot_ID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Snapshot_ID", "Entry");
    }

    int index = 22;

    Object value = this.mc.getFieldValue(22);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Snapshot_ID", "Exit -- value is null");
      }
      return null;
    }

    XsString valueToReturn = value == null ? null : new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Snapshot_ID", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Nullable string column 23 with the same 256 limits and SQLNull handling as column 22.
   */
  public void setM_Snapshot_Name(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Snapshot_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Snapshot_Name", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    int index = 23;

    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Snapshot Name", value.toString());
      }

      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
      {
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256)
            throw new StringTooLongException("Snapshot Name", value.toString());
        }
        catch (UnsupportedEncodingException e)
        {
          throw new OMRuntimeException(e);
        }

      }

      this.mc.setFieldValue(23, value.toString());
    }
    else {
      this.mc.setFieldValue(23, new SQLNull(12));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Snapshot_Name", "Exit");
  }

  /**
   * Null returns early, so it never turns into a stored SQLNull. Only setM_Snapshot_Name with a
   * null argument writes one.
   */
  public void createM_Snapshot_Name(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Snapshot_Name()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Snapshot_Name()", new StringBuilder().append("Entry with XsString  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Snapshot_Name()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Snapshot_Name(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Snapshot_Name()", "Exit");
  }

  /**
   * Reads column 23 and converts it back to XsString, or to null.
   */
  public XsString getM_Snapshot_Name()
    throws OMRuntimeException
  {
    String METHOD = "getM_Snapshot_Name";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Snapshot_Name", "Entry");
    }

    int index = 23;

    Object value = this.mc.getFieldValue(23);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Snapshot_Name", "Exit -- value is null");
      }
      return null;
    }

    XsString valueToReturn = value == null ? null : new XsString((String)value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Snapshot_Name", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Nullable integer column 24. The value is compared with XsInteger.MAX and MIN before it is
   * converted with toLong, so an out-of-range input throws NumberOutOfRangeException and nothing
   * is stored.
   */
  public void setM_Mobile_CA_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Mobile_CA_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_CA_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 24;

    if (value != null) {
      if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
      {
        throw new NumberOutOfRangeException("Mobile CA Orders", value.toString());
      }
      this.mc.setFieldValue(24, new Long(value.toLong()));
    } else {
      // Null stores a typed SQLNull with the same code used for the Long columns 12, 16, 34 and
      // 36.
      this.mc.setFieldValue(24, new SQLNull(-5));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_CA_Orders", "Exit");
  }

  /**
   * Null leaves column 24 unchanged. A non-null value goes through the range check in the setter.
   */
  public void createM_Mobile_CA_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Mobile_CA_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_CA_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_CA_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Mobile_CA_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_CA_Orders()", "Exit");
  }

  /**
   * Unboxes the stored Long into a new XsInteger, and maps SQLNull or a never-written column to
   * null.
   */
  public XsInteger getM_Mobile_CA_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Mobile_CA_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_CA_Orders", "Entry");
    }

    int index = 24;

    Object value = this.mc.getFieldValue(24);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_CA_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_CA_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Column 25 is non-nullable, unlike column 24: null throws NullInNonNullableFieldException
   * instead of storing SQLNull. The range check and the Long storage are the same.
   */
  public void setM_Mobile_TX_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Mobile_TX_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_TX_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 25;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Mobile TX Orders", value.toString());
    }
    this.mc.setFieldValue(25, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_TX_Orders", "Exit");
  }

  /**
   * The only path that accepts null for column 25 without an exception: it returns and leaves the
   * column as it was.
   */
  public void createM_Mobile_TX_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Mobile_TX_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_TX_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_TX_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Mobile_TX_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_TX_Orders()", "Exit");
  }

  /**
   * Column 25 is never set to SQLNull by this class, but a never-written column still reads as
   * null here.
   */
  public XsInteger getM_Mobile_TX_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Mobile_TX_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_TX_Orders", "Entry");
    }

    int index = 25;

    Object value = this.mc.getFieldValue(25);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_TX_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_TX_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable integer column 26. Null throws, an out-of-range value throws
   * NumberOutOfRangeException, and only a value that passes both checks is written as a Long.
   */
  public void setM_Mobile_NY_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Mobile_NY_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_NY_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 26;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Mobile NY Orders", value.toString());
    }
    this.mc.setFieldValue(26, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_NY_Orders", "Exit");
  }

  /**
   * Filters out null so setM_Mobile_NY_Orders is called only with a value it can accept or
   * range-check.
   */
  public void createM_Mobile_NY_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Mobile_NY_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_NY_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_NY_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Mobile_NY_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_NY_Orders()", "Exit");
  }

  /**
   * Converts the Long in column 26 back to XsInteger, and gives null when the column is SQLNull or
   * unset.
   */
  public XsInteger getM_Mobile_NY_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Mobile_NY_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_NY_Orders", "Entry");
    }

    int index = 26;

    Object value = this.mc.getFieldValue(26);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_NY_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_NY_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable integer column 27, with the null and range rules of columns 25 and 26.
   */
  public void setM_Mobile_MT_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Mobile_MT_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_MT_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 27;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Mobile MT Orders", value.toString());
    }
    this.mc.setFieldValue(27, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_MT_Orders", "Exit");
  }

  /**
   * Null returns without touching column 27.
   */
  public void createM_Mobile_MT_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Mobile_MT_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_MT_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_MT_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Mobile_MT_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_MT_Orders()", "Exit");
  }

  /**
   * Reads column 27, casts it to Long and wraps it, or returns null.
   */
  public XsInteger getM_Mobile_MT_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Mobile_MT_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_MT_Orders", "Entry");
    }

    int index = 27;

    Object value = this.mc.getFieldValue(27);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_MT_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_MT_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable integer column 28. Both checks run before the write, so a failure leaves the
   * stored count unchanged.
   */
  public void setM_Mobile_AZ_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Mobile_AZ_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_AZ_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 28;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Mobile AZ Orders", value.toString());
    }
    this.mc.setFieldValue(28, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mobile_AZ_Orders", "Exit");
  }

  /**
   * Delegates only for a non-null value. Null leaves column 28 unchanged.
   */
  public void createM_Mobile_AZ_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Mobile_AZ_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_AZ_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_AZ_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Mobile_AZ_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Mobile_AZ_Orders()", "Exit");
  }

  /**
   * Returns the column 28 count as XsInteger, or null when it is SQLNull or was never written.
   */
  public XsInteger getM_Mobile_AZ_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Mobile_AZ_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_AZ_Orders", "Entry");
    }

    int index = 28;

    Object value = this.mc.getFieldValue(28);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_AZ_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mobile_AZ_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable integer column 29. Null throws NullInNonNullableFieldException, and a value
   * outside the XsInteger bounds throws NumberOutOfRangeException labeled Wireless AZ Orders.
   */
  public void setM_Wireless_AZ_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Wireless_AZ_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_AZ_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 29;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Wireless AZ Orders", value.toString());
    }
    this.mc.setFieldValue(29, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_AZ_Orders", "Exit");
  }

  /**
   * Null is skipped, so column 29 keeps its earlier value.
   */
  public void createM_Wireless_AZ_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Wireless_AZ_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_AZ_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_AZ_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Wireless_AZ_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_AZ_Orders()", "Exit");
  }

  /**
   * Unboxes column 29 into an XsInteger, or returns null.
   */
  public XsInteger getM_Wireless_AZ_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Wireless_AZ_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_AZ_Orders", "Entry");
    }

    int index = 29;

    Object value = this.mc.getFieldValue(29);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_AZ_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_AZ_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable integer column 30 with the same checks and Long storage as the other wireless
   * counts.
   */
  public void setM_Wireless_CA_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Wireless_CA_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_CA_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 30;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Wireless CA Orders", value.toString());
    }
    this.mc.setFieldValue(30, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_CA_Orders", "Exit");
  }

  /**
   * Null returns early. Other values are validated by setM_Wireless_CA_Orders.
   */
  public void createM_Wireless_CA_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Wireless_CA_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_CA_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_CA_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Wireless_CA_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_CA_Orders()", "Exit");
  }

  /**
   * Reads column 30 and maps SQLNull or unset to null.
   */
  public XsInteger getM_Wireless_CA_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Wireless_CA_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_CA_Orders", "Entry");
    }

    int index = 30;

    Object value = this.mc.getFieldValue(30);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_CA_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_CA_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable integer column 31. The null check comes first, so a null never reaches the range
   * comparison.
   */
  public void setM_Wireless_NY_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Wireless_NY_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_NY_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 31;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Wireless NY Orders", value.toString());
    }
    this.mc.setFieldValue(31, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_NY_Orders", "Exit");
  }

  /**
   * Null leaves column 31 unchanged.
   */
  public void createM_Wireless_NY_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Wireless_NY_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_NY_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_NY_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Wireless_NY_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_NY_Orders()", "Exit");
  }

  /**
   * Converts column 31 back to XsInteger, or returns null.
   */
  public XsInteger getM_Wireless_NY_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Wireless_NY_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_NY_Orders", "Entry");
    }

    int index = 31;

    Object value = this.mc.getFieldValue(31);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_NY_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_NY_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable integer column 32, with the same rules as columns 29 to 31.
   */
  public void setM_Wireless_TX_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Wireless_TX_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_TX_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 32;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Wireless TX Orders", value.toString());
    }
    this.mc.setFieldValue(32, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_TX_Orders", "Exit");
  }

  /**
   * Passes only non-null values to setM_Wireless_TX_Orders.
   */
  public void createM_Wireless_TX_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Wireless_TX_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_TX_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_TX_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Wireless_TX_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_TX_Orders()", "Exit");
  }

  /**
   * Reads column 32 as Long, or returns null.
   */
  public XsInteger getM_Wireless_TX_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Wireless_TX_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_TX_Orders", "Entry");
    }

    int index = 32;

    Object value = this.mc.getFieldValue(32);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_TX_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_TX_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Non-nullable integer column 33, the last of the ten order-count columns, 24 to 33. Only column
   * 24 among them accepts null.
   */
  public void setM_Wireless_MT_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Wireless_MT_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_MT_Orders", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    int index = 33;

    if (value == null) {
      throw new NullInNonNullableFieldException();
    }

    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
    {
      throw new NumberOutOfRangeException("Wireless MT Orders", value.toString());
    }
    this.mc.setFieldValue(33, new Long(value.toLong()));

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Wireless_MT_Orders", "Exit");
  }

  /**
   * Null returns without a write, leaving column 33 as it was.
   */
  public void createM_Wireless_MT_Orders(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Wireless_MT_Orders()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_MT_Orders()", new StringBuilder().append("Entry with XsInteger  value: ").append(value).toString());
    }

    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_MT_Orders()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Wireless_MT_Orders(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Wireless_MT_Orders()", "Exit");
  }

  /**
   * Returns column 33 as XsInteger, or null.
   */
  public XsInteger getM_Wireless_MT_Orders()
    throws OMRuntimeException
  {
    String METHOD = "getM_Wireless_MT_Orders";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_MT_Orders", "Entry");
    }

    int index = 33;

    Object value = this.mc.getFieldValue(33);
    if ((value instanceof SQLNull)) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_MT_Orders", "Exit -- value is null");
      }
      return null;
    }

    XsInteger valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Wireless_MT_Orders", new StringBuilder().append("Exit -- Return Value=").append(valueToReturn).toString());
    }
    return valueToReturn;
  }

  /**
   * Reads column 34 three ways. Never written (Java null) gives XsDuration.ZERO, an explicit
   * SQLNull gives null, and otherwise the stored Long milliseconds become an XsDuration.
   */
  public XsDuration getAccumulatedSW_Order_Handling_Completion_Duration()
    throws OMRuntimeException
  {
    String METHOD = "getAccumulatedSW_Order_Handling_Completion_Duration";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Order_Handling_Completion_Duration", "Entry");
    }

    int index = 34;

    XsDuration ret = null;

    Object value = this.mc.getFieldValue(34);
    if (value == null)
      ret = XsDuration.ZERO;
    else if ((value instanceof SQLNull))
      ret = null;
    else {
      ret = new XsDuration(((Long)value).longValue());
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Order_Handling_Completion_Duration", new StringBuilder().append("Exit ").append(ret).toString());
    }

    return ret;
  }

  /**
   * Null stores SQLNull. Otherwise the duration is stored in milliseconds; for example, one hour
   * thirty minutes becomes 5,400,000. After an explicit null, the getter returns null rather than
   * ZERO.
   */
  public void setAccumulatedSW_Order_Handling_Completion_Duration(XsDuration value)
    throws OMRuntimeException
  {
    String METHOD = "setAccumulatedSW_Order_Handling_Completion_Duration";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Order_Handling_Completion_Duration", "Entry");
    }

    int index = 34;

    if (value == null) {
      this.mc.setFieldValue(34, new SQLNull(-5));
    } else {
      Long valueToSet = new Long(value.getAsMillisecondsIfDayTimeDuration().toLong());
      this.mc.setFieldValue(34, valueToSet);
    }

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Order_Handling_Completion_Duration", new StringBuilder().append("Exit ").append(value).toString());
  }

  /**
   * Passes null straight through, unlike the create methods of ordinary metrics. A null value
   * therefore stores SQLNull in column 34.
   */
  public void createAccumulatedSW_Order_Handling_Completion_Duration(XsDuration value)
    throws OMRuntimeException
  {
    String METHOD = "createAccumulatedSW_Order_Handling_Completion_Duration";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Order_Handling_Completion_Duration", "Entry");
    }

    setAccumulatedSW_Order_Handling_Completion_Duration(value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Order_Handling_Completion_Duration", "Exit");
  }

  /**
   * Null or SQLNull gives null. A timestamp whose milliseconds equal mpm's encoding offset is
   * decoded as XsDateTime.ZERO, and any other timestamp is wrapped as it is.
   */
  public XsDateTime getLastStartedSW_Order_Handling_Completion_Duration()
    throws OMRuntimeException
  {
    String METHOD = "getLastStartedSW_Order_Handling_Completion_Duration";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Order_Handling_Completion_Duration", "Entry");
    }

    int index = 35;

    XsDateTime ret = null;

    Object value = this.mc.getFieldValue(35);
    if ((value == null) || ((value instanceof SQLNull)))
    {
      ret = null;
    } else {
      Timestamp timestamp = (Timestamp)value;
      // Reverses the setter's encoding: setting ZERO stores a Timestamp at this same offset, so a
      // ZERO that is written and then read returns ZERO.
      if (timestamp.getTime() == this.mpm.getMillisecondOffsetForTimestampsEncodingTime())
        ret = XsDateTime.ZERO;
      else {
        ret = new XsDateTime((Timestamp)value);
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Order_Handling_Completion_Duration", new StringBuilder().append("Exit ").append(ret).toString());
    }

    return ret;
  }

  /**
   * Encodes three cases into column 35. Null stores SQLNull. XsDateTime.ZERO stores a Timestamp at
   * mpm's millisecond offset. Any other value stores its own timestamp. This encoding and the
   * getter must use the same offset.
   */
  public void setLastStartedSW_Order_Handling_Completion_Duration(XsDateTime value)
    throws OMRuntimeException
  {
    String METHOD = "setLastStartedSW_Order_Handling_Completion_Duration";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Order_Handling_Completion_Duration", "Entry");
    }

    int index = 35;

    if (value == null) {
      this.mc.setFieldValue(35, new SQLNull(93));
    }
    else if (XsDateTime.ZERO.equal(value).toBoolean()) {
      Timestamp valueToSet = new Timestamp(this.mpm.getMillisecondOffsetForTimestampsEncodingTime());

      this.mc.setFieldValue(35, valueToSet);
    }
    else {
      this.mc.setFieldValue(35, value.getTimestamp());
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Order_Handling_Completion_Duration", new StringBuilder().append("Exit ").append(value).toString());
  }

  /**
   * Delegates without a null check, so a null value stores SQLNull in column 35.
   */
  public void createLastStartedSW_Order_Handling_Completion_Duration(XsDateTime value)
    throws OMRuntimeException
  {
    String METHOD = "createLastStartedSW_Order_Handling_Completion_Duration";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Order_Handling_Completion_Duration", "Entry");
    }

    setLastStartedSW_Order_Handling_Completion_Duration(value);

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Order_Handling_Completion_Duration", "Exit");
  }

  /**
   * Stores the trigger's last evaluation in column 36 as a Long 1 for true or 0 for false. Null
   * stores SQLNull. The trace here uses FINEST, where the metric accessors use FINER.
   */
  public void setLastEvaluationT_Bmon_Termination_Trigger(XsBoolean value)
    throws OMRuntimeException
  {
    String METHOD = "setLastEvaluationT_Bmon_Termination_Trigger()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Bmon_Termination_Trigger()", "Entry");
    }

    int index = 36;

    if (value != null) {
      Long valueToSet = value.toBoolean() ? new Long(1L) : new Long(0L);
      this.mc.setFieldValue(36, valueToSet);
    } else {
      this.mc.setFieldValue(36, new SQLNull(-5));
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Bmon_Termination_Trigger()", "Exit");
  }

  /**
   * Passes every value, including null, to the setter.
   */
  public void createLastEvaluationT_Bmon_Termination_Trigger(XsBoolean value)
    throws OMRuntimeException
  {
    String METHOD = "createLastEvaluationT_Bmon_Termination_Trigger()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Bmon_Termination_Trigger()", "Entry");
    }

    setLastEvaluationT_Bmon_Termination_Trigger(value);

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Bmon_Termination_Trigger()", "Exit");
  }

  /**
   * SQLNull returns null. A never-written column reads as false. Otherwise the stored Long is
   * compared with 1, so 1 gives true and any other value, including 0, gives false.
   */
  public XsBoolean getLastEvaluationT_Bmon_Termination_Trigger()
    throws OMRuntimeException
  {
    String METHOD = "getLastEvaluationT_Bmon_Termination_Trigger()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Bmon_Termination_Trigger()", "Entry");
    }

    int index = 36;

    Object value = this.mc.getFieldValue(36);

    if ((value != null) && ((value instanceof SQLNull))) {
      return null;
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Bmon_Termination_Trigger()", "Exit");
    return value == null ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
  }

  /**
   * SQLNull returns null. A never-written column returns an XsDateTime at millisecond 0 with a
   * zero offset. Otherwise the stored Timestamp is wrapped.
   */
  public XsDateTime getNextEvalTime_1T_Bmon_Termination_Trigger()
    throws OMRuntimeException
  {
    String METHOD = "getNextEvalTime_1T_Bmon_Termination_Trigger()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getNextEvalTime_1T_Bmon_Termination_Trigger()", "Entry");
    }

    int index = 37;

    Object value = this.mc.getFieldValue(37);

    if ((value != null) && ((value instanceof SQLNull))) {
      return null;
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getNextEvalTime_1T_Bmon_Termination_Trigger()", "Exit");
    return value == null ? new XsDateTime(new XsInteger(0), XsDuration.ZERO) : new XsDateTime((Timestamp)value);
  }

  /**
   * Stores only value.getTimestamp() in column 37, so any timezone on the value is not kept. Null
   * stores SQLNull.
   */
  public void setNextEvalTime_1T_Bmon_Termination_Trigger(XsDateTime value)
    throws OMRuntimeException
  {
    String METHOD = "setNextEvalTime_1T_Bmon_Termination_Trigger()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setNextEvalTime_1T_Bmon_Termination_Trigger()", "Entry");
    }

    int index = 37;

    if (value != null) {
      Timestamp valueToSet = value.getTimestamp();
      this.mc.setFieldValue(37, valueToSet);
    } else {
      this.mc.setFieldValue(37, new SQLNull(93));
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setNextEvalTime_1T_Bmon_Termination_Trigger()", "Exit");
  }

  /**
   * Delegates with no null filter, so null clears column 37 to SQLNull.
   */
  public void createNextEvalTime_1T_Bmon_Termination_Trigger(XsDateTime value)
    throws OMRuntimeException
  {
    String METHOD = "createNextEvalTime_1T_Bmon_Termination_Trigger()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "createNextEvalTime_1T_Bmon_Termination_Trigger()", "Entry");
    }

    setNextEvalTime_1T_Bmon_Termination_Trigger(value);

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "createNextEvalTime_1T_Bmon_Termination_Trigger()", "Exit");
  }

  /**
   * Persists the current row. If mc has no id yet, the row has never been stored, so
   * insertMonitoringContext runs instead and the method returns. Otherwise mpm updates the row. A
   * SQLException is rethrown as an OMRuntimeException that carries it.
   */
  public void updateMonitoringContext(AnnotatedEvent event)
    throws OMRuntimeException
  {
    String METHOD = "updateMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", new StringBuilder().append("Entry instanceID=").append(this.mc.getMciId()).toString());
    }

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", new StringBuilder().append("cache:").append(this.mc.toString()).toString());
    }

    if (this.mc.getMciId() == null) {
      insertMonitoringContext();
      return;
    }
    try
    {
      this.mpm.updateMonitorContext(this.mc);
    } catch (SQLException sql) {
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Exit");
  }

  /**
   * Returns the immutable empty list on every call. Callers must not add to it.
   */
  public Collection<IMonitoringContextInstance> getAllNonTerminatedChildren()
    throws OMRuntimeException
  {
    return Collections.emptyList();
  }

  /**
   * Inserts mc through mpm. The row is inserted whatever checkRequired returns: a returned metric
   * name only produces a SEVERE message. A SQLException is wrapped and leaves instanceID and hiid
   * unchanged.
   */
  public void insertMonitoringContext()
    throws OMRuntimeException
  {
    String METHOD = "insertMonitoringContext";

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "insertMonitoringContext", " Adding new instance");
    }

    String metricName = this.mc.checkRequired();
    if (metricName != null) {
      // These are the positional arguments of message CWMRT0073E: model id, the label Order
      // Handling, model version, the word new, and the metric name that checkRequired returned.
      Object[] messageArgs = { getConfig().getModelId(), "Order Handling", getConfig().getModelVersion(), "new", metricName };

      if (logger.isLoggable(WsLevel.SEVERE)) {
        LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, "insertMonitoringContext", "CWMRT0073E", messageArgs);
      }

    }

    try
    {
      this.mpm.insertMonitoringContext(this.mc);
    }
    catch (SQLException e)
    {
      throw new OMRuntimeException(e);
    }

    // Caches the id and hiid that mc holds after the insert, so getPersistentInstanceID and
    // getHiid report the stored row.
    this.instanceID = this.mc.getMciId();

    this.hiid = this.mc.getHiid();

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "insertMonitoringContext", new StringBuilder().append(" new instance=").append(this.instanceID).toString());
  }

  /**
   * Returns the shared static template, not this instance's own mc.
   */
  public static MonitorContext getMonitorContextTemplate()
  {
    return template;
  }

  /**
   * Returns -1 for an instance built by the first constructor until insertMonitoringContext
   * succeeds.
   */
  public long getPersistentInstanceID()
  {
    return this.instanceID;
  }

  /**
   * Returns null for a new instance until it is inserted, even though a hiid was passed to the
   * constructor.
   */
  public String getHiid() {
    return this.hiid;
  }

  /**
   * The argument must not be null, because toBoolean() is called on it. The flag goes through
   * MonitorContext's own setter, not an indexed field write.
   */
  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
    throws OMRuntimeException
  {
    String METHOD = "setIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Entry");
    }

    this.mc.setReadyForDelete(isReadyForDeletion.toBoolean());

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Exit");
  }

  /**
   * Keeps the termination columns in step: field 4 gets the timestamp and field 5 its server-local
   * day. Null writes clones of the sentinel values into both instead of Java null. The constructor
   * calls this with null.
   */
  public void setTerminationTime(XsDateTime value)
  {
    String METHOD = "setTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Entry");
    }

    Timestamp valueToSet = null;

    if (value != null) {
      valueToSet = value.getTimestamp();

      this.mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
    }
    else
    {
      // A clone is stored so the mutable shared sentinel is never placed in mc, where a change to
      // the stored value could alter later writes.
      valueToSet = (Timestamp)this.TERMINATION_NULL.clone();

      this.mc.setFieldValue(5, this.AB_NULL_DATE.clone());
    }

    this.mc.setFieldValue(4, valueToSet);

    if (logger.isLoggable(WsLevel.FINEST))
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Exit");
  }

  /**
   * Returns field 1 cast to Long, as stored by the first constructor or loaded with the row.
   */
  public Long getParentMCIID()
    throws OMRuntimeException
  {
    String METHOD = "getParentMCIID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getParentMCIID", "Entry");
    }

    Long value = (Long)this.mc.getFieldValue(1);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getParentMCIID", "Exit");
    return value;
  }

  /**
   * Returns the offset of the JVM default time zone at the given instant, in milliseconds,
   * including any daylight-saving shift at that instant. An override changes every day and
   * timestamp value computed below.
   */
  protected long getServerTimeZoneOffset(long date) {
    return TimeZone.getDefault().getOffset(date);
  }

  /**
   * Turns an instant into a Date at UTC midnight of the server-local calendar day. With an offset
   * of +2h (7,200,000 ms), 23:30 UTC on day D shifts to 01:30 on D+1 and truncates to D+1. With
   * -5h, 03:00 UTC on D shifts to 22:00 on D-1 and truncates to D-1.
   */
  protected java.util.Date getAlphaBloxDateValue(long date)
  {
    // A UTC calendar reads the shifted milliseconds directly as wall-clock fields, so zeroing them
    // does not apply any zone a second time.
    Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
    // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing all four
    // truncates the shifted time to midnight.
    alphaBloxCalendar.set(11, 0);
    alphaBloxCalendar.set(12, 0);
    alphaBloxCalendar.set(13, 0);
    alphaBloxCalendar.set(14, 0);

    return new Date(alphaBloxCalendar.getTimeInMillis());
  }

  /**
   * Returns the milliseconds since local midnight in the default zone. For example, 13:05:30.250
   * local gives 46,800,000 + 300,000 + 30,000 + 250 = 47,130,250.
   */
  protected long getAlphaBloxTimeValue(long dateTime)
  {
    Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getDefault());

    alphaBloxCalendar.setTimeInMillis(dateTime);

    return alphaBloxCalendar.get(11) * 60 * 60 * 1000 + alphaBloxCalendar.get(12) * 60 * 1000 + alphaBloxCalendar.get(13) * 1000 + alphaBloxCalendar.get(14);
  }

  /**
   * Shifts the instant by the server's offset at that moment. With +1h, 3,600,000 ms are added, so
   * the result's UTC fields show the server's wall-clock time.
   */
  protected Timestamp getAlphaBloxTimestampValue(long date)
  {
    return new Timestamp(date + getServerTimeZoneOffset(date));
  }
}
