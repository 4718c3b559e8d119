package com.ibm.wbimonitor.server.moderator.serialmt;

import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.moderator.MessageHolder;
import com.ibm.wbimonitor.server.moderator.util.EventConsumptionWork;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;

import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.logging.Level;

/**
 * This class gives the basic structure of an event consumption thread that 
 * knows how to handle multithreaded behavior. The crucial piece of info 
 * to store is the hierarchy instance to fragment entry map shared by all
 * threads of a batch.
 */
public abstract class EventConsumptionWorkMT extends EventConsumptionWork {

	public static final String COPYRIGHT = "Copyright Example Corporation 2007, 2009.";

	
    /** 
     * Need this to keep track of our hierarchies instance ids for this batch.
     */
    private final Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIDToFragmentEntries;

    /**
     * In order to properly handle filtered out jms msgs for the queue bypass case, we need to track them
     */
    private final List<Long> queueBypassIgnoredEventKeys;

    /**
     * Taking in the hierarchy instance id to fragment entries map.
     */
    public EventConsumptionWorkMT(ReferenceHolder referenceHolder,
            ModelVersionModeratorInfo modelVersionModeratorInfo,
            MessageHolder messageHolder,
            long eventBatchID,
            long assignedJMSSequenceIndex,
            Map<String, SortedSet<FragmentEntry>> hierarchyInstanceIDToFragmentEntries,
            List<Long> queueBypassIgnoredEventKeys) {
        super(referenceHolder,
                modelVersionModeratorInfo,
                messageHolder,
                eventBatchID,
                assignedJMSSequenceIndex);

        this.hierarchyInstanceIDToFragmentEntries = hierarchyInstanceIDToFragmentEntries;

        this.queueBypassIgnoredEventKeys = queueBypassIgnoredEventKeys;
    }

    /**
     * Runs once per event on a work item thread, after the base class has filled in
     * eventInfoHolder. Good events go into the map shared by the batch. Events that are not for
     * this model are recorded only in queue bypass mode; otherwise they leave no trace in the
     * batch results.
     */
    @Override
    protected void userExitPerEventBlock(EventInfoHolder eventInfoHolder) {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(),
                    "userExitPerEventBlock",
                    "Entry. eventInfoHolder=" + eventInfoHolder);
        }

        super.userExitPerEventBlock(eventInfoHolder);

        if (!eventInfoHolder.isEventForModel()) {

            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, getLoggerName(),
                        "userExitPerEventBlock",
                        "Event is not for this model.");
            }

            if (getReferenceHolder().getModeratorConfig().getConsumptionConfig().getConsumptionSource().isQueueBypass()) {
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger().logp(Level.FINEST, getLoggerName(),
                            "userExitPerEventBlock",
                            "This is a queue bypass event, we need to add it to the list to be deleted in the consumption tran.");
                }

                // The handler supplies this list as a synchronized list, so adds from sibling work
                // items need no extra lock here.
                this.queueBypassIgnoredEventKeys.add(getMessageHolder().getPersistedEvent().getKey());

            }

        } else {
            // Only statuses without their own case reach default and are added, so any new failure
            // status needs its own case or it will be treated as a good event.
            switch (eventInfoHolder.getStatus()) {
            case FAILED_DESERIALIZATION:
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger().logp(Level.FINEST, getLoggerName(),
                            "userExitPerEventBlock",
                            "Failed to deserialize, don't add to the return set.");
                }
                break;
                
            case FAILED_PERSISTENCE:
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger().logp(Level.FINEST, getLoggerName(),
                            "userExitPerEventBlock",
                            "Failed to persist, don't add to the return set.");
                }
                break;

            case FAILED_ROOT_INSTANCE_ID_GETTING:
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger().logp(Level.FINEST, getLoggerName(),
                            "userExitPerEventBlock",
                            "Failed to get the hierarchy instance id, don't add to the return set.");
                }
                break;
                
            case FAILED_SEQUENCE_NUMBER_GETTING:
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger().logp(Level.FINEST, getLoggerName(),
                            "userExitPerEventBlock",
                            "Failed to get the event sequence index, don't add to the return set.");
                }
                break;
                
            case FAILED_UNKNOWN_CAUSES:
                //unknown failure, the event is not added to the return set
                break;
                
            default:
                //we have a good event, lets add it to the return set.
                addFragmentEntryToReturnSet(eventInfoHolder.getHierarchyInstanceID(), 
                        eventInfoHolder.getFragmentEntry());
                break;

            }  //switch

        }  //else
        
        if(getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, getLoggerName(), "userExitPerEventBlock", "Exit");
        }

    } //userExitPerEventBlock()

    /**
     * Adds the fragment entry to the set kept for its hierarchy instance,
     * creating the set if needed.
     */
    private void addFragmentEntryToReturnSet(String hierarchyInstanceID,
            FragmentEntry fragmentEntryToAdd) {
        // Double-checked insert: the first lookup holds the lock only for the read, and the lock is
        // taken again only when the hierarchy instance has no set yet.
        SortedSet<FragmentEntry> returnedFragmentEntriesForProcess;
        synchronized (this.hierarchyInstanceIDToFragmentEntries) {
            returnedFragmentEntriesForProcess = this.hierarchyInstanceIDToFragmentEntries
                    .get(hierarchyInstanceID);
        }

        if (returnedFragmentEntriesForProcess == null) {
            //since we are here, we need to declare a new entry in a synchronized block
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, getLoggerName(),
                        "addFragmentEntryToReturnSet",
                        "Waiting for lock on hierarchyInstanceIDToFragmentEntries");
            }

            synchronized (this.hierarchyInstanceIDToFragmentEntries) {
                if (getLogger().isLoggable(Level.FINEST)) {
                    getLogger().logp(Level.FINEST, getLoggerName(),
                            "addFragmentEntryToReturnSet",
                            "Got lock on hierarchyInstanceIDToFragmentEntries");
                }

                //try to get it again since it might be populated now, 
                //and there's a race condition
                returnedFragmentEntriesForProcess = this.hierarchyInstanceIDToFragmentEntries
                        .get(hierarchyInstanceID);

                if (returnedFragmentEntriesForProcess == null) {
                    if (getLogger().isLoggable(Level.FINEST)) {
                        getLogger().logp(Level.FINEST, getLoggerName(),
                                "addFragmentEntryToReturnSet",
                                "Adding a new key for hierarchy instance=" + hierarchyInstanceID);
                    }

                    returnedFragmentEntriesForProcess = Utils.getEmptyFragmentEntrySortedSet(getReferenceHolder().getModeratorConfig());
                    this.hierarchyInstanceIDToFragmentEntries.put(hierarchyInstanceID,
                            returnedFragmentEntriesForProcess);
                }

            } //synchronized( hierarchyInstanceIDToFragmentEntries )

            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, getLoggerName(),
                        "addFragmentEntryToReturnSet",
                        "Released lock on hierarchyInstanceIDToFragmentEntries");
            }

        } //if( returnedFragmentEntriesForProcess == null) {

        // Order within the set comes from the sorted set's ordering, not from which thread adds
        // first. An entry that compares equal to one already present is not added.
        returnedFragmentEntriesForProcess.add(fragmentEntryToAdd);

    }

    /**
     * Both subclasses return true.
     */
    protected abstract boolean performFiltering();

}
