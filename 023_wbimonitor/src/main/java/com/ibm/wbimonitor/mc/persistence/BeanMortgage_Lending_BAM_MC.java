/*
 * Keeps the metric values of one lending-process context instance as indexed slots of a
 * MonitorContext and converts them to and from XML-schema value wrappers. Three static tables list
 * each slot's column name, usage code and type code by position, and the int constants below index
 * into all three. Setters check and convert their input, and they write a typed SQLNull marker
 * when given null. The create variants do nothing on null, and the getters turn stored values back
 * into wrappers. A date-time metric spreads over three slots: the zoned timestamp, its offset in
 * minutes, and a timestamp built with this JVM's zone offset.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanMortgage_Lending_BAM_MC extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC
{
  public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor " + "5724-M24 (c) Copyright Example Vendor 2005, 2007. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  public static final long serialVersionUID = 610L;

  //Set up logging
  public static int counter = 1;
  /**
   * Each new instance takes the current shared counter value and then increments it, so the first
   * bean gets 1 and the next gets 2. The number is appended to LOGGER_NAME, which is passed as the
   * source name on every logp call so trace lines from different instances can be told apart.
   */
  private int beanCount =  counter++;
  private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC" + ":" + beanCount;
  /**
   * One logger is shared by all instances and uses the runtime message bundle. Every method checks
   * isLoggable(FINER) before building its message, so string concatenation is skipped when tracing
   * is off.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

  public static final String MC_DEF_ID = "MRTGGLNDNGB";

  private long instanceID = -1;
  private XsInteger contextInstanceID = null;
  private MonitorPersistentManager mpm = null;

  /**
   * Holds the default time zone's offset from UTC in milliseconds, read once when the instance is
   * created, so later DST changes do not affect it. Only the setter's AB_ slot uses it, through
   * getTimestamp(OFFSET).
   */
  final int OFFSET = TimeZone.getDefault().getOffset(System.currentTimeMillis());

  /**
   * Position i in fieldNames, metricUsage and metricTypes describes the same slot, and the index
   * constants below must equal those positions. Adding or removing a slot means editing all three
   * arrays and renumbering every later constant in step.
   */
  private static final String[] fieldNames = new String[] {"MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE", "M_MORTGAGELENDING_KEY", "M_AUX_APPLICATION_START_TIME", "TZ_AUX_APPLICATION_START_TIME", "AB_AUX_APPLICATION_START_TIME", "M_LENDING_PROCESS_DURATINDYS", "M_APPLICATION_LOAN_AMOUNT", "M_LOAN_OFFICER", "M_AUTOMATED_LOAN_SETPDRTNDYS", "M_LOAN_NUMBER", "M_CLOSING_DURATION_DAYS", "M_PROCESSOR_VALIDATORDRTNDYS", "M_UNDERWRITING_DURATION_DAYS", "M_FUNDING_DURATION_DAYS", "M_POST_CLOSING_DURATION_DAYS", "M_SHIPPING_DURATION_DAYS", "M_CURRENT_LENDING_PROCESSSTT", "M_DATE_STARTED", "TZ_DATE_STARTED", "AB_DATE_STARTED", "M_COMPLETDLNDLLRSPRPRCSSNGDY", "M_COMPLETED_LOAN_AMOUNT", "M_APPLICATION_TO_UPLOAD_DRTN", "M_AUX_APPLICATION_UPLDSTRTTM", "TZ_AUX_APPLICATION_UPLDSTRTTM", "AB_AUX_APPLICATION_UPLDSTRTTM", "M_UPLOAD_TO_MANULNDRWRTNGHRS", "M_UPLOAD_TO_IN_PROCSSDRTNHRS", "M_IN_PROCESS_TRDYTCLSDRTNDYS", "M_AUX_IN_PROCESS_START_TIME", "TZ_AUX_IN_PROCESS_START_TIME", "AB_AUX_IN_PROCESS_START_TIME", "M_MANUAL_NDRWRTNGTRDYTCLSDYS", "M_AUX_MANUAL_UNDRWRTNGSTRTTM", "TZ_AUX_MANUAL_UNDRWRTNGSTRTTM", "AB_AUX_MANUAL_UNDRWRTNGSTRTTM", "M_AUX_READY_FOR_CLOSNGSTRTTM", "TZ_AUX_READY_FOR_CLOSNGSTRTTM", "AB_AUX_READY_FOR_CLOSNGSTRTTM", "M_READY_TO_CLOSETCLSDDRTNDYS", "M_APPLICATIONTRDYTCLSDRTNDYS", "M_UPLOAD_TO_READYTCLSDRTNDYS", "M_UPLOAD_TO_FUNDED_DURATNDYS", "M_APPLICATION_TO_FNDDDRTNDYS", "M_AUX_UNDERWRITING_COMPLETTM", "TZ_AUX_UNDERWRITING_COMPLETTM", "AB_AUX_UNDERWRITING_COMPLETTM", "M_AUX_PROCESSOR_VLDTRCMPLTTM", "TZ_AUX_PROCESSOR_VLDTRCMPLTTM", "AB_AUX_PROCESSOR_VLDTRCMPLTTM", "M_AUX_AUTOMATEDLNSTPCMPLTDTM", "TZ_AUX_AUTOMATEDLNSTPCMPLTDTM", "AB_AUX_AUTOMATEDLNSTPCMPLTDTM", "M_AUX_READY_FOR_FUNDNGSTRTTM", "TZ_AUX_READY_FOR_FUNDNGSTRTTM", "AB_AUX_READY_FOR_FUNDNGSTRTTM", "M_AUX_READY_FRPSTCLSNGSTRTTM", "TZ_AUX_READY_FRPSTCLSNGSTRTTM", "AB_AUX_READY_FRPSTCLSNGSTRTTM", "M_AUX_READY_FOR_SHPPNGSTRTTM", "TZ_AUX_READY_FOR_SHPPNGSTRTTM", "AB_AUX_READY_FOR_SHPPNGSTRTTM", "LE_LOAN_SETUP_START", "LE_CLOSING_START", "LE_LNDNGPRCSSDRTNRCRDD", "LE_PRCSSRVLDTRNDRWRTNG", "LE_FUNDING_START", "LE_POST_CLOSING_START", "LE_SHIPPING_START", "LE_LENDING_PROCESSSTRT"};

  private static final int[] metricUsage = new int[] {0, 2, 1, 3, 2, 3, 2, 2, 2, 2, 3, 2, 2, 4, 2, 2, 2, 2, 2, 2, 2, 2, 4, 4, 2, 3, 2, 2, 2, 2, 2, 3, 2, 2, 2, 2, 2, 3, 2, 2, 2, 3, 2, 2, 3, 2, 2, 2, 2, 2, 2, 2, 3, 2, 2, 3, 2, 2, 3, 2, 2, 3, 2, 2, 3, 2, 2, 3, 2, 2, 2, 2, 2, 2, 2, 2};

  /**
   * Slots named M_, TZ_ and AB_ for the same metric sit next to each other, so a date-time metric
   * at index n keeps its offset at n+1 and its other timestamp at n+2.
   */
  private static final int[] metricTypes = new int[] {2, //MCIID
      2, //PARENT_MCIID
      3, //CREATION_TIME
      7, //AB_CREATION_TIME
      3, //TERMINATION_TIME
      7, //AB_TERMINATION_TIME
      2, //READY_FOR_DELETE
      1, //M_MORTGAGELENDING_KEY
      6, //M_AUX_APPLICATION_START_TIME
      2, //TZ_AUX_APPLICATION_START_TIME
      7, //AB_AUX_APPLICATION_START_TIME
      4, //M_LENDING_PROCESS_DURATINDYS
      4, //M_APPLICATION_LOAN_AMOUNT
      1, //M_LOAN_OFFICER
      4, //M_AUTOMATED_LOAN_SETPDRTNDYS
      1, //M_LOAN_NUMBER
      4, //M_CLOSING_DURATION_DAYS
      4, //M_PROCESSOR_VALIDATORDRTNDYS
      4, //M_UNDERWRITING_DURATION_DAYS
      4, //M_FUNDING_DURATION_DAYS
      4, //M_POST_CLOSING_DURATION_DAYS
      4, //M_SHIPPING_DURATION_DAYS
      1, //M_CURRENT_LENDING_PROCESSSTT
      6, //M_DATE_STARTED
      2, //TZ_DATE_STARTED
      7, //AB_DATE_STARTED
      4, //M_COMPLETDLNDLLRSPRPRCSSNGDY
      4, //M_COMPLETED_LOAN_AMOUNT
      4, //M_APPLICATION_TO_UPLOAD_DRTN
      6, //M_AUX_APPLICATION_UPLDSTRTTM
      2, //TZ_AUX_APPLICATION_UPLDSTRTTM
      7, //AB_AUX_APPLICATION_UPLDSTRTTM
      4, //M_UPLOAD_TO_MANULNDRWRTNGHRS
      4, //M_UPLOAD_TO_IN_PROCSSDRTNHRS
      4, //M_IN_PROCESS_TRDYTCLSDRTNDYS
      6, //M_AUX_IN_PROCESS_START_TIME
      2, //TZ_AUX_IN_PROCESS_START_TIME
      7, //AB_AUX_IN_PROCESS_START_TIME
      4, //M_MANUAL_NDRWRTNGTRDYTCLSDYS
      6, //M_AUX_MANUAL_UNDRWRTNGSTRTTM
      2, //TZ_AUX_MANUAL_UNDRWRTNGSTRTTM
      7, //AB_AUX_MANUAL_UNDRWRTNGSTRTTM
      6, //M_AUX_READY_FOR_CLOSNGSTRTTM
      2, //TZ_AUX_READY_FOR_CLOSNGSTRTTM
      7, //AB_AUX_READY_FOR_CLOSNGSTRTTM
      4, //M_READY_TO_CLOSETCLSDDRTNDYS
      4, //M_APPLICATIONTRDYTCLSDRTNDYS
      4, //M_UPLOAD_TO_READYTCLSDRTNDYS
      4, //M_UPLOAD_TO_FUNDED_DURATNDYS
      4, //M_APPLICATION_TO_FNDDDRTNDYS
      6, //M_AUX_UNDERWRITING_COMPLETTM
      2, //TZ_AUX_UNDERWRITING_COMPLETTM
      7, //AB_AUX_UNDERWRITING_COMPLETTM
      6, //M_AUX_PROCESSOR_VLDTRCMPLTTM
      2, //TZ_AUX_PROCESSOR_VLDTRCMPLTTM
      7, //AB_AUX_PROCESSOR_VLDTRCMPLTTM
      6, //M_AUX_AUTOMATEDLNSTPCMPLTDTM
      2, //TZ_AUX_AUTOMATEDLNSTPCMPLTDTM
      7, //AB_AUX_AUTOMATEDLNSTPCMPLTDTM
      6, //M_AUX_READY_FOR_FUNDNGSTRTTM
      2, //TZ_AUX_READY_FOR_FUNDNGSTRTTM
      7, //AB_AUX_READY_FOR_FUNDNGSTRTTM
      6, //M_AUX_READY_FRPSTCLSNGSTRTTM
      2, //TZ_AUX_READY_FRPSTCLSNGSTRTTM
      7, //AB_AUX_READY_FRPSTCLSNGSTRTTM
      6, //M_AUX_READY_FOR_SHPPNGSTRTTM
      2, //TZ_AUX_READY_FOR_SHPPNGSTRTTM
      7, //AB_AUX_READY_FOR_SHPPNGSTRTTM
      2, //LE_LOAN_SETUP_START
      2, //LE_CLOSING_START
      2, //LE_LNDNGPRCSSDRTNRCRDD
      2, //LE_PRCSSRVLDTRNDRWRTNG
      2, //LE_FUNDING_START
      2, //LE_POST_CLOSING_START
      2, //LE_SHIPPING_START
      2, //LE_LENDING_PROCESSSTRT
  };

  /**
   * The Monitor Context associated with the current Metric Context Instance
   */
  private MonitorContext mc = new MonitorContext("MORTGAGELENDINGBAM", "MCT_MRTGGLNDNGB_20070503100800", fieldNames, metricUsage, BeanMortgage_Lending_BAM_MC.metricTypes);

  /**
   * These constants are indexes into the slot tables and the MonitorContext. Accessors pass them
   * to setFieldValue and getFieldValue, so a wrong number would read or write another column.
   */
  private static final int MCIID = 0;

  private static final int PARENT_MCIID = 1;

  private static final int CREATION_TIME = 2;

  private static final int AB_CREATION_TIME = 3;

  private static final int TERMINATION_TIME = 4;

  private static final int AB_TERMINATION_TIME = 5;

  private static final int READY_FOR_DELETE = 6;

  private static final int M_MORTGAGELENDING_KEY = 7;

  private static final int M_AUX_APPLICATION_START_TIME = 8;

  private static final int TZ_AUX_APPLICATION_START_TIME = 9;

  private static final int AB_AUX_APPLICATION_START_TIME = 10;

  private static final int M_LENDING_PROCESS_DURATINDYS = 11;

  private static final int M_APPLICATION_LOAN_AMOUNT = 12;

  private static final int M_LOAN_OFFICER = 13;

  private static final int M_AUTOMATED_LOAN_SETPDRTNDYS = 14;

  private static final int M_LOAN_NUMBER = 15;

  private static final int M_CLOSING_DURATION_DAYS = 16;

  private static final int M_PROCESSOR_VALIDATORDRTNDYS = 17;

  private static final int M_UNDERWRITING_DURATION_DAYS = 18;

  private static final int M_FUNDING_DURATION_DAYS = 19;

  private static final int M_POST_CLOSING_DURATION_DAYS = 20;

  private static final int M_SHIPPING_DURATION_DAYS = 21;

  private static final int M_CURRENT_LENDING_PROCESSSTT = 22;

  private static final int M_DATE_STARTED = 23;

  private static final int TZ_DATE_STARTED = 24;

  private static final int AB_DATE_STARTED = 25;

  private static final int M_COMPLETDLNDLLRSPRPRCSSNGDY = 26;

  private static final int M_COMPLETED_LOAN_AMOUNT = 27;

  private static final int M_APPLICATION_TO_UPLOAD_DRTN = 28;

  private static final int M_AUX_APPLICATION_UPLDSTRTTM = 29;

  private static final int TZ_AUX_APPLICATION_UPLDSTRTTM = 30;

  private static final int AB_AUX_APPLICATION_UPLDSTRTTM = 31;

  private static final int M_UPLOAD_TO_MANULNDRWRTNGHRS = 32;

  private static final int M_UPLOAD_TO_IN_PROCSSDRTNHRS = 33;

  private static final int M_IN_PROCESS_TRDYTCLSDRTNDYS = 34;

  private static final int M_AUX_IN_PROCESS_START_TIME = 35;

  private static final int TZ_AUX_IN_PROCESS_START_TIME = 36;

  private static final int AB_AUX_IN_PROCESS_START_TIME = 37;

  private static final int M_MANUAL_NDRWRTNGTRDYTCLSDYS = 38;

  private static final int M_AUX_MANUAL_UNDRWRTNGSTRTTM = 39;

  private static final int TZ_AUX_MANUAL_UNDRWRTNGSTRTTM = 40;

  private static final int AB_AUX_MANUAL_UNDRWRTNGSTRTTM = 41;

  private static final int M_AUX_READY_FOR_CLOSNGSTRTTM = 42;

  private static final int TZ_AUX_READY_FOR_CLOSNGSTRTTM = 43;

  private static final int AB_AUX_READY_FOR_CLOSNGSTRTTM = 44;

  private static final int M_READY_TO_CLOSETCLSDDRTNDYS = 45;

  private static final int M_APPLICATIONTRDYTCLSDRTNDYS = 46;

  private static final int M_UPLOAD_TO_READYTCLSDRTNDYS = 47;

  private static final int M_UPLOAD_TO_FUNDED_DURATNDYS = 48;

  private static final int M_APPLICATION_TO_FNDDDRTNDYS = 49;

  private static final int M_AUX_UNDERWRITING_COMPLETTM = 50;

  private static final int TZ_AUX_UNDERWRITING_COMPLETTM = 51;

  private static final int AB_AUX_UNDERWRITING_COMPLETTM = 52;

  private static final int M_AUX_PROCESSOR_VLDTRCMPLTTM = 53;

  private static final int TZ_AUX_PROCESSOR_VLDTRCMPLTTM = 54;

  private static final int AB_AUX_PROCESSOR_VLDTRCMPLTTM = 55;

  private static final int M_AUX_AUTOMATEDLNSTPCMPLTDTM = 56;

  private static final int TZ_AUX_AUTOMATEDLNSTPCMPLTDTM = 57;

  private static final int AB_AUX_AUTOMATEDLNSTPCMPLTDTM = 58;

  private static final int M_AUX_READY_FOR_FUNDNGSTRTTM = 59;

  private static final int TZ_AUX_READY_FOR_FUNDNGSTRTTM = 60;

  private static final int AB_AUX_READY_FOR_FUNDNGSTRTTM = 61;

  private static final int M_AUX_READY_FRPSTCLSNGSTRTTM = 62;

  private static final int TZ_AUX_READY_FRPSTCLSNGSTRTTM = 63;

  private static final int AB_AUX_READY_FRPSTCLSNGSTRTTM = 64;

  private static final int M_AUX_READY_FOR_SHPPNGSTRTTM = 65;

  private static final int TZ_AUX_READY_FOR_SHPPNGSTRTTM = 66;

  private static final int AB_AUX_READY_FOR_SHPPNGSTRTTM = 67;

  private static final int LE_LOAN_SETUP_START = 68;

  private static final int LE_CLOSING_START = 69;

  private static final int LE_LNDNGPRCSSDRTNRCRDD = 70;

  private static final int LE_PRCSSRVLDTRNDRWRTNG = 71;

  private static final int LE_FUNDING_START = 72;

  private static final int LE_POST_CLOSING_START = 73;

  private static final int LE_SHIPPING_START = 74;

  private static final int LE_LENDING_PROCESSSTRT = 75;

  /**
   * The key is stored as a plain String, and null is stored as a VARCHAR SQLNull so the column is
   * written as SQL NULL and does not stay unset.
   */
  public void setM_MortgageLending_Key(XsString value) throws OMRuntimeException {
    String methodName = "setM_MortgageLending_Key";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsString  value: " + value);
    final int fieldIndex = M_MORTGAGELENDING_KEY;
    if (value != null) {
      // The length limit is checked before anything is written, so when OutOfRangeException is
      // thrown the slot keeps its previous value. A 256-character key is stored, and a
      // 257-character key throws.
      if (value.toString().length() > 256) {
        OutOfRangeException ex = new OutOfRangeException("MortgageLending Key", value.toString());
        throw ex;
      }
      mc.setFieldValue(fieldIndex, value.toString());

    } else {
      mc.setFieldValue(fieldIndex, new SQLNull(Types.VARCHAR));
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
  }

  /**
   * Unlike the setter, this method returns at once on null, so a null at creation time never
   * writes an SQLNull marker over the slot.
   */
  public void createM_MortgageLending_Key(XsString value) throws OMRuntimeException {
    String methodName = "createM_MortgageLending_Key()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsString  value: "
          + value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
      return;
    }
    this.setM_MortgageLending_Key(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
  }

  /**
   * Returns null in two cases: when the slot holds an SQLNull marker, and when the slot was never
   * set and getFieldValue gives null. Any other value is cast to String, which holds as long as
   * only the setter writes this slot.
   */
  public XsString getM_MortgageLending_Key() throws OMRuntimeException {
    String methodName = "getM_MortgageLending_Key";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
    final int fieldIndex = M_MORTGAGELENDING_KEY;
    XsString valueToReturn = null;
    Object value = (Object) this.mc.getFieldValue(fieldIndex);
    // The null check is redundant, because instanceof is already false for null. It only makes the
    // SQLNull test easier to read.
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
      return null;
    }
    valueToReturn = value == null ? null : new XsString((String) value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value=" + valueToReturn);
    return valueToReturn;
  }

  /**
   * Writes three slots as one step: the zoned timestamp, its offset in minutes, and the AB_
   * timestamp built with this instance's OFFSET. A null value clears all three with SQLNull
   * markers.
   */
  public void setM_Aux_Application_Start_Time(XsDateTime value) throws OMRuntimeException {
    String methodName = "setM_Aux_Application_Start_Time";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: "
          + value);
    final int fieldIndex = M_AUX_APPLICATION_START_TIME;

    if (value != null) {
      Timestamp timestamp = value.getTimestamp();
      XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
      // Turns the zone duration from milliseconds into whole minutes, so a zone of minus five
      // hours gives -18,000,000 ms / 60,000 = -300. The value is null when the wrapper has no zone
      // duration.
      Long timezoneOffset = timezoneAsXsDuration != null ? new Long(timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong() / (1000 * 60)) : null;

      // The zoned timestamp gets the computed offset even when isTimezoned is false, provided a
      // duration was returned. The TZ_ slot just below is the only one that depends on that flag.
      mc.setFieldValue(fieldIndex, new TimestampZoned(timestamp, timezoneOffset));

      // The TZ_ column is filled only for values that carry an explicit zone. Otherwise it gets a
      // BIGINT SQLNull, even if an offset was computed above.
      if(value.isTimezoned().toBoolean())
      	mc.setFieldValue(TZ_AUX_APPLICATION_START_TIME, timezoneOffset);
      else
      	mc.setFieldValue(TZ_AUX_APPLICATION_START_TIME, new SQLNull(Types.BIGINT));
      // Calls getTimestamp again with the JVM offset captured at construction. It does not reuse
      // the timestamp read above, so this slot can differ from the zoned one.
      mc.setFieldValue(AB_AUX_APPLICATION_START_TIME, value.getTimestamp(OFFSET));
    } else {
      // Each marker carries the SQL type for its column: TIMESTAMP for the metric itself, BIGINT
      // for the minute offset and DATE for the AB_ slot. This clears all three columns together,
      // so none of them keeps an old value.
      mc.setFieldValue(fieldIndex, new SQLNull(Types.TIMESTAMP));
      mc.setFieldValue(TZ_AUX_APPLICATION_START_TIME, new SQLNull(Types.BIGINT));
      mc.setFieldValue(AB_AUX_APPLICATION_START_TIME, new SQLNull(Types.DATE));
    }

        if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
  }

  /**
   * As with the key, a null input here is a no-op, so the three slots are left untouched and are
   * not cleared to SQL NULL.
   */
  public void createM_Aux_Application_Start_Time(XsDateTime value) throws OMRuntimeException {
    String methodName = "createM_Aux_Application_Start_Time()";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: "
          + value);
    if (value == null) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
      return;
    }
    this.setM_Aux_Application_Start_Time(value);
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
  }

  /**
   * Rebuilds the value from the main slot alone. The TZ_ and AB_ slots are not read, so the zone
   * comes from the offset stored inside the TimestampZoned.
   */
  public XsDateTime getM_Aux_Application_Start_Time() throws OMRuntimeException {
    String methodName = "getM_Aux_Application_Start_Time";
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
    final int fieldIndex = M_AUX_APPLICATION_START_TIME;
    XsDateTime valueToReturn = null;
    Object value = (Object) this.mc.getFieldValue(fieldIndex);
    if (value != null && value instanceof SQLNull) {
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
      return null;
    }

    // The value is null when the slot was never set or its TimestampZoned has no timestamp.
    // Otherwise the cast assumes that only the setter above wrote this slot.
    if (value != null && ((TimestampZoned) value).timestamp != null) {
      Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;

      // Turns the stored minutes back into milliseconds for the duration, so -300 becomes -300 *
      // 1000 * 60 = -18,000,000. With no stored offset, the result has no zone at all.
      if (timezoneOffsetInMinutes != null)
        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 1000 * 60));
      else
      	valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
    }
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value=" + valueToReturn);

    return valueToReturn;
  }


}
