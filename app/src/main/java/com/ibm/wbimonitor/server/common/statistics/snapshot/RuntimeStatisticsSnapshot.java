/*
 * Freezes the state of a RuntimeStatistics object into a serializable value for display or writing
 * to disk. The constructor copies the model id and version, the gathering times and the running
 * totals. It clones the duration, count and thread statistics, wraps the trigger and hierarchy
 * collections, and builds an MMAppThreadsSnapshot from the same instance's thread data. toString
 * then prints totals, filtering, processing and time-based trigger sections, computing rates from
 * the copied values and the current clock. The getters return the stored fields without further
 * copying.
 */
package com.ibm.wbimonitor.server.common.statistics.snapshot;

import com.ibm.wbimonitor.server.common.statistics.DurationStatistic;
import com.ibm.wbimonitor.server.common.statistics.HierarchyStatistics;
import com.ibm.wbimonitor.server.common.statistics.LongStatistic;
import com.ibm.wbimonitor.server.common.statistics.RuntimeStatistics;
import com.ibm.wbimonitor.server.common.statistics.ThreadCountStatistic;
import com.ibm.wbimonitor.server.common.statistics.TimeBasedTriggerStatistics;

import java.io.Serializable;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A snapshot of the RuntimeStatistics object.  This will be
 * used to serialize the data to disk.
 */
@SuppressWarnings("nls")
public class RuntimeStatisticsSnapshot implements Serializable {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$
	/** The mandatory serial version UID value. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Copied from the source and printed in the toString header.
	 */
	private final String modelId;
	private final long modelVersion;
	
	private final GregorianCalendar timeDataGatheringBegan;
	/**
	 * The end time may be null; toString then prints ... in its place.
	 */
	private final GregorianCalendar timeDataGatheringEnded;
	private long totalMessagesConsumed;
	private long totalEventsConsumed;
	private long totalEventsDiscarded;
	private long totalHierarchyInstancesFailed;
	private long totalEventsFailed;
	private long totalEventsPutOnErrorQueue;
	
	/**
	 * Either calendar may be null; toString prints ... for a missing value, and for a missing
	 * start it also prints ... instead of the elapsed time.
	 */
	private final GregorianCalendar currentTimeBasedTriggerEvalutionStart;
	private final GregorianCalendar nextTimeBasedTriggerEvalutionEstimation;
	/**
	 * The statistic objects held here are clones made at construction, not the live objects inside
	 * RuntimeStatistics.
	 */
	private final DurationStatistic durationPerTimeBasedTriggerEvaluation;
	private final LongStatistic instancesTouchedPerTimeBasedTriggerEvaluation;
	private final List<TimeBasedTriggerStatistics> latestTimeBasedTriggerStatistics;
	
	private final ThreadCountStatistic filteringThreads;
	
	private final DurationStatistic durationPerFilteredEvent;
	
	private final DurationStatistic durationOfProcessingPerEvent;
	private final DurationStatistic durationOfProcessingPerFragment;
	private final LongStatistic eventsPerFragmentProcessed;
	private final ThreadCountStatistic processingThreads;
	
	/**
	 * These collections are kept as returned by the source, either directly or behind a read-only
	 * wrapper; they are not copied here.
	 */
	private final Map<String, HierarchyStatistics> workingHierarchies;
	private final LinkedHashMap<String, HierarchyStatistics> lastHierarchiesTouched;
	
	private final MMAppThreadsSnapshot mmAppThreadsSnapshot;
	
