/*
 * Holds one process-execution-event monitoring context as a row-shaped MonitorContext and moves it
 * between typed Xs values and the database through a MonitorPersistentManager. The set methods
 * validate and convert Xs inputs into column values stored by index in mc, the get methods convert
 * them back, and the create methods skip null inputs before delegating to the setters.
 * addMonitoringContext initialises the creation and termination columns and resolves the parent
 * id, then either inserts at once or flags the context so that updateMonitoringContext inserts it
 * later; otherwise updateMonitoringContext writes the changes. setMonitorPersistentMgr must be
 * called before anything reaches the database. Date-only and time-only companion columns are
 * derived from instants shifted by the server's time-zone offset.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Event;
import com.ibm.wbimonitor.mc.BaseProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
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
 * Field values live only in the MonitorContext held in mc and are addressed by the index constants
 * below, so each accessor converts between an Xs type and a column value at one index.
 */
public class  BeanProcess_Execution_Event extends BaseBeanProcess_Execution_Event   implements   Process_Execution_Event
{
	public static final java.lang.String COPYRIGHT = "Copyright Example Vendor 2006, 2008.";

	public static final long serialVersionUID = 610L;
	
		// Used to generate unique logger name
	public static int counter = 1;
	
	/**
	 * Taken from the shared static counter at construction, so the first bean gets 1, the next 2,
	 * and so on; the number is appended to LOGGER_NAME so trace records from different beans can
	 * be told apart.
	 */
	private int beanCount = counter++;

	/**
	 * Instance-specific name passed as the source class to every logp call, while the logger
	 * object itself is shared by all beans.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Event" + ":"
	+ beanCount;
	/**
	 * One logger for the class, bound to a resource bundle so that keyed messages such as the
	 * SEVERE one in insertMonitoringContext are looked up by key; trace calls check isLoggable
	 * first so message strings are built only when that level is on.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Event", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * This is the actual metadata name. It is used to reference the Process Execution Event type. 
	*/
	public static final java.lang.String MC_DEF_ID = "PRCSSXCTNVN";

	/**
	 * Instance id used for persistence for the base metric type.
	 */
	private long instanceID = -1;
	
