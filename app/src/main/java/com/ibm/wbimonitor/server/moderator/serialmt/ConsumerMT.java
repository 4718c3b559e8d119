package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceDeleteException;
import com.ibm.wbimonitor.server.base.ConflictingEventInformationException;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.moderator.errorq.UnrecoverableEventEntryImpl;
import com.ibm.wbimonitor.server.moderator.exception.FailedEventHelperException;
import com.ibm.wbimonitor.server.moderator.exception.RequiredDeserializationValueNotFoundException;
import com.ibm.wbimonitor.server.moderator.serialmt.util.Fragment;
import com.ibm.wbimonitor.server.moderator.serialmt.util.SerialMTReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.EventConsumptionWork;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.types.MockMessage;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;

/** Abstract class for the consumer portion of the SerialMT framework.
 *  
 *  Implementers are responsible for:
 *  
 *  - Consuming messages
 *  - Throttling (if necessary)
 *  - Assembling messages into logical high-level event objects
 *  - Farming out these events to the various deserializers involved in serializing
 *  
 *  Note:
 *  This class takes care of internally demarcating the unit of work boundary.  
 *  This is because we need the event parsing to occur transactionally so we can annotate the events
 *  with IDs and order and remove them from persistence.
 */

public abstract class ConsumerMT {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
	private String loggerName = null;
	private Logger logger = null;
	
	// milliseconds to wait for the deserialization work to complete
	private final static int DESERIALIZATION_TIMEOUT = 60000;

	/** Helper class used to contain the actual message consumption calls.  This is used so that the consumer
	 *  object itself does not need to implement the UOW interface.
	 */
	private class ConsumeMessagesWorker implements UOWAction {

		public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
		
		private final ConsumerMT worker;
		private Collection<Fragment> results;
		
		public ConsumeMessagesWorker(ConsumerMT worker) {
			// Results stay null until run() completes without an exception.
			this.results = null;
			this.worker = worker;
		}

		/**
		 * The unit of work is marked rollback-only before the exception is rethrown, so a failed
		 * consume never commits. Any Throwable, including an Error, reaches the caller wrapped in
		 * an Exception, because run() declares only Exception.
		 */
		public void run() throws Exception {
			try {
				this.results = this.worker.consumeMsgs_work();
			} catch (Exception e) {
				FFDCFilter.processException(e, "ConsumeMessagesWorker::run", "6", this, new Object[0]);
				UOWManagerFactory.getUOWManager().setRollbackOnly();
				throw e;
			} catch (Throwable t) {
				FFDCFilter.processException(t, "ConsumeMessagesWorker::run", "7", this, new Object[0]);
				UOWManagerFactory.getUOWManager().setRollbackOnly();
				throw new Exception(t);
			}
		}//run
		
		public Collection<Fragment> getResults() {
			return this.results;
		}// getResults
	}//class ConsumeMessageWorker
	
	
	/** internal reference object holder */
	private final SerialMTReferenceHolder referenceHolder;
	
	protected ConsumerMT(SerialMTReferenceHolder referenceHolder) {
		this.referenceHolder = referenceHolder;
	}
	
	/**
	 * This is final so every subclass consumes inside the unit of work. Subclasses supply the work
	 * through consumeMsgs_work.
	 */
	public final Collection<Fragment> consumeMsgs() {
		ConsumeMessagesWorker worker = new ConsumeMessagesWorker(this);
		
		try {
			UOWManagerFactory.getUOWManager().runUnderUOW(1, true, worker);
		} catch (UOWActionException e) {
			FFDCFilter.processException(e, getClass().getName(), "0001", this);
		} catch (UOWException e) {
			FFDCFilter.processException(e, getClass().getName(), "0003", this);
			return null;
		}
		
		// Exceptions from the unit of work are only reported, never rethrown. The caller gets
		// whatever run() stored. That is null if consumeMsgs_work threw, and null is also
		// returned when the commit itself failed with a UOWException.
		return worker.getResults();
	}
	
	/**
	 * Runs inside the unit of work started by consumeMsgs. Throwing marks that unit of work
	 * rollback-only.
	 */
	protected abstract Collection<Fragment> consumeMsgs_work();
	
