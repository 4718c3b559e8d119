package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.Utils;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;

/**
 * Work unit that deserializes one message of a batch into shared per-index arrays. It wakes the
 * parent thread when its slot is the one the parent is waiting for.
 */
public abstract class EventDeserializerSTBase implements Work
{
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2007.";

    /**
     * The details of the event to think about.
     */
	protected final int deserializationIndex;
	protected final Message message;
    /**
     * Shared arrays with one slot per message. Each deserializer writes only its own
     * deserializationIndex slot.
     */
    protected final List<String> [] events;
    protected final List<EventWrapper> [] cachedEventWrappers;
    protected final boolean [] failedOrNull;
    
    /**
     * Allows easy notification of the parent thread.
     */
    protected final Object arrayLock;
    
    /**
     * Tells whether the parent thread is waiting for a notify and which
     * event it is waiting for.
     */
    protected final EventDeserializationBatchStatus batchStatus;

    /**
     * Handle to the engine data used when deserializing the message.
     */
    protected final ReferenceHolder referenceHolder;

    /**
     * @param referenceHolder
     *            The handle used to get at base engine data.
     * @param deserializationIndex
     *            The index within the <code>events</code> array to put the
     *            event deserialization result.
     * @param message
     *            The JMS message to be deserialized.
     * @param events
     *            The array used to store events. The thread is to put it's
     *            results here once done.
     * @param cachedEventWrappers
     *            The array used to store prepared event wraps. That is to say
     *            the thread is to put its results here once done.
     * @param failedOrNull
     *            The array used to notify the parent thread of a failed
     *            deserialization
     * @param batchStatus
     *            The parent thread's object for checking to see if it is waiting
     *            for a notify.
     * @param arrayLock
     *            The lock to be used in synchronized notifications to the
     *            parent thread.
     */
    public EventDeserializerSTBase
        (
            final ReferenceHolder referenceHolder,
            final int deserializationIndex,
            final Message message, 
            final List<String> [] events,
            final List<EventWrapper> [] cachedEventWrappers,
            final boolean [] failedOrNull,
            final EventDeserializationBatchStatus batchStatus,
            final Object arrayLock
        )
    {
        this.deserializationIndex = deserializationIndex;
        this.message = message;
        this.events = events;
        this.cachedEventWrappers = cachedEventWrappers;
        this.failedOrNull = failedOrNull;
        this.arrayLock = arrayLock;
        this.batchStatus = batchStatus;
        this.referenceHolder = referenceHolder;
    }
	
	protected abstract String getLoggerName();
	protected abstract Logger getLogger();
	/**
	 * NOTE: Returned XPathCompiler must be ready for use by this thread 
	 * immediately.
	 */
	protected abstract XPathCompiler getXPathCompiler();

	public void release()
	{
	}
	
    /**
     * Deserializes the message into the slot at <code>deserializationIndex</code>
     * of the <code>events</code> array, prepares its event wrappers, and then
     * notifies the parent thread if it is waiting for this slot.
     */
    public synchronized void run()
    {
        if (getLogger().isLoggable(Level.FINER))
            getLogger().logp(Level.FINER, getLoggerName(), "run()", "Entry");

        /**
         * Wrap this whole method with a 'try' so that the parent thread is
         * notified in any situation.
         */
        try
        {
        	// The inner catch records any Exception as a failed slot. The finally notifies the
        	// parent even when a throwable escapes that catch, though failedOrNull is then not
        	// written.
        	try
        	{
	            // Deserialize the message in to a list of events.
	            events[deserializationIndex] = Utils.getEvents(getLogger(), getLoggerName(), referenceHolder, message);
	            
	            // Null means the message gave no events, and cachedEventWrappers is left unset for
	            // this slot.
	            if (events[deserializationIndex] == null)
	            {
	                if (getLogger().isLoggable(Level.FINE))
	                    getLogger().logp(Level.FINE, getLoggerName(), "run()", "It FAILED deserialization.  Notify.");
	
	                // Mark as failed
	                failedOrNull[deserializationIndex] = true;
	            }
	            else
	            {
	                List<EventWrapper> wrappedEvents = new ArrayList<EventWrapper>(events[deserializationIndex].size());
	                int pos = 0;
	                for (String pop : events[deserializationIndex])
	                {
	                    EventWrapper wrapper = new EventWrapper(pop, getLoggerName());
	                    wrapper.prepare(getXPathCompiler());
	                    wrappedEvents.add(pos, wrapper);
	                    pos = pos + 1;
	                }
	                // The wrappers are published only after all of them are prepared, and
	                // failedOrNull is cleared last. An exception mid-loop leaves the events slot
	                // filled but failedOrNull true.
	                cachedEventWrappers[deserializationIndex] = wrappedEvents;
	                failedOrNull[deserializationIndex] = false;
	            }
	        }
        	catch (Exception exception)
        	{
	            FFDCFilter.processException(exception, getLoggerName() + "::" + "run()", "0001", this);
	
	            if (getLogger().isLoggable(Level.SEVERE))
	                getLogger().logp(Level.SEVERE, getLoggerName(), "run()", "sev.0020", exception.toString());
	            if (getLogger().isLoggable(Level.FINE))
	                getLogger().logp(Level.FINE, getLoggerName(), "run()", "Stack", exception);
	
	            // Mark as failed
	            failedOrNull[deserializationIndex] = true;
        	}
        }
        finally
        {
		    if (getLogger().isLoggable(Level.FINEST))
	        {
		        getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Waiting for arrayLock for cbe[" + deserializationIndex + "]::");
	        }
            
		    // Notify the parent thread if it is waiting for this slot
	        synchronized(arrayLock)
	        {
			    if (getLogger().isLoggable(Level.FINEST))
	                getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Got arrayLock.  Masterwaiting=" + batchStatus.masterWaiting + ", eventsProcessed=" + batchStatus.eventsProcessed + " for cbe[" + deserializationIndex + "]::");
		        
	            // masterWaiting and eventsProcessed are read under arrayLock, so the check agrees
	            // with any change the parent makes while holding the same lock.
	            if (batchStatus.masterWaiting)
	            {
	                // Only the deserializer for the slot the parent waits on calls notify, and
	                // notify wakes a single waiter.
	                if (deserializationIndex == batchStatus.eventsProcessed)
	                {
					    if (getLogger().isLoggable(Level.FINEST))
				        {
					        getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Notifying arrayLock for cbe[" + deserializationIndex + "]::");
				        }
					        
	                    arrayLock.notify();
	                }
	            }
	        }
        }
        
        if (getLogger().isLoggable(Level.FINER))
            getLogger().logp(Level.FINER, getLoggerName(), "run()", "Method Ended");
    }
}
