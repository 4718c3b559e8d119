package com.ibm.wbimonitor.observationmgr.runtime;

import java.util.Properties;

/**
 * Configuration read from a set of properties.
 */
public class PropertiesConfig implements Config {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

    //
    // Properties Keys
    //
    /**
     * Specifies the name of the Cell we want to bind to when connecting to the
     * messaging system.
     */
    public static final String CELL_NAME_KEY = "SIB_CellName";
    

    /**
     * Specifies the name of the MessagingEngine we want to bind to when connecting to the
     * messaging system.
     */
    public static final String MESSAGING_ENGINE_NAME_KEY = "SIB_MessagingEngineName";
    

    /*
     * Specifies the name of the Queue we want to bind to when connecting to the
     * messaging system.
     */
    public static final String QUEUE_NAME_KEY = "SIB_QueueName";
    

    /** Specifies the number of events we like to process within a single transaction. */
    public static final String OPTIMAL_EVENT_KEY = "MON_BatchEventSize";

    /** Specifies the minimum interval to check for on time situations */
    public static final String ON_TIME_INTERVAL_KEY = "MON_OnTimeSituationInterval";

    /** Bit that enables in-doubt events resolution checking */
    public static final String IN_DOUBT_MSG_RESOLUTION_KEY = "EH_InDoubtEventsResolutionChecking";

    /** Exception Handler Options */
    public static final String STOP_NO_CORREL_KEY = "EH_StopOnNoCorrelationException";
    /**
     * Each StopOn key sets the matching treat...AsHard flag; set() gives the default used when a
     * key is absent.
     */
    public static final String STOP_ONE_CORREL_KEY = "EH_StopOnOneCorrelationException";
    public static final String STOP_MULT_CORREL_KEY = "EH_StopOnMultipleCorrelationException";
    public static final String STOP_NO_PARENT_KEY = "EH_StopOnNoParentException";
    public static final String STOP_MULT_PARENT_KEY = "EH_StopOnMultipleParentException";
    public static final String STOP_NUMBER_OUT_OF_RANGE_KEY = "EH_StopOnNumberOutOfRangeException";
    /**
     * Read into treatHardExceptionsAsSoft, not into a flag of its own name.
     */
    public static final String IGNORE_RUNTIME_KEY = "EH_IgnoreRuntimeExceptions";

    /** Bit that represents what model the OM implements */
    public static final String MODEL_ID_KEY = "MODEL_ID";

    /** Bit that represents what version of the model the OM implements */
    public static final String MODEL_VERSION_KEY = "MODEL_Version";

    /** Bits that control the lifecycle phase ("drain" mode) the OM is in. */
    public static final String IS_DRAINING_KEY = "LIF_IsDraining";
    public static final String IS_NO_MORE_CREATE_KEY = "LIF_NoMoreCreate";

    /**
     * Bit that sets the On Time Situation flavor.
     */
    public static final String IS_NEW_STYLE_ON_TIME_SITUATIONS_KEY = "NewStyleOTS";
    
    //
    // Properties defaults
    //
    private boolean newStyleOnTimeSituations = false;
    
    /**
     * Values in force before set() is first called. set() overwrites every one of them, and for
     * two flags its defaults differ: treatNoParentAsHard becomes true and treatHardAsSoft false
     * when their keys are absent.
     */
    private String cellName = null;
    private String messagingEngineName = null;
    private String queueName = null;
    private int optimalEventCount = 100;
    private int onTimeInterval = 1; // minutes

    private boolean treatNoCorrelationAsHard = false;
    private boolean treatOneCorrelationAsHard = false;
    private boolean treatMultipleCorrelationAsHard = false;
    private boolean treatNoParentAsHard = false;
    private boolean treatMultipleParentAsHard = true;
    private boolean treatHardAsSoft = true;
    private boolean treatNumberOutOfRangeAsHard = false;

    private boolean checkInDoubtMessages = true;

