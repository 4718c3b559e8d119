package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.events.notification.NotificationHelper;
import com.ibm.events.notification.NotificationHelperFactory;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.observationmgr.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.SoftException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.LifecycleConfig;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.wbimonitor.observationmgr.runtime.OnTimeSituationProcessor;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Collection;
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

/**
 * The OMEngineBean is the base class for the partitioned ObservationManager.  This class is responsible
 * for managing the connection to the queue, looping through the events on the queue and processing them using an
 * EventDeserializer.
 */
public abstract class OMEngineBeanBase implements SessionBean 
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";	
	
	// Cached logger instance.
	private Logger logger = null;

	// Name of the logger.
	private String loggerName = null;

	/**
	 * These java:comp/env names are component-local references, so they resolve only inside this
	 * bean's naming context.
	 */
	private static final String DESERIALIZATION_MANAGER_JNDI = "java:comp/env/wm/DeserializationWorkManager";
    private static final String NOTIFICATION_HELPER_JDNI          = "java:comp/env/cei/NotificationHelper";
    private static final String QUEUE_FACTORY_LOCAL_JNDI  = "java:comp/env/jms/MonitorQueueFactory";
    private static final String QUEUE_LOCAL_JNDI          = "java:comp/env/jms/MonitorQueueDestination";
    protected static final String UNIQUE_ID_FACTORY_LOCAL_JNDI = "java:comp/env/ejb/UniqueIdFactory";
    
    // This is the configuration data for the objects of the Partitioned ObservationManager.
    protected Config CONFIG = null;
    
    //The queue for input to Monitor server
    private Queue fQueue;

    //The notification helper used by the deserializers
    private NotificationHelper notificationHelper;
    
    //The initial context
    private InitialContext ic = null;
	
	// The session context referenced by this bean.
    private SessionContext fSessionCtx = null;
    
	// The on time situation event fire time.
    long fMinOnTimeSituationEventTime = Long.MAX_VALUE;
    
    //create the factory upon first use
    private MonitoringContextFactory fFactory = null;

    /**
     * This default is overwritten in ejbCreate. It sets both the array length and the maximum
     * batch size, and the arrays are allocated per call, so a change takes effect on the next
     * batch.
     */
    private int fOptimalEventCount = 100;
    
    //max wait time for events on the queue (30 secs)
    private long waitTime = 30000;

    // This is used to turn on the bubbling due to a local error.  If it has ever been set, the next event will be processed alone until succeeds
    private int indexOfFailure = -1;
    // This is used as the signal to process the next event alone.  This will stay set until the next event succeeds
    private boolean nextEventFailed = false;
    
    //The following fields are used to do parallel deserialization
    
    //This is the work manager for handing off serialization
    private WorkManager fDeserializationManager;
    private QueueConnectionFactory fQConnectionFactory;
    private QueueConnection	fConnection;
	private QueueSession fSession;
    private QueueReceiver fMessageConsumer;

    private static final String ON_TIME_SIT_EVENT_EXTNAME = "com_ibm_wbimonitor_observationmgr_OnTimeEvent";

    /**
     * Initialize the bean
     */
    public void init()
    {
    	try
		{
    		fFactory = getMonitoringContextFactory();
		}
		catch( OMRuntimeException e )
		{
			// Wraps the checked exception so init can keep a signature without a throws clause.
			throw new RuntimeException( e );
		}
    }



    /**
     * Method:                doErrorAction
     * 
     * Description:           This method executes all necessary steps related to the observation manager 
     *                        when an application error occurs.
     * 
     * @return int                     The amount of events processed.
     */
    public int doErrorAction() { 
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "doErrorAction()", "Method Started");
        }
    	// This is the structure to be passed to the event deserializer in order to track deserialization status
    	// used to wait on the next event in the list
    	Object notification = new Object();

    	// Shared by all deserializers of this batch. eventsProcessed doubles as the index of the
    	// next slot to handle and as the method's return value.
    	BatchDeserializationStatus deserializationResult = new BatchDeserializationStatus();

    	try{
            fFactory = getMonitoringContextFactory();
            //get the queue connection
            fMessageConsumer = getMessageConsumer();

            //To support parallel deserialization, create a set of these arrays
            CommonBaseEvent[] 				events = new CommonBaseEvent[fOptimalEventCount];

            // This array holds the success of each processing step
            boolean[] 						success = new boolean[fOptimalEventCount];

            // executing work
            ArrayList							queue = new ArrayList();

            // The amount of messages we'll retreive from the queue.
            int limitToRead = fOptimalEventCount;

            // if this flag is set, we will get the next event only from the queue
            if (nextEventFailed) {
            	// nextEventFailed is tested first, so single-message mode wins over any recorded
            	// failure index.
            	limitToRead = 1;
            } else if (indexOfFailure > 0) {
                // If 0 < index < max, this means that we are starting the bubble
            	limitToRead = indexOfFailure;

            } else if (indexOfFailure == 0) {
            	// here at the beginning of the bubble, just process one
            	nextEventFailed = true;
            	indexOfFailure = -1;
            	limitToRead = 1;
            }
            if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "nextEventFailed=" + nextEventFailed + "  indexOfFailure=" + indexOfFailure + "  limitToRead="+limitToRead);
            }

            //First get all the events off the queue and kick off the deserializer
			for (int i=0; i < limitToRead; i++) {
                // receiveNoWait never blocks. The loop stops at the first empty receive, so
                // queue.size() equals the number of messages taken, and slot i in events and
                // success belongs to message i.
                Message msg = fMessageConsumer.receiveNoWait();
                if (msg == null) break;
                
                EventDeserializer deserializer = new EventDeserializer(i,notificationHelper,msg,events,success,deserializationResult,notification);
                queue.add(fDeserializationManager.startWork(deserializer));
            }

			//Now process the events.  If one is not ready, wait for it.
			// eventsProcessed is used to track the last event successfully processed. 
            deserializationResult.eventsProcessed = 0;
            while (deserializationResult.eventsProcessed < queue.size()) {
                //Is the current event ready?
                synchronized (notification) {
                	// The wait is entered only while slot k has neither its success flag set nor
                	// an event stored. The check and the wait both hold the notification lock that
                	// every deserializer was given, and the loop then re-reads the slot by index.
                	// Slots are handled strictly in receive order, even when later slots finish
                	// first.
                	if (!success[deserializationResult.eventsProcessed] && events[deserializationResult.eventsProcessed] == null) {
                		//Not ready so wait for the deserializer to notify us
                		deserializationResult.masterWaiting = true;
                		if (logger.isLoggable(WsLevel.FINEST)) { 
                			logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "event not ready, waiting: event[" + deserializationResult.eventsProcessed + "]");
                		}
                		notification.wait();
                		if (logger.isLoggable(WsLevel.FINEST)) {
                			logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "event came in.  continuing: event[" + deserializationResult.eventsProcessed + "]");                                
                		}
                		deserializationResult.masterWaiting = false;
                	}
                }
                // The deserializer marks a message it could not read (its failed-or-null mark): there is no event to hand on
                if (success[deserializationResult.eventsProcessed]) {
                    deserializationResult.eventsProcessed += 1;
                    continue;
                }
                //We have a deserialized event so process it.
                try {
                	if (logger.isLoggable(WsLevel.FINEST)) { 
                		logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "ready to process event[" + deserializationResult.eventsProcessed + "], with GIID=" + events[deserializationResult.eventsProcessed].getGlobalInstanceId());
                	}
                    fFactory.handle(events[deserializationResult.eventsProcessed]);
                } catch (Exception e) { 
                	// set the indexOfFailure so that the rest of the method fails over the queue 'in bubble mode'
        			if (logger.isLoggable(WsLevel.FINE)) {
        				logger.logp(WsLevel.FINE, loggerName, "doErrorAction()", "failed on event[" + deserializationResult.eventsProcessed + "], with GIID=" + events[deserializationResult.eventsProcessed].getGlobalInstanceId());
        			}

        			// Records the slot that failed so the next doErrorAction call can shorten its
        			// batch to the events before it. doNormalAction sets this too but never reads
        			// it.
        			indexOfFailure = deserializationResult.eventsProcessed;
        			
        			// indexOfFailure is >= 0 here
        			// stop sending failed events to the NS
           			deserializationResult.eventsProcessed = -1;
            		// Rethrown so one of the outer handlers marks the transaction rollback-only.
            		// Those handlers also leave the return value at -1.
            		throw e;
            	}
            	deserializationResult.eventsProcessed += 1;
            } // end processing events loop

            // If we just recovered from a failed event, return 1 so that the NS can send another message quickly
            // here, it is back in 'bubble' mode
            if (nextEventFailed) {
        		if (logger.isLoggable(WsLevel.FINEST)) {
        			logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "recovered from failed event");
        		}
            	nextEventFailed = false;
            	deserializationResult.eventsProcessed = 1;
            }

            // This is the last step in the bubble, so we need to get out of it
            if (indexOfFailure >= 0) {
        		if (logger.isLoggable(WsLevel.FINEST)) {
        			logger.logp(WsLevel.FINEST, loggerName, "doErrorAction()", "bubble complete");
        		}
            	nextEventFailed = true;
            	indexOfFailure = -1;
        		// stop sending failed events to the NS
        		deserializationResult.eventsProcessed = -1;
            }

            // This runs only after every event in the batch has been handled. On-time events are
            // therefore fired inside the same transaction and roll back with it.
            if( !CONFIG.isNewStyleOnTimeSituations() ) 
            {
				//The monitoring definition contains old style OnTime situation processors,
				//so the system is periodically fed with OnTime messages.
				processOnTimeSituations();
			}

        } catch ( SoftException e ) {
        	// In this context, soft exceptions should be treated as fatal exceptions since a partial event save is not allowed.
        	FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction","365_A1", this);
            if (logger.isLoggable(WsLevel.SEVERE))
            {
            	logger.logp(WsLevel.SEVERE, loggerName, "doErrorAction()", "fat.0114", new Object[] {e.toString()});
            }
            if (logger.isLoggable(WsLevel.FINE))
            {
            	logger.logp(WsLevel.FINE, loggerName, "doErrorAction()", "Stack", e);
            }
        	fSessionCtx.setRollbackOnly();
        	deserializationResult.eventsProcessed = -1;
        } catch ( NumberOutOfRangeException e ) {
        	// In this context, soft exceptions should be treated as fatal exceptions since a partial event save is not allowed.
        	FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction","365_A2", this);
            if (logger.isLoggable(WsLevel.SEVERE))
            {
            	logger.logp(WsLevel.SEVERE, loggerName, "doErrorAction()", "fat.0114", new Object[] {e.toString()});
            }
            if (logger.isLoggable(WsLevel.FINE))
            {
            	logger.logp(WsLevel.FINE, loggerName, "doErrorAction()", "Stack", e);
            }
        	fSessionCtx.setRollbackOnly();
        	deserializationResult.eventsProcessed = -1;
        } catch( Exception e ) {
        	FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doErrorAction","365_A", this);
            if (logger.isLoggable(WsLevel.SEVERE))
            {
            	logger.logp(WsLevel.SEVERE, loggerName, "doErrorAction()", "fat.0102", e);
            }
            // we are setting the transaction to rollback only because we hit a non-soft exception
            fSessionCtx.setRollbackOnly();
        	deserializationResult.eventsProcessed = -1;
        }finally
    	// Always close the queue connection
		{
			try
			{
				if (fConnection != null) {
					fConnection.close();
				}
			}catch (Exception e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doErrorAction","390_A", this);
	            if (logger.isLoggable(WsLevel.SEVERE))
	            {
	            	logger.logp(WsLevel.SEVERE, loggerName, "doErrorAction()", "fat.0104", e);
	            }
	            getSessionContext().setRollbackOnly();
	        	// A failed close replaces whatever the body produced, a count or -1, with 0, and
	        	// still marks the transaction rollback-only.
	        	deserializationResult.eventsProcessed = 0;
	        }
		}

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, loggerName, "doErrorAction()", "Method Ended - return value = " + deserializationResult.eventsProcessed);
        }
    	// Returns the number of events handled, 1 after recovering in single-message mode, -1
    	// after a failure or a bubble step, or 0 when closing the connection failed.
    	return deserializationResult.eventsProcessed;
    }



    /**
     * Method:                doNormalAction
     * 
     * Description:           This method executes all necessary steps related to the observation manager 
     *                        when it is processing events sent to it under normal conditions.
     * 
     * @return int                     The amount of events processed.
     */
    public int doNormalAction() {
    	if (logger.isLoggable(WsLevel.FINER))
    	{
    		logger.logp(WsLevel.FINER, loggerName, "doNormalAction()", "Method Started");
    	}

    	// used to wait on the next event in the list
    	Object notification = new Object();

    	BatchDeserializationStatus deserializationResult = new BatchDeserializationStatus();

    	try{
    		fFactory = getMonitoringContextFactory();
    		//get the queue connection
    		fMessageConsumer = getMessageConsumer();

    		//To support parallel deserialization, create a set of these arrays
    		CommonBaseEvent[] 				events = new CommonBaseEvent[fOptimalEventCount];

    		// This array holds the success of each processing step
    		boolean[] 						success = new boolean[fOptimalEventCount];

    		// executing work
    		ArrayList							queue = new ArrayList();

    		//First get all the events off the queue and kick off the deserializer
    		if (logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST, loggerName, "doNormalAction()", "waiting to receive event from queue.  timeout is: " + waitTime);
    		}
    		// Blocks up to waitTime for the first message only. Up to fOptimalEventCount - 1 more
    		// are then drained without waiting. If nothing arrives in time, no events are handled,
    		// on-time processing still runs, and 0 is returned.
    		Message msg = fMessageConsumer.receive(waitTime);
    		if(msg != null){
    			EventDeserializer deserializer = new EventDeserializer(0,notificationHelper,msg,events,success,deserializationResult,notification);
    			queue.add(fDeserializationManager.startWork(deserializer));
    			for(int i=1; i < fOptimalEventCount; i++){
    				msg = fMessageConsumer.receiveNoWait();
    				if(msg == null) break;
    				deserializer = new EventDeserializer(i,notificationHelper,msg,events,success,deserializationResult,notification);
    				queue.add(fDeserializationManager.startWork(deserializer));
    			}
    		}

    		//Now process the events.  If one is not ready, wait for it.
    		// eventsProcessed is used to track the last event successfully processed. 
            deserializationResult.eventsProcessed = 0;
    		while (deserializationResult.eventsProcessed < queue.size()) {
    			//Is the current event ready?
    			synchronized (notification) {
    				if (!success[deserializationResult.eventsProcessed] && events[deserializationResult.eventsProcessed] == null) {
    					//Not ready so wait for the deserializer to notify us
    					deserializationResult.masterWaiting = true;
    					if (logger.isLoggable(WsLevel.FINEST)) { 
    						logger.logp(WsLevel.FINEST, loggerName, "doNormalAction()", "event not ready, waiting: event[" + deserializationResult.eventsProcessed + "]");
    					}
    					notification.wait();
    					if (logger.isLoggable(WsLevel.FINEST)) {
    						logger.logp(WsLevel.FINEST, loggerName, "doNormalAction()", "event came in.  continuing: event[" + deserializationResult.eventsProcessed + "]");                                
    					}
    					deserializationResult.masterWaiting = false;
    				}
    			}
    			// The deserializer marks a message it could not read (its failed-or-null mark): there is no event to hand on
    			if (success[deserializationResult.eventsProcessed]) {
    				deserializationResult.eventsProcessed += 1;
    				continue;
    			}
    			//We have a deserialized event so process it.
    			try {
    				if (logger.isLoggable(WsLevel.FINEST)) { 
    					logger.logp(WsLevel.FINEST, loggerName, "doNormalAction()", "ready to process event[" + deserializationResult.eventsProcessed + "], with GIID=" + events[deserializationResult.eventsProcessed].getGlobalInstanceId());
    				}
    				fFactory.handle(events[deserializationResult.eventsProcessed]);
    			} catch (Exception e) { 
    				// set the indexOfFailure so that the rest of the method fails over the queue 'in bubble mode'
    				if (logger.isLoggable(WsLevel.FINE)) {
    					logger.logp(WsLevel.FINE, loggerName, "doNormalAction()", "failed on event[" + deserializationResult.eventsProcessed + "], with GIID=" + events[deserializationResult.eventsProcessed].getGlobalInstanceId());
    				}

    				indexOfFailure = deserializationResult.eventsProcessed;

        			// indexOfFailure is >= 0 here
        			// stop sending failed events to the NS
            		deserializationResult.eventsProcessed = -1;
    				throw e;
    			}
    			deserializationResult.eventsProcessed += 1;
    		} // end processing events loop

    		if( !CONFIG.isNewStyleOnTimeSituations() ) 
    		{
    			//The monitoring definition contains old style OnTime situation processors,
    			//so the system is periodically fed with OnTime messages.
    			processOnTimeSituations();
    		}

		} catch ( SoftException e ) {
			// In this context, soft exceptions should be treated as fatal exceptions since a partial event save is not allowed.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction","365_B1", this);
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, loggerName, "doNormalAction()", "fat.0114", new Object[] {e.toString()});
			}
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, loggerName, "doNormalAction()", "Stack", e);
			}
			fSessionCtx.setRollbackOnly();
			deserializationResult.eventsProcessed = -1;
		} catch ( NumberOutOfRangeException e ) {
			// In this context, soft exceptions should be treated as fatal exceptions since a partial event save is not allowed.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction","365_B2", this);
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, loggerName, "doNormalAction()", "fat.0114", new Object[] {e.toString()});
			}
			if (logger.isLoggable(WsLevel.FINE))
			{
				logger.logp(WsLevel.FINE, loggerName, "doNormalAction()", "Stack", e);
			}
			fSessionCtx.setRollbackOnly();
			deserializationResult.eventsProcessed = -1;
		} catch( Exception e ) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction","365_B3", this);
			if (logger.isLoggable(WsLevel.SEVERE))
			{
				logger.logp(WsLevel.SEVERE, loggerName, "doNormalAction()", "fat.0102", e);
			}
			//Set rollback only because we have a serious problem
			fSessionCtx.setRollbackOnly();
			deserializationResult.eventsProcessed = -1;
		}finally
		// Always close the queue connection
		{
			try
			{
				if (fConnection != null) {
					fConnection.close();
				}
			}catch (Exception e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doNormalAction","390_B", this);
				if (logger.isLoggable(WsLevel.SEVERE))
				{
					logger.logp(WsLevel.SEVERE, loggerName, "doNormalAction()", "fat.0104", e);
				}
				getSessionContext().setRollbackOnly();
				deserializationResult.eventsProcessed = 0;
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, loggerName, "doNormalAction()", "Method Ended - return value = " + deserializationResult.eventsProcessed);
		}
		return deserializationResult.eventsProcessed;
	}

	/**
	 * Method:                getMessageConsumer
	 * 
	 * Description:           This method creates and returns a message consumer.
	 * @return 				   QueueReceiver     A queue message consumer.
	 * @throws NamingException If the queue or its factory could not be looked up.
	 * @throws JMSException    If the connection, session or receiver could not be created.
	 */
	private QueueReceiver getMessageConsumer() throws NamingException, JMSException
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, loggerName, "getMessageConsumer()", "Method Started");
		}
		QueueReceiver messageConsumer;
		// The factory and the queue are looked up once and cached. Only the connection, session
		// and receiver are created per batch.
		if(fQConnectionFactory == null)
		{
			fQConnectionFactory = (QueueConnectionFactory)getInitialContext().lookup(QUEUE_FACTORY_LOCAL_JNDI);
		}
		if(fQueue == null)
		{
			fQueue = (Queue)getInitialContext().lookup(QUEUE_LOCAL_JNDI);
		}

		// Each call opens a new connection and keeps it in fConnection. The caller's finally block
		// closes it, which also ends the session and receiver created from it.
		fConnection = fQConnectionFactory.createQueueConnection();
		fSession = fConnection.createQueueSession(false, 0);
		messageConsumer = fSession.createReceiver(fQueue);
		// A JMS connection delivers no messages to its receivers until it is started, so this must
		// come after the receiver is created.
		fConnection.start();

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, loggerName, "getMessageConsumer()", "Method Ended - return value = " + messageConsumer);
		}
		return messageConsumer;
	}
    
    private void processOnTimeSituations() throws Exception {
	    if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "processOnTimeSituations()", "Entry");

        // Fire only if the check interval has passed since the last known time an on time situation was fired
        long lastGlobalEventFireTime = CONFIG.getOnTimeSitLastFireTime();
        long currentTime = System.currentTimeMillis();
                			
        if ((logger.isLoggable(WsLevel.FINEST))) {
            logger.logp(WsLevel.FINEST, loggerName, "processOnTimeSituations()", "CurrentTime = " + currentTime +  
                ", LastFireTime in memory = " + lastGlobalEventFireTime +" Delta = " + (currentTime - lastGlobalEventFireTime)+ " Threshold = " + CONFIG.getOnTimeCheckInterval());
        }
        
        // Fires only once the check interval has passed. Example: with an interval of 60000, a
        // last fire time of 1,000,000 and a current time of 1,059,999, the delta is 59,999 and
        // nothing fires. A stored time of 0 makes the delta larger than any realistic interval, so
        // the next call always fires.
        if(currentTime - lastGlobalEventFireTime >= CONFIG.getOnTimeCheckInterval()) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, loggerName, "processOnTimeSituations()", "Time to fire an OnTime situation");
            }

            // A zero last-fire time is replaced before firing. Concurrent callers reading CONFIG
            // then see a recent time instead of 0 while this event is handled.
            if(lastGlobalEventFireTime == 0) {
                CONFIG.setOnTimeSitLastFireTime(currentTime); 
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, loggerName, "processOnTimeSituations()", "LastFireTime reinitialized to :" + currentTime);
                }
            }

            // Create the event		
            CommonBaseEvent cbe = createOntimeSituationEvent( currentTime );
            
            try {
	            // Fire the event into the system.
	            fFactory.handle(cbe);
                // Set last event fire time.
                CONFIG.setOnTimeSitLastFireTime(currentTime);
	        } catch ( Exception e ) {
                FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.processOnTimeSituations", "836", this);
		 		// Unable to fire the event into the system, reset the previous event fire time. 
	            CONFIG.setOnTimeSitLastFireTime(0);
	            logger.logp(WsLevel.SEVERE, loggerName, "processOnTimeSituations()", e.getMessage(), e);
	            // Rethrown so doErrorAction or doNormalAction marks the transaction rollback-only.
	            throw e;
	        }
       	}
	    if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "processOnTimeSituations()", "Exit");
	}
	
	/**
	 * Unlike the private overload, this has no interval check and fires for the given timestamp.
	 * Failures are logged and reported by returning 0 and are never rethrown, so this method marks
	 * no rollback.
	 */
	public int processOnTimeSituations( long timestamp ) {
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, loggerName, "processOnTimeSituations()", "Entry: timestamp=" + timestamp );
		}

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, loggerName, "processOnTimeSituations()", "Time to fire an OnTime situation");
        }

        // Create the event		
        CommonBaseEvent cbe = null;
        try {
			cbe = createOntimeSituationEvent( timestamp );
        } catch( Exception e ) {
        	FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.processOnTimeSituations", "8df36", this);
            logger.logp(WsLevel.SEVERE, loggerName, "processOnTimeSituations()", e.getMessage(), e);
            logger.logp(WsLevel.FINE, loggerName, "processOnTimeSituations()", "Stack", e);
            return 0;
        }
        
		int ret = 0;
        try {
            // Fire the event into the system.
            ret = fFactory.onTimeSituation(cbe);
        } catch ( Exception e ) {
	        FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.processOnTimeSituations", "836", this);
			// Unable to fire the event into the system, reset the previous event fire time. 
            CONFIG.setOnTimeSitLastFireTime(0);
            logger.logp(WsLevel.SEVERE, loggerName, "processOnTimeSituations()", e.getMessage(), e);
            logger.logp(WsLevel.FINE, loggerName, "processOnTimeSituations()", "Stack", e);
        }
      	if(logger.isLoggable(WsLevel.FINER))
       		logger.logp(WsLevel.FINER, loggerName, "processOnTimeSituations()", "Exit. ret=" + ret );
       		return ret;
	}

	/*
	 * Generated the 'OnTime' situation event
	 */
	private CommonBaseEvent createOntimeSituationEvent( long eventCreationTime ) throws Exception
	{
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "createOntimeSituationEvent(long eventCreationTime)", "Entry: eventCreationTime = " + eventCreationTime);

        CommonBaseEvent cbe = null;
		
		try
		{
			// Get an uninitialized event from the event source.
	        cbe = new EventSource().createCBEvent();

	        // Set the eventCreationTime.
	        cbe.setCreationTimeAsLong( eventCreationTime );
    		
			// Set the Extension Name. This will be used to recognize the event during onTime processing. 
	    	cbe.setExtensionName( ON_TIME_SIT_EVENT_EXTNAME );
        } catch( CreateException e ) {
	        FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.createOntimeSituationEvent", "864", this);
	        logger.logp(WsLevel.SEVERE, loggerName, "createOntimeSituationEvent(long eventCreationTime)", "fat.0109", e);
	        throw e;
        }
            
		if (logger.isLoggable(WsLevel.FINER))
		{
            logger.logp(WsLevel.FINER, loggerName, "createOntimeSituationEvent(long eventCreationTime)", "Method Ended - return value = " + cbe);
		}
		return cbe;
	}
	
	private InitialContext getInitialContext()
    {
            try
            {
                    // The context is created lazily and reused. If creation fails, the error is
                    // logged and the previous value is returned, which is null when no context was
                    // ever built.
                    ic = (ic != null) ? ic : new InitialContext();
            }
            catch (NamingException ne)
            {
                FFDCFilter.processException(ne, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.getInitialContext", "997", this);
                logger.logp(WsLevel.SEVERE, loggerName, "getInitialContext()", "fat.0111", ne);
            }
            return ic;
    }
	
	/**
	 * Create and return a new EventSource.
	 * 
	 * @return						The new EventSource.
	 */
	public EventSource getEventSource() throws CreateException
	{
		return new EventSource();
	}

	protected abstract MonitoringModel getMonitoringModel() throws OMRuntimeException;

	/**
	 * Ensure a MonitoringContextFactory has been built for this instance.
	 * @return the monitoring context factory
	 */
	private MonitoringContextFactory getMonitoringContextFactory() throws OMRuntimeException
	{
		// Built once per bean instance and reused. init, doErrorAction and doNormalAction all call
		// this, so whichever runs first pays the cost of loading the model.
		if (fFactory == null)
		{
			MonitoringModel mm = getMonitoringModel();
			fFactory = new MonitoringContextFactory( mm, CONFIG );
			//Ensure that we provide backward compatibility for two interfaces for onTime processors
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, loggerName, "getMonitoringContextFactory", "checking for new style on time situation handling");
			}
			Collection interested = mm.getInterestedEventEntries();
			// Only the first interested entry decides old or new style, and an empty collection
			// means old style. The flag is stored only when CONFIG is a LifecycleConfig; any other
			// Config keeps its own setting.
			if(!interested.isEmpty()){
				Object con = interested.iterator().next();
				if (con instanceof OnTimeSituationProcessor) {
					if (logger.isLoggable(WsLevel.FINEST))
					{
						logger.logp(WsLevel.FINEST, loggerName, "getMonitoringContextFactory", "IS new style on time situation handling");
					}

					//This is a new style definition, so OnTime situations are not fired periodically
					if( CONFIG instanceof LifecycleConfig )
						((LifecycleConfig)CONFIG).setNewStyleOnTimeSituations(true);
				} else {
					if (logger.isLoggable(WsLevel.FINEST))
					{
						logger.logp(WsLevel.FINEST, loggerName, "getMonitoringContextFactory", "IS NOT new style on time situation handling");
					}
					//This is an old style definition, so OnTime situations are fired periodically
					if( CONFIG instanceof LifecycleConfig )
						((LifecycleConfig)CONFIG).setNewStyleOnTimeSituations(false);
				}
			}else{
				//No interested event entries, treat as old style
				if( CONFIG instanceof LifecycleConfig )
					((LifecycleConfig)CONFIG).setNewStyleOnTimeSituations(false);
			}
		}
		return fFactory;
	}

	protected String getLoggerName()
	{
		return getClass().getName();
	}
	/**
	 * @return Returns the ctx.
	 */
	public SessionContext getSessionContext() {
		return fSessionCtx;
	}
	/**
	 * @param ctx The ctx to set.
	 */
	public void setSessionContext(SessionContext ctx) {
		this.fSessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {
		// The logger is created here, and every processing method dereferences it, so ejbCreate
		// must run before any of them.
		loggerName = getLoggerName();
		logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, loggerName, "ejbCreate()", "Method Started");
		}

        // CONFIG is read here but starts as null in this class, so it must be assigned before
        // ejbCreate runs.
        fOptimalEventCount = CONFIG.getOptimalEventCount();

        // Order of precedence for waitTime: the default 30000 ms, then 5000 ms when the UTE system
        // property is true, then any numeric WAIT_TIME property. A non-numeric WAIT_TIME keeps the
        // earlier value, and the value is parsed as an int.
        if(Boolean.getBoolean("com.ibm.wbimonitor.lifecycle.UTE"))
        	waitTime = 5000;
        
		String tmpWaitTime = System.getProperty("com.ibm.wbimonitor.observationmgr.WAIT_TIME");
   		if (tmpWaitTime != null) {
    		try {
    		    waitTime = Integer.parseInt(tmpWaitTime);
    		}
    		catch (NumberFormatException nfe) {
            	if (logger.isLoggable(WsLevel.FINER))
            	{
            		logger.logp(WsLevel.FINER, loggerName, "ejbCreate()", "WaitTime must be a number, not " + tmpWaitTime);
            	}
    		}
        }

        try { 
            InitialContext ctx = new InitialContext();
    		fDeserializationManager = (WorkManager)ctx.lookup(DESERIALIZATION_MANAGER_JNDI);
    		NotificationHelperFactory objref = (NotificationHelperFactory)ctx.lookup(NOTIFICATION_HELPER_JDNI);
    		// The factory is narrowed rather than cast because a reference looked up over RMI-IIOP
    		// may not be directly castable to the interface.
    		NotificationHelperFactory helperFactory = (NotificationHelperFactory)PortableRemoteObject.narrow(objref, NotificationHelperFactory.class);
    		notificationHelper = helperFactory.getNotificationHelper(); 
        } catch (NamingException e) { 
	 	   	FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.ejbCreate","852", this);
			if(logger.isLoggable(WsLevel.FATAL)){
			logger.logp(WsLevel.FATAL, loggerName, "ejbCreate()", "Ufat.0001", e);
			}
			throw new CreateException("Unable to use Work Manager Because of this exception: " + e.getMessage()); 
		} 
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, loggerName, "ejbCreate()", "Method Ended");
		}
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}


}
