package com.ibm.wbimonitor.server.moderator.serialmt.util;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.moderator.serialmt.persistence.EventSequenceIndexPersistenceManager;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This class is responsible for detecting events that would be classified
 * as out of order using the Extended Out of Order Detection approach.
 *
 */
public class OutOfOrderEventDetector {

    /**
     * The RAM map is read and written only inside synchronized(this) or synchronized methods. The
     * persistent store is always consulted outside the lock.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

    // This is a mapping of HIID to EventSequenceIndexEntry instances.
    private Map<String, EventSequenceIndexEntry> hierarchyInstanceIDToLastEventSequenceIndex =
        new HashMap<String, EventSequenceIndexEntry>();


    // Temporary variable used by clearCache() that allows us to keep GC overhead
    // low.
    private String[] removeList = new String[16*1024];

    /**
     * Both counters only feed the diagnostic log in clearCache. They are cumulative and never
     * reset.
     */
    private int totalEntriesChecked = 0;

    // This count hierarchy instance index entries that aren't found in the RAM cache.
    private int totalCacheMisses = 0;

    private long nextTimeToClear = System.currentTimeMillis();

    private final Config config;
    private final EventSequenceIndexPersistenceManager eventSequenceIndexPersistence;

    // Variables for logging
    private final Logger logger;
    private final String loggerName;


    public OutOfOrderEventDetector(Config config,
                                   EventSequenceIndexPersistenceManager eventSequenceIndexPersistence) {
        this.config = config;
        this.eventSequenceIndexPersistence = eventSequenceIndexPersistence;
        // The first clear can happen only one clearing interval after construction, not
        // immediately.
        this.nextTimeToClear = System.currentTimeMillis() + this.config.getModeratorTuningConfig().getReorderingCacheClearingInterval();
        this.loggerName = Utils.determineMMVersionBasedLoggerName(this);
        this.logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
    }

    /**
     * Analyze whether the event is in order with respect to previously received
     * events.  If this functionality is disabled then it returns null.  The
     * first event seen by this component is never out of order.
     *
     * @return If this is an out of order event then returns the earliest
     *            event sequence index that we would need the event to be greater
     *            than.  If it is in order then returns null.
     * @throws PersistenceManagerFindException when there is a problem consulting the persistent cache.
     */
    public String getLastSequenceIndexForOutOfOrderFailure(String hierarchyInstanceID, String firstEventSequenceIndex) throws PersistenceManagerFindException {
        if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "isOutOfOrderFailure", "Entry: HIID=" + hierarchyInstanceID + " firstEventSequenceIndex=" + firstEventSequenceIndex);

