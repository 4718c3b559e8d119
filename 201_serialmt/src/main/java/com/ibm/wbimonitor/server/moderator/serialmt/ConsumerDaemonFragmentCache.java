package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.moderator.ConsumerDaemonAbstract;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.Map;
import java.util.SortedSet;
import java.util.logging.Level;

/**
 * This class controls when to rebuild the Fragment Cache and manages its content.
 * Other Consumer Daemons derive from ConsumerDaemonFragmentCache.
 * @generated "simpleclass"
 */
public abstract class ConsumerDaemonFragmentCache extends ConsumerDaemonAbstract
{
    /**
     * @generated
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";
    /**
     * The time in milliseconds we sleep when we don't have room in the fragment cache.
     */
    private static final long SLEEP_TIME_FOR_RAM_FULL = 5000;
    private static final Object FRAGMENT_CACHE_REBUILD_LOCK = new Object();
    private static final Object TIME_BASED_TRIGGER_START_LOCK = new Object();
    private boolean ownerOfTimeBasedTriggerMT = false;
    private long nextTimeToRemoveInvalidFragmentCacheEntries = System.currentTimeMillis();
    /**
     * Constructor
     * @param holder
     */
    public ConsumerDaemonFragmentCache(ReferenceHolder holder)
    {
        super(holder);
    }
    /**
     * Counts the fragment entries in the map.
     * @param hierarchyInstanceIdToFragmentEntriesMap
     * @return
     */
    private int getNumberOfMessagesConsumed( Map<String,SortedSet<FragmentEntry>> hierarchyInstanceIdToFragmentEntriesMap)
    {
        int numMessagesConsumed = 0;
        for (Map.Entry<String,SortedSet<FragmentEntry>> entry : hierarchyInstanceIdToFragmentEntriesMap.entrySet())
        {
            numMessagesConsumed += entry.getValue().size();
        }
        return numMessagesConsumed;
    }
    /**
     * An abstract method
     * @return
     * @generated "subclass"   
    */
    protected abstract Work getTimeBasedTriggerMT();
    /** 
     * @return
     * @generated "subclass"   
    */
    protected boolean areAllFragmentCachesEmpty()
    {
        for (ModelVersionModeratorInfo info : getReferenceHolder().getModelVersionToModelVersionModeratorInfo().values())
        {
            if(getLogger().isLoggable(java.util.logging.Level.FINEST))
                getLogger().logp(java.util.logging.Level.FINEST, getLoggerName(), "areAllFragmentCachesEmpty", "checking fragment cache for " + info);
            if (!info.getFragmentCache().isEmpty())
                return false;
        }
        return true;
    }
    /**
     * @param hierarchyInstanceIdToSortedFragmentEntries
     * @return the number of messages consumed, or -1 if the map is null
    */
    protected int handleConsumedEvents(Map<String,SortedSet<FragmentEntry>> hierarchyInstanceIdToSortedFragmentEntries)
    {
        if (null != hierarchyInstanceIdToSortedFragmentEntries)
        {
            //insert it into the fragment cache
            try
            {
                insertIntoFragmentCache(hierarchyInstanceIdToSortedFragmentEntries);
            }
            catch(Throwable e)
            {
                //This is unhandled exception case - such exceptions should not occur (e.g. OutOfMemory)
                FFDCFilter.processException(e, getLoggerName() + "::" + "handleConsumedEvents", "0004", this, new Object[] { hierarchyInstanceIdToSortedFragmentEntries });
                release();
                getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
                getConsumerDaemonStatusListener().mustStopProcessing();
                return 0;
            }
            int numMessagesConsumed = getNumberOfMessagesConsumed(hierarchyInstanceIdToSortedFragmentEntries);
            //the map could be empty after filtering (i.e. all messages were for another metamodel)
            //check to see if all fragment caches are empty before we delete any messages.
            //this way at least that we know we will try again until all other messages for other metamodels get consumed.
            if ( numMessagesConsumed == 0 && areAllFragmentCachesEmpty() == false )
                numMessagesConsumed = 1;
            return numMessagesConsumed;
        }
        else
            return -1;
    }
    /** 
     * @throws Exception
     * @generated "subclass"   
    */
    protected void immediatelyAfterCheckingForLockedMessages() throws Exception
    {
        super.immediatelyAfterCheckingForLockedMessages();

        //TODO: if this is the first time we startup, all the messages must be reordered before we can release anything.
        if ( isNeedToRebuildFragmentCache() )
        {
            //there can be only one of these going on at a time.  grab a lock
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "might need to rebuild fragment cache.  Waiting for lock.");
            synchronized(FRAGMENT_CACHE_REBUILD_LOCK)
            {
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "got the lock.");
                //need to check again, maybe someone else was doing it for you.
                if (isNeedToRebuildFragmentCache())
                {
                    if (getLogger().isLoggable(WsLevel.FINEST))
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "NEED to rebuild fragment cache.");
                    //read *all* fragments into memory and reorder them
                    for (ModelVersionModeratorInfo moderatorModelVersionInfo : getReferenceHolder().getModelVersionToModelVersionModeratorInfo().values())
                    {
                        Collection<FragmentEntry> allFragmentEntriesToReorder = moderatorModelVersionInfo.getFragmentEntryPersistenceManager().findAll();
                        Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIdToSortedFragmentEntries = Utils.rebuildHierarchyInstanceIdToFragmentEntriesMap(
                          allFragmentEntriesToReorder, moderatorModelVersionInfo.getConfig());

                        try
                        {
                            insertIntoFragmentCache(hierarchyInstanceIdToSortedFragmentEntries);
                        }
                        catch(Throwable e)
                        {
                            //This is unhandled exception case - such exceptions should not occur (e.g. OutOfMemory)
                            FFDCFilter.processException(e, this.getClass().getName(), "0003", this);                    
                            release();
                            getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
                            getConsumerDaemonStatusListener().mustStopProcessing();
                        }
                        if(moderatorModelVersionInfo.getConfig().getCapabilityConfig().isEventReordering())
                            moderatorModelVersionInfo.getEventSequenceIndexPersistenceManager().resetAllExpiryTimes();
                    }
                    this.setNeedToRebuildFragmentCache(false);
                }
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "releasing the lock.");
            }
        }
        else
        {
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "immediatelyAfterCheckingForLockedMessages()", "no need to rebuild the fragment cache.");
            
        }
    }
    /**
     * @throws OMRuntimeException
     * @generated "subclass"   
    */
    protected void consumptionMaintenance() throws OMRuntimeException
    {
        if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumptionMaintenance", "Entry: nextTimeToRemoveInvalidFragmentCacheEntries=" + nextTimeToRemoveInvalidFragmentCacheEntries + " currTime=" + System.currentTimeMillis());

        super.consumptionMaintenance();

        if (nextTimeToRemoveInvalidFragmentCacheEntries <= System.currentTimeMillis())
        {
            for (ModelVersionModeratorInfo info : getReferenceHolder().getModelVersionToModelVersionModeratorInfo().values())
            {
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumptionMaintenance", "clearing for " + info.getConfig().getModelID() + " v" + info.getConfig().getModelVersion());

                try
                {
                    info.getFragmentEntryPersistenceManager().deleteInvalidFragmentEntries();
                }
                catch (PersistenceManagerRemoveException e)
                {
                    FFDCFilter.processException(e, this.getClass().getName(), "0005", this);                    
                    throw new OMRuntimeException(e);
                }
                this.nextTimeToRemoveInvalidFragmentCacheEntries = System.currentTimeMillis() + info.getControlFlags().getRemovingInvalidConsumedEventTEntriesInterval();
            }
        }
        if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "consumptionMaintenance", "Exit: nextTimeToRemoveInvalidFragmentCacheEntries=" + nextTimeToRemoveInvalidFragmentCacheEntries);
    }
    /**
     * An abstract method
     * @param hierarchyInstanceIdToSortedFragmentEntries
     * @throws OMRuntimeException
     * @throws WorkException 
     * @throws IllegalArgumentException
     * @throws InterruptedException
     * @generated "subclass"   
    */
    protected abstract void insertIntoFragmentCache(Map<String,SortedSet<FragmentEntry>> hierarchyInstanceIdToSortedFragmentEntries) throws OMRuntimeException, WorkException, IllegalArgumentException,
        InterruptedException;
    /**
     * @return
     * @generated "subclass"   
    */
    public abstract boolean isNeedToRebuildFragmentCache();
    /**
     * An abstract method
     * @return
     * @generated "subclass"   
    */
    public abstract boolean isNeedToStartTimeBasedTriggers();
    /**
     * @see com.ibm.wbimonitor.server.moderator.ConsumerDaemonAbstract#release()
     * @generated
    */
    public void release()
    {
        //release the time based trigger MT
    
        super.release();
        if (ownerOfTimeBasedTriggerMT)
        {
            try
            {
                getTimeBasedTriggerMT().release();
            }
            catch(Throwable e)
            {
                FFDCFilter.processException(e, getLoggerName() + "::" + "release()", "0001", this);
                if(getLogger().isLoggable(WsLevel.FATAL))
                {
                	LoggingUtil.logp(getLogger(), WsLevel.FATAL, getLoggerName(), "release()", "CWMRT0115E",
                			new Object[]{ReferenceHolder.getModeratorModelID(),ReferenceHolder.getModeratorModelVersion(),StringUtil.stringify(e)});
                    
                }
                if (getLogger().isLoggable(WsLevel.FINE))
                    getLogger().logp(WsLevel.FINE, getLoggerName(), "release()", "Stack", e);
                getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
                getConsumerDaemonStatusListener().mustStopProcessing();
            }
        }
    }
    /**
     * @generated "subclass"   
    */
    public void run()
    {
        try
        {
            synchronized(TIME_BASED_TRIGGER_START_LOCK)
            {
                if (isNeedToStartTimeBasedTriggers())
                {
                    getReferenceHolder().getTimeBasedTriggersWM().startWork(getTimeBasedTriggerMT(), true);
                    this.setNeedToStartTimeBasedTriggers(false);
                    ownerOfTimeBasedTriggerMT = true;
                }
            }
            super.run();

        }
        catch(Throwable e)
        {
            //This is unhandled exception case - such exceptions should not occur (e.g. OutOfMemory)
            FFDCFilter.processException(e, getLoggerName() + "::" + "run()", "0002", this);
            if(getLogger().isLoggable(WsLevel.FATAL))
            {
                LoggingUtil.logp(getLogger(), WsLevel.FATAL, getLoggerName(), "run()", "CWMRT0115E",
                        new Object[]{ReferenceHolder.getModeratorModelID(),ReferenceHolder.getModeratorModelVersion(),StringUtil.stringify(e)});
            }
            if(getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "Stack", e);
            release();
            getConsumerDaemonStatusListener().eventProcessingDaemonComplete(this);
            getConsumerDaemonStatusListener().mustStopProcessing();
        }
    }
    /**
     * @param needToStart
     * @generated "subclass"   
    */
    public abstract void setNeedToStartTimeBasedTriggers(boolean needToStart);
    /**
     * @param needToRebuild
     * @generated "subclass"   
    */
    public abstract void setNeedToRebuildFragmentCache(boolean needToRebuild);
    /**
     * Return true if we just slept because of too much memory consumption.
     * Return false, otherwise.
     * @return
     * @generated "subclass"   
    */
    public boolean throttleBasedOnFragmentCacheSize()
    {
        //go through all the versions
        for (ModelVersionModeratorInfo info : getReferenceHolder().getModelVersionToModelVersionModeratorInfo().values())
        {
            boolean needToSleep = info.getFragmentCache().getNumberOfFragmentEntries() > info.getConfig().getModeratorTuningConfig().getMaxNumberOfFragmentEntriesInCache()
              - info.getConfig().getModeratorTuningConfig().getMaxNumberOfMessagesToConsume();
            if (needToSleep)
            {
                try
                {
                    if (getLogger().isLoggable(WsLevel.WARNING))
                    {
                        LoggingUtil.logp(getLogger(), WsLevel.WARNING, getLoggerName(), 
                          "throttleBasedOnFragmentCacheSize", "CWMRT2012W", new Object[] { info.getConfig().getModelID(), "" + info.getConfig().getModelVersion(),
                              info.getConfig().getModeratorTuningConfig().getMaxNumberOfFragmentEntriesInCache(), SLEEP_TIME_FOR_RAM_FULL / 1000,
                              info.getFragmentCache().getNumberOfFragmentEntries() });
                    }

                    synchronized (this)
                    {
                        //sleep so other threads can run
                        this.wait(SLEEP_TIME_FOR_RAM_FULL);
                    }
                }
                catch(InterruptedException e)
                {
                    FFDCFilter.processException(e, this.getClass().getName(), "0006", this);                    
                    if(getLogger().isLoggable(WsLevel.FINE))
                        getLogger().logp(WsLevel.FINE, getLoggerName(), "throttleBasedOnFragmentCacheSize", "Stack", e);
                }
                return true;
            }

            needToSleep = info.getEventReorderingQueue().getNumberOfEvents() > info.getConfig().getModeratorTuningConfig().getMaxNumberOfFragmentEntriesInReorderingQueue()
              - info.getConfig().getModeratorTuningConfig().getMaxNumberOfMessagesToConsume();
            if (needToSleep)
            {
                try
                {
                    if (getLogger().isLoggable(WsLevel.WARNING))
                    {
                        LoggingUtil.logp(getLogger(), WsLevel.WARNING, getLoggerName(), 
                          "throttleBasedOnFragmentCacheSize", "CWMRT2019W", new Object[] { info.getConfig().getModelID(), "" + info.getConfig().getModelVersion(),
                          info.getConfig().getModeratorTuningConfig().getMaxNumberOfFragmentEntriesInReorderingQueue(), SLEEP_TIME_FOR_RAM_FULL / 1000,
                          info.getEventReorderingQueue().getNumberOfEvents() });
                    }

                    synchronized (this)
                    {
                        //sleep so other threads can run
                        this.wait(SLEEP_TIME_FOR_RAM_FULL);
                    }
                }
                catch(InterruptedException e)
                {
                    FFDCFilter.processException(e, this.getClass().getName(), "0007", this);                    
                    if(getLogger().isLoggable(WsLevel.FINE))
                        getLogger().logp(WsLevel.FINE, getLoggerName(), "throttleBasedOnFragmentCacheSize", "Stack", e);
                }
                return true;
            }
        }
        return false;
    }
}
