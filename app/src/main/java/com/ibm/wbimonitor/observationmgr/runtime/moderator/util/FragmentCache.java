package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntryComparator;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntrySequenceIndexComparator;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.FragmentProcessorBase;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A collection of {@link Fragment} objects keyed by root instance ID, kept in
 * separate maps for fragments being processed, ready to be processed and not
 * yet ready to be processed.
 * This class interacts with {@link Fragment} objects, but the caller is
 * responsible for creating and appropriately filling them.
 */
public class FragmentCache {

	public static final String COPYRIGHT =
		"Copyright Sample Vendor 2007, 2010.";

    //The number of milliseconds between when we go back and count the events and see if we are still in-line with the metric that's tracking the number of rows.
    public final static String CACHE_LIMITTING_RAM_CONSISTENCY_CHECK_INTERVAL_KEY = "com.ibm.wbimonitor.server.CACHE_LIMITTING_RAM_CONSISTENCY_CHECK_INTERVAL";
    /**
     * Milliseconds between recounts; default 60000, one minute. Long.MAX_VALUE turns recounting
     * off.
     */
    private final static long cacheLimittingRAMConsistencyCheckInterval = Long.getLong(CACHE_LIMITTING_RAM_CONSISTENCY_CHECK_INTERVAL_KEY, 60000);

	//When set, getNumberOfFragmentEntries() always reports 0 so no cache limitting takes effect.
	public final static String DISABLE_CACHE_LIMITTING_KEY = "com.ibm.wbimonitor.server.DISABLE_CACHE_LIMITTING";
	/**
	 * Boolean.getBoolean is true only when the property exists and equals "true", ignoring case;
	 * an absent property means false.
	 */
	private final static boolean disableCacheLimitting = Boolean.getBoolean(DISABLE_CACHE_LIMITTING_KEY);

	public final static String ALLOW_INBOUND_EVENT_PROCESSING_DURING_TIME_BASED_TRIGGERS_KEY = "com.ibm.wbimonitor.server.ALLOW_INBOUND_EVENT_PROCESSING_DURING_TIME_BASED_TRIGGERS";
	/**
	 * Default true. A value set to anything other than "true", ignoring case, turns this off.
	 */
	private final static boolean allowInboundEventProcessingDuringTimeBasedTriggers = Boolean.parseBoolean(System.getProperty(ALLOW_INBOUND_EVENT_PROCESSING_DURING_TIME_BASED_TRIGGERS_KEY,"true"));

	public final static String EXCLUDE_CURRENTLY_PROCESSING_INSTANCES_FROM_TIME_BASED_TRIGGERS_KEY = "com.ibm.wbimonitor.server.EXCLUDE_CURRENTLY_PROCESSING_INSTANCES_FROM_TIME_BASED_TRIGGERS";
	private final static boolean excludeCurrentlyProcessingInstancesFromTimeBasedTriggers = Boolean.parseBoolean(System.getProperty(EXCLUDE_CURRENTLY_PROCESSING_INSTANCES_FROM_TIME_BASED_TRIGGERS_KEY, "true"));

	public final static String EXCLUDE_FAILED_INSTANCES_FROM_TIME_BASED_TRIGGERS_KEY = "com.ibm.wbimonitor.server.EXCLUDE_FAILED_INSTANCES_FROM_TIME_BASED_TRIGGERS";
	private final static boolean excludeFailedInstancesFromTimeBasedTriggers = Boolean.parseBoolean(System.getProperty(EXCLUDE_FAILED_INSTANCES_FROM_TIME_BASED_TRIGGERS_KEY, "false"));

	public final static String MAX_NUMBER_OF_INBOUND_INSTANCES_TO_PROCESS_DURING_TIME_BASED_TRIGGERS_KEY = "com.ibm.wbimonitor.server.MAX_NUMBER_OF_INBOUND_INSTANCES_TO_PROCESS_DURING_TIME_BASED_TRIGGERS";
	/**
	 * Integer.parseInt runs during class initialization, so a non-numeric value keeps the class
	 * from loading.
	 */
	private final static int maxNumberOfInboundInstacesToProcessDuringTimeBasedTriggers = Integer.parseInt(System.getProperty(MAX_NUMBER_OF_INBOUND_INSTANCES_TO_PROCESS_DURING_TIME_BASED_TRIGGERS_KEY, "100"));

    private Logger logger = null;

    private String loggerName = null;

    private final String monitoringModelId;
    private final long monitoringModelVersion;
    private final FailedEventHelperLocal failedEventHelper;  
    
    /**
     * A non-static inner class, so each instance needs an enclosing FragmentCache.
     */
    public class FragmentCacheException extends Exception {

        public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2009.";

        private static final long serialVersionUID = 2049934919238619907L;

        public FragmentCacheException() {
            super();
        }

        public FragmentCacheException(String message, Throwable cause) {
            super(message, cause);
        }

        public FragmentCacheException(String message) {
            super(message);
        }

        public FragmentCacheException(Throwable cause) {
            super(cause);
        }
        
    }

    /** Fragments currently being processed.
     * keys: RootInstanceID, values: Fragment objects for each key */
    private Map<String, Fragment> fragmentsCurrentlyBeingProcessed = new LinkedHashMap<String, Fragment>();


    /** Map of Fragment objects currently ready to be processed,
     * but not currently being processed.
     * keys: RootInstanceID, values: Fragment objects for each key */
    private Map<String, Fragment> fragmentsReadyToBeProcessed = new LinkedHashMap<String, Fragment>();

