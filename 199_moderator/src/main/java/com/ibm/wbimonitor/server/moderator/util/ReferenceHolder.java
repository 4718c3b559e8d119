/*
 * A mutable registry for the moderator's shared resources: work managers, queue timers, JMS queues
 * and connection factories, a datasource, persistence managers, helpers, and two bounded in-memory
 * queues that carry fragment maps between stages. Callers fill it through setters and read it
 * through getters, and nothing is created on demand, so every reference field stays null until its
 * setter runs. The two blocking queues are the exception, because they exist from construction.
 * setModeratorConfig also copies the model ID and version into static fields, so static readers
 * see them only after that call. None of the accessors is synchronized and no field is volatile.
 */
package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.events.notification.NotificationHelper;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ControlFlags;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.statistics.RuntimeStatistics;
import com.ibm.wbimonitor.server.moderator.ConsumerDaemonHandler;
import com.ibm.wbimonitor.server.moderator.PersistenceKeyFactoryLocalInterface;
import com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocal;
import com.ibm.wbimonitor.server.moderator.persistence.UniqueIDGeneratorPersistenceManager;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceManager;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.sql.DataSource;

/**
 * This holds references to the WorkManagers, timers, queues and so forth used by the moderator.
 * 
 */
public class ReferenceHolder {

    public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2011.";

    /**
     * Name of the system property that sets the capacity of both blocking queues in every
     * instance.
     */
    public static final String BLOCKING_QUEUE_SIZE_KEY = "com.ibm.wbimonitor.server.BLOCKING_QUEUE_SIZE_KEY";

    /**
     * Read once at class initialization, with a default of 100, so changing the property later has
     * no effect. A non-numeric value makes Integer.parseInt throw while the class initializes.
     * Zero or a negative value makes each LinkedBlockingQueue constructor throw
     * IllegalArgumentException when an instance is built. For example, a value of 250 lets each
     * queue hold 250 maps, and a further put blocks until a consumer takes one.
     */
    private static final int BLOCKING_QUEUE_SIZE = Integer.parseInt(System.getProperty(BLOCKING_QUEUE_SIZE_KEY, "100"));

    /**
     * Static, so all instances in the class loader share it. Only setModeratorConfig writes it,
     * and it stays null until that runs; the last call wins.
     */
    private static String moderatorModelID = null;

    /**
     * Stays -1 until setModeratorConfig runs, so -1 means no config has been set yet.
     */
    private static long moderatorModelVersion = -1;

    /**
     * Work managers for the consumption, deserialization, fragment insertion, readiness and
     * processing stages, each null until its setter runs.
     */
    private WorkManager eventConsumptionWM = null;
    private WorkManager eventDeserializationWM = null;
    private WorkManager fragmentInsertionWM = null;
    private WorkManager fragmentReadinessWM = null;
    private WorkManager fragmentProcessorWM = null;

    private WorkManager timeBasedTriggersWM = null;

    /**
     * Timers for the readiness and processor stages, stored as given with no scheduling done here.
     */
    private QueueTimerJ2EE fragmentReadinessTimer = null;
    private QueueTimerJ2EE fragmentProcessorTimer = null;

    private DataSource moderatorDatasource = null;
    private NotificationHelper ceiNotificationHelper = null;
    private EventSource eventSource = null;
    private Config moderatorConfig = null;
    private QueueConnectionFactory consumptionQueueConnectionFactory = null;
    private Queue consumptionQueue = null;
    private QueueConnectionFactory eventResubmissionQueueConnectionFactory = null;
    private Queue eventResubmissionQueue = null;

    private FailedEventHelperLocal failedEventHelper = null;
    private ConsumerDaemonHandler consumerDaemonHandler = null;
    private AssignedJMSSequenceIndexGenerator assignedJMSSequenceIndexGenerator = null;
    private ControlFlags moderatorControlFlags = null;

