/*
 * Captures a point-in-time copy of the thread bookkeeping held by an MMAppThreads object so it can
 * be viewed or written out with Java serialization. The constructor reads the model id and version
 * from the object's parent. It then passes the values() of each of the six thread groups through
 * makeSnapshotCopy, which turns every History into a HistorySnapshot holding the thread id, name,
 * discovery time and last seen stack. toString prints the group counts first and then each group's
 * details, which toStringThreads builds.
 */
package com.ibm.wbimonitor.server.common.statistics.snapshot;

import com.ibm.wbimonitor.server.common.statistics.MMAppThreads;
import com.ibm.wbimonitor.server.common.statistics.MMAppThreads.History;
import com.ibm.wbimonitor.server.common.statistics.RuntimeStatistics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;

/**
 * A snapshot of the MMAppThreads object.  This will be
 * used to serialize the data to disk.
 */
@SuppressWarnings("nls")
public class MMAppThreadsSnapshot implements Serializable {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$
	/** The mandatory serial version UID value. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Serializable record of one tracked thread. It stores the thread's id and name rather than
	 * the Thread itself, because Thread does not implement Serializable. The stack array and
	 * discovery calendar are kept exactly as History returned them.
	 */
	public static class HistorySnapshot implements Serializable {
		private static final long serialVersionUID = 1L;
		private final long threadId;
		private final String threadName;
		private final GregorianCalendar discovery;
		private final StackTraceElement[] stackLastTimeWeLooked;
		public HistorySnapshot(History instance) {
			Thread thread = instance.getThread();
			// A History with no thread still yields a snapshot, with id -1 and a placeholder name,
			// so toStringThreads and the XML serializer still have values to print.
			if (thread!=null) {
				this.threadId = thread.getId();
				this.threadName = thread.getName();
			} else { // Give default values instead.
				this.threadId = -1;
				this.threadName = "NO_THREAD_FOUND!";
			}
			this.stackLastTimeWeLooked = instance.getCurrentStack();
			this.discovery = instance.getDiscovery();
		}
		public long getThreadId() {
			return threadId;
		}
		public String getThreadName() {
			return threadName;
		}
		public GregorianCalendar getDiscovery() {
			return discovery;
		}
		public StackTraceElement[] getStackLastTimeWeLooked() {
			return stackLastTimeWeLooked;
		}
	}
	
	
	
	/**
	 * Copied from the parent statistics at construction and printed in the toString header.
	 */
	private final String modelId;
	private final long modelVersion;

	// Special threads - data about them is copied / extracted by hand
	//                   into HistorySnapshot objects.
	private final Collection<HistorySnapshot> consumptionThreads;
	private final Collection<HistorySnapshot> deserializationThreads;
	private final Collection<HistorySnapshot> insertionThreads;
	private final Collection<HistorySnapshot> readinessThreads;
	private final Collection<HistorySnapshot> timeBasedTriggerThreads;
	private final Collection<HistorySnapshot> processingThreads;


	/**
	 * Given a MMAppThreads object, will create a snapshot of it.  This snapshot
	 * can then be freely made available to anyway that needs to view the state
	 * of data - it can also be pushed to disk (serialized) for later
	 * viewing.
	 * @param mmAppThreads The MMAppThreads object to copy.
	 */
	public MMAppThreadsSnapshot(MMAppThreads mmAppThreads) {
		// getParent() is dereferenced twice, so it must be non-null; both model values come from
		// the parent, not from mmAppThreads itself.
		this.modelId = mmAppThreads.getParent().getModelId();
		this.modelVersion = mmAppThreads.getParent().getModelVersion();
		// Each group is copied from its collection's values(): keys are dropped and the order
		// follows that collection's iteration order.
		this.consumptionThreads = makeSnapshotCopy(mmAppThreads.getConsumptionThreads().values());
		this.deserializationThreads = makeSnapshotCopy(mmAppThreads.getDeserializationThreads().values());
		this.insertionThreads = makeSnapshotCopy(mmAppThreads.getInsertionThreads().values());
		this.readinessThreads = makeSnapshotCopy(mmAppThreads.getReadinessThreads().values());
		this.timeBasedTriggerThreads = makeSnapshotCopy(mmAppThreads.getTimeBasedTriggerThreads().values());
		this.processingThreads = makeSnapshotCopy(mmAppThreads.getProcessingThreads().values());
	}
	
	/**
	 * Builds one HistorySnapshot per History and returns a read-only view over the new list. The
	 * backing ArrayList never leaves this method, so nothing can change it behind the view. An
	 * empty source gives an empty collection. The wrapper can still be serialized because
	 * ArrayList can.
	 */
	private Collection<HistorySnapshot> makeSnapshotCopy(Collection<History> original) {
		Collection<HistorySnapshot> newOne = new ArrayList<MMAppThreadsSnapshot.HistorySnapshot>(original.size());
		for (History eachHistory : original) {
			newOne.add(new HistorySnapshot(eachHistory));
		}
		return Collections.unmodifiableCollection(newOne);
	}
	
	
	// PUBLIC - UTILITY METHODS //
	
