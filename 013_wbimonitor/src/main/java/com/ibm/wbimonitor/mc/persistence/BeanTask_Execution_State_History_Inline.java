/*
 * Maps one state-history record onto a MonitorContext field array, converting Xs typed values to
 * column values in setters and back in getters. addMonitoringContext sets the creation time, the
 * termination sentinel and the delete flag, and resolves the parent row. It then either inserts at
 * once or marks the context for a deferred insert, which updateMonitoringContext performs after
 * completing any cached parent. The persistent manager must be injected through
 * setMonitorPersistentMgr before any add, update or parent lookup. Each time column has a
 * companion day column computed in the server's default time zone, and absent values are stored as
 * typed SQLNull objects or as sentinel dates.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_State_History_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Inline;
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
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Bean representing the Task Execution State History monitoring context.
 */
public class BeanTask_Execution_State_History_Inline extends BaseBeanTask_Execution_State_History_Inline implements Task_Execution_State_History_Inline {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$
		   	
	public static final long serialVersionUID = 610L;
	/**
	 * Shared by all instances: each construction reads the current value into beanCount and then
	 * increments it, so the first bean gets 1.
	 */
	public static int counter = 1;

	// Beans need unique logger names, therefore the counter is included
	private int beanCount = counter++;
	/**
	 * Per-instance name, used only as the source-class argument of logp; the static logger below
	 * does the actual logging with the resource bundle named in its second argument.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_State_History_Inline:"+beanCount; //$NON-NLS-1$
	
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_State_History_Inline", //$NON-NLS-1$
				"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
	
	/**
	 * Appears only in the parent-resolution exception messages of addMonitoringContext.
	 */
	public final static String MC_DEF_ID = "TSKXCTNSTT2"; //$NON-NLS-1$
	
	/**
	 * Stays -1 until an insert or setMonitoringContext supplies the MCIID; getContextInstanceID
	 * treats any value of 0 or less as absent.
	 */
	private long instanceID = -1;
	/**
	 * Built lazily from instanceID by getContextInstanceID and cached afterwards.
	 */
	private XsInteger contextInstanceID = null;
		
	/**
	 * Dereferenced by updateMonitoringContext, getParentMC, addMonitoringContext and
	 * insertMonitoringContext, so calling any of them before setMonitorPersistentMgr throws
	 * NullPointerException.
	 */
	private MonitorPersistentManager mpm = null;
	