    private UniqueIDGeneratorPersistenceManager uniqueIDGeneratorPersistenceManager = null;
    private PersistenceKeyFactoryLocalInterface persistenceKeyFactory = null;
    private EventPersistenceManager eventPersistenceManager = null;
    /**
     * The holder keeps the caller's map itself, so later changes to that map by any caller are
     * seen through the getter.
     */
    private Map<ModelVersion, ModelVersionModeratorInfo> modelVersionToModelVersionModeratorInfo = null;

    private EventDeserializer eventDeserializer = null;

    /**
     * Final and created with each instance, so its getter never returns null. Capacity is
     * BLOCKING_QUEUE_SIZE. When the queue is full, put blocks and offer returns false. Each
     * element maps a string to a collection of fragment entries.
     */
    private final BlockingQueue<Map<String, ? extends Collection<FragmentEntry>>> queueForFragmentCacheInsertion =
        new LinkedBlockingQueue<Map<String, ? extends Collection<FragmentEntry>>>(BLOCKING_QUEUE_SIZE);

    /**
     * A separate queue with the same element type and capacity, so a backlog here does not take
     * room from the cache insertion queue.
     */
    private final BlockingQueue<Map<String, ? extends Collection<FragmentEntry>>> queueForReorderingQueueInsertion =
        new LinkedBlockingQueue<Map<String, ? extends Collection<FragmentEntry>>>(BLOCKING_QUEUE_SIZE);

    private WPSMCInstanceTransferPersistenceManager wpsMCInstanceTransferPersistenceManager = null;

    private RuntimeStatistics runtimeStatistics = null;

    /**
     * Starts false, and only MARK_DEAD_IN_THIS_JVM changes it, always to true. No method sets it
     * back.
     */
    private boolean DEAD_IN_THIS_JVM = false;

    /**
     * Returns null until setEventConsumptionWM has run; the other work manager getters behave the
     * same way.
     */
    public WorkManager getEventConsumptionWM() {
        return eventConsumptionWM;
    }

    public void setEventConsumptionWM(WorkManager eventConsumptionWM) {
        this.eventConsumptionWM = eventConsumptionWM;
    }

    public WorkManager getEventDeserializationWM() {
        return eventDeserializationWM;
    }

    public void setEventDeserializationWM(WorkManager eventDeserializationWM) {
        this.eventDeserializationWM = eventDeserializationWM;
    }

    public WorkManager getFragmentInsertionWM() {
        return fragmentInsertionWM;
    }

    public void setFragmentInsertionWM(WorkManager fragmentInsertionWM) {
        this.fragmentInsertionWM = fragmentInsertionWM;
    }

    public WorkManager getFragmentProcessorWM() {
        return fragmentProcessorWM;
    }

    public void setFragmentProcessorWM(WorkManager fragmentProcessorWM) {
        this.fragmentProcessorWM = fragmentProcessorWM;
    }

    public WorkManager getFragmentReadinessWM() {
        return fragmentReadinessWM;
    }

    public void setFragmentReadinessWM(WorkManager fragmentReadinessWM) {
        this.fragmentReadinessWM = fragmentReadinessWM;
    }

    public QueueTimerJ2EE getFragmentReadinessTimer() {
        return fragmentReadinessTimer;
    }

    public void setFragmentReadinessTimer(QueueTimerJ2EE fragmentReadinessTimer) {
        this.fragmentReadinessTimer = fragmentReadinessTimer;
    }

    public QueueTimerJ2EE getFragmentProcessorTimer() {
        return fragmentProcessorTimer;
    }

    public void setFragmentProcessorTimer(QueueTimerJ2EE fragmentProcessorTimer) {
        this.fragmentProcessorTimer = fragmentProcessorTimer;
    }

    /**
     * Returns whatever datasource was last set, or null if none was.
     */
    public DataSource getModeratorDatasource() {
        return moderatorDatasource;
    }

    public void setModeratorDatasource(DataSource moderatorDatasource) {
        this.moderatorDatasource = moderatorDatasource;
    }

    public NotificationHelper getCEINotificationHelper() {
        return ceiNotificationHelper;
    }

