/*
 * Starts and stops event consumption for one monitor model version, as a session bean driven by a
 * lifecycle bean. start() first checks a system-property override or the lifecycle startability of
 * the configured model id and version, and then registers a diagnostic module.
 * lookupAllResources() then resolves the data source, work managers, EJB homes and JMS queues from
 * JNDI into the subclass's ReferenceHolder, and builds the cache, queues, timers and
 * ConsumerDaemonHandler from them. Only after that does start() join a high-availability group
 * named after the model, and stop() later leaves that group and releases the two timers.
 * Subclasses supply the config, holder, daemons, logger name and table schema name.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.events.notification.NotificationHelperFactory;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.ffdc.BasicDiagnosticModule;
import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.ConsumptionSource;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.EventReorderingQueue;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperLocal;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperLocalHome;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentCache;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceQueue;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceQueueConnectionFactory;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.QueueTimerJ2EE;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDC;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.hamanager.HAException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

/**
 * Contains the startup logic necessary for Moderator.
 */
public abstract class ModeratorStartupBeanBase implements SessionBean {
    public static final String COPYRIGHT =
            "(C) Copyright IBM Corporation 2005, 2007.";
    
    /**
     * JNDI name for the WorkManager that will be used to process events recently arrived.
     */
    private static final String EVENT_CONSUMPTION_WM_JNDI =      "java:comp/env/wm/ConsumptionWM";

    /**
     * JNDI name for the WorkManager that will be used to de-serialize events and enqueue them in internal queues.
     */
    private static final String EVENT_DESERIALIZATION_WM_JNDI =  "java:comp/env/wm/EventDeserializerWM";

    /**
     * JNDI name for the WorkManager that will be used to insert event observation fragments received from other nodes.
     */
    private static final String FRAGMENT_INSERTION_WM_JNDI =     "java:comp/env/wm/FragmentInsertionWM";

    /**
     * JNDI name for the WorkManager that will be used to check fragments for readiness.
     */
    private static final String FRAGMENT_READINESS_WM_JNDI =     "java:comp/env/wm/FragmentReadinessWM";

    /**
     * JNDI name for the WorkManager that will be used to issue fragments to the DoneQueue.
     */
    private static final String FRAGMENT_PROCESSOR_WM_JNDI =     "java:comp/env/wm/FragmentProcessorWM";
    
    /**
     * JNDI name for the WorkManager for TimeBasedTriggers.
     */
    private static final String TIME_BASED_TRIGGERS_WM_JNDI =    "java:comp/env/wm/TimeBasedTriggersWM";

    /**
     * JNDI name for the home of the ejb that's used to issue fragments to the DoneQueue.
     */

    private static final String ISSUER_EJB_WM_JNDI =             "java:comp/env/ejb/FragmentIssuer";
    
    /**
     * JNDI name for the data source object that will be used to connect to the database
     */
    private static final String MODERATOR_DATASOURCE_JNDI =      "java:comp/env/jdbc/ModeratorDatabase";

    /**
     * JNDI name for the CEI notification helper
     */
    private static final String NOTIFICATION_HELPER_JDNI =      "java:comp/env/cei/NotificationHelper";

    /**
     * JNDI name for the JMS queue factory that will be used to connect the queue
     * that this session bean will be consuming events from
     */
    private static final String QUEUE_FACTORY_LOCAL_JNDI =       "java:comp/env/jms/MonitorQueueConnectionFactory";

    /**
     * JNDI name for the JMS queue that this session bean will be consuming events from.
     */
    private static final String QUEUE_LOCAL_JNDI =               "java:comp/env/jms/MonitorQueue";

    /**
     * JNDI name for the JMS queue that this session bean will be 
     * checking when it is time to resubmit up to MonitorEvents.
     */
    private static final String EVENT_RESUBMISSION_QUEUE_ENV_REF =         "java:comp/env/jms/MonitorEventResubmissionQueue";

    /**
     * JNDI name for the JMS queue connection factory that this session 
     * bean will be using to check the queue that it checks resubmitting
     * up to MonitorEvents.
     */
    private static final String EVENT_RESUBMISSION_QUEUE_FACTORY_ENV_REF = "java:comp/env/jms/MonitorEventResubmissionQueueFactory";
    
