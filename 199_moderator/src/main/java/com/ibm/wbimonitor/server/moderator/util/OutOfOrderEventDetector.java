package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ControlFlags;
import com.ibm.wbimonitor.server.common.EventSequenceIndexEntry;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.common.persistence.EventSequenceIndexPersistenceManager;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Keeps, per hierarchy instance ID, the last event sequence index seen. Lookups go to a RAM map
 * first and fall back to persistent storage. clearCache periodically evicts old RAM entries and,
 * if configured, deletes old persistent rows.
 */
public class OutOfOrderEventDetector {

	public static final String COPYRIGHT =
	    "Copyright IBM Corporation 2008, 2009.";

	private final Config config;
	private final ControlFlags controlFlags;

	private final EventSequenceIndexPersistenceManager eventSequenceIndexPersistence;

	private Map<String, EventSequenceIndexEntry> hierarchyInstanceIDToLastEventSequenceIndex = new HashMap<String, EventSequenceIndexEntry>();
	private String[] removeList = new String[ 16 * 1024 ];	// grows in steps of 4096 when the cache outgrows it



	/**
	 * Both counters feed only the statistics line that clearCache logs; no decision reads them.
	 */
	private int totalEntriesChecked = 0;
	private int totalCacheMisses = 0;


	private long nextTimeToClear = System.currentTimeMillis();	// the next time we may clear the cache of what events we've seen


	private final String loggerName;
	private final Logger logger;

	public OutOfOrderEventDetector(final ControlFlags controlFlags,
			                       final Config config,
			                       EventSequenceIndexPersistenceManager manager)
	{
		//save this for later use
		this.controlFlags = controlFlags;
		this.config = config;
		eventSequenceIndexPersistence = manager;

		// The first eviction can run no earlier than one clearing interval after construction.
		nextTimeToClear = System.currentTimeMillis() + this.config.getModeratorTuningConfig().getReorderingCacheClearingInterval();

		// figure out the logger name and initialize it
		loggerName = Utils.determineMMVersionBasedLoggerName(
		                 config.getModelID(), config.getModelVersion(), this);
		logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
	}

	/**
	 * Returns true if the first event sequence index is not after the last
	 * event sequence index recorded for the hierarchy instance.
	 *
	 * @param hierarchyInstanceID
	 * @param firstEventSequenceIndex
	 * @return
	 * @throws PersistenceManagerFindException
	 */
	public boolean isOutOfOrderFailure(String hierarchyInstanceID, String firstEventSequenceIndex) throws PersistenceManagerFindException {

		if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "isOutOfOrderFailure", "Entry: HIID=" + hierarchyInstanceID + " firstEventSequenceIndex=" + firstEventSequenceIndex);