    private String modelId = null;
    private long modelVersion = 0L;

    private boolean draining = false;
    private boolean noMoreCreate = false;

    /**
     * Reloads every setting from props. A missing key resets its field to the default given here
     * rather than keeping the earlier value. A null argument behaves as an empty set, so all
     * defaults apply. otsLastFireTime is never touched.
     */
    public void set(Properties props) {
    	if (props == null) props = new Properties();
        cellName = props.getProperty(CELL_NAME_KEY);
        messagingEngineName = props.getProperty(MESSAGING_ENGINE_NAME_KEY);
        queueName = props.getProperty(QUEUE_NAME_KEY);
        
        // new Boolean(String) is true only for "true" in any letter case; any other text, such as
        // "yes" or "1", yields false. The same rule applies to every flag below.
        newStyleOnTimeSituations = new Boolean(props.getProperty(IS_NEW_STYLE_ON_TIME_SITUATIONS_KEY, "false")); //$NON-NLS-1$

        try {
            // Only unparseable text falls back to 100; zero and negative numbers are kept as
            // given.
            optimalEventCount = Integer.parseInt(props.getProperty(OPTIMAL_EVENT_KEY, "100")); //$NON-NLS-1$
        } catch (NumberFormatException e) {
            optimalEventCount = 100;
        }
        try {
            // Same fallback rule as the batch size, here to 1 minute.
            onTimeInterval = Integer.parseInt(props.getProperty(ON_TIME_INTERVAL_KEY, "1")); //$NON-NLS-1$
        } catch (NumberFormatException e) {
            onTimeInterval = 1;
        }
        treatNoCorrelationAsHard = new Boolean(props.getProperty(STOP_NO_CORREL_KEY, Boolean.FALSE.toString()));
        treatOneCorrelationAsHard = new Boolean(props.getProperty(STOP_ONE_CORREL_KEY, Boolean.FALSE.toString()));
        treatMultipleCorrelationAsHard = new Boolean(props.getProperty(STOP_MULT_CORREL_KEY, Boolean.FALSE.toString()));
        // Defaults to true when the key is absent, although the field starts false.
        treatNoParentAsHard = new Boolean(props.getProperty(STOP_NO_PARENT_KEY, Boolean.TRUE.toString()));
        treatMultipleParentAsHard = new Boolean(props.getProperty(STOP_MULT_PARENT_KEY, Boolean.TRUE.toString()));
        treatNumberOutOfRangeAsHard = new Boolean(props.getProperty(STOP_NUMBER_OUT_OF_RANGE_KEY, Boolean.FALSE.toString()));
        // An absent key means hard exceptions are not treated as soft, although the field starts
        // true.
        treatHardAsSoft = new Boolean(props.getProperty(IGNORE_RUNTIME_KEY, Boolean.FALSE.toString()));

        checkInDoubtMessages = new Boolean(props.getProperty(IN_DOUBT_MSG_RESOLUTION_KEY, Boolean.TRUE.toString()));

        modelId = props.getProperty(MODEL_ID_KEY);
        // Unlike the counts above, a parse failure here is not caught. NumberFormatException
        // leaves set() with the fields above already updated and the lifecycle flags below as they
        // were.
        modelVersion = Long.parseLong(props.getProperty(MODEL_VERSION_KEY, "0")); //$NON-NLS-1$

        draining = new Boolean(props.getProperty(IS_DRAINING_KEY, Boolean.FALSE.toString()));
        noMoreCreate = new Boolean(props.getProperty(IS_NO_MORE_CREATE_KEY, Boolean.FALSE.toString()));
    }
    

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getCellName()
     */
    public String getCellName() {
        return cellName;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getMessagingEngineName()
     */
    public String getMessagingEngineName() {
        return messagingEngineName;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getOptimalEventCount()
     */
    public int getOptimalEventCount() {
        return optimalEventCount;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getQueueName()
     */
    public String getQueueName() {
        return queueName;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatHardExceptionsAsSoft()
     */
    public boolean treatHardExceptionsAsSoft() {
        return treatHardAsSoft;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatNoCorrelationAsHard()
     */
    public boolean treatNoCorrelationAsHard() {
        return treatNoCorrelationAsHard;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatOneCorrelationAsHard()
     */
    public boolean treatOneCorrelationAsHard() {
        return treatOneCorrelationAsHard;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatMultipleCorrelationAsHard()
     */
    public boolean treatMultipleCorrelationAsHard() {
        return treatMultipleCorrelationAsHard;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatNoParentAsHard()
     */
    public boolean treatNoParentAsHard() {
        return treatNoParentAsHard;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatNumberOutOfRangeAsHard()
     */
    public boolean treatNumberOutOfRangeAsHard() {
        return treatNumberOutOfRangeAsHard;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#treatMultipleParentAsHard()
     */
    public boolean treatMultipleParentAsHard() {
        return treatMultipleParentAsHard;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getModelId()
     */
    public String getModelId() {
        return modelId;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getModelVersion()
     */
    public long getModelVersion() {
        return modelVersion;
    }

    @Override
    public boolean isDraining() {
        return draining;
    }

    @Override
    public boolean isNoMoreCreate() {
        return noMoreCreate;
    }


    /**
     * Omits noMoreCreate and otsLastFireTime; onTimeInterval is shown in minutes, not
     * milliseconds.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{cellname=" + cellName + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("messagingEngineName=" + messagingEngineName + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("queueName=" + queueName + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("newStyleOTS=" + newStyleOnTimeSituations + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("optimalEventCount=" + optimalEventCount + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("onTimeInterval=" + onTimeInterval + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("treatNoCorrelationAsHard=" + treatNoCorrelationAsHard + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("treatOneCorrelationAsHard=" + treatOneCorrelationAsHard + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("treatMultipleCorrelationAsHard=" + treatMultipleCorrelationAsHard + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("treatNoParentAsHard=" + treatNoParentAsHard + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("treatMultipleParentAsHard=" + treatMultipleParentAsHard + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("treatHardAsSoft=" + treatHardAsSoft + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("checkInDoubtMessages=" + checkInDoubtMessages + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("modelId=" + modelId + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("modelVersion=" + modelVersion + ", "); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("draining=" + draining); //$NON-NLS-1$
        sb.append("}"); //$NON-NLS-1$

        return sb.toString();
    }

    /**
     * Runtime state only; set() never reads or resets it, so it keeps its value across a reload.
     */
    private long otsLastFireTime = 0;

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getOnTimeSitLastFireTime()
     */
    public long getOnTimeSitLastFireTime() {
        return otsLastFireTime;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#getOnTimeCheckInterval()
     */
    public long getOnTimeCheckInterval() {
        // Minutes to milliseconds, e.g. 1 gives 60000. The product is computed in int before
        // widening to long, so it is exact only up to 35791 minutes (2,147,460,000 ms).
        return onTimeInterval * 60000;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#setOnTimeSitLastFireTime(long)
     */
    public void setOnTimeSitLastFireTime(long otsLastFireTime) {
        this.otsLastFireTime = otsLastFireTime;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbimonitor.observationmgr.runtime.Config#checkInDoubtMessages()
     */
    public boolean checkInDoubtMessages() {
        return checkInDoubtMessages;
    }
  
    /**
     * 
     * @return true if the new style on time situations are used
     */
    public boolean isNewStyleOnTimeSituations() {
        return newStyleOnTimeSituations;
    }
    
    /**
     * Kept only until the next set(), which replaces it from the NewStyleOTS key.
     */
    public void setNewStyleOnTimeSituations(boolean newStyleOnTimeSituations) {
        this.newStyleOnTimeSituations = newStyleOnTimeSituations;
    }

}
