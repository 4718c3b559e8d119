package com.ibm.wbimonitor.server.common.statistics;

import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * These are statistics that capture certain performance and behavior statistics
 * about the events that are being processed by the MM runtime.  They track raw 
 * numbers (# of events consumed, # of events failed, etc) as well as behavior
 * measurements (time to process a single event, time per trigger evaluation, etc).
 * 
 * Included are a number of methods to propagate performance data into this data structure (i.e. consumedEvent),
 * and a number of methods to retrieve this & other data from it (i.e. getWorkingHierarchies).
 */
public class RuntimeStatistics {
	public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2011.";
	private static final long serialVersionUID = 1L;
	
	public static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");
	/**
	 * Each limit is read once when the class loads. A non-numeric property value makes
	 * Integer.parseInt throw, and class initialization fails.
	 */
	private static final int MAX_HISTORICAL_HIERARCHIES_TO_TRACK = Integer.parseInt(System.getProperty("com.ibm.wbimonitor.server.common.statistics.MAX_HISTORICAL_HIERARCHIES_TO_TRACK", "100"));
	private static final int MAX_HISTORICAL_TIME_BASED_TRIGGER_EVALUATIONS_TO_TRACK = Integer.parseInt(System.getProperty("com.ibm.wbimonitor.server.common.statistics.MAX_HISTORICAL_TIME_BASED_TRIGGER_EVALUATIONS_TO_TRACK", "100"));
	
	// Since data is shared between threads, we need some thread safety, but blocking on locks could
	// result in performance degradation.  So each lock is only waited for briefly (by default 4ms for a
	// write lock, 100ms for a read lock); if it can't be obtained, the update or read is skipped and
	// a counter for how many times that happened is incremented in order to help users monitor correctness.
	static final int MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE = Integer.parseInt(System.getProperty("com.ibm.wbimonitor.server.common.statistics.MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE", "4"));
	/**
	 * Readers wait longer than writers. A skipped read costs only one snapshot, while a waiting
	 * writer holds up event processing.
	 */
	private static final int MILLISECONDS_TO_WAIT_FOR_LOCK_ON_READ = Integer.parseInt(System.getProperty("com.ibm.wbimonitor.server.common.statistics.MILLISECONDS_TO_WAIT_FOR_LOCK_ON_READ", "100"));

	
	/**
	 * Every notification method checks this flag first, so no state changes while gathering is
	 * off.
	 */
	private boolean GATHER_STATISTICS = false;

	// The modelVersionId for which these are the statistics.
	private final ModelVersionId mvId;
	
	// The GregorianCalendar for the first time that any statistics were gathered.
	private GregorianCalendar timeDataGatheringBegan = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
	
	// The time that statistics gathering was stopped, or null while still gathering.
	private GregorianCalendar timeDataGatheringEnded = null;
	
	// Total number of messages that were consumed.
	private long totalMessagesConsumed = 0;
	
	// Total number of events that were consumed.
	private long totalEventsConsumed = 0;
	
	// The total number of events that were discarded.
	private long totalEventsDiscarded = 0;
	
	// The total number of hierarchy instances that failed.
	private long totalHierarchyInstancesFailed = 0;
	
	// The total number of events that failed.
	private long totalEventsFailed = 0;
	
	// The total number of events that are put on the error queue.
	private long totalEventsPutOnErrorQueue = 0;
	
	// The start time of the current time based trigger evaluation, or null if none is running.
	private GregorianCalendar currentTimeBasedTriggerEvalutionStart = null;
	
	// The next estimated time based trigger evaluation, can be null.
    private GregorianCalendar nextTimeBasedTriggerEvalutionEstimation = null;

	// The duration per time based trigger evaluation.
	private DurationStatistic durationPerTimeBasedTriggerEvaluation = new DurationStatistic("Duration per Time Based Trigger Evaluation");

	// The number of instances touched per time based trigger evaluation.
	private LongStatistic instancesTouchedPerTimeBasedTriggerEvaluation = new LongStatistic("Instances Touched per Time Based Trigger Evaluation");

	// The statistics for the most recent time based trigger evaluation(s)
	private final List<TimeBasedTriggerStatistics> latestTimeBasedTriggerStatistics = Collections.synchronizedList(new ArrayList<TimeBasedTriggerStatistics>(MAX_HISTORICAL_TIME_BASED_TRIGGER_EVALUATIONS_TO_TRACK));
	
	// Information about the filtering threads
	private ThreadCountStatistic filteringThreads = new ThreadCountStatistic("Filtering Threads");
	private transient ThreadLocal<Long> filterEventStartTime = new ThreadLocal<Long>(); // transient + ThreadLocal => no serialization.
	private DurationStatistic durationPerFilteredEvent = new DurationStatistic("Duration per Filtered Event");
	
	// Information about the processing threads
	private DurationStatistic durationOfProcessingPerEvent = new DurationStatistic("Duration of Processing per Event");
	private DurationStatistic durationOfProcessingPerFragment = new DurationStatistic("Duration of Processing per Fragment");
	private LongStatistic eventsPerFragmentProcessed = new LongStatistic("Events per Fragment Processed");
	private ThreadCountStatistic processingThreads = new ThreadCountStatistic("Processing Threads");
	
	// Information specific to a given hierarchy
	private final Map<String, HierarchyStatistics> workingHierarchies = Collections.synchronizedMap(new HashMap<String, HierarchyStatistics>());
	
	// Information about specific hierarchies that have most recently been touched by this server.
	private final LinkedHashMap<String, HierarchyStatistics> lastHierarchiesTouched = new LinkedHashMap<String, HierarchyStatistics>();
	
	private MMAppThreads mmAppThreads = new MMAppThreads(this);
	
	// Guards the history of time based trigger statistics and the current evaluation start.
	private final ReadWriteLock TIME_BASED_TRIGGER_STATS_LOCK = new ReentrantReadWriteLock();
	
	// We have a concept of a cache of hierarchies that have been recently touched, plus a set of currently working hierarchies.
	// Both of these need to stay in sync so, they get the same lock.
	private final ReadWriteLock HIERARCHY_STATS_LOCK = new ReentrantReadWriteLock();
	
	// Locks for the individual counters and filtering statistics.
	private final Lock EQ_EVENT_LOCK = new ReentrantLock();
	/**
	 * Each counter group has its own lock, so a writer waits only for writers of the same group.
	 */
	private final Lock EVENT_FILTERING_LOCK = new ReentrantLock();
	private final Lock HIID_LOCK = new ReentrantLock();
	
	
	// Information about how often hierarchy updates are skipped due to inability to get the lock.
	private long uncountedHierarchyStatUpdate = 0;
	
	// Information about how often hierarchy reads are skipped due to inability to get the lock.
	private long unfullfilledHierarchyStatRead = 0;
	
	// Counts of time based trigger statistic updates and reads that were skipped due to inability to get the lock.
	private long uncountedTimeBasedTriggerStatUpdate = 0;
	private long unfullfilledTimeBasedTriggerStatRead = 0;

	/**
	 * 
	 * @param mvId  The model version id these statistics are for.
	 * @param gatherStatistics if true then this instance of RuntimeStatistics will gather runtime statistics, otherwise not.
	 */
	public RuntimeStatistics(ModelVersionId mvId, boolean gatherStatistics) {
		this.mvId = mvId;
		// GATHER_STATISTICS starts out false, so passing true here runs clear() and resets the
		// start time to the moment of construction.
		setGATHER_STATISTICS(gatherStatistics);
	}
	
	/**
	 * Notify this object that (at least one) message was consumed.
	 */
	public void consumedMessage() {
		if (!GATHER_STATISTICS) return;
		totalMessagesConsumed++;
	}

	public void discardedEvent() {
		if (!GATHER_STATISTICS) return;
		totalEventsDiscarded++;
	}
	

	public void failedHierarchyInstance() {
		if (!GATHER_STATISTICS) return;
		try {
			// If the lock is not obtained in time, this failure goes uncounted and no skip counter
			// records it.
			if (HIID_LOCK.tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					totalHierarchyInstancesFailed++;				
				} finally {
					HIID_LOCK.unlock();
				}				
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::failedHierarchyInstance", "2", this, new Object[0]);
		}
	}
	
	public void submittedEventsToErrorQueue(long count) {
		if (!GATHER_STATISTICS) return;
		try {
			if (EQ_EVENT_LOCK.tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					// The count is added as given, with no check on its sign.
					totalEventsPutOnErrorQueue += count;
				} finally {
					EQ_EVENT_LOCK.unlock();
				}
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::submittedEventsToErrorQueue", "3", this, new Object[] {count});
		}
	}
	
	/**
	 * Notify this object the specified number of events were consumed.  If the 
	 * message contains multiple events, we need to tell the statistics how many.
	 * @param count the number of events that were consumed since the last time consumedEvent(...) was called.
	 */
	public void consumedEvent(long count) {
		if (!GATHER_STATISTICS) return;
		this.totalEventsConsumed += count;
	}
	

	public void startFilteringEvent() {
		if (!GATHER_STATISTICS) return;
		try {
			if (EVENT_FILTERING_LOCK.tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					// The start time is kept per thread, so the stop call must come from the same
					// thread to be paired with it.
					filterEventStartTime.set(System.nanoTime());
					filteringThreads.incrementThreads();
				} finally {
					EVENT_FILTERING_LOCK.unlock();
				}
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::startFilteringEvent", "4", this, new Object[0]);
		}
	}
	
	public void stopFilteringEvent() {
		if (!GATHER_STATISTICS) return;
		try {
			if (EVENT_FILTERING_LOCK.tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					Long startTime = filterEventStartTime.get();
					// No start was recorded on this thread. This happens when the start call
					// skipped its lock, gathering was off at the start, or clear() replaced the
					// ThreadLocal. Returning here still releases the lock through the finally
					// block.
					if (startTime == null) return;
					// Removing the start time first means a second stop without a new start is
					// ignored rather than measured twice.
					filterEventStartTime.remove();
					// System.nanoTime differences are unaffected by wall clock changes. A start at
					// 1,000,000 and a stop at 3,500,000 give 2,500,000 ns.
					long nanoseconds = System.nanoTime() - startTime;
					durationPerFilteredEvent.newValueNanos(nanoseconds);
					filteringThreads.decrementThreads();
				} finally {
					EVENT_FILTERING_LOCK.unlock();
				}
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::stopFilteringEvent", "5", this, new Object[0]);
		}
	}

	/**
	 * Indicate that we're beginning a time based trigger evaluation.
	 */
	public void startingWorkOnTimeBasedTriggers(TimeBasedTriggerStatistics statistics) {
		if (!GATHER_STATISTICS) return;
		try {
			if (TIME_BASED_TRIGGER_STATS_LOCK.writeLock().tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					// Drops the oldest entries so the list holds at most the maximum after the add
					// below. With a maximum of 100 and 100 entries, subList(0, 1) removes one.
					// With 105 entries it removes six, leaving 99 before the add brings it back to
					// 100.
					if (latestTimeBasedTriggerStatistics.size() >= MAX_HISTORICAL_TIME_BASED_TRIGGER_EVALUATIONS_TO_TRACK) latestTimeBasedTriggerStatistics.subList(0, latestTimeBasedTriggerStatistics.size() - MAX_HISTORICAL_TIME_BASED_TRIGGER_EVALUATIONS_TO_TRACK + 1).clear();
					latestTimeBasedTriggerStatistics.add(statistics);
					// This uses the default time zone, unlike the UTC calendars used for the
					// gathering start and end times.
					currentTimeBasedTriggerEvalutionStart = new GregorianCalendar();
			        // An evaluation is now running, so the previous estimate no longer applies.
			        // toString shows "..." while it is null.
			        setNextTimeBasedTriggerEvalutionEstimation(null);
				} finally {
					TIME_BASED_TRIGGER_STATS_LOCK.writeLock().unlock();
				}
			} else {
				// A skipped update is counted so users can judge how complete the trigger history
				// is.
				uncountedTimeBasedTriggerStatUpdate++;
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::startingWorkOnTimeBasedTriggers", "6", this, new Object[] {statistics});
			uncountedTimeBasedTriggerStatUpdate++;
		}
	}
	
	/**
	 * Indicate that we've finished a time based trigger evaluation.
	 */
	public void stopWorkOnTimeBasedTriggers(TimeBasedTriggerStatistics statistics) {
		if (!GATHER_STATISTICS) return;
		try {
			if (TIME_BASED_TRIGGER_STATS_LOCK.writeLock().tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					// Replace the entry added when the evaluation started.
					if (!latestTimeBasedTriggerStatistics.isEmpty()) latestTimeBasedTriggerStatistics.remove(latestTimeBasedTriggerStatistics.size() - 1);
					latestTimeBasedTriggerStatistics.add(statistics);
					this.currentTimeBasedTriggerEvalutionStart = null;
					// Only finished evaluations feed the per-evaluation averages.
					this.instancesTouchedPerTimeBasedTriggerEvaluation.newValue(statistics.getInstancesTouched());
			        this.durationPerTimeBasedTriggerEvaluation.newValue(statistics.getDuration());
				} finally {
					TIME_BASED_TRIGGER_STATS_LOCK.writeLock().unlock();
				}
			} else {
				uncountedTimeBasedTriggerStatUpdate++;
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::stopWorkOnTimeBasedTriggers", "7", this, new Object[] {statistics});
			uncountedTimeBasedTriggerStatUpdate++;
		}
	}
	
	/**
	 * Callers already hold the write lock. ReentrantReadWriteLock lets the same thread take it
	 * again, so this tryLock succeeds at once. Re-putting an existing id keeps its original
	 * position, because LinkedHashMap order is insertion order.
	 */
	private void mergeIntoLastHierarchiesTouched(HierarchyStatistics statistics) {
		if (!GATHER_STATISTICS) return;
		try {
			if (HIERARCHY_STATS_LOCK.writeLock().tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					lastHierarchiesTouched.put(statistics.getHierarchyInstanceId(), statistics);
					
					if (lastHierarchiesTouched.size() > MAX_HISTORICAL_HIERARCHIES_TO_TRACK) {
						// For any elements to remove, make a list so we don't get a concurrent modification exception.
						int numElementsToRemove = lastHierarchiesTouched.size() - MAX_HISTORICAL_HIERARCHIES_TO_TRACK;
						List<String> instanceIdsToRemove = new ArrayList<String>();
						int numRemoved = 0;
						for (Map.Entry<String, HierarchyStatistics> entry : lastHierarchiesTouched.entrySet()) {
							instanceIdsToRemove.add(entry.getKey());
							if (++numRemoved >= numElementsToRemove) break;
						}
						for (String iid : instanceIdsToRemove) {
							lastHierarchiesTouched.remove(iid);
						}
					}
				} finally {
					HIERARCHY_STATS_LOCK.writeLock().unlock();
				}				
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::mergeIntoLastHierarchiesTouched", "8", this, new Object[] {statistics});
		}
	}

	/**
	 * Indicate that we're starting work on a specific hierarchy.
	 */
	public void startingWorkOnHierarchy(HierarchyStatistics statistics) {
		if (!GATHER_STATISTICS) return;
		try {
			if (HIERARCHY_STATS_LOCK.writeLock().tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					// Entries are keyed by hierarchy instance id. A second start for the same id
					// replaces the entry, but the processing thread count still rises.
					this.workingHierarchies.put(statistics.getHierarchyInstanceId(), statistics);
					mergeIntoLastHierarchiesTouched(statistics);
					processingThreads.incrementThreads();
				} finally {
					HIERARCHY_STATS_LOCK.writeLock().unlock();
				}
			} else {
				uncountedHierarchyStatUpdate++;
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::startingWorkOnHierarchy", "9", this, new Object[] {statistics});
			uncountedHierarchyStatUpdate++;
		}
	}
	
	/**
	 * Indicate that we've finished work on (processing) a specific hierarchy.
	 * @param statistics the statistics object from that hierarchy 
	 */
	public void stopWorkOnHierarchy(HierarchyStatistics statistics) {
		if (!GATHER_STATISTICS) return;
		try {
			if (HIERARCHY_STATS_LOCK.writeLock().tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_WRITE, TimeUnit.MILLISECONDS)) {
				try {
					// Removal is by id only, so the object passed here need not be the one given
					// at the start.
					this.workingHierarchies.remove(statistics.getHierarchyInstanceId());
					mergeIntoLastHierarchiesTouched(statistics);
					processingThreads.decrementThreads();
					
					// Since the hierarchyStatistics should also return the event durations, merge those (timing/duration
					// specific to the work done per event in that hierarchy instance).
					durationOfProcessingPerEvent.add(statistics.getDurationOfProcessingPerEvent());
					
					// And the duration of time between when the hierarchy instance was first and last touched
					durationOfProcessingPerFragment.newValue(statistics.getLastTouched().getTimeInMillis() - statistics.getFirstTouched().getTimeInMillis());
					
					// And how many events were processed for the hierarchy instance.
					eventsPerFragmentProcessed.newValue(statistics.getDurationOfProcessingPerEvent().getExecutions());
				} finally {
					HIERARCHY_STATS_LOCK.writeLock().unlock();
				}
			} else {
				uncountedHierarchyStatUpdate++;
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::stopWorkOnHierarchy", "10", this, new Object[] {statistics});
			uncountedHierarchyStatUpdate++;
		}
	}
	
	public static String formatDate(long millis) {
		synchronized (DATE_FORMATTER) {
			return DATE_FORMATTER.format(new Date(millis));
		}
	}
	
	@Override
	public String toString() {
		String nls = System.getProperty("line.separator");
		String s = "";
		GregorianCalendar timeEnded = getTimeDataGatheringEnded();
		
		// SimpleDateFormat formats the Date in its own time zone, not in the calendar's UTC zone.
		s += "RuntimeStatistics (" + getModelId() + " " + getModelVersion() + " " 
					+ formatDate(getTimeDataGatheringBegan().getTimeInMillis()) + " to " 
					+ ((timeEnded == null) ? "..." : formatDate(timeEnded.getTimeInMillis())) 
				+ ")" + nls;
		
		s += "\t" + "Totals" + nls;
		s += "\t\t" + "Messages Consumed = " + getTotalMessagesConsumed() + nls; 
		s += "\t\t" + "Events Consumed = " + getTotalEventsConsumed() + nls;
		s += "\t\t" + "Events Discarded = " + getTotalEventsDiscarded() + nls; 
		s += "\t\t" + "Events Processed = " + getDurationOfProcessingPerEvent().getExecutions() + nls;
		s += "\t\t" + "Time Based Trigger Evaluations = " + getDurationPerTimeBasedTriggerEvaluation().getExecutions() + nls;
		s += "\t\t" + "Hierarchy Instances Failed = " + getTotalHierarchyInstancesFailed() + nls;
		s += "\t\t" + "Events Failed = " + getTotalEventsFailed() + nls;
		s += "\t\t" + "Events Put on Error Queue = " + getTotalEventsPutOnErrorQueue() + nls;
		// Events processed per second since gathering began. For example, 5000 events over 10,000
		// ms gives 5000 * 1000 / 10000 = 500.0.
		s += "\t\t" + "Overall Average Events per Second = " + (double) (getDurationOfProcessingPerEvent().getExecutions() * 1000) / (double) (System.currentTimeMillis() - getTimeDataGatheringBegan().getTimeInMillis()) + nls;
		s += "\t" + "Filtering" + nls;
		s += indent(getFilteringThreads().toString(), "\t\t") + nls;
		s += indent(getDurationPerFilteredEvent().toString(), "\t\t") + nls;
		s += "\t" + "Processing" + nls;
		s += indent(getProcessingThreads().toString(), "\t\t") + nls;
		s += indent(getDurationOfProcessingPerEvent().toString(), "\t\t") + nls;
		s += indent(getDurationOfProcessingPerFragment().toString(), "\t\t") + nls;
		s += indent(getEventsPerFragmentProcessed().toString(), "\t\t") + nls;
		s += "\t" + "Time Based Trigger Processing" + nls;
		
		GregorianCalendar timeStarted = getCurrentTimeBasedTriggerEvalutionStart();
		s += "\t\t" + "Current Execution = " + ((timeStarted == null) ? "..." : formatDate(timeStarted.getTimeInMillis())) + nls;
		// Milliseconds are converted to seconds. For example, 2500 ms shows as 2.5.
		s += "\t\t" + "Current Elapsed Duration (seconds) = " + ((timeStarted == null) ? "..." : ((double)(System.currentTimeMillis() - timeStarted.getTimeInMillis()) / (double) 1000)) + nls;
		
		GregorianCalendar nextScheduledTime = getNextTimeBasedTriggerEvalutionEstimation();
		s += "\t\t" + "Next Execution = " + ((nextScheduledTime == null) ? "..." : formatDate(nextScheduledTime.getTimeInMillis())) + nls;
		
		s += indent(getDurationPerTimeBasedTriggerEvaluation().toString(), "\t\t") + nls;
		s += indent(getInstancesTouchedPerTimeBasedTriggerEvaluation().toString(), "\t\t") + nls;
		// The ratio of the two averages, scaled by 1000. An average of 200 instances against an
		// average duration of 400 gives 500.
		s += "\t\t" + "Average Number of Instances Touched per Second = " + ((getInstancesTouchedPerTimeBasedTriggerEvaluation().getAverage() * 1000) / (getDurationPerTimeBasedTriggerEvaluation().getAverage())) + nls;
		
		return s;
	}
	
	/**
	 * Convenience method to indent the string (useful for these toString()'s of sub-elements).
	 * @param original the original string
	 * @param prefix the prefix put before each line
	 * @return the indented string, or the original string if it could not be read
	 */
	public static String indent(String original, String prefix) {
		// Lines are rejoined with the platform separator, with none after the last line. An empty
		// original yields an empty string.
		String nl = System.getProperty("line.separator");
		BufferedReader topLoader = new BufferedReader(new StringReader(original));
		String s = "";
		try {
			String line = topLoader.readLine();
			while (line != null) {
				s += prefix + line;
				line = topLoader.readLine();
				if (line != null) s += nl;
			}
			return s;
		} catch (IOException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::indent", "11", new Object[] {original, prefix});
			// On a read failure the text is returned without indentation.
			return original;
		}
	}

	
	/**
	 * Clears out all measured data, resetting the RuntimeStatistics as if the
	 * server was just started.  This includes the start time on which data is
	 * being gathered.
	 */
	private void clear() {
		// The statistic objects are replaced, not reset. References obtained earlier through the
		// getters keep their old data.
		this.durationPerFilteredEvent = new DurationStatistic("Duration per Filtered Event");
		this.durationPerTimeBasedTriggerEvaluation = new DurationStatistic("Duration per Time Based Trigger Evaluation");
		this.durationOfProcessingPerEvent = new DurationStatistic("Duration of Processing per Event");
		this.durationOfProcessingPerFragment = new DurationStatistic("Duration of Processing per Fragment");
		this.currentTimeBasedTriggerEvalutionStart = null;
		this.eventsPerFragmentProcessed = new LongStatistic("Events per Fragment Processed");
		// A fresh ThreadLocal forgets filtering starts already in progress. Their stop calls then
		// return without recording anything.
		this.filterEventStartTime = new ThreadLocal<Long>();
		this.filteringThreads = new ThreadCountStatistic("Filtering Threads");
		this.instancesTouchedPerTimeBasedTriggerEvaluation = new LongStatistic("Instances Touched per Time Based Trigger Evaluation");
		this.lastHierarchiesTouched.clear();
		this.latestTimeBasedTriggerStatistics.clear();
		this.mmAppThreads = new MMAppThreads(this);
		this.processingThreads = new ThreadCountStatistic("Processing Threads");
		// Setting the start time anew makes the per-second averages in toString count from this
		// reset.
		this.timeDataGatheringBegan = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		this.timeDataGatheringEnded = null;
		this.totalEventsConsumed = 0;
		this.totalEventsDiscarded = 0;
		this.totalEventsFailed = 0;
		this.totalEventsPutOnErrorQueue = 0;
		this.totalHierarchyInstancesFailed = 0;
		this.totalMessagesConsumed = 0;
		this.uncountedHierarchyStatUpdate = 0;
		this.uncountedTimeBasedTriggerStatUpdate = 0;
		this.unfullfilledHierarchyStatRead = 0;
		this.unfullfilledTimeBasedTriggerStatRead = 0;
	}
	
	/////////////////////////////////////////////////////////////////////////
	//         Getters for the data structure below.                       //
	/////////////////////////////////////////////////////////////////////////
	
	/**
	 * @return the uncountedHierarchyStatUpdate
	 */
	public long getUncountedHierarchyStatUpdate() {
		return uncountedHierarchyStatUpdate;
	}

	/**
	 * @return the unfullfilledHierarchyStatRead
	 */
	public long getUnfullfilledHierarchyStatRead() {
		return unfullfilledHierarchyStatRead;
	}

	/**
	 * @return the uncountedTimeBasedTriggerStatUpdate
	 */
	public long getUncountedTimeBasedTriggerStatUpdate() {
		return uncountedTimeBasedTriggerStatUpdate;
	}

	/**
	 * @return the unfullfilledTimeBasedTriggerStatRead
	 */
	public long getUnfullfilledTimeBasedTriggerStatRead() {
		return unfullfilledTimeBasedTriggerStatRead;
	}

	/**
	 * @return the modelVersion
	 */
	public long getModelVersion() {
		return mvId.getModelVersion();
	}

	/**
	 * @return the modelId
	 */
	public String getModelId() {
		return mvId.getModelId();
	}

	/**
	 * @return the totalEventsConsumed
	 */
	public long getTotalEventsConsumed() {
		return totalEventsConsumed;
	}

	/**
	 * @return the totalEventsDiscarded
	 */
	public long getTotalEventsDiscarded() {
		return totalEventsDiscarded;
	}

	/**
	 * @return the totalMessagesConsumed
	 */
	public long getTotalMessagesConsumed() {
		return totalMessagesConsumed;
	}

	/**
	 * @return the timeDataGatheringBegan
	 */
	public GregorianCalendar getTimeDataGatheringBegan() {
		return timeDataGatheringBegan;
	}

	/**
	 * @return the totalHierarchyInstancesFailed
	 */
	public long getTotalHierarchyInstancesFailed() {
		return totalHierarchyInstancesFailed;
	}

	/**
	 * @return the totalEventsFailed
	 */
	public long getTotalEventsFailed() {
		return totalEventsFailed;
	}

	/**
	 * @return the totalEventsPutOnErrorQueue
	 */
	public long getTotalEventsPutOnErrorQueue() {
		return totalEventsPutOnErrorQueue;
	}

	/**
	 * Returns a _copy_ of the latestTimeBasedTriggerStatistics object, locking
	 * if necessary to create that deep clone.
	 * @return a clone of that object.
	 */
	public List<TimeBasedTriggerStatistics> getLatestTimeBasedTriggerStatistics() {
		// An empty list is returned when the lock is not obtained in time. If cloning fails
		// partway, the entries copied so far are returned. The unfulfilled read counter is the
		// only way to tell either case from real data.
		List<TimeBasedTriggerStatistics> clone = new ArrayList<TimeBasedTriggerStatistics>();
		try {
			// The read lock lets several readers copy at once while writers are held off.
			if (TIME_BASED_TRIGGER_STATS_LOCK.readLock().tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_READ, TimeUnit.MILLISECONDS)) {
				try {
					for (TimeBasedTriggerStatistics tbts : this.latestTimeBasedTriggerStatistics) {
						clone.add((TimeBasedTriggerStatistics) tbts.clone());
					}
					return clone;
				} catch (CloneNotSupportedException e) {
					FFDCFilter.processException(e, "RuntimeStatistics::getLatestTimeBasedTriggerStatistics", "12", this, new Object[0]);
					unfullfilledTimeBasedTriggerStatRead++;
				} finally {
					TIME_BASED_TRIGGER_STATS_LOCK.readLock().unlock();
				}
			} else {
				unfullfilledTimeBasedTriggerStatRead++;
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::getLatestTimeBasedTriggerStatistics", "13", this, new Object[0]);
			unfullfilledTimeBasedTriggerStatRead++;
		}
		return clone;
	}

	/**
	 * Returns a _copy_ of the workingHierarchies object, locking
	 * if necessary to create that deep clone.
	 * @return a clone of that object.
	 */
	public Map<String, HierarchyStatistics> getWorkingHierarchies() {
		Map<String, HierarchyStatistics> clone = new HashMap<String, HierarchyStatistics>();
		try {
			if (HIERARCHY_STATS_LOCK.readLock().tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_READ, TimeUnit.MILLISECONDS)) {
				try {
					for (Map.Entry<String, HierarchyStatistics> entry : this.workingHierarchies.entrySet()) {
						// Keys and values are copied so callers cannot alter the live map.
						clone.put(new String(entry.getKey()), (HierarchyStatistics) entry.getValue().clone());
					}
					return clone;
				} catch (CloneNotSupportedException e) {
					FFDCFilter.processException(e, "RuntimeStatistics::getWorkingHierarchies", "14", this, new Object[0]);
					unfullfilledHierarchyStatRead++;
				} finally {
					HIERARCHY_STATS_LOCK.readLock().unlock();
				}
			} else {
				unfullfilledHierarchyStatRead++;
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::getWorkingHierarchies", "15", this, new Object[0]);
			unfullfilledHierarchyStatRead++;
		}
		return clone;
	}
	
	/**
	 * Returns a _copy_ of the lastHierarchiesTouched object, locking
	 * if necessary to create that deep clone.
	 * @return a clone of that object.
	 */
	public LinkedHashMap<String, HierarchyStatistics> getLastHierarchiesTouched() {
		// A LinkedHashMap keeps the copy in the same order as the live map, oldest first.
		LinkedHashMap<String, HierarchyStatistics> clone = new LinkedHashMap<String, HierarchyStatistics>();
		try {
			if (HIERARCHY_STATS_LOCK.readLock().tryLock(MILLISECONDS_TO_WAIT_FOR_LOCK_ON_READ, TimeUnit.MILLISECONDS)) {
				try {
					// Since the HierarchyStatistics wraps things like date objects, and those need to be truly cloned to avoid modification, 
					// each entry is cloned.
					for (Map.Entry<String, HierarchyStatistics> entry : this.lastHierarchiesTouched.entrySet()) {
						clone.put(new String(entry.getKey()), (HierarchyStatistics) entry.getValue().clone());
					}
					return clone;
				} catch (CloneNotSupportedException e) {
					FFDCFilter.processException(e, "RuntimeStatistics::getLastHierarchiesTouched", "16", this, new Object[0]);
					unfullfilledHierarchyStatRead++;
				} finally {
					HIERARCHY_STATS_LOCK.readLock().unlock();
				}
			} else {
				unfullfilledHierarchyStatRead++;
			}
		} catch (InterruptedException e) {
			FFDCFilter.processException(e, "RuntimeStatistics::getLastHierarchiesTouched", "17", this, new Object[0]);
			unfullfilledHierarchyStatRead++;
		}
		return clone;
	}

	/**
	 * @return the uncountedHierarchyStatUpdate
	 */
	public long getUncountedHierarchyUpdate() {
		// This returns the same counter as getUncountedHierarchyStatUpdate.
		return uncountedHierarchyStatUpdate;
	}

	/**
	 * @return the timeDataGatheringEnded
	 */
	public GregorianCalendar getTimeDataGatheringEnded() {
		return timeDataGatheringEnded;
	}

	/**
	 * @param gather_statistics whether statistics should be gathered
	 */
	public void setGATHER_STATISTICS(boolean gather_statistics) {
		// We're starting to gather again.  Clear out previous data as appropriate.
		if (gather_statistics && !GATHER_STATISTICS) clear();
		
		// We're done gathering - set the time data gathering ended.
		if (!gather_statistics && GATHER_STATISTICS) timeDataGatheringEnded = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
			
			// The flag is set last. When turning on, notifications are still ignored while clear()
			// runs. When turning off, the end time is stamped before notifications stop. Setting
			// the current value again changes nothing else.
			GATHER_STATISTICS = gather_statistics;
	}

	/**
	 * @return the GATHER_STATISTICS
	 */
	public boolean isGATHER_STATISTICS() {
		return GATHER_STATISTICS;
	}

	/**
	 * @return the durationPerFilteredEvent
	 */
	public DurationStatistic getDurationPerFilteredEvent() {
		return durationPerFilteredEvent;
	}

	/**
	 * @return the durationPerTimeBasedTriggerEvaluation
	 */
	public DurationStatistic getDurationPerTimeBasedTriggerEvaluation() {
		return durationPerTimeBasedTriggerEvaluation;
	}

	/**
	 * @return the durationOfProcessingPerEvent
	 */
	public DurationStatistic getDurationOfProcessingPerEvent() {
		return durationOfProcessingPerEvent;
	}

	/**
	 * @return the durationOfProcessingPerFragment
	 */
	public DurationStatistic getDurationOfProcessingPerFragment() {
		return durationOfProcessingPerFragment;
	}

	/**
	 * @return the eventsPerFragmentProcessed
	 */
	public LongStatistic getEventsPerFragmentProcessed() {
		return eventsPerFragmentProcessed;
	}

	/**
	 * @return the instancesTouchedPerTimeBasedTriggerEvaluation
	 */
	public LongStatistic getInstancesTouchedPerTimeBasedTriggerEvaluation() {
		return instancesTouchedPerTimeBasedTriggerEvaluation;
	}

	/**
	 * @return the nextTimeBasedTriggerEvalutionEstimation
	 */
	public GregorianCalendar getNextTimeBasedTriggerEvalutionEstimation() {
		return nextTimeBasedTriggerEvalutionEstimation;
	}

	/**
	 * @param nextTimeBasedTriggerEvalutionEstimation the nextTimeBasedTriggerEvalutionEstimation to set
	 */
	public void setNextTimeBasedTriggerEvalutionEstimation(GregorianCalendar nextTimeBasedTriggerEvalutionEstimation) {
		// While not gathering, the estimate keeps whatever value it last had.
		if (!GATHER_STATISTICS) return;
		this.nextTimeBasedTriggerEvalutionEstimation = nextTimeBasedTriggerEvalutionEstimation;
	}

	/**
	 * @return the processingThreads
	 */
	public ThreadCountStatistic getProcessingThreads() {
		return processingThreads;
	}

	/**
	 * @return the filteringThreads
	 */
	public ThreadCountStatistic getFilteringThreads() {
		return filteringThreads;
	}

	/**
	 * @return the currentTimeBasedTriggerEvalutionStart
	 */
	public GregorianCalendar getCurrentTimeBasedTriggerEvalutionStart() {
		return currentTimeBasedTriggerEvalutionStart;
	}

	/**
	 * @return the mmAppThreads
	 */
	public MMAppThreads getMmAppThreads() {
		return mmAppThreads;
	}
}
