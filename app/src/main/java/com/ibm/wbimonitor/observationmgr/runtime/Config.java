package com.ibm.wbimonitor.observationmgr.runtime;

import java.io.Serializable;

/**
 * This interface contains config data that is common to the moderator TA and on-type processors (static, dynamic, dmr).
 */
public interface Config extends Serializable
{
	/**
	 * Implementations are Serializable, so every field they hold must be serializable too. The two
	 * setters here (pass-by-reference and last on-time fire time) make a config mutable after it
	 * is built.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";
	
	/**
	 * Together with getModelVersion this identifies the model the config belongs to.
	 * LifecycleConfig stores the id under "MODEL_ID".
	 */
	public String getModelId();
	
	/**
	 * LifecycleConfig stores this as a decimal string under "MODEL_Version", so version 3 is held
	 * as "3".
	 */
	public long getModelVersion();
	
	/**
	 * @return whether or not the base event model is specified by a remote metamodel service... or
	 *         if a local version of the model is to be found.  If this value is true, the moderator
	 *         will attempt to find the base event model definition at the place specified by via other 
	 *         config. elements.
	 */
	public boolean hasRemoteModelLogic();
		
	/**
	 * @return the consumption source to slam events into.
	 */
	public ConsumptionSource getConsumptionSource();
	
	/**
	 * @return if the consumption source is the recovery queue, then this will return the model id
	 * from which events should be recovered.
	 */
	public String getConsumptionRecoveryModelId();
	
	/**
	 * @return if the consumption source is the recovery queue, then this will return the model version
	 * from which events should be recovered.
	 */
	public long getConsumptionRecoveryModelVersion();
	
	/**
	 * @return the name of the applicable queue for the TA or background processing.  Could be null, if
	 *         it's using the primary or alternate queue from the local model.
	 */
	public String getQueueName();
	
	/**
	 * @return this is the optimal number of events to process in a single transaction.  This value can be
	 *         used as a hint to both the layer that supplies events (recovery/fragment entry persistence/etc.)
	 *         and the processor (consumption etc.)
	 */
	public int getOptimalEventCount();
	
	/**
	 * @return the number of milliseconds a thread waiting for a message will wait before re-loading 
	 *         the monitoring model from the modeling store
	 */
	public long getConsumptionWaitTime();
	
	/**
	 * @return whether or not the moderator should check the event queue for in-doubt messages
	 */
	public boolean checkInDoubtMessages();

	/**
	 * @return whether or not the moderator should write out a failed event to a database. 
	 */
	public boolean isConsumedEventPersistenceEnabled();

	/**
	 * @return whether or not the moderator should reorder events. 
	 */
	public boolean isEventReordering();
	
	/**
	 * @return whether the monitor model is draining.
	 * 		i.e. don't process events for this model
	 */
	public boolean isDraining();

	/**
	 * @return whether no more create business event instance is enable. Default is false therefore allowing creation of instance.
	 * 		If true, we are ensuring only existing instance will be updated. No creation of new instance is allowed
	 */
	public boolean isNoMoreCreate();

	/**
	 * @return whether the monitor model has dms related kpi. 
	 */
	public boolean isDMSEnabled();
	
	/**
	 * @return the <code>ModelVersionProcessingStrategy</code> that this moderator is to abide by.
	 */
	public ModelVersionProcessingStrategy getProcessingStrategy();
	
	/**
	 * @return whether or not the events should be passed-by-value or passed-by-refernece.
	 */
	public boolean isPassByReference();
	
	/**
	 * @param passByReference whether or not events Java objects should be passed-by-value 
	 *        (such as through serialization/deserialization) or by reference
	 */
	public void setPassByReference(boolean passByReference);
	
	/**
	 * @return the time when the system was last engaged in firing a time based SIT (percent or absolute time).
	 */
	public long getOnTimeSitLastFireTime();
	
	/**
	 * @return the interval at which the on time situation check should be performed.
	 */
	public long getOnTimeCheckInterval();
	
	/**
	 * Set the time when the system was last engaged in firing a time based SIT (percent or absolute time).
	 */
	public void setOnTimeSitLastFireTime(long time);

	/**
	 * @return whether on-time situations are processed the new way (through the on-time situation processor).
	 */
	public boolean isNewStyleOnTimeSituations();

	public void setNewStyleOnTimeSituations(boolean newStyleOnTimeSituations);
	
	/**
	 * @return the maximum number of times based trigger instances to update in a single transaction
	 */
	public int getMaxTimeBasedTriggerInstancesToUpdate();
	
