package com.ibm.wbimonitor.observationmgr.runtime;

/**
 * Configuration for Observation Manager
 */
public interface Config {

    static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$


    /**
     * @return The id of the monitoring model that this Observation Manager implements,
     * or <code>null</code> if none is set.
     */
    public String getModelId();

    /**
     * @return The version of the monitoring model that this Observation Manager implements,
     * or 0 if none is set.
     */
    public long getModelVersion();

    /**
     * @return a boolean that indicates whether we are running in "draining" mode
     */
    boolean isDraining();

    /**
     * @return a boolean that indicates whether creation is stopped while in drain mode.
     */
    boolean isNoMoreCreate();

    /**
     * Unlike the other settings, this flag can be changed through the interface as well as read.
     */
    public boolean isNewStyleOnTimeSituations();

    public void setNewStyleOnTimeSituations(boolean newStyleOnTimeSituations);


    /**
     * @return the name of the messaging cell
     */
    String getCellName();

    /**
     @return name of the queue
    */
    String getQueueName();

    /**
     @return name of the messaging engine
    */
    String getMessagingEngineName();


    /**
     * @return the number of events that should ideally get processed by one transaction
     */
    int getOptimalEventCount();


    /**
     * Time of the last on-time situation firing. It is runtime state rather than configuration,
     * and starts at 0 in BootstrapConfig and PropertiesConfig.
     */
    long getOnTimeSitLastFireTime();


    /**
     * Returned in milliseconds although configured in minutes, so a setting of 1 yields 60000.
     */
    public long getOnTimeCheckInterval();


    public void setOnTimeSitLastFireTime(long otsLastFireTime);


    /**
     * Whether in-doubt event resolution checking is on; it defaults to true.
     */
    boolean checkInDoubtMessages()  ;

    /**
     * @return whether hard exceptions are treated as soft exceptions
     */
    boolean treatHardExceptionsAsSoft();

    /**
     * @return whether a no correlation case is treated as a hard exception
     */
    boolean treatNoCorrelationAsHard();

    /**
     * @return whether a one correlation case is treated as a hard exception
     */
    boolean treatOneCorrelationAsHard();

    /**
     * @return whether a multiple correlation case is treated as a hard exception
     */
    boolean treatMultipleCorrelationAsHard();


    /**
     * @return whether a no parent case is treated as a hard exception
     */
    boolean treatNoParentAsHard();
    
    /**
     * @return whether a number out of range case is treated as a hard exception
     */
    boolean treatNumberOutOfRangeAsHard();
    
    /**
     * @return whether a multiple parent case is treated as a hard exception
     */
    boolean treatMultipleParentAsHard();


}
