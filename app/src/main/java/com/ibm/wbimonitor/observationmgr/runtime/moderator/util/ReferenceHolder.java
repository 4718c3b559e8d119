package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.events.notification.NotificationHelper;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.ConsumerDaemonHandler;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.IssuerLocalHome;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.HashMap;
import java.util.Map;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.sql.DataSource;

/**
 * This class holds the references needed by various 
 * classes in the moderator.
 * 
 *
 */
public class ReferenceHolder 
{

	/**
	 * The protected constructor limits creation to this package and to subclasses. Every reference
	 * starts as null, except the resubmission state map.
	 */
	protected ReferenceHolder()
	{

	}

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

	/*
	 * References to the work managers
	 */
	private WorkManager eventConsumptionWM = null;
	private WorkManager eventDeserializationWM = null;
	private WorkManager fragmentInsertionWM = null;
	private WorkManager fragmentReadinessWM = null;
	private WorkManager fragmentProcessorWM = null;
	private WorkManager timeBasedTriggersWM = null;
	
	/**
	 * References to the timers.
	 */
	private QueueTimerJ2EE fragmentReadinessTimer = null;
	private QueueTimerJ2EE fragmentProcessorTimer = null;
	
	/**
	 * Reference to the issuer local home.
	 */
	private IssuerLocalHome issuerHome = null;

	/**
	 * Reference to the moderator datasource.
	 */
	private DataSource moderatorDatasource = null;

	/**
	 * Reference to the CEI notification helper.
	 */
	private NotificationHelper ceiNotificationHelper = null;

	/**
	 * Reference to the event source.
	 */
	private EventSource eventSource = null;

	/*
	 * A reference to the in memory cache of fragments.
	 */
	private FragmentCache fragmentCache = null;

	/*
	 * Reference to the config POJO.
	 */
	private Config config = null;
	
	/**
	 * A reference to the event reordering queue.
	 */
	private EventReorderingQueue eventReorderingQueue = null;
	
	/**
	 * A reference to the event consumption queue connection factory. 
	 */
	private QueueConnectionFactory consumptionQueueConnectionFactory = null; 
	
	/**
	 * A reference to the event consumption queue.
	 */
	private Queue consumptionQueue = null;
	/**
	 * A reference to the event resubmission queue connection 
	 * factory.
	 */
	private QueueConnectionFactory eventResubmissionQueueConnectionFactory = null; 
	
	/**
	 * A reference to the event resubmission queue.
	 */
	private Queue eventResubmissionQueue = null;
	
	/**
	 * Reference to the FragmentEntryPersistenceManager instance.
	 */
	private FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;

	/**
	 * Reference to the FailedEventHelperLocal instance. 
	 */
	private FailedEventHelperLocal failedEventHelper = null;

	/**
	 * Map which holds the event resubmission state.
	 */
	private Map<String, EventResubmissionState> eventResubmissionStateMap = 
		new HashMap<String, EventResubmissionState>();
	
	/**
	 * Reference to the consumer daemon handler.
	 */
	private ConsumerDaemonHandler consumerDaemonHandler = null;
	
	/**
	 * Flag which indicates whether this JVM has been marked dead.
	 */
	private boolean DEAD_IN_THIS_JVM = false;

	/**
	 * Each getter here returns null until the matching setter has been called. No defaults or
	 * lookups are applied.
	 */
	public IssuerLocalHome getIssuerHome() 
	{
		return issuerHome;
	}

	public void setIssuerHome(IssuerLocalHome issuerHome) 
	{
		this.issuerHome = issuerHome;
	}

	public WorkManager getEventConsumptionWM() 
	{
		return eventConsumptionWM;
	}

	public void setEventConsumptionWM(WorkManager eventConsumptionWM) 
	{
		this.eventConsumptionWM = eventConsumptionWM;
	}

	public WorkManager getEventDeserializationWM() 
	{
		return eventDeserializationWM;
	}

	public void setEventDeserializationWM(WorkManager eventDeserializationWM) 
	{
		this.eventDeserializationWM = eventDeserializationWM;
	}

	public WorkManager getFragmentInsertionWM() 
	{
		return fragmentInsertionWM;
	}

	/**
	 * The parameter name differs from the field. This setter fills fragmentInsertionWM.
	 */
	public void setFragmentInsertionWM(WorkManager addFragmentWM) 
	{
		this.fragmentInsertionWM = addFragmentWM;
	}

	public WorkManager getFragmentProcessorWM() 
	{
		return fragmentProcessorWM;
	}

