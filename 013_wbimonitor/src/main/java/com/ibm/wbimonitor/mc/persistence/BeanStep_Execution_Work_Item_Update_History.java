package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution_Work_Item_Update_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution;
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
 * Persistence bean for one Monitoring Context of definition STPXCTNWRKT. Metric values are cached
 * in a MonitorContext and written through a MonitorPersistentManager, which must be set with
 * setMonitorPersistentMgr before any insert, update or parent lookup. Each metric has set, create
 * and get methods.
 */
public class BeanStep_Execution_Work_Item_Update_History extends BaseBeanStep_Execution_Work_Item_Update_History 
implements Step_Execution_Work_Item_Update_History
{
	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
 
	public final static long serialVersionUID = 610L;

	public static int counter = 1;
	/**
	 * Each bean takes the next counter value, so LOGGER_NAME, which is passed as the source of
	 * every log record, tells beans apart. The Logger itself is shared by all beans.
	 */
	private int beanCount = counter++;
	/** The Logger's name for this MC bean */
	private String LOGGER_NAME = 
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + '.' + "mc.persistence.BeanStep_Execution_Work_Item_Update_History"+ ':' + beanCount;

	/** The instance of the <code>Logger</code> for this MC bean */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + '.' + "mc.persistence.BeanStep_Execution_Work_Item_Update_History", "com.ibm.wbimonitor.server.common.runtimeMessages"); 

	/** The static string which short names correspond to this class */
	public final static String MC_DEF_ID = "STPXCTNWRKT";

	/**
	 * The internal ID of this instance
	 */
	private long instanceID = -1;

	/**
	 * The internal Id of this instance presented as an <code>XsInteger</code>.
	 */
	private XsInteger contextInstanceID = null;

	/**
	 * The reference to persistent manager for read/write of the Monitoring 
	 * Context attribute values
	 */
	private MonitorPersistentManager mpm = null;

	/** Timestamp stored in place of an unset termination time */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * The unset marker for the AlphaBlox date columns uses the same instant as TERMINATION_NULL.
	 * Both objects are mutable, so they are cloned whenever stored.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	/**
	 * The names of all metrics, including standard metrics for this class
	 */
	private static final String[] fieldNames =  {
			"MCIID",
			"PARENT_MCIID",
			"CREATION_TIME",
			"AB_CREATION_TIME",
			"TERMINATION_TIME",
			"AB_TERMINATION_TIME",
			"READY_FOR_DELETE",
			"M_TIME",
			"TZ_TIME",
			"AB_TIME",
			"M_WORK_ITEM_UPDATE",
			"M_TIME_XS_FORMAT",
			"M_PRINCIPAL",
			};

	/**
	 * The usage code for all metrics of the Monitoring Context
	 */
	private final static int [] metricUsage = {
			0,  // always 0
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
			2,
			2,
	};

	/**
	 * The data type for all metrics of the Monitoring Context
	 */
	private final static int [] metricTypes = {
			2,  // MCIID
			2,  // Parent MCIID
			3,  // Creation time
			7,  // AB creation time
			3,  // Termination time
			7,  // AB termination time
			2,  // Ready for delete
			6,  // M_Time
			2,  // M_Time timezone offset
			7,  // M_Time AB format
			1,  // M_Work_Item_Update
			1,  // M_Time_Xs_Format
			1,  // M_Principal
	};

	/**
	 * The instance of the Monitoring Context managed by this bean
	 */
	private MonitorContext mc = new MonitorContext(
			"GLOBAL_PROCESS_MONITOR",
			"MCT_STPXCTNWRKT_20100428000000"
			, fieldNames
			, metricUsage
			, metricTypes
	);

	/**
	 * The index into the field array of the MCIID
	 */
	private final static int MCIID = 0;

	/**
	 * The index into the field array of the parent Monitoring Context's MCIID
	 */
	private final static int PARENT_MCIID = 1;

	/**
	 * The index into the field array of the creation time
	 */
	private final static int CREATION_TIME = 2;

	/**
	 * The index into the field array of the AlphaBlox formatted creation time
	 */
	private final static int AB_CREATION_TIME = 3;

	/**
	 * The index into the field array of the termination time
	 */
	private final static int TERMINATION_TIME = 4;

	/**
	 * The index into the field array of the AlphaBlox formatted termination 
	 * time
	 */
	private final static int AB_TERMINATION_TIME = 5;

	/**
	 * The index into the field array of the ready for delete
	 */
	private final static int READY_FOR_DELETE = 6;

	/**
	 * The index into the field array of M_Time
	 */
	private final static int M_TIME = 7;

	/**
	 * The index into the field array of TZ_Time
	 */
	private final static int TZ_TIME = 8;

	/**
	 * The index into the field array of AB_Time
	 */
	private final static int AB_TIME = 9;

	/**
	 * The index into the field array of M_Work_Item_Update
	 */
	private final static int M_WORK_ITEM_UPDATE = 10;

	/**
	 * The index into the field array of M_Time_Xs_Format
	 */
	private final static int M_TIME_XS_FORMAT = 11;

	/**
	 * The index into the field array of M_Principal
	 */
	private final static int M_PRINCIPAL = 12;


	/**
	 *  The constructor that simply invokes the base class version
	 */
	public BeanStep_Execution_Work_Item_Update_History( Config config )
	{
		super( config );
	}

	/*  What follows are the logic interface methods that delegate to the
	 *  MonitorContext to handle the reads and writes into the cache of
	 *  metrics. 
	 */ 
	public void  setM_Time( XsDateTime value )
	throws OMRuntimeException
	{  
		final String METHOD = "setM_Time"; 

		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry with XsDateTime  value: " + value );
		}

		final int index = M_TIME; 

		if ( value != null ) {
			Timestamp timestamp = value.getTimestamp();
			if ( value.isTimezoned().toBoolean() ) {
				// The offset is converted from milliseconds to whole minutes, the unit
				// TimestampZoned and TZ_TIME hold; getM_Time multiplies by 60000 to go back. For
				// example, an offset of +05:30 is 19,800,000 ms and is stored as 330. Any seconds
				// in the offset are truncated.
				long timeZoneOffset = 
					(value.getTimezoneAsXsDuration()
							.getAsMillisecondsIfDayTimeDuration().toLong()) 
							/ (60 * 1000);
				// M_TIME and TZ_TIME carry the same minute offset.
				mc.setFieldValue( M_TIME, new TimestampZoned( timestamp,timeZoneOffset ) ); 
				mc.setFieldValue( TZ_TIME, new Long( timeZoneOffset ) );
			} else {
				// Without a timezone the stored offset is null and TZ_TIME gets a BIGINT SQL null,
				// so getM_Time returns a value with no timezone.
				mc.setFieldValue( M_TIME, new TimestampZoned( timestamp, null ) ); 
				mc.setFieldValue( TZ_TIME, new SQLNull( java.sql.Types.BIGINT ) );
			}
			// AB_TIME is rewritten on every call, from the same instant as M_TIME.
			mc.setFieldValue( AB_TIME, getAlphaBloxDateValue(timestamp.getTime()) );
		} else {
			mc.setFieldValue( M_TIME, new SQLNull( java.sql.Types.TIMESTAMP ) );
			mc.setFieldValue( TZ_TIME, new SQLNull( java.sql.Types.BIGINT ) );
			// The AB column takes the unset marker rather than an SQL null.
			mc.setFieldValue( AB_TIME, AB_NULL_DATE.clone() );
		}

		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
	}    

	public void  createM_Time( XsDateTime value )
	throws OMRuntimeException
	{  
		final String METHOD = "createM_Time()"; 

		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry with XsDateTime  value: " + value );
		}

		// Unlike the other create methods, a null value here still writes the AB_TIME marker,
		// while M_TIME and TZ_TIME keep whatever they held.
		if ( value == null ) {
			if ( logger.isLoggable(  WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Setting AB_NULL - value is null" );
			}
			mc.setFieldValue( AB_TIME, AB_NULL_DATE.clone() );
			if ( logger.isLoggable(  WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit - not create - value is null" );
			}
			return;
		}

		setM_Time( value );

		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
	}    

	public XsDateTime  getM_Time( ) 
	throws OMRuntimeException
	{  
		final String METHOD = "getM_Time"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry" );
		}

		final int  index = M_TIME; 

		XsDateTime  valueToReturn = null;
		Object value = mc.getFieldValue( M_TIME ); 

		if ( value != null ) {
			// A stored SQL null reads back as null, and so does a value missing from the cache.
			if ( value instanceof SQLNull ) {
				if ( logger.isLoggable(  WsLevel.FINER ) ) {
					logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit -- value is null" );
				}
				return null;
			}
		}
		
    // Any other value is cast to TimestampZoned, the type setM_Time stores. A TimestampZoned
    // without a timestamp also yields null.
    if ( value != null
        && ((TimestampZoned) value).timestamp != null) {
      final Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
      if (timezoneOffsetInMinutes != null)
        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes
            .longValue()
            * 60000));
      else
        valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
    }
    
		 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit -- Return Value=" +  valueToReturn );
		}
		return  valueToReturn;
	}    

	public void  setM_Work_Item_Update( XsString  value ) 
	throws OMRuntimeException
	{  
		final String METHOD = "setM_Work_Item_Update"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry with XsString  value: " + value );
		}

		final int  index = M_WORK_ITEM_UPDATE; 

		if ( value != null ) {
			// Two limits apply. The character count is checked first, then, when the error
			// handling config asks for it, the UTF-8 byte count. A string of 200 characters that
			// each take two bytes in UTF-8 passes the first check at 200 and fails the second at
			// 400 bytes.
			if ( value.toString().length( ) > 256 ) {
				throw new StringTooLongException( "Work Item Update",value.toString( ) );
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) { 
				try { 
					int serializedLength = value.toString().getBytes("UTF-8").length; 
					if ( serializedLength > 256 ) { 
						throw new StringTooLongException( "Work Item Update",value.toString( ) ); 
					} 
				} catch ( UnsupportedEncodingException ueex ) { 
					// Every Java platform must support UTF-8, so this wrap is not expected to be
					// reached.
					throw new OMRuntimeException( ueex ); 
				} 
			}
			mc.setFieldValue( M_WORK_ITEM_UPDATE, value.toString( ) ); 
		} else {
			// A null clears the metric with a VARCHAR SQL null rather than keeping the old value.
			mc.setFieldValue( M_WORK_ITEM_UPDATE, new SQLNull( java.sql.Types.VARCHAR ) );
		}
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
	}    

	public void  createM_Work_Item_Update( XsString  value ) 
	throws OMRuntimeException
	{  
		final String METHOD = "createM_Work_Item_Update()"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry with XsString  value: " + value );
		}

		// On null the metric is left as it is, unlike setM_Work_Item_Update, which would clear it.
		if ( value == null ) {
			if ( logger.isLoggable(  WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit - not create - value is null" );
			}
			return;
		}

		setM_Work_Item_Update( value );

		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
	}    

	public XsString  getM_Work_Item_Update( ) 
	throws OMRuntimeException
	{  
		final String METHOD = "getM_Work_Item_Update"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry" );
		}

		final int  index = M_WORK_ITEM_UPDATE; 

		XsString  valueToReturn = null;
		Object value = mc.getFieldValue( M_WORK_ITEM_UPDATE ); 
		if ( value != null ) {
			if ( value instanceof SQLNull ) {
				if ( logger.isLoggable(  WsLevel.FINER ) ) {
					logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit -- value is null" );
				}
				return null;
			}
		}
		// Non-null values are cast to String, the type the setter stores.
		valueToReturn = value == null ? null : new XsString(  (String) value );
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit -- Return Value=" +  valueToReturn );
		}
		return  valueToReturn;
	}    

	public void  setM_Time_Xs_Format( XsString  value ) 
	throws OMRuntimeException
	{  
		final String METHOD = "setM_Time_Xs_Format"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry with XsString  value: " + value );
		}

		final int  index = M_TIME_XS_FORMAT; 

		if ( value != null ) {
			// Same two-step length check as setM_Work_Item_Update, reported under the label "Time
			// (xs format)".
			if ( value.toString().length( ) > 256 ) {
				throw new StringTooLongException( "Time (xs format)",value.toString( ) );
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) { 
				try { 
					int serializedLength = value.toString().getBytes("UTF-8").length; 
					if ( serializedLength > 256 ) { 
						throw new StringTooLongException( "Time (xs format)",value.toString( ) ); 
					} 
				} catch ( UnsupportedEncodingException ueex ) { 
					throw new OMRuntimeException( ueex ); 
				} 
			}
			mc.setFieldValue( M_TIME_XS_FORMAT, value.toString( ) ); 
		} else {
			mc.setFieldValue( M_TIME_XS_FORMAT, new SQLNull( java.sql.Types.VARCHAR ) );
		}
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
	}    

	public void  createM_Time_Xs_Format( XsString  value ) 
	throws OMRuntimeException
	{  
		final String METHOD = "createM_Time_Xs_Format()"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry with XsString  value: " + value );
		}

		if ( value == null ) {
			if ( logger.isLoggable(  WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit - not create - value is null" );
			}
			return;
		}

		setM_Time_Xs_Format( value );

		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
	}    

	public XsString  getM_Time_Xs_Format( ) 
	throws OMRuntimeException
	{  
		final String METHOD = "getM_Time_Xs_Format"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry" );
		}

		final int  index = M_TIME_XS_FORMAT; 

		XsString  valueToReturn = null;
		Object value = mc.getFieldValue( M_TIME_XS_FORMAT ); 
		if ( value != null ) {
			if ( value instanceof SQLNull ) {
				if ( logger.isLoggable(  WsLevel.FINER ) ) {
					logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit -- value is null" );
				}
				return null;
			}
		}
		valueToReturn = value == null ? null : new XsString(  (String) value );
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit -- Return Value=" +  valueToReturn );
		}
		return  valueToReturn;
	}    

	public void  setM_Principal( XsString  value ) 
	throws OMRuntimeException
	{  
		final String METHOD = "setM_Principal"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry with XsString  value: " + value );
		}

		final int  index = M_PRINCIPAL; 

		if ( value != null ) {
			// Same two-step length check as setM_Work_Item_Update, reported under the label
			// "Principal".
			if ( value.toString().length( ) > 256 ) {
				throw new StringTooLongException( "Principal",value.toString( ) );
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) { 
				try { 
					int serializedLength = value.toString().getBytes("UTF-8").length; 
					if ( serializedLength > 256 ) { 
						throw new StringTooLongException( "Principal",value.toString( ) ); 
					} 
				} catch ( UnsupportedEncodingException ueex ) { 
					throw new OMRuntimeException( ueex ); 
				} 
			}
			mc.setFieldValue( M_PRINCIPAL, value.toString( ) ); 
		} else {
			mc.setFieldValue( M_PRINCIPAL, new SQLNull( java.sql.Types.VARCHAR ) );
		}
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
	}    

	public void  createM_Principal( XsString  value ) 
	throws OMRuntimeException
	{  
		final String METHOD = "createM_Principal()"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry with XsString  value: " + value );
		}

		if ( value == null ) {
			if ( logger.isLoggable(  WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit - not create - value is null" );
			}
			return;
		}

		setM_Principal( value );

		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
	}    

	public XsString  getM_Principal( ) 
	throws OMRuntimeException
	{  
		final String METHOD = "getM_Principal"; 
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry" );
		}

		final int  index = M_PRINCIPAL; 

		XsString  valueToReturn = null;
		Object value = mc.getFieldValue( M_PRINCIPAL ); 
		if ( value != null ) {
			if ( value instanceof SQLNull ) {
				if ( logger.isLoggable(  WsLevel.FINER ) ) {
					logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit -- value is null" );
				}
				return null;
			}
		}
		valueToReturn = value == null ? null : new XsString(  (String) value );
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit -- Return Value=" +  valueToReturn );
		}
		return  valueToReturn;
	}    

	/**
	 * This method completes the cached parent, if any, and then writes the
	 * cached <code>MonitorContext</code> to the database: a new instance is
	 * inserted, an existing one is updated.
	 * 
	 * @return the result of the update, or 1 after an insert
	 * @exception OMRuntimeException  If any unchecked or runtime errors occur
	 */
	public int  updateMonitoringContext( EventWrapper event ) 
	throws OMRuntimeException
	{
		final String METHOD = "updateMonitoringContext()";
		if ( logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , "Entry instanceID=" + mc.getMciId() );
		}

		// The cached parent completes before this context is written. A parent never loaded
		// through getParentMC is not completed here.
		if ( parent != null ) {
			if ( logger.isLoggable(  WsLevel.FINEST ) ) {
				logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , "Parent needs to complete"  );
			}
			parent.complete( event );
		}
		int result = -1;
		if ( logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , "cache:" + mc.toString() );
		}

		// if this is a new instance, insert it
		// otherwise update the instance
		if( mc.isInsert() ) {
			// A delayed insert happens here in place of an update, and the method then returns 1.
			return insertMonitoringContext();
		}

		// Update the existing instance
		try {
			result = mpm.updateMonitorContext( mc );
		}
		catch( SQLException sql ) {
			throw new OMRuntimeException( sql );
		}

		// -2 from updateMonitorContext is treated as nothing to update and is still returned to
		// the caller.
		if ( result == -2
				&&  logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , "Nothing to update" );
		}

		if ( logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , "Exit result:" + result );
		}

		return result;
	}

	/**
	 * A reference to the parent monitoring context
	 */
	private Step_Execution parent = null;

	/**
	 * This method gets the parent instance for this monitoring context
	 */
	public BaseStep_Execution getParentMC( ) throws OMRuntimeException
	{
		final String METHOD = "getParentMC";
		// Once loaded, the parent is cached on this bean, so later calls and
		// updateMonitoringContext reuse the same object.
		if ( parent != null ) {
			if ( logger.isLoggable(  WsLevel.FINER ) ) {
				logger.logp(  WsLevel.FINER , LOGGER_NAME , METHOD , "Returning cached parent MCIID: " + parent.getPersistentInstanceID() );
			}
			return parent;
		}
		// if no parent, return null
		if ( mc.hasParent() ) {
			MonitorContext parentMC = null;
			try {
				// The parent row is read with a fresh template of the parent definition, keyed by
				// this context's PARENT_MCIID.
				parentMC = mpm.getParentMonitorContext( BeanStep_Execution.getMonitorContextTemplate(), getParentMCIID() );
				if( parentMC != null ) {
					// The new parent bean shares this bean's config, persistent manager and
					// current event.
					parent = new BeanStep_Execution( getConfig() );

					parent.setMonitoringContext(parentMC);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent( currentEvent );
					if ( logger.isLoggable(  WsLevel.FINER ) ) {
						logger.logp(  WsLevel.FINER , LOGGER_NAME , METHOD , "Returning new parent MCIID: "
								+ parent.getPersistentInstanceID() );
					}
					return parent;
				}
			}
			catch( SQLException sql ) {
				throw new OMRuntimeException( sql );
			}
		}
		if ( logger.isLoggable(  WsLevel.FINER ) ) {
			logger.logp(  WsLevel.FINER , LOGGER_NAME , METHOD , "Returning null parent" );
		}
		// Reached when no parent is recorded or the lookup finds none. Nothing is cached, so the
		// next call queries again.
		return null;
	}

	/**
	 * This method gets the child instances for this monitoring context.
	 *
	 * Since this monitoring context contains no child elements, this
	 * method returns an empty Collection
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
		return Collections.emptyList();
	}

	/**
	 * This method initializes the cache of metrics for a new Monitoring 
	 * Context, resolves its parent and inserts it now or marks it for a
	 * delayed insert.
	 */
	public void addMonitoringContext(
			Timestamp creationTime,     // initial event creation timestamp
			String parentQuery,         // Required: find the parent of this instance
			List<Object> parentQueryParameters,  // Parameters for the parent query
			boolean upfrontAdd          // indicate whether the row is immediately inserted or delay
			)
					throws OMRuntimeException
					{
		final String METHOD = "addMonitoringContext()";
		
		if ( logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , "Entry" );
		}
		
		// Set the common metrics first
		mc.setFieldValueInit(CREATION_TIME, creationTime );
		// creationTime must not be null, since its millisecond value is taken here. The AB
		// creation date is derived from the same instant.
		mc.setFieldValueInit(  AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()) );
		// A new context starts with the unset marker in both termination columns rather than an
		// SQL null.
		setTerminationTime(null);
		mc.setReadyForDelete(false);

	    // Verify that the parent is unique
        try {
	    		// The lookup reports through the status of mc: 2 means no parent and 3 means more
	    		// than one. Either one stops the add before anything is inserted.
	    		mpm.getParentMCIID( mc, parentQuery, parentQueryParameters );
				if ( mc.getStatus() == 2 ) {
					throw new NoParentFoundException("No Parent Monitoring Context was found for " + MC_DEF_ID );
				} else if ( mc.getStatus() == 3 ) {
					MultipleParentsFoundException outError =  new MultipleParentsFoundException( mc.getContextIds(),
							"More then one Parent Monitoring Context was found for " + MC_DEF_ID );
					    throw outError;
				}
		} catch ( SQLException e ) {
			throw new OMRuntimeException( e );
		}
		
		// With upfrontAdd false only the insert flag is set, and updateMonitoringContext performs
		// the insert later.
		if ( upfrontAdd ) {
			insertMonitoringContext( );
		} else {
			mc.setInsert( true );
			if( logger.isLoggable(  WsLevel.FINEST ) ) {
				logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , " Delay instance insert" );		
			}
		}

		if ( logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , "Exit"  );
		}
					}

	/**
	 * This method inserts the cache of metrics for a Monitoring Context into
	 * the database. This method is called on the initial insert of a
	 * monitoring context and also when the insert of a monitoring context
	 * was delayed.
	 */
	private int insertMonitoringContext( )
	throws OMRuntimeException
	{
		final String METHOD = "insertMonitoringContext";
		if ( logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD ," Adding new instance" );
		}

		// Log any required metric that is missing from the cache
		final String metricName = mc.checkRequired();			
		// A missing required metric is only logged at SEVERE with message CWMRT0073E; the insert
		// still goes ahead.
		if ( metricName != null ) {
			Object[] logParams = { getConfig().getModelID(), "Work Item Update History", getConfig().getModelVersion(), "new", metricName };
			if ( logger.isLoggable(  WsLevel.SEVERE ) ) {
				LoggingUtil.logp( logger, WsLevel.SEVERE , LOGGER_NAME , METHOD , "CWMRT0073E" , logParams );
			}
		} 

		try {
			// The manager returns the context to keep, so mc is replaced and the new MCIID is read
			// from the returned object.
			mc = mpm.insertMonitoringContext( mc );
		}
		catch( SQLException e ) {
			throw new OMRuntimeException( e );
		}
		instanceID = mc.getMciId();
		if ( logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , METHOD , " new instance=" + instanceID );		
		}
		return 1;
	}

	/** 
	 * This method is used to set the <code>MonitoringContext</code> instance into
	 * this object. This is typically used to load an existing version from
	 * the database into this view.
	 */
	public void  setMonitoringContext( MonitorContext context )
	{
		if ( logger.isLoggable(  WsLevel.FINEST ) ) {
			logger.logp(  WsLevel.FINEST , LOGGER_NAME , "setMonitoringContext()" ,
					"setting instanceID=" + context.getMciId() );
		}
		// instanceID is kept in step with the context, so getPersistentInstanceID matches the
		// loaded row.
		instanceID = context.getMciId();
		mc = context;
	}

	public MonitorContext  getMonitoringContext( )
	{
		return mc;
	}

	public static MonitorContext getMonitorContextTemplate()
	{
		// Returns a new instance on every call, built from the same table name and arrays as the
		// mc field. fieldNames, metricUsage and metricTypes are parallel arrays indexed by the
		// MCIID to M_PRINCIPAL constants, so a change to one needs the same change in all of them.
		return new MonitorContext(
				"GLOBAL_PROCESS_MONITOR",
				"MCT_STPXCTNWRKT_20100428000000"
				, fieldNames
				, metricUsage
				, metricTypes
		);
	}

	/**
	 * This method returns the instance ID of the Monitoring Context as
	 * an XsInteger.
	 * 
	 * @return The instance ID
	 */
	public XsInteger getContextInstanceID()
	{
		// Built on first use and only for a positive ID, so this returns null before an insert or
		// load.
		if ( contextInstanceID == null && instanceID > 0 ) contextInstanceID = new XsInteger( instanceID );
		return contextInstanceID;
	}

	public long getPersistentInstanceID( )
	{
		return instanceID;
	}

	/**
	 * Sets the isReadyForDeletion boolean to true
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		setIsReadyForDeletion(new XsBoolean(true));
	}

	/**
	 * This method gets the isReadyForDeletion boolean from monitoring context
	 * 
	 * @return isReadyForDeletion
	 *          whether this instance can be deleted from DB
	 */
	@Override
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		final String METHOD = "getIsReadyForDeletion()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Entry" );
		}
		// A null flag reads as false. Only a stored 1 reads as true.
		final Long value = (Long)mc.getFieldValue( BeanStep_Execution_Work_Item_Update_History.READY_FOR_DELETE );
		final XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Exit :" + isReadyForDeletion );
		}
		return isReadyForDeletion;
	}

	/**
	 * This method updates the isReadyForDeletion field
	 * 
	 * @param isReadyForDeletion
	 *            the flag to be stored in database
	 */
	@Override
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Entry" );
		}
		// isReadyForDeletion must not be null.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Exit" );
		}
	}

	/**
	 * This method returns the termination time of the Monitoring Context as
	 * an <code>XsDateTime</code>.
	 * 
	 * @return The termination time, or null if it is not set
	 */
	@Override
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Entry" );
		}
		final Timestamp value = (Timestamp) mc.getFieldValue( BeanStep_Execution_Work_Item_Update_History.TERMINATION_TIME );
		final XsDateTime termination_time = value == null ? null : new XsDateTime(value);

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Exit" );
		}
		// A date component of 9999-01-01 is reported as null, the same as an unset termination
		// time. Any time on that date reads as null too.
		if ( termination_time != null 
				&& termination_time.getDateComponent().toString().equals("9999-01-01") ) {
			return null;
		}
		return termination_time;
	} 

	/**
	 * This method sets the termination time of the Monitoring Context from
	 * a passed in <code>XsDateTime</code> value; null stores the unset marker.
	 * 
	 * @param value
	 * @throws OMRuntimeException
	 */
	@Override
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Entry" );
		}
		Timestamp valueToSet;
		if ( value != null ) {
			valueToSet = value.getTimestamp();
			// AB_TERMINATION_TIME is written together with TERMINATION_TIME, so both describe the
			// same instant or both hold the marker.
			mc.setFieldValue( AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()) );
		} else {
			// The shared marker is cloned so the stored Timestamp can change without touching
			// TERMINATION_NULL.
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue( AB_TERMINATION_TIME, AB_NULL_DATE.clone() );
		}
		mc.setFieldValue( BeanStep_Execution_Work_Item_Update_History.TERMINATION_TIME, valueToSet );
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Exit" );
		}
	}

	/**
	 * This method returns the creation time of the Monitoring Context as
	 * an <code>XsDateTime</code>.
	 * 
	 * @return The creation time
	 */
	@Override
	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Entry" );
		}
		final Timestamp value = (Timestamp) mc.getFieldValue( BeanStep_Execution_Work_Item_Update_History.CREATION_TIME );
		final XsDateTime creation_time = value == null ? null : new XsDateTime(value);

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST , LOGGER_NAME , METHOD , "Exit" );
		}
		return creation_time;
	}

	/**
	 * This method returns the parent MCIID of the Monitoring Context as
	 * a <code>Long</code>.
	 * 
	 * @return The parent MCIID when exists, else null
	 */
	@Override
	public Long getParentMCIID() throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Entry" );
		}

		// The cast requires PARENT_MCIID to hold a Long or nothing.
		final Long value = (Long)mc.getFieldValue( BeanStep_Execution_Work_Item_Update_History.PARENT_MCIID );

		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER , LOGGER_NAME , METHOD , "Exit" );
		}
		return value;
	}

	/**
	 * This method is used to set the <code>MonitorPersistentManager</code> 
	 * instance into this object.
	 *
	 * @param mpm
	 *            the instance of persistent manager
	 */
	@Override
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	}

	/**
	 * This method returns the actual time zone offset in milliseconds for the
	 * passed in time. This method is used to find the correct offset of the date
	 * if those dates were created during DST.
	 * 
	 * @param date  The time in milliseconds since January 1, 1970, 00:00:00 
	 * GMT
	 * 
	 * @return The timezone offset in milliseconds
	 */
	protected long getServerTimeZoneOffset(long date) {
		// getOffset includes any daylight saving in effect at that instant, so the result can
		// differ through the year. For a zone one hour behind UTC it is -3,600,000.
		return TimeZone.getDefault().getOffset(date);
	}
	
	/**
	 * This method is used to get the date portion of a timestamp in the AlphaBlox
	 * offset from UTC time. This method does this by finding the time zone offset
	 * for the desired date and adding that off set to the date to roll the date
	 * forward to the UTC date. It then assigns these values to a calendar that uses
	 * a local time zone of UTC and uses only the day, month, and year.
	 * <p>
	 * 
	 * @param date The date in milliseconds since January 1, 1970, 00:00:00 GMT
	 * 
	 * @return The AlphaBlox formatted date
	 */
	protected java.util.Date getAlphaBloxDateValue( long date ) {
		// Example: date 0 with a server offset of -18,000,000 shifts to -18,000,000, which the UTC
		// calendar sees as 19:00 on the previous day. Clearing the time gives -86,400,000. The
		// result is the server-local calendar day expressed as midnight UTC.
		Calendar alphaBloxCalendar = Calendar.getInstance( TimeZone.getTimeZone("UTC") );
		// Use the timezone offset for this date since it might be different than for the
		// current time
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// Set the hours, minutes, seconds, and milliseconds to 0 so that the date is UTC
		// meaning the time portion of the date should be cleared.
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		
		// Returned as java.sql.Date, which is a java.util.Date.
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * This method is used to get the time portion of a timestamp in the AlphaBlox
	 * offset from UTC time. This method does this by adding the date's time zone
	 * offset to the time to roll the time forward to the UTC time. It then assigns
	 * these values to a calendar that uses a local time zone of UTC and uses only
	 * the hours, minutes, and seconds portion.
	 * <p>
	 * 
	 * @param date The date in milliseconds since January 1, 1970, 00:00:00 GMT
	 * 
	 * @return The AlphaBlox formatted time
	 */
	protected java.sql.Time getAlphaBloxTimeValue( long date ) {
		// Like getAlphaBloxDateValue, this uses the offset at date. Example:
		// date 0 with an offset of +3,600,000 gives 01:00:00 on the fixed day.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance( TimeZone.getTimeZone("UTC") );
		// Use the timezone offset for this date
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// Set the date values to something simple so the day, month, and year is simple
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		// Month 0 is January. The date is fixed to 1 January of year 1 AD so that values differ
		// only in their time of day.
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DATE, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * This method is used to get a timestamp in the AlphaBlox offset from UTC
	 * time. This method does this by finding the time zone offset for the
	 * desired time and adding that off set to the time to roll the date
	 * forward to the UTC time. It then assigns a new timestamp using this new time.
	 * <p>
	 * 
	 * @param date The date in milliseconds since January 1, 1970, 00:00:00 GMT
	 * 
	 * @return The AlphaBlox formatted timestamp
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue( long date ) {
		// Only shifts the instant and clears no field: date 1,000 with an offset of +7,200,000
		// gives 7,201,000.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}
	
}
