/*
 * Keeps the metric values of one monitoring context instance in a MonitorContext field cache and
 * writes that cache through a MonitorPersistentManager. A caller builds the bean with a Config and
 * attaches the manager with setMonitorPersistentMgr. It then calls either addMonitoringContext for
 * a new instance or setMonitoringContext to adopt a loaded one. Getters and setters read and write
 * mc by field index, and updateMonitoringContext later inserts a pending new instance or updates a
 * stored one. The static fieldNames, metricUsage and metricTypes arrays and the index constants
 * describe the same eight columns in the same order, while helpers derive day, time and timestamp
 * values in server local time.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanInitiateMortgageRefinancingSubProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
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
 * Each instance wraps its own MonitorContext built from the shared static column description, and
 * is numbered through the static counter for logging.
 */
public class BeanInitiateMortgageRefinancingSubProcess extends BaseBeanInitiateMortgageRefinancingSubProcess implements
		InitiateMortgageRefinancingSubProcess {

	/**
	* Holds component eye-catcher
	*/
	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2008.";
/**
	* Version of class for serialization
*/
	public static final long serialVersionUID  = 610L;

	/**
	* Holds properties used for logging purposes
	*/
	public static int counter = 1;
	/**
	 * Takes the next value of the static counter, which is never decremented; LOGGER_NAME appends
	 * it so trace lines of different bean instances can be told apart.
	 */
	private int beanCount = BeanInitiateMortgageRefinancingSubProcess.counter++;
	private String LOGGER_NAME = 
			"com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.BeanInitiateMortgageRefinancingSubProcess:"+beanCount;
/**
 * One logger is shared by all instances; the second argument names the resource bundle
 * java.util.logging uses to localize this logger's messages.
 */
private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.BeanInitiateMortgageRefinancingSubProcess","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	* Holds static component MC ID
	*/
	public static final String MC_DEF_ID = "NTTMRTGGRFN";

	/**
	* Instance persistent ID
	*/
	private long instanceID = -1;
	/**
	* Context instance ID
	*/
	private XsInteger contextInstanceID = null;
	
	/**
	 * Stays null until setMonitorPersistentMgr is called; insertMonitoringContext and
	 * updateMonitoringContext dereference it, so it must be set before either runs.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	* Special termination date values
	*/
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Holds the same millisecond value as TERMINATION_NULL as a java.sql.Date; unlike output of
	 * getAlphaBloxDateValue it is not shifted by the server offset or cut to midnight.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	/**
	 * Column order here fixes each field's index: the index constants, metricUsage and metricTypes
	 * must all follow it, eight entries each.
	 */
	private static final String fieldNames[] = new String[] {"MCIID","PARENT_MCIID","CREATION_TIME",
			"AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE","M_NTTMRTGGRFNNCNGSBPRCSSNSTN"};
// Arrays with metric types and usage
	private static final int[] metricUsage;
	/**
	 * One type code per field, in fieldNames order, passed unchanged with metricUsage to each
	 * MonitorContext.
	 */
	private static final int[] metricTypes;

	static {
	// Metric usage per field index; index 0 (MCIID) keeps the default 0
		int[] usage = new int[8];
		usage[1] = 2;
		usage[2] = 1;
		usage[3] = 3;
		usage[4] = 2;
		usage[5] = 3;
		usage[6] = 2;
		usage[7] = 2;
	
		metricUsage = usage;
	// Map metric types
		metricTypes = new int[] {2, 2, 3, 7, 3, 7, 2, 1};
	}
	/**
	 * Monitor Context entity for this MC instance
	 */
	private MonitorContext mc = new MonitorContext("MORTGAGEREFINANCINGMM", "MCT_NTTMRTGGRFN_20091030113852",
				fieldNames, metricUsage, metricTypes);

	/**
	*  Map metric names to numbers
	*/
	private static final int MCIID = 0;						
	/**
	 * Positions in fieldNames; reordering a column there without updating these would make getters
	 * and setters read and write the wrong field.
	 */
	private static final int PARENT_MCIID = 1;						
	private static final int CREATION_TIME = 2;						
	private static final int AB_CREATION_TIME = 3;					
	private static final int TERMINATION_TIME = 4;					
	private static final int AB_TERMINATION_TIME = 5;			
	private static final int READY_FOR_DELETE = 6;				
	private static final int M_NTTMRTGGRFNNCNGSBPRCSSNSTN = 7;						
/**
	* Constructor
	*/
	public BeanInitiateMortgageRefinancingSubProcess(Config config) {
		super(config);

	}
	/**
	 * Stores the instance ID metric after length checks; a value over 256 characters throws
	 * StringTooLongException and leaves the field unchanged.
	 */
	public void setM_InitiateMortgageRefinancingSubProcess_Instance_ID(XsString value) throws OMRuntimeException
        {
    	String METHOD = "setM_InitiateMortgageRefinancingSubProcess_Instance_ID";
			if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
						"setM_InitiateMortgageRefinancingSubProcess_Instance_ID", "Entry with XsString " +
						" value: " + value);
        int index = M_NTTMRTGGRFNNCNGSBPRCSSNSTN;
		// Null is stored as SQLNull of type VARCHAR rather than Java null, so the column is
		// written as SQL NULL and the getter maps it back to null.
		if (value != null)
		{
			// Check length
			if (value.toString().length() >  256)
				throw new StringTooLongException("InitiateMortgageRefinancingSubProcess Instance ID", value.toString());

			// If we would need to check the length of the serialized string (can be larger or
			// smaller than value string), then do it here:
			
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				// Check serialized string 
				try {
					// The byte count can exceed the character count: 200 characters that each take
					// two bytes in UTF-8 pass the 256-character check but give 400 bytes and are
					// rejected here.
					int serializedLength = value.toString().getBytes("UTF-8").length; // get length of serialized string 
					if (serializedLength > 256)
						throw new StringTooLongException("InitiateMortgageRefinancingSubProcess Instance ID", value.toString());
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this wrap into
					// OMRuntimeException only satisfies the checked exception.
					throw new OMRuntimeException (e);
				}
			}
			
			mc.setFieldValue(index, value.toString());
			
		}else
		{
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"setM_InitiateMortgageRefinancingSubProcess_Instance_ID", "Exit");
	}