        // When detection is disabled, every event counts as in order and totalEntriesChecked is
        // not incremented.
        if (config.getControlFlags().isDisableExtendedOutOfOrderEventDetection()) {
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "isOutOfOrderFailure", "Exit: checking disabled. return");
            return null;
        }

        // Counted before the null check, so events without an index are included.
        totalEntriesChecked++;

        // Without an event sequence index there is nothing to compare against.
        if (firstEventSequenceIndex == null) {
            return null;
        }

        EventSequenceIndexEntry prevIndice = null;

        Object lockObject = null;

        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "waiting for this lock");

        // Try to grab the latest event sequence index from RAM.
        synchronized(this) {

            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "got this lock");

            // Only the lookup is locked. Later steps compare against this snapshot, even if
            // updateLastEventSequenceIndex or clearCache changes the map meanwhile.
            prevIndice = hierarchyInstanceIDToLastEventSequenceIndex.get(hierarchyInstanceID);

            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "released this lock");
        }


        // The persistent store lookup is done outside of the synchronized block
        // to avoid holding the lock during a potentially slow operation.

        // Did we get it from RAM?
        if (prevIndice == null) {

            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "Entry not in our RAM cache, retrieving from persistent storage");

            // Nope... do we have it from persistent storage?
            totalCacheMisses++;
            // A HIID with nothing stored is never cached. Every event for it repeats this
            // persistent lookup.
            String eventSequenceIndex = eventSequenceIndexPersistence.getByHIID(hierarchyInstanceID);
            if (eventSequenceIndex != null) {
                // The entry is stamped with the current time, so its RAM timeout counts from this
                // reload, not from when the index was stored.
                prevIndice = new EventSequenceIndexEntry(hierarchyInstanceID, System.currentTimeMillis(), eventSequenceIndex);
                if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "Adding: " + prevIndice);

                // Now add this entry into RAM.
                if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "waiting for this lock");

                synchronized(this) {
                    if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "got this lock");

                    EventSequenceIndexEntry currentIndice = hierarchyInstanceIDToLastEventSequenceIndex.get(hierarchyInstanceID);
                    if (currentIndice != null) {
                        // Another thread stored a newer entry while the persistent store was read.
                        prevIndice = currentIndice;
                    } else {
                        hierarchyInstanceIDToLastEventSequenceIndex.put(hierarchyInstanceID, prevIndice);
                    }

                    if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "released this lock");
                }

            }
        }

        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "last issued event sequence index=" + prevIndice);

        // Check to see if we're okay.
        String ret;
        // Indices compare as text, so "10" sorts before "9"; the index format must sort correctly
        // as a string. Example with last index "0005": "0006" is in order. "0005" is in order only
        // when always-increasing is off. "0004" is out of order and returns "0005".
        if (prevIndice == null) {
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "Wasn't in persistent storage");
            // No... no entry in persistent storage so obviously this isn't an out of order issue.
            ret = null;

        } else if ((config.getControlFlags().isAlwaysIncreasingExtendedOutOfOrder() &&
                    firstEventSequenceIndex.compareTo(prevIndice.getEventSequenceIndex()) > 0) ||
                   (!config.getControlFlags().isAlwaysIncreasingExtendedOutOfOrder() &&
                    firstEventSequenceIndex.compareTo(prevIndice.getEventSequenceIndex()) >= 0)) {

            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "We're in the correct order");
            // This event is later then what we've seen which is what we all want
            ret = null;

        } else {
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "We're out of order");
            // The caller gets the last index the event would have to exceed.
            ret = prevIndice.getEventSequenceIndex();
        }

        if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "isOutOfOrderFailure", "Exit: ret=" + ret);

        return ret;
    }

    /**
     * Clears the cache. Searches to see if it is time to clear the cache and
     * does so when it is time.
     *
     * @throws PersistenceManagerRemoveException When there was a problem when clearing out the persistent store.
     */
    public void clearCache() throws PersistenceManagerRemoveException {
        // Captured once, before the lock. This one value drives the due check, the RAM cutoff, the
        // next clear time and the persistent cutoff.
        long currTime = System.currentTimeMillis();

        if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "clearCache", "Entry: nextTimeToClear=" + nextTimeToClear + " currTime=" + currTime);

        // Check if this feature is enabled.
        if (config.getControlFlags().isDisableExtendedOutOfOrderEventDetection()) {
            if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "clearCache", "Exit: checking disabled. return");
            return;
        }

        // Is it time to clear?
        boolean needToClear = false;
        int cacheSize = 0;

        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "waiting for this lock");

        synchronized(this) {

            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "got for this lock");

            // Only one caller per interval does the work. Later callers see the advanced
            // nextTimeToClear and skip.
            if (nextTimeToClear <= currTime) {

                // Times are in milliseconds. Example: currTime 1,000,000 with a RAM timeout of
                // 600,000 removes entries last updated before 400,000.
                long cacheTimeout = currTime - config.getModeratorTuningConfig().getReorderingRAMCacheTimeout();

                if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "ramCacheLimit=" + cacheTimeout);

                // We should remove any entry that is older then this...
                if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "waiting for this lock");

                if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "got this lock");

                // Sort the entries by time...
                Collection<EventSequenceIndexEntry> entries = hierarchyInstanceIDToLastEventSequenceIndex.values();
                // Copied because values() is a live view of the map and cannot be sorted in place.
                ArrayList<EventSequenceIndexEntry> entriesList = new ArrayList<EventSequenceIndexEntry>(entries);
                // The early break below is correct only if EXPIRY_COMPARATOR puts the oldest
                // lastUpdatedTime first.
                Collections.sort(entriesList, EventSequenceIndexEntry.EXPIRY_COMPARATOR);

                // Remove old entries from the list...
                int removalListCtr = 0;

                // The array only grows and is reused. Slots past removalListCtr may hold old HIIDs
                // and are never read. Example: 20,000 entries gives (1 + 4) * 4096 = 20,480 slots.
                if (entries.size() > removeList.length) {
                    // Make sure we have plenty of space...  this always makes it greater then entries.size()
                    removeList = new String[(1 + entries.size()/4096) * 4096];
                }

                // Collect the HIIDs that should be removed (to avoid a mutable collection while looping through the original collection).
                for (EventSequenceIndexEntry nextEntry : entriesList) {
                    // HashMap allows null values, and the first one ends the scan.
                    if (nextEntry == null) break;

                    // The cutoff is exclusive: an entry updated exactly at cacheTimeout is kept.
                    if (nextEntry.getLastUpdatedTime() >= cacheTimeout) {
                        break;
                    }
                    removeList[removalListCtr++] = nextEntry.getHierarchyInstanceID();
                }

                // Do the removal.
                for (int i=0; i < removalListCtr; i++) {
                    EventSequenceIndexEntry removedEntry = hierarchyInstanceIDToLastEventSequenceIndex.remove(removeList[i]);
                    // A null result only means the key was already absent. It is logged and
                    // otherwise ignored.
                    if (removedEntry == null) {
                        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "Removing FAILED! " + removeList[i]);
                    } else {
                        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "Removing " + removedEntry);
                    }
                }

                // Scheduled from currTime, not from the previous due time, so a late call does not
                // trigger catch-up clears.
                nextTimeToClear =
                    currTime +
                    config.getModeratorTuningConfig().getReorderingCacheClearingInterval();

                needToClear = true;

                // Get cache size while still inside the synchronization block.
                cacheSize = hierarchyInstanceIDToLastEventSequenceIndex.size();

            } else {
                if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "No need to clear.");
            }
        }

        if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "released this lock");

        // Persistent cleanup runs outside the lock, and only in the thread that did the RAM clear.
        if (needToClear) {

            // Now check the persistent cache.
            if (config.getModeratorTuningConfig().getReorderingPersistentCacheTimeout() != -1) {
                // We have a timeout
                long timeCutoff = currTime - config.getModeratorTuningConfig().getReorderingPersistentCacheTimeout();
                // A timeout of -1 skips this step. If the delete throws, the RAM clear and the new
                // nextTimeToClear stand, so nothing retries until the next interval.
                eventSequenceIndexPersistence.deleteAllOld(timeCutoff);
            }

            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(),
                                                               "clearCache", "cacheSize = " + cacheSize +
                                                               ", totalEntriesChecked = " + totalEntriesChecked +
                                                               ", totalCacheMisses = " + totalCacheMisses);
        }

        if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "clearCache", "Exit: nextTimeToClear=" + nextTimeToClear);
    }

    /**
     * Used to keep the most recent event sequence index updated.
     */
    public synchronized void updateLastEventSequenceIndex(String hierarchyInstanceID,
                                                          EventSequenceIndexEntry latestEventSequenceIndex) {
        if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "updateLastEventSequenceIndex",
                                                          "Entry: marking the event sequence index of the last reordered event as " +
                                                          latestEventSequenceIndex);

        // Replaces any existing entry without comparing indices. The entry's own lastUpdatedTime
        // decides when clearCache evicts it.
        hierarchyInstanceIDToLastEventSequenceIndex.put(hierarchyInstanceID, latestEventSequenceIndex);

        if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "updateLastEventSequenceIndex", "Exit");
    }

    public Logger getLogger() {
        return logger;
    }

    public String getLoggerName() {
        return loggerName;
    }

}
