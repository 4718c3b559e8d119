/*
 * Pulls a batch of event messages from a source picked by configuration (persisted events in
 * queue-bypass mode, a directory, or a JMS queue) and hands each message to an
 * EventConsumptionHandler with its position in the transaction. After the events are deserialized,
 * it inspects the per-message and per-event statuses of an EventConsumptionWork to decide whether
 * consumption must stop. Failures are handled by marking the transaction rollback-only, submitting
 * unrecoverable entries or failed events through the failed-event helper, and, in queue-bypass
 * mode, deleting the consumed persisted event. Two instance fields, nextEventFailed and
 * indexOfFailure, carry failure position between calls and shrink the batch size while in ERROR
 * state. The logger name and logger are built lazily on first use and cached.
 */
package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.router.persistence.spi.EventPersistenceDeleteException;
import com.ibm.wbimonitor.server.common.ControlFlags;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.moderator.errorq.UnrecoverableEventEntryImpl;
import com.ibm.wbimonitor.server.moderator.exception.FailedEventHelperException;
import com.ibm.wbimonitor.server.moderator.exception.MessageSourceGetterException;
import com.ibm.wbimonitor.server.moderator.exception.RequiredDeserializationValueNotFoundException;
import com.ibm.wbimonitor.server.moderator.util.ConsumptionState;
import com.ibm.wbimonitor.server.moderator.util.DirectoryMessageSource;
import com.ibm.wbimonitor.server.moderator.util.EventConsumptionWork;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.server.moderator.util.EventPersistenceMessageSource;
import com.ibm.wbimonitor.server.moderator.util.JMSMessageSourceImpl;
import com.ibm.wbimonitor.server.moderator.util.ModelVersion;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.wbimonitor.types.MockMessage;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;

/**
 * Subclasses inherit the session-bean lifecycle callbacks, which do nothing beyond logging in
 * ejbCreate, and can override the getQ and getQCF hooks to consume a different queue.
 */
public abstract class ConsumerBeanAbstract implements SessionBean {

    public final static String COPYRIGHT = 
    "Copyright Example Corporation 2005, 2010."; 
    
    /**
     * Loaded when the class initializes; ResourceBundle.getBundle throws MissingResourceException
     * if the bundle cannot be found, which would fail class initialization.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("com.ibm.wbimonitor.server.common.runtimeMessages");    

    /**
     * Set by the container through setSessionContext; every rollback-only call in this class goes
     * through it, so it must be set before consumption or error handling runs.
     */
    protected SessionContext sessionCtx = null;
    
    private String loggerName = null;
    private Logger logger = null;

	/**
	 * While true in ERROR state, consumeMsgsFromQueue fetches exactly one message. It works
	 * together with indexOfFailure, which starts at -1 when no failure position is known.
	 */
	private boolean nextEventFailed = false;
	// -1 while no failure position is known
	private int indexOfFailure = -1; 

    /**
     * Computed once from the moderator model ID and version held statically by ReferenceHolder,
     * then cached; if the helper returned null, it would be recomputed on every call.
     */
    protected String getLoggerName() {
        if (loggerName == null) {
            loggerName = 
                Utils.determineMMVersionBasedLoggerName(
                        ReferenceHolder.getModeratorModelID(),
                        ReferenceHolder.getModeratorModelVersion(),
                        this);
        }
        return loggerName;
    }

