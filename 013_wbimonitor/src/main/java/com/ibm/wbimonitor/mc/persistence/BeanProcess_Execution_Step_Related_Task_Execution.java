package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step_Related_Task_Execution;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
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
 * Bean implementation of existing entity 'Process Execution Step Related Task Execution'
 */
@SuppressWarnings({"unchecked","unused"})
public class BeanProcess_Execution_Step_Related_Task_Execution extends BaseBeanProcess_Execution_Step_Related_Task_Execution
	implements Process_Execution_Step_Related_Task_Execution
   {

    public static final String COPYRIGHT =
       	 "Copyright IBM Corporation 2006, 2008.";

    public static final long serialVersionUID = 610L;

    // The counter is shared by all beans of this class; each new bean takes the next number into
    // beanCount.
    public static int counter = 1;
    private int beanCount = counter++;
	// This instance-specific source name is passed to every logp call. beanCount is appended so
	// that trace lines from different beans of this class can be told apart.
	private String LOGGER_NAME =
	"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step_Related_Task_Execution:"
			+ beanCount;
	// There is one logger per class. Its resource bundle supplies the texts for message keys such
	// as CWMRT0073E, which insertMonitoringContext logs through LoggingUtil.
	private static Logger logger =
	 Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step_Related_Task_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

    // This is the same identifier used in the table name given to MonitorContext and in the
    // parent-lookup exception messages in addMonitoringContext.
    public final static String MC_DEF_ID =
		 "PRCSSXCTNS7";

    // instanceID stays -1 until insertMonitoringContext or setMonitoringContext supplies the
    // MCIID. While it is not positive, getContextInstanceID returns null.
    private long instanceID = -1;
    private XsInteger contextInstanceID = null;

   // mpm must be set through setMonitorPersistentMgr first. updateMonitoringContext, getParentMC,
   // addMonitoringContext and insertMonitoringContext all dereference it.
   private MonitorPersistentManager mpm=null;

	/* Termination time stored when no termination time is set (9999-01-01) */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	// This is the same instant as TERMINATION_NULL. It is written into an AB_ column whenever the
	// matching time has no value, so those columns hold a date rather than SQL NULL. It is always
	// stored as a clone because java.sql.Date is mutable, and a shared instance could be altered
	// through a stored value.
	private final Date AB_NULL_DATE = new Date( TERMINATION_NULL.getTime() );

    /* Names of the fields as persisted in the database */
    private final static String[] fieldNames =
          { "MCIID" ,
            "PARENT_MCIID" ,
            "CREATION_TIME" ,
            "AB_CREATION_TIME" ,
            "TERMINATION_TIME" ,
            "AB_TERMINATION_TIME" ,
            "READY_FOR_DELETE" ,
            "M_TOTAL_DURATION" ,
            "M_TIME_STARTED" ,
            "TZ_TIME_STARTED" ,
            "AB_TIME_STARTED" ,
            "M_FAULT_NAME" ,
            "M_TIME_ENDED" ,
            "TZ_TIME_ENDED" ,
            "AB_TIME_ENDED" ,
            "M_AUX_START_TIMES_HIERARCHY" ,
            "M_WAITING_DURATION" ,
            "M_ESCALATIONS" ,
            "M_WAITING_FOR_SUBTASK_DURATN" ,
            "M_NAME" ,
            "M_POTENTIAL_OWNERS" ,
            "M_STATE_HISTORY" ,
            "M_ID" ,
            "M_WAITING_DURATION_FULL" ,
            "M_QUALIFIED_NAME" ,
            "M_TASK_DEFINITION_NAME" ,
            "M_TOTAL_DURATION_XS" ,
            "M_TASK_INSTANCE_NAME" ,
            "M_TIME_STARTED_XS_FORMAT" ,
            "M_STATE" ,
            "M_DESCRIPTION" ,
            "M_WORKING_DURATION" ,
            "M_IDENTIFIER" ,
            "M_STATE_TIMESTAMP" ,
            "TZ_STATE_TIMESTAMP" ,
            "AB_STATE_TIMESTAMP" ,
            "M_FAULT_MESSAGE" ,
            "M_NESTING_DEPTH" ,
            "M_STATE_TIMESTAMP_XS_FORMAT" ,
            "M_WAITING_FORSBTSKDRTNXSFRMT" ,
            "M_WORKING_DURATION_XS_FORMAT" ,
            "M_PARENT_TASK_IDENTIFIER" ,
            "M_TASK_DEFINITION_IDENTIFIER" ,
            "M_TIME_ENDED_XS_FORMAT" ,
            "M_OWNER" ,
            "M_TASK_STRUCTURE" ,
            "M_SUBTASKS" ,
            "M_PROCESS_DEFINITION_IDENTFR" ,
            "M_STEP_DEFINITION_QUALIFIDNM" ,
            "M_AUX_SAVED_WATNGFRSBTSKDRTN" ,
            "LE_AUX_CREATED" ,
            "LE_AUX_NESTEDSBTSKXSTS" 	 };

    /* How each of the fields is used in this MC */
    private final static int[] metricUsage = {
               0 ,
               2 ,
               1 ,
               3 ,
               2 ,
               3 ,
               2 ,
               2 ,
               2 ,
               2 ,
               3 ,
               2 ,
               2 ,
               2 ,
               3 ,
               2 ,
               2 ,
               2 ,
               2 ,
               4 ,
               2 ,
               2 ,
               4 ,
               2 ,
               4 ,
               4 ,
               2 ,
               2 ,
               2 ,
               4 ,
               2 ,
               2 ,
               2 ,
               2 ,
               2 ,
               3 ,
               2 ,
               4 ,
               2 ,
               2 ,
               2 ,
               2 ,
               4 ,
               2 ,
               4 ,
               2 ,
               2 ,
               4 ,
               4 ,
               2 ,
               2 ,
               2  };

    /* These are both indexes into the field names array and the field types array */
    private final static int MCIID = 0;
    // Each constant must equal the position of its column in fieldNames, metricUsage and
    // metricTypes. Those three arrays have 52 entries each and are handed to MonitorContext
    // together. Inserting a column means inserting into all three and renumbering every constant
    // after it.
    private final static int PARENT_MCIID = 1;
    private final static int CREATION_TIME = 2;
    private final static int AB_CREATION_TIME = 3;
    // TERMINATION_TIME and AB_TERMINATION_TIME are written together by setTerminationTime.
    // CREATION_TIME and AB_CREATION_TIME are written together by addMonitoringContext.
    private final static int TERMINATION_TIME = 4;
    private final static int AB_TERMINATION_TIME = 5;
    // READY_FOR_DELETE is written through mc.setReadyForDelete, not setFieldValue. It is read back
    // as a Long in which only 1 means true.
    private final static int READY_FOR_DELETE = 6;
    private final static int M_TOTAL_DURATION = 7;
    // M_TIME_STARTED, TZ_TIME_STARTED and AB_TIME_STARTED are always written together by
    // setM_Time_Started. The TIME_ENDED and STATE_TIMESTAMP triples follow the same rule.
    private final static int M_TIME_STARTED = 8;
    private final static int TZ_TIME_STARTED = 9;
    private final static int AB_TIME_STARTED = 10;
    private final static int M_FAULT_NAME = 11;
    private final static int M_TIME_ENDED = 12;
    private final static int TZ_TIME_ENDED = 13;
    private final static int AB_TIME_ENDED = 14;
    private final static int M_AUX_START_TIMES_HIERARCHY = 15;
    private final static int M_WAITING_DURATION = 16;
    private final static int M_ESCALATIONS = 17;
    private final static int M_WAITING_FOR_SUBTASK_DURATN = 18;
    private final static int M_NAME = 19;
    private final static int M_POTENTIAL_OWNERS = 20;
    private final static int M_STATE_HISTORY = 21;
    private final static int M_ID = 22;
    private final static int M_WAITING_DURATION_FULL = 23;
    private final static int M_QUALIFIED_NAME = 24;
    private final static int M_TASK_DEFINITION_NAME = 25;
    private final static int M_TOTAL_DURATION_XS = 26;
    private final static int M_TASK_INSTANCE_NAME = 27;
    private final static int M_TIME_STARTED_XS_FORMAT = 28;
    private final static int M_STATE = 29;
    private final static int M_DESCRIPTION = 30;
    private final static int M_WORKING_DURATION = 31;
    private final static int M_IDENTIFIER = 32;
    private final static int M_STATE_TIMESTAMP = 33;
    private final static int TZ_STATE_TIMESTAMP = 34;
    private final static int AB_STATE_TIMESTAMP = 35;
    private final static int M_FAULT_MESSAGE = 36;
    private final static int M_NESTING_DEPTH = 37;
    private final static int M_STATE_TIMESTAMP_XS_FORMAT = 38;
    private final static int M_WAITING_FORSBTSKDRTNXSFRMT = 39;
    private final static int M_WORKING_DURATION_XS_FORMAT = 40;
    private final static int M_PARENT_TASK_IDENTIFIER = 41;
    private final static int M_TASK_DEFINITION_IDENTIFIER = 42;
    private final static int M_TIME_ENDED_XS_FORMAT = 43;
    private final static int M_OWNER = 44;
    private final static int M_TASK_STRUCTURE = 45;
    private final static int M_SUBTASKS = 46;
    private final static int M_PROCESS_DEFINITION_IDENTFR = 47;
    private final static int M_STEP_DEFINITION_QUALIFIDNM = 48;
    private final static int M_AUX_SAVED_WATNGFRSBTSKDRTN = 49;
    // The LE_ columns hold trigger results as 1, 0 or SQL NULL.
    private final static int LE_AUX_CREATED = 50;
    private final static int LE_AUX_NESTEDSBTSKXSTS = 51;

    /* Persistence types of the fields */
    private final static int[] metricTypes = {
               2 ,
               2 ,
               3 ,
               7 ,
               3 ,
               7 ,
               2 ,
               2 ,
               6 ,
               2 ,
               7 ,
               1 ,
               6 ,
               2 ,
               7 ,
               1 ,
               2 ,
               2 ,
               2 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               2 ,
               1 ,
               6 ,
               2 ,
               7 ,
               1 ,
               2 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               1 ,
               2 ,
               1 ,
               1 ,
               2 ,
               2 ,
               2  };

    /* Initialize the meta data of this metric context for persistence */
    private MonitorContext mc =
        new MonitorContext( "GLOBAL_PROCESS_MONITOR" ,
                             "MCT_PRCSSXCTNS7_20100428000000" ,
                             fieldNames ,
                             metricUsage ,
                             metricTypes);

    // The mc field starts as an empty context carrying this class's table metadata. The
    // persistence manager and the row identity must still come from setMonitorPersistentMgr and
    // either addMonitoringContext or setMonitoringContext.
    public BeanProcess_Execution_Step_Related_Task_Execution(Config config) {
		super(config);
    }
    /**
     * Set the value of Total Duration
     *	
     * @param value defined as an XsDuration object
     * @throws OMRuntimeException
     */
    public void setM_Total_Duration( XsDuration value )  throws OMRuntimeException
    { 	
		// Durations are persisted as a BIGINT count of milliseconds, so only day-time durations
		// are accepted; a year-month duration has no fixed length in milliseconds. For example,
		// PT1M30S is stored as 90000.
		final String METHOD = "setM_Total_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "+
			         " value: " + value);
		}
		
        final int index = M_TOTAL_DURATION;
       
        if( value != null )
        {
            // A rejection is an IllegalArgumentException, not an OMRuntimeException, and nothing
            // is stored when it is thrown.
            if (!value.isDayTimeDuration().toBoolean())
                throw new IllegalArgumentException("Cannot persist duration " + value
                		+ ", because it is not a day-time duration.");
            else {
                mc.setFieldValue( index , new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
            }
        }
       
        else {
            // A null argument stores a typed SQL NULL and clears any earlier value.
            // createM_Total_Duration instead leaves the field untouched.
            mc.setFieldValue( index , new SQLNull(java.sql.Types.BIGINT) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Total Duration; a null value is not stored.
	 * 
	 * @param value defined as an XsDuration object
	 * @throws OMRuntimeException
	 */
	public void createM_Total_Duration( XsDuration value )
			throws OMRuntimeException {
		final String METHOD = "createM_Total_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value);
		}

		// Null returns before the setter runs, so on creation a missing value leaves the field
		// unset instead of writing SQL NULL.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Total_Duration(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Total Duration
	 * 
	 * @return a XsDuration object
	 */
    public XsDuration getM_Total_Duration( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Total_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TOTAL_DURATION; 
        XsDuration valueToReturn = null;

        // There are three possible shapes here: an SQLNull marker for a NULL read from the
        // database, plain null for a field never set, or a Long of milliseconds. Both null shapes
        // yield null.
        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

		// Stored milliseconds are divided by 1000 into an XsDecimal of seconds before the duration
		// is built. 90000 becomes 90 and 500 becomes 0.5, so sub-second parts survive the round
		// trip.
		valueToReturn = (value == null) ? null :  new XsDuration( (new XsDecimal( ((Long) value).longValue() )).divide( new XsDecimal(1000L )));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Time Started
     *	
     * @param value defined as an XsDateTime object
     * @throws OMRuntimeException
     */
	public void setM_Time_Started(XsDateTime value) throws OMRuntimeException
	{

		final String METHOD = "setM_Time_Started";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "
					+ " value: " + value);
		}	

		// A date-time is spread over three columns. M_TIME_STARTED holds the instant with its
		// offset, TZ_TIME_STARTED holds the offset alone in minutes, and AB_TIME_STARTED holds the
		// server-local day. All three are rewritten on every call so they never disagree.
		final int index = M_TIME_STARTED;

		if (value != null) {
			Timestamp timestamp = value.getTimestamp();

			if (value.isTimezoned().toBoolean()) {

				// Convert milliseconds to minutes
				long timezoneOffsetInMillis = value.getTimezoneAsXsDuration()
						.getAsMillisecondsIfDayTimeDuration().toLong();
				// Integer division truncates toward zero. +05:30 is 19,800,000 ms and becomes 330;
				// -03:30 becomes -210. Any seconds part of an offset is dropped, and the getter
				// rebuilds the offset as minutes times 60,000.
				long timezoneOffsetInMinutes = timezoneOffsetInMillis / (1000 * 60);

				mc.setFieldValue(index, new TimestampZoned(timestamp,
						     timezoneOffsetInMinutes));
				mc.setFieldValue(TZ_TIME_STARTED,
						new Long(timezoneOffsetInMinutes));
				
			} else {
				// A value without a time zone keeps a null offset inside TimestampZoned and SQL
				// NULL in TZ_TIME_STARTED. The getter can then return it without a time zone
				// again.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_TIME_STARTED, new SQLNull(java.sql.Types.BIGINT));
			}

			// The AB_ date comes from the instant and the server offset only. It is the same
			// whether or not the value carried its own offset.
			mc.setFieldValue(AB_TIME_STARTED, getAlphaBloxDateValue(timestamp.getTime()));
			
		}

		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME_STARTED, new SQLNull(java.sql.Types.BIGINT));
			// With null, the instant and offset get typed NULLs, but the AB_ column gets the
			// sentinel date.
			mc.setFieldValue(AB_TIME_STARTED, AB_NULL_DATE.clone() );
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");			
		}
    }	
	
    /**
	 * Create the value of Time Started; a null value only resets the AlphaBlox date.
	 * 
	 * @param value defined as an XsDateTime object
	 * @throws OMRuntimeException
	 */
	public void createM_Time_Started( XsDateTime value ) 	throws OMRuntimeException {
		final String METHOD = "createM_Time_Started()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDateTime  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Setting AB_NULL - value is null");
			}
			// Unlike the other create methods, a null here still writes the sentinel date into
			// AB_TIME_STARTED. That column therefore has a value on insert even when the time
			// itself stays unset.
			mc.setFieldValue( AB_TIME_STARTED , AB_NULL_DATE.clone() );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Time_Started(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
	 * Get the value of Time Started
	 * 
	 * @return a XsDateTime object
	 */
	public XsDateTime getM_Time_Started() throws OMRuntimeException {
		final String METHOD = "getM_Time_Started";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TIME_STARTED;
		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}

			// if it came back like that, it means the DB has a null for this
			// value
			return null;
		}

		// Anything other than SQLNull or null is cast to TimestampZoned, so this field must only
		// ever hold that type. A TimestampZoned whose timestamp is null also yields null.
		if (value != null && ((TimestampZoned) value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			// The minutes are turned back into milliseconds for the XsDuration offset, so 330
			// becomes 19,800,000.
			if( timezoneOffsetInMinutes != null )				
				valueToReturn = new XsDateTime( new XsInteger(
						((TimestampZoned) value).timestamp.getTime()),
						new XsDuration( 
								timezoneOffsetInMinutes.longValue() * 60 * 1000 ));
			else 
				valueToReturn = new XsDateTime( new XsInteger(
						((TimestampZoned) value).timestamp.getTime()),
						null);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;

	}
    /**
     * Set the value of Fault Name
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Fault_Name( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Fault_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        // Fault Name is optional and limited to 256.
        final int index = M_FAULT_NAME;
       
        if( value != null )
        {
            // The limit is 256 characters. The UTF-8 byte check below applies the same limit when
            // the error-handling config asks for it, because a non-ASCII character takes 2 to 4
            // bytes. 150 copies of a two-byte character pass this check but are 300 bytes and fail
            // the byte check.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Fault Name", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Fault Name", value.toString());
                } catch (UnsupportedEncodingException e) {
                  // Every Java platform must support UTF-8, so this wrap is not expected to run.
                  throw new OMRuntimeException(e);
                }

                // Despite its indentation, this store sits outside the if above. That if governs
                // only the try block, so the value is stored whether or not the byte check is
                // enabled.
                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            // A null argument stores a typed VARCHAR NULL and clears any earlier value.
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Fault Name; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Fault_Name( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Fault_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			// Null leaves the field as it was rather than writing SQL NULL.
			return;
		}

		this.setM_Fault_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Fault Name
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Fault_Name( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Fault_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_FAULT_NAME; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			// Any value that is neither null nor SQLNull must be a String; any other type fails
			// the cast.
			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Time Ended
     *	
     * @param value defined as an XsDateTime object
     * @throws OMRuntimeException
     */
	public void setM_Time_Ended(XsDateTime value) throws OMRuntimeException
	{

		final String METHOD = "setM_Time_Ended";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "
					+ " value: " + value);
		}	

		// This follows the same three-column rule as setM_Time_Started, with TZ_TIME_ENDED and
		// AB_TIME_ENDED.
		final int index = M_TIME_ENDED;

		if (value != null) {
			Timestamp timestamp = value.getTimestamp();

			if (value.isTimezoned().toBoolean()) {

				// Convert milliseconds to minutes
				long timezoneOffsetInMillis = value.getTimezoneAsXsDuration()
						.getAsMillisecondsIfDayTimeDuration().toLong();
				// The offset is truncated to whole minutes, exactly as in setM_Time_Started.
				long timezoneOffsetInMinutes = timezoneOffsetInMillis / (1000 * 60);

				mc.setFieldValue(index, new TimestampZoned(timestamp,
						     timezoneOffsetInMinutes));
				mc.setFieldValue(TZ_TIME_ENDED,
						new Long(timezoneOffsetInMinutes));
				
			} else {
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_TIME_ENDED, new SQLNull(java.sql.Types.BIGINT));
			}

			mc.setFieldValue(AB_TIME_ENDED, getAlphaBloxDateValue(timestamp.getTime()));
			
		}

		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME_ENDED, new SQLNull(java.sql.Types.BIGINT));       	
			// The sentinel date goes into AB_TIME_ENDED, not SQL NULL.
			mc.setFieldValue(AB_TIME_ENDED, AB_NULL_DATE.clone() );
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");			
		}
    }	
	
    /**
	 * Create the value of Time Ended; a null value only resets the AlphaBlox date.
	 * 
	 * @param value defined as an XsDateTime object
	 * @throws OMRuntimeException
	 */
	public void createM_Time_Ended( XsDateTime value ) 	throws OMRuntimeException {
		final String METHOD = "createM_Time_Ended()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDateTime  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Setting AB_NULL - value is null");
			}
			// A null argument still resets AB_TIME_ENDED to the sentinel date but leaves
			// M_TIME_ENDED and TZ_TIME_ENDED untouched.
			mc.setFieldValue( AB_TIME_ENDED , AB_NULL_DATE.clone() );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Time_Ended(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
	 * Get the value of Time Ended
	 * 
	 * @return a XsDateTime object
	 */
	public XsDateTime getM_Time_Ended() throws OMRuntimeException {
		final String METHOD = "getM_Time_Ended";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TIME_ENDED;
		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}

			// if it came back like that, it means the DB has a null for this
			// value
			return null;
		}

		// The stored value must be a TimestampZoned; its offset in minutes becomes an XsDuration
		// again.
		if (value != null && ((TimestampZoned) value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			if( timezoneOffsetInMinutes != null )				
				valueToReturn = new XsDateTime( new XsInteger(
						((TimestampZoned) value).timestamp.getTime()),
						new XsDuration( 
								timezoneOffsetInMinutes.longValue() * 60 * 1000 ));
			else 
				valueToReturn = new XsDateTime( new XsInteger(
						((TimestampZoned) value).timestamp.getTime()),
						null);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;

	}
    /**
     * Set the value of Aux Start Times Hierarchy
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Aux_Start_Times_Hierarchy( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Aux_Start_Times_Hierarchy";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_AUX_START_TIMES_HIERARCHY;
       
        if( value != null )
        {
            // Limited to 2048 characters, and to 2048 UTF-8 bytes when the byte check is enabled.
            if (value.toString().length() > 2048)
                throw new StringTooLongException("Aux Start Times Hierarchy", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 2048)
                    throw new StringTooLongException("Aux Start Times Hierarchy", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Aux Start Times Hierarchy; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Aux_Start_Times_Hierarchy( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Aux_Start_Times_Hierarchy()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Aux_Start_Times_Hierarchy(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Aux Start Times Hierarchy
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Aux_Start_Times_Hierarchy( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Aux_Start_Times_Hierarchy";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_AUX_START_TIMES_HIERARCHY; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Waiting Duration
     *	
     * @param value defined as an XsDuration object
     * @throws OMRuntimeException
     */
    public void setM_Waiting_Duration( XsDuration value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Waiting_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "+
			         " value: " + value);
		}
		
        final int index = M_WAITING_DURATION;
       
        if( value != null )
        {
            // Only day-time durations are accepted, because the value is stored as milliseconds.
            if (!value.isDayTimeDuration().toBoolean())
                throw new IllegalArgumentException("Cannot persist duration " + value
                		+ ", because it is not a day-time duration.");
            else {
                mc.setFieldValue( index , new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
            }
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.BIGINT) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Waiting Duration; a null value is not stored.
	 * 
	 * @param value defined as an XsDuration object
	 * @throws OMRuntimeException
	 */
	public void createM_Waiting_Duration( XsDuration value )
			throws OMRuntimeException {
		final String METHOD = "createM_Waiting_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Waiting_Duration(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Waiting Duration
	 * 
	 * @return a XsDuration object
	 */
    public XsDuration getM_Waiting_Duration( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Waiting_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_WAITING_DURATION; 
        XsDuration valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			// Milliseconds are turned back into seconds, so 3,600,000 becomes 3600.
			valueToReturn = (value == null) ? null :  new XsDuration( (new XsDecimal( ((Long) value).longValue() )).divide( new XsDecimal(1000L )));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Escalations
     *	
     * @param value defined as an XsInteger object
     * @throws OMRuntimeException
     */
    public void setM_Escalations( XsInteger value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Escalations";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger "+
			         " value: " + value);
		}
		
        final int index = M_ESCALATIONS;
       
        if( value != null )
        {
            // Values above XsInteger.MAX or below XsInteger.MIN are rejected before toLong
            // produces the stored Long.
            if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean())
              throw new NumberOutOfRangeException("Escalations", value.toString());

            mc.setFieldValue( index , new Long(value.toLong()));
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.BIGINT) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Escalations; a null value is not stored.
	 * 
	 * @param value defined as an XsInteger object
	 * @throws OMRuntimeException
	 */
	public void createM_Escalations( XsInteger value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Escalations()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		// Reached only for non-null values, so creation never writes SQL NULL here.
		this.setM_Escalations(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Escalations
	 * 
	 * @return a XsInteger object
	 */
    public XsInteger getM_Escalations( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Escalations";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_ESCALATIONS; 
        XsInteger valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			// The stored Long is read back as an XsInteger.
			valueToReturn = (value == null) ? null :  new XsInteger( ((Long) value).longValue() );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Waiting For Subtask Duration
     *	
     * @param value defined as an XsDuration object
     * @throws OMRuntimeException
     */
    public void setM_Waiting_For_Subtask_Duration( XsDuration value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Waiting_For_Subtask_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "+
			         " value: " + value);
		}
		
        final int index = M_WAITING_FOR_SUBTASK_DURATN;
       
        if( value != null )
        {
            // Only day-time durations are accepted; others throw IllegalArgumentException and
            // store nothing.
            if (!value.isDayTimeDuration().toBoolean())
                throw new IllegalArgumentException("Cannot persist duration " + value
                		+ ", because it is not a day-time duration.");
            else {
                mc.setFieldValue( index , new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
            }
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.BIGINT) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Waiting For Subtask Duration; a null value is not stored.
	 * 
	 * @param value defined as an XsDuration object
	 * @throws OMRuntimeException
	 */
	public void createM_Waiting_For_Subtask_Duration( XsDuration value )
			throws OMRuntimeException {
		final String METHOD = "createM_Waiting_For_Subtask_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Waiting_For_Subtask_Duration(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Waiting For Subtask Duration
	 * 
	 * @return a XsDuration object
	 */
    public XsDuration getM_Waiting_For_Subtask_Duration( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Waiting_For_Subtask_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_WAITING_FOR_SUBTASK_DURATN; 
        XsDuration valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			// Milliseconds are turned back into seconds; 500 becomes 0.5.
			valueToReturn = (value == null) ? null :  new XsDuration( (new XsDecimal( ((Long) value).longValue() )).divide( new XsDecimal(1000L )));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Name
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Name( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_NAME;
       
         // Name is required. Null throws NullInNonNullableFieldException before anything is
         // stored, so callers that may hold null go through createM_Name instead.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 256 characters, and to 256 UTF-8 bytes when the byte check is enabled.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Name", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Name", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Name; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Name( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			// For this required field, skipping null also keeps creation from throwing. If the
			// field stays unset, checkRequired reports it at insert.
			return;
		}

		this.setM_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Name
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Name( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_NAME; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Potential Owners
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Potential_Owners( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Potential_Owners";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_POTENTIAL_OWNERS;
       
        if( value != null )
        {
            // Limited to 1024 characters and, when checked, 1024 UTF-8 bytes.
            if (value.toString().length() > 1024)
                throw new StringTooLongException("Potential Owners", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 1024)
                    throw new StringTooLongException("Potential Owners", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Potential Owners; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Potential_Owners( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Potential_Owners()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Potential_Owners(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Potential Owners
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Potential_Owners( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Potential_Owners";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_POTENTIAL_OWNERS; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of State History
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_State_History( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_State_History";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_STATE_HISTORY;
       
        if( value != null )
        {
            // Limited to 2048 characters and, when checked, 2048 UTF-8 bytes.
            if (value.toString().length() > 2048)
                throw new StringTooLongException("State History", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 2048)
                    throw new StringTooLongException("State History", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of State History; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_State_History( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_State_History()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_State_History(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of State History
	 * 
	 * @return a XsString object
	 */
    public XsString getM_State_History( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_State_History";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_STATE_HISTORY; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of ID
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_ID( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_ID;
       
         // ID is required, so null throws before anything is stored.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 128 characters and, when checked, 128 UTF-8 bytes.
            if (value.toString().length() > 128)
                throw new StringTooLongException("ID", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 128)
                    throw new StringTooLongException("ID", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of ID; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_ID( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			// Skipping null keeps creation from throwing for this required field.
			return;
		}

		this.setM_ID(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of ID
	 * 
	 * @return a XsString object
	 */
    public XsString getM_ID( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_ID; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Waiting Duration (full format)
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Waiting_Duration_Full( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Waiting_Duration_Full";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_WAITING_DURATION_FULL;
       
        if( value != null )
        {
            // Limited to 64 characters and, when checked, 64 UTF-8 bytes. The exception labels
            // this field "(xs format)".
            if (value.toString().length() > 64)
                throw new StringTooLongException("Waiting Duration (xs format)", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 64)
                    throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Waiting Duration (full format); a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Waiting_Duration_Full( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Waiting_Duration_Full()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Waiting_Duration_Full(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Waiting Duration (full format)
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Waiting_Duration_Full( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Waiting_Duration_Full";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_WAITING_DURATION_FULL; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Qualified Name
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Qualified_Name( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Qualified_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_QUALIFIED_NAME;
       
         // Qualified Name is required, so null throws before anything is stored.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 256 characters and, when checked, 256 UTF-8 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Qualified Name", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Qualified Name", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Qualified Name; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Qualified_Name( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Qualified_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Qualified_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Qualified Name
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Qualified_Name( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Qualified_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_QUALIFIED_NAME; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Task Definition Name
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Task_Definition_Name( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Task_Definition_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_TASK_DEFINITION_NAME;
       
         // Task Definition Name is required, so null throws before anything is stored.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 256 characters and, when checked, 256 UTF-8 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Task Definition Name", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Task Definition Name", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Task Definition Name; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Task_Definition_Name( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Task_Definition_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Task_Definition_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Task Definition Name
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Task_Definition_Name( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Task_Definition_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TASK_DEFINITION_NAME; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Total Duration (xs)
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Total_Duration_Xs( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Total_Duration_Xs";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_TOTAL_DURATION_XS;
       
        if( value != null )
        {
            // Limited to 64 characters. This text column is written independently of
            // M_TOTAL_DURATION; setting one never changes the other.
            if (value.toString().length() > 64)
                throw new StringTooLongException("Total Duration (xs format)", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 64)
                    throw new StringTooLongException("Total Duration (xs format)", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Total Duration (xs); a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Total_Duration_Xs( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Total_Duration_Xs()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Total_Duration_Xs(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Total Duration (xs)
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Total_Duration_Xs( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Total_Duration_Xs";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TOTAL_DURATION_XS; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Task Instance Name
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Task_Instance_Name( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Task_Instance_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_TASK_INSTANCE_NAME;
       
        if( value != null )
        {
            // Optional and limited to 256 characters and, when checked, 256 UTF-8 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Task Instance Name", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Task Instance Name", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Task Instance Name; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Task_Instance_Name( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Task_Instance_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Task_Instance_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Task Instance Name
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Task_Instance_Name( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Task_Instance_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TASK_INSTANCE_NAME; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Time Started (full format)
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Time_Started_Xs_Format( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Time_Started_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_TIME_STARTED_XS_FORMAT;
       
        if( value != null )
        {
            // Limited to 64 characters. The text is stored as given, independently of
            // M_TIME_STARTED.
            if (value.toString().length() > 64)
                throw new StringTooLongException("Time Started (xs format)", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 64)
                    throw new StringTooLongException("Time Started (xs format)", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Time Started (full format); a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Time_Started_Xs_Format( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Time_Started_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Time_Started_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Time Started (full format)
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Time_Started_Xs_Format( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Time_Started_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TIME_STARTED_XS_FORMAT; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of State
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_State( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_State";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_STATE;
       
         // State is required, so null throws before anything is stored.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 64 characters and, when checked, 64 UTF-8 bytes.
            if (value.toString().length() > 64)
                throw new StringTooLongException("State", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 64)
                    throw new StringTooLongException("State", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of State; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_State( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_State()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_State(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of State
	 * 
	 * @return a XsString object
	 */
    public XsString getM_State( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_State";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_STATE; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Description
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Description( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Description";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_DESCRIPTION;
       
        if( value != null )
        {
            // Limited to 2048 characters and, when checked, 2048 UTF-8 bytes.
            if (value.toString().length() > 2048)
                throw new StringTooLongException("Description", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 2048)
                    throw new StringTooLongException("Description", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Description; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Description( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Description()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Description(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Description
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Description( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Description";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_DESCRIPTION; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Working Duration
     *	
     * @param value defined as an XsDuration object
     * @throws OMRuntimeException
     */
    public void setM_Working_Duration( XsDuration value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "+
			         " value: " + value);
		}
		
        final int index = M_WORKING_DURATION;
       
        if( value != null )
        {
            // Only day-time durations are accepted, because the value is stored as milliseconds.
            if (!value.isDayTimeDuration().toBoolean())
                throw new IllegalArgumentException("Cannot persist duration " + value
                		+ ", because it is not a day-time duration.");
            else {
                mc.setFieldValue( index , new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
            }
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.BIGINT) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Working Duration; a null value is not stored.
	 * 
	 * @param value defined as an XsDuration object
	 * @throws OMRuntimeException
	 */
	public void createM_Working_Duration( XsDuration value )
			throws OMRuntimeException {
		final String METHOD = "createM_Working_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Working_Duration(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Working Duration
	 * 
	 * @return a XsDuration object
	 */
    public XsDuration getM_Working_Duration( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_WORKING_DURATION; 
        XsDuration valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			// Milliseconds are turned back into seconds for the returned duration.
			valueToReturn = (value == null) ? null :  new XsDuration( (new XsDecimal( ((Long) value).longValue() )).divide( new XsDecimal(1000L )));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Identifier
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Identifier( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_IDENTIFIER;
       
        if( value != null )
        {
            // Optional, unlike ID, and limited to 128 characters and, when checked, 128 UTF-8
            // bytes.
            if (value.toString().length() > 128)
                throw new StringTooLongException("Identifier", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 128)
                    throw new StringTooLongException("Identifier", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Identifier; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Identifier( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Identifier(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Identifier
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Identifier( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_IDENTIFIER; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of State Timestamp
     *	
     * @param value defined as an XsDateTime object
     * @throws OMRuntimeException
     */
	public void setM_State_Timestamp(XsDateTime value) throws OMRuntimeException
	{

		final String METHOD = "setM_State_Timestamp";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "
					+ " value: " + value);
		}	

		// This follows the same three-column rule as setM_Time_Started, with TZ_STATE_TIMESTAMP
		// and AB_STATE_TIMESTAMP.
		final int index = M_STATE_TIMESTAMP;

		if (value != null) {
			Timestamp timestamp = value.getTimestamp();

			if (value.isTimezoned().toBoolean()) {

				// Convert milliseconds to minutes
				long timezoneOffsetInMillis = value.getTimezoneAsXsDuration()
						.getAsMillisecondsIfDayTimeDuration().toLong();
				// The offset is truncated to whole minutes; -03:30 becomes -210.
				long timezoneOffsetInMinutes = timezoneOffsetInMillis / (1000 * 60);

				mc.setFieldValue(index, new TimestampZoned(timestamp,
						     timezoneOffsetInMinutes));
				mc.setFieldValue(TZ_STATE_TIMESTAMP,
						new Long(timezoneOffsetInMinutes));
				
			} else {
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(TZ_STATE_TIMESTAMP, new SQLNull(java.sql.Types.BIGINT));
			}

			mc.setFieldValue(AB_STATE_TIMESTAMP, getAlphaBloxDateValue(timestamp.getTime()));
			
		}

		else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_STATE_TIMESTAMP, new SQLNull(java.sql.Types.BIGINT));
			// The sentinel date goes into AB_STATE_TIMESTAMP, not SQL NULL.
			mc.setFieldValue(AB_STATE_TIMESTAMP, AB_NULL_DATE.clone() );
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");			
		}
    }	
	
    /**
	 * Create the value of State Timestamp; a null value only resets the AlphaBlox date.
	 * 
	 * @param value defined as an XsDateTime object
	 * @throws OMRuntimeException
	 */
	public void createM_State_Timestamp( XsDateTime value ) 	throws OMRuntimeException {
		final String METHOD = "createM_State_Timestamp()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDateTime  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Setting AB_NULL - value is null");
			}
			// A null argument still resets AB_STATE_TIMESTAMP to the sentinel date but leaves the
			// instant and offset columns untouched.
			mc.setFieldValue( AB_STATE_TIMESTAMP , AB_NULL_DATE.clone() );
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_State_Timestamp(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
	 * Get the value of State Timestamp
	 * 
	 * @return a XsDateTime object
	 */
	public XsDateTime getM_State_Timestamp() throws OMRuntimeException {
		final String METHOD = "getM_State_Timestamp";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_STATE_TIMESTAMP;
		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}

			// if it came back like that, it means the DB has a null for this
			// value
			return null;
		}

		// The stored value must be a TimestampZoned; a null inner timestamp yields null.
		if (value != null && ((TimestampZoned) value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			if( timezoneOffsetInMinutes != null )				
				valueToReturn = new XsDateTime( new XsInteger(
						((TimestampZoned) value).timestamp.getTime()),
						new XsDuration( 
								timezoneOffsetInMinutes.longValue() * 60 * 1000 ));
			else 
				valueToReturn = new XsDateTime( new XsInteger(
						((TimestampZoned) value).timestamp.getTime()),
						null);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;

	}
    /**
     * Set the value of Fault Message
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Fault_Message( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Fault_Message";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_FAULT_MESSAGE;
       
        if( value != null )
        {
            // At 4000 characters and, when checked, 4000 UTF-8 bytes, this is the largest string
            // limit in this class.
            if (value.toString().length() > 4000)
                throw new StringTooLongException("Fault Message", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 4000)
                    throw new StringTooLongException("Fault Message", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Fault Message; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Fault_Message( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Fault_Message()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Fault_Message(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Fault Message
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Fault_Message( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Fault_Message";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_FAULT_MESSAGE; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Nesting Depth
     *	
     * @param value defined as an XsInteger object
     * @throws OMRuntimeException
     */
    public void setM_Nesting_Depth( XsInteger value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Nesting_Depth";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger "+
			         " value: " + value);
		}
		
        final int index = M_NESTING_DEPTH;
       
         // Nesting Depth is required, so null throws before the range check.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Values outside XsInteger.MIN to XsInteger.MAX are rejected before being narrowed to
            // a Long.
            if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean())
              throw new NumberOutOfRangeException("Nesting Depth", value.toString());

            mc.setFieldValue( index , new Long(value.toLong()));
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.BIGINT) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Nesting Depth; a null value is not stored.
	 * 
	 * @param value defined as an XsInteger object
	 * @throws OMRuntimeException
	 */
	public void createM_Nesting_Depth( XsInteger value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Nesting_Depth()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Nesting_Depth(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Nesting Depth
	 * 
	 * @return a XsInteger object
	 */
    public XsInteger getM_Nesting_Depth( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Nesting_Depth";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_NESTING_DEPTH; 
        XsInteger valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsInteger( ((Long) value).longValue() );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of State Timestamp (full format)
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_State_Timestamp_Xs_Format( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_State_Timestamp_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_STATE_TIMESTAMP_XS_FORMAT;
       
        if( value != null )
        {
            // Limited to 64 characters and, when checked, 64 UTF-8 bytes.
            if (value.toString().length() > 64)
                throw new StringTooLongException("State Timestamp (xs format)", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 64)
                    throw new StringTooLongException("State Timestamp (xs format)", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of State Timestamp (full format); a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_State_Timestamp_Xs_Format( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_State_Timestamp_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_State_Timestamp_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of State Timestamp (full format)
	 * 
	 * @return a XsString object
	 */
    public XsString getM_State_Timestamp_Xs_Format( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_State_Timestamp_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_STATE_TIMESTAMP_XS_FORMAT; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Waiting For Subtask Duration (full format)
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Waiting_For_Subtask_Duration_Xs_Format( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Waiting_For_Subtask_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_WAITING_FORSBTSKDRTNXSFRMT;
       
        if( value != null )
        {
            // Limited to 64 characters and, when checked, 64 UTF-8 bytes.
            if (value.toString().length() > 64)
                throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 64)
                    throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Waiting For Subtask Duration (full format); a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Waiting_For_Subtask_Duration_Xs_Format( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Waiting_For_Subtask_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Waiting_For_Subtask_Duration_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Waiting For Subtask Duration (full format)
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Waiting_For_Subtask_Duration_Xs_Format( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Waiting_For_Subtask_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_WAITING_FORSBTSKDRTNXSFRMT; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Working Duration (full format)
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Working_Duration_Xs_Format( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Working_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_WORKING_DURATION_XS_FORMAT;
       
        if( value != null )
        {
            // Limited to 64 characters and, when checked, 64 UTF-8 bytes.
            if (value.toString().length() > 64)
                throw new StringTooLongException("Working Duration (xs format)", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 64)
                    throw new StringTooLongException("Working Duration (xs format)", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Working Duration (full format); a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Working_Duration_Xs_Format( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Working_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Working_Duration_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Working Duration (full format)
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Working_Duration_Xs_Format( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Working_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_WORKING_DURATION_XS_FORMAT; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Parent Task Identifier
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Parent_Task_Identifier( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Parent_Task_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_PARENT_TASK_IDENTIFIER;
       
        if( value != null )
        {
            // Optional and limited to 128 characters and, when checked, 128 UTF-8 bytes.
            if (value.toString().length() > 128)
                throw new StringTooLongException("Parent Task Identifier", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 128)
                    throw new StringTooLongException("Parent Task Identifier", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Parent Task Identifier; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Parent_Task_Identifier( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Parent_Task_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Parent_Task_Identifier(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Parent Task Identifier
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Parent_Task_Identifier( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Parent_Task_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_PARENT_TASK_IDENTIFIER; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Task Definition Identifier
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Task_Definition_Identifier( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Task_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_TASK_DEFINITION_IDENTIFIER;
       
         // Task Definition Identifier is required, so null throws before anything is stored.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 256 characters and, when checked, 256 UTF-8 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Task Definition Identifier", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Task Definition Identifier", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Task Definition Identifier; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Task_Definition_Identifier( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Task_Definition_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Task_Definition_Identifier(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Task Definition Identifier
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Task_Definition_Identifier( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Task_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TASK_DEFINITION_IDENTIFIER; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Time Ended (full format)
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Time_Ended_Xs_Format( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Time_Ended_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_TIME_ENDED_XS_FORMAT;
       
        if( value != null )
        {
            // Limited to 64 characters. The text is stored independently of M_TIME_ENDED.
            if (value.toString().length() > 64)
                throw new StringTooLongException("Time Ended (xs format)", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 64)
                    throw new StringTooLongException("Time Ended (xs format)", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Time Ended (full format); a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Time_Ended_Xs_Format( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Time_Ended_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Time_Ended_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Time Ended (full format)
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Time_Ended_Xs_Format( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Time_Ended_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TIME_ENDED_XS_FORMAT; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Owner
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Owner( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Owner";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_OWNER;
       
         // Owner is required, so null throws before anything is stored.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 256 characters and, when checked, 256 UTF-8 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Owner", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Owner", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Owner; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Owner( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Owner()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Owner(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Owner
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Owner( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Owner";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_OWNER; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Task Structure
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Task_Structure( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Task_Structure";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_TASK_STRUCTURE;
       
        if( value != null )
        {
            // Optional and limited to 256 characters and, when checked, 256 UTF-8 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Task Structure", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Task Structure", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Task Structure; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Task_Structure( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Task_Structure()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Task_Structure(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Task Structure
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Task_Structure( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Task_Structure";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_TASK_STRUCTURE; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Subtasks
     *	
     * @param value defined as an XsInteger object
     * @throws OMRuntimeException
     */
    public void setM_Subtasks( XsInteger value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Subtasks";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger "+
			         " value: " + value);
		}
		
        final int index = M_SUBTASKS;
       
        if( value != null )
        {
            // Values outside XsInteger.MIN to XsInteger.MAX throw NumberOutOfRangeException and
            // store nothing.
            if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean())
              throw new NumberOutOfRangeException("Subtasks", value.toString());

            mc.setFieldValue( index , new Long(value.toLong()));
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.BIGINT) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Subtasks; a null value is not stored.
	 * 
	 * @param value defined as an XsInteger object
	 * @throws OMRuntimeException
	 */
	public void createM_Subtasks( XsInteger value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Subtasks()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Subtasks(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Subtasks
	 * 
	 * @return a XsInteger object
	 */
    public XsInteger getM_Subtasks( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Subtasks";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_SUBTASKS; 
        XsInteger valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsInteger( ((Long) value).longValue() );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Process Definition Identifier
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Process_Definition_Identifier( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Process_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_PROCESS_DEFINITION_IDENTFR;
       
         // Process Definition Identifier is required, so null throws before anything is stored.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 256 characters and, when checked, 256 UTF-8 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Process Definition Identifier", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Process Definition Identifier", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Process Definition Identifier; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Process_Definition_Identifier( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Process_Definition_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Process_Definition_Identifier(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Process Definition Identifier
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Process_Definition_Identifier( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Process_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_PROCESS_DEFINITION_IDENTFR; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Step Definition Qualified Name
     *	
     * @param value defined as an XsString object
     * @throws OMRuntimeException
     */
    public void setM_Step_Definition_Qualified_Name( XsString value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Step_Definition_Qualified_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+
			         " value: " + value);
		}
		
        final int index = M_STEP_DEFINITION_QUALIFIDNM;
       
         // Step Definition Qualified Name is required, so null throws before anything is stored.
         if( value == null )
         	throw new NullInNonNullableFieldException();
		  
        if( value != null )
        {
            // Limited to 256 characters and, when checked, 256 UTF-8 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Step Definition Qualified Name", value.toString());

            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
                try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                    throw new StringTooLongException("Step Definition Qualified Name", value.toString());
                } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
                }

                mc.setFieldValue( index , value.toString() );
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.VARCHAR) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Step Definition Qualified Name; a null value is not stored.
	 * 
	 * @param value defined as an XsString object
	 * @throws OMRuntimeException
	 */
	public void createM_Step_Definition_Qualified_Name( XsString value ) 
			throws OMRuntimeException {
		final String METHOD = "createM_Step_Definition_Qualified_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Step_Definition_Qualified_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Step Definition Qualified Name
	 * 
	 * @return a XsString object
	 */
    public XsString getM_Step_Definition_Qualified_Name( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Step_Definition_Qualified_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_STEP_DEFINITION_QUALIFIDNM; 
        XsString valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			valueToReturn = (value == null) ? null :  new XsString( (String) value );
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the value of Aux Saved Waiting For Subtask Duration
     *	
     * @param value defined as an XsDuration object
     * @throws OMRuntimeException
     */
    public void setM_Aux_Saved_Waiting_For_Subtask_Duration( XsDuration value )  throws OMRuntimeException
    { 	
		final String METHOD = "setM_Aux_Saved_Waiting_For_Subtask_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration "+
			         " value: " + value);
		}
		
        final int index = M_AUX_SAVED_WATNGFRSBTSKDRTN;
       
        if( value != null )
        {
            // Only day-time durations are accepted, because the value is stored as milliseconds.
            if (!value.isDayTimeDuration().toBoolean())
                throw new IllegalArgumentException("Cannot persist duration " + value
                		+ ", because it is not a day-time duration.");
            else {
                mc.setFieldValue( index , new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
            }
        }
       
        else {
            mc.setFieldValue( index , new SQLNull(java.sql.Types.BIGINT) );        	
		}
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }	
	
	/**
	 * Create the value of Aux Saved Waiting For Subtask Duration; a null value is not stored.
	 * 
	 * @param value defined as an XsDuration object
	 * @throws OMRuntimeException
	 */
	public void createM_Aux_Saved_Waiting_For_Subtask_Duration( XsDuration value )
			throws OMRuntimeException {
		final String METHOD = "createM_Aux_Saved_Waiting_For_Subtask_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		this.setM_Aux_Saved_Waiting_For_Subtask_Duration(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

     /**
	 * Get the value of Aux Saved Waiting For Subtask Duration
	 * 
	 * @return a XsDuration object
	 */
    public XsDuration getM_Aux_Saved_Waiting_For_Subtask_Duration( ) throws OMRuntimeException 
    {
		final String METHOD = "getM_Aux_Saved_Waiting_For_Subtask_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = M_AUX_SAVED_WATNGFRSBTSKDRTN; 
        XsDuration valueToReturn = null;

        Object value = mc.getFieldValue( index );
        
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
            
            // if it came back like that, it means the DB has a null for this value
            return null;
		}

			// Milliseconds are turned back into seconds for the returned duration.
			valueToReturn = (value == null) ? null :  new XsDuration( (new XsDecimal( ((Long) value).longValue() )).divide( new XsDecimal(1000L )));
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="
					+ valueToReturn);
		}
        return valueToReturn;
    }
    /**
     * Set the last evaluation result of the Aux Created trigger (stored as 1 or 0)
     */
	public void setLastEvaluationT_Aux_Created(XsBoolean value) throws OMRuntimeException
	{
		String METHOD = "setLastEvaluationT_Aux_Created()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = LE_AUX_CREATED;

		if (value != null) {
			// True is stored as 1 and false as 0; null stores a typed BIGINT NULL.
			mc.setFieldValue(index, (value.toBoolean() ? new Long(1) : new Long(
							0)));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}
	/**
	 * Create the last evaluation result of the Aux Created trigger.
	 * 
	 * @param value defined as an XsBoolean object
	 * @throws OMRuntimeException
	 */
	public void createLastEvaluationT_Aux_Created( XsBoolean value )
			throws OMRuntimeException {
		String METHOD = "createLastEvaluationT_Aux_Created()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Unlike the metric create methods, null is passed on here, so creating with null writes
		// SQL NULL.
		this.setLastEvaluationT_Aux_Created(value);

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Get the last evaluation result of the Aux Created trigger
	 * 
	 * @return the stored value, false if none was set, or null if the DB holds a null
	 */
	public XsBoolean getLastEvaluationT_Aux_Created() throws OMRuntimeException
	{

		String METHOD = "getLastEvaluationT_Aux_Created()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		Object value;
		final int index = LE_AUX_CREATED;

		value = mc.getFieldValue(index);

		// There are three outcomes. An SQLNull read from the database gives null, a field never
		// set gives false, and a stored Long gives true only when it equals 1.
		if (value != null && value instanceof SQLNull) {
			return null;
		} // if it came back like that, it means the DB has a null for this value
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		
		// Only a stored 1 reads as true; every other stored number reads as false.
		return ( value == null ? new XsBoolean( false ) : new XsBoolean(((Long)value).intValue() == 1 ));

	}
	/**
     * Set the last evaluation result of the Aux Nested Subtask Exists trigger (stored as 1 or 0)
     */
	public void setLastEvaluationT_Aux_Nested_Subtask_Exists(XsBoolean value) throws OMRuntimeException
	{
		String METHOD = "setLastEvaluationT_Aux_Nested_Subtask_Exists()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		final int index = LE_AUX_NESTEDSBTSKXSTS;

		if (value != null) {
			// True is stored as 1 and false as 0; null stores a typed BIGINT NULL.
			mc.setFieldValue(index, (value.toBoolean() ? new Long(1) : new Long(
							0)));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}
	/**
	 * Create the last evaluation result of the Aux Nested Subtask Exists trigger.
	 * 
	 * @param value defined as an XsBoolean object
	 * @throws OMRuntimeException
	 */
	public void createLastEvaluationT_Aux_Nested_Subtask_Exists( XsBoolean value )
			throws OMRuntimeException {
		String METHOD = "createLastEvaluationT_Aux_Nested_Subtask_Exists()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Null is passed on, so creating with null writes SQL NULL.
		this.setLastEvaluationT_Aux_Nested_Subtask_Exists(value);

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Get the last evaluation result of the Aux Nested Subtask Exists trigger
	 * 
	 * @return the stored value, false if none was set, or null if the DB holds a null
	 */
	public XsBoolean getLastEvaluationT_Aux_Nested_Subtask_Exists() throws OMRuntimeException
	{

		String METHOD = "getLastEvaluationT_Aux_Nested_Subtask_Exists()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		Object value;
		final int index = LE_AUX_NESTEDSBTSKXSTS;

		value = mc.getFieldValue(index);

		// An SQLNull read from the database gives null; a field never set falls through and gives
		// false.
		if (value != null && value instanceof SQLNull) {
			return null;
		} // if it came back like that, it means the DB has a null for this value
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		
		// Only a stored 1 reads as true.
		return ( value == null ? new XsBoolean( false ) : new XsBoolean(((Long)value).intValue() == 1 ));

	}
   /**
    * Update this MC in the database, or insert it if its insert was delayed.
    */
   public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException
   {

      final String METHOD = "updateMonitoringContext()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" +
                    mc.getMciId());
      }
      
      // parent is non-null only if getParentMC already ran on this bean. In that case the parent
      // is completed before this context is written, and any exception from it stops the update.
      if (parent != null) {
         if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Parent needs to complete");
         }         
         
         this.parent.complete(event);  
      } 
      
      int result = -1;

      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + this.mc.toString());
      }
      
      // A context whose insert was delayed by addMonitoringContext is inserted here instead of
      // updated. The method then returns insertMonitoringContext's 1, not an update count.
      if (mc.isInsert()) {
         //delayed instance insert
         return insertMonitoringContext();
      }
      
      //perform the update 
      try {
         // The count comes from mpm. -2 means nothing was written, and that case is only traced,
         // not treated as an error.
         result = mpm.updateMonitorContext(mc);
      } catch (SQLException sql) {
         // SQLException is wrapped so callers see only OMRuntimeException.
         throw new OMRuntimeException(sql);

      }
      
       // -2: nothing was updated
       if ((result == -2)
          && logger.isLoggable(WsLevel.FINEST))
       {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
       }
      
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
      }
      
      return result;
   }
   
   // The parent is cached by getParentMC on the first successful lookup and reused afterward. It
   // is not reloaded if PARENT_MCIID changes later.
   private Process_Execution_Step parent = null;

	public BaseProcess_Execution_Step getParentMC() throws OMRuntimeException {
		
		String METHOD = "getParentMC";

		if (parent != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Returning cached parent MCIID: " + parent.getPersistentInstanceID());
			}
			return parent;
		}
			
		// hasParent gates the query, so a context without a parent returns null without touching
		// the database.
		if (mc.hasParent()) {

			MonitorContext parentContext = null;
			try {
				// The parent row is looked up with the parent class's own template and this row's
				// PARENT_MCIID.
				parentContext = mpm.getParentMonitorContext(BeanProcess_Execution_Step
						.getMonitorContextTemplate(), this.getParentMCIID());
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}

			if (parentContext != null) {
				// The new parent bean shares this bean's config, persistence manager and current
				// event.
				parent = new BeanProcess_Execution_Step(getConfig());
				parent.setMonitoringContext(parentContext);
				parent.setMonitorPersistentMgr(mpm);
				parent.setCurrentEvent(currentEvent);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Returning new parent MCIID: " + parent.getPersistentInstanceID());
				}

				return parent;
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Returning null parent");
		}
			
		// This is also reached when hasParent is true but the lookup finds no row.
		return null;
	}

	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
			throws OMRuntimeException {
		
		// This context type has no children, so an empty list is returned. Collections.emptyList
		// is immutable, and adding to it throws UnsupportedOperationException.
		return Collections.emptyList();
	}
	
	public void addMonitoringContext ( Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd ) 
		throws OMRuntimeException
   {
      // A new instance is set up in a fixed order. Creation times, the no-termination sentinel and
      // ready-for-delete false are put into mc first; then the parent is resolved; then the row is
      // inserted now or marked for a later insert. creationTime must not be null, since getTime is
      // called on it.
      final String METHOD = "addMonitoringContext()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      // set creation time for new instance
      mc.setFieldValueInit(CREATION_TIME, creationTime);
      mc.setFieldValueInit(AB_CREATION_TIME, this.getAlphaBloxDateValue(creationTime.getTime() ));
      // Null stores the far-future sentinel and its AB_ date, so a new row never has a NULL
      // termination time.
      this.setTerminationTime( null );
      mc.setReadyForDelete(false);
      
      try {
        // This resolves PARENT_MCIID into mc from the given query and parameters and reports the
        // outcome through mc.getStatus(). It must run before the insert so the new row carries its
        // parent.
        mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
        
        // status 2: no parent found
        if (mc.getStatus() == 2) 
		      throw new NoParentFoundException(
		         "No Parent Monitoring Context was found for PRCSSXCTNS7");
        
		   // status 3: more than one parent found
		   if (mc.getStatus() == 3)
		   {
		      // The exception carries mc.getContextIds() so that all the candidate parents can be
		      // reported.
		      MultipleParentsFoundException outError = new MultipleParentsFoundException( 
		                                                mc.getContextIds(), "More then one Parent Monitoring Context was found for PRCSSXCTNS7");   
		      throw outError;
		   }

      }
      catch (SQLException e){
    	  // SQLException from the lookup is wrapped; the two parent exceptions above are thrown
    	  // unchanged.
    	  throw new OMRuntimeException(e);
      }
		   
		// When upfrontAdd is false, the row is written on the next updateMonitoringContext call.
		// Until then, instanceID stays -1.
		if (upfrontAdd  ) {
			// insert instance and save parent MCIID
			this.insertMonitoringContext();

		} else {
			// delayed insert
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						" Delay instance insert");
			}

		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
   }
   
   private int insertMonitoringContext() throws OMRuntimeException {

		final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}
		
		// checkRequired returns the name of a required metric that has no value, or null. A
		// missing value is logged as SEVERE with CWMRT0073E, but the insert is still attempted.
		String metricName = mc.checkRequired();
		if (metricName != null) {
			// a required metric has no value
			String[] parms = new String[] { this.getConfig().getModelID(),"Related Task Execution", this.getConfig().getModelVersion(), "new", metricName };
			
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", parms );
			}
		}
		
		//insert the values in the database
		try {
			// mc is replaced by the context the manager returns, which carries the assigned MCIID.
			// A reference to the previous mc held elsewhere no longer matches this bean.
			mc = mpm.insertMonitoringContext(mc);
		}catch( SQLException e) {
			throw new OMRuntimeException(e);
		}
		
		// take the instance ID assigned by the insert
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + this.instanceID);
		}
			
		// Returns 1 on success; failures surface as OMRuntimeException.
		return 1;
	}
   

   public void setMonitoringContext(MonitorContext context)
   {
	   if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", 
               "setting instanceID=" + context.getMciId());
       }
       // Keeps instanceID in step with the context. A contextInstanceID that was already built is
       // not rebuilt.
       this.instanceID = context.getMciId();
	   mc = context;
   }
   
   public MonitorContext getMonitoringContext()
   {
      return mc;
   }
   public static MonitorContext getMonitorContextTemplate() 
   {
       // This must match the schema, table and arrays given to the mc field initializer; change
       // both together.
       return new MonitorContext ( "GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS7_20100428000000"
                            , fieldNames, metricUsage, metricTypes);       
   }
   public XsInteger getContextInstanceID() 
   {
      // Built only once the instance has a positive MCIID, so before the insert this returns null.
      if (contextInstanceID == null && instanceID > 0)
		{
    	  	contextInstanceID = new XsInteger(instanceID);
		} 
	   return contextInstanceID;
   }
   
   /**
	 * get the instance ID (primary key where this instance is persisted)
	 * @return the instance ID, or -1 if the instance has not been persisted
	 */
	public long getPersistentInstanceID() 
	{
		return instanceID;
    }
	
   public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException
   {
      setIsReadyForDeletion(new XsBoolean( true ));
   }
   
   /**
	* get the value of the isReadyForDeletion flag
	*
	*/
   public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
   {

	  final String METHOD = "getIsReadyForDeletion()";

      if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      // The field must hold a Long or null. Null reads as false, and only 1 reads as true.
      Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
      XsBoolean isReadyForDeletion = ( value == null ? new XsBoolean(false) : new XsBoolean( value.intValue() == 1 ));
      
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"  + isReadyForDeletion);
      }
      
      return isReadyForDeletion;
       
   }
   /**
	* set the value of the isReadyForDeletion flag
	*
	*/

   public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException
   {
		   
	   final String METHOD = "setIsReadyForDeletion()";
	   if (logger.isLoggable(WsLevel.FINEST)) {
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       }

      // A null argument throws NullPointerException here.
      mc.setReadyForDelete( isReadyForDeletion.toBoolean() );
      
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
   }

   public XsDateTime getTerminationTime() throws OMRuntimeException
   {
      final String METHOD = "getTerminationTime()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }
      
      // The cast requires a Timestamp. The sentinel written by setTerminationTime(null) is mapped
      // back to null below.
      Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
      XsDateTime termination_time = ( value == null ? null : new XsDateTime(value) );
      
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }

      // the stored placeholder date 9999-01-01 stands for no termination time
      return ((termination_time == null || (termination_time.getDateComponent().toString()).equals("9999-01-01")) ? null : termination_time );
   }

   public void setTerminationTime( XsDateTime value ) throws OMRuntimeException
   {
      final String METHOD = "setTerminationTime()";
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
      }

      Timestamp valueToSet;
      // A non-null value stores its timestamp and its server-local day. Null stores a clone of the
      // sentinel, so this method never leaves TERMINATION_TIME as NULL.
      if (value != null) {
        valueToSet = value.getTimestamp();
        mc.setFieldValue(AB_TERMINATION_TIME, this.getAlphaBloxDateValue(valueToSet.getTime() ) );
      } else {
        // Cloned so the shared sentinel cannot be altered through the stored value.
        valueToSet = (Timestamp) TERMINATION_NULL.clone();
        mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone() );
      }
      
      mc.setFieldValue(TERMINATION_TIME, valueToSet);
      
      if (logger.isLoggable(WsLevel.FINEST)) {
         logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
      }
   }

	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Null if addMonitoringContext has not run and no loaded context carries a creation time.
		Timestamp value = (Timestamp) mc
				.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = (value == null ? null : new XsDateTime(value));

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return creation_time;
	}

	public Long getParentMCIID ( ) throws OMRuntimeException {
		
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry");
		}
      // Null until the parent lookup in addMonitoringContext has run or a loaded context carries
      // it. getParentMC passes this value to its lookup.
      Long value = (Long) mc
            .getFieldValue(PARENT_MCIID);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Exit");
      }
      return value;
	}	

	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	}
	

   /**
    * This function returns the server TimeZone Offset
    *
    * @return timezone Offset
    */
   protected long getServerTimeZoneOffset(long date) {
      // This is the offset at the given instant, so daylight saving is applied for that instant. A
      // server at UTC+1 in winter and UTC+2 in summer returns 3,600,000 for a winter instant and
      // 7,200,000 for a summer one.
      return TimeZone.getDefault().getOffset(date);
   }

   /**
    * This function returns an AlphaBlox date value: the server-local day at midnight
    *
    * @param date
    * @return an AlphaBlox date value
    */
   protected java.util.Date getAlphaBloxDateValue(final long date) {

      // set up an AlphaBlox calendar in UTC
      Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

      // shift the time by the server time zone offset
      alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

      // set the hour, minute, second and millisecond values to default values
      alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
      // With the shift above, this yields the server-local calendar day as midnight UTC. On a
      // UTC+2 server, an instant at 23:30 UTC reads 01:30 of the next day in the UTC calendar, so
      // it becomes midnight UTC of that next day. On a UTC-5 server, 03:00 UTC reads 22:00 of the
      // previous day and becomes midnight UTC of that previous day.
      alphaBloxCalendar.set(Calendar.MINUTE, 0);
      alphaBloxCalendar.set(Calendar.SECOND, 0);
      alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

      // return a value in the expected format
      return new Date(alphaBloxCalendar.getTimeInMillis());
   }

   /**
    * This function returns an AlphaBlox time value: the time of day on 0001-01-01
    *
    * @param date
    * @return an AlphaBlox time value
    */
   protected Time getAlphaBloxTimeValue(final long date) {

      // set up the AlphaBlox calendar in UTC
      Calendar alphaBloxCalendar = GregorianCalendar
            .getInstance(TimeZone.getTimeZone("UTC"));

      // shift the time by the server time zone offset at date
      alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

      // set the day, month, year, time to default values
      alphaBloxCalendar.set(Calendar.YEAR, 1);
      // Only the time of day survives: year, month and day are pinned to the first day of year 1
      // AD. A server-local 14:05:30.250 becomes 14:05:30 on that day, read in UTC. The shift above
      // uses the offset in force at date.
      alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
      alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
      alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

      // set the AD BC field to reflect the default
      alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);

      // Returned as java.sql.Time, built from the UTC calendar's millisecond value.
      return new Time(alphaBloxCalendar.getTimeInMillis());
   }

   /**
    * This function simply generates a timestamp with a time value relative to the server timezone
    *
    * @return the shifted timestamp
    */
   protected Timestamp getAlphaBloxTimestampValue(final long date) {
      // The instant is moved by the server offset at that instant, so its UTC fields read as
      // server-local wall time. On a UTC+2 server, 12:00 UTC becomes a timestamp whose UTC reading
      // is 14:00.
      return new Timestamp(date + getServerTimeZoneOffset(date));
   }

}
