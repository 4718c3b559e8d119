/*
 * Persistent bean for a task-execution monitor context: it keeps one row of values in a
 * MonitorContext, with a fixed column order given by the field-name array, and exposes typed
 * setters, create methods and getters over those columns. Setters check and convert XsString or
 * XsDateTime input and store either a plain value or an SQLNull marker of the right SQL type.
 * Create methods call the setter only for non-null input, so a null never overwrites a column.
 * Getters turn SQLNull and Java null back into null. Every public method traces entry and exit at
 * FINER through one shared logger tagged with the instance number.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * Persistent bean of the Task_Execution monitor context.
 */
public class BeanTask_Execution extends BaseBeanTask_Execution
                 implements Task_Execution {
    public static final String COPYRIGHT =
    "Copyright Example Vendor 2006, 2008.";
    /**
     * Internal use only.
     */
    public BeanTask_Execution(Config configIn) {
        // Keeps the configuration in the base bean; the string setters later read its
        // error-handling settings through getConfig().
        super(configIn);
    }
     /**
      * Serialization version for this bean class; changing it makes earlier serialized instances
      * incompatible.
      */
     static public final long serialVersionUID = 610L;

   /////////////////////////////////
    //// TRACING, LOGGING,      /////
    //// MESSAGING              /////
    /////////////////////////////////

    public static int counter = 1;
    /**
     * Each new instance takes the current shared counter and then advances it, so the first bean
     * gets 1, the second 2, and so on.
     */
    private int beanCount = counter++;
    /**
     * Per-instance trace source name: the class path plus ":" and the bean number, e.g. ":3" for
     * the third bean, so trace lines from different beans can be told apart while they share one
     * logger.
     */
    private String LOGGER_NAME =
            "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution" + ":" +
            beanCount;
    /**
     * One logger for all instances, bound to the runtime message bundle; only the source-class
     * string passed to logp differs per instance.
     */
    private static Logger logger =
        Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
      

    /**
     * Internal use only.
     *
     * Monitor Context Definition Identifier for this monitor context 
     *
     */
    public static final String MC_DEF_ID = "TASK_EXECTN";

  
    /**
     * Internal use only.
     *
     * Monitor Context Instance Identifier
     */
    private long instanceID = -1;

    /**
     * Starts as null and is not assigned by the methods here.
     */
    private XsInteger contextInstanceID = null;

    /**
     * Starts as null and is not used by the methods here.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Internal use only.
     *
     * Null value for datetimes: Jan 1 9999 00:00:00 GMT.
     */
 private final Timestamp TERMINATION_NULL =
 new Timestamp(253370764800000L);
 /**
  * Built from the same millisecond value as TERMINATION_NULL, so the date-only null marker and the
  * timestamp null marker name the same instant.
  */
 private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /**
     * Internal use only.
     *
     * Field Names
     *
     * There is a 1:1 ordering requirement between this field names array
     * the metric usage array and the metric type array
     */

private static final String[] fieldNames = {
"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE","M_AUX_LAST_STATE_REPORTED","M_CALLER_IDENTIFIER","M_TIME_STARTED","TZ_TIME_STARTED","AB_TIME_STARTED","M_IDENTIFIER","M_STATE_HISTORY","M_TIME_ENDED","TZ_TIME_ENDED","AB_TIME_ENDED","M_HAS_ENDED","M_AUX_LAST_EVENT_TIMESTAMP","TZ_AUX_LAST_EVENT_TIMESTAMP","AB_AUX_LAST_EVENT_TIMESTAMP","M_AUX_LAST_EVENTTMSTMPXSFRMT","M_POTENTIAL_OWNERS_HISTORY","M_WORK_ITEM_UPDATE_HISTORY","M_POTENTIAL_OWNERS","M_OWNER","M_DESCRIPTION","M_ESCALATION_HISTORY","M_TIME_ENDED_XS_FORMAT","M_TIME_STARTED_XS_FORMAT","M_WAITING_DURATION","M_WORKING_DURATION_XS_FORMAT","M_TOTAL_DURATION_XS","M_WAITING_DURATION_FULL","M_TOTAL_DURATION","M_WORKING_DURATION","M_STATE","M_ESCALATIONS","M_TASK_DEFINITION_IDENTIFIER","M_LAST_WORK_ITEM_UPDATE","M_AUX_LAST_EVENT_CODE","M_AUX_EMPTY_DATETIME","TZ_AUX_EMPTY_DATETIME","AB_AUX_EMPTY_DATETIME","M_AUX_SAVED_LAST_STATE_RPRTD","M_AUX_HAS_ENDED_AT_LEAST_ONC","M_STATE_TIMESTAMP","TZ_STATE_TIMESTAMP","AB_STATE_TIMESTAMP","M_AUX_SAVED_WORKING_DURATION","M_AUX_SAVED_WAITING_DURATION","M_AUX_SAVED_TOTAL_DURATION","M_AUX_EMPTY_DURATION","M_STATE_TIMESTAMP_XS_FORMAT","M_TASK_DEFINITION_NAME","M_FAULT_NAME","M_FAULT_MESSAGE","M_ID","M_RELATED_PROCESS_EXCTNDNTFR","M_RELATED_STFFCTVTYXCTNDNTFR","M_NAME","M_IS_SUBTASK","M_IS_WAITING_FOR_SUBTASK","M_AUX_LAST_PRINCIPAL","M_PARENT_TASK_IDENTIFIER","M_TASK_INSTANCE_NAME","M_AUX_START_TIMES_HIERARCHY", 
"M_NESTING_DEPTH","M_AUX_KNOWN_SUBTASK_IDENTFRS","M_AUX_SAVED_NESTING_DEPTH","M_TASK_STRUCTURE","M_RELATED_PROCESS_EXECUTINNM","M_RELATED_PROCESSXCTNDSCRPTN","M_RELATED_PROCESS_DEFINITNNM","M_RELATED_PROCESS_DEFNTNVRSN","M_RELATDPRCSSDFNTNVRSNNBLNKS","M_RELATED_PROCESSDFNTNDPLYDT","M_RELATED_PROCSSDFNTNNMNDNTD","M_RELATED_PROCESS_DFNTNDNTFR","M_RELATED_PROCESS_DEFINITIND","M_QUALIFIED_NAME","M_TOP_LEVEL_TASK_QUALIFIEDNM","M_TOP_LEVEL_TASK_NAME","M_TOP_LEVEL_TASK_EXECTNDNTFR","M_RELATED_STEP_DEFINTNQLFDNM","M_RELATED_STEP_DEFINITNDNTFR","M_RELATED_STEP_EXECUTINDNTFR","M_WAITING_FOR_SUBTASK_DURATN","M_WAITING_FORSBTSKDRTNXSFRMT","C_AUDIT_EVENTS","C_SUBTASKS","LE_AUX_NEVER","NE_AUX_NEVER_1","LE_AUX_RETRIED","LE_AUX_STARTED","LE_AUX_ENDED"};

/**
 * Internal use only.
 *<p>
 * Field Usage Values, in the order of the field names array.
 *</p>
 */
private static final int[] metricUsage;

/**
 * Internal use only.
 *<p> 
 * Field Metric Types, in the order of the field names array.
 * </p>
 */
private static final int[] metricTypes;
    /**
     * Holds the column values for this bean; it is built with the name, usage and type arrays, so
     * position n in each array describes the same column, and every setFieldValue or getFieldValue
     * index below refers to that shared order.
     */
    private MonitorContext mc =
            new MonitorContext("GLOBAL_PROCESS_MONITOR",
            "MCT_TASK_EXECTN_20100428000000",
            fieldNames,metricUsage,metricTypes);

   
   /**
    * Column positions that match the entries of fieldNames one for one, e.g. M_CALLER_IDENTIFIER
    * is 8 because "M_CALLER_IDENTIFIER" is the ninth name; adding or moving a name requires
    * renumbering these constants in the same way.
    */
   private static final int MCIID=0;
   private static final int PARENT_MCIID=1;
   private static final int CREATION_TIME=2;
   private static final int AB_CREATION_TIME=3;
   private static final int TERMINATION_TIME=4;
   private static final int AB_TERMINATION_TIME=5;
   private static final int READY_FOR_DELETE=6;
   /**
    * Header columns 0 to 6 come first; the metric setters reach their columns as index + 7, so
    * index 0 lands here at 7.
    */
   private static final int M_AUX_LAST_STATE_REPORTED=7;
   private static final int M_CALLER_IDENTIFIER=8;
   /**
    * Time-started values use three adjacent columns: the zoned timestamp at 9, its offset in
    * minutes at 10, and the AlphaBlox date at 11.
    */
   private static final int M_TIME_STARTED=9;
   private static final int TZ_TIME_STARTED=10;
   private static final int AB_TIME_STARTED=11;
   private static final int M_IDENTIFIER=12;
   private static final int M_STATE_HISTORY=13;
   private static final int M_TIME_ENDED=14;
   private static final int TZ_TIME_ENDED=15;
   private static final int AB_TIME_ENDED=16;
   private static final int M_HAS_ENDED=17;
   private static final int M_AUX_LAST_EVENT_TIMESTAMP=18;
   private static final int TZ_AUX_LAST_EVENT_TIMESTAMP=19;
   private static final int AB_AUX_LAST_EVENT_TIMESTAMP=20;
   private static final int M_AUX_LAST_EVENTTMSTMPXSFRMT=21;
   private static final int M_POTENTIAL_OWNERS_HISTORY=22;
   private static final int M_WORK_ITEM_UPDATE_HISTORY=23;
   private static final int M_POTENTIAL_OWNERS=24;
   private static final int M_OWNER=25;
   private static final int M_DESCRIPTION=26;
   private static final int M_ESCALATION_HISTORY=27;
   private static final int M_TIME_ENDED_XS_FORMAT=28;
   private static final int M_TIME_STARTED_XS_FORMAT=29;
   private static final int M_WAITING_DURATION=30;
   private static final int M_WORKING_DURATION_XS_FORMAT=31;
   private static final int M_TOTAL_DURATION_XS=32;
   private static final int M_WAITING_DURATION_FULL=33;
   private static final int M_TOTAL_DURATION=34;
   private static final int M_WORKING_DURATION=35;
   private static final int M_STATE=36;
   private static final int M_ESCALATIONS=37;
   private static final int M_TASK_DEFINITION_IDENTIFIER=38;
   private static final int M_LAST_WORK_ITEM_UPDATE=39;
   private static final int M_AUX_LAST_EVENT_CODE=40;
   private static final int M_AUX_EMPTY_DATETIME=41;
   private static final int TZ_AUX_EMPTY_DATETIME=42;
   private static final int AB_AUX_EMPTY_DATETIME=43;
   private static final int M_AUX_SAVED_LAST_STATE_RPRTD=44;
   private static final int M_AUX_HAS_ENDED_AT_LEAST_ONC=45;
   private static final int M_STATE_TIMESTAMP=46;
   private static final int TZ_STATE_TIMESTAMP=47;
   private static final int AB_STATE_TIMESTAMP=48;
   private static final int M_AUX_SAVED_WORKING_DURATION=49;
   private static final int M_AUX_SAVED_WAITING_DURATION=50;
   private static final int M_AUX_SAVED_TOTAL_DURATION=51;
   private static final int M_AUX_EMPTY_DURATION=52;
   private static final int M_STATE_TIMESTAMP_XS_FORMAT=53;
   private static final int M_TASK_DEFINITION_NAME=54;
   private static final int M_FAULT_NAME=55;
   private static final int M_FAULT_MESSAGE=56;
   private static final int M_ID=57;
   private static final int M_RELATED_PROCESS_EXCTNDNTFR=58;
   private static final int M_RELATED_STFFCTVTYXCTNDNTFR=59;
   private static final int M_NAME=60;
   private static final int M_IS_SUBTASK=61;
   private static final int M_IS_WAITING_FOR_SUBTASK=62;
   private static final int M_AUX_LAST_PRINCIPAL=63;
   private static final int M_PARENT_TASK_IDENTIFIER=64;
   private static final int M_TASK_INSTANCE_NAME=65;
   private static final int M_AUX_START_TIMES_HIERARCHY=66;
   private static final int M_NESTING_DEPTH=67;
   private static final int M_AUX_KNOWN_SUBTASK_IDENTFRS=68;
   private static final int M_AUX_SAVED_NESTING_DEPTH=69;
   private static final int M_TASK_STRUCTURE=70;
   private static final int M_RELATED_PROCESS_EXECUTINNM=71;
   private static final int M_RELATED_PROCESSXCTNDSCRPTN=72;
   private static final int M_RELATED_PROCESS_DEFINITNNM=73;
   private static final int M_RELATED_PROCESS_DEFNTNVRSN=74;
   private static final int M_RELATDPRCSSDFNTNVRSNNBLNKS=75;
   private static final int M_RELATED_PROCESSDFNTNDPLYDT=76;
   private static final int M_RELATED_PROCSSDFNTNNMNDNTD=77;
   private static final int M_RELATED_PROCESS_DFNTNDNTFR=78;
   private static final int M_RELATED_PROCESS_DEFINITIND=79;
   private static final int M_QUALIFIED_NAME=80;
   private static final int M_TOP_LEVEL_TASK_QUALIFIEDNM=81;
   private static final int M_TOP_LEVEL_TASK_NAME=82;
   private static final int M_TOP_LEVEL_TASK_EXECTNDNTFR=83;
   private static final int M_RELATED_STEP_DEFINTNQLFDNM=84;
   private static final int M_RELATED_STEP_DEFINITNDNTFR=85;
   private static final int M_RELATED_STEP_EXECUTINDNTFR=86;
   private static final int M_WAITING_FOR_SUBTASK_DURATN=87;
   private static final int M_WAITING_FORSBTSKDRTNXSFRMT=88;
   private static final int C_AUDIT_EVENTS=89;
   private static final int C_SUBTASKS=90;
   private static final int LE_AUX_NEVER=91;
   private static final int NE_AUX_NEVER_1=92;
   private static final int LE_AUX_RETRIED=93;
   private static final int LE_AUX_STARTED=94;
   private static final int LE_AUX_ENDED=95;


/**
 * <p>Sets Aux Last State Reported.
 * <p>MaxLength 128
 */

   public void setM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException {
       String METHOD = "setM_Aux_Last_State_Reported";
       // The level check runs before the message is built, so the string concatenation and the
       // value's toString run only when FINER tracing is on.
       if(logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Aux_Last_State_Reported","Entry with XsString " +
              " value: " + value);
       }   
       // Local index for this metric; with the offset 7 it selects column 7,
       // M_AUX_LAST_STATE_REPORTED.
       int index = 0;
       if(value != null) {
          // First limit check counts Java chars. The message passes the field label and the
          // rejected text to the exception.
          if (value.toString().length() > 128) {
              throw new StringTooLongException("Aux Last State Reported",value.toString()
                                         );                   
          }
          // Optional second check counts UTF-8 bytes, since a string within 128 chars can exceed
          // 128 bytes: 100 copies of "é" are 100 chars but 200 bytes and are rejected only when
          // this check is enabled.
          if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
              try {
                  int len = value.toString().getBytes("UTF-8").length;
                  if (len > 128) {
                      throw new StringTooLongException("Aux Last State Reported",value.toString()
                                         );                                       
                 }
              }
              catch (UnsupportedEncodingException e) {
                  // UTF-8 is a charset every Java platform must support, so this wraps a checked
                  // exception that getBytes declares into the runtime exception type these methods
                  // throw.
                  throw new OMRuntimeException(e);
              }
          }

           // Stores the plain String, not the XsString; the getter relies on this when it casts
           // the stored value back to String.
           mc.setFieldValue(index + 7, value.toString());
       } else {
           // A null argument clears the column with an SQLNull marker typed VARCHAR, so the column
           // keeps its SQL type when written and the getter reports null.
           mc.setFieldValue(index + 7, new SQLNull(java.sql.Types.VARCHAR));
       }
       if(logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Aux_Last_State_Reported","Exit");
       }
   }
   /**
    * Internal use only.
    *
    * Sets the value only if it is not null.
    *
    * @param value The value to be used for creation
    * @throws OMRuntimeException if an internal exception occurs
    */   

    public void createM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException {
        // Unlike the setter, this method leaves the column untouched for null input, so creating a
        // bean from sparse data does not overwrite values with SQLNull.
        final String METHOD = "createM_Aux_Last_State_Reported()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "createM_Aux_Last_State_Reported()",
                        "Entry with XsString " + " value: " + value);
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "createM_Aux_Last_State_Reported()",
                            "Exit - not create - value is null");
            }
            return;
        }
        // Non-null input goes through the setter, so the same length checks and exceptions apply
        // on creation.
        setM_Aux_Last_State_Reported(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "createM_Aux_Last_State_Reported()", "Exit");
        }
    }    

   /**
    * <p>Returns Aux Last State Reported, or null if it is not set.
    */

   public XsString getM_Aux_Last_State_Reported() throws OMRuntimeException {
       final String METHOD = "getM_Aux_Last_State_Reported";
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                       "getM_Aux_Last_State_Reported", "Entry");
       }
       // Must match the setter's index so both read and write column 7.
       int index = 0;
       Object value = null;
       XsString valueToReturn = null;
       value = mc.getFieldValue(index + 7);
       // An SQLNull marker means the column was cleared explicitly; this returns null directly and
       // logs a different exit message than a normal read does.
       if (value != null && value instanceof SQLNull) {
           if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                           "getM_Aux_Last_State_Reported",
                           "Exit -- value is null");
           }
           return null;
       } else {
           // A column that was never set reads as Java null and also returns null; otherwise the
           // stored String is wrapped in a new XsString.
           valueToReturn = value == null ? null : new XsString((String)value);
       }
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                       "getM_Aux_Last_State_Reported",
                       "Exit -- Return Value=" + valueToReturn);
       }
       return valueToReturn;
   }
