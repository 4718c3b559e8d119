package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.Utils;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryLocalHome;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryLocalInterface;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryRemoteHome;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryRemoteInterface;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.DMSEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.ContextManagerFactory;

import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.QueueReceiver;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Serial batch consumer. In the normal state it reads a batch of messages, and in the error state
 * it narrows the batch around a failing message. Each message is deserialized on a separate work
 * item, but all events are delivered to model logic on the calling thread, inside one transaction
 * per call.
 */
public abstract class ConsumerBeanSerialSTBase extends ConsumerBeanAbstract {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2007.";

    // When this system property is set, the order in which events were
    // executed is recorded and logged in detail if an event fails.
    private static final boolean SUSPECT_602_OUT_OF_ORDER;
    static {
        // Boolean.getBoolean reads the system property once, when the class loads. It is true only
        // for the value "true" (ignoring case), so changing the property has no effect until the
        // class is loaded again.
        SUSPECT_602_OUT_OF_ORDER = Boolean.getBoolean("com.ibm.wbimonitor.observationmgr.SUSPECT_602_OUT_OF_ORDER");
    }

    /**
     * Error-state flag kept between calls. When true, the next error-state call reads exactly one
     * message, the one that failed, and processes it on its own.
     */
    private boolean nextEventFailed = false;
    /**
     * Index of the failing message within the last batch, or -1 when none is recorded. It is a
     * message index, not an index of an event within a message.
     */
    private int indexOfFailure = -1;
    private EventDeliveryLocalInterface localEventDeliveryBean = null;
    private EventDeliveryRemoteInterface remoteEventDeliveryBean = null;

    /**
     * Delivers one event to model logic. It is run through runAsSystem, so a checked exception
     * from handle reaches processEvents wrapped in a PrivilegedActionException.
     */
    private class EventDeliveryAction implements PrivilegedExceptionAction<EventProcessingResult> {
        private final String event;
        private final EventWrapper eventWrapper;
        private final Config config;

        public EventDeliveryAction(String event, EventWrapper eventWrapper, Config config) {
            this.event = event;
            this.eventWrapper = eventWrapper;
            this.config = config;
        }

        public EventProcessingResult run() throws Exception {
            // Remote model logic is given only the event string. Local model logic is given the
            // event wrapper.
            if (getReferenceHolder().getConfig().hasRemoteModelLogic()) {
                return getRemoteEventDelivery().handle(event, config);
            } else {
                return ConsumerBeanSerialSTBase.this.getLocalEventDelivery().handle(eventWrapper, config);
            }
        }
    }

    /**
     * Returns the work that turns a message into events and event wrappers.
     * Subclasses differ only in how they get the text out of the message,
     * so this method is abstract.
     */
    abstract protected Work getEventDeserializer(
            ReferenceHolder referenceHolder,
            int indexWithinBatch, Message msg,
            List<String>[] eventContainer,
            List<EventWrapper>[] wrapperContainer,
            boolean[] failedArray,
            EventDeserializationBatchStatus status,
            Object syncObj);

    /**
     * This method is the first part of the message consumption logic.  This is the part that runs
     * when we are in a failure bubbling situation.
     * 
     * After a failure, we only read the messages before the failing one, or the failing
     * message by itself.  That way we redeliver the message with the failure and then
     * we know exactly when we start over.
     * 
     * small explanation of relevant instance fields:
     * nextEventFailed -- the last event we tried to process failed, we have to back off
     * indexOfFailure -- the index of the last event within the last bunch of events.
     */
    public int processMessagesInErrorState() {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processMessagesInErrorState()", "Method Started");
        }

