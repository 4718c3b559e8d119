/*
 * Keeps one row of a monitoring-context history table in a MonitorContext, as an array of 13 field
 * values indexed by the constants below, and converts typed Xs values into JDBC-ready values on
 * set and back on get. A row's life starts with addMonitoringContext. It seeds the creation and
 * termination columns, asks the persistence manager for the parent id, then either inserts the row
 * at once or flags it for a delayed insert. A later updateMonitoringContext first completes any
 * loaded parent, then inserts or updates the row. setMonitorPersistentMgr must be called before
 * adding, updating or loading the parent, because the manager field starts out null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseTask_Execution;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanTask_Execution_Potential_Owners_History extends com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Potential_Owners_History implements Task_Execution_Potential_Owners_History
{

    public static final long serialVersionUID = 610L;

    
    
    
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

    /**
     * Shared by all instances and bumped once per construction, so each bean gets its own sequence
     * number for the logger source name below.
     */
    public static int counter = 1;

    private int beanCount = counter++;

    /**
     * The Logger itself is static and shared; only this per-instance string, passed as the
     * source-class argument of logp, tells apart entries written by different beans.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Potential_Owners_History"+":"+beanCount;
    
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Potential_Owners_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

	public static final String MC_DEF_ID = "TSKXCTNPTNT";

	
	/**
	 * Stays -1 until an insert or setMonitoringContext supplies the real id; getContextInstanceID
	 * treats values of 0 or less as having no id yet.
	 */
	private long instanceID = -1L;

	/**
	 * Built lazily from instanceID by getContextInstanceID and then cached.
	 */
	private XsInteger contextInstanceID = null;

    /**
     * Null until setMonitorPersistentMgr is called; every path that reads or writes the database
     * dereferences it.
     */
    private MonitorPersistentManager mpm = null;
    

	// placeholder termination time standing for "not terminated" (9999-01-01)
	private final java.sql.Timestamp TERMINATION_NULL = new java.sql.Timestamp(253370764800000L); 
	/**
	 * Same instant as TERMINATION_NULL, typed as java.sql.Date for the day-only columns; it is
	 * cloned on every store so the context never holds this shared mutable instance.
	 */
	private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());
	
	/**
	 * Position i names column i. The order must match the index constants and the positions in
	 * metricUsage and metricTypes, because MonitorContext receives all three arrays side by side.
	 */
	private static final String[] fieldNames = {"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE","M_TIME","TZ_TIME","AB_TIME","M_POTENTIAL_OWNERS","M_TIME_XS_FORMAT","M_PRINCIPAL"};

	/**
	 * One slot per column; the static block fills every slot except MCIID, which keeps its default
	 * of 0.
	 */
	private static final int metricUsage[] = new int[13];
	
	static {
		// The index constants are compile-time constants, so using them here, before their
		// declarations, still yields their final values.
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.PARENT_MCIID] = 2;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.CREATION_TIME] = 1;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.AB_CREATION_TIME] = 3;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.TERMINATION_TIME] = 2;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.AB_TERMINATION_TIME] = 3;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.READY_FOR_DELETE] = 2;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.M_TIME] = 2;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.TZ_TIME] = 2;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.AB_TIME] = 3;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.M_POTENTIAL_OWNERS] = 2;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.M_TIME_XS_FORMAT] = 2;
		metricUsage[com.ibm.wbimonitor.mc.persistence.BeanTask_Execution_Potential_Owners_History.M_PRINCIPAL] = 2;
	}
	
	/**
		this array contains the actual data type of the field that should be passed to JDBC. 
	*/

	private static final int metricTypes[] = new int[] {2,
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
														1,
														1,
														};
		

	/**
	 * Each bean starts with its own empty context for the fixed schema and table name.
	 * setMonitoringContext replaces it with a loaded context, and insertMonitoringContext replaces
	 * it with the context the manager returns.
	 */
	private MonitorContext mc = new MonitorContext(
		"GLOBAL_PROCESS_MONITOR",
		"MCT_"+MC_DEF_ID+"_"+"20100428000000",
		fieldNames,
		metricUsage,
		metricTypes);

	// constant values representing metric index.
	private static final int MCIID = 0;	
	private static final int PARENT_MCIID = 1;	
	private static final int CREATION_TIME = 2;	
	private static final int AB_CREATION_TIME = 3;	
	private static final int TERMINATION_TIME = 4;	
	private static final int AB_TERMINATION_TIME = 5;	
	private static final int READY_FOR_DELETE = 6;	
	private static final int M_TIME = 7;	
	private static final int TZ_TIME = 8;	
	private static final int AB_TIME = 9;	
	private static final int M_POTENTIAL_OWNERS = 10;	
	private static final int M_TIME_XS_FORMAT = 11;	
	private static final int M_PRINCIPAL = 12;	



	/**
	 * Only the configuration is set here; the persistence manager and, where needed, a loaded
	 * context must be supplied afterwards.
	 */
	public BeanTask_Execution_Potential_Owners_History(Config config)
	{
		super(config);
	}
	

	
	
		/**
		 * Sets the M_Time property.
		 */
		public void setM_Time(XsDateTime value) throws OMRuntimeException
		{
			final String METHOD = "setM_Time";
	
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);
			}
	
			final int index = M_TIME;
			
			
			if (value != null)
			{	
				// The instant is taken once and feeds both the main timestamp column and the
				// day-only AB_TIME column below.
				java.sql.Timestamp timestamp = value.getTimestamp();
				if (value.isTimezoned().toBoolean())
				{
					// Converts the zone offset from milliseconds to whole minutes, e.g. +05:30
					// gives 19,800,000 ms / 60000 = 330; integer division drops any seconds part
					// of the offset.
					long timezoneOffsetInMinutes = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000l;
					// The offset goes into the zoned timestamp and, as a separate Long, into
					// TZ_TIME, so both columns always agree.
					mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, Long.valueOf(timezoneOffsetInMinutes)));
					mc.setFieldValue(TZ_TIME, new Long(timezoneOffsetInMinutes));
				}
				else
				{
					mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, null)); // not specified
					// A typed null lets the JDBC layer bind the right SQL type even though there
					// is no value.
					mc.setFieldValue(TZ_TIME, new SQLNull(java.sql.Types.BIGINT));
				}
				
				// Same instant reduced to a day-only date by getAlphaBloxDateValue, so AB_TIME
				// follows M_TIME on every non-null set.
				mc.setFieldValue(AB_TIME, getAlphaBloxDateValue(timestamp.getTime()));
			}
			else	
			{
				// Clearing writes typed nulls to M_TIME and TZ_TIME, but AB_TIME gets the
				// placeholder date instead of an SQL null, as the termination columns do.
				mc.setFieldValue(M_TIME, new SQLNull(java.sql.Types.TIMESTAMP));
				mc.setFieldValue(TZ_TIME, new SQLNull(java.sql.Types.BIGINT));
				
				mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
			}		
			
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}
	
		/**
		 * On null only AB_TIME is set to the placeholder date, and M_TIME and TZ_TIME are left as
		 * they are, unlike setM_Time(null), which writes typed nulls to them. A non-null value
		 * goes through setM_Time unchanged.
		 */
		public void createM_Time(XsDateTime value) throws OMRuntimeException
		{
			final String METHOD = "createM_Time()";
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);
			}
			if (value == null)
			{
				// null values on create instance should default to null
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
				}
				mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());				
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
				}
				return;
			}
			setM_Time(value);
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}
				
	
		/**
		 * Returns the M_Time property.
		 * @return value of M_Time 
		 */
		public XsDateTime getM_Time() throws OMRuntimeException
		{
			final String METHOD = "getM_Time";
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
			}

			final int index = M_TIME;
			XsDateTime valueToReturn = null;
			
			// now get the value
			Object value = mc.getFieldValue(M_TIME);
			
			// remember to handle the NULLs
			if (value != null && value instanceof SQLNull)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			// An SQLNull was handled above; anything else stored here must be a TimestampZoned or
			// the cast fails. A missing field or an empty inner timestamp yields null.
			if (value != null && ((TimestampZoned) value).timestamp != null)
			{
				Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
				if (timezoneOffsetInMinutes != null)
				{
					// Turns stored minutes back into milliseconds for the duration, e.g. 330 * 60
					// * 1000 = 19,800,000, so setM_Time followed by getM_Time keeps the offset.
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
													new XsDuration( timezoneOffsetInMinutes.longValue() * 60 * 1000));
				}
				else
				{
					// With no stored offset the result carries no time zone, matching the
					// untimezoned branch of setM_Time.
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
				}
				
			}

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
		}	

		/**
		 * Sets the M_Potential_Owners property.  Validates the incoming data value.
		 */
		public void setM_Potential_Owners(XsString value) throws OMRuntimeException
		{
			final String METHOD = "setM_Potential_Owners";
	
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
			}
			
			// validations will occur here
	
			final int index = M_POTENTIAL_OWNERS;
			
			
			if (value != null)
			{	
				String s = value.toString();
				// First limit is on String.length(), counted in UTF-16 code units, so 257 ASCII
				// characters are rejected here.
				if ( s.length() > 256 )
					throw new StringTooLongException( "Potential Owners", value.toString() );
				// The optional second check counts UTF-8 bytes, because multi-byte characters can
				// pass the first check yet exceed the limit. For example, 200 two-byte characters
				// are 400 bytes and fail only when this setting is on.
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
				{
					try
					{
						int l = value.toString().getBytes("UTF-8").length;
						if ( l > 256 )
							throw new StringTooLongException( "Potential Owners", value.toString() );
					}
					catch (UnsupportedEncodingException e)
					{
						// The encoding name is one every Java platform must support; the checked
						// exception is wrapped only to fit this method's throws clause.
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_POTENTIAL_OWNERS, value.toString());
			}
			else	
			{
				// Clearing stores a VARCHAR-typed null rather than an empty string.
				mc.setFieldValue(M_POTENTIAL_OWNERS, new SQLNull(java.sql.Types.VARCHAR));
			}		
			
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}
	
		public void createM_Potential_Owners(XsString value) throws OMRuntimeException
		{
			final String METHOD = "createM_Potential_Owners()";
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
			}
			// A null value on create leaves the field untouched instead of writing a typed null as
			// the setter would.
			if (value == null)
			{
				// null values on create instance should default to null
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
				}
				return;
			}
			setM_Potential_Owners(value);
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}
				
	
		/**
		 * Returns the M_Potential_Owners property.
		 * @return value of M_Potential_Owners 
		 */
		public XsString getM_Potential_Owners() throws OMRuntimeException
		{
			final String METHOD = "getM_Potential_Owners";
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
			}

			final int index = M_POTENTIAL_OWNERS;
			XsString valueToReturn = null;
			
			// now get the value
			Object value = mc.getFieldValue(M_POTENTIAL_OWNERS);
			
			// remember to handle the NULLs
			if (value != null && value instanceof SQLNull)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			// The setter stores plain Strings, so the cast holds for values written through this
			// class; a missing field returns null.
			valueToReturn = (value == null) ? null : new XsString((String) value);
			

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
		}	

		/**
		 * Sets the M_Time_Xs_Format property.  Validates the incoming data value.
		 */
		public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException
		{
			final String METHOD = "setM_Time_Xs_Format";
	
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
			}
			
			// validations will occur here
	
			final int index = M_TIME_XS_FORMAT;
			
			
			if (value != null)
			{	
				String s = value.toString();
				// Same 256-unit and optional 256-byte UTF-8 limits as setM_Potential_Owners,
				// reported under this metric's label.
				if ( s.length() > 256 )
					throw new StringTooLongException( "Time (xs format)", value.toString() );
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
				{
					try
					{
						int l = value.toString().getBytes("UTF-8").length;
						if ( l > 256 )
							throw new StringTooLongException( "Time (xs format)", value.toString() );
					}
					catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_TIME_XS_FORMAT, value.toString());
			}
			else	
			{
				mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(java.sql.Types.VARCHAR));
			}		
			
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}
	
		public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException
		{
			final String METHOD = "createM_Time_Xs_Format()";
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
			}
			// As with the other create methods, null skips the setter so no typed null is written.
			if (value == null)
			{
				// null values on create instance should default to null
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
				}
				return;
			}
			setM_Time_Xs_Format(value);
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}
				
	
		/**
		 * Returns the M_Time_Xs_Format property.
		 * @return value of M_Time_Xs_Format 
		 */
		public XsString getM_Time_Xs_Format() throws OMRuntimeException
		{
			final String METHOD = "getM_Time_Xs_Format";
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
			}

			final int index = M_TIME_XS_FORMAT;
			XsString valueToReturn = null;
			
			// now get the value
			Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
			
			// remember to handle the NULLs
			if (value != null && value instanceof SQLNull)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			// Returns a fresh XsString around the stored String on each call.
			valueToReturn = (value == null) ? null : new XsString((String) value);
			

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
		}	

		/**
		 * Sets the M_Principal property.  Validates the incoming data value.
		 */
		public void setM_Principal(XsString value) throws OMRuntimeException
		{
			final String METHOD = "setM_Principal";
	
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
			}
			
			// validations will occur here
	
			final int index = M_PRINCIPAL;
			
			
			if (value != null)
			{	
				String s = value.toString();
				// Same two-step length validation as the other string setters; the value is stored
				// only after both checks pass.
				if ( s.length() > 256 )
					throw new StringTooLongException( "Principal", value.toString() );
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
				{
					try
					{
						int l = value.toString().getBytes("UTF-8").length;
						if ( l > 256 )
							throw new StringTooLongException( "Principal", value.toString() );
					}
					catch (UnsupportedEncodingException e)
					{
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(M_PRINCIPAL, value.toString());
			}
			else	
			{
				mc.setFieldValue(M_PRINCIPAL, new SQLNull(java.sql.Types.VARCHAR));
			}		
			
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}
	
		public void createM_Principal(XsString value) throws OMRuntimeException
		{
			final String METHOD = "createM_Principal()";
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
			}
			// Null leaves any existing principal value in place.
			if (value == null)
			{
				// null values on create instance should default to null
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
				}
				return;
			}
			setM_Principal(value);
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}
				
	
		/**
		 * Returns the M_Principal property.
		 * @return value of M_Principal 
		 */
		public XsString getM_Principal() throws OMRuntimeException
		{
			final String METHOD = "getM_Principal";
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
			}

			final int index = M_PRINCIPAL;
			XsString valueToReturn = null;
			
			// now get the value
			Object value = mc.getFieldValue(M_PRINCIPAL);
			
			// remember to handle the NULLs
			if (value != null && value instanceof SQLNull)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}

			// A missing field and an SQLNull both surface to callers as null.
			valueToReturn = (value == null) ? null : new XsString((String) value);
			

			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
		}	

	// METHODS FROM MonitoringContextInterface

	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException
	{
		final String METHOD = "updateMonitoringContext()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
		}

		// parent is set only once getParentMC has loaded it, and the parent is completed before
		// this row is written.
		if (parent != null)
		{
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
			}
			parent.complete(event);
		}

		int result = -1;
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());
		}		

		// Covers the delayed case from addMonitoringContext with upfrontAdd false: the first
		// update performs the insert and returns its result, 1, without calling
		// updateMonitorContext.
		if( mc.isInsert())
			return insertMonitoringContext(); 
		
		try
		{
			// Any SQL failure is rethrown as the runtime exception; the manager's result is
			// returned to the caller as is.
			result = mpm.updateMonitorContext(mc);
		}
		catch (SQLException sql)
		{
			throw new OMRuntimeException(sql);
		}

		// -2 is only logged here and is still returned unchanged.
		if ( result == -2 )	
		{
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
			}
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);
		}

		return result;
	}

	/**
	 * Cache for the loaded parent bean; once set, getParentMC returns it without touching the
	 * database again.
	 */
	private Task_Execution parent = null;
	
	public BaseTask_Execution getParentMC() throws OMRuntimeException
	{
		final String METHOD = "getParentMC";


		if( parent != null )
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());
			}
			return parent;
		}
		
		// The lookup runs only when the context says it has a parent, and it uses the PARENT_MCIID
		// field as the key.
		if (mc.hasParent())
		{
			MonitorContext  parentCtx = null;
			try
			{
				// The parent's table layout comes from the BeanTask_Execution template, not from
				// this class's own layout.
				parentCtx = mpm.getParentMonitorContext(BeanTask_Execution.getMonitorContextTemplate(),getParentMCIID());
			}
			catch (SQLException sql)
			{
				throw new OMRuntimeException(sql);
			}

			if ( parentCtx != null )
			{
				// The new parent shares this bean's persistence manager and current event, so its
				// later completion goes through the same manager.
				parent = new BeanTask_Execution(getConfig());
				parent.setMonitoringContext(parentCtx);
				parent.setMonitorPersistentMgr(mpm);
				parent.setCurrentEvent(currentEvent);
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " +  parent.getPersistentInstanceID());
				}
				return parent;
			}
			
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
		}
		// Reached when the context has no parent or the manager found no parent row; nothing is
		// cached in that case, so the next call tries again.
		return null;
	}

	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException
	{
		// Always an empty immutable list; callers must not add to it.
		Collection<BaseMonitoringContextInterface> nonTerminatedChildren = Collections.emptyList();
		return nonTerminatedChildren;
	}	
	public void addMonitoringContext(Timestamp creationTime, String parentQuery , List<Object> parentQueryParameters, boolean upfrontAdd) 
		throws OMRuntimeException
	{

		String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// creationTime must not be null, because its milliseconds are read on the next step to
		// derive the day-only creation column.
		mc.setFieldValueInit(CREATION_TIME, creationTime);

		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

		// Writes the placeholder into both termination columns, so getTerminationTime reports null
		// for a fresh row.
		setTerminationTime(null);
		mc.setReadyForDelete(false);
		
		
		
		// for beans we always go into db, for linked lists ( with generated code)  I only have to this for the first node added, 
		// all newly added nodes get parent from current top of storek
		try
		{
			// The manager runs the parent query and records the parent id and a lookup status in
			// mc; the status checks below depend on this call.
			mpm.getParentMCIID(mc,parentQuery,parentQueryParameters);
			
			//check cardinality of parent
			if( mc.getStatus() == 2 ) // no parent found
			{
				
				throw new NoParentFoundException("No Parent Monitoring Context was found for "+ MC_DEF_ID);
			}
			
			if( mc.getStatus() == 3 ) // more than one parent found
			{			
				MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(),
							"More then one Parent Monitoring Context was found for "+ MC_DEF_ID);
				
				throw outError; 
			}			

		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		
		// upfrontAdd true writes the row now; otherwise only the insert flag is set, and
		// updateMonitoringContext performs the insert later.
		if( upfrontAdd ) // we are at top of the tree, database child add singletons and children that are bean(cardinality one)
			insertMonitoringContext();
		else
		{
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
			}			
		}



		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	private int insertMonitoringContext() throws OMRuntimeException
	{
		String METHOD = "insertMonitoringContext";
		
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}			
		 // Returns the name of a required metric that has no value. It is only logged at SEVERE
		 // level, and the insert goes ahead anyway.
		 String metricName = mc.checkRequired();
	    if (metricName != null)
	    {
	        Object[] messageArgs = new Object[] {getConfig().getModelID(), "Potential Owners History", getConfig().getModelVersion(),"new",metricName };
	        if (logger.isLoggable(WsLevel.SEVERE))
	        {
	            LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E",messageArgs);
	        }
	    }
		try
		{
			// The manager returns the context to keep, which replaces the old one; the new row id
			// is read from it next.
			mc = mpm.insertMonitoringContext(mc);
		}
		catch (SQLException e)
		{
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) 
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);
		}		
		// Returns 1 whenever no exception occurred, which is also what updateMonitoringContext
		// returns on a delayed insert.
		return 1;
		
	}


	/**
	 * Adopts a context loaded elsewhere, e.g. as getParentMC does for parents, and copies its row
	 * id into instanceID.
	 */
	public void		setMonitoringContext(MonitorContext mc)
	{	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + mc.getMciId());
		}
		instanceID = mc.getMciId();
		this.mc = mc;
	}
	
	public MonitorContext getMonitoringContext()
	{
		return mc;
	}
	
	
	/**
	 * Builds a new empty context with the same schema, table and metric arrays as the field
	 * initializer; each call returns a separate instance.
	 */
	public static MonitorContext getMonitorContextTemplate()
	{
		return new MonitorContext(
							"GLOBAL_PROCESS_MONITOR",
							"MCT_"+MC_DEF_ID+"_"+"20100428000000",
							fieldNames,
							metricUsage,
							metricTypes);
	}
	
	public long getPersistentInstanceID()
	{
		return instanceID;
	}

	public XsInteger getContextInstanceID()
	{
		// Returns null while no positive row id is known; after that the same XsInteger is
		// returned on each call.
		if (contextInstanceID == null && instanceID > 0L)
		{
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}

	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException
	{
		setIsReadyForDeletion(new XsBoolean(true));
	}
	
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
	{
		final String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
		// The flag is stored as a Long: 1 means true, any other number false, and a missing value
		// also false.
		XsBoolean isReadyForDeletion =  (value == null) ? new XsBoolean(false) : new XsBoolean( value.intValue() == 1 ); 
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion) ;
		}
		return isReadyForDeletion;
	}

	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException
	{
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Goes through the context's own setter rather than setFieldValue; the argument must not
		// be null.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean()); 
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

		XsDateTime termination_time;
		// Values stored through setTerminationTime are Timestamps, so the cast holds; the
		// placeholder check below then maps the not-terminated marker to null.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
		
		if (value == null)
			termination_time = null;
		else
			termination_time = new XsDateTime(value);		

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		

		// the 9999-01-01 placeholder means there is no termination time
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time );




	}

	public void setTerminationTime(XsDateTime value) throws OMRuntimeException
	{
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp valueToSet;
		if (value != null)
		{
			// A real termination time also refreshes the day-only column from the same instant.
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
		}
		else
		{
			// The final placeholder is cloned so the context never holds, and could never change,
			// the shared instance.
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public XsDateTime getCreationTime() throws OMRuntimeException
	{
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		XsDateTime creation_time;		
		// Null until addMonitoringContext or a loaded context supplies the creation time.
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);		
		creation_time = (value == null) ? null : new XsDateTime(value);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return creation_time;
	}

	public Long getParentMCIID() throws OMRuntimeException
	{
		final String METHOD = "getParentMCIID";

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// The cast assumes the context stores the parent id as a Long; it is null if none was
		// recorded.
		Long value = (Long)mc.getFieldValue(PARENT_MCIID);

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return value;
	}

	public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
	{
		this.mpm = mpm;
	}
	
	/**
	 * The offset in milliseconds of the server's default zone at the given instant, including any
	 * daylight-saving shift, e.g. 7,200,000 for UTC+2.
	 */
	protected long getServerTimeZoneOffset(long date)
	{
		return TimeZone.getDefault().getOffset(date);
	}
	
	/**
	 * Shifts the instant by the server offset so that the UTC calendar fields show the server's
	 * local wall-clock time, then keeps only that local date. Example: server at UTC+2, instant
	 * 23:30 UTC on day D. Adding two hours gives 01:30 on D+1, which truncates to D+1 at 00:00
	 * UTC.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date)
	{
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// adjust date time to UTC time
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// "zero" out time portion
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);		
		
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}


	/**
	 * Uses the same shift as the date variant, so the UTC fields hold local clock time. Hour,
	 * minute and second are kept, and milliseconds are dropped. Example: 14:05:09.250 local
	 * becomes 14:05:09 on the fixed day.
	 */
	protected java.sql.Time getAlphaBloxTimeValue(long date)
	{
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The offset added here is the one in effect at the given instant.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// keep only the time of day, on January 1 of year 1 AD
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * No truncation here; the instant is simply moved by the offset, e.g. on a UTC-5 server five
	 * hours are subtracted, so local clock time reads as UTC.
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date)
	{
		// adjust date time to UTC time		
		return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
	}
}
