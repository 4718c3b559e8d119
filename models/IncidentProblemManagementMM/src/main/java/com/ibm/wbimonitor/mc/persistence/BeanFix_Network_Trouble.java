package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanFix_Network_Trouble;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Implements support for monitoring context: Fix_Network_Trouble.
 */
@SuppressWarnings("unused")
public class BeanFix_Network_Trouble 
extends BaseBeanFix_Network_Trouble
implements Fix_Network_Trouble
{
	/**
	 * Copyright identifier.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011."; 

	public static final long serialVersionUID = 610L;
	
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BeanFix_Network_Trouble.class);
	/**
	 * Messages logged by key, such as CWMRT0073E, are resolved from this resource bundle.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** Monitoring context definition name. */
	public static final String MC_DEF_ID = "FXNTWRKTRBL";	
	/** persistent ID of this bean (unique in table scope). */
	private long instanceID = -1l;
	/** business ID of this bean. */
	private String hiid = null;
	/** business object ID of the "parent" incident monitoring context. */
	private XsInteger contextInstanceID = null;

	
	/** Persistence manager for interaction with the data store. */
	private final MonitorPersistentManager mpm;	
	/** Monitor context that encapsulates DB I/O. */
	private final MonitorContext mc;
	
	
	/**
	 * A fixed sentinel stored in place of a null termination time, so an unterminated context
	 * never has an empty TERMINATION_TIME column.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Holds the same millisecond value as TERMINATION_NULL. It is not passed through
	 * getAlphaBloxDateValue, so it is not cut to midnight the way real termination dates are.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
	
	
	/** Names of the fields in the DDL table for the context. */
	private static final String [] fieldNames = {
		"MCIID",
		"PARENT_MCIID",
		"CREATION_TIME", "AB_CREATION_TIME",
		"TERMINATION_TIME", "AB_TERMINATION_TIME",
		"READY_FOR_DELETE", "IS_ERRORED", "HIID", "ROUTING_PARTITION",
		"M_FIX_NETWORK_TROUBLE_NSTNCD", "M_FIX_NETWORKTRBLPRCSSNSTNCD", "M_TROUBLE_TICKET_BYFLDTCHNCN"
	};
	/** usage of the fields */
    private static final int [] metricUsage = {
		0,
		1,
		1,
		3,
		2,
		3,
		2,
		1,
		1,
		1,
		2,
		2,
		4    	};

    /** types of the fields */
    private static final int [] metricTypes = {
		2,
		2,
		3,
		7,
		3,
		7,
		5,
		5,
		1,
		2,
		1,
		1,
		1    	};

	/** Field Index in {@link #fieldNames}. MonitorContext Instance ID */
	private static final int  MCIID = 0;
	/** Field Index in {@link #fieldNames}. Parent MonitorContext Instance ID */
	private static final int  PARENT_MCIID = 1;
	/** Field Index in {@link #fieldNames}. Context Creaton Time */
	private static final int  CREATION_TIME = 2;
	/** Field Index in {@link #fieldNames}. Context Creaton Time (AlphaBlox DATE format) */
	private static final int  AB_CREATION_TIME = 3;
	/** Field Index in {@link #fieldNames}. Context Termination Time */
	private static final int  TERMINATION_TIME = 4;
	/** Field Index in {@link #fieldNames}. Context Termination Time (AlphaBlox DATE format) */
	private static final int  AB_TERMINATION_TIME = 5;
	/** Field Index in {@link #fieldNames}. Context Ready for Delete flag */
	private static final int  READY_FOR_DELETE = 6;
	/** Field Index in {@link #fieldNames}. Is Errored facet flag */
	private static final int  IS_ERRORED = 7;
	/** Field Index in {@link #fieldNames}. Incident HIID */
	private static final int  HIID = 8;
	/** Field Index in {@link #fieldNames}. Routing Partition Key */
	private static final int  ROUTING_PARTITION = 9;

	/** Field Index in {@link #fieldNames}. Fix Network Trouble Instance ID */
	private static final int  M_FIX_NETWORK_TROUBLE_NSTNCD = 10;
	/** Field Index in {@link #fieldNames}. Fix Network Trouble Process Instance ID */
	private static final int  M_FIX_NETWORKTRBLPRCSSNSTNCD = 11;
	/** Field Index in {@link #fieldNames}. Trouble Ticket by Field Technician */
	private static final int  M_TROUBLE_TICKET_BYFLDTCHNCN = 12;
	
	/** used as a template for all the instances (shared fields) */
	private static MonitorContext template = new MonitorContext("INCIDENTPROBLEMMANAGEMNTMM", "MCT_FXNTWRKTRBL_20091109201710",
                                                                fieldNames, metricUsage, metricTypes);

    /**
     * Constructor for creating a new persistent bean that will be inserted into the database.
     * Note: properties that are set in the constructor are required in insert.
     * @param config Virtualized configuration
     * @param mpm persistence manager
     * @param parentMCIID instance ID of the parent context
     * @param creationTime creation timestamp of this bean
     * @param hiid business ID
     * @param routingPartition a routing partition for the item
     */
    public BeanFix_Network_Trouble(Config config, MonitorPersistentManager mpm, Long parentMCIID, Timestamp creationTime, String hiid, Long routingPartition) {
        super(config);
    	this.mpm = mpm;
    	// Each bean gets its own MonitorContext rather than the static template, so field values
    	// are never shared between instances.
    	this.mc = new MonitorContext("INCIDENTPROBLEMMANAGEMNTMM", "MCT_FXNTWRKTRBL_20091109201710", fieldNames, metricUsage, metricTypes);
    	this.mc.setFieldValueInit(PARENT_MCIID, parentMCIID);
    	this.mc.setFieldValueInit(CREATION_TIME, creationTime);
    	// The day-only creation column is derived from the same instant as CREATION_TIME. A null
    	// creationTime throws NullPointerException here.
    	this.mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
    	// Writes the termination sentinels into both termination columns, so a new row always
    	// carries values for them.
    	this.setTerminationTime(null);
    	this.mc.setReadyForDelete(false);
    	this.mc.setIsErrored(false);
    	this.mc.setFieldValueInit(HIID, hiid);
    	this.mc.setFieldValueInit(ROUTING_PARTITION, routingPartition);
    }
    
    /**
     * Constructor for creating a new persistent bean that will reference an existing data.
     * @param config Virtualized configuration
     * @param mpm persistence manager
     * @param mc monitoring context instance details for this instance
     */
    public BeanFix_Network_Trouble(Config config, MonitorPersistentManager mpm, MonitorContext mc)
    {
		super(config);
    	this.mpm = mpm;
    	this.mc = mc;
    	// The ID is unboxed into a long, so the given context must already carry an instance ID.
    	this.instanceID = mc.getMciId();
    	this.hiid = mc.getHiid();
    }
    


	/**
	 * Set the uc_M_Fix_Network_Trouble_Instance_ID field.
	 * @param value field value
	 * @throws OMRuntimeException 
	 */
	public void setM_Fix_Network_Trouble_Instance_ID(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Fix_Network_Trouble_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
		final int index = M_FIX_NETWORK_TROUBLE_NSTNCD;

		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Fix Network Trouble Instance ID", value.toString());
			}
			// The character check above cannot catch strings that are short in characters but long
			// in UTF-8 bytes. Example: 200 two-byte characters pass the 256-character check but
			// are 400 bytes, so they fail here. This byte check runs only when the error handling
			// config enables it.
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				int length;
				try {
					length = value.toString().getBytes("UTF-8").length;
				}
				catch (UnsupportedEncodingException e) {
					// UTF-8 support is required on every Java platform, so this branch is not
					// reached in practice.
					throw new OMRuntimeException(e);
				}
			    if (length > 256) {
			    	throw new StringTooLongException("Fix Network Trouble Instance ID", value.toString());
			    }
			}
			this.mc.setFieldValue(index, value.toString());
		}
		else {
			// A null is stored as an SQLNull marker of type VARCHAR rather than as Java null. The
			// getter turns the marker back into null.
			this.mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	

	/**
	 * Create the uc_M_Fix_Network_Trouble_Instance_ID field in an uninitialized object.
	 * Null values are ignored.
	 * @param value field value
	 * @throws OMRuntimeException 
	 */
	public void createM_Fix_Network_Trouble_Instance_ID(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Fix_Network_Trouble_Instance_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
		// A null value returns before the setter runs, so the field keeps its current value.
		// Calling the setter with null would instead write SQLNull, or throw for a non-nullable
		// field.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return; 
		}
		
		this.setM_Fix_Network_Trouble_Instance_ID(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	

	/**
	 * Get the uc_M_Fix_Network_Trouble_Instance_ID field.
	 * @return field value
	 * @throws OMRuntimeException 
	 */
	public XsString getM_Fix_Network_Trouble_Instance_ID() throws OMRuntimeException
	{
		final String METHOD = "getM_Fix_Network_Trouble_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = M_FIX_NETWORK_TROUBLE_NSTNCD;
		
		Object value = this.mc.getFieldValue(index);

		// A SQLNull value stands for a null in the database.
		if (value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
	
		// Null is returned both for a database null (SQLNull) and for a field that was never set.
		XsString valueToReturn = (value == null) ? null : new XsString((String)value);
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}
		
	
	/**
	 * Set the uc_M_Fix_Network_Trouble_Process_Instance_ID field.
	 * @param value field value
	 * @throws OMRuntimeException 
	 */
	public void setM_Fix_Network_Trouble_Process_Instance_ID(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Fix_Network_Trouble_Process_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
		final int index = M_FIX_NETWORKTRBLPRCSSNSTNCD;

		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Fix Network Trouble Process Instance ID", value.toString());
			}
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				int length;
				try {
					length = value.toString().getBytes("UTF-8").length;
				}
				catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			    if (length > 256) {
			    	throw new StringTooLongException("Fix Network Trouble Process Instance ID", value.toString());
			    }
			}
			this.mc.setFieldValue(index, value.toString());
		}
		else {
			this.mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	

	/**
	 * Create the uc_M_Fix_Network_Trouble_Process_Instance_ID field in an uninitialized object.
	 * Null values are ignored.
	 * @param value field value
	 * @throws OMRuntimeException 
	 */
	public void createM_Fix_Network_Trouble_Process_Instance_ID(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Fix_Network_Trouble_Process_Instance_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return; 
		}
		
		this.setM_Fix_Network_Trouble_Process_Instance_ID(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	

	/**
	 * Get the uc_M_Fix_Network_Trouble_Process_Instance_ID field.
	 * @return field value
	 * @throws OMRuntimeException 
	 */
	public XsString getM_Fix_Network_Trouble_Process_Instance_ID() throws OMRuntimeException
	{
		final String METHOD = "getM_Fix_Network_Trouble_Process_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = M_FIX_NETWORKTRBLPRCSSNSTNCD;
		
		Object value = this.mc.getFieldValue(index);

		// A SQLNull value stands for a null in the database.
		if (value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
	
		XsString valueToReturn = (value == null) ? null : new XsString((String)value);
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}
		
	
	/**
	 * Set the uc_M_Trouble_Ticket_By_Field_Technician field.
	 * @param value field value
	 * @throws OMRuntimeException 
	 */
	public void setM_Trouble_Ticket_By_Field_Technician(XsString value) throws OMRuntimeException
	{
		final String METHOD = "setM_Trouble_Ticket_By_Field_Technician";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
		final int index = M_TROUBLE_TICKET_BYFLDTCHNCN;

		if (value == null) {
			// Unlike the other two string fields, this one is non-nullable. A null value throws
			// here instead of being stored as SQLNull.
			throw new NullInNonNullableFieldException();
		}
		if (value.toString().length() > 256) {
			throw new StringTooLongException("Trouble Ticket by Field Technician", value.toString());
		}
		if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			int length;
			try {
				length = value.toString().getBytes("UTF-8").length;
			}
			catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		    if (length > 256) {
		    	throw new StringTooLongException("Trouble Ticket by Field Technician", value.toString());
		    }
		}
		this.mc.setFieldValue(index, value.toString());
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	

	/**
	 * Create the uc_M_Trouble_Ticket_By_Field_Technician field in an uninitialized object.
	 * Null values are ignored.
	 * @param value field value
	 * @throws OMRuntimeException 
	 */
	public void createM_Trouble_Ticket_By_Field_Technician(XsString value) throws OMRuntimeException
	{
		final String METHOD = "createM_Trouble_Ticket_By_Field_Technician()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}
		
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return; 
		}
		
		this.setM_Trouble_Ticket_By_Field_Technician(value);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}
	

	/**
	 * Get the uc_M_Trouble_Ticket_By_Field_Technician field.
	 * @return field value
	 * @throws OMRuntimeException 
	 */
	public XsString getM_Trouble_Ticket_By_Field_Technician() throws OMRuntimeException
	{
		final String METHOD = "getM_Trouble_Ticket_By_Field_Technician";
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = M_TROUBLE_TICKET_BYFLDTCHNCN;
		
		Object value = this.mc.getFieldValue(index);

		// A SQLNull value stands for a null in the database.
		if (value instanceof SQLNull)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
	
		XsString valueToReturn = (value == null) ? null : new XsString((String)value);
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}
		
	
    /**
     * Save changes to all attributes. If the context has no instance ID yet, it is inserted instead.
     * @param event event that triggered this action
     * @throws OMRuntimeException when DB operation failed
     */
    public void updateMonitoringContext(AnnotatedEvent event) throws OMRuntimeException {
		final String METHOD = "updateMonitoringContext()";
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());

    	// A context without an ID has never been inserted, so the update turns into an insert and
    	// then returns without running the update.
    	if (this.mc.getMciId() == null) {
    		// if ID is null, then we need to insert
    		insertMonitoringContext();
    		return;
    	}

		try {
    		mpm.updateMonitorContext(mc);
    	}
    	catch(SQLException sql) {
    		throw new OMRuntimeException(sql);
    	}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");    	    	
    }


	/**
	 * Get the collection of contextual children for this context.
	 * @return non-terminated children of this context bean, empty if there are none
	 * @throws OMRuntimeException
	 */
	public Collection<IMonitoringContextInstance> getAllNonTerminatedChildren() throws OMRuntimeException
	{
		// There aren't any children at any depth for this context type, so that means we can return
		// an empty collection here.
		return Collections.emptyList();
	}


	/**
     * Insert new context to the data repository.
     * @throws OMRuntimeException
     */
    public void insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");

    	String required = mc.checkRequired();
    	// Missing required fields are only logged. The insert below is still attempted and any
    	// database failure surfaces as an OMRuntimeException.
    	if (required != null) {
    		Object o[] = {this.getConfig().getModelId(), "Fix Network Trouble", this.getConfig().getModelVersion(), "new", required};
    	    if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", o);    	    
    	}

		try {
    		mpm.insertMonitoringContext(mc);
    	}
    	catch(SQLException sql) {
    		throw new OMRuntimeException(sql);
    	}
    	// The ID and HIID are taken from the context after the insert, so getPersistentInstanceID
    	// returns -1 for a new bean until this point.
    	instanceID = mc.getMciId();
    	hiid = mc.getHiid();
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
    }
    

    /**
     * Return the template monitoring context.
     * @return template monitoring context.
     */
    public static MonitorContext getMonitorContextTemplate() {
    	// Every caller gets the same static instance, so a change made through it is seen by all
    	// callers.
    	return template;
    }
    
    /** 
     * Return the persistent instance id of this monitor context for persistence.
     * @return Returns the database ID of the context.
     */
    public long getPersistentInstanceID() {
    	return instanceID;
    }

    /**
     * Return the human-readable instance ID.
     * @return business Human Interaction Unique ID (HIID).
     */
    public String getHiid() {
    	return hiid;
    }

	/**
	 * Set the value of isReadyForDeletion
	 */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException
    {
    	final String METHOD = "setIsReadyForDeletion()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}

    	// A null argument throws NullPointerException on this call.
    	this.mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
    }

    /**
     * Set or remove TERMINATION_TIME field.
     * Note: if termination time is null, TERMINATION_NULL is stored instead.
     * For consistency it sets both the timestamp and datetime fields automatically.
     * @param value new value of TERMINATION_TIME
     */
	public void setTerminationTime(XsDateTime value) {
    	final String METHOD = "setTerminationTime()";
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	}
    	Timestamp valueToSet;
    	if (value != null) {
    		valueToSet = value.getTimestamp();
    		// Both termination columns are written on every call so that the timestamp and its
    		// day-only form never disagree.
    		mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
    	} else {
    		// The sentinel is cloned because Timestamp and Date are mutable, so changing a stored
    		// value can never alter the shared sentinel of this bean.
    		valueToSet = (Timestamp)TERMINATION_NULL.clone();
    		mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());    		
    	}
    	mc.setFieldValue(TERMINATION_TIME, valueToSet);
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    	}
    }

	
    /**
     * Get the value of PARENT_MCIID field.
     * @return field value
     * @throws OMRuntimeException 
     */
    public Long getParentMCIID() throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); }

		// Returns null when the parent ID was given as null at construction or was never set.
		Long value = (Long) mc.getFieldValue(PARENT_MCIID);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); }		
		return value;
    }
        
    /**
     * Return Timezone offset that get adjusted the date.
     * @param date
     * @return Timezone offset
     */
    protected long getServerTimeZoneOffset(long date){
    	// TimeZone.getOffset(long) includes any daylight saving shift in force at that instant, so
    	// two dates in the same zone can get different offsets.
    	return TimeZone.getDefault().getOffset(date);
    }
    

    /**
     * Transform the creation time to a java standard sql date (no time)
     * @param date
     * @return expected date adjusted to the server timezone.
     */
    protected java.util.Date getAlphaBloxDateValue(long date){
		// Date values are kept in UTC; shift by the server time zone offset first.
    	Calendar abCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
     	// Shifts the UTC instant by the server offset, then cuts it to midnight in a UTC calendar,
     	// so the stored day is the server's local calendar day. Example with an offset of
     	// +7,200,000: 946,800,000 (23:00 UTC on day 10 after the epoch) becomes 954,000,000 (01:00
     	// on day 11), which truncates to 950,400,000, midnight of day 11.
     	abCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
    	abCalendar.set(Calendar.HOUR_OF_DAY, 0);
    	abCalendar.set(Calendar.MINUTE, 0);
    	abCalendar.set(Calendar.SECOND, 0);
    	abCalendar.set(Calendar.MILLISECOND, 0);
    	return new java.sql.Date(abCalendar.getTimeInMillis());
    }

    /**
     * Unlike the date and timestamp helpers, this uses the default zone calendar directly, without
     * adding an offset.
     */
    protected long getAlphaBloxTimeValue(long dateTime){
    	Calendar abCalendar = Calendar.getInstance(TimeZone.getDefault());
    	abCalendar.setTimeInMillis(dateTime);
    	// Milliseconds since local midnight in the server's default zone. Example: 13:45:30.250
    	// gives 46,800,000 + 2,700,000 + 30,000 + 250 = 49,530,250. The largest result, just under
    	// 86,400,000, fits in an int, so the multiplication cannot overflow.
    	return abCalendar.get(Calendar.HOUR_OF_DAY)*3600000 +
    			abCalendar.get(Calendar.MINUTE)*60000 + 
    			abCalendar.get(Calendar.SECOND)*1000 + 
				abCalendar.get(Calendar.MILLISECOND);
    }
    
    protected Timestamp getAlphaBloxTimestampValue(long date){
    	// Shift the timestamp by the server time zone offset.
    	return new Timestamp(date + getServerTimeZoneOffset(date));
    }
    
}