        // Carries the value this method returns, and the waiting flag shared with the
        // deserialization work.
        EventDeserializationBatchStatus status = new EventDeserializationBatchStatus();
        /*try/finally is to make sure the environment is cleaned up appropriately */
        try {
            /*
             * Open the connections.  Another place to worry about: working
             * with the connections after they are closed.  This will be
             * taken care of in the processEvents method and needs to be
             * worried about if code is added after that point.
             */
            openConnections();

            /*
             * Create this object so that the deserialization work threads
             * and the main message consumer thread have somewhere to synchronize and
             * communicate status.
             */
            Object syncObj = new Object();

            QueueReceiver ourQueue = getMessageConsumer();

            /*
             * These objects are used to carry meta data about where each event
             * content and event wrapper is.
             */
            List<String>[] eventArray = new List[maxNumOfMessagesToConsume];
            // Slot i of these arrays belongs to the message read with index i, so no more than
            // maxNumOfMessagesToConsume messages may be read into them.
            List<EventWrapper>[] wrapperArray = new List[maxNumOfMessagesToConsume];
            boolean[] indexFailedArray = new boolean[maxNumOfMessagesToConsume];
            ArrayList<WorkItem> workItemArray = new ArrayList<WorkItem>();

            /*
             * This method will start separate work for each message.  The work must
             * be carefully synchronized with this thread through syncObj.
             */
            consumeErrorMsgs(ourQueue, workItemArray, eventArray,
                    wrapperArray, indexFailedArray, status, syncObj);

            /*
             * This method will deliver all of the events and do the transactional stuff.  Make sure that this is
             * executing in the same thread as the session looked up.  If this thread goes forking off threads
             * to do the actual event processing, you may break the transaction.
             */
            processEvents(workItemArray, eventArray, wrapperArray,
                    indexFailedArray, status, syncObj);


            /*
             * If we didn't throw an exception, then I need to see where we are in the bubble.
             * Cases:
             * 1) If nextEventFailed, then we were processing the failed message by itself.
             * Report it as processed and set nextEventFailed to false.
             *
             * 2) If indexOfFailure >= 0, then the messages before the failure have been handled
             * (or an event failed again).  Set nextEventFailed to true, and when the next
             * execution of this method runs, we'll process the failing message by itself.
             */
            if (nextEventFailed) {
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "processMessagesInErrorState()", "recovered from failed event");
                }
                // Both this block and the next can run in one call, and the next one wins. If the
                // lone failing message fails again, processEvents sets indexOfFailure to 0. The
                // next block then restores nextEventFailed and the return value becomes -1, so the
                // message is retried alone. If processEvents throws, neither block runs, and the
                // indexOfFailure it recorded is acted on by consumeErrorMsgs in the next call.
                nextEventFailed = false;
                status.eventsProcessed = 1;

            }

            if (this.indexOfFailure >= 0) {
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "processMessagesInErrorState()", "bubble complete");
                }

                // Example: a batch of 5 fails at message 3, so indexOfFailure is 3. The next call
                // reads 3 messages and, on success, arrives here. That call returns -1, and the
                // call after it reads message 3 alone. If that succeeds, the call returns 1.
                nextEventFailed = true;
                indexOfFailure = -1;
                status.eventsProcessed = -1;

            }
        } catch (Throwable t) {
            FFDCFilter.processException(t, getLoggerName() + "::" + "processMessagesInErrorState()", "0001", this);
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), "processMessagesInErrorState()",
                        "sev.0044",
                        new Object[] {
                                this.getReferenceHolder().getConfig().getModelId(),
                                Long.valueOf(this.getReferenceHolder()
                                        .getConfig().getModelVersion()), 
                                        t.toString()});
            }
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "processMessagesInErrorState()", "Stack",
                        t);
            }
            /*
             * I want to have the transaction so that either the whole bunch of events process
             * with no errors or everything is rolled back.
             */
            sessionCtx.setRollbackOnly();
            // -1 tells the caller the batch was rolled back.
            status.eventsProcessed = -1;
        } finally {
            try {
                closeConnections();
            } catch (Exception e) { 
                FFDCFilter.processException(e, getLoggerName() + "::" + "processMessagesInErrorState()", "0002", this);
                if (getLogger().isLoggable(WsLevel.SEVERE)) {
                    getLogger().logp(WsLevel.SEVERE, getLoggerName(), "processMessagesInErrorState()",
                            "sev.0040",
                            new Object[] {
                                    this.getReferenceHolder().getConfig().getModelId(),
                                    Long.valueOf(this.getReferenceHolder()
                                            .getConfig()
                                            .getModelVersion()), 
                                            e.toString()});
                }
                if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "processMessagesInErrorState()", 
                            "stack", e);
                }

                // A failure while closing also rolls back. The return value becomes 0, overriding
                // any count or -1 set earlier.
                getSessionContext().setRollbackOnly();
                status.eventsProcessed = 0;

            }
        }

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processMessagesInErrorState()", "Method Ended - return value = " + status.eventsProcessed);
        }
        // Returns the number of messages processed, 1 after the lone failing message succeeds, -1
        // after a rollback, or 0 when closing failed.
        return status.eventsProcessed;
    }

    /**
     * Reads the messages for one error-state call, starting one deserialization work item per
     * message. How many it reads depends on nextEventFailed and indexOfFailure.
     */
    protected void consumeErrorMsgs(
            QueueReceiver ourQueue,
            ArrayList<WorkItem> workItemArray,
            List<String>[] eventArray,
            List<EventWrapper>[] wrapperArray,
            boolean[] indexFailedArray,
            EventDeserializationBatchStatus status,
            Object syncObj) throws JMSException, WorkException, IllegalArgumentException {
        /*
         * I have to make sure that no matter how many messages are in the
         * queue, I do not read too many messages to process within the
         * limit of the single transaction.
         */
        int limitToRead = this.maxNumOfMessagesToConsume;
        /*
         * if nextEventFailed, then we are currently processing the error message
         * in error state.  In this case, we set limitToRead to 1 because we want to
         * process the error message only, not any subsequent messages.
         * 
         * If indexOfFailure > 0, then there was an error after some messages in the batch.
         * So we only read the messages before the failing one.
         * 
         * if indexOfFailure == 0, then the event that failed was the first event
         * given to us.  So we set nextEventFailed to true and read only that message.
         */
        if (nextEventFailed) {
            limitToRead = 1;
        } else if (indexOfFailure > 0) {
            limitToRead = indexOfFailure;
        } else if (indexOfFailure == 0) {
            // The state is changed before any message is read, so the failing first message is
            // handled as the lone message in this call.
            nextEventFailed = true;
            indexOfFailure = -1;
            limitToRead = 1;
        }

        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumeErrorMsgs()",
                    "nextEventFailed=" + this.nextEventFailed + "  indexOfFailure=" + this.indexOfFailure
                    + "  limitToRead=" + limitToRead);
        }

        // Never waits. The queue may hold fewer than limitToRead messages, and if it is empty no
        // work is started, so processEvents delivers nothing.
        for (int i=0; i<limitToRead; i++) {
            Message msg = ourQueue.receiveNoWait();
            if (msg == null) {
                break;
            }

            // The loop index is the slot this message's deserializer fills in the shared arrays.
            Work eventDeserializationWork = getEventDeserializer(getReferenceHolder(), i, msg,
                    eventArray, wrapperArray, indexFailedArray, status, syncObj);
            // The work runs asynchronously. processEvents waits on syncObj until the slot is
            // filled or marked failed.
            WorkItem workItem = getReferenceHolder().getEventDeserializationWM().startWork(eventDeserializationWork);
            workItemArray.add(workItem);
        }

    }

    /**
     * Reads one normal batch. It blocks up to waitTime for the first message only, then takes
     * whatever is already queued, up to maxNumOfMessagesToConsume.
     */
    protected void consumeNormalMsgs(
            QueueReceiver ourQueue,
            ArrayList<WorkItem> workItemArray,
            List<String>[] eventArray,
            List<EventWrapper>[] wrapperArray,
            boolean[] indexFailedArray,
            EventDeserializationBatchStatus status,
            Object syncObj) throws JMSException, WorkException, IllegalArgumentException {
        Message msg;
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumeNormalMsgs()", "waiting to receive event from queue.  timeout is: " + this.waitTime);
        }
        msg = ourQueue.receive(waitTime);
        if (msg == null) {
            // No message arrived within waitTime. No work is started and processEvents delivers
            // nothing.
            return;
        }
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumeNormalMsgs()", "we got one");
        }
        // The first message always takes slot 0, and the loop below continues from slot 1.
        Work eventDeserializationWork = getEventDeserializer(getReferenceHolder(), 0, msg,
                eventArray, wrapperArray, indexFailedArray, status, syncObj);
        WorkItem workItem = getReferenceHolder().getEventDeserializationWM().startWork(eventDeserializationWork);
        workItemArray.add(workItem);

        /*
         * Now that I've got the first one, I'll do a receiveNoWait on the queue until
         * it is empty or the batch is full, starting one work item for each message.
         */
        for (int i=1; i<this.maxNumOfMessagesToConsume; i++) {
            msg = ourQueue.receiveNoWait();
            if (msg == null) {
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumeNormalMsgs()", "queue is now empty after " + i + " msgs.");
                }
                return;
            }

            eventDeserializationWork = getEventDeserializer(getReferenceHolder(), i, msg,
                    eventArray, wrapperArray, indexFailedArray, status, syncObj);

            workItem = getReferenceHolder().getEventDeserializationWM().startWork(eventDeserializationWork);
            workItemArray.add(workItem);

        }

    }

    /**
     * This method is called after the event deserialization objects have been run against the events asynchronously.
     * I use four parallel arrays with this method:
     * 
     * WorkArray -- a list of the work items that I have enqueued to be run
     * eventArray -- a list of events that is set by each work item after it is deserialized.  These events
     * haven't been processed by Model Logic yet
     * wrapperArray -- a list of the objects corresponding to each of the event objects in eventArray.
     * Each event content in the eventArray is represented by one or more EventWrapper objects.
     * indexFailedArray -- one boolean for each work item I put on the work queue
     * 
     * These lists are synchronized as follows:
     * the event.[i] and wrapper.[i] lists are synchronized with each other.
     * the work.[i] and the event.[i] lists are synchronized.
     */
    protected void processEvents(
            ArrayList<WorkItem> workItemArray,
            List<String>[] eventArray,
            List<EventWrapper>[] wrapperArray,
            boolean[] indexFailedArray,
            EventDeserializationBatchStatus status,
            Object syncObj) throws Exception {

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processEvents()", "Entry");
        }

        // Holds the result of every delivered event, failed ones included, in delivery order. The
        // whole list goes to the change log below.
        List<EventProcessingResult> processed = new LinkedList<EventProcessingResult>();
        List<String> eventsInOrder = null;
        List<EventWrapper> wrappersInOrder = null;
        List<String> indexes = null;
        // These lists stay null unless the property is set, so every use of them must be guarded
        // by the same flag.
        if (SUSPECT_602_OUT_OF_ORDER) {
            eventsInOrder = new LinkedList<String>();
            wrappersInOrder = new LinkedList<EventWrapper>();
            indexes = new LinkedList<String>();
        }

        // eventsProcessed is both the index of the current message and, on success, the count
        // returned to the caller.
        status.eventsProcessed = 0;
        while (status.eventsProcessed < workItemArray.size()) {
            /*
             * I have to make sure we have the content before going ahead.
             */
            synchronized (syncObj) {
                // The check and the wait are done while holding the lock on syncObj. After a
                // single wait the loop goes on; a slot that is still empty or failed is then
                // caught by the check below.
                if (!indexFailedArray[status.eventsProcessed] &&
                        (eventArray[status.eventsProcessed] == null ||
                                wrapperArray[status.eventsProcessed] == null)) {
                    status.masterWaiting = true;
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "processEvents()", "event not ready, waiting: event[" + status.eventsProcessed + "]");

                    }
                    syncObj.wait();
                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "processEvents()", "event came in.  continuing: event[" + status.eventsProcessed + "]");
                    }
                    status.masterWaiting = false;
                }
            }

            try {

                /*
                 * If we failed to deserialize the event above, then we need to treat
                 * the situation as if we had a failure in model logic and rollback
                 * the current transaction.
                 */
                if (indexFailedArray[status.eventsProcessed] ||
                        eventArray[status.eventsProcessed] == null ||
                        wrapperArray[status.eventsProcessed] == null) {
                    // Thrown inside the try, so the RuntimeException handler records this message
                    // as indexOfFailure and rethrows it. The caller then rolls back the batch.
                    throw new OMRuntimeException("Deserialization failed for JMS message number " + status.eventsProcessed);
                }

                /*
                 * Deliver each wrapped event to model logic, stopping at the first failure.
                 */

                int j=0;

                // A message with no wrappers counts as processed without any delivery.
                if (wrapperArray[status.eventsProcessed].size() == 0 &&
                        getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "processEvents()",
                            "the event wrappers are empty, but the events=" + eventArray[status.eventsProcessed]);
                }

                // The wrapper list sets the bound. The event list of the same slot is read with
                // the same index, so it must be at least as long.
                for (j=0; j<wrapperArray[status.eventsProcessed].size(); j++) {
                    String event = eventArray[status.eventsProcessed].get(j);
                    EventWrapper wrapper = wrapperArray[status.eventsProcessed].get(j);

                    if (SUSPECT_602_OUT_OF_ORDER) {
                        indexes.add("  " + status.eventsProcessed + "," + j);
                        eventsInOrder.add(event);
                        wrappersInOrder.add(wrapper);
                    }

                    if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "processEvents()",
                                "ready to process event[" + status.eventsProcessed + "], with GIID=" + wrapper.getGlobalInstanceId());
                    }

                   EventProcessingResult result = (EventProcessingResult)
                            ContextManagerFactory.getInstance().
                            runAsSystem(new EventDeliveryAction(event, wrapper, getReferenceHolder().getConfig()));

                    // The result is kept before it is checked, so a failed result also reaches the
                    // change log.
                    processed.add(result);
                    if (!result.wasSuccessfullyProcessed()) {
                        if (SUSPECT_602_OUT_OF_ORDER) {
                            // Dumps every slot that has been filled. Slots of messages that were
                            // never read are null and are skipped.
                            for (int e = 0; e < eventArray.length; e++) {
                                if (wrapperArray[e] == null) {
                                    continue;
                                }
                                for (int f = 0; f < wrapperArray[e].size(); f++) {
                                    if (getLogger().isLoggable(WsLevel.FINE)) {
                                        getLogger().logp(WsLevel.FINE, getLoggerName(), "processEvents()",
                                                "j=" + e + " k=" + f + "\n" +
                                                " event=" + eventArray[e].get(f) + "\n" +
                                                " wrapper=" + wrapperArray[e].get(f));
                                    }
                                }
                            }

                            if (getLogger().isLoggable(WsLevel.FINE)) {
                                getLogger().logp(WsLevel.FINE, getLoggerName(), "processEvents()",
                                        "indexes=" + StringUtil.stringify(indexes));
                            }
                            if (getLogger().isLoggable(WsLevel.FINE)) {
                                getLogger().logp(WsLevel.FINE, getLoggerName(), "processEvents()",
                                        "eventsInOrderOfExecution=" + StringUtil.stringify(eventsInOrder));
                            }
                            if (getLogger().isLoggable(WsLevel.FINE)) {
                                getLogger().logp(WsLevel.FINE, getLoggerName(), "processEvents()",
                                        "wrappersInOrderOfExecution=" + StringUtil.stringify(wrappersInOrder));
                            }
                        }

                        // The whole batch is rolled back, including messages whose events were
                        // already delivered successfully.
                        sessionCtx.setRollbackOnly();

                        // Example: message 3 of 5 fails on its second event. indexOfFailure
                        // becomes 3, so the next error-state call reads 3 messages.
                        indexOfFailure = status.eventsProcessed;
                        // -1 makes the outer loop stop below. No exception is thrown on this path,
                        // so processEvents returns normally with -1.
                        status.eventsProcessed = -1;
                        Utils.logModelLogicErrorsOnModerator(getLogger(),
                                getLoggerName(), "processEvents()", this.getReferenceHolder(), result);

                        break;
                    }
                }

                /*
                 * If we failed, then we need to exit this loop.  The way to do that is to check here
                 * and see if the j loop broke out because we needed to rollback the transaction.
                 * Otherwise I know that we succeeded and process the event normally.
                 */
                if (status.eventsProcessed == -1) {
                    break;
                }
            } catch (PrivilegedActionException paex) { 
                FFDCFilter.processException(paex, getLoggerName() + "::" + "processEvents()", "0010", this, 
                        new Object[] { status.eventsProcessed});
                // This rethrows the exception wrapped by runAsSystem. Unlike the RuntimeException
                // path, it leaves indexOfFailure and eventsProcessed unchanged.
                throw paex.getException();
            } catch (RuntimeException rtex) {
                FFDCFilter.processException(rtex, getLoggerName() + "::" + "processEvents()", "0003", this, 
                        new Object[] { status.eventsProcessed});
                if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "processEvents()", "failed on event["
                            + status.eventsProcessed +
                            "], with GIID=");
                }

                /*
                 * Remember where the batch failed so that the error state knows
                 * which messages to read next.
                 */
                indexOfFailure = status.eventsProcessed;
                status.eventsProcessed = -1;
                throw rtex;
            }
            // Only reached when every event of this message was delivered successfully.
            status.eventsProcessed++;
        }
        // Also reached after a model logic failure, because that path leaves the loop with break.
        // The insert then runs inside a transaction already marked rollback-only. When no message
        // was read, the list is empty.
        DMSEntryPersistenceManager.insertIntoChangeLog(
                getReferenceHolder().getConfig(),
                getLogger(), getLoggerName(),
                processed);
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processEvents()", "Exit");
        }
    }

    /**
     * This method is the first part of the message consumption logic.  This is the part that runs
     * when things are cooking.
     * 
     * It reads a batch of messages and delivers their events within one transaction.
     * Returns the number of processed messages, or -1 if the batch failed.
     */
    public int processMessagesInNormalState() {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processMessagesInNormalState()", "Method Started");
        }
        EventDeserializationBatchStatus status =
            new EventDeserializationBatchStatus();
        /*try/finally is to make sure the environment is cleaned up appropriately */
        try {
            /*
             * Open the connections.  Another place to worry about: working
             * with the connections after they are closed.  This will be
             * taken care of in the processEvents method and needs to be
             * worried about if code is added after that point.
             */
            openConnections();


            QueueReceiver ourQueue = getMessageConsumer();
            /*
             * Object used by the deserialization work and this thread
             * to synchronize and communicate status.
             */
            Object syncObj = new Object();

            /*
             * These objects are used to carry meta data about where each event
             * content and event wrapper is.
             */
            List<String>[] eventArray = new List[maxNumOfMessagesToConsume];
            List<EventWrapper>[] wrapperArray = new List[maxNumOfMessagesToConsume];
            boolean[] indexFailedArray = new boolean[maxNumOfMessagesToConsume];
            // Same slot layout as in the error state. Message i fills slot i of each array.
            ArrayList<WorkItem> workItemArray = new ArrayList<WorkItem>(maxNumOfMessagesToConsume);

            /*
             * This method will consume the messages and fork off the stuff.
             */
            consumeNormalMsgs(ourQueue, workItemArray, eventArray,
                    wrapperArray, indexFailedArray, status, syncObj);

            /*
             * This code will deliver all of the events and do the transactional stuff right.
             */
            processEvents(workItemArray, eventArray, wrapperArray,
                    indexFailedArray, status, syncObj);

        } catch (Throwable t) {
            FFDCFilter.processException(t, getLoggerName() + "::" + "processMessagesInNormalState()", "0004", this);
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                getLogger().logp(WsLevel.SEVERE, getLoggerName(), "processMessagesInNormalState()",
                        "sev.0044",
                        new Object[] {
                                this.getReferenceHolder().getConfig().getModelId(),
                                Long.valueOf(this.getReferenceHolder()
                                        .getConfig().getModelVersion()), 
                                        t.toString()});
            }
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "processMessagesInNormalState()", "Stack",
                        t);
            }
            /*
             * I want to have the transaction so that either the whole bunch of events process
             * with no errors or everything is rolled back.
             */
            sessionCtx.setRollbackOnly();

            // -1 tells the caller the batch was rolled back. A model logic failure also returns
            // -1, through processEvents, and sets indexOfFailure for the error state.
            status.eventsProcessed = -1;
        } finally {
            try {
                closeConnections();
            } catch (Exception e) { 
                FFDCFilter.processException(e, getLoggerName() + "::" + "processMessagesInNormalState()", "0005", this);
                if (getLogger().isLoggable(WsLevel.SEVERE)) {
                    getLogger().logp(WsLevel.SEVERE, getLoggerName(), "processMessagesInNormalState()",
                            "sev.0040",
                            new Object[] {
                                    this.getReferenceHolder().getConfig().getModelId(),
                                    Long.valueOf(this.getReferenceHolder()
                                            .getConfig()
                                            .getModelVersion()), 
                                            e.toString()});
                }
                if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "processMessagesInNormalState()", 
                            "stack", e);
                }

                getSessionContext().setRollbackOnly();
                // A failure while closing also rolls back. The return value becomes 0, overriding
                // any count or -1 set earlier.
                status.eventsProcessed = 0;
            }
        }

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processMessagesInNormalState()", "Method Ended - return value = " + status.eventsProcessed);
        }
        // Returns the number of messages processed, which is not the number of events. It is -1
        // after a rollback, and 0 when nothing was read or closing failed.
        return status.eventsProcessed;

    }


    /*
     * Issues the time based events for this model through TimeBasedTriggerMTBase.
     */
    public int processOnTimeSituation() {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processOnTimeSituations()", "Entry");
        }

        TimeBasedTriggerMTBase.issueTimeBasedEvent(getLogger(), getLoggerName(), getReferenceHolder());

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processOnTimeSituations()", "Exit");
        }

        // Always returns 0, whatever was issued.
        return 0;
    }

    /**
     * This method returns the local event delivery bean, looking it up
     * and caching it on first use.
     */
    protected EventDeliveryLocalInterface getLocalEventDelivery()
    throws OMRuntimeException {
        // The bean is looked up and created once, then reused for the life of this consumer.
        if (localEventDeliveryBean != null) {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "getLocalEventDelivery()", "return cached value");
            }
            return localEventDeliveryBean;
        }
        try {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "getLocalEventDelivery()", "Looking up local value.");
            }
            EventDeliveryLocalHome home = null;
            if (home == null) {
                Context context = new InitialContext();
                try {
                    home = (EventDeliveryLocalHome)PortableRemoteObject.narrow(
                            context.lookup("java:comp/env/ejb/local/EventDelivery"),
                            EventDeliveryLocalHome.class);
                } finally {
                    // The context is closed after the lookup, whether or not it succeeded. Only
                    // the home is used after this.
                    context.close();
                }
            }
            localEventDeliveryBean = home.create();
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), "getLocalEventDelivery()",
                        "Exit.  Returning local value.");
            }
            return localEventDeliveryBean;
        }
        catch (Exception ex) { 
            FFDCFilter.processException(ex, getLoggerName() + "::" + "getLocalEventDelivery()", "0008", this);
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                        "getLocalEventDelivery()",
                        "Error getting local value.", ex);
            }
            // Lookup and create failures are rethrown as OMRuntimeException, a runtime exception.
            // The failure is not cached, so the next call tries again.
            throw new OMRuntimeException(ex);
        }
    }


    /**
     * This method returns the remote event delivery bean, looking it up
     * and caching it on first use.
     */
    protected EventDeliveryRemoteInterface getRemoteEventDelivery()
    throws OMRuntimeException {
        // The bean is looked up and created once, then reused for the life of this consumer.
        if (remoteEventDeliveryBean != null) {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRemoteEventDelivery()", "return cached value");
            }
            return remoteEventDeliveryBean;
        }
        try {
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRemoteEventDelivery()", "Looking up remote value.");
            }
            EventDeliveryRemoteHome home = null;
            if (home == null) {
                Context context = new InitialContext();
                try {
                    home = (EventDeliveryRemoteHome)PortableRemoteObject.narrow(
                            context.lookup("java:comp/env/ejb/remote/EventDelivery"),
                            EventDeliveryRemoteHome.class);
                } finally {
                    // The context is closed after the lookup, whether or not it succeeded. Only
                    // the home is used after this.
                    context.close();
                }
            }
            remoteEventDeliveryBean = home.create();
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), "getRemoteEventDelivery()",
                        "Exit.  Returning remote value.");
            }
            return remoteEventDeliveryBean;
        }
        catch (Exception ex) { 
            FFDCFilter.processException(ex, getLoggerName() + "::" + "getRemoteEventDelivery()", "0009", this);
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                        "getRemoteEventDelivery()",
                        "Error getting remote value.", ex);
            }
            // Lookup and create failures are rethrown as OMRuntimeException, a runtime exception.
            // The failure is not cached, so the next call tries again.
            throw new OMRuntimeException(ex);
        }
    }
}
