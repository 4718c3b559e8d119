/*
 * Pulls a batch of up to fOptimalEventCount messages from a JMS queue, deserializes each one
 * concurrently on a work manager into a shared CommonBaseEvent array, then hands the events in
 * receive order to the MonitoringContextFactory on the calling thread. After the batch it compares
 * the database clock with the last on-time fire time and, once the check interval has passed,
 * routes a synthetic on-time event through the same path. A failure anywhere in doAction marks the
 * container transaction rollback-only and reports zero events. The JNDI context, queue factory,
 * queue, database context and factory are looked up lazily and cached in fields, while the JMS
 * connection is opened per call and closed at its end. init() must run before doAction or
 * processEvent, because fFactory is set through it.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.ceiaccess.EventSource;
import com.ibm.wbimonitor.ceiaccess.EventSubscriper;
import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.RuntimeExceptionHandler;
import com.ibm.wbimonitor.util.ClasspathUtil;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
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
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class OMEngineBean implements SessionBean {

	private static Logger logger = Logger.getLogger(OMEngineBean.class.getName(),
			"com.ibm.wbimonitor.log.i18n.observationmanager");
	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor Inc. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	private int fOptimalDelayedEventsCount;
    private Queue fQueue;

	private final String  PREFIX = "java:comp/env/";
	private final String  JDBC_PREFIX = PREFIX + "jdbc/";
	private final String  ENGINE_DATA_SOURCE = JDBC_PREFIX + "MonitorDataSource";
	private final String  DATABASE_NAME = "emitter_db";
	private final String  EVENTS_TABLE  = DATABASE_NAME + ".EventsTable";
	private final String DESERIALIZATION_MANAGER = PREFIX + "wm/DeserializationWorkManager";
	/**
	 * Created in ejbCreate and handed to every deserialization work started by doAction.
	 */
	private EventSubscriper cei;
	private final String fLocktable = "dummyLockTable";
	private InitialContext  ic = null;
	private DBContext            fDBContext = null;    
	private SessionContext  fSessionCtx = null;
	long fMinOnTimeSituationEventTime = Long.MAX_VALUE;
	private MonitoringContextFactory  fFactory = null;
	private Configuration  fConfiguration = new Configuration();
	private long fLastPurgeTime = System.currentTimeMillis(); 
	private boolean doEventProcessing = true;
	private boolean eventProcessingState = false;
	private int masterWaitCount = 0;
	private String globalID = null;
	private int totalEventCount = 0;
	/**
	 * Field initializers run in declaration order, so fConfiguration is already built here;
	 * fOptimalEventCount is read again in ejbCreate.
	 */
	private int numHelperWorks = fConfiguration.getNumberOfDeserializationThreads();
	private int fOptimalEventCount = fConfiguration.getOptimalEventCount();
	private WorkManager fDeserializationManager;
	
	//The queue factory name
	private final static String QueueFactoryJNDI = "jms/MonitorQueueFactory";

	//The Queue name from which new messages are retrieved
	private final static String QueueDestinationJNDI = "jms/MonitorQueueDestination";
	private QueueConnectionFactory fQConnectionFactory;
	/**
	 * Connection, session and receiver are replaced on every doAction call; only the queue factory
	 * and fQueue persist between calls.
	 */
	private QueueConnection fConnection;
	private QueueSession fSession;
	private QueueReceiver fMessageConsumer;
	private RuntimeExceptionHandler fRuntimeExceptionHandler = new RuntimeExceptionHandler(); 
	
	/**
	 * Upper bound in milliseconds for the deserialization join in doAction (300000 ms is five
	 * minutes); if it passes, the whole batch is rolled back.
	 */
	private int fDeserializationTimeOut = 300000;
	
	/**
	 * Builds the MonitoringContextFactory, which in turn creates the database context; doAction
	 * and the public processEvent call fFactory without a null check.
	 */
	void init() throws OMRuntimeException,NamingException,JMSException {		
		fFactory = getMonitoringContextFactory();
	}

	/**
	 * Returns the number of messages received in this call, from 0 up to fOptimalEventCount, or 0
	 * whenever any step fails or the connection cannot be closed. For example, with an optimal
	 * count of 50 and 12 messages waiting, the thirteenth receiveNoWait returns null and ends the
	 * loop, so 12 is returned if all goes well; with 80 waiting the loop stops after 50 and the
	 * rest stay for the next call.
	 */
	public  int doAction() {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", "doAction()", "Method Started");
		}

		int iReturnValue = 0;
		try{
			
			// A fresh connection, session and receiver are built on every call; the finally block
			// closes the connection, which under JMS also closes its session and receiver.
			fMessageConsumer = getMessageConsumer();
			
			/* The queue hands out messages one by one, unlike the database,
			so each event is deserialized asynchronously as soon as it is taken from the queue
			*/
			CommonBaseEvent events [] = new CommonBaseEvent[fOptimalEventCount];
			int i = 0;
			ArrayList deserialWorkList = new ArrayList();
			while (i < fOptimalEventCount){
				
					// receiveNoWait does not block: null means no message is available right now,
					// which ends the batch early.
					Message msg = fMessageConsumer.receiveNoWait(); 
					if (msg == null){
						break;
					}	
					// Each work gets its own index i and the same events array; the loop after the
					// join reads the slots by those same indices, so events are processed in
					// receive order.
					EventDerelializer erl = new EventDerelializer(i, cei, msg, events);
					// startWork returns a handle kept for the join below; deserialization begins
					// at once, while further messages are still being received.
					deserialWorkList.add(fDeserializationManager.startWork(erl));
					i++;
				
			}
				
			//Get the number of events obtained; we want to know if they're less/greater than optimal
			iReturnValue = i;

			// Reuses i as the number of started works, which equals the number of received
			// messages.
			i = deserialWorkList.size();
			if (i>0){
				// join waits for all works. When it returns false, the call fails so the transaction
				// rolls back and the received messages stay on the queue.
				if (fDeserializationManager.join(deserialWorkList, true, fDeserializationTimeOut)){
					for (int j=0; j<i; j++){
						// A slot still null after a successful join is skipped rather than
						// processed.
						if(events[j] != null){
							// Events are handled one at a time on this thread, after every
							// deserialization has finished, inside the container transaction.
							processEvent(events[j]);
						}
					}
				} else {
					throw new Exception("Deserialization did not complete within " + fDeserializationTimeOut + " ms");
				}
			}
			
			// If necessary, fire an onTimeSituation by creating a certain
			// event type and routing it as a normal event.
			processOnTimeSituations();
		} catch (Exception e) {
			// Any exception, including one from processOnTimeSituations, rolls the whole batch
			// back together, so no received event is kept on its own.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doAction", "365", this);
			if (logger.isLoggable(WsLevel.SEVERE))
				logger.logp(WsLevel.SEVERE, "OMEngineBean", "doAction()", "Rfat.0102",e);
			// Rollback the transaction as we have not commited until this point
			fSessionCtx.setRollbackOnly();

			// Remember to set the return code
			iReturnValue = 0;
		} finally {
			try{
				// Null when no connection was ever created, for example when the very first lookup
				// fails.
				if (fConnection != null){
					fConnection.close();
				}		
			}catch (Exception e){
				FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.doAction", "390", this);
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, "OMEngineBean", "doAction()", "Rfat.0104", e);
				// A close failure also rolls back and zeroes the result, even after a batch that
				// was fully processed.
				getSessionContext().setRollbackOnly();
				iReturnValue = 0;
			}
			
		}

		// Runs only when at least one message was received and neither the processing nor the
		// close failed.
		if (iReturnValue > 0) {
			fFactory.forceNewIDs();
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", "doAction()", "Method Ended - return value = " + iReturnValue);
		}
		return iReturnValue;

	}

	
	private QueueReceiver getMessageConsumer() throws NamingException, JMSException{
		
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"getMessageConsumer()", "Method Started");
		}

		// Looked up once per bean instance and reused; a failed lookup leaves it null, so the next
		// call retries.
		if (fQConnectionFactory == null){
		// Use JNDI lookup services to get a factory for the default queue connection
			fQConnectionFactory = (QueueConnectionFactory) getInitialContext().lookup(QueueFactoryJNDI) ;
		}
		
		if (fQueue == null){
		// Lookup the default destination queue for the connection	
			fQueue = (Queue) getInitialContext().lookup(QueueDestinationJNDI);
		}
		
		// Build a JMS session
		fConnection = fQConnectionFactory.createQueueConnection();
		// The first argument asks for a non-transacted session.
		fSession = fConnection.createQueueSession(false, 0);
		QueueReceiver qbrowse = fSession.createReceiver(fQueue);
		
		// The connection delivers no messages to the receiver until it is started.
		fConnection.start();
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"getMessageConsumer()", "Method Ended - return value = " + qbrowse);
		}
		return qbrowse;
		
	}
	
	
	/**
	 * Processes a single event inside the given UserTransaction.
	 *  
	 * @param ut
	 * @param eventList
	 * @param event
	 * @throws SQLException
	 * @throws CEIAccessLayerException
	 * @throws NamingException
	 * @throws RollbackException
	 * @throws HeuristicMixedException
	 * @throws HeuristicRollbackException
	 * @throws SecurityException
	 * @throws IllegalStateException
	 * @throws NotSupportedException
	 * @throws SystemException
	 */
	private void processEvent( UserTransaction ut, List eventList, CommonBaseEvent event) 
		throws SQLException,
			CEIAccessLayerException,
			NamingException,
			RollbackException,
			HeuristicMixedException,
			HeuristicRollbackException,
			SecurityException,
			IllegalStateException,
			NotSupportedException,
			SystemException {
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"processEvent(UserTransaction ut = " + ut + ", List eventList = " + eventList + 
							", CommonBaseEvent event = " + event + ")", "Method Started");
		}

		long eventCreationTime = Long.MAX_VALUE;

		try {
			// Each event gets its own begin/commit pair here, unlike the public processEvent,
			// which runs in whatever transaction the caller already has.
			ut.begin();
			processEvent(event);
			ut.commit();
			boolean bReturn = true;
		} catch (OMRuntimeException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.processEvent","610",this);
			
			if (logger.isLoggable(WsLevel.SEVERE))
				  logger.logp(WsLevel.SEVERE, "OMEngineBean", 
						  "processEvent(UserTransaction ut, List eventList, CommonBaseEvent event)", e.getMessage(), e);
			
			// Only OMRuntimeException is caught: the failed unit is rolled back before the handler
			// sees the event, and then an empty transaction is begun and committed.
			ut.rollback();
			fRuntimeExceptionHandler.handle(e, event);
			
			List <CommonBaseEvent> fEvent = new ArrayList<CommonBaseEvent>();
			fEvent.add(event);
			ut.begin();
			ut.commit();
		}
				 
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"processEvent(UserTransaction ut = " + ut + ", List eventList = " + eventList + 
							", CommonBaseEvent event = " + event + ")", "Method Ended");
		}
	}
	
	/**
	 * Processes logic to fire onTimeSituations for a given interval
	 * @throws Exception
	 */
	private void processOnTimeSituations() throws Exception {
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", "processOnTimeSituations()", 
					"Method Started");
		}

		// Read once and held final, so the interval test, the zero check and the log all use the
		// value seen on entry.
		final long inMemoryLastFireTime = fConfiguration.getOnTimeSitLastFireTime();
		// Current time comes from the database context rather than this JVM's clock.
		long currentTime = getDBContext().getCurrentTime();

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, "OMEngineBean", "processOnTimeSituations()", 
					"LastFireTime in memory :" + inMemoryLastFireTime);
		}
			
		
		/* OnTime situation. Fire it again if the situation was previously 
		 * fired at an interval later than the OnTime checking interval.
		 */
		if ((currentTime - inMemoryLastFireTime) > fConfiguration.getOnTimeCheckInterval() ) {
			

			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, "OMEngineBean", "processOnTimeSituations()", 
						"Time to fire an OnTime situation");
			}
			// A stored time of 0 means never fired or reset after a failure; currentTime minus 0
			// is then the whole clock value, so the test above passes for any current time larger
			// than the interval. For example, with an interval of 60000 and a last fire time of
			// 1000000, a current time of 1070000 gives 70000 and fires, while 1050000 gives 50000
			// and does not.
			if (inMemoryLastFireTime == 0){

				//The LastFireTime has to be changed here.
				fConfiguration.setOnTimeSitLastFireTime(currentTime);

				if (logger.isLoggable(WsLevel.FINEST)){
					logger.logp(WsLevel.FINEST, "OMEngineBean", "processOnTimeSituations()", 
							"LastFireTime reinitialized to :" + currentTime);
				}
				
			}
			// If the event cannot be created, the exception propagates to the caller.
			CommonBaseEvent oe = createOntimeSituationEvent(currentTime);

			// Process the OnTime situation.
			try {
				// Routed through the same public processEvent as queue events, so it runs inside
				// the transaction of the doAction call.
				processEvent(oe);

				// Write back the Current Time in the last fire time
				fConfiguration.setOnTimeSitLastFireTime(currentTime);
			
			} catch (Exception ouch) {   
				FFDCFilter.processException(ouch, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.processOnTimeSituations","836",this);
				
				// Reset the last fire time
				fConfiguration.setOnTimeSitLastFireTime(0);
				logger.logp(WsLevel.SEVERE, "OMEngineBean","processOnTimeSituations()",ouch.getMessage(),ouch);
				// Resetting the last fire time to 0 first makes the next call fire again;
				// rethrowing lets doAction roll the batch back.
				throw ouch;
			}
		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", "processOnTimeSituations()", 
					"Method Ended");
		}
	}
	
	
	/**
	 * Generates an OnTime situation event with the given creation time.
	 * 
	 * @return the OnTime event
	 */
	private CommonBaseEvent createOntimeSituationEvent(long eventCreationTime) throws Exception {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"createOntimeSituationEvent(long eventCreationTime = " + eventCreationTime + ")", "Method Started");
		}
		CommonBaseEvent onTimeEvent = null;
		try {
			// Only the creation time and the extension name are set on the new event.
			onTimeEvent = new EventSource().createCBEvent();
			
			onTimeEvent.setCreationTimeAsLong(eventCreationTime);
			onTimeEvent.setExtensionName("com_ibm_wbimonitor_observationmgr_OnTimeEvent");
			
		} catch (CreateException ce) {
			FFDCFilter.processException(ce, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.createOntimeSituationEvent","864",this);
			logger.logp(WsLevel.SEVERE, "OMEngineBean", 
					"createOntimeSituationEvent(long eventCreationTime)","Rfat.0109",ce);
			// Rethrown unchanged, so the failure reaches doAction through processOnTimeSituations.
			throw ce;
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"createOntimeSituationEvent(long eventCreationTime = " + eventCreationTime + ")", "Method Ended - return value = " + onTimeEvent);
		}

		return onTimeEvent;
	}

	/**
	 * 
	 * <p>
	 * Get a DBContext instance that can be used to access the database to get the current time.
	 * 
	 * @return a DBContext instance to the worked with.
	 */
	private DBContext getDBContext() {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", "getDBContext()", "Method Started");
		}

		// Created lazily. If creation fails, the field stays null, an unchecked exception is thrown,
		// and the next call tries again.
		if (fDBContext == null) {
			// A name without a leading slash is resolved against MonitoringContextFactory's
			// package; a missing resource yields a null stream.
			InputStream inputStream = MonitoringContextFactory.class.getResourceAsStream("database.xml");
			try {
				fDBContext = DBContext.createDBContext(getInitialContext(),
						ENGINE_DATA_SOURCE,
						"ClusterSync",
						"monitor.db.schema",
						fConfiguration.getDBSchema(),
						inputStream);
			} catch (Exception e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.getDBContext","947",this);
				if (logger.isLoggable(WsLevel.SEVERE)){
					logger.logp(WsLevel.SEVERE, "OMEngineBean", "getDBContext()", "Rfat.0110",e);			
				}
				throw new IllegalStateException("Unable to create the database context: " + e.getMessage(), e);
			}
		}	

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", "getDBContext()", "Method Ended - return value = " + fDBContext);
		}

		return fDBContext;
	}
	
	private InitialContext getInitialContext() {

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", "getInitialContext()", "Method Started");
		}

		// get the initial context if not done so
		try {
			// Created once and cached; if construction throws, the error is only logged, ic stays
			// null and null is returned, and the next call tries again.
			ic = (ic != null ? ic : new InitialContext());
		} catch (NamingException ne) {
			FFDCFilter.processException(ne, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.getInitialContext","997",this);
			logger.logp(WsLevel.SEVERE, "OMEngineBean", 
					"getInitialContext()", "Rfat.0111", ne);

		}

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"getInitialContext()", "Method Ended - return value = " + ic);
		}

		return ic;
	}

	public SessionContext getSessionContext() {
		return fSessionCtx;
	}
	/**
	 * The container calls this before ejbCreate; doAction needs the context to mark its
	 * transaction rollback-only.
	 */
	public void setSessionContext(SessionContext ctx) {
		fSessionCtx = ctx;
	}
	/**
	 * Bean creation is refused with CreateException when the deserialization work manager cannot
	 * be looked up; the lookup uses its own InitialContext, not the cached ic.
	 */
	public void ejbCreate() throws CreateException {
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, "OMEngineBean", "ejbCreate()", "Method Started");
			}
		cei = new EventSubscriper();
		// The optimal count sizes the event array and the batch in doAction and is passed to the
		// MonitoringContextFactory when init builds it.
		fOptimalEventCount = fConfiguration.getOptimalEventCount();
		try {
			InitialContext initContext = new InitialContext();
			fDeserializationManager = (WorkManager) initContext.lookup(DESERIALIZATION_MANAGER);
		}catch (NamingException e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.OMEngineBean.ejbCreate","852",this);
			if (logger.isLoggable(WsLevel.FATAL)){
				logger.logp(WsLevel.FATAL, "OMEngineBean", "ejbCreate()", "Ufat.0001", e);
				}
			throw new CreateException("Unable to use Work Manager Because of this exception: " + e.getMessage());
		}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, "OMEngineBean", "ejbCreate()", "Method Ended");
		}
	}
	/**
	 * Only trace logging: no cached field is released or restored here.
	 */
	public void ejbActivate() {
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, "OMEngineBean", "ejbActivate()", "Method Started");
			}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, "OMEngineBean", "ejbActivate()", "Method Ended");
			}
	}
	public void ejbPassivate() {
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, "OMEngineBean", "ejbPassivate()", "Method Started");
			}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, "OMEngineBean", "ejbPassivate()", "Method Ended");
			}
	}
	/**
	 * No cleanup beyond tracing; the JMS connection is already closed at the end of each doAction.
	 */
	public void ejbRemove() {
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, "OMEngineBean", "ejbRemove()", "Method Started");
			}
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp( WsLevel.FINER, "OMEngineBean", "ejbRemove()", "Method Ended");
			}
	}

	/**
	 * Runs in the caller's transaction; an OMRuntimeException from fFactory.handle reaches the
	 * caller unchanged.
	 */
	public void processEvent(CommonBaseEvent event)
		throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"processEvent(CommonBaseEvent event = " + event + ")", "Method Started");
		}

		fFactory.handle(event);

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", 
					"processEvent(CommonBaseEvent event = " + event + ")", "Method Ended");
		}

	}

	/**
	 * Builds the factory once from the database context, a class directory that ClasspathUtil
	 * returns for observationmgr.jar, and the optimal event count; later calls return the same
	 * instance.
	 */
	private MonitoringContextFactory getMonitoringContextFactory()
	throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "OMEngineBean", "getMonitoringContextFactory()", 
					"Method Started");
		}

		  if (fFactory == null) {	
				fFactory = new MonitoringContextFactory(getDBContext(),
				ClasspathUtil.getClassDir(this.getClass(), "observationmgr.jar"), fOptimalEventCount);
		  }

		  if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, "OMEngineBean", "getMonitoringContextFactory()", 
						"Method Ended - return value = " + fFactory);
			}

		  return fFactory;
	}	
}