/**
 * <p>Sets Caller Identifier.
 * <p>MaxLength 128
 */

   public void setM_Caller_Identifier(XsString value) throws OMRuntimeException {
       String METHOD = "setM_Caller_Identifier";
       if(logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Caller_Identifier","Entry with XsString " +
              " value: " + value);
       }   
       // Index 1 plus the offset 7 selects column 8, M_CALLER_IDENTIFIER; same validation and null
       // handling as the previous string setter.
       int index = 1;
       if(value != null) {
          // Char-count limit of 128, checked before the optional byte-count check below.
          if (value.toString().length() > 128) {
              throw new StringTooLongException("Caller Identifier",value.toString()
                                         );                   
          }
          // When enabled, the UTF-8 byte length must also be at most 128; multi-byte characters
          // make this stricter than the char count.
          if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
              try {
                  int len = value.toString().getBytes("UTF-8").length;
                  if (len > 128) {
                      throw new StringTooLongException("Caller Identifier",value.toString()
                                         );                                       
                 }
              }
              catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
              }
          }

           // Stored as a String so the getter's cast succeeds.
           mc.setFieldValue(index + 7, value.toString());
       } else {
           // Null input stores a VARCHAR SQLNull rather than leaving the previous value.
           mc.setFieldValue(index + 7, new SQLNull(java.sql.Types.VARCHAR));
       }
       if(logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Caller_Identifier","Exit");
       }
   }
   /**
    * Internal use only.
    *
    * Sets the value only if it is not null.
    *
    * @param value The value to be used for creation
    * @throws OMRuntimeException if an internal exception occurs
    */   

    public void createM_Caller_Identifier(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Caller_Identifier()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "createM_Caller_Identifier()",
                        "Entry with XsString " + " value: " + value);
        }
        // Null input returns early and leaves column 8 as it was.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "createM_Caller_Identifier()",
                            "Exit - not create - value is null");
            }
            return;
        }
        setM_Caller_Identifier(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "createM_Caller_Identifier()", "Exit");
        }
    }    

   /**
    * <p>Returns Caller Identifier, or null if it is not set.
    */

   public XsString getM_Caller_Identifier() throws OMRuntimeException {
       final String METHOD = "getM_Caller_Identifier";
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                       "getM_Caller_Identifier", "Entry");
       }
       // Reads the same column 8 that setM_Caller_Identifier writes.
       int index = 1;
       Object value = null;
       XsString valueToReturn = null;
       value = mc.getFieldValue(index + 7);
       // SQLNull from an explicit clear and Java null from a never-set column both lead to a null
       // return, through different branches.
       if (value != null && value instanceof SQLNull) {
           if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME,
                           "getM_Caller_Identifier",
                           "Exit -- value is null");
           }
           return null;
       } else {
           valueToReturn = value == null ? null : new XsString((String)value);
       }
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,
                       "getM_Caller_Identifier",
                       "Exit -- Return Value=" + valueToReturn);
       }
       return valueToReturn;
   }