	/**
	 * @return an int representing the max numbers of failures allowable when updating the time based trigger 
	 *         instances before terminating the transaction.  If at least MinNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling
	 *         instances have failed and the percentage of failures does not exceed  
	 *         MaxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling
	 */
	public int getMinNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling();
	
	/**
	 * @return the maximum percentage of time based trigger updates that can fail 
	 *         before terminating the transaction.
	 */
	public int getMaxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling();
	
	/**
	 * @return indicates whether or not hard exceptions associated with event processing should be 
	 *         treated as soft exceptions.  This is a promotion of the UnmatchedEventAction.ERROR action
	 */
	public boolean treatHardExceptionsAsSoft();
	
	/**
	 * @return if true, then a "no correlation" condition that is encountered while processing an 
	 *         on entry or on exit event for a monitor context will be considered a hard failure
	 *         and the event that is consumed will be routed to the appropriate persistence manager
	 */
	public boolean treatNoCorrelationAsHard();
	
	/**
	 * @return if true, then a "one correlation" condition that is encountered while processing an 
	 *         on entry or on exit event for a monitor context will be considered a hard failure
	 *         and the event that is consumed will be routed to the appropriate persistence manager
	 */
	public boolean treatOneCorrelationAsHard();
	
	/**
	 * @return if true, then a "multiple correlations" condition that is encountered while processing an 
	 *         on entry or on exit event for a monitor context will be considered a hard failure
	 *         and the event that is consumed will be routed to the appropriate persistence manager
	 */
	public boolean treatMultipleCorrelationAsHard();
	
	/**
	 * @return if true, then a "no parent" condition that is encountered while processing  
	 *         on entry or on exit event for a monitor context will be considered a hard failure
	 *         and the event that is consumed will be routed to the appropriate persistence manager
	 */
	public boolean treatNoParentAsHard();
	
	/**
	 * @return if true, then a "multiple parents" condition that is encountered while processing  
	 *         on entry or on exit event for a monitor context will be considered a hard failure
	 *         and the event that is consumed will be routed to the appropriate persistence manager
	 */
	public boolean treatMultipleParentAsHard();
	
	/**
	 * @return if true, then a "number out of range" condition (for numbers such as correlation numbers)
	 *         will be considered a hard failure
	 *         and the event that is consumed will be routed to the appropriate persistence manager
	 */
	public boolean treatNumberOutOfRangeAsHard();
	
	/**
	 * @return if true, then the length of an entry or exit event will be checked before processing
	 *         to enforce that it is less than 256MB.  Additionally, short-circuit XML validation will
	 *         be performed to ensure that no bogus XMLLiterals have been inserted into events of this
	 *         length.  This check is performed to ensure that evil content such as large
	 *         entity references will not cause memory cripp-ulations.  An event that fails this
	 *         check will be considered a hard exception and will be persisted or discarded as per
	 *         event persistence management rules.
	 */
	public boolean stopConsumptionOnMalformedEvent();
	
	/**
	 * @return int value indicating the number times that exceptions encountered 
	 *         while processing an event should be treated as so.  This is akin
	 *         to marking them soft for this number of times.
	 */
	public int getMaxNumOfEventProcessingFailures();
	
	/**
	 * @return int value indicating the number times that "no correlation match" exceptions 
	 *         should be encountered when processing an event of the same on.
	 */
	public int getMaxNumOfNoCorrelationMatchRetryFailures();
	
	/**
	 * @return delay in ms when communication error is encounter
	 */
	public long getCommunicationRetryDelay();
	
	/**
	 * @return delay in ms when processing error is encounter
	 */
	public long getProcessingErrorRetryDelay();
	
	/**
	 * @return delay in ms for on entry because of late arrival.
	 */
	public long getLateArrivalStandOffDelay();
	
	/**
	 * @return delay in ms when an on entry can't find matching on exit due to lack of OnType2 orphan.
	 */
	public long getFirstInStandOffDelay();
	
	/**
	 * @return delay in ms for on exit for one monitor context concurrency.
	 */
	public long getLastInStandOffDelay();
	
	/**
	 * @return maximum number of events to read from database.
	 */
	public int getMaxFragmentEntriesPerFragment();
	
	/**
	 * @return maximum number of events to fill in memory when read from database.
	 */
	public long getMaxNumberOfFragmentEntriesInRAM();

	/**
	 * @return the WAS cell name
	 */
	public String getCellName();
	
	/**
	 * @return the WAS messaging engine name
	 */
	public String getMessagingEngineName();
}
