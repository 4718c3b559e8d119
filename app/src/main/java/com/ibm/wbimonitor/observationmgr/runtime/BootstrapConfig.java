/*
 * Holds the runtime's bootstrap settings in one shared instance: batch size, the on-time check
 * interval, the cell, queue and messaging engine names, and the flags that choose hard or soft
 * handling for correlation, parent and number-range cases. It also keeps the model id and version,
 * the draining and no-more-create state, and the last on-time situation fire time. Every value is
 * set through a setter that stores it without checks, and getters return it as stored. The one
 * exception is the on-time interval, which is kept in minutes and read back in milliseconds.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

/**
 * Container for bootstrap config parameters and settings.
 * This class is a singleton.
 */
public class BootstrapConfig extends PropertiesConfig implements
		com.ibm.wbimonitor.observationmgr.runtime.Config {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";

	/**
	 * The constructor is private so INSTANCE is the only object, and the field initializers below
	 * run as part of it, supplying every default.
	 */
	private BootstrapConfig() {
	}

	//property keys
	public static final String NUM_DESERIALIZER_THREADS = "NUM_DESERIALIZER_THREADS";
	/**
	 * These are string names for the settings, but the setters below take their values directly
	 * and never look these keys up.
	 */
	public static final String MAX_BATCH_SIZE = "MAX_BATCH_SIZE";
	public static final String ON_TIME_EVENT_INTERVAL = "ON_TIME_EVENT_INTERVAL";
	public static final String DB_SCHEMA = "DB_SCHEMA";
	public static final String CELL_NAME = "CELL_NAME";
	public static final String QUEUE_DEST_NAME = "QUEUE_DEST_NAME";
	public static final String MESSAGING_ENGINE_NAME = "MESSAGING_ENGINE_NAME";

	// Singleton instance
	public static final BootstrapConfig INSTANCE = new BootstrapConfig();

	/**
	 * Events per batch, defaulting to 100 and returned unchanged by getOptimalEventCount;
	 * setBatchSize accepts any int, including zero or a negative number.
	 */
	private int batchSize = 100;
	/**
	 * Stored in minutes; getOnTimeCheckInterval multiplies it by 60000, so the default of 1 reads
	 * back as 60000 ms.
	 */
	private long onTimeInterval = 1; //in minutes
	/**
	 * The cell, queue and messaging engine names stay null until their setters run, and their
	 * getters return null until then.
	 */
	private String cell = null;
	private String queue = null;
	private String messagingEngine = null;

	/**
	 * When this is true, treatHardExceptionsAsSoft reports it; this class only stores the flag,
	 * and any change in handling is up to the callers of the getter.
	 */
	private boolean hardExceptionsAsSoft = false;

	private boolean noCorrelationAsHard = false;
	private boolean oneCorrelationAsHard = false;
	private boolean multipleCorrelationAsHard = false;

	private boolean noParentAsHard = false;
	private boolean multipleParentAsHard = false;

	private boolean numberOutOfRangeAsHard = false;

	/**
	 * This is the only boolean here that starts as true; every other flag defaults to false.
	 */
	private boolean checkInDoubtMessages=true;
	
	/**
	 * The model id starts as null and the version as 0 until setModelId and setModelVersion run.
	 */
	private String modelId = null;
	private long modelVersion = 0L;
	/**
	 * Draining and no-more-create start as false and change only through their setters.
	 */
	private boolean draining = false;
	private boolean noMoreCreate = false;
	
	/**
	 * Prints only the batch size, the interval in minutes rather than its millisecond form, the
	 * cell, the queue and the messaging engine. The handling flags, model fields and fire time are
	 * left out, and an unset name appears as the text null.
	 */
	public String toString() {
		return new StringBuffer().append("{").append("batchSize=").append(
				this.getOptimalEventCount()).append(", ").append(
				"onTimeInterval=").append(this.onTimeInterval).append(
				" minutes, ").append("cell=").append(this.getCellName())
				.append(", ").append("queue=").append(this.getQueueName())
				.append(", ").append("messagingEngine=").append(
						this.getMessagingEngineName()).append("}").toString();
	}

	// setters for configuration parameters:
	
	public void setBatchSize(int size) {
		this.batchSize = size;
	}

	public void setCell(String cellName) {
		this.cell = cellName;
	}

	public void setMessagingEngine(String name) {
		this.messagingEngine = name;
	}

	/**
	 * The argument is in minutes and is stored as given, with no range check.
	 */
	public void setOnTimeInterval(long intervall) {
		this.onTimeInterval = intervall;
	}

	/**
	 * This writes the same otsLastFireTime field as setOnTimeSitLastFireTime, so either setter
	 * changes what getOnTimeSitLastFireTime returns.
	 */
	public void setOtsLastFireTime(long l) {
		this.otsLastFireTime = l;
	}

	public void setQueue(String queueName) {
		this.queue = queueName;
	}

	// Xx as hard xx settings: 
	// Property value set to "true" returns xx as hard exception
	
	public void setHardExceptionsAsSoft(boolean value) {
		this.hardExceptionsAsSoft = value;
	}

	public void setNoCorrelationAsHard(boolean value) {
		this.noCorrelationAsHard = value;
	}

	public void setMultipleCorrelationAsHard(boolean value) {
		this.multipleCorrelationAsHard = value;
	}

	public void setMultipleParentAsHard(boolean value) {
		this.multipleParentAsHard = value;
	}

	public void setNoParentAsHard(boolean value) {
		this.noParentAsHard = value;
	}

	public void setOneCorrelationAsHard(boolean value) {
		this.oneCorrelationAsHard = value;
	}

	public void setNumberOutOfRangeAsHard(boolean value) {
		this.numberOutOfRangeAsHard = value;
	}

	// getters:

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getCellName()
	 */
	public String getCellName() {
		return this.cell;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getMessagingEngineName()
	 */
	public String getMessagingEngineName() {
		return this.messagingEngine;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getOptimalEventCount()
	 */
	public int getOptimalEventCount() {
		// The batch size is exposed only under this Config name; the class has no getBatchSize.
		return this.batchSize;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getQueueName()
	 */
	public String getQueueName() {
		return this.queue;
	}
	
	
	public boolean checkInDoubtMessages(){
		return this.checkInDoubtMessages;  
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatHardExceptionsAsSoft()
	 */
	public boolean treatHardExceptionsAsSoft() {
		return this.hardExceptionsAsSoft;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatNoCorrelationAsHard()
	 */
	public boolean treatNoCorrelationAsHard() {
		return this.noCorrelationAsHard;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatMultipleCorrelationAsHard()
	 */
	public boolean treatMultipleCorrelationAsHard() {
		return this.multipleCorrelationAsHard;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatMultipleParentAsHard()
	 */
	public boolean treatMultipleParentAsHard() {
		return this.multipleParentAsHard;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatNoParentAsHard()
	 */
	public boolean treatNoParentAsHard() {
		return this.noParentAsHard;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatOneCorrelationAsHard()
	 */
	public boolean treatOneCorrelationAsHard() {
		return this.oneCorrelationAsHard;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatNumberOutOfRangeAsHard()
	 */
	public boolean treatNumberOutOfRangeAsHard() {
		return this.numberOutOfRangeAsHard;
	}

	/**
	 * @return Returns the modelId.
	 */
	public String getModelId() {
		return modelId;
	}
	/**
	 * @param modelId The modelId to set.
	 */
	public void setModelId(String modelId) {
		// Stored as given, and null is accepted.
		this.modelId = modelId;
	}
	/**
	 * @return Returns the modelVersion.
	 */
	public long getModelVersion() {
		return modelVersion;
	}
	/**
	 * @param modelVersion The modelVersion to set.
	 */
	public void setModelVersion(long modelVersion) {
		this.modelVersion = modelVersion;
	}
	/**
	 * @return Returns the draining.
	 */
	public boolean isDraining() {
		return draining;
	}

	/**
	 * @param draining The draining to set.
	 */
	public void setDraining(boolean draining) {
		this.draining = draining;
	}

	/**
	 * @return Returns the noMoreCreate.
	 */
	public boolean isNoMoreCreate() {
		return noMoreCreate;
	}

	/**
	 * @param noMoreCreate The noMoreCreate to set.
	 */
	public void setNoMoreCreate(boolean noMoreCreate) {
		this.noMoreCreate = noMoreCreate;
	}
	
	// variables for on-time sit processing

	private long otsLastFireTime = 0L;

	/* (non-Javadoc)
		 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getOnTimeSitLastFireTime()
		 */
	public long getOnTimeSitLastFireTime() {
		// Returns 0 until one of the two fire-time setters has run.
		return this.otsLastFireTime;
	}

	/* (non-Javadoc)
		 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getOnTimeCheckInterval()
		 */
	public long getOnTimeCheckInterval() {
		// Converts minutes to milliseconds: with onTimeInterval set to 5, this returns 5 * 60000 =
		// 300000.
		return this.onTimeInterval * 60000;
	}

	/* (non-Javadoc)
		 * @see com.ibm.wbimonitor.observationmgr.runtime.Config#setOnTimeSitLastFireTime(long)
		 */
	public void setOnTimeSitLastFireTime(long lastFire) {
		// Overwrites any earlier value, with no check that the new time is later than the old one.
		this.otsLastFireTime = lastFire;
	}

	/**
	 * When false, checkInDoubtMessages() returns false from then on, until this is called again
	 * with true.
	 */
	public void setCheckInDoubtMessages(boolean value){
		this.checkInDoubtMessages = value;  
	}
	
}
