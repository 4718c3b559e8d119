package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntryComparator;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntrySequenceIndexComparator;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FailedEventHelperException;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.UnrecoverableEventEntryImpl;
import com.ibm.wbimonitor.types.MockMessage;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.SortedSet;
import java.util.logging.Level;

import javax.ejb.CreateException;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.QueueReceiver;
import javax.naming.NamingException;

/**
 * Common logic for consumer beans that consume messages from the
 * model-specific queue.
 */
public abstract class ConsumerBeanSerialMTBase extends ConsumerBeanAbstract
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

    /** Messages used to describe unrecoverable events. */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    /** This is a common definition of possible states of a consumer bean. */
    private static enum State {

        NORMAL, ERROR;
    };

    /**
     * Time in milliseconds to wait for the deserialization of a batch to finish before
     * failing the transaction.
     */
    private static final int DESERIALIZATION_TIMEOUT = 1 * 60 * 1000; // 1 minute

    /**
     * The number of assigned sequence IDs reserved for each JMS message.
     */
    public static final int MAX_CBES_PER_JMS_MSG = 10000;

    /**
     * The last assigned sequenceID for the incoming events.
     */
    private long currAssignedID = 0;
    
    /**
     * The starting assigned sequence ID of the current batch.  It is subtracted from the assigned
     * ID of a deserializer to calculate its index in the batch.
     */
    private long startingAssignedIDForThisBatch = 0;

    /**
     * This attribute represents the ID of a batch of messages retrieved in a transaction.  If specified as -1,
     * then we are not consuming any messages and thus no batch is involved.
     */
    private long batchID = -1;
    
    /**
     * Indicates that the next single event should be taken from JMS and verified for correctness. This is set
     * when we believe that an event is causing a deterministic failure but we have not been able to distinguish
     * between the event that is causing the failure and possibly other events.
     */
    private boolean nextEventFailed = false;

    /**
     * Indicates which index had the problem last time.
     */
    private int indexOfFailure = 0;

    /**
     * A handle to the fragment entry persistence manager.
     */
    private FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;

    /**
     * Consumes a batch of messages in the normal state.
     */
    public Map<String, SortedSet<FragmentEntry>> consumeMsgsInNormalState()
    {
        return consumeMsgs(State.NORMAL);
    }

    /**
     * Consumes a batch of messages in the error state.
     */
    public Map<String, SortedSet<FragmentEntry>> consumeMsgsInErrorState()
    {
        return consumeMsgs(State.ERROR);
    }

    /**
     * Retrieves and deserializes a batch of messages.  Returns null if the transaction must be rolled back.
     */
    private Map<String, SortedSet<FragmentEntry>> consumeMsgs(State state) {
        if (this.getLogger().isLoggable(WsLevel.FINER)) {
            this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                    "consumeMsgs()",
                    "Entry: state=" + state);
        }

        try {
            // Open the connections for consuming messages.
            this.openConnections();

            // The assigned sequence ID of the first event in JMS is used as the ID for a batch
            // this MDB is processing.  Events in the the batch are tracked in the fragmentEntry
            // table using this batch ID.
            setStartOfNextAssignedSequenceIDBatch(this.findStartOfNextAssignedSequenceIDBatch());
            // findStartOfNextAssignedSequenceIDBatch has already advanced the counter past the
            // batch start, so the counter is wound back here and the first message reuses the
            // start ID. For example, with the counter at 0 the start becomes 0 and the counter
            // 10000; the reset puts it back to 0, and messages then get 0, 10000 and 20000.
            setCurrAssignedID(this.getStartOfNextAssignedSequenceIDBatch());
            // The batch ID equals the start ID, and markAsValid uses it to find this batch's rows
            // in the fragmentEntry table.
            setBatchID(this.getStartOfNextAssignedSequenceIDBatch());
            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        "consumeMsgs()",
                        "startingAssignedIDForThisBatch=" + this.getStartOfNextAssignedSequenceIDBatch());
            }

            // Create a list to keep track of the deserializers
            ArrayList<WorkItem> workItems = new ArrayList<WorkItem>(this.maxNumOfMessagesToConsume);
            HashMap<String, SortedSet<FragmentEntry>> fragmentEntriesMap = new HashMap<String, SortedSet<FragmentEntry>>();
            // Any other state value retrieves nothing, leaving the work list and map empty.
            if (state == State.NORMAL) {
                // We are in the normal state.
                this.retrieveMsgsFromQueueInNormalState(workItems, fragmentEntriesMap);
            }
            else {
                if (state == State.ERROR) {
                    // We are in the error state.
                    this.retrieveMsgsFromQueueInErrorState(workItems, fragmentEntriesMap);
                }
            }

            boolean checkPassed = this.checkDeserializationAndRollbackStatus(workItems);

            if(checkPassed) {
                if(getLogger().isLoggable(Level.FINEST))
                    getLogger().logp(Level.FINEST, getLoggerName(),
                            "consumeMsgs()",
                            "Check passed.  Mark the events as valid in fragmentEntry table.");

                // Mark all events as verified in the fragmentEntry table.
                getReferenceHolder().getFragmentEntryPersistenceManager().markAsValid(getBatchID());
                
                if (this.getLogger().isLoggable(WsLevel.FINER)) {
                    this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                            "consumeMsgs()",
                            "Returning map.");
                }

                return fragmentEntriesMap;
            }
            else {
                if (this.getLogger().isLoggable(WsLevel.FINER)) {
                    this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                            "consumeMsgs()",
                            "some error occurred rollback the tran and return null.");
                }

                // Set the transaction to rollback and return a null map.
                this.sessionCtx.setRollbackOnly();

                return null;
            }
        }
        catch (Exception e) {
            // Any exception from opening connections, receiving, starting work or the check ends
            // here as a rollback with a null result.
            FFDCFilter.processException( e, this.getLoggerName() + "::" + "consumeMsgs()", "0003", this );

            if (this.getLogger().isLoggable(WsLevel.SEVERE))
            {
                this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "consumeMsgs()",
                        "sev.0044",
                        new Object[] { this.getReferenceHolder().getConfig().getModelId(),
                                new Long(this.getReferenceHolder().getConfig().getModelVersion()),
                                e.toString() });
            }

            // print stack
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
                this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "consumeMsgs()", "Stack", e);
            }

            this.sessionCtx.setRollbackOnly();

            return null;
        }
        finally {
            // Runs on every path, including the returns above.
            this.closeResources();
        }
    }

    /**
     * Failures while closing are logged and mark the transaction for rollback but are not
     * rethrown. consumeMsgs may therefore still return the map from a transaction that will roll
     * back.
     */
    private void closeResources() {
        // close JMS resources opened in this method
        try {
            super.closeConnections();
        }
        catch (Exception e) {
            FFDCFilter.processException(e, this.getLoggerName() + "::" + "closeResources()", "0001", this);

            if (this.getLogger().isLoggable(WsLevel.SEVERE))
            {
                this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "closeResources()",
                        "sev.0040",
                        new Object[] { this.getReferenceHolder().getConfig().getModelId(),
                                new Long(this.getReferenceHolder().getConfig().getModelVersion()),
                                e.toString() });
            }

            // print stack
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
                this.getLogger().logp(WsLevel.FINE, this.getLoggerName(),
                        "closeResources()",
                        "stack",
                        e);
            }

            this.getSessionContext().setRollbackOnly();
        }
    }

    /**
     * Waits for the deserialization of the given work items to complete and accounts for the
     * deserialization outcomes that indicate overall success, partial success or failure.
     * 
     * @return true if all events were successful or partial failures occurred but the configuration
     *              allows event consumption to continue.  false if some failures occurred that require
     *              a rollback of the current transaction.
     * 
     * @throws WorkException
     * @throws OMRuntimeException if the deserialization did not complete within the timeout
     */
    private boolean checkDeserializationAndRollbackStatus(ArrayList<WorkItem> workItems)
        throws WorkException, OMRuntimeException
    {
        // Check to see if transaction has already failed.
        if (this.sessionCtx.getRollbackOnly()) {
            if (this.getLogger().isLoggable(Level.FINEST)) {
                this.getLogger().logp(Level.FINEST, this.getLoggerName(),
                        "checkDeserializationAndRollbackStatus",
                        "Transaction has already failed.");
            }

            if (this.getLogger().isLoggable(Level.FINER)) {
                this.getLogger().exiting(
                        this.getLoggerName(),
                        "checkDeserializationAndRollbackStatus",
                        Boolean.valueOf(false));
            }

            return false;
        }

        // An empty list passes the check, for example when no message arrived within waitTime. An
        // empty map is then returned and markAsValid still runs.
        if(workItems.size() > 0) {
            if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                        "checkDeserializationAndRollbackStatus",
                        "waiting for deserialization to complete");
            }

            // Wait up to the timeout for all deserialization work items to finish.
            boolean areWorkersDone_onTime = this.getReferenceHolder().getEventDeserializationWM()
                    .join(workItems, true, DESERIALIZATION_TIMEOUT);
            // A timeout does not mark the rollback here. The exception thrown below reaches the
            // catch in consumeMsgs, which marks the rollback and returns null.
            if(areWorkersDone_onTime) {
                if (this.getLogger().isLoggable(WsLevel.FINER)) {
                    this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                            "checkDeserializationAndRollbackStatus",
                            "everything deserialized.  check status");
                }

                // Iterate over the deserializers to decide what to do with failures.
                for (Iterator<WorkItem> it = workItems.iterator(); it.hasNext();) {
                    WorkItem wi = it.next();
                    // Each work item's result is cast to EventDeserializerMTBase. Any other type
                    // throws ClassCastException, which ends in a rollback through consumeMsgs.
                    EventDeserializerMTBase deserializer = (EventDeserializerMTBase) wi.getResult();

                    // Calculate the index of the failure.
                    this.indexOfFailure = (int)((deserializer.getAssignedID() - this.getStartOfNextAssignedSequenceIDBatch()) / MAX_CBES_PER_JMS_MSG);

                    // The offset above is recorded for every deserializer, not only failing ones.
                    // After the loop it holds the offset of the last one examined, or of the one
                    // that caused an early return. It is the message's position in the batch: if
                    // the batch starts at 50000, the third message was given 70000 and yields 2.
                    // The long quotient is cast to int.
                    if (this.getLogger().isLoggable(Level.FINEST)) {
                        this.getLogger().logp(Level.FINEST, this.getLoggerName(),
                                "checkDeserializationAndRollbackStatus",
                                "Overall status of deserializer: {0}",
                                deserializer.getOverallStatus().toString());
                    }

                    // If persistence to the DB failed, then nothing further can be done other than a rollback.
                    if (deserializer.getOverallStatus() == EventDeserializerMTBase.Status.FAILED_PERSISTENCE) {
                        if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                            this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                                    "checkDeserializationAndRollbackStatus",
                                    "msg["+this.indexOfFailure+"] failed to persist");
                        }

                        this.sessionCtx.setRollbackOnly();

                        if (this.getLogger().isLoggable(Level.FINER)) {
                            this.getLogger().exiting(
                                    this.getLoggerName(),
                                    "checkDeserializationAndRollbackStatus",
                                    Boolean.valueOf(false));
                        }

                        return false;
                    }
                    if (this.getLogger().isLoggable(Level.FINEST)) {
                        switch (deserializer.getOverallStatus()) {
                            case FAILED_DESERIALIZATION:
                                this.getLogger().logp(Level.FINEST, this.getLoggerName(),
                                        "checkDeserializationAndRollbackStatus",
                                        "msg["+this.indexOfFailure+"] failed deserialization");
                                break;
                            case FAILED_ROOT_INSTANCE_ID_GETTING:
                                this.getLogger().logp(Level.FINEST, this.getLoggerName(),
                                        "checkDeserializationAndRollbackStatus",
                                        "msg["+this.indexOfFailure+"] failed to get the root instance ID");
                                break;
                            case FAILED_SEQUENCE_NUMBER_GETTING:
                                this.getLogger().logp(Level.FINEST, this.getLoggerName(),
                                        "checkDeserializationAndRollbackStatus",
                                        "msg["+this.indexOfFailure+"] failed to get the sequence number");
                                break;
                            case FAILED_UNKNOWN_CAUSES:
                                this.getLogger().logp(Level.FINEST, this.getLoggerName(),
                                        "checkDeserializationAndRollbackStatus",
                                        "msg["+this.indexOfFailure+"] failed for some mysterious reason");
                                break;
                            default:
                                break;
                        }
                    }

                    if (this.getReferenceHolder().getFailedEventHelper().isFailedEventManagerEnabled()) {
                        try {
                            // Any failure while recording the failed event rolls back the transaction
                            // so that the monitoring event is not lost.
                            switch (deserializer.getOverallStatus()) {
                                // Figure out the event that caused a problem.
                                // We need to know the problem status in order to queue an unrecoverable 
                                // event for the failed event manager to deal with.
                                case FAILED_DESERIALIZATION:
                                case FAILED_UNKNOWN_CAUSES:
                                    // For these two statuses the whole JMS message is submitted,
                                    // because the failure is not tied to a single event.
                                    handleUnrecoverableEvent(deserializer.getMessage(),
                                            deserializer.getOverallStatus(),
                                            deserializer.getOverallFailureCausingException());
                                    break;
                                case FAILED_ROOT_INSTANCE_ID_GETTING:
                                case FAILED_SEQUENCE_NUMBER_GETTING:
                                {
                                    // The recorded offset is used as a position in this
                                    // deserializer's incoming event list. MockMessage wraps that
                                    // one event, so only that event is submitted as unrecoverable,
                                    // not the whole message.
                                    String badEvent = deserializer.getIncomingEvents().get(this.indexOfFailure);
                                    handleUnrecoverableEvent(
                                            MockMessage.create(deserializer.getMessage(), badEvent),
                                            deserializer.getOverallStatus(),
                                            deserializer.getOverallFailureCausingException());
                                    break;
                                }
                                case SUCCESS_IGNORE_ERRORS:
                                    Iterator<EventDeserializerMTBase.Status> s_it = deserializer.getIndividualStatus().iterator();
                                    Iterator<Throwable> throwable_it = deserializer.getIndividualFailureCausingExceptions().iterator();
                                    Iterator<String> event_it = deserializer.getIncomingEvents().iterator();

                                    // The status, exception and event lists are walked in lockstep
                                    // and must be the same length. A shorter exception or event
                                    // list throws NoSuchElementException, which the catch below
                                    // turns into a rollback.
                                    while (s_it.hasNext()) {
                                        EventDeserializerMTBase.Status status = s_it.next();
                                        Throwable t = throwable_it.next();
                                        String event = event_it.next();

                                        if (getLogger().isLoggable(Level.FINEST))
                                            getLogger().logp(Level.FINEST, getLoggerName(),
                                                    "checkDeserializationAndRollbackStatus",
                                                    "Event status: {0} {1}",
                                                    new Object[] {status, t});

                                        // Successful events in a partly failed message are left
                                        // alone. Each failed event is submitted separately with
                                        // its own status and exception.
                                        if (status != EventDeserializerMTBase.Status.SUCCESS) {
                                            handleUnrecoverableEvent(
                                                    MockMessage.create(deserializer.getMessage(), event),
                                                    status,
                                                    t);
                                        } 
                                    }

                                    break;
                                default:
                                    break;
                            }
                        } catch (Throwable t) {
                            FFDCFilter.processException( t, this.getLoggerName() + "::" + "checkDeserializationAndRollbackStatus", "0002", this );

                            if (this.getLogger().isLoggable(Level.SEVERE))
                            {
                                this.getLogger().logp(Level.SEVERE, this.getLoggerName(), "checkDeserializationAndRollbackStatus",
                                        "sev.0057",
                                        new Object[] { this.getReferenceHolder().getConfig().getModelId(),
                                                this.getReferenceHolder().getConfig().getModelId(),
                                                new Long(this.getReferenceHolder().getConfig().getModelVersion()),
                                                t.toString() });
                            }

                            // Print stack
                            if (getLogger().isLoggable(WsLevel.FINE)) {
                                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                        "checkDeserializationAndRollbackStatus",
                                        "Stack", t);
                            }

                            this.sessionCtx.setRollbackOnly();

                            if (getLogger().isLoggable(Level.FINER))
                                getLogger().exiting(
                                        getLoggerName(),
                                        "checkDeserializationAndRollbackStatus",
                                        Boolean.valueOf(false));

                            return false;
                        }
                    }

                    // Failed statuses cause a rollback only when this setting is on. Otherwise
                    // they are only recorded, when the failed event manager is enabled, and the
                    // batch still passes. SUCCESS and SUCCESS_IGNORE_ERRORS never cause a rollback
                    // here.
                    if (this.getReferenceHolder().getConfig().stopConsumptionOnMalformedEvent()) {
                        switch (deserializer.getOverallStatus()) {
                            case FAILED_DESERIALIZATION:
                            case FAILED_ROOT_INSTANCE_ID_GETTING:
                            case FAILED_SEQUENCE_NUMBER_GETTING:
                            case FAILED_UNKNOWN_CAUSES:
                                // These are all failed states.  Do rollback if we must stop consumption.
                                this.sessionCtx.setRollbackOnly();

                                if (this.getLogger().isLoggable(Level.FINER)) {
                                    this.getLogger().exiting(
                                            this.getLoggerName(),
                                            "checkDeserializationAndRollbackStatus",
                                            Boolean.valueOf(false));
                                }

                                return false;
                            default:
                                // Moves on to the next work item. With
                                // stopConsumptionOnMalformedEvent off, the loop body simply ends
                                // instead.
                                continue;
                        }
                    }
                }
            }
            else {
                if (this.getLogger().isLoggable(WsLevel.FINER))
                    this.getLogger().logp(WsLevel.FINER, this.getLoggerName(),
                            "checkDeserializationAndRollbackStatus",
                            "Didn't finish within the timeout.  fail the tran.");

                throw new OMRuntimeException(
                        "Deserialization did not complete before the timeout of "
                        + DESERIALIZATION_TIMEOUT + " milliseconds.");
            }
        }

        if (this.getLogger().isLoggable(Level.FINER))
            this.getLogger().exiting(
                    this.getLoggerName(),
                    "checkDeserializationAndRollbackStatus",
                    Boolean.valueOf(true));

        return true;
    }

    private void handleUnrecoverableEvent(Message msg, EventDeserializerMTBase.Status status, Throwable cause)
        throws FailedEventHelperException
    {
        if (getLogger().isLoggable(Level.FINER))
            getLogger().entering(getLoggerName(),
                    "handleUnrecoverableEvent(Message, Status, Throwable)");

        // Build the description of the failure cause for the status
        String eventProcessingFailureCause = null;
        // Statuses outside the four failure cases leave the cause text null.
        switch (status) {
            case FAILED_DESERIALIZATION:
                eventProcessingFailureCause = RESOURCE_BUNDLE.getString("sev.0053");

                break;
            case FAILED_ROOT_INSTANCE_ID_GETTING:
                eventProcessingFailureCause = RESOURCE_BUNDLE.getString("sev.0054");

                break;
            case FAILED_SEQUENCE_NUMBER_GETTING:
                eventProcessingFailureCause = RESOURCE_BUNDLE.getString("sev.0055");

                break;
            case FAILED_UNKNOWN_CAUSES:
                // Only the unknown-cause text includes the Throwable, formatted into the message.
                eventProcessingFailureCause = MessageFormat.format(RESOURCE_BUNDLE.getString("sev.0056"), cause);

                break;
        }

        // Log a failure message if severe
        if (getLogger().isLoggable(Level.SEVERE)) {
            switch (status) {
                case FAILED_DESERIALIZATION:
                    getLogger().logp(Level.SEVERE, this.getLoggerName(),
                            "handleUnrecoverableEvent(Message, Status, Throwable)",
                            "sev.0053");
                    break;
                case FAILED_ROOT_INSTANCE_ID_GETTING:
                    getLogger().logp(Level.SEVERE, this.getLoggerName(),
                            "handleUnrecoverableEvent(Message, Status, Throwable)",
                            "sev.0054");
                    break;
                case FAILED_SEQUENCE_NUMBER_GETTING:
                    getLogger().logp(Level.SEVERE, this.getLoggerName(),
                            "handleUnrecoverableEvent(Message, Status, Throwable)",
                            "sev.0055");
                    break;
                case FAILED_UNKNOWN_CAUSES:
                    getLogger().logp(Level.SEVERE, this.getLoggerName(),
                            "handleUnrecoverableEvent(Message, Status, Throwable)",
                            "sev.0056",
                            new Object[] {cause});
                    break;
            }
        }

        // Without a Throwable, the cause description is stored in place of the stack trace.
        String stackTrace = eventProcessingFailureCause;

        if (cause != null) {
            stackTrace = StringUtil.getStackTrace(cause);
        }

        UnrecoverableEventEntryImpl unrecoverableEvent = new UnrecoverableEventEntryImpl(msg, stackTrace,
                eventProcessingFailureCause, System.currentTimeMillis());

        // Throws FailedEventHelperException on failure.
        getReferenceHolder().getFailedEventHelper().submitUnrecoverableEvent(unrecoverableEvent);

        if (getLogger().isLoggable(Level.FINER))
            getLogger().exiting(getLoggerName(),
                    "handleUnrecoverableEvent(Message, Status, Throwable)");
    }

    /**
     * Identifies the starting sequence ID assigned to the next batch of messages from JMS.
     * A block of IDs is reserved the same way as for a single message.
     * 
     * @return the starting assigned sequence ID of the next batch
     */
    protected long findStartOfNextAssignedSequenceIDBatch()
    {
        // Draws from the same counter as individual messages, so the batch start is the start of
        // the next block.
        return this.getNextAssignedSequenceID();
    }

    /**
     * Returns the starting assigned sequence ID for the current batch.
     */
    protected long getStartOfNextAssignedSequenceIDBatch()
    {
        return this.startingAssignedIDForThisBatch;
    }
    
    /**
     * Set the starting assigned sequence ID for the current batch.
     */
    protected void setStartOfNextAssignedSequenceIDBatch(long startingAssignedIDForThisBatch)
    {
        this.startingAssignedIDForThisBatch = startingAssignedIDForThisBatch;
    }

    /**
     * Returns the next assigned sequence ID that can be used to identify the incoming event.  The current
     * assigned ID will be incremented by the MAX_CBES_PER_JMS_MSG so that we have "enough" assigned
     * sequence IDs for all the events of one JMS message.
     */
    protected long getNextAssignedSequenceID()
    {
        long curr = this.getCurrAssignedID();
        // Each call reserves a block of MAX_CBES_PER_JMS_MSG IDs. With the counter at 20000 this
        // returns 20000 and leaves the counter at 30000.
        this.setCurrAssignedID(this.getCurrAssignedID() + MAX_CBES_PER_JMS_MSG);

        return curr;
    }

    protected long getCurrAssignedID() {
        return currAssignedID;
    }

    protected void setCurrAssignedID(long currAssignedID) {
        this.currAssignedID = currAssignedID;
    }
    
    /**
     * This method gets a CBE deserializer ready.
     */
    protected abstract Work getEventDeserializer(Message msg,
            long assignedID,
            Map<String, SortedSet<FragmentEntry>> map,
            FragmentEntryPersistenceManager fragmentEntryPersistenceManager,
            Comparator<FragmentEntry> comp);
    
    /**
     * Initialize the assigned sequence ID to be used for incoming messages.
     * 
     * @param assignedSequenceID
     */
    public void setInitialCurrAssignedSequenceID(long assignedSequenceID) {
        // Sets the counter directly. It has to happen before consumption so that assigned IDs
        // continue from this value.
        this.currAssignedID = assignedSequenceID;
    }
    
    /**
     * Used to sort inbound events.
     */
    protected Comparator<FragmentEntry> getFragmentEntryComparator() {
        // With event reordering configured, entries are sorted by FragmentEntryComparator;
        // otherwise they are sorted by sequence index.
        if(this.getReferenceHolder().getConfig().isEventReordering()) {
            return FragmentEntryComparator.INSTANCE;
        }
        else {
            return FragmentEntrySequenceIndexComparator.INSTANCE;
        }
    }
    
    /**
     * Returns the batch ID.
     */
    protected long getBatchID() {
        return batchID;
    }
    
    /**
     * Sets the batch ID.
     * 
     * @param id
     */
    protected void setBatchID(long id) {
        this.batchID =  id;
    }

    /**
     * Contains the logic for retrieving messages from the queue when the system
     * is in normal operation.  This will return the number of messages retrieved.
     */
    protected int retrieveMsgsFromQueueInNormalState(ArrayList<WorkItem> workItems, Map<String, SortedSet<FragmentEntry>> fragmentEntriesMap)
            throws JMSException, WorkException, IllegalArgumentException, NamingException
    {
        // Initialize the count for the number of messages that we may consume.
        int i = 0;

        Message msgFromJMS = null;

        QueueReceiver consumer = this.getMessageConsumer(); 

        // ------------------------[BEGIN retrieveMsgsFromQueueInNormalState]--------------------------------
        if (this.getLogger().isLoggable(WsLevel.FINEST))
        {
            this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), "consumeMsgsInNormalState()",
                    "waiting to receive event from queue.  timeout is: " + this.waitTime);
        }

        // Only this first receive blocks, for up to waitTime. The rest use receiveNoWait, so a
        // batch holds at most maxNumOfMessagesToConsume messages, and only those already waiting.
        // If nothing arrives, no work is started and 0 is returned.
        msgFromJMS = consumer.receive(this.waitTime);
        if(msgFromJMS != null) {
            ++i; // We have at least 1 msg from JMS at this point.

            if (this.getLogger().isLoggable(WsLevel.FINEST))
            {
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), "consumeMsgsInNormalState()",
                        "we got one");
            }

            // Each message takes the next block of assigned IDs, so consecutive messages get IDs
            // MAX_CBES_PER_JMS_MSG apart.
            Work cbeDeserializer = getEventDeserializer(
                    msgFromJMS,
                    this.getNextAssignedSequenceID(),
                    fragmentEntriesMap,
                    this.fragmentEntryPersistenceManager,
                    this.getFragmentEntryComparator());

            // Deserialization starts as soon as each message is received and runs while further
            // messages are read. All deserializers write into the same fragmentEntriesMap.
            workItems.add(this.getReferenceHolder().getEventDeserializationWM().startWork(cbeDeserializer));

            while(i < this.maxNumOfMessagesToConsume) {
                msgFromJMS = consumer.receiveNoWait();
                if (msgFromJMS != null) {
                    ++i;

                    Work cbeDeserializer_inside = getEventDeserializer(
                            msgFromJMS,
                            this.getNextAssignedSequenceID(),
                            fragmentEntriesMap,
                            this.fragmentEntryPersistenceManager,
                            this.getFragmentEntryComparator());


                    workItems.add(this.getReferenceHolder().getEventDeserializationWM().startWork(cbeDeserializer_inside));
                }
                else {
                    if (this.getLogger().isLoggable(WsLevel.FINEST)) {
                        this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                                "consumeMsgsInNormalState()",
                                "queue is now empty after " + i + " msgs.");
                    }


                    break;
                }
            }
        }
        // ------------------------[END retrieveMsgsFromQueueInNormalState]--------------------------------

        return i;
    }

    /**
     * Contains the logic for retrieving messages from the queue when the system
     * is in an error state.
     */
    protected void retrieveMsgsFromQueueInErrorState(ArrayList<WorkItem> workItems, Map<String, SortedSet<FragmentEntry>> fragmentEntriesMap)
            throws JMSException, NamingException, WorkException, IllegalArgumentException
    {
        // First determine whether or not the entire batch of events was processed, processed to 
        // a specific index, or if the first event needs to be isolated.
        int limitToRead = this.maxNumOfMessagesToConsume;
        // The error state narrows the batch using what the last check recorded. With
        // nextEventFailed set, one message is read. A positive indexOfFailure reads that many
        // messages, the ones ahead of the recorded offset. An offset of 0 marks the first message
        // as suspect, so only that message is read and nextEventFailed is set. A negative offset
        // with the flag clear falls through to the full batch size.
        if (this.nextEventFailed) {
            limitToRead = 1;
        }
        else if(this.indexOfFailure > 0) {
            limitToRead = this.indexOfFailure;
        }
        else if(this.indexOfFailure == 0)  {
            // Once set, nextEventFailed is not cleared anywhere in this class, so every later
            // error-state batch of this bean reads a single message. The -1 stops the offset from
            // matching the zero case again.
            this.nextEventFailed = true;
            this.indexOfFailure = -1;
            limitToRead = 1;
        }

        if (this.getLogger().isLoggable(WsLevel.FINEST)) {
            this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                    "consumeMsgsInErrorState()",
                    "nextEventFailed=" + this.nextEventFailed + "  indexOfFailure=" + this.indexOfFailure + "  limitToRead=" + limitToRead);
        }

        // ------------------------[BEGIN consumeMsgsInErrorState]--------------------------------
        Message msgFromJMS = null;

        QueueReceiver consumer = this.getMessageConsumer();

        // Reads in the error state never block. An empty queue ends the loop early, with fewer
        // messages than limitToRead.
        for(int i = 0; i < limitToRead; ++i) {
            msgFromJMS = consumer.receiveNoWait();
            if (msgFromJMS != null) {
                Work cbeDeserializer_inside = getEventDeserializer(
                        msgFromJMS,
                        this.getNextAssignedSequenceID(),
                        fragmentEntriesMap,
                        this.fragmentEntryPersistenceManager,
                        this.getFragmentEntryComparator());

                workItems.add(this.getReferenceHolder().getEventDeserializationWM().startWork(cbeDeserializer_inside));
            }
            else {
                break;
            }
        }
        // ------------------------[END consumeMsgsInErrorState]--------------------------------
    }

    /**
     * Default constructor
     */
    public ConsumerBeanSerialMTBase() {
        super();
    }

    public void ejbCreate() throws CreateException
    {
        super.ejbCreate();

        // Cached here and passed to every deserializer created by the retrieve methods.
        this.fragmentEntryPersistenceManager = this.getReferenceHolder().getFragmentEntryPersistenceManager();
    }
}