    /** Map of Fragment objects currently not considered processable,
     * but eventually may be.
     * keys: RootInstanceID, values: Fragment objects for each key */
    private Map<String, Fragment> fragmentsNotReadyToBeProcessed = new LinkedHashMap<String, Fragment>();

    /** Set of root instance IDs that failed somewhere in processing and cannot be 
     * processed beyond the point of failure. */
    private Set<String> rootInstanceIDsThatAreFailed = new LinkedHashSet<String>();

    /**
     * Consulted only while time based triggers are being evaluated; rebuilt when evaluation starts
     * and cleared when it ends. contains() on a LinkedList scans every element.
     */
    private List<String> rootInstanceIDsThatCanBeIssued = new LinkedList<String>();

    private boolean currentlyEvaluatingTimeBasedTriggers = false;

    private List<FragmentProcessorBase> processorWorksToStartAfterTimeBasedTriggers = new LinkedList<FragmentProcessorBase>();

    /**
     * Holds at most one processor per root instance ID; a later refusal replaces the earlier
     * processor.
     */
    private Map<String,FragmentProcessorBase> processorWorksToStartAfterFragmentProcessingCompletion = new HashMap<String,FragmentProcessorBase>();

    private ReferenceHolder referenceHolder = null;


    //The number of fragment entries held in all the fragment maps.
    private long numberOfFragmentEntries = 0;
    /**
     * Starts at the current time, so the first getNumberOfFragmentEntries call recounts.
     */
    private long nextCheckForCacheSizeRAMConsistency = System.currentTimeMillis();

