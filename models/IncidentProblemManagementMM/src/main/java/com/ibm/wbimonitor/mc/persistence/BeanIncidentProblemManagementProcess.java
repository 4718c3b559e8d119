/*
 * Maps one instance of the incident and problem management monitoring context onto a
 * MonitorContext held in mc, whose 38 slots are addressed by the ordinal constants below. Setters
 * check Xs typed values and write plain Java values into mc, or SQLNull markers that carry a
 * java.sql.Types code. Getters read those slots back and rebuild Xs types, and the create methods
 * are null-tolerant entry points that hand off to the setters. Each date-time metric spreads over
 * three adjacent ordinals: a zoned timestamp, an offset in minutes and a truncated day, so the
 * order of the ordinals matters. updateMonitoringContext then persists mc through the
 * MonitorPersistentManager, inserting while mc has no MCIID and updating after that.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanIncidentProblemManagementProcess;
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
 * getConfig(), inherited from the base bean, supplies the error-handling flag the string setters
 * consult and the model id and version used in insertMonitoringContext. Apart from mc and mpm, the
 * per-instance state is the cached instanceID and hiid plus two sentinels: TERMINATION_NULL, a
 * fixed Timestamp written when no termination time exists, and AB_NULL_DATE, a Date built from the
 * same milliseconds and written to day slots that have no value.
 */
public class BeanIncidentProblemManagementProcess extends BaseBeanIncidentProblemManagementProcess implements IncidentProblemManagementProcess
{
    public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2011.";

    public final static long serialVersionUID = 610;
    
    /**
     * The logger name comes from Utils.determineMMVersionBasedLoggerName for this class, and every
     * logp call below passes this same string as the source class, so trace records are grouped
     * under it rather than under the plain Java class name.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BeanIncidentProblemManagementProcess.class);
    /**
     * The logger carries the runtimeMessages resource bundle, which keyed messages such as
     * CWMRT0073E in insertMonitoringContext resolve through.
     */
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
      
    /**
     * The monitoring context definition ID of the MC held in a context based event.
     */
    public static final String MC_DEF_ID = "NCDNTPRBLMM";

    /**
     * to store the persistent instance ID when the monitoring context is persisted for the first time
     */
    private long instanceID = -1; 
    /**
     * hiid stays null for a context built by the first constructor until insertMonitoringContext
     * copies it back from mc, even though that constructor already stored its hiid argument into
     * mc.
     */
    private String hiid = null;
    private XsInteger contextInstanceID = null;

    /** the persistent manager */
    private final MonitorPersistentManager mpm;
    
    /** the monitoring context data to be persisted */
    private final MonitorContext mc;
    
    /**
     * This timestamp represents SQL Null when writing a null timestamp to the
     * datastore.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    
    /**
     * AlphaBlox Null Date
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /* Column names, metric types and metric usages, indexed by field ordinal. */
    private static final String[] fieldNames = new String[38];
    /**
     * Usage code per ordinal, filled in the static block below; this class only hands the array to
     * MonitorContext and never branches on these values itself.
     */
    private static final int[] metricUsage = new int[38];
    /**
     * Type code per ordinal, also only passed to MonitorContext; each setter chooses the Java type
     * it stores (String, Long, TimestampZoned, Timestamp, Date or SQLNull) on its own, so changing
     * a code here alone does not change what gets written.
     */
    private static final int[] metricTypes = new int[38];
    /**
     * Ordinals 0 to 37 index all three arrays together. They must stay dense and below 38, the
     * array length, or the static block throws ArrayIndexOutOfBoundsException while the class
     * initializes. A new column needs a larger array size, a new constant, a name and both codes.
     */
    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    /**
     * CREATION_TIME and AB_CREATION_TIME are filled only by the first constructor, through
     * setFieldValueInit rather than setFieldValue, and no accessor here writes them again.
     */
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    /**
     * TERMINATION_TIME holds a copy of the TERMINATION_NULL timestamp, not SQLNull, until
     * setTerminationTime is given a real value. AB_TERMINATION_TIME is kept in step with it.
     */
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;
    private static final int IS_ERRORED = 7;
    private static final int HIID = 8;
    private static final int ROUTING_PARTITION = 9;
    /**
     * The M_ ordinals from here on are metric slots reached through the typed accessors.
     * M_NCDNTPRBLMMNGMNTPRCSSNSTNC backs the Instance_ID string accessors, and ordinals 11 to 16
     * back the six process-step strings.
     */
    private static final int M_NCDNTPRBLMMNGMNTPRCSSNSTNC = 10;
    private static final int M_DETECT_TROUBLE_PROCESS = 11;
    private static final int M_ENRICH_TROUBLE_PROCESS = 12;
    private static final int M_DIAGNOSE_TROUBLE_PROCESS = 13;
    private static final int M_FIX_TROUBLE_PROCESS = 14;
    private static final int M_VERIFY_TROUBLE_PROCESS = 15;
    private static final int M_CLOSE_TROUBLE_PROCESS = 16;
    private static final int M_NUMBER_OF_TROUBLE_TICKET = 17;
    /**
     * Each date-time metric takes three consecutive ordinals in the order M_, TZ_, AB_ (18 to 20,
     * 25 to 27 and 28 to 30). The date setters write index, index+1 and index+2, so putting
     * another ordinal between them would send the offset and the day into the wrong slots.
     */
    private static final int M_TROUBLE_TICKET_CREATION_DT = 18;
    private static final int TZ_TROUBLE_TICKET_CREATION_DT = 19;
    private static final int AB_TROUBLE_TICKET_CREATION_DT = 20;
    private static final int M_TROUBLE_TYPE = 21;
    private static final int M_TROUBLE_TICKET = 22;
    private static final int M_TROUBLE_TICKET_STATUS = 23;
    private static final int M_TROUBLE_TICKET_CFS = 24;
    private static final int M_TROUBLE_TICKET_CLOSE_EXTTM = 25;
    private static final int TZ_TROUBLE_TICKET_CLOSE_EXTTM = 26;
    private static final int AB_TROUBLE_TICKET_CLOSE_EXTTM = 27;
    private static final int M_DIAGNOSE_TROUBLE_EXIT_TIME = 28;
    private static final int TZ_DIAGNOSE_TROUBLE_EXIT_TIME = 29;
    private static final int AB_DIAGNOSE_TROUBLE_EXIT_TIME = 30;
    /**
     * M_MTTF and M_TROUBLE_TICKET_CLOSE_TIME store durations as Long milliseconds, and their
     * getters divide by 1000 when reading them back.
     */
    private static final int M_MTTF = 31;
    private static final int M_TROUBLE_TICKET_CLOSE_TIME = 32;
    /**
     * T2_TIME_SPENT_ON_DIAGNOSIS holds the accumulated stopwatch total in milliseconds and
     * T1_TIME_SPENT_ON_DIAGNOSIS the last start as a Timestamp; both are reached only through the
     * ...SW_Time_Spent_On_Diagnosis accessors.
     */
    private static final int T2_TIME_SPENT_ON_DIAGNOSIS = 33;
    private static final int T1_TIME_SPENT_ON_DIAGNOSIS = 34;
    /**
     * The three LE_ ordinals each store the last evaluation of one trigger as Long 1 for true,
     * Long 0 for false, or SQLNull(BIGINT) once it has been cleared.
     */
    private static final int LE_NCDNTPRBLMMNGMNTPRC = 35;
    private static final int LE_NCDNTPRBLMMNGMNTXTT = 36;
    private static final int LE_FIX_TROUBLNTRYTRGGR = 37;
    
