/*
 * Holds the runtime settings in one shared object, INSTANCE, which other code fills through the
 * setters and reads through the Config getters. Each field keeps its initial default until its
 * setter runs, and nothing here checks or converts values except the on-time interval. That
 * interval is stored in minutes and read back in milliseconds. Two setters, setOtsLastFireTime and
 * setOnTimeSitLastFireTime, write the same last-fire-time field.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

/**
 * Configuration singleton that holds the values set up at bootstrap time.
 */
@SuppressWarnings("nls")
public class BootstrapConfig implements Config {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    /**
     * Key for the number of deserializer threads.
     */
    public static final String NUM_DESERIALIZER_THREADS = "NUM_DESERIALIZER_THREADS";

    /**
     * Key for the maximum size of a batch of events.
     */
    public static final String MAX_BATCH_SIZE = "MAX_BATCH_SIZE";

    public static final String ON_TIME_EVENT_INTERVAL = "ON_TIME_EVENT_INTERVAL";
    public static final String DB_SCHEMA ="DB_SCHEMA";
    public static final String CELL_NAME = "CELL_NAME";
    public static final String QUEUE_DEST_NAME = "QUEUE_DEST_NAME";
    public static final String MESSAGING_ENGINE_NAME = "MESSAGING_ENGINE_NAME";

    /**
     * Created during class initialization; because the constructor is private, every caller that
     * uses this field reads and writes the same settings.
     */
    public static final BootstrapConfig INSTANCE = new BootstrapConfig();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private BootstrapConfig() {
    }

    /**
     * Defaults apply until a setter runs: batch size 100, a one-minute on-time interval, null
     * names, and false for most flags.
     */
    private boolean newStyleOnTimeSituations = false;
    private int batchSize = 100;
    private long onTimeInterval = 1; // minutes
    private String cell = null;
    private String queue = null;
    private String messagingEngine = null;
    private boolean hardExceptionsAsSoft = false;
    private boolean noCorrelationAsHard = false;
    private boolean oneCorrelationAsHard = false;
    private boolean multipleCorrelationAsHard = false;
    private boolean noParentAsHard = false;
    private boolean multipleParentAsHard = false;
    private boolean numberOutOfRangeAsHard = false;
    /**
     * Unlike the other flags, in-doubt message checking starts out true.
     */
    private boolean checkInDoubtMessages = true;
    private String modelId = null;
    private long modelVersion = 0L;
    private boolean draining = false;
    private boolean noMoreCreate = false;


