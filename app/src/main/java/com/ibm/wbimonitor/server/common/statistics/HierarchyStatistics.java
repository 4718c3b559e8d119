package com.ibm.wbimonitor.server.common.statistics;

import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Holds all of the statistics start, stop, first and last run times related to a specific hierarchy instance.
 */
public class HierarchyStatistics implements Serializable, Cloneable {
   public final static String COPYRIGHT = "Copyright IBM Corporation 2010.";
   private static final long serialVersionUID = 1L;
   private final String      hierarchyInstanceId;
   private GregorianCalendar firstTouched;
   private GregorianCalendar lastTouched;
   // Keeps track of the duration per execution
   private DurationStatistic durationOfProcessingPerEvent;
   private Throwable         lastExecutionException;
   private long              lastThreadId;
   private String            lastThreadName;
   private String            lastThreadLogId;

    // null, if the hierarchy is not currently being executed
   private Long currentEventProcessingStart = null;

   /**
    * Constructs hierarchy specific statistics object that can be updated and cloned.
    * 
    * @param hierarchyInstanceId is the id for the hierarchy instance that this object will keep track of.
    */
   public HierarchyStatistics(String hierarchyInstanceId) {
      // Both timestamps start at construction time in UTC. Only lastTouched moves afterwards, in
      // doneProcessingEvents.
      firstTouched = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
      lastTouched = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
      durationOfProcessingPerEvent = new DurationStatistic("of Processing per Event");
      lastExecutionException = null;
      // Thread details come from the constructing thread, and nothing shown here updates them.
      lastThreadId = Thread.currentThread().getId();
      lastThreadName = Thread.currentThread().getName();
      this.lastThreadLogId = null;
      this.currentEventProcessingStart = null;
      this.hierarchyInstanceId = hierarchyInstanceId;
   }

   /**
    * Must be called before processing any events for the hierarchy instance.
    */
   public void startingProcessingEvents() {
      // SetupStartingTimeStamp
      currentEventProcessingStart = System.currentTimeMillis();
   }

   
   /**
    * Must be called after an execution has completed on the hierarchy instance.
    * 
    * @param lastExecutionException is the exception that was encountered during execution; may be null.
    * @see {@link #doneProcessingEvents(long)}
    */
   public void doneProcessingEvent(Throwable lastExecutionException) {
      // The duration is recorded first and only if a start was pending. The exception is stored
      // regardless, and passing null clears the previous one.
      this.doneProcessingEvents(1);
      this.lastExecutionException = lastExecutionException;
   }

   /**
    * Must be called after events have executed on the hierarchy instance.
    * In other words, one should not call this twice in a row without calling {@link #startingProcessingEvents() } in between.
    * 
    * If the hierarchy is being run, and you call startingProcessingEvents in the mean time, well, things will get out of sync.
    * 
    * @param numEvents is the number of events that have been processed by the hierarchy instance.
    */
   public void doneProcessingEvents(long numEvents) {
      // If the start time is null, we should just not do anything.
      if (currentEventProcessingStart == null)
         return;

      // Elapsed wall-clock milliseconds for the whole batch. That is why newValue is used rather
      // than newValueNanos. 120 ms over 4 events records 30 ms per event.
      long value = (System.currentTimeMillis() - currentEventProcessingStart);
      // Cleared before recording, so a second call without a new start returns early instead of
      // counting the same interval twice.
      currentEventProcessingStart = null;
      // A numEvents of 0 makes the recorded latest value infinite or NaN.
      durationOfProcessingPerEvent.newValue(value, numEvents);
      // Set only when a duration was actually recorded.
      lastTouched.setTimeInMillis(System.currentTimeMillis());
   }
   
   /*
    * (non-Javadoc)
    * 
    * @see java.lang.Object#toString()
    */
   public String toString() {
      String nl = System.getProperty("line.separator");
      String out = "";
      // Read once into a local so the null check and the Date conversion see the same value.
      Long start = this.currentEventProcessingStart;
      Date d = null;
      if (start != null) {
         d = new Date(start);
      }
      out += "HierarchyStatistics (" + this.getHierarchyInstanceId() + " "
             + RuntimeStatistics.formatDate(this.getFirstTouched().getTimeInMillis()) + " to "
             + (this.getLastTouched() == null ? "..." : RuntimeStatistics.formatDate(this.getLastTouched().getTimeInMillis())) + ")" + nl;
      out += "\tMost Recent Start = " + (d != null ? RuntimeStatistics.formatDate(d.getTime()) : "NONE") + nl;
      out += RuntimeStatistics.indent(getDurationOfProcessingPerEvent().toString(), "\t\t");
      return out;
   }

   /*
    * (non-Javadoc)
    * 
    * @see java.lang.Object#clone()
    */
   protected Object clone() throws CloneNotSupportedException {
      // The constructor sets the thread fields from the cloning thread; they are overwritten below
      // with this object's values. The duration statistic is copied deeply, while the exception
      // reference is shared.
      HierarchyStatistics out = new HierarchyStatistics(this.hierarchyInstanceId);
      out.firstTouched = (GregorianCalendar) firstTouched.clone();
      out.lastTouched = (GregorianCalendar) lastTouched.clone();
      out.durationOfProcessingPerEvent = (DurationStatistic) durationOfProcessingPerEvent.clone();
      out.lastExecutionException = lastExecutionException;
      out.lastThreadId = lastThreadId;
      out.lastThreadName = lastThreadName;
      out.lastThreadLogId = lastThreadLogId;
      out.currentEventProcessingStart = currentEventProcessingStart;
      return out;
   }

   //----------------------------------------------
   //           Accessors
   //----------------------------------------------   
   
   public String getHierarchyInstanceId() {
      return hierarchyInstanceId;
   }

   /**
    * @return the firstTouched
    */
   public GregorianCalendar getFirstTouched() {
      return firstTouched;
   }

   /**
    * @return the lastTouched
    */
   public GregorianCalendar getLastTouched() {
      return lastTouched;
   }

   /**
    * @return the lastExecutionException
    */
   public Throwable getLastExecutionException() {
      return lastExecutionException;
   }

   /**
    * @return the lastThreadId
    */
   public long getLastThreadId() {
      return lastThreadId;
   }

   /**
    * @return the lastThreadName
    */
   public String getLastThreadName() {
      return lastThreadName;
   }

   /**
    * @return the lastThreadLogId
    */
   public String getLastThreadLogId() {
      return lastThreadLogId;
   }

   /**
    * @return the durationOfProcessingPerEvent
    */
   public DurationStatistic getDurationOfProcessingPerEvent() {
      return durationOfProcessingPerEvent;
   }

   public Long getCurrentEventProcessingStart() {
      return this.currentEventProcessingStart;
   }


}
