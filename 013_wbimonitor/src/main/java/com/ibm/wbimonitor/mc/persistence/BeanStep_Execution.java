/*
 * Holds the stored column values of one step-execution monitoring context in a MonitorContext and
 * converts between typed values and column values. Each accessor reaches its column through an
 * index constant equal to that column's position in fieldNames. The context is built from
 * fieldNames plus the usage and type arrays, so all four must stay in the same order. Setters
 * check the typed value and store a String, a Long, or an SQLNull tagged with a JDBC type. Create
 * methods skip null input, and getters rebuild XsString or XsDuration values and turn SQLNull into
 * null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Step_Execution bean whose column state lives in the mc context. The Config given to the
 * constructor is read back through getConfig() whenever a non-null string value is checked for
 * length.
 */
public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
  public static final long serialVersionUID = 610L;

  /**
   * Shared by all instances and raised by one at each construction, so it always holds the number
   * the next bean will take.
   */
  public static int counter = 1;
  /**
   * Read from counter during field initialisation, after which counter moves on. The first bean
   * gets 1 and leaves counter at 2, the second gets 2, and so on.
   */
  private int beanCount = counter++;
  /**
   * Per-instance source name passed to logp, so trace lines from different beans can be told apart
   * by the beanCount suffix; the third bean built, for example, ends in ":3".
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution:"+beanCount;
  /**
   * Shared logger whose second argument names the resource bundle used to look up message keys.
   * Records are still tagged with the per-instance LOGGER_NAME as their source class.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution",
          "com.ibm.wbimonitor.server.common.runtimeMessages");
 
  /**
   * Short key for this context definition, separate from the longer table name that is passed to
   * mc.
   */
  public static final String MC_DEF_ID = "STEP_EXECTN";
  private long instanceID = -1L;
  private XsInteger contextInstanceID = null;

  /**
   * Column names in the order the index constants below address them: MCIID is at position 0,
   * M_IDENTIFIER at 7, and NE_AUX_NEVER_1 last at 70, giving 71 columns. Inserting or removing a
   * name shifts every later position. Any such change must be matched in the constants and in
   * metricUsage and metricTypes.
   */
  private static final String[] fieldNames = new String[] {
"MCIID",
"PARENT_MCIID",
"CREATION_TIME",
"AB_CREATION_TIME",
"TERMINATION_TIME",
"AB_TERMINATION_TIME",
"READY_FOR_DELETE",
"M_IDENTIFIER",
"M_AUX_LAST_STATE_REPORTED",
"M_TOTAL_DURATION",
"M_PROCESS_EXECUTION_IDENTIFR",
"M_STATE_HISTORY",
"M_CALLED_EXECUTION_IDENTIFIR",
"M_OWNER",
"M_TIME_ENDED",
"TZ_TIME_ENDED",
"AB_TIME_ENDED",
"M_HAS_ENDED",
"M_AUX_LAST_EVENT_TIMESTAMP",
"TZ_AUX_LAST_EVENT_TIMESTAMP",
"AB_AUX_LAST_EVENT_TIMESTAMP",
"M_TOTAL_DURATION_XS_FORMAT",
"M_TIME_STARTED_XS_FORMAT",
"M_TIME_ENDED_XS_FORMAT",
"M_NAME",
"M_KIND",
"M_WAITING_DURATION",
"M_WORKING_DURATION",
"M_WAITING_DURATION_XS_FORMAT",
"M_WORKING_DURATION_XS_FORMAT",
"M_STATE",
"M_AUX_LAST_EVENTTMSTMPXSFRMT",
"M_QUALIFIED_NAME",
"M_AUX_CALLED_EXECUTNWTNGDRTN",
"M_AUX_CALLED_EXECTNWRKNGDRTN",
"M_ESCALATIONS",
"M_POTENTIAL_OWNERS_HISTORY",
"M_POTENTIAL_OWNERS",
"M_ESCALATION_HISTORY",
"M_AUX_LAST_EVENT_PRINCIPAL",
"M_AUX_EMPTY_DATETIME",
"TZ_AUX_EMPTY_DATETIME",
"AB_AUX_EMPTY_DATETIME",
"M_AUX_SAVED_LAST_STATE_RPRTD",
"M_AUX_SAVED_TOTAL_DURATION",
"M_AUX_SAVED_WAITING_DURATION",
"M_AUX_SAVED_WORKING_DURATION",
"M_AUX_HAS_ENDED_AT_LEAST_ONC",
"M_PROCESS_DEFINITION_IDENTFR",
"M_PROCESS_DEFINITION_NAME",
"M_STATE_TIMESTAMP",
"TZ_STATE_TIMESTAMP",
"AB_STATE_TIMESTAMP",
"M_TIME_STARTED",
"TZ_TIME_STARTED",
"AB_TIME_STARTED",
"M_WORK_ITEM_UPDATE_HISTORY",
"M_LAST_WORK_ITEM_UPDATE",
"M_AUX_EMPTY_DURATION",
"M_STATE_TIMESTAMP_XS_FORMAT",
"M_FAULT_NAME",
"M_FAULT_MESSAGE",
"M_DESCRIPTION",
"M_RELATED_TASK_EXECUTINDNTFR",
"M_WAITING_FOR_SUBTASK_DURATN",
"M_WAITING_FORSBTSKDRTNXSFRMT",
"C_SUBTASKS",
"LE_AUX_STARTED",
"LE_AUX_ENDED",
"LE_AUX_RETRIED",
"NE_AUX_NEVER_1"
  };
   
    //Usage map for the fields
    private static final int[] metricUsage;

   //Type map for the fields
    private static final int[] metricTypes;
   
    /**
     * One context per bean that holds the current value of every column. All getters and setters
     * here read and write it by index, and it receives the same three arrays whose order the index
     * constants assume.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes);
   
   private MonitorPersistentManager mpm = null;
   
   /**
    * Fixed timestamp built from a constant millisecond count. AB_NULL_DATE below takes the same
    * count through getTime(), so changing this value moves both.
    */
   private final java.sql.Timestamp TERMINATION_NULL = new java.sql.Timestamp(253370764800000L);

  	private final Date AB_NULL_DATE = new Date (TERMINATION_NULL.getTime());

	   //Declare field constants for indexing in the MonitorContext FieldValues array.
   //THESE CONSTANTS MUST MATCH THE ORDERING AND INDEXES USED IN:
   //fieldNames [...]
   //metricUsage[...]
   //metricTypes[...]
   //MonitorContext myMC = new MonitorContext(...
   //and are dependent upon which fields were actually mapped.
   private static final int MCIID = 0;
   private static final int PARENT_MCIID = 1;
   private static final int CREATION_TIME = 2;
   private static final int AB_CREATION_TIME = 3;
   private static final int TERMINATION_TIME = 4;
   private static final int AB_TERMINATION_TIME = 5;
   private static final int READY_FOR_DELETE = 6;
   /**
    * The two identifier columns used below, at positions 7 and 10, hold either a String of at most
    * 128 characters or an SQLNull of VARCHAR.
    */
   private static final int M_IDENTIFIER = 7;
   private static final int M_AUX_LAST_STATE_REPORTED = 8;
   /**
    * Holds milliseconds as a Long, or an SQLNull of BIGINT, as written by setM_Total_Duration.
    */
   private static final int M_TOTAL_DURATION = 9;
   private static final int M_PROCESS_EXECUTION_IDENTIFR = 10;
   private static final int M_STATE_HISTORY = 11;
   private static final int M_CALLED_EXECUTION_IDENTIFIR = 12;
   private static final int M_OWNER = 13;
   private static final int M_TIME_ENDED = 14;
   private static final int TZ_TIME_ENDED = 15;
   private static final int AB_TIME_ENDED = 16;
   private static final int M_HAS_ENDED = 17;
   private static final int M_AUX_LAST_EVENT_TIMESTAMP = 18;
   private static final int TZ_AUX_LAST_EVENT_TIMESTAMP = 19;
   private static final int AB_AUX_LAST_EVENT_TIMESTAMP = 20;
   private static final int M_TOTAL_DURATION_XS_FORMAT = 21;
   private static final int M_TIME_STARTED_XS_FORMAT = 22;
   private static final int M_TIME_ENDED_XS_FORMAT = 23;
   private static final int M_NAME = 24;
   private static final int M_KIND = 25;
   private static final int M_WAITING_DURATION = 26;
   private static final int M_WORKING_DURATION = 27;
   private static final int M_WAITING_DURATION_XS_FORMAT = 28;
   private static final int M_WORKING_DURATION_XS_FORMAT = 29;
   private static final int M_STATE = 30;
   private static final int M_AUX_LAST_EVENTTMSTMPXSFRMT = 31;
   private static final int M_QUALIFIED_NAME = 32;
   private static final int M_AUX_CALLED_EXECUTNWTNGDRTN = 33;
   private static final int M_AUX_CALLED_EXECTNWRKNGDRTN = 34;
   private static final int M_ESCALATIONS = 35;
   private static final int M_POTENTIAL_OWNERS_HISTORY = 36;
   private static final int M_POTENTIAL_OWNERS = 37;
   private static final int M_ESCALATION_HISTORY = 38;
   private static final int M_AUX_LAST_EVENT_PRINCIPAL = 39;
   private static final int M_AUX_EMPTY_DATETIME = 40;
   private static final int TZ_AUX_EMPTY_DATETIME = 41;
   private static final int AB_AUX_EMPTY_DATETIME = 42;
   private static final int M_AUX_SAVED_LAST_STATE_RPRTD = 43;
   private static final int M_AUX_SAVED_TOTAL_DURATION = 44;
   private static final int M_AUX_SAVED_WAITING_DURATION = 45;
   private static final int M_AUX_SAVED_WORKING_DURATION = 46;
   private static final int M_AUX_HAS_ENDED_AT_LEAST_ONC = 47;
   private static final int M_PROCESS_DEFINITION_IDENTFR = 48;
   private static final int M_PROCESS_DEFINITION_NAME = 49;
   private static final int M_STATE_TIMESTAMP = 50;
   private static final int TZ_STATE_TIMESTAMP = 51;
   private static final int AB_STATE_TIMESTAMP = 52;
   private static final int M_TIME_STARTED = 53;
   private static final int TZ_TIME_STARTED = 54;
   private static final int AB_TIME_STARTED = 55;
   private static final int M_WORK_ITEM_UPDATE_HISTORY = 56;
   private static final int M_LAST_WORK_ITEM_UPDATE = 57;
   private static final int M_AUX_EMPTY_DURATION = 58;
   private static final int M_STATE_TIMESTAMP_XS_FORMAT = 59;
   private static final int M_FAULT_NAME = 60;
   private static final int M_FAULT_MESSAGE = 61;
   private static final int M_DESCRIPTION = 62;
   private static final int M_RELATED_TASK_EXECUTINDNTFR = 63;
   private static final int M_WAITING_FOR_SUBTASK_DURATN = 64;
   private static final int M_WAITING_FORSBTSKDRTNXSFRMT = 65;
   private static final int C_SUBTASKS = 66;
   private static final int LE_AUX_STARTED = 67;
   private static final int LE_AUX_ENDED = 68;
   private static final int LE_AUX_RETRIED = 69;
   private static final int NE_AUX_NEVER_1 = 70;

   /**
    * Hands the configuration to the base class. The string setters later reach it through
    * getConfig() for every non-null value to decide whether the byte-length check runs.
    */
   public BeanStep_Execution(Config config)
   {
           super(config);
   }
  
  //=============================================================
  //Monitor Metric Property Accessor Methods
  //=============================================================
              
               // *******************************************************************
               // * Generic Metric Type Methods
               // *******************************************************************

               
                public void setM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
                        throws OMRuntimeException 
                {
                        // Method name passed to logp so each trace line names the operation.
                        final String METHOD = "setM_Identifier";
                        // Testing isLoggable first avoids building the concatenated message, which
                        // calls value.toString(), when FINER tracing is off.
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
                        //Index into the bean context fieldArray
                        final int index = M_IDENTIFIER;
		                // A non-null value is length-checked and stored as its String form. A null
		                // value is stored as an SQLNull tagged VARCHAR, so the column is written
		                // as SQL NULL with the matching type.
		                if (value != null) {
		                	// The first check counts UTF-16 characters, so a 129-character string
		                	// fails here whatever the configuration says.
		                	if (value.toString().length() > 128) 
			                   throw new StringTooLongException("Identifier", value.toString());
			                // Optional second check on the UTF-8 byte count, which can exceed the
			                // character count. For example, 100 copies of "é" pass the first check
			                // with length 100 but encode to 200 bytes, so they fail only when this
			                // setting is on.
			                if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
		                		try {
			                		// Encoding by charset name declares the checked
			                		// UnsupportedEncodingException, which is caught below.
			                		int serializedLength = value.toString().getBytes("UTF-8").length;
			                		if (serializedLength > 128) 
			                			throw new StringTooLongException("Identifier", value.toString());
			                	} catch (UnsupportedEncodingException e) {
									// UTF-8 is required on every Java platform, so this path is
									// not expected to run. Wrapping lets callers see an
									// OMRuntimeException instead of a checked encoding exception.
									throw new OMRuntimeException( e );
								}
		                	}

		                	// Stores the plain String rather than the XsString, which is why the
		                	// getter casts the stored object back to String.
		                	mc.setFieldValue(M_IDENTIFIER, value.toString());
		                }
		                else mc.setFieldValue(M_IDENTIFIER, new SQLNull(Types.VARCHAR));
                        // Exit is traced only on normal return; a thrown StringTooLongException
                        // skips this line.
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
                }
              
                /**
                 * Unlike the setter, null input leaves whatever the column already holds instead
                 * of overwriting it with SQLNull. Non-null values get the same checks as
                 * setM_Identifier.
                 */
                public void createM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
                throws OMRuntimeException 
                {
                        final String METHOD = "createM_Identifier()";
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
                        if (value == null) {
                        	// Traced separately so the log shows that nothing was stored.
                        	if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
                        	return;
                        }
                        
                        // Delegates so that creation and update share one validation path.
                        // StringTooLongException from the setter propagates to the caller
                        // unchanged.
                        setM_Identifier( value );
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
                }
              
                /**
                 * Reads column 7 back as an XsString. It returns null both when the column holds
                 * an SQLNull marker and when the context has nothing stored there.
                 */
                public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Identifier()
                        throws OMRuntimeException 
                {
                       final String METHOD = "getM_Identifier";
                       if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
                       //Index into the bean context fieldArray
                        final int index = M_IDENTIFIER;
                        XsString valueToReturn = null;
                        // The code below expects a String written by the setter, an SQLNull
                        // marker, or null.
                        Object value = mc.getFieldValue( index );

	               	    // SQLNull is tested before the cast because that marker object is not a
	               	    // String.
	               	    if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	               	   		if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	   				return null; 
	               	    }
                        // Wraps a new XsString around the stored String on every call.
                        valueToReturn  = value == null ? null : new XsString((java.lang.String) value);
                   
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
                      return valueToReturn;
               }
         
               // *******************************************************************
               // * Auxiliary Metric Type Methods
               // *******************************************************************

               
                public void setM_Aux_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
                        throws OMRuntimeException 
                {
                        final String METHOD = "setM_Aux_Last_State_Reported";
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
                        //Index into the bean context fieldArray
                        final int index = M_AUX_LAST_STATE_REPORTED;
		                // Follows the same rule as the identifier column: at most 128 characters
		                // and, when configured, at most 128 UTF-8 bytes. Null becomes an SQLNull
		                // of VARCHAR, and the exception names the metric Aux Last State Reported.
		                if (value != null) {
		                	if (value.toString().length() > 128) 
			                   throw new StringTooLongException("Aux Last State Reported", value.toString());
			                if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
		                		try {
			                		int serializedLength = value.toString().getBytes("UTF-8").length;
			                		if (serializedLength > 128) 
			                			throw new StringTooLongException("Aux Last State Reported", value.toString());
			                	} catch (UnsupportedEncodingException e) {
									throw new OMRuntimeException( e );
								}
		                	}

		                	// Written at index 8, the position of M_AUX_LAST_STATE_REPORTED in
		                	// fieldNames.
		                	mc.setFieldValue(M_AUX_LAST_STATE_REPORTED, value.toString());
		                }
		                else mc.setFieldValue(M_AUX_LAST_STATE_REPORTED, new SQLNull(Types.VARCHAR));
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
                }
              
                /**
                 * Null input returns early, so a previously stored last reported state survives.
                 * Only a non-null value reaches the setter and its length checks.
                 */
                public void createM_Aux_Last_State_Reported(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
                throws OMRuntimeException 
                {
                        final String METHOD = "createM_Aux_Last_State_Reported()";
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
                        if (value == null) {
                        	if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
                        	return;
                        }
                        
                        setM_Aux_Last_State_Reported( value );
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
                }
              
                /**
                 * Returns null for an SQLNull or an empty slot; otherwise wraps the stored String
                 * in an XsString.
                 */
                public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Last_State_Reported()
                        throws OMRuntimeException 
                {
                       final String METHOD = "getM_Aux_Last_State_Reported";
                       if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
                       //Index into the bean context fieldArray
                        final int index = M_AUX_LAST_STATE_REPORTED;
                        XsString valueToReturn = null;
                        Object value = mc.getFieldValue( index );

	               	    if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	               	   		if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	   				return null; 
	               	    }
                        valueToReturn  = value == null ? null : new XsString((java.lang.String) value);
                   
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
                      return valueToReturn;
               }
         
               // *******************************************************************
               // * Generic Metric Type Methods
               // *******************************************************************

               
                public void setM_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
                        throws OMRuntimeException 
                {
                        final String METHOD = "setM_Total_Duration";
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
                        //Index into the bean context fieldArray
                        final int index = M_TOTAL_DURATION;
		                // A non-null duration must be a day-time duration and is stored as a Long
		                // count of milliseconds. Null becomes an SQLNull tagged BIGINT to match
		                // the numeric column.
		                if (value != null) {
		                	// Durations with a year or month part have no fixed length in
		                	// milliseconds, so a one-month duration, for example, is rejected with
		                	// IllegalArgumentException. A duration of 1 minute 30.5 seconds
		                	// passes.
		                	if (!value.isDayTimeDuration().toBoolean()) throw new java.lang.IllegalArgumentException( "Cannot persist duration " + value +
                          ", because it is not a day-time duration." ); 
                  		    else {
                  		     	// Value is a day-time duration that we can convert to a long in milliseconds
                         		java.lang.Long longGDuration = new java.lang.Long(value.getAsMillisecondsIfDayTimeDuration().toLong());
                         	    // Continuing the example, 1 minute 30.5 seconds is stored as the
                         	    // Long 90500.
                         	    mc.setFieldValue(M_TOTAL_DURATION, longGDuration);
               		    	}
                        }
                        else mc.setFieldValue(M_TOTAL_DURATION, new SQLNull(Types.BIGINT));
                        // The IllegalArgumentException path skips this exit trace, just as the
                        // string setters skip it on StringTooLongException.
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
                }
              
                /**
                 * Skips null so an existing total duration is kept; otherwise it applies the same
                 * day-time check and millisecond conversion as the setter.
                 */
                public void createM_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value)
                throws OMRuntimeException 
                {
                        final String METHOD = "createM_Total_Duration()";
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
                        if (value == null) {
                        	if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
                        	return;
                        }
                        
                        setM_Total_Duration( value );
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
                }
              
                /**
                 * Turns the stored millisecond Long back into a duration built from a decimal
                 * count of seconds.
                 */
                public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Total_Duration()
                        throws OMRuntimeException 
                {
                       final String METHOD = "getM_Total_Duration";
                       if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
                       //Index into the bean context fieldArray
                        final int index = M_TOTAL_DURATION;
                        XsDuration valueToReturn = null;
                        // Expects a Long written by the setter, an SQLNull marker, or null.
                        Object value = mc.getFieldValue( index );

	               	    if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	               	   		if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	   				return null; 
	               	    }
                        // Divides the millisecond count by 1000 in decimal arithmetic so fractions
                        // are kept. For example, 90500 becomes 90.5, and the XsDuration is built
                        // from that value, giving back the 1 minute 30.5 seconds that was stored.
                        valueToReturn  = value == null ? null : new XsDuration(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(((java.lang.Long)value).longValue()).divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ( 1000L)));
                   
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
                      return valueToReturn;
               }
         
               // *******************************************************************
               // * Generic Metric Type Methods
               // *******************************************************************

               
                public void setM_Process_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
                        throws OMRuntimeException 
                {
                        final String METHOD = "setM_Process_Execution_Identifier";
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
                        //Index into the bean context fieldArray
                        final int index = M_PROCESS_EXECUTION_IDENTIFR;
		                // Applies the same 128-character and optional 128-byte limits as the other
		                // string columns; the exception names the metric Process Execution
		                // Identifier.
		                if (value != null) {
		                	if (value.toString().length() > 128) 
			                   throw new StringTooLongException("Process Execution Identifier", value.toString());
			                if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
		                		try {
			                		int serializedLength = value.toString().getBytes("UTF-8").length;
			                		if (serializedLength > 128) 
			                			throw new StringTooLongException("Process Execution Identifier", value.toString());
			                	} catch (UnsupportedEncodingException e) {
									throw new OMRuntimeException( e );
								}
		                	}

		                	// Written at index 10, the position of M_PROCESS_EXECUTION_IDENTIFR in
		                	// fieldNames.
		                	mc.setFieldValue(M_PROCESS_EXECUTION_IDENTIFR, value.toString());
		                }
		                else mc.setFieldValue(M_PROCESS_EXECUTION_IDENTIFR, new SQLNull(Types.VARCHAR));
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
                }
              
                /**
                 * Null is ignored rather than stored as SQLNull, so clearing this column to NULL
                 * has to go through the setter.
                 */
                public void createM_Process_Execution_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString value)
                throws OMRuntimeException 
                {
                        final String METHOD = "createM_Process_Execution_Identifier()";
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
                        if (value == null) {
                        	if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
                        	return;
                        }
                        
                        setM_Process_Execution_Identifier( value );
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
                }
              
                /**
                 * Returns the stored process execution identifier as an XsString, or null for an
                 * SQLNull marker or an empty slot.
                 */
                public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Process_Execution_Identifier()
                        throws OMRuntimeException 
                {
                       final String METHOD = "getM_Process_Execution_Identifier";
                       if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
                       //Index into the bean context fieldArray
                        final int index = M_PROCESS_EXECUTION_IDENTIFR;
                        XsString valueToReturn = null;
                        Object value = mc.getFieldValue( index );

	               	    if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	               	   		if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        	   				return null; 
	               	    }
                        // The cast relies on the setter having stored a plain String at this
                        // index.
                        valueToReturn  = value == null ? null : new XsString((java.lang.String) value);
                   
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp (WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
                      return valueToReturn;
               }
}
