/*
 * Keeps one monitoring-context instance as a row of twelve columns, buffered in a MonitorContext
 * and saved through a MonitorPersistentManager. Setters turn XML-schema values (XsDateTime,
 * XsString, XsBoolean) into column values, adding SQLNull markers for null, companion timezone and
 * day-truncated AB columns, and length checks; getters reverse this. addMonitoringContext fills
 * the lifecycle columns and resolves the parent through the manager, then inserts at once or marks
 * a deferred insert. updateMonitoringContext later completes any cached parent and either runs
 * that pending insert or issues an update. The manager must be supplied through
 * setMonitorPersistentMgr before any database-facing call.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Potential_Owners_History_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Inline;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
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
 * Bean for one context instance: column values live in mc, and the persistent id is mirrored in
 * instanceID once the row exists.
 */
public class BeanTask_Execution_Potential_Owners_History_Inline extends 
		BaseBeanTask_Execution_Potential_Owners_History_Inline implements
		Task_Execution_Potential_Owners_History_Inline {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$
	
	public static final long serialVersionUID = 610;
	
	/* Auto generates a unique counter to be used to distinguish between one instance and another for logging
	 */
	public static int counter = 1;
	/**
	 * Each construction takes the current static counter and then increments it, so the first bean
	 * gets 1 and the second gets 2; the number only feeds LOGGER_NAME so trace lines from
	 * different instances can be told apart.
	 */
	private int beanCount = counter++;
/*
* Auto generate standard WAS trace for MA
*/
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Potential_Owners_History_Inline:" + beanCount;
	/**
	 * One logger is shared by all instances; the per-instance LOGGER_NAME is passed to logp as the
	 * source class, and the resource bundle resolves message keys such as the one logged in
	 * insertMonitoringContext.
	 */
	private static Logger logger = Logger
			.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Potential_Owners_History_Inline", 
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	public static final String MC_DEF_ID = "TSKXCTNPTN2";
	
	/**
	 * Persistent instance id of this bean
	 */
	private long       instanceID         = -1;
	/**
	 * Lazily built XsInteger view of instanceID, cached by getContextInstanceID.
	 */
	private XsInteger  contextInstanceID  = null;
	
	/**
	 * Must be set through setMonitorPersistentMgr before updateMonitoringContext,
	 * addMonitoringContext or getParentMC, which all call it.
	 */
	private com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm = null;
	
	/*
	 * Null values to be used as default values in the event that the data passed into the MA is null.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Carries the same millisecond value as TERMINATION_NULL; setters store clones of both,
	 * because java.sql Date and Timestamp are mutable and one shared instance stored in a column
	 * could be changed through another.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
	
	/*
	 * The name of each of the columns
	 */
	private final static String[] fieldNames = {"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE","M_TIME","TZ_TIME","AB_TIME","M_POTENTIAL_OWNERS","M_TIME_XS_FORMAT"} ;
	
	/**
	 * One entry per column, in the same order as fieldNames; the array is handed unchanged to
	 * every MonitorContext this class builds.
	 */
	private static final int[] metricUsage;
	static {
		// Twelve values, one for each of the twelve entries in fieldNames; adding or removing a
		// column means editing fieldNames, this array, metricTypes and the index constants
		// together.
		metricUsage = new int[] {
			0,
			2,
			1,
			3,
			2,
			3,
			2,
			2,
			2,
			3,
			2,
			2
		};
	}
	/**
	 * Also parallel to fieldNames, twelve entries, passed with metricUsage to each MonitorContext.
	 */
	private static final int[] metricTypes = {
		2,
		2,
		3,
		7,
		3,
		7,
		2,
		6,
		2,
		7,
		1,
		1
	};
	
	/**
	 * Starts as an empty context for this table; it is replaced wholesale by setMonitoringContext
	 * and by the object that insertMonitoringContext gets back from the manager.
	 */
	private com.ibm.wbimonitor.persistence.MonitorContext mc = new com.ibm.wbimonitor.persistence.MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_" + MC_DEF_ID + "_20100428000000", fieldNames, metricUsage, metricTypes) ;
	
	/*
	 * Column identifier
	 */
	private final static int MCIID = 0;
	/**
	 * Index constants are positions in fieldNames and the two parallel arrays, so each must match
	 * its column's place there; MCIID is 0, PARENT_MCIID 1, and so on up to M_TIME_XS_FORMAT at
	 * 11.
	 */
	private final static int PARENT_MCIID = 1;
	private final static int CREATION_TIME = 2;
	private final static int AB_CREATION_TIME = 3;
	private final static int TERMINATION_TIME = 4;
	private final static int AB_TERMINATION_TIME = 5;
	private final static int READY_FOR_DELETE = 6;
	private final static int M_TIME = 7;
	private final static int TZ_TIME = 8;
	private final static int AB_TIME = 9;
	private final static int M_POTENTIAL_OWNERS = 10;
	private final static int M_TIME_XS_FORMAT = 11;
	
	/**
	 * The Config given here is what getConfig returns later, used for the serialized-length check
	 * switch and for the model id and version in error messages.
	 */
	public BeanTask_Execution_Potential_Owners_History_Inline(Config config) {
		super(config);
	}
	
/**
 * Method for setting the class member, m_Time.
 * 
 * @param value - XsDateTime value
 */
	public void setM_Time (XsDateTime value) throws OMRuntimeException {
		final String METHOD="setM_Time";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "+" value: " + value);

        int index = M_TIME;
		// A non-null value fills three columns together: M_TIME, the zone offset in TZ_TIME and
		// the day-truncated AB_TIME.
		if (value != null) {
			Timestamp timestamp = value.getTimestamp();
			if( value.isTimezoned().toBoolean() ) {
				// The zone comes as a day-time duration in milliseconds and is stored in minutes;
				// for example +02:00 is 7,200,000 ms, divided by 60,000 gives 120, and getM_Time
				// multiplies 120 by 60 * 1000 to rebuild the duration.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
				timeZoneOffset = timeZoneOffset/(60*1000);
				mc.setFieldValue( M_TIME, new com.ibm.wbimonitor.persistence.TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue( TZ_TIME, new Long(timeZoneOffset));
			} else {
				// With no zone, the TimestampZoned keeps a null offset and TZ_TIME becomes a typed
				// SQL null, which tells getM_Time to build the XsDateTime without a zone.
				mc.setFieldValue( M_TIME, new com.ibm.wbimonitor.persistence.TimestampZoned(timestamp, null) );
				mc.setFieldValue( TZ_TIME, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT) );
			}
			
			// AB_TIME is taken from the raw timestamp millis, shifted by the server offset and
			// truncated to midnight by getAlphaBloxDateValue.
			mc.setFieldValue( AB_TIME, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			// Null clears M_TIME and TZ_TIME with typed SQL nulls, but AB_TIME gets a copy of the
			// AB_NULL_DATE sentinel rather than a SQL null.
			mc.setFieldValue(M_TIME, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
			mc.setFieldValue( AB_TIME, AB_NULL_DATE.clone());
		}

		if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
/**
 * Convenience method for using in create.
 */
	public void createM_Time (XsDateTime value) throws OMRuntimeException {
		final String METHOD="createM_Time()";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "+" value: " + value);

        // On create, a null only sets the AB_TIME sentinel and leaves M_TIME and TZ_TIME
        // unwritten, unlike setM_Time(null), which writes SQL nulls to both.
        if (value == null) {
            if (logger.isLoggable (WsLevel.FINER)) 
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
        	mc.setFieldValue( AB_TIME, AB_NULL_DATE.clone());
            if (logger.isLoggable (WsLevel.FINER)) 
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
		}
        setM_Time(value);
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
/**
 * Method for getting the class member, m_Time. 
 * 
 * @return XsDateTime value
 */
	public XsDateTime getM_Time () throws OMRuntimeException {
		final String METHOD="getM_Time";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_TIME;
		XsDateTime valueToReturn = null;
		
		// A stored SQLNull and an unset field both give null; anything else is treated as a
		// TimestampZoned, and a null timestamp inside it also gives null.
		Object value = mc.getFieldValue(M_TIME);
		
		if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable (WsLevel.FINER)) 
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else if ( value != null && ((com.ibm.wbimonitor.persistence.TimestampZoned)value).timestamp != null ){
			
			Long timezoneOffsetInMinutes = ((com.ibm.wbimonitor.persistence.TimestampZoned)value).timezoneOffsetInMinutes;
			
			if( timezoneOffsetInMinutes != null ) {
				// The offset is rebuilt from minutes to milliseconds for the XsDuration, so a
				// stored 120 becomes 7,200,000 ms.
				valueToReturn = new XsDateTime(new XsInteger(((com.ibm.wbimonitor.persistence.TimestampZoned)value).timestamp.getTime()), new XsDuration( timezoneOffsetInMinutes.longValue() * 60 * 1000 ));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((com.ibm.wbimonitor.persistence.TimestampZoned)value).timestamp.getTime()), null );
			}
		} 
		
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);

		return valueToReturn;
	}

	
/**
 * Method for setting the class member, m_Potential_Owners.
 * 
 * @param value - XsString value
 */
	public void setM_Potential_Owners (XsString value) throws OMRuntimeException {
		final String METHOD="setM_Potential_Owners";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: " + value);

        int index = M_POTENTIAL_OWNERS;
		if (value != null) {
			 		
			// The first check counts UTF-16 chars, so any string over 256 chars fails even when
			// the byte check is turned off.
			if(value.toString().length() > 256) {
				throw new StringTooLongException("Potential Owners",value.toString());
			} 
			// When enabled, the UTF-8 byte length is also capped at 256; for example 100
			// characters that each take 3 bytes pass the char check but give 300 bytes and are
			// rejected.
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256) {
						throw new StringTooLongException("Potential Owners",value.toString());
					}
				
				} catch (UnsupportedEncodingException uee) {
					// UTF-8 is a charset every Java runtime must support, but the checked
					// exception still has to be wrapped for the OMRuntimeException signature.
					throw new OMRuntimeException(uee);
				}
			}
			
			mc.setFieldValue( M_POTENTIAL_OWNERS, value.toString());
		} else {
			// Null is written as a VARCHAR-typed SQL null, which getM_Potential_Owners maps back
			// to null.
			mc.setFieldValue(M_POTENTIAL_OWNERS, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}

		if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
/**
 * Convenience method for using in create.
 */
	public void createM_Potential_Owners (XsString value) throws OMRuntimeException {
		final String METHOD="createM_Potential_Owners()";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: " + value);

        // On create, null writes nothing, so the column keeps whatever the context already holds.
        if (value == null) {
            if (logger.isLoggable (WsLevel.FINER)) 
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
		}
        setM_Potential_Owners(value);
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
/**
 * Method for getting the class member, m_Potential_Owners. 
 * 
 * @return XsString value
 */
	public XsString getM_Potential_Owners () throws OMRuntimeException {
		final String METHOD="getM_Potential_Owners";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_POTENTIAL_OWNERS;
		XsString valueToReturn = null;
		
		// Both a SQLNull marker and a field that was never set give null; otherwise the stored
		// String is wrapped.
		Object value = mc.getFieldValue(M_POTENTIAL_OWNERS);
		
		if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable (WsLevel.FINER)) 
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
		valueToReturn = (value==null) ? null : new XsString((String)value);
		}
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);

		return valueToReturn;
	}

	