    /**
     * Static initializers run in source order, so this block fills the arrays before the template
     * block below reads them; moving it below the template block would give the template empty
     * names and zero codes.
     */
    static
    {
        // Each name is stored under its ordinal, so the order of these statements does not matter,
        // only that each name is paired with the right ordinal.
        fieldNames[MCIID] = "MCIID";
        fieldNames[PARENT_MCIID] = "PARENT_MCIID";
        fieldNames[CREATION_TIME] = "CREATION_TIME";
        fieldNames[AB_CREATION_TIME] = "AB_CREATION_TIME";
        fieldNames[TERMINATION_TIME] = "TERMINATION_TIME";
        fieldNames[AB_TERMINATION_TIME] = "AB_TERMINATION_TIME";
        fieldNames[READY_FOR_DELETE] = "READY_FOR_DELETE";
        fieldNames[IS_ERRORED] = "IS_ERRORED";
        fieldNames[HIID] = "HIID";
        fieldNames[ROUTING_PARTITION] = "ROUTING_PARTITION";
        fieldNames[M_NCDNTPRBLMMNGMNTPRCSSNSTNC] = "M_NCDNTPRBLMMNGMNTPRCSSNSTNC";
        fieldNames[M_DETECT_TROUBLE_PROCESS] = "M_DETECT_TROUBLE_PROCESS";
        fieldNames[M_ENRICH_TROUBLE_PROCESS] = "M_ENRICH_TROUBLE_PROCESS";
        fieldNames[M_DIAGNOSE_TROUBLE_PROCESS] = "M_DIAGNOSE_TROUBLE_PROCESS";
        fieldNames[M_FIX_TROUBLE_PROCESS] = "M_FIX_TROUBLE_PROCESS";
        fieldNames[M_VERIFY_TROUBLE_PROCESS] = "M_VERIFY_TROUBLE_PROCESS";
        fieldNames[M_CLOSE_TROUBLE_PROCESS] = "M_CLOSE_TROUBLE_PROCESS";
        fieldNames[M_NUMBER_OF_TROUBLE_TICKET] = "M_NUMBER_OF_TROUBLE_TICKET";
        fieldNames[M_TROUBLE_TICKET_CREATION_DT] = "M_TROUBLE_TICKET_CREATION_DT";
        fieldNames[TZ_TROUBLE_TICKET_CREATION_DT] = "TZ_TROUBLE_TICKET_CREATION_DT";
        fieldNames[AB_TROUBLE_TICKET_CREATION_DT] = "AB_TROUBLE_TICKET_CREATION_DT";
        fieldNames[M_TROUBLE_TYPE] = "M_TROUBLE_TYPE";
        fieldNames[M_TROUBLE_TICKET] = "M_TROUBLE_TICKET";
        fieldNames[M_TROUBLE_TICKET_STATUS] = "M_TROUBLE_TICKET_STATUS";
        fieldNames[M_TROUBLE_TICKET_CFS] = "M_TROUBLE_TICKET_CFS";
        fieldNames[M_TROUBLE_TICKET_CLOSE_EXTTM] = "M_TROUBLE_TICKET_CLOSE_EXTTM";
        fieldNames[TZ_TROUBLE_TICKET_CLOSE_EXTTM] = "TZ_TROUBLE_TICKET_CLOSE_EXTTM";
        fieldNames[AB_TROUBLE_TICKET_CLOSE_EXTTM] = "AB_TROUBLE_TICKET_CLOSE_EXTTM";
        fieldNames[M_DIAGNOSE_TROUBLE_EXIT_TIME] = "M_DIAGNOSE_TROUBLE_EXIT_TIME";
        fieldNames[TZ_DIAGNOSE_TROUBLE_EXIT_TIME] = "TZ_DIAGNOSE_TROUBLE_EXIT_TIME";
        fieldNames[AB_DIAGNOSE_TROUBLE_EXIT_TIME] = "AB_DIAGNOSE_TROUBLE_EXIT_TIME";
        fieldNames[M_MTTF] = "M_MTTF";
        fieldNames[M_TROUBLE_TICKET_CLOSE_TIME] = "M_TROUBLE_TICKET_CLOSE_TIME";
        fieldNames[T2_TIME_SPENT_ON_DIAGNOSIS] = "T2_TIME_SPENT_ON_DIAGNOSIS";
        fieldNames[T1_TIME_SPENT_ON_DIAGNOSIS] = "T1_TIME_SPENT_ON_DIAGNOSIS";
        fieldNames[LE_NCDNTPRBLMMNGMNTPRC] = "LE_NCDNTPRBLMMNGMNTPRC";
        fieldNames[LE_NCDNTPRBLMMNGMNTXTT] = "LE_NCDNTPRBLMMNGMNTXTT";
        fieldNames[LE_FIX_TROUBLNTRYTRGGR] = "LE_FIX_TROUBLNTRYTRGGR";

        // Type and usage codes are set in pairs per ordinal. All 38 slots are covered, and a slot
        // left out would keep the int default of 0 without any error.
        metricTypes[MCIID] = 2;
        metricUsage[MCIID] = 0;
        metricTypes[PARENT_MCIID] = 2;
        metricUsage[PARENT_MCIID] = 1;
        metricTypes[CREATION_TIME] = 3;
        metricUsage[CREATION_TIME] = 1;
        metricTypes[AB_CREATION_TIME] = 7;
        metricUsage[AB_CREATION_TIME] = 3;
        metricTypes[TERMINATION_TIME] = 3;
        metricUsage[TERMINATION_TIME] = 2;
        metricTypes[AB_TERMINATION_TIME] = 7;
        metricUsage[AB_TERMINATION_TIME] = 3;
        metricTypes[READY_FOR_DELETE] = 5;
        metricUsage[READY_FOR_DELETE] = 2;
        metricTypes[IS_ERRORED] = 5;
        metricUsage[IS_ERRORED] = 1;
        metricTypes[HIID] = 1;
        metricUsage[HIID] = 1;
        metricTypes[ROUTING_PARTITION] = 2;
        metricUsage[ROUTING_PARTITION] = 1;
        metricTypes[M_NCDNTPRBLMMNGMNTPRCSSNSTNC] = 1;
        metricUsage[M_NCDNTPRBLMMNGMNTPRCSSNSTNC] = 2;
        metricTypes[M_DETECT_TROUBLE_PROCESS] = 1;
        metricUsage[M_DETECT_TROUBLE_PROCESS] = 2;
        metricTypes[M_ENRICH_TROUBLE_PROCESS] = 1;
        metricUsage[M_ENRICH_TROUBLE_PROCESS] = 2;
        metricTypes[M_DIAGNOSE_TROUBLE_PROCESS] = 1;
        metricUsage[M_DIAGNOSE_TROUBLE_PROCESS] = 2;
        metricTypes[M_FIX_TROUBLE_PROCESS] = 1;
        metricUsage[M_FIX_TROUBLE_PROCESS] = 2;
        metricTypes[M_VERIFY_TROUBLE_PROCESS] = 1;
        metricUsage[M_VERIFY_TROUBLE_PROCESS] = 2;
        metricTypes[M_CLOSE_TROUBLE_PROCESS] = 1;
        metricUsage[M_CLOSE_TROUBLE_PROCESS] = 2;
        metricTypes[M_NUMBER_OF_TROUBLE_TICKET] = 2;
        metricUsage[M_NUMBER_OF_TROUBLE_TICKET] = 2;
        // M_TROUBLE_TICKET_CREATION_DT, M_TROUBLE_TICKET_STATUS and M_TROUBLE_TICKET_CFS are the
        // only ordinals with usage 4. They are also exactly the three metrics whose setters reject
        // null with NullInNonNullableFieldException.
        metricTypes[M_TROUBLE_TICKET_CREATION_DT] = 6;
        metricUsage[M_TROUBLE_TICKET_CREATION_DT] = 4;
        metricTypes[TZ_TROUBLE_TICKET_CREATION_DT] = 2;
        metricUsage[TZ_TROUBLE_TICKET_CREATION_DT] = 2;
        metricTypes[AB_TROUBLE_TICKET_CREATION_DT] = 7;
        metricUsage[AB_TROUBLE_TICKET_CREATION_DT] = 3;
        metricTypes[M_TROUBLE_TYPE] = 1;
        metricUsage[M_TROUBLE_TYPE] = 2;
        metricTypes[M_TROUBLE_TICKET] = 1;
        metricUsage[M_TROUBLE_TICKET] = 2;
        metricTypes[M_TROUBLE_TICKET_STATUS] = 1;
        metricUsage[M_TROUBLE_TICKET_STATUS] = 4;
        metricTypes[M_TROUBLE_TICKET_CFS] = 2;
        metricUsage[M_TROUBLE_TICKET_CFS] = 4;
        metricTypes[M_TROUBLE_TICKET_CLOSE_EXTTM] = 6;
        metricUsage[M_TROUBLE_TICKET_CLOSE_EXTTM] = 2;
        metricTypes[TZ_TROUBLE_TICKET_CLOSE_EXTTM] = 2;
        metricUsage[TZ_TROUBLE_TICKET_CLOSE_EXTTM] = 2;
        metricTypes[AB_TROUBLE_TICKET_CLOSE_EXTTM] = 7;
        metricUsage[AB_TROUBLE_TICKET_CLOSE_EXTTM] = 3;
        metricTypes[M_DIAGNOSE_TROUBLE_EXIT_TIME] = 6;
        metricUsage[M_DIAGNOSE_TROUBLE_EXIT_TIME] = 2;
        metricTypes[TZ_DIAGNOSE_TROUBLE_EXIT_TIME] = 2;
        metricUsage[TZ_DIAGNOSE_TROUBLE_EXIT_TIME] = 2;
        metricTypes[AB_DIAGNOSE_TROUBLE_EXIT_TIME] = 7;
        metricUsage[AB_DIAGNOSE_TROUBLE_EXIT_TIME] = 3;
        metricTypes[M_MTTF] = 2;
        metricUsage[M_MTTF] = 2;
        metricTypes[M_TROUBLE_TICKET_CLOSE_TIME] = 2;
        metricUsage[M_TROUBLE_TICKET_CLOSE_TIME] = 2;
        metricTypes[T2_TIME_SPENT_ON_DIAGNOSIS] = 2;
        metricUsage[T2_TIME_SPENT_ON_DIAGNOSIS] = 2;
        metricTypes[T1_TIME_SPENT_ON_DIAGNOSIS] = 3;
        metricUsage[T1_TIME_SPENT_ON_DIAGNOSIS] = 2;
        metricTypes[LE_NCDNTPRBLMMNGMNTPRC] = 2;
        metricUsage[LE_NCDNTPRBLMMNGMNTPRC] = 2;
        metricTypes[LE_NCDNTPRBLMMNGMNTXTT] = 2;
        metricUsage[LE_NCDNTPRBLMMNGMNTXTT] = 2;
        metricTypes[LE_FIX_TROUBLNTRYTRGGR] = 2;
        metricUsage[LE_FIX_TROUBLNTRYTRGGR] = 2;
    }
    
        
    
    /**
     * One template is shared by every caller of getMonitorContextTemplate. It is built from the
     * same static arrays as each instance's mc, so its layout follows any change made to them.
     */
    private static MonitorContext template;
    static
    {          
        // These two strings repeat the ones in the first constructor. If one pair is edited the
        // other must be edited too, or the template and newly created contexts would be built from
        // different arguments.
        template = new MonitorContext ("INCIDENTPROBLEMMANAGEMNTMM", "MCT_NCDNTPRBLMM_20091109201710", 
                                       fieldNames, metricUsage, metricTypes);
    }


    /** constructor for a new monitoring context instance
     *  
     * @param config The configuration manager for the monitoring model
     * @param mpm the persistent manager
     * @param parentContextID the parent MCIID
     * @param creationTime the creation time
     * @param hiid The HIID of the current monitoring model
     * @param routingPartition the routing partition
     */
    public BeanIncidentProblemManagementProcess(Config config, MonitorPersistentManager mpm,
                    Long parentContextID, Timestamp creationTime, String hiid,
                    Long routingPartition)
    {
        // super(config) must run first, because getConfig() from the base class is what the string
        // setters read for the serialized-length check.
        super(config);
        this.mpm = mpm;
        
        // Create our internal MonitorContext
        this.mc = new MonitorContext ("INCIDENTPROBLEMMANAGEMNTMM", "MCT_NCDNTPRBLMM_20091109201710", 
                                      fieldNames, metricUsage, metricTypes);

        // Set initial fields directly
        mc.setFieldValueInit(PARENT_MCIID, parentContextID);
        // creationTime must not be null: its getTime() feeds the day value on the next line, so a
        // null argument throws NullPointerException here.
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        // The day value is the server-local calendar day of the creation instant, reduced to
        // midnight by getAlphaBloxDateValue, for example an evening local creation time stays on
        // its local day even when UTC has already moved to the next one.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // setTerminationTime(null) writes copies of TERMINATION_NULL and AB_NULL_DATE, so a new
        // context starts without a termination time. That helper uses setFieldValue, unlike the
        // Init calls around it.
        setTerminationTime(null); // Set initial termination time to NULL
        // A new context starts neither marked for deletion nor errored; only setIsReadyForDeletion
        // changes the first flag from this class.
        mc.setReadyForDelete(false); // Set initial ready for delete to false
        mc.setIsErrored(false);
        // The hiid argument is written only into mc; the hiid field stays null until
        // insertMonitoringContext reads it back.
        mc.setFieldValueInit(HIID, hiid);
        // routingPartition is stored as given, including null, because setFieldValueInit is called
        // without a check.
        mc.setFieldValueInit(ROUTING_PARTITION, routingPartition);
    }
    
