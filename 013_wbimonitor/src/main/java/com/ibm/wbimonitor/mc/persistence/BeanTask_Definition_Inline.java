/*
 * Stores and converts the metric and column values of one monitoring-context row, kept by position
 * inside a MonitorContext. Three static arrays run in parallel: a column name, a usage code and a
 * type code for each position from 0 to 78. The int constants name those positions. Each setter
 * takes an XML-schema wrapper value, checks its range or length, and stores either a plain Java
 * value or a typed SQLNull at its index. Each create method skips null input, and each getter
 * turns the stored object back into a wrapper, giving null for SQLNull or an empty slot.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Each instance owns its own MonitorContext, so field values are per bean. The column layout
 * arrays are static and shared by all instances.
 */
public  class BeanTask_Definition_Inline extends BaseBeanTask_Definition_Inline implements Task_Definition_Inline
{
    public static final String COPYRIGHT = 
        "Copyright Example Company 2006, 2008.";
    
    public static final long serialVersionUID = 610L;
    
    /**
     * Static and shared by every instance, starting at 1, and advanced once per construction.
     * Example: with counter at 3, the next bean gets beanCount 3 and leaves counter at 4.
     */
    public static int counter = 1;
    /**
     * Runs as part of each instance's field initialization, so every bean reads the current
     * counter and then bumps it.
     */
    private int beanCount = counter++;  // Unique Id for each bean built from this class
    /**
     * Per-instance source name passed to logp, so log lines from different beans can be told
     * apart. Example: bean 3 logs as the shared class path followed by ":3".
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:" + beanCount;
    /**
     * One static logger is shared by all beans and tied to a message resource bundle. Every log
     * call below is guarded by isLoggable(FINER), so the entry strings, which call
     * value.toString(), are built only when tracing is on.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline",
                                              "com.ibm.wbimonitor.server.common.runtimeMessages");
                                              
  
  
    /**
     * Forms the middle part of the table name handed to the MonitorContext: "MCT" + "_" +
     * MC_DEF_ID + "_" + a fixed suffix.
     */
    public static final String MC_DEF_ID         = "TSKDFNTNNLN";
    
