/*
 * Builds the shared ReferenceHolder that a moderator's consumer daemons run on for one monitor
 * model version, inside a session bean whose subclasses supply the JNDI environment reference
 * names, model ID and version, schema name and daemons. ejbCreate must run first, because it sets
 * the logger that initializeResources reads on its first line. initializeResources looks up data
 * sources, work managers, queues and EJB homes through one InitialContext, and reads the Config
 * and ControlFlags. It also resolves the event source bindings from the cell configuration and
 * builds one ModelVersionModeratorInfo per version from getAllUnifiedVersions. It then seeds the
 * sequence generator and hands the populated holder and daemons to the ConsumerDaemonHandler.
 */
package com.ibm.wbimonitor.server.moderator;

import com.ibm.events.notification.NotificationHelperFactory;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManager;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceManagerFactory;
import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceUpdateException;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ConsumptionSource;
import com.ibm.wbimonitor.server.common.ControlFlags;
import com.ibm.wbimonitor.server.common.LifecycleConfig;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.persistence.EventSequenceIndexPersistenceManager;
import com.ibm.wbimonitor.server.common.statistics.RuntimeStatistics;
import com.ibm.wbimonitor.server.configutil.AdminClientConfigServiceServiceConnection;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.ConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.EJBModule;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocal;
import com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocalHome;
import com.ibm.wbimonitor.server.moderator.exception.FailedEventHelperException;
import com.ibm.wbimonitor.server.moderator.persistence.EventSequenceIndexPersistenceManagerFactory;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceQueue;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceQueueConnectionFactory;
import com.ibm.wbimonitor.server.moderator.persistence.UniqueIDGeneratorPersistenceManagerFactory;
import com.ibm.wbimonitor.server.moderator.util.AssignedJMSSequenceIndexGeneratorImpl;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializer;
import com.ibm.wbimonitor.server.moderator.util.EventFilterer;
import com.ibm.wbimonitor.server.moderator.util.EventReorderingQueueImpl;
import com.ibm.wbimonitor.server.moderator.util.FragmentCache;
import com.ibm.wbimonitor.server.moderator.util.FragmentCacheImpl;
import com.ibm.wbimonitor.server.moderator.util.ModelVersion;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilterClassLoader;
import com.ibm.wbimonitor.server.moderator.util.OutOfOrderEventDetector;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceException;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceManagerFactory;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

/**
 * Base class for initialization beans.  This contains the logic that looks up and wires together
 * the moderator resources.
 */
public abstract class InitializationBeanBase implements javax.ejb.SessionBean {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010."; //$NON-NLS-1$

    /**
     * JNDI names stored on each ModelVersionModeratorInfo as its event delivery location. The
     * remote one is used when the version's capability config enables remote model logic, and the
     * local one otherwise.
     */
    private static final String REMOTE_EVENT_DELIVERY_JNDI = "java:comp/env/ejb/remote/EventDelivery";
    private static final String LOCAL_EVENT_DELIVERY_JNDI = "java:comp/env/ejb/local/EventDelivery";

    /**
     * The name of the logger to be used by this instance.
     */
    private String loggerName;
    /**
     * The logger to be used by this instance.
     */
    private Logger logger;

    /**
     * The name that the environment reference to the emitter factory will have
     */
    protected abstract String getEmitterFactoryEnvRef();

    /**
     * The name that the environment reference to the event factory will have
     */
    protected abstract String getEventFactoryEnvRef();

    /**
     * The name that the environment reference to the event consumption work manager will have
     */
    protected abstract String getEventConsumptionWMEnvRef();

    /**
     * The name that the environment reference to the event deserialization work manager will have
     */
    protected abstract String getEventDeserializationWMEnvRef();

    /**
     * The name that the environment reference to the fragment insertion work manager will have
     */
    protected abstract String getFragmentInsertionWMEnvRef();

    /**
     * The name that the environment referene to the fragment readiness work manager will have
     */
    protected abstract String getFragmentReadinessWMEnvRef();

    /**
     * The name that the environment reference to the fragment processor work manager will have
     */
    protected abstract String getFragmentProcessorWMEnvRef();