	/**
	 * Sentinel for "not terminated"; getTerminationTime recognises it by its date component and
	 * returns null for it.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 1/1/9999 12:00:00 AM  
	/**
	 * Same instant as the termination sentinel, stored in the day column of any time metric that
	 * has no value.
	 */
	private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());
	
	// -------------------------------------------------------------------
	// Below is usage and metrics information
	//	--------------------------------------------------------------------------------
	private static final String fieldNames[] =  {
						"MCIID",				//index 0 //$NON-NLS-1$
						"PARENT_MCIID",				//index 1 //$NON-NLS-1$
						"CREATION_TIME",				//index 2 //$NON-NLS-1$
						"AB_CREATION_TIME",				//index 3 //$NON-NLS-1$
						"TERMINATION_TIME",				//index 4 //$NON-NLS-1$
						"AB_TERMINATION_TIME",				//index 5 //$NON-NLS-1$
						"READY_FOR_DELETE",				//index 6 //$NON-NLS-1$
						"M_TIME",				//index 7 //$NON-NLS-1$
						"TZ_TIME",				//index 8 //$NON-NLS-1$
						"AB_TIME",				//index 9 //$NON-NLS-1$
						"M_STATE",				//index 10 //$NON-NLS-1$
						"M_TIME_XS_FORMAT"				//index 11 //$NON-NLS-1$
					};
						
	/**
	 * Parallel to fieldNames: entry i belongs to column fieldNames[i], so this array, metricTypes
	 * and fieldNames must keep the same length (12) and order, and the index constants below must
	 * point into all three.
	 */
	private static final int metricUsage[] = new int[] {
			0, //	"MCIID"
			2, //	"PARENT_MCIID"
			1, //	"CREATION_TIME"
			3, //	"AB_CREATION_TIME"
			2, //	"TERMINATION_TIME"
			3, //	"AB_TERMINATION_TIME"
			2, //	"READY_FOR_DELETE"
			2, //	"M_TIME"
			2, //	"TZ_TIME"
			3, //	"AB_TIME"
			2, //	"M_STATE"
			2 //	"M_TIME_XS_FORMAT"
		};
	
	
	/**
	 * Parallel to fieldNames in the same way as metricUsage; both arrays go unchanged into every
	 * MonitorContext built in this class.
	 */
	private static final int metricTypes[] = new int[] {
		2, // "MCIID"
		2, // "PARENT_MCIID"
		3, // "CREATION_TIME"
		7, // "AB_CREATION_TIME"
		3, // "TERMINATION_TIME"
		7, // "AB_TERMINATION_TIME"
		2, // "READY_FOR_DELETE"
		6, // "M_TIME"
		2, // "TZ_TIME"
		7, // "AB_TIME"
		1, // "M_STATE"
		1 // "M_TIME_XS_FORMAT"
						};

	// --------------------------------------------------------------------------------
	//	 Index Constants
	// --------------------------------------------------------------------------------
	private final static int MCIID = 0;
	private final static int PARENT_MCIID = 1;
	private final static int CREATION_TIME = 2;
	private final static int AB_CREATION_TIME = 3;
	private final static int TERMINATION_TIME = 4;
	private final static int AB_TERMINATION_TIME = 5;
	private final static int READY_FOR_DELETE = 6;
	/**
	 * M_TIME, TZ_TIME and AB_TIME must stay consecutive, because setM_Time and createM_Time write
	 * the offset and day columns as M_TIME+1 and M_TIME+2.
	 */
	private final static int M_TIME = 7;
	private final static int TZ_TIME = 8;
	private final static int AB_TIME = 9;
	private final static int M_STATE = 10;
	private final static int M_TIME_XS_FORMAT = 11;

	/**
	 * Default context for a new bean; setMonitoringContext and insertMonitoringContext replace it,
	 * and getMonitorContextTemplate builds the same table and field layout.
	 */
	private MonitorContext mc = new MonitorContext(
							"GLOBAL_PROCESS_MONITOR", //$NON-NLS-1$
							"MCT_TSKXCTNSTT2_20100428000000", //$NON-NLS-1$
							fieldNames, 
							metricUsage, 
							metricTypes );
						


	
	/**
	 * The config is read later for the serialized-length check, for the model id and version in
	 * the missing-metric log, and to build the parent bean.
	 */
	public BeanTask_Execution_State_History_Inline (Config config) {
		super(config);
	}
	
	/**
	 * Writes three columns together: the TimestampZoned in M_TIME, the zone offset in minutes in
	 * TZ_TIME, and the day column in AB_TIME. A null value stores SQLNull for the first two and
	 * the sentinel date in the third.
	 */
	public void setM_Time(XsDateTime value) throws OMRuntimeException {
		String METHOD = "setM_Time"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value); //$NON-NLS-1$
		}

		final int index = M_TIME;
		if (null != value){
			Timestamp timestamp = value.getTimestamp();
			// Timezone offset is stored in minutes
			if (value.isTimezoned().toBoolean()){
				XsDuration timezone = value.getTimezoneAsXsDuration();
				// Example: a +05:30 zone is a 19,800,000 ms duration, and 19,800,000 / 60000 gives
				// 330 minutes. The long division drops any seconds in the offset.
				long timezoneOffset = timezone.getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
				mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffset));
				mc.setFieldValue(index+1, new Long(timezoneOffset));
				
			}else {
				// With no zone, the TimestampZoned carries a null offset and TZ_TIME gets SQLNull,
				// so getM_Time rebuilds a value without a zone.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
			}
			
			// The day column comes from the timestamp's instant shifted by the server zone, not by
			// the value's own zone.
			mc.setFieldValue(index+2, getAlphaBloxDateValue(timestamp.getTime()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
			// A clone is stored so that the context never holds the shared final date object.
			mc.setFieldValue(index+2, (java.sql.Date)AB_NULL_DATE.clone());
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}

	/**
	 * Unlike setM_Time, a null value leaves M_TIME and TZ_TIME unchanged and writes only the
	 * sentinel date into the day column.
	 */
	public void createM_Time(XsDateTime value) throws OMRuntimeException {
		String METHOD = "createM_Time()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: "+value); //$NON-NLS-1$
		}

		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null"); //$NON-NLS-1$
			}
			final int index = M_TIME;
			mc.setFieldValue(index+2, (java.sql.Date)AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null"); //$NON-NLS-1$
			}
			return;
		}
		
		setM_Time(value);
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Reverses setM_Time. SQLNull, a missing field or a null inner timestamp all give null;
	 * otherwise the stored offset is turned back into a duration, for example 330 minutes times
	 * 60000 gives 19,800,000 ms. Any field value that is neither SQLNull nor TimestampZoned causes
	 * a ClassCastException.
	 */
	public XsDateTime getM_Time() throws OMRuntimeException {
		String METHOD ="getM_Time"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		
		final int index = M_TIME;
		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value!= null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null"); //$NON-NLS-1$
			}
			return null;
		} 

		if (value != null && ((TimestampZoned)value).timestamp!=null){
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			if (timezoneOffsetInMinutes != null){
				
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), 
						new XsDuration(timezoneOffsetInMinutes.longValue()*60000));
			} else {
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
		}
		return valueToReturn;
	}	

	/**
	 * Applies two limits. More than 256 characters always throws StringTooLongException. When the
	 * config enables the serialized check, more than 256 UTF-8 bytes also throws, so 200
	 * characters of two bytes each (400 bytes) are rejected. A null value stores SQLNull of type
	 * VARCHAR.
	 */
	public void setM_State(XsString value) throws OMRuntimeException {
		String METHOD = "setM_State"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value); //$NON-NLS-1$
		}

		final int index = M_STATE;
		if (null != value){
			if (value.toString().length() > 256) {
				throw new StringTooLongException("State", value.toString()); //$NON-NLS-1$
			}

			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int byteLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (byteLength > 256) {
						throw new StringTooLongException("State", value.toString()); //$NON-NLS-1$
					}
				} catch (UnsupportedEncodingException ex) {
					// Every Java platform must support UTF-8, so this branch only turns the
					// checked exception into the runtime type.
					throw new OMRuntimeException(ex);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * A null value is a no-op and keeps whatever State is already held, whereas setM_State(null)
	 * would overwrite it with SQLNull.
	 */
	public void createM_State(XsString value) throws OMRuntimeException {
		String METHOD = "createM_State()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value); //$NON-NLS-1$
		}

		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null"); //$NON-NLS-1$
			}
			return;
		}
		
		setM_State(value);
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * SQLNull and a missing field both give null; any other value is wrapped unchanged as the
	 * stored String.
	 */
	public XsString getM_State() throws OMRuntimeException {
		String METHOD ="getM_State"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		
		final int index = M_STATE;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value!= null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null"); //$NON-NLS-1$
			}
			return null;
		} 

		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
		}
		return valueToReturn;
	}	

	/**
	 * Same length rules and null handling as setM_State; only the label in the exception differs.
	 */
	public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Time_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value); //$NON-NLS-1$
		}

		final int index = M_TIME_XS_FORMAT;
		if (null != value){
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Time (xs format)", value.toString()); //$NON-NLS-1$
			}

			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int byteLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (byteLength > 256) {
						throw new StringTooLongException("Time (xs format)", value.toString()); //$NON-NLS-1$
					}
				} catch (UnsupportedEncodingException ex) {
					throw new OMRuntimeException(ex);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * A null value is a no-op, in the same way as createM_State.
	 */
	public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Time_Xs_Format()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value); //$NON-NLS-1$
		}

		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null"); //$NON-NLS-1$
			}
			return;
		}
		
		setM_Time_Xs_Format(value);
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Returns null for SQLNull or a missing field, and otherwise wraps the stored String.
	 */
	public XsString getM_Time_Xs_Format() throws OMRuntimeException {
		String METHOD ="getM_Time_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		
		final int index = M_TIME_XS_FORMAT;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		
		if (value!= null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null"); //$NON-NLS-1$
			}
			return null;
		} 

		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn); //$NON-NLS-1$
		}
		return valueToReturn;
	}	


	/**
	 * Returns 1 after a deferred insert. Otherwise it returns the manager's update result, where
	 * -2 means no fields needed writing. The cached parent is completed first, even when this
	 * context is still waiting to be inserted.
	 */
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
		String METHOD = "updateMonitoringContext()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry instanceID=" + mc.getMciId()); //$NON-NLS-1$
		}
		
		// A cached parent is completed before this context is written
		if (parent != null) {
			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Parent needs to complete"); //$NON-NLS-1$
			}
			parent.complete(event);
		}

		int result = -1;
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"cache:"+mc.toString()); //$NON-NLS-1$
		}
		
		// The insert flag is set by addMonitoringContext when upfrontAdd is false; that path
		// returns at once and skips the result logging below.
		if (mc.isInsert()){
			return insertMonitoringContext();
		} else {
			try {
				result = mpm.updateMonitorContext(mc);
			} catch (SQLException sql){
				throw new OMRuntimeException(sql);
			} 
		}
		// -2: no fields to update
		if (result == -2){
			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Nothing to update"); //$NON-NLS-1$
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit result:"+result); //$NON-NLS-1$
		}
		return result;
	}
	
	/**
	 * Cached parent monitoring context; it is completed before this context is updated.
	 */
	private Task_Execution_Inline parent = null;
	
	/**
	 * Returns null if no parent is found.
	 */
	public BaseTask_Execution_Inline getParentMC() throws OMRuntimeException {
		String METHOD = "getParentMC";
		// The first successful lookup is cached and is never reloaded, and updateMonitoringContext
		// completes the same object.
		if (parent != null){
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning cached parent MCIID: "+parent.getPersistentInstanceID());
			}
			return parent;
		}
		if (mc.hasParent()) {
			try {
				// Loads the parent row identified by this row's PARENT_MCIID into a fresh template
				// that has the parent class's columns.
				MonitorContext mcTemp = mpm.getParentMonitorContext(BeanTask_Execution_Inline.getMonitorContextTemplate(), getParentMCIID());
				if (mcTemp != null) {
					// The parent bean shares this bean's config, persistent manager and current
					// event, so it can persist itself when complete is called on it.
					parent = new BeanTask_Execution_Inline (getConfig());
					parent.setMonitoringContext(mcTemp);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);
					if (logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning new parent MCIID: "+parent.getPersistentInstanceID());
					}
					return parent;
				} 
			} catch (SQLException sql){
				throw new OMRuntimeException(sql);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning null parent");
		}
		// Reached when mc.hasParent is false or when no parent row was returned.
		return null;
	}
	
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
			throws OMRuntimeException {
		// Reports no children; the returned list is immutable, so callers cannot add to it.
		return Collections.emptyList();
	}

	/**
	 * Steps run in a fixed order: the creation and termination fields and the delete flag are set
	 * first, then the parent is resolved, then the row is inserted or deferred. A null
	 * creationTime throws NullPointerException when its day value is computed.
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) 
												throws OMRuntimeException{
		String METHOD = "addMonitoringContext()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		// Set the creation time and its AlphaBlox date
		mc.setFieldValueInit(CREATION_TIME, creationTime);
		// Example of the day column: with the server at UTC+2, a creation at 23:30 UTC is shifted
		// to 01:30 on the next day and truncated to that day's midnight.
		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

		// A new context starts without a termination time
		setTerminationTime(null);

		// Since adding we need to set the ready for delete flag
		mc.setReadyForDelete(false);
		
		try {
			// Fills this context's parent id and status from the query; the status is read
			// straight after.
			mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
			// status 2: no parent found, status 3: multiple parents found
			if (mc.getStatus() == 2) {
				throw new NoParentFoundException("No Parent Monitoring Context was found for "+MC_DEF_ID); //$NON-NLS-1$

			} else if (mc.getStatus() == 3) {
				// The exception carries the context ids collected by the query together with the
				// message.
				MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for "+MC_DEF_ID); //$NON-NLS-1$
				throw outError;
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		
		// upfrontAdd writes the row at once, so the MCIID is available immediately; otherwise
		// instanceID stays -1 until updateMonitoringContext runs.
		if (upfrontAdd) {
			insertMonitoringContext();
		} else {
			// The insert is deferred until updateMonitoringContext() is called
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Delay instance insert"); //$NON-NLS-1$
			}
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}

	/**
	 * Always returns 1 when the manager call succeeds; a SQLException is rethrown wrapped.
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		String METHOD = "insertMonitoringContext"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Adding new instance"); //$NON-NLS-1$
		}
		
		// checkRequired returns the name of a required metric that has no value, or null. Such a
		// gap is only logged at SEVERE, and the insert still goes ahead.
		String metricName = mc.checkRequired();
		if (metricName != null) {
			// A required metric has no value at creation
			Object[] args = {this.getConfig().getModelID(), "State History", this.getConfig().getModelVersion(), "new", metricName};
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", args);
			}
		}
		
		try {
			// The context returned by the manager replaces the current one, and the new MCIID is
			// read from it.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," new instance="+instanceID); //$NON-NLS-1$
		}
		return 1;
	}

	/**
	 * Adopts a context loaded elsewhere, as getParentMC does for parent beans, and takes
	 * instanceID from its MCIID.
	 */
	public void setMonitoringContext(MonitorContext mc){
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"setMonitoringContext()","setting instanceID="+mc.getMciId()); //$NON-NLS-1$
		}
		instanceID = mc.getMciId();
		this.mc = mc;
	}
	
	public MonitorContext getMonitoringContext(){
		return mc;
	}

	/**
	 * Each call builds a new, empty context with this class's table and field arrays, so a caller
	 * can fill it without touching any bean's context.
	 */
	public static MonitorContext getMonitorContextTemplate(){
		return new MonitorContext(
			"GLOBAL_PROCESS_MONITOR", //$NON-NLS-1$
			"MCT_TSKXCTNSTT2_20100428000000", //$NON-NLS-1$
			fieldNames, 
			metricUsage, 
			metricTypes );
	}

	/**
	 * Returns null until instanceID is positive, then wraps it once and reuses the wrapper.
	 */
	public XsInteger getContextInstanceID() {
		if (contextInstanceID==null && instanceID > 0){
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}

	public long getPersistentInstanceID() {
		return instanceID;
	}

	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
		setIsReadyForDeletion(new XsBoolean(true));
	}

	/**
	 * READY_FOR_DELETE is read as a Long: 1 gives true, and any other value or a missing value
	 * gives false.
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		String METHOD = "getIsReadyForDeletion()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
		XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit :"+isReadyForDeletion); //$NON-NLS-1$
		}
		return isReadyForDeletion;
	}
	
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		String METHOD = "setIsReadyForDeletion()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		// A null argument throws NullPointerException here.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Wraps the stored timestamp; a missing value or the termination sentinel is reported as null.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		String METHOD = "getTerminationTime()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		
		// A non-Timestamp field value would cause a ClassCastException here.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = (value == null) ?  null : new XsDateTime(value);
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
		// Null termination is represented as 1/1/9999; compare the date component
		//   and return null for it.
		
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01"))? null : termination_time;  //$NON-NLS-1$
	}
	
	/**
	 * A value stores its timestamp plus its server-zone day; null stores clones of both sentinels,
	 * so addMonitoringContext uses this to mark a new row as not terminated.
	 */
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		String METHOD = "setTerminationTime()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		
		Timestamp valueToSet;
		if (value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, 
				getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			// Use null termination time of 1/1/9999
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, 
				(java.sql.Date)AB_NULL_DATE.clone());
		}
		
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
	}
	
	public XsDateTime getCreationTime() throws OMRuntimeException {
		String METHOD = "getCreationTime()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}
		
		// Set only by addMonitoringContext or by a loaded context; null until one of them has run.
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = (value == null) ?  null : new XsDateTime(value);
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
		return creation_time;
	}

	
	/**
	 * Returns the parent id set during parent resolution, or null if none was stored; getParentMC
	 * passes it to the manager.
	 */
	public Long getParentMCIID() throws OMRuntimeException {
		String METHOD = "getParentMCIID"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry"); //$NON-NLS-1$
		}

		Long value = (Long)mc.getFieldValue(PARENT_MCIID);
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit"); //$NON-NLS-1$
		}
		return value;
	}

	public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
		this.mpm = mpm;
	}

	/**
	 * Returns the offset of the server's default time zone from UTC at the given time.
	 */
	protected long getServerTimeZoneOffset(long date){
		// Get the server time zone
		return java.util.TimeZone.getDefault().getOffset(date);
	}
	

	/**
	 * Shifts the instant by the server's offset at that instant, then reads it in a UTC calendar
	 * so that the calendar fields match the server's wall clock before truncating to midnight.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date){
		// Shift to server local time and truncate to the start of the day
		Calendar alphaBloxCalendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
		// Reading the shifted millis in UTC avoids a second shift; with the server's own zone the
		// offset would be applied twice.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	 * Keeps the server wall-clock hour, minute and second of the instant, and pins the date to 1
	 * January of year 1 with zero milliseconds.
	 */
	protected java.sql.Time getAlphaBloxTimeValue(long date){
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
		// The offset used here is the one in effect at the given instant, as in the date and
		// timestamp variants.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		

		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DATE, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		
		// Setting YEAR alone keeps the calendar's current era, so the era is forced to AD to make
		// the year mean 1 AD.
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	 * Shifts without truncation; for example, 10:15 UTC on a UTC+2 server gives a Timestamp whose
	 * UTC reading is 12:15.
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date){
		return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
	}

	
	
}
