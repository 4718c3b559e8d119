package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.events.notification.NotificationHelper;
import com.ibm.events.notification.NotificationHelperFactory;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.observationmgr.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.SoftException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public abstract class OMEngineBeanBase implements SessionBean {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, " + "2006.";

    /** Configuration wrapper class.
     */
    protected Config CONFIG = null;
    
    /** A pointer to the local session context.
     */
    private SessionContext fSessionCtx = null;

    long fMinOnTimeSituationEventTime = Long.MAX_VALUE;

    private MonitoringContextFactory fFactory = null;
    /**
     * Used to specify how many events can be deserialized in one chunk.
     */
    private int fOptimalEventCount = 100;
    
    /** 
     * 
     * if there is no event in this time period then return.
     */
    private long waitTime = 30000;
        
    // keeps track of whether the last successful event triggered an exception
    private int indexOfFailure = -1;
    private boolean nextEventFailed = false;
    /**
     * This extension name marks the generated on-time situation event.
     */
    private static final String ON_TIME_SIT_EVENT_EXTNAME = "com_ibm_wbimonitor_observationmgr_OnTimeEvent";


    /** JNDI name of the deserialization work manager.
     */
    private static final String DESERIALIZATION_MANAGER_JNDI = "java:comp/env/wm/DeserializationWorkManager";
    private WorkManager fDeserializationManager;

    // The JNDI string for the notification helper
    private static final String NOTIFICATION_HELPER_JDNI = "java:comp/env/cei/NotificationHelper";

    private NotificationHelper notificationHelper;

    /** Cache of the JMS connection Factory.
     */
    private static final String QUEUE_FACTORY_LOCAL_JNDI = "java:comp/env/jms/MonitorQueueFactory";
    private QueueConnectionFactory fQConnectionFactory;

        
    /** The 'local' JNDI name of the received Queue.
     */
    private static final String QUEUE_LOCAL_JNDI = "java:comp/env/jms/MonitorQueueDestination";
    private Queue fQueue;

    /** An InitialContext to access the registries.
     */
    private InitialContext ic = null;
    private Logger logger = null;
    private String loggerName = null;
    
    /** The local reference for QueueConnection.
     */
    private QueueConnection fConnection;

    /** The local reference for QueueSession.
     */
    private QueueSession fSession;

    private QueueReceiver fMessageConsumer;

    /** The JNDI name of the unique ID factory bean.
     */
    protected static final String UNIQUE_ID_FACTORY_LOCAL_JNDI = "java:comp/env/ejb/UniqueIdFactory";
    
    /**
     * Init method. Catches the OMRuntimeException so that it doesn't need to
     * be declared on any other methods.
     * @exception RuntimeException
     */
    public void init() {
        
        try {
            fFactory = getMonitoringContextFactory();
        } catch (OMRuntimeException e) {
            // The exception is wrapped as unchecked so init and the EJB interface methods need not
            // declare OMRuntimeException.
            throw new RuntimeException(e);
        }
        
    }

    /**
     * This method simply attempts to get messages out of the Queue, but this
     * does not guarantee that all messages are from the first set of failed
     * events.  it also executes the code from doNormalAction() here to
     * speed up progress.  the only problem that might be left is bad
     * messages in the bus for now.
     * 
     * @return int - the number of events received
     * @ejb.interface-method 
     *    view-type="local"
     */
    public int doErrorAction() {
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "doErrorAction()", "Method Started");
        }
        
        Object commandLock = new Object();
        BatchDeserializationStatus status = new BatchDeserializationStatus();
        
        try {
            
            // since the init method will get called and fail when it needs
            // to, we don't need to perform this.  at runtime, the following
            // getters are idempotent, so no damage will be done anyway.
            fFactory = getMonitoringContextFactory();
            fMessageConsumer = getMessageConsumer();
            // The array is sized to fOptimalEventCount, which caps how many messages one call
            // reads, so every index handed to a job stays below it.
            CommonBaseEvent[] events = new CommonBaseEvent[fOptimalEventCount];
            boolean ready[] = new boolean[fOptimalEventCount];
            ArrayList futures = new ArrayList();
            int limitToRead = fOptimalEventCount;
            // This is the retry state machine that spans calls. A failure in handle stores its
            // batch index in indexOfFailure. For example, if a batch of 100 fails at index 7, the
            // next call reads only 7 messages. If those succeed, nextEventFailed is set, and each
            // later call reads one message until that one succeeds. An index of 0 skips the prefix
            // pass and goes straight to single-message mode.
            if (nextEventFailed) {
                // we've already successfully processed a few
                // events, but then a failure occured.  we will ignore
                // the others which are after the failure, and try
                // processing the one failed item over and over.  Once
                // we successfully process it, we will process the 
                // others in a restored state, yay!
                limitToRead = 1;
            } else if (indexOfFailure > 0) {
                // we have already seen a failure, and have not finished
                // processing the first few successful ones, so only
                // read those.  still, they might not be the first
                // events off the queue.  Do you have any idea how
                // dangerous this is?
                limitToRead = indexOfFailure;
            } else if (indexOfFailure == 0) {
                // the first event has failed.  ignore others and try it
                // over for ever until it works.
                nextEventFailed = true;
                // This is cleared so the check of indexOfFailure >= 0 after the loop does not
                // treat this single-event pass as a completed prefix pass.
                indexOfFailure = -1;
                limitToRead = 1;
            }
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "nextEventFailed=" + nextEventFailed + "  indexOfFailure=" + indexOfFailure + "  limitToRead=" + limitToRead);
            }
            for (int i = 0; i < limitToRead; i++) {
            
                // receiveNoWait returns null when no message is immediately available. Reading
                // stops there, so a short queue gives a smaller batch.
                Message msg = fMessageConsumer.receiveNoWait();
                if (msg == null) {
                
                    break;
                
                }

                // Each job gets its batch index so it fills events[i] and ready[i]. Handling still
                // follows index order, whichever job finishes first.
                EventDeserializer job = new EventDeserializer(i, notificationHelper, msg, events, ready, status, commandLock);
                futures.add(fDeserializationManager.startWork(job));
            
            }
        
            // This is reset before reassembly. From here it is the index of the next event to
            // handle and, at the end, the number handled.
            status.eventsProcessed = 0;
            while (status.eventsProcessed < futures.size()) {

                // wait for this event to be ready, even if it isn't in order
                synchronized (commandLock) {

                    // A slot is pending only if it is neither flagged ready nor filled. The wait
                    // is entered at most once per slot, so any notify on commandLock resumes this
                    // thread, and the event at this index is then handled as it stands.
                    if (!ready[status.eventsProcessed] && (events[status.eventsProcessed] == null)) {
        
                        // This is true only while this thread is blocked on commandLock. The
                        // deserializer jobs share this status object.
                        status.masterWaiting = true;
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "event not ready, waiting: event[" + status.eventsProcessed + "]");
                        }
                        commandLock.wait();
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "event came in.  continuing: event[" + status.eventsProcessed + "]");
                        }
                        status.masterWaiting = false;
                        
                    }
           
                }

                try {
                    
                    if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "ready to process event[" + status.eventsProcessed + "], with GIID=" + events[status.eventsProcessed].getGlobalInstanceId());
                    }
                    fFactory.handle(events[status.eventsProcessed]);
                
                } catch (Exception ce) {

                    if (logger.isLoggable(WsLevel.FINE)) {
                        logger.logp(WsLevel.FINE, loggerName, "doErrorAction()", "failed on event[" + status.eventsProcessed + "], with GIID=" + events[status.eventsProcessed].getGlobalInstanceId());
                    }
                    // The index is recorded for the next doErrorAction, which limits its read to
                    // the events before this one.
                    indexOfFailure = status.eventsProcessed;
                    status.eventsProcessed = -1;
                    throw ce;
                
                }
                status.eventsProcessed++;
                
            }
            
            // This is reached only when the single retried event was handled, so the call reports
            // exactly one event.
            if (nextEventFailed) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "recovered from failed event");
                }
                nextEventFailed = false;
                status.eventsProcessed = 1;
            }
            
            // This is still >= 0 only after a successful prefix pass, because a failure in this
            // call would have thrown. It switches the next call to single-message mode. Here -1 is
            // returned without marking rollback.
            if (indexOfFailure >= 0) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "bubble complete");
                }
                nextEventFailed = true;
                indexOfFailure = -1;
                status.eventsProcessed = -1;
            }
            
            processOnTimeSituations();
            
        } catch (SoftException se) {

            // SoftException and NumberOutOfRangeException are caught ahead of the general handler.
            // They log only their text at SEVERE and their stack at FINE.
            com.ibm.ws.ffdc.FFDCFilter.processException(se, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction", "365_A1", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, loggerName, "doErrorAction()", "fat.0114", new Object[] {se.toString()});
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, loggerName, "doErrorAction()", "Stack", se);
            }
            fSessionCtx.setRollbackOnly();
            status.eventsProcessed = -1;
        
        } catch (NumberOutOfRangeException ee) {
            
            com.ibm.ws.ffdc.FFDCFilter.processException(ee, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction", "365_A2", this);

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, loggerName, "doErrorAction()", "fat.0114", new Object[] {ee.toString()});
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, loggerName, "doErrorAction()", "Stack", ee);
            }
            fSessionCtx.setRollbackOnly();
            status.eventsProcessed = -1;
        
        } catch (Exception e) {

            com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doErrorAction",
                                                        "365_A", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, loggerName, "doErrorAction()", "fat.0102", e);
            }
            fSessionCtx.setRollbackOnly();
            status.eventsProcessed = -1;

        } finally {

            try {

                // getMessageConsumer opens a new connection on every call, so it is closed here on
                // every exit path. Closing the connection also closes its session and receiver.
                if (fConnection != null)
                    fConnection.close();

            } catch (Exception e) {

                com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doErrorAction",
                                                            "390_A", this);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, loggerName, "doErrorAction()", "fat.0104", e);
                }
                getSessionContext().setRollbackOnly();
                // The finally block runs before the return, so a close failure replaces any count
                // with 0, including the count of a successful batch.
                status.eventsProcessed = 0;

            }
        
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "doErrorAction()", "Method Ended - return value = "
                                                                      + status.eventsProcessed);
        }
        return status.eventsProcessed;

    }

    /** This method performs the processing.
     *  It receives the message in the Queue and sends it to the factory to be processed.
     *  The time it waits for a message before giving up is waitTime.
     *  Any other extreme parameters can be tweaked.
     *  
     *  normally solicits all messages in the channel and reassembles them 
     *  in the proper order.
     * 
     *  @return int eventsProcessed is 0 if no messages read, < 0 if exception thrown
     *  @ejb.interface-method 
     *    view-type="local"
     */
    public int doNormalAction() {
    
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "doNormalAction()", "Method Started");
        }
        
        Object commandLock = new Object();
        BatchDeserializationStatus status = new BatchDeserializationStatus();
        
        try {
            
            // since the init method will get called and fail when it needs
            // to, we don't need to perform this.  at runtime, the following
            // getters are idempotent, so no damage will be done anyway.
            fFactory = getMonitoringContextFactory();
            fMessageConsumer = getMessageConsumer();
            CommonBaseEvent[] events = new CommonBaseEvent[fOptimalEventCount];
            boolean ready[] = new boolean[fOptimalEventCount];
            ArrayList futures = new ArrayList();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, loggerName, "doNormalAction()", "waiting to receive event from queue.  timeout is: " + waitTime);
            }
            // This blocks up to waitTime milliseconds for the first message only. The rest of the
            // batch is drained with receiveNoWait, so a partial batch is handled at once. For
            // example, with a batch size of 100 and 3 messages queued, 3 jobs are started and 3 is
            // returned.
            Message msg = fMessageConsumer.receive(waitTime);
            // a null message means the receive timed out
            if (msg != null) {
                
                EventDeserializer job = new EventDeserializer(0, notificationHelper, msg, events, ready, status, commandLock);
                futures.add(fDeserializationManager.startWork(job));
            
                for (int i = 1; i < fOptimalEventCount; i++) {

                    Message msg2 = fMessageConsumer.receiveNoWait();
                    if (msg2 == null) {
                        
                        break;
                    
                    }
                    
                    EventDeserializer job2 = new EventDeserializer(i, notificationHelper, msg2, events, ready, status, commandLock);
                    futures.add(fDeserializationManager.startWork(job2));

                }
            }

            // When the receive timed out, futures is empty and the loop is skipped. On-time
            // situations are still checked, and 0 is returned.
            status.eventsProcessed = 0;
            // now reassemble
            while (status.eventsProcessed < futures.size()) {

                // wait for this event to be ready, even if it isn't in order
                synchronized (commandLock) {

                    if (!ready[status.eventsProcessed] && (events[status.eventsProcessed] == null)) {
        
                        status.masterWaiting = true;
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, loggerName, "doNormalAction()", "event not ready, waiting: event[" + status.eventsProcessed + "]");
                        }
                        commandLock.wait();
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, loggerName, "doNormalAction()", "event came in.  continuing: event[" + status.eventsProcessed + "]");
                        }
                        status.masterWaiting = false;
                        
                    }
           
                }

                try {
                                    
                    if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, loggerName, "doNormalAction()", "ready to process event[" + status.eventsProcessed + "], with GIID=" + events[status.eventsProcessed].getGlobalInstanceId());
                    }
                    fFactory.handle(events[status.eventsProcessed]);
                
                } catch (Exception ce) {

                    if (logger.isLoggable(WsLevel.FINE)) {
                        logger.logp(WsLevel.FINE, loggerName, "doNormalAction()", "failed on event[" + status.eventsProcessed + "], with GIID=" + events[status.eventsProcessed].getGlobalInstanceId());
                    }
                    // The index is recorded so a following doErrorAction reads only the events
                    // before the failed one.
                    indexOfFailure = status.eventsProcessed;
                    status.eventsProcessed = -1;
                    throw ce;
                
                }
                status.eventsProcessed++;
                
            }
            processOnTimeSituations();
            
        } catch (SoftException se) {

            com.ibm.ws.ffdc.FFDCFilter.processException(se, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction", "365_B1", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, loggerName, "doNormalAction()", "fat.0114", new Object[] {se.toString()});
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, loggerName, "doNormalAction()", "Stack", se);
            }
            fSessionCtx.setRollbackOnly();
            status.eventsProcessed = -1;
        
        } catch (NumberOutOfRangeException ee) {
            
            com.ibm.ws.ffdc.FFDCFilter.processException(ee, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction", "365_B2", this);

            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, loggerName, "doNormalAction()", "fat.0114", new Object[] {ee.toString()});
            }
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, loggerName, "doNormalAction()", "Stack", ee);
            }
            fSessionCtx.setRollbackOnly();
            status.eventsProcessed = -1;
        
        } catch (Exception e) {

            com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction",
                                                        "365_B3", this);
            if (logger.isLoggable(WsLevel.SEVERE)) {
                logger.logp(WsLevel.SEVERE, loggerName, "doNormalAction()", "fat.0102", e);
            }
            fSessionCtx.setRollbackOnly();
            status.eventsProcessed = -1;

        } finally {

            try {

                if (fConnection != null)
                    fConnection.close();

            } catch (Exception e) {

                com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction",
                                                            "390_B", this);
                if (logger.isLoggable(WsLevel.SEVERE)) {
                    logger.logp(WsLevel.SEVERE, loggerName, "doNormalAction()", "fat.0104", e);
                }
                getSessionContext().setRollbackOnly();
                status.eventsProcessed = 0;

            }
        
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "doNormalAction()", "Method Ended - return value = "
                                                                       + status.eventsProcessed);
        }
        return status.eventsProcessed;
        
    }

    /** This method returns the queue receiver after querying the JNDI registry
     *  and getting the initial context.
     *  @return QueueReceiver
     *  @exception JMSException, NamingException
     */
    private QueueReceiver getMessageConsumer() throws NamingException, JMSException {
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "getMessageConsumer()", "Method Started");
        }
                
        if (fQConnectionFactory == null)
            fQConnectionFactory = (QueueConnectionFactory)getInitialContext().lookup(QUEUE_FACTORY_LOCAL_JNDI);
        
        if (fQueue == null)
            
            fQueue = (javax.jms.Queue)getInitialContext().lookup(QUEUE_LOCAL_JNDI);
        
        // The factory and queue are looked up once and cached, but a fresh connection and session
        // are created per call. The caller must close fConnection.
        fConnection = fQConnectionFactory.createQueueConnection();
        fSession = fConnection.createQueueSession(false, 0);
        QueueReceiver queueReceiver = fSession.createReceiver(fQueue);
        // Without start the connection delivers no messages, so receive would only time out or
        // return null.
        fConnection.start();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "getMessageConsumer()", "Method Ended - return value = "
                                                                           + queueReceiver);
        }
        return queueReceiver;
        
    }

    /** This method handles OnTime situations.
     *  It is invoked at the end of the caller's processing.
     *  It checks first if it is time to fire off an  on time situation
     *  and if true, creates  a Extension event (Event having null category) with ExternsionName as ON_TIME_SIT_EVENT_EXTNAME
     *  and submits it to the factory.
     *  The lastFireTime is kept in CONFIG.
     *  @exception Exception
     */
    private void processOnTimeSituations() throws Exception {
    
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "processOnTimeSituations()", "Entry");
        }

        // check if it is time to process onTimeSituations.

        long lastFireTime = CONFIG.getOnTimeSitLastFireTime();
        long curTime = System.currentTimeMillis();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, loggerName, "processOnTimeSituations()", "CurrentTime = " + curTime + ", LastFireTime in memory = " + lastFireTime + " Delta = " + (curTime - lastFireTime) + " Threshold = " + CONFIG.getOnTimeCheckInterval());
        }
        
        // An event fires when at least the configured interval has passed since the last fire. For
        // example, with an interval of 60000, a last fire of 1000000 and a current time of
        // 1060000, the delta is 60000, so an event is sent.
        if ((curTime - lastFireTime) >= CONFIG.getOnTimeCheckInterval()) {
        
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, loggerName, "processOnTimeSituations()", "Time to fire an OnTime situation");
            }

            // processing a onTime situation 
            // feed createCBEvent the current system time
            if (lastFireTime == 0) {
                // A last fire time of 0 marks a previously failed send. The delta from 0 is the
                // whole clock value, so the check after a failure fires right away.
                CONFIG.setOnTimeSitLastFireTime(curTime);
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, loggerName, "processOnTimeSituations()", "LastFireTime reinitialized to :" + curTime);
                }
            }
            // If the event cannot be created, the exception propagates to the caller.
            CommonBaseEvent extEvent = createOntimeSituationEvent(curTime);
            try {

                fFactory.handle(extEvent);
                // The fire time is advanced only after handle succeeds.
                CONFIG.setOnTimeSitLastFireTime(curTime);
            
            } catch (Exception e) {
                
                com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.processOnTimeSituations", "836", this);
                // It is reset to 0 so the next call fires again instead of waiting a full
                // interval. The exception is rethrown so the caller marks rollback.
                CONFIG.setOnTimeSitLastFireTime(0);
                logger.logp(WsLevel.SEVERE, loggerName, "processOnTimeSituations()", e.getMessage(), e);
                throw e;
                
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "processOnTimeSituations()", "Exit");
        }
    }

    /** This method creates onTimeSituation Event.
     *  It returns a Extension event (Event having null category) with ExternsionName as ON_TIME_SIT_EVENT_EXTNAME.
     *  @param long eventCreationTime - Time when the event is created.
     *  @return CommonBaseEvent
     *  @exception Exception
     */
    private CommonBaseEvent createOntimeSituationEvent(long eventCreationTime) throws Exception {
    
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "createOntimeSituationEvent(long eventCreationTime)", "Entry: eventCreationTime = " + eventCreationTime);
        }
        
        CommonBaseEvent cbe = null;
        try {
            cbe = new EventSource().createCBEvent();
            cbe.setCreationTimeAsLong(eventCreationTime);
            cbe.setExtensionName(ON_TIME_SIT_EVENT_EXTNAME);

        } catch (CreateException ce) {
            
            // The CreateException is logged and rethrown, so no null event is returned.
            com.ibm.ws.ffdc.FFDCFilter.processException(ce, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.createOntimeSituationEvent", "864", this);
            logger.logp(WsLevel.SEVERE, loggerName, "createOntimeSituationEvent(long eventCreationTime)", "fat.0109", ce);
            throw ce;
            
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "createOntimeSituationEvent(long eventCreationTime)", "Method Ended - return value = "
                                                                                                         + cbe);
        }
        return cbe;
        
    }

    /** Accessor for the initial context as a property 'method'.
     */
    private InitialContext getInitialContext() {
        
        try {
            
            // The context is created once and reused. If construction fails, the error is logged
            // and null is returned, so the caller's lookup fails instead.
            ic = ic != null ? ic : new InitialContext();
        
        } catch (NamingException e) {

            com.ibm.ws.ffdc.FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.getInitialContext", "997", this);
            logger.logp(WsLevel.SEVERE, loggerName, "getInitialContext()", "fat.0111", e);
            
        }
        return ic;
        
    }
    
    /** Returns a new EventSource object.
     *  @return EventSource
     *  @exception CreateException
     *  A new EventSource object is created for each call.
     */
    public EventSource getEventSource() throws CreateException {
        
        return new EventSource();
    
    }

    /**
     * Every subclass of the bean is used to retrieve a different model.
     * Here we will define the Abstract method.
     * 
     * @return the monitoring model of this engine bean.
     */
    protected abstract MonitoringModel getMonitoringModel() throws OMRuntimeException;
    
    /**
     * Return the MC Factory object to use.  This should not be overwritten
     * by subclasses.
     * 
     * @return the factory for this engine bean.
     */
    private MonitoringContextFactory getMonitoringContextFactory() throws OMRuntimeException {
        
        // The factory is created once on first use. Later calls from init, doErrorAction and
        // doNormalAction return the same instance.
        if (fFactory == null) {
            fFactory = new MonitoringContextFactory(getMonitoringModel(), CONFIG);
        }
        return fFactory;
    
    }
    
    protected String getLoggerName() {
        
        return getClass().getName();
    
    }
    
    /** 
     * 
     * The default implementation of this method is that it just returns the
     * SessionContext variable stored in this bean.
     * 
     * @return the EJBContext for this bean.
     */
    public SessionContext getSessionContext() {
        
        return fSessionCtx;
    
    }
    
    /** 
     * 
     * The default implementation of this method is that it just sets the
     * SessionContext variable stored in this bean.
     * 
     * @param cntx
     *        the EJBContext for this bean.
     */
    public void setSessionContext(SessionContext cntx) {
        
        fSessionCtx = cntx;
    
    }

    public void ejbActivate() {
        
        // NO-OP
    
    }

    public void ejbCreate() throws CreateException {
        
        loggerName = getLoggerName();
        // The logger is obtained here, so no method that logs may run before ejbCreate.
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "ejbCreate()", "Method Started");
        
        }
        // CONFIG must be set before ejbCreate runs. This value sizes the per-call event arrays and
        // caps the batch.
        fOptimalEventCount = CONFIG.getOptimalEventCount();
        // shorter wait time in the unit test environment
        if (Boolean.getBoolean("com.ibm.wbimonitor.lifecycle.UTE")) {
            waitTime = 5000;
        }
        // This is read after the UTE default, so the property overrides both the 30000 ms default
        // and the 5000 ms test value. A non-numeric value is logged at FINER and the previous wait
        // time is kept.
        String wt = System.getProperty("com.ibm.wbimonitor.observationmgr.WAIT_TIME");
        if (wt != null) {
            try {
                waitTime = Integer.parseInt(wt);
            } catch (NumberFormatException e) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, loggerName, "ejbCreate()", "WaitTime must be a number, not " + wt);
                }
            }
        }
        try {
        
            InitialContext ic = new InitialContext();
            fDeserializationManager = (WorkManager)ic.lookup(DESERIALIZATION_MANAGER_JNDI);
            
            Object ref = ic.lookup(NOTIFICATION_HELPER_JDNI);
            // The looked-up reference is narrowed before the cast, as a remote-capable object
            // requires.
            NotificationHelperFactory factory = (NotificationHelperFactory)PortableRemoteObject.narrow(ref, NotificationHelperFactory.class);
            notificationHelper = factory.getNotificationHelper();

        } catch (NamingException ne) {

            com.ibm.ws.ffdc.FFDCFilter.processException(ne, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.ejbCreate", "852", this);
            if (logger.isLoggable(WsLevel.FATAL)) {
                logger.logp(WsLevel.FATAL, loggerName, "ejbCreate()", "Ufat.0001", ne);
            }
            // Any lookup failure aborts creation, since the work manager and notification helper
            // are needed for every batch.
            throw new CreateException("Unable to use Work Manager Because of this exception: " + ne.getMessage());

        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, loggerName, "ejbCreate()", "Method Ended");
        }
    
    }

    public void ejbPassivate() {
        
        // NO-OP
    
    }

    public void ejbRemove() {
        
        // NO-OP
    
    }

}
