/*
 * Tracks which threads are currently doing each kind of work for one application, using six weak
 * maps keyed by thread, each guarded by its own read-write lock. A worker calls a register method
 * when it starts that work and the matching unregister method when it finishes; each adds or
 * removes an entry for the calling thread only. Both do nothing while the parent's gathering flag
 * is off. Readers get snapshot copies through the get methods, and toString builds a report of
 * counts and live stacks from those snapshots. Lock waits are bounded by a RuntimeStatistics
 * timeout; on timeout an update is skipped or an empty snapshot is returned.
 */
package com.ibm.wbimonitor.server.common.statistics;

import com.ibm.ws.ffdc.FFDCFilter;

import java.lang.ref.WeakReference;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Provides statistics on the threads registered for an application definition,
 * grouped by area (consumption, deserialization, insertion, readiness,
 * time based triggers and processing).
 */
public class MMAppThreads
{

    public static final String COPYRIGHT =
                                           "Copyright Example Vendor 2010.";
	 
	/**
	 * Information about when a thread was first registered, together with the
	 * stack seen the last time the thread was looked at.
	 */
	public static class History
	{
		/**
		 * Weak because a WeakHashMap holds its values strongly, so a value that held the thread
		 * strongly would keep its own key alive and the entry would never be cleared.
		 */
		private final WeakReference<Thread> thread;
		/**
		 * Set when the History is built, which is the moment the thread registers.
		 */
		private final GregorianCalendar discovery = new GregorianCalendar (TimeZone.getTimeZone ("UTC"));
		/**
		 * Starts as an empty array rather than null, so callers can always test its length; once
		 * the thread is collected, it keeps whatever stack was captured last.
		 */
		private StackTraceElement[] stackLastTimeWeLooked = new StackTraceElement[0];
		
		public History(Thread thread)
		{
			//This information can't hang around.
			this.thread = new WeakReference <Thread>(thread);
		}
		
		public GregorianCalendar getDiscovery() {
			return this.discovery;
		}
		
		/**
		 * Refreshes the cached stack while the thread is still reachable; after collection it
		 * returns the last capture, which is empty if none was ever taken.
		 */
		public StackTraceElement[] getCurrentStack() {
			Thread myThread = thread.get();
			if (myThread != null) {
				this.stackLastTimeWeLooked = myThread.getStackTrace();
			}
			return stackLastTimeWeLooked;
		}
		
		public StackTraceElement[] getStackLastTimeWeLooked() {
			// Fetches a stack only when none is cached yet; if the thread is already gone, the
			// result stays empty.
			if (this.stackLastTimeWeLooked.length == 0) {
				this.stackLastTimeWeLooked = getCurrentStack(); 
			}
			return stackLastTimeWeLooked;
		}
		
		public Thread getThread() {
			// Returns null once the thread has been garbage collected.
			return this.thread.get();
		}
		
	}
	
	/**
	 * Needs to be weak as threads may die and we don't want this holding it from gc'ing.
	 */
	private final Map<Thread, History> consumptionThreads = new WeakHashMap<Thread, History>(); 
	private final Map<Thread, History> deserializationThreads = new WeakHashMap<Thread, History>(); 
	private final Map<Thread, History> insertionThreads = new WeakHashMap<Thread, History>(); 
	private final Map<Thread, History> readinessThreads = new WeakHashMap<Thread, History>(); 
	private final Map<Thread, History> timeBasedTriggerThreads = new WeakHashMap<Thread, History>(); 
	private final Map<Thread, History> processingThreads = new WeakHashMap<Thread, History>(); 
	
	/**
	 * Each area has its own lock, so work in one area never waits on another; register and
	 * unregister take the write lock, and the get methods take the read lock.
	 */
	private final ReadWriteLock CONSUMPTION_THREADS_LOCK = new ReentrantReadWriteLock();
	private final ReadWriteLock DESERIALIZATION_THREADS_LOCK = new ReentrantReadWriteLock();
	private final ReadWriteLock INSERTION_THREADS_LOCK = new ReentrantReadWriteLock();
	private final ReadWriteLock READINESS_THREADS_LOCK = new ReentrantReadWriteLock();
	private final ReadWriteLock TIME_BASED_TRIGGER_THEADS_LOCK = new ReentrantReadWriteLock();
	private final ReadWriteLock PROCESSING_THREADS_LOCK = new ReentrantReadWriteLock();
	
	private final RuntimeStatistics parent;
	