    private long instanceID = -1L;
    private XsInteger contextInstanceID = null;
    private MonitorPersistentManager mpm = null;
    /**
     * Fixed timestamp built from a constant millisecond count; the date below is derived from it.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * Relies on TERMINATION_NULL being initialized first, since instance fields initialize in
     * textual order. Placed above it, this line would read a null field and throw a
     * NullPointerException when the object is built.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
    
      
    /**
     * Column names, where the array position is the field index used by every getter and setter.
     * Pairs written on one line, such as CREATION_TIME and AB_CREATION_TIME, still take two
     * consecutive positions. There are 79 entries, 0 to 78, and inserting or removing one shifts
     * every later index.
     */
    private static final String[] fieldNames = {  
      "MCIID",
      "PARENT_MCIID",
      "CREATION_TIME", "AB_CREATION_TIME",
      "TERMINATION_TIME", "AB_TERMINATION_TIME",
      "READY_FOR_DELETE",
      "M_AUX_SUM_SQUARES_TOTAL_DRTN",
      "M_AUX_CANDIDATE_MINWTNGDRTNS",
      "M_EARLIEST_AUDIT_EVENTXSFRMT",
      "M_AUX_STEP_DEFINITION_IDNTFR",
      "M_NAME",
      "M_AVG_TOTAL_DURATION",
      "M_STDDEV_WAITING_DURTNXSFRMT",
      "M_SUM_WORKING_DURATION",
      "M_DEFINING_PROCESS_NAME",
      "M_SUM_WAITING_DURATIONXSFRMT",
      "M_MIN_TOTAL_DURATION",
      "M_MIN_WAITING_DURATIONXSFRMT",
      "M_MIN_WORKING_DURATION",
      "M_MAX_TOTAL_DURATION_XS_FRMT",
      "M_STDDEV_WORKING_DURATION",
      "M_AVG_WORKING_DURATIONXSFRMT",
      "M_AUX_CANDIDATE_MIN_TTLDRTNS",
      "M_AUX_SUM_SQUARES_WORKNGDRTN",
      "M_AUX_EMPTY_DURATION",
      "M_DEPLOYED_AT",
      "M_EARLIEST_AUDIT_EVENT",
      "TZ_EARLIEST_AUDIT_EVENT", "AB_EARLIEST_AUDIT_EVENT",
      "M_VERSION",
      "M_SUM_WAITING_DURATION",
      "M_IDENTIFIER",
      "M_AVG_WORKING_DURATION",
      "M_VERSION_NO_BLANKS",
      "M_MIN_WORKING_DURATIONXSFRMT",
      "M_MAX_WORKING_DURATION",
      "M_MAX_WAITING_DURATIONXSFRMT",
      "M_MIN_WAITING_DURATION",
      "M_AVG_TOTAL_DURATION_XS_FRMT",
      "M_SUM_WORKING_DURATIONXSFRMT",
      "M_AUX_CANDIDATE_MAX_TTLDRTNS",
      "M_STDDEV_WORKING_DURTNXSFRMT",
      "M_AUX_CANDIDATE_MXWRKNGDRTNS",
      "M_AUX_SUM_SQUARES_WAITNGDRTN",
      "M_STDDEV_TOTAL_DURATINXSFRMT",
      "M_LATEST_AUDIT_EVENT",
      "TZ_LATEST_AUDIT_EVENT", "AB_LATEST_AUDIT_EVENT",
      "M_MIN_TOTAL_DURATION_XS_FRMT",
      "M_AVG_WAITING_DURATION",
      "M_IN_PROGRESS",
      "M_SUM_TOTAL_DURATION",
      "M_STDDEV_WAITING_DURATION",
      "M_MAX_WORKING_DURATIONXSFRMT",
      "M_MAX_TOTAL_DURATION",
      "M_AVG_WAITING_DURATIONXSFRMT",
      "M_MAX_WAITING_DURATION",
      "M_SUM_TOTAL_DURATION_XS_FRMT",
      "M_LATEST_AUDIT_EVENT_XS_FRMT",
      "M_AUX_CANDIDATE_MNWRKNGDRTNS",
      "M_STDDEV_TOTAL_DURATION",
      "M_AUX_CANDIDATE_MAXWTNGDRTNS",
      "M_DEFINING_PROCESS_ID",
      "M_DEFINING_PROCESS_VERSION",
      "M_DEFINING_PROCESSVRSNNBLNKS",
      "M_DEFINING_PROCESS_DEPLOYEDT",
      "M_AUX_USER_ROLES",
      "C_STARTED",
      "C_FINISHED",
      "C_AUDIT_EVENTS",
      "T2_TIME_SINCE_FIRST_ACTIVE",
      "T1_TIME_SINCE_FIRST_ACTIVE",
      "T2_TIME_SINCE_LAST_ACTIVE",
      "T1_TIME_SINCE_LAST_ACTIVE",
      "LE_AUX_NEVER",
      "NE_AUX_NEVER_1",
      "LE_AUX_INACTIVE",
      "NE_AUX_INACTIVE_1"
    }; 
    
