/*
 * Takes one batch of queued monitoring events and delivers them one at a time, in the order of the
 * batch's work items, while another thread finishes each work item in parallel. Both public entry
 * points hand a consumption state to processMsgs. processMsgs builds a batch status and a lock,
 * hands both to a consumption handler, has the inherited consumeMsgsFromQueue fill that handler
 * with work items, then calls processEvents. processEvents waits on the shared lock until each
 * item reaches a final status and delivers that item's events as the system identity. The batch
 * status counter is the loop cursor, and it is also the value returned, with -1 meaning the batch
 * failed.
 */
package com.ibm.wbimonitor.server.moderator.serialst;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.persistence.DMSEntryPersistenceManager;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.moderator.ConsumerBeanAbstract;
import com.ibm.wbimonitor.server.moderator.EventDeliveryAction;
import com.ibm.wbimonitor.server.moderator.util.ConsumptionState;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

/**
 * Each call builds its own lock and batch status, so the only state kept across calls is what the
 * inherited failure index and next-event-failed flag hold; processMsgs reads and resets these in
 * error state.
 */
public class ConsumerBeanSerialST extends ConsumerBeanAbstract
{
    public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2005, 2010."; //$NON-NLS-1$
    
    /**
     * Process incoming JMS messages in original arrival sequence index.
     *
     * @param referenceHolder the ReferenceHolder for the model
     * @param moderatorInfo the ModelVersionModeratorInfo for all model versions
     *                      in the model class for this model instance
     * @param eventConsumptionWorks the consumption works of this batch, in
     *                              arrival order
     * @param allEventsStatus the EventDeserializationSTBatchStatus that stores the
     *                        overall status of this batch of incoming JMS messages
     * @param lock the Object used for locking purpose between the master thread
     *             and deserializer thread
     * @param assignedJMSSequenceIndex the assigned JMS sequence index for this
     *                                 batch of incoming JMS messages
     * 
     * @throws Exception
     */
    protected void processEvents(ReferenceHolder referenceHolder,
                                 ModelVersionModeratorInfo moderatorInfo,
                                 List<EventConsumptionWorkST> eventConsumptionWorks,
                                 EventDeserializationSTBatchStatus allEventsStatus,
                                 Object lock,
                                 long assignedJMSSequenceIndex)
        throws Exception
    {
        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "processEvents()", //$NON-NLS-1$
                             "Entry"); //$NON-NLS-1$
        }

        // Holds the result of each delivered event in delivery order; the change log gets it after
        // the loop, also when the loop ended early on a forced rollback.
        List<EventProcessingResult> allResults = new LinkedList<EventProcessingResult>();
        
        // collected for diagnostics when out-of-order processing is suspected
        List<Object> eventsInOrderOfExecution = new LinkedList<Object>();
        List<Object> wrappersInOrderOfExecution = new LinkedList<Object>();
        // Each entry has the form "  work,position", for example "  3,1" for the second event of
        // work item 3; like the two lists above it, it is filled only when the
        // suspect-out-of-order flag is on.
        List<String> indexes = new LinkedList<String>();

        // eventsProcessed is both the loop cursor and the count that processMsgs returns, so it
        // must start at 0 for the first work item.
        allEventsStatus.eventsProcessed = 0;

        // The label lets the inner switch and for loop either restart this loop for the same item
        // (continue) or leave it entirely (break).
        eventLoop:
        while (allEventsStatus.eventsProcessed < eventConsumptionWorks.size())
        {
            EventConsumptionWorkST eventConsumptionWork;

            eventConsumptionWork = eventConsumptionWorks.get(allEventsStatus.eventsProcessed);

            // Wait until worker notifies that its work is done
            synchronized (lock)
            {
                // The status is read while holding the lock, so the master thread and the thread
                // that sets the status see it consistently.
                switch (eventConsumptionWork.getOverallStatus())
                {
                    // These seven statuses are final; they all fall through to the break, and the
                    // item is then handled outside the lock.
                    case FAILED_DESERIALIZATION:
                    case FAILED_PERSISTENCE:
                    case FAILED_ROOT_INSTANCE_ID_GETTING:
                    case FAILED_SEQUENCE_NUMBER_GETTING:
                    case FAILED_UNKNOWN_CAUSES:
                    case SUCCESS:
                    case SUCCESS_IGNORE_ERRORS:
                        if (getLogger().isLoggable(Level.FINEST))
                        {
                            getLogger().logp(Level.FINEST,
                                             getLoggerName(),
                                             "processEvents()", //$NON-NLS-1$
                                             "event ready, going with: event[" + allEventsStatus.eventsProcessed + "]"); //$NON-NLS-1$
                        }
                        
                    	break;
                    // Any other status means the work item is still in progress, so the master
                    // must block.
                    default:
                        // The flag is set before waiting, which lets the other thread see through
                        // the shared batch status that the master is blocked on this lock.
                        allEventsStatus.masterWaiting = true;
                        if (getLogger().isLoggable(Level.FINEST))
                        {
                            getLogger().logp(Level.FINEST,
                                             getLoggerName(),
                                             "processEvents()", //$NON-NLS-1$
                                             "event not ready, waiting: event[" + allEventsStatus.eventsProcessed + "]"); //$NON-NLS-1$
                        }
                        // wait() releases the lock until notified. The status is then re-checked
                        // by returning to the top of the loop for the same work item.
                        lock.wait();
                        
                        if (getLogger().isLoggable(Level.FINEST))
                        {
                            getLogger().logp(Level.FINEST,
                                             getLoggerName(),
                                             "processEvents()", //$NON-NLS-1$
                                             "event came in.  continuing: event[" + allEventsStatus.eventsProcessed + "]"); //$NON-NLS-1$
                        }
                        allEventsStatus.masterWaiting = false;
                        // eventsProcessed was not incremented, so the same item is checked again;
                        // this also covers a wakeup that comes before this item is done.
                        continue eventLoop;
                }
            }

            // Delivery runs outside the synchronized block, so the other thread can keep
            // completing later work items while this one is delivered.
            try
            {
                // Only final statuses reach this switch: the five failure statuses throw, and
                // SUCCESS and SUCCESS_IGNORE_ERRORS go to default.
                switch (eventConsumptionWork.getOverallStatus())
                {
                    case FAILED_ROOT_INSTANCE_ID_GETTING:
                    case FAILED_SEQUENCE_NUMBER_GETTING:
                    case FAILED_DESERIALIZATION:
                    case FAILED_PERSISTENCE:
                    case FAILED_UNKNOWN_CAUSES:
                        // The number in the message is the zero-based position of the work item in
                        // the batch; the exception ends the whole batch.
                        throw new OMRuntimeException("Deserialization failed for JMS message number " + allEventsStatus.eventsProcessed); //$NON-NLS-1$
                    default:
                        if (getLogger().isLoggable(Level.FINEST))
                        {
                            getLogger().logp(Level.FINEST,
                                             getLoggerName(),
                                             "processEvents()", //$NON-NLS-1$
                                             "hitting default case, do nothing"); //$NON-NLS-1$
                        }

                            // Position of the event inside its work item; it is used only to build
                            // the diagnostic index string.
                            int count = 0;
                            for (EventInfoHolder eventInfoHolder : eventConsumptionWork.getEventInfoHolders())
                            {
                                // The flag is read again for each event, so diagnostics start with
                                // whatever value it has at that moment.
                                if (referenceHolder.getModeratorControlFlags().isSuspectOutOfOrderInSerialST())
                                {
                                    indexes.add("  " + allEventsStatus.eventsProcessed + "," + count); //$NON-NLS-1$
                                    eventsInOrderOfExecution.add(eventInfoHolder.getIncomingEvent());
                                    wrappersInOrderOfExecution.add(eventInfoHolder.getCachedPrepare());
                                }

                                if (getLogger().isLoggable(Level.FINEST))
                                {
                                    getLogger().logp(Level.FINEST,
                                                     getLoggerName(),
                                                     "processEvents()", //$NON-NLS-1$
                                                     "ready to process event[" + allEventsStatus.eventsProcessed + "]"
                                                     + ", with GIID=" + eventInfoHolder.getCachedPrepare().getEventDisplayKey()); //$NON-NLS-1$
                                }

                                // Deliver the event to the moderator task
                                EventProcessingResult result =
                                    (EventProcessingResult)ContextManagerFactory.getInstance().runAsSystem(
                                            new EventDeliveryAction(moderatorInfo,
                                                                    eventInfoHolder.getIncomingEvent(),
                                                                    eventInfoHolder.getCachedPrepare(),

                                                                    getLogger(),
                                                                    getLoggerName()));

                                // The result is stored before the rollback check, so the failing
                                // result is part of what goes to the change log.
                                allResults.add(result);

                                // A forced rollback stops the whole batch at the first failing
                                // event: later events in this work item and all later work items
                                // are not delivered.
                                if (result.isForceRollback())
                                {
                                    if (referenceHolder.getModeratorControlFlags().isSuspectOutOfOrderInSerialST())
                                    {
                                        // Every event and wrapper of the whole batch is dumped,
                                        // not only those delivered, so it can be compared with the
                                        // execution-order lists logged below.
                                        for (int j = 0; j < eventConsumptionWorks.size(); j++)
                                        {
                                            // Work items whose holder list is null are skipped, so
                                            // they don't cause a NullPointerException while the
                                            // dump runs.
                                            if (eventConsumptionWorks.get(j).getEventInfoHolders() != null)
                                            {
                                                for (int k = 0; k < eventConsumptionWorks.get(j).getEventInfoHolders().size(); k++)
                                                {
                                                    if (getLogger().isLoggable(Level.FINE))
                                                    {
                                                        getLogger().logp(Level.FINE,
                                                                         getLoggerName(),
                                                                         "processEvents()", //$NON-NLS-1$
                                                                         "j=" + j + " k=" + k + "\n event=" + eventConsumptionWorks.get(j).getEventInfoHolders().get(k).getIncomingEvent() + "\n wrapper=" + eventConsumptionWorks.get(j).getEventInfoHolders().get(k).getCachedPrepare()); //$NON-NLS-1$
                                                    }
                                                }
                                            }
                                        }

                                        if (getLogger().isLoggable(Level.FINE))
                                        {
                                            getLogger().logp(Level.FINE,
                                                             getLoggerName(),
                                                             "processEvents()", //$NON-NLS-1$
                                                             "indexes=" + StringUtil.stringify(indexes)); //$NON-NLS-1$
                                        }

                                        if (getLogger().isLoggable(Level.FINE))
                                        {
                                            getLogger().logp(Level.FINE,
                                                             getLoggerName(),
                                                             "processEvents()", //$NON-NLS-1$
                                                             "eventsInOrderOfExecution=" + StringUtil.stringify(eventsInOrderOfExecution)); //$NON-NLS-1$
                                        }

                                        if (getLogger().isLoggable(Level.FINE))
                                        {
                                            getLogger().logp(Level.FINE,
                                                             getLoggerName(),
                                                             "processEvents()", //$NON-NLS-1$
                                                             "wrappersInOrderOfExecution=" + StringUtil.stringify(wrappersInOrderOfExecution)); //$NON-NLS-1$
                                        }
                                    }

                                    // The transaction is marked rollback-only instead of throwing,
                                    // so processEvents returns normally and processMsgs still
                                    // reaches its error-state handling.
                                    sessionCtx.setRollbackOnly();
                        
                                    // Records the work-item index, not the event position; for
                                    // example, a failure in the third work item records 2.
                                    setIndexOfFailure(allEventsStatus.eventsProcessed);
                                    // -1 becomes the return value of processMsgs and marks the
                                    // batch as failed.
                                    allEventsStatus.eventsProcessed = -1;
                        
                                    // Log any errors that are returned from the model moderator.
                                    Utils.logModelLogicErrorsOnModerator(getLogger(),
                                                                         getLoggerName(),
                                                                         "processEvents()", //$NON-NLS-1$
                                                                         referenceHolder.getModeratorConfig(),
                                                                         result);
                                    
                                    // This leaves the outer while loop, so the change-log insert
                                    // below still runs with the results gathered so far.
                                    break eventLoop;
                                }

                                // Incremented only after a delivery that did not force a rollback.
                                count++;
                        }

                        // This break leaves only the switch; the item counter is then advanced
                        // below.
                        break;
                }
            }
            catch (PrivilegedActionException pae)
            {
                // runAsSystem wraps a checked exception thrown by the delivery action in a
                // PrivilegedActionException; the FFDC data includes the current work-item index.
                FFDCFilter.processException(pae,
                                            getLoggerName() + "::" +  //$NON-NLS-1$
                                            "processEvents()", //$NON-NLS-1$
                                            "0010", //$NON-NLS-1$
                                            this,
                                            new Object[] {allEventsStatus.eventsProcessed,
                                                          referenceHolder,
                                                          moderatorInfo,
                                                          eventConsumptionWorks,
                                                          allEventsStatus,
                                                          lock,
                                                          assignedJMSSequenceIndex});

                // The global instance IDs of every event in the failing work item are logged to
                // help find it.
                if (getLogger().isLoggable(Level.FINE))
                {
                    getLogger().logp(Level.FINE,
                                     getLoggerName(),
                                     "processEvents()", //$NON-NLS-1$
                                     "failed on event[" + allEventsStatus.eventsProcessed + "]"
                                     + ", with GIIDs=" + Utils.getGlobalInstanceIDString(eventConsumptionWork.getEventInfoHolders())); //$NON-NLS-1$
                }

                // Same bookkeeping as the forced-rollback path, but the exception is then
                // rethrown, so processMsgs' catch marks the transaction rollback-only.
                setIndexOfFailure(allEventsStatus.eventsProcessed);
                allEventsStatus.eventsProcessed = -1;
                // The wrapped cause is rethrown instead of the wrapper, so callers see the
                // exception the delivery itself raised.
                throw pae.getException();
            }
            catch (RuntimeException re)
            {
                // Catches runtime failures raised during delivery or by the status check above; it
                // records the failure the same way before rethrowing.
                FFDCFilter.processException(re,
                                            getLoggerName() + "::" +  //$NON-NLS-1$
                                            "processEvents()", //$NON-NLS-1$
                                            "0003", //$NON-NLS-1$
                                            this,
                                            new Object[] {allEventsStatus.eventsProcessed,
                                                          referenceHolder,
                                                          moderatorInfo,
                                                          eventConsumptionWorks,
                                                          allEventsStatus,
                                                          lock,
                                                          assignedJMSSequenceIndex});

                if (getLogger().isLoggable(Level.FINE))
                {
                    getLogger().logp(Level.FINE,
                                     getLoggerName(),
                                     "processEvents()", //$NON-NLS-1$
                                     "failed on event[" + allEventsStatus.eventsProcessed + "]"
                                     + ", with GIIDs=" + Utils.getGlobalInstanceIDString(eventConsumptionWork.getEventInfoHolders())); //$NON-NLS-1$
                }

                // The failure index and the -1 count are set before rethrowing, so they stay set
                // even though the caller's catch also sets the count to -1.
                setIndexOfFailure(allEventsStatus.eventsProcessed);
                allEventsStatus.eventsProcessed = -1;
                throw re;
            }

            // The cursor moves forward only after every event of the current work item was
            // delivered.
            allEventsStatus.eventsProcessed++;
        }
        
        // Reached after the loop ends normally or through the forced-rollback break, but not when
        // an exception left the loop.
        DMSEntryPersistenceManager.insertIntoChangeLog(referenceHolder.getModeratorConfig(),
                                                       getLogger(),
                                                       getLoggerName(),
                                                       allResults);
        
        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "processEvents()", //$NON-NLS-1$
                             "Exit"); //$NON-NLS-1$
        }
    }

    /**
     * Entry point for error-state consumption; it returns processMsgs' count unchanged.
     */
    public int processMessagesInErrorState(ReferenceHolder referenceHolder,
                                           ModelVersionModeratorInfo moderatorInfo)
    {
        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "processMessagesInErrorState()", //$NON-NLS-1$
                             "Entry"); //$NON-NLS-1$
        }

        // ERROR makes processMsgs apply its recovery bookkeeping after the batch.
        int ret = processMsgs(referenceHolder,
                              moderatorInfo,
                              ConsumptionState.ERROR);

        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "processMessagesInErrorState()", //$NON-NLS-1$
                             "Exit: ret=" + ret); //$NON-NLS-1$
        }

        return ret;
    }

    /**
     * Entry point for normal-state consumption; it returns processMsgs' count unchanged and
     * touches no recovery flags.
     */
    public int processMessagesInNormalState(ReferenceHolder referenceHolder,
                                            ModelVersionModeratorInfo moderatorInfo)
    {
        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "processMessagesInNormalState()", //$NON-NLS-1$
                             "Entry"); //$NON-NLS-1$
        }

        // NORMAL skips the error-state block, so a failure index set here stays set until an
        // error-state call handles it.
        int ret = processMsgs(referenceHolder,
                              moderatorInfo,
                              ConsumptionState.NORMAL);

        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "processMessagesInNormalState()", //$NON-NLS-1$
                             "Exit: ret=" + ret); //$NON-NLS-1$
        }

        return ret;
    }

    /**
     * Returns the number of work items processed, -1 if the batch failed or a forced rollback was
     * handled, or 1 after an error-state call that follows a recorded failure.
     */
    private int processMsgs(ReferenceHolder referenceHolder,
                            ModelVersionModeratorInfo moderatorInfo,
                            ConsumptionState consumptionState)
    {
        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "processMsgs()", //$NON-NLS-1$
                             "Entry"); //$NON-NLS-1$
        }

        // Created outside the try, so the catch block and the final return can both set and read
        // its count.
        EventDeserializationSTBatchStatus batchStatus = new EventDeserializationSTBatchStatus();

        try
        {
            // A new lock for each batch; processEvents waits on it, so the handler must get this
            // same object.
            Object lock = new Object();
            
            // get the next assigned JMS sequence index for oldest non-processed
            // JMS message
            long assignedJMSSequenceIndex = 
                               referenceHolder.getAssignedJMSSequenceIndexGenerator().getNextAssignedJMSSequenceIndex();
            
            // The handler gets the same batch status and lock that processEvents uses; this is how
            // masterWaiting and the work statuses are shared.
            EventConsumptionHandlerSTImpl eventConsumptionHandler = new EventConsumptionHandlerSTImpl(referenceHolder,
                                                                                                      moderatorInfo,
                                                                                                      batchStatus,
                                                                                                      lock,
                                                                                                      assignedJMSSequenceIndex);

            // Must run before processEvents, because it fills the handler's work items that
            // processEvents walks.
            consumeMsgsFromQueue(referenceHolder,
                                 eventConsumptionHandler,
                                 consumptionState);

            // Returns normally on success and on a forced rollback; in the forced-rollback case
            // eventsProcessed is -1 and a failure index is set.
            processEvents(referenceHolder,
                          moderatorInfo,
                          eventConsumptionHandler.getEventConsumptionWorks(),
                          batchStatus,
                          lock,
                          assignedJMSSequenceIndex);

	        // Also runs after a forced rollback, since that path returns normally; it is skipped
	        // when processEvents throws, because control goes to the catch.
	        if ((referenceHolder.getModeratorConfig().getConsumptionConfig()).getConsumptionSource().isQueueBypass())
	        {
                if (getLogger().isLoggable(Level.FINEST))
                {
                    getLogger().logp(Level.FINEST,
                                     getLoggerName(),
                                     "processMsgs()", //$NON-NLS-1$
                                     "deleting the consumed events"); //$NON-NLS-1$
                }

                // At this point it is safe to delete events from the EVENTS table
                // which have been consumed by the associated Moderator Bean
	            referenceHolder.getEventPersistenceManager().deleteConsumedEvents(eventConsumptionHandler.getQueueBypassConsumedEventKeys());
			}

            // Only error-state calls change the recovery flags; normal-state calls return the raw
            // count.
            if (consumptionState == ConsumptionState.ERROR)
            {
                // For example, in the first error-state call after a forced rollback, the flag is
                // true; if 5 work items are then delivered, the count of 5 is replaced by 1.
                if (isNextEventFailed())
                {
                    if (getLogger().isLoggable(Level.FINEST))
                    {
                        getLogger().logp(Level.FINEST,
                                         getLoggerName(),
                                         "processMsgs()", //$NON-NLS-1$
                                         "recovered from failed event"); //$NON-NLS-1$
                    }

                    // Cleared first, so only one successful error-state call after a failure
                    // returns the adjusted count.
                    setNextEventFailed(false);

                    // Start at event 1 because event 0 was the one that failed.  And
                    // the bubble background task method handled it.
                    //
                    // start with event 1 because if the ConsumptionState went into
                    // ERROR, event 0 has been consumed.  let's start one event ahead
                    batchStatus.eventsProcessed = 1;
                }

                // recover from failed event #1, #2, #3, ...
                if (getIndexOfFailure() >= 0)
                {
                    // Reached when processEvents recorded a forced rollback; any exception instead
                    // goes to the catch and skips this.
                    if (getLogger().isLoggable(Level.FINEST))
                    {
                        getLogger().logp(Level.FINEST,
                                         getLoggerName(),
                                         "processMsgs()", //$NON-NLS-1$
                                         "bubble complete"); //$NON-NLS-1$
                    }

                    // The flag makes the next error-state call that finishes return 1, as traced
                    // above.
                    setNextEventFailed(true);
                    // Reset so the same failure does not trigger this branch again on the next
                    // call.
                    setIndexOfFailure(-1);
                    // This overrides the count of 1 set just above when both branches apply in one
                    // call.
                    batchStatus.eventsProcessed = -1;
                }
            }
        }
        catch (Throwable e)
        {
            // Catches anything from getting the sequence index, consuming, processing or deleting
            // events, including exceptions rethrown by processEvents.
            FFDCFilter.processException(e,
                                        getLoggerName() + "::"+ //$NON-NLS-1$
                                        "processMsgs()", //$NON-NLS-1$
                                        "0004", //$NON-NLS-1$
                                        this,
                                        new Object[]{referenceHolder, moderatorInfo, consumptionState});

            // The message key gets the model ID, the model version and the stringified exception
            // as inserts.
            if (getLogger().isLoggable(Level.SEVERE))
            {
                LoggingUtil.logp(getLogger(),
                                 Level.SEVERE,
                                 getLoggerName(),
                                 "processMsgs()", //$NON-NLS-1$
                                 "CWMRT0044E", //$NON-NLS-1$
                                 new Object[]{referenceHolder.getModeratorConfig().getModelID(),
                                              "" + referenceHolder.getModeratorConfig().getModelVersion(), //$NON-NLS-1$
                                              StringUtil.stringify(e)});
            }
            
            // The full stack trace is logged only at FINE, in addition to the FFDC record.
            if (getLogger().isLoggable(Level.FINE))
            {
                getLogger().logp(Level.FINE,
                                 getLoggerName(),
                                 "processMsgs()", //$NON-NLS-1$
                                 "Stack", //$NON-NLS-1$
                                 e);
            }
            
            // Rolls back this call's transactional work, just as a forced rollback does inside
            // processEvents.
            sessionCtx.setRollbackOnly();

            // The count returned is always -1 after any thrown failure, whatever value
            // processEvents left.
            batchStatus.eventsProcessed = -1;
        }

        if (getLogger().isLoggable(Level.FINER))
        {
            getLogger().logp(Level.FINER,
                             getLoggerName(),
                             "processMsgs()", //$NON-NLS-1$
                             "Exit: ret=" + batchStatus.eventsProcessed); //$NON-NLS-1$
        }

        // This is the counter shared with processEvents, after the error-state adjustments or the
        // catch block have changed it.
        return batchStatus.eventsProcessed;
    }
}
