/*
 * Maps the metrics of one ApproveVdaEcrBP monitoring context instance onto a MonitorContext row,
 * converting between the Xs* expression types and the JDBC-style objects stored in its slots. Each
 * time metric fills three slots together: a TimestampZoned value, a timezone offset in minutes and
 * a date cut to the day. Strings, the decimal, stopwatch values and trigger flags fill one slot
 * each, with SQLNull standing for an explicit null. Getters reverse these conversions and return
 * null for SQLNull. A MonitorPersistentManager must be set before addMonitoringContext inserts or
 * updateMonitoringContext writes; a context added with a delayed insert is inserted by the next
 * update call instead of being updated.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanApproveVdaEcrBP;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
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
 * Persistent bean for the ApproveVdaEcrBP monitoring context. Metric values are
 * kept in a MonitorContext and addressed by the field indexes declared below.
 */
public class BeanApproveVdaEcrBP extends BaseBeanApproveVdaEcrBP implements ApproveVdaEcrBP {
	public static final long serialVersionUID = 610L;

	public static final String COPYRIGHT =
    "Copyright IBM Corporation 2006, 2008.";

    /**
     * Shared by every instance and incremented once per construction, so each bean takes the next
     * number for its beanCount; it is never reset while the class stays loaded.
     */
    public static int counter = 1;
    private int beanCount = counter++;
    /**
     * The instance number after the colon lets trace lines from different beans of this class be
     * told apart even though they share one static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.BeanApproveVdaEcrBP:"+beanCount;
    /**
     * Created with a resource bundle so that message keys passed to LoggingUtil.logp, such as the
     * one logged when a required metric is missing at insert, are resolved to localized text.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.BeanApproveVdaEcrBP",
                                                    "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    
    public static final String MC_DEF_ID = "APPRVVDCRBP";

    /**
     * Stays -1 until insertMonitoringContext or setMonitoringContext copies the MCIID from the
     * MonitorContext; getContextInstanceID treats any value not above zero as "no instance yet".
     */
    private long instanceID = -1;
    /**
     * Filled lazily by getContextInstanceID and then kept, so it is only built once a positive
     * instanceID exists.
     */
    private XsInteger contextInstanceID = null;

    /**
     * Injected through setMonitorPersistentMgr; both insertMonitoringContext and
     * updateMonitoringContext call it, so it must be set before either runs.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Stored in TERMINATION_TIME while the context has not terminated; getTerminationTime compares
     * the stored date against this sentinel day and reports null for it. It is final but Timestamp
     * is mutable, so the code stores clones of it rather than the field itself.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 1-1-9999
    /**
     * The same instant as TERMINATION_NULL as a java.sql.Date, written into AB_* slots whenever
     * their time metric is null; it is cloned on each use for the same reason as the timestamp
     * sentinel.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /**
     * Column names of the context row, in slot order; the index constants below are positions in
     * this array, so inserting or reordering a name shifts every later index.
     */
    private static final String[] fieldNames = {"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME",
                                                "AB_TERMINATION_TIME", "READY_FOR_DELETE",
                                                "M_APPROVEVDAECRBP_INSTANCE_D",
                                                "M_APPROVE_VDA_ECR_HT_STARTTM",
                                                "TZ_APPROVE_VDA_ECR_HT_STARTTM",
                                                "AB_APPROVE_VDA_ECR_HT_STARTTM",
                                                "M_APPROVE_VDA_ECR_HT_END_TIM",
                                                "TZ_APPROVE_VDA_ECR_HT_END_TIM",
                                                "AB_APPROVE_VDA_ECR_HT_END_TIM",
                                                "M_APPROVE_VDA_ECR_HT_STATE",
                                                "M_START_TIME",
                                                "TZ_START_TIME",
                                                "AB_START_TIME",
                                                "M_APPROVAL_TIME",
                                                "TZ_APPROVAL_TIME",
                                                "AB_APPROVAL_TIME",
                                                "M_APPROVE_DURATION",
                                                "M_ECR_STATUS",
                                                "M_RECEIVE_TIME",
                                                "TZ_RECEIVE_TIME",
                                                "AB_RECEIVE_TIME",
                                                "T2_APPROVE_VDCRHTLPSDDRTNFRKP",
                                                "T1_APPROVE_VDCRHTLPSDDRTNFRKP",
                                                "T2_APPROVEVDCRHTLPSDDRTNFRMSR",
                                                "T1_APPROVEVDCRHTLPSDDRTNFRMSR",
                                                "T2_APPROVE_VDA_ECR_HTLPSDDRTN",
                                                "T1_APPROVE_VDA_ECR_HTLPSDDRTN",
                                                "LE_REPLY_TRIGGER",
                                                "LE_RECEIVE_TRIGGER",
                                                "LE_RECEIVE_ENTRY_TRGGR"};
    
    /**
     * Holds 35 entries, one per name in fieldNames, and is handed to MonitorContext together with
     * it, so entries line up position by position; changing one array means changing all three and
     * the index constants.
     */
    private static final int[] metricUsage = {0, 2,
                                              1, 3,
                                              2, 3,
                                              2,
                                              2,
                                              2, 2, 3,
                                              2, 2, 3,
                                              2,
                                              4, 2, 3,
                                              4, 2, 3,
                                              2,
                                              4,
                                              4, 2, 3,
                                              2, 2,
                                              2, 2,
                                              2, 2,
                                              2, 2, 2
    };
    /**
     * Also 35 entries aligned with fieldNames; it goes to MonitorContext beside metricUsage and
     * must keep the same length and order.
     */
    private static final int[] metricTypes = {2, 2,
                                              3, 7,
                                              3, 7,
                                              2,
                                              1,
                                              6, 2, 7,
                                              6, 2, 7,
                                              1,
                                              6, 2, 7,
                                              6, 2, 7,
                                              4,
                                              1,
                                              6, 2, 7,
                                              2, 3,
                                              2, 3,
                                              2, 3,
                                              2, 2, 2
    };

    /**
     * Starts as an empty context for this model and table, built from the same arguments as
     * getMonitorContextTemplate; setMonitoringContext and insertMonitoringContext replace it with
     * another instance.
     */
    private MonitorContext mc = new MonitorContext(
                                                   "ENGINEERINGCHANGEREQSTMMDL", 
                                                   "MCT_APPRVVDCRBP_20090706125716", 
                                                   this.fieldNames,
                                                   this.metricUsage,
                                                   this.metricTypes
          );

    /**
     * Bookkeeping slots: the instance id, the parent id, creation and termination timestamps with
     * their AB_ day dates, and the ready-for-delete flag.
     */
    private final static int MCIID = 0;
    private final static int PARENT_MCIID = 1;
    private final static int CREATION_TIME = 2;
    private final static int AB_CREATION_TIME = 3;
    private final static int TERMINATION_TIME = 4;
    private final static int AB_TERMINATION_TIME = 5;
    private final static int READY_FOR_DELETE = 6;