/**
 * <p>Sets Time Started, its timezone offset in minutes and its AlphaBlox date.
 */

   public void setM_Time_Started(XsDateTime value) throws OMRuntimeException {
       String METHOD = "setM_Time_Started";
       if(logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Time_Started","Entry with XsDateTime " +
              " value: " + value);
       }   
       // Index 2 plus the offsets 7, 8 and 9 selects columns 9, 10 and 11: the zoned timestamp,
       // the timezone offset and the AlphaBlox date.
       int index = 2;
       if(value != null) {
          // The timestamp is taken once and reused for both the zoned value and the AlphaBlox
          // column, so they describe the same instant.
          Timestamp ts = value.getTimestamp();
          // Whether the XsDateTime carries a timezone decides whether an offset is stored or the
          // offset column is cleared.
          if(value.isTimezoned().toBoolean()) {
          	// Converts the timezone duration from milliseconds to whole minutes; for +05:30 that
          	// is 19,800,000 ms / 60,000 = 330, and integer division drops any leftover seconds.
          	long offsetMins=value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
            // The offset is stored twice: inside the zoned timestamp and as a Long in the separate
            // TZ column, so both must be written together to stay consistent.
            mc.setFieldValue(index + 7, new TimestampZoned(ts, offsetMins));
            mc.setFieldValue(index+8, new Long(offsetMins));    	
          }
          else {
            // Without a timezone the zoned timestamp gets a null offset and the TZ column gets a
            // BIGINT SQLNull instead of a number.
            mc.setFieldValue(index + 7, new TimestampZoned(ts, null));
            mc.setFieldValue(index + 8, new SQLNull(java.sql.Types.BIGINT));
          }
          // The AlphaBlox column is derived from the timestamp's epoch milliseconds by the
          // inherited getAlphaBloxDateValue, in both the zoned and unzoned cases.
          mc.setFieldValue(index + 9, getAlphaBloxDateValue(ts.getTime()));
       } else {
           // Null input clears all three columns together: TIMESTAMP and BIGINT SQLNull markers
           // for the first two, and the far-future null date for the AlphaBlox column.
           mc.setFieldValue(index + 7, new SQLNull(java.sql.Types.TIMESTAMP));
           mc.setFieldValue(index + 8, new SQLNull(java.sql.Types.BIGINT));
           // java.sql.Date is mutable, so each column gets its own copy and later changes to one
           // stored value cannot alter the shared AB_NULL_DATE field.
           mc.setFieldValue(index + 9, AB_NULL_DATE.clone());
       }
       if(logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,LOGGER_NAME,"setM_Time_Started","Exit");
       }
   }
   /**
    * Internal use only.
    *
    * Sets the value only if it is not null; for a null value only
    * the AlphaBlox date is set to the null date.
    *
    * @param value The value to be used for creation
    * @throws OMRuntimeException if an internal exception occurs
    */   

    public void createM_Time_Started(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_Time_Started()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()",
                        "Entry with XsDateTime " + " value: " + value);
        }
        // For null input, unlike the string create methods, this still writes one column before
        // returning, so the AlphaBlox date always holds a value after creation.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "createM_Time_Started()",
                            "Setting AB_NULL - value is null");
            }
            // Column 11 is AB_TIME_STARTED, the same column the setter reaches as index + 9; the
            // timestamp and offset columns 9 and 10 are left untouched.
            mc.setFieldValue(11, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "createM_Time_Started()",
                            "Exit - not create - value is null");
            }
            return;
        }
        // Non-null input goes through the full setter, which writes all three time-started
        // columns.
        setM_Time_Started(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()",
                        "Exit");
        }
    }    


}
