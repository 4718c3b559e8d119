/*
 * Turns one JMS message into a CommonBaseEvent as a unit of asynchronous Work and stores the
 * result in one slot of an events array shared with the other deserializers of a batch. A parallel
 * boolean array records for each slot whether deserialization failed. Every instance of a batch
 * shares the two arrays, a BatchDeserializationStatus and a lock object, and writes only at its
 * own deserializationIndex. After filling its slot, each instance takes the lock and wakes the
 * waiting thread when that thread has set masterWaiting and its eventsProcessed equals this index.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.events.notification.NotificationHelper;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

import javax.jms.Message;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class EventDeserializer implements Work
{
    /**
    * Instantiates a new event deserializer.
    *
    * @param deserializationIndex the deserialization index
    * @param notificationHelper the notification helper
    * @param message the message
    * @param events the events
    * @param failedOrNull the boolean array
    */
   public EventDeserializer(int deserializationIndex, NotificationHelper notificationHelper, Message message, CommonBaseEvent[] events, boolean[] failedOrNull, BatchDeserializationStatus batchStatus, Object arrayLock)
   {
      // References are kept as given, not copied, so writes made in run land in the caller's
      // arrays; deserializationIndex must be a valid index into both events and failedOrNull.
      this.deserializationIndex = deserializationIndex;
      this.notificationHelper = notificationHelper;
      this.message = message;
      this.events = events;
      this.failedOrNull = failedOrNull;
      this.arrayLock  = arrayLock;
      this.batchStatus = batchStatus;
   }

   /* (non-Javadoc)
    * @see java.lang.Runnable#run()
    */
   public synchronized void run()
   {
      final String className = this.getClass().getName();
      final String methodName = "run()";
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, className, methodName, "Entry");
      }

      try
      {

         // The slot and its flag are written before arrayLock is taken, so a thread that acquires
         // arrayLock after this block releases it sees both values.
         events[deserializationIndex] = this.notificationHelper.getCreatedEvent(message);
         // A null result from getCreatedEvent is handled as a failed deserialization rather than
         // as an exception.
         if (events[deserializationIndex] == null)
         {
            if (logger.isLoggable(WsLevel.FINE))
            {
               logger.logp(WsLevel.FINE, className, methodName, "It FAILED deserialization.  Notify.");
            }
            failedOrNull[deserializationIndex] = true;
         }
         else
         {
            // Success writes false explicitly, so the flag reflects this run whatever the slot
            // held before.
            failedOrNull[deserializationIndex] = false;
         }

         if (logger.isLoggable(WsLevel.FINEST))
         {
            logger.logp(WsLevel.FINEST, className, methodName, "Waiting for arrayLock for cbe["+this.deserializationIndex+"]::"+globalInstanceId());
         }
         synchronized(this.arrayLock)
         {
            if (logger.isLoggable(WsLevel.FINEST))
            {
               logger.logp(WsLevel.FINEST, className, methodName, "Got arrayLock.  Masterwaiting="+this.batchStatus.masterWaiting+", eventsProcessed="+this.batchStatus.eventsProcessed+" for cbe["+this.deserializationIndex+"]::"+globalInstanceId());
            }
            // Only the slot the waiter is currently blocked on wakes it: with masterWaiting true
            // and eventsProcessed 2, the instance for index 2 notifies, while the instance for
            // index 3 does nothing.
            if (this.batchStatus.masterWaiting)
            {
               if (this.deserializationIndex == this.batchStatus.eventsProcessed)
               {
                  if (logger.isLoggable(WsLevel.FINEST))
                  {
                     logger.logp(WsLevel.FINEST, className, methodName, "Notifying arrayLock for cbe["+this.deserializationIndex+"]::"+globalInstanceId());
                  }
                  // notify is legal here only because this thread holds arrayLock's monitor; it
                  // wakes a single thread waiting on that lock.
                  this.arrayLock.notify();
               }
            }
         }
      }
      catch (Exception e) {
   		  // Now log this bad boy
   		  FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.delivery.EventDerelializer.run", "54", this);
           if (logger.isLoggable(WsLevel.SEVERE))
   		  	logger.logp(WsLevel.SEVERE, className, methodName, "sev.0020", e.toString());
           if (logger.isLoggable(WsLevel.FINE))
   		  	logger.logp(WsLevel.FINE, className, methodName, "Stack", e);

         // On an exception the slot is marked failed; if getCreatedEvent itself threw, the events
         // slot keeps whatever it held before.
         failedOrNull[deserializationIndex] = true;
         if (logger.isLoggable(WsLevel.FINEST))
         {
            logger.logp(WsLevel.FINEST, className, methodName, "Waiting for arrayLock for cbe["+this.deserializationIndex+"]::"+globalInstanceId());
         }
         // Same wake-up check as the success path, so a waiter blocked on this index is also
         // released when deserialization throws.
         synchronized(arrayLock)
         {
            if (logger.isLoggable(WsLevel.FINEST))
            {
               logger.logp(WsLevel.FINEST, className, methodName, "Got arrayLock.  Masterwaiting="+this.batchStatus.masterWaiting+", eventsProcessed="+this.batchStatus.eventsProcessed+" for cbe["+this.deserializationIndex+"]::"+globalInstanceId());
            }
            if (this.batchStatus.masterWaiting)
            {
               if (deserializationIndex == this.batchStatus.eventsProcessed)
               {
                  if (logger.isLoggable(WsLevel.FINEST))
                  {
                     logger.logp(WsLevel.FINEST, className, methodName, "Notifying arrayLock for cbe["+this.deserializationIndex+"]::"+globalInstanceId());
                  }
                  arrayLock.notify();
               }
            }
         }
      }

      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, className, methodName, "Method Ended");
      }
   }

   /**
    * Global instance id of this deserializer's event for logging, or null if
    * the event was not created.
    */
   private String globalInstanceId()
   {
      // Reads the slot again at call time and tolerates a null event, so it can be used in log
      // messages on both the success and failure paths.
      CommonBaseEvent event = this.events[deserializationIndex];
      return event == null ? null : event.getGlobalInstanceId();
   }

   /* (non-Javadoc)
    * @see com.ibm.websphere.asynchbeans.Work#release()
    */
   public void release()
   {
   }

   /**
    * The one slot of the shared arrays that this instance owns.
    */
   private final int deserializationIndex;
   private final CommonBaseEvent[] events;
   private final boolean[] failedOrNull;
   private final NotificationHelper notificationHelper;
   private final Message message;
   /**
    * Read only while arrayLock is held, together with the notify decision.
    */
   private final BatchDeserializationStatus batchStatus;
   private final Object arrayLock;

   /**
    * Static field for IBM copyright statement
    */
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

   /**
    * Logger: This field is the logger for this class
    */
   private static final Logger logger = Logger.getLogger(EventDeserializer.class.getName(), "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
}
