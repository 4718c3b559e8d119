/*
 * Takes one event at a time from a JMS event resubmission queue, delivers it to the model logic
 * through an EventDelivery bean run under the system identity, and reports the outcome back
 * through the failed event helper. processMessagesInNormalState calls consumeEvent, processEvent,
 * buildEventResubmissionResult, replyToFailedEventManager and updateRootInstanceState in that
 * order for each message. A per-root-instance EventResubmissionState, kept in a map from the
 * ReferenceHolder that subclasses supply, steers every step; NONE is stored as an absent key.
 * Resume handling works on the holder's fragment cache while holding that cache's monitor.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.errorq.spi.EventResubmissionResult;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryInterface;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryLocalHome;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryRemoteHome;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.DMSEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.EventResubmissionEntry;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.EventResubmissionResultImpl;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.EventResubmissionState;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperException;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.persistence.exceptions.UnknownIdException;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.rmi.RemoteException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * The message consumer bean that is responsible for resubmitting events to the
 * event processing framework after an observation processing fault.
 */
public abstract class ConsumerBeanEventResubmissionBase extends ConsumerBeanAbstract {

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2007, 2010.";

	private final Logger logger = getLogger();
	private final String LOGGER_NAME = getLoggerName();
	
	/**
	 * Created on first use by getEventDelivery and then reused for the life of this bean instance.
	 */
	private EventDeliveryInterface eventDelivery;
	
    /**
     * JNDI names resolved against java:comp/env; Config.hasRemoteModelLogic decides which one
     * getEventDelivery uses.
     */
    private static final String EVENT_DELIVERY_REMOTE_REF = "ejb/remote/EventDelivery"; 
    private static final String EVENT_DELIVERY_LOCAL_REF = "ejb/local/EventDelivery";
    
	
	// Used to indicate a processing failure in an event
	private static final EventProcessingResult EVENT_PROCESSING_RESULT_FAULT =
		new EventProcessingResult(false,"UNKNOWN");
	
	// Used to indicate no processing needed for an event
	private static final EventProcessingResult EVENT_PROCESSING_RESULT_SUCCESS =
		new EventProcessingResult(true,"UNKNOWN");
		
	/**
	 * Wraps one delivery so processEvent can hand it to ContextManagerFactory.runAsSystem; run
	 * resolves the EventDelivery bean lazily, so a lookup or create failure also surfaces as an
	 * exception from run.
	 */
	private class EventDeliveryAction implements 
		PrivilegedExceptionAction<EventProcessingResult> {
		private final String event;
		private final Config config;
		
		public EventDeliveryAction(String event, Config config) {
			this.event = event;
			this.config = config;
		}
		
		public EventProcessingResult run() throws Exception {
			return getEventDelivery().handle(event, config);
		}
		
	}
	
	/**
	 * Subclasses supply the holder; the steps below reach the config, queue, connection factory,
	 * failed event helper, fragment cache and resubmission state map through it.
	 */
	abstract protected ReferenceHolder getReferenceHolder();
	