    /**
     * One usage code per column, aligned by position with fieldNames, as the trailing index
     * comments show. The MonitorContext receives the array and interprets the codes, so its length
     * must stay equal to fieldNames.
     */
    private static final int[] metricUsage = {
      0,     // MCIID                          0
      2,     // PARENT_MCIID                   1
      1,     // CREATION_TIME                  2
      3,     // AB_CREATION_TIME               3
      2,     // TERMINATION_TIME               4
      3,     // AB_TERMINATION_TIME            5
      2,     // READY_FOR_DELETE               6
      2,     // M_AUX_SUM_SQUARES_TOTAL_DRTN   7
      2,     // M_AUX_CANDIDATE_MINWTNGDRTNS   8
      2,     // M_EARLIEST_AUDIT_EVENTXSFRMT   9
      2,     // M_AUX_STEP_DEFINITION_IDNTFR   10
      4,     // M_NAME                         11
      2,     // M_AVG_TOTAL_DURATION           12
      2,     // M_STDDEV_WAITING_DURTNXSFRMT   13
      2,     // M_SUM_WORKING_DURATION         14
      2,     // M_DEFINING_PROCESS_NAME        15
      2,     // M_SUM_WAITING_DURATIONXSFRMT   16
      2,     // M_MIN_TOTAL_DURATION           17
      2,     // M_MIN_WAITING_DURATIONXSFRMT   18
      2,     // M_MIN_WORKING_DURATION         19
      2,     // M_MAX_TOTAL_DURATION_XS_FRMT   20
      2,     // M_STDDEV_WORKING_DURATION      21
      2,     // M_AVG_WORKING_DURATIONXSFRMT   22
      2,     // M_AUX_CANDIDATE_MIN_TTLDRTNS   23
      2,     // M_AUX_SUM_SQUARES_WORKNGDRTN   24
      2,     // M_AUX_EMPTY_DURATION           25
      2,     // M_DEPLOYED_AT                  26
      2,     // M_EARLIEST_AUDIT_EVENT         27
      2,     // TZ_EARLIEST_AUDIT_EVENT        28
      3,     // AB_EARLIEST_AUDIT_EVENT        29
      2,     // M_VERSION                      30
      2,     // M_SUM_WAITING_DURATION         31
      4,     // M_IDENTIFIER                   32
      2,     // M_AVG_WORKING_DURATION         33
      2,     // M_VERSION_NO_BLANKS            34
      2,     // M_MIN_WORKING_DURATIONXSFRMT   35
      2,     // M_MAX_WORKING_DURATION         36
      2,     // M_MAX_WAITING_DURATIONXSFRMT   37
      2,     // M_MIN_WAITING_DURATION         38
      2,     // M_AVG_TOTAL_DURATION_XS_FRMT   39
      2,     // M_SUM_WORKING_DURATIONXSFRMT   40
      2,     // M_AUX_CANDIDATE_MAX_TTLDRTNS   41
      2,     // M_STDDEV_WORKING_DURTNXSFRMT   42
      2,     // M_AUX_CANDIDATE_MXWRKNGDRTNS   43
      2,     // M_AUX_SUM_SQUARES_WAITNGDRTN   44
      2,     // M_STDDEV_TOTAL_DURATINXSFRMT   45
      2,     // M_LATEST_AUDIT_EVENT           46
      2,     // TZ_LATEST_AUDIT_EVENT          47
      3,     // AB_LATEST_AUDIT_EVENT          48
      2,     // M_MIN_TOTAL_DURATION_XS_FRMT   49
      2,     // M_AVG_WAITING_DURATION         50
      2,     // M_IN_PROGRESS                  51
      2,     // M_SUM_TOTAL_DURATION           52
      2,     // M_STDDEV_WAITING_DURATION      53
      2,     // M_MAX_WORKING_DURATIONXSFRMT   54
      2,     // M_MAX_TOTAL_DURATION           55
      2,     // M_AVG_WAITING_DURATIONXSFRMT   56
      2,     // M_MAX_WAITING_DURATION         57
      2,     // M_SUM_TOTAL_DURATION_XS_FRMT   58
      2,     // M_LATEST_AUDIT_EVENT_XS_FRMT   59
      2,     // M_AUX_CANDIDATE_MNWRKNGDRTNS   60
      2,     // M_STDDEV_TOTAL_DURATION        61
      2,     // M_AUX_CANDIDATE_MAXWTNGDRTNS   62
      2,     // M_DEFINING_PROCESS_ID          63
      2,     // M_DEFINING_PROCESS_VERSION     64
      2,     // M_DEFINING_PROCESSVRSNNBLNKS   65
      2,     // M_DEFINING_PROCESS_DEPLOYEDT   66
      2,     // M_AUX_USER_ROLES               67
      2,     // C_STARTED                      68
      2,     // C_FINISHED                     69
      2,     // C_AUDIT_EVENTS                 70
      2,     // T2_TIME_SINCE_FIRST_ACTIVE     71
      2,     // T1_TIME_SINCE_FIRST_ACTIVE     72
      2,     // T2_TIME_SINCE_LAST_ACTIVE      73
      2,     // T1_TIME_SINCE_LAST_ACTIVE      74
      2,     // LE_AUX_NEVER                   75
      2,     // NE_AUX_NEVER_1                 76
      2,     // LE_AUX_INACTIVE                77
      2      // NE_AUX_INACTIVE_1              78
    };
    
