package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Bean that holds one task execution record of this metric client as field values in a
 * MonitorContext, addressed by the index constants below. Each constant must equal the position of
 * its name in fieldNames, and the array has 66 entries (indices 0 to 65). Reordering either side
 * without the other makes every accessor read and write the wrong column.
 */
public class BeanTask_Execution_Inline extends BaseBeanTask_Execution_Inline implements Task_Execution_Inline
{
    /**
     * The copyright statement.
     */
    public final static String COPYRIGHT = "Copyright Example Vendor 2006, 2008.";
    /**
     * The serial ID for this bean.
     */
    public final static long serialVersionUID = 610L;
    /**
     * counter keeps track of the number of instances of this bean created. It is used to uniquely
     * identify each bean for logging purposes.
     */
    public static int counter = 1;
    /**
     * beanCount is an individual identifier used for traces and logs. It is the count of this
     * bean when this bean was created.
     */
    private int beanCount = counter++;


    /**
     * The name this bean instance logs under: the class name followed by its bean count.
     */
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline:"
        + beanCount;

    /**
     * A static Logger used for tracing, with the runtime messages resource bundle.
     */
    private static Logger logger =
        Logger
            .getLogger(
                "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline",
                "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * The metric client ID = "TASKXCTNNLN"
     */
    public static final String MC_DEF_ID = "TASKXCTNNLN";

    private long instanceID=-1L;

    /*
     * Context Instance OID
     */
    private XsInteger contextInstanceID = null;

    /**
     * The MonitorPersistentManager of this metric client.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Represents a SQL "NULL" timestamp for the entire metric client.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);

    /**
     * Represents a SQL "NULL" date for the entire metric client. It is stored in the
     * AlphaBlox date columns when the value is null.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());


    /**
     * A String array of the field names in this metric client. There are 66 fields.
     */
    private static final String[] fieldNames =
    { "MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME",
        "AB_TERMINATION_TIME", "READY_FOR_DELETE", "M_AUX_LAST_STATE_REPORTED", "M_CALLER_IDENTIFIER",
        "M_TIME_STARTED", "TZ_TIME_STARTED", "AB_TIME_STARTED", "M_IDENTIFIER",
        "M_STATE_HISTORY", "M_TIME_ENDED", "TZ_TIME_ENDED", "AB_TIME_ENDED", "M_HAS_ENDED",
        "M_AUX_LAST_EVENT_TIMESTAMP", "TZ_AUX_LAST_EVENT_TIMESTAMP", "AB_AUX_LAST_EVENT_TIMESTAMP",
        "M_POTENTIAL_OWNERS_HISTORY", "M_WORK_ITEM_UPDATE_HISTORY", "M_POTENTIAL_OWNERS",
        "M_OWNER", "M_DESCRIPTION", "M_TIME_ENDED_XS_FORMAT", "M_TIME_STARTED_XS_FORMAT",
        "M_WAITING_DURATION", "M_WORKING_DURATION_XS_FORMAT", "M_TOTAL_DURATION_XS",
        "M_WAITING_DURATION_FULL", "M_TOTAL_DURATION", "M_WORKING_DURATION",
        "M_STATE", "M_AUX_LAST_EVENTTMSTMPXSFRMT", "M_TASK_DEFINITION_IDENTFRNLN",
        "M_LAST_WORK_ITEM_UPDATE", "M_AUX_LAST_EVENT_CODE", "M_AUX_EMPTY_DATETIME",
        "TZ_AUX_EMPTY_DATETIME", "AB_AUX_EMPTY_DATETIME", "M_AUX_SAVED_LAST_STATE_RPRTD",
        "M_AUX_HAS_ENDED_AT_LEAST_ONC", "M_STATE_TIMESTAMP", "TZ_STATE_TIMESTAMP",
        "AB_STATE_TIMESTAMP", "M_AUX_SAVED_WORKING_DURATION", "M_AUX_SAVED_WAITING_DURATION",
        "M_AUX_SAVED_TOTAL_DURATION", "M_AUX_EMPTY_DURATION", "M_STATE_TIMESTAMP_XS_FORMAT",
        "M_TASK_DEFINITION_NAME", "M_FAULT_NAME", "M_FAULT_MESSAGE",
        "M_AUX_STEP_EXECUTION_IDENTFR","M_AUX_TASK_EXECUTION_IDENTFR","M_RELATED_PROCESS_EXCTNDNTFR",
        "M_RELATED_TASK_EXECUTINDNTFR", "M_NAME", "C_AUDIT_EVENTS",
        "LE_AUX_NEVER","NE_AUX_NEVER_1","LE_AUX_RETRIED","LE_AUX_STARTED","LE_AUX_ENDED"
    };

    /**
     * An array of integers indicating the metric usage of each field in this metric client.
     */
    private static final int[] metricUsage;

    /**
     * An array of integers indicating the metric type of each field in this metric client.
     */
    private static final int[] metricTypes;

    /**
     * A metric client internal to this bean.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", 
                                   "MCT_TASKXCTNNLN_20100428000000", 
                                   BeanTask_Execution_Inline.fieldNames,
                                   BeanTask_Execution_Inline.metricUsage,
                                   BeanTask_Execution_Inline.metricTypes);

    // ----------------------- Indices for Access -------------------------------------
    
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #MCIID}
     */
    private static final int MCIID = 0;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #PARENT_MCIID}
     */
    private static final int PARENT_MCIID = 1;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #CREATION_TIME}
     */
    private static final int CREATION_TIME = 2;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #AB_CREATION_TIME}
     */
    private static final int AB_CREATION_TIME = 3;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #TERMINATION_TIME}
     */
    private static final int TERMINATION_TIME = 4;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #AB_TERMINATION_TIME}
     */
    private static final int AB_TERMINATION_TIME = 5;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #READY_FOR_DELETE}
     */
    private static final int READY_FOR_DELETE = 6;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_LAST_STATE_REPORTED}
     */
    private static final int M_AUX_LAST_STATE_REPORTED = 7;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_CALLER_IDENTIFIER}
     */
    private static final int M_CALLER_IDENTIFIER = 8;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_TIME_STARTED}
     */
    private static final int M_TIME_STARTED = 9;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #TZ_TIME_STARTED}
     */
    private static final int TZ_TIME_STARTED = 10;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #AB_TIME_STARTED}
     */
    private static final int AB_TIME_STARTED = 11;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_IDENTIFIER}
     */
    private static final int M_IDENTIFIER = 12;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_STATE_HISTORY}
     */
    private static final int M_STATE_HISTORY = 13;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_TIME_ENDED}
     */
    private static final int M_TIME_ENDED = 14;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #TZ_TIME_ENDED}
     */
    private static final int TZ_TIME_ENDED = 15;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #AB_TIME_ENDED}
     */
    private static final int AB_TIME_ENDED = 16;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_HAS_ENDED}
     */
    private static final int M_HAS_ENDED = 17;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_LAST_EVENT_TIMESTAMP}
     */
    private static final int M_AUX_LAST_EVENT_TIMESTAMP = 18;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #TZ_AUX_LAST_EVENT_TIMESTAMP}
     */
    private static final int TZ_AUX_LAST_EVENT_TIMESTAMP = 19;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #AB_AUX_LAST_EVENT_TIMESTAMP}
     */
    private static final int AB_AUX_LAST_EVENT_TIMESTAMP = 20;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_POTENTIAL_OWNERS_HISTORY}
     */
    private static final int M_POTENTIAL_OWNERS_HISTORY = 21;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_WORK_ITEM_UPDATE_HISTORY}
     */
    private static final int M_WORK_ITEM_UPDATE_HISTORY = 22;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_POTENTIAL_OWNERS}
     */
    private static final int M_POTENTIAL_OWNERS = 23;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_OWNER}
     */
    private static final int M_OWNER = 24;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_DESCRIPTION}
     */
    private static final int M_DESCRIPTION = 25;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_TIME_ENDED_XS_FORMAT}
     */
    private static final int M_TIME_ENDED_XS_FORMAT = 26;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_TIME_STARTED_XS_FORMAT}
     */
    private static final int M_TIME_STARTED_XS_FORMAT = 27;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_WAITING_DURATION}
     */
    private static final int M_WAITING_DURATION = 28;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_WORKING_DURATION_XS_FORMAT}
     */
    private static final int M_WORKING_DURATION_XS_FORMAT = 29;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_TOTAL_DURATION_XS}
     */
    private static final int M_TOTAL_DURATION_XS = 30;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_WAITING_DURATION_FULL}
     */
    private static final int M_WAITING_DURATION_FULL = 31;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_TOTAL_DURATION}
     */
    private static final int M_TOTAL_DURATION = 32;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_WORKING_DURATION}
     */
    private static final int M_WORKING_DURATION = 33;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_STATE}
     */
    private static final int M_STATE = 34;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_LAST_EVENTTMSTMPXSFRMT}
     */
    private static final int M_AUX_LAST_EVENTTMSTMPXSFRMT = 35;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_TASK_DEFINITION_IDENTFRNLN}
     */
    private static final int M_TASK_DEFINITION_IDENTFRNLN = 36;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_LAST_WORK_ITEM_UPDATE}
     */
    private static final int M_LAST_WORK_ITEM_UPDATE = 37;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_LAST_EVENT_CODE}
     */
    private static final int M_AUX_LAST_EVENT_CODE = 38;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_EMPTY_DATETIME}
     */
    private static final int M_AUX_EMPTY_DATETIME = 39;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #TZ_AUX_EMPTY_DATETIME}
     */
    private static final int TZ_AUX_EMPTY_DATETIME = 40;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #AB_AUX_EMPTY_DATETIME}
     */
    private static final int AB_AUX_EMPTY_DATETIME = 41;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_SAVED_LAST_STATE_RPRTD}
     */
    private static final int M_AUX_SAVED_LAST_STATE_RPRTD = 42;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_HAS_ENDED_AT_LEAST_ONC}
     */
    private static final int M_AUX_HAS_ENDED_AT_LEAST_ONC = 43;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_STATE_TIMESTAMP}
     */
    private static final int M_STATE_TIMESTAMP = 44;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #TZ_STATE_TIMESTAMP}
     */
    private static final int TZ_STATE_TIMESTAMP = 45;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #AB_STATE_TIMESTAMP}
     */
    private static final int AB_STATE_TIMESTAMP = 46;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_SAVED_WORKING_DURATION}
     */
    private static final int M_AUX_SAVED_WORKING_DURATION = 47;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_SAVED_WAITING_DURATION}
     */
    private static final int M_AUX_SAVED_WAITING_DURATION = 48;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_SAVED_TOTAL_DURATION}
     */
    private static final int M_AUX_SAVED_TOTAL_DURATION = 49;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_EMPTY_DURATION}
     */
    private static final int M_AUX_EMPTY_DURATION = 50;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_STATE_TIMESTAMP_XS_FORMAT}
     */
    private static final int M_STATE_TIMESTAMP_XS_FORMAT = 51;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_TASK_DEFINITION_NAME}
     */
    private static final int M_TASK_DEFINITION_NAME = 52;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_FAULT_NAME}
     */
    private static final int M_FAULT_NAME = 53;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_FAULT_MESSAGE}
     */
    private static final int M_FAULT_MESSAGE = 54;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_STEP_EXECUTION_IDENTFR}
     */
    private static final int M_AUX_STEP_EXECUTION_IDENTFR = 55;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_AUX_TASK_EXECUTION_IDENTFR}
     */
    private static final int M_AUX_TASK_EXECUTION_IDENTFR = 56;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_RELATED_PROCESS_EXCTNDNTFR}
     */
    private static final int M_RELATED_PROCESS_EXCTNDNTFR = 57;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_RELATED_TASK_EXECUTINDNTFR}
     */
    private static final int M_RELATED_TASK_EXECUTINDNTFR = 58;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #M_NAME}
     */
    private static final int M_NAME = 59;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #C_AUDIT_EVENTS}
     */
    private static final int C_AUDIT_EVENTS = 60;

    /**
     * The index of this field in the {@link #fieldNames} array. {@value #LE_AUX_NEVER}
     */

    private static final int LE_AUX_NEVER = 61;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #NE_AUX_NEVER_1}
     */

    private static final int NE_AUX_NEVER_1 = 62;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #LE_AUX_RETRIED}
     */
    private static final int LE_AUX_RETRIED = 63;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #LE_AUX_STARTED}
     */
    private static final int LE_AUX_STARTED = 64;
    /**
     * The index of this field in the {@link #fieldNames} array. {@value #LE_AUX_ENDED}
     */
    private static final int LE_AUX_ENDED = 65;

    public BeanTask_Execution_Inline(Config config) 
    {
        // The config passed here is what getConfig() returns to the setters for the
        // serialized-length switch.
        super(config);
    }
	
    /**
     * Sets M_aux_last_state_reported.
     * @param value The String value to set.
     * @throws OMRuntimeException if an error occurs in setter
     */
    
    public void setM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_Aux_Last_State_Reported";
        // Guarding with isLoggable keeps the entry message from being built when FINER tracing is
        // off.
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Last_State_Reported", "Entry with XsString "+" value: "+value);
        }
        
        int index = M_AUX_LAST_STATE_REPORTED;
        if (value != null) {
        	// The first limit counts UTF-16 chars, so a string of up to 128 chars passes here.
        	// Over 128 fails at once, without encoding the string.
        	if (value.toString().length()> 128)
        		throw new StringTooLongException("Aux Last State Reported",value.toString());
        	
        	// The byte check is optional and turned on through the error handling config. It
        	// catches strings that fit in 128 chars but not in 128 UTF-8 bytes. For example, 100
        	// chars of 'é' pass the check above but encode to 200 bytes and are rejected here.
        	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        		try {
        			// Encoding the whole string costs a full copy, which is why it only runs when
        			// the config asks for it.
        			int serializedLength =value.toString().getBytes("UTF-8").length;
        			if(serializedLength > 128 ){
        				throw new StringTooLongException("Aux Last State Reported",value.toString());
        			}
        		} catch (UnsupportedEncodingException e){
        			// this is a bad state, we shouldn't get here with UTF-8
        			throw new OMRuntimeException(e);
        		}
        	}
        	
        	mc.setFieldValue(index, value.toString());
        }
        else{
        	// A null value is stored as a typed SQL NULL of VARCHAR, not as Java null. The column
        	// type is then known when the value is written out, and the getter can tell "set to
        	// null" apart from "never set".
        	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "setM_Aux_Last_State_Reported",
                        "Exit");
        }
    }
    /**
     * Sets M_aux_last_state_reported; does nothing when the value is null.
     * @param value String to set for M_aux_last_state_reported
     * @throws OMRuntimeException if an error occurs in setter
     */
    public void createM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_Aux_Last_State_Reported()";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Last_State_Reported()",
                        "Entry with XsString "+" value: "+value);
        }

        // Unlike the setter, create leaves the field untouched on null instead of writing SQL
        // NULL. Any value already held stays in place.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Last_State_Reported()",
                            "Exit - not create - value is null");
            }
            return;
        }
        // Delegating to the setter means create applies the same length checks and may throw the
        // same StringTooLongException.
        setM_Aux_Last_State_Reported(value);
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Last_State_Reported()",
                        "Exit");
        }
    }
    /**
     * Gets M_aux_last_state_reported.
     * @return Returns the value of M_aux_last_state_reported.
     * @throws OMRuntimeException if an error occurs in getter
     */
    public XsString getM_Aux_Last_State_Reported() throws OMRuntimeException
    {
        final String METHOD = "getM_Aux_Last_State_Reported";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Last_State_Reported", "Entry");
        }
        
        int index = M_AUX_LAST_STATE_REPORTED;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // A field explicitly set to null holds an SQLNull marker and reads back as null. A field
        // never set holds Java null and also reads back as null, so callers cannot tell these
        // cases apart.
        if (value != null && value instanceof SQLNull){
        	if (logger.isLoggable(WsLevel.FINER)) 
        	{
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Last_State_Reported", "Exit -- value is null");
        	}
        	return null;
        }
        
        // The cast relies on the setter storing a plain String at this index. Storing any other
        // type there fails here with ClassCastException.
        valueToReturn = value == null ? null : new XsString((String)value);
        
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Last_State_Reported",
                        "Exit -- Return Value=" + valueToReturn);
        }
        
        return valueToReturn;
    }	
    /**
     * Sets M_caller_identifier.
     * @param value The String value to set.
     * @throws OMRuntimeException if an error occurs in setter
     */
    
    public void setM_Caller_Identifier(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_Caller_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Caller_Identifier", "Entry with XsString "+" value: "+value);
        }
        
        int index = M_CALLER_IDENTIFIER;
        if (value != null) {
        	if (value.toString().length()> 128)
        		throw new StringTooLongException("Caller Identifier",value.toString());
        	
        	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        		try {
        			int serializedLength =value.toString().getBytes("UTF-8").length;
        			if(serializedLength > 128 ){
        				throw new StringTooLongException("Caller Identifier",value.toString());
        			}
        		} catch (UnsupportedEncodingException e){
        			// this is a bad state, we shouldn't get here with UTF-8
        			throw new OMRuntimeException(e);
        		}
        	}
        	
        	mc.setFieldValue(index, value.toString());
        }
        else{
        	// Stored as SQL NULL of VARCHAR so the getter returns null for it.
        	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "setM_Caller_Identifier",
                        "Exit");
        }
    }
    /**
     * Sets M_caller_identifier; does nothing when the value is null.
     * @param value String to set for M_caller_identifier
     * @throws OMRuntimeException if an error occurs in setter
     */
    public void createM_Caller_Identifier(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_Caller_Identifier()";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Caller_Identifier()",
                        "Entry with XsString "+" value: "+value);
        }

        // Null leaves the caller identifier unchanged rather than clearing it.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Caller_Identifier()",
                            "Exit - not create - value is null");
            }
            return;
        }
        setM_Caller_Identifier(value);
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Caller_Identifier()",
                        "Exit");
        }
    }
    /**
     * Gets M_caller_identifier.
     * @return Returns the value of M_caller_identifier.
     * @throws OMRuntimeException if an error occurs in getter
     */
    public XsString getM_Caller_Identifier() throws OMRuntimeException
    {
        final String METHOD = "getM_Caller_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Caller_Identifier", "Entry");
        }
        
        int index = M_CALLER_IDENTIFIER;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // An SQLNull marker and an unset field both yield null.
        if (value != null && value instanceof SQLNull){
        	if (logger.isLoggable(WsLevel.FINER)) 
        	{
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Caller_Identifier", "Exit -- value is null");
        	}
        	return null;
        }
        
        // Assumes the setter stored a String at this index.
        valueToReturn = value == null ? null : new XsString((String)value);
        
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Caller_Identifier",
                        "Exit -- Return Value=" + valueToReturn);
        }
        
        return valueToReturn;
    }	
    /**
     * Sets M_time_started.
     * @param value The XsDateTime value to set.
     * @throws OMRuntimeException if an error occurs in setter
     */
    
    public void setM_Time_Started(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "setM_Time_Started";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Started", "Entry with XsDateTime "+" value: "+value);
        }
        
        int index = M_TIME_STARTED;
        // One datetime fills three columns that must stay in step: the zoned timestamp, the offset
        // in minutes in TZ_TIME_STARTED, and the AB date. Every branch below writes all three.
        if (value != null){
        	// need the time milliseconds so split the value into emitted time in ms and TZ offset
        	Timestamp setVal = value.getTimestamp();
        	// Only timezoned values carry an offset. An untimezoned value stores a null offset in
        	// the TimestampZoned and SQL NULL of BIGINT in the TZ column.
        	if (value.isTimezoned().toBoolean()) {
        		XsDuration tz = value.getTimezoneAsXsDuration();
        		XsInteger ms = tz.getAsMillisecondsIfDayTimeDuration();
        		// convert back to minutes for storage in DB
        		long tzOffset = ms.toLong()/60000;
        		
        		// The offset is kept twice: inside the TimestampZoned, which the getter reads, and
        		// in TZ_TIME_STARTED, which the getter never reads.
        		mc.setFieldValue(index, new TimestampZoned(setVal, tzOffset));
        		mc.setFieldValue(BeanTask_Execution_Inline.TZ_TIME_STARTED, new Long(tzOffset));
        	}
        	else {
        		mc.setFieldValue(index, new TimestampZoned(setVal, null));
        		mc.setFieldValue(BeanTask_Execution_Inline.TZ_TIME_STARTED, new SQLNull(Types.BIGINT));
        	}
        	// The AB date is derived from the millisecond time alone, so it does not depend on
        	// whether an offset was given.
        	mc.setFieldValue(BeanTask_Execution_Inline.AB_TIME_STARTED, getAlphaBloxDateValue(setVal.getTime()));
        }
        else{
            // All three columns are cleared together so no stale offset or date is left next to a
            // null timestamp.
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(BeanTask_Execution_Inline.TZ_TIME_STARTED, new SQLNull(Types.BIGINT));
        	// java.sql.Date is mutable. Cloning gives each write its own instance, so no field
        	// shares, or can alter, the AB_NULL_DATE held by this bean.
        	mc.setFieldValue(BeanTask_Execution_Inline.AB_TIME_STARTED, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "setM_Time_Started",
                        "Exit");
        }
    }
    /**
     * Sets M_time_started; when the value is null, only the AlphaBlox date is set to its null date.
     * @param value XsDateTime to set for M_time_started
     * @throws OMRuntimeException if an error occurs in setter
     */
    public void createM_Time_Started(XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "createM_Time_Started()";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()",
                        "Entry with XsDateTime "+" value: "+value);
        }

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()",
                            "Setting AB_NULL - value is null");
            }
            // On null, create writes only the AB date column with the null date. M_TIME_STARTED
            // and TZ_TIME_STARTED keep whatever they held before, unlike the setter, which clears
            // all three.
            this.mc.setFieldValue(BeanTask_Execution_Inline.AB_TIME_STARTED,this.AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()",
                            "Exit - not create - value is null");
            }
            return;
        }
        // The setter writes all three time columns for a non-null value.
        setM_Time_Started(value);
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Started()",
                        "Exit");
        }
    }
    /**
     * Gets M_time_started.
     * @return Returns the value of M_time_started.
     * @throws OMRuntimeException if an error occurs in getter
     */
    public XsDateTime getM_Time_Started() throws OMRuntimeException
    {
        final String METHOD = "getM_Time_Started";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started", "Entry");
        }
        
        int index = M_TIME_STARTED;
        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // A field cleared by the setter holds an SQLNull marker and is returned as null before the
        // cast below.
        if (value != null && value instanceof SQLNull){
        	if (logger.isLoggable(WsLevel.FINER)) 
        	{
        		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started", "Exit -- value is null");
        	}
        	return null;
        }
        
        // The cast relies on the setter storing a TimestampZoned at this index. A TimestampZoned
        // with no timestamp, or an unset field, leaves the result null.
        if ((value != null) && (((TimestampZoned) value)).timestamp != null){
        	// The offset comes from the TimestampZoned, not from TZ_TIME_STARTED.
        	Long timezoneOffsetInMinutes = (((TimestampZoned) value)).timezoneOffsetInMinutes;
        	// turn TZ offset into milliseconds for XsDuration
        	if(timezoneOffsetInMinutes != null) {
        		// Minutes are scaled back to milliseconds for XsDuration. For example, 330 minutes
        		// gives 330 * 60 * 1000 = 19,800,000 ms. Seconds lost in the setter's division are
        		// not recovered.
        		valueToReturn = new XsDateTime(new XsInteger((((TimestampZoned) value)).timestamp.getTime()), 
        									   new XsDuration(timezoneOffsetInMinutes.longValue() *60 * 1000L));
        	}
        	else {
        		// A null offset gives an untimezoned XsDateTime, matching what the setter
        		// received.
        		valueToReturn = new XsDateTime(new XsInteger((((TimestampZoned) value)).timestamp.getTime()), null);
        	}
        }
        
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Started",
                        "Exit -- Return Value=" + valueToReturn);
        }
        
        return valueToReturn;
    }	
    /**
     * Sets M_identifier.
     * @param value The String value to set.
     * @throws OMRuntimeException if an error occurs in setter
     */
    
    public void setM_Identifier(XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Identifier", "Entry with XsString "+" value: "+value);
        }
        
        int index = M_IDENTIFIER;
        if (value != null) {
        	// Same two-stage limit as the other string fields: at most 128 chars, and optionally
        	// at most 128 UTF-8 bytes.
        	if (value.toString().length()> 128)
        		throw new StringTooLongException("Identifier",value.toString());
        	
        	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        		try {
        			int serializedLength =value.toString().getBytes("UTF-8").length;
        			if(serializedLength > 128 ){
        				throw new StringTooLongException("Identifier",value.toString());
        			}
        		} catch (UnsupportedEncodingException e){
        			// this is a bad state, we shouldn't get here with UTF-8
        			throw new OMRuntimeException(e);
        		}
        	}
        	
        	mc.setFieldValue(index, value.toString());
        }
        else{
        	// Stored as SQL NULL of VARCHAR, which the getter maps back to null.
        	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "setM_Identifier",
                        "Exit");
        }
    }
    /**
     * Sets M_identifier; does nothing when the value is null.
     * @param value String to set for M_identifier
     * @throws OMRuntimeException if an error occurs in setter
     */
    public void createM_Identifier(XsString value) throws OMRuntimeException
    {
        final String METHOD = "createM_Identifier()";
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Identifier()",
                        "Entry with XsString "+" value: "+value);
        }

        // Null leaves the identifier as it was rather than clearing it.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Identifier()",
                            "Exit - not create - value is null");
            }
            return;
        }
        // Goes through the setter so the length checks and StringTooLongException apply.
        setM_Identifier(value);
        if (logger.isLoggable(WsLevel.FINER)) 
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Identifier()",
                        "Exit");
        }
    }
}