    public void setCEINotificationHelper(NotificationHelper ceiNotificationHelper) {
        this.ceiNotificationHelper = ceiNotificationHelper;
    }

    public EventSource getEventSource() {
        return eventSource;
    }

    public void setEventSource(EventSource eventSource) {
        this.eventSource = eventSource;
    }

    public WorkManager getTimeBasedTriggersWM() {
        return timeBasedTriggersWM;
    }

    public void setTimeBasedTriggersWM(WorkManager timeBasedTriggersWM) {
        this.timeBasedTriggersWM = timeBasedTriggersWM;
    }

    public Config getModeratorConfig() {
        return moderatorConfig;
    }

    public void setModeratorConfig(Config moderatorConfig) {
        // The instance field is assigned before the statics are read, so a null config is stored
        // and then the following call on it throws NullPointerException, leaving the statics
        // unchanged.
        this.moderatorConfig = moderatorConfig;
        //the moderator is assumed to serve a single model, so its model ID and version
        //are kept statically here for code that has no reference to this holder
        ReferenceHolder.moderatorModelID = moderatorConfig.getModelID();
        // Both statics are overwritten on each call, so with several instances the most recent
        // config decides what getModeratorModelID and getModeratorModelVersion return.
        ReferenceHolder.moderatorModelVersion = moderatorConfig.getModelVersion();
    }

    public Queue getConsumptionQueue() {
        return consumptionQueue;
    }

    public void setConsumptionQueue(Queue consumptionQueue) {
        this.consumptionQueue = consumptionQueue;
    }

    public QueueConnectionFactory getConsumptionQueueConnectionFactory() {
        return consumptionQueueConnectionFactory;
    }

    public void setConsumptionQueueConnectionFactory(QueueConnectionFactory consumptionQueueConnectionFactory) {
        this.consumptionQueueConnectionFactory = consumptionQueueConnectionFactory;
    }

    public Queue getEventResubmissionQueue() {
        return eventResubmissionQueue;
    }

    public void setEventResubmissionQueue(Queue eventResubmissionQueue) {
        this.eventResubmissionQueue = eventResubmissionQueue;
    }

    public QueueConnectionFactory getEventResubmissionQueueConnectionFactory() {
        return eventResubmissionQueueConnectionFactory;
    }

    public void setEventResubmissionQueueConnectionFactory(QueueConnectionFactory eventResubmissionQueueConnectionFactory) {
        this.eventResubmissionQueueConnectionFactory = eventResubmissionQueueConnectionFactory;
    }

    public FailedEventHelperLocal getFailedEventHelper() {
        return failedEventHelper;
    }

    public void setFailedEventHelper(FailedEventHelperLocal failedEventHelper) {
        this.failedEventHelper = failedEventHelper;
    }

    public ConsumerDaemonHandler getConsumerDaemonHandler() {
        return consumerDaemonHandler;
    }

    public void setConsumerDaemonHandler(ConsumerDaemonHandler consumerDaemonHandler) {
        this.consumerDaemonHandler = consumerDaemonHandler;
    }

    /**
     * Final, so subclasses cannot change how the flag is reported. Because the field is not
     * volatile, the code here does not ensure that another thread sees the change.
     */
    public final boolean IS_DEAD_IN_THIS_JVM() {
        return DEAD_IN_THIS_JVM;
    }

    /**
     * One-way: repeated calls leave the flag true, and no method in this class clears it.
     */
    public void MARK_DEAD_IN_THIS_JVM() {
        this.DEAD_IN_THIS_JVM = true;
    }

    public AssignedJMSSequenceIndexGenerator getAssignedJMSSequenceIndexGenerator() {
        return assignedJMSSequenceIndexGenerator;
    }

    public void setAssignedJMSSequenceIndexGenerator(AssignedJMSSequenceIndexGenerator assignedJMSSequenceIndexGenerator) {
        this.assignedJMSSequenceIndexGenerator = assignedJMSSequenceIndexGenerator;
    }

    public ControlFlags getModeratorControlFlags() {
        return moderatorControlFlags;
    }

