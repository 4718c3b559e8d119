package com.ibm.wbimonitor.server.common.statistics;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Basic statistics for the Time Based Trigger on a monitor model.
 */
public class TimeBasedTriggerStatistics implements Serializable, Cloneable {

    public static final String COPYRIGHT =
                                           "Copyright Example Vendor 2010.";
   
	private static final long serialVersionUID = 1L;

	/**
	 * Date on which the statistics on the time bases trigger started/were inited
	 */
	private GregorianCalendar started = new GregorianCalendar (TimeZone.getTimeZone ("UTC"));
	
	/**
	 * Date when statistics on the time based trigger ended.
	 * Value 'null' indicates statistics are still being collected.
	 */
	private GregorianCalendar ended = null;

	/**
	 * Internal processing duration - per batch
	 */
	private DurationStatistic durationPerBatch = new DurationStatistic ("per Batch");
	
	/**
	 * How many instances have been touched by the time based trigger.
	 * Will only count instances touched by time based triggers, not touches
	 * from specific event processing.
	 */
	private long instancesTouched = 0;
	
	private Long timeCurrentBatchStarted = null;
	
	public TimeBasedTriggerStatistics () {
	}
	
	public void ended () {
		this.ended = new GregorianCalendar (TimeZone.getTimeZone ("UTC"));
	}
	
	public void batchStarted () {
		// A second call before batchEnded overwrites the start, so only the latest start is
		// measured.
		timeCurrentBatchStarted = System.currentTimeMillis();
	}
	
	public void batchEnded (long instances) {
		// An end with no open batch is ignored, and its instances are not counted.
		if (this.timeCurrentBatchStarted == null) {
			return;
		}
		// This uses wall-clock time, so a system clock change during a batch skews the duration.
		long duration = System.currentTimeMillis() - this.timeCurrentBatchStarted;
		this.durationPerBatch.newValue(duration);
		this.instancesTouched += instances;
		// Clearing the start closes the batch, so a repeated batchEnded is ignored.
		timeCurrentBatchStarted = null;
	}

	public String toString () {

		String e = System.getProperty ("line.separator");
		String s = "";
		
		// Read once into a local so that the null check and the formatting use the same value.
		Long timeCurrentBatchStarted = this.timeCurrentBatchStarted;
		Date lastBatchStarted = null;
		if (timeCurrentBatchStarted != null) {
			lastBatchStarted = new Date (timeCurrentBatchStarted);
		}
		
		s += "TimeBasedTriggers"
				+ " (" + RuntimeStatistics.formatDate(getStarted().getTimeInMillis())
				+ " to "
				+ (getEnded() == null ? "..." : RuntimeStatistics.formatDate(getEnded().getTimeInMillis()))
				+ ")" + e;
		
		s += "\tTotals" + e ;
		s += "\t\tMC Instances Touched = " + getInstancesTouched() + e ;
		
		s += "\tBatch Stats" + e;
		// This shows only a batch still in progress. After batchEnded it prints NONE.
		s += "\t\tMost Recent Start = " + (lastBatchStarted != null ? RuntimeStatistics.formatDate(lastBatchStarted.getTime()) : "NONE") + e;
		s += RuntimeStatistics.indent (getDurationPerBatch().toString(), "\t\t") + e;
		
		return s;
	}
	

	@Override
	protected Object clone () throws CloneNotSupportedException {

		// The clone has no batch in progress because timeCurrentBatchStarted is not copied.
		TimeBasedTriggerStatistics myClone = new TimeBasedTriggerStatistics();
		myClone.started = (GregorianCalendar) this.started.clone();
		if (ended == null) {
			myClone.ended = null;
		} else {
			myClone.ended = (GregorianCalendar) this.ended.clone();
		}
		myClone.durationPerBatch = (DurationStatistic) this.durationPerBatch.clone();
		myClone.instancesTouched = this.instancesTouched;
		
		return myClone;
	}
	
	/**
	 * If this object is 'finished', then start calendar and end calendar
	 * are subtracted and the millis difference reported. If the object is
	 * not finished, we have no end time as yet so we return -1.
	 */
    public long getDuration () {
        
    	if (ended != null)
    	{
    		// Example: started at 10:00:00.000 and ended at 10:00:05.250 gives 5250. Calling
    		// ended() again moves the end time.
    		return (ended.getTimeInMillis()-started.getTimeInMillis());
    	}
    	return -1;
    }

	/**
	 * @return started
	 */
	public GregorianCalendar getStarted()
	{
		return started;
	}

	/**
	 * @return ended
	 */
	public GregorianCalendar getEnded()
	{
		return ended;
	}

	/**
	 * @return instancesTouched
	 */
	public long getInstancesTouched()
	{
		return instancesTouched;
	}

	/**
	 * @return durationPerBatch
	 */
	public DurationStatistic getDurationPerBatch()
	{
		return durationPerBatch;
	}

	public Long getTimeCurrentBatchStarted () {
		return timeCurrentBatchStarted;
	}
	
}
