/*
 * Drives a consumer daemon that pulls batches of fragment entries from a consumer bean and hands
 * each batch to asynchronous insertion work. It pauses for five seconds whenever the in-memory
 * fragment cache or event reordering queue is too full. run() first starts the time-based trigger
 * work, under a lock shared by all instances and only while the subclass flag says it is still
 * needed, and then defers to the inherited run(). Each of the normal-state and error-state methods
 * overridden here consumes one batch: a map from hierarchy instance ID to sorted entries, which
 * the subclass wraps in Work for the fragment insertion work manager. After locked messages are
 * checked, a pending cache rebuild reloads every persisted entry, regroups it and resubmits it,
 * with the sequence counter moved past the highest stored number.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntryComparator;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntrySequenceIndexComparator;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class ConsumerDaemonSerialMTBase extends ConsumerDaemonAbstract {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";
	
	
	/**
	 * Pause in milliseconds taken when the cache or reordering queue is over its threshold; the
	 * warnings report it in seconds, 5000 / 1000 = 5.
	 */
	private static final long SLEEP_TIME_FOR_RAM_FULL = 5000;
	
	
	/**
	 * Source of consumed batches and of the sequence counter reset during a cache rebuild; set
	 * once by the constructor.
	 */
	private ConsumerLocalInterfaceSerialMT consumerBean = null;
		
	/*
	 * 
	 * NOTE:  everything that this lock protects must also be synchronized on.
	 * 
	 */

	private static final Object FRAGMENT_CACHE_REBUILD_LOCK = new Object();
	/**
	 * Both locks are static, so they are shared by every daemon instance of every subclass, not
	 * held per instance.
	 */
	private static final Object TIME_BASED_TRIGGER_START_LOCK = new Object();
	
	protected abstract TimeBasedTriggerMTBase getTimeBasedTriggerMT();
	
	/**
	 * Called both for each consumed batch and for the rebuilt map of all persisted entries; the
	 * returned Work does the actual insertion.
	 */
	protected abstract Work getFragmentInserter(Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIdToFragmentEntries) throws OMRuntimeException;

	/**
	 * Each of these flags is checked and then cleared while holding its static lock, so among
	 * daemons that read the same flag, only the first to take the lock acts on it.
	 */
	public abstract boolean isNeedToRebuildFragmentCache();
	public abstract void setNeedToRebuildFragmentCache(boolean value);
	
	public abstract boolean isNeedToStartTimeBasedTriggers();
	public abstract void setNeedStartTimeBasedTriggers(boolean value);
	
	/**
	 * True only for the daemon whose run() actually started the trigger work, so only that daemon
	 * releases it in release().
	 */
	private boolean ownerOfTimeBasedTriggerMT = false;
	
	public ConsumerDaemonSerialMTBase(ConsumerLocalInterfaceSerialMT consumerBean) {
		this.consumerBean = consumerBean;
	}

	@Override
	public void release() {
		
		// The superclass is released first; a failure releasing the trigger work is logged and
		// ends processing through the status listener instead of propagating.
		super.release();
		
		if( ownerOfTimeBasedTriggerMT ) {
			try {
				getTimeBasedTriggerMT().release();
			} catch( Throwable t ) {
				FFDCFilter.processException( t, getLoggerName() + "::" + "release()", "0001", this );
				if( getLogger().isLoggable(WsLevel.FATAL) ) {
					getLogger().logp(WsLevel.FATAL, getLoggerName(), "release()", 
							"fat.0115", new Object[] { 
						getReferenceHolder().getConfig().getModelId(), 
						getReferenceHolder().getConfig().getModelVersion(), 
						t.toString() } );
				}
				if( getLogger().isLoggable(WsLevel.FINE) ) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), "release()", "Stack", t );
				}
				getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
				getConsumerDaemonStatusListener().mustStopProcessing();
			}
		}
	
	}
	
	@Override
	public void run() {
		try {
			// The flag is cleared and ownership taken only after startWork returns, so if starting
			// the work throws, the flag stays set and this daemon does not become the owner.
			synchronized( TIME_BASED_TRIGGER_START_LOCK ) {
				if( isNeedToStartTimeBasedTriggers() ) {
					getReferenceHolder().getTimeBasedTriggersWM().startWork(getTimeBasedTriggerMT(), true);
					setNeedStartTimeBasedTriggers(false);
					ownerOfTimeBasedTriggerMT = true;
				}
			}

			super.run();
		} catch( Throwable t ) {
			FFDCFilter.processException( t, getLoggerName() + "::" + "run()", "0002", this );
			if( getLogger().isLoggable(WsLevel.FATAL) ) {
				getLogger().logp(WsLevel.FATAL, getLoggerName(), "run()", 
						"fat.0115", new Object[] { 
					getReferenceHolder().getConfig().getModelId(), 
					getReferenceHolder().getConfig().getModelVersion(), 
					t.toString() } );
			}
			if( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "Stack", t );
			}
			// Any failure, including one from the inherited loop, releases this daemon and tells
			// the listener it is complete and that processing must stop; nothing is rethrown.
			this.release();
			getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
			getConsumerDaemonStatusListener().mustStopProcessing();
		}
	}

	/**
	 * Time the current over-threshold wait began, or 0 when not waiting; set on the first
	 * over-threshold pass and reset on the first pass back under.
	 */
	private long startWaitForCacheFull = 0;
	private long startWaitForReorderingQueueFull = 0;
	
	/**
	 * Consumes one batch unless memory is near its limit. Returns 1 after a pause, -1 when the
	 * bean returned no batch, and otherwise the number of fragment entries consumed. Example: with
	 * a limit of 10000 and an optimal event count of 500, a cache holding 9501 entries triggers
	 * the pause, while one holding 9500 does not.
	 */
	@Override
	protected int processEventsInNormalState() throws OMRuntimeException {
		if( getReferenceHolder().getFragmentCache().getNumberOfFragmentEntries() > 
			(getReferenceHolder().getConfig().getMaxNumberOfFragmentEntriesInRAM() - getEstimatedNumOfEventsToConsume() ) ) { 
				if( startWaitForCacheFull == 0 ) {
					startWaitForCacheFull = System.currentTimeMillis() - 0;
				}

				try {

					if( getLogger().isLoggable(WsLevel.WARNING) ) {
						getLogger().logp(WsLevel.WARNING, getLoggerName(), "processEventsInNormalState",
							"warn.0012", new Object[] { 
							getReferenceHolder().getConfig().getModelId(), 
							getReferenceHolder().getConfig().getModelVersion(), 
							getReferenceHolder().getConfig().getMaxNumberOfFragmentEntriesInRAM(),
							SLEEP_TIME_FOR_RAM_FULL / 1000 } );
					}
					Thread.sleep(SLEEP_TIME_FOR_RAM_FULL);
				} catch (InterruptedException e) {
					if( getLogger().isLoggable(WsLevel.FINE) ) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), "processEventsInNormalState", "Stack", e );
					}
				}
				// An interrupt only cuts the pause short; it is logged at FINE and the method
				// still returns 1.
				return 1;
		} else {
			if( startWaitForCacheFull != 0 ) {
				startWaitForCacheFull = 0;
			}
		}

		// The reordering queue is held to the same threshold as the cache; because the cache check
		// returns first, a call pauses at most once even when both are over.
		if( getReferenceHolder().getEventReorderingQueue().getNumberOfEvents() > 
			(getReferenceHolder().getConfig().getMaxNumberOfFragmentEntriesInRAM() - getEstimatedNumOfEventsToConsume() ) ) { 
				if( startWaitForReorderingQueueFull == 0 ) {
					startWaitForReorderingQueueFull = System.currentTimeMillis() - 0;
				}

				try {

					if( getLogger().isLoggable(WsLevel.WARNING) ) {
						getLogger().logp(WsLevel.WARNING, getLoggerName(), "processEventsInNormalState",
							"warn.0012", new Object[] { 
							getReferenceHolder().getConfig().getModelId() + " -- REORDERING QUEUE", 
							getReferenceHolder().getConfig().getModelVersion(), 
							getReferenceHolder().getConfig().getMaxNumberOfFragmentEntriesInRAM(),
							SLEEP_TIME_FOR_RAM_FULL / 1000 } );
					}
					Thread.sleep(SLEEP_TIME_FOR_RAM_FULL);
				} catch (InterruptedException e) {
					if( getLogger().isLoggable(WsLevel.FINE) ) {
						getLogger().logp(WsLevel.FINE, getLoggerName(), "processEventsInNormalState", "Stack", e );
					}
				}
				return 1;
		} else {
			if( startWaitForReorderingQueueFull != 0 ) {
				startWaitForReorderingQueueFull = 0;
			}
		}

		
		// Consumption happens only after both size checks pass.
		Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIdToFragmentEntries = consumerBean.consumeMsgsInNormalState();

		if( hierarchyInstanceIdToFragmentEntries != null ) {
			try {
				insertIntoFragmentCache(hierarchyInstanceIdToFragmentEntries);
			} catch (Exception e) {
				FFDCFilter.processException( e, getLoggerName() + "::" + "processEventsInNormalState", "0003", this );
				// An insertion failure stops processing, but the count is still returned below,
				// because the batch has already been taken from the bean.
				this.release();
				getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
				getConsumerDaemonStatusListener().mustStopProcessing();
			}

			return getNumberOfMessagesConsumed(hierarchyInstanceIdToFragmentEntries);
		} else {
			return -1;
		}
	}

	
	/**
	 * Error-state counterpart with the same return values; only the fragment cache size is checked
	 * here, and no wait-start time is kept.
	 */
	@Override
	protected int processEventsInErrorState() throws OMRuntimeException {
		
		if( getReferenceHolder().getFragmentCache().getNumberOfFragmentEntries() > 
			getReferenceHolder().getConfig().getMaxNumberOfFragmentEntriesInRAM() - getEstimatedNumOfEventsToConsume() ) { 

			try {

				if( getLogger().isLoggable(WsLevel.WARNING) ) {
					getLogger().logp(WsLevel.WARNING, getLoggerName(), "processEventsInErrorState",
						"warn.0012", new Object[] { 
						getReferenceHolder().getConfig().getModelId(), 
						getReferenceHolder().getConfig().getModelVersion(), 
						getReferenceHolder().getConfig().getMaxNumberOfFragmentEntriesInRAM(),
						SLEEP_TIME_FOR_RAM_FULL / 1000 } );
				}
				Thread.sleep(SLEEP_TIME_FOR_RAM_FULL);
			} catch (InterruptedException e) {
				if( getLogger().isLoggable(WsLevel.FINE) ) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), "processEventsInErrorState", "Stack", e );
				}
			}
			return 1;
		}

		Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIdToFragmentEntries = consumerBean.consumeMsgsInErrorState();

		
		if( hierarchyInstanceIdToFragmentEntries != null ) {
			try {
				insertIntoFragmentCache(hierarchyInstanceIdToFragmentEntries);
			} catch (Exception e) {
				FFDCFilter.processException( e, getLoggerName() + "::" + "processEventsInErrorState", "0004", this );
				this.release();
				getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
				getConsumerDaemonStatusListener().mustStopProcessing();
			}

			return getNumberOfMessagesConsumed(hierarchyInstanceIdToFragmentEntries);
		} else {
			return -1;
		}

	}


	/**
	 * The configured optimal event count serves as the headroom kept free below the RAM limit for
	 * one batch.
	 */
	private long getEstimatedNumOfEventsToConsume() {
		return getReferenceHolder().getConfig().getOptimalEventCount();
	}


	/**
	 * Counts entries, not keys: a map of "a" with 3 entries and "b" with 2 gives 5. The map must
	 * be non-null, which both callers check first.
	 */
	private static int getNumberOfMessagesConsumed(Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIdToFragmentEntries) {
		int retval = 0;
		for (Map.Entry<String, SortedSet<FragmentEntry>> entry : hierarchyInstanceIdToFragmentEntries.entrySet()) {
			retval += entry.getValue().size();
		}

		return retval;
	}

	/**
	 * Only submits the insertion Work: it returns once startWork does, possibly before the entries
	 * reach the cache. Exceptions from building or submitting the work propagate to the caller.
	 */
	protected void insertIntoFragmentCache(Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIdToFragmentEntries) throws OMRuntimeException, WorkException, IllegalArgumentException {
		if( getLogger().isLoggable(WsLevel.FINER) ) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "insertIntoFragmentCache()", "Entry" );
		}

		final Work fragmentInserter = getFragmentInserter(hierarchyInstanceIdToFragmentEntries);

		if( getLogger().isLoggable(WsLevel.FINEST) ) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "insertIntoFragmentCache()", "Starting Work" );
		}
		getReferenceHolder().getFragmentInsertionWM().startWork(fragmentInserter); 

		if( getLogger().isLoggable(WsLevel.FINER) ) {
			getLogger().logp(WsLevel.FINER, getLoggerName(), "insertIntoFragmentCache()", "Exit" );
		}

	}

	protected Comparator<FragmentEntry> getComparator() {

		/*
		 * With event reordering, use the reordering comparator.
		 * Otherwise, order by sequence index.
		 */
		if( getReferenceHolder().getConfig().isEventReordering() ) {
			return FragmentEntryComparator.INSTANCE;
		} else {
			return FragmentEntrySequenceIndexComparator.INSTANCE;
		}
		
	}

	/**
	 * After the inherited check, rebuilds the fragment cache from persistence when flagged. The
	 * bean's sequence counter is moved past every stored number, all stored entries are regrouped
	 * with the configured comparator, and the result is submitted as one insertion Work.
	 */
	@Override
	protected void immediatelyAfterCheckingForLockedMessages() throws Exception {

		super.immediatelyAfterCheckingForLockedMessages();

		/* synchronized block: only one thread can rebuild the fragment cache at a time. */
		if( isNeedToRebuildFragmentCache() ) {
			if( getLogger().isLoggable(WsLevel.FINEST) ) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "might need to rebuild fragment cache.  Waiting for lock." );
			}


			synchronized( FRAGMENT_CACHE_REBUILD_LOCK ) {
				if( getLogger().isLoggable(WsLevel.FINEST) ) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "got the lock." );
				}
				
				// this could have happened in another thread that was blocked
				if( isNeedToRebuildFragmentCache() ) {
					if( getLogger().isLoggable(WsLevel.FINEST) ) {
						getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "NEED to rebuild fragment cache." );
					}
					
					// round up to the next multiple of 10000 above the highest assigned sequence number
				    long initialSequenceNumberToStartWith = ( getFragmentEntryPersistenceManager().getMaxAssignedSequenceNumber() / 10000L + 1L) * 10000L;
					// Example: a highest stored number of 23456 gives (2 + 1) * 10000 = 30000, and
					// exactly 30000 gives 40000, so the start is always strictly above the stored
					// maximum.
					consumerBean.setInitialCurrAssignedSequenceID(initialSequenceNumberToStartWith);
	
		
		            Work work = getFragmentInserter(
		            		this.rebuildHierarchyInstanceIdToFragmentEntriesMap(
		            				getFragmentEntryPersistenceManager().findAll(),
		            					this.getComparator() ) ); 
		            
		            getReferenceHolder().getFragmentInsertionWM().startWork(work); 
		            
		            // Cleared only after submission, so a failure in findAll or startWork leaves
		            // the flag set for the next pass.
		            setNeedToRebuildFragmentCache(false);
				}
				if( getLogger().isLoggable(WsLevel.FINEST) ) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "releasing the lock." );
				}
			}
			
		} else {
			if( getLogger().isLoggable(WsLevel.FINEST) ) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "no need to rebuild the fragment cache." );
			}
		}
	}


	private FragmentEntryPersistenceManager getFragmentEntryPersistenceManager() {
		return getReferenceHolder().getFragmentEntryPersistenceManager();
	}

	/**
	 * Groups entries by hierarchy instance ID, keeping keys in first-seen order. Each group is a
	 * synchronized TreeSet ordered by the comparator, so of two entries that compare as equal,
	 * only the first added is kept.
	 */
	private Map<String, SortedSet<FragmentEntry>> rebuildHierarchyInstanceIdToFragmentEntriesMap(Collection<FragmentEntry> allFragmentEntries, Comparator<FragmentEntry> comparator) {
		Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIdToFragmentEntries = new LinkedHashMap<String, SortedSet<FragmentEntry>>();
		
		for( FragmentEntry indres : allFragmentEntries ) {			
			SortedSet<FragmentEntry> fragmentEntriesForHIID = hierarchyInstanceIdToFragmentEntries.get( indres.getHierarchyInstanceID() );
			if( fragmentEntriesForHIID == null ) {
				fragmentEntriesForHIID = Collections.synchronizedSortedSet( new TreeSet<FragmentEntry>(comparator) );
				hierarchyInstanceIdToFragmentEntries.put( indres.getHierarchyInstanceID(), fragmentEntriesForHIID);
			}
			fragmentEntriesForHIID.add(indres);
		}
		
		return hierarchyInstanceIdToFragmentEntries;
	
	}


}