    /**
     * One type code per column, aligned like metricUsage. In the code shown, index 7 has code 4
     * and its setter stores a Double. Index 8 has code 1 and its setter stores a String, so the
     * stored Java type must agree with the code at each position.
     */
    private static final int[] metricTypes = {
      2,     // MCIID                          0
      2,     // PARENT_MCIID                   1
      3,     // CREATION_TIME                  2
      7,     // AB_CREATION_TIME               3
      3,     // TERMINATION_TIME               4
      7,     // AB_TERMINATION_TIME            5
      2,     // READY_FOR_DELETE               6
      4,     // M_AUX_SUM_SQUARES_TOTAL_DRTN   7
      1,     // M_AUX_CANDIDATE_MINWTNGDRTNS   8
      1,     // M_EARLIEST_AUDIT_EVENTXSFRMT   9
      1,     // M_AUX_STEP_DEFINITION_IDNTFR   10
      1,     // M_NAME                         11
      2,     // M_AVG_TOTAL_DURATION           12
      1,     // M_STDDEV_WAITING_DURTNXSFRMT   13
      2,     // M_SUM_WORKING_DURATION         14
      1,     // M_DEFINING_PROCESS_NAME        15
      1,     // M_SUM_WAITING_DURATIONXSFRMT   16
      2,     // M_MIN_TOTAL_DURATION           17
      1,     // M_MIN_WAITING_DURATIONXSFRMT   18
      2,     // M_MIN_WORKING_DURATION         19
      1,     // M_MAX_TOTAL_DURATION_XS_FRMT   20
      2,     // M_STDDEV_WORKING_DURATION      21
      1,     // M_AVG_WORKING_DURATIONXSFRMT   22
      1,     // M_AUX_CANDIDATE_MIN_TTLDRTNS   23
      4,     // M_AUX_SUM_SQUARES_WORKNGDRTN   24
      2,     // M_AUX_EMPTY_DURATION           25
      1,     // M_DEPLOYED_AT                  26
      6,     // M_EARLIEST_AUDIT_EVENT         27
      2,     // TZ_EARLIEST_AUDIT_EVENT        28
      7,     // AB_EARLIEST_AUDIT_EVENT        29
      1,     // M_VERSION                      30
      2,     // M_SUM_WAITING_DURATION         31
      1,     // M_IDENTIFIER                   32
      2,     // M_AVG_WORKING_DURATION         33
      1,     // M_VERSION_NO_BLANKS            34
      1,     // M_MIN_WORKING_DURATIONXSFRMT   35
      2,     // M_MAX_WORKING_DURATION         36
      1,     // M_MAX_WAITING_DURATIONXSFRMT   37
      2,     // M_MIN_WAITING_DURATION         38
      1,     // M_AVG_TOTAL_DURATION_XS_FRMT   39
      1,     // M_SUM_WORKING_DURATIONXSFRMT   40
      1,     // M_AUX_CANDIDATE_MAX_TTLDRTNS   41
      1,     // M_STDDEV_WORKING_DURTNXSFRMT   42
      1,     // M_AUX_CANDIDATE_MXWRKNGDRTNS   43
      4,     // M_AUX_SUM_SQUARES_WAITNGDRTN   44
      1,     // M_STDDEV_TOTAL_DURATINXSFRMT   45
      6,     // M_LATEST_AUDIT_EVENT           46
      2,     // TZ_LATEST_AUDIT_EVENT          47
      7,     // AB_LATEST_AUDIT_EVENT          48
      1,     // M_MIN_TOTAL_DURATION_XS_FRMT   49
      2,     // M_AVG_WAITING_DURATION         50
      2,     // M_IN_PROGRESS                  51
      2,     // M_SUM_TOTAL_DURATION           52
      2,     // M_STDDEV_WAITING_DURATION      53
      1,     // M_MAX_WORKING_DURATIONXSFRMT   54
      2,     // M_MAX_TOTAL_DURATION           55
      1,     // M_AVG_WAITING_DURATIONXSFRMT   56
      2,     // M_MAX_WAITING_DURATION         57
      1,     // M_SUM_TOTAL_DURATION_XS_FRMT   58
      1,     // M_LATEST_AUDIT_EVENT_XS_FRMT   59
      1,     // M_AUX_CANDIDATE_MNWRKNGDRTNS   60
      2,     // M_STDDEV_TOTAL_DURATION        61
      1,     // M_AUX_CANDIDATE_MAXWTNGDRTNS   62
      1,     // M_DEFINING_PROCESS_ID          63
      1,     // M_DEFINING_PROCESS_VERSION     64
      1,     // M_DEFINING_PROCESSVRSNNBLNKS   65
      1,     // M_DEFINING_PROCESS_DEPLOYEDT   66
      1,     // M_AUX_USER_ROLES               67
      2,     // C_STARTED                      68
      2,     // C_FINISHED                     69
      2,     // C_AUDIT_EVENTS                 70
      2,     // T2_TIME_SINCE_FIRST_ACTIVE     71
      3,     // T1_TIME_SINCE_FIRST_ACTIVE     72
      2,     // T2_TIME_SINCE_LAST_ACTIVE      73
      3,     // T1_TIME_SINCE_LAST_ACTIVE      74
      2,     // LE_AUX_NEVER                   75
      3,     // NE_AUX_NEVER_1                 76
      2,     // LE_AUX_INACTIVE                77
      3      // NE_AUX_INACTIVE_1              78
    };
    