/**
	* Create property corresponding to this metric definition in repository
	* If the values is null - nothing will be done.
	*/
	public void createM_InitiateMortgageRefinancingSubProcess_Instance_ID(XsString value) throws OMRuntimeException
        {
    	String METHOD = "createM_InitiateMortgageRefinancingSubProcess_Instance_ID()";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_InitiateMortgageRefinancingSubProcess_Instance_ID()", "Entry with XsString " +
					" value: " + value);

		// Unlike the setter, a null value returns here without touching the field, so no SQLNull
		// is written and any earlier value stays.
		if (value == null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_InitiateMortgageRefinancingSubProcess_Instance_ID()", 
                    "Exit - not create - value is null");
			return;
		}

		setM_InitiateMortgageRefinancingSubProcess_Instance_ID(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_InitiateMortgageRefinancingSubProcess_Instance_ID()", "Exit");
	}

/**
	*  get the value of a String or Enumeration metric
	*/
	public XsString getM_InitiateMortgageRefinancingSubProcess_Instance_ID() throws OMRuntimeException
        {

    	String METHOD = "getM_InitiateMortgageRefinancingSubProcess_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"getM_InitiateMortgageRefinancingSubProcess_Instance_ID", "Entry");

		XsString valueToReturn = null;
        int index = M_NTTMRTGGRFNNCNGSBPRCSSNSTN;
		// The cache holds an SQLNull after a null set, Java null when the field was never set, or
		// else a String.
		Object value = mc.getFieldValue(index);

		// If value is SQLNull we need to return null
		if (value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"getM_InitiateMortgageRefinancingSubProcess_Instance_ID", "Exit -- value is null");
			return null;
		}
		
		valueToReturn = value == null ? null : new XsString((String) value);		

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"getM_InitiateMortgageRefinancingSubProcess_Instance_ID", 
			"Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