    /**
     * JNDI name of the local home for the failed-event helper bean, which lookupAllResources()
     * casts directly to FailedEventHelperLocalHome and then calls create() on.
     */
    private static final String EJB_LOCAL_REF_FAILED_EVENT_HELPER_HOME = "java:comp/env/ejb/FailedEventHelperHome";

    /**
     * Are we the starting Daemon?
     */
    private boolean startedDaemon = false;

    /**
     * The logger
     */
    protected Logger logger = null;

    /**
     * The loggerName
     */
    protected String loggerName = null;

    /**
     * Handler built at the end of lookupAllResources() from the populated holder. start() uses it
     * to join the HA group, and stop() uses it to stop the daemon and leave the group; it stays
     * null until a lookup reaches that last step.
     */
    protected ConsumerDaemonHandler consumerDaemonHandler = null;

    
    /**
     * Sets up the logger here as well as in ejbCreate(), so logging works as soon as the instance
     * exists. Because getLoggerName() is overridable and is called from this constructor, an
     * override runs before the subclass's own field initializers and must not depend on them.
     */
    public ModeratorStartupBeanBase() {
        super();
        loggerName = getLoggerName();
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }

    /**
     * Supplies a newly created consumer daemon; creation may fail with CreateException or
     * NamingException.
     */
    protected abstract ConsumerDaemonAbstract getNewDaemon() throws CreateException, NamingException;

    /**
     * Model configuration that is read again and again in start(), stop() and
     * lookupAllResources(), including inside their catch blocks, so it must be available without
     * throwing.
     */
    protected abstract Config getConfig();

    /**
     * Must return the same holder on every call, because lookupAllResources() fills it and stop()
     * later reads the readiness and processor timers back from it.
     */
    protected abstract ReferenceHolder getReferenceHolder();
    
    /**
     * Daemons handed to the ConsumerDaemonHandler at the end of lookupAllResources(); a failure
     * here aborts the lookup after the holder is already partly filled.
     */
    protected abstract List<ConsumerDaemonAbstract> getDaemons() throws CreateException, NamingException ;