    /**
     * Metric slots. An M_ slot holds the value; for time metrics, TZ_ holds the offset in minutes
     * (or SQLNull) and AB_ holds the day-truncated reporting date, and the setters always write
     * all three of a trio together.
     */
    private final static int M_APPROVEVDAECRBP_INSTANCE_D = 7;
    private final static int M_APPROVE_VDA_ECR_HT_STARTTM = 8;
    private final static int TZ_APPROVE_VDA_ECR_HT_STARTTM = 9;
    private final static int AB_APPROVE_VDA_ECR_HT_STARTTM = 10;
    private final static int M_APPROVE_VDA_ECR_HT_END_TIM = 11;
    private final static int TZ_APPROVE_VDA_ECR_HT_END_TIM = 12;
    private final static int AB_APPROVE_VDA_ECR_HT_END_TIM = 13;
    private final static int M_APPROVE_VDA_ECR_HT_STATE = 14;
    private final static int M_START_TIME = 15;
    private final static int TZ_START_TIME = 16;
    private final static int AB_START_TIME = 17;
    private final static int M_APPROVAL_TIME = 18;
    private final static int TZ_APPROVAL_TIME = 19;
    private final static int AB_APPROVAL_TIME = 20;
    private final static int M_APPROVE_DURATION = 21;
    private final static int M_ECR_STATUS = 22;
    private final static int M_RECEIVE_TIME = 23;
    private final static int TZ_RECEIVE_TIME = 24;
    private final static int AB_RECEIVE_TIME = 25;
    /**
     * Three stopwatch pairs: each T2_ slot holds accumulated milliseconds as a Long and the
     * matching T1_ slot holds the Timestamp the watch was last started.
     */
    private final static int T2_APPROVE_VDCRHTLPSDDRTNFRKP = 26;
    private final static int T1_APPROVE_VDCRHTLPSDDRTNFRKP = 27;
    private final static int T2_APPROVEVDCRHTLPSDDRTNFRMSR = 28;
    private final static int T1_APPROVEVDCRHTLPSDDRTNFRMSR = 29;
    private final static int T2_APPROVE_VDA_ECR_HTLPSDDRTN = 30;
    private final static int T1_APPROVE_VDA_ECR_HTLPSDDRTN = 31;
    /**
     * Last evaluation results of three triggers, stored as Long 1 or 0 (or SQLNull) and read back
     * as XsBoolean.
     */
    private final static int LE_REPLY_TRIGGER = 32;
    private final static int LE_RECEIVE_TRIGGER = 33;
    private final static int LE_RECEIVE_ENTRY_TRGGR = 34;


    // Public Constructor
    public BeanApproveVdaEcrBP(Config config) {

        // The base class keeps the Config; getConfig() later supplies the error-handling switch
        // for UTF-8 length checks and the model id and version for log messages.
        super(config);


    }

    //*************** Start of Methods for ECR HT Monitoring Context **************** 

     public void setM_ApproveVdaEcrBP_Instance_ID(XsString value) throws OMRuntimeException {
       // Stores the instance ID string, or SQLNull of type VARCHAR for null; an over-long value
       // throws before anything is written, so the slot keeps its old value.
       final String METHOD = "setM_ApproveVdaEcrBP_Instance_ID";

       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsString  value: " + value) ;

        final int index = M_APPROVEVDAECRBP_INSTANCE_D;

       if (value != null){

           // Checks the UTF-16 character count first; a 257-character value fails here whatever
           // its encoding.
           if (value.toString().length() > 256) {
               throw new StringTooLongException("ApproveVdaEcrBP Instance ID",  value.toString()); 
           }                           

           // The optional second check measures the UTF-8 bytes, because one character can encode
           // to several bytes: 200 characters that each take two bytes pass the first test but
           // give 400 bytes and throw here.
           if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
               try {                               
                   int serializedLength = value.toString().getBytes("UTF-8").length;
                   if (serializedLength > 256){ 
                           throw new StringTooLongException("ApproveVdaEcrBP Instance ID", value.toString()); 
                   }
               } catch(java.io.UnsupportedEncodingException e) {
                   throw new OMRuntimeException(e); // should never happen
               }
           }

               // Save measurement string
	           mc.setFieldValue(M_APPROVEVDAECRBP_INSTANCE_D, value.toString());

       }
       else
           mc.setFieldValue(M_APPROVEVDAECRBP_INSTANCE_D, new SQLNull(Types.VARCHAR));
       
       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

    
     /**
      * Creates the initial Approve VdaEcrBP Instance ID; a null value is ignored.
      */
     public void createM_ApproveVdaEcrBP_Instance_ID(XsString value) throws OMRuntimeException{
        final String METHOD = "createM_ApproveVdaEcrBP_Instance_ID()";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsString  value: " + value) ;

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;

           return;
        }

        setM_ApproveVdaEcrBP_Instance_ID(value);
   
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Returns null both for an explicit SQLNull and for a slot that was never written; otherwise
      * it wraps the stored String, so the slot must hold a String whenever it is not SQLNull.
      */
     public XsString getM_ApproveVdaEcrBP_Instance_ID() throws OMRuntimeException {
        final String METHOD = "getM_ApproveVdaEcrBP_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;
        final int index = M_APPROVEVDAECRBP_INSTANCE_D;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(M_APPROVEVDAECRBP_INSTANCE_D);
        // SQLNull is what the setter writes for null, while a plain null means the slot has no
        // value at all; both end up as a null return.
        if (value != null && value instanceof SQLNull ) {
           if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null") ;
           return null;
        }         

	valueToReturn = (value == null)
		                    ? (XsString) null
	                        : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;
         return valueToReturn;
        
     }