    /**
     * The name that the environment reference to the derby specific fragment processor work manager will have
     */
    protected abstract String getDerbyFragmentProcessorWMEnvRef();

    /**
     * The name that the environment reference to the time-based triggers work manager will have
     */
    protected abstract String getTimeBasedTriggersWMEnvRef();

    /**
     * The name that the environment reference to the issuer home will have
     */
    protected abstract String getIssuerEnvRef();

    /**
     * The name that the environment reference to the persistence key factory home will have
     */
    protected abstract String getPersistenceKeyFactoryEnvRef();

    /**
     * The name that the environment reference to the (moderator) data source will have
     */
    protected abstract String getModeratorDatasourceEnvRef();

    /**
     * The name that the environment reference to the (routing) data source will have
     */
    protected String getRoutingDatasourceEnvRef() {
        // by default routing happens in the moderator database.
        return getModeratorDatasourceEnvRef();
    }

    /**
     * The name that the environment reference to the notification helper will have
     */
    protected abstract String getNotificationHelperEnvRef();

    /**
     * The name that the environment reference to the consumption queue connection factory will have
     */
    protected abstract String getQueueFactoryEnvRef();
    /**
     * The name that the environment reference to the consumption queue will have
     */
    protected abstract String getQueueEnvRef();

    /**
     * The name that the environment reference to the event resubmission queue connection factory will have
     */
    protected abstract String getEventResubmissionQueueFactoryEnvRef();

    /**
     * The name that the environment reference to the event resubmission queue will have
     */
    protected abstract String getEventResubmissionQueueEnvRef();

    /**
     * The name that the environment reference to the failed event helper will have
     */
    protected abstract String getFailedEventHelperEnvRef();


    /**
     * The monitor model ID for this moderator
     */
    protected abstract String getModelID();

    /**
     * The monitor model version ID for this moderator
     */
    protected abstract long getModelVersion();

    /**
     * Get all daemons that this module has
     * @param refHolder the reference holder in use by this consumer daemon handler.
     * @return the daemons
     */
    protected abstract List<ConsumerDaemon> getDaemons(ReferenceHolder refHolder) throws CreateException, NamingException;

    /**
     * Creates and initializes all of the Moderator components.
     *
     * @throws NamingException
     */
    public void initializeResources(ConsumerDaemonHandler consumerDaemonHandler) throws NamingException, CreateException, WorkException, PersistenceManagerFindException, FragmentCache.FragmentCacheException, FailedEventHelperException, EventPersistenceUpdateException, ModeratorEventFilterClassLoader.ModeratorEventFilterClassLoaderInitializationException, ClassNotFoundException, IllegalAccessException, InstantiationException, WBMManagementException, LifecycleVersionNotFoundException, IllegalArgumentException, DataAccessException, OMRuntimeException, WPSMCInstanceTransferPersistenceException {
        // Reads the logger set in ejbCreate, so calling this method before ejbCreate fails with a
        // NullPointerException here.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "lookupAllResources()", "Entry.");
        }

