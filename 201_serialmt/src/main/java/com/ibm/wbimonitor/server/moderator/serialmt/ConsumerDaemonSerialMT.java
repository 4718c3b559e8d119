/*
 * Hands batches of consumed event fragments, keyed by hierarchy instance id, from a consumer bean
 * to one of two blocking hand-off queues held by the reference holder. The normal-state and
 * error-state methods first ask the inherited throttle check; when it says to throttle they return
 * 1 without consuming, otherwise they pass the bean's result map to the inherited
 * handleConsumedEvents. The constructor builds a time-based trigger from the reference holder and
 * the superclass's moderator info, exposed as a Work. Two flags, both starting true, record
 * whether the fragment cache must be rebuilt and whether time-based triggers must still be
 * started.
 */
package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.moderator.TimeBasedTriggerMTBase;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.logging.WsLevel;

import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

public class ConsumerDaemonSerialMT extends
        ConsumerDaemonFragmentCache {

    public static final String COPYRIGHT =
            "Copyright Example Corporation 2007, 2009.";

    /**
     * We keep a handle of the EJB.
     */
    private ConsumerLocalInterfaceSerialMT consumerBean = null;
    
    

    /**
     * 
     * @param referenceHolder
     * @param consumerBean
     */
    public ConsumerDaemonSerialMT(
            ReferenceHolder referenceHolder,
            ConsumerLocalInterfaceSerialMT consumerBean) {
        super(referenceHolder);
        // Field initializers run right after super returns and before this line, so the later "=
        // null" declaration of timeBasedTriggerMT does not overwrite the trigger set here.
        this.timeBasedTriggerMT = new TimeBasedTriggerMTBase(referenceHolder, getModelVersionModeratorInfo());
        this.consumerBean = consumerBean;
    }

    /**
     * This will kick off the task of inserting the given fragment map into the
     * fragment cache (or the event reordering queue, if reordering is enabled).
     * The insert is retried until the offer succeeds; the wait time for each
     * attempt comes from the moderator control flags.
     */
    @Override
    protected void insertIntoFragmentCache(Map<String, SortedSet<FragmentEntry>> fragmentMap)
    throws OMRuntimeException, WorkException, IllegalArgumentException, InterruptedException {
        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger()
                    .logp(WsLevel.FINER, getLoggerName(),
                            "insertIntoFragmentCache()", "Entry");
        }

        // A null or empty map queues nothing, so the method only logs entry and exit.
        if (fragmentMap != null && !fragmentMap.isEmpty()) {
            boolean insertSuccess = false;
            // There is no retry limit: while the queue stays full the caller blocks here. An
            // InterruptedException from offer leaves the loop by propagating. For example, with a
            // 500 ms wait and a queue that frees a slot after 1.2 s, the first two offers time out
            // and the third succeeds.
            while (!insertSuccess) {

                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger()
                            .logp(WsLevel.FINEST, getLoggerName(),
                                    "insertIntoFragmentCache()", "Starting the insert for: " + fragmentMap.keySet());
                }

                // The reordering flag is read again on every attempt, so a configuration change
                // between attempts sends the next offer to the other queue.
                if (getReferenceHolder().getModeratorConfig().getCapabilityConfig().isEventReordering()) {                   
                    insertSuccess = getReferenceHolder().getQueueForReorderingQueueInsertion().offer(fragmentMap, getReferenceHolder().getModeratorControlFlags().getTimeToWaitForInsertionIntoEventReorderingInsertionQueue(), TimeUnit.MILLISECONDS);
                } else {
                    insertSuccess = getReferenceHolder().getQueueForFragmentCacheInsertion().offer(fragmentMap, getReferenceHolder().getModeratorControlFlags().getTimeToWaitForInsertionIntoFragmentCacheInsertionQueue(), TimeUnit.MILLISECONDS);
                }

                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger()
                            .logp(WsLevel.FINEST, getLoggerName(),
                                    "insertIntoFragmentCache()", "insert successful? " + insertSuccess);
                }

            }
        }

        if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger()
                    .logp(WsLevel.FINER, getLoggerName(),
                            "insertIntoFragmentCache()", "Exit");
        }

    }

    /**
     * When throttled, 1 is returned and no messages are taken from the bean; otherwise the count
     * comes from handleConsumedEvents on the bean's error-state result.
     */
    protected int processEventsInErrorState() throws OMRuntimeException {
        if (this.throttleBasedOnFragmentCacheSize()) {
            return 1;
        }
        return handleConsumedEvents(this.consumerBean
                .consumeMsgsInErrorState(this.getReferenceHolder(), 
                        this.getModelVersionModeratorInfo()));
    }

    /**
     * Same throttle-then-consume path as the error state, but it asks the bean for normal-state
     * messages.
     */
    protected int processEventsInNormalState() throws OMRuntimeException {
        if (this.throttleBasedOnFragmentCacheSize()) {
            return 1;
        }

        return handleConsumedEvents(this.consumerBean
                .consumeMsgsInNormalState(this.getReferenceHolder(), 
                        this.getModelVersionModeratorInfo()));
    }    
 
    /**
     * This is used to hold the trigger to start processing event information
     */
    private TimeBasedTriggerMTBase timeBasedTriggerMT = null;
    
    @Override
    protected Work getTimeBasedTriggerMT() {
        return this.timeBasedTriggerMT;
    }
    
    
    
    /**
     * Starts true so the first run rebuilds the cache; only the setter clears it.
     */
    private boolean needToRebuildFragmentCache = true;
    
    @Override
    public boolean isNeedToRebuildFragmentCache() {
        return this.needToRebuildFragmentCache;
    }
    
    /**
     * Starts true so triggers are started on the first run; the setter switches it off.
     */
    private boolean needToStartTimeBasedTriggers = true;
    
    @Override
    public boolean isNeedToStartTimeBasedTriggers() {
        return this.needToStartTimeBasedTriggers;
    }
    
    @Override
    public void setNeedToRebuildFragmentCache(boolean val){
        this.needToRebuildFragmentCache = val;
    }
    
    @Override
    public void setNeedToStartTimeBasedTriggers(boolean val) {
        this.needToStartTimeBasedTriggers = val;
    }

}