	/**
	 * Render a multi-line string representation of this object.
	 */
	public String toString() {
		String eolString = System.getProperty("line.separator");
		String tempString = ""; //$NON-NLS-1$
		
		// This MMAppThreadsSnapshot
		tempString += "MMAppThreadsSnapshot (" + this.getModelId() + " " + this.getModelVersion() + ")" + eolString;
		
		// Totals Section
		tempString += "\t" + "Totals" + eolString;
		// Counts come from the snapshot collections, so they match the detail sections printed
		// below.
		tempString += "\t\t" + "Number of Consumption Threads = " + consumptionThreads.size() + eolString;
		tempString += "\t\t" + "Number of Deserialization Threads = " + deserializationThreads.size() + eolString;
		tempString += "\t\t" + "Number of Insertion Threads = " + insertionThreads.size() + eolString;
		tempString += "\t\t" + "Number of Readiness Threads = " + readinessThreads.size() + eolString;
		tempString += "\t\t" + "Number of Time Based Trigger Threads = " + timeBasedTriggerThreads.size() + eolString;
		tempString += "\t\t" + "Number of Processing Threads = " + processingThreads.size() + eolString;
		
		// Consumption Threads
		tempString += "\t" + "Consumption Threads" + eolString;
		// RuntimeStatistics.indent shifts each group's block two tabs deeper so it sits under its
		// section heading.
		tempString += RuntimeStatistics.indent(toStringThreads(consumptionThreads), "\t\t") + eolString;
		
		// Deserialization Threads
		tempString += "\t" + "Deserialization Threads" + eolString;
		tempString += RuntimeStatistics.indent(toStringThreads(deserializationThreads), "\t\t") + eolString;
		
		// Insertion Threads
		tempString += "\t" + "Insertion Threads" + eolString;
		tempString += RuntimeStatistics.indent(toStringThreads(insertionThreads), "\t\t") + eolString;
		
		// Readiness Threads
		tempString += "\t" + "Readiness Threads" + eolString;
		tempString += RuntimeStatistics.indent(toStringThreads(readinessThreads), "\t\t") + eolString;
		
		// Time Based Trigger Threads
		tempString += "\t" + "Time Based Trigger Threads" + eolString;
		tempString += RuntimeStatistics.indent(toStringThreads(timeBasedTriggerThreads), "\t\t") + eolString;
		
		// Processing Threads
		tempString += "\t" + "Processing Threads" + eolString;
		tempString += RuntimeStatistics.indent(toStringThreads(processingThreads), "\t\t") + eolString;
		
		return tempString;
	}
	
	/**
	 * Prints each thread as a header line, then a Stack line, then one line per frame, using tabs
	 * to nest the frames under their thread. For example, a thread with two frames gives four
	 * lines. An empty collection returns an empty string, so that section shows only its heading.
	 * Every entry's discovery calendar must be non-null, since getTimeInMillis is called on it.
	 */
	private String toStringThreads(Collection<HistorySnapshot> list) {
		String eolString = System.getProperty("line.separator");
		String tempString = ""; //$NON-NLS-1$
		for (HistorySnapshot each : list) {
			StackTraceElement[] stack = each.getStackLastTimeWeLooked();
			tempString += each.getThreadName() +
					" (" + each.getThreadId() + ")" + 
					" discovered " + 
					RuntimeStatistics.formatDate(each.getDiscovery().getTimeInMillis()) +
					eolString;
			
			// Write out the stack
			tempString += "\t" + "Stack" + eolString;
			for (StackTraceElement stackEach : stack) {
				tempString += "\t\t" + stackEach + eolString;
			}
		}
		
		return tempString;
	}
	
	
	// GETTERS //
	public Collection<HistorySnapshot> getConsumptionThreads() { return this.consumptionThreads; }
	public Collection<HistorySnapshot> getDeserializationThreads() { return this.deserializationThreads; }
	public Collection<HistorySnapshot> getInsertionThreads() { return this.insertionThreads; }
	public Collection<HistorySnapshot> getReadinessThreads() { return this.readinessThreads; }
	public Collection<HistorySnapshot> getTimeBasedTriggerThreads() { return this.timeBasedTriggerThreads; }
	public Collection<HistorySnapshot> getProcessingThreads() { return this.processingThreads; }
	public String getModelId() { return this.modelId; }
	public long getModelVersion() { return this.modelVersion; }

}
