package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanUnderwriteMortgageSubProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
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
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Monitoring context data holder for the {@link UnderwriteMortgageSubProcess} subprocess.
 *
 * It offers getters and setters for the metrics of this monitoring context and
 * keeps their values in a {@link MonitorContext}.
 */
public class BeanUnderwriteMortgageSubProcess	extends BaseBeanUnderwriteMortgageSubProcess
										implements UnderwriteMortgageSubProcess {
  public final static String COPYRIGHT = "Copyright Example Corporation 2006, 2008."; //$NON-NLS-1$
  public final static long serialVersionUID = 610L;
  public static int counter = 1;

  /**
   * Takes the current static counter value and advances it. The number becomes the suffix of
   * LOGGER_NAME, so log lines from different beans can be told apart.
   */
  private int beanCount = counter++;
  /**
   * Passed as the source-class argument of every logp call. The logger itself is the static one
   * shared by all beans.
   */
  private String LOGGER_NAME =
      new StringBuilder("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.BeanUnderwriteMortgageSubProcess:")
          .append(beanCount)
          .toString();
  /**
   * The resource bundle supplies the texts for message keys such as CWMRT0073E that are logged
   * through LoggingUtil.
   */
  private static Logger logger = Logger.getLogger(
      "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.BeanUnderwriteMortgageSubProcess", //$NON-NLS-1$
      "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

  /**
   * The monitoring context definition ID.
   */
  public final static String MC_DEF_ID = "NDRWRTMRTGG";

  /**
   * Holds -1 until the context is inserted or a loaded context is set. getContextInstanceID treats
   * any value of zero or below as "no ID yet".
   */
  private long instanceID = -1;
  private XsInteger contextInstanceID = null;

  /**
   * Stays null until setMonitorPersistentMgr is called. The insert and update paths dereference
   * it, so it must be set before either runs.
   */
  private MonitorPersistentManager mpm = null;

  /**
   * This timestamp means "not terminated". setTerminationTime stores it for a null value, and
   * getTerminationTime turns any stored time on 9999-01-01 back into null.
   */
  private final java.sql.Timestamp TERMINATION_NULL = new java.sql.Timestamp(253370764800000l); // datetime(9999,1,1,0,0,0,000)
  /**
   * The same instant as a java.sql.Date; it is written to AB_TERMINATION_TIME whenever the
   * termination time is cleared.
   */
  private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

  /**
   * fieldNames, metricUsage and metricTypes are parallel arrays. Position i in each describes the
   * same column, so all three must keep the same length and order.
   */
  private static final String[] fieldNames = {
    "MCIID",
    "PARENT_MCIID",
    "CREATION_TIME",
    "AB_CREATION_TIME",
    "TERMINATION_TIME",
    "AB_TERMINATION_TIME",
    "READY_FOR_DELETE",
    "M_UNDERWRTMRTGGSBPRCSSNSTNCD",
    "M_APPROVAL_STATUS",
    "M_REJECT_TIME",
    "M_APPROVE_TIME",
    "M_REQUEST_NUMBER",
    "M_MORTGAGE_TYPE",
    "M_APPROVED_MORTGAGE_AMOUNT",
    "M_MONTHLY_PAYMENT",
    "M_PERIOD",
    "M_RATE_OF_INTEREST",
    "T2_APPROVE_MORTGAGE_WRKNGDRTN",
    "T1_APPROVE_MORTGAGE_WRKNGDRTN",
    "T2_APPROVE_MRTGGWRKNGDRTNFRKP",
    "T1_APPROVE_MRTGGWRKNGDRTNFRKP",
    
  };
  private static final int[] metricUsage = {
    0,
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
    2,
    2,
    2,
    2,
    2,
    2,
    
  };
  private static final int[] metricTypes = {
    2,
    2,
    3,
    7,
    3,
    7,
    2,
    1,
    1,
    2,
    2,
    1,
    1,
    4,
    1,
    2,
    4,
    2,
    3,
    2,
    3,
  };
  /**
   * Built from the same names and arrays as getMonitorContextTemplate. The two must stay in step
   * or a template will not match the contexts this bean writes.
   */
  private MonitorContext mc = new MonitorContext("MORTGAGEREFINANCINGMM", "MCT_NDRWRTMRTGG_20091030113852", fieldNames, metricUsage, metricTypes);

  /**
   * Each constant is the position of its column in fieldNames. The literal index values used in
   * the getters and setters below (7 to 20) must match these positions.
   */
  private static final int MCIID = 0;
  private static final int PARENT_MCIID = 1;
  private static final int CREATION_TIME = 2;
  private static final int AB_CREATION_TIME = 3;
  private static final int TERMINATION_TIME = 4;
  private static final int AB_TERMINATION_TIME = 5;
  private static final int READY_FOR_DELETE = 6;
    private static final int M_UNDERWRTMRTGGSBPRCSSNSTNCD = 7;
    private static final int M_APPROVAL_STATUS = 8;
    private static final int M_REJECT_TIME = 9;
    private static final int M_APPROVE_TIME = 10;
    private static final int M_REQUEST_NUMBER = 11;
    private static final int M_MORTGAGE_TYPE = 12;
    private static final int M_APPROVED_MORTGAGE_AMOUNT = 13;
    private static final int M_MONTHLY_PAYMENT = 14;
    private static final int M_PERIOD = 15;
    private static final int M_RATE_OF_INTEREST = 16;
    private static final int T2_APPROVE_MORTGAGE_WRKNGDRTN = 17;
    private static final int T1_APPROVE_MORTGAGE_WRKNGDRTN = 18;
    private static final int T2_APPROVE_MRTGGWRKNGDRTNFRKP = 19;
    private static final int T1_APPROVE_MRTGGWRKNGDRTNFRKP = 20;
    
  /**
   * Constructor that takes a Config
   *
   * @param config
   */
  public BeanUnderwriteMortgageSubProcess(Config config) {
    super(config);
  }

  /**
   * This is a setter for the UnderwriteMortgageSubProcess_Instance_ID field.
   * The UnderwriteMortgage instance ID.
   *
   * @param value of type XsString.
   */
  public void setM_UnderwriteMortgageSubProcess_Instance_ID(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_UnderwriteMortgageSubProcess_Instance_ID"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "setM_UnderwriteMortgageSubProcess_Instance_ID", //$NON-NLS-1$
          new StringBuilder("Entry with XsString  value: ").append(value)
              .toString());
    }
    int index = 7;
    if (value != null) {
      // The first check counts UTF-16 characters. It always runs, whatever the configuration says.
      if (value.toString().length() > 256) {
        throw new StringTooLongException(
            "UnderwriteMortgageSubProcess Instance ID", value.toString()); //$NON-NLS-1$
        
      }
      // When enabled, the UTF-8 byte length is checked as well, because multi-byte characters can
      // pass the character check and still be too long. For example, 200 copies of "é" are 200
      // characters but 400 bytes, which exceeds 256.
      if (getConfig().getErrorHandlingConfig()
          .checkSerializedStringForProperLength()) {
 
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
          if (serializedLength > 256) { 
            throw new StringTooLongException("UnderwriteMortgageSubProcess Instance ID", value.toString()); //$NON-NLS-1$
          } 
        } catch (UnsupportedEncodingException e) {
          // UTF-8 support is required of every Java platform, so this branch only satisfies the
          // checked exception.
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    } else {
      // A null value is stored as a typed SQL null rather than skipped, so set with null clears
      // the column.
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "setM_UnderwriteMortgageSubProcess_Instance_ID", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsString.
   */
  public void createM_UnderwriteMortgageSubProcess_Instance_ID(XsString value) throws OMRuntimeException{
    final String METHOD = "createM_UnderwriteMortgageSubProcess_Instance_ID()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_UnderwriteMortgageSubProcess_Instance_ID()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsString  value: ").append(
              value).toString());
    }
    // Unlike the setter, create never clears the field; a null leaves any existing value
    // untouched.
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_UnderwriteMortgageSubProcess_Instance_ID()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_UnderwriteMortgageSubProcess_Instance_ID(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_UnderwriteMortgageSubProcess_Instance_ID()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the UnderwriteMortgageSubProcess_Instance_ID field.
   * The UnderwriteMortgage instance ID.
   *
   * @return XsString
   */
  public XsString getM_UnderwriteMortgageSubProcess_Instance_ID() throws OMRuntimeException {
    final String METHOD = "getM_UnderwriteMortgageSubProcess_Instance_ID"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME,
          "getM_UnderwriteMortgageSubProcess_Instance_ID", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 7;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    // A stored SQL null and a field with no value at all both read as null.
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_UnderwriteMortgageSubProcess_Instance_ID", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    // The cast relies on the setter having stored a String at this index.
    valueToReturn = (value == null) ? null : new XsString((String) value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_UnderwriteMortgageSubProcess_Instance_ID",
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Approval_Status field.
   * Approval Status
   *
   * @param value of type XsString.
   */
  public void setM_Approval_Status(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Approval_Status"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Approval_Status", //$NON-NLS-1$
          new StringBuilder("Entry with XsString  value: ").append(value).toString());
    }
    int index = 8;
    if (value != null) {
      // Same two-step length limit as the instance ID: 256 characters always, and 256 UTF-8 bytes
      // when the configuration asks for it.
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Approval Status", value.toString()); //$NON-NLS-1$
        
      }
      if (getConfig().getErrorHandlingConfig()
          .checkSerializedStringForProperLength()) {
 
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
          if (serializedLength > 256) { 
            throw new StringTooLongException("Approval Status", value.toString()); //$NON-NLS-1$
          } 
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Approval_Status", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsString.
   */
  public void createM_Approval_Status(XsString value) throws OMRuntimeException{
    final String METHOD = "createM_Approval_Status()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Approval_Status()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsString  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Approval_Status()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Approval_Status(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Approval_Status()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Approval_Status field.
   * Approval Status
   *
   * @return XsString
   */
  public XsString getM_Approval_Status() throws OMRuntimeException {
    final String METHOD = "getM_Approval_Status"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Approval_Status", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 8;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Approval_Status", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    valueToReturn = (value == null) ? null : new XsString((String) value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Approval_Status",
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Reject_Time field.
   * Reject Time
   *
   * @param value of type XsDuration.
   */
  public void setM_Reject_Time(XsDuration value) throws OMRuntimeException {
    final String METHOD = "setM_Reject_Time"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Reject_Time", //$NON-NLS-1$
          new StringBuilder("Entry with XsDuration  value: ").append(value).toString());
    }
    int index = 9;
    if (value != null) {
      // Only day-time durations can be persisted. Year and month lengths vary, so they have no
      // fixed millisecond value.
      if (!value.isDayTimeDuration().toBoolean()) {
        throw new IllegalArgumentException(new StringBuilder("Cannot persist duration ") //$NON-NLS-1$
            .append(value)
            .append(", because it is not a day-time duration.").toString()); //$NON-NLS-1$
        
      }
      // Stored as whole milliseconds; for example, PT1M30S is stored as 90000.
      mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Reject_Time", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsDuration.
   */
  public void createM_Reject_Time(XsDuration value) throws OMRuntimeException{
    final String METHOD = "createM_Reject_Time()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Reject_Time()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsDuration  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Reject_Time()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Reject_Time(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Reject_Time()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Reject_Time field.
   * Reject Time
   *
   * @return XsDuration
   */
  public XsDuration getM_Reject_Time() throws OMRuntimeException {
    final String METHOD = "getM_Reject_Time"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Reject_Time", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 9;
    XsDuration valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Reject_Time", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    // The stored milliseconds are divided by 1000 before the duration is built, so 90000 becomes
    // 90.
    valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000l)));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Reject_Time",
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Approve_Time field.
   * Approve Time
   *
   * @param value of type XsDuration.
   */
  public void setM_Approve_Time(XsDuration value) throws OMRuntimeException {
    final String METHOD = "setM_Approve_Time"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Approve_Time", //$NON-NLS-1$
          new StringBuilder("Entry with XsDuration  value: ").append(value).toString());
    }
    int index = 10;
    if (value != null) {
      // Same rule as Reject Time: year-month durations are rejected because they have no fixed
      // millisecond value.
      if (!value.isDayTimeDuration().toBoolean()) {
        throw new IllegalArgumentException(new StringBuilder("Cannot persist duration ") //$NON-NLS-1$
            .append(value)
            .append(", because it is not a day-time duration.").toString()); //$NON-NLS-1$
        
      }
      mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Approve_Time", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsDuration.
   */
  public void createM_Approve_Time(XsDuration value) throws OMRuntimeException{
    final String METHOD = "createM_Approve_Time()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Approve_Time()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsDuration  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Approve_Time()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Approve_Time(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Approve_Time()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Approve_Time field.
   * Approve Time
   *
   * @return XsDuration
   */
  public XsDuration getM_Approve_Time() throws OMRuntimeException {
    final String METHOD = "getM_Approve_Time"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Approve_Time", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 10;
    XsDuration valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Approve_Time", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    // Same conversion as getM_Reject_Time: 90000 stored becomes 90.
    valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000l)));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Approve_Time",
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Request_Number field.
   * Request Number
   *
   * @param value of type XsString.
   */
  public void setM_Request_Number(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Request_Number"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Request_Number", //$NON-NLS-1$
          new StringBuilder("Entry with XsString  value: ").append(value).toString());
    }
    int index = 11;
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Request Number", value.toString()); //$NON-NLS-1$
        
      }
      if (getConfig().getErrorHandlingConfig()
          .checkSerializedStringForProperLength()) {
 
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
          if (serializedLength > 256) { 
            throw new StringTooLongException("Request Number", value.toString()); //$NON-NLS-1$
          } 
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Request_Number", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsString.
   */
  public void createM_Request_Number(XsString value) throws OMRuntimeException{
    final String METHOD = "createM_Request_Number()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Request_Number()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsString  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Request_Number()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Request_Number(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Request_Number()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Request_Number field.
   * Request Number
   *
   * @return XsString
   */
  public XsString getM_Request_Number() throws OMRuntimeException {
    final String METHOD = "getM_Request_Number"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Request_Number", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 11;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Request_Number", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    valueToReturn = (value == null) ? null : new XsString((String) value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Request_Number", 
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Mortgage_Type field.
   * Mortgage Type
   *
   * @param value of type XsString.
   */
  public void setM_Mortgage_Type(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Mortgage_Type"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mortgage_Type", //$NON-NLS-1$
          new StringBuilder("Entry with XsString  value: ").append(value).toString());
    }
    int index = 12;
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Mortgage Type", value.toString()); //$NON-NLS-1$
        
      }
      if (getConfig().getErrorHandlingConfig()
          .checkSerializedStringForProperLength()) {
 
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
          if (serializedLength > 256) { 
            throw new StringTooLongException("Mortgage Type", value.toString()); //$NON-NLS-1$
          } 
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Mortgage_Type", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsString.
   */
  public void createM_Mortgage_Type(XsString value) throws OMRuntimeException{
    final String METHOD = "createM_Mortgage_Type()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Mortgage_Type()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsString  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Mortgage_Type()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Mortgage_Type(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Mortgage_Type()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Mortgage_Type field.
   * Mortgage Type
   *
   * @return XsString
   */
  public XsString getM_Mortgage_Type() throws OMRuntimeException {
    final String METHOD = "getM_Mortgage_Type"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Mortgage_Type", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 12;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Mortgage_Type", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    valueToReturn = (value == null) ? null : new XsString((String) value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Mortgage_Type",
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Approved_Mortgage_Amount field.
   * Approved Mortgage Amount
   *
   * @param value of type XsDecimal.
   */
  public void setM_Approved_Mortgage_Amount(XsDecimal value) throws OMRuntimeException {
    final String METHOD = "setM_Approved_Mortgage_Amount"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Approved_Mortgage_Amount", //$NON-NLS-1$
          new StringBuilder("Entry with XsDecimal  value: ").append(value).toString());
    }
    int index = 13;
    if (value != null) {
      // The range is checked on the decimal before conversion. The value is then kept as a double,
      // so digits beyond double precision are lost.
      if (value.greaterThan(XsDecimal.MAX).toBoolean()
          || value.lessThan(XsDecimal.MIN).toBoolean()) {
        throw new NumberOutOfRangeException(
            "Approved Mortgage Amount", value.toString());  //$NON-NLS-1$
       }
      mc.setFieldValue(index, new Double(value.toDouble()));
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Approved_Mortgage_Amount", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsDecimal.
   */
  public void createM_Approved_Mortgage_Amount(XsDecimal value) throws OMRuntimeException{
    final String METHOD = "createM_Approved_Mortgage_Amount()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Approved_Mortgage_Amount()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsDecimal  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Approved_Mortgage_Amount()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Approved_Mortgage_Amount(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Approved_Mortgage_Amount()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Approved_Mortgage_Amount field.
   * Approved Mortgage Amount
   *
   * @return XsDecimal
   */
  public XsDecimal getM_Approved_Mortgage_Amount() throws OMRuntimeException {
    final String METHOD = "getM_Approved_Mortgage_Amount"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Approved_Mortgage_Amount", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 13;
    XsDecimal valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Approved_Mortgage_Amount", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    // The value comes back from the stored double, not from the original decimal text.
    valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Approved_Mortgage_Amount",
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Monthly_Payment field.
   * Monthly Payment
   *
   * @param value of type XsString.
   */
  public void setM_Monthly_Payment(XsString value) throws OMRuntimeException {
    final String METHOD = "setM_Monthly_Payment"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Monthly_Payment", //$NON-NLS-1$
          new StringBuilder("Entry with XsString  value: ").append(value).toString());
    }
    int index = 14;
    if (value != null) {
      if (value.toString().length() > 256) {
        throw new StringTooLongException("Monthly Payment", value.toString()); //$NON-NLS-1$
        
      }
      if (getConfig().getErrorHandlingConfig()
          .checkSerializedStringForProperLength()) {
 
        try {
          int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
          if (serializedLength > 256) { 
            throw new StringTooLongException("Monthly Payment", value.toString()); //$NON-NLS-1$
          } 
        } catch (UnsupportedEncodingException e) {
          throw new OMRuntimeException(e);
        }
      }
      mc.setFieldValue(index, value.toString());
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Monthly_Payment", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsString.
   */
  public void createM_Monthly_Payment(XsString value) throws OMRuntimeException{
    final String METHOD = "createM_Monthly_Payment()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Monthly_Payment()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsString  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Monthly_Payment()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Monthly_Payment(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Monthly_Payment()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Monthly_Payment field.
   * Monthly Payment
   *
   * @return XsString
   */
  public XsString getM_Monthly_Payment() throws OMRuntimeException {
    final String METHOD = "getM_Monthly_Payment"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Monthly_Payment", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 14;
    XsString valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Monthly_Payment", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    valueToReturn = (value == null) ? null : new XsString((String) value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Monthly_Payment", 
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Period field.
   * Period
   *
   * @param value of type XsInteger.
   */
  public void setM_Period(XsInteger value) throws OMRuntimeException {
    final String METHOD = "setM_Period"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Period", //$NON-NLS-1$
          new StringBuilder("Entry with XsInteger  value: ").append(value).toString());
    }
    int index = 15;
    if (value != null) {
      // The range is checked before toLong, so the conversion below receives a value within
      // XsInteger.MIN and XsInteger.MAX.
      if (value.greaterThan(XsInteger.MAX).toBoolean()
          || value.lessThan(XsInteger.MIN).toBoolean()) {
        throw new NumberOutOfRangeException(
            "Period", value.toString());  //$NON-NLS-1$
       }
      mc.setFieldValue(index, new Long(value.toLong()));
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Period", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsInteger.
   */
  public void createM_Period(XsInteger value) throws OMRuntimeException{
    final String METHOD = "createM_Period()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Period()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsInteger  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Period()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Period(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Period()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Period field.
   * Period
   *
   * @return XsInteger
   */
  public XsInteger getM_Period() throws OMRuntimeException {
    final String METHOD = "getM_Period"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Period", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 15;
    XsInteger valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Period", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    // The cast relies on the setter having stored a Long at this index.
    valueToReturn = (value == null) ? null : new XsInteger(((Long)value).longValue());
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Period",
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a setter for the Rate_Of_Interest field.
   * Rate of Interest
   *
   * @param value of type XsDecimal.
   */
  public void setM_Rate_Of_Interest(XsDecimal value) throws OMRuntimeException {
    final String METHOD = "setM_Rate_Of_Interest"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Rate_Of_Interest", //$NON-NLS-1$
          new StringBuilder("Entry with XsDecimal  value: ").append(value).toString());
    }
    int index = 16;
    if (value != null) {
      // Same range check and double storage as Approved Mortgage Amount.
      if (value.greaterThan(XsDecimal.MAX).toBoolean()
          || value.lessThan(XsDecimal.MIN).toBoolean()) {
        throw new NumberOutOfRangeException(
            "Rate of Interest", value.toString());  //$NON-NLS-1$
       }
      mc.setFieldValue(index, new Double(value.toDouble()));
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Rate_Of_Interest", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   *
   * Sets the value unless it is null; a null value is ignored.
   *
   * @param value of type XsDecimal.
   */
  public void createM_Rate_Of_Interest(XsDecimal value) throws OMRuntimeException{
    final String METHOD = "createM_Rate_Of_Interest()"; //$NON-NLS-1$
    if ( logger.isLoggable(WsLevel.FINER) ) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Rate_Of_Interest()", //$NON-NLS-1$
          new StringBuilder( "Entry with XsDecimal  value: ").append(
              value).toString());
    }
    if (value == null) {
      if ( logger.isLoggable(WsLevel.FINER) ) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "createM_Rate_Of_Interest()", //$NON-NLS-1$
            "Exit - not create - value is null"); //$NON-NLS-1$
      }
      return;
    }

    setM_Rate_Of_Interest(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "createM_Rate_Of_Interest()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Rate_Of_Interest field.
   * Rate of Interest
   *
   * @return XsDecimal
   */
  public XsDecimal getM_Rate_Of_Interest() throws OMRuntimeException {
    final String METHOD = "getM_Rate_Of_Interest"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Rate_Of_Interest", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 16;
    XsDecimal valueToReturn = null;

    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(
            WsLevel.FINER,
            LOGGER_NAME,
            "getM_Rate_Of_Interest", "Exit -- value is null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
      return null;
    }
    valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
          WsLevel.FINER,
          LOGGER_NAME,
          "getM_Rate_Of_Interest",
          new StringBuilder(
              "Exit -- Return Value=").append(valueToReturn).toString()); //$NON-NLS-1$
    }
    return valueToReturn;
  }

  /**
   * This is a getter for the accumulated time of the Approve_Mortgage_Working_Duration stopwatch.
   *
   * @return Duration
   */
  public XsDuration getAccumulatedSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException {
    final String METHOD = "getAccumulatedSW_Approve_Mortgage_Working_Duration"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Approve_Mortgage_Working_Duration", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // Fields 17 and 18 hold this stopwatch's accumulated milliseconds and its last start time.
    // Fields 19 and 20 hold a separate pair for KPIs, kept independently.
    int index = 17;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      return null;
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Approve_Mortgage_Working_Duration", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // A field with no value reads as a zero duration, while a stored SQL null reads as null. The
    // stored milliseconds go to the long constructor without the division by 1000 used in
    // getM_Reject_Time.
    return (value == null) ? new XsDuration(0l) : new XsDuration(((Long)value).longValue());
  }
  
  /**
   * This is a setter for the accumulated time of the Approve_Mortgage_Working_Duration stopwatch.
   *
   */
  public void setAccumulatedSW_Approve_Mortgage_Working_Duration(XsDuration value) throws OMRuntimeException {
    final String METHOD = "setAccumulatedSW_Approve_Mortgage_Working_Duration"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Approve_Mortgage_Working_Duration", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 17;
    if(value != null){
      // Stored as whole milliseconds, the same unit that
      // getAccumulatedSW_Approve_Mortgage_Working_Duration passes back.
      mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong())); 
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Approve_Mortgage_Working_Duration", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }
  
/**
 *
 * Sets the value, including a null value.
 *
 */
public void createAccumulatedSW_Approve_Mortgage_Working_Duration(XsDuration value) throws OMRuntimeException{
  final String METHOD = "createAccumulatedSW_Approve_Mortgage_Working_Duration"; //$NON-NLS-1$
  if ( logger.isLoggable(WsLevel.FINER) ) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Approve_Mortgage_Working_Duration", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  // Unlike the metric create methods, a null is passed through, so create can clear the stopwatch.
  setAccumulatedSW_Approve_Mortgage_Working_Duration(value);

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Approve_Mortgage_Working_Duration", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }
}

/**
 * This is a getter for the last start time of the Approve_Mortgage_Working_Duration stopwatch.
 *
 * @return DateTime
 */

public XsDateTime getLastStartedSW_Approve_Mortgage_Working_Duration() throws OMRuntimeException {
  final String METHOD = "getLastStartedSW_Approve_Mortgage_Working_Duration"; //$NON-NLS-1$
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Approve_Mortgage_Working_Duration", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }
    int index = 18;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      return null;
    }
    // The start time is stored as a Timestamp by the matching setter; a field with no value reads
    // as null here, not as a zero time.
    XsDateTime ret = (value == null) ? null : new XsDateTime((Timestamp)value);
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Approve_Mortgage_Working_Duration", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }
  return ret;
}

/**
 * This is a setter for the last start time of the Approve_Mortgage_Working_Duration stopwatch.
 *
 */

public void setLastStartedSW_Approve_Mortgage_Working_Duration(XsDateTime value) throws OMRuntimeException {
  final String METHOD = "setLastStartedSW_Approve_Mortgage_Working_Duration"; //$NON-NLS-1$
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Approve_Mortgage_Working_Duration", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }
  int index = 18;
  if(value != null){
    mc.setFieldValue(index, value.getTimestamp());
  } else {
    mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
  }
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Approve_Mortgage_Working_Duration", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }

}

/**
 *
 * Sets the value, including a null value.
 *
 */
public void createLastStartedSW_Approve_Mortgage_Working_Duration(XsDateTime value) throws OMRuntimeException{
  final String METHOD = "createLastStartedSW_Approve_Mortgage_Working_Duration"; //$NON-NLS-1$
  if ( logger.isLoggable(WsLevel.FINER) ) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Approve_Mortgage_Working_Duration", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  // A null is passed through, so this clears the last start time.
  setLastStartedSW_Approve_Mortgage_Working_Duration(value);
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Approve_Mortgage_Working_Duration", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }
}


  /**
   * This is a getter for the accumulated time of the Approve_Mortgage_Working_Duration stopwatch used for KPIs.
   *
   * @return Duration
   */
  public XsDuration getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException {
    final String METHOD = "getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 19;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      return null;
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // Same rule as the non-KPI stopwatch: a field with no value reads as zero, and a stored SQL
    // null reads as null.
    return (value == null) ? new XsDuration(0l) : new XsDuration(((Long)value).longValue());
  }
  
  /**
   * This is a setter for the accumulated time of the Approve_Mortgage_Working_Duration stopwatch used for KPIs.
   *
   */
  public void setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDuration value) throws OMRuntimeException {
    final String METHOD = "setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    int index = 19;
    if(value != null){
      mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong())); 
    } else {
      mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }
  
/**
 *
 * Sets the value, including a null value.
 *
 */
public void createAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDuration value) throws OMRuntimeException{
  final String METHOD = "createAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI"; //$NON-NLS-1$
  if ( logger.isLoggable(WsLevel.FINER) ) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  // A null is passed through, so this clears the KPI accumulator.
  setAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI(value);

  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Approve_Mortgage_Working_Duration_For_KPI", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }
}

/**
 * This is a getter for the last start time of the Approve_Mortgage_Working_Duration stopwatch used for KPIs.
 *
 * @return DateTime
 */

public XsDateTime getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI() throws OMRuntimeException {
  final String METHOD = "getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI"; //$NON-NLS-1$
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }
    int index = 20;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) {
      return null;
    }
    // A field with no value reads as null, as for the non-KPI start time.
    XsDateTime ret = (value == null) ? null : new XsDateTime((Timestamp)value);
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }
  return ret;
}

/**
 * This is a setter for the last start time of the Approve_Mortgage_Working_Duration stopwatch used for KPIs.
 *
 */

public void setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDateTime value) throws OMRuntimeException {
  final String METHOD = "setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI"; //$NON-NLS-1$
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }
  int index = 20;
  if(value != null){
    mc.setFieldValue(index, value.getTimestamp());
  } else {
    mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
  }
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }

}

/**
 *
 * Sets the value, including a null value.
 *
 */
public void createLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(XsDateTime value) throws OMRuntimeException{
  final String METHOD = "createLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI"; //$NON-NLS-1$
  if ( logger.isLoggable(WsLevel.FINER) ) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  // A null is passed through, so this clears the KPI start time.
  setLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI(value);
  if (logger.isLoggable(WsLevel.FINER)) {
    logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Approve_Mortgage_Working_Duration_For_KPI", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }
}


  /**
   * Writes this monitoring context to the database, inserting it first
   * if it is still marked as new.
   *
   *@return the result of the update or insert.
   */
  public int updateMonitoringContext(EventWrapper event)  throws OMRuntimeException {
    final String METHOD = "updateMonitoringContext()"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", //$NON-NLS-1$
        new StringBuilder("Entry instanceID=").append(mc.getMciId()).toString()); //$NON-NLS-1$
    }
    int result = -1;
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", //$NON-NLS-1$
        new StringBuilder("cache:").append(mc.toString()).toString()); //$NON-NLS-1$
    }

    // A context whose insert was deferred by addMonitoringContext is written here by an insert
    // instead of an update. In that case the result is the insert's 1.
    if (mc.isInsert()) {
      // the context was marked as new, so it is inserted now
      return insertMonitoringContext();
    }

    try {
      result = mpm.updateMonitorContext(mc);
    } catch (SQLException sql) {
      // SQL failures reach callers only as OMRuntimeException with the SQLException as cause.
      throw new OMRuntimeException(sql);
    }
    // A result of -2 is logged as "Nothing to update" and is returned to the caller unchanged.
    if (result == -2 && logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Nothing to update"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", //$NON-NLS-1$
              new StringBuilder("Exit result:").append(result).toString()); //$NON-NLS-1$
    }
    return result;
    }

  public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {

  
    // This context type never has child contexts, so an empty, unmodifiable list is always
    // returned.
    return Collections.<BaseMonitoringContextInterface>emptyList();
  }


  /**
  * Add a monitoringContext
  * @param creationTime
  * @param parentQuery
  * @param parentQueryParameters
  * @param upfrontAdd
  */