    public FragmentCache(ReferenceHolder referenceHolder) {
    	this.referenceHolder = referenceHolder;
    	
        this.monitoringModelId = this.referenceHolder.getConfig().getModelId();
        this.monitoringModelVersion = this.referenceHolder.getConfig().getModelVersion();
        this.failedEventHelper = referenceHolder.getFailedEventHelper();

        // Each model version logs under its own logger. Example: model M, version 3 gives
        // "com.ibm.wbimonitor.om.M.3.runtime.moderator.util.FragmentCache".
        loggerName = "com.ibm.wbimonitor.om." + this.monitoringModelId + "." + this.monitoringModelVersion + 
            ".runtime.moderator.util.FragmentCache";
        logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    }

    
    /**
     * Decides whether the processor's fragment can be issued now. It must be called with this
     * cache locked, as issueFragment does. When it returns false it may park the processor. A
     * processor for an instance that is being processed goes into the per-instance map, replacing
     * any processor already parked there. During trigger evaluation, a processor for an instance
     * that is not approved goes into the after-triggers list. Outside trigger evaluation, a false
     * for an instance that is simply not ready parks nothing.
     */
    private boolean mightTheFragmentBeProcessable(FragmentProcessorBase fragmentProcessor) {
    	String rootInstanceID = fragmentProcessor.getRootInstanceID();
    	if(!currentlyEvaluatingTimeBasedTriggers) {
    		if(fragmentsCurrentlyBeingProcessed.containsKey(rootInstanceID)) {
    			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "mightTheFragmentBeProcessable", "RootInstanceID="+rootInstanceID+" Fragment is currently in the issued stack, add to our to process list.  FALSE.");
    			processorWorksToStartAfterFragmentProcessingCompletion.put(rootInstanceID, fragmentProcessor);
    			return false;
    		} else if(fragmentsReadyToBeProcessed.containsKey(rootInstanceID)) {
    			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "mightTheFragmentBeProcessable", "RootInstanceID="+rootInstanceID+" Fragment is in the ready list.  TRUE.");
    			return true;
    		} else {
    			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "mightTheFragmentBeProcessable", "RootInstanceID="+rootInstanceID+" Fragment isn't in the ready list.  FALSE.");
    			return false;
    		}
    	} else {
    		// The in-progress check still comes first during trigger evaluation, so a processor
    		// for an issued instance waits for that fragment to complete rather than for the
    		// triggers to end.
    		if(fragmentsCurrentlyBeingProcessed.containsKey(rootInstanceID)) {
    			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "mightTheFragmentBeProcessable", "RootInstanceID="+rootInstanceID+" Fragment is currently in the issued stack, add to our to process list.  FALSE.");
    			processorWorksToStartAfterFragmentProcessingCompletion.put(rootInstanceID, fragmentProcessor);
    			return false;
    		} else if(rootInstanceIDsThatCanBeIssued.contains(rootInstanceID)) {
    			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "mightTheFragmentBeProcessable", "RootInstanceID="+rootInstanceID+" Fragment is marked as potentially issueable.");
    			// An approved instance that is not in the ready map is refused without being
    			// parked anywhere.
    			if(fragmentsReadyToBeProcessed.containsKey(rootInstanceID)) {
    				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "mightTheFragmentBeProcessable", "RootInstanceID="+rootInstanceID+" Fragment is in the ready list.  TRUE.");
    				return true;
    			} else {
    				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "mightTheFragmentBeProcessable", "RootInstanceID="+rootInstanceID+" Fragment is NOT in the ready list.  FALSE.");
        			return false;
        		}
    		} else {
    			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "mightTheFragmentBeProcessable", "RootInstanceID="+rootInstanceID+" Fragment isn't in the approved list for execution during TimeBasedTriggers, add to the list to exec after.  FALSE.");
    			processorWorksToStartAfterTimeBasedTriggers.add(fragmentProcessor);
    			return false;
    		}
    	}
    }


    /**
     * Tries to check out the ready Fragment for the given processor's root instance ID.
     * If the Fragment can't be processed now, the processor is queued to be started later
     * and a non-processable status is returned.
     * @param fragmentProcessorToIssue processor requesting its Fragment.
     * @return FragmentProcessingStatus describing the outcome.
     */
    public synchronized FragmentProcessingStatus issueFragment(FragmentProcessorBase fragmentProcessorToIssue) {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "issueFragment", "Entry.  rootInstanceID="+fragmentProcessorToIssue.getRootInstanceID());
    	
    	Fragment lastFragmentRequested = null;

    	String hierarchyInstanceID = fragmentProcessorToIssue.getRootInstanceID();

    	// The check and the move from ready to in-progress happen under the same lock, so two
    	// processors cannot both take the same fragment.
    	if(mightTheFragmentBeProcessable(fragmentProcessorToIssue)) {
    		Fragment f = fragmentsReadyToBeProcessed.get(hierarchyInstanceID);
	    	if (f == null) {
	    		// mightTheFragmentBeProcessable returns true only after finding this key in the
	    		// ready map under the same lock, so this throw signals broken bookkeeping.
	    		throw new IllegalStateException("HierarchyInstanceID \"" + hierarchyInstanceID + "\" was not found in ReadyToBeIssued!");
	    	}
	    	fragmentsCurrentlyBeingProcessed.put(hierarchyInstanceID, f);
	    	fragmentsReadyToBeProcessed.remove(hierarchyInstanceID);
	    	lastFragmentRequested = f;
	    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "issueFragment", "Exit.  Processable.  rootInstanceID="+fragmentProcessorToIssue.getRootInstanceID());
           	return new FragmentProcessingStatus(true, this.currentlyEvaluatingTimeBasedTriggers, false, lastFragmentRequested);
    	} else {
    		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,loggerName,"issueFragment","Exit.  Not ready because its not processable.  rootInstanceID="+fragmentProcessorToIssue.getRootInstanceID());
    		// The third argument tells the caller whether the refusal happened because the
    		// instance is being processed. In that case the processor was parked for
    		// startWaitingWorkForRootInstanceID.
    		return new FragmentProcessingStatus(false, this.currentlyEvaluatingTimeBasedTriggers, fragmentsCurrentlyBeingProcessed.containsKey(hierarchyInstanceID), null);
    	}
    }


    /**
     * Removes the given entries from the Fragment currently being processed for the
     * root instance ID and decrements the entry count accordingly.
     * 
     * @param rootInstanceID
     * @param entries
     */
    public synchronized void removeTheseFragmentEntriesFromProcessingFragment(String rootInstanceID, Collection<FragmentEntry> entries) {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "removeTheseFragmentEntriesFromProcessingFragment", "Entry.  rootInstanceID="+rootInstanceID);

    	// The instance must currently be issued. Otherwise get returns null and the synchronized
    	// block throws NullPointerException. This method locks the cache and then the fragment.
    	Fragment currentlyProcessingFragment = fragmentsCurrentlyBeingProcessed.get(rootInstanceID);

    	synchronized(currentlyProcessingFragment) {
    		currentlyProcessingFragment.getFragmentEntries().removeAll(entries);
    		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "removeTheseFragmentEntriesFromProcessingFragment", "Root instanceID:"+rootInstanceID+". removing. currNumEvents="+ numberOfFragmentEntries+" to remove="+entries.size());
    		// The counter drops by the size of the argument, not by how many entries removeAll
    		// actually found. The periodic recount in getNumberOfFragmentEntries reconciles any
    		// difference.
    		numberOfFragmentEntries-=entries.size();
    	}
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "removeTheseFragmentEntriesFromProcessingFragment", "Exit.  rootInstanceID="+rootInstanceID);
    }

    
    /**
     * Removes the finished fragment from the set of fragments currently
     * being processed.
     *
     * @param rootInstanceID root instance ID of the fragment to mark as completed.
     * @return true if a fragment was removed.
     */
    public synchronized boolean fragmentCompleted(String rootInstanceID) {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentCompleted", "Entry.  rootInstanceID="+rootInstanceID);

    	boolean wasRemoved = false;
        Fragment fragment = fragmentsCurrentlyBeingProcessed.remove(rootInstanceID);
        if(fragment!=null) {
        	wasRemoved = true;
	        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentCompleted", "Root instanceID:"+rootInstanceID+". removing. currNumEvents="+ numberOfFragmentEntries+" to remove="+fragment.size());
	        // Only the entries still left in the fragment are subtracted. Entries removed earlier
	        // through removeTheseFragmentEntriesFromProcessingFragment were already subtracted
	        // there.
	        numberOfFragmentEntries-=fragment.size();
        }
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentCompleted", "Exit.  rootInstanceID="+rootInstanceID);
        return wasRemoved;
    }


    /**
     * The parked processor is removed before the dead-JVM check, so it is discarded in either
     * case. When the work manager refuses the work, the timer retries it after the configured
     * communication retry delay.
     */
    public void startWaitingWorkForRootInstanceID(String rootInstanceID) {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "startWaitingWorkForRootInstanceID", "Entry.  rootInstanceID="+rootInstanceID);
    	
    	FragmentProcessorBase fragmentProcessor;
    	synchronized(this) {
    		fragmentProcessor = processorWorksToStartAfterFragmentProcessingCompletion.remove(rootInstanceID);
    	}
    	if(referenceHolder.IS_DEAD_IN_THIS_JVM()) {
    		if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, loggerName, "startWaitingWorkForRootInstanceID", "Root instanceID:"+rootInstanceID+".  Aborted due to failure in this JVM.");
    		return;
    	}

    	if(fragmentProcessor!=null) {
    		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "startWaitingWorkForRootInstanceID", "Root instanceID:"+rootInstanceID+". Starting more work.");    		
    		try {
    			referenceHolder.getFragmentProcessorWM().doWork(fragmentProcessor);
    		} catch (WorkException e) {
    			FFDCFilter.processException(e, loggerName+"::"+"startWaitingWorkForRootInstanceID", "0001", this);
    			//If the work manager call fails, pass the work to the fragment processor timer.
    			referenceHolder.getFragmentProcessorTimer().startWork(fragmentProcessor, referenceHolder.getConfig().getCommunicationRetryDelay(), false);
    		} 
    	}
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "startWaitingWorkForRootInstanceID", "Exit.  rootInstanceID="+rootInstanceID);

    }

    /**
     * Marks a fragment as being failed.  This will return it to the ready to be processed
     * list, so other items in the list can be processed.
     *
     * @param hierarchyInstanceID root instance ID of the fragment that failed.
     */
    public synchronized void fragmentFailed(String hierarchyInstanceID) {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentFailed", "Entry.  rootInstanceID="+hierarchyInstanceID);

        Fragment f = fragmentsCurrentlyBeingProcessed.remove(hierarchyInstanceID);
        if (f == null) {
            throw new IllegalStateException("HierarchyInstanceID \"" + hierarchyInstanceID + "\" was not found in Issued Fragments!");
        }
        // While the fragment was issued, markFragmentReady may have created a new ready fragment
        // for the same ID. The entries are merged so neither set is lost.
        Fragment dontThrowAway = fragmentsReadyToBeProcessed.get(hierarchyInstanceID);
        if(dontThrowAway == null) {
        	fragmentsReadyToBeProcessed.put(hierarchyInstanceID, f);
        } else {
        	dontThrowAway.addAll(f.getFragmentEntries());
        }
        
        // The parked processor is discarded; the returned fragment must be issued again by a fresh
        // issueFragment call.
        processorWorksToStartAfterFragmentProcessingCompletion.remove(hierarchyInstanceID);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentFailed", "Exit.  rootInstanceID="+hierarchyInstanceID);
    }


    /**
     * IDs that are already failed are skipped. An issued instance goes through
     * fragmentFailedForever, which may submit its events. Any other instance is only recorded as
     * failed and its cached fragments stay in place. An exception stops the loop, leaving later
     * IDs unmarked.
     */
    public synchronized void updateFailedRootInstanceIDs(Collection<String> rootInstanceIDsToMarkAsFailed) throws FragmentCacheException {
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "updateFailedRootInstanceIDs", "Entry.  rootInstanceIDs="+rootInstanceIDsToMarkAsFailed);
    	
    	for(String rootInstanceID : rootInstanceIDsToMarkAsFailed) {
    		if(!rootInstanceIDsThatAreFailed.contains(rootInstanceID)) {
	    		if (fragmentsCurrentlyBeingProcessed.containsKey(rootInstanceID)) {
	    			fragmentFailedForever(rootInstanceID, new ArrayList<EventProcessingResult>(0));
	    		} else {
	    			rootInstanceIDsThatAreFailed.add(rootInstanceID);
	    		}
    		}
    	}
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "updateFailedRootInstanceIDs", "Exit.");
    }


    
    /**
     * Marks a fragment as being failed forever.  When the failed event manager is enabled,
     * all cached events of the instance are submitted to it and removed from the cache.
     * The instance is then recorded as failed.
     *
     * @param hierarchyInstanceID String hierarchy instance ID.
     * @param processingResults results passed on to the failed event manager.
     */
    public synchronized void fragmentFailedForever(String hierarchyInstanceID, List<EventProcessingResult> processingResults) throws FragmentCacheException {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentFailedForever", "Entry.  rootInstanceID="+hierarchyInstanceID);

        if (!fragmentsCurrentlyBeingProcessed.containsKey(hierarchyInstanceID)) {
            throw new IllegalStateException("HierarchyInstanceID \"" + hierarchyInstanceID + "\" was not found in Issued Fragments!");
        }

        // With the failed event manager disabled, every map keeps its fragment and the counter is
        // unchanged. Only the failed mark and the parked processor are affected.
        final boolean getFailedEventManagerEnabled = failedEventHelper.isFailedEventManagerEnabled();
        if (getFailedEventManagerEnabled) {
        	int numToRemove = 0;
        	try {
        		// Look in all maps and combine any fragments that have the same root instance id
        		// Check the fragments that are currently being processed
        		Collection<FragmentEntry> entries = new ArrayList<FragmentEntry>();
        		if (fragmentsCurrentlyBeingProcessed.containsKey(hierarchyInstanceID)) {
        			entries.addAll(fragmentsCurrentlyBeingProcessed.get(hierarchyInstanceID).getFragmentEntries());
        		}
        		// Check the fragments that are ready to be processed
        		if (fragmentsReadyToBeProcessed.containsKey(hierarchyInstanceID)) {
        			entries.addAll(fragmentsReadyToBeProcessed.get(hierarchyInstanceID).getFragmentEntries());
        		}
        		// Check the fragments that are NOT ready to be processed
        		if (fragmentsNotReadyToBeProcessed.containsKey(hierarchyInstanceID)) {
        			entries.addAll(fragmentsNotReadyToBeProcessed.get(hierarchyInstanceID).getFragmentEntries());
        		}

        		// Example: 2 issued, 3 ready and 1 not-ready entries give 6 submitted events, and
        		// the counter drops by 6.
        		numToRemove = entries.size();

        		if(logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, loggerName, "fragmentFailedForever", "{0} events will be submitted to the failed event manager", numToRemove);
        		failedEventHelper.submitFailedEvents(entries, processingResults);
        	} catch (Throwable e) {
        		FFDCFilter.processException(e, loggerName+"::"+"fragmentFailedForever", "0002", this);
        		
        		if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "fragmentFailedForever", "Exception", e);
        		
        		throw new FragmentCacheException(e);
        	}

	        // Fragments are removed only after a successful submit, so a failed submit keeps the
	        // events cached.
	        fragmentsCurrentlyBeingProcessed.remove(hierarchyInstanceID);
	        fragmentsReadyToBeProcessed.remove(hierarchyInstanceID);
	        fragmentsNotReadyToBeProcessed.remove(hierarchyInstanceID);
	        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentFailedForever", "ErrorQueue currNumEvents="+ numberOfFragmentEntries+" to remove="+numToRemove);
	        numberOfFragmentEntries-=numToRemove;
        }
        rootInstanceIDsThatAreFailed.add(hierarchyInstanceID);

        processorWorksToStartAfterFragmentProcessingCompletion.remove(hierarchyInstanceID);
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentFailedForever", "Exit.  rootInstanceID="+hierarchyInstanceID);
    }

    /**
     * One step of an incremental mean: new average = avg + (x - avg) / n. Example: avg 4, n 3, x
     * 10 gives a step of 2 and a new average of 6. An n of 0 yields infinity or NaN.
     */
    private double computeAmortizedDiff(double avg, long totalNumTimesRatioWasComputed, long newRatioComputation) {
    	return (newRatioComputation-avg)/totalNumTimesRatioWasComputed;
    }
    
    public synchronized void fragmentFailedToBePutOnProcessingQueue(String hierarchyInstanceID) {
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentFailedToBePutOnProcessingQueue", "Entry.  rootInstanceID="+hierarchyInstanceID);
        // The instance must be in the ready map. In both branches the fragment goes back into the
        // ready map. When a not-ready fragment exists, its entries are copied in and that fragment
        // also stays in the not-ready map.
        Fragment f = fragmentsReadyToBeProcessed.remove(hierarchyInstanceID);
        if (f == null) {
            throw new IllegalStateException("HierarchyInstanceID \"" + hierarchyInstanceID + "\" was not found in Ready Fragments!");
        }
    	Fragment dontThrowAway = fragmentsNotReadyToBeProcessed.get(hierarchyInstanceID);
        if(dontThrowAway == null) {
    		fragmentsReadyToBeProcessed.put(hierarchyInstanceID, f);
    	} else {
    		//Lump the not-ready events together with this fragment.
        	f.addAll(dontThrowAway.getFragmentEntries());
        	fragmentsReadyToBeProcessed.put(hierarchyInstanceID, f);
    	}

        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "fragmentFailedToBePutOnProcessingQueue", "Exit.  rootInstanceID="+hierarchyInstanceID);
    }

    /**
     * Adds an empty fragment into the cache.
     * This is just so there's not a never-ending "fragment is not ready to be processed" because the fragment
     * doesn't exist, even though that root instance may actually exist in Persistence
     *  
     * @param rootInstanceID
     */
    public synchronized void addEmptyFragment(String rootInstanceID) {
    	if (logger.isLoggable(Level.FINEST))
    		logger.entering(loggerName, "addEmptyFragment", rootInstanceID);

    	// Only the not-ready map is consulted. An instance that is ready or issued still gets an
    	// empty not-ready fragment, and the counter is not changed.
    	Fragment f = fragmentsNotReadyToBeProcessed.get(rootInstanceID);
    	if (f == null) {
    		Set fragmentEntries = null;
    		if(referenceHolder.getConfig().isEventReordering()) {
    			// The comparator follows the event-reordering setting. A TreeSet keeps a single
    			// entry among those its comparator finds equal.
    			fragmentEntries = Collections.synchronizedSet(new TreeSet(FragmentEntryComparator.INSTANCE));
    		} else {
    			fragmentEntries = Collections.synchronizedSet(new TreeSet(FragmentEntrySequenceIndexComparator.INSTANCE));
    		}
        	f = new Fragment(fragmentEntries);
            fragmentsNotReadyToBeProcessed.put(rootInstanceID, f);
    	} else {
    		if (logger.isLoggable(Level.FINEST))
    			logger.logp(Level.FINEST, loggerName, "addEmptyFragment", "Fragment already exists.");
    	}
    	
    	if (logger.isLoggable(Level.FINEST))
    		logger.exiting(loggerName, "addEmptyFragment");
    }

    
    /**
     * resumeFragment removes a rootInstanceID from the list of InstanceIDs that are
     * known to be previously failed, and logs a warning if it wasn't in that list.
     * 
     * @param hierarchyInstanceID
     */
    public synchronized void resumeFragment(String hierarchyInstanceID) {
    	if (logger.isLoggable(Level.FINEST))
    		logger.entering(loggerName, "resumeFragment", hierarchyInstanceID);

    	// An ID that was not failed only produces message warn.0010 at INFO. No cached events move
    	// either way.
    	if (!rootInstanceIDsThatAreFailed.remove(hierarchyInstanceID))
            if (logger.isLoggable(Level.INFO))
            	logger.logp(Level.INFO, loggerName, "resumeFragment", "warn.0010", hierarchyInstanceID);

    	if (logger.isLoggable(Level.FINEST))
    		logger.exiting(loggerName, "resumeFragment");
    }
    
    /**
     * Adds new Events to end of existing Fragment, or creates new Fragment
     * if no Fragment with that HierarchyInstanceID exists previously.
     * @param newEntries Batch of new events keyed by HierarchyInstanceID
     */
    public synchronized void addAllFragments(Map<String, ? extends Collection<FragmentEntry>> newEntries) throws FragmentCacheException {
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "addAllFragments", "Entry.");

        // Keys are added in the map's iteration order. A FragmentCacheException stops the batch,
        // and keys already added stay added.
        for (Map.Entry<String, ? extends Collection<FragmentEntry>> mapEntry : newEntries.entrySet()) {
            addFragment(mapEntry.getKey(), mapEntry.getValue());
        }
        if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "addAllFragments", "Exit");
    }

    /**
     * Adds new Events to end of existing Fragment, or creates new Fragment
     * if no Fragment exists with given rootInstanceID.
     * Events of a failed root instance go to the failed event manager instead.
     * @param rootInstanceID Root instance ID
     * @param newEntries Collection of new events to add
     */
    private void addFragment(String rootInstanceID, Collection<FragmentEntry> newEntries) throws FragmentCacheException {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "addFragment", "Root instanceID:"+rootInstanceID+" Events:"+ newEntries);

    	// Only the not-ready map is searched. An instance that is ready or issued gets a separate
    	// not-ready fragment, which markFragmentReady later merges into the ready one.
    	Fragment fragment = fragmentsNotReadyToBeProcessed.get(rootInstanceID);

    	if (fragment == null) {
    		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "addFragment", "No prior entry");

    		// The failed check happens only when no not-ready fragment exists. Events merged into
    		// an existing not-ready fragment are cached even for a failed instance.
    		if (rootInstanceIDsThatAreFailed.contains(rootInstanceID)) {
    			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, loggerName, "addFragment", "Root instanceID "+rootInstanceID+" is failed.  putting on error queue.");

    			// Error - send to error queue
    			final boolean getFailedEventManagerEnabled = failedEventHelper.isFailedEventManagerEnabled();
    			// With the failed event manager disabled, events for a failed instance are neither
    			// cached nor counted.
    			if (getFailedEventManagerEnabled) {
    				try {
						List<EventProcessingResult> processingResults = Collections.emptyList();
    					failedEventHelper.submitFailedEvents(newEntries, processingResults);
    				} catch(FailedEventHelperException e){
    					FFDCFilter.processException(e, loggerName+"::"+"addFragment", "0003", this);
    					if(logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, loggerName, "addFragment", "sev.0049", new Object[] {monitoringModelId,  Long.valueOf(monitoringModelVersion), rootInstanceID, e.toString()});
    					if(logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, loggerName, "addFragment", "stacktrace", e);
    					throw new FragmentCacheException(e);
    				}
    			}
    		} else {
    			// Not in the error queue
                if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "addFragment", "creating a new fragment. currNumEvents="+ numberOfFragmentEntries+" to add="+newEntries.size());
                fragmentsNotReadyToBeProcessed.put(rootInstanceID, new Fragment(newEntries));
                numberOfFragmentEntries+=newEntries.size();
    		}
    	} else {
    		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "addFragment", "Merging with prior entry. currNumEvents="+ numberOfFragmentEntries+" to add="+newEntries.size());
    		fragment.addAll(newEntries);
    		numberOfFragmentEntries += newEntries.size();
    	}
    }

    /**
     * Checks the FragmentReadinessChecker to see if the fragment asssociated with the root instance ID is ready,
     * and marks it ready when the checker returns 0.
     * @param rootInstanceID
     * @param fragmentReadinessChecker
     * @return status holding the checker's result, or -1 if the instance is failed or has no fragment.
     */
    public synchronized FragmentReadinessStatus markFragmentReadyIfReady(final String rootInstanceID, final FragmentReadinessChecker fragmentReadinessChecker) {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "markFragmentReadyIfReady", "Entry.  rootInstanceID="+rootInstanceID);

    	// A failed root instance is reported as failed; recheck under the lock of the failed set.
    	if(rootInstanceIDsThatAreFailed.contains(rootInstanceID)) {
    		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,loggerName,"markFragmentReadyIfReady","waiting for rootInstanceIDsThatAreFailed lock");
    		FragmentReadinessStatus fragStat;
    		// This method already holds the lock on this cache. The inner lock on the failed set
    		// also excludes code that synchronizes on the set itself, and the second contains()
    		// decides the result under that lock.
    		synchronized (rootInstanceIDsThatAreFailed) {
    			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,loggerName,"markFragmentReadyIfReady","got rootInstanceIDsThatAreFailed lock");
	    		if (!rootInstanceIDsThatAreFailed.contains(rootInstanceID)) {
	    			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,loggerName,"markFragmentReadyIfReady","releasing rootInstanceIDsThatAreFailed lock");
	    		} else {
	    			boolean fragInFragCache = fragmentsNotReadyToBeProcessed.containsKey(rootInstanceID); 
	    	    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "markFragmentReadyIfReady", "Exit.  first.  rootInstanceID="+rootInstanceID);

	    			return new FragmentReadinessStatus(-1, true, fragInFragCache);
	    		}
    		}
    	}

    	//build up the data to test whether the fragment should be processed
    	Fragment fragment = fragmentsNotReadyToBeProcessed.get(rootInstanceID);
    	if (fragment == null) {
        	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "markFragmentReadyIfReady", "Exit.  second.  rootInstanceID="+rootInstanceID);
    		return new FragmentReadinessStatus(-1, false, false);
    	}

		// Check each event to see if it's ready to be processed.
    	long timeStatus = fragmentReadinessChecker.isFragmentReady(fragment);

    	if(timeStatus==0) {
    		markFragmentReady(rootInstanceID);
    	}

    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "markFragmentReadyIfReady", "Exit.  third.  rootInstanceID="+rootInstanceID);

    	return new FragmentReadinessStatus(timeStatus, false, true);
    }

    /**
     * Marks a Fragment ready to process by moving it from the "not ready" Map to the "ready" Map.
     * We just checked that this Fragment is in the "not ready" Map, so if it's not actually there anymore,
     * something is seriously wrong within our logic.
     * 
     * @param hierarchyInstanceID root instance ID of the Fragment.
     */    
    private void markFragmentReady(String hierarchyInstanceID) {
		// The counter is unchanged because entries only move between maps. Merging keeps both sets
		// when the instance already has a ready fragment, for example one returned by
		// fragmentFailed.
		Fragment f = fragmentsNotReadyToBeProcessed.get(hierarchyInstanceID);
		if (f == null) {
			throw new IllegalStateException("HierarchyInstanceID \"" + hierarchyInstanceID + "\" was not found in NotReadyToBeIssued!");
		}
    	Fragment dontThrowAway = fragmentsReadyToBeProcessed.get(hierarchyInstanceID);
        if(dontThrowAway == null) {
        	fragmentsReadyToBeProcessed.put(hierarchyInstanceID, f);
    	} else {
    		//This Fragment is already in the ready list, so just add these items to it.
        	dontThrowAway.addAll(f.getFragmentEntries());
    	}
    	fragmentsNotReadyToBeProcessed.remove(hierarchyInstanceID);
    }    

    
    public synchronized boolean isCurrentlyEvaluatingTimeBasedTriggers() {
		return currentlyEvaluatingTimeBasedTriggers;
	}

	/**
	 * Turning evaluation on rebuilds the approved list from the current maps; turning it off
	 * clears it. Processors parked during evaluation are started only by
	 * startWaitingWorkForTimeBasedTriggers.
	 */
	public synchronized void setCurrentlyEvaluatingTimeBasedTriggers(boolean currentlyEvaluatingTimeBasedTriggers) {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "setCurrentlyEvaluatingTimeBasedTriggers", "Entry.  currentlyEvaling="+currentlyEvaluatingTimeBasedTriggers);
		this.currentlyEvaluatingTimeBasedTriggers = currentlyEvaluatingTimeBasedTriggers;
		if(currentlyEvaluatingTimeBasedTriggers) {
			refreshUntouchableRootInstanceIDs();
		} else {
			rootInstanceIDsThatCanBeIssued.clear();
		}
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "setCurrentlyEvaluatingTimeBasedTriggers", "Exit");
	}
	
	/**
	 * Not synchronized. Unlike startWaitingWorkForRootInstanceID, which calls doWork, this calls
	 * startWork on the work manager. When this JVM is dead, each queued processor is removed and
	 * discarded rather than kept.
	 */
	public void startWaitingWorkForTimeBasedTriggers() {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "startWaitingWorkForTimeBasedTriggers", "Trying to start "+processorWorksToStartAfterTimeBasedTriggers.size()+" items.");


		while(!processorWorksToStartAfterTimeBasedTriggers.isEmpty()) {
			final FragmentProcessorBase fragmentProcessor = processorWorksToStartAfterTimeBasedTriggers.remove(0);

			if(referenceHolder.IS_DEAD_IN_THIS_JVM()) {
				if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, loggerName, "startWaitingWorkForTimeBasedTriggers", "Root instanceID:"+fragmentProcessor.getRootInstanceID()+".  Aborted due to failure in this JVM.");
				continue;
			}

			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "startWaitingWorkForTimeBasedTriggers", "Root instanceID:"+fragmentProcessor.getRootInstanceID()+". Starting more work.");
			try {
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "startWaitingWorkForTimeBasedTriggers", "Trying to run the work now.");
				referenceHolder.getFragmentProcessorWM().startWork(fragmentProcessor);
			} catch (WorkException e) {
				FFDCFilter.processException(e, loggerName+"::"+"startWaitingWorkForTimeBasedTriggers", "0004", this);
				if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "startWaitingWorkForTimeBasedTriggers", "Queueing the work in a timer.");

	            //If the work manager call fails, pass the work to the fragment processor timer.
	            referenceHolder.getFragmentProcessorTimer().startWork(fragmentProcessor, referenceHolder.getConfig().getCommunicationRetryDelay(), false);
			}
	    }
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "startWaitingWorkForTimeBasedTriggers", "Exit");
	}

	/**
	 * Returns the live internal list. A later refresh or clear changes what the caller holds.
	 */
	public synchronized List<String> getUntouchableRootInstanceIDs() {
		return rootInstanceIDsThatCanBeIssued;
	}
    
    /**
     * Rebuilds and returns the list of root instance IDs that may be issued while
     * time based triggers are being evaluated.
     */
    public synchronized List<String> refreshUntouchableRootInstanceIDs() {
    	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "refreshUntouchableRootInstanceIDs", "Entry");

		// The result lists the instances that time based trigger evaluation leaves alone and that
		// inbound processing may issue. With the defaults (true, true, false, 100), 2 issued
		// instances, 1 failed instance and 150 ready or not-ready instances give 2 + 100 = 102
		// IDs. The failed instance is left out because its flag defaults to false.
		List<String> tmp1 = new ArrayList<String>(fragmentsCurrentlyBeingProcessed.size()+rootInstanceIDsThatAreFailed.size());
		
		if(excludeCurrentlyProcessingInstancesFromTimeBasedTriggers) tmp1.addAll(fragmentsCurrentlyBeingProcessed.keySet());
		if(excludeFailedInstancesFromTimeBasedTriggers) tmp1.addAll(rootInstanceIDsThatAreFailed);

		List<String> tmp2 = new ArrayList<String>(fragmentsReadyToBeProcessed.size()+fragmentsNotReadyToBeProcessed.size());
		if(allowInboundEventProcessingDuringTimeBasedTriggers) {
			// Ready IDs come before not-ready ones, in insertion order, so the cap favours ready
			// instances. An ID present in both maps appears twice.
			tmp2.addAll(fragmentsReadyToBeProcessed.keySet());
			tmp2.addAll(fragmentsNotReadyToBeProcessed.keySet());
		}

		rootInstanceIDsThatCanBeIssued.clear();
		rootInstanceIDsThatCanBeIssued.addAll(tmp1);
		// The cap becomes the end index of subList, so a negative setting makes subList throw.
		if(!tmp2.isEmpty()) rootInstanceIDsThatCanBeIssued.addAll(tmp2.subList(0,Math.min(maxNumberOfInboundInstacesToProcessDuringTimeBasedTriggers, tmp2.size())));
		
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "refreshUntouchableRootInstanceIDs", "Exit: ret="+this.rootInstanceIDsThatCanBeIssued);
		return rootInstanceIDsThatCanBeIssued;
    }

    /**
     * Checks if data structures in this FragmentCache are empty, EXCEPT
     * for any current failedRootInstanceIDs.
     * @return True if empty, false otherwise
     */
    public synchronized boolean isEmpty() {
        // The failed set is ignored, so a cache holding only failed IDs reports empty.
        return fragmentsCurrentlyBeingProcessed.isEmpty() 
        	&& fragmentsNotReadyToBeProcessed.isEmpty()
            && fragmentsReadyToBeProcessed.isEmpty();
    }


    /**
     * Returns the total number of fragmentEntries in the cache.
     */
    public long getNumberOfFragmentEntries() {
    	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getthis.numberOfFragmentEntries()", "Entry");

    	//Periodically recount the entries to correct any drift in the running total.
    	if(cacheLimittingRAMConsistencyCheckInterval!=Long.MAX_VALUE) {
            if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getthis.numberOfFragmentEntries()", "nextCheckForCacheSizeRAMConsistency="+nextCheckForCacheSizeRAMConsistency+" currTime="+System.currentTimeMillis());
            // The deadline is read and advanced before this cache is locked. The recount itself
            // runs under the lock, and the deadline is moved ahead before counting so the next
            // recount comes one interval later. Example: a counter of 120 with 117 entries in the
            // maps is reset to 117.
            if(nextCheckForCacheSizeRAMConsistency<=System.currentTimeMillis()) {
            	nextCheckForCacheSizeRAMConsistency = System.currentTimeMillis()+cacheLimittingRAMConsistencyCheckInterval;
                if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getthis.numberOfFragmentEntries()", "wait for lock");
            	synchronized (this) {
	                if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getthis.numberOfFragmentEntries()", "got lock");
	                long actualNumFragmentEntries = 0;
	                
	                for(Fragment fragment : fragmentsCurrentlyBeingProcessed.values()) {
	                    actualNumFragmentEntries += fragment.size();
	                }
	                for(Fragment fragment : fragmentsNotReadyToBeProcessed.values()) {
	                    actualNumFragmentEntries += fragment.size();
	                }
	                for(Fragment fragment : fragmentsReadyToBeProcessed.values()) {
	                    actualNumFragmentEntries += fragment.size();
	                }
	                
	                if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getthis.numberOfFragmentEntries()", "actualNumFragmentEntries= " + actualNumFragmentEntries + " oldVal=" + numberOfFragmentEntries + " nextCheckForCacheSizeRAMConsistency="+nextCheckForCacheSizeRAMConsistency);
	
	                if(actualNumFragmentEntries != numberOfFragmentEntries) {
	                    if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE,loggerName, "getthis.numberOfFragmentEntries()", "Actual vs calculated don't match! actualNumFragmentEntries= " + actualNumFragmentEntries + " oldVal=" + numberOfFragmentEntries);
	                    numberOfFragmentEntries = actualNumFragmentEntries;
	                }
            	}
                if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, loggerName, "getthis.numberOfFragmentEntries()", "released lock");
            }
    	}
    	
    	// The recount above still runs when limiting is disabled; only the returned value is
    	// forced to 0.
    	if(disableCacheLimitting) {
        	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getthis.numberOfFragmentEntries()", "Exit.  ret=0");
    		return 0;
    	} else {
        	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, loggerName, "getthis.numberOfFragmentEntries()", "Exit.  ret="+numberOfFragmentEntries);
    		return numberOfFragmentEntries;
    	}
        
    }
}