	/**
	 * Process messages received on resubmission queue
	 */
	public int processMessagesInNormalState() {
		
		if (logger.isLoggable(Level.FINE))
			logger.entering(LOGGER_NAME, "processMessagesInNormalState" );

	 	// Ends as 1 after a message was fully handled, 0 when the receive timed out or an
	 	// UnknownIdException was found in the cause chain, and -1 after any other failure.
	 	int result = 0;
	 	EventResubmissionEntry messageContents = null;
	 	EventProcessingResult eventProcessingResult = null;
	 	
	 	try {		 		
	 		// Get a message from the queue
	 		messageContents = consumeEvent();
	 		// If a message was received
	 		if (null != messageContents) {
	 			// Process the contents of the message
	 			eventProcessingResult = processEvent( messageContents );
	 			// The reply is built and sent before updateRootInstanceState, so it reflects the
	 			// root instance's state from consumption time, not the state this entry moves it
	 			// to.
	 			replyToFailedEventManager( buildEventResubmissionResult( messageContents, eventProcessingResult ), messageContents );
	 			updateRootInstanceState( messageContents, eventProcessingResult );
	 			result++;
	 		} else {
	 			if (logger.isLoggable(Level.FINEST))
	 				logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "Consumed message was null." );
	 		}
		} catch ( Throwable t ) {
			 FFDCFilter.processException(t,getLoggerName()+"::"+"processMessagesInNormalState", "0002", this);

			 if ( getLogger().isLoggable( java.util.logging.Level.FINE ) )
				 getLogger().logp( java.util.logging.Level.FINE, getLoggerName(),
						 "processMessagesInNormalState",  "stack", t );
			 // A cause chain holding UnknownIdException is only traced at FINEST: the transaction
			 // is not marked rollback-only and 0 is returned.
			 if( containsThrowableInChain( t, UnknownIdException.class ) ){
				 if( getLogger().isLoggable(  WsLevel.FINEST ) )
					 getLogger().logp( WsLevel.FINEST, getLoggerName(),
							 "processMessagesInNormalState", "Unknown ID!" );
	             }else{ //real error
	         	 	if( logger.isLoggable( java.util.logging.Level.SEVERE ) ) {
					logger.logp( java.util.logging.Level.SEVERE, LOGGER_NAME,
							"processMessagesInNormalState", "sev.0044",
							new Object[] { getReferenceHolder().getConfig().getModelId(), 
								new Long(getReferenceHolder().getConfig().getModelVersion()), t.toString() } );
	         	 	}
	         	 	// Marks the current container transaction for rollback; -1 tells the caller
	         	 	// that this pass failed.
	         	 	sessionCtx.setRollbackOnly();
	         	 	result = -1;
	 			} 
		}
		
