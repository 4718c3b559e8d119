package com.ibm.wbimonitor.multimodule;

import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;

import java.util.LinkedList;
import java.util.List;

/**
 * This class is a representation of the milestone.
 * 
 * It keeps track of the milestone's name, 
 * the milestone's average elapsed time (which defaults to one day),
 * the occurrences within the average elapsed time (which defaults to 100).
 * For each milestone, there is a list of contexts that the milestone is associated with.
 * 
 * @see MilestoneMapping
 *
 */
public class Milestone {

	public final static String COPYRIGHT = "Copyright Example Company 2011, 2012."; //$NON-NLS-1$
	private String _name = null;
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 milliseconds. This is computed in int arithmetic and fits
	 * well within the int range.
	 */
	private long _averageElapsedTime = 1000 * 60 * 60 * 24; // one day
	/**
	 * The default number of expected occurrences within one average elapsed-time interval.
	 */
	private int _count = 100;
	private boolean _terminateGMC = false;
	
	/**
	 * The list keeps insertion order and is handed out directly by getContexts(), so callers that
	 * change the returned list change this milestone.
	 */
	private final List<MonitoringContextType> _contexts = new LinkedList<MonitoringContextType>();

	/**
	 * Milestone constructor.
	 * This constructor accepts a name argument.
	 * If no name is supplied, an assertion error will occur.
	 * 
	 * @param name
	 *            - The milestone name.
	 */
	public Milestone(String name) {
		super();
		assert (name != null);
		_name = name;
	}

	/**
	 * Sets the milestone name.
	 * If no name is supplied, an assertion error will occur.
	 * 
	 * @param name - The milestone name.
	 */
	public void setName(String name) {
		assert (name != null);
		_name = name;
	}
	
	/**
	 * Sets the milestone's average elapsed time.
	 * @param milliseconds - The elapsed time.
	 */
	public void setAverageElapsedTime(long milliseconds) {
		_averageElapsedTime = milliseconds;
	}
	
	/**
	 * Sets the milestone count. This is measure of how many times per
	 * the average elasped time interval that the milestone is expected to
	 *  occur.
	 * @param count - The number of times to expect the milestone within the average 
	 * elapsed time interval.
	 */
	public void setCount(int count) {
		_count = count;
	}
	
	/**
	 * Returns the milestone name.
	 * @return The milestone name.
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Returns the milestones's average elapsed time.
	 * @return The elapsed time.
	 */
	public long getAverageElapsedTime() {
		return _averageElapsedTime;
	}

	/**
	 * Returns the milestones's average elapsed time as a duration string.
	 * @return The elapsed time.
	 */
	public String getAverageElapsedTimeString() {
		
		// The milliseconds are broken down from the largest unit to the smallest. For example,
		// 90,061,001 ms becomes 1 day, 1 hour, 1 minute, 1 second and 1 millisecond.
		long milliseconds = getAverageElapsedTime();
		
		long oneDay = 24 * 60 * 60 * 1000;
		long oneHour = 60 * 60 * 1000;
		long oneMinute = 60 * 1000;
		long oneSecond = 1000;

		Duration duration = new Duration();
		duration.setDays((int) (milliseconds / oneDay));
		// Java's % keeps the sign of the dividend, so a negative elapsed time gives negative
		// values in every field.
		milliseconds = milliseconds % oneDay;
		duration.setHours((int) (milliseconds / oneHour));
		milliseconds = milliseconds % oneHour;
		duration.setMinutes((int) (milliseconds / oneMinute));
		milliseconds = milliseconds % oneMinute;
		duration.setSeconds((int) (milliseconds / oneSecond));
		milliseconds = milliseconds % oneSecond;
		duration.setMilliSeconds((int) milliseconds);

		return duration.toString();
	}
	
	/**
	 * Returns the milestones's count.
	 * @return The count.
	 */
	public int getCount() {
		return _count;
	}
	
	/**
	 * Adds a monitoring context to this milestone's list of contexts, if it does 
	 * not already exist.
	 * 
	 * @param context
	 *            - The monitoring context object.
	 */
	public void addContext(MonitoringContextType context) {
		// Duplicates are detected with equals(), so adding the same context twice leaves a single
		// entry.
		if (!_contexts.contains(context)) {
			_contexts.add(context);
		}
	}

	/**
	 * Removes a monitoring context from this milestone's list of contexts, if it exists.
	 * 
	 * @param context
	 *            - The monitoring context object.
	 */
	public void removeContext(MonitoringContextType context) {
		if (_contexts.contains(context)) {
			// List.remove(Object) removes only the first match, which is enough because addContext
			// never stores duplicates.
			_contexts.remove(context);
		}
	}

	/**
	 * Returns a list of all contexts that this milestone is associated with.
	 * 
	 * @return A list of monitoring contexts.
	 */
	public List<MonitoringContextType> getContexts() {
		return _contexts;
	}

	/**
	 * Determine whether the global monitoing context should be terminated.
	 * 
	 * @return boolean
	 */
	public boolean terminateGlobalContext() {
		return _terminateGMC;
	}

	/**
	 * Sets whether the global monitoring context should be terminated.
	 * 
	 * @param terminate - True to terminate the global monitoring context.
	 */
	public void setTerminateGlobalContext(boolean terminate) {
		_terminateGMC = terminate;
	}

	/**
	 * Check if the other milestone has the same name as this milestone
	 * @return True if they do have the same milestone name, otherwise false.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Milestone)){
			return false;
		}
		
		Milestone m = (Milestone) o;
		// Milestones are equal by name alone; elapsed time, count, contexts and the termination
		// flag are ignored. A null name on the other milestone throws NullPointerException.
		return m.getName().equals(getName());
	}
}
