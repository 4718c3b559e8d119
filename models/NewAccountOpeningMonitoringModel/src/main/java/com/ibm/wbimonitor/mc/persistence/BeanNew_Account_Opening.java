/*
 * Holds one monitoring-context instance as an indexed MonitorContext record and converts between
 * the XML-schema value types (XsString, XsDateTime, XsDecimal, XsDuration, XsBoolean) and the
 * SQL-style values kept in its slots. Metrics have set, create and get methods: set validates and
 * writes a slot, create mostly skips null input before delegating to set, and get maps SQLNull
 * back to null and rebuilds the Xs value. Date-time metrics span three neighbouring slots (the
 * timestamp with its zone, the zone offset in minutes, and a date-only value), which the setters
 * keep in step. One constructor builds a new record and the other wraps a restored one.
 * updateMonitoringContext then inserts the record through MonitorPersistentManager when it has no
 * MCIID, or updates it otherwise.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanNew_Account_Opening;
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
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Extends BaseBeanNew_Account_Opening, whose getConfig() supplies the error-handling switch used
 * by the string setters and the model id and version logged on insert; per-instance metric data
 * lives in mc, and the other instance fields cache identifiers or hold sentinels.
 */
public class BeanNew_Account_Opening extends BaseBeanNew_Account_Opening
                                     implements New_Account_Opening {
    
    /**
     * Fixed serialization version; changing it makes instances serialized under the old number
     * fail to deserialize with this class.
     */
    public static final long serialVersionUID = 610;

    public static final String COPYRIGHT="Copyright IBM Corporation 2006, 2011.";

   /**
    * The logger name comes from Utils.determineMMVersionBasedLoggerName for this class, and the
    * same name is passed as the source class to each logp call below, so trace output for this
    * bean can be filtered on it.
    */
   private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BeanNew_Account_Opening.class);

   /**
    * The logger is bound to the runtimeMessages resource bundle, so keyed messages such as the one
    * raised in insertMonitoringContext can be looked up; entry and exit tracing is wrapped in
    * isLoggable checks, so its strings are built only when FINER or FINEST is enabled.
    */
   private static Logger logger = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.server.common.runtimeMessages");

 

    public static final String MC_DEF_ID = "NEWCCNTPNNG";
    
    /**
     * Starts at -1 and is filled from mc in two places: the restoring constructor and
     * insertMonitoringContext after a successful insert; getPersistentInstanceID returns it
     * unchanged.
     */
    private long instanceID = -1L;// persistence ID
    /**
     * Stays null for a new instance until insertMonitoringContext reads it back, even though the
     * first constructor already put a hiid into mc's HIID slot; getHiid returns this cached copy,
     * not mc's current slot.
     */
    private String hiid = null;// top-level business process hiid
    private XsInteger contextInstanceID = null;// runtime ID
    /**
     * Used only by updateMonitoringContext and insertMonitoringContext, and both wrap its
     * SQLException in OMRuntimeException.
     */
    private final MonitorPersistentManager mpm;
    /**
     * The record of slot values for this instance, addressed by the int index constants; the
     * metric getters and setters read and write it, and it is the object handed to mpm for insert
     * and update.
     */
    private final MonitorContext mc;
    
    /**
     * Sentinel placed in TERMINATION_TIME while the instance has not terminated, so that column
     * holds a far-future timestamp instead of an SQLNull; setTerminationTime stores a clone, not
     * this object.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L)/*01.01.9999 at 00:00:00.000 UTC*/;
    /**
     * Date-only counterpart with the same milliseconds as TERMINATION_NULL, written to AB_ slots
     * whenever their timestamp is absent; callers store a clone each time, so no two slots share
     * one mutable java.sql.Date.
     */
    private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());
    /**
    * The names of the fields of MonitorContext for the BeanNew_Account_Opening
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
               "M_BMNFSTRTTMPNNWCCNTTRCKNGGR",
               "TZ_BMNFSTRTTMPNNWCCNTTRCKNGGR",
               "AB_BMNFSTRTTMPNNWCCNTTRCKNGGR",
               "M_BMNFSTRTTMFRPPRVLSTRCKNGGR",
               "TZ_BMNFSTRTTMFRPPRVLSTRCKNGGR",
               "AB_BMNFSTRTTMFRPPRVLSTRCKNGGR",
               "M_BMNFSTPTMFRPPRVLSTRCKNGGRP",
               "TZ_BMNFSTPTMFRPPRVLSTRCKNGGRP",
               "AB_BMNFSTPTMFRPPRVLSTRCKNGGRP",
               "M_BMON_F_PATHSTATSSTRCKNGGRP",
               "M_BMON_F_STATUS__SATRCKNGGRP",
               "M_BMONFSTTSPNNWCCNTTRCKNGGRP",
               "M_BMNFNMBRFCCNTPRCSSDPNNWCCN",
               "M_BMONFNDTMPNNWCCNTTRCKNGGRP",
               "TZ_BMONFNDTMPNNWCCNTTRCKNGGRP",
               "AB_BMONFNDTMPNNWCCNTTRCKNGGRP",
               "M_BMNFCCNTTYPPNNWCCNTTRCKNGG",
               "M_BMNFRSDNTLSTTPNNWCCNTTRCKN",
               "M_BMON_TI_AUX_PRCSSNGTMNDPNT",
               "TZ_BMON_TI_AUX_PRCSSNGTMNDPNT",
               "AB_BMON_TI_AUX_PRCSSNGTMNDPNT",
               "M_BMON_TI_AXPRCSSNGTMSTRTPNT",
               "TZ_BMON_TI_AXPRCSSNGTMSTRTPNT",
               "AB_BMON_TI_AXPRCSSNGTMSTRTPNT",
               "M_BMON_TI_PROCESSINGTIME",
               "M_BMON_TI_AXTRNDRNDTMSTRTPNT",
               "TZ_BMON_TI_AXTRNDRNDTMSTRTPNT",
               "AB_BMON_TI_AXTRNDRNDTMSTRTPNT",
               "M_BMON_TI_AUX_TRNDRNDTMNDPNT",
               "TZ_BMON_TI_AUX_TRNDRNDTMNDPNT",
               "AB_BMON_TI_AUX_TRNDRNDTMNDPNT",
               "M_BMON_TI_TURNEDAROUNDTIME",
               "M_SNAPSHOT_ID",
               "LE_BMON_TERMINATNTRGGR",
               "NE_BMON_TERMINATNTRGGR_1"
    };
    /**
    * The usages of the metrics of the MonitorContext
    */
    private static final int[] metricUsage = {
                                                     0,
                                                     1, 1, 3,
                                                     2, 3, 2,
                                                     1, 1, 1,
                                                     2, 2, 2, 3, 2, 2, 3, 2, 2, 3, 2, 2, 3, 4, 4, 4,
                                                     2, 2, 2, 3, 4, 4, 2, 2, 3, 2, 2, 3, 2, 2, 2, 3, 2, 2, 3, 2, 2, 2, 2 
                                                      };
    /**
    * The types of the context metrics and duplicate counters
    */
    private static final int[] metricTypes = {
                                                     2,
                                                     2, 3, 7,
                                                     3, 7, 5,
                                                     5, 1, 2,
                                                     1, 6, 2, 7, 6, 2, 7, 6, 2, 7, 6, 2, 7, 1, 1, 1, 4, 6, 2, 7, 1, 1, 6, 2, 7, 6, 2, 7, 2, 6, 2, 7, 6, 2, 7, 2, 1, 2, 3 
                                                      };
    /** Template MonitorContext for this monitoring context type */
    private static MonitorContext template = new MonitorContext ("NEWACCOUNTOPENINGMNTRNGMDL",
                                 "MCT_NEWCCNTPNNG_20110507121923",
                                 fieldNames,
                                 metricUsage,
                                 metricTypes);
    /** Index of the metric for the MCIID */
    private static final int MCIID = 0;
    /** Index of the metric for the parent model type */
    private static final int PARENT_MCIID = 1;
    /** Index of the metric for start time */
    private static final int CREATION_TIME = 2;
    /** Index of the metric for start time as DATE (w/o time) */
    private static final int AB_CREATION_TIME = 3;
    /** Index of the metric for end time */
    private static final int TERMINATION_TIME = 4;
    /** Index of the metric for end time as DATE (w/o time) */
    private static final int AB_TERMINATION_TIME = 5;
    /** Index of the metric for indicator whether this context is complete */
    private static final int READY_FOR_DELETE = 6;
    /** Index of the metric for indicator whether processing failed */
    private static final int IS_ERRORED = 7;
    /** Index of the metric for top-level business process hiid */
    private static final int HIID = 8;
    /** Index of the metric for routing partitioning */
    private static final int ROUTING_PARTITION = 9;
    /** Index of the metric for Starting Process Instance ID */
    private static final int M_STARTING_PROCESS_INSTANCED = 10;
    
    /** Index of the metric for class level Metric: BMON Termination Metric -- Usage=2 */
    private static final int M_BMON_TERMINATION_METRIC = 11;
    /** Index for timezone associated with BMON Termination Metric */
    private static final int TZ_BMON_TERMINATION_METRIC = 12;
    /** Index for date as DATE (w/o time) associated with BMON Termination Metric */
    private static final int AB_BMON_TERMINATION_METRIC = 13;
    /** Index of the metric for path level Metric: StartTime (OpenNewAccountTrackingGroup) -- Usage=2 */
    private static final int M_BMNFSTRTTMPNNWCCNTTRCKNGGR = 14;
    /** Index for timezone associated with StartTime (OpenNewAccountTrackingGroup) */
    private static final int TZ_BMNFSTRTTMPNNWCCNTTRCKNGGR = 15;
    /** Index for date as DATE (w/o time) associated with StartTime (OpenNewAccountTrackingGroup) */
    private static final int AB_BMNFSTRTTMPNNWCCNTTRCKNGGR = 16;
    /** Index of the metric for path level Metric: StartTimeForApproval (SATrackingGroup) -- Usage=2 */
    private static final int M_BMNFSTRTTMFRPPRVLSTRCKNGGR = 17;
    /** Index for timezone associated with StartTimeForApproval (SATrackingGroup) */
    private static final int TZ_BMNFSTRTTMFRPPRVLSTRCKNGGR = 18;
    /** Index for date as DATE (w/o time) associated with StartTimeForApproval (SATrackingGroup) */
    private static final int AB_BMNFSTRTTMFRPPRVLSTRCKNGGR = 19;
    /** Index of the metric for path level Metric: StopTimeForApproval (SATrackingGroup) -- Usage=2 */
    private static final int M_BMNFSTPTMFRPPRVLSTRCKNGGRP = 20;
    /** Index for timezone associated with StopTimeForApproval (SATrackingGroup) */
    private static final int TZ_BMNFSTPTMFRPPRVLSTRCKNGGRP = 21;
    /** Index for date as DATE (w/o time) associated with StopTimeForApproval (SATrackingGroup) */
    private static final int AB_BMNFSTPTMFRPPRVLSTRCKNGGRP = 22;
    /** Index of the metric for path level Metric: pathStatus (SATrackingGroup) = String -- Usage=4 */
    private static final int M_BMON_F_PATHSTATSSTRCKNGGRP = 23;
    /** Index of the metric for path level Metric: status (SATrackingGroup) = String -- Usage=4 */
    private static final int M_BMON_F_STATUS__SATRCKNGGRP = 24;
    /** Index of the metric for path level Metric: Status (OpenNewAccountTrackingGroup) = String -- Usage=4 */
    private static final int M_BMONFSTTSPNNWCCNTTRCKNGGRP = 25;
    /** Index of the metric for path level Metric: NumberOfAccountProcessed (OpenNewAccountTrackingGroup) = Double -- Usage=2 */
    private static final int M_BMNFNMBRFCCNTPRCSSDPNNWCCN = 26;
    /** Index of the metric for path level Metric: EndTime (OpenNewAccountTrackingGroup) -- Usage=2 */
    private static final int M_BMONFNDTMPNNWCCNTTRCKNGGRP = 27;
    /** Index for timezone associated with EndTime (OpenNewAccountTrackingGroup) */
    private static final int TZ_BMONFNDTMPNNWCCNTTRCKNGGRP = 28;
    /** Index for date as DATE (w/o time) associated with EndTime (OpenNewAccountTrackingGroup) */
    private static final int AB_BMONFNDTMPNNWCCNTTRCKNGGRP = 29;
    /** Index of the metric for path level Metric: AccountType (OpenNewAccountTrackingGroup) = String -- Usage=4 */
    private static final int M_BMNFCCNTTYPPNNWCCNTTRCKNGG = 30;
    /** Index of the metric for path level Metric: ResidentialState (OpenNewAccountTrackingGroup) = String -- Usage=4 */
    private static final int M_BMNFRSDNTLSTTPNNWCCNTTRCKN = 31;
    /** Index of the metric for ProcessingTime(aux) - End Point -- Usage=2 */
    private static final int M_BMON_TI_AUX_PRCSSNGTMNDPNT = 32;
    /** Index for timezone associated with ProcessingTime(aux) - End Point */
    private static final int TZ_BMON_TI_AUX_PRCSSNGTMNDPNT = 33;
    /** Index for date as DATE (w/o time) associated with ProcessingTime(aux) - End Point */
    private static final int AB_BMON_TI_AUX_PRCSSNGTMNDPNT = 34;
    /** Index of the metric for ProcessingTime(aux) - Start Point -- Usage=2 */
    private static final int M_BMON_TI_AXPRCSSNGTMSTRTPNT = 35;
    /** Index for timezone associated with ProcessingTime(aux) - Start Point */
    private static final int TZ_BMON_TI_AXPRCSSNGTMSTRTPNT = 36;
    /** Index for date as DATE (w/o time) associated with ProcessingTime(aux) - Start Point */
    private static final int AB_BMON_TI_AXPRCSSNGTMSTRTPNT = 37;
    /** Index of the metric for interval counter metric: ProcessingTime = Duration -- Usage=2 */
    private static final int M_BMON_TI_PROCESSINGTIME = 38;
    /** Index of the metric for TurnedAroundTime(aux) - Start Point -- Usage=2 */
    private static final int M_BMON_TI_AXTRNDRNDTMSTRTPNT = 39;
    /** Index for timezone associated with TurnedAroundTime(aux) - Start Point */
    private static final int TZ_BMON_TI_AXTRNDRNDTMSTRTPNT = 40;
    /** Index for date as DATE (w/o time) associated with TurnedAroundTime(aux) - Start Point */
    private static final int AB_BMON_TI_AXTRNDRNDTMSTRTPNT = 41;
    /** Index of the metric for TurnedAroundTime(aux) - End Point -- Usage=2 */
    private static final int M_BMON_TI_AUX_TRNDRNDTMNDPNT = 42;
    /** Index for timezone associated with TurnedAroundTime(aux) - End Point */
    private static final int TZ_BMON_TI_AUX_TRNDRNDTMNDPNT = 43;
    /** Index for date as DATE (w/o time) associated with TurnedAroundTime(aux) - End Point */
    private static final int AB_BMON_TI_AUX_TRNDRNDTMNDPNT = 44;
    /** Index of the metric for interval counter metric: TurnedAroundTime = Duration -- Usage=2 */
    private static final int M_BMON_TI_TURNEDAROUNDTIME = 45;
    /** Index of the metric for Snapshot ID */
    private static final int M_SNAPSHOT_ID = 46;
    /** Index of the metric for context termination trigger - last evaluation -- Usage=2 */
    private static final int LE_BMON_TERMINATNTRGGR = 47;
    /** Index of the metric for context termination trigger - next evaluation time -- Usage=2 */
    private static final int NE_BMON_TERMINATNTRGGR_1 = 48;
    
    /**
    * Connstructor for creating a new Context instance. 
    * 
    *
    * @param - mpm - Monitor Persistent Layer
    */

   public BeanNew_Account_Opening(Config config,
                       MonitorPersistentManager mpm,
                       Long parentMciid,
                       java.sql.Timestamp creationTime,
                       String hiid,
                       Long routingPartition) {

        // super(config) must run first, and only after it returns do the initializers for
        // TERMINATION_NULL and AB_NULL_DATE run; the setTerminationTime(null) call further down
        // depends on both being set.
        super(config);

        this.mpm = mpm;

        
        // A fresh MonitorContext is built with the same two identifier strings and arrays as the
        // static template instead of reusing it, so values set on this instance stay out of the
        // template. fieldNames, metricUsage and metricTypes each hold 49 entries matched by
        // position, and the index constants 0 to 48 pick the same position in all three.
        mc = new MonitorContext ("NEWACCOUNTOPENINGMNTRNGMDL",
                                 "MCT_NEWCCNTPNNG_20110507121923",
                                 fieldNames,
                                 metricUsage,
                                 metricTypes);
        
        // parentMciid may be null; getParentMCIID later returns exactly what is stored here.
        mc.setFieldValueInit(PARENT_MCIID, parentMciid);
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        // creationTime must not be null, since getTime() is called on it. Its date-only copy
        // follows the server zone: a creation at 22:00 UTC on a server at UTC+3 is shifted to
        // 01:00 and lands on the next day's date.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // Fills TERMINATION_TIME with the sentinel and AB_TERMINATION_TIME with AB_NULL_DATE, so a
        // new record starts with both termination columns set; it must come after mc is assigned
        // because it writes into mc.
        setTerminationTime(null);
        // A new instance starts neither ready for delete nor errored; setIsReadyForDeletion can
        // change the first flag later.
        mc.setReadyForDelete(false);
        mc.setIsErrored(false);
        mc.setFieldValueInit(HIID, hiid);
        mc.setFieldValueInit(ROUTING_PARTITION, routingPartition);
   }
   /**
    * Connstructor for restoring an existing context instance. 
    * 
    *  
    * @param mc - existing monitor context
    */

   public BeanNew_Account_Opening(Config config, MonitorPersistentManager mpm, MonitorContext mc) {

       // Restoring path: no slot is reinitialised, so every value, including the termination time
       // and flags, is taken as loaded in the supplied record.
       super(config);

       this.mpm = mpm;
       this.mc = mc;

       // The MCIID and hiid are cached at once so getPersistentInstanceID and getHiid work without
       // an insert; getMciId is unboxed into the long field here, so the record passed in must
       // already carry an MCIID.
       instanceID = mc.getMciId();
       hiid = mc.getHiid();

   }
    /**
    * Sets the value for the Starting Process Instance ID metric.
    *
    * @param value
    */
   public void  setM_Starting_Process_Instance_ID(XsString value) throws OMRuntimeException
   {
      // Stores the value as a plain String in slot M_STARTING_PROCESS_INSTANCED, or
      // SQLNull(VARCHAR) for null, so this metric can be cleared, unlike the tracking-group string
      // metrics. Two limits of 256 apply: first in characters, then, if the error-handling config
      // asks for it, in UTF-8 bytes.
      String METHOD = "setM_Starting_Process_Instance_ID"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }
      int index = M_STARTING_PROCESS_INSTANCED;
      Object valueToSet = null;
      if (value != null) {
          // String.length() counts UTF-16 units, so text can be short in characters yet long in
          // bytes; for example 200 characters that each take 2 UTF-8 bytes pass this test, since
          // 200 is not above 256.
          if (value.toString().length() > 256) { 
              throw new StringTooLongException("Starting Process Instance ID", value.toString());
          }
          
          // The byte check runs only when checkSerializedStringForProperLength() is true; the 200
          // two-byte characters above make 400 bytes and fail here, but are stored if the switch
          // is off.
          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
              try {
                  int n = value.toString().getBytes("UTF-8").length;
                  if ( n > 256) {
                      throw new StringTooLongException("Starting Process Instance ID", value.toString());
                  }
              } catch (UnsupportedEncodingException e) {
                  // UTF-8 is a charset every Java runtime must support, so this branch only
                  // converts the checked exception into the OMRuntimeException the method
                  // declares.
                  throw new OMRuntimeException(e);
              }
          }
          
          // Both limits have passed by this point; exactly 256 characters or 256 bytes is accepted
          // because the tests are strictly greater than.
          valueToSet = value.toString();
          mc.setFieldValue(index, valueToSet);
      }
      else {
          // The SQLNull records the JDBC type VARCHAR along with the absence;
          // getM_Starting_Process_Instance_ID maps it back to null.
          mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }
      if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                   "Exit");
       }
   }
    /**
    * Creates a value for the Starting Process Instance ID metric.
    *
    * @param value
    */
   public void  createM_Starting_Process_Instance_ID(XsString value) throws OMRuntimeException
   {
      // Unlike the setter, a null value here leaves the slot as it was instead of writing SQLNull,
      // so create(null) keeps any earlier value; non-null input goes through the setter's full
      // validation.
      String METHOD = "createM_Starting_Process_Instance_ID()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Starting_Process_Instance_ID(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Returns the value of the Starting Process Instance ID metric.
    *
    */
   public XsString  getM_Starting_Process_Instance_ID() throws OMRuntimeException
   {
      // Two kinds of absence both give null: the SQLNull the setter writes for null, and a raw
      // null in a slot that was never written. Any other content is cast to String, so the slot
      // must hold what the setter stores.
      String METHOD = "getM_Starting_Process_Instance_ID"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_STARTING_PROCESS_INSTANCED;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsString valueToReturn = (value == null) ? null : new XsString((String)value);
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Class level Metric: BMON Termination Metric
    * <br><b>Set Value for the Class level Metric: BMON Termination Metric.</b>
    *
    * @param value
    */
   public void  setM_Bmon_Termination_Metric(XsDateTime value) throws OMRuntimeException
   {
      // Writes three slots together: the TimestampZoned in M_BMON_TERMINATION_METRIC, the offset
      // in minutes in TZ_BMON_TERMINATION_METRIC and the date-only value in
      // AB_BMON_TERMINATION_METRIC. For null, the first two become typed SQLNulls and the third
      // gets AB_NULL_DATE.
      String METHOD = "setM_Bmon_Termination_Metric"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      int index = M_BMON_TERMINATION_METRIC;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          // The offset duration in milliseconds is divided by 60000: +05:30 is 19,800,000 ms and
          // becomes 330. The same number goes into the TimestampZoned and, boxed as a Long, into
          // the TZ slot.
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMON_TERMINATION_METRIC, new Long(tz));
          } else {
              // An unzoned value keeps its timestamp with a null offset and puts SQLNull(BIGINT)
              // into the TZ slot; the getter relies on that null offset to return an XsDateTime
              // without a zone.
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMON_TERMINATION_METRIC, new SQLNull(Types.BIGINT));
          }
          // The date-only value is derived from the timestamp shifted by the server's zone offset,
          // not by the value's own offset, so the TZ slot has no effect on it.
          mc.setFieldValue(AB_BMON_TERMINATION_METRIC, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMON_TERMINATION_METRIC, new SQLNull(Types.BIGINT));
          // Clearing puts a fresh clone of AB_NULL_DATE rather than SQLNull here, so the date-only
          // column stays filled while the metric itself is absent.
          mc.setFieldValue(AB_BMON_TERMINATION_METRIC, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Class level Metric: BMON Termination Metric
    * <br><b>Value Creation for the Class level Metric: BMON Termination Metric.</b>
    *
    * @param value
    */
   public void  createM_Bmon_Termination_Metric(XsDateTime value) throws OMRuntimeException
   {
      // On null only the date-only slot is reset; the timestamp and TZ slots keep their previous
      // contents. That differs from the setter with null, which clears all three slots.
      String METHOD = "createM_Bmon_Termination_Metric()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMON_TERMINATION_METRIC, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_Termination_Metric(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Class level Metric: BMON Termination Metric
    * <br><b>Get Value for the Class level Metric: BMON Termination Metric.</b>
    *
    */
   public XsDateTime  getM_Bmon_Termination_Metric() throws OMRuntimeException
   {
      // Rebuilds the XsDateTime from the stored TimestampZoned: the epoch milliseconds of its
      // timestamp plus, when an offset was saved, minutes times 60000, so 330 becomes a 19,800,000
      // ms offset, the reverse of the setter.
      String METHOD = "getM_Bmon_Termination_Metric"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_TERMINATION_METRIC;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          // The cast assumes the slot holds SQLNull or a TimestampZoned, which is what the setter
          // writes; a restored record has to use the same types in this slot.
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          // A slot never written (raw null) and a TimestampZoned whose timestamp is null both lead
          // to a null return rather than an exception.
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: StartTime (OpenNewAccountTrackingGroup)
    * <br><b>Set Value for the Path level Metric: StartTime (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(XsDateTime value) throws OMRuntimeException
   {
      // The same three-slot write as for the termination metric, here for slots 14, 15 and 16.
      // Negative offsets divide exactly too: -03:30 is -12,600,000 ms and becomes -210; long
      // division truncates toward zero if an offset had leftover seconds.
      String METHOD = "setM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      int index = M_BMNFSTRTTMPNNWCCNTTRCKNGGR;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMNFSTRTTMPNNWCCNTTRCKNGGR, new Long(tz));
          } else {
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMNFSTRTTMPNNWCCNTTRCKNGGR, new SQLNull(Types.BIGINT));
          }
          // Example for the date-only slot: a start at 23:30 UTC on a server in UTC+2 is shifted
          // to 01:30 of the next day and truncated to that day's midnight UTC.
          mc.setFieldValue(AB_BMNFSTRTTMPNNWCCNTTRCKNGGR, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMNFSTRTTMPNNWCCNTTRCKNGGR, new SQLNull(Types.BIGINT));
          mc.setFieldValue(AB_BMNFSTRTTMPNNWCCNTTRCKNGGR, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: StartTime (OpenNewAccountTrackingGroup)
    * <br><b>Value Creation for the Path level Metric: StartTime (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(XsDateTime value) throws OMRuntimeException
   {
      // A null start time still resets slot 16, so after create(null) the date-only column shows
      // AB_NULL_DATE even when an earlier start time remains in slot 14.
      String METHOD = "createM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMNFSTRTTMPNNWCCNTTRCKNGGR, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: StartTime (OpenNewAccountTrackingGroup)
    * <br><b>Get Value for the Path level Metric: StartTime (OpenNewAccountTrackingGroup).</b>
    *
    */
   public XsDateTime  getM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_() throws OMRuntimeException
   {
      // The start time comes back in the zone it was saved with; an unzoned one comes back with a
      // null offset, not with the server's zone.
      String METHOD = "getM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMNFSTRTTMPNNWCCNTTRCKNGGR;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: StartTimeForApproval (SATrackingGroup)
    * <br><b>Set Value for the Path level Metric: StartTimeForApproval (SATrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_StartTimeForApproval__SATrackingGroup_(XsDateTime value) throws OMRuntimeException
   {
      // The offset is computed before any slot is written, so if converting a zoned value's offset
      // fails, slots 17 to 19 all keep their previous contents.
      String METHOD = "setM_Bmon_F_StartTimeForApproval__SATrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      int index = M_BMNFSTRTTMFRPPRVLSTRCKNGGR;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMNFSTRTTMFRPPRVLSTRCKNGGR, new Long(tz));
          } else {
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMNFSTRTTMFRPPRVLSTRCKNGGR, new SQLNull(Types.BIGINT));
          }
          // Slot 19 is updated in both the zoned and unzoned branches, so the date-only value
          // always tracks the latest non-null approval start time.
          mc.setFieldValue(AB_BMNFSTRTTMFRPPRVLSTRCKNGGR, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMNFSTRTTMFRPPRVLSTRCKNGGR, new SQLNull(Types.BIGINT));
          mc.setFieldValue(AB_BMNFSTRTTMFRPPRVLSTRCKNGGR, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: StartTimeForApproval (SATrackingGroup)
    * <br><b>Value Creation for the Path level Metric: StartTimeForApproval (SATrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_StartTimeForApproval__SATrackingGroup_(XsDateTime value) throws OMRuntimeException
   {
      // With null, only slot 19 is written and the setter is not called; with a value, this
      // behaves exactly like setM_Bmon_F_StartTimeForApproval__SATrackingGroup_.
      String METHOD = "createM_Bmon_F_StartTimeForApproval__SATrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMNFSTRTTMFRPPRVLSTRCKNGGR, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_StartTimeForApproval__SATrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: StartTimeForApproval (SATrackingGroup)
    * <br><b>Get Value for the Path level Metric: StartTimeForApproval (SATrackingGroup).</b>
    *
    */
   public XsDateTime  getM_Bmon_F_StartTimeForApproval__SATrackingGroup_() throws OMRuntimeException
   {
      // An offset of 0 minutes comes back as a zero duration, which is distinct from the null
      // offset of an unzoned value, because the test is on the Long being null rather than on its
      // amount.
      String METHOD = "getM_Bmon_F_StartTimeForApproval__SATrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMNFSTRTTMFRPPRVLSTRCKNGGR;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: StopTimeForApproval (SATrackingGroup)
    * <br><b>Set Value for the Path level Metric: StopTimeForApproval (SATrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_StopTimeForApproval__SATrackingGroup_(XsDateTime value) throws OMRuntimeException
   {
      // Writes slots 20 to 22 independently of the approval start time in slots 17 to 19; no
      // duration is derived from the pair within this class.
      String METHOD = "setM_Bmon_F_StopTimeForApproval__SATrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      int index = M_BMNFSTPTMFRPPRVLSTRCKNGGRP;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMNFSTPTMFRPPRVLSTRCKNGGRP, new Long(tz));
          } else {
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMNFSTPTMFRPPRVLSTRCKNGGRP, new SQLNull(Types.BIGINT));
          }
          mc.setFieldValue(AB_BMNFSTPTMFRPPRVLSTRCKNGGRP, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMNFSTPTMFRPPRVLSTRCKNGGRP, new SQLNull(Types.BIGINT));
          mc.setFieldValue(AB_BMNFSTPTMFRPPRVLSTRCKNGGRP, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: StopTimeForApproval (SATrackingGroup)
    * <br><b>Value Creation for the Path level Metric: StopTimeForApproval (SATrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_StopTimeForApproval__SATrackingGroup_(XsDateTime value) throws OMRuntimeException
   {
      // Null resets only slot 22, leaving any stop time and its offset in slots 20 and 21 in
      // place.
      String METHOD = "createM_Bmon_F_StopTimeForApproval__SATrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMNFSTPTMFRPPRVLSTRCKNGGRP, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_StopTimeForApproval__SATrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: StopTimeForApproval (SATrackingGroup)
    * <br><b>Get Value for the Path level Metric: StopTimeForApproval (SATrackingGroup).</b>
    *
    */
   public XsDateTime  getM_Bmon_F_StopTimeForApproval__SATrackingGroup_() throws OMRuntimeException
   {
      // Reads slot 20 only; the TZ slot 21 is not consulted, because the offset travels inside the
      // stored TimestampZoned.
      String METHOD = "getM_Bmon_F_StopTimeForApproval__SATrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMNFSTPTMFRPPRVLSTRCKNGGRP;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: pathStatus (SATrackingGroup)
    * <br><b>Set Value for the Path level Metric: pathStatus (SATrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_PathStatus__SATrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Tracking-group string metrics reject null with NullInNonNullableFieldException and allow
      // 512 rather than 256. Such a metric cannot be cleared through this setter; create skips
      // null without throwing.
      String METHOD = "setM_Bmon_F_PathStatus__SATrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }
      int index = M_BMON_F_PATHSTATSSTRCKNGGRP;
      if (value == null) {
          throw new NullInNonNullableFieldException();
      }
      // Example: 400 ASCII characters pass both tests (400 characters, 400 bytes); 300 characters
      // of 2 UTF-8 bytes each pass here but make 600 bytes, which fails the byte test when it is
      // enabled.
      if (value.toString().length() > 512) { 
          throw new StringTooLongException("pathStatus (SATrackingGroup)", value.toString());
      }
      
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
          try {
              int n = value.toString().getBytes("UTF-8").length;
              if ( n > 512) {
                  throw new StringTooLongException("pathStatus (SATrackingGroup)", value.toString());
              }
          } catch (UnsupportedEncodingException e) {
              throw new OMRuntimeException(e);
          }
      }
      
      // Stored as the plain String with no SQLNull branch, since null was rejected above.
      mc.setFieldValue(index, value.toString());
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: pathStatus (SATrackingGroup)
    * <br><b>Value Creation for the Path level Metric: pathStatus (SATrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_PathStatus__SATrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Null returns here without calling the setter, so a null pathStatus passed through create
      // leaves the slot unchanged instead of throwing.
      String METHOD = "createM_Bmon_F_PathStatus__SATrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_PathStatus__SATrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: pathStatus (SATrackingGroup)
    * <br><b>Get Value for the Path level Metric: pathStatus (SATrackingGroup).</b>
    *
    */
   public XsString  getM_Bmon_F_PathStatus__SATrackingGroup_() throws OMRuntimeException
   {
      // A slot never written still returns null, although the setter refuses null, so callers must
      // handle null from this getter.
      String METHOD = "getM_Bmon_F_PathStatus__SATrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_F_PATHSTATSSTRCKNGGRP;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsString valueToReturn = (value == null) ? null : new XsString((String)value);
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: status (SATrackingGroup)
    * <br><b>Set Value for the Path level Metric: status (SATrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_Status__SATrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Same rules as pathStatus, for slot 24: null throws, more than 512 characters throws, and,
      // with the byte check on, more than 512 UTF-8 bytes throws. The exception's first argument
      // names this metric.
      String METHOD = "setM_Bmon_F_Status__SATrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }
      int index = M_BMON_F_STATUS__SATRCKNGGRP;
      if (value == null) {
          throw new NullInNonNullableFieldException();
      }
      if (value.toString().length() > 512) { 
          throw new StringTooLongException("status (SATrackingGroup)", value.toString());
      }
      
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
          try {
              int n = value.toString().getBytes("UTF-8").length;
              // Exactly 512 bytes is accepted, since only a count strictly above 512 throws.
              if ( n > 512) {
                  throw new StringTooLongException("status (SATrackingGroup)", value.toString());
              }
          } catch (UnsupportedEncodingException e) {
              throw new OMRuntimeException(e);
          }
      }
      
      mc.setFieldValue(index, value.toString());
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: status (SATrackingGroup)
    * <br><b>Value Creation for the Path level Metric: status (SATrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_Status__SATrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Null input ends here, before the setter's NullInNonNullableFieldException can be reached.
      String METHOD = "createM_Bmon_F_Status__SATrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_Status__SATrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: status (SATrackingGroup)
    * <br><b>Get Value for the Path level Metric: status (SATrackingGroup).</b>
    *
    */
   public XsString  getM_Bmon_F_Status__SATrackingGroup_() throws OMRuntimeException
   {
      // Returns the stored String wrapped in a new XsString; SQLNull in this slot can only come
      // from a loaded record, since the setter does not write one.
      String METHOD = "getM_Bmon_F_Status__SATrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_F_STATUS__SATRCKNGGRP;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsString valueToReturn = (value == null) ? null : new XsString((String)value);
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: Status (OpenNewAccountTrackingGroup)
    * <br><b>Set Value for the Path level Metric: Status (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_Status__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Writes slot 25. Checks run in order: null, then character count, then optional byte count,
      // so a null raises NullInNonNullableFieldException before any length test.
      String METHOD = "setM_Bmon_F_Status__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }
      int index = M_BMONFSTTSPNNWCCNTTRCKNGGRP;
      if (value == null) {
          throw new NullInNonNullableFieldException();
      }
      if (value.toString().length() > 512) { 
          throw new StringTooLongException("Status (OpenNewAccountTrackingGroup)", value.toString());
      }
      
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
          try {
              int n = value.toString().getBytes("UTF-8").length;
              if ( n > 512) {
                  throw new StringTooLongException("Status (OpenNewAccountTrackingGroup)", value.toString());
              }
          } catch (UnsupportedEncodingException e) {
              throw new OMRuntimeException(e);
          }
      }
      
      mc.setFieldValue(index, value.toString());
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: Status (OpenNewAccountTrackingGroup)
    * <br><b>Value Creation for the Path level Metric: Status (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_Status__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Guards the setter from null; any non-null value that is too long still throws from the
      // setter.
      String METHOD = "createM_Bmon_F_Status__OpenNewAccountTrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_Status__OpenNewAccountTrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: Status (OpenNewAccountTrackingGroup)
    * <br><b>Get Value for the Path level Metric: Status (OpenNewAccountTrackingGroup).</b>
    *
    */
   public XsString  getM_Bmon_F_Status__OpenNewAccountTrackingGroup_() throws OMRuntimeException
   {
      // Reads slot 25, which is separate from the SATrackingGroup status in slot 24 despite the
      // similar name.
      String METHOD = "getM_Bmon_F_Status__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMONFSTTSPNNWCCNTTRCKNGGRP;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsString valueToReturn = (value == null) ? null : new XsString((String)value);
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: NumberOfAccountProcessed (OpenNewAccountTrackingGroup)
    * <br><b>Set Value for the Path level Metric: NumberOfAccountProcessed (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_(XsDecimal value) throws OMRuntimeException
   {
      // The value is range-checked against XsDecimal.MAX and XsDecimal.MIN, converted to a double
      // and stored as a Double in slot 26. Null stores SQLNull(DOUBLE), so unlike the
      // tracking-group strings this metric can be cleared.
      String METHOD = "setM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDecimal ").append(" value: ").append(value).toString());
       }
      int index = M_BMNFNMBRFCCNTPRCSSDPNNWCCN;
      if (value != null) {
          // A value equal to MAX or MIN passes; only values strictly above MAX or below MIN reach
          // NumberOutOfRangeException.
          if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean()) {
              throw new NumberOutOfRangeException("NumberOfAccountProcessed (OpenNewAccountTrackingGroup)", value.toString());
          }
          // The decimal is held as a binary double from here on, so for example 3 is stored as 3.0
          // and the getter wraps that double back into an XsDecimal.
          double dbl=value.toDouble();
          mc.setFieldValue(index, new Double(dbl));
      }
      else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: NumberOfAccountProcessed (OpenNewAccountTrackingGroup)
    * <br><b>Value Creation for the Path level Metric: NumberOfAccountProcessed (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_(XsDecimal value) throws OMRuntimeException
   {
      // Null leaves slot 26 unchanged, whereas the setter with null would overwrite it with
      // SQLNull.
      String METHOD = "createM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDecimal ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: NumberOfAccountProcessed (OpenNewAccountTrackingGroup)
    * <br><b>Get Value for the Path level Metric: NumberOfAccountProcessed (OpenNewAccountTrackingGroup).</b>
    *
    */
   public XsDecimal  getM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_() throws OMRuntimeException
   {
      // The stored object is cast to Double, matching the setter; a raw null in a slot that was
      // never written gives null.
      String METHOD = "getM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMNFNMBRFCCNTPRCSSDPNNWCCN;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsDecimal valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: EndTime (OpenNewAccountTrackingGroup)
    * <br><b>Set Value for the Path level Metric: EndTime (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_(XsDateTime value) throws OMRuntimeException
   {
      // Slots 27 to 29 for the end time; for a value with offset -05:00 the TZ slot gets -300 and
      // the TimestampZoned pairs the value's getTimestamp() with -300.
      String METHOD = "setM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      int index = M_BMONFNDTMPNNWCCNTTRCKNGGRP;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMONFNDTMPNNWCCNTTRCKNGGRP, new Long(tz));
          } else {
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMONFNDTMPNNWCCNTTRCKNGGRP, new SQLNull(Types.BIGINT));
          }
          mc.setFieldValue(AB_BMONFNDTMPNNWCCNTTRCKNGGRP, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMONFNDTMPNNWCCNTTRCKNGGRP, new SQLNull(Types.BIGINT));
          mc.setFieldValue(AB_BMONFNDTMPNNWCCNTTRCKNGGRP, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: EndTime (OpenNewAccountTrackingGroup)
    * <br><b>Value Creation for the Path level Metric: EndTime (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_(XsDateTime value) throws OMRuntimeException
   {
      // On null, slot 29 gets AB_NULL_DATE and slots 27 and 28 keep their values, matching the
      // other date-time create methods.
      String METHOD = "createM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMONFNDTMPNNWCCNTTRCKNGGRP, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: EndTime (OpenNewAccountTrackingGroup)
    * <br><b>Get Value for the Path level Metric: EndTime (OpenNewAccountTrackingGroup).</b>
    *
    */
   public XsDateTime  getM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_() throws OMRuntimeException
   {
      // Returns null both for SQLNull and for a slot never written, so an absent end time is not
      // told apart from a cleared one.
      String METHOD = "getM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMONFNDTMPNNWCCNTTRCKNGGRP;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: AccountType (OpenNewAccountTrackingGroup)
    * <br><b>Set Value for the Path level Metric: AccountType (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Writes slot 30 under the non-null, 512-limit rules of the tracking-group strings.
      String METHOD = "setM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }
      int index = M_BMNFCCNTTYPPNNWCCNTTRCKNGG;
      if (value == null) {
          throw new NullInNonNullableFieldException();
      }
      // A string of 513 characters fails here whatever the config says; the byte test is only an
      // extra restriction on top.
      if (value.toString().length() > 512) { 
          throw new StringTooLongException("AccountType (OpenNewAccountTrackingGroup)", value.toString());
      }
      
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
          try {
              int n = value.toString().getBytes("UTF-8").length;
              if ( n > 512) {
                  throw new StringTooLongException("AccountType (OpenNewAccountTrackingGroup)", value.toString());
              }
          } catch (UnsupportedEncodingException e) {
              throw new OMRuntimeException(e);
          }
      }
      
      mc.setFieldValue(index, value.toString());
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: AccountType (OpenNewAccountTrackingGroup)
    * <br><b>Value Creation for the Path level Metric: AccountType (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException
   {
      // The only difference from the setter is the early return on null.
      String METHOD = "createM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: AccountType (OpenNewAccountTrackingGroup)
    * <br><b>Get Value for the Path level Metric: AccountType (OpenNewAccountTrackingGroup).</b>
    *
    */
   public XsString  getM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_() throws OMRuntimeException
   {
      // Returns a new XsString for each call, wrapping the String held in slot 30.
      String METHOD = "getM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMNFCCNTTYPPNNWCCNTTRCKNGG;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsString valueToReturn = (value == null) ? null : new XsString((String)value);
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Path level Metric: ResidentialState (OpenNewAccountTrackingGroup)
    * <br><b>Set Value for the Path level Metric: ResidentialState (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  setM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Writes slot 31 with the same null, character and byte rules as AccountType; the
      // exception's first argument names ResidentialState.
      String METHOD = "setM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }
      int index = M_BMNFRSDNTLSTTPNNWCCNTTRCKN;
      if (value == null) {
          throw new NullInNonNullableFieldException();
      }
      // Multi-byte text matters most in the byte test below: 256 characters of 2 UTF-8 bytes pass
      // this test and also the byte test (512 bytes), while 257 such characters fail there.
      if (value.toString().length() > 512) { 
          throw new StringTooLongException("ResidentialState (OpenNewAccountTrackingGroup)", value.toString());
      }
      
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
          try {
              int n = value.toString().getBytes("UTF-8").length;
              if ( n > 512) {
                  throw new StringTooLongException("ResidentialState (OpenNewAccountTrackingGroup)", value.toString());
              }
          } catch (UnsupportedEncodingException e) {
              throw new OMRuntimeException(e);
          }
      }
      
      mc.setFieldValue(index, value.toString());
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Path level Metric: ResidentialState (OpenNewAccountTrackingGroup)
    * <br><b>Value Creation for the Path level Metric: ResidentialState (OpenNewAccountTrackingGroup).</b>
    *
    * @param value
    */
   public void  createM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_(XsString value) throws OMRuntimeException
   {
      // Null is skipped here; the setter itself would throw for it.
      String METHOD = "createM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Path level Metric: ResidentialState (OpenNewAccountTrackingGroup)
    * <br><b>Get Value for the Path level Metric: ResidentialState (OpenNewAccountTrackingGroup).</b>
    *
    */
   public XsString  getM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_() throws OMRuntimeException
   {
      // Cast to String assumes slot 31 holds what the setter wrote or SQLNull from a loaded
      // record.
      String METHOD = "getM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMNFRSDNTLSTTPNNWCCNTTRCKN;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsString valueToReturn = (value == null) ? null : new XsString((String)value);
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * 
    * <b>Set end time of the processing time</b>
    *
    * @param value
    */
   public void  setM_Bmon_Ti_Aux_ProcessingTime_End_Point(XsDateTime value) throws OMRuntimeException
   {
      // End point of the ProcessingTime interval, kept in the same three-slot form as the path
      // metrics (slots 32 to 34); the interval value lives separately in slot 38 and is written
      // through setM_Bmon_Ti_ProcessingTime.
      String METHOD = "setM_Bmon_Ti_Aux_ProcessingTime_End_Point"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      // The end point's slots 32 to 34 come before the start point's 35 to 37 in fieldNames, so
      // index order does not follow start-then-end.
      int index = M_BMON_TI_AUX_PRCSSNGTMNDPNT;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMON_TI_AUX_PRCSSNGTMNDPNT, new Long(tz));
          } else {
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMON_TI_AUX_PRCSSNGTMNDPNT, new SQLNull(Types.BIGINT));
          }
          mc.setFieldValue(AB_BMON_TI_AUX_PRCSSNGTMNDPNT, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMON_TI_AUX_PRCSSNGTMNDPNT, new SQLNull(Types.BIGINT));
          mc.setFieldValue(AB_BMON_TI_AUX_PRCSSNGTMNDPNT, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * 
    * <b>Create end time of the processing time</b>
    *
    * @param value
    */
   public void  createM_Bmon_Ti_Aux_ProcessingTime_End_Point(XsDateTime value) throws OMRuntimeException
   {
      // Null resets only AB_BMON_TI_AUX_PRCSSNGTMNDPNT and leaves the end-point timestamp and
      // offset in place.
      String METHOD = "createM_Bmon_Ti_Aux_ProcessingTime_End_Point()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMON_TI_AUX_PRCSSNGTMNDPNT, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_Ti_Aux_ProcessingTime_End_Point(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * 
    * <b>Get end time of the processing time</b>
    *
    */
   public XsDateTime  getM_Bmon_Ti_Aux_ProcessingTime_End_Point() throws OMRuntimeException
   {
      // Returns the end point with its saved offset, or null when absent; the stored value is not
      // compared with the start point here.
      String METHOD = "getM_Bmon_Ti_Aux_ProcessingTime_End_Point"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_TI_AUX_PRCSSNGTMNDPNT;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * 
    * <b>Set start time of the processing time</b>
    *
    * @param value
    */
   public void  setM_Bmon_Ti_Aux_ProcessingTime_Start_Point(XsDateTime value) throws OMRuntimeException
   {
      // Start point of ProcessingTime in slots 35 to 37, written like the end point: offset
      // minutes to slot 36, date-only value to slot 37.
      String METHOD = "setM_Bmon_Ti_Aux_ProcessingTime_Start_Point"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      int index = M_BMON_TI_AXPRCSSNGTMSTRTPNT;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMON_TI_AXPRCSSNGTMSTRTPNT, new Long(tz));
          } else {
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMON_TI_AXPRCSSNGTMSTRTPNT, new SQLNull(Types.BIGINT));
          }
          mc.setFieldValue(AB_BMON_TI_AXPRCSSNGTMSTRTPNT, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMON_TI_AXPRCSSNGTMSTRTPNT, new SQLNull(Types.BIGINT));
          mc.setFieldValue(AB_BMON_TI_AXPRCSSNGTMSTRTPNT, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * 
    * <b>Create start time of the processing time</b>
    *
    * @param value
    */
   public void  createM_Bmon_Ti_Aux_ProcessingTime_Start_Point(XsDateTime value) throws OMRuntimeException
   {
      // With a value, this defers to the setter; with null, slot 37 gets AB_NULL_DATE and the
      // method returns.
      String METHOD = "createM_Bmon_Ti_Aux_ProcessingTime_Start_Point()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMON_TI_AXPRCSSNGTMSTRTPNT, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_Ti_Aux_ProcessingTime_Start_Point(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * 
    * <b>Get start time of the processing time</b>
    *
    */
   public XsDateTime  getM_Bmon_Ti_Aux_ProcessingTime_Start_Point() throws OMRuntimeException
   {
      // The rebuilt value carries its offset as an XsDuration of minutes times 60000, e.g. 60
      // minutes becomes 3,600,000 ms.
      String METHOD = "getM_Bmon_Ti_Aux_ProcessingTime_Start_Point"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_TI_AXPRCSSNGTMSTRTPNT;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * <b>Set interval counter - ProcessingTime</b>
    *
    * @param value
    */
   public void  setM_Bmon_Ti_ProcessingTime(XsDuration value) throws OMRuntimeException
   {
      // Accepts only day-time durations and stores their length in milliseconds as a Long in slot
      // 38; for example a duration of one minute and 30.5 seconds becomes 90,500.
      String METHOD = "setM_Bmon_Ti_ProcessingTime"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDuration ").append(" value: ").append(value).toString());
       }
      int index = M_BMON_TI_PROCESSINGTIME;
      if (value != null) {
          // A duration with year or month parts has no fixed millisecond length, so it is rejected
          // with IllegalArgumentException before anything is written.
          if (!value.isDayTimeDuration().toBoolean()) {
              throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
          }
          mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      }
      else {
          // Null clears the counter to SQLNull(BIGINT).
          mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * <b>Create interval counter - ProcessingTime</b>
    *
    * @param value
    */
   public void  createM_Bmon_Ti_ProcessingTime(XsDuration value) throws OMRuntimeException
   {
      // Null is ignored and the previous counter value stays in slot 38.
      String METHOD = "createM_Bmon_Ti_ProcessingTime()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDuration ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_Ti_ProcessingTime(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * <b>Get interval counter - ProcessingTime</b>
    *
    */
   public XsDuration  getM_Bmon_Ti_ProcessingTime() throws OMRuntimeException
   {
      // The stored milliseconds are divided by 1000 as XsDecimal values, not longs, so 90,500 is
      // handed to XsDuration as 90.5 and the fraction survives.
      String METHOD = "getM_Bmon_Ti_ProcessingTime"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_TI_PROCESSINGTIME;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsDuration valueToReturn = (value == null) ? null :
              new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));// value is in milliseconds
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * 
    * <b>Set start time of the turned around time</b>
    *
    * @param value
    */
   public void  setM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point(XsDateTime value) throws OMRuntimeException
   {
      // Start point of TurnedAroundTime in slots 39 to 41, using the same offset-in-minutes and
      // date-only derivation as the other date-time metrics.
      String METHOD = "setM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      int index = M_BMON_TI_AXTRNDRNDTMSTRTPNT;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMON_TI_AXTRNDRNDTMSTRTPNT, new Long(tz));
          } else {
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMON_TI_AXTRNDRNDTMSTRTPNT, new SQLNull(Types.BIGINT));
          }
          mc.setFieldValue(AB_BMON_TI_AXTRNDRNDTMSTRTPNT, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMON_TI_AXTRNDRNDTMSTRTPNT, new SQLNull(Types.BIGINT));
          mc.setFieldValue(AB_BMON_TI_AXTRNDRNDTMSTRTPNT, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * 
    * <b>Create start time of the turned around time</b>
    *
    * @param value
    */
   public void  createM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point(XsDateTime value) throws OMRuntimeException
   {
      // Null resets only slot 41 to AB_NULL_DATE.
      String METHOD = "createM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMON_TI_AXTRNDRNDTMSTRTPNT, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * 
    * <b>Get start time of the turned around time</b>
    *
    */
   public XsDateTime  getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point() throws OMRuntimeException
   {
      // A TimestampZoned with a null offset gives an XsDateTime without a zone; one with an offset
      // gives back that offset in milliseconds.
      String METHOD = "getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_TI_AXTRNDRNDTMSTRTPNT;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * 
    * <b>Set end time of the turned around time</b>
    *
    * @param value
    */
   public void  setM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(XsDateTime value) throws OMRuntimeException
   {
      // End point of TurnedAroundTime in slots 42 to 44; as with ProcessingTime, the end point's
      // slots follow the start point's here, but the pairs are ordered differently between the two
      // intervals.
      String METHOD = "setM_Bmon_Ti_Aux_TurnedAroundTime_End_Point"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }
      int index = M_BMON_TI_AUX_TRNDRNDTMNDPNT;
      if (value != null) {
          Timestamp localDateTime = value.getTimestamp();
          if(value.isTimezoned().toBoolean()) {
              long tz = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
              mc.setFieldValue(index, new TimestampZoned(localDateTime, tz));
              mc.setFieldValue(TZ_BMON_TI_AUX_TRNDRNDTMNDPNT, new Long(tz));
          } else {
              mc.setFieldValue(index, new TimestampZoned(localDateTime, null));
              mc.setFieldValue(TZ_BMON_TI_AUX_TRNDRNDTMNDPNT, new SQLNull(Types.BIGINT));
          }
          mc.setFieldValue(AB_BMON_TI_AUX_TRNDRNDTMNDPNT, getAlphaBloxDateValue(localDateTime.getTime()));
      } else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
          mc.setFieldValue(TZ_BMON_TI_AUX_TRNDRNDTMNDPNT, new SQLNull(Types.BIGINT));
          mc.setFieldValue(AB_BMON_TI_AUX_TRNDRNDTMNDPNT, AB_NULL_DATE.clone());
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * 
    * <b>Create end time of the turned around time</b>
    *
    * @param value
    */
   public void  createM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(XsDateTime value) throws OMRuntimeException
   {
      // Null resets slot 44 and leaves slots 42 and 43 untouched.
      String METHOD = "createM_Bmon_Ti_Aux_TurnedAroundTime_End_Point()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDateTime ").append(" value: ").append(value).toString());
       }


      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Setting AB_NULL - value is null");
           }
          mc.setFieldValue(AB_BMON_TI_AUX_TRNDRNDTMNDPNT, AB_NULL_DATE.clone());
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * 
    * <b>Get end time of the turned around time</b>
    *
    */
   public XsDateTime  getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point() throws OMRuntimeException
   {
      // Reads slot 42 and rebuilds the value; slot 43 is not read, since the offset is inside the
      // TimestampZoned.
      String METHOD = "getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_TI_AUX_TRNDRNDTMNDPNT;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      } else {
          TimestampZoned tsz = (TimestampZoned)value;
          XsDateTime valueToReturn;
          if (tsz != null && tsz.timestamp != null) {
              Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;
              XsDuration timezoneOffset = (timezoneOffsetInMinutes == null) ? null : new XsDuration(timezoneOffsetInMinutes.longValue()*60000L);
              valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
          } else {
              valueToReturn = null;
          }
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * <b>Set interval counter - TurnedAroundTime</b>
    *
    * @param value
    */
   public void  setM_Bmon_Ti_TurnedAroundTime(XsDuration value) throws OMRuntimeException
   {
      // Writes slot 45 as milliseconds; as with ProcessingTime, only day-time durations are
      // accepted.
      String METHOD = "setM_Bmon_Ti_TurnedAroundTime"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDuration ").append(" value: ").append(value).toString());
       }
      int index = M_BMON_TI_TURNEDAROUNDTIME;
      if (value != null) {
          // The check runs before the write, so a rejected duration leaves the previous counter in
          // slot 45.
          if (!value.isDayTimeDuration().toBoolean()) {
              throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
          }
          mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      }
      else {
          mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * <b>Create interval counter - TurnedAroundTime</b>
    *
    * @param value
    */
   public void  createM_Bmon_Ti_TurnedAroundTime(XsDuration value) throws OMRuntimeException
   {
      // Null is skipped, so create cannot clear this counter; the setter with null does.
      String METHOD = "createM_Bmon_Ti_TurnedAroundTime()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsDuration ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Bmon_Ti_TurnedAroundTime(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * <b>Get interval counter - TurnedAroundTime</b>
    *
    */
   public XsDuration  getM_Bmon_Ti_TurnedAroundTime() throws OMRuntimeException
   {
      // Mirrors the ProcessingTime getter: a stored 2,000 comes back as an XsDuration built from 2
      // after dividing by 1000.
      String METHOD = "getM_Bmon_Ti_TurnedAroundTime"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_BMON_TI_TURNEDAROUNDTIME;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsDuration valueToReturn = (value == null) ? null :
              new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));// value is in milliseconds
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * Snapshot ID
    * <br><b>Set Value for Snapshot ID.</b>
    *
    * @param value
    */
   public void  setM_Snapshot_ID(XsString value) throws OMRuntimeException
   {
      // Nullable like the starting process instance id: 256 characters and, when enabled, 256
      // UTF-8 bytes are the limits, and null stores SQLNull(VARCHAR) in slot 46.
      String METHOD = "setM_Snapshot_ID"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }
      int index = M_SNAPSHOT_ID;
      Object valueToSet = null;
      if (value != null) {
          // Characters are checked first, so an over-long value fails without the UTF-8 encoding
          // being computed.
          if (value.toString().length() > 256) { 
              throw new StringTooLongException("Snapshot ID", value.toString());
          }
          
          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
              try {
                  int n = value.toString().getBytes("UTF-8").length;
                  if ( n > 256) {
                      throw new StringTooLongException("Snapshot ID", value.toString());
                  }
              } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
              }
          }
          
          valueToSet = value.toString();
          mc.setFieldValue(index, valueToSet);
      }
      else {
          mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
      }
      if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
       }
   }
    /**
    * Snapshot ID
    * <br><b>Value Creation for Snapshot ID.</b>
    *
    * @param value
    */
   public void  createM_Snapshot_ID(XsString value) throws OMRuntimeException
   {
      // Null returns early and leaves slot 46 as it was.
      String METHOD = "createM_Snapshot_ID()"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
           logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("Entry").append(" with XsString ").append(" value: ").append(value).toString());
       }

      if (value == null) {
          if ( logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD,
                           "Exit - not create - value is null");
           }
          return;
      }
      setM_Snapshot_ID(  value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
    /**
    * Snapshot ID
    * <br><b>Get Value for Snapshot ID.</b>
    *
    */
   public XsString  getM_Snapshot_ID() throws OMRuntimeException
   {
      // Returns null for SQLNull or a slot never written, otherwise a new XsString around the
      // stored String.
      String METHOD = "getM_Snapshot_ID"; 
      if ( logger.isLoggable(WsLevel.FINER)) {
          logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
       }

      int index = M_SNAPSHOT_ID;
      Object value = mc.getFieldValue(index);
      
      if (value instanceof SQLNull) {
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
          }          
          return null;
      }
      else {
          XsString valueToReturn = (value == null) ? null : new XsString((String)value);
          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
          }
          return valueToReturn;
      }
   }
    /**
    * <b>Context termination trigger - last evaluation - Set Value for the Monitoring Context</b>
    * Stored as 1 (true) or 0 (false).
    *
    * @param value XsBoolean value
    */
   public void  setLastEvaluationT_Bmon_Termination_Trigger(XsBoolean value) throws OMRuntimeException
   {
        // Slot 47 holds a Long matching the BIGINT type of its SQLNull; null input clears the slot
        // rather than defaulting to false.
        String METHOD = "setLastEvaluationT_Bmon_Termination_Trigger()"; 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_BMON_TERMINATNTRGGR;
        
        if (value != null) {
            // true stores 1 and false stores 0, both boxed as Long.
            mc.setFieldValue(index, new Long((value.toBoolean()) ? 1 : 0));
        }
        else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
    * <b>Context termination trigger - last evaluation - Create Value for the Monitoring Context</b>
    * 
    * @param value XsBoolean value
    */
    public void createLastEvaluationT_Bmon_Termination_Trigger(XsBoolean value) throws OMRuntimeException
    {
        
        // Unlike the metric create methods, no null check happens here: null goes to the setter
        // and clears slot 47 to SQLNull.
        String METHOD = "createLastEvaluationT_Bmon_Termination_Trigger()"; 
        if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
            }
        setLastEvaluationT_Bmon_Termination_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }
    
    /**
    * <b>Context termination trigger - last evaluation - Get Value for the Monitoring Context</b>
    * Returns false if no value has been stored yet.
    * 
    */
    public XsBoolean getLastEvaluationT_Bmon_Termination_Trigger() throws OMRuntimeException
    {
        // SQLNull gives null, a slot never written gives false, and otherwise the stored Long
        // reads as true only when its int value is 1.
        String METHOD = "getLastEvaluationT_Bmon_Termination_Trigger()"; 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        int index = LE_BMON_TERMINATNTRGGR;
        Object value = mc.getFieldValue(index);
        
        // The SQLNull return skips the Exit trace, so a FINEST log shows Entry without Exit for a
        // cleared value.
        if (value!= null && value instanceof SQLNull) {
            return null;
        }
        else {
            if (logger.isLoggable(WsLevel.FINEST)){
                
                logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            }
            // For example, a stored 1 gives true, 0 gives false, and any other number also gives
            // false.
            XsBoolean valueToReturn = (value == null) ? new XsBoolean(false) :
               new XsBoolean(((Long)value).intValue() == 1);
                return valueToReturn;
        }
    }
    /**
    * <b>Next evaluation time of the termination trigger - Get Value for the Monitoring Context</b>
    * Returns the epoch in UTC if no value has been stored yet.
    * 
    */
    public XsDateTime getNextEvalTime_1T_Bmon_Termination_Trigger() throws OMRuntimeException
    {
        // SQLNull gives null, and a stored value is a bare Timestamp rebuilt through the
        // XsDateTime(Timestamp) constructor, so no saved offset is restored.
        String METHOD = "getNextEvalTime_1T_Bmon_Termination_Trigger()"; 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        int index = NE_BMON_TERMINATNTRGGR_1;
        Object value = mc.getFieldValue(index);
        
        if (value!= null && value instanceof SQLNull){
            return null;
        }
        else{
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            }
            
            // The default for a slot never written is built from XsInteger(0) with XsDuration.ZERO
            // as its offset.
            XsDateTime valueToReturn = (value == null) ? new XsDateTime(new XsInteger(0), XsDuration.ZERO) :
                                                    new XsDateTime((Timestamp)value);
            return valueToReturn;
        }
    }
    /**
    * <b>Next evaluation time of the termination trigger - Set Value for the Monitoring Context</b>
    * @param value XsDateTime value
    */
    public void setNextEvalTime_1T_Bmon_Termination_Trigger(XsDateTime value) throws OMRuntimeException
    {
        // Only the value's getTimestamp() is kept in slot 48; its offset is not stored, and there
        // is no TZ or date-only companion slot as for the metrics.
        String METHOD = "setNextEvalTime_1T_Bmon_Termination_Trigger()"; 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        int index = NE_BMON_TERMINATNTRGGR_1;
        
        if (value != null) {
            // Stores a bare Timestamp, not a TimestampZoned, which is why the getter casts to
            // Timestamp.
            mc.setFieldValue(index, value.getTimestamp());
        }
        else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
    * <b>Next evaluation time of the termination trigger - Create Value for the Monitoring Context</b>
    * To create a value for the NE_BMON_TERMINATNTRGGR_1 field
    *     
    * @param value 
    * @throws OMRuntimeException
    */
    public void createNextEvalTime_1T_Bmon_Termination_Trigger(XsDateTime value) throws OMRuntimeException
    {
        // Delegates directly, so a null value clears slot 48 to SQLNull instead of being skipped.
        String METHOD = "createNextEvalTime_1T_Bmon_Termination_Trigger()"; 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        setNextEvalTime_1T_Bmon_Termination_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return;
    }
    /**
     * <b>Update Monitoring Context for the Monitor Context Type : MCT_NEWCCNTPNNG_20110507121923</b>.
     * Inserts this monitoring context if it has no MCIID yet,
     * otherwise updates the persisted record.
     * 
     * @param event the calling event.
     * @throws OMRuntimeException
     */
    public void updateMonitoringContext(AnnotatedEvent event) throws OMRuntimeException
    {
        // A missing MCIID means the record has not been inserted, so the call becomes an insert;
        // otherwise the whole record goes to mpm.updateMonitorContext. The setters in this class
        // only call mc, and the mpm calls here and in insertMonitoringContext are the class's only
        // persistence calls.
        String METHOD = "updateMonitoringContext()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Entry" + " instanceID=" + mc.getMciId());
        }
        // The cache dump uses mc.toString() and is built only at FINEST.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "cache:" + mc.toString());
        }
        // Returning after the insert skips the Exit trace; insertMonitoringContext refreshes
        // instanceID and hiid itself.
        if(mc.getMciId()==null){
            insertMonitoringContext();
            return;
        }
        try {
            // The existing MCIID identifies the record to update; SQLException is rethrown as
            // OMRuntimeException.
            mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
 
    /**
     *  Do nothing - no children
     */
    public Collection<IMonitoringContextInstance> getAllNonTerminatedChildren()
            throws OMRuntimeException {
         // Returns the shared immutable empty list from Collections.emptyList, so callers can
         // iterate over it but any attempt to add throws UnsupportedOperationException.
         return Collections.emptyList();
    }
     
    /**
     * <b>Adds an instance of the monitoring context to the MCT database table</b>.
     * 
     * @throws OMRuntimeException if there is an SQL exception when trying to add the data.
     */
    public void insertMonitoringContext() throws OMRuntimeException{
        // Checks required fields, inserts the record through mpm, then caches MCIID and hiid from
        // mc; it is reached directly or through updateMonitoringContext when no MCIID is set.
        String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        " Adding new instance");
        }
        // A non-null field name from checkRequired is reported at SEVERE under key CWMRT0073E with
        // the model id, display name, model version, the word new and that field name; the method
        // goes on to the insert either way.
        String fieldName = mc.checkRequired();
        if (fieldName != null) {
            Object[] logParams = {
                                  getConfig().getModelId(),
                                  "New Account Opening",
                                  getConfig().getModelVersion(),
                                  "new",
                                  fieldName
                                  };
            if (logger.isLoggable(WsLevel.SEVERE))
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD,
                                 "CWMRT0073E", logParams);
        }
        try {
            // An SQLException is wrapped in OMRuntimeException, and then instanceID and hiid keep
            // their previous values.
            mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        // Read back from mc only after the insert, because the first constructor sets no MCIID;
        // this is where a new instance's cached id and hiid are first taken.
        instanceID = mc.getMciId();
        hiid = mc.getHiid();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        " new instance=" + instanceID);
        }
    }

    public static MonitorContext getMonitorContextTemplate() {
        // Hands out the single static template instance, not a copy, so every caller receives the
        // same object.
        return template;
    }
    
    public long getPersistentInstanceID(){
        // -1 means no MCIID has been cached yet, either from a restored record or from an insert.
        return instanceID;
    }
    
    public String getHiid(){
        // Returns the cached hiid, which for a new instance is null until insertMonitoringContext
        // has run.
        return hiid;
    }

    /**
     * <b>Sets the ready-for-delete flag of this monitoring context.</b>
     * 
     * @param isReadyForDeletion
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        // The flag must not be null, because toBoolean() is called on it directly.
        String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Writes through mc.setReadyForDelete, the same call the first constructor uses to start
        // the flag at false.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }    

    /**
     * Sets the termination time.
     * 
     * @param value the termination time, or null if the instance is not yet complete
     */
    public void setTerminationTime(XsDateTime value) {
        // Unlike the metric setters, the value's zone is dropped: only getTimestamp() goes into
        // TERMINATION_TIME, with its date-only copy in AB_TERMINATION_TIME. Null restores the
        // sentinel pair, so this method does not leave the column as SQL null.
        String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        Timestamp valueToSet;
        if (value != null) {
            // The date-only copy uses the server offset, so a termination at 23:00 UTC on a UTC+2
            // server is filed under the next day.
            valueToSet = value.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            // Cloning keeps the final TERMINATION_NULL from being placed in mc itself, where a
            // later setTime on the stored value would also change the sentinel.
            valueToSet = (Timestamp) TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Returns the MCIID of the parent MonitorContext of this MonitorContext.
     * 
     * @return MCIID of the parent monitoring context
     * @throws OMRuntimeException
     */
    public Long getParentMCIID() throws OMRuntimeException {
        // Returns whatever Long sits in PARENT_MCIID, possibly null; the cast throws if the slot
        // holds SQLNull or another type.
        String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        // No SQLNull check is made here, unlike the metric getters.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
      
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return value;
    }

    protected long getServerTimeZoneOffset(long date) {
        // TimeZone.getOffset(date) includes daylight saving at that instant, so one server can
        // give +1 h for a winter instant and +2 h for a summer one, and the date-only values
        // follow that shift. Being protected, it can be overridden by a subclass.
        return TimeZone.getDefault().getOffset(date);
    }

    protected java.util.Date getAlphaBloxDateValue(long date) {
        // Produces the calendar date the server would show for the instant, as a java.sql.Date at
        // midnight UTC. Example: 18:00 UTC on day D on a UTC-8 server shifts to 10:00 on D and
        // truncates to 00:00 UTC on D; 02:00 UTC on D+1 shifts to 18:00 on D and also lands on D.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The shift is added before truncation so the date boundary follows the server's local
        // midnight; the UTC calendar then applies no further zone shift of its own.
        alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
        // Zeroing hour, minute, second and millisecond leaves only the day in the UTC calendar.
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }

    protected long getAlphaBloxTimeValue(long dateTime) {
        // Milliseconds since local midnight in the server's default zone, e.g. 14:05:30.250 gives
        // 14*3,600,000 + 5*60,000 + 30*1000 + 250 = 50,730,250.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getDefault());
        alphaBloxCalendar.setTimeInMillis(dateTime);
        // The int products stay below 86,400,000, well within int range, before the sum is widened
        // to long on return.
        return alphaBloxCalendar.get(Calendar.HOUR_OF_DAY)*60*60*1000 +
               alphaBloxCalendar.get(Calendar.MINUTE)*60*1000 +
               alphaBloxCalendar.get(Calendar.SECOND)*1000 +
               alphaBloxCalendar.get(Calendar.MILLISECOND);
    }
    
    protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
        // Shifts the instant by the server offset so a timestamp read as UTC shows the server's
        // wall-clock time; 12:00 UTC on a UTC+1 server becomes the instant 13:00 UTC.
        return new java.sql.Timestamp(date+getServerTimeZoneOffset(date));
    }
}