     /**
      * Writes the start-time trio: the TimestampZoned value, the offset in minutes or SQLNull, and
      * the AB_ day date from getAlphaBloxDateValue, or SQLNull, SQLNull and the AB sentinel when
      * the value is null.
      */
     public void setM_Approve_VDA_ECR_HT_Start_Time (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Approve_VDA_ECR_HT_Start_Time";

         if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

        final int index = M_APPROVE_VDA_ECR_HT_STARTTM; 

        if (value != null){

           java.sql.Timestamp timestamp = value.getTimestamp();


           if (value.isTimezoned().toBoolean()){
                   // The timezone duration is converted to milliseconds and then to whole minutes:
                   // a +05:30 zone gives 19,800,000 ms / 60,000 = 330, and -08:00 gives -480; the
                   // same number goes into both the TimestampZoned and the TZ_ slot.
                   long offset =
                           value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
                  mc.setFieldValue(M_APPROVE_VDA_ECR_HT_STARTTM,new TimestampZoned(timestamp, offset));
                  mc.setFieldValue(TZ_APPROVE_VDA_ECR_HT_STARTTM, new Long(offset));
           }
           else {
                  // A value without a zone keeps a null offset inside TimestampZoned, and the
                  // getter then builds an XsDateTime with no zone.
                  mc.setFieldValue(M_APPROVE_VDA_ECR_HT_STARTTM, new TimestampZoned(timestamp, null));
                  mc.setFieldValue(TZ_APPROVE_VDA_ECR_HT_STARTTM, new SQLNull(Types.BIGINT));
           }
           // The AB_ date is computed from the timestamp's millisecond instant, so it is the
           // server-local calendar day of that instant, not the day in the value's own zone.
           mc.setFieldValue(AB_APPROVE_VDA_ECR_HT_STARTTM, getAlphaBloxDateValue(timestamp.getTime()));
        }
        else {
           // A null value clears the metric to SQLNull but puts the sentinel date, not SQLNull,
           // into the AB_ slot.
           mc.setFieldValue(M_APPROVE_VDA_ECR_HT_STARTTM, new SQLNull(Types.TIMESTAMP));
           mc.setFieldValue(TZ_APPROVE_VDA_ECR_HT_STARTTM, new SQLNull(Types.BIGINT));
           mc.setFieldValue(AB_APPROVE_VDA_ECR_HT_STARTTM, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

       /**
        * Creates the initial ECR Start Time; a null value only resets the AlphaBlox date.
        */
       public void createM_Approve_VDA_ECR_HT_Start_Time(XsDateTime value) throws OMRuntimeException{


           final String METHOD = "createM_Approve_VDA_ECR_HT_Start_Time()";
           if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

           // Only the AB_ slot is touched on null; the value and TZ_ slots keep whatever they
           // held, unlike setM_Approve_VDA_ECR_HT_Start_Time(null), which also writes SQLNull into
           // both.
           if (value == null) {

              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Setting AB_NULL - value is null") ;
              mc.setFieldValue(AB_APPROVE_VDA_ECR_HT_STARTTM, AB_NULL_DATE.clone());

              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;

              return;
           }

           setM_Approve_VDA_ECR_HT_Start_Time(value);


           if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Rebuilds the XsDateTime from the stored TimestampZoned: SQLNull, an empty slot and a
      * TimestampZoned with a null timestamp all return null.
      */
     public XsDateTime getM_Approve_VDA_ECR_HT_Start_Time() throws OMRuntimeException {
        final String METHOD = "getM_Approve_VDA_ECR_HT_Start_Time";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = M_APPROVE_VDA_ECR_HT_STARTTM;
        XsDateTime valueToReturn = null;
 
        Object value = mc.getFieldValue(M_APPROVE_VDA_ECR_HT_STARTTM);

        if (value != null && value instanceof SQLNull) {
           if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null");
           return null;
        }

        // Any non-null, non-SQLNull content is cast to TimestampZoned, so only the setter's format
        // may be put into this slot.
        if (value != null && ((TimestampZoned)value).timestamp != null) {

           Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
           if (timezoneOffsetInMinutes != null) {
                 // Reverses the setter's conversion: 330 stored minutes become 330 × 60,000 =
                 // 19,800,000 ms for the zone duration, next to the epoch milliseconds of the
                 // timestamp.
                 valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      new XsDuration(timezoneOffsetInMinutes.longValue()*60000));                       
           }
           else 
                 valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      null);

            
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;

        return valueToReturn;
        
     }

    /**
     * Same conversion as the start-time setter, applied to the end-time trio M_, TZ_ and
     * AB_APPROVE_VDA_ECR_HT_END_TIM.
     */
    public void setM_Approve_VDA_ECR_HT_End_Time (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Approve_VDA_ECR_HT_End_Time";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

        final int index = M_APPROVE_VDA_ECR_HT_END_TIM;

        if (value != null){

           java.sql.Timestamp timestamp = value.getTimestamp();

           if (value.isTimezoned().toBoolean()){
                   long offset =
                           value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
                  mc.setFieldValue(M_APPROVE_VDA_ECR_HT_END_TIM,new TimestampZoned(timestamp, offset));
                  mc.setFieldValue(TZ_APPROVE_VDA_ECR_HT_END_TIM, new Long(offset));
           }
           else {
                  mc.setFieldValue(M_APPROVE_VDA_ECR_HT_END_TIM, new TimestampZoned(timestamp, null));
                  mc.setFieldValue(TZ_APPROVE_VDA_ECR_HT_END_TIM, new SQLNull(Types.BIGINT));
           }
           mc.setFieldValue(AB_APPROVE_VDA_ECR_HT_END_TIM, getAlphaBloxDateValue(timestamp.getTime()));
        }
        else {
           mc.setFieldValue(M_APPROVE_VDA_ECR_HT_END_TIM, new SQLNull(Types.TIMESTAMP));
           mc.setFieldValue(TZ_APPROVE_VDA_ECR_HT_END_TIM, new SQLNull(Types.BIGINT));
           mc.setFieldValue(AB_APPROVE_VDA_ECR_HT_END_TIM, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

    }

      /**
       * On null only the AB_ end date is set to the sentinel and the method returns; a non-null
       * value goes through the full setter.
       */
      public void createM_Approve_VDA_ECR_HT_End_Time(XsDateTime value) throws OMRuntimeException{

           final String METHOD = "createM_Approve_VDA_ECR_HT_End_Time()";
           if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

           if (value == null){
              if (logger.isLoggable(WsLevel.FINER))
                   logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Setting AB_NULL - value is null") ;
              
              mc.setFieldValue(AB_APPROVE_VDA_ECR_HT_END_TIM, AB_NULL_DATE.clone());
              
              if (logger.isLoggable(WsLevel.FINER))
                   logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;
              return;
           }

           setM_Approve_VDA_ECR_HT_End_Time(value);

           if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

    /**
     * Same decoding as the start-time getter; null for SQLNull, an empty slot or a TimestampZoned
     * without a timestamp.
     */
    public XsDateTime getM_Approve_VDA_ECR_HT_End_Time() throws OMRuntimeException {
        final String METHOD = "getM_Approve_VDA_ECR_HT_End_Time";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = M_APPROVE_VDA_ECR_HT_END_TIM;
        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(M_APPROVE_VDA_ECR_HT_END_TIM);

        if (value != null && value instanceof SQLNull ) {
           if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null") ;
           return null;
        }

        if (value != null && ((TimestampZoned)value).timestamp != null) {

           Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
           if (timezoneOffsetInMinutes != null) {
                 valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      new XsDuration(timezoneOffsetInMinutes.longValue()*60000));
           }

           else
                 valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      null);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;

        return valueToReturn;
    }

    /**
     * Same 256-character and optional 256-UTF-8-byte limits as the instance ID; null stores
     * SQLNull of type VARCHAR.
     */
    public void setM_Approve_VDA_ECR_HT_State(XsString value) throws OMRuntimeException {
       final String METHOD = "setM_Approve_VDA_ECR_HT_State";
       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsString  value: " + value) ;

      final int index = M_APPROVE_VDA_ECR_HT_STATE; 

      if (value != null){


             if (value.toString().length() > 256) {
                 throw new StringTooLongException("Approve VDA ECR HT State",  value.toString());
             }                           

             if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                 try {                               
                     int serializedLength = value.toString().getBytes("UTF-8").length;
                     if (serializedLength > 256) {
                             throw new StringTooLongException("Approve VDA ECR HT State", value.toString()); 
                     }
                 } catch(java.io.UnsupportedEncodingException e) {
                     throw new OMRuntimeException(e); // should never happen
                 }
             }

             // Save measurement string
             mc.setFieldValue(M_APPROVE_VDA_ECR_HT_STATE, value.toString());

      }
      else
         mc.setFieldValue(M_APPROVE_VDA_ECR_HT_STATE, new SQLNull(Types.VARCHAR));

       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

    }

    /**
     * Creates the initial Approve State; a null value is ignored.
     */
    public void createM_Approve_VDA_ECR_HT_State(XsString value) throws OMRuntimeException{
       final String METHOD = "createM_Approve_VDA_ECR_HT_State()";
       if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsString  value: " + value) ;

       if (value == null) {
           if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;

          return;
       }

       setM_Approve_VDA_ECR_HT_State(value);

       if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

    /**
     * Returns null for SQLNull or an unset slot, otherwise the stored String wrapped as XsString.
     */
    public XsString getM_Approve_VDA_ECR_HT_State() throws OMRuntimeException {
        final String METHOD = "getM_Approve_VDA_ECR_HT_State";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;
        final int index = M_APPROVE_VDA_ECR_HT_STATE;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(M_APPROVE_VDA_ECR_HT_STATE);
 
        if (value != null && value instanceof SQLNull ) {
           if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null") ;
           return null;
        }
        valueToReturn = (value == null)
                            ? (XsString) null
                            : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;

        return valueToReturn;

    }

     /**
      * Start time cannot be null: a null value throws NullInNonNullableFieldException before any
      * slot is written, so the old trio stays as it was.
      */
     public void setM_Start_Time (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Start_Time";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

        final int index = M_START_TIME;
        // This check runs first, so the SQLNull branch further down is not reached from this
        // method.
        if (value == null)
            throw new NullInNonNullableFieldException();

        if (value != null){

           java.sql.Timestamp timestamp = value.getTimestamp();

           if (value.isTimezoned().toBoolean()){
                   long offset =
                           value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
                  mc.setFieldValue(M_START_TIME,new TimestampZoned(timestamp, offset));
                  mc.setFieldValue(TZ_START_TIME, new Long(offset));
           }
           else {
                  mc.setFieldValue(M_START_TIME, new TimestampZoned(timestamp, null));
                  mc.setFieldValue(TZ_START_TIME, new SQLNull(Types.BIGINT));
           }
           mc.setFieldValue(AB_START_TIME, getAlphaBloxDateValue(timestamp.getTime()));
        }

        else {
           mc.setFieldValue(M_START_TIME, new SQLNull(Types.TIMESTAMP));
           mc.setFieldValue(TZ_START_TIME, new SQLNull(Types.BIGINT));
           mc.setFieldValue(AB_START_TIME, AB_NULL_DATE.clone());
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Skips the setter on null and only writes the AB_ sentinel, so creating a context without a
      * start time does not throw the exception setM_Start_Time raises for null.
      */
     public void createM_Start_Time(XsDateTime value) throws OMRuntimeException{
         
          final String METHOD = "createM_Start_Time()";
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

          if (value == null) {

             if (logger.isLoggable(WsLevel.FINER))
                 logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Setting AB_NULL - value is null") ;
             mc.setFieldValue(AB_START_TIME, AB_NULL_DATE.clone());

             if (logger.isLoggable(WsLevel.FINER))
                 logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;

             return;
          }

          setM_Start_Time(value);

          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Same decoding as the other time getters; it can still return null when the slot was never
      * written, even though the setter refuses null.
      */
     public XsDateTime getM_Start_Time() throws OMRuntimeException {
        final String METHOD = "getM_Start_Time";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;
 

        final int index = M_START_TIME;
        XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(M_START_TIME);
        if (value != null && value instanceof SQLNull ) {
           if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null") ;
           return null;
        }

        if (value != null && ((TimestampZoned)value).timestamp != null) {

            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
                 valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      new XsDuration(timezoneOffsetInMinutes.longValue()*60000));
            }

            else
                 valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      null);

        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;

        return valueToReturn;
        
     }
    
     /**
      * Approval time is non-nullable like start time: null throws before any write; otherwise the
      * value, minute offset and AB_ day date are stored together.
      */
     public void setM_Approval_Time (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Approval_Time";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

        final int index = M_APPROVAL_TIME;
        if (value == null)
           throw new NullInNonNullableFieldException();

        if (value != null){
        
           java.sql.Timestamp timestamp = value.getTimestamp();

           if (value.isTimezoned().toBoolean()){
                   long offset =
                           value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
                  mc.setFieldValue(M_APPROVAL_TIME,new TimestampZoned(timestamp, offset));
                  mc.setFieldValue(TZ_APPROVAL_TIME, new Long(offset));
            }
            else {
                  mc.setFieldValue(M_APPROVAL_TIME, new TimestampZoned(timestamp, null));
                  mc.setFieldValue(TZ_APPROVAL_TIME, new SQLNull(Types.BIGINT));
            }
            mc.setFieldValue(AB_APPROVAL_TIME, getAlphaBloxDateValue(timestamp.getTime()));

        }

        else {
           mc.setFieldValue(M_APPROVAL_TIME, new SQLNull(Types.TIMESTAMP));
           mc.setFieldValue(TZ_APPROVAL_TIME, new SQLNull(Types.BIGINT));
           mc.setFieldValue(AB_APPROVAL_TIME, AB_NULL_DATE.clone());
        }


        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * On null only AB_APPROVAL_TIME gets the sentinel and setM_Approval_Time is not called, which
      * keeps creation from hitting its null check.
      */
     public void createM_Approval_Time(XsDateTime value) throws OMRuntimeException{

          final String METHOD = "createM_Approval_Time()";
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

          if (value == null) {
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Setting AB_NULL - value is null") ;
              mc.setFieldValue(AB_APPROVAL_TIME, AB_NULL_DATE.clone());

              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;

              return;
          }

          setM_Approval_Time(value);

          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Returns null for SQLNull, an empty slot or a missing timestamp; otherwise rebuilds the
      * XsDateTime with the zone taken from the stored minute offset.
      */
     public XsDateTime getM_Approval_Time() throws OMRuntimeException {
        final String METHOD = "getM_Approval_Time";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = M_APPROVAL_TIME;
        XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(M_APPROVAL_TIME);
        if (value != null && value instanceof SQLNull ) {
           if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null");
           return null;
        }

        if (value != null && ((TimestampZoned)value).timestamp != null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
                 valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      new XsDuration(timezoneOffsetInMinutes.longValue()*60000));
            }

            else
                 valueToReturn = new XsDateTime(
                                       new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                       null);
        }

        if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;

        return valueToReturn;
        
     }

     /**
      * Stores the duration as a Double, or SQLNull of type DOUBLE for null; a value outside the
      * XsDecimal range throws before anything is written.
      */
     public void setM_Approve_Duration(XsDecimal value) throws OMRuntimeException {
        final String METHOD = "setM_Approve_Duration";

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDecimal  value: " + value) ;

        final int index = M_APPROVE_DURATION;

        if (value != null) {
            // Rejects values above XsDecimal.MAX or below XsDecimal.MIN, so only in-range decimals
            // reach the double conversion.
            if ((value.greaterThan(XsDecimal.MAX).toBoolean()) ||
                (value.lessThan(XsDecimal.MIN).toBoolean()))
                throw new NumberOutOfRangeException("approve duration", value.toString());


            // The decimal is kept as a double, so digits beyond double precision are not kept; the
            // getter rebuilds an XsDecimal from this double.
            mc.setFieldValue(M_APPROVE_DURATION, new Double(value.toDouble()));
        }
        else
            mc.setFieldValue(M_APPROVE_DURATION, new SQLNull(Types.DOUBLE));

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
     }

      /**
        * Creates the initial Approve Duration; a null value is ignored.
        */
       public void createM_Approve_Duration(XsDecimal value) throws OMRuntimeException{
          final String METHOD = "createM_Approve_Duration()";
          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDecimal  value: " + value) ;

          if (value == null) {
              if (logger.isLoggable(WsLevel.FINER))
                 logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;

             return;
          }

          setM_Approve_Duration(value);
          
          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

        }

        /**
         * Returns null for SQLNull or an unset slot; otherwise the slot must hold a Double, which
         * is cast and wrapped as XsDecimal.
         */
        public XsDecimal getM_Approve_Duration() throws OMRuntimeException {
          final String METHOD = "getM_Approve_Duration";
          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;


          final int index = M_APPROVE_DURATION;

          XsDecimal valueToReturn = null;

          Object value = mc.getFieldValue(M_APPROVE_DURATION);

          if (value != null && value instanceof SQLNull ) {
             if (logger.isLoggable(WsLevel.FINER))
                 logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null") ;

             return null;
          }

          valueToReturn = (value == null)
                            ? (XsDecimal) null
                            : new XsDecimal(((Double)value).doubleValue());


          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;
          return valueToReturn;

        }

        /**
         * ECR status is non-nullable: null throws NullInNonNullableFieldException; other values
         * face the same 256-character and optional UTF-8 byte limits as the other strings.
         */
        public void setM_ECR_Status(XsString value) throws OMRuntimeException {
            final String METHOD = "setM_ECR_Status";
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsString  value: " + value) ;

          final int index = M_ECR_STATUS;
          // Thrown before the length checks, so the SQLNull branch further down is not reached
          // from this method.
          if (value == null)
              throw new NullInNonNullableFieldException();

          if (value != null){


                 if (value.toString().length() > 256) {
                     throw new StringTooLongException("ECR Status",  value.toString());
                 }                           

                 if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                     try {                               
                         int serializedLength = value.toString().getBytes("UTF-8").length;
                         if (serializedLength > 256) {
                                 throw new StringTooLongException("ECR Status", value.toString()); 
                         }
                     } catch(java.io.UnsupportedEncodingException e) {
                         throw new OMRuntimeException(e); // should never happen
                     }
                  }
                   // Save measurement string
                   mc.setFieldValue(M_ECR_STATUS, value.toString());
          }
          else
             mc.setFieldValue(M_ECR_STATUS, new SQLNull(Types.VARCHAR));

           if (logger.isLoggable(WsLevel.FINER))
          	logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

        }
        
         /**
         * Creates the initial ECR Status; a null value is ignored.
         */
        public void createM_ECR_Status(XsString value) throws OMRuntimeException{
          final String METHOD = "createM_ECR_Status()";
          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsString  value: " + value) ;

          if (value == null) {
              if (logger.isLoggable(WsLevel.FINER))
                 logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;

             return;
          }

          setM_ECR_Status(value);
          

          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

         /**
          * Returns null for SQLNull or an unset slot, otherwise the stored String as XsString.
          */
         public XsString getM_ECR_Status() throws OMRuntimeException {
            final String METHOD = "getM_ECR_Status";
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

            final int index = M_ECR_STATUS;
            XsString valueToReturn = null;

            Object value = mc.getFieldValue(M_ECR_STATUS);
 
            if (value != null && value instanceof SQLNull ) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null") ;
              return null;
            }

			valueToReturn = (value == null)
    		                    ? (XsString) null
		                        : new XsString((String) value);

            
             if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;
             return valueToReturn;
            
         }

       /**
        * Receive time is non-nullable: null throws before any write; otherwise the timestamp, its
        * minute offset or SQLNull, and the AB_ day date are written.
        */
       public void setM_Receive_Time (XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Receive_Time";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

        final int index = M_RECEIVE_TIME;

        if (value == null)
            throw new NullInNonNullableFieldException();
  
       	if (value != null){
        
            java.sql.Timestamp timestamp = value.getTimestamp();

            if (value.isTimezoned().toBoolean()){
                 long offset =
                         value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
                 mc.setFieldValue(M_RECEIVE_TIME,new TimestampZoned(timestamp, offset));
                 mc.setFieldValue(TZ_RECEIVE_TIME, new Long(offset));
            }
            else {
                 mc.setFieldValue(M_RECEIVE_TIME, new TimestampZoned(timestamp, null));
                 mc.setFieldValue(TZ_RECEIVE_TIME, new SQLNull(Types.BIGINT));
            }
            mc.setFieldValue(AB_RECEIVE_TIME, getAlphaBloxDateValue(timestamp.getTime()));
           
       	}
       	else {
            mc.setFieldValue(M_RECEIVE_TIME, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(TZ_RECEIVE_TIME, new SQLNull(Types.BIGINT));
            mc.setFieldValue(AB_RECEIVE_TIME, AB_NULL_DATE.clone());
        }

       
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Writes only the AB_ sentinel for null and returns, so the null check in setM_Receive_Time
      * is never reached during creation.
      */
     public void createM_Receive_Time(XsDateTime value) throws OMRuntimeException{
           
          final String METHOD = "createM_Receive_Time()";
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry with XsDateTime  value: " + value) ;

          if (value == null) {
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Setting AB_NULL - value is null") ;
              mc.setFieldValue(AB_RECEIVE_TIME, AB_NULL_DATE.clone());

              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit - not create - value is null") ;

             return;
          }

          setM_Receive_Time(value);
          

          if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Decodes the receive-time TimestampZoned the same way as the other time getters, restoring
      * the zone from minutes × 60,000.
      */
     public XsDateTime getM_Receive_Time() throws OMRuntimeException {
        final String METHOD = "getM_Receive_Time";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;


        final int index = M_RECEIVE_TIME;
        XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(M_RECEIVE_TIME);
        if (value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- value is null");
            return null;
        }

        if (value != null && ((TimestampZoned)value).timestamp != null) {

            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
                valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      new XsDuration(timezoneOffsetInMinutes.longValue()*60000));
            }

            else
                 valueToReturn = new XsDateTime(
                                      new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                      null);
        }

        if (logger.isLoggable(WsLevel.FINER))
             logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit -- Return Value=" + valueToReturn) ;

        return valueToReturn;
        
     }

    /**
     * Returns the accumulated elapsed milliseconds of the KPI stopwatch: null for SQLNull, a zero
     * duration for a slot never written, otherwise the stored Long.
     */
    public XsDuration getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException {
       final String METHOD = "getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI";
       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

       final int index = T2_APPROVE_VDCRHTLPSDDRTNFRKP;

        
       Object value = mc.getFieldValue(T2_APPROVE_VDCRHTLPSDDRTNFRKP);

       if (value != null && value instanceof SQLNull ) {
  	        return null;
       }
       if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
       // An unset slot reads as 0 ms rather than null, so a watch that has never run reports no
       // elapsed time instead of an unknown one.
       return (value == null) ? new XsDuration(0) : new XsDuration(((Long)value).longValue());
    }

     /**
      * Stores the duration as milliseconds: a duration of one hour thirty minutes is kept as
      * 5,400,000; null stores SQLNull of type BIGINT, which the getter then returns as null.
      */
     public void setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = T2_APPROVE_VDCRHTLPSDDRTNFRKP;

        if (value != null)
            mc.setFieldValue(T2_APPROVE_VDCRHTLPSDDRTNFRKP, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        else
            mc.setFieldValue(T2_APPROVE_VDCRHTLPSDDRTNFRKP, new SQLNull(Types.BIGINT));

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
     }

      


     /**
      * Unlike the string and decimal create methods, null is passed straight to the setter, so it
      * writes SQLNull instead of being skipped.
      */
     public void createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException{
        final String METHOD = "createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(value);

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Returns the Timestamp at which the KPI stopwatch was last started, as XsDateTime; null for
      * SQLNull or an unset slot, and no zone is restored because none is stored.
      */
     public XsDateTime getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI() throws OMRuntimeException {
       final String METHOD = "getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI";
       if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;


       final int index = T1_APPROVE_VDCRHTLPSDDRTNFRKP;

       Object value = mc.getFieldValue(T1_APPROVE_VDCRHTLPSDDRTNFRKP);
 
       if (value != null && value instanceof SQLNull) {
           return null;
       }
       
       XsDateTime ret = (value == null)
                            ? (XsDateTime) null
                            : new XsDateTime((Timestamp)value);

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
       return ret;
     }

     /**
      * Keeps only value.getTimestamp(); the zone of the XsDateTime is not stored and no AB_ date
      * is written for this slot.
      */
     public void setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = T1_APPROVE_VDCRHTLPSDDRTNFRKP;
        if (value != null) {
           mc.setFieldValue(T1_APPROVE_VDCRHTLPSDDRTNFRKP, value.getTimestamp());
        }
        else {
           mc.setFieldValue(T1_APPROVE_VDCRHTLPSDDRTNFRKP, new SQLNull(Types.TIMESTAMP));
        }

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
     }
 

     /**
      * Passes null through, so creation with null stores SQLNull of type TIMESTAMP.
      */
     public void createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(XsDateTime value) throws OMRuntimeException{
        final String METHOD = "createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_KPI(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

 


    /**
     * Same reading rules as the KPI stopwatch, on the separate measure stopwatch slot: SQLNull
     * gives null, an unset slot gives zero.
     */
    public XsDuration getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException {
       final String METHOD = "getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure";
       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

       final int index = T2_APPROVEVDCRHTLPSDDRTNFRMSR;

       Object value = mc.getFieldValue(T2_APPROVEVDCRHTLPSDDRTNFRMSR);
       
       if (value != null && value instanceof SQLNull) {
           return null;
       }
       
       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
       return (value == null) ? new XsDuration(0) : new XsDuration(((Long)value).longValue());


    }

     /**
      * Stores milliseconds as a Long, or SQLNull of type BIGINT for null.
      */
     public void setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = T2_APPROVEVDCRHTLPSDDRTNFRMSR;

        if (value != null)
            mc.setFieldValue(T2_APPROVEVDCRHTLPSDDRTNFRMSR, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        else
            mc.setFieldValue(T2_APPROVEVDCRHTLPSDDRTNFRMSR, new SQLNull(Types.BIGINT));

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
     }

      


     /**
      * Delegates straight to the setter, null included.
      */
     public void createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDuration value) throws OMRuntimeException{
        final String METHOD = "createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(value);

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Returns the last start Timestamp of the measure stopwatch without a zone; null for SQLNull
      * or an unset slot.
      */
     public XsDateTime getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure() throws OMRuntimeException {
       final String METHOD = "getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure";
       if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

       final int index = T1_APPROVEVDCRHTLPSDDRTNFRMSR;
       
       Object value = mc.getFieldValue(T1_APPROVEVDCRHTLPSDDRTNFRMSR);
       
       if (value != null && value instanceof SQLNull) {
           return null;
       }
       
       XsDateTime ret = (value == null)
                            ? (XsDateTime) null
                            : new XsDateTime((Timestamp)value);

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
       return ret;
     }

     /**
      * Writes the timestamp or SQLNull of type TIMESTAMP; the XsDateTime zone is dropped.
      */
     public void setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = T1_APPROVEVDCRHTLPSDDRTNFRMSR;
        if (value != null) {
           mc.setFieldValue(T1_APPROVEVDCRHTLPSDDRTNFRMSR, value.getTimestamp());
        }
        else {
           mc.setFieldValue(T1_APPROVEVDCRHTLPSDDRTNFRMSR, new SQLNull(Types.TIMESTAMP));
        }

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
     }
 

     /**
      * Passes the value, null included, to the setter.
      */
     public void createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(XsDateTime value) throws OMRuntimeException{
        final String METHOD = "createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration_For_Measure(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

    /**
     * The third stopwatch follows the same rules: SQLNull returns null and an unset slot returns a
     * zero duration.
     */
    public XsDuration getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException {
       final String METHOD = "getAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration";
       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

       final int index = T2_APPROVE_VDA_ECR_HTLPSDDRTN;

       Object value = mc.getFieldValue(T2_APPROVE_VDA_ECR_HTLPSDDRTN);
       
       if (value != null && value instanceof SQLNull) {
           return null;
       }
       
       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
       return (value == null) ? new XsDuration(0) : new XsDuration(((Long)value).longValue());


    }

     /**
      * Millisecond Long or SQLNull of type BIGINT, as for the other two stopwatches.
      */
     public void setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = T2_APPROVE_VDA_ECR_HTLPSDDRTN;

        if (value != null)
            mc.setFieldValue(T2_APPROVE_VDA_ECR_HTLPSDDRTN, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        else
            mc.setFieldValue(T2_APPROVE_VDA_ECR_HTLPSDDRTN, new SQLNull(Types.BIGINT));

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
     }

      


     /**
      * Delegates straight to the setter, null included.
      */
     public void createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDuration value) throws OMRuntimeException{
        final String METHOD = "createAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        setAccumulatedSW_Approve_VDA_ECR_HT_Elapsed_Duration(value);

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

     /**
      * Last start timestamp of the third stopwatch as XsDateTime, or null for SQLNull or an unset
      * slot.
      */
     public XsDateTime getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration() throws OMRuntimeException {
       final String METHOD = "getLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration";
       if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

       final int index = T1_APPROVE_VDA_ECR_HTLPSDDRTN;
       
       Object value = mc.getFieldValue(T1_APPROVE_VDA_ECR_HTLPSDDRTN);
       
       if (value != null && value instanceof SQLNull) {
           return null;
       }
       
       XsDateTime ret = (value == null)
                            ? (XsDateTime) null
                            : new XsDateTime((Timestamp)value);

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
       return ret;
     }

     /**
      * Stores the timestamp or SQLNull; no zone and no AB_ date are kept.
      */
     public void setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        final int index = T1_APPROVE_VDA_ECR_HTLPSDDRTN;
        if (value != null) {
           mc.setFieldValue(T1_APPROVE_VDA_ECR_HTLPSDDRTN, value.getTimestamp());
        }
        else {
           mc.setFieldValue(T1_APPROVE_VDA_ECR_HTLPSDDRTN, new SQLNull(Types.TIMESTAMP));
        }

        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;
     }
 

     /**
      * Passes the value, null included, to the setter.
      */
     public void createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(XsDateTime value) throws OMRuntimeException{
        final String METHOD = "createLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration";
        if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Entry") ;

        setLastStartedSW_Approve_VDA_ECR_HT_Elapsed_Duration(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD , "Exit") ;

     }

/**
 * Stores true as Long 1 and false as Long 0, or SQLNull of type BIGINT for null; these methods
 * trace at FINEST, not FINER.
 */
public void setLastEvaluationT_Reply_Trigger(XsBoolean value) throws OMRuntimeException{
       final String METHOD = "setLastEvaluationT_Reply_Trigger()";
       if (logger.isLoggable(WsLevel.FINEST))
    	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


       final int index = LE_REPLY_TRIGGER;

       if (value != null)
           mc.setFieldValue(LE_REPLY_TRIGGER, new Long(value.toBoolean()? 1:0));
       else
           mc.setFieldValue(LE_REPLY_TRIGGER, new SQLNull(Types.BIGINT));

       if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
 

    public void createLastEvaluationT_Reply_Trigger(XsBoolean value) throws OMRuntimeException{
       final String METHOD = "createLastEvaluationT_Reply_Trigger()";
       if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

       setLastEvaluationT_Reply_Trigger(value);

       if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * SQLNull returns null, an unset slot returns false, and a stored Long returns true only when
     * its int value equals 1, so any other number reads as false.
     */
    public XsBoolean getLastEvaluationT_Reply_Trigger() throws OMRuntimeException{
        final String METHOD = "getLastEvaluationT_Reply_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        final int index = LE_REPLY_TRIGGER;
        Object value = mc.getFieldValue(LE_REPLY_TRIGGER);
        if (value != null && value instanceof SQLNull) {
           return null;
        }
    
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1);

  }
 
     /**
      * Same encoding as the reply trigger: 1 for true, 0 for false, SQLNull for null.
      */
     public void setLastEvaluationT_Receive_Trigger(XsBoolean value) throws OMRuntimeException{
        final String METHOD = "setLastEvaluationT_Receive_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
     	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


        final int index = LE_RECEIVE_TRIGGER;

        if (value != null)
            mc.setFieldValue(LE_RECEIVE_TRIGGER, new Long(value.toBoolean()? 1:0));
        else
            mc.setFieldValue(LE_RECEIVE_TRIGGER, new SQLNull(Types.BIGINT));

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
     }
  
 
     /**
      * Passes the value, null included, to the setter.
      */
     public void createLastEvaluationT_Receive_Trigger(XsBoolean value) throws OMRuntimeException{
        final String METHOD = "createLastEvaluationT_Receive_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        setLastEvaluationT_Receive_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
     }
 
     /**
      * null for SQLNull, false for an unset slot, otherwise true only for a stored value of 1.
      */
     public XsBoolean getLastEvaluationT_Receive_Trigger() throws OMRuntimeException{
         final String METHOD = "getLastEvaluationT_Receive_Trigger()";
         if (logger.isLoggable(WsLevel.FINEST))
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

         final int index = LE_RECEIVE_TRIGGER;
         Object value = mc.getFieldValue(LE_RECEIVE_TRIGGER);
         if (value != null && value instanceof SQLNull) {
            return null;
         }
     
         if (logger.isLoggable(WsLevel.FINEST))
             logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
         return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1);

     }
  
/**
 * Stores the receive-entry trigger result as 1 or 0, or SQLNull for null.
 */
public void setLastEvaluationT_Receive_Entry_Trigger(XsBoolean value) throws OMRuntimeException{
    final String METHOD = "setLastEvaluationT_Receive_Entry_Trigger()";
    if (logger.isLoggable(WsLevel.FINEST))
 	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


    final int index = LE_RECEIVE_ENTRY_TRGGR;

    if (value != null)
        mc.setFieldValue(LE_RECEIVE_ENTRY_TRGGR, new Long(value.toBoolean()? 1:0));
    else
        mc.setFieldValue(LE_RECEIVE_ENTRY_TRGGR, new SQLNull(Types.BIGINT));

    if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
 }


 /**
  * Passes the value, null included, to the setter.
  */
 public void createLastEvaluationT_Receive_Entry_Trigger(XsBoolean value) throws OMRuntimeException{
    final String METHOD = "createLastEvaluationT_Receive_Entry_Trigger()";
    if (logger.isLoggable(WsLevel.FINEST))
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

    setLastEvaluationT_Receive_Entry_Trigger(value);

    if (logger.isLoggable(WsLevel.FINEST))
       logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
 }


 /**
  * Decodes the same way as the other trigger getters: null, false for unset, and equality with 1
  * for true.
  */
 public XsBoolean getLastEvaluationT_Receive_Entry_Trigger() throws OMRuntimeException{
     final String METHOD = "getLastEvaluationT_Receive_Entry_Trigger()";
     if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

     final int index = LE_RECEIVE_ENTRY_TRGGR;
     Object value = mc.getFieldValue(LE_RECEIVE_ENTRY_TRGGR);
     if (value != null && value instanceof SQLNull) {
        return null;
     }
 
     if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
     return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue()==1);

 } 

      
    //*********************** End of Methods for ECR HT Monitoring Context ***************************
    //method to update MC
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
       // Writes the context through the persistent manager and returns its result code, or 1 when
       // the context was still waiting for its delayed insert.
       final String METHOD = "updateMonitoringContext()";

       if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" +mc.getMciId());

       int result = -1;

       if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());

       // A context added with upfrontAdd false is flagged for insert, so its first write here
       // becomes an insert instead of an update of a row that does not yet exist.
       if (mc.isInsert()) return insertMonitoringContext();
        try {
            // SQL failures are rethrown as OMRuntimeException, so callers deal with only one
            // exception type.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql){

            throw new OMRuntimeException(sql);

        }
        // -2 means there were no changed fields to write
        if (result == -2) {
          if (logger.isLoggable(WsLevel.FINEST))
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
        return result;
    }
    
    /**
     * This context type produces no children here: the result is the shared immutable empty list,
     * so callers must not add to it.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
    throws OMRuntimeException {

    return (Collection<BaseMonitoringContextInterface>) Collections.EMPTY_LIST;

    }
    
    /**
     * Prepares a new context: sets creation time and its day date, marks it not terminated and not
     * ready for delete, then inserts now or defers the insert. creationTime must be non-null
     * because its getTime() is read directly.
     */
    public void addMonitoringContext(Timestamp creationTime,String parentQuery,List<Object>parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
       final String METHOD = "addMonitoringContext()";

      if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

       // setFieldValueInit is used for the creation slots, while the other slots here go through
       // setFieldValue or setReadyForDelete.
       mc.setFieldValueInit(CREATION_TIME, creationTime);
       mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

       // Passing null stores the termination sentinel and the AB sentinel date, which
       // getTerminationTime reports as "not terminated".
       setTerminationTime(null);
       mc.setReadyForDelete(false);

       // With upfrontAdd the row is inserted at once; otherwise only the insert flag is set and
       // the next updateMonitoringContext performs the insert.
       if (upfrontAdd)
          insertMonitoringContext();
       else {
          mc.setInsert(true);
          if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");      
       }
         
       if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }
    
    /**
     * Inserts the current context through the persistent manager, adopts the returned context and
     * its MCIID, and returns 1 on success.
     */
    private int insertMonitoringContext() throws OMRuntimeException {
       final String METHOD = "insertMonitoringContext";
       if (logger.isLoggable(WsLevel.FINEST))
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");

       // checkRequired returns the name of a required metric that has no value, or null; a missing
       // one is logged at SEVERE but the insert still goes ahead.
       String metricName = mc.checkRequired();
       if (metricName != null) {

           Object[] logParams =  {getConfig().getModelID(), "ApproveVdaEcrBP", getConfig().getModelVersion(), "new", metricName};
           if (logger.isLoggable(WsLevel.SEVERE)) {
               LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logParams);
           }

       }

        try {
            // The manager returns the context to keep, so mc is replaced and later getters and
            // updates work on the inserted instance.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
  
        // From here getPersistentInstanceID and getContextInstanceID see the new id.
        instanceID= mc.getMciId();

          if (logger.isLoggable(WsLevel.FINEST))
               logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, " new instance=" + instanceID);
          return 1;
    }

 
    /**
     * Attaches an existing context, for example one loaded from storage, and copies its MCIID into
     * instanceID; the cached contextInstanceID is not touched here.
     */
    public void setMonitoringContext(MonitorContext context){
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+context.getMciId());
         this.instanceID= context.getMciId();
         this.mc = context;

    }

    
    public MonitorContext getMonitoringContext(){
        return mc;
    }

    /**
     * Static, so a blank context with this model's table and slot layout can be built without a
     * bean; it uses the same arguments as the mc field.
     */
    public static MonitorContext getMonitorContextTemplate(){
        return new MonitorContext(
                                               "ENGINEERINGCHANGEREQSTMMDL", 
                                      "MCT_APPRVVDCRBP_20090706125716", 
                                               fieldNames,
                                               metricUsage,
                                               metricTypes
       );
    }

    /**
     * Built once instanceID is positive and then reused; while instanceID is -1 this returns null.
     */
    public XsInteger getContextInstanceID() { 
        if (contextInstanceID == null && instanceID > 0)
           contextInstanceID = new XsInteger(instanceID);
        return contextInstanceID;
    } 


    /**
     * -1 until the context has been inserted or attached.
     */
    public long getPersistentInstanceID(){ return instanceID;} 

    /**
     * Shorthand for setIsReadyForDeletion(new XsBoolean(true)).
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
         setIsReadyForDeletion(new XsBoolean(true));


    }

    /**
     * Reads the ready-for-delete slot as a Long: unset gives false and only the value 1 gives
     * true. The slot is cast directly, so it must hold a Long or be empty.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
         final String METHOD = "getIsReadyForDeletion()";
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry") ;


         Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);

          XsBoolean isReadyForDeletion = (value == null)
                            ? new XsBoolean(false)
                            : new XsBoolean(value.intValue() == 1);

         
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion) ;

         return isReadyForDeletion;

    }

    /**
     * Hands the flag to MonitorContext.setReadyForDelete; the argument must not be null because
     * toBoolean() is called on it.
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry") ;


              mc.setReadyForDelete(isReadyForDeletion.toBoolean());


        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit") ;

    }

    /**
     * Returns null both when the slot is empty and when it holds the not-terminated sentinel, so
     * callers see a real termination time or nothing.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry") ;

        Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);

        XsDateTime termination_time = (value == null)
                                          ? (XsDateTime)null
                                          : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit") ;

        // 9999-01-01 marks a context that has not terminated
        return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")
                    ? (XsDateTime)null : termination_time);

    }

    /**
     * A real time stores its timestamp and server-local day date; null stores clones of both
     * sentinels, which is how a context is marked as still running.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp( WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry") ;

        Timestamp valueToSet;
        if (value != null) {
           valueToSet =  value.getTimestamp();
           mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        }
        else {
           // Timestamp and Date are mutable, so clones are stored to keep the shared sentinel
           // fields from being changed through a stored slot value.
           valueToSet = (Timestamp) TERMINATION_NULL.clone();
           mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit") ;

    }

    /**
     * Returns the creation timestamp set by addMonitoringContext, or null if the slot is empty; no
     * SQLNull check is made, so the slot must hold a Timestamp or nothing.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry") ;

        Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);

        XsDateTime creation_time = (value == null)
                                       ? (XsDateTime)null
                                       : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit") ;

        return creation_time;

    }

 

    /**
     * Returns the parent MCIID as stored, which may be null; the slot is cast straight to Long.
     */
    public Long getParentMCIID() throws OMRuntimeException {
       final String METHOD = "getParentMCIID";
       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry") ;

       Long value = (Long)mc.getFieldValue(PARENT_MCIID);

       if (logger.isLoggable(WsLevel.FINER))
           logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Exit") ;

       return value;

    }

   /**
    * Must be called before addMonitoringContext with upfrontAdd true and before
    * updateMonitoringContext, both of which use the manager.
    */
   public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
      this.mpm = mpm;
   }

    /**
     * Uses the JVM default zone's offset at that instant, so daylight saving time is taken into
     * account; protected so a subclass can supply another offset.
     */
    protected long getServerTimeZoneOffset(long date) {
       return TimeZone.getDefault().getOffset(date);
    }

    /**
     * Shifts the instant by the server offset and reads it in a UTC calendar, so the fields show
     * server-local wall time, then cuts to midnight. With an offset of +2 hours, an instant at
     * 23:30 UTC becomes 01:30 on the next UTC day, and the result is midnight of that next day,
     * the server-local date.
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {

       Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
       alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
       alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
       alphaBloxCalendar.set(Calendar.MINUTE, 0);
       alphaBloxCalendar.set(Calendar.SECOND, 0);
       alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
       return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Keeps the server-local hour, minute and second of the instant but moves it onto one fixed
     * day (year 1, first month, first day, era AD) and drops milliseconds, so a local 14:25:37.500
     * becomes 14:25:37 on that day.
     */
    protected Time getAlphaBloxTimeValue(long date) {

       Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
       // The offset is taken for date itself.
       alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
       alphaBloxCalendar.set(Calendar.YEAR, 1);
       alphaBloxCalendar.set(Calendar.MONTH, 0);
       alphaBloxCalendar.set(Calendar.DATE, 1);
       alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
       alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
       return new Time(alphaBloxCalendar.getTimeInMillis());
    }


    /**
     * Adds the server offset without truncating: with an offset of +2 hours, 10:00 UTC becomes a
     * Timestamp whose instant reads 12:00 UTC.
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
       return new Timestamp(date + getServerTimeZoneOffset(date));
    }

   
}