    /**
     * The logger is bound to the runtime messages bundle, so the message keys passed to
     * LoggingUtil resolve against it; java.util.logging throws IllegalArgumentException if a
     * logger of the same name already exists with a different bundle.
     */
    protected Logger getLogger() {
        if (logger == null) {
            logger = Logger.getLogger(getLoggerName(), 
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
        }
        return logger;
    }

    /*
     *  Retrieve messages from the queue and hand them to the handler.
     *  
     *  Returns the number of messages received,
     *  or 0 if no message arrived within the consumption wait time.
     *  
     *  -- throws MessageSourceGetterException : if message getter SPI failed to get a source
     */
    protected int consumeMsgsFromQueue(ReferenceHolder refHolder, EventConsumptionHandler handler, ConsumptionState state) throws JMSException, WorkException, IllegalArgumentException, MessageSourceGetterException {

		// Starts from the configured maximum batch size; in any state other than ERROR this value
		// is used unchanged.
		int numberOfMessages = refHolder.getModeratorConfig().getModeratorTuningConfig().getMaxNumberOfMessagesToConsume();
		
		// Example in ERROR state: nextEventFailed false and indexOfFailure 3 gives a batch of at
		// most 3, covering indexes 0 to 2 before the failing one. An indexOfFailure of 0 gives a
		// batch of 1. An indexOfFailure of -1 with nextEventFailed false matches no branch, so the
		// full configured size is kept.
		if (state == ConsumptionState.ERROR) {
			if (this.isNextEventFailed()) {
				// That means we need to fetch one event, since the next one
				// is the failure one.
				numberOfMessages = 1;
			} else if (this.getIndexOfFailure() > 0) {
				// indexOfFailure is greater than 0. 
				// We need to fetch no more than the failure event index.
				numberOfMessages = this.getIndexOfFailure();
			} else if (this.getIndexOfFailure() == 0){
				// All good events are processed complete
				// The next one is failure event, so we set nextEventFailed be true
				// as well as change indexOfFailure to be 1
				this.setNextEventFailed(true);
				// After this, the next call in ERROR state takes the first branch, because
				// nextEventFailed is now true.
				this.setIndexOfFailure(1);
				// Fetch only 1 event->the failure one.
				numberOfMessages = 1;
			}
		}
		
		// Declared outside the try so the finally block can close whatever source was opened.
		MessageSource source = null;
		try {
			// The possibly reduced count is passed on, but the JMS source is built without it, so
			// for JMS the limit is enforced only by the loop below.
			source = getMessageSource(refHolder, numberOfMessages); // may throw JMSException           

			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
						"retrieveMsgsFromQueue()",
						"waiting to receive event from queue.  timeout is: " +
						refHolder.getModeratorConfig().getModeratorTuningConfig().getConsumptionWaitTime());
			}
			
			// Wait up to the consumption wait time; null means no message arrived.
			MessageHolder message = source.next(
					refHolder.getModeratorConfig().getModeratorTuningConfig().getConsumptionWaitTime()
					);
			
			// A null first message means nothing arrived within the wait time; the handler is not
			// called, and the finally block still closes the source.
			if (message != null) {    
				// ok this is the first msg (excluding null)
				int numberOfMessagesReceived = 1;

				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(),
							"retrieveMsgsFromQueue()",
					"we got one");
				}

				// The message is counted before the handler runs, so it is counted even if
				// handleIncomingEvent throws.
				refHolder.getRuntimeStatistics().consumedMessage();
				handler.handleIncomingEvent(message, 0); // 0 denotes the index in the TX this message came from...