    /**
     * Called when the corresponding lifecycle bean is started.
     */
    public boolean start() {
        // Returns true when consumption is started or deliberately skipped, and false on any
        // failure.
        if (logger.isLoggable( WsLevel.FINER ))
            logger.logp(WsLevel.FINER,loggerName,"start", "Entry");

        // This outer catch also receives the CreateException rethrown from the lookup block. For
        // example, a failed JNDI lookup logs fat.0117 there, is wrapped, and then ends up logged
        // as fat.0119, with false returned.
        try {
            // Check it first off to make sure we should do something.
            if (Boolean.getBoolean("com.ibm.wbimonitor.observationmgr.START_OVERRIDE") ||
                    LifecycleUtilities.isStartable(getConfig().getModelId(), getConfig().getModelVersion()) ) {

                // Register the diagnostic module with FFDC
                registerWithFFDC();

                //Setup references
                try {
                    // Resources must be in the holder before the HA join, because the join goes
                    // through consumerDaemonHandler, which is created at the end of this lookup.
                    lookupAllResources();
                }
                catch (Exception e) {
                    FFDCFilter.processException(e, getLoggerName()+"::"+"start", "0007", this);
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(WsLevel.SEVERE, loggerName, "start", "fat.0117",
                                new Object[]{getConfig().getModelId(),
                                    getConfig().getModelVersion(),
                                    e.toString()});
                    if ( logger.isLoggable( WsLevel.FINE) )
                        logger.logp(WsLevel.FINE, loggerName, "start", "Stack", e);
                    // The cause is kept on the wrapper so the outer handler's FINE stack trace
                    // still shows the original lookup failure.
                    CreateException ce = new CreateException(e.toString());
                    ce.initCause(e);
                    throw ce;
                }

                // Join the ha group
                StringBuffer groupName = new StringBuffer();
                // The group name is built as prefix, model id and version joined by colons; for
                // example, model id M1 at version 5 gives com.ibm.wbimonitor:M1:5.
                groupName.append("com.ibm.wbimonitor:");
                groupName.append(getConfig().getModelId()).append(":");
                groupName.append(getConfig().getModelVersion());
                try {
                    consumerDaemonHandler.joinHighAvailabilityGroup(groupName.toString() );
                    // Set only after a successful join; stop() uses this flag to decide whether to
                    // stop the daemon and leave the group.
                    startedDaemon = true;
                }
                catch (HAException e) {
                    FFDCFilter.processException(e, getLoggerName()+"::"+"start", "0001", this);
                    if (logger.isLoggable(WsLevel.FATAL))
                        logger.logp(WsLevel.FATAL, loggerName, "start", "fat.0116",
                                new Object[]{getConfig().getModelId(),
                                    Long.valueOf(getConfig().getModelVersion()),
                                    groupName,
                                    e.toString()});
                    if ( logger.isLoggable( WsLevel.FINE) )
                        logger.logp(WsLevel.FINE, loggerName, "start", "Stack", e);
                    // On a failed join the flag stays false, so a later stop() skips the daemon
                    // and the group and only releases the timers.
                    return false;
                }
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, loggerName, "start", "Exit. ret=" + startedDaemon);
                return startedDaemon;
            }
            else {
                if (logger.isLoggable(WsLevel.WARNING))
                    logger.logp(WsLevel.WARNING, loggerName, "start", "warn.0009",
                            new Object[]{getConfig().getModelId(),
                                getConfig().getModelVersion()});

                if ( logger.isLoggable( WsLevel.FINER) )
                    logger.logp(WsLevel.FINER, loggerName, "start", "Exit. app is not startable, we aren't going to process anything.");
                // A model that isn't startable still reports success, so the lifecycle treats the
                // bean as started even though no resources were looked up and no group was joined.
                return true;
            }
        }
        catch(Exception e)
        {
            FFDCFilter.processException(e, getLoggerName()+"::"+"start", "0002", this);
            if (logger.isLoggable(WsLevel.FATAL))
                logger.logp(WsLevel.FATAL, loggerName, "start", "fat.0119",
                        new Object[]{getConfig().getModelId(),
                            Long.valueOf(getConfig().getModelVersion()),
                            e.toString()});
            if ( logger.isLoggable( WsLevel.FINE) )
                logger.logp(WsLevel.FINE, loggerName, "start", "Error determining startability.  Stack.", e);
            // A failure in the startability check, in registration or in resource lookup all end
            // here with the same fat.0119 message.
            return false;
        }
    }

    /**
     * Registers a BasicDiagnosticModule for the com.ibm.wbimonitor package and only logs the
     * returned status. No status stops start(), which goes on to resource lookup whatever
     * registration reports.
     */
    private void registerWithFFDC() {
        int status =
                FFDC.registerDiagnosticModule(new BasicDiagnosticModule(), "com.ibm.wbimonitor");

        // Statuses 2 and 3 and any unknown value are logged at SEVERE. The default case reuses the
        // warn.0003 message key of case 3.
        switch (status) {
            case 0:
                // diagnostic module has been registered with FFDC successfully
                if (logger.isLoggable(WsLevel.INFO))
                    logger.logp(WsLevel.INFO, loggerName, "registerWithFFDC()", "info.0002", new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                break;

            case 1:
                // diagnostic module has already been registered in the specified
                // package hierarchy
                if (logger.isLoggable(WsLevel.WARNING))
                    logger.logp(WsLevel.WARNING, loggerName, "registerWithFFDC()", "warn.0001", new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                break;

            case 2:
                // A subpackage of the specified package has a registered diagnostic
                // module
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, loggerName, "registerWithFFDC()", "warn.0002", new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                break;

            case 3:
                // A superpackage of the specified package has a registered
                // diagnostic module.
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, loggerName, "registerWithFFDC()", "warn.0003", new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});

                break;

            default:
                //  an exception must have occured
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, loggerName, "registerWithFFDC()", "warn.0003", new Object[] {BasicDiagnosticModule.class.getName(), "com.ibm.wbimonitor"});
                break;
        }
    }

    /**
     * Called when the corresponding lifecycle bean is stopped.
     */
    public void stop() {
        if (logger.isLoggable( WsLevel.FINER ))
            logger.logp(WsLevel.FINER,loggerName,"stop()", "Entry");
        // Daemon shutdown and leaving the group happen only if start() actually joined the group.
        if (startedDaemon) {
            try {
                // A failure to stop the daemon is logged and not rethrown, so stop() always goes
                // on to leave the group and release the timers.
                consumerDaemonHandler.stopDaemon();
            }
            catch(Exception e) {
                FFDCFilter.processException(e, getLoggerName()+"::stop()", "0003", this);
                if (logger.isLoggable(WsLevel.SEVERE))
                    logger.logp(WsLevel.SEVERE, loggerName, "stop()", "sev.0032",
                            new Object[]{getConfig().getModelId(), Long.valueOf(getConfig().getModelVersion()), e.toString()});

                if ( logger.isLoggable( WsLevel.FINE) )
                    logger.logp(WsLevel.FINE, loggerName, "stop()", "Stack", e);
            }
            finally {
                try {
                    // Placed in finally so the node leaves the HA group even when stopDaemon()
                    // throws.
                    consumerDaemonHandler.leaveHighAvailabilityGroup();
                }
                catch (HAException e) {
                    FFDCFilter.processException(e, getLoggerName()+"::stop()", "0004", this);
                    if (logger.isLoggable(WsLevel.SEVERE))
                        logger.logp(WsLevel.SEVERE, loggerName, "stop()", "sev.0035",
                                new Object[]{getConfig().getModelId(), Long.valueOf(getConfig().getModelVersion()), e.toString()});
                    if ( logger.isLoggable( WsLevel.FINE) )
                        logger.logp(WsLevel.FINE, loggerName, "stop()", "Stack", e);
                }
            }
        }
        // Each timer is released in its own try block, so a failure releasing the readiness timer
        // does not prevent releasing the processor timer. The null check skips release when no
        // timer has been set on the holder, as when start() found the model not startable.
        try {
            if ( getReferenceHolder().getFragmentReadinessTimer() != null ) {
                getReferenceHolder().getFragmentReadinessTimer().release();
            }
        }
        catch(Exception e) {
            FFDCFilter.processException(e, getLoggerName()+"::stop()", "0005", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, loggerName, "stop()", "sev.0033",
                        new Object[]{getConfig().getModelId(), Long.valueOf(getConfig().getModelVersion()), e.toString()});
            if ( logger.isLoggable( WsLevel.FINE) )
                logger.logp(WsLevel.FINE, loggerName, "stop()", "Stack", e);
        }
        try {
            if ( getReferenceHolder().getFragmentProcessorTimer() != null ) {
                getReferenceHolder().getFragmentProcessorTimer().release();
            }
        }
        catch(Exception e) {
            FFDCFilter.processException(e, getLoggerName()+"::stop()", "0006", this);
            if (logger.isLoggable(WsLevel.SEVERE))
                logger.logp(WsLevel.SEVERE, loggerName, "stop()", "sev.0034",
                        new Object[]{getConfig().getModelId(), Long.valueOf(getConfig().getModelVersion()), e.toString()});
            if ( logger.isLoggable( WsLevel.FINE) )
                logger.logp(WsLevel.FINE, loggerName, "stop()", "Stack", e);
        }

        if (logger.isLoggable( WsLevel.FINER ))
            logger.logp(WsLevel.FINER,loggerName,"stop()", "Exit");
    }
    
    /**
     * Defaults to the concrete subclass's fully qualified class name. lookupAllResources() also
     * uses it to name the timers and derives the handler's package name from it.
     */
    protected String getLoggerName() {
        return getClass().getName();
    }

    /**
     * Looks up all of the resources used by this bean and stores them in the reference holder.
     *
     * @throws Exception thrown if any of the resource lookups fail
     */
    private void lookupAllResources() throws Exception {
        // Any lookup or creation failure propagates to start(), which wraps it in a
        // CreateException; references already stored in the holder before the failure stay there.
        if (logger.isLoggable( WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "lookupAllResources()", "Entry: "+
                    EVENT_CONSUMPTION_WM_JNDI+", "+
                    EVENT_DESERIALIZATION_WM_JNDI+", "+
                    FRAGMENT_INSERTION_WM_JNDI+", "+
                    FRAGMENT_READINESS_WM_JNDI+", "+
                    FRAGMENT_PROCESSOR_WM_JNDI);

        // The naming context is closed in the finally block whether every lookup succeeds or one
        // throws partway.
        Context envContext = new InitialContext();
        try {
        ReferenceHolder refHolder = getReferenceHolder();
        
        // The same data source is also passed to the fragment entry persistence manager further
        // down.
        DataSource dataSource = (DataSource) envContext.lookup(MODERATOR_DATASOURCE_JNDI);
        refHolder.setModeratorDatasource(dataSource);

        // Get the CEI notification helper
        Object objref = envContext.lookup(NOTIFICATION_HELPER_JDNI);
        NotificationHelperFactory helperFactory = (NotificationHelperFactory) PortableRemoteObject.narrow(
                objref, NotificationHelperFactory.class);
        // The holder receives the notification helper produced by the narrowed factory, not the
        // factory itself, along with a fresh EventSource.
        refHolder.setCEINotificationHelper(helperFactory.getNotificationHelper());
        refHolder.setEventSource(new EventSource());

        WorkManager eventConsumptionWM = (WorkManager) envContext.lookup(EVENT_CONSUMPTION_WM_JNDI);
        WorkManager eventDeserializationWM = (WorkManager) envContext.lookup(EVENT_DESERIALIZATION_WM_JNDI);
        WorkManager fragmentInsertionWM = (WorkManager) envContext.lookup(FRAGMENT_INSERTION_WM_JNDI);
        WorkManager fragmentReadinessWM = (WorkManager) envContext.lookup(FRAGMENT_READINESS_WM_JNDI);
        WorkManager fragmentProcessorWM = (WorkManager) envContext.lookup(FRAGMENT_PROCESSOR_WM_JNDI);
        WorkManager timeBasedTriggersWM = (WorkManager) envContext.lookup(TIME_BASED_TRIGGERS_WM_JNDI);

        refHolder.setEventConsumptionWM(eventConsumptionWM);
        refHolder.setEventDeserializationWM(eventDeserializationWM);
        refHolder.setFragmentInsertionWM(fragmentInsertionWM);
        refHolder.setFragmentReadinessWM(fragmentReadinessWM);
        refHolder.setFragmentProcessorWM(fragmentProcessorWM);
        refHolder.setTimeBasedTriggersWM(timeBasedTriggersWM);
        // Each timer runs on its own work manager and is named from the logger name; for example,
        // a logger named a.b.MyBean gives a.b.MyBean.ReadinessCheckingTimer and
        // a.b.MyBean.IssuingTimer. stop() releases both.
        QueueTimerJ2EE readinessTimerP = new QueueTimerJ2EE(fragmentReadinessWM,getLoggerName() + ".ReadinessCheckingTimer");
        QueueTimerJ2EE processorTimerP = new QueueTimerJ2EE(fragmentProcessorWM,getLoggerName() + ".IssuingTimer");
        refHolder.setFragmentReadinessTimer(readinessTimerP);
        refHolder.setFragmentProcessorTimer(processorTimerP);

        Object ejbref = envContext.lookup(ISSUER_EJB_WM_JNDI);
        IssuerLocalHome issuerHomeI = (IssuerLocalHome) PortableRemoteObject.narrow(ejbref,IssuerLocalHome.class);
        refHolder.setIssuerHome( issuerHomeI );

        ejbref = envContext.lookup(EJB_LOCAL_REF_FAILED_EVENT_HELPER_HOME);
        FailedEventHelperLocalHome feHome = (FailedEventHelperLocalHome) ejbref;
        // A helper instance is created once here and stored in the holder for shared use.
        FailedEventHelperLocal failedEventHelper = feHome.create();
        refHolder.setFailedEventHelper(failedEventHelper);
                
        // Config is stored before FragmentCache is built and before the persistence manager reads
        // refHolder.getConfig(), so both see it.
        refHolder.setConfig(getConfig());
        FragmentCache fragCache = new FragmentCache(refHolder);
        refHolder.setFragmentCache(fragCache);
        
        // Failed root instance ids are loaded into the cache only when the failed-event manager
        // reports itself enabled; otherwise the cache starts without them.
        if (failedEventHelper.isFailedEventManagerEnabled()) {
            fragCache.updateFailedRootInstanceIDs(failedEventHelper.getFailedRootInstanceIds());
        }

        // The manager is built from the data source, the stored config and the subclass's base
        // table schema name.
        refHolder.setFragmentEntryPersistenceManager(FragmentEntryPersistenceManagerFactory.create(dataSource, refHolder.getConfig(), getBaseTableSchemaName() ));

        // Built after the cache and persistence manager are in the holder, so its constructor
        // receives a holder that already carries them.
        EventReorderingQueue reorderingQueue = new EventReorderingQueue(refHolder);
        refHolder.setEventReorderingQueue(reorderingQueue);

        
        // Check which consumption source we're using; by default the
        // JMS queue & connection factory from JNDI are used.
        Queue          consumptionQueue = null;
        QueueConnectionFactory consumptionQueueConnectionFactory = null;
        // Only the recovery source replaces JMS: the queue and factory then wrap the FragmentEntry
        // table of the recovery model id and version. Every other consumption source uses the JNDI
        // queue and factory.
        if (getConfig().getConsumptionSource() == ConsumptionSource.RECOVERY_FRAGMENT_ENTRY_TABLE ) {
            // When recovering fragments, the Queue and QueueConnectionFactory
            // are abstractions over the FragmentEntry table of the recovery model.
            consumptionQueue = 
                new FragmentEntryPersistenceQueue(
                    getConfig().getConsumptionRecoveryModelId(),
                    getConfig().getConsumptionRecoveryModelVersion() 
                );
            consumptionQueueConnectionFactory =
                new FragmentEntryPersistenceQueueConnectionFactory(
                    getConfig().getConsumptionRecoveryModelId(),
                    getConfig().getConsumptionRecoveryModelVersion(),
                    refHolder
                );
        } else {
           consumptionQueue = (Queue) envContext.lookup(QUEUE_LOCAL_JNDI);
           consumptionQueueConnectionFactory = (QueueConnectionFactory) envContext.lookup(QUEUE_FACTORY_LOCAL_JNDI);
        }
        
        // Whichever pair was chosen is stored under the same holder fields, so consumers read from
        // it without knowing the source.
        refHolder.setConsumptionQueue(consumptionQueue);
        refHolder.setConsumptionQueueConnectionFactory(consumptionQueueConnectionFactory);

        //  Get the MonitorEvent Resubmission Queue and Queue Factory.
        Queue  eventResubmissionQueue = (Queue) envContext.lookup(EVENT_RESUBMISSION_QUEUE_ENV_REF);
        // The resubmission queue and its factory are looked up for every consumption source,
        // including recovery.
        refHolder.setEventResubmissionQueue(eventResubmissionQueue);
            
        QueueConnectionFactory eventResubmissionQueueConnectionFactory = 
                (QueueConnectionFactory) envContext.lookup(EVENT_RESUBMISSION_QUEUE_FACTORY_ENV_REF);
        refHolder.setEventResubmissionQueueConnectionFactory(eventResubmissionQueueConnectionFactory);
        
        // The second argument is the logger name's package part; for example, a.b.MyBean gives
        // a.b. A logger name with no dot makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        consumerDaemonHandler = new ConsumerDaemonHandler(refHolder, loggerName.substring(0,loggerName.lastIndexOf('.') ), eventConsumptionWM, getDaemons() );
        refHolder.setConsumerDaemonHandler(consumerDaemonHandler);
        
        } finally {
            envContext.close();
        }
    }
    
    /**
     * Schema name passed to FragmentEntryPersistenceManagerFactory.create when building the
     * persistence manager.
     */
    protected abstract String getBaseTableSchemaName();
    
    /**
     * Recomputes the logger name and logger, repeating the constructor's setup.
     */
    public void ejbCreate() throws CreateException {
        loggerName = getLoggerName();
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }

    /**
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext context) throws EJBException,
            RemoteException {}
    /**
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove() throws EJBException, RemoteException {}
    /**
     * @see javax.ejb.SessionBean#ejbActivate()
     */
    public void ejbActivate() throws EJBException, RemoteException {
    }
    /**
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate() throws EJBException, RemoteException {}
}