	public void setFragmentProcessorWM(WorkManager fragmentProcessorWM) 
	{
		this.fragmentProcessorWM = fragmentProcessorWM;
	}

	public WorkManager getFragmentReadinessWM() 
	{
		return fragmentReadinessWM;
	}

	/**
	 * The parameter is named processFragmentsWM, but it sets fragmentReadinessWM, not
	 * fragmentProcessorWM.
	 */
	public void setFragmentReadinessWM(WorkManager processFragmentsWM) 
	{
		this.fragmentReadinessWM = processFragmentsWM;
	}

	public QueueTimerJ2EE getFragmentReadinessTimer() 
	{
		return fragmentReadinessTimer;
	}

	/**
	 * The readiness timer and the processor timer are separate fields. Setting one leaves the
	 * other unchanged.
	 */
	public void setFragmentReadinessTimer(QueueTimerJ2EE fragmentReadinessTimer) 
	{
		this.fragmentReadinessTimer = fragmentReadinessTimer;
	}

	public QueueTimerJ2EE getFragmentProcessorTimer() 
	{
		return fragmentProcessorTimer;
	}

	public void setFragmentProcessorTimer(QueueTimerJ2EE fragmentProcessorTimer) 
	{
		this.fragmentProcessorTimer = fragmentProcessorTimer;
	}

	public DataSource getModeratorDatasource() 
	{
		return moderatorDatasource;
	}

	public void setModeratorDatasource(DataSource moderatorDatasource) 
	{
		this.moderatorDatasource = moderatorDatasource;
	}

	/**
	 * The getter and setter use the CEI prefix, while the field is ceiNotificationHelper.
	 */
	public NotificationHelper getCEINotificationHelper() 
	{
		return ceiNotificationHelper;
	}

	public void setCEINotificationHelper(NotificationHelper ceiNotificationHelper) 
	{
		this.ceiNotificationHelper = ceiNotificationHelper;
	}

	public EventSource getEventSource() 
	{
		return eventSource;
	}

	public void setEventSource(EventSource eventSource) 
	{
		this.eventSource = eventSource;
	}

	public WorkManager getTimeBasedTriggersWM() 
	{
		return timeBasedTriggersWM;
	}

	public void setTimeBasedTriggersWM(WorkManager timeBasedTriggersWM) 
	{
		this.timeBasedTriggersWM = timeBasedTriggersWM;
	}

	/**
	 * @return the fragmentCache
	 */
	public FragmentCache getFragmentCache() 
	{
		return fragmentCache;
	}

	/**
	 * @param fragmentCache the fragmentCache to set
	 */
	public void setFragmentCache(FragmentCache fragmentCache) 
	{
		this.fragmentCache = fragmentCache;
	}

	/**
	 * @return the config
	 */
	public Config getConfig() 
	{
		return config;
	}

	/**
	 * @param config the config to set
	 */
	public void setConfig(Config config) 
	{
		// StandardReadinessChecker calls getConfig on every readiness check. A replaced config
		// takes effect on the next check. A null config makes that check throw
		// NullPointerException.
		this.config = config;	
	}

	/**
	 * @return the eventReorderingQueue
	 */
	public EventReorderingQueue getEventReorderingQueue() 
	{
		return eventReorderingQueue;
	}

	/**
	 * @param eventReorderingQueue the eventReorderingQueue to set
	 */
	public void setEventReorderingQueue(EventReorderingQueue eventReorderingQueue) 
	{
		this.eventReorderingQueue = eventReorderingQueue;
	}

	/**
	 * Accessor method.
	 * @return - the consumption queue reference.
	 */
	public Queue getConsumptionQueue() 
	{
		return consumptionQueue;
	}

	/**
	 * Accessor method.
	 * @param consumptionQueue - the consumption queue reference.
	 */
	public void setConsumptionQueue(Queue consumptionQueue) 
	{
		// The consumption queue and its connection factory are set independently. Nothing here
		// keeps them paired.
		this.consumptionQueue = consumptionQueue;
	}

	/**
	 * Accessor method.
	 * @return - the consumption queue connection factory reference.
	 */
	public QueueConnectionFactory getConsumptionQueueConnectionFactory() 
	{
		return consumptionQueueConnectionFactory;
	}

	/**
	 * Accessor method.
	 * @param consumptionQueueConnectionFactory - the consumption queue
	 * connection factory reference.
	 */
	public void setConsumptionQueueConnectionFactory(
			QueueConnectionFactory consumptionQueueConnectionFactory) 
	{
		this.consumptionQueueConnectionFactory = 
			consumptionQueueConnectionFactory;
	}
	
