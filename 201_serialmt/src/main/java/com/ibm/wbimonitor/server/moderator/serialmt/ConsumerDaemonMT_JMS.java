/*
 * JMS-specific consumer daemon that owns one ConsumerMT_JMS and adds two upkeep tasks to the base
 * daemon loop. The first is a rebuild of the fragment cache from every persisted fragment entry:
 * entries are grouped into Fragments by hierarchy instance id and then inserted. The rebuild runs
 * after the locked-message check, under a lock shared by all instances, and only while a
 * per-instance flag is set. The flag starts true and is then cleared. The second task periodically
 * deletes invalid fragment entries from consumptionMaintenance and then schedules the next
 * deletion by the configured interval.
 */
package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.moderator.serialmt.util.Fragment;
import com.ibm.wbimonitor.server.moderator.serialmt.util.SerialMTReferenceHolder;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ConsumerDaemonMT_JMS extends ConsumerDaemonMT 
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	/**
	 * Shared by all instances of this class, so only one of them rebuilds
	 * the fragment cache at a time.
	 */
	private final static Object FRAGMENT_CACHE_REBUILD_LOCK = new Object();
	/**
	 * Absolute time in milliseconds of the next deletion of invalid entries; starting at the
	 * current time makes the first consumptionMaintenance call delete straight away.
	 */
	private long nextTimeToRemoveInvalidFragmentCacheEntries = System.currentTimeMillis();
	/**
	 * Starts true so the first pass after the locked-message check rebuilds the cache.
	 */
	private boolean needToRebuildFragmentCache = true;	
	private ConsumerMT_JMS consumer = null;


	/**
	 * @param referenceHolder
	 */
	public ConsumerDaemonMT_JMS(SerialMTReferenceHolder referenceHolder)
	{
		super(referenceHolder);
		// Built once from the same reference holder and handed out by getConsumer for the daemon's
		// lifetime.
		this.consumer = new ConsumerMT_JMS(this.getReferenceHolder());
	}
	

	@Override
	protected ConsumerMT getConsumer()
	{
		return this.consumer;
	}


	// ==============================================================
	// Rebuilding of FragmentCache from the persisted fragment entries.
	// ==============================================================

	@Override
	protected void immediatelyAfterCheckingForLockedMessages()
			throws Exception
	{
		super.immediatelyAfterCheckingForLockedMessages();
		// Checked before taking the static lock so daemons with nothing to rebuild never wait, and
		// again inside it because the public setter can change the flag while this thread waits.
		if(this.isNeedToRebuildFragmentCache())
		{
			if(this.getLogger().isLoggable(WsLevel.FINEST))
			{
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
						"immediatelyAfterCheckingForLockedMessages()",
						"might need to rebuild fragment cache.  Waiting for lock.");
			}
			
			synchronized(FRAGMENT_CACHE_REBUILD_LOCK)
			{
				if(this.getLogger().isLoggable(WsLevel.FINEST))
				{
					this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
							"immediatelyAfterCheckingForLockedMessages()",
							"got the lock.");
				}
				
				if(this.isNeedToRebuildFragmentCache())
				{
					if(this.getLogger().isLoggable(WsLevel.FINEST))
					{
						this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
								"immediatelyAfterCheckingForLockedMessages()",
								"NEED to rebuild fragment cache.");
					}
					
					try {
						// findAll returns every persisted fragment entry, which is grouped per
						// hierarchy instance id before insertion.
						this.insertIntoFragmentCache(this.rebuildHierarchyInstanceIdToFragmentEntriesMap(
								this.getReferenceHolder().getFragmentEntryPersistenceManager().findAll()));
						
					} catch(Throwable t) {
						// A failure releases this daemon, reports it complete and asks the
						// listener to stop processing; nothing is rethrown, so the flag below is
						// still cleared and the rebuild is not retried.
						FFDCFilter.processException(t, this.getClass().getName(), "0003", this);
						
						this.release();
						this.getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
						this.getConsumerDaemonStatusListener().mustStopProcessing();

					}
				}
				
				// Cleared on success, on failure and when the inner check found no rebuild needed.
				this.setNeedToRebuildFragmentCache(false);
			}
			
			if(this.getLogger().isLoggable(WsLevel.FINEST))
			{
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
						"immediatelyAfterCheckingForLockedMessages()",
						"releasing the lock.");
			}
			
		} else {
			if(this.getLogger().isLoggable(WsLevel.FINEST))
			{
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
						"immediatelyAfterCheckingForLockedMessages()",
						"no need to rebuild the fragment cache.");
			}
		}
	}
	
	
	@Override
	protected void consumptionMaintenance()
			throws OMRuntimeException
	{
		if(this.getLogger().isLoggable(WsLevel.FINEST))
		{
			this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
					"consumptionMaintenance", "Entry: nextTimeToRemoveInvalidFragmentCacheEntries=" +
					this.nextTimeToRemoveInvalidFragmentCacheEntries + " currTime=" + System.currentTimeMillis());
		}
		
		super.consumptionMaintenance();
        // Due when the scheduled time is now or past; for example, a deletion at t=1000 with an
        // interval of 60000 makes calls before t=61000 skip this block.
        if(this.nextTimeToRemoveInvalidFragmentCacheEntries <= System.currentTimeMillis())
        {
        	if(this.getLogger().isLoggable(WsLevel.FINEST))
        	{
                this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
                		"consumptionMaintenance",
                		"clearing for " +
                		this.getReferenceHolder().getConfig().getModelVersionId());
        	}

			try {
				this.getReferenceHolder().getFragmentEntryPersistenceManager().deleteInvalidFragmentEntries();
			} catch (PersistenceManagerRemoveException e) {
				FFDCFilter.processException(e, this.getClass().getName(), "0005", this);
				// The schedule is not advanced before the throw, so the next call tries the
				// deletion again.
				throw new OMRuntimeException(e);
			}
			
	    	// Measured from when the deletion finished, so a slow deletion pushes later deletions
	    	// back by its own duration.
	    	this.nextTimeToRemoveInvalidFragmentCacheEntries = System.currentTimeMillis() +
	    		(this.getReferenceHolder().getConfig().getControlFlags().
	    				getRemovingInvalidConsumedEventTEntriesInterval());
        }

		if(this.getLogger().isLoggable(WsLevel.FINEST))
		{
			this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(),
					"consumptionMaintenance", "Exit: nextTimeToRemoveInvalidFragmentCacheEntries=" +
					this.nextTimeToRemoveInvalidFragmentCacheEntries);
		}
	}


	public boolean isNeedToRebuildFragmentCache()
	{
		return needToRebuildFragmentCache;
	}
	

	public void setNeedToRebuildFragmentCache(boolean needToRebuildFragmentCache)
	{
		this.needToRebuildFragmentCache = needToRebuildFragmentCache;
	}


	/**
	 * @param assembledEvents the persisted events to group.
	 * @return the {@link Fragment}s, one per hierarchyInstanceId.
	 * @throws EventParsingException
	 */
	private Collection<Fragment> rebuildHierarchyInstanceIdToFragmentEntriesMap(Collection<AnnotatedEvent> assembledEvents)
			throws EventParsingException
	{
		// The first event for an id creates its Fragment and later events with that id are added
		// to it in findAll's order; empty input gives an empty collection.
		Map<String, Fragment> incompleteHierarchyInstances =
				new HashMap<String, Fragment>();

		for(AnnotatedEvent assembledEvent : assembledEvents)
		{
			Fragment fragment =
					(Fragment)incompleteHierarchyInstances.get(assembledEvent.getEventParser().getHierarchyInstanceId());
			
			if(fragment == null)
			{
				fragment = new Fragment(assembledEvent);
				incompleteHierarchyInstances.put(assembledEvent.getEventParser().getHierarchyInstanceId(), fragment);
				
			} else {
				fragment.add(assembledEvent);
			}
		}

		return incompleteHierarchyInstances.values();
	}
}