	public MMAppThreads(RuntimeStatistics parent)
	{
		this.parent = parent;
	}
	
	public String toString ()
	{
		String e = System.getProperty ("line.separator");
		String s = "";
		
		// Each snapshot is taken once, so the totals and listings below come from the same copies,
		// although the six copies are taken one after another under separate locks.
		Map<Thread, History> consumptionThreads = getConsumptionThreads();
		Map<Thread, History> deserializationThreads = getDeserializationThreads();
		Map<Thread, History> insertionThreads = getInsertionThreads();
		Map<Thread, History> readinessThreads = getReadinessThreads();
		Map<Thread, History> timeBasedTriggerThreads = getTimeBasedTriggerThreads();
		Map<Thread, History> processingThreads = getProcessingThreads();
	
		s += "MMAppThreads (" + parent.getModelId() + " " + parent.getModelVersion() + ")" + e;
		s += "\tTotals" + e ;
		s += "\t\tNumber of Consumption Threads = " + consumptionThreads.size() + e ;
		s += "\t\tNumber of Deserialization Threads = " + deserializationThreads.size() + e ;
		s += "\t\tNumber of Insertion Threads = " + insertionThreads.size() + e ;
		s += "\t\tNumber of Readiness Threads = " + readinessThreads.size() + e ;
		s += "\t\tNumber of Time Based Trigger Threads = " + timeBasedTriggerThreads.size() + e ;
		s += "\t\tNumber of Processing Threads = " + processingThreads.size() + e ;
	
		s += "\tConsumption Threads" + e;
		s += RuntimeStatistics.indent (toStringThreads (consumptionThreads), "\t\t") + e;
		
		s += "\tDeserialization Threads" + e;
		s += RuntimeStatistics.indent (toStringThreads (deserializationThreads), "\t\t") + e;
		
		s += "\tInsertion Threads" + e;
		s += RuntimeStatistics.indent (toStringThreads (insertionThreads), "\t\t") + e;
		
		s += "\tReadiness Threads" + e;
		s += RuntimeStatistics.indent (toStringThreads (readinessThreads), "\t\t") + e;
		
		s += "\tTime Based Trigger Threads" + e;
		s += RuntimeStatistics.indent (toStringThreads (timeBasedTriggerThreads), "\t\t") + e;
		
		s += "\tProcessing Threads" + e;
		s += RuntimeStatistics.indent (toStringThreads (processingThreads), "\t\t") + e;
		
		return s;
	}
	
	private String toStringThreads (Map<Thread, History> collection)
	{

		String e = System.getProperty ("line.separator");
		String s = "";
		
		Iterator <Map.Entry <Thread, History>> it = collection.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Thread, History> entry = it.next();
			Thread item = entry.getKey();
			History historyItem = entry.getValue();
			// Takes a fresh stack from the live thread; the snapshot key is a strong reference, so
			// the thread cannot be collected during this loop.
			StackTraceElement[] stackLastTimeWeLooked = historyItem.getCurrentStack();
	
			s += item.getName() + " (" + item.getId() +")" + " discovered " + RuntimeStatistics.formatDate(historyItem.getDiscovery().getTimeInMillis()) + e;
			s += "\tStack" + e;
			for (StackTraceElement ste : stackLastTimeWeLooked) {
				s += "\t\t" + ste + e;
			}
			
		}
		