	/**
	 * Lazily built XsInteger view of instanceID; it stays null until getContextInstanceID sees a
	 * positive instanceID, and is kept from then on.
	 */
	private XsInteger contextInstanceID = null;
	/**
	 * Persistence manager used for every insert, update and parent lookup; it is null until
	 * setMonitorPersistentMgr is called, so those paths need it set first.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Stored in TERMINATION_TIME whenever no termination time is given, instead of an SQL null;
	 * getTerminationTime recognises its date part and reports null.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);  // 9999-01-01 00:00:00
	/**
	 * Date-only sentinel built from the same millisecond value, written to the AB_ companion
	 * columns when their source value is absent; callers store clones of it rather than this
	 * object.
	 */
	private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());
	
	/**
	 * Column names in the order the index constants below refer to them; fieldNames, metricUsage
	 * and metricTypes are parallel arrays of 18 entries each and must stay in step with those
	 * constants when a column is added or moved.
	 */
	private static final String[] fieldNames = {
			   				"MCIID", 
			  "PARENT_MCIID", 
			 "CREATION_TIME", 
			"AB_CREATION_TIME", 
			"TERMINATION_TIME", 
			"AB_TERMINATION_TIME", 
			"READY_FOR_DELETE", 
			 "M_TIME_RECEIVED", 
			"TZ_TIME_RECEIVED", 
			"AB_TIME_RECEIVED", 
			   "M_MESSAGE", 
			   "M_OPERATION_NAME", 
			   "M_PORTTYPE_NAMESPACE", 
			   "M_PORTTYPE_NAME", 
			   "M_AUX_UNFORMATTED_MESSAGE", 
			   "M_PRINCIPAL", 
			   "M_RECEIVING_SCOPE_NAME", 
			   "M_TIME_RECEIVED_XS_FORMAT"
			};
	
	/**
	 * Per-column codes handed to MonitorContext, one for each entry of fieldNames at the same
	 * position.
	 */
	private static final int metricUsage[] = new int[] { 
		0,2,1,3,2,3,2,2,2,3,2,2,2,2,2,2,2,2
	};
	
	/**
	 * Per-column type codes, again aligned by position with fieldNames; MonitorContext interprets
	 * them.
	 */
	private static final int metricTypes[] = new int[] { 
		2,2,3,7,3,7,2,6,2,7,1,1,1,1,1,1,1,1
		};

	/**
	 * Each bean starts with its own empty context built from the static column arrays;
	 * setMonitoringContext and insertMonitoringContext replace it with a loaded or persisted one.
	 */
	private MonitorContext mc = new MonitorContext( "GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNVN_20100428000000", fieldNames, metricUsage,metricTypes); 
	
	/**
	 * Positions into fieldNames; for example M_MESSAGE is 10 because "M_MESSAGE" is the eleventh
	 * name. Accessors use these indexes, not the names, to read and write columns.
	 */
	private static final int MCIID=0;
	private static final int PARENT_MCIID=1;
	private static final int CREATION_TIME=2;
	private static final int AB_CREATION_TIME=3;
	private static final int TERMINATION_TIME=4;
	private static final int AB_TERMINATION_TIME=5;
	private static final int READY_FOR_DELETE=6;
	private static final int M_TIME_RECEIVED=7;
	private static final int TZ_TIME_RECEIVED=8;
	private static final int AB_TIME_RECEIVED=9;
	private static final int M_MESSAGE=10;
	private static final int M_OPERATION_NAME=11;
	private static final int M_PORTTYPE_NAMESPACE=12;
	private static final int M_PORTTYPE_NAME=13;
	private static final int M_AUX_UNFORMATTED_MESSAGE=14;
	private static final int M_PRINCIPAL=15;
	private static final int M_RECEIVING_SCOPE_NAME=16;
	private static final int M_TIME_RECEIVED_XS_FORMAT=17;
	
	/**
	 * Common metric accessors.
	 */
	public BeanProcess_Execution_Event( final Config config)
	{
		// The Config passed here is what getConfig returns later, used for the serialized-length
		// switch and for the model id and version in error log entries.
		super(config);
	}		

	/**
	 * Accessor for field Time Received.
	 */
	
	public void setM_Time_Received(XsDateTime new_value ) throws OMRuntimeException
	{
		// Writes three columns together: the zoned timestamp, its offset in minutes in
		// TZ_TIME_RECEIVED, and a date-only value in AB_TIME_RECEIVED. A null input resets all
		// three, so no stale offset or date survives a cleared time.
		String METHOD = "setM_Time_Received";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsDateTime " + " value: "+new_value);
		
		final int index = M_TIME_RECEIVED;
		if ( new_value !=null)
		{
			Timestamp ts = new_value.getTimestamp();
			// With a time zone, the offset is kept both inside the TimestampZoned and as its own
			// column; for an offset of +05:30 the duration is 19,800,000 ms, which the division
			// below turns into 330 minutes.
			if ( new_value.isTimezoned().toBoolean() )
			{
				long long_val = ((Long)new_value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()).longValue();
                long_val /= 60000; //Convert milliseconds into minutes
				mc.setFieldValue(M_TIME_RECEIVED, new TimestampZoned(ts, long_val));
				mc.setFieldValue(TZ_TIME_RECEIVED, new Long(long_val));
			}
			else
			{
				// Without a time zone the TimestampZoned carries a null offset and
				// TZ_TIME_RECEIVED gets a BIGINT-typed SQLNull, so getM_Time_Received later
				// rebuilds a zoneless XsDateTime.
				mc.setFieldValue(M_TIME_RECEIVED, new TimestampZoned(ts, null));
				mc.setFieldValue(TZ_TIME_RECEIVED, new SQLNull(Types.BIGINT));
			}
	
			// The date column is derived from the instant in milliseconds, shifted into server
			// local time and truncated to midnight by getAlphaBloxDateValue, whatever time zone
			// the input value carried.
			mc.setFieldValue(AB_TIME_RECEIVED, getAlphaBloxDateValue(ts.getTime()));
		}
		else
		{
			// Typed SQLNull markers let the persistence layer bind nulls with the right SQL type;
			// the date column instead gets the sentinel date, so this method never leaves it SQL
			// null.
			mc.setFieldValue(M_TIME_RECEIVED, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME_RECEIVED, new SQLNull(Types.BIGINT));
			// A clone is stored so the context holds its own Date object, separate from the shared
			// AB_NULL_DATE field.
			mc.setFieldValue(AB_TIME_RECEIVED, (Date)AB_NULL_DATE.clone());
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Time_Received(XsDateTime new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Time_Received()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsDateTime " + " value: "+ new_value);
		// Unlike the other create methods, the null case here still writes the sentinel date into
		// AB_TIME_RECEIVED, while M_TIME_RECEIVED and TZ_TIME_RECEIVED keep whatever they held.
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			mc.setFieldValue(AB_TIME_RECEIVED, (Date)AB_NULL_DATE.clone());
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Time_Received(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Time Received.
	 */
	public XsDateTime getM_Time_Received()  throws OMRuntimeException
	{
		final String METHOD = "getM_Time_Received";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_TIME_RECEIVED;
		XsDateTime valueToReturn=null; //initialize as  null

		// Three outcomes: a plain null when the column was never set, null for a stored SQLNull,
		// or an XsDateTime rebuilt from the TimestampZoned.
		Object value = mc.getFieldValue(M_TIME_RECEIVED);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				// A TimestampZoned whose timestamp is null also yields null, because valueToReturn
				// keeps its initial value.
				if (((TimestampZoned)value).timestamp != null)
				{
					// The offset is stored in minutes and scaled back to milliseconds for
					// XsDuration: 330 minutes becomes 19,800,000 ms, the inverse of the setter's
					// division by 60000.
					Long long_object = ((TimestampZoned)value).timezoneOffsetInMinutes;
					if (long_object != null)
					{
						long tzOffset = ((Long) long_object).longValue();
						//tzOffset in minutes is converted to milliseconds
						valueToReturn = new XsDateTime(
								new com.
								ibm.wbimonitor.xml.server.gen.exp.XsInteger(
										((TimestampZoned)value).timestamp.getTime()), 
										new com.ibm.wbimonitor.xml.server.gen.exp.
										XsDuration(tzOffset*60000));
					}
					else
					{
						// A null offset means the value was stored without a time zone, so the
						// XsDateTime is rebuilt with a null duration.
						valueToReturn = new XsDateTime(
								new com.
								ibm.wbimonitor.xml.server.gen.exp.XsInteger(
										((TimestampZoned)value).timestamp.getTime()), 
										null);
					}
				}
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Accessor for field Message.
	 */
	
	public void setM_Message(XsString new_value ) throws OMRuntimeException
	{
		String METHOD = "setM_Message";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+new_value);
		
		final int index = M_MESSAGE;
		if ( new_value !=null)
		{
				// Two limits apply in turn: the character count must be at most 4000, and, when
				// the configuration asks for it, the UTF-8 byte count must be at most 4000 too. A
				// string of 2500 two-byte characters passes the first test but fails the second at
				// 5000 bytes. Both failures throw StringTooLongException naming the field.
				if ( ((String)new_value.toString()).length()>4000 )
				{
					throw new StringTooLongException("Message",((String)new_value.toString()));
				}
				// The byte check runs only when the error-handling configuration enables
				// checkSerializedStringForProperLength; otherwise multi-byte text that fits by
				// characters is accepted.
				if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
				{
					//SERIALIZATION FUDGE
					try
					{
						int stringLength = new_value.toString().getBytes("UTF-8").length;
						if ( stringLength > 4000 )
						{
							throw new StringTooLongException("Message",((String)new_value.toString()));
						}
					} catch (UnsupportedEncodingException e)
					{
						// UTF-8 is an encoding every Java platform must support, so this wrap into
						// OMRuntimeException only satisfies the checked-exception signature of
						// getBytes.
						throw new OMRuntimeException(e);
					}
				}
				// Stored as a plain String; getM_Message wraps it back into an XsString.
				mc.setFieldValue(M_MESSAGE, ((String)new_value.toString()));
		}
		else
		{
			// A null input stores a VARCHAR-typed SQLNull, which getM_Message turns back into
			// null.
			mc.setFieldValue(M_MESSAGE, new SQLNull(Types.VARCHAR));
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Message(XsString new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Message()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+ new_value);
		// A null input returns without calling the setter, so the column keeps whatever value it
		// had; only a non-null value is validated and written.
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Message(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Message.
	 */
	public XsString getM_Message()  throws OMRuntimeException
	{
		final String METHOD = "getM_Message";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_MESSAGE;
		XsString valueToReturn=null; //initialize as  null

		// A raw null means the column was never written in this context and an SQLNull means it
		// was cleared; both give a null result.
		Object value = mc.getFieldValue(M_MESSAGE);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				valueToReturn = new XsString((String)value);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Accessor for field Operation Name.
	 */
	
	public void setM_Operation_Name(XsString new_value ) throws OMRuntimeException
	{
		String METHOD = "setM_Operation_Name";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+new_value);
		
		final int index = M_OPERATION_NAME;
		if ( new_value !=null)
		{
				// Same two-step length rule as setM_Message but with a limit of 256: 300
				// characters fail the first test, while 200 two-byte characters (400 bytes) fail
				// only when the byte check is enabled.
				if ( ((String)new_value.toString()).length()>256 )
				{
					throw new StringTooLongException("Operation Name",((String)new_value.toString()));
				}
				if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
				{
					//SERIALIZATION FUDGE
					try
					{
						int stringLength = new_value.toString().getBytes("UTF-8").length;
						if ( stringLength > 256 )
						{
							throw new StringTooLongException("Operation Name",((String)new_value.toString()));
						}
					} catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_OPERATION_NAME, ((String)new_value.toString()));
		}
		else
		{
			mc.setFieldValue(M_OPERATION_NAME, new SQLNull(Types.VARCHAR));
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Operation_Name(XsString new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Operation_Name()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+ new_value);
		// Same null rule as the other create methods: a null leaves the operation-name column
		// untouched rather than clearing it.
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Operation_Name(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Operation Name.
	 */
	public XsString getM_Operation_Name()  throws OMRuntimeException
	{
		final String METHOD = "getM_Operation_Name";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_OPERATION_NAME;
		XsString valueToReturn=null; //initialize as  null

		Object value = mc.getFieldValue(M_OPERATION_NAME);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				valueToReturn = new XsString((String)value);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Accessor for field Porttype Namespace.
	 */
	
	public void setM_Porttype_Namespace(XsString new_value ) throws OMRuntimeException
	{
		String METHOD = "setM_Porttype_Namespace";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+new_value);
		
		final int index = M_PORTTYPE_NAMESPACE;
		if ( new_value !=null)
		{
				// Limit here is 256 characters and, when enabled, 256 UTF-8 bytes; a failure
				// reports the field as "Porttype Namespace".
				if ( ((String)new_value.toString()).length()>256 )
				{
					throw new StringTooLongException("Porttype Namespace",((String)new_value.toString()));
				}
				if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
				{
					//SERIALIZATION FUDGE
					try
					{
						int stringLength = new_value.toString().getBytes("UTF-8").length;
						if ( stringLength > 256 )
						{
							throw new StringTooLongException("Porttype Namespace",((String)new_value.toString()));
						}
					} catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_PORTTYPE_NAMESPACE, ((String)new_value.toString()));
		}
		else
		{
			mc.setFieldValue(M_PORTTYPE_NAMESPACE, new SQLNull(Types.VARCHAR));
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Porttype_Namespace(XsString new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Porttype_Namespace()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+ new_value);
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Porttype_Namespace(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Porttype Namespace.
	 */
	public XsString getM_Porttype_Namespace()  throws OMRuntimeException
	{
		final String METHOD = "getM_Porttype_Namespace";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_PORTTYPE_NAMESPACE;
		XsString valueToReturn=null; //initialize as  null

		Object value = mc.getFieldValue(M_PORTTYPE_NAMESPACE);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				valueToReturn = new XsString((String)value);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Accessor for field Porttype Name.
	 */
	
	public void setM_Porttype_Name(XsString new_value ) throws OMRuntimeException
	{
		String METHOD = "setM_Porttype_Name";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+new_value);
		
		final int index = M_PORTTYPE_NAME;
		if ( new_value !=null)
		{
				// Limit is 256, checked the same way as the other string fields; an empty string
				// passes both checks and is stored as an empty String, not as SQLNull.
				if ( ((String)new_value.toString()).length()>256 )
				{
					throw new StringTooLongException("Porttype Name",((String)new_value.toString()));
				}
				if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
				{
					//SERIALIZATION FUDGE
					try
					{
						int stringLength = new_value.toString().getBytes("UTF-8").length;
						if ( stringLength > 256 )
						{
							throw new StringTooLongException("Porttype Name",((String)new_value.toString()));
						}
					} catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_PORTTYPE_NAME, ((String)new_value.toString()));
		}
		else
		{
			mc.setFieldValue(M_PORTTYPE_NAME, new SQLNull(Types.VARCHAR));
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Porttype_Name(XsString new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Porttype_Name()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+ new_value);
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Porttype_Name(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Porttype Name.
	 */
	public XsString getM_Porttype_Name()  throws OMRuntimeException
	{
		final String METHOD = "getM_Porttype_Name";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_PORTTYPE_NAME;
		XsString valueToReturn=null; //initialize as  null

		Object value = mc.getFieldValue(M_PORTTYPE_NAME);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				valueToReturn = new XsString((String)value);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Accessor for field Aux Unformatted Message.
	 */
	
	public void setM_Aux_Unformatted_Message(XsString new_value ) throws OMRuntimeException
	{
		String METHOD = "setM_Aux_Unformatted_Message";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+new_value);
		
		final int index = M_AUX_UNFORMATTED_MESSAGE;
		if ( new_value !=null)
		{
				// This field shares the 4000 limit of the message field rather than the 256 used
				// for the name fields.
				if ( ((String)new_value.toString()).length()>4000 )
				{
					throw new StringTooLongException("Aux Unformatted Message",((String)new_value.toString()));
				}
				if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
				{
					//SERIALIZATION FUDGE
					try
					{
						int stringLength = new_value.toString().getBytes("UTF-8").length;
						if ( stringLength > 4000 )
						{
							throw new StringTooLongException("Aux Unformatted Message",((String)new_value.toString()));
						}
					} catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_AUX_UNFORMATTED_MESSAGE, ((String)new_value.toString()));
		}
		else
		{
			mc.setFieldValue(M_AUX_UNFORMATTED_MESSAGE, new SQLNull(Types.VARCHAR));
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Aux_Unformatted_Message(XsString new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Aux_Unformatted_Message()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+ new_value);
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Aux_Unformatted_Message(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Aux Unformatted Message.
	 */
	public XsString getM_Aux_Unformatted_Message()  throws OMRuntimeException
	{
		final String METHOD = "getM_Aux_Unformatted_Message";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_AUX_UNFORMATTED_MESSAGE;
		XsString valueToReturn=null; //initialize as  null

		Object value = mc.getFieldValue(M_AUX_UNFORMATTED_MESSAGE);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				valueToReturn = new XsString((String)value);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Accessor for field Principal.
	 */
	
	public void setM_Principal(XsString new_value ) throws OMRuntimeException
	{
		String METHOD = "setM_Principal";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+new_value);
		
		final int index = M_PRINCIPAL;
		if ( new_value !=null)
		{
				// 256-character limit; the UTF-8 byte check, when enabled, counts one byte per
				// ASCII character, so an ASCII value of up to 256 characters passes both tests.
				if ( ((String)new_value.toString()).length()>256 )
				{
					throw new StringTooLongException("Principal",((String)new_value.toString()));
				}
				if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
				{
					//SERIALIZATION FUDGE
					try
					{
						int stringLength = new_value.toString().getBytes("UTF-8").length;
						if ( stringLength > 256 )
						{
							throw new StringTooLongException("Principal",((String)new_value.toString()));
						}
					} catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_PRINCIPAL, ((String)new_value.toString()));
		}
		else
		{
			mc.setFieldValue(M_PRINCIPAL, new SQLNull(Types.VARCHAR));
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Principal(XsString new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Principal()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+ new_value);
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Principal(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Principal.
	 */
	public XsString getM_Principal()  throws OMRuntimeException
	{
		final String METHOD = "getM_Principal";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_PRINCIPAL;
		XsString valueToReturn=null; //initialize as  null

		Object value = mc.getFieldValue(M_PRINCIPAL);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				valueToReturn = new XsString((String)value);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Accessor for field Receiving Scope Name.
	 */
	
	public void setM_Receiving_Scope_Name(XsString new_value ) throws OMRuntimeException
	{
		String METHOD = "setM_Receiving_Scope_Name";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+new_value);
		
		final int index = M_RECEIVING_SCOPE_NAME;
		if ( new_value !=null)
		{
				// 256-character limit, as for the other name fields; a failing value is reported
				// under "Receiving Scope Name".
				if ( ((String)new_value.toString()).length()>256 )
				{
					throw new StringTooLongException("Receiving Scope Name",((String)new_value.toString()));
				}
				if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
				{
					//SERIALIZATION FUDGE
					try
					{
						int stringLength = new_value.toString().getBytes("UTF-8").length;
						if ( stringLength > 256 )
						{
							throw new StringTooLongException("Receiving Scope Name",((String)new_value.toString()));
						}
					} catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_RECEIVING_SCOPE_NAME, ((String)new_value.toString()));
		}
		else
		{
			mc.setFieldValue(M_RECEIVING_SCOPE_NAME, new SQLNull(Types.VARCHAR));
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Receiving_Scope_Name(XsString new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Receiving_Scope_Name()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+ new_value);
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Receiving_Scope_Name(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Receiving Scope Name.
	 */
	public XsString getM_Receiving_Scope_Name()  throws OMRuntimeException
	{
		final String METHOD = "getM_Receiving_Scope_Name";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_RECEIVING_SCOPE_NAME;
		XsString valueToReturn=null; //initialize as  null

		Object value = mc.getFieldValue(M_RECEIVING_SCOPE_NAME);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				valueToReturn = new XsString((String)value);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	/**
	 * Accessor for field Time Received (xs format).
	 */
	
	public void setM_Time_Received_Xs_Format(XsString new_value ) throws OMRuntimeException
	{
		String METHOD = "setM_Time_Received_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+new_value);
		
		final int index = M_TIME_RECEIVED_XS_FORMAT;
		if ( new_value !=null)
		{
				// The smallest limit in this class, 64 characters and, when enabled, 64 UTF-8
				// bytes; this string is stored separately from M_TIME_RECEIVED and neither setter
				// updates the other.
				if ( ((String)new_value.toString()).length()>64 )
				{
					throw new StringTooLongException("Time Received (xs format)",((String)new_value.toString()));
				}
				if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
				{
					//SERIALIZATION FUDGE
					try
					{
						int stringLength = new_value.toString().getBytes("UTF-8").length;
						if ( stringLength > 64 )
						{
							throw new StringTooLongException("Time Received (xs format)",((String)new_value.toString()));
						}
					} catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_TIME_RECEIVED_XS_FORMAT, ((String)new_value.toString()));
		}
		else
		{
			mc.setFieldValue(M_TIME_RECEIVED_XS_FORMAT, new SQLNull(Types.VARCHAR));
		}
		
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Default implementation of create override.
	 */
	public void createM_Time_Received_Xs_Format(XsString new_value) throws OMRuntimeException
	{
		final String METHOD = "createM_Time_Received_Xs_Format()";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry with XsString " + " value: "+ new_value);
		if (new_value == null)
		{		
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		//then the default implementation of create calls the setter.
		setM_Time_Received_Xs_Format(new_value);
	
	    if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
	}

	/**
	 * Accessor for field Time Received (xs format).
	 */
	public XsString getM_Time_Received_Xs_Format()  throws OMRuntimeException
	{
		final String METHOD = "getM_Time_Received_Xs_Format";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		final int index = M_TIME_RECEIVED_XS_FORMAT;
		XsString valueToReturn=null; //initialize as  null

		Object value = mc.getFieldValue(M_TIME_RECEIVED_XS_FORMAT);
		if ( value !=null)
		{
			if ( value instanceof SQLNull )
			{
				if ( logger.isLoggable(WsLevel.FINER) )
				    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				return null;
			}
			else
			{
				// The stored String is wrapped as is; length limits apply only on the write path.
				valueToReturn = new XsString((String)value);
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	}

	public int updateMonitoringContext(final EventWrapper event) throws OMRuntimeException
	{
		String METHOD = "updateMonitoringContext()";
		// Returns 1 when a delayed insert is performed, otherwise the value from
		// updateMonitorContext, where -2 signals nothing to update; SQL failures are rethrown as
		// OMRuntimeException.
		if ( logger.isLoggable(WsLevel.FINEST) )
		    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry instanceID="+mc.getMciId());
		
		//have parent complete then update.
		if ( parent != null )
		{
			if ( logger.isLoggable(WsLevel.FINEST) )
			    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD, "Parent needs to complete");
			// A parent already loaded by getParentMC is completed with the same event before this
			// child is written; a parent that was never loaded is not touched here.
			parent.complete(event);
		}
  		int result = -1;
		if ( logger.isLoggable(WsLevel.FINEST) )
		    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD, "cache:"+mc.toString());
		// The insert flag is set by addMonitoringContext when upfrontAdd is false, so the first
		// update after a delayed add performs the insert instead of an update.
		if ( mc.isInsert() )
		{
			// Returns straight away, so the result handling below applies only to updates.
			return insertMonitoringContext();
		}
		else
		{	
			try
			{
				// The manager receives the whole context and its return value is passed back to
				// the caller unchanged.
				result = mpm.updateMonitorContext(mc);
			} catch (SQLException sql)
			{
				throw new OMRuntimeException(sql);
			}
		}
		// -2: nothing changed
		if ( result == -2 )
		{
			if ( logger.isLoggable(WsLevel.FINEST) )
			    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD, "Nothing to update");			
		}
		if ( logger.isLoggable(WsLevel.FINEST) )
		    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit result:"+result);
		return result;
	}
	
	/**
	 * Cache for the parent bean, filled by getParentMC; once set it is returned without another
	 * database read and is completed by updateMonitoringContext.
	 */
	private Process_Execution parent = null;

	/**
    * Return the parent monitoring context
    * @return
    * @throws OMRuntimeException
    */
	public BaseProcess_Execution getParentMC( ) throws OMRuntimeException
	{
		final String METHOD = "getParentMC";
		//check if parent is cached
		if ( parent != null)
		{
			// The cached parent is reused as is and is not reloaded from PARENT_MCIID.
			if ( logger.isLoggable(WsLevel.FINER) )
			    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Returning cached parent MCIID: "+parent.getPersistentInstanceID());
		    return parent;
		}
		else //load parent
		{
			// Only a context that reports a parent triggers a lookup; otherwise the method falls
			// through and returns null.
			if ( mc.hasParent() )
			{
				try
					{
					// The parent row is read into a fresh template from BeanProcess_Execution,
					// keyed by this row's PARENT_MCIID value.
					MonitorContext  temp = 
						mpm.getParentMonitorContext(BeanProcess_Execution.getMonitorContextTemplate()
								,getParentMCIID());
					// A null result from the manager is not treated as an error; the method
					// returns null and parent stays unset, so the next call tries the lookup
					// again.
					if ( temp != null)
					{
						// The new parent bean shares this bean's Config, persistence manager and
						// current event, so its own updates and parent lookups behave the same
						// way.
						parent = new BeanProcess_Execution(getConfig());
						parent.setMonitoringContext(temp);
						parent.setMonitorPersistentMgr(mpm);
						parent.setCurrentEvent(currentEvent);
						if ( logger.isLoggable(WsLevel.FINER) )
						    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Returning new parent MCIID: "+parent.getPersistentInstanceID());						
						return parent;
					}
				}
				catch ( SQLException sql)
				{
					throw new OMRuntimeException(sql);
				}
			}
		}
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Returning null parent");
		return null;
	}
	
	/**
	 * @see com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface#getAllNonTerminatedChildren()
	 */
	public Collection<com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException
	{
		// Always returns an empty, immutable list, so callers get no children from this type and
		// cannot add to the result.
		List<BaseMonitoringContextInterface> list = Collections.emptyList();
		return list;
	}
	
	/**
	 * Initialises a new context with the creation time and its date column, the termination
	 * sentinel and a cleared ready-for-delete flag, then resolves the parent through parentQuery
	 * and its parameters. After a successful lookup it either inserts now (upfrontAdd true) or
	 * sets the insert flag so updateMonitoringContext inserts later.
	 */
	public void addMonitoringContext(Timestamp creationTime,
			String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException
	{
		String METHOD = "addMonitoringContext()";
		if ( logger.isLoggable(WsLevel.FINEST) )
		    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
		
		// setFieldValueInit is used for the creation columns, unlike the setFieldValue calls
		// elsewhere; creationTime must not be null because its getTime is called on the next line.
		mc.setFieldValueInit(CREATION_TIME, creationTime);
		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(((Timestamp)creationTime).getTime()));
		// Passing null writes the year-9999 sentinel into TERMINATION_TIME and the matching
		// sentinel date into AB_TERMINATION_TIME.
		setTerminationTime(null);
		mc.setReadyForDelete(false);
		try
		{
		  // The manager records the lookup outcome on mc itself, and the checks below read it:
		  // status 2 leads to NoParentFoundException and 3 to MultipleParentsFoundException, which
		  // carries the candidate ids from getContextIds.
		  mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);

		  //Report error if no parent found
		  if ( mc.getStatus() ==  2 )
		  {
				NoParentFoundException outError = new NoParentFoundException("No Parent Monitoring Context was found for PRCSSXCTNVN");
				throw outError;
		  }

		  //Report error if multiple parents found
		  if ( mc.getStatus() ==  3 )
		  {
				MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(),
						"More then one Parent Monitoring Context was found for PRCSSXCTNVN");
				throw outError;
		  }

		}
		catch ( SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		
		if ( upfrontAdd )
		{
			// The returned count is ignored; the context is persisted at once and instanceID is
			// set.
			insertMonitoringContext();
		}
		else
		{
			// Nothing is written yet, and instanceID stays -1 until updateMonitoringContext
			// performs the insert.
			mc.setInsert(true);
			if ( logger.isLoggable(WsLevel.FINEST) )
			    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD," Delay instance insert");			
		}
		if ( logger.isLoggable(WsLevel.FINEST) )
		    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
	}
	
	/**
	 * Persists the context, replaces mc with the manager's returned context, copies its MCIID into
	 * instanceID and returns 1 for updateMonitoringContext to pass on.
	 */
	private int insertMonitoringContext() throws OMRuntimeException
	{
		String METHOD = "insertMonitoringContext";
		if ( logger.isLoggable(WsLevel.FINEST) )
		    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD," Adding new instance");
		
		//Check the metadata constraints prior to inserting.  Simulate DB constraints.
		final String metricName = mc.checkRequired();
		// checkRequired returns the name of a required column that is unset, or null; the name
		// goes into a SEVERE log entry together with the model id, model version and the type
		// label.
		if (metricName != null )
		{
			final Object[] params = 
			{
					getConfig().getModelID(),
					"Process Execution Event",
					getConfig().getModelVersion(),
					"new",
					metricName
			};
				
			 // After the log entry the insert is still attempted; whether it then succeeds is up
			 // to the manager and the database.
			 if ( logger.isLoggable(WsLevel.SEVERE) )
			 {
				LoggingUtil.logp( logger,WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", params );
			 }
		}
		try
		{
			// The assignment matters: the returned context is the one carrying the new MCIID, and
			// later updates go through it.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		// From here getPersistentInstanceID and getContextInstanceID report the new id.
		instanceID = mc.getMciId();
		if ( logger.isLoggable(WsLevel.FINEST) )
		    logger.logp( WsLevel.FINEST, LOGGER_NAME,METHOD," new instance="+instanceID);
		
		return 1;
	}

	public void setMonitoringContext(MonitorContext mc)
	{
		if ( logger.isLoggable(WsLevel.FINEST) )
		    logger.logp( WsLevel.FINEST, LOGGER_NAME,"setMonitoringContext()"
		    		, "setting instanceID="+mc.getMciId());			
		// The loaded context becomes the source of all field values; the cached parent bean is
		// left as it was.
		this.instanceID = mc.getMciId();
		this.mc = mc;
	}
	
	public MonitorContext getMonitoringContext()
	{
		return this.mc;
	}
	
	public static MonitorContext getMonitorContextTemplate()
	{
		// Builds a new empty context with the same table name and column arrays on each call, so
		// callers can fill it without sharing state with any bean.
		return new MonitorContext( "GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNVN_20100428000000", fieldNames, metricUsage,metricTypes); 
	}
	
	/**
	 * Return the persistent instance ID for this base metric.
	 */
	public XsInteger getContextInstanceID()
	{
		// Before any insert or load instanceID is -1, so this returns null; the first call after a
		// positive id is known creates the XsInteger and later calls reuse it.
		if ( contextInstanceID == null && instanceID > 0 )
		{
			contextInstanceID = new XsInteger(instanceID);			
		}
		return contextInstanceID;
	}
		
	public long getPersistentInstanceID()
	{
		return instanceID;
	}

	/**
	 * Utility method. Sets the isReadyForDeletion field to true.
	 * 
	 * @throws OMRuntimeException
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException
	{
		// Goes through the XsBoolean setter, which stores the flag with mc.setReadyForDelete.
		setIsReadyForDeletion(new XsBoolean(true));
	}

	/**
	 * The field for storing the isReadyForDeletion value that gets persisted.
	 * (Similar to the row for this instance is ready to be deleted).
	 * 
	 * @return
	 * 		The isReadyForDeletion as an XsBoolean.
	 * @throws OMRuntimeException
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
	{
		final String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		
		// The flag is stored as a Long in READY_FOR_DELETE: 1 reads as true, any other number as
		// false, and a missing value as false.
		final Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
		XsBoolean isReadyForDeletion =  null == value ? 
				new XsBoolean(false)
			  : new XsBoolean( ((int) value.intValue()) == 1 );
		
		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
		
		return isReadyForDeletion;
	}

	/**
	 * The field for storing the isReadyForDeletion value that gets persisted.
	 * (Similar to the row for this instance is ready to be deleted).
	 * 
	 * @param isReadyForDeletion
	 * 		The value to set the isReadyForDeletion field to.
	 * 
	 * @throws OMRuntimeException
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException
	{
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// isReadyForDeletion must not be null, since toBoolean is called on it directly.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());

		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * 
	 * @return
	 * 		the Termination Time as an XsDateTime instance.
	 * @throws OMRuntimeException
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException
	{
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The stored value is a plain Timestamp; a column that was never set yields null.
		final Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = null == value ? 
				null
			  : new XsDateTime(value);

		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		// The year-9999 sentinel written by setTerminationTime is turned back into null by
		// comparing the date component as text, so a context without a real termination time
		// reports none.
		return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
	}

	/**
	 * 
	 * @param value
	 * 		the value to set the termination time to.
	 * @throws OMRuntimeException
	 */
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException
	{
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		final Timestamp valueToSet;
		if (value != null)
		{
			// A real time also refreshes AB_TERMINATION_TIME from the same instant, shifted to
			// server local time and truncated to a date.
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME,(Date)getAlphaBloxDateValue(valueToSet.getTime()));
		}
		else
		{
			// Null stores clones of the sentinels in both columns, so this method never leaves
			// TERMINATION_TIME SQL null.
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME,AB_NULL_DATE.clone());
		}

		mc.setFieldValue(TERMINATION_TIME,valueToSet);

		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * 
	 * @return
	 * 		the creation time as an XsDateTime instance.
	 * @throws OMRuntimeException
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException
	{
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Returns null when CREATION_TIME was never set, for example on a new bean before
		// addMonitoringContext runs.
		final Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = null == value ? 
				null
			  : new XsDateTime(value);

		if (logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

		return creation_time;
	}

	/**
	 * @return
	 * 		the persistent instance id for the parent of this base metric.
	 * 
	 * @throws OMRuntimeException
	 */
	public Long getParentMCIID() throws OMRuntimeException
	{
		final String METHOD = "getParentMCIID";
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Entry");
		// May be null when the row has no parent value; getParentMC passes it as the lookup key.
		final Long value = (Long)mc.getFieldValue(PARENT_MCIID);
		if ( logger.isLoggable(WsLevel.FINER) )
		    logger.logp( WsLevel.FINER, LOGGER_NAME,METHOD, "Exit");
		return value;
	}
	
	/**
	 * Must be called before addMonitoringContext, updateMonitoringContext or getParentMC, all of
	 * which call methods on mpm.
	 */
	public void setMonitorPersistentMgr(final MonitorPersistentManager mpm)
	{
		this.mpm = mpm;
	}

	/**
	 * Returns the offset of the server's default time zone from UTC, in milliseconds,
	 * at the given instant.
	 */
	protected long getServerTimeZoneOffset(final long date) 
	{
		// TimeZone.getOffset(long) includes daylight saving in force at that instant, so one
		// server can give different offsets for winter and summer instants.
		return TimeZone.getDefault().getOffset(date);
	}

	/**
	 * Shifts the instant by the server time zone offset, then chops off the time
	 * portion in UTC, giving the date-only value stored in the database.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date)
	{
		Calendar alphaBloxCalendar = 
			Calendar.getInstance(TimeZone.getTimeZone("UTC"));

		// Worked case: with a server offset of -5 hours, an instant at 02:00 UTC becomes 21:00 of
		// the previous day, and the truncation below yields midnight UTC of that previous day,
		// matching the server's local calendar day.
		alphaBloxCalendar.setTimeInMillis( date + getServerTimeZoneOffset(date) );
		
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// The result is a java.sql.Date returned under the java.util.Date type; setTerminationTime
		// casts it back to Date.
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	protected java.sql.Time getAlphaBloxTimeValue(final long date)
	{
		java.util.Calendar alphaBloxCalendar = 
			GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));

		// As in the date and timestamp variants, the offset is taken at date. The date part is then
		// forced to 1 January of year 1 AD, keeping only the server-local time of day with
		// milliseconds cleared.
		alphaBloxCalendar.setTimeInMillis( date + getServerTimeZoneOffset( date ));
		
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DATE, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);		
		// The returned Time keeps hours, minutes and seconds of the shifted instant: for
		// 14:30:15.250 UTC with an offset of +1 hour it holds 15:30:15.000.
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}
	
	protected java.sql.Timestamp getAlphaBloxTimestampValue(final long date)
	{
		// Only the shift is applied, with no truncation: with an offset of +1 hour, an instant at
		// 14:30 UTC gives a Timestamp whose UTC reading is 15:30.
		final Timestamp timestamp = new Timestamp( date + getServerTimeZoneOffset(date) )  ;
		return timestamp;
	}
	
}