        // One naming context serves every lookup below. The finally block closes it whether
        // initialization finishes or throws, and the Exit trace is written only on the normal
        // path.
        final Context ctx = new InitialContext();
        try {
        ReferenceHolder refHolder = new ReferenceHolder();

        // The moderator data source backs the event sequence index, unique ID and instance
        // transfer persistence managers. The routing data source, which by default names the same
        // reference, backs the event persistence manager and, under queue bypass, the fragment
        // entries.
        DataSource moderatorDS = (DataSource)ctx.lookup(getModeratorDatasourceEnvRef());
        refHolder.setModeratorDatasource(moderatorDS);
        DataSource routingDS = (DataSource)ctx.lookup(getRoutingDatasourceEnvRef());

        // The looked-up object is narrowed rather than cast, so an RMI-IIOP reference is converted
        // to the factory type before the notification helper is taken from it.
        NotificationHelperFactory notificationHelperFactory = (NotificationHelperFactory)PortableRemoteObject.narrow(ctx.lookup(getNotificationHelperEnvRef()), NotificationHelperFactory.class);
        refHolder.setCEINotificationHelper(notificationHelperFactory.getNotificationHelper());

        // All seven work managers are resolved up front. Five are stored directly, while the two
        // fragment processor ones wait for the database check below to decide which one is stored.
        WorkManager eventConsumptionWM = (WorkManager)ctx.lookup(getEventConsumptionWMEnvRef());
        WorkManager eventDeserializationWM = (WorkManager)ctx.lookup(getEventDeserializationWMEnvRef());
        WorkManager fragmentInsertionWM = (WorkManager)ctx.lookup(getFragmentInsertionWMEnvRef());
        WorkManager fragmentReadinessWM = (WorkManager)ctx.lookup(getFragmentReadinessWMEnvRef());
        WorkManager fragmentProcessorWM = (WorkManager)ctx.lookup(getFragmentProcessorWMEnvRef());
        WorkManager fragmentProcessorDerbyWM = (WorkManager)ctx.lookup(getDerbyFragmentProcessorWMEnvRef());
        WorkManager timeBasedTriggersWM = (WorkManager)ctx.lookup(getTimeBasedTriggersWMEnvRef());
        refHolder.setEventConsumptionWM(eventConsumptionWM);
        refHolder.setEventDeserializationWM(eventDeserializationWM);
        refHolder.setFragmentInsertionWM(fragmentInsertionWM);
        refHolder.setFragmentReadinessWM(fragmentReadinessWM);
        refHolder.setTimeBasedTriggersWM(timeBasedTriggersWM);

        //choose the work manager that should be used to process fragments.  If we're using Derby,
        //we need to use the single threaded work manager.
        MonitorPersistentManager persistentManager = new MonitorPersistentManager();
        // The DBMS type code reported by MonitorPersistentManager drives the switch below.
        int dbType = persistentManager.getDbmsType();

        if (getLogger().isLoggable(Level.FINEST)) {
            getLogger().logp(Level.FINEST, getLoggerName(), "lookupAllResources()", "db type is " + dbType);
        }

        // Codes 4, 17 and 18 store the work manager named by getDerbyFragmentProcessorWMEnvRef.
        // Every other code, including unrecognised ones, stores the general fragment processor
        // work manager.
        switch (dbType) {
        case 4:
        case 17:
        case 18:
            refHolder.setFragmentProcessorWM(fragmentProcessorDerbyWM);
            break;
        default:
            refHolder.setFragmentProcessorWM(fragmentProcessorWM);
        }

        // Each timer gets a work manager and a name built from this bean's logger name; for
        // example, a logger name L yields L.ReadinessCheckingTimer.
        QueueTimerJ2EE fragmentReadinessTimer = new QueueTimerJ2EE(fragmentReadinessWM, getLoggerName() + ".ReadinessCheckingTimer"); //$NON-NLS-1$
        QueueTimerJ2EE fragmentProcessorTimer = new QueueTimerJ2EE(fragmentProcessorWM, getLoggerName() + ".IssuingTimer"); //$NON-NLS-1$
        refHolder.setFragmentReadinessTimer(fragmentReadinessTimer);
        refHolder.setFragmentProcessorTimer(fragmentProcessorTimer);

        // Config and ControlFlags for the deployed model ID and version are loaded once here.
        // ControlFlags is keyed by the IDs read back from the Config, and its gather-statistics
        // flag is handed to RuntimeStatistics when that is constructed.
        Config moderatorConfig = LifecycleConfig.createConfig(getModelID(), getModelVersion());

        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getClass().getName(), "lookupAllResources()", "Moderator Config=" + moderatorConfig);
        }
        refHolder.setModeratorConfig(moderatorConfig);

        final ControlFlags moderatorControlFlags = new ControlFlags(moderatorConfig.getModelID(), moderatorConfig.getModelVersion());

        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getClass().getName(), "lookupAllResources()", "Moderator ControlFlags=" + moderatorControlFlags);
        }
        refHolder.setModeratorControlFlags(moderatorControlFlags);

        refHolder.setRuntimeStatistics(new RuntimeStatistics(getModelID(), getModelVersion(), moderatorControlFlags.isGatherStatistics()));

        // Under queue bypass, fragment entries live in the routing database; otherwise they live
        // in the moderator database. This choice feeds every FragmentEntryPersistenceManager built
        // in the loop below.
        DataSource fragDS = moderatorConfig.getConsumptionConfig().getConsumptionSource().isQueueBypass() ?
                routingDS : moderatorDS;

        // Starts null but is assigned in either the try or the catch below before it is stored, so
        // the holder is never given a null event source.
        EventSource eventSource = null;

        try {
            // The cell configuration read runs under the system identity through runAsSystem. The
            // action returns two JNDI names, with the event factory binding at index 0 and the
            // emitter factory binding at index 1, and these become the EventSource arguments.
            String[] lookups = (String[]) ContextManagerFactory.getInstance().runAsSystem(new PrivilegedExceptionAction<Object>() {
                public Object run() throws Exception {
                    String[] ret = new String[2];

                    final AdminService adminService = AdminServiceFactory.getAdminService();

                    ConfigServiceConnection cfgConn = null;

                    // A process reporting the type UnManagedProcess reads its configuration
                    // locally. Any other process type has to reach the deployment manager through
                    // its admin client.
                    if (adminService.getProcessType().equals("UnManagedProcess"))
                    {
                        cfgConn = new LocalConfigServiceConnection();
                    }
                    else
                    {
                        // Deadline in milliseconds. For example, a 60000 ms flag read at time T
                        // stops retrying at T+60000. Each failed attempt is recorded through FFDC
                        // and followed by a one-second pause.
                        long until = System.currentTimeMillis() + moderatorControlFlags.getMaxTimeToWaitForDmgrConnection();

                        // keep retrying the deployment manager connection until the configured wait time runs out
                        while (cfgConn == null && System.currentTimeMillis() < until)
                        {
                            try
                            {
                                cfgConn = new AdminClientConfigServiceServiceConnection(adminService.getDeploymentManagerAdminClient());
                            }
                            catch (Exception e)
                            {
                                FFDCFilter.processException(e, getClass().getName(), "0002", this);
                                // wait must be called while holding the monitor of the same
                                // object, here the anonymous action instance, so it is wrapped in
                                // a synchronized block. It pauses one second unless that object is
                                // notified.
                                synchronized (this)
                                {
                                    this.wait(1000L);
                                }
                            }
                        }
                    }

                    // The cell is closed and discarded in the finally block even when the module
                    // or binding lookups throw, so each run releases its configuration session.
                    final Cell cell = Cell.getCell(cfgConn, new Session());
                    try {

                    // The application name is derived from the model ID and version, and only the
                    // first two EJB modules of that application are ever examined.
                    final List modules = cell.getApplication(LifecycleUtilities.getApplication(getModelID(), getModelVersion())).listAllEjbModules();
                    EJBModule ejbModule = (EJBModule) modules.get(0);

                    // The first module is used when it binds the reference named by
                    // getEmitterFactoryEnvRef; otherwise the second module is taken without a
                    // further check.
                    if ((ejbModule.getResourceEnvRefBindingByRefName(getEmitterFactoryEnvRef())) == null) {
                        ejbModule = (EJBModule) modules.get(1);
                    }

                    // The bindings are read by the literal reference names EventFactory and
                    // EmitterFactory, not through the abstract getters, and their target JNDI
                    // names are returned.
                    ret[0] = ejbModule.getResourceEnvRefBindingByRefName("EventFactory").getTargetJndi(); //$NON-NLS-1$
                    ret[1] = ejbModule.getResourceEnvRefBindingByRefName("EmitterFactory").getTargetJndi(); //$NON-NLS-1$

                    return ret;
                    } finally {
                        cell.closeAndDiscard();
                    }

                }
            });

            eventSource = new EventSource(lookups[0], lookups[1]);
        } catch (PrivilegedActionException pae) {
            // When the privileged action fails, the exception is recorded through FFDC together
            // with the daemon handler. Initialization then continues with a default-constructed
            // EventSource instead of aborting.
            FFDCFilter.processException(pae, this.getClass().getName(), "0001", this, new Object[] { consumerDaemonHandler });

            eventSource = new EventSource();
        }

        refHolder.setEventSource(eventSource);

        // The failed event helper bean is created before the loop because each version's fragment
        // cache is seeded with that helper's failed hierarchy instance IDs.
        FailedEventHelperLocalHome feh = (FailedEventHelperLocalHome)ctx.lookup(getFailedEventHelperEnvRef());
        FailedEventHelperLocal failedEventHelper = feh.create();
        refHolder.setFailedEventHelper(failedEventHelper);

        // maxSequence starts at 1 and only grows, ending at the largest sequence number any
        // version's fragment entry store has assigned. mvToMvmi collects one info object per
        // version, keyed by ModelVersion.
        long maxSequence = 1;
        final Map<ModelVersion, ModelVersionModeratorInfo> mvToMvmi = new HashMap<ModelVersion, ModelVersionModeratorInfo>();

        // Makes one pass per version from getAllUnifiedVersions, which by default holds only
        // getModelVersion(). Each pass wires the filterer, reordering queue, persistence managers,
        // fragment cache, issuer home, event filter and out-of-order detector into that version's
        // info object.
        for (long version : getAllUnifiedVersions()) {
            final Config mConfig = LifecycleConfig.createConfig(getModelID(), getModelVersion());

            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getClass().getName(), "lookupAllResources()", version + " Config=" + mConfig);
            }

            final ControlFlags mControlFlags = new ControlFlags(moderatorConfig.getModelID(), moderatorConfig.getModelVersion());

            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getClass().getName(), "lookupAllResources()", version + " ControlFlags=" + mControlFlags);
            }

            ModelVersion mv = new ModelVersion(getModelID(), version);

            ModelVersionModeratorInfo mvmi = new ModelVersionModeratorInfo(mv, mConfig, mControlFlags);

            if (mConfig.getCapabilityConfig().isRemoteModelLogic()) {
                mvmi.setEventDeliveryJNDI(REMOTE_EVENT_DELIVERY_JNDI);
            } else {
                mvmi.setEventDeliveryJNDI(LOCAL_EVENT_DELIVERY_JNDI);
            }

            // EventFilterer and FragmentCacheImpl receive the shared holder as well as the version
            // info. The holder's model-version map is not set until after this loop ends.
            EventFilterer fr = new EventFilterer(refHolder, mvmi);
            mvmi.setEventFilterer(fr);

            EventReorderingQueueImpl eq = new EventReorderingQueueImpl(mControlFlags, mConfig);

            mvmi.setEventReorderingQueue(eq);

            // The sequence index manager must exist before the out-of-order detector is built,
            // since the detector takes it as a constructor argument.
            EventSequenceIndexPersistenceManager eventSequencePersistenceManager =
                    EventSequenceIndexPersistenceManagerFactory.create(moderatorDS,
                            mvmi, getBaseTableSchemaName());
            mvmi.setEventSequenceIndexPersistenceManager(eventSequencePersistenceManager);

            FragmentCache fc = new FragmentCacheImpl(refHolder, mvmi);
            mvmi.setFragmentCache(fc);

            mvmi.setFragmentEntryPersistenceManager(
                    FragmentEntryPersistenceManagerFactory.create(fragDS, mvmi, getBaseTableSchemaName()));

            // Cache the issuer home.
            Object boTemp = ctx.lookup(getIssuerEnvRef());
            // The issuer home is looked up and narrowed again on every pass, so each version's
            // info holds its own reference.
            IssuerLocalHome ileh = (IssuerLocalHome)PortableRemoteObject.narrow(boTemp, IssuerLocalHome.class);
            mvmi.setIssuerHome(ileh);

            // The filter class loader is created with a null Connection and the thread's context
            // class loader as its parent. Only the filter it produces is kept on the version info.
            ModeratorEventFilterClassLoader moderatorEventFilterClassLoader =
                    new ModeratorEventFilterClassLoader((Connection) null, getModelID(), version, mControlFlags,
                            Thread.currentThread().getContextClassLoader());
            mvmi.setModeratorEventFilter(moderatorEventFilterClassLoader.getModeratorEventFilter());

            OutOfOrderEventDetector outOfOrderEventDetector = new OutOfOrderEventDetector(mControlFlags, mConfig, eventSequencePersistenceManager);
            mvmi.setOutOfOrderEventDetector(outOfOrderEventDetector);

            fc.updateFailedRootInstanceIDs(failedEventHelper.getFailedHierarchyInstanceIDs(getModelID(), getModelVersion()));

            // For example, if the fragment entry stores report 0 and 57 as their highest assigned
            // numbers, maxSequence ends at 57. If none reports more than 1, it stays 1.
            long maxFragmentSequence = mvmi.getFragmentEntryPersistenceManager().getMaxAssignedSequenceNumber();

            if (maxFragmentSequence > maxSequence) {
                maxSequence = maxFragmentSequence;
            }

            mvToMvmi.put(mv, mvmi);
        }

        refHolder.setModelVersionToModelVersionModeratorInfo(mvToMvmi);

        // With the default getAllUnifiedVersions the map holds exactly this key, so the lookup
        // returns the entry built in the loop. That entry is later handed to the unique ID
        // generator persistence manager.
        ModelVersionModeratorInfo mvmi = (ModelVersionModeratorInfo) refHolder.getModelVersionToModelVersionModeratorInfo().get(new ModelVersion(getModelID(),
                getModelVersion()));

        // Start issuing at the next available sequence number
        long seqNumber = maxSequence + 1;

        // The deserializer takes the holder itself, which by now carries the model-version map,
        // event source and failed event helper.
        EventDeserializer eventDeserializer = new EventDeserializer(refHolder);
        refHolder.setEventDeserializer(eventDeserializer);

        // Numbering starts at maxSequence + 1: for example 58 after a maximum of 57, or 2 when
        // nothing above 1 was found. Queue bypass passes 1 as the generator's second argument, and
        // any other consumption source passes 1000.
        AssignedJMSSequenceIndexGeneratorImpl assignedJMSSequenceIndexGeneratorImpl = null;

        if (refHolder.getModeratorConfig().getConsumptionConfig().getConsumptionSource().isQueueBypass()) {
            assignedJMSSequenceIndexGeneratorImpl = new AssignedJMSSequenceIndexGeneratorImpl(seqNumber, 1);
        } else {
            assignedJMSSequenceIndexGeneratorImpl = new AssignedJMSSequenceIndexGeneratorImpl(seqNumber, 1000);
        }

        refHolder.setAssignedJMSSequenceIndexGenerator(assignedJMSSequenceIndexGeneratorImpl);

        // Event persistence uses the routing data source, so under queue bypass it shares a
        // database with the fragment entries.
        EventPersistenceManager eventPersistenceManager = EventPersistenceManagerFactory.create(routingDS, getBaseTableSchemaName());
        refHolder.setEventPersistenceManager(eventPersistenceManager);

        // if queue bypass, reset the 'observed' attribute for the consumed model version
        if (moderatorConfig.getConsumptionConfig().getConsumptionSource().isQueueBypass()) {
            // A foreign consumption source resets the observed flag for the configured bypass
            // consumption model version, and a non-foreign one resets it for this moderator's own
            // version. Without queue bypass nothing is reset.
            if (moderatorConfig.getConsumptionConfig().getConsumptionSource().isForeign()) {
                eventPersistenceManager.resetAllObserved(moderatorConfig.getConsumptionConfig().getQueueBypassConsumptionModelVersion());
            } else {
                eventPersistenceManager.resetAllObserved(moderatorConfig.getModelVersion());
            }
        }

        // Unlike the other persistence managers, this one takes its schema from ProfileUtil rather
        // than from getBaseTableSchemaName.
        refHolder.setUniqueIDGeneratorPersistenceManager(UniqueIDGeneratorPersistenceManagerFactory.create(moderatorDS,
                mvmi, ProfileUtil.getSchemaQualifier()));

        // The persistence key factory bean is created once from its local home and shared through
        // the holder.
        PersistenceKeyFactoryLocalHome pfh = (PersistenceKeyFactoryLocalHome)ctx.lookup(getPersistenceKeyFactoryEnvRef());
        refHolder.setPersistenceKeyFactory(pfh.create());

        refHolder.setWpsMCInstanceTransferPersistenceManager(WPSMCInstanceTransferPersistenceManagerFactory.create(moderatorDS));

        Queue consumptionQueue = null;
        QueueConnectionFactory consumptionQueueCF = null;

        // Recovery mode replaces the JMS queue and factory with objects that read the fragment
        // entry table of the configured recovery model ID and version. The factory still receives
        // the info entry for this moderator's own model version, while every other consumption
        // source takes both from JNDI.
        if (moderatorConfig.getConsumptionConfig().getConsumptionSource() == ConsumptionSource.RECOVERY_FRAGMENT_ENTRY_TABLE) {
            // Consume from the recovery fragment entry table
            consumptionQueue = new FragmentEntryPersistenceQueue(moderatorConfig.getConsumptionConfig().getConsumptionRecoveryModelID(), moderatorConfig
                    .getConsumptionConfig().getConsumptionRecoveryModelVersion());
            ModelVersionModeratorInfo _mvmi = (ModelVersionModeratorInfo) refHolder.getModelVersionToModelVersionModeratorInfo().get(
                    new ModelVersion(moderatorConfig.getModelID(), moderatorConfig.getModelVersion()));
            consumptionQueueCF = new FragmentEntryPersistenceQueueConnectionFactory(moderatorConfig.getConsumptionConfig()
                    .getConsumptionRecoveryModelID(), moderatorConfig.getConsumptionConfig().getConsumptionRecoveryModelVersion(), _mvmi);
        } else {
            consumptionQueue = (Queue)ctx.lookup(getQueueEnvRef());
            consumptionQueueCF = (QueueConnectionFactory)ctx.lookup(getQueueFactoryEnvRef());
        }

        refHolder.setConsumptionQueue(consumptionQueue);
        refHolder.setConsumptionQueueConnectionFactory(consumptionQueueCF);

        // The resubmission queue and its factory are looked up from JNDI in every consumption
        // mode.
        Queue eventResubmissionQueue = (Queue)ctx.lookup(getEventResubmissionQueueEnvRef());
        refHolder.setEventResubmissionQueue(eventResubmissionQueue);

        QueueConnectionFactory eventResubmissionQueueCF = (QueueConnectionFactory)ctx.lookup(getEventResubmissionQueueFactoryEnvRef());
        refHolder.setEventResubmissionQueueConnectionFactory(eventResubmissionQueueCF);

        // Daemons are built last, from the fully populated holder, and the handler is reset with
        // them before being stored on the holder itself. If any earlier step throws, the handler
        // is never reset.
        consumerDaemonHandler.reset(getDaemons(refHolder), refHolder);
        refHolder.setConsumerDaemonHandler(consumerDaemonHandler);

        } finally {
        ctx.close();
        }

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "lookupAllResources()", "Exit.");
        }
    }

    /**
     * The name of the schema in which the base tables reside.
     */
    protected abstract String getBaseTableSchemaName();

    /**
     * The set of unified versions to consider, as Long objects.
     */
    protected Collection<Long> getAllUnifiedVersions() {
        // Builds a new list on each call holding only getModelVersion(), so a caller may change
        // the returned list without affecting later calls.
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getAllUnifiedVersions()", "Entry.");
        }

        List<Long> ret = new LinkedList<Long>();

        ret.add(Long.valueOf(getModelVersion()));

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getAllUnifiedVersions()", "Exit. ret=" + ret);
        }

        return ret;
    }

    /**
     * Runs at bean creation and must come before initializeResources, getLogger and getLoggerName,
     * which otherwise see null. The logger name is derived from the model ID, version and this
     * instance, and messages resolve through the runtimeMessages bundle.
     */
    public void ejbCreate() throws javax.ejb.CreateException {
        loggerName = Utils.determineMMVersionBasedLoggerName(getModelID(), getModelVersion(), this);
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
    }

    /**
     * The session context is not kept, and the remove, activate and passivate callbacks are empty,
     * so nothing obtained by initializeResources is released by them.
     */
    public void setSessionContext(javax.ejb.SessionContext sessionContext) throws javax.ejb.EJBException, java.rmi.RemoteException {}

    public void ejbRemove() throws javax.ejb.EJBException, java.rmi.RemoteException {}

    public void ejbActivate() throws javax.ejb.EJBException, java.rmi.RemoteException {}

    public void ejbPassivate() throws javax.ejb.EJBException, java.rmi.RemoteException {}

    /**
     * Get the logger used by this instance.
     * @return the logger
     */
    public Logger getLogger() {
        // Null until ejbCreate has run.
        return logger;
    }

    /**
     * Get the name of the logger used by this instance.
     * @return the loggerName
     */
    public String getLoggerName() {
        return loggerName;
    }
}