    public void setModeratorControlFlags(ControlFlags moderatorControlFlags) {
        this.moderatorControlFlags = moderatorControlFlags;
    }

    /**
     * Get the instance of UniqueIDGeneratorPersistence manager
     * @return the UniqueIDGeneratorPersistenceManager, or null if none was set
     */
    public UniqueIDGeneratorPersistenceManager getUniqueIDGeneratorPersistenceManager() {
        return uniqueIDGeneratorPersistenceManager;
    }

    /**
     * Returns null until setPersistenceKeyFactory has run.
     */
    public PersistenceKeyFactoryLocalInterface getPersistenceKeyFactory() {
        return persistenceKeyFactory;
    }

    public void setPersistenceKeyFactory(PersistenceKeyFactoryLocalInterface persistenceKeyFactory) {
        this.persistenceKeyFactory = persistenceKeyFactory;
    }

    public void setUniqueIDGeneratorPersistenceManager(UniqueIDGeneratorPersistenceManager uniqueIDGeneratorPersistenceManager) {
        this.uniqueIDGeneratorPersistenceManager = uniqueIDGeneratorPersistenceManager;

    }

    public EventPersistenceManager getEventPersistenceManager() {
        return eventPersistenceManager;
    }

    public void setEventPersistenceManager(EventPersistenceManager eventPersistenceManager) {
        this.eventPersistenceManager = eventPersistenceManager;
    }

    /**
     * Returns the same map reference that was passed to the setter, not a copy.
     */
    public Map<ModelVersion, ModelVersionModeratorInfo> getModelVersionToModelVersionModeratorInfo() {
        return modelVersionToModelVersionModeratorInfo;
    }

    public void setModelVersionToModelVersionModeratorInfo(Map<ModelVersion, ModelVersionModeratorInfo> modelVersionToModelVersionModeratorInfo) {
        this.modelVersionToModelVersionModeratorInfo = modelVersionToModelVersionModeratorInfo;
    }

    /**
     * Static, so callers without an instance can read it. It returns null until some instance's
     * setModeratorConfig has completed.
     */
    public static String getModeratorModelID() {
        return moderatorModelID;
    }

    /**
     * Returns -1 until setModeratorConfig has run on some instance.
     */
    public static long getModeratorModelVersion() {
        return moderatorModelVersion;
    }

    public EventDeserializer getEventDeserializer() {
        return eventDeserializer;
    }

    public void setEventDeserializer(EventDeserializer eventDeserializer) {
        this.eventDeserializer = eventDeserializer;
    }

    /**
     * Returns the same queue object on every call, so stages sharing one holder put and take on a
     * single queue.
     */
    public BlockingQueue<Map<String, ? extends Collection<FragmentEntry>>> getQueueForFragmentCacheInsertion() {
        return queueForFragmentCacheInsertion;
    }

    /**
     * Returns the same queue object on every call, distinct from the cache insertion queue, so the
     * two hand-offs stay independent.
     */
    public BlockingQueue<Map<String, ? extends Collection<FragmentEntry>>> getQueueForReorderingQueueInsertion() {
        return queueForReorderingQueueInsertion;
    }

    /**
     * Returns null until setWpsMCInstanceTransferPersistenceManager has run.
     */
    public WPSMCInstanceTransferPersistenceManager getWpsMCInstanceTransferPersistenceManager() {
        return wpsMCInstanceTransferPersistenceManager;
    }

    public void setWpsMCInstanceTransferPersistenceManager(WPSMCInstanceTransferPersistenceManager wpsMCInstanceTransferPersistenceManager) {
        this.wpsMCInstanceTransferPersistenceManager = wpsMCInstanceTransferPersistenceManager;
    }

    public void setRuntimeStatistics(RuntimeStatistics runtimeStatistics) {
        this.runtimeStatistics = runtimeStatistics;
    }

    /**
     * Returns null until setRuntimeStatistics has run, so callers that record statistics receive
     * null before then.
     */
    public RuntimeStatistics getRuntimeStatistics() {
        return runtimeStatistics;
    }
}