    /**
     * This constructor wraps an existing monitoring context.
     * 
     * @param config The Config for this model
     * @param mpm the persistent manager
     * @param mc The MC data we're wrapping.
     */
    public BeanIncidentProblemManagementProcess(Config config, 
                                                MonitorPersistentManager mpm, 
                                                MonitorContext mc)
    {
        // This constructor wraps a context that already exists, so it writes no initial values and
        // takes mc as it is.
        super (config);
        this.mpm = mpm;
        this.mc = mc;
        
        // Get the read-only fields not provided by constructor
        this.instanceID = mc.getMciId();
        // instanceID is unboxed from mc.getMciId() into a long, so the wrapped mc must already
        // carry an MCIID or this constructor throws NullPointerException.
        this.hiid = mc.getHiid();
    }
                            
    /**
     * @param value the M_IncidentProblemManagementProcess_Instance_ID to set
     * @throws OMRuntimeException
     */
    public void setM_IncidentProblemManagementProcess_Instance_ID(XsString value)
            throws OMRuntimeException
    {
        // This is the pattern for every optional string metric. A null clears the slot to
        // SQLNull(VARCHAR). A non-null value is checked against 256 characters and, when the
        // error-handling config asks for it, against 256 UTF-8 bytes, and only then stored as a
        // String.
        final String METHOD = "setM_IncidentProblemManagementProcess_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_IncidentProblemManagementProcess_Instance_ID", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_NCDNTPRBLMMNGMNTPRCSSNSTNC;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                // The character test always runs and runs first: a 300-character value fails here
                // whatever the config says, while exactly 256 characters pass because the test is
                // >, not >=.
                throw new StringTooLongException("IncidentProblemManagementProcess Instance ID", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    // The byte test catches text that fits in characters but not in bytes. For
                    // example, 100 characters that each take three UTF-8 bytes pass the first test
                    // but encode to 300 bytes and are rejected, though only when
                    // checkSerializedStringForProperLength() returns true.
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("IncidentProblemManagementProcess Instance ID", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    // getBytes(String) declares the checked UnsupportedEncodingException; it is
                    // rethrown wrapped in OMRuntimeException, so callers see only the declared
                    // exception type.
                    throw new OMRuntimeException(uee);
                }
            }

            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "setM_IncidentProblemManagementProcess_Instance_ID", 
                        "Exit");
        }

    }
    /**
     * Unlike the setter, this method ignores a null value instead of writing it. The slot keeps
     * what it held, which for a new context is whatever MonitorContext starts with, rather than
     * becoming SQLNull; clearing a value therefore needs the setter.
     */
    public void createM_IncidentProblemManagementProcess_Instance_ID(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_IncidentProblemManagementProcess_Instance_ID()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_IncidentProblemManagementProcess_Instance_ID()",
                        "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_IncidentProblemManagementProcess_Instance_ID()",
                            "Exit - not create - value is null");
            }

            return;
        }
        
        // Non-null values go through the setter, so the same length checks and the same exceptions
        // apply to create calls.
        setM_IncidentProblemManagementProcess_Instance_ID(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_IncidentProblemManagementProcess_Instance_ID()", 
                        "Exit");
        }
    }
        
    /**
     * @return the M_IncidentProblemManagementProcess_Instance_ID
     * @throws OMRuntimeException
     */
    public XsString getM_IncidentProblemManagementProcess_Instance_ID()
            throws OMRuntimeException
    {
        final String METHOD = "getM_IncidentProblemManagementProcess_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, 
                        "getM_IncidentProblemManagementProcess_Instance_ID", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_NCDNTPRBLMMNGMNTPRCSSNSTNC;
        
        // Both a SQLNull marker and a Java null are returned as null. Any other value is cast to
        // String, so a slot holding some other type would throw ClassCastException.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "getM_IncidentProblemManagementProcess_Instance_ID", 
                            "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "getM_IncidentProblemManagementProcess_Instance_ID", 
                        "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Detect_Trouble_Process to set
     * @throws OMRuntimeException
     */
    public void setM_Detect_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        // The same checks as the Instance_ID setter, writing to M_DETECT_TROUBLE_PROCESS. The
        // first argument of each StringTooLongException names the metric and the second carries
        // the rejected text.
        final String METHOD = "setM_Detect_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Detect_Trouble_Process", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_DETECT_TROUBLE_PROCESS;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                // A rejected value throws before setFieldValue runs, so M_DETECT_TROUBLE_PROCESS
                // keeps its previous content rather than holding a partial or truncated string.
                throw new StringTooLongException("Detect Trouble Process", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("Detect Trouble Process", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    throw new OMRuntimeException(uee);
                }
            }
            
            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }        

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Detect_Trouble_Process", 
                        "Exit");
        }

    }
    /**
     * Hands off to setM_Detect_Trouble_Process. A null leaves M_DETECT_TROUBLE_PROCESS untouched
     * instead of clearing it, which is the difference between this method and the setter.
     */
    public void createM_Detect_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Detect_Trouble_Process()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger
                    .logp(WsLevel.FINER,
                          LOGGER_NAME,
                          "createM_Detect_Trouble_Process()",
                            "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Detect_Trouble_Process()", "Exit - not create - value is null");
            }

            return;
        }
        
        setM_Detect_Trouble_Process(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Detect_Trouble_Process()", "Exit");
        }
    }
        
    /**
     * @return the M_Detect_Trouble_Process
     * @throws OMRuntimeException
     */
    public XsString getM_Detect_Trouble_Process()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Detect_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Detect_Trouble_Process", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_DETECT_TROUBLE_PROCESS;
        
        // Each call wraps the stored String in a new XsString, so two calls return equal but
        // separate objects.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Detect_Trouble_Process", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Detect_Trouble_Process", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Enrich_Trouble_Process to set
     * @throws OMRuntimeException
     */
    public void setM_Enrich_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        // An empty string passes both length tests and is stored as an empty String, which is
        // different from the SQLNull written for null; the getter then returns an XsString of ""
        // rather than null.
        final String METHOD = "setM_Enrich_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Enrich_Trouble_Process", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_ENRICH_TROUBLE_PROCESS;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                throw new StringTooLongException("Enrich Trouble Process", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    // The encoded byte copy is built only after the character test has passed and
                    // only when the config flag is on, so with the flag off no encoding work is
                    // done.
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("Enrich Trouble Process", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    throw new OMRuntimeException(uee);
                }
            }

            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Enrich_Trouble_Process", 
                        "Exit");
        }

    }
    /**
     * Null is skipped here as in the other string create methods; a non-null value gets the full
     * validation from setM_Enrich_Trouble_Process.
     */
    public void createM_Enrich_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Enrich_Trouble_Process()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger
                    .logp(WsLevel.FINER,
                          LOGGER_NAME,
                          "createM_Enrich_Trouble_Process()",
                            "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Enrich_Trouble_Process()", "Exit - not create - value is null");
            }

            return;
        }

        setM_Enrich_Trouble_Process(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Enrich_Trouble_Process()", "Exit");
        }
    }
        
    /**
     * @return the M_Enrich_Trouble_Process
     * @throws OMRuntimeException
     */
    public XsString getM_Enrich_Trouble_Process()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Enrich_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Enrich_Trouble_Process", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_ENRICH_TROUBLE_PROCESS;

        // SQLNull is tested before the null check because a SQLNull object is itself non-null and
        // must not reach the String cast below.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Enrich_Trouble_Process", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Enrich_Trouble_Process", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Diagnose_Trouble_Process to set
     * @throws OMRuntimeException
     */
    public void setM_Diagnose_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        // Writes M_DIAGNOSE_TROUBLE_PROCESS. Like every string setter, it checks the length of
        // value.toString(), which is the exact text that is then stored.
        final String METHOD = "setM_Diagnose_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Diagnose_Trouble_Process", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_DIAGNOSE_TROUBLE_PROCESS;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                throw new StringTooLongException("Diagnose Trouble Process", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    // For example, a 200-character value made of two-byte characters such as
                    // accented Latin letters encodes to 400 bytes and is rejected here, even
                    // though it passed the 256-character test.
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("Diagnose Trouble Process", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    throw new OMRuntimeException(uee);
                }
            }

            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Diagnose_Trouble_Process", 
                        "Exit");
        }

    }
    /**
     * Null input leaves M_DIAGNOSE_TROUBLE_PROCESS as it was; only non-null values reach the
     * setter and its checks.
     */
    public void createM_Diagnose_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Diagnose_Trouble_Process()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger
                    .logp(WsLevel.FINER,
                          LOGGER_NAME,
                          "createM_Diagnose_Trouble_Process()",
                            "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Diagnose_Trouble_Process()", "Exit - not create - value is null");
            }

            return;
        }

        setM_Diagnose_Trouble_Process(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Diagnose_Trouble_Process()", "Exit");
        }
    }
        
    /**
     * @return the M_Diagnose_Trouble_Process
     * @throws OMRuntimeException
     */
    public XsString getM_Diagnose_Trouble_Process()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Diagnose_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Diagnose_Trouble_Process", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_DIAGNOSE_TROUBLE_PROCESS;

        // The FINER exit log includes the returned value, so string metrics show up in trace
        // output when that level is enabled.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Diagnose_Trouble_Process", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Diagnose_Trouble_Process", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Fix_Trouble_Process to set
     * @throws OMRuntimeException
     */
    public void setM_Fix_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        // Writes M_FIX_TROUBLE_PROCESS. With checkSerializedStringForProperLength() off, only the
        // 256-character limit applies, so a value that is longer in bytes than in characters can
        // still be stored.
        final String METHOD = "setM_Fix_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Fix_Trouble_Process", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_FIX_TROUBLE_PROCESS;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                throw new StringTooLongException("Fix Trouble Process", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("Fix Trouble Process", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    throw new OMRuntimeException(uee);
                }
            }

            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Fix_Trouble_Process", 
                        "Exit");
        }

    }
    /**
     * A null here is a no-op apart from logging; the Fix step string is changed only when a value
     * is supplied.
     */
    public void createM_Fix_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Fix_Trouble_Process()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fix_Trouble_Process()",
                        "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fix_Trouble_Process()", "Exit - not create - value is null");
            }

            return;
        }

        setM_Fix_Trouble_Process(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Fix_Trouble_Process()", "Exit");
        }
    }
        
    /**
     * @return the M_Fix_Trouble_Process
     * @throws OMRuntimeException
     */
    public XsString getM_Fix_Trouble_Process()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Fix_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fix_Trouble_Process", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_FIX_TROUBLE_PROCESS;

        // A slot that was never written and one that was set to SQLNull look the same to callers,
        // since both come back as null.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fix_Trouble_Process", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Fix_Trouble_Process", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Verify_Trouble_Process to set
     * @throws OMRuntimeException
     */
    public void setM_Verify_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        // Writes M_VERIFY_TROUBLE_PROCESS. The config flag is read from getConfig() on every call
        // rather than cached in this object.
        final String METHOD = "setM_Verify_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Verify_Trouble_Process", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_VERIFY_TROUBLE_PROCESS;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                throw new StringTooLongException("Verify Trouble Process", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("Verify Trouble Process", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    throw new OMRuntimeException(uee);
                }
            }
            
            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Verify_Trouble_Process", 
                        "Exit");
        }

    }
    /**
     * Null input leaves M_VERIFY_TROUBLE_PROCESS unchanged; non-null input is validated and
     * written by the setter.
     */
    public void createM_Verify_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Verify_Trouble_Process()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Verify_Trouble_Process()",
                        "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Verify_Trouble_Process()", "Exit - not create - value is null");
            }

            return;
        }

        setM_Verify_Trouble_Process(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Verify_Trouble_Process()", "Exit");
        }
    }
        
    /**
     * @return the M_Verify_Trouble_Process
     * @throws OMRuntimeException
     */
    public XsString getM_Verify_Trouble_Process()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Verify_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Verify_Trouble_Process", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_VERIFY_TROUBLE_PROCESS;

        // Returns the stored text as a new XsString, or null for SQLNull or an empty slot.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Verify_Trouble_Process", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Verify_Trouble_Process", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Close_Trouble_Process to set
     * @throws OMRuntimeException
     */
    public void setM_Close_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        // Writes M_CLOSE_TROUBLE_PROCESS, the last of the six process-step strings at ordinals 11
        // to 16 that share this validation.
        final String METHOD = "setM_Close_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Close_Trouble_Process", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_CLOSE_TROUBLE_PROCESS;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                throw new StringTooLongException("Close Trouble Process", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("Close Trouble Process", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    throw new OMRuntimeException(uee);
                }
            }
            
            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Close_Trouble_Process", 
                        "Exit");
        }

    }
    /**
     * Null is ignored, so a close step that was recorded earlier is not erased by a later create
     * call without a value.
     */
    public void createM_Close_Trouble_Process(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Close_Trouble_Process()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Close_Trouble_Process()",
                        "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Close_Trouble_Process()", "Exit - not create - value is null");
            }

            return;
        }

        setM_Close_Trouble_Process(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Close_Trouble_Process()", "Exit");
        }
    }
        
    /**
     * @return the M_Close_Trouble_Process
     * @throws OMRuntimeException
     */
    public XsString getM_Close_Trouble_Process()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Close_Trouble_Process";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Close_Trouble_Process", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_CLOSE_TROUBLE_PROCESS;

        // The same read path as the other string getters, on M_CLOSE_TROUBLE_PROCESS.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Close_Trouble_Process", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Close_Trouble_Process", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Number_Of_Trouble_Ticket to set
     * @throws OMRuntimeException
     */
    public void setM_Number_Of_Trouble_Ticket(XsInteger value)
            throws OMRuntimeException
    {
        // The value is checked against XsInteger.MAX and XsInteger.MIN before toLong(), so an
        // out-of-range value raises NumberOutOfRangeException instead of being narrowed. Null
        // clears the slot to SQLNull(BIGINT).
        final String METHOD = "setM_Number_Of_Trouble_Ticket";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Number_Of_Trouble_Ticket", 
                        "Entry with XsInteger  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_NUMBER_OF_TROUBLE_TICKET;

        if (value != null)
        {
            // Both bounds are inclusive: a value equal to MAX or MIN passes, since only
            // greaterThan and lessThan lead to a rejection.
            if (value.greaterThan(XsInteger.MAX).toBoolean() ||
                value.lessThan(XsInteger.MIN).toBoolean())
            {
                throw new NumberOutOfRangeException("Number Of Trouble Ticket", value.toString());
            }

            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, new Long(value.toLong()));
        }
        else
        {
            // Write a SQL NULL to the MC for null XsInteger
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "setM_Number_Of_Trouble_Ticket", 
                        "Exit");
        }

    }
    public void createM_Number_Of_Trouble_Ticket(XsInteger value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Number_Of_Trouble_Ticket()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Number_Of_Trouble_Ticket()",
                        "Entry with XsInteger  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Number_Of_Trouble_Ticket()",
                            "Exit - not create - value is null");
            }

            return;
        }
        
        // Only non-null counts reach the setter; a null leaves the stored count as it was instead
        // of clearing it.
        setM_Number_Of_Trouble_Ticket(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Number_Of_Trouble_Ticket()", 
                        "Exit");
        }
    }
        
    /**
     * @return the M_Number_Of_Trouble_Ticket
     * @throws OMRuntimeException
     */
    public XsInteger getM_Number_Of_Trouble_Ticket()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Number_Of_Trouble_Ticket";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Trouble_Ticket", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_NUMBER_OF_TROUBLE_TICKET;

        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Trouble_Ticket", "Exit -- value is null");
            }

            return null;
        }
        
        // The slot is read as a Long, so the cast relies on the setter or the loaded context
        // having put a Long here; a stored 7L, for example, comes back as XsInteger 7.
        final XsInteger valueToReturn = (value==null) ? null : new XsInteger(((Long)value).longValue());
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Trouble_Ticket", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Trouble_Ticket_Creation_Date to set
     * @throws OMRuntimeException
     */
    public void setM_Trouble_Ticket_Creation_Date(XsDateTime value)
            throws OMRuntimeException
    {
        // This is a required metric: null throws NullInNonNullableFieldException before anything
        // is written, so none of its three slots change. Non-null input always writes the
        // timestamp slot, the offset slot and the day slot.
        final String METHOD = "setM_Trouble_Ticket_Creation_Date";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Ticket_Creation_Date", 
                        "Entry with XsDateTime  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_TROUBLE_TICKET_CREATION_DT;

        // M_Trouble_Ticket_Creation_Date is a REQUIRED field.
        if (value == null)
        {
            throw new NullInNonNullableFieldException();
        }

        // TimestampZoned is used to store milliseconds and the server offset in minutes.
        // this is an effort to be DST friendly

        // Get the timestamp value
        Timestamp timestamp = value.getTimestamp();

        // A zoned input stores its offset twice, inside the TimestampZoned and as a Long in the
        // TZ_ slot. An input without a zone stores a TimestampZoned with a null offset and
        // SQLNull(BIGINT) in TZ_. Both cases then write the day slot from the UTC instant.
        if (value.isTimezoned().toBoolean())
        {
            // NOTE: Timezone offsets are stored as minutes offset regardless of the type the value is received as.
            // XsDuration will calculate the milliseconds value to convert the day time duration type.
            final long timezoneOffset =
                    value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;

            // Worked example: an offset of +05:30 is 19,800,000 ms, and 19,800,000 / 60,000 gives
            // 330 minutes. The division is on long values, so any part of an offset smaller than a
            // minute is dropped.
            final TimestampZoned tsz = new TimestampZoned(timestamp, Long
                    .valueOf(timezoneOffset));

            mc.setFieldValue(index, tsz);
            // index+1 is TZ_TROUBLE_TICKET_CREATION_DT only because of the ordinal layout; the
            // offset goes there as a plain Long so it can be read without unpacking the
            // TimestampZoned.
            mc.setFieldValue(index+1, new Long(timezoneOffset));
        }
        else
        {
            final TimestampZoned tsz = new TimestampZoned(timestamp, null);

            // If there is no timezone, just store the GMT.
            mc.setFieldValue(index, tsz);
            mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
        }
        
        // Store AlphaBlox metric
        mc.setFieldValue(index+2, getAlphaBloxDateValue(timestamp.getTime()));            
  
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "setM_Trouble_Ticket_Creation_Date", 
                        "Exit");
        }

    }
    /**
     * A null value is handled here, before the setter's required-field check is reached. Only the
     * AB_ day slot is set, to a copy of AB_NULL_DATE; the timestamp and TZ_ slots are left alone.
     */
    public void createM_Trouble_Ticket_Creation_Date(XsDateTime value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Trouble_Ticket_Creation_Date()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Trouble_Ticket_Creation_Date()",
                        "Entry with XsDateTime  value: " + value);
        }

        if (value == null)
        {
            // Null value set AlphaBlox NULL value
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Trouble_Ticket_Creation_Date()",
                            "Setting AB_NULL - value is null");
            }

            // clone() gives mc its own Date object. java.sql.Date is mutable, so sharing
            // AB_NULL_DATE itself would let a later change to the stored value alter the sentinel
            // as well.
            mc.setFieldValue(AB_TROUBLE_TICKET_CREATION_DT, AB_NULL_DATE.clone());
            
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Trouble_Ticket_Creation_Date()",
                            "Exit - not create - value is null");
            }

            return;
        }
        
        setM_Trouble_Ticket_Creation_Date(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Trouble_Ticket_Creation_Date()", 
                        "Exit");
        }
    }
        
    /**
     * @return the M_Trouble_Ticket_Creation_Date
     * @throws OMRuntimeException
     */
    public XsDateTime getM_Trouble_Ticket_Creation_Date()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Trouble_Ticket_Creation_Date";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Creation_Date", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_TROUBLE_TICKET_CREATION_DT;

        // TimestampZoned is used to retrieve milliseconds and the server offset in minutes.
        // this is an effort to be DST friendly        
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Creation_Date", "Exit -- value is null");
            }

            return null;
        }
        
        // Any value that is not SQLNull is assumed to be a TimestampZoned. An empty slot, or one
        // whose timestamp is null, produces a null result.
        TimestampZoned tsz = (TimestampZoned) value;

        XsDateTime valueToReturn = null;
        if (tsz != null && tsz.timestamp != null)
        {
            final Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;

            XsDuration timezoneOffset;

            if (timezoneOffsetInMinutes == null)
            {
                timezoneOffset = null;
            }
            else
            {
                // Minutes are turned back into milliseconds: 330 * 60 * 1000 = 19,800,000, the
                // same number the setter divided by 60,000, so whole-minute offsets survive the
                // round trip.
                timezoneOffset =
                    new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000);
            }

            // The XsDateTime is rebuilt from the epoch milliseconds of the stored timestamp and
            // the offset duration. A stored null offset is passed as null, so a value written
            // without a zone comes back with a null offset argument.
            valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Creation_Date", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Trouble_Type to set
     * @throws OMRuntimeException
     */
    public void setM_Trouble_Type(XsString value)
            throws OMRuntimeException
    {
        // Writes M_TROUBLE_TYPE with the same 256-character and optional 256-byte limits. The
        // label passed to StringTooLongException is "Trouble Type".
        final String METHOD = "setM_Trouble_Type";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Type", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_TROUBLE_TYPE;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                throw new StringTooLongException("Trouble Type", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("Trouble Type", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    throw new OMRuntimeException(uee);
                }
            }

            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Type", 
                        "Exit");
        }

    }
    /**
     * A null is skipped, so an existing trouble type stays in place until the setter is called
     * explicitly with null.
     */
    public void createM_Trouble_Type(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Trouble_Type()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Type()",
                        "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Type()", "Exit - not create - value is null");
            }

            return;
        }

        setM_Trouble_Type(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Type()", "Exit");
        }
    }
        
    /**
     * @return the M_Trouble_Type
     * @throws OMRuntimeException
     */
    public XsString getM_Trouble_Type()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Trouble_Type";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Type", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_TROUBLE_TYPE;

        // Reads M_TROUBLE_TYPE; SQLNull and an empty slot both return null.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Type", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Type", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Trouble_Ticket to set
     * @throws OMRuntimeException
     */
    public void setM_Trouble_Ticket(XsString value)
            throws OMRuntimeException
    {
        // Writes M_TROUBLE_TICKET with the usual string checks. Because the checks run before the
        // write, an over-long ticket leaves the earlier value in place.
        final String METHOD = "setM_Trouble_Ticket";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Ticket", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_TROUBLE_TICKET;

        if (value != null)
        {
            // Do a quick check on the string size
            if (value.toString().length() > 256)
            {
                throw new StringTooLongException("Trouble Ticket", value.toString());
            }
            else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try
                {
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                    {
                        throw new StringTooLongException("Trouble Ticket", value.toString());
                    }
                }
                catch (final UnsupportedEncodingException uee)
                {
                    throw new OMRuntimeException(uee);
                }
            }

            // If we got this far then validation passed, save the value
            mc.setFieldValue(index, value.toString());
        }
        else
        {
            // Write a SQL NULL to the MC for null string
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Ticket", 
                        "Exit");
        }

    }
    /**
     * Null input does nothing apart from logging; only a supplied ticket string is validated and
     * stored.
     */
    public void createM_Trouble_Ticket(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Trouble_Ticket()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Ticket()",
                        "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Ticket()", "Exit - not create - value is null");
            }

            return;
        }

        setM_Trouble_Ticket(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Ticket()", "Exit");
        }
    }
        
    /**
     * @return the M_Trouble_Ticket
     * @throws OMRuntimeException
     */
    public XsString getM_Trouble_Ticket()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Trouble_Ticket";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_TROUBLE_TICKET;

        // Each call returns a new XsString wrapping the stored ticket text, or null when nothing
        // is stored.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Trouble_Ticket_Status to set
     * @throws OMRuntimeException
     */
    public void setM_Trouble_Ticket_Status(XsString value)
            throws OMRuntimeException
    {
        // This is a required string: unlike the optional string setters there is no SQLNull
        // branch. Null throws NullInNonNullableFieldException and the slot is left as it was.
        // Non-null values face the same 256-character and optional byte limits.
        final String METHOD = "setM_Trouble_Ticket_Status";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Ticket_Status", 
                        "Entry with XsString  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_TROUBLE_TICKET_STATUS;

        // M_Trouble_Ticket_Status is a REQUIRED field.
        if (value == null)
        {
            throw new NullInNonNullableFieldException();
        }

        // Do a quick check on the string size
        if (value.toString().length() > 256)
        {
            throw new StringTooLongException("Trouble Ticket Status", value.toString());
        }
        else if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
        {
            try
            {
                final int serializedLength = value.toString().getBytes("UTF-8").length;
                if (serializedLength > 256)
                {
                    throw new StringTooLongException("Trouble Ticket Status", value.toString());
                }
            }
            catch (final UnsupportedEncodingException uee)
            {
                throw new OMRuntimeException(uee);
            }
        }
        
        // If we got this far then validation passed, save the value
        mc.setFieldValue(index, value.toString());

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Ticket_Status", 
                        "Exit");
        }

    }
    /**
     * A null passed here is skipped quietly, so the setter's NullInNonNullableFieldException fires
     * only when setM_Trouble_Ticket_Status itself is called with null.
     */
    public void createM_Trouble_Ticket_Status(XsString value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Trouble_Ticket_Status()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Ticket_Status()",
                        "Entry with XsString  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Ticket_Status()", "Exit - not create - value is null");
            }

            return;
        }
        
        setM_Trouble_Ticket_Status(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Ticket_Status()", "Exit");
        }
    }
        
    /**
     * @return the M_Trouble_Ticket_Status
     * @throws OMRuntimeException
     */
    public XsString getM_Trouble_Ticket_Status()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Trouble_Ticket_Status";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Status", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_TROUBLE_TICKET_STATUS;

        // A SQLNull can still be found here, for example in a loaded context, even though the
        // setter never writes one for this metric; it is returned as null.
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Status", "Exit -- value is null");
            }

            return null;
        }
        
        final XsString valueToReturn = (value==null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Status", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Trouble_Ticket_CFS to set
     * @throws OMRuntimeException
     */
    public void setM_Trouble_Ticket_CFS(XsInteger value)
            throws OMRuntimeException
    {
        // This is a required integer: null throws before the range check, and values within
        // XsInteger.MIN..MAX are stored as Long in the same way as the ticket count.
        final String METHOD = "setM_Trouble_Ticket_CFS";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Ticket_CFS", 
                        "Entry with XsInteger  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_TROUBLE_TICKET_CFS;

        // M_Trouble_Ticket_CFS is a REQUIRED field.
        if (value == null)
        {
            throw new NullInNonNullableFieldException();
        }

        if (value.greaterThan(XsInteger.MAX).toBoolean() ||
            value.lessThan(XsInteger.MIN).toBoolean())
        {
            throw new NumberOutOfRangeException("Trouble Ticket CFS", value.toString());
        }

        // If we got this far then validation passed, save the value
        mc.setFieldValue(index, new Long(value.toLong()));

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "setM_Trouble_Ticket_CFS", 
                        "Exit");
        }

    }
    /**
     * Null is skipped rather than rejected, so the required check in setM_Trouble_Ticket_CFS is
     * reached only with a value or through a direct call to the setter.
     */
    public void createM_Trouble_Ticket_CFS(XsInteger value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Trouble_Ticket_CFS()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Trouble_Ticket_CFS()",
                        "Entry with XsInteger  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Trouble_Ticket_CFS()",
                            "Exit - not create - value is null");
            }

            return;
        }
        
        setM_Trouble_Ticket_CFS(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Trouble_Ticket_CFS()", 
                        "Exit");
        }
    }
        
    /**
     * @return the M_Trouble_Ticket_CFS
     * @throws OMRuntimeException
     */
    public XsInteger getM_Trouble_Ticket_CFS()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Trouble_Ticket_CFS";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_CFS", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_TROUBLE_TICKET_CFS;

        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_CFS", "Exit -- value is null");
            }

            return null;
        }
        
        // The stored Long is turned back into an XsInteger; for example, 42L is returned as
        // XsInteger 42.
        final XsInteger valueToReturn = (value==null) ? null : new XsInteger(((Long)value).longValue());
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_CFS", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Trouble_Ticket_Close_Exit_Time to set
     * @throws OMRuntimeException
     */
    public void setM_Trouble_Ticket_Close_Exit_Time(XsDateTime value)
            throws OMRuntimeException
    {
        // This is an optional date-time metric. Unlike the creation date, it accepts null, which
        // clears all three slots: the timestamp slot to SQLNull(TIMESTAMP), TZ_ to SQLNull(BIGINT)
        // and the day slot to a copy of AB_NULL_DATE.
        final String METHOD = "setM_Trouble_Ticket_Close_Exit_Time";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Ticket_Close_Exit_Time", 
                        "Entry with XsDateTime  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_TROUBLE_TICKET_CLOSE_EXTTM;

        Timestamp timestamp;

        // TimestampZoned is used to store milliseconds and the server offset in minutes.
        // this is an effort to be DST friendly
        if (value != null)
        {
            // Get the timestamp value
            timestamp = value.getTimestamp();

            // The zone handling matches the creation date: the offset is reduced to whole minutes
            // and stored both in the TimestampZoned and in the TZ_ slot at index+1.
            if (value.isTimezoned().toBoolean())
            {
                // NOTE: Timezone offsets are stored as minutes offset regardless of the type the value is received as.
                // XsDuration will calculate the milliseconds value to convert the day time duration type.
                final long timezoneOffset =
                        value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;

                final TimestampZoned tsz = new TimestampZoned(timestamp, Long
                        .valueOf(timezoneOffset));

                mc.setFieldValue(index, tsz);
                mc.setFieldValue(index+1, new Long(timezoneOffset));
            }
            else
            {
                // Without a zone, the TimestampZoned carries a null offset. The getter then builds
                // the XsDateTime with a null offset, and TZ_ holds SQLNull.
                final TimestampZoned tsz = new TimestampZoned(timestamp, null);

                // If there is no timezone, just store the GMT.
                mc.setFieldValue(index, tsz);
                mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
            }
            
            // Store AlphaBlox metric
            mc.setFieldValue(index+2, getAlphaBloxDateValue(timestamp.getTime()));            
        }
        else
        {
            // Null timestamp
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
            // The day slot gets the AB_NULL_DATE placeholder rather than SQLNull, matching how
            // setTerminationTime handles null.
            mc.setFieldValue(index+2, AB_NULL_DATE.clone());
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "setM_Trouble_Ticket_Close_Exit_Time", 
                        "Exit");
        }

    }
    /**
     * create(null) writes only the day placeholder and leaves the timestamp and offset slots as
     * they were, whereas setM_Trouble_Ticket_Close_Exit_Time(null) clears all three.
     */
    public void createM_Trouble_Ticket_Close_Exit_Time(XsDateTime value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Trouble_Ticket_Close_Exit_Time()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Trouble_Ticket_Close_Exit_Time()",
                        "Entry with XsDateTime  value: " + value);
        }

        if (value == null)
        {
            // Null value set AlphaBlox NULL value
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Trouble_Ticket_Close_Exit_Time()",
                            "Setting AB_NULL - value is null");
            }

            mc.setFieldValue(AB_TROUBLE_TICKET_CLOSE_EXTTM, AB_NULL_DATE.clone());
            
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Trouble_Ticket_Close_Exit_Time()",
                            "Exit - not create - value is null");
            }

            return;
        }
        
        setM_Trouble_Ticket_Close_Exit_Time(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Trouble_Ticket_Close_Exit_Time()", 
                        "Exit");
        }
    }
        
    /**
     * @return the M_Trouble_Ticket_Close_Exit_Time
     * @throws OMRuntimeException
     */
    public XsDateTime getM_Trouble_Ticket_Close_Exit_Time()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Trouble_Ticket_Close_Exit_Time";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Close_Exit_Time", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_TROUBLE_TICKET_CLOSE_EXTTM;

        // TimestampZoned is used to retrieve milliseconds and the server offset in minutes.
        // this is an effort to be DST friendly        
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Close_Exit_Time", "Exit -- value is null");
            }

            return null;
        }
        
        // Non-SQLNull contents are cast to TimestampZoned, so this slot must only be filled by the
        // setter above or by a loaded context holding the same type.
        TimestampZoned tsz = (TimestampZoned) value;

        XsDateTime valueToReturn = null;
        if (tsz != null && tsz.timestamp != null)
        {
            final Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;

            XsDuration timezoneOffset;

            if (timezoneOffsetInMinutes == null)
            {
                timezoneOffset = null;
            }
            else
            {
                timezoneOffset =
                    new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000);
            }

            // The result carries the stored epoch milliseconds; the day slot is not read back,
            // since it is derived from the same instant.
            valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Close_Exit_Time", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Diagnose_Trouble_Exit_Time to set
     * @throws OMRuntimeException
     */
    public void setM_Diagnose_Trouble_Exit_Time(XsDateTime value)
            throws OMRuntimeException
    {
        // The same three-slot handling as Close_Exit_Time, on ordinals 28 to 30:
        // M_DIAGNOSE_TROUBLE_EXIT_TIME, then its TZ_ and AB_ companions.
        final String METHOD = "setM_Diagnose_Trouble_Exit_Time";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Diagnose_Trouble_Exit_Time", 
                        "Entry with XsDateTime  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_DIAGNOSE_TROUBLE_EXIT_TIME;

        Timestamp timestamp;

        // TimestampZoned is used to store milliseconds and the server offset in minutes.
        // this is an effort to be DST friendly
        if (value != null)
        {
            // Get the timestamp value
            timestamp = value.getTimestamp();

            // Only a zoned input fills TZ_DIAGNOSE_TROUBLE_EXIT_TIME with a number. For example,
            // an input at -08:00 stores -480, since -28,800,000 / 60,000 = -480.
            if (value.isTimezoned().toBoolean())
            {
                // NOTE: Timezone offsets are stored as minutes offset regardless of the type the value is received as.
                // XsDuration will calculate the milliseconds value to convert the day time duration type.
                final long timezoneOffset =
                        value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;

                final TimestampZoned tsz = new TimestampZoned(timestamp, Long
                        .valueOf(timezoneOffset));

                mc.setFieldValue(index, tsz);
                mc.setFieldValue(index+1, new Long(timezoneOffset));
            }
            else
            {
                final TimestampZoned tsz = new TimestampZoned(timestamp, null);

                // If there is no timezone, just store the GMT.
                mc.setFieldValue(index, tsz);
                mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
            }
            
            // Store AlphaBlox metric
            mc.setFieldValue(index+2, getAlphaBloxDateValue(timestamp.getTime()));        
        }
        else
        {
            // Null timestamp
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
            // A null exit time sets the timestamp and offset to SQL nulls and the day to the
            // AB_NULL_DATE copy, so all three slots agree that the value is absent.
            mc.setFieldValue(index+2, AB_NULL_DATE.clone());
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "setM_Diagnose_Trouble_Exit_Time", 
                        "Exit");
        }

    }
    /**
     * As with the other date create methods, null touches only AB_DIAGNOSE_TROUBLE_EXIT_TIME and
     * leaves the timestamp and offset slots alone.
     */
    public void createM_Diagnose_Trouble_Exit_Time(XsDateTime value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Diagnose_Trouble_Exit_Time()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Diagnose_Trouble_Exit_Time()",
                        "Entry with XsDateTime  value: " + value);
        }

        if (value == null)
        {
            // Null value set AlphaBlox NULL value
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Diagnose_Trouble_Exit_Time()",
                            "Setting AB_NULL - value is null");
            }

            // A fresh clone is stored on each call, so mc never holds the shared AB_NULL_DATE
            // object itself.
            mc.setFieldValue(AB_DIAGNOSE_TROUBLE_EXIT_TIME, AB_NULL_DATE.clone());
            
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Diagnose_Trouble_Exit_Time()",
                            "Exit - not create - value is null");
            }

            return;
        }
        
        setM_Diagnose_Trouble_Exit_Time(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Diagnose_Trouble_Exit_Time()", 
                        "Exit");
        }
    }
        
    /**
     * @return the M_Diagnose_Trouble_Exit_Time
     * @throws OMRuntimeException
     */
    public XsDateTime getM_Diagnose_Trouble_Exit_Time()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Diagnose_Trouble_Exit_Time";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Diagnose_Trouble_Exit_Time", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_DIAGNOSE_TROUBLE_EXIT_TIME;

        // TimestampZoned is used to retrieve milliseconds and the server offset in minutes.
        // this is an effort to be DST friendly        
        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Diagnose_Trouble_Exit_Time", "Exit -- value is null");
            }

            return null;
        }
        
        TimestampZoned tsz = (TimestampZoned) value;

        XsDateTime valueToReturn = null;
        if (tsz != null && tsz.timestamp != null)
        {
            final Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;

            XsDuration timezoneOffset;

            if (timezoneOffsetInMinutes == null)
            {
                timezoneOffset = null;
            }
            else
            {
                timezoneOffset =
                    new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000);
            }

            // A stored offset of -480 minutes becomes an XsDuration of -28,800,000 ms, reversing
            // the division in the setter.
            valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Diagnose_Trouble_Exit_Time", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_MTTF to set
     * @throws OMRuntimeException
     */
    public void setM_MTTF(XsDuration value)
            throws OMRuntimeException
    {
        // Only day-time durations are accepted, because the millisecond conversion used next is
        // the day-time one. Any other duration raises IllegalArgumentException, which is unchecked
        // and not wrapped in OMRuntimeException.
        final String METHOD = "setM_MTTF";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_MTTF", 
                        "Entry with XsDuration  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_MTTF;

        if (value != null)
        {
            // For example, a duration of 1 hour 30 minutes passes this test and is stored as
            // 5,400,000 ms; null skips the test and clears the slot to SQLNull(BIGINT).
            if (!value.isDayTimeDuration().toBoolean())
            {
                throw new IllegalArgumentException("Cannot persist duration " + value 
                        + ", because it is not a day-time duration.");
            }

            // Save duration as milliseconds            
            mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        }
        else
        {
            // Write a SQL NULL to the MC for null XsDuration
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "setM_MTTF", 
                        "Exit");
        }

    }
    /**
     * A null MTTF is skipped, so an earlier value stays; a non-null one is checked for being
     * day-time by setM_MTTF.
     */
    public void createM_MTTF(XsDuration value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_MTTF()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_MTTF()",
                        "Entry with XsDuration  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_MTTF()",
                            "Exit - not create - value is null");
            }

            return;
        }
        
        setM_MTTF(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_MTTF()", 
                        "Exit");
        }
    }
        
    /**
     * @return the M_MTTF
     * @throws OMRuntimeException
     */
    public XsDuration getM_MTTF()
            throws OMRuntimeException
    {
        final String METHOD = "getM_MTTF";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_MTTF", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_MTTF;

        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_MTTF", "Exit -- value is null");
            }

            return null;
        }

        // The stored milliseconds are divided by 1000 into an XsDecimal before the XsDuration is
        // built: 5,400,000 becomes 5400. An empty slot gives null, not zero.
        final XsDuration valueToReturn =
                (value == null) ? null : (new XsDuration(new XsDecimal(((Long)value).longValue()).divide(
                                                                                new XsDecimal(1000L))));
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_MTTF", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }

    /**
     * @param value the M_Trouble_Ticket_Close_Time to set
     * @throws OMRuntimeException
     */
    public void setM_Trouble_Ticket_Close_Time(XsDuration value)
            throws OMRuntimeException
    {
        // Writes M_TROUBLE_TICKET_CLOSE_TIME as milliseconds after the same day-time test as
        // setM_MTTF; null clears it to SQLNull(BIGINT).
        final String METHOD = "setM_Trouble_Ticket_Close_Time";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME,
                        "setM_Trouble_Ticket_Close_Time", 
                        "Entry with XsDuration  value: " + value);
        }

        // Get the ordinal we'll use to write to the MC
        final int index = M_TROUBLE_TICKET_CLOSE_TIME;

        if (value != null)
        {
            if (!value.isDayTimeDuration().toBoolean())
            {
                throw new IllegalArgumentException("Cannot persist duration " + value 
                        + ", because it is not a day-time duration.");
            }

            // Save duration as milliseconds            
            mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        }
        else
        {
            // Write a SQL NULL to the MC for null XsDuration
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "setM_Trouble_Ticket_Close_Time", 
                        "Exit");
        }

    }
    /**
     * Null is skipped here, whereas the setter would clear the close time.
     */
    public void createM_Trouble_Ticket_Close_Time(XsDuration value)
            throws OMRuntimeException
    {
        final String METHOD = "createM_Trouble_Ticket_Close_Time()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Trouble_Ticket_Close_Time()",
                        "Entry with XsDuration  value: " + value);
        }

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, 
                            LOGGER_NAME, 
                            "createM_Trouble_Ticket_Close_Time()",
                            "Exit - not create - value is null");
            }

            return;
        }
        
        setM_Trouble_Ticket_Close_Time(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                        LOGGER_NAME, 
                        "createM_Trouble_Ticket_Close_Time()", 
                        "Exit");
        }
    }
        
    /**
     * @return the M_Trouble_Ticket_Close_Time
     * @throws OMRuntimeException
     */
    public XsDuration getM_Trouble_Ticket_Close_Time()
            throws OMRuntimeException
    {
        final String METHOD = "getM_Trouble_Ticket_Close_Time";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Close_Time", "Entry");
        }

        // Get the ordinal we'll use to read from the MC
        final int index = M_TROUBLE_TICKET_CLOSE_TIME;

        final Object value = mc.getFieldValue(index);
        if (value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Close_Time", "Exit -- value is null");
            }

            return null;
        }

        // This works like getM_MTTF: for example, a stored 90,000 ms is divided by 1000 to 90
        // before the XsDuration is built.
        final XsDuration valueToReturn =
            (value == null) ? null : (new XsDuration(new XsDecimal(((Long)value).longValue()).divide(
                new XsDecimal(1000L))));
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Ticket_Close_Time", "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;
    }
        
    /**
     * Reads the accumulated stopwatch total from T2_TIME_SPENT_ON_DIAGNOSIS. There are three
     * cases: a Java null (slot never written) reads as XsDuration.ZERO, SQLNull reads as null, and
     * a Long is passed unchanged to the XsDuration(long) constructor, unlike getM_MTTF, which
     * divides by 1000 into an XsDecimal.
     */
    public XsDuration getAccumulatedSW_Time_Spent_On_Diagnosis()
            throws OMRuntimeException
    {
        final String METHOD = "getAccumulatedSW_Time_Spent_On_Diagnosis";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = T2_TIME_SPENT_ON_DIAGNOSIS;
        final Object value = mc.getFieldValue(index);
        
        XsDuration ret;
        
        if(value == null)
        {
            ret = XsDuration.ZERO;
        }
        else if (value instanceof SQLNull)
        {
            ret = null;
        }
        else
        {
            ret = new XsDuration(((Long)value).longValue());
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit " + ret);
        }

        return ret;
    }
    
    /**
     * Null clears the total to SQLNull(BIGINT); otherwise getAsMillisecondsIfDayTimeDuration() is
     * stored as a Long. Unlike setM_MTTF, there is no day-time test before the conversion.
     */
    public void setAccumulatedSW_Time_Spent_On_Diagnosis(XsDuration value)
            throws OMRuntimeException
    {
        final String METHOD = "setAccumulatedSW_Time_Spent_On_Diagnosis";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        
        final int index = T2_TIME_SPENT_ON_DIAGNOSIS;
        
        if(value == null)
        {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
        else
        {
            // Set the underlying MC to the long value in milliseconds
            mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit " + value);
        }
    }
    
    /**
     * Unlike the metric create methods, this passes null on to the setter, so create(null) clears
     * the accumulated total to SQLNull.
     */
    public void createAccumulatedSW_Time_Spent_On_Diagnosis(XsDuration value)
            throws OMRuntimeException
    {
        final String METHOD = "createAccumulatedSW_Time_Spent_On_Diagnosis";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        
        setAccumulatedSW_Time_Spent_On_Diagnosis(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }        
    }
    
    /**
     * Reads the last start of the stopwatch from T1_TIME_SPENT_ON_DIAGNOSIS. A Java null and
     * SQLNull both read as null, and any other value is taken to be a Timestamp.
     */
    public XsDateTime getLastStartedSW_Time_Spent_On_Diagnosis()
            throws OMRuntimeException
    {
        final String METHOD = "getLastStartedSW_Time_Spent_On_Diagnosis";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = T1_TIME_SPENT_ON_DIAGNOSIS;
        final Object value = mc.getFieldValue(index);
        
        XsDateTime ret;
        
        if(value == null || value instanceof SQLNull)
        {
            ret = null;
        }
        else
        {
            // The setter encodes XsDateTime.ZERO as a timestamp at
            // mpm.getMillisecondOffsetForTimestampsEncodingTime(). This read maps that exact
            // millisecond back to XsDateTime.ZERO, and any other instant becomes a new XsDateTime
            // from the timestamp.
            Timestamp ts = (Timestamp)value;
            
            // Check for the special encoding time which would indicate a value
            // of zero.
            if(ts.getTime() == mpm.getMillisecondOffsetForTimestampsEncodingTime())
            {
                // The zero value
                ret =  XsDateTime.ZERO;
            }
            else
            {
                ret = new XsDateTime((Timestamp)value);
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit " + ret);
        }

        return ret;
    }
    
    /**
     * The write has three branches: null stores SQLNull(TIMESTAMP), a value equal to
     * XsDateTime.ZERO stores a Timestamp at the mpm encoding offset, and anything else stores
     * value.getTimestamp(). Null is tested first, so equal is never called with null.
     */
    public void setLastStartedSW_Time_Spent_On_Diagnosis(XsDateTime value)
            throws OMRuntimeException
    {
        final String METHOD = "setLastStartedSW_Time_Spent_On_Diagnosis";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        final int index = T1_TIME_SPENT_ON_DIAGNOSIS;
        
        if (value == null)
        {
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
        }
        else if (XsDateTime.ZERO.equal(value).toBoolean())
        {
            // Encode the zero value in a special timestamp
            mc.setFieldValue(index, new Timestamp(mpm.getMillisecondOffsetForTimestampsEncodingTime()));
        }
        else
        {
            // A real start time is stored as a plain Timestamp with no zone offset, unlike the M_
            // date metrics, which use TimestampZoned.
            mc.setFieldValue(index, value.getTimestamp());
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit " + value);
        }

    }
    
    /**
     * Passes every value, including null, to the setter, so create(null) clears the last-start
     * slot in the same way set(null) does.
     */
    public void createLastStartedSW_Time_Spent_On_Diagnosis(XsDateTime value)
            throws OMRuntimeException
    {
        final String METHOD = "createLastStartedSW_Time_Spent_On_Diagnosis";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        
        setLastStartedSW_Time_Spent_On_Diagnosis(value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }


        
    
    
    /**
     * Stores the last evaluation of the termination trigger as Long 1 for true and Long 0 for
     * false, or SQLNull(BIGINT) for null. These trigger accessors log at FINEST rather than FINER.
     */
    public void setLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(
            XsBoolean value)
            throws OMRuntimeException
    {
        final String METHOD = "setLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        // Get the ordinal we'll use to write to the MC
        final int index = LE_NCDNTPRBLMMNGMNTPRC;
        
        if(value != null)
        {
        
            // For example, XsBoolean(true) is stored as 1L and XsBoolean(false) as 0L.
            mc.setFieldValue(index, new Long((value.toBoolean())?1:0));
        }
        else
        {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
        
    }
    
    /**
     * Null is passed on, so create(null) clears the trigger slot to SQLNull, unlike the metric
     * create methods, which skip null.
     */
    public void createLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(
            XsBoolean value)
            throws OMRuntimeException
    {
        final String METHOD = "createLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        setLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(value);
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
        
    }
    
    /**
     * SQLNull returns null at once, before the exit log. A Java null, meaning the slot was never
     * written, reads as false. A stored Long reads as true only when its int value is 1, so 0 or
     * any other number gives false.
     */
    public XsBoolean getLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger()
            throws OMRuntimeException
    {
        final String METHOD = "getLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        // Get the ordinal we'll use to read from the MC
        final int index = LE_NCDNTPRBLMMNGMNTPRC;
        
        final Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull))
        {
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
         
        return (value == null) ? new XsBoolean(false)
                               : new XsBoolean(((Long) value).intValue() == 1);     
    }

    /**
     * The same 1/0/SQLNull encoding as the termination trigger, written to LE_NCDNTPRBLMMNGMNTXTT.
     */
    public void setLastEvaluationT_Incident_Problem_Management_Exit_Trigger(
            XsBoolean value)
            throws OMRuntimeException
    {
        final String METHOD = "setLastEvaluationT_Incident_Problem_Management_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        // Get the ordinal we'll use to write to the MC
        final int index = LE_NCDNTPRBLMMNGMNTXTT;
        
        if(value != null)
        {
            mc.setFieldValue(index, new Long((value.toBoolean())?1:0));
        }
        else
        {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
    }
    
    /**
     * Passes null through to the setter, so this create clears the exit-trigger slot when given
     * null.
     */
    public void createLastEvaluationT_Incident_Problem_Management_Exit_Trigger(
            XsBoolean value)
            throws OMRuntimeException
    {
        final String METHOD = "createLastEvaluationT_Incident_Problem_Management_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        setLastEvaluationT_Incident_Problem_Management_Exit_Trigger(value);
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
    }
    
    /**
     * Reads LE_NCDNTPRBLMMNGMNTXTT: null for SQLNull, false for an empty slot, and true only for a
     * stored 1.
     */
    public XsBoolean getLastEvaluationT_Incident_Problem_Management_Exit_Trigger()
            throws OMRuntimeException
    {
        final String METHOD = "getLastEvaluationT_Incident_Problem_Management_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        // Get the ordinal we'll use to read from the MC
        final int index = LE_NCDNTPRBLMMNGMNTXTT;
        
        final Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull))
        {
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
         
        return (value == null) ? new XsBoolean(false)
                               : new XsBoolean(((Long) value).intValue() == 1);

    }

    /**
     * The same encoding for the fix-entry trigger, on LE_FIX_TROUBLNTRYTRGGR: 1L for true, 0L for
     * false and SQLNull(BIGINT) for null.
     */
    public void setLastEvaluationT_Fix_Trouble_Entry_Trigger(
            XsBoolean value)
            throws OMRuntimeException
    {
        final String METHOD = "setLastEvaluationT_Fix_Trouble_Entry_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        // Get the ordinal we'll use to write to the MC
        final int index = LE_FIX_TROUBLNTRYTRGGR;
        
        if(value != null)
        {
            mc.setFieldValue(index, new Long((value.toBoolean()?1:0)));
        }
        else
        {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
    }
    
    /**
     * Null is forwarded like the other trigger create methods, which clears the stored evaluation.
     */
    public void createLastEvaluationT_Fix_Trouble_Entry_Trigger(
            XsBoolean value)
            throws OMRuntimeException
    {
        final String METHOD = "createLastEvaluationT_Fix_Trouble_Entry_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        setLastEvaluationT_Fix_Trouble_Entry_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
    }
    
    /**
     * An empty slot reads as false and SQLNull as null, so callers can tell "never evaluated here"
     * apart from "cleared".
     */
    public XsBoolean getLastEvaluationT_Fix_Trouble_Entry_Trigger()
            throws OMRuntimeException
    {
        final String METHOD = "getLastEvaluationT_Fix_Trouble_Entry_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        // Get the ordinal we'll use to read from the MC
        final int index = LE_FIX_TROUBLNTRYTRGGR;
        
        final Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull))
        {
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
        
        return (value == null) ? new XsBoolean(false)
                : new XsBoolean(((Long) value).intValue() == 1);          
    }

       
    /**
     * This method will update the monitoring context for this monitoring context
     * 
     * @param event the event that is being processed
     * @throws OMRuntimeException
     */
    public void updateMonitoringContext(AnnotatedEvent event)
            throws OMRuntimeException
    {
        // Persists the current slot values of mc after an event has been applied, choosing between
        // insert and update by whether mc already has an MCIID.
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
                        "Entry instanceID=" + mc.getMciId());
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
        }

        // A null MCIID means this context has never been inserted. insertMonitoringContext then
        // stores it and copies the new MCIID and HIID back into instanceID and hiid.
        if (mc.getMciId() == null)
        {
            // if the instance ID is not initialized, add this instance.
            insertMonitoringContext();
        }
        else
        {
            try 
            {
                // A SQLException from the update is wrapped in OMRuntimeException so that callers
                // deal with one exception type. The FINEST exit log is written only on this update
                // path.
                mpm.updateMonitorContext(mc);        
            }
            catch (SQLException sql)
            {
                throw new OMRuntimeException(sql);
            }

            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            }
        }
    }

    /**
     * Collections.emptyList() is an immutable shared list, so callers cannot add to the returned
     * collection; trying to do so throws UnsupportedOperationException.
     */
    public Collection<IMonitoringContextInstance> getAllNonTerminatedChildren()
            throws OMRuntimeException
    {
        // Return empty list since there can be no children of the Monitoring Contexts.
        return Collections.emptyList();
    }
    
    /**
     * This will insert the monitoring context instance into the data store.
     *
     * @throws OMRuntimeException
     */
    public void insertMonitoringContext()
            throws OMRuntimeException
    {
        // Inserts mc through mpm and then refreshes the cached identifiers.
        // updateMonitoringContext calls it for contexts that have no MCIID yet.
        final String METHOD ="insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }
        
        // Before we continue check that the required fields are set.
        final String metricName = mc.checkRequired();
        // checkRequired returns a metric name when it reports one and null otherwise. A non-null
        // name is only logged as CWMRT0073E at SEVERE, and the insert below still runs.
        if (metricName != null)
        {
            // The message tokens are passed in this order: the model id, the context name, the
            // model version, the literal "new", then the metric name that checkRequired returned.
            final Object[] tokens =
            {   
                getConfig().getModelId(), 
                "IncidentProblemManagementProcess", 
                getConfig().getModelVersion(), 
                "new", 
                metricName
            };
            
            // This message goes through LoggingUtil.logp with a message key, unlike the plain-text
            // trace calls elsewhere, which use logger.logp directly.
            if (logger.isLoggable(WsLevel.SEVERE))
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, 
                            METHOD, "CWMRT0073E", tokens);    
        }

        
        try 
        {
            // mpm performs the datastore write. If it throws SQLException, the copy-back below is
            // skipped, so instanceID and hiid keep their earlier values.
            mpm.insertMonitoringContext(mc);
        } 
        catch (SQLException e) 
        {
            throw new OMRuntimeException(e);
        }    
        
        /* This will get the instance ID just created */
        instanceID = mc.getMciId();
        // The identifiers are copied from mc after the insert, so getPersistentInstanceID and
        // getHiid reflect the stored context. For a context made by the first constructor,
        // instanceID stays -1 until this point.
        hiid = mc.getHiid();
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
        }

    }

    /**
     * A template of the Monitoring Context used by this process.
     */
    public static MonitorContext getMonitorContextTemplate()
    {
        // Returns the one shared template object, not a copy, so changes a caller makes to it are
        // seen by every other caller.
        return template;
    }
   
    /**
     * This method provides access to the instance Id which uniquely identifies this Monitoring Context in the datastore.
     * 
     * @return the persistent instance id of this Monitoring Context
     */
    public long getPersistentInstanceID()
    {
        // This is -1 for a new context until its first insert; the wrapping constructor sets it
        // from the loaded mc.
        return instanceID;
    }
      
    /**
     * Returns the HIID for this Monitoring Context.
     */
    public String getHiid()
    {
        // This is null for a new context until insertMonitoringContext runs, even though the
        // constructor has already stored its hiid argument into mc.
        return hiid;
    }
   
   /**
    * Calls toBoolean() on the argument without a null check, so callers must pass a non-null
    * XsBoolean.
    */
   public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
    throws OMRuntimeException
   {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Entry");
        }
        
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());      
     
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, 
                        LOGGER_NAME, 
                        METHOD, 
                        "Exit");
        }
   }
   
   /**
    * Keeps TERMINATION_TIME and AB_TERMINATION_TIME in step. A real time stores its timestamp and
    * its server-local day, while null stores copies of TERMINATION_NULL and AB_NULL_DATE instead
    * of SQLNull. The first constructor uses the null form to set a new context's initial state.
    */
   public void setTerminationTime(XsDateTime value)
   {
       final String METHOD = "setTerminationTime()";
       if (logger.isLoggable(WsLevel.FINEST))
       {
           logger.logp(WsLevel.FINEST, 
                       LOGGER_NAME, 
                       METHOD, 
                       "Entry");
       }
       
       /* Get the timestamp and AlphaBlox values */
       Timestamp valueToSet;
       // With a value, the day slot comes from getAlphaBloxDateValue on the same UTC milliseconds
       // that go into TERMINATION_TIME.
       if (value != null)
       {
           // Termination time was provided
           valueToSet = value.getTimestamp();
           
           // Store AlphaBlox metric
           mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));            
       }
       else
       {
           /* We will write our NULL timestamp value */
           valueToSet = (Timestamp) TERMINATION_NULL.clone();
           // Both sentinels are cloned so that mc never holds this object's own Timestamp and
           // Date, which are mutable and could otherwise be changed through the stored values.
           mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
       }
              
       // The timestamp slot is written once, after the branch, so both paths store their chosen
       // Timestamp here after the day slot has been set.
       mc.setFieldValue(TERMINATION_TIME, valueToSet);       

       if (logger.isLoggable(WsLevel.FINEST))
       {
           logger.logp(WsLevel.FINEST, 
                       LOGGER_NAME, 
                       METHOD, 
                       "Exit");
       }
   }

   /**
    * Returns whatever the first constructor stored through setFieldValueInit, which is null if
    * parentContextID was null. The cast requires the slot to hold a Long or null.
    */
   public Long getParentMCIID() 
     throws OMRuntimeException
   {
       final String METHOD = "getParentMCIID";
       if (logger.isLoggable(WsLevel.FINER))
       {
           logger.logp(WsLevel.FINER, 
                       LOGGER_NAME, 
                       METHOD, 
                       "Entry");
       }

       Long value = (Long) mc.getFieldValue(PARENT_MCIID);
       
       if (logger.isLoggable(WsLevel.FINER))
       {
           logger.logp(WsLevel.FINER, 
                       LOGGER_NAME, 
                       METHOD, 
                       "Exit");
       }
       
       return value;       
   }

    /**
     * This will calculate the server time zone offset in milliseconds for a
     * given date/time.
     *
     * @param date The UTC date/time to get the offset for
     * @return Server timezone offset from UTC in milliseconds
     */
    protected long getServerTimeZoneOffset(long date)
    {
        /* We need to get the server timezone offset at the date represented by
         * Timestamp (given in UTC offset), so we use the default timezone which is the server
         * timezone.
         */            
        return TimeZone.getDefault().getOffset(date);
    }

    /**
     * This will get the AlphaBlox date value for the given time
     *
     * @param date The UTC date/time of the AlphaBlox value
     * @return AlphaBlox date value for the date/time
     */
    protected java.util.Date getAlphaBloxDateValue(long date)
    {
        // Truncation of the hours, minutes, seconds and miliseconds from the
        // provided timestamp will give us the AlphaBlox dimension value.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Adding the server offset moves the UTC instant to local wall-clock time before
        // truncating. For example, with an offset of -18,000,000 ms, an instant at 03:00 UTC
        // becomes 22:00 of the previous UTC day, and truncation gives that previous day's
        // midnight. The offset is looked up at that instant, so any daylight saving in force then
        // is included.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // Clearing the time fields of a UTC calendar lands on 00:00 UTC of the shifted day, so the
        // stored Date stands for the server-local calendar day, encoded as that day at midnight
        // UTC.
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // A java.sql.Date is returned through the java.util.Date return type, and the setters
        // store this object in mc directly.
        return new Date(alphaBloxCalendar.getTimeInMillis());    
    }
        
    /**
     * This will get the AlphaBlox time value for the given time
     *
     * @param dateTime The date/time in milliseconds
     * @return AlphaBlox time value in milliseconds from midnight
     */
    protected long getAlphaBloxTimeValue(long dateTime)
    {
        // The AlphaBlox dimension is in milliseconds from midnight, in the
        // server's local timezone, so we pull out just the time of day.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getDefault());
        // This calendar uses the default zone, so the fields read next are local wall-clock
        // values; no offset is added by hand here, unlike getAlphaBloxDateValue.
        alphaBloxCalendar.setTimeInMillis(dateTime);
        // Milliseconds since local midnight. For example, 14:30:15.250 gives 14*3,600,000 +
        // 30*60,000 + 15*1,000 + 250 = 52,215,250. The largest result is below 86,400,000, so the
        // int arithmetic cannot overflow.
        return (alphaBloxCalendar.get(Calendar.HOUR_OF_DAY) * 3600 * 1000) + 
               (alphaBloxCalendar.get(Calendar.MINUTE) * 60000) +
               (alphaBloxCalendar.get(Calendar.SECOND) * 1000) +
               (alphaBloxCalendar.get(Calendar.MILLISECOND));          
    }
    
    /**
     * This will create an alphablox timestamp from a dateTime value by adding
     * the server timezone offset.
     * @param date timestamp in milliseconds to convert
     * @return AlphaBlox Timestamp
     */
    protected Timestamp getAlphaBloxTimestampValue(long date)
    {
        // Adds the server offset at that instant. For example, with +3,600,000 ms an input of 0
        // becomes a Timestamp of 3,600,000, so the UTC instant is shifted to read as local
        // wall-clock time.
        return new Timestamp(date + getServerTimeZoneOffset(date));
    }    
}