/**
 * Method for setting the class member, m_Time_Xs_Format.
 * 
 * @param value - XsString value
 */
	public void setM_Time_Xs_Format (XsString value) throws OMRuntimeException {
		final String METHOD="setM_Time_Xs_Format";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: " + value);

        int index = M_TIME_XS_FORMAT;
		if (value != null) {
			 		
			// Same two-step length rule as the potential-owners setter: at most 256 chars, and at
			// most 256 UTF-8 bytes when the config check is on.
			if(value.toString().length() > 256) {
				throw new StringTooLongException("Time (xs format)",value.toString());
			} 
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if(serializedLength > 256) {
						throw new StringTooLongException("Time (xs format)",value.toString());
					}
				
				} catch (UnsupportedEncodingException uee) {
					throw new OMRuntimeException(uee);
				}
			}
			
			mc.setFieldValue( M_TIME_XS_FORMAT, value.toString());
		} else {
			mc.setFieldValue(M_TIME_XS_FORMAT, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
		}

		if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
/**
 * Convenience method for using in create.
 */
	public void createM_Time_Xs_Format (XsString value) throws OMRuntimeException {
		final String METHOD="createM_Time_Xs_Format()";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: " + value);

        // On create, a null leaves the column untouched instead of writing a SQL null.
        if (value == null) {
            if (logger.isLoggable (WsLevel.FINER)) 
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
		}
        setM_Time_Xs_Format(value);
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	
/**
 * Method for getting the class member, m_Time_Xs_Format. 
 * 
 * @return XsString value
 */
	public XsString getM_Time_Xs_Format () throws OMRuntimeException {
		final String METHOD="getM_Time_Xs_Format";
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_TIME_XS_FORMAT;
		XsString valueToReturn = null;
		
		// SQLNull and unset both map to null; any other value is read as a String.
		Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
		
		if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
			if (logger.isLoggable (WsLevel.FINER)) 
	            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
		valueToReturn = (value==null) ? null : new XsString((String)value);
		}
        if (logger.isLoggable (WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);

		return valueToReturn;
	}

	/**
	 * Method for committing monitor context data (insert or update)
	 */
	
	public int updateMonitoringContext(com.ibm.wbimonitor.server.common.EventWrapper currentEvent) throws OMRuntimeException {
		final String METHOD="updateMonitoringContext()";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" + " instanceID=" + mc.getMciId());
		
		// The parent is only set once getParentMC has loaded it, and is completed before this
		// context is written.
		if (parent != null) {
			if (logger.isLoggable (WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
			parent.complete( currentEvent );
		}
		
		int result = -1;
		
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
		
		// A deferred insert from addMonitoringContext is carried out here; insertMonitoringContext
		// returns 1, so the update path below is skipped.
		if( mc.isInsert()) {
			// THis is a new MCI that was created and not stored to the DB yet. Go ahead and insert
			// it into the DB
			return insertMonitoringContext();
		}
		
		// Otherwise the row already exists and the manager's return code is passed straight back
		// to the caller.
		try {
			// We have already stored the monitoring context to the DB so all we need to do
			// is execute an update statement.
			result = mpm.updateMonitorContext(mc);
			
		} catch (java.sql.SQLException sqle) {
			throw new OMRuntimeException(sqle);
		}

		// -2: nothing needed updating
		if (result == -2 && logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
		

		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
		
		return result;
	}
	
	/**
	 * Cached parent bean; filled by getParentMC and completed by updateMonitoringContext.
	 */
	private Task_Execution_Inline parent = null;

	public BaseTask_Execution_Inline getParentMC() throws OMRuntimeException {
		final String METHOD="getParentMC";
		// Once loaded, the parent is reused, so later calls do not hit the database again.
		if (parent != null) {
			if (logger.isLoggable (WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());	
			return parent;
		}
		if (mc.hasParent()) {
			try {
				// The parent is read with a fresh template of the parent's own table and this
				// row's PARENT_MCIID value.
				com.ibm.wbimonitor.persistence.MonitorContext pmc = mpm.getParentMonitorContext( BeanTask_Execution_Inline.getMonitorContextTemplate(), getParentMCIID() );
				if (pmc != null) {
					// The new parent bean shares this bean's config and persistence manager and
					// receives the current event, so it can be completed and written like this
					// one.
					parent = new BeanTask_Execution_Inline(getConfig());
					parent.setMonitoringContext(pmc);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);
					if (logger.isLoggable (WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());	
					return parent;
				}
			} catch (java.sql.SQLException sqle) {
				throw new OMRuntimeException(sqle);				
			}
		}
		if (logger.isLoggable (WsLevel.FINER))
	        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");	
		// Null covers both a context with no parent and a parent row the manager could not find.
		return null;
	}

	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
			throws OMRuntimeException {
		// This context type reports no children; the empty list is immutable, so callers must not
		// add to it.
		return Collections.emptyList();
                }
	
	public void addMonitoringContext(  java.sql.Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd ) throws OMRuntimeException {
		final String METHOD="addMonitoringContext()";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// creationTime must not be null, since its millis also feed the AB creation column on the
		// next line.
		mc.setFieldValueInit(CREATION_TIME, creationTime);
		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
		// Passing null stores the TERMINATION_NULL sentinel and its AB twin, so a new instance
		// starts as not terminated.
		setTerminationTime(null);
		mc.setReadyForDelete( false );

		try {

			// The manager records the lookup outcome in the context's status, which the two checks
			// below read.
			mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
			// status 2: no parent found, status 3: more than one parent found
			if (mc.getStatus() == 2)
				throw new com.ibm.wbimonitor.server.common.exception.NoParentFoundException("No Parent Monitoring Context was found for TSKXCTNPTN2");

			if (mc.getStatus() == 3) {
				com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException outError = new com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException(
						mc.getContextIds(), "More then one Parent Monitoring Context was found for TSKXCTNPTN2");
				throw outError;
			}

		} catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
		// With upfrontAdd the row is written now; otherwise only the insert flag is set and
		// updateMonitoringContext writes it later.
		if (upfrontAdd) {
			insertMonitoringContext();
		} else {
			mc.setInsert(true);
			if (logger.isLoggable (WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
		}

		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		
	}
	
	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD="insertMonitoringContext";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		
		// checkRequired returns the name of a missing required metric, or null; the error is
		// logged but the insert still goes ahead.
		String metricName = mc.checkRequired();
		if( metricName != null ) {
			Object[] args = new Object[5];
			args[0] = getConfig().getModelID();
			args[1] = "Potential Owners History";
			args[2] = getConfig().getModelVersion();
			args[3] = "new";
			args[4] = metricName; 
			if (logger.isLoggable (WsLevel.SEVERE))
				LoggingUtil.logp( logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", args );	
		}
		
		try {
			
			// The context returned by the manager replaces mc, and the new row id is read from it.
			mc = mpm.insertMonitoringContext( mc );
			
		}	
		catch( java.sql.SQLException sqle ) {
			throw new OMRuntimeException(sqle);
		}
		instanceID       = mc.getMciId();
		
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
		
		// Always 1 once the manager returns; database errors leave as OMRuntimeException instead.
		return 1;
	}
	
	
	/**
	 * Adopts an existing context, such as one loaded by a manager, along with its id; a
	 * contextInstanceID already cached by getContextInstanceID is not rebuilt.
	 */
	public void setMonitoringContext(com.ibm.wbimonitor.persistence.MonitorContext mc){
		final String METHOD="setMonitoringContext()";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "setting instanceID=" + mc.getMciId());
		this.instanceID = mc.getMciId();
		this.mc = mc;
	}
	
	public com.ibm.wbimonitor.persistence.MonitorContext getMonitoringContext() {
		return mc;
	}

	/**
	 * Returns template monitor context object (fully initialized for field values).
	 * For reading of the data.
	 * 
	 * @return template monitor context object
	 */
	public static com.ibm.wbimonitor.persistence.MonitorContext getMonitorContextTemplate() {
		// Builds a new context with the same schema, table name and column arrays as the default
		// mc field, so a caller can read rows of this table without sharing any instance state.
		return new com.ibm.wbimonitor.persistence.MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_" + MC_DEF_ID + "_20100428000000", fieldNames, metricUsage, metricTypes);
	}
	
	public XsInteger getContextInstanceID() {
		// Returns null while instanceID is not positive, as with the -1 of an unpersisted bean;
		// after the first wrap the cached object is returned.
		if( contextInstanceID == null && instanceID > 0 ) {
			contextInstanceID = new XsInteger( instanceID );
		}
		return contextInstanceID;
	}
		
	/**
	 * Returns the persistent instance ID of this bean If it is returned as -1, then the
	 * instance hasn't been persisted.
	 * 
	 * @return instance ID
	 */
	public long getPersistentInstanceID() {
		return instanceID;
	}
	
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		setIsReadyForDeletion(new XsBoolean(true));
	}
	
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		final String METHOD="getIsReadyForDeletion()";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // READY_FOR_DELETE is read as a Long: null gives false, 1 gives true, and any other number
        // gives false.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
        
        if (logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
		
        return isReadyForDeletion;
	}

	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD="setIsReadyForDeletion()";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Goes through the context's own ready-for-delete setter rather than setFieldValue, as
        // addMonitoringContext does.
        mc.setReadyForDelete( isReadyForDeletion.toBoolean() );
        
        if (logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD="getTerminationTime()";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        java.sql.Timestamp value = (java.sql.Timestamp) mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = value == null ? null : new XsDateTime(value);
        
        if (logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
        // A stored date component of 9999-01-01 is reported as no termination, the same as a null
        // column.
        return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
	}
	
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD="setTerminationTime()";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        java.sql.Timestamp valueToSet;
		if (value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			// Null stores a copy of the TERMINATION_NULL sentinel and the matching AB sentinel
			// date instead of SQL nulls.
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		
        if (logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	
	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD="getCreationTime()";
		if (logger.isLoggable (WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        java.sql.Timestamp value = (java.sql.Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = value == null ? null : new XsDateTime(value);
        
        if (logger.isLoggable (WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
        return creation_time;
	}


	public Long getParentMCIID() throws OMRuntimeException {
		final String METHOD="getParentMCIID";
		if (logger.isLoggable (WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		 Long value = (Long) mc.getFieldValue(PARENT_MCIID);
		if (logger.isLoggable (WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		
		return value;
	} 

	
	public void setMonitorPersistentMgr( com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm ) {
		this.mpm = mpm;
	}
	
	protected long getServerTimeZoneOffset( long date ) {
		// The offset includes daylight saving at the given instant, so two dates in different
		// seasons can get different shifts.
		return TimeZone.getDefault().getOffset( date );
	}

	/*
	 * Method for getting an sql.Date object shifted by the server time zone offset and
	 * truncated to midnight, for AB date fields.
	 * 
	 * @param date used for getting offset with DST
	 * @return an sql.Date object present in UTC, but containing values for the server time for the current date
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		// The shifted instant is read in a UTC calendar, so the midnight found is the server-local
		// calendar day; for example with a +1 h offset, 23:30 UTC becomes 00:30 and is truncated
		// to midnight of the next day.
		Calendar alphaBloxCalendar = Calendar.getInstance( TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset( date ));
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE,0);
		alphaBloxCalendar.set(Calendar.SECOND,0);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}

	/*
	 * Method for getting an sql.Time object shifted by the server time zone offset at date,
	 * with the date part set to 1 January of year 1, for AB time fields.
	 * 
	 * @param date time value to convert
	 * @return an sql.Time object present in UTC, but containing values for the server time
	 */
	protected Time getAlphaBloxTimeValue(long date){
		// Keeps the hour, minute and second of the shifted instant and moves it onto 1 January of
		// year 1 AD in UTC; for example 14:05:07.250 becomes 0001-01-01 14:05:07.000.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance( TimeZone.getTimeZone("UTC") );
		// As in the date and timestamp helpers, the offset here is taken at the value's instant.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset( date ));
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		// ERA is set explicitly so that year 1 means AD and not 1 BC.
		alphaBloxCalendar.set(Calendar.ERA,GregorianCalendar.AD);
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}

	/*
	 * Method for getting an sql.Timestamp object shifted by the server time zone offset,
	 * for AB timestamp fields.
	 * 
	 * @param date used for getting offset with DST
	 * @return an sql.Timestamp object present in UTC, but containing values for the server time
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date){
		// No truncation here: the instant is moved by the server offset at that moment, so an
		// offset of -5 h subtracts 18,000,000 ms.
		return new Timestamp(date + getServerTimeZoneOffset( date ));
	}	
}