public void addMonitoringContext(java.sql.Timestamp creationTime,
    String parentQuery, List<Object> parentQueryParameters,
    boolean upfrontAdd) throws OMRuntimeException {
  final String METHOD = "addMonitoringContext()"; //$NON-NLS-1$
  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  // The next line updates the field of the mc. It does not set the field in the
  // database.
  mc.setFieldValueInit(CREATION_TIME, creationTime);
  // The day-level creation date is computed from the same instant as CREATION_TIME, in
  // server-local terms.
  mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
  // A new context starts with the "not terminated" marker in both termination columns.
  setTerminationTime(null);
  mc.setReadyForDelete(false);
  // With upfrontAdd the row is written now. Otherwise it is only marked, and the insert happens on
  // the next updateMonitoringContext.
  if (upfrontAdd) {
    insertMonitoringContext(); // new context goes to the database now
  } else {
    mc.setInsert(true); // Mark context as being new
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", //$NON-NLS-1$
      " Delay instance insert"); //$NON-NLS-1$      
    }
  }

  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
  }
}

private int insertMonitoringContext() throws OMRuntimeException {
  final String METHOD = "insertMonitoringContext"; //$NON-NLS-1$
  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        "insertMonitoringContext", //$NON-NLS-1$
        " Adding new instance"); //$NON-NLS-1$
  }

  // Log a missing required metric before the insert.
  String metricName = mc.checkRequired();
  // A missing required metric is only logged; the insert below still runs.
  if (metricName != null) {
    // Model ID, context name, model version, the word "new" and the metric name are passed in this
    // order as the message arguments.
    Object[] messageArgs = {
        getConfig().getModelID(),
        "UnderwriteMortgageSubProcess", //$NON-NLS-1$
        getConfig().getModelVersion(),
        "new",
        metricName };
    if (logger.isLoggable(WsLevel.SEVERE))
      LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME,
          "insertMonitoringContext", "CWMRT0073E", messageArgs);
  }

  try {
    // The context returned by the manager replaces the bean's field, and the instance ID is read
    // from that returned object.
    mc = mpm.insertMonitoringContext(mc);
  } catch (SQLException e) {
    throw new OMRuntimeException(e);
  }
  instanceID = mc.getMciId();
  if (logger.isLoggable(WsLevel.FINEST)) {
    logger.logp(
        WsLevel.FINEST,
        LOGGER_NAME,
        "insertMonitoringContext", //$NON-NLS-1$
        new StringBuilder(" new instance=").append(instanceID).toString()); //$NON-NLS-1$
  }
  // Always reports one row, whatever the manager did.
  return 1; 
}

