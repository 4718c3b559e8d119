/*
 * Holds the runtime configuration as plain fields with built-in defaults and fills them from a
 * java.util.Properties bag in one call to set, which parses each string value into an int, long,
 * boolean, processing strategy or consumption source. The getters return the parsed fields as they
 * are, except getOnTimeCheckInterval, which converts minutes to milliseconds. Three setters
 * (pass-by-reference, new-style on-time situations and the last on-time fire time) let callers
 * change state after set has run, and set never reads the last fire time from properties. toString
 * renders most fields on one line for logging.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;

import java.util.Properties;

public class PropertiesConfig implements Config {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	/**
	 * Explicit serialization id, needed because Config extends Serializable; changing it makes
	 * instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -6974977021823346719L;
	
	
	/**Configuration property keys*/
	public static final String KEY_VGP_IS_DMS_ENABLED = "MON_dms_enabled";
	/**
	 * These key constants are property names that set reads; being public, they let callers put
	 * values under exactly the names set expects.
	 */
	public static final String KEY_VGP_MAX_NO_CORRELATION_RETRY_FAILURES = "EH_MaximumNumberOfNoCorrelationMatchRetryFailures";
	public static final String KEY_VGP_PROCESSING_ERROR_RETRY_DELAY = "EH_ProcessingErrorRetryDelay";	
	
	/**
	 * No property key feeds maxTimeBasedTriggerInstancesToUpdate, so
	 * getMaxTimeBasedTriggerInstancesToUpdate returns this 100 for every instance.
	 */
	private static final int DEFAULT_TIME_BASED_TRIGGER_INSTANCES_TO_UPDATE = 100;
	
	//***************************************************
	//          Configuration Properties
	//***************************************************
	private String cellName = null;
	/**
	 * cellName, messagingEngineName, queueName, modelId and consumptionRecoveryModelId get no
	 * default in set, so a missing key sets them back to null even if an earlier call gave a
	 * value.
	 */
	private String messagingEngineName = null;
	private String queueName = null;
	private int optimalEventCount = 100;
	/**
	 * Minutes between on-time checks; getOnTimeCheckInterval multiplies by 60 * 1000, so the
	 * default 1 yields 60000 ms.
	 */
	private int onTimeInterval = 1; //minutes
	private boolean treatNoCorrelationAsHard = false;
	private boolean treatOneCorrelationAsHard = false;
	private boolean treatMultipleCorrelationAsHard = false;
	private boolean treatNoParentAsHard = true;
	private boolean treatMultipleParentAsHard = true;
	private boolean treatNumberOutOfRangeAsHard = false;
	private boolean treatHardAsSoft = false;
	private boolean checkInDoubtMessages = true;
	private boolean stopConsumptionOnMalformedEvent = false;
	private String modelId = null;
	private long modelVersion = 0;
	private boolean draining = false;
	private boolean noMoreCreate = false;
	/**
	 * Both stand-off delays start at -1; set replaces lastInStandOffDelay with 10000 when neither
	 * ends up positive, so with no MON_ stand-off keys the pair becomes -1 and 10000.
	 */
	private long firstInStandOffDelay = -1;
	private long lastInStandOffDelay = -1;
	private int maxFragmentEntriesPerFragment = 50;
	/**
	 * Besides its own getter, this flag supplies the default for passByReference in set, and
	 * ConsumerBeanEventResubmissionBase uses it to choose between the remote and local
	 * EventDelivery home.
	 */
	private boolean hasRemoteModelLogic = true;
	private int maxNumOfEventProcessingFailures = 3;
	private int maxNumOfNoCorrelationMatchRetryFailures = 3;
	private long communicationRetryDelay = 10000; //(ms)
	private long processingErrorRetryDelay = 10000; //(ms)
	/**
	 * set overwrites this unconditionally; the default it uses for MON_MessageTimeout is 5000 in
	 * development mode and 30000 otherwise, not this field's value.
	 */
	private long consumptionWaitTime  = 30000; // (ms)
	/**
	 * set replaces this with the strategy looked up for MODEL_ProcessingStrategy, falling back to
	 * the name "SerialST" rather than to this field.
	 */
	private ModelVersionProcessingStrategy processingStrategy = ModelVersionProcessingStrategy.SERIAL_ST;
	private long lateArrivalStandOffDelay = 30000;
	private boolean dmsEnabled = true;
	/**
	 * Stays null until set runs; set then looks up LIF_ConsumptionSource with "PrimaryJMSQueue" as
	 * the default name.
	 */
	private ConsumptionSource consumptionSource = null;
	private String consumptionRecoveryModelId = null;
	private long consumptionRecoveryModelVersion = 0;
	private boolean eventReordering = false;
	/**
	 * No property key feeds this flag, so isConsumedEventPersistenceEnabled returns true for every
	 * instance.
	 */
	private boolean consumedEventPersistenceEnabled=true;
	private long maxNumberOfFragmentEntriesInRAM = 10000;
	private int maxTimeBasedTriggerInstancesToUpdate = DEFAULT_TIME_BASED_TRIGGER_INSTANCES_TO_UPDATE;
	/**
	 * Together with the next field this bounds failed time based trigger updates: a minimum
	 * failure count of 20 and a maximum percentage of 5, each overridable through its EH_ key in
	 * set.
	 */
	private int minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = 20;
	private int maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = 5;
	/**
	 * set replaces this initial false with a value derived from MON_PassByValue and
	 * hasRemoteModelLogic; setPassByReference can change it afterwards, until the next set call.
	 */
	private boolean passByReference = false;
	/**
	 * set reads NewStyleOTS with a literal "false" default, so a missing key clears an earlier
	 * setNewStyleOnTimeSituations(true).
	 */
	private boolean newStyleOnTimeSituations = false;

	
	  
	/**
	 * @param props  configuration properties; missing values keep their defaults
	 */
	public void set(Properties props)
	{
		// A null bag is swapped for an empty one, so each numeric and boolean key falls back to
		// its default and the string fields become null.
		if (props == null) {
			// handle null argument
			props = new Properties();
		}
		
		modelId                = props.getProperty("MODEL_ID");
		// Numeric keys use the current field value as their default, so on a second call a missing
		// key keeps the value from the first. A value that is not a valid long, such as "1.0", ""
		// or " 5", throws NumberFormatException and stops set part way, with the earlier fields
		// already assigned.
		modelVersion           = Long.parseLong(props.getProperty(
				"MODEL_Version", "" + modelVersion));
		
		cellName                 = props.getProperty("SIB_CellName");
        messagingEngineName      = props.getProperty("SIB_MessagingEngineName");
        queueName                = props.getProperty("SIB_QueueName");
        
        optimalEventCount            = Integer.parseInt(props.getProperty("MON_BatchEventSize", "" + optimalEventCount));
        onTimeInterval               = Integer.parseInt(props.getProperty("MON_OnTimeSituationInterval", "" + onTimeInterval));
        // Boolean.parseBoolean gives true only for "true" in any letter case; any other text, such
        // as "yes" or "1", gives false without an error, so a mistyped value turns a flag off.
        treatNoCorrelationAsHard     = Boolean.parseBoolean(props.getProperty("EH_StopOnNoCorrelationException", "" + treatNoCorrelationAsHard));
        treatOneCorrelationAsHard     = Boolean.parseBoolean(props.getProperty("EH_StopOnOneCorrelationException", "" + treatOneCorrelationAsHard));
        treatMultipleCorrelationAsHard     = Boolean.parseBoolean(props.getProperty("EH_StopOnMultipleCorrelationException", "" + treatMultipleCorrelationAsHard));
        // Only the two parent checks default to true; the correlation and number-out-of-range
        // checks default to false.
        treatNoParentAsHard          = Boolean.parseBoolean(props.getProperty("EH_StopOnNoParentException", "" + treatNoParentAsHard));
        treatMultipleParentAsHard    = Boolean.parseBoolean(props.getProperty("EH_StopOnMultipleParentException", "" + treatMultipleParentAsHard));
        treatNumberOutOfRangeAsHard  = Boolean.parseBoolean(props.getProperty("EH_StopOnNumberOutOfRangeException", "" + treatNumberOutOfRangeAsHard));
        treatHardAsSoft              = Boolean.parseBoolean(props.getProperty("EH_IgnoreRuntimeExceptions", "" + treatHardAsSoft));
        checkInDoubtMessages         = Boolean.parseBoolean(props.getProperty("EH_InDoubtEventsResolutionChecking", "" + checkInDoubtMessages));
        stopConsumptionOnMalformedEvent = Boolean.parseBoolean(props.getProperty("EH_StopOnMalformedEvent", "" + stopConsumptionOnMalformedEvent));
        maxNumOfEventProcessingFailures = Integer.parseInt(props.getProperty(
                "EH_MaximumNumberOfEventFailures", "" + maxNumOfEventProcessingFailures));
        communicationRetryDelay = Long.parseLong(props.getProperty("EH_LostConnectionRetryDelay", "" + communicationRetryDelay));
        
        // The retry count and processing error delay below are read through the public key
        // constants rather than inline literals.
        maxNumOfNoCorrelationMatchRetryFailures = Integer.parseInt(props.getProperty(
	    		KEY_VGP_MAX_NO_CORRELATION_RETRY_FAILURES, "" + maxNumOfNoCorrelationMatchRetryFailures));
        processingErrorRetryDelay = Long.parseLong(props.getProperty(KEY_VGP_PROCESSING_ERROR_RETRY_DELAY,
                															"" + processingErrorRetryDelay));
                
        //obtain values from the lifecycle manager configuration
        draining                  = Boolean.parseBoolean(props.getProperty(
        									"LIF_IsDraining", "" + draining));
        // The dms flag defaults to true and is read through KEY_VGP_IS_DMS_ENABLED.
        dmsEnabled				  = Boolean.parseBoolean(props.getProperty(
        												KEY_VGP_IS_DMS_ENABLED, "" + dmsEnabled));
        noMoreCreate              = Boolean.parseBoolean(props.getProperty(
        									"LIF_NoMoreCreate", "" + noMoreCreate));
        // Must be read before passByReference further down, whose default is derived from it.
        hasRemoteModelLogic       = Boolean.parseBoolean(props.getProperty(
        									"MON_RemoteModel", "" + hasRemoteModelLogic));
        newStyleOnTimeSituations  = Boolean.parseBoolean(props.getProperty("NewStyleOTS", "false"));
        firstInStandOffDelay      = Long.parseLong(props.getProperty("MON_FirstInStandOffDelay", "" + firstInStandOffDelay));
        lastInStandOffDelay       = Long.parseLong(props.getProperty("MON_LastInStandOffDelay", "" + lastInStandOffDelay));
        lateArrivalStandOffDelay  = Long.parseLong(props.getProperty("MON_LateArrivalStandOffDelay", "" + lateArrivalStandOffDelay));
        maxFragmentEntriesPerFragment = Integer.parseInt(props.getProperty("MON_MaximumFragmentSize", "" + maxFragmentEntriesPerFragment));
        
        
        // The fallback only fires when neither delay is positive; a positive first-in delay such
        // as 5000 leaves lastInStandOffDelay at whatever was read, possibly -1.
        if ((firstInStandOffDelay <= 0) && (lastInStandOffDelay <= 0)){
        	lastInStandOffDelay = 10000;
        }
        
        // The default depends on LifecycleUtilities.isDevelopmentMode() and ignores the field's
        // current value.
        consumptionWaitTime = Long.parseLong(props.getProperty("MON_MessageTimeout", 
        		(LifecycleUtilities.isDevelopmentMode())?"5000":"30000" ));
        processingStrategy = ModelVersionProcessingStrategy.getProcessingStrategy(props.getProperty(
                									"MODEL_ProcessingStrategy", "SerialST"));
        eventReordering = Boolean.parseBoolean(props.getProperty("MODEL_EventReordering", "" + eventReordering));
        // No default, so a missing LIF_ConsumptionRecoveryModelID yields null.
        consumptionRecoveryModelId = (props.getProperty("LIF_ConsumptionRecoveryModelID"));
        consumptionRecoveryModelVersion  = Long.parseLong(props.getProperty("LIF_ConsumptionRecoveryModelVersion", "" + consumptionRecoveryModelVersion));
        consumptionSource = ConsumptionSource.getConsumptionSource(
                props.getProperty("LIF_ConsumptionSource", "PrimaryJMSQueue"));
        
        maxNumberOfFragmentEntriesInRAM = Long.parseLong(props.getProperty("MON_MaxFragmentEntriesInRAM",  "" + maxNumberOfFragmentEntriesInRAM));
        // The stored flag is the inverse of MON_PassByValue, and its default follows
        // hasRemoteModelLogic, so this must run after MON_RemoteModel is read. For example, with a
        // remote model the default pass-by-value is "false" and passByReference becomes true.
        // Without one it becomes false. An explicit MON_PassByValue overrides both.
        passByReference = !Boolean.parseBoolean(props.getProperty("MON_PassByValue", "" + !hasRemoteModelLogic));        
        
        // Both time based trigger limits parse with Integer.parseInt and keep their current values
        // as defaults.
        minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = Integer.parseInt(
        		props.getProperty("EH_MinTimeBasedTriggerFailuresBeforeCancelling", 
        						""+minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling));
        maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling = Integer.parseInt(
        		props.getProperty("EH_MaxPercentageTimeBasedTriggerFailuresBeforeCancelling",
        						""+maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling));		
	}

	/**
	 * Builds a one-line {name=value, ...} dump for logging; otsLastFireTime,
	 * newStyleOnTimeSituations, maxNumOfNoCorrelationMatchRetryFailures,
	 * processingErrorRetryDelay, consumedEventPersistenceEnabled and
	 * maxTimeBasedTriggerInstancesToUpdate do not appear in it.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("cellname=").append(cellName);
		sb.append(", ");
		sb.append("messagingEngineName=").append(messagingEngineName);
		sb.append(", ");
		sb.append("queueName=").append(queueName);
		sb.append(", ");
		sb.append("optimalEventCount=").append(optimalEventCount);
		sb.append(", ");
		sb.append("onTimeInterval=").append(onTimeInterval);
		sb.append(", ");
		sb.append("treatNoCorrelationAsHard=").append(treatNoCorrelationAsHard);
		sb.append(", ");
		sb.append("treatOneCorrelationAsHard=").append(treatOneCorrelationAsHard);
		sb.append(", ");
		sb.append("treatMultipleCorrelationAsHard=").append(treatMultipleCorrelationAsHard);
		sb.append(", ");
		sb.append("treatNoParentAsHard=").append(treatNoParentAsHard);
		sb.append(", ");
		sb.append("treatMultipleParentAsHard=").append(treatMultipleParentAsHard);
		sb.append(", ");
		sb.append("treatHardAsSoft=").append(treatHardAsSoft);
		sb.append(", ");
		sb.append("treatNumberOutOfRangeAsHard=").append(treatNumberOutOfRangeAsHard);
		sb.append(", ");
		sb.append("checkInDoubtMessages=").append(checkInDoubtMessages);
		sb.append(", ");
		sb.append("modelId=").append(modelId);
		sb.append(", ");
		sb.append("modelVersion=").append(modelVersion);
		sb.append(", ");
		sb.append("draining=").append(draining);
		sb.append(", ");
		sb.append("noMoreCreate=").append(noMoreCreate);
		sb.append(", ");
		sb.append("firstInStandOffDelay=").append(firstInStandOffDelay);
		sb.append(", ");
		sb.append("lastInStandOffDelay=").append(lastInStandOffDelay);
		sb.append(", ");
		sb.append("maxFragmentEntriesPerFragment=").append(maxFragmentEntriesPerFragment);
		sb.append(", ");
		sb.append("hasRemoteModelLogic=").append(hasRemoteModelLogic);
		sb.append(", ");
		sb.append("maxNumOfEventProcessingFailures=").append(maxNumOfEventProcessingFailures);
		sb.append(", ");
		sb.append("stopConsumptionOnMalformedEvent=").append(stopConsumptionOnMalformedEvent);
		sb.append(", ");
		sb.append("communicationRetryDelay=").append(communicationRetryDelay);		
		sb.append(", ");
		sb.append("consumptionWaitTime=").append(consumptionWaitTime);	
		sb.append(", ");
		sb.append("processingStrategy=").append(processingStrategy);	
		sb.append(", ");
		sb.append("lateArrivalStandOffDelay=").append(lateArrivalStandOffDelay);
		sb.append(", ");
		sb.append("dmsEnabled=").append(dmsEnabled);
		sb.append(", ");
		sb.append("consumptionSource=").append(consumptionSource);
		sb.append(", ");
		sb.append("consumptionRecoveryModelId=").append(consumptionRecoveryModelId);
		sb.append(", ");
        sb.append("consumptionRecoveryModelVersion=").append(consumptionRecoveryModelVersion);
        sb.append(", ");
        sb.append("eventReordering=").append(eventReordering);
        sb.append(", ");
        sb.append("passByReference=").append(passByReference);
        sb.append(", ");
        sb.append("maxNumberOfFragmentEntriesInRAM=").append(maxNumberOfFragmentEntriesInRAM);
        sb.append(", ");
        sb.append("minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling=").append(minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling);
        sb.append(", ");
        sb.append("maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling=").append(maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling);
        sb.append(", ");
		sb.append("}");
		return sb.toString();
	}
	
	/**
	 * Starts at 0 and is not touched by set; only setOnTimeSitLastFireTime changes it.
	 */
	private long otsLastFireTime = 0L;
	
	public long getOnTimeSitLastFireTime() {
		return this.otsLastFireTime;
	}
	
	public long getOnTimeCheckInterval() {
		// Converts the configured minutes to milliseconds, e.g. 5 minutes gives 5 * 60 * 1000 =
		// 300000.
		return onTimeInterval * 60 * 1000;
	}
	
	/**
	 * @param otsLastFireTime
	 */
	public void setOnTimeSitLastFireTime(long otsLastFireTime){
		this.otsLastFireTime = otsLastFireTime;
	}
	
    public String getCellName() {
        return cellName;
    }

    public String getMessagingEngineName() {
        return messagingEngineName;
    }

	public int getOptimalEventCount() {
		return optimalEventCount;
	}
	
	public String getQueueName() {
		return queueName;
	}

	public boolean treatHardExceptionsAsSoft() {
		return treatHardAsSoft;
	}
	
	public boolean treatNoCorrelationAsHard() {
		return treatNoCorrelationAsHard;
	}
	
	public boolean treatOneCorrelationAsHard() {
		return treatOneCorrelationAsHard;
	}
	
	public boolean treatMultipleCorrelationAsHard() {
		return treatMultipleCorrelationAsHard;
	}

	public boolean treatNoParentAsHard() {
		return treatNoParentAsHard;
	}

	public boolean treatNumberOutOfRangeAsHard() {
		return treatNumberOutOfRangeAsHard;
	}

	public boolean treatMultipleParentAsHard() {
		return treatMultipleParentAsHard;
	}
		
	public String getModelId() {
		return modelId;
	}
	
	public long getModelVersion() {
		return modelVersion;
	}

	public boolean isDraining() {
		return draining;
	}
	
	public boolean isNoMoreCreate() {
		return noMoreCreate;
	}
	
	public boolean checkInDoubtMessages() {
		return checkInDoubtMessages;
	}
	
	public long getFirstInStandOffDelay() {
		return firstInStandOffDelay;
	}

	public long getLastInStandOffDelay() {
		return lastInStandOffDelay;
	}

	public int getMaxFragmentEntriesPerFragment() {
		return maxFragmentEntriesPerFragment;
	}

	public boolean hasRemoteModelLogic() {
		return hasRemoteModelLogic;
	}
	
	public int getMaxNumOfEventProcessingFailures() {
		return maxNumOfEventProcessingFailures;
	}
	
	public boolean stopConsumptionOnMalformedEvent() {
		return stopConsumptionOnMalformedEvent;
	}
	
	public long getCommunicationRetryDelay() {
		return communicationRetryDelay;
	}
	
	public long getConsumptionWaitTime() {
		return consumptionWaitTime;
	}
	
	public ModelVersionProcessingStrategy getProcessingStrategy() {
		return processingStrategy;
	}
	
	public long getLateArrivalStandOffDelay(){
		return lateArrivalStandOffDelay;
	}
	
	public boolean isDMSEnabled() {
		return this.dmsEnabled;
	}

    public String getConsumptionRecoveryModelId() {
        return consumptionRecoveryModelId;
    }

    public long getConsumptionRecoveryModelVersion() {
        return consumptionRecoveryModelVersion;
    }

    public ConsumptionSource getConsumptionSource() {
        return consumptionSource;
    }
    
    public boolean isEventReordering() {
        return eventReordering;
    }

    public boolean isConsumedEventPersistenceEnabled() {
    	return consumedEventPersistenceEnabled;
    }
    
    public long getMaxNumberOfFragmentEntriesInRAM()
    {
    	return maxNumberOfFragmentEntriesInRAM;
    }
    
    public int getMaxTimeBasedTriggerInstancesToUpdate() {
    	return maxTimeBasedTriggerInstancesToUpdate;
    }
 
    public int getMaxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling() {
    	return maxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling;
    }
 
    public int getMinNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling() {
    	return minNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling;
    }

    public boolean isPassByReference() {
    	return this.passByReference;
    }
    
    /**
     * The value set here holds only until the next call to set, which recomputes it from
     * MON_PassByValue.
     */
    public void setPassByReference(boolean b) {
    	this.passByReference = b;
    }

	public int getMaxNumOfNoCorrelationMatchRetryFailures() {
		return this.maxNumOfNoCorrelationMatchRetryFailures;
	}

	public long getProcessingErrorRetryDelay() {
		return this.processingErrorRetryDelay;		
	}


    public boolean isNewStyleOnTimeSituations() {
        return newStyleOnTimeSituations;
    }

    /**
     * Like setPassByReference, this lasts only until the next set call, which rereads NewStyleOTS.
     */
    public void setNewStyleOnTimeSituations(boolean newStyleOnTimeSituations) {
        this.newStyleOnTimeSituations = newStyleOnTimeSituations;
    }
}