    /**
     * Built per instance from the three shared arrays plus the table name. The setters and getters
     * below read and write only through this object, by integer index.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
                                                   "MCT" + "_" + MC_DEF_ID + "_" + "20100428000000",
                                                   fieldNames,
                                                   metricUsage, metricTypes);  
    
    /**
     * Each constant must equal the position of its name in fieldNames and in both code arrays.
     * Example: M_AUX_SUM_SQUARES_TOTAL_DRTN = 7 selects fieldNames[7], metricUsage[7] = 2 and
     * metricTypes[7] = 4.
     */
    private static final int     MCIID                  = 0;
    private static final int     PARENT_MCIID           = 1;
    private static final int     CREATION_TIME          = 2;
    private static final int     AB_CREATION_TIME       = 3;
    private static final int     TERMINATION_TIME       = 4;
    private static final int     AB_TERMINATION_TIME    = 5;
    private static final int     READY_FOR_DELETE       = 6;
    private static final int     M_AUX_SUM_SQUARES_TOTAL_DRTN = 7;
    private static final int     M_AUX_CANDIDATE_MINWTNGDRTNS = 8;
    private static final int     M_EARLIEST_AUDIT_EVENTXSFRMT = 9;
    private static final int     M_AUX_STEP_DEFINITION_IDNTFR = 10;
    private static final int     M_NAME                 = 11; 
    private static final int     M_AVG_TOTAL_DURATION   = 12;  
    private static final int     M_STDDEV_WAITING_DURTNXSFRMT     = 13;  
    private static final int     M_SUM_WORKING_DURATION           = 14; 
    private static final int     M_DEFINING_PROCESS_NAME          = 15; 
    private static final int     M_SUM_WAITING_DURATIONXSFRMT     = 16; 
    private static final int     M_MIN_TOTAL_DURATION             = 17; 
    private static final int     M_MIN_WAITING_DURATIONXSFRMT     = 18; 
    private static final int     M_MIN_WORKING_DURATION           = 19; 
    private static final int     M_MAX_TOTAL_DURATION_XS_FRMT     = 20;
    private static final int     M_STDDEV_WORKING_DURATION        = 21;
    private static final int     M_AVG_WORKING_DURATIONXSFRMT = 22;
    private static final int     M_AUX_CANDIDATE_MIN_TTLDRTNS = 23;
    private static final int     M_AUX_SUM_SQUARES_WORKNGDRTN = 24;
    private static final int     M_AUX_EMPTY_DURATION         = 25;
    private static final int     M_DEPLOYED_AT                = 26;
    private static final int     M_EARLIEST_AUDIT_EVENT       = 27;
    /**
     * The TZ_ and AB_ companions sit right after M_EARLIEST_AUDIT_EVENT at 27, taking 28 and 29,
     * just as the paired names appear on one line in fieldNames.
     */
    private static final int     TZ_EARLIEST_AUDIT_EVENT      = 28;
    private static final int     AB_EARLIEST_AUDIT_EVENT      = 29;
    private static final int     M_VERSION                    = 30;
    private static final int     M_SUM_WAITING_DURATION       = 31;
    private static final int     M_IDENTIFIER                 = 32;
    private static final int     M_AVG_WORKING_DURATION       = 33;
    private static final int     M_VERSION_NO_BLANKS          = 34;
    private static final int     M_MIN_WORKING_DURATIONXSFRMT = 35;
    private static final int     M_MAX_WORKING_DURATION       = 36;
    private static final int     M_MAX_WAITING_DURATIONXSFRMT = 37;
    private static final int     M_MIN_WAITING_DURATION       = 38;
    private static final int     M_AVG_TOTAL_DURATION_XS_FRMT = 39;
    private static final int     M_SUM_WORKING_DURATIONXSFRMT = 40;
    private static final int     M_AUX_CANDIDATE_MAX_TTLDRTNS = 41;
    private static final int     M_STDDEV_WORKING_DURTNXSFRMT = 42;
    private static final int     M_AUX_CANDIDATE_MXWRKNGDRTNS = 43;
    private static final int     M_AUX_SUM_SQUARES_WAITNGDRTN = 44;
    private static final int     M_STDDEV_TOTAL_DURATINXSFRMT = 45;
    private static final int     M_LATEST_AUDIT_EVENT         = 46;
    private static final int     TZ_LATEST_AUDIT_EVENT        = 47;
    private static final int     AB_LATEST_AUDIT_EVENT        = 48;
    private static final int     M_MIN_TOTAL_DURATION_XS_FRMT = 49;
    private static final int     M_AVG_WAITING_DURATION       = 50;
    private static final int     M_IN_PROGRESS                = 51;
    private static final int     M_SUM_TOTAL_DURATION         = 52;
    private static final int     M_STDDEV_WAITING_DURATION    = 53;
    private static final int     M_MAX_WORKING_DURATIONXSFRMT = 54;
    private static final int     M_MAX_TOTAL_DURATION         = 55;
    private static final int     M_AVG_WAITING_DURATIONXSFRMT = 56;
    private static final int     M_MAX_WAITING_DURATION       = 57;
    private static final int     M_SUM_TOTAL_DURATION_XS_FRMT = 58;
    private static final int     M_LATEST_AUDIT_EVENT_XS_FRMT = 59;
    private static final int     M_AUX_CANDIDATE_MNWRKNGDRTNS = 60;
    private static final int     M_STDDEV_TOTAL_DURATION      = 61;
    private static final int     M_AUX_CANDIDATE_MAXWTNGDRTNS = 62;
    private static final int     M_DEFINING_PROCESS_ID        = 63;
    private static final int     M_DEFINING_PROCESS_VERSION   = 64;
    private static final int     M_DEFINING_PROCESSVRSNNBLNKS = 65;
    private static final int     M_DEFINING_PROCESS_DEPLOYEDT = 66;
    private static final int     M_AUX_USER_ROLES             = 67;
    private static final int     C_STARTED                    = 68;
    private static final int     C_FINISHED                   = 69;
    private static final int     C_AUDIT_EVENTS               = 70;
    private static final int     T2_TIME_SINCE_FIRST_ACTIVE   = 71;
    private static final int     T1_TIME_SINCE_FIRST_ACTIVE   = 72;
    private static final int     T2_TIME_SINCE_LAST_ACTIVE    = 73;
    private static final int     T1_TIME_SINCE_LAST_ACTIVE    = 74;
    private static final int     LE_AUX_NEVER                 = 75;
    private static final int     NE_AUX_NEVER_1               = 76;
    private static final int     LE_AUX_INACTIVE              = 77;
    /**
     * The highest index, 78, is fieldNames.length - 1; a new column would need 79 here and a new
     * entry in all three arrays.
     */
    private static final int     NE_AUX_INACTIVE_1            = 78;
    
    
  