	/** Waits for deserialization to complete and checks that we haven't rolled back.
	 *  this is done to minimize deserialization work and speed things up.
	 *  @param workList
	 *  @param events
	 *  @return false if the transaction has failed or is to be rolled back, true otherwise.
	 *  @throws WorkException This exception is thrown when the work manager is timing out or rejecting work.
	 *  @throws OMRuntimeException if deserialization did not complete before the timeout.
	 */
	protected boolean checkDeserializationAndRollbackStatus(ArrayList<WorkItem> workList, Map<String, Fragment> events) throws WorkException, OMRuntimeException {
		final String sourceMethod = "checkDeserializationAndRollbackStatus";
		
		// If the unit of work is already rollback-only, this returns false at once and never waits
		// on the deserialization work.
		if(UOWManagerFactory.getUOWManager().getRollbackOnly()) {
			if (this.getLogger().isLoggable(Level.FINEST)) {
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), sourceMethod, "Transaction has already failed.");
			}
			if(getLogger().isLoggable(Level.FINER)){ getLogger().exiting(getLoggerName(), sourceMethod, false); }
			return false;
		}
		
		// An empty work list means nothing is pending, so this returns true without joining.
		if(workList.size() > 0) {
			if (this.getLogger().isLoggable(WsLevel.FINEST)) {
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), sourceMethod, "waiting for deserialization to complete");
			}
			
			// This waits at most DESERIALIZATION_TIMEOUT, which is 60000 ms or 60 seconds. Only a
			// true result means the work items' results can be read.
			if(getReferenceHolder().getEventDeserializationWM().join(workList, true, ConsumerMT.DESERIALIZATION_TIMEOUT)) {
				if (this.getLogger().isLoggable(WsLevel.FINER)) {
					this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), sourceMethod, "everything deserialized.  check status");
				}

				// The first work item reporting a transaction-failing problem ends the loop with
				// false, so later items are neither checked nor added to the fragment map. The map
				// is shared across items, so fragments for one hierarchy instance id can collect
				// events from several items.
				for(WorkItem workItem : workList) {
					// Every work item's result must be an EventConsumptionWork, otherwise the cast
					// fails and is handled by the catch below.
					EventConsumptionWork work = (EventConsumptionWork) workItem.getResult();
						try {
							if(this.checkAndHandleConsumptionErrors(work.getOverallStatus(), work.getOverallFailureCausingException(), 
									work.getAnnotatedEvents(), events)) {
								if(getLogger().isLoggable(Level.FINER)){ getLogger().exiting(getLoggerName(), sourceMethod, false); }
								return false;
							}
						}
						catch(Throwable t) {
							FFDCFilter.processException(t, this.getLoggerName() + "::" + sourceMethod, "0002", this, new Object[] {getReferenceHolder(), workList, events});
							if (this.getLogger().isLoggable(Level.SEVERE)) {
								this.getLogger().logp(Level.SEVERE, this.getLoggerName(), sourceMethod, "CWMRT0057E", 
										new Object[] {this.getReferenceHolder().getConfig().getModelId(), this.getReferenceHolder().getConfig().getModelVersion() + "", StringUtil.stringify(t)});
							}
							if (this.getLogger().isLoggable(WsLevel.FINE)) {
								this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), sourceMethod, "Stack", t);
							}
							UOWManagerFactory.getUOWManager().setRollbackOnly();
							if(getLogger().isLoggable(Level.FINER)){ getLogger().exiting(getLoggerName(), sourceMethod, false); }
							return false;
						}
					}
				if(getLogger().isLoggable(Level.FINER)){ getLogger().exiting(getLoggerName(), sourceMethod, true); }
				return true;
			}
			else {
				// Exception, didn't finish within the timeout.
				if (this.getLogger().isLoggable(WsLevel.FINER)) {
					this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), sourceMethod, "Didn't finish within the timeout.  fail the tran.");
				}
				
				// A timeout is thrown rather than returned as false, and rollback-only is not set
				// here. The caller's handling of the exception decides the transaction's fate.
				throw new OMRuntimeException("Deserialization did not complete before the timeout of " + DESERIALIZATION_TIMEOUT + " milliseconds.");
			}
		}//if
		if(getLogger().isLoggable(Level.FINER)){ getLogger().exiting(getLoggerName(), sourceMethod, true); }
		return true;
	}// checkDeserializationAndRollbackStatus
	
	/** Method to get the logger name.  Protected in case a subclass wants
	 *  to override it.
	 */
	protected String getLoggerName() {
		// This lazy initialisation is unsynchronised, like the logger below. A race only
		// recomputes the same name.
		if (loggerName == null) {
			loggerName = Utils.determineMMVersionBasedLoggerName(this);
		}
		return loggerName;
	}
	
	/** Use the logger name to get the logger.
	 *  create it if needed.
	 */
	protected Logger getLogger() {		
		// These shouldn't really need to be synchronized.  multiple imps won't hurt us in terms of correctness.
		if(this.logger == null) {
			this.logger = Logger.getLogger(this.getLoggerName(), "com.ibm.wbimonitor.server.common.runtimeMessages");
		}
		return this.logger;
	}
	
	/** Determines what we should do in the case of the current deserialization status.
	 *  
	 *  @param status The status of the event deserialization
	 *  @param events The messages we're deserializing.
	 *  @return true if we had a problem that will cause the tran to fail.  False otherwise.
	 */
	private boolean checkAndHandleConsumptionErrors(EventDeserializationStatus status, Throwable throwable, List<AnnotatedEvent> events, Map<String, Fragment> fragmentMap) 
		throws FailedEventHelperException, JMSException, UnsupportedEncodingException, PersistenceManagerRemoveException, EventParsingException, EventPersistenceDeleteException {
		final String sourceMethod = "checkAndHandleConsumptionErrors";
		
		if (this.getLogger().isLoggable(Level.FINER)) {
		this.getLogger().logp(Level.FINER, this.getLoggerName(), sourceMethod, 
				"Entry:  Overall EventDeserializationStatus of deserializer: " + status);
		}
		
		/** increment stat */
		this.getReferenceHolder().getRuntimeStatistics().consumedEvent(1);
		
		/** USE CASE #1:
		 *  The database has failed or is down, so rollback the tran and request redelivery.
		 */
		boolean ret = false;
		// Persistence failures roll back without deleting or error-queuing the events, so they
		// stay persisted for redelivery.
		if(status == EventDeserializationStatus.FAILED_PERSISTENCE) {
			UOWManagerFactory.getUOWManager().setRollbackOnly();
			ret = true;
		}
		/**
		 * USE CASE #2: Total failure
		 * If we have FAILED_UNKNOWN_CAUSES, FAILED_DESERIALIZATION, 
		 * or FAILED_PARSING_XPATH_EXPRESSIONS we'll end up dealing with everything 
		 * enqueued on the errorq.
		 */
		else if(status == EventDeserializationStatus.FAILED_UNKNOWN_CAUSES || 
				status == EventDeserializationStatus.FAILED_PARSING_XPATH_EXPRESSIONS ||
				status == EventDeserializationStatus.FAILED_DESERIALIZATION) {
			// Stopping on malformed events and reporting them are independent settings. When not
			// suppressed, the events are reported and deleted even if the transaction is also
			// marked rollback-only. When suppressed and not stopping, the events are neither
			// reported, deleted nor fragmented.
			if(getReferenceHolder().getConfig().getErrorHandlingConfig().stopConsumptionOnMalformedEvent()) {
				UOWManagerFactory.getUOWManager().setRollbackOnly();
				ret = true;
			}
			
			if(getReferenceHolder().getConfig().getErrorHandlingConfig().getModeratorFilterFailedBehavior() != ExceptionReportingBehavior.SUPPRESS) {
				handleUnrecoverableEvent(events, status, null, throwable);
			}
		}
		else {
			/**
			 * USE CASE #3: Some messages were deserialized 
			 * The events are grouped into fragments keyed by their hierarchy instance id.
			 */
			for(AnnotatedEvent annotatedEvent : events) {
				
				try{
					if (this.getLogger().isLoggable(Level.FINEST)) {
						this.getLogger().logp(Level.FINEST, this.getLoggerName(), sourceMethod, 
								"annotatedEvent="+annotatedEvent);
					}
				
					// Events not for this model are deleted and counted, and are never grouped
					// into a fragment.
					if(!annotatedEvent.getEventParser().isForThisModel()) {
						this.getReferenceHolder().getEventPersistenceManager().deleteConsumedEventWithReturn(annotatedEvent.getModeratorEventMetadata().getEventPersistenceId());
						// increment the not for this model stat
						PmiHelper.getCountStat(getReferenceHolder().getStats(), 4).increment();
					}
					else {
						// A null hierarchy instance id cannot be grouped, so the event is treated
						// like a root instance id failure. It carries the work-level throwable,
						// not an event-specific one.
						if(annotatedEvent.getEventParser().getHierarchyInstanceId() == null) {
							if (this.getLogger().isLoggable(Level.FINE)) {
								this.getLogger().logp(Level.FINE, this.getLoggerName(), sourceMethod, "Hierarchy instance id of " + annotatedEvent + " is NULL!");
							}
							
							if(getReferenceHolder().getConfig().getErrorHandlingConfig().stopConsumptionOnMalformedEvent()) {
								if (this.getLogger().isLoggable(Level.FINE)) {
									this.getLogger().logp(Level.FINE, this.getLoggerName(), sourceMethod, "Halting consumption on it!");
								}
								
								UOWManagerFactory.getUOWManager().setRollbackOnly();
								ret = true;
							}
							if(getReferenceHolder().getConfig().getErrorHandlingConfig().getModeratorFilterFailedBehavior() != ExceptionReportingBehavior.SUPPRESS) {
								if (this.getLogger().isLoggable(Level.FINE)) {
									this.getLogger().logp(Level.FINE, this.getLoggerName(), sourceMethod, "put it on the dead queue!");
								}
								
								handleUnrecoverableEvent(
										Arrays.asList(new AnnotatedEvent[]{annotatedEvent}), 
										EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING, null, throwable);
							}
							else {
								if (this.getLogger().isLoggable(Level.FINE)) {
									this.getLogger().logp(Level.FINE, this.getLoggerName(), sourceMethod, "do nothing with the bad event!");
								}
							}
						}
						else {
							// With event reordering on, an event without a sequence index goes to
							// the failed event helper and never into a fragment. The transaction
							// is not rolled back.
							if(getReferenceHolder().getConfig().getCapabilityConfig().isEventReordering() &&
									annotatedEvent.getEventParser().getEventSequenceIndex() == null){
								EventProcessingResult result = new EventProcessingResult(annotatedEvent);
								result.setException(new RequiredDeserializationValueNotFoundException("Event Sequence Index missing!"));
								List<EventProcessingResult> results = new ArrayList<EventProcessingResult>(1);
								results.add(result);

								this.getReferenceHolder().getFailedEventHelper().submitFailedEvents(getReferenceHolder(), 
										Arrays.asList(new AnnotatedEvent[]{annotatedEvent}), results);
							} else {
								// The first event for a hierarchy instance id creates the fragment
								// with the ordering comparator, and later events for the same id
								// are added to it.
								Fragment previousFragment = fragmentMap.get(annotatedEvent.getEventParser().getHierarchyInstanceId());
								if(previousFragment == null) {
									Fragment fragment = new Fragment(annotatedEvent, this.getReferenceHolder().getFragmentOrderingComparator());
									fragmentMap.put(annotatedEvent.getEventParser().getHierarchyInstanceId(), fragment);
								}
								else {
									previousFragment.add(annotatedEvent);
								}
							}
						}
					}
				}
				catch(ConflictingEventInformationException cfe) { 
					FFDCFilter.processException(cfe, this.getClass().getName(), "0004", this, new Object[] { status, throwable, events, fragmentMap });
					//As this is an event that won't pass if it comes through again:
					//  - don't set rollback only or anything like that.
					//  - Call handleUnrecoverableEvent on this event.
					if(getReferenceHolder().getConfig().getErrorHandlingConfig().getModeratorFilterFailedBehavior() != ExceptionReportingBehavior.SUPPRESS) {
						handleUnrecoverableEvent(
								Arrays.asList(new AnnotatedEvent[] {annotatedEvent}),
								EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING, null, cfe);
					}	
				}
			}//for  the whole events list
		}//else
		
		if (this.getLogger().isLoggable(Level.FINER)) {
			this.getLogger().logp(Level.FINER, this.getLoggerName(), sourceMethod, 
					"Exit: ret="+ret);
		}

		return ret;
	}//checkAndHandleConsumptionErrors
	
	/** Used to determine and submit information on an unrecoverable event,
	 *  then delete the events from persistence.
	 *  
	 *  @param annotatedEvents The events that triggered this 
	 *  @param status EventDeserializationStatus of the unrecoverable event
	 *  @param msg Message used instead of the resolved one in the logged details
	 *  @param throwable throwable
	 */
	protected void handleUnrecoverableEvent(List<AnnotatedEvent> annotatedEvents, EventDeserializationStatus status, String msg, Throwable throwable) 
		throws FailedEventHelperException, JMSException, UnsupportedEncodingException, PersistenceManagerRemoveException, EventPersistenceDeleteException {

		if (this.getLogger().isLoggable(Level.FINER)) {
			this.getLogger().entering(getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)");
		}

		String shortMessage = null;
		String logMessage = null;
		String tmp = null;	
		/** Case 1:  The XPath expressions could not be parsed */
		switch(status) {
		case FAILED_PARSING_XPATH_EXPRESSIONS: 
			shortMessage = LoggingUtil.resolveMessage(getLogger(), "CWMRT0208E", new Object[0]);
			if (this.getLogger().isLoggable(Level.SEVERE)) {
				this.getLogger().logp(Level.SEVERE, this.getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)", 
						"CWMRT0208E");
			}
			break;
		/** Case 2: Will get triggered by message definition issues and bad messages */
		case FAILED_DESERIALIZATION: 
			shortMessage = LoggingUtil.resolveMessage(getLogger(), "CWMRT0053E", new Object[0]);
			if (this.getLogger().isLoggable(Level.SEVERE)) {
				this.getLogger().logp(Level.SEVERE, this.getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)", 
						"CWMRT0053E");
			}
			break;
		/** Case 3: rooInstanceId deserialization problems.
		 *   When using a custom event reader in some cases the root instance id has been specified as
		 *   required.  If deserializing it fails we won't be able to correlate it properly.
		 */
		case FAILED_ROOT_INSTANCE_ID_GETTING: 
			shortMessage = LoggingUtil.resolveMessage(getLogger(), "CWMRT0054E", new Object[0]);
			if (this.getLogger().isLoggable(Level.SEVERE)) {
				this.getLogger().logp(Level.SEVERE, this.getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)", 
						"CWMRT0054E");
			}
			break;
		/** Case 4: sequenceNumber deserialization problems.
		 *   When using a custom event reader in some cases the sequence number has been specified as
		 *   required.  If deserializing it fails we won't be able to correlate it properly.
		 */
		case FAILED_SEQUENCE_NUMBER_GETTING: 
			shortMessage = LoggingUtil.resolveMessage(getLogger(), "CWMRT0055E", new Object[0]);
			if (this.getLogger().isLoggable(Level.SEVERE)) {
				this.getLogger().logp(Level.SEVERE, this.getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)", 
						"CWMRT0055E");
			}
			break;
		/** Case 5: something bad happened 
		 * i.e. we don't know what it is and we deserialized the event, so put it into the error table, too. */
		case FAILED_UNKNOWN_CAUSES:
			shortMessage = LoggingUtil.resolveMessage(getLogger(), "CWMRT0056E", new Object[] {throwable});
			if (this.getLogger().isLoggable(Level.SEVERE)) {
				this.getLogger().logp(Level.SEVERE, this.getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)", 
						"CWMRT0056E", throwable==null?"UNKNOWN!":StringUtil.stringify(throwable));
			}
			break;
		/** Case 6: catch-all case for the status's we don't need to store (do nothing) */
		case FAILED_PERSISTENCE:  // NOTE: This should never be reached, this is handled in checkAndHandleConsumptionErrors's CASE #1 
		case SUCCESS:
		case SUCCESS_IGNORE_ERRORS:
		case RUNNING:
		case NOT_RUNNING:
		case NOT_FOR_THIS_MODEL:
			if (this.getLogger().isLoggable(Level.FINEST)) {
				this.getLogger().logp(Level.FINEST, this.getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)", 
						"hitting do nothing cases " + status + ", do nothing"); 
			}
			// These statuses return before submission and deletion, so their events stay in
			// persistence.
			return;
		// A status not listed above falls through with a null shortMessage, so the messages come
		// from the throwable or msg.
		default:
			break;
		}// switch
		
		// Without a throwable the fallback is a single space. For example, if msg, shortMessage
		// and throwable are all null, both userMessage and logMessage become " ".
		tmp = throwable!=null?""+throwable:" ";
		String userMessage = shortMessage!=null?shortMessage:tmp;
		// msg replaces only the log message. The user message is always the resolved short message
		// or the throwable text.
		logMessage = msg == null ? (shortMessage!=null?shortMessage:tmp):msg;
		// The stack trace follows a blank line.
		logMessage = throwable!=null?logMessage + "\n\n" + StringUtil.getStackTrace(throwable) : logMessage;
	
		// get the string-based of all of the events.
		String eventsString = "";
		// Each event is followed by a newline, so an empty list gives an empty payload.
		for(AnnotatedEvent annotatedEvent : annotatedEvents) {
			tmp = annotatedEvent.getEventAsString();

			eventsString += tmp + "\n";
		}
		UnrecoverableEventEntryImpl entry = new UnrecoverableEventEntryImpl(
			( MockMessage.create(null, eventsString)	),
			logMessage, userMessage, System.currentTimeMillis()
		);
		
		
		// Submit the event to the user
		this.getReferenceHolder().getFailedEventHelper().submitUnrecoverableEvent(
				this.getReferenceHolder().getConfig().getModelVersionId(), entry);

		// Delete the erronous events now.
		this.getReferenceHolder().getEventPersistenceManager().deleteConsumedEventsWithReturn(AnnotatedEvent.getEventPersistenceIds(annotatedEvents));
		
		if (this.getLogger().isLoggable(Level.FINER)) {
			this.getLogger().exiting(getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)");
		}
	}//handleUnrecoverableEvent
	
	protected SerialMTReferenceHolder getReferenceHolder() {
		return this.referenceHolder;
	}
	
}//ConsumerMT