	/**
	 * Given a RuntimeStatistics object, will create a snapshot of it.  This snapshot
	 * can then be freely made available to anyway that needs to view the state
	 * of data - it can also be pushed to disk (serialized) for later
	 * viewing.
	 * @param instance The RuntimeStatistics object to copy.
	 */
	@SuppressWarnings("unchecked")
	public RuntimeStatisticsSnapshot(RuntimeStatistics instance) {
		this.modelId = instance.getModelId();
		this.modelVersion = instance.getModelVersion();
		this.timeDataGatheringBegan = instance.getTimeDataGatheringBegan();
		this.timeDataGatheringEnded = instance.getTimeDataGatheringEnded();
		this.totalMessagesConsumed = instance.getTotalMessagesConsumed();
		this.totalEventsConsumed = instance.getTotalEventsConsumed();
		this.totalEventsDiscarded = instance.getTotalEventsDiscarded();
		this.totalHierarchyInstancesFailed = instance.getTotalHierarchyInstancesFailed();
		this.totalEventsFailed = instance.getTotalEventsFailed();
		this.totalEventsPutOnErrorQueue = instance.getTotalEventsPutOnErrorQueue();
		
		this.currentTimeBasedTriggerEvalutionStart = instance.getCurrentTimeBasedTriggerEvalutionStart();
		this.nextTimeBasedTriggerEvalutionEstimation = instance.getNextTimeBasedTriggerEvalutionEstimation();
		// clone() returns Object, so each copy is cast back to its field's declared type.
		this.durationPerTimeBasedTriggerEvaluation = (DurationStatistic)instance.getDurationPerTimeBasedTriggerEvaluation().clone();
		this.instancesTouchedPerTimeBasedTriggerEvaluation = (LongStatistic)instance.getInstancesTouchedPerTimeBasedTriggerEvaluation().clone();
		// unmodifiableList and unmodifiableMap wrap without copying: callers of the getters cannot
		// change the contents through this snapshot, but the contents are whatever the source
		// getter supplied.
		this.latestTimeBasedTriggerStatistics = Collections.unmodifiableList(instance.getLatestTimeBasedTriggerStatistics());
		
		this.filteringThreads = (ThreadCountStatistic)instance.getFilteringThreads().clone();
		this.durationPerFilteredEvent = (DurationStatistic)instance.getDurationPerFilteredEvent().clone();
		
		this.durationOfProcessingPerEvent = (DurationStatistic)instance.getDurationOfProcessingPerEvent().clone();
		this.durationOfProcessingPerFragment = (DurationStatistic)instance.getDurationOfProcessingPerFragment().clone();
		this.eventsPerFragmentProcessed = (LongStatistic)instance.getEventsPerFragmentProcessed().clone();
		this.processingThreads = (ThreadCountStatistic)instance.getProcessingThreads().clone();
		
		this.workingHierarchies = Collections.unmodifiableMap(instance.getWorkingHierarchies());
		// Unlike workingHierarchies, this map is stored without a wrapper, so the getter keeps its
		// LinkedHashMap type and insertion order.
		this.lastHierarchiesTouched = instance.getLastHierarchiesTouched();
		
		// The thread data gets its own snapshot, which reads the model id and version again from
		// the MMAppThreads parent.
		this.mmAppThreadsSnapshot = new MMAppThreadsSnapshot(instance.getMmAppThreads());
	}

	
	// PUBLIC - UTILITY METHODS //
	