/**
 * Sets the MonitoringContext.
 * @param context
 */
  public void setMonitoringContext(MonitorContext context) {
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
          WsLevel.FINEST,
          LOGGER_NAME,
          "setMonitoringContext()", //$NON-NLS-1$
          new StringBuilder("setting instanceID=").append(context.getMciId()).toString()); //$NON-NLS-1$     
    }
    // The ID is taken from the new context so that getPersistentInstanceID reports the row this
    // bean now works on.
    instanceID = context.getMciId();
    mc = context;
  }

/**
 * Get the MonitoringContext.
 * @return the monitoring context
 */
  public MonitorContext getMonitoringContext() {
    return mc;
  }

  /**
   * Each call returns a new context built from the same arrays as the bean's own field.
   */
  public static MonitorContext getMonitorContextTemplate() {
    return new MonitorContext("MORTGAGEREFINANCINGMM", "MCT_NDRWRTMRTGG_20091030113852", fieldNames, metricUsage, metricTypes); //$NON-NLS-1$
  }

/**
 * Get the context ID, a unique reference to the contexts object.  This
 * is equivalent to the {@link #getPersistentInstanceID} 
 * method, but this returns an {@link XsInteger} 
 * instead of a long.
 */
  public XsInteger getContextInstanceID() {
    // Built on the first call that sees a positive ID and cached from then on. Later changes to
    // instanceID, through an insert or setMonitoringContext, do not replace the cached value.
    // Before any ID exists the method returns null.
    if (contextInstanceID == null && instanceID > 0) {
      contextInstanceID = new XsInteger(instanceID);
    }
    return contextInstanceID;
  }

  /**
   * Returns -1 before the context has been inserted or assigned.
   */
  public long getPersistentInstanceID() {
    return instanceID;
  }

  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
    setIsReadyForDeletion(new XsBoolean(true));
  }

  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
    final String METHOD = "getIsReadyForDeletion()"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // READY_FOR_DELETE is stored as a Long. Only 1 reads as true; an absent value or any other
    // number reads as false.
    Long value = (Long) (mc.getFieldValue(READY_FOR_DELETE));
    XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()", //$NON-NLS-1$
        new StringBuilder("Exit :").append(isReadyForDeletion).toString()); //$NON-NLS-1$ 
    }
    return isReadyForDeletion;
  }

  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
    final String METHOD = "setIsReadyForDeletion()"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  
    // isReadyForDeletion must not be null; toBoolean is called on it directly.
    mc.setReadyForDelete(isReadyForDeletion.toBoolean()); 
    
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Termination Time field.   
   * A null value means the state machine has not yet terminated.
   *
   * @return null or the termination time of type DateTime.
   */
  public XsDateTime getTerminationTime() throws OMRuntimeException {
    final String METHOD = "getTerminationTime()"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getTerminationTime()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // The stored value is cast straight to Timestamp, so this field must never hold an SQLNull.
    // setTerminationTime writes a Timestamp in both branches.
    java.sql.Timestamp value = (java.sql.Timestamp) mc.getFieldValue(TERMINATION_TIME);
    XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getTerminationTime()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    if(termination_time == null) {
      return null;
    }
    // Only the date part is compared, so any time stored on 9999-01-01 reads as "not terminated".
    if (termination_time.getDateComponent().toString().equals("9999-01-01")) { //$NON-NLS-1$
      return null;
    } else {
      return termination_time;
    }
  }

  /**
   * This method specifies the termination time for this state machine
   * instance.  A null value marks the instance as not terminated.
   * 
   * @param value of type DateTime.
   */
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
    final String METHOD = "setTerminationTime()"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    java.sql.Timestamp valueToSet;
    if (value != null) {
      valueToSet = value.getTimestamp();
      // The day-level column is derived from the same timestamp as TERMINATION_TIME, so the two
      // always describe one instant.
      mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
     
    } else {
      // Clones are stored because Timestamp and Date are mutable. Storing the shared final objects
      // would let a change made through the context alter the value for every later clear.
      valueToSet = (java.sql.Timestamp) TERMINATION_NULL.clone();
      mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
    }

    mc.setFieldValue(TERMINATION_TIME, valueToSet);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * This is a getter for the Creation Time field.
   *
   * @return the creation time of type DateTime.
   */
  public XsDateTime getCreationTime() throws OMRuntimeException {
    final String METHOD = "getCreationTime()"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getCreationTime()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    java.sql.Timestamp value = (java.sql.Timestamp) mc.getFieldValue(CREATION_TIME);
    XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "getCreationTime()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return creation_time;
  }

  /**
   * This is a getter for the Parent MCIID field.
   *
   * @return the parent MCIID field
   */
  public Long getParentMCIID() throws OMRuntimeException {
    String METHOD = "getParentMCIID"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getParentMCIID", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // Null when the context holds no parent ID.
    Long value = (Long) mc.getFieldValue(PARENT_MCIID);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getParentMCIID", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return value;
  }

  public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
    this.mpm = mpm;
  }
  
  /**
   * All server-local conversions in this class take their offset from this method, so overriding
   * it changes every one of them together.
   */
  protected long getServerTimeZoneOffset(long date) {
    return TimeZone.getDefault().getOffset(date);
  }

  /**
   * Returns the server-local calendar date of the instant, expressed as midnight UTC. The server
   * offset at that instant is added first, then the UTC calendar is cut to midnight. For example,
   * 23:30 UTC on a server at UTC+2 becomes 01:30 of the next day, so the result is midnight UTC of
   * that next day.
   */
  protected java.util.Date getAlphaBloxDateValue(long date) {
      Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")); // UTC calendar
      alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date)); // server offset
      alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
      alphaBloxCalendar.set(Calendar.MINUTE, 0);
      alphaBloxCalendar.set(Calendar.SECOND, 0);
      alphaBloxCalendar.set(Calendar.MILLISECOND, 0);     
      return new Date(alphaBloxCalendar.getTimeInMillis());
      }

  protected Time getAlphaBloxTimeValue(long date) {
    Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    // The offset is the one in force at the given instant.
    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date)); // server offset
    // Only the time of day is kept: the date is pinned to 1 January of year 1 and milliseconds are
    // zeroed. The era is pinned to AD as well so that year 1 is never read as 1 BC.
    alphaBloxCalendar.set(Calendar.YEAR, 1);
    alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
    alphaBloxCalendar.set(Calendar.DATE, 1);
    alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
    alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
    return new Time(alphaBloxCalendar.getTimeInMillis());
  }

  protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
    // Shifts the instant by the server offset in force at that instant. At UTC+2 this adds 7200000
    // ms, so the wall-clock fields read as server-local time.
    return new Timestamp(date + getServerTimeZoneOffset(date));
  }


}