	/**
	 * Accessor method.
	 * @return the eventResubmissionQueue
	 */
	public Queue getEventResubmissionQueue() 
	{
		return eventResubmissionQueue;
	}
	/**
	 * Accessor method.
	 * @param eventResubmissionQueue the eventResubmissionQueue to set
	 */
	public void setEventResubmissionQueue(Queue eventResubmissionQueue) 
	{
		// The resubmission queue is a separate field from the consumption queue, and each has its
		// own connection factory.
		this.eventResubmissionQueue = eventResubmissionQueue;
	}
	/**
	 * Accessor method.
	 * @return the eventResubmissionQueueConnectionFactory
	 */
	public QueueConnectionFactory getEventResubmissionQueueConnectionFactory() 
	{
		return eventResubmissionQueueConnectionFactory;
	}
	/**
	 * Accessor method.
	 * @param eventResubmissionQueueConnectionFactory the 
	 * eventResubmissionQueueConnectionFactory to set
	 */
	public void setEventResubmissionQueueConnectionFactory(
			QueueConnectionFactory eventResubmissionQueueConnectionFactory) 
	{
		this.eventResubmissionQueueConnectionFactory = 
			eventResubmissionQueueConnectionFactory;
	}
	
	/**
	 * Accessor method for the FailedEventHelper instance.
	 * @return - the FailedEventHelper instance.
	 */
	public FailedEventHelperLocal getFailedEventHelper() 
	{
		return failedEventHelper;
	}

	/**
	 * Accessor method for the FailedEventHelper instance.
	 * @param failedEventHelper - the instance to be stored.
	 */
	public void setFailedEventHelper(FailedEventHelperLocal failedEventHelper) 
	{
		this.failedEventHelper = failedEventHelper;
	}

	/**
	 * @return the fragmentEntryPersistenceManager
	 */
	public FragmentEntryPersistenceManager getFragmentEntryPersistenceManager() 
	{
		return fragmentEntryPersistenceManager;
	}

	/**
	 * @param fragmentEntryPersistenceManager the fragmentEntryPersistenceManager to set
	 */
	public void setFragmentEntryPersistenceManager(
			FragmentEntryPersistenceManager fragmentEntryPersistenceManager) 
	{
		this.fragmentEntryPersistenceManager = fragmentEntryPersistenceManager;
	}

	/**
	 * Accessor method for the Map which maintains the event resubmission
	 *  state stash.
	 * @return - the Map which maintains the event resubmission state .
	 */
	public Map<String, EventResubmissionState> getEventResubmissionStateMap() 
	{
		// This returns the live map, not a copy. Callers' puts and removes change the state held
		// here. HashMap is not synchronized.
		return eventResubmissionStateMap;
	}

	/**
	 * Accessor method for the Map which maintains the event resubmission
	 * state stash.
	 * @param eventResubmissionStateMap - the Map which maintains the 
	 * event resubmission state .
	 */
	public void setEventResubmissionStateMap(
			Map<String, EventResubmissionState> eventResubmissionStateMap) 
	{
		// Any map is accepted, including null. After a null is set, the getter returns null
		// instead of the initial empty HashMap.
		this.eventResubmissionStateMap = eventResubmissionStateMap;
	}

	/**
	 * @return the consumerDaemonHandler
	 */
	public ConsumerDaemonHandler getConsumerDaemonHandler() 
	{
		return consumerDaemonHandler;
	}

	/**
	 * @param consumerDaemonHandler the consumerDaemonHandler to set
	 */
	public void setConsumerDaemonHandler(
			ConsumerDaemonHandler consumerDaemonHandler) 
	{
		// The handler is only stored here. Its lifecycle is not managed by this holder.
		this.consumerDaemonHandler = consumerDaemonHandler;
	}

	/**
	 * Accessor method.
	 * @return - whether this JVM has been marked dead.
	 */
	public final boolean IS_DEAD_IN_THIS_JVM() 
	{
		// The method is final, so subclasses cannot change how the flag is read.
		return DEAD_IN_THIS_JVM;
	}

	/**
	 * Method to set the DEAD_IN_THIS_JVM flag to true.
	 */
	public void MARK_DEAD_IN_THIS_JVM() 
	{
		// This flag only moves one way. Nothing in this class resets it to false once it is set.
		DEAD_IN_THIS_JVM = true;
	}
}