/**
	* Update monitoring context with event date
*/
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException
	{
		String METHOD = "updateMonitoringContext()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"updateMonitoringContext()", "Entry" + " instanceID=" + mc.getMciId());
		
		int result = -1;
		
		// Dump content of cache
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"updateMonitoringContext()", "cache:" + mc.toString());
				
		// If it is a new instance, we need to insert it
		if (mc.isInsert())
		{
			// Insert the instance
			return insertMonitoringContext();
		}
		
		// Reached only for instances already stored; a pending delayed insert returned above with
		// the result 1 of insertMonitoringContext. An SQLException from the manager is rethrown
		// wrapped in OMRuntimeException.
		try {
			result = mpm.updateMonitorContext(mc);

		} catch (SQLException sql){
			throw new OMRuntimeException(sql);
		}

		// The manager's -2 marks that no field changed; it is only logged and returned to the
		// caller like any other result.
		if (result == -2) // Nothing to update
		{
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"updateMonitoringContext()", 
						"Nothing to update");
		}
			
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"updateMonitoringContext()", "Exit" + " result:" + result);

		return result;
	}

/**
	* get all direct children mics this mic.
	*/
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException
	{
		
		// No child contexts are tracked, so an empty list is returned; Collections.emptyList()
		// cannot be modified by the caller.
		return Collections.emptyList();
	}

/**
	* Add Monitoring Context
*/
	public void addMonitoringContext(	Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException
	{
		String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"addMonitoringContext()", "Entry");

		// creationTime must be non-null, as its getTime() is read on the next line; both creation
		// columns come from the same instant.
		mc.setFieldValueInit(CREATION_TIME, creationTime);
		// AB_CREATION_TIME keeps only the server-local calendar day of creationTime, derived by
		// getAlphaBloxDateValue.
		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

		// A new instance starts with the termination sentinels in both termination columns and the
		// ready-for-delete flag cleared.
		setTerminationTime(null);
		mc.setReadyForDelete(false);

		// Add to persistent storage if upfront add is requested
		if (upfrontAdd)
		{
			// With upfrontAdd the row is inserted now; otherwise the insert flag defers it to the
			// next updateMonitoringContext call.
			insertMonitoringContext();
		}else
		{
			// Set "New" flag and intercept this operation
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
					"addMonitoringContext()", " Delay instance insert");
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"addMonitoringContext()", "Exit");
	}

/**
	* Insert monitoring Context
*/
	private int insertMonitoringContext() throws OMRuntimeException {
		
		String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"insertMonitoringContext", " Adding new instance");

		// check if any required fields are null, then some metrics are wrong:
		String metricName = mc.checkRequired();
		// checkRequired returns the name of a required metric that is unset, or null; the gap is
		// only logged as severe and the insert still goes ahead.
		if (metricName != null)
		{
			Object args[] =  new Object[] {getConfig().getModelID(), "InitiateMortgageRefinancingSubProcess", getConfig().getModelVersion(), 
						"new",	metricName};
			if (logger.isLoggable(WsLevel.SEVERE))
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, "insertMonitoringContext","CWMRT0073E",args);
		}
		// Insert the instance
		try {
			// mc is replaced by the context the manager returns, which is where the generated id
			// read below comes from.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);		
		}

		// get auto generated id from sequence generator
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"insertMonitoringContext", 
						" new instance=" + instanceID);
		// Always 1 on success, since failures leave by exception, so updateMonitoringContext
		// returns 1 for any delayed insert.
		return 1;
	}

/**
	* Set monitoring context
	*/
	public void setMonitoringContext(MonitorContext context) {
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"setMonitoringContext()", "setting instanceID=" + context.getMciId());

		// Keeps instanceID in step with the adopted context so getPersistentInstanceID reports the
		// loaded row's id.
		instanceID = context.getMciId();
		mc = context;
	}

/**
	* Get monitoring context
	*/
	public MonitorContext getMonitoringContext() {
		return mc;
	}
	
	/**
	 * Get monitor context template 
	 */
	public static MonitorContext getMonitorContextTemplate ()
	{
		// Builds a fresh MonitorContext with the same model name, table name and column arrays as
		// each instance's mc, but with no instance data.
		return new MonitorContext("MORTGAGEREFINANCINGMM", "MCT_NTTMRTGGRFN_20091030113852",
				fieldNames, metricUsage, metricTypes);		
	}
	
	/**
	* Get objects context instance ID
	*/
	public XsInteger getContextInstanceID()
	{
		// Stays null until the instance has a positive persistent id, as before the first insert
		// while instanceID is still -1; the XsInteger is then built once and cached.
		if (contextInstanceID == null && instanceID > 0)
			contextInstanceID =  new XsInteger(instanceID);
		return contextInstanceID;
	}
	
	/**
	* Get persistent instance ID
	*/
	public long getPersistentInstanceID()
	{
		return instanceID;
	}
	
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		// Lets callers mark the instance deletable without building an XsBoolean themselves.
		setIsReadyForDeletion(new XsBoolean(true));
	}
	
