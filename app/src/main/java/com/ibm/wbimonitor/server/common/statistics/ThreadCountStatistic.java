package com.ibm.wbimonitor.server.common.statistics;

import java.io.Serializable;

/**
 *  Tracks a thread count over time: least, most, current and time-weighted average,
 *  plus the number of times the count changed.
 */
public class ThreadCountStatistic implements Serializable, Cloneable {

    public static final String COPYRIGHT =
                                           "Copyright Example Vendor 2010.";
    
	private static final long serialVersionUID = 1L;
	
	private final String name;
	/**
	 * These are sentinels: until the first change, getMin returns Long.MAX_VALUE and getMax
	 * returns Long.MIN_VALUE.
	 */
	private long min = Long.MAX_VALUE;
	private long max = Long.MIN_VALUE;
	private long current = 0;
	private long changes = 0;
	private long total = 0;
	/**
	 * Nanoseconds covered by total, which is in thread-nanoseconds.
	 */
	private long divisor = 0;
	private long nanoTimeOfLastThreadChange = System.nanoTime();
	
	public ThreadCountStatistic (String name) {
		this.name = name;
	}
	
	protected ThreadCountStatistic (ThreadCountStatistic other) {
		this.name = other.name;
		this.changes = other.changes;
		this.current = other.current;
		this.max = other.max;
		this.min = other.min;
		this.total = other.total;
		this.divisor = other.divisor;
	}
	
	/**
	 * Add elements from another thread statistic to this one. Current thread count is set to the other thread count.
	 * total, divisor and changes are added together; min and max take the extremes of both.
	 * @param other
	 */
	public void add (ThreadCountStatistic other) {
		// Current is taken from other, not summed.
		this.current = other.current;
		if (other.min < this.min) {
			this.min = other.min;
		}
		if (other.max > this.max) {
			this.max = other.max;
		}
		this.total += other.total; 
		this.divisor += other.divisor;
		this.changes += other.changes;
	}
	
    /**
     * Registers a new thread count. Negative counts are ignored. The time since the
     * previous change is weighted by the previous count for the average, then the
     * new count is applied and min, max and the change counter are updated.
     *  
     * @param novel the new number of threads
     */
    public void threadsChanged (long novel) {
    	
    	// This also absorbs decrementThreads at zero, so the count never goes below 0. A call with
    	// the same count as now still adds one to changes.
    	if (novel < 0) {
    		return;
    	}
    	
    	// Example: a count of 2 for 3 s, then 5 for 1 s, then a change to 4 gives total = 2·3e9 +
    	// 5·1e9 = 11e9 and divisor = 4e9, so the average is 2.75. Time after the last change is
    	// not counted until the next change.
    	long intervalStart = nanoTimeOfLastThreadChange;
    	nanoTimeOfLastThreadChange = System.nanoTime();
    	//This duration is the prev time we marked (initialized or changed 
    	//thread count).
    	long duration = nanoTimeOfLastThreadChange - intervalStart;
    	
    	//The total thread counter is weighted by the duration of time that has elapsed since
    	//either the start of the statistics collection or the last time the number of threads changed.
    	//The current number of threads tells us what thread count was running during the interval - if it was 0, then it's fine, no total to add.
    	total += (current * duration);
		// total overflows once the summed thread-nanoseconds pass Long.MAX_VALUE (about 9.2e18),
		// for example after about 2.9 years at a steady 100 threads.
		divisor += duration;

    	//Now apply the change.
    	current = novel;
    	
    	//Update the min and max.
    	if (current < this.min) {
    		min = current;
    	}
    	if (current > this.max) {
    		max = current;
    	}
    	
    	//Register the change.
    	changes ++;
    }
    
    public void incrementThreads () {
        this.threadsChanged(this.current + 1);        		
    }
    
    public void decrementThreads () {
        this.threadsChanged(this.current - 1);        		
    }


    public String toString() {
    	String e = System.getProperty ("line.separator");
    	String s = "";
    	
    	s += getName() + e;
    	
    	s += "\tLeast = " + getMin() + e;
    	s += "\tMost = " + getMax() + e;
    	s += "\tCurrent = " + getCurrent() + e;
    	s += "\tAverage = " + getAverage() + e;
    	
    	s += "\tChanges = " + getExecutions();
    	
    	return s;
    }

	@Override
	public Object clone() {
		// The constructor restarts the interval timer, so the clone's next change measures from
		// the moment of cloning.
		ThreadCountStatistic myClone = new ThreadCountStatistic(this.name);
		myClone.total = this.total;
		myClone.changes = this.changes;
		myClone.current = this.current;
		myClone.max = this.max;
		myClone.min = this.min;
		myClone.divisor = this.divisor;
		return myClone;
	}

	/**
	 * The name of this thread statistic.
	 */
	public String getName() {
		return name;
	}

	/**
	 * The least number of threads found during the collection of statistics.
	 */
	public long getMin() {
		return min;
	}

    /**
	 * The most number of threads found during the collection of statistics.
     */
	public long getMax() {
		return max;
	}

	/**
	 * The current number of threads.
	 */
	public long getCurrent() {
		return current;
	}

    /**
     * The time-weighted average number of threads.
     */
	public double getAverage() {
		// Before any change both values are 0, and this returns NaN.
		return (double)total/(double)this.divisor;
	}

    /**
     * 
     * @return the number times that the number of threads have changed to a different amount.  
     */
	public long getExecutions() {
		return changes;
	}

}