    @Override
    public String toString() {
		// Built from the getters rather than the fields, so it shows six settings; the exception
		// flags, model and drain state are left out.
		return "{batchSize=" + getOptimalEventCount() + ", "
                + "onTimeInterval=" + getOnTimeCheckInterval() + " minutes, "
                + "newStyleOTS=" + isNewStyleOnTimeSituations() + ", "
                + "cell=" + getCellName() + ", "
                + "queue=" + getQueueName() + ", "
                + "messagingEngine=" + getMessagingEngineName() + "}";
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setMessagingEngine(String messagingEngine) {
        this.messagingEngine = messagingEngine;
    }

    /**
     * @param onTimeInterval the on time check interval in minutes
     */
    public void setOnTimeInterval(long onTimeInterval) {
        // Takes minutes; setting 5 makes getOnTimeCheckInterval return 5 * 60000 = 300000.
        this.onTimeInterval = onTimeInterval;
    }

    /**
     * Writes the same field as setOnTimeSitLastFireTime, so a value set through either is what
     * getOnTimeSitLastFireTime returns.
     */
    public void setOtsLastFireTime(long otsLastFireTime) {
        this.otsLastFireTime = otsLastFireTime;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }


    public void setHardExceptionsAsSoft(boolean hardExceptionsAsSoft) {
        this.hardExceptionsAsSoft = hardExceptionsAsSoft;
    }


    @Override
    public String getCellName() {
        return cell;
    }

    @Override
    public String getMessagingEngineName() {
        return messagingEngine;
    }

    @Override
    public int getOptimalEventCount() {
        return batchSize;
    }

    @Override
    public String getQueueName() {
        return queue;
    }

    @Override
    public boolean checkInDoubtMessages() {
        return checkInDoubtMessages;
    }

    @Override
    public boolean treatHardExceptionsAsSoft() {
        return hardExceptionsAsSoft ;
    }

    @Override
    public boolean treatNoCorrelationAsHard() {
        return noCorrelationAsHard ;
    }

    @Override
    public boolean treatMultipleCorrelationAsHard() {
        return multipleCorrelationAsHard ;
    }

    @Override
    public boolean treatMultipleParentAsHard() {
        return multipleParentAsHard ;
    }

    @Override
    public boolean treatNoParentAsHard() {
        return noParentAsHard ;
    }

    @Override
    public boolean treatOneCorrelationAsHard() {
        return oneCorrelationAsHard ;
    }

    @Override
    public boolean treatNumberOutOfRangeAsHard() {
        return numberOutOfRangeAsHard ;
    }

    public void setNoCorrelationAsHard(boolean noCorrelationAsHard) {
        this.noCorrelationAsHard = noCorrelationAsHard;
    }

    public void setMultipleCorrelationAsHard(boolean multipleCorrelationAsHard) {
        this.multipleCorrelationAsHard = multipleCorrelationAsHard;
    }

    public void setMultipleParentAsHard(boolean multipleParentAsHard) {
        this.multipleParentAsHard = multipleParentAsHard;
    }

    public void setNoParentAsHard(boolean noParentAsHard) {
        this.noParentAsHard = noParentAsHard;
    }

    public void setOneCorrelationAsHard(boolean oneCorrelationAsHard) {
        this.oneCorrelationAsHard = oneCorrelationAsHard;
    }

    public void setNumberOutOfRangeAsHard(boolean numberOutOfRangeAsHard) {
        this.numberOutOfRangeAsHard = numberOutOfRangeAsHard;
    }

    @Override
    public String getModelId() {
        // Null until setModelId is called.
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    @Override
    public long getModelVersion() {
        // 0 until setModelVersion is called.
        return modelVersion;
    }

    public void setModelVersion(long modelVersion) {
        this.modelVersion = modelVersion;
    }

    @Override
    public boolean isDraining() {
        // Draining and noMoreCreate are separate flags; setting one does not change the other.
        return draining;
    }

    public void setDraining(boolean draining) {
        this.draining = draining;
    }

    @Override
    public boolean isNoMoreCreate() {
        return noMoreCreate;
    }

    public void setNoMoreCreate(boolean noMoreCreate) {
        this.noMoreCreate = noMoreCreate;
    }


    /**
     * Starts at 0 and changes only through the two setters that write it.
     */
    private long otsLastFireTime = 0;

    @Override
    public long getOnTimeSitLastFireTime() {
        return otsLastFireTime;
    }

    @Override
    public long getOnTimeCheckInterval() {
        // The multiplication is done in long because onTimeInterval is a long; with the default of
        // 1 minute the result is 60000 milliseconds.
        return onTimeInterval * 60000;
    }

    @Override
    public void setOnTimeSitLastFireTime(long otsLastFireTime) {
        this.otsLastFireTime = otsLastFireTime;
    }

    public void setCheckInDoubtMessages(boolean checkInDoubtMessages) {
        this.checkInDoubtMessages = checkInDoubtMessages;
    }

    @Override
    public boolean isNewStyleOnTimeSituations() {
        // Defaults to false; setNewStyleOnTimeSituations is the only code here that changes it.
        return newStyleOnTimeSituations;
    }

    public void setNewStyleOnTimeSituations(boolean newStyleOnTimeSituations) {
        this.newStyleOnTimeSituations = newStyleOnTimeSituations;
    }

}