	/**
	 * Render a multi-line string representation of this object.
	 */
	public String toString() {
		String eolString = System.getProperty("line.separator");
		String tempString = ""; //$NON-NLS-1$
		
		// This RuntimeStatsticsSnapshot
		GregorianCalendar end = this.getTimeDataGatheringEnded();
		// The begin time is dereferenced, so it must be set; a null end prints as ....
		tempString += "RuntimeStatisticsSnapshot (" + this.getModelId() + " " + this.getModelVersion() + " " +
			RuntimeStatistics.formatDate(this.getTimeDataGatheringBegan().getTimeInMillis()) +
			" to " + 
			(end==null ? "..." : RuntimeStatistics.formatDate(end.getTimeInMillis())) +
			")" + eolString;
		
		// Totals Section
		tempString += "\t" + "Totals" + eolString;
		tempString += "\t\t" + "Messages Consumed = " + this.getTotalMessagesConsumed() + eolString;
		tempString += "\t\t" + "Events Consumed = " + this.getTotalEventsConsumed() + eolString;
		tempString += "\t\t" + "Events Discarded = " + this.getTotalEventsDiscarded() + eolString;
		// The count of processed events is the number of executions recorded by the per-event
		// duration statistic, not a separate counter.
		tempString += "\t\t" + "Events Processed = " + this.getDurationOfProcessingPerEvent().getExecutions() + eolString;
		tempString += "\t\t" + "Time Based Trigger Evaluations = " + this.getDurationPerTimeBasedTriggerEvaluation().getExecutions() + eolString;
		tempString += "\t\t" + "Hierarchy Instances Failed = " + this.getTotalHierarchyInstancesFailed() + eolString;
		tempString += "\t\t" + "Events Failed = " + this.getTotalEventsFailed() + eolString;
		tempString += "\t\t" + "Events Put on Error Queue = " + this.getTotalEventsPutOnErrorQueue() + eolString;
		// The rate is executions times 1000 divided by the milliseconds from the start of
		// gathering to now, not to the recorded end. Casting the product to double makes the
		// division floating-point. For example, 3000 events over 60000 ms give 3000000 / 60000 =
		// 50.0 per second.
		tempString += "\t\t" + "Overall Average Events per Second = " + 
			((double)(this.getDurationOfProcessingPerEvent().getExecutions()*1000L))/(System.currentTimeMillis()-this.getTimeDataGatheringBegan().getTimeInMillis())
			+ eolString;
		
		// Filtering Section
		tempString += "\t" + "Filtering" + eolString;
		// Each statistic's own toString is indented two tabs to sit under its section heading.
		tempString += RuntimeStatistics.indent(this.getFilteringThreads().toString(), "\t\t") + eolString;
		tempString += RuntimeStatistics.indent(this.getDurationPerFilteredEvent().toString(), "\t\t") + eolString;
		
		// Processing Section
		tempString += "\t" + "Processing" + eolString;
		tempString += RuntimeStatistics.indent(this.getProcessingThreads().toString(), "\t\t") + eolString;
		tempString += RuntimeStatistics.indent(this.getDurationOfProcessingPerEvent().toString(), "\t\t") + eolString;
		tempString += RuntimeStatistics.indent(this.getDurationOfProcessingPerFragment().toString(), "\t\t") + eolString;
		tempString += RuntimeStatistics.indent(this.getEventsPerFragmentProcessed().toString(), "\t\t") + eolString;
		
		// Time Based Trigger Processing Section
		tempString += "\t" + "Time Based Trigger Processing" + eolString;
		GregorianCalendar current = this.getCurrentTimeBasedTriggerEvalutionStart();
		tempString += "\t\t" + "Current Execution = " + (current==null ? "..." : RuntimeStatistics.formatDate(current.getTimeInMillis())) + eolString;
		// Elapsed time is measured against the current clock, so the value grows on each call; a
		// start 2500 ms ago prints 2.5.
		tempString += "\t\t" + "Current Elapsed Duration (seconds) = " + (current==null ? "..." : ((double)(System.currentTimeMillis()-current.getTimeInMillis()))/1000) + eolString;
		GregorianCalendar next = this.getNextTimeBasedTriggerEvalutionEstimation();
		tempString += "\t\t" + "Next Execution = " + (next==null ? "..." : RuntimeStatistics.formatDate(next.getTimeInMillis())) + eolString;
		tempString += RuntimeStatistics.indent(this.getDurationPerTimeBasedTriggerEvaluation().toString(), "\t\t") + eolString;
		tempString += RuntimeStatistics.indent(this.getInstancesTouchedPerTimeBasedTriggerEvaluation().toString(), "\t\t") + eolString;
		// Divides the average number of instances touched by the average evaluation duration and
		// scales by 1000.0; averages of 40 and 200 give 40 * 1000.0 / 200 = 200.0.
		tempString += "\t\t" + "Average Number of Instances Touched per Second = " +
			(this.getInstancesTouchedPerTimeBasedTriggerEvaluation().getAverage() * 1000.0)/(this.getDurationPerTimeBasedTriggerEvaluation().getAverage())
			+ eolString;		
		// The thread snapshot, working hierarchies and latest trigger statistics are not printed
		// here; getMmAppThreadsSnapshot().toString() covers the thread part.
		return tempString;
	}
	
	
	// GETTERS //
	public String getModelId() { return this.modelId; }
	public long getModelVersion() { return this.modelVersion; }
	public GregorianCalendar getTimeDataGatheringBegan() { return this.timeDataGatheringBegan; }
	public GregorianCalendar getTimeDataGatheringEnded() { return this.timeDataGatheringEnded; }
	public long getTotalMessagesConsumed() { return this.totalMessagesConsumed; }
	public long getTotalEventsConsumed() { return this.totalEventsConsumed; }
	public long getTotalEventsDiscarded() { return this.totalEventsDiscarded; }
	public long getTotalHierarchyInstancesFailed() { return this.totalHierarchyInstancesFailed; }
	public long getTotalEventsFailed() { return this.totalEventsFailed; }
	public long getTotalEventsPutOnErrorQueue() { return this.totalEventsPutOnErrorQueue; }
	
	public GregorianCalendar getCurrentTimeBasedTriggerEvalutionStart() { return this.currentTimeBasedTriggerEvalutionStart; }
	public GregorianCalendar getNextTimeBasedTriggerEvalutionEstimation() { return this.nextTimeBasedTriggerEvalutionEstimation; }
	/**
	 * Like the other getters, this returns the stored reference itself, so callers share the
	 * object this snapshot holds.
	 */
	public DurationStatistic getDurationPerTimeBasedTriggerEvaluation() { return this.durationPerTimeBasedTriggerEvaluation; }
	public LongStatistic getInstancesTouchedPerTimeBasedTriggerEvaluation() { return this.instancesTouchedPerTimeBasedTriggerEvaluation; }
	public List<TimeBasedTriggerStatistics> getLatestTimeBasedTriggerStatistics() { return this.latestTimeBasedTriggerStatistics; }
	
	public ThreadCountStatistic getFilteringThreads() { return this.filteringThreads; }
	public DurationStatistic getDurationPerFilteredEvent() { return this.durationPerFilteredEvent; }
	
	public DurationStatistic getDurationOfProcessingPerEvent() { return this.durationOfProcessingPerEvent; }
	public DurationStatistic getDurationOfProcessingPerFragment() { return this.durationOfProcessingPerFragment; }
	public LongStatistic getEventsPerFragmentProcessed() { return this.eventsPerFragmentProcessed; }
	public ThreadCountStatistic getProcessingThreads() { return this.processingThreads; }
	public Map<String, HierarchyStatistics> getWorkingHierarchies() { return this.workingHierarchies; }
	public LinkedHashMap<String, HierarchyStatistics> getLastHierarchiesTouched() { return this.lastHierarchiesTouched; }

	public MMAppThreadsSnapshot getMmAppThreadsSnapshot() { return this.mmAppThreadsSnapshot; }
}
