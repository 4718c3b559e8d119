package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanDiagnosticModel_MC;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.OutOfRangeException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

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
 * 
 * Persistent class for qualified element DiagnosticModel.
 * 
 */
public class BeanDiagnosticModel_MC extends BaseBeanDiagnosticModel_MC
		implements DiagnosticModel_MC {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

	public static final long serialVersionUID = 610;

	/**
	 * Each bean takes the next counter value, so LOGGER_NAME carries a per-bean suffix that tells
	 * beans apart in the logs.
	 */
	public static int counter = 1; // unique identifier for logs
	private int beanCount = counter++;

	//logging service identifier.
	private String LOGGER_NAME = new String(
			"com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000.mc.persistence.BeanDiagnosticModel_MC:"
					+ beanCount);

	//logger
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000.mc.persistence.BeanDiagnosticModel_MC",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	// The id for the root Monitoring Context
	public static final String MC_DEF_ID = "DGNSTCMDLMC";

	// the instance id
	private long instanceID = -1;
	// the exposed instance id
	private XsInteger contextInstanceID = null;
	// pointer to Monitoring Persistence Manager
	private MonitorPersistentManager mpm = null;

	//	field names
	private static final String[] fieldNames = { "MCIID",
		 "PARENT_MCIID",
		 "CREATION_TIME",
		 "AB_CREATION_TIME",
		 "TERMINATION_TIME",
		 "AB_TERMINATION_TIME",
		 "READY_FOR_DELETE"
		,"M_HIERARCHYINSTANCEID"
		,"C_NUMBEROFEVENTSRECEIVED"
	};
	// field usage
	private static final int[] metricUsage = { 0,2,1,3,2,3,2,2,2};
	// field SQL types
	private static final int[] metricTypes = { 2,2,3,7,3,7,2,1,2};
	// the context
	private MonitorContext mc = new MonitorContext("DIAGNOSTICMODEL", "MCT_DGNSTCMDLMC_20090702120000", fieldNames, metricUsage,
			metricTypes);;

    // index values
	private static final int MCIID = 0;
	/**
	 * These indexes must match the positions in fieldNames, metricUsage and metricTypes. A new
	 * field needs an entry in all three arrays and its own index constant.
	 */
	private static final int  PARENT_MCIID = 1;
	private static final int  CREATION_TIME = 2;
	private static final int  AB_CREATION_TIME = 3;
	private static final int  TERMINATION_TIME = 4;
	private static final int  AB_TERMINATION_TIME = 5;
	private static final int  READY_FOR_DELETE = 6;
	private static final int  M_HIERARCHYINSTANCEID = 7;
	private static final int  C_NUMBEROFEVENTSRECEIVED = 8;

	/**
	 * Creates a new instance of BeanDiagnosticModel_MC
	 * 
	 * @param config
	 *            Event configuration used to create this bean -- used to get
	 *            some context info like model ID and version
	 */
	public BeanDiagnosticModel_MC(Config config) {
		super(config);
	} // endConstructor

	/**
	 * Set Hierarchy Instance ID
	 */
	public void setM_HierarchyInstanceID(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_HierarchyInstanceID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}
		final int index = M_HIERARCHYINSTANCEID;
		if (value != null) {
			// More than 256 characters is refused before anything is stored. Null is stored as a
			// VARCHAR-typed SQL null, not skipped.
			if( value.toString().length() > 256){
				throw new OutOfRangeException( "Hierarchy Instance ID", value.toString());
			}
			mc.setFieldValue(index, value.toString());
		} else { // null value
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

	/**
	 * Create Hierarchy Instance ID
	 */
	public void createM_HierarchyInstanceID(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_HierarchyInstanceID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value);
		}

		// A null value is not set on creation
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		// Use setter to do the actual work
		setM_HierarchyInstanceID(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

	/**
	 * Get Hierarchy Instance ID
	 */
	public XsString getM_HierarchyInstanceID() throws OMRuntimeException {
		String METHOD = "getM_HierarchyInstanceID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = M_HIERARCHYINSTANCEID;
		
		XsString valueToReturn = null;
		Object  value = mc.getFieldValue(index);
		// Both the SQLNull marker and a Java null read back as null.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		} else {		
		   // Object is not an instance of SQLNull
		   valueToReturn = (value == null) ? null : new XsString(
					(String) value);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Getter for C_NumberOfEventsReceived
	 */
	public XsInteger getC_NumberOfEventsReceived() throws OMRuntimeException {
		String METHOD = "getC_NumberOfEventsReceived()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = C_NUMBEROFEVENTSRECEIVED;
		Long value =  (Long)mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// A count that was never set reads as 0, not null.
		return (value == null) ? new XsInteger(0) : new XsInteger(value.longValue());
	}

	/**
	 * Setter for C_NumberOfEventsReceived
	 */
	public void setC_NumberOfEventsReceived(XsInteger value)
			throws OMRuntimeException {
		String METHOD = "setC_NumberOfEventsReceived()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = C_NUMBEROFEVENTSRECEIVED;
		// value must not be null; value.toLong() is called on it directly.
		mc.setFieldValue(index, new Long(value.toLong())); 

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

	/**
	 * Creator for C_NumberOfEventsReceived
	 */
	public void createC_NumberOfEventsReceived(XsInteger value)
			throws OMRuntimeException {
		String METHOD = "createC_NumberOfEventsReceived()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = C_NUMBEROFEVENTSRECEIVED;
		// Same effect as the setter. Unlike createM_HierarchyInstanceID, there is no skip for a
		// null value.
		mc.setFieldValue(index, new Long(value.toLong())); 		
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

	/*
	 * Updates the MonitorContext information
	 * 
	 * @return int result of the update @throws OMRuntimeException
	 * 
	 */
	public int updateMonitoringContext(EventWrapper event)
			throws OMRuntimeException {
		String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
		}

		int result = -1;

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString() );
		}
		// If the row is new -- then just insert the row
		if (mc.isInsert()) {
			return insertMonitoringContext();
		}

		try {
			// The persistent manager must have been set through setMonitorPersistentMgr first. A
			// result of -2 means no field needed writing.
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);			
		}
		
		if ((result == -2) && logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update" );
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result );
		}
		
		return result;
	}

    /*
     * getAllNonTerminatedChildren()
     * 
     * This context has no children, so the list is always empty.
     * 
     * PreConditions: None.
     */
    public Collection getAllNonTerminatedChildren()
 		   throws OMRuntimeException {
    	// The shared empty list is immutable, so callers must not add to it.
    	return Collections.EMPTY_LIST;
    }

	
	/**
	 * Adds a new monitoring context, either right away or delayed.
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery,
			List parentQueryParameters, boolean upfrontAdd)
			throws OMRuntimeException {
		String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Sets the two creator elements
        mc.setFieldValueInit( CREATION_TIME, creationTime );
        // creationTime must not be null. Both the raw value and its Alphablox date are derived
        // from it.
        mc.setFieldValueInit( AB_CREATION_TIME, getAlphaBloxDateValue( creationTime.getTime() ) );
        
        // Sets the termination to null - and then default will be set
        setTerminationTime( null );
        
        // Not ready for deletion
        mc.setReadyForDelete(false);
         
		if (upfrontAdd) {
			insertMonitoringContext();
		} else {
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert" );				
			}
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	// inserts the reconstructed context that is NEW but has values set
	private int insertMonitoringContext()
			throws OMRuntimeException {
		String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}
		// checkRequired returns the name of a required field still unset. This is only logged, and
		// the insert goes ahead anyway.
		String metricName = mc.checkRequired();
		if (null != metricName) {
			Object[] t = { getConfig().getModelID(), "DiagnosticModel MC", getConfig().getModelVersion(), "new", metricName};
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, LOGGER_NAME, METHOD, "sev.0073", t);
			}
		}
		try {				
			// The manager returns the context to keep from now on. The instance id is read from
			// that returned object, not from the one passed in.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
		}
		// Always 1. Insert failures surface only as OMRuntimeException.
		return 1;
	}

	/**
	 * Sets the underlying monitoring context and its instance id.
	 */
	public void setMonitoringContext(MonitorContext context) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
				"setting instanceID=" + context.getMciId());
		}
		// instanceID and mc are replaced together so the id always matches the current context.
		instanceID = context.getMciId();
        mc = context;
	}

	public MonitorContext getMonitoringContext() {
		return mc;
	}
	
	/**
	 * The template must use the same table name and field arrays as the instance field mc.
	 * Otherwise contexts built from it will not line up with the index constants.
	 */
	static public MonitorContext getMonitorContextTemplate() {
		return new MonitorContext("DIAGNOSTICMODEL", "MCT_DGNSTCMDLMC_20090702120000", fieldNames, metricUsage,
				metricTypes);
	}
	
	/**
	 * Returns the exposed instance id, or null if none has been assigned yet.
	 */
	public XsInteger getContextInstanceID() {
		// The id is exposed only once a positive instanceID exists; the initial -1 yields null.
		// After that the wrapper is cached and reused.
		if (contextInstanceID == null && instanceID > 0) {
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}

    /**
     * Returns the persistent instance id.
     */
    public long getPersistentInstanceID() {
        return instanceID;
    }

	/**
	 * Sets the ReadyForDeletion value to true.  
	 *
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException 
	{
	    setIsReadyForDeletion(new XsBoolean(true));
	}
	
	/**
	 * getter for the isReadyForDeletion flag.  
	 *
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException 
	{
		String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}					
        // The flag is held as a Long. Only 1 reads as true, and null or any other value reads as
        // false.
        Long value = (Long)mc.getFieldValue( READY_FOR_DELETE );
		// If null -- then return false
        XsBoolean isReadyForDeletion = value == null ? new XsBoolean( false ) : new XsBoolean( value.intValue() == 1 );
    		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit :" + isReadyForDeletion);
		}
        
	    return isReadyForDeletion;
	}

	/**
	 * setter for the isReadyForDeletion flag.  
	 *
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) 
	    throws OMRuntimeException
	{
		String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry");
		}

		// A null argument is not accepted, because toBoolean() is called on it directly.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit");
		}
	
	    return;
	}	 
	

	 /**
     * getTerminationTime()
     * 
     * Query the TERMINATION_TIME field and returns it.  If the internal value
     * is the 9999-01-01 placeholder, null is returned instead.
     * 
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }

        // A null column and the 9999-01-01 placeholder both come back as null.
        Timestamp value = (Timestamp) mc.getFieldValue( TERMINATION_TIME );
        XsDateTime termination_time = (value == null) ? null
                        : new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
        }
        // If it matches the placeholder date -- then return null
        return (termination_time == null || termination_time.getDateComponent().toString().equals( "9999-01-01" )) ? null : termination_time;
        
    }
	
    /**
     * setTerminationTime(XsDateTime value)
     * 
     * Sets the TERMINATION_TIME field - if $value is null, then the
     * 9999-01-01 placeholder is used.
     * 
     * In addition to the termination field -- it also sets the AlphaBlox date field.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }
        
        Timestamp valueToSet = null;
        
        // If not null, then get the timestamp
        if ( value != null  ) {
            valueToSet = value.getTimestamp();
            mc.setFieldValue( AB_TERMINATION_TIME, getAlphaBloxDateValue( valueToSet.getTime() ) );
        }
        // Otherwise, set it to the very end of time
        else {
            // getTerminationTime turns a stored date of 9999-01-01 back into null, so this
            // constant and that string must change together. Unlike the non-null branch, the
            // placeholder's AB_TERMINATION_TIME gets no time-zone shift or truncation.
            valueToSet = new Timestamp( 253370764800000l /* 9999-01-01 00:00:00 UTC */);
            mc.setFieldValue( AB_TERMINATION_TIME, new Date( valueToSet.getTime() ) );
        }
        
        mc.setFieldValue( TERMINATION_TIME, valueToSet );
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
        }
        
        return;
    }

	 /**
     * getCreationTime()
     * 
     * Query the CREATION_TIME field and returns it.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
        }

        Timestamp value = (Timestamp) mc.getFieldValue( CREATION_TIME );
        XsDateTime creation_time = (value == null) ? null
                        : new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
        }
        
        return creation_time;
        
    }
    
    /**
     * getParentMCIID()
     * 
     * Query the PARENT_MCIID field and returns it.
     */
    public Long getParentMCIID() throws OMRuntimeException {
        String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return value;        
    }


    /**
     * Sets the MonitorPersistentManager pointer.
     * 
     * @param mpm The new monitor manager.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
    {
        this.mpm = mpm;
    }
    
    /**
     * Returns the offset of the server's default time zone from UTC at the
     * given date.
     */
    protected long getServerTimeZoneOffset(long date) {
    	// Daylight saving is included, so the same zone can give different offsets for summer and
    	// winter dates.
    	return TimeZone.getDefault().getOffset(date);
    }
    
    /**
     * This returns the translated Alphablox Date value: the date shifted by
     * the server's time zone offset, in a UTC calendar.
     * 
     * The hour, minute, second and millisecond are all set to zero.
     * 
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {
    	java.util.Calendar alphaBloxCalendar = java.util.Calendar.getInstance( TimeZone.getTimeZone( "UTC" ));
    	// The instant is shifted by the server's offset at that date, then cut to midnight UTC.
    	// With the server at UTC-5 and 2009-07-02 03:00 UTC, the offset is -18000000 ms, giving
    	// 2009-07-01 22:00, which is stored as 2009-07-01 00:00.
    	alphaBloxCalendar.setTimeInMillis( date + getServerTimeZoneOffset( date ) );
    	alphaBloxCalendar.set( java.util.Calendar.HOUR_OF_DAY, 0);
    	alphaBloxCalendar.set( java.util.Calendar.MINUTE, 0);
    	alphaBloxCalendar.set( java.util.Calendar.SECOND, 0);
    	alphaBloxCalendar.set( java.util.Calendar.MILLISECOND, 0);
    	return new Date( alphaBloxCalendar.getTimeInMillis() );
    }
    
    /**
     * This returns the translated Alphablox Time value: the time shifted by
     * the server's time zone offset, in a UTC calendar.
     * 
     * The Year, Month and Day will all be on the first of January, 1 AD.  
     */
    protected Time getAlphaBloxTimeValue(long date) {
    	java.util.Calendar alphaBloxCalendar = GregorianCalendar.getInstance( TimeZone.getTimeZone( "UTC" ));
    	// Use the given time as the basis for the timezone offset
    	alphaBloxCalendar.setTimeInMillis( date + getServerTimeZoneOffset( date ) );
    	// Year, month, day and era are forced to 1 January 1 AD so that only the time of day is
    	// kept. Seconds are left as they are; only milliseconds are cleared.
    	alphaBloxCalendar.set( Calendar.YEAR, 1);
    	alphaBloxCalendar.set( Calendar.MONTH, 0);
    	alphaBloxCalendar.set( Calendar.DATE, 1);
    	alphaBloxCalendar.set( Calendar.MILLISECOND, 0);
    	alphaBloxCalendar.set( Calendar.ERA, GregorianCalendar.AD );
    	return new Time( alphaBloxCalendar.getTimeInMillis() );
    }
    
    /**
     * This returns the translated Alphablox Timestamp value: the timestamp
     * shifted by the server's time zone offset.
     * 
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
    	// Only the offset shift is applied here; no fields are truncated.
    	return new Timestamp( date + getServerTimeZoneOffset( date ) );
    }
    
}