		if (logger.isLoggable(Level.FINE))
			logger.exiting(LOGGER_NAME, "processMessagesInNormalState", new Integer (result) );
		return result;
	}

	public int processMessagesInErrorState() {
		// We and the Normal processing behavior are the same.
		return processMessagesInNormalState();
	}
	
	/**
	 * Walks t and its getCause() chain and reports whether any link is an instance of type,
	 * subclasses included; e.g. a RemoteException caused by an UnknownIdException matches. A null
	 * argument throws IllegalArgumentException.
	 */
	private static boolean containsThrowableInChain( Throwable t, Class< ? extends Throwable > type ) {
		boolean returnCode = false;
		if( t == null ) {
			throw new IllegalArgumentException ( "Throwable may not be null!" );
		}
		if( type == null ) {
			throw new IllegalArgumentException ( "Type may not be null!" );
		}
		Throwable cause = t;
		while( cause != null ) {
			if( type.isInstance( cause ) ) {
				 returnCode = true;
				 break;
			}
			cause = cause.getCause();
		}
		return returnCode;
	}

	/**
	 * Opens a fresh connection, session and receiver on every call and closes them before
	 * returning; the finally block also closes the connection when any step throws.
	 */
	private EventResubmissionEntry consumeEvent() throws JMSException {
		
		if (logger.isLoggable (Level.FINE))
			logger.entering (LOGGER_NAME, "consumeEvent");
		
		QueueReceiver messageConsumer;
		QueueSession queueSession;
		QueueConnection queueConnection;

		queueConnection = createQueueConnection ();
		try {
		queueSession = queueConnection.createQueueSession(
				false, 0);
		messageConsumer = getMessageConsumer (queueSession);
		
		// receive gets no messages until the connection is started, so start has to come before
		// it.
		queueConnection.start();
		
		Message msg;
		TextMessage textMsg;
		EventResubmissionEntry entry = null;
		
		//This method call will block until a message is received or the
		//time limit expires.
		msg = messageConsumer.receive(waitTime);
		
		// If we've timed out on the wait, just cleanup and return.
		if (null == msg) {
		
			// Release the JMS resources.
			messageConsumer.close();
			queueSession.close();
			queueConnection.close();
			
			// A null message means the wait timed out; no resubmission state is touched in that
			// case.
			return entry;
		}
		
		// Only at FINE does this enumerate and read every message property.
		if(logger.isLoggable(Level.FINE)){
		    ArrayList<String> properties = Collections.list(msg.getPropertyNames());
		    Iterator<String> iter = properties.iterator();
		    while(iter.hasNext()){
			String propertyName = iter.next();
			logger.logp(Level.FINE, getLoggerName(),
				"consumeEvent", "JMS message property: \"" +
				propertyName + "\" = \"" + 
				msg.getStringProperty(propertyName) + "\"");
		    }
		}

		// The cast expects a TextMessage; any other message type throws ClassCastException, which
		// reaches the catch in processMessagesInNormalState and leads to a rollback and -1.
		textMsg = (TextMessage) msg;
		
		// A missing monitoringModelVersion property makes getLongProperty throw
		// NumberFormatException, while a missing eventResubmissionResumeRequest reads as false.
		// The state check after this only fills an absent state, so an entry arriving while its
		// root instance is already FAULT, RESUMING or PROCESSING leaves that state as it is.
		entry = new EventResubmissionEntry(textMsg.getText(),
				textMsg.getStringProperty("eventResubmissionCorrelationID"),
				textMsg.getStringProperty("monitoringModelID"),
				textMsg.getLongProperty("monitoringModelVersion"),
				textMsg.getStringProperty("rootInstanceID"),
				textMsg.getStringProperty("eventResubmissionLastCorrelationID"),
				textMsg.getBooleanProperty("eventResubmissionResumeRequest"));
		
		//If no resubmission state is set yet for the root instance, set it to
		//EventResubmissionState.RESUME_REQUESTED for a resume request and to
		//EventResubmissionState.PROCESSING otherwise.
		if (getEventResubmissionState(entry.getRootInstanceId()) == EventResubmissionState.NONE)
			if (entry.isResumeRequest())
				setEventResubmissionState (entry.getRootInstanceId(), 
						EventResubmissionState.RESUME_REQUESTED);
			else
				setEventResubmissionState (entry.getRootInstanceId(), 
						EventResubmissionState.PROCESSING);
		
		// Release the JMS resources.
		messageConsumer.close();
		// Closes the receiver and session after the entry has been built and any initial state
		// recorded.
		queueSession.close();
		queueConnection.close();
		
		if (logger.isLoggable(Level.FINE))
			logger.exiting(LOGGER_NAME, "consumeEvent", entry);
			
		return entry;
		} finally {
			queueConnection.close();
		}
	}
	
	/**
	 * Decides from the root instance's current state whether to deliver the event; a failure never
	 * leaves this method as an exception, so the caller can always reply and update state.
	 */
	private EventProcessingResult processEvent (EventResubmissionEntry messageContents) 
	{
		EventProcessingResult result;
		
		if (logger.isLoggable (Level.FINE))
			logger.entering (LOGGER_NAME, "processEvent");

		//If the resubmission state is FAULT, then do not process the event
		
		//If the resubmission state is RESUME_REQUESTED, then handle the resume
		//request, unless the event is null.
		
		switch ( getEventResubmissionState(messageContents.getRootInstanceId()) ) {
		// Once a root instance is in FAULT, the remaining entries of its batch are not delivered;
		// buildEventResubmissionResult later reports them as unprocessed.
		case FAULT:
			if (logger.isLoggable (Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, "processEvent", "FAULT");
			result = EVENT_PROCESSING_RESULT_FAULT;
			break;
		case RESUME_REQUESTED:
			//Nothing to handle if the event is null.
			if (messageContents.getEvent() == null) {
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "processEvent", "event was null, return success");
				result = EVENT_PROCESSING_RESULT_SUCCESS;
				break;
			} else {
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "processEvent", "fell through resume requested to default case.  we're going to process");
			}
		// Reached directly for PROCESSING, RESUMING and NONE, and by falling through from
		// RESUME_REQUESTED when an event is present.
		default:
			String event = messageContents.getEvent();
			try {
				// Runs delivery under the system identity; the result is then recorded with
				// DMSEntryPersistenceManager.insertIntoChangeLog before the break.
				result = (EventProcessingResult) ContextManagerFactory.getInstance().runAsSystem(
					new EventDeliveryAction(event, getReferenceHolder().getConfig()));
				DMSEntryPersistenceManager.insertIntoChangeLog(
					getReferenceHolder().getConfig(), getLogger(), getLoggerName(), result);
					} catch (Throwable t) {
				// Any failure here, in lookup, delivery or change log insertion, is logged and
				// replaced by a new failed result; a change log failure thus turns an event that
				// was delivered into a reported failure.
				FFDCFilter.processException(t,getLoggerName()+"::"+"processEvent", "0001", this);
		
				 if( logger.isLoggable( java.util.logging.Level.SEVERE ) ) {
					logger.logp( java.util.logging.Level.SEVERE, LOGGER_NAME,
							"processEvent", "sev.0044",
							new Object[] { getReferenceHolder().getConfig().getModelId(), 
								new Long(getReferenceHolder().getConfig().getModelVersion()), t.toString() } );
	         	 	}
				 
				// Just create a failed event result.
				result = new EventProcessingResult( false, "UNKNOWN" );
			} 
			break;
		}
		
		if (logger.isLoggable (Level.FINE))
			logger.exiting (LOGGER_NAME, "processEvent", result);
		
		return result;
	}

	/**
	 * Copies model id, version and root instance id, then chooses the outcome fields from the root
	 * instance's state, which has not yet been advanced for this entry.
	 */
	private EventResubmissionResult buildEventResubmissionResult (EventResubmissionEntry messageContents,
			EventProcessingResult eventProcessingResult)
	{
		if (logger.isLoggable (Level.FINE))
			logger.entering (LOGGER_NAME, "buildEventResubmissionResult", new Object[] {messageContents, eventProcessingResult} );
		
		EventResubmissionResultImpl result;
		
		result = new EventResubmissionResultImpl ();
		result.setMonitoringModelId(messageContents.getMonitoringModelId());
		result.setMonitoringModelVersion(messageContents.getMonitoringModelVersion());
		result.setRootInstanceId(messageContents.getRootInstanceId());
		
		switch (getEventResubmissionState (messageContents.getRootInstanceId())) {
		case FAULT:
			if (logger.isLoggable (Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, "buildEventResubmissionResult", "FAULT");
			// In FAULT the event was never delivered, so only its correlation id is reported as
			// unprocessed, with no success or fault details.
			result.setUnprocessedEvents (Collections.singleton(messageContents.getCorrelationID()));
			break;
		case RESUMING:
			// Only the last entry of a RESUMING batch carries the processingResumed flag; every
			// RESUMING entry then falls through to report its own success or failure as well.
			if (messageContents.isLastEntryInBatch()) {
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "buildEventResubmissionResult", "setting the processing resumed value to " + eventProcessingResult.wasSuccessfullyProcessed());
				result.setProcessingResumed(eventProcessingResult.wasSuccessfullyProcessed());
			}
			if (logger.isLoggable (Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, "buildEventResubmissionResult", "falling through resuming case.");
		default:
			// A RESUME_REQUESTED entry with a null event also arrives here with the shared success
			// result and is reported as processed, though replyToFailedEventManager then sends
			// nothing for it.
			if (eventProcessingResult.wasSuccessfullyProcessed()) {
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "buildEventResubmissionResult", "processing succeeded");
				result.setSuccessfullyProcessedEvents (Collections.singleton(messageContents.getCorrelationID()));
			} else{
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "buildEventResubmissionResult", "processing failed");
				Throwable t = eventProcessingResult.getFailureCausingException();
				// Both strings start empty, so without an exception faultDetails stays "" while
				// faultSummary is replaced below.
				String faultSummary = "", faultDetails  = "";
				if( t != null ) {
					faultSummary = t.getMessage();
					faultDetails = StringUtil.getStackTrace( t );
				}
				/*
				 * Without a failure exception, check whether any MC definition
				 * asked for a retry and, if so, set the fault summary accordingly.
				 */
				if( faultSummary == null || "".equals( faultSummary ) ) {	
					// An exception with a null or empty message is summarised by its class name,
					// e.g. java.lang.IllegalStateException. With no exception the summary is
					// "MISSING FAILURE EXCEPTION", unless some MCDefinitionProcessingResult asks
					// for a retry, which replaces it with the no-correlation retry text.
					faultSummary = 
						( null != t ? 
							t.getClass().getName() :
							"MISSING FAILURE EXCEPTION" );
					if ( 	"MISSING FAILURE EXCEPTION".equals( faultSummary ) && 
							null != eventProcessingResult.getMcDefinitionResults() &&
							!eventProcessingResult.getMcDefinitionResults().isEmpty() ) {
						//See if any of the mc definitions require a retry
						for ( Iterator iter = eventProcessingResult.getMcDefinitionResults().iterator(); iter.hasNext(); ) {
							MCDefinitionProcessingResult mcDefResult = (MCDefinitionProcessingResult) iter.next();
							if ( mcDefResult.isRetryNeeded() ) {
								faultSummary  = "No correlation match resulting in a retry.";
								break;
							}
						}
					}
				}
				result.setFailedEventCorrelationId(messageContents.getCorrelationID());
				result.setFaultSummary( faultSummary );
				result.setFaultDetails( faultDetails );
				// The fault time is the wall-clock time when this result is built, in milliseconds
				// since the epoch.
				result.setFaultTime(System.currentTimeMillis());
			}
			break;
		}

		if (logger.isLoggable (Level.FINE))
			logger.exiting (LOGGER_NAME, "buildEventResubmissionResult", result);
		
		return result;
	}
	
	/*
	 * This method expects a fully constructed EventResubmissionResult -
	 * it will not add any additional detail which is not already present in the
	 * object
	 */
	private void replyToFailedEventManager (EventResubmissionResult result,
			EventResubmissionEntry messageContents)
		throws FailedEventHelperException {
		
		if (logger.isLoggable (Level.FINE))
			logger.entering (LOGGER_NAME, "replyToFailedEventManager", new Object[] {result,messageContents} );
		
		// In the RESUME_REQUESTED state no reply is sent when the event is null;
		// otherwise the result is sent to the failed event manager.
		switch ( getEventResubmissionState(messageContents.getRootInstanceId()) ) {
		case RESUME_REQUESTED:
			if (messageContents.getEvent() == null) {
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "replyToFailedEventManager", 
						"Sending no reply because the event was null.");
				break;
			} else {
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "replyToFailedEventManager", 
						"falling through resume requested case.");
			}
		default:
			// A FailedEventHelperException from reply reaches processMessagesInNormalState, which
			// skips updateRootInstanceState and rolls back unless the cause chain holds an
			// UnknownIdException.
			getReferenceHolder().getFailedEventHelper().reply( result );
			break;
		}
		
		if (logger.isLoggable (Level.FINE))
			logger.exiting (LOGGER_NAME, "replyToFailedEventManager" );
	}		
	
	/**
	 * Advances the root instance's state after each entry. The last entry of a batch ends in NONE,
	 * except that a successful resume request may lead to RESUMING. A failed entry that is not
	 * last moves PROCESSING, RESUMING or RESUME_REQUESTED to FAULT, so the rest of that batch is
	 * skipped.
	 */
	private void updateRootInstanceState (EventResubmissionEntry messageContents,
		EventProcessingResult eventProcessingResult)
	throws FailedEventHelperException
	{
		
		if (logger.isLoggable (Level.FINE))
			logger.entering (LOGGER_NAME, "processMessagesInNormalState" );
		
		// Switch on current representative state for the events rootInstanceID

		String rootInstanceID = messageContents.getRootInstanceId();
		boolean successfullyProcessed = eventProcessingResult.wasSuccessfullyProcessed();
		boolean isLastEntryInBatch = messageContents.isLastEntryInBatch();
		
		if (logger.isLoggable (Level.FINEST))
			logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "handy vars:  rootInstanceID=" +rootInstanceID + 
					" successfullyProcessed=" + successfullyProcessed +
					" isLastEntryInBatch=" + isLastEntryInBatch);
		
		switch ( getEventResubmissionState( rootInstanceID ) ) {
		case FAULT: 
			// Skipped entries leave FAULT in place until the batch's last entry clears it.
			if( isLastEntryInBatch ) {
				setEventResubmissionState( rootInstanceID, EventResubmissionState.NONE );
			}
			break;
			
		case RESUME_REQUESTED:
			
			if (logger.isLoggable (Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "waiting for fragment cache lock");
			// The following is done atomically while holding the fragment cache lock.
			synchronized( getReferenceHolder().getFragmentCache()  ) {
				
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "got fragment cache lock");
				boolean isLastEntryInBatch0 = messageContents.isLastEntryInBatch();
				if( isLastEntryInBatch0 && successfullyProcessed ) {
					
					// The last entry was processed successfully, so register
					// an empty fragment for the root instance.
					getReferenceHolder().getFragmentCache().addEmptyFragment( rootInstanceID );
					
					// Ask the failed event manager to resubmit the events for
					// resume processing
					String resubResult = getReferenceHolder().getFailedEventHelper().resubmitEventsForResumeProcessing( rootInstanceID );
					
					// A null result resumes the fragment right away, otherwise
					// the root instance moves to the RESUMING state.
					if( resubResult == null ) {
						
						// A null answer from resubmitEventsForResumeProcessing resumes the
						// fragment at once and clears the state; otherwise RESUMING leaves
						// resumeFragment to a later last entry, handled in the RESUMING case
						// below.
						getReferenceHolder().getFragmentCache().resumeFragment( rootInstanceID );
						setEventResubmissionState( rootInstanceID, EventResubmissionState.NONE );
						
					} else {
						setEventResubmissionState( rootInstanceID, EventResubmissionState.RESUMING );
					}
					
				} else if( isLastEntryInBatch0 ) { 
					
					// A failed last entry ends the resume request without adding or resuming any
					// fragment.
					setEventResubmissionState( rootInstanceID, EventResubmissionState.NONE );
					
				}else if( !successfullyProcessed ) {
					
					setEventResubmissionState( rootInstanceID, EventResubmissionState.FAULT );
					
				} else {
					if (logger.isLoggable (Level.FINEST))
						logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "it wasn't the last entry in the batch, but it was successful.  Do nothing apparently.");
				}
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "released fragment cache lock");
			}
			break;
		case RESUMING:
			if (logger.isLoggable (Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "waiting for fragment cache lock");
			// The following is done atomically while holding the fragment cache lock.
			synchronized( getReferenceHolder().getFragmentCache() ) {
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "got fragment cache lock");
				// The last entry resumes the fragment whether or not it succeeded; its success
				// only reaches the failed event manager as processingResumed.
				if( messageContents.isLastEntryInBatch() ) {
					// We're just going to call resume on the fragment
					// we won't worry about anything else.
					getReferenceHolder().getFragmentCache().resumeFragment( rootInstanceID );
					setEventResubmissionState( rootInstanceID, EventResubmissionState.NONE );
				} else if( !successfullyProcessed ) {
					setEventResubmissionState( rootInstanceID, EventResubmissionState.FAULT );
				}		
				if (logger.isLoggable (Level.FINEST))
					logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "released fragment cache lock");
			}
			break;
		// The same transitions as RESUMING, but without touching the fragment cache.
		case PROCESSING: 
				
				if( isLastEntryInBatch ) {
					
					setEventResubmissionState( rootInstanceID, EventResubmissionState.NONE );
					
				} else if( !successfullyProcessed ) { 
					
					setEventResubmissionState( rootInstanceID, EventResubmissionState.FAULT );
					
				}
			break;
		default:
			// NONE, the only state not listed, needs no change and is only traced.
			if (logger.isLoggable (Level.FINEST))
				logger.logp(Level.FINEST, LOGGER_NAME, "processMessagesInNormalState", "UNEXPECTED default");
			break;
		}

		if (logger.isLoggable (Level.FINE))
			logger.exiting (LOGGER_NAME, "processMessagesInNormalState" );

		return;
	}
	

	
	/**
	 * Looks up java:comp/env once, picks the remote home (narrowed with PortableRemoteObject) or
	 * the local home according to hasRemoteModelLogic, and caches the created bean; later calls
	 * return that bean even if the config flag changes.
	 */
	private EventDeliveryInterface getEventDelivery() throws NamingException, RemoteException, CreateException {
		
		if (logger.isLoggable (Level.FINE))
			logger.entering (LOGGER_NAME, "getEventDelivery");
		
		if (null == eventDelivery) {
			Context ctx = (Context) new InitialContext ().lookup ("java:comp/env");
			if( getReferenceHolder().getConfig().hasRemoteModelLogic() ) {
				EventDeliveryRemoteHome remoteHome = (EventDeliveryRemoteHome) PortableRemoteObject.narrow (
						ctx.lookup (EVENT_DELIVERY_REMOTE_REF), EventDeliveryRemoteHome.class);
				eventDelivery = remoteHome.create();
			}else{
				EventDeliveryLocalHome localHome = (EventDeliveryLocalHome) ctx.lookup (
						EVENT_DELIVERY_LOCAL_REF);
				eventDelivery = localHome.create();
			}
		}
		
		if (logger.isLoggable (Level.FINE))
			logger.exiting (LOGGER_NAME, "getEventDelivery", eventDelivery);
		
		return eventDelivery;
	}
	
	/**
	 * Gets the resubmission state of the specified rootInstanceId.
	 * Returns NONE if no state is set for the root instance id.
	 * @param rootInstanceId
	 * @return EventResubmissionState for the specified instance id
	 */
	private EventResubmissionState getEventResubmissionState (String rootInstanceId) {
		EventResubmissionState result;
		
		// The map comes from the ReferenceHolder, so any code holding the same map sees and
		// changes these states.
		result = getReferenceHolder().getEventResubmissionStateMap().get(rootInstanceId);
		if (result == null)
			result = EventResubmissionState.NONE;
		
		if (logger.isLoggable (Level.FINEST))
			logger.logp(Level.FINEST, LOGGER_NAME, "getEventResubmissionState", "Exit: Got resubmission state for " + rootInstanceId + " as " + result);
		
		return result;
	}
		
	private void setEventResubmissionState (String rootInstanceId,
			EventResubmissionState state) {
		// setEventResubmissionState never stores NONE; it removes the key instead, and
		// getEventResubmissionState maps the absent key back to NONE.
		if (state == EventResubmissionState.NONE)
			getReferenceHolder().getEventResubmissionStateMap().remove(rootInstanceId);
		else 
			getReferenceHolder().getEventResubmissionStateMap().put(rootInstanceId, state);
		
		if (logger.isLoggable (Level.FINEST))
			logger.logp(Level.FINEST, LOGGER_NAME, "setEventResubmissionState", "Exit: Set resubmission state for " + rootInstanceId + " as " + state);
	}
	
	/**
	 * Given an initialized resubmission queue session,
	 * returns a message consumer to the resubmission queue.
	 * This method assume the existence of a valid Session
	 * and has no other pre-requisites.
	 * @param session
	 * @return a QueueReceiver for the resubmission queue
	 */
	protected QueueReceiver getMessageConsumer (QueueSession session) throws JMSException {
		
		if (logger.isLoggable (Level.FINE))
			logger.entering (LOGGER_NAME, "getMessageConsumer");
		
	    // Creates a receiver with no message selector on the holder's resubmission queue.
	    QueueReceiver	mc = session.createReceiver( 
	    		getReferenceHolder().getEventResubmissionQueue() );
		
		if( getLogger().isLoggable( java.util.logging.Level.FINER ) )
			getLogger().exiting( LOGGER_NAME, "getMessageConsumer", mc );
		
		return mc;
	}
	
	protected QueueConnection createQueueConnection () throws JMSException {
		
		if (logger.isLoggable (Level.FINE))
			logger.entering (LOGGER_NAME, "createQueueConnection");
		
		// Each call opens a new connection from the holder's resubmission connection factory;
		// closing it is left to the caller.
		QueueConnection	mq = 
			getReferenceHolder().getEventResubmissionQueueConnectionFactory().
			createQueueConnection();
		if( getLogger().isLoggable( java.util.logging.Level.FINER ) )
			getLogger().exiting( LOGGER_NAME, "createQueueConnection", mq );
		
		return mq;
	}		
	
	/**
	 * Builds its own connection and session, starts the connection and returns only the receiver;
	 * neither the connection nor the session is closed here.
	 */
	protected QueueReceiver getMessageConsumer() throws JMSException {
		
		QueueConnection queueConnection = createQueueConnection ();
		QueueSession queueSession = queueConnection.createQueueSession (false, 0);
		QueueReceiver result = getMessageConsumer (queueSession);
		queueConnection.start ();
		return result;
	}
	
}