/**
	* Get "ready for deletion"  of mic
	*/
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
	{
		String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"getIsReadyForDeletion()", "Entry");
		
		// The flag is cached as a Long: 1 reads as true, any other number as false, and an unset
		// field (null) as false.
		Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
		XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1 ? true : false);

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"getIsReadyForDeletion()", "Exit :" + isReadyForDeletion);

		return isReadyForDeletion;
	}


/**
	*  set "ready for deletion"  on mic
	*/
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException
	{
		String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"setIsReadyForDeletion()", "Entry");
		
		// isReadyForDeletion must be non-null, since toBoolean() is called on it directly.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean() == true ? true : false);
			
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"setIsReadyForDeletion()", "Exit");
	}

/**
	* get termination time
	*/
	public XsDateTime getTerminationTime() throws OMRuntimeException
	{
		String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"getTerminationTime()", "Entry");
		
		Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = value == null ? null : new XsDateTime(value);
		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"getTerminationTime()", "Exit");

		// A termination whose date part is 9999-01-01 is reported as null, the same as an unset
		// field, so callers see no termination time.
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}

/**
	* Set termination time
	*/
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException
	{
		String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"setTerminationTime()", "Entry");
		
		Timestamp valueToSet;
		if (value != null)
		{
			// A real time sets TERMINATION_TIME to its timestamp and AB_TERMINATION_TIME to its
			// server-local day.
			valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
		}else
		{
			// Null stores copies of the sentinels, so later changes to a stored value cannot alter
			// the shared final fields.
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
	
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"setTerminationTime()", "Exit");
	}

/**
	* Get creation time
	*/
	public XsDateTime getCreationTime() throws OMRuntimeException
	{
		String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"getCreationTime()", "Entry");
		
		Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = value == null ? null : new XsDateTime(value);
		

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"getCreationTime()", "Exit");

		return creation_time;
	}

/**
	* Get ParentMCIID
	*/
	public Long getParentMCIID() throws OMRuntimeException {
    	String METHOD = "getParentMCIID";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getParentMCIID", "Entry");
		// Returns the cached Long as is, which is null when no parent id was set.
		Long value = (Long)mc.getFieldValue(PARENT_MCIID);

		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getParentMCIID", "Exit");
		return value;
	}
	
	/**
	 * Set persistence
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
		
	}
	
	/**
	 * Get server timezone offset
	 */
	protected long getServerTimeZoneOffset(long date)  {
		// TimeZone.getOffset(long) includes any daylight-saving shift in force at that instant, so
		// dates on either side of a switch get different offsets.
		return TimeZone.getDefault().getOffset(date);
	}

	/**
	 * Helper to return a proper Date object for alphaBlox
	*/
	protected java.util.Date getAlphaBloxDateValue(long date)
	{
		// Shifts the instant by the server offset, then clears the time of day in UTC, giving
		// midnight UTC of the server-local day: with offset +2h, 23:30 UTC on day D becomes 01:30
		// of D+1, and the result is 00:00 UTC on D+1.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY , 0);
		alphaBloxCalendar.set(Calendar.MINUTE , 0);
		alphaBloxCalendar.set(Calendar.SECOND , 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND , 0);
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * Helper to return a proper Time object for alphaBlox
	*/
	protected Time getAlphaBloxTimeValue(long date)
	{
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// This uses the offset of the given instant, as the date helper does.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// Keeps the shifted hour, minute and second but moves the date to 1 January of year 1 in
		// era AD and drops milliseconds: local 14:05:09.750 gives 14:05:09.000 on 0001-01-01 UTC.
		alphaBloxCalendar.set(Calendar.YEAR , 1);
		alphaBloxCalendar.set(Calendar.MONTH , 0);
		alphaBloxCalendar.set(Calendar.DATE , 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND , 0);
		alphaBloxCalendar.set(Calendar.ERA , 1);
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}

	/**
	 * Helper to return a proper Timestamp object for alphaBlox
	*/
	protected Timestamp getAlphaBloxTimestampValue(long date)
	{
		// Stores local wall-clock time as if it were UTC: with offset -5h, 15:00 UTC becomes a
		// Timestamp reading 10:00 UTC.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}
}
