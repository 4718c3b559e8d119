package com.ibm.wbimonitor.observationmgr.runtime.moderator.util;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntryComparator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Holds consumed fragment entries per root instance ID until the late-arrival stand-off delay has
 * passed for them. The public methods are synchronized on the queue.
 */
public class EventReorderingQueue {
	
	public static final String COPYRIGHT = "Copyright Example Org 2007, 2008.";
		
	private Map<String,Collection<FragmentEntry>> rootInstanceIDToFragmentEntries = new HashMap<String,Collection<FragmentEntry>>();
	private ReferenceHolder referenceHolder = null;
	private long totalIn = 0;
	private long totalOut = 0;
	private long numberOfEvents = 0;
	private long lastTotalIn = 0;
	private long lastTotalOut = 0;
	private long lastDiff = 0;
	private long lastChecked = System.currentTimeMillis();
	private long inOutCheckInterval = 5000;
	private long lastNumberOfHIIDs = 0;
	private long fullCountCheckInterval = 10000;
	private long lastFullCount = System.currentTimeMillis();

	public EventReorderingQueue(ReferenceHolder referenceHolder) {
		this.referenceHolder = referenceHolder;
	}
	
	
	/**
	 * Returns the fragment entries of the given root instance ID that have passed the
	 * late arrival stand-off delay, sorted by assigned sequence number, and removes
	 * them from the queue.
	 */
	public synchronized EventReorderingStatus getReadyFragmentEntries(String rootInstanceID) {
		
		// Find fragments matching given rootID
		Collection<FragmentEntry> fragments = rootInstanceIDToFragmentEntries.get(rootInstanceID);
		
		// Unknown root ID: reported as not found, with nothing to process.
		if (fragments == null) 
			return new EventReorderingStatus(false, false, -1, null);
		
		// Reached only when an empty collection was added for this root. It is returned as is and
		// left in the map.
		if (fragments.isEmpty()) 
			return new EventReorderingStatus(true, true, -1, fragments);

		final SortedSet<FragmentEntry> reorderedFragments = Collections.synchronizedSortedSet(new TreeSet<FragmentEntry>(FragmentEntryComparator.INSTANCE));
		
		// Hand off the fragments in their stored order as long as they conform to the late arrival stand-off;
		// stop at the first one that is too recent and remember how long it still has to wait.
		
		long readyUntilTime = System.currentTimeMillis() - referenceHolder.getConfig().getLateArrivalStandOffDelay();
		long waitTime = 0;
		for (FragmentEntry fe : fragments) {
			
			// Example: a delay of 2000 ms at time 10000 gives a cutoff of 8000. An entry consumed
			// at 8500 stops the scan with waitTime 500, and entries after it are not examined even
			// if they are older.
			if (fe.getEventConsumptionTime() > readyUntilTime) {
				waitTime = fe.getEventConsumptionTime()-readyUntilTime;
				break;
			}
			
			reorderedFragments.add(fe);
		}
		
		// Counters move before the empty check; with nothing ready they change by zero.
		totalOut += reorderedFragments.size();
		numberOfEvents -= reorderedFragments.size();
		
		if (reorderedFragments.isEmpty()) {
			return new EventReorderingStatus(true, false, waitTime, null);
		}

		// Remove the selected fragments from the queue;
		fragments.removeAll(reorderedFragments);

		// Get rid of the empty set
		if (fragments.isEmpty())
			rootInstanceIDToFragmentEntries.remove(rootInstanceID);

		return new EventReorderingStatus(true, true, -1, reorderedFragments);
	}

	/**
	 * Adds the given fragments to the queue, per root instance ID.
	 */
	public synchronized void addAllFragments(Map<String,? extends Collection<FragmentEntry>> rootIDToFragments) {
		
		for (Map.Entry<String, ? extends Collection<FragmentEntry>> entry : rootIDToFragments.entrySet()) {
			addFragment(entry.getKey(), entry.getValue());
		}
	}
	
	private void addFragment(String rootInstanceID, Collection<FragmentEntry> fragmentsToAdd) {
		
		Collection<FragmentEntry> fragmentsFromMap = rootInstanceIDToFragmentEntries.get(rootInstanceID);

		totalIn += fragmentsToAdd.size();
		numberOfEvents += fragmentsToAdd.size();		
		
		// If the rootID is missing from the map, add the fragments directly;
		if (fragmentsFromMap == null) {
			// The caller's collection is stored itself, not copied, so later adds and removals
			// change it. It must be modifiable, and the caller must not reuse it.
			rootInstanceIDToFragmentEntries.put(rootInstanceID, fragmentsToAdd);
		} else {
			// If the root ID is present, join the fragments currently stored, 
			// with the fragments in the 'fragments' collection.
			fragmentsFromMap.addAll(fragmentsToAdd);
		}
	}
		
	public synchronized long getNumberOfEvents() {
		return numberOfEvents;
	}
}