				// Keep going...up to the max number of messages
				while (numberOfMessagesReceived < numberOfMessages) {
					// Later reads use the source's no-argument next() rather than the configured
					// wait time, and a null result ends the batch early.
					message = source.next();
					if (message != null) {
						refHolder.getRuntimeStatistics().consumedMessage();
						// The index passed equals the number already received, so indexes run 0 to
						// n-1 in arrival order; the counter is incremented only after the handler
						// returns.
						handler.handleIncomingEvent(message, numberOfMessagesReceived); // index in the TX this message came from
						numberOfMessagesReceived++;
					} 
					else {
						if (getLogger().isLoggable(WsLevel.FINEST)) {
							getLogger().logp(WsLevel.FINEST, getLoggerName(),
									"retrieveMsgsFromQueue()",
									"queue is now empty after " + numberOfMessagesReceived + " msgs.");
						}
						break;
					}
				}
				// Example: with a batch size of 5 and 3 messages available, the handler gets
				// indexes 0, 1 and 2, the fourth next() returns null, and 3 is returned.
				return numberOfMessagesReceived;              
			} else {
				return 0;
			}
		} // END TRY
		finally {
			// Runs on normal return and on exception. A close failure does not propagate: it is
			// recorded and the transaction is marked rollback-only, while the return value or
			// original exception still stands.
			try {
				if (source != null) {
					source.close();
				}
			} catch (Exception e) {
				// failing to close the source is reported and the transaction is marked rollback-only
				FFDCFilter.processException(e, getLoggerName() + "::" + "retrieveMsgsFromQueue()","0005", this);

				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					LoggingUtil.logp(
							getLogger(), 
							WsLevel.SEVERE, 
							getLoggerName(), 
							"retrieveMsgsFromQueue()", 
							"CWMRT0040E",
							new Object[] { refHolder.getModeratorConfig().getModelID(), (refHolder.getModeratorConfig().getModelVersion()+""),  StringUtil.stringify(e)});
				}              

				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, 
							getLoggerName(),
							"retrieveMsgsFromQueue()", "stack", 
							e);
				}
				// Rollback-only makes the container undo the transaction's work, including what
				// the handler did, even though a message count is still returned.
				getSessionContext().setRollbackOnly();   
			}
		}
    }  

    
    /**
     * Chooses the source from the configured consumption source: the eight bypass variants read
     * persisted events, the JMS and recovery variants read a JMS queue, and PRIMARY_DIRECTORY
     * reads a directory when one is configured.
     */
    protected MessageSource getMessageSource(ReferenceHolder holder, int numberOfMessages) throws JMSException {
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINER, this.getLoggerName(), "getMessageSource()", "Entry. mode="  + 
                    holder.getModeratorConfig().getConsumptionConfig().getConsumptionSource());
        }
        switch (holder.getModeratorConfig().getConsumptionConfig().getConsumptionSource()) {
            case NORMAL_QUEUE_BYPASS:
            case NO_MORE_CREATE_PLAYBACK_QUEUE_BYPASS:
            case NORMAL_PLAYBACK_QUEUE_BYPASS:
            case NO_MORE_CREATE_QUEUE_BYPASS:
            case NORMAL_FOREIGN_QUEUE_BYPASS:
            case NORMAL_FOREIGN_PLAYBACK_QUEUE_BYPASS:
            case NO_MORE_CREATE_FOREIGN_QUEUE_BYPASS:
            case NO_MORE_CREATE_FOREIGN_PLAYBACK_QUEUE_BYPASS:
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "getMessageSource()", "Exit - return Queue Bypass");
                }
                // The batch size becomes the bypass source's maximum count.
                return getQueueBypassMessageSource(holder, numberOfMessages);

            case RECOVERY_PRIMARY_JMS_QUEUE:
            case RECOVERY_ALTERNATE_JMS_QUEUE:
            case PRIMARY_JMS_QUEUE:
            case ALTERNATE_JMS_QUEUE:
            case RECOVERY_FRAGMENT_ENTRY_TABLE:
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "getMessageSource()", "Exit - return JMS");
                }
                // RECOVERY_FRAGMENT_ENTRY_TABLE is handled by the same JMS source as the queue
                // variants.
                return getJMSMessageSource(holder);

            case PRIMARY_DIRECTORY:
                // The directory comes from the moderator control flags; when it is null,
                // consumption falls through to JMS.
                String directory = holder.getModeratorControlFlags().getConsumptionDirectory();
                if (directory != null) {
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINER, this.getLoggerName(), "getMessageSource()", "Exit - return directory consumer using " + directory);
                    }
                    // getDirectoryMessageSource reads the directory from the flags again, so it
                    // relies on this non-null check having passed.
                    return getDirectoryMessageSource(holder.getModeratorControlFlags(), numberOfMessages);
                } else {
                    if (getLogger().isLoggable(WsLevel.WARNING)) {
                        getLogger().logp(WsLevel.WARNING, getLoggerName(), "getMessageSource()", "No directory was specified in com.ibm.wbimonitor.server.CONSUMPTION_DIRECTORY.  Defaulting to JMS consumption.");
                    }
                }
                // Reached only when the directory is null, because the non-null branch has already
                // returned.
                if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "getMessageSource()", "directory was null, falling through");
                }
                // fall through

            default:
                // Handles every source not listed above, plus PRIMARY_DIRECTORY without a
                // directory, by consuming from the JMS queue.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "getMessageSource()", "Exit. Unknown, guess at JMS queue");
                }
                return getJMSMessageSource(holder);
        }
    }

    
    /**
     * Builds a directory source from the configured directory, the batch limit and the consumption
     * sleep time. It does not check the directory itself; getMessageSource calls it only after a
     * non-null check.
     */
    protected MessageSource getDirectoryMessageSource(ControlFlags ctrlFlags, int maxCount) {
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getDirectoryMessageSource()", "Entry");
        }
        DirectoryMessageSource src = 
        	new DirectoryMessageSource(ctrlFlags.getConsumptionDirectory(), maxCount, ctrlFlags.getConsumptionSleepTime());
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getDirectoryMessageSource()", "Exit - return value = " + src);
        }
        return src;
    }
    
    /**
     * Reads persisted events for the configured bypass model version and for the queue ID of the
     * current consumption source, up to maxCount, pausing for the configured sleep time.
     */
    protected MessageSource getQueueBypassMessageSource(ReferenceHolder holder, int maxCount) {
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getQueueBypassMessageSource()", "Entry");
        }
        EventPersistenceMessageSource src = 
            new EventPersistenceMessageSource(holder.getEventPersistenceManager(), 
            		holder.getModeratorConfig().getConsumptionConfig().getQueueBypassConsumptionModelVersion(),
            		holder.getModeratorConfig().getConsumptionConfig().getConsumptionSource().getQueueID(), maxCount,
            		holder.getModeratorControlFlags().getConsumptionSleepTime());

        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getQueueBypassMessageSource()", "Exit - return value = " + src);
        }
        return src;
    }
    
    /**
     * Obtains the factory and queue through the overridable getQCF and getQ hooks, then wraps them
     * in a JMS source; no batch limit is passed to it.
     */
    protected MessageSource getJMSMessageSource(ReferenceHolder holder) throws JMSException {
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINER, this.getLoggerName(), "getJMSMessageSource()", "Entry");
        }
        QueueConnectionFactory qcf = getQCF(holder);
        Queue q = getQ(holder);
        JMSMessageSourceImpl jms = 
            new JMSMessageSourceImpl(qcf, q);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "getJMSMessageSource()", "Exit - return value = " + jms);
        }
        return jms;
    }
    
    /*
     * Hook to obtain the Queue to be consumed, as set into the holder.
     */ 
   protected Queue getQ(ReferenceHolder holder){
	  // getJMSMessageSource is the only caller in this class.
	  return holder.getConsumptionQueue();
   }
   
   /*
    * Hook to obtain the Queue Connection Factory for the Queue, as set into the holder.
    */ 
   protected QueueConnectionFactory getQCF(ReferenceHolder holder){
	  // getJMSMessageSource is the only caller in this class.
	  return holder.getConsumptionQueueConnectionFactory();
   }

   /*
    * Responsible to handle errors happened during consume messages.
    * This method is designed to be {@link EventConsumptionWork} aware 
    */   
   protected boolean checkAndHandleConsumptionErrors(ReferenceHolder refHolder, EventConsumptionWork work) throws FailedEventHelperException, JMSException, UnsupportedEncodingException, EventPersistenceDeleteException {

       // The "msg[...]" value logged here is the indexOfFailure field, not a position inside this
       // work.
       if (getLogger().isLoggable(Level.FINER)) {
    	   getLogger().logp(Level.FINER, this.getLoggerName(), "checkAndHandleConsumptionErrors", 
	          	"Entry: msg[" + indexOfFailure + "] Overall EventDeserializationStatus of deserializer: " + work.getOverallStatus());
       }

       // Becomes true whenever a branch marks the transaction rollback-only, telling the caller to
       // stop consuming.
       boolean stopConsumption = false;
       
       // Counts deserialized events, separately from the per-message count kept in
       // consumeMsgsFromQueue.
       if (work.getIncomingEvents() != null) {
           refHolder.getRuntimeStatistics().consumedEvent(work.getIncomingEvents().size());
       }
       
       // A message-level failure: no individual events were produced (null or empty list) and the
       // overall status is an unknown or XPath failure. In that case the per-event loop below does
       // nothing.
       if ( (work.getEventInfoHolders()==null || work.getEventInfoHolders().isEmpty()) && 
               ((work.getOverallStatus() == EventDeserializationStatus.FAILED_UNKNOWN_CAUSES) || 
               (work.getOverallStatus() == EventDeserializationStatus.FAILED_PARSING_XPATH_EXPRESSIONS))) {
           
           // the whole message failed before any individual event could be examined
           if (refHolder.getModeratorConfig().getErrorHandlingConfig().stopConsumptionOnMalformedEvent()) {
               // When configured to stop on malformed events, this branch only rolls back; nothing
               // is reported or deleted, and the rollback undoes the consumption.
               sessionCtx.setRollbackOnly();
               stopConsumption = true;
           } else {
               // SUPPRESS skips only the report; the bypass deletion below still happens.
               if (refHolder.getModeratorConfig().getErrorHandlingConfig().getModeratorFilterFailedBehavior() != ExceptionReportingBehavior.SUPPRESS) {
                   // Passes the whole message's bytes and no detailed message, so
                   // handleUnrecoverableEvent falls back to its resolved message text.
                   handleUnrecoverableEvent(refHolder, work.getMessageHolder().getBytes(), work.getOverallStatus() , null, work.getOverallFailureCausingException());
               }
               // The delete key comes from the persisted event behind the message holder.
               if (refHolder.getModeratorConfig().getConsumptionConfig().getConsumptionSource().isQueueBypass()) { 
                   // in Queue Bypass mode the consumed event is removed from persistence
                   refHolder.getEventPersistenceManager().deleteConsumedEvent(work.getMessageHolder().getPersistedEvent().getKey());
               }
           }
       }

       // check the status of each individual event
       int index = 0;
       // Each holder describes one event of the message, and its status picks the handling below.
       if (work.getEventInfoHolders() != null) {
       for (EventInfoHolder eventInfoHolder : work.getEventInfoHolders()) {

    	   EventDeserializationStatus status = eventInfoHolder.getStatus();
    	   Throwable failureCausingException = eventInfoHolder.getFailureCausingException();
    	   if (getLogger().isLoggable(Level.FINEST)) {
    		   getLogger().logp(Level.FINEST, getLoggerName(), "checkAndHandleConsumptionErrors",
    				   "event[" + indexOfFailure + "][" + index + "] was in state " + status + 
    				   " exception=" + failureCausingException);
    	   }	    

           switch (status) {
           // Unlike the message-level branch, the stop setting here does not skip reporting or
           // deletion: when it is set, the transaction is marked rollback-only and the event is
           // still reported and deleted.
           case FAILED_DESERIALIZATION:
           case FAILED_ROOT_INSTANCE_ID_GETTING:
        	   
        	   if (refHolder.getModeratorConfig().getErrorHandlingConfig().stopConsumptionOnMalformedEvent()) {
                   getSessionContext().setRollbackOnly();
                   stopConsumption = true;
               }
               
        	   if (refHolder.getModeratorConfig().getErrorHandlingConfig().getModeratorFilterFailedBehavior() != ExceptionReportingBehavior.SUPPRESS) {
            	   handleUnrecoverableEvent(
            			   refHolder, 
            			   eventInfoHolder.getIncomingEvent(),
            			   eventInfoHolder.getStatus(), 
            			   eventInfoHolder.getDetailedMessage(), 
            			   failureCausingException);
               }
               
        	   // The key belongs to the message holder's persisted event, not to the individual
        	   // event, so every failing event in one message uses the same key.
        	   if (refHolder.getModeratorConfig().getConsumptionConfig().getConsumptionSource().isQueueBypass()) { 
                   // in Queue Bypass mode the consumed event is removed from persistence
                   refHolder.getEventPersistenceManager().deleteConsumedEvent(work.getMessageHolder().getPersistedEvent().getKey());
               }
        	   
        	   break;
        	   
           // A persistence failure always rolls back and stops, whatever the configuration, and
           // nothing is reported.
           case FAILED_PERSISTENCE:
        	   getSessionContext().setRollbackOnly();
        	   stopConsumption = true;
        	   break;

        	   
           // Handled the same way as the deserialization failures above: optional rollback, report
           // unless SUPPRESS, and bypass deletion.
           case FAILED_UNKNOWN_CAUSES:
           case FAILED_PARSING_XPATH_EXPRESSIONS:
        	   if (refHolder.getModeratorConfig().getErrorHandlingConfig().stopConsumptionOnMalformedEvent()) {
        		   getSessionContext().setRollbackOnly();
        		   stopConsumption = true;
        	   }
        	   if (refHolder.getModeratorConfig().getErrorHandlingConfig().getModeratorFilterFailedBehavior() != ExceptionReportingBehavior.SUPPRESS) {
        		   handleUnrecoverableEvent(refHolder, eventInfoHolder.getIncomingEvent(), eventInfoHolder.getStatus(), eventInfoHolder.getDetailedMessage(), failureCausingException);
            	   }
        	   if (refHolder.getModeratorConfig().getConsumptionConfig().getConsumptionSource().isQueueBypass()) { 
        		   // in Queue Bypass mode the consumed event is removed from persistence
        		   refHolder.getEventPersistenceManager().deleteConsumedEvent(work.getMessageHolder().getPersistedEvent().getKey());
               }
        	   break;


           // A missing sequence number is not reported as unrecoverable; the event's fragment
           // entry is submitted as a failed event instead. The stop setting only decides rollback
           // and stop.
           case FAILED_SEQUENCE_NUMBER_GETTING:
        	   if (refHolder.getModeratorConfig().getErrorHandlingConfig().stopConsumptionOnMalformedEvent()) {
        		   getSessionContext().setRollbackOnly();
        		   stopConsumption = true;
        	   }
        	   
        	   List failedEvents = new ArrayList(1);
        	   failedEvents.add(eventInfoHolder.getFragmentEntry());
        	   
        	   // Looks up the moderator info for this moderator's own model ID and version; the
        	   // map is untyped, hence the cast.
        	   ModelVersionModeratorInfo refModVerHolder = (ModelVersionModeratorInfo) refHolder.getModelVersionToModelVersionModeratorInfo().get(
        			   new ModelVersion(refHolder.getModeratorConfig().getModelID(), refHolder.getModeratorConfig().getModelVersion()));
        	   
        	   // Builds a synthetic failing result keyed by the event's display key, so the helper
        	   // sees the same shape as a real processing failure.
        	   EventProcessingResult fakeFailingResult = EventProcessingResult.getFakeFailingResult(eventInfoHolder.getFragmentEntry().getEventDisplayKey(), new RequiredDeserializationValueNotFoundException("Event Sequence Index missing!"));
        	   List< EventProcessingResult > fakeFailingResults = new ArrayList< EventProcessingResult >(1);
        	   fakeFailingResults.add(fakeFailingResult);
        	   // The two single-element lists are paired by position: one fragment entry and its
        	   // one result.
        	   refHolder.getFailedEventHelper().submitFailedEvents(refHolder, refModVerHolder, failedEvents, fakeFailingResults);
        	   
        	   if (refHolder.getModeratorConfig().getConsumptionConfig().getConsumptionSource().isQueueBypass()) { 
        		   // in Queue Bypass mode the consumed event is removed from persistence
        		   refHolder.getEventPersistenceManager().deleteConsumedEvent(work.getMessageHolder().getPersistedEvent().getKey());
               }
        	   break;
        	   
           // The event is counted as discarded and then handled like the no-op states below.
           case NOT_FOR_THIS_MODEL:
        	   refHolder.getRuntimeStatistics().discardedEvent();
               // fall through is deliberate.

           // following  cases, do nothing:   
           case NOT_RUNNING:
           case RUNNING:
           case SUCCESS:
           case SUCCESS_IGNORE_ERRORS:
               // Events in these states need no error handling.
               if (getLogger().isLoggable(Level.FINEST)) {
                   getLogger().logp(Level.FINEST, getLoggerName(), "checkAndHandleConsumptionErrors",
                    	       "hitting default case, do nothing");
               }
               break;
           }

           // The index is used only in the per-event log message.
           index++;
       }
       }

       if (getLogger().isLoggable(Level.FINER)) {
    	   getLogger().logp(Level.FINER, getLoggerName(), "checkAndHandleConsumptionErrors", "Exit: ret=" + stopConsumption);
       }
       // A true result means at least one branch marked the transaction rollback-only.
       return stopConsumption;
   }
         
   
   
   
   /**
    * Resolves a localized message for the status, logs it at SEVERE, builds the detail text, and
    * submits the event bytes as an unrecoverable entry under this moderator's model. Callers in
    * this class pass only the unknown, XPath, deserialization and root-instance-ID failure
    * statuses.
    */
   private void handleUnrecoverableEvent(ReferenceHolder refHolder, byte[] eventBytes, EventDeserializationStatus status, String detailedMessage, Throwable failureCausingException) throws FailedEventHelperException, JMSException, UnsupportedEncodingException {
	   
       if (getLogger().isLoggable(Level.FINER)) {
           getLogger().entering(getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)");
       }
       
       String resolvedMessage = null;
       
       switch (status) {
           // For these states resolvedMessage stays null, so the entry's details are only the
           // detailed message and any stack trace.
           case FAILED_PERSISTENCE:
           case NOT_RUNNING:
           case NOT_FOR_THIS_MODEL:
           case RUNNING:
           case SUCCESS:
           case SUCCESS_IGNORE_ERRORS:
        	   // nothing to report for these states
        	   if (getLogger().isLoggable(Level.FINEST)) {
        		   getLogger().logp(Level.FINEST, getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)",
        				   "hitting do nothing cases " + status + ", do nothing");
        	   }
        	   break;

        	   
           case FAILED_UNKNOWN_CAUSES:
        	   // The resolved text receives the raw exception object, while the log receives its
        	   // string form, or the "UNKNOWN!" placeholder when it is null.
        	   resolvedMessage = LoggingUtil.resolveMessage(getLogger(), "CWMRT0056E", new Object[] { failureCausingException });
        	   
        	   if (getLogger().isLoggable(Level.SEVERE)) {
                   LoggingUtil.logp(getLogger(), Level.SEVERE, 
            	    		getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)",
                       "CWMRT0056E",
                       new Object[] { failureCausingException == null ? "UNKNOWN!" : StringUtil.stringify(failureCausingException) });
               }
        	   break;

               
           case FAILED_PARSING_XPATH_EXPRESSIONS:
        	   resolvedMessage = LoggingUtil.resolveMessage(getLogger(), "CWMRT0208E", new Object[0]);
        	   
        	   if (getLogger().isLoggable(Level.SEVERE)) {
        		   LoggingUtil.logp(getLogger(), Level.SEVERE, 
            	    		getLoggerName() , "handleUnrecoverableEvent(Message, Status, Throwable)", "CWMRT0208E", new Object[0]);
        	   }
        	   break;
        	   
        	   
           case FAILED_DESERIALIZATION:
        	   resolvedMessage= LoggingUtil.resolveMessage(getLogger(), "CWMRT0053E", new Object[0]);
        	   
        	   if (getLogger().isLoggable(Level.SEVERE)) {
                   LoggingUtil.logp(getLogger(), Level.SEVERE, 
            	    		getLoggerName() , "handleUnrecoverableEvent(Message, Status, Throwable)",
                       "CWMRT0053E",
                       new Object[0]);
               }
        	   break;
        	   
        	   
           case FAILED_ROOT_INSTANCE_ID_GETTING:
        	   resolvedMessage= LoggingUtil.resolveMessage(getLogger(), "CWMRT0054E", new Object[0]);
        	   
        	   if (getLogger().isLoggable(Level.SEVERE)) {
                   LoggingUtil.logp(getLogger(), Level.SEVERE, 
            	    		getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)",
                       "CWMRT0054E",
                       new Object[0]);
               }
        	   break;
        	   
        	   
           case FAILED_SEQUENCE_NUMBER_GETTING:
        	   resolvedMessage= LoggingUtil.resolveMessage(getLogger(), "CWMRT0055E", new Object[0]);
        	   
        	   if (getLogger().isLoggable(Level.SEVERE)) {
                   LoggingUtil.logp(getLogger(), Level.SEVERE, 
        	        		getLoggerName() , "handleUnrecoverableEvent(Message, Status, Throwable)",
                       "CWMRT0055E",
                       new Object[0]);
               }
        	   break;
       }
       
       
       // Example: a null detailedMessage, resolved text "X" and an exception e give "X", two
       // newlines, then e's stack trace. If both texts are null and an exception is present, Java
       // string concatenation starts the details with "null".
       String fullDetails = detailedMessage;
       if (fullDetails == null) {
    	   fullDetails = resolvedMessage; // fall back to the resolved message when no detailed message was given
       }
       if (failureCausingException != null) {
    	   fullDetails = fullDetails + "\n\n" + StringUtil.getStackTrace(failureCausingException);
       }
       
       // The bytes are decoded as UTF-8, which is why UnsupportedEncodingException is declared.
       // The timestamp is the submission time, not the event's time.
       UnrecoverableEventEntryImpl unrecoverableEntry = new UnrecoverableEventEntryImpl(
    		   																		MockMessage.create(null, new String(eventBytes, "UTF-8")), 
    		   																		fullDetails,
    		   																		resolvedMessage,
    		   																		System.currentTimeMillis()
    		   );
       // Submitted under this moderator's configured model ID and version, not under any model
       // named in the event.
       refHolder.getFailedEventHelper().submitUnrecoverableEvent(
    		   refHolder.getModeratorConfig().getModelID(),
    		   refHolder.getModeratorConfig().getModelVersion(),
    		   unrecoverableEntry);
       
       
       if (getLogger().isLoggable(Level.FINER)) {
           getLogger().exiting(getLoggerName(), "handleUnrecoverableEvent(Message, Status, Throwable)");
       }
       
   }

   
    /**
     * Creation only logs entry and exit; the logger and logger name are still built lazily on
     * first use.
     */
    public void ejbCreate() throws CreateException {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "ejbCreate()", "Entry");
        }
        
        
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "ejbCreate()", "Exit");       
        }
    }
    
    /**
     * Used by every rollback-only call in this class; it is null until the container calls
     * setSessionContext.
     */
    public SessionContext getSessionContext() {
        return sessionCtx;
    }

    /**
     * Called by the container before any business method, which supplies the context used for
     * rollback-only marking.
     */
    public void setSessionContext(SessionContext argCtx) {
        this.sessionCtx = argCtx;
    }

    /**
     * No state is saved or restored on activation; the failure fields keep whatever values they
     * hold.
     */
    public void ejbActivate() {
    }

    /**
     * Nothing is released before passivation.
     */
    public void ejbPassivate() {
    }

    /**
     * Nothing is released on removal; the cached logger needs no cleanup.
     */
    public void ejbRemove() {
    }

	/**
	 * @return indexOfFailure
	 */
	public int getIndexOfFailure() {
		// -1 means no known failure position; 0 makes consumeMsgsFromQueue switch to
		// single-message fetching; a positive value caps the ERROR-state batch size.
		return indexOfFailure;
	}

	/**
	 * @param indexOfFailure
	 */
	public void setIndexOfFailure(int indexOfFailure) {
		// Not validated: any negative value matches no branch in consumeMsgsFromQueue and leaves
		// the configured batch size in place.
		this.indexOfFailure = indexOfFailure;
	}

	/**
	 * @return nextEventFailed
	 */
	public boolean isNextEventFailed() {
		// Checked first in ERROR state, so it takes precedence over indexOfFailure.
		return nextEventFailed;
	}

	/**
	 * @param nextEventFailed
	 */
	public void setNextEventFailed(boolean nextEventFailed) {
		// consumeMsgsFromQueue sets this itself when indexOfFailure reaches 0; nothing in this
		// class clears it.
		this.nextEventFailed = nextEventFailed;
	}
      
}