		if(controlFlags.isDisableExtendedOutOfOrderEventDetection()) {
			// checking is disabled, so nothing is reported as out of order
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "isOutOfOrderFailure", "Exit: checking disabled. return");
			return false;	// it's not an out of order failure
		}

		//numbers of entries checked to find the total size
		totalEntriesChecked++;

		// A null index returns false, yet it has already been counted in totalEntriesChecked.
		if (firstEventSequenceIndex == null) {
			return false;	// we can't confirm it's an out of order failure
		}

		boolean isOutOfOrder = false;

		// get from the eventsequenceindex
		EventSequenceIndexEntry lastEventSequenceIndexEntry = null;

		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "waiting for this lock");
		// The lock covers only the map access; the persistent lookup below runs without it, so
		// other threads are not held up by storage.
		synchronized (this) {

			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "got this lock");
			lastEventSequenceIndexEntry = hierarchyInstanceIDToLastEventSequenceIndex.get(hierarchyInstanceID);
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "released this lock");
		}

		// the hierarchy instance ID is not in RAM. Let's look at the persistent store
		if (lastEventSequenceIndexEntry == null) {
			// so, we don't yet have this in the RAM cache. Let's obtain it.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "Entry not in our RAM cache, retrieving from persistent storage");

			totalCacheMisses++;

			// Null means the store has no index for this ID, so nothing is cached and the check
			// below reports in order.
			String fetchedEventSequenceIndex = eventSequenceIndexPersistence.getByHIID(hierarchyInstanceID);

			if (fetchedEventSequenceIndex != null) {

				// The entry is stamped with the current time, so it stays in RAM for a full RAM
				// timeout from this lookup.
				lastEventSequenceIndexEntry = new EventSequenceIndexEntry(hierarchyInstanceID, System.currentTimeMillis(), fetchedEventSequenceIndex);

				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "Adding: " + lastEventSequenceIndexEntry);

				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "waiting for this lock");
				synchronized(this) {
					if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "got this lock");
					// an entry stored by another thread meanwhile is newer than the persisted one
					EventSequenceIndexEntry currentEntry = hierarchyInstanceIDToLastEventSequenceIndex.get(hierarchyInstanceID);
					if (currentEntry != null) {
						lastEventSequenceIndexEntry = currentEntry;
					} else {
						hierarchyInstanceIDToLastEventSequenceIndex.put(hierarchyInstanceID, lastEventSequenceIndexEntry);
					}
					if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "released this lock");
				}
			}
		}

		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "last issued event sequence index=" + lastEventSequenceIndexEntry);

		// Indexes are compared as Strings, so their order is lexicographic. For example, with last
		// "0005": a first index of "0006" is in order and "0004" is out of order. "0005" is out of
		// order only when the always-increasing flag is set. An ID with no record anywhere is
		// never reported as out of order.
		if (lastEventSequenceIndexEntry == null) {
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "Wasn't in persistent storage");
			isOutOfOrder = false;
		} else if ((controlFlags.isAlwaysIncreasingExtendedOutOfOrder() &&
				   firstEventSequenceIndex.compareTo(lastEventSequenceIndexEntry.getEventSequenceIndex()) > 0) ||
				   (!controlFlags.isAlwaysIncreasingExtendedOutOfOrder() &&
				   firstEventSequenceIndex.compareTo(lastEventSequenceIndexEntry.getEventSequenceIndex()) >= 0)) {
		    if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "We're in the correct order");
			isOutOfOrder = false;
		} else {
			// the first event in it is not after the last event seen for that hierarchy instance ID
		    if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "isOutOfOrderFailure", "We're out of order");
			isOutOfOrder = true;
		}

		if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "isOutOfOrderFailure", "Exit: ret=" + isOutOfOrder);

		return isOutOfOrder;
	}

	/**
	 * Does real work at most once per clearing interval. It evicts RAM entries last updated before
	 * the RAM timeout, then deletes persistent entries older than the persistent timeout. A
	 * persistence failure is thrown only after RAM eviction and rescheduling are done.
	 */
	public void clearCache() throws PersistenceManagerRemoveException {

		final long currTime = System.currentTimeMillis();

		if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "clearCache", "Entry: nextTimeToClear=" + nextTimeToClear + " currTime=" + currTime);

		// nothing to do when checking is disabled
		if(controlFlags.isDisableExtendedOutOfOrderEventDetection()) {
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "clearCache", "Exit: checking disabled. return");
			return;
		}


		// check to see if we should evict the entries from the cache
		boolean clearedEntries = false;
		int curHIIDCount = 0;

		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "waiting for this lock");
		synchronized(this) {
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "got for this lock");
			// Tested under the lock, so when several callers arrive together only one clears in
			// each interval.
			if (nextTimeToClear <= currTime) {

				// For example, with currTime 100000 and a timeout of 60000, entries last updated
				// before 40000 are evicted.
				final long ramCacheLimitMillis = currTime - config.getModeratorTuningConfig().getReorderingRAMCacheTimeout();


				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "ramCacheLimit=" + ramCacheLimitMillis);


				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "waiting for this lock");

				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "got this lock");

				Collection<EventSequenceIndexEntry> eventSequenceIndexEntries = hierarchyInstanceIDToLastEventSequenceIndex.values();

				// sort the collection by time
				ArrayList<EventSequenceIndexEntry> copiedList = new ArrayList<EventSequenceIndexEntry>(eventSequenceIndexEntries);
				// The early break below depends on this ordering putting the oldest last-updated
				// times first.
				Collections.sort(copiedList, EventSequenceIndexEntry.EXPIRY_COMPARATOR);


				int removeListCount = 0;

				// grow the remove list so that it can hold every cached entry
				if (eventSequenceIndexEntries.size() > removeList.length) {
					final int totalNeeded = eventSequenceIndexEntries.size();
					// Rounds up to the next multiple of 4096 above the count. For example, 20000
					// entries gives (4+1)*4096 = 20480, and exactly 20480 entries gives 24576.
					removeList = new String[ ((totalNeeded / 4096) + 1) * 4096 ];	// increase the size
				}

				// this for loop relies on the fact that the collection is sorted by time and the first
				// time we confirm we're not supposed to remove it then we are done building the list
				for (EventSequenceIndexEntry eventSequenceIndexEntry : copiedList) {
					// A null value, which updateLastEventSequenceIndex can store, also ends the
					// scan. Entries at or after the limit are kept.
					if (eventSequenceIndexEntry == null || eventSequenceIndexEntry.getLastUpdatedTime() >= ramCacheLimitMillis) {
						// we're done.. this collection is sorted by time, so these left items are all newer.. so let's get out'ta here.
						break;
					} else {
						// we're cleared to clear this one.
						removeList[ removeListCount++ ] = eventSequenceIndexEntry.getHierarchyInstanceID();
					}
				}


				// so.. we built the list.. now let's actually remove the entries from the cache
				for (int removeListLoc = 0; removeListLoc < removeListCount; removeListLoc++) {
					String hiid = removeList[removeListLoc];

					// Removal uses the entry's own ID. updateLastEventSequenceIndex accepts the
					// key and the entry separately, so that ID may not be a key here, and then
					// nothing is removed.
					EventSequenceIndexEntry removedEntry = hierarchyInstanceIDToLastEventSequenceIndex.remove(hiid);
					if (removedEntry == null) {

						// the entry was already gone from the cache
						if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "Removing FAILED! " + hiid);
					}else{
						if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "Removing " + removedEntry);
					}
				}


				// Scheduled from now rather than from the previous due time, so missed intervals
				// do not trigger back-to-back clears.
				nextTimeToClear = currTime + config.getModeratorTuningConfig().getReorderingCacheClearingInterval();

				// Read under the lock for the statistics logged after it is released.
				curHIIDCount = hierarchyInstanceIDToLastEventSequenceIndex.size();

				clearedEntries = true;

			} else {
				// not time to clear yet so we're ok with doing nothing here
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "No need to clear.");
			}

		}
		if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "released this lock");

		// Persistent deletion runs outside the lock and only in a call that also cleared RAM.
		if(clearedEntries) {
			// -1 means entries are never removed from persistent storage
			if (config.getModeratorTuningConfig().getReorderingPersistentCacheTimeout() != -1) {

				// For example, with currTime 100000 and a persistent timeout of 30000, rows older
				// than 70000 are deleted.
				final long permCacheLimitMillis = currTime - config.getModeratorTuningConfig().getReorderingPersistentCacheTimeout();

				eventSequenceIndexPersistence.deleteAllOld(permCacheLimitMillis);

			}

			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), "clearCache", "cacheSize = " + curHIIDCount + ", totalEntriesChecked = " + totalEntriesChecked + ", totalCacheMisses = " + totalCacheMisses);

		}

		if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "clearCache", "Exit: nextTimeToClear=" + nextTimeToClear);
	}


	/**
	 * Overwrites unconditionally, with no ordering check. The entry's last-updated time decides
	 * when clearCache evicts it.
	 */
	public synchronized void updateLastEventSequenceIndex(
			String hierarchyInstanceID, EventSequenceIndexEntry entry) {
		if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "updateLastEventSequenceIndex", "Entry: marking the event sequence index of the last reordered event as " + entry);

		// keep this in the cache for out of order failure checking
		hierarchyInstanceIDToLastEventSequenceIndex.put(hierarchyInstanceID, entry);
		if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), "updateLastEventSequenceIndex", "Exit");
	}



	public Logger getLogger() {
		return logger;
	}

	public String getLoggerName() {
		return loggerName;
	}

}