    /**
     * Constructor
     * 
     * @param config  The configuration context
     */
    public BeanTask_Definition_Inline(Config config)
    {
        // Hands the configuration to the base class; the string setter later reads its
        // error-handling settings through getConfig().
        super(config);
    }
    

    /**
     * Sets M_Aux_Sum_Squares_Total_Duration; a null value is stored as SQL NULL.
     */
    public void setM_Aux_Sum_Squares_Total_Duration(XsDecimal value) throws OMRuntimeException
    {
        // Passed as the method name in each logp call so entry and exit lines match.
        final String METHOD = "setM_Aux_Sum_Squares_Total_Duration";
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDecimal " + " value: " + value);

        // Slot 7 of the MonitorContext, a column whose type code is 4.
        final int index = M_AUX_SUM_SQUARES_TOTAL_DRTN;
        
        // A null argument is not ignored here. It writes a typed SQLNull marker, which the getter
        // turns back into null; only the create method skips null.
        if (value != null) {
        	// Reject values outside the supported decimal range
        	if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
        		throw new NumberOutOfRangeException("Aux Sum Squares Total Duration", value.toString());
        	// Stored as a boxed Double, the exact type the getter casts back to; storing any other
        	// type here would make the getter fail with a ClassCastException.
        	mc.setFieldValue(index, new Double(value.toDouble()));
        }
        else {
        	// Types.DOUBLE matches the Double written in the non-null branch, so the marker
        	// carries the column's SQL type.
        	mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
        }
        // Exit is logged only on normal return; a range exception leaves without this line.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    
    /**
     * Sets M_Aux_Sum_Squares_Total_Duration unless the value is null.
     */
    public void createM_Aux_Sum_Squares_Total_Duration(XsDecimal value)
        throws OMRuntimeException
    {
        final String METHOD = "createM_Aux_Sum_Squares_Total_Duration()";
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDecimal " + " value: " + value);

        // Returns early on null, so, unlike the setter, a null never overwrites a value already in
        // the slot with SQLNull.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return; 
        }
        
        // Delegates so the range check and the Double conversion stay in one place;
        // NumberOutOfRangeException from the setter passes through unchanged.
        setM_Aux_Sum_Squares_Total_Duration(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }
    

    /**
     * Returns M_Aux_Sum_Squares_Total_Duration as XsDecimal, or null if unset.
     */
    public XsDecimal getM_Aux_Sum_Squares_Total_Duration()
        throws OMRuntimeException
    {
        final String METHOD = "getM_Aux_Sum_Squares_Total_Duration";
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_AUX_SUM_SQUARES_TOTAL_DRTN;
        XsDecimal valueToReturn = null;
            
        // The stored object is null if the slot was never set, an SQLNull if it was set to null,
        // and a Double otherwise.
        Object value = mc.getFieldValue(index);
        
        // An explicit SQL null set through the setter comes back as a Java null.
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        // An unset slot also yields null; otherwise the Double is re-wrapped. Example: a stored
        // 2.5 becomes new XsDecimal(2.5).
        valueToReturn =  value == null ? null : new XsDecimal(((Double)value).doubleValue());

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }
    
    
    /**
     * Sets M_Aux_Candidate_Min_Waiting_Durations; a null value is stored as SQL NULL.
     */
    public void setM_Aux_Candidate_Min_Waiting_Durations(XsString value) throws OMRuntimeException 
    {
        final String METHOD = "setM_Aux_Candidate_Min_Waiting_Durations";
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

        // Slot 8, a column with type code 1 that holds a String.
        final int index = M_AUX_CANDIDATE_MINWTNGDRTNS;
        
        if (value != null) {
        	// Counts UTF-16 char units, not bytes. Example: a 4001-character string is rejected
        	// here before anything is stored.
        	if (value.toString().length() > 4000)
        		throw new StringTooLongException("Aux Candidate Min Waiting Durations", value.toString());
        	
        	// Optionally check the UTF-8 encoded length as well
        	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
        	{
        		int length;
        		try
        		{
        			// Encodes with the named charset. Every Java platform must support UTF-8, and
        			// the checked exception is still wrapped as an OMRuntimeException so the
        			// method's throws clause stays unchanged.
        			length = value.toString().getBytes("UTF-8").length;
        		}
        		catch(UnsupportedEncodingException e)
        		{
        			throw new OMRuntimeException(e);
        		}
        		// The same 4000 limit, now applied to the encoded byte count.
        		if (length > 4000)
        			throw new StringTooLongException("Aux Candidate Min Waiting Durations", value.toString());
        	}
            // Stores the plain String, not the XsString wrapper, because the getter casts the slot
            // to String.
            mc.setFieldValue(index, value.toString());
        }
        else
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    /**
     * Sets M_Aux_Candidate_Min_Waiting_Durations unless the value is null.
     */
    public void createM_Aux_Candidate_Min_Waiting_Durations(XsString value)
        throws OMRuntimeException
    {
        final String METHOD = "createM_Aux_Candidate_Min_Waiting_Durations()";
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

        // A null argument returns here, leaving any existing value in place rather than writing
        // SQLNull.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return; 
        }
        
        // Delegates so both length checks and the optional UTF-8 setting apply the same way as
        // with a direct set.
        setM_Aux_Candidate_Min_Waiting_Durations(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }
    

    /**
     * Returns M_Aux_Candidate_Min_Waiting_Durations as XsString, or null if unset.
     */
    public XsString getM_Aux_Candidate_Min_Waiting_Durations()
        throws OMRuntimeException
    {
        final String METHOD = "getM_Aux_Candidate_Min_Waiting_Durations";
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_AUX_CANDIDATE_MINWTNGDRTNS;
        XsString valueToReturn = null;
            
        // Either null when never set, an SQLNull after a null set, or the String stored by the
        // setter.
        Object value = mc.getFieldValue(index);
        
        // The SQLNull marker becomes a Java null, so callers cannot tell an explicit null from an
        // unset slot.
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        
        // Wraps the stored String again. Example: a stored "abc" returns new XsString("abc"), and
        // an unset slot returns null.
        valueToReturn =  value == null ? null : new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }
    
 
}