		return s;
	}
	
	
	private void registerThread (Map<Thread, History> collection, ReadWriteLock LOCK) {

		// Because unregister checks the same flag, an entry registered while gathering was on
		// stays until the thread is collected if the flag is turned off before the unregister
		// call.
		if (parent.isGATHER_STATISTICS() ==  false) {
			return;
		}		
		try {
			// If the lock is not obtained within the timeout, the registration is simply dropped,
			// so counts can be lower than the true number of threads.
			if (LOCK.writeLock().tryLock (RuntimeStatistics.MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					// Keyed by the calling thread, so registering again replaces its History and
					// resets its discovery time. The same thread can appear in several areas at
					// once.
					collection.put (Thread.currentThread(), new History (Thread.currentThread()));
				} finally {
					LOCK.writeLock().unlock();
				}
			}
		} catch (InterruptedException e) {
			// An interrupt while waiting is reported to FFDC with the map and lock as data, and no
			// update is made.
			FFDCFilter.processException (
				e,
				"MMAppThreads::registerThread",
				"2",
				this,
				new Object [] { collection, LOCK}
			);
		}
	}

	public void registerConsumptionThread () {
		registerThread (consumptionThreads, this.CONSUMPTION_THREADS_LOCK);
	}
		
	public void registerDeserializationThread () {
		registerThread (deserializationThreads, this.DESERIALIZATION_THREADS_LOCK);
	}		
	
	public void registerInsertionThread () {
		registerThread (insertionThreads, this.INSERTION_THREADS_LOCK);
	}	
	
	public void registerReadinessThread () {
		registerThread (readinessThreads, this.READINESS_THREADS_LOCK);
	}		

	public void registerTimeBasedTriggerThread () {
		registerThread (timeBasedTriggerThreads, this.TIME_BASED_TRIGGER_THEADS_LOCK);
	}
	
	public void registerProcessingThread () {
		registerThread (processingThreads, this.PROCESSING_THREADS_LOCK);
	}
	
	private void unregisterThread (Map<Thread, History> collection, ReadWriteLock LOCK) {

		if (parent.isGATHER_STATISTICS() ==  false) {
			return;
		}

		try {
			// On timeout the entry remains until the thread is unregistered later or garbage
			// collected.
			if (LOCK.writeLock().tryLock (RuntimeStatistics.MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					// Removes only the calling thread's entry, so unregister must run on the same
					// thread that registered.
					collection.remove (Thread.currentThread());
				} finally {
					LOCK.writeLock().unlock();
				}
			}
		} catch (InterruptedException e) {
				FFDCFilter.processException (
					e,
					"MMAppThreads::unregisterThread",
					"3",
					this,
					new Object [] { collection, LOCK}
				);
		}
	}

	public void unregisterConsumptionThread() {
		unregisterThread (consumptionThreads, this.CONSUMPTION_THREADS_LOCK);
	}
		
	public void unregisterDeserializationThread() {
		unregisterThread (deserializationThreads, this.DESERIALIZATION_THREADS_LOCK);
	}		
	
	public void unregisterInsertionThread() {
		unregisterThread (insertionThreads, this.INSERTION_THREADS_LOCK);
	}	
	
	public void unregisterReadinessThread () {
		unregisterThread (readinessThreads, this.READINESS_THREADS_LOCK);
	}		

	public void unregisterTimeBasedTriggerThread () {
		unregisterThread (timeBasedTriggerThreads, this.TIME_BASED_TRIGGER_THEADS_LOCK);
	}
		
	public void unregisterProcessingThread () {
		unregisterThread (processingThreads, this.PROCESSING_THREADS_LOCK);
	}
	
	/**
	 * Returns a copy of the given collection; the copy is empty if the read lock could not be obtained in time.
	 */
	private Map<Thread, History> getThreads (Map<Thread, History> collection, ReadWriteLock LOCK)
	{
		// A plain HashMap holds its keys strongly, so a caller keeping this copy keeps the listed
		// threads alive. The History objects are shared with the live map, not copied.
		Map<Thread, History> results = new HashMap <Thread, History> ();
		try {
			// The read lock reuses the write-lock wait time.
			if (LOCK.readLock().tryLock (RuntimeStatistics.MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					results.putAll (collection);
				} finally {
					LOCK.readLock().unlock();
				}
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException (
				e,
				"MMAppThreads::getThreads",
				"4",
				this,
				new Object [] { collection, LOCK}
			);
		}
		// An empty result means either that no threads are registered or that the lock was not
		// obtained, and callers cannot tell which.
		return results;
	}
	
	public Map<Thread, History> getConsumptionThreads() {
		return getThreads (consumptionThreads, this.CONSUMPTION_THREADS_LOCK);
	}

	public Map<Thread, History> getDeserializationThreads() {
		return getThreads (deserializationThreads, this.DESERIALIZATION_THREADS_LOCK);
	}
	
	public Map<Thread, History> getInsertionThreads() {
		return getThreads (insertionThreads, this.INSERTION_THREADS_LOCK);
	}

	public Map<Thread, History> getReadinessThreads() {
		return getThreads (readinessThreads, this.READINESS_THREADS_LOCK);
	}

	public Map<Thread, History> getTimeBasedTriggerThreads() {
		return getThreads (timeBasedTriggerThreads, this.TIME_BASED_TRIGGER_THEADS_LOCK);
	}
	
	public Map<Thread, History> getProcessingThreads() {
		return getThreads (processingThreads, this.PROCESSING_THREADS_LOCK);
	}

	public RuntimeStatistics getParent() {
		return parent;
	}
	
}
