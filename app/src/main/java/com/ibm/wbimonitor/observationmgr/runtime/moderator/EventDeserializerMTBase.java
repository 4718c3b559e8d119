/*
 * Deserializes one JMS message into its events and, for each event, finds the root instance id,
 * sequence id and global instance id through a subclass's locateValues. For each event whose
 * values are found, it persists a fragment entry and adds it to a shared map from root instance id
 * to a sorted set of entries. run is the single entry point. It fills three position-aligned lists
 * (per-event status, failure cause and cached prepared wrapper) plus an overall status, which
 * callers read through the getters after run returns. The code locks the map when it creates a set
 * and wraps each set as a synchronized sorted set, so other threads holding the same map can add
 * to it.
 */
package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.NonProcessingException;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.Utils;
import com.ibm.wbimonitor.observationmgr.runtime.instrument.InstrumentationFlags;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryImpl;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.wbimonitor.xsp.XspException;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public abstract class EventDeserializerMTBase implements Work
{
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
    
	/**
	 * Outcomes recorded per event and for the whole run. run starts at RUNNING and replaces it
	 * with one final value; the two *_GETTING values are never set directly here and reach
	 * overallStatus only as a status copied from an EventInfoHolder.
	 */
	public enum Status { NOT_RUNNING, RUNNING, SUCCESS,  
    					SUCCESS_IGNORE_ERRORS,
    					FAILED_PERSISTENCE,
    					FAILED_DESERIALIZATION,
    					FAILED_UNKNOWN_CAUSES,
    					FAILED_ROOT_INSTANCE_ID_GETTING,
    					FAILED_SEQUENCE_NUMBER_GETTING
    				};
    
    /**
     * Entry i holds 20 - i zeros, so prefixing PADDING[n] to an n-digit number gives exactly 20
     * digits; the valid indices run from 0 to 20.
     */
    protected static final String [] PADDING =
    { "00000000000000000000", "0000000000000000000", "000000000000000000",
    	"00000000000000000", "0000000000000000", "000000000000000", "00000000000000", "0000000000000", 
    	"000000000000", "00000000000", "0000000000", "000000000", "00000000", "0000000", "000000", "00000", "0000", "000", "00", "0",	"" 	};
    
    /**
     * Wraps per-event failure causes, both lookup failures and persistence exceptions, so they can
     * be stored in individualFailureCausingExceptions. As a non-static inner class it can only be
     * created from an instance.
     */
    protected class RequiredValueNotFoundException extends Exception
    {
    	static public final long serialVersionUID = 610L;
    	
    	public RequiredValueNotFoundException(){}
    	public RequiredValueNotFoundException(String message, Throwable cause){super(message,cause);}
    	public RequiredValueNotFoundException(String message){super(message);}
    	public RequiredValueNotFoundException(Throwable cause){super(cause);}
    }
    
    /**
     * The assigned ID given to the message. Used as a unique identifier for
     * the event deserializer.
     */
    private long assignedID = -1;
    /**
     * A handle to the shared map from the hierarchy instance id of root
     * business processes to a set of individual elements of the hierarchy.
     */
    private Map<String,SortedSet<FragmentEntry>> rootInstanceIDToFragmentEntries = null;
    /**
     * A handle to the object used to persist this event.
     */
    private FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
    /**
     * The JMS message to deserialize.
     */
    private Message message = null;
    /**
     * The events deserialized from the message.
     */
    private List<String> incomingEvents = null;
    /**
     * Prepared EventWrappers kept for each event.  Only filled if 
     * pass by reference is set to <code>false</code>.
     */
    private List<EventWrapper> cachedPrepares = null;
    /**
     * The overall status of the run, used as a return indicator.
     */
    private Status overallStatus = Status.NOT_RUNNING;
    /**
     * The individual status for each incoming event.
     */
    private List<Status> individualStatus = null;
    /**
     * The comparator used to sort the set of fragment entries.
     */
    private Comparator<FragmentEntry> comparator = null;
    /**
     * The id of the batch this deserialization was a part of.
     */
    private long batchID = 0;
    /**
     * Exception that caused a failure not tied to a single event.
     */
    private Throwable overallFailureCausingExceptions = null;
    /**
     * Exceptions caused by individual events.
     */
    private List<Throwable> individualFailureCausingExceptions = null;

    /**
     * @param message
     *            The JMS message to be deserialized and persisted.
     * @param assignedID
     *            The assigned id for the message.
     * @param rootInstanceIDToFragmentEntries
     *            Handle to the root business process instance id -> set of
     *            instance fragments hash.
     * @param fragmentEntryPersistenceManager
     *            Handle to the fragment entry persistence manager
     * @param comparator
     *            Comparator to attach to the ordered data structure.
     * @param batchID
     *            The id of the batch this deserialization is a part of.
     */
    public EventDeserializerMTBase
        (
            Message message, 
            long assignedID,
            Map<String,SortedSet<FragmentEntry>> rootInstanceIDToFragmentEntries,
            FragmentEntryPersistenceManager fragmentEntryPersistenceManager,
            Comparator<FragmentEntry> comparator,
            long batchID
        )
    {
        // Only stores references: the map and the persistence manager are shared with the caller,
        // and nothing is deserialized until run.
        this.message = message;
        this.rootInstanceIDToFragmentEntries = rootInstanceIDToFragmentEntries;
        this.assignedID = assignedID;
        this.fragmentEntryPersistenceManager = fragmentEntryPersistenceManager;
        this.comparator = comparator;
        this.batchID = batchID;
    }
	
	/**
	 * Called once per event after its wrapper is prepared. The returned holder picks the branch in
	 * run: not for this model, failed lookup (a status other than SUCCESS), or success with the
	 * three ids set. A thrown RequiredValueNotFoundException escapes to the outer catch in run and
	 * ends the whole run as FAILED_UNKNOWN_CAUSES.
	 */
	protected abstract EventInfoHolder locateValues(final EventWrapper wrapper)
		throws RequiredValueNotFoundException;
	protected abstract String getLoggerName();
	protected abstract Logger getLogger();
	/**
	 * Supplies the configuration read during run: pass by reference, stop on malformed event, and
	 * model id and version. It also supplies the persistence manager handed to each fragment
	 * entry.
	 */
	protected abstract ReferenceHolder getReferenceHolder();
	/**
	 * NOTE: Returned XPathCompiler must be ready for use by this thread 
	 * immediately.
	 */
	protected abstract XPathCompiler getXPathCompiler();

    /**
     * Deserializes the message, builds a fragment entry for each event and
     * persists each entry.
     */
    public synchronized void run()
    {
        if (getLogger().isLoggable(Level.FINER))
            getLogger().logp(Level.FINER, getLoggerName(), "run()", "Entry. assignedID = " + assignedID);

        // RUNNING acts as a marker: after the loop, only a run still at RUNNING is promoted to
        // SUCCESS, so an earlier SUCCESS_IGNORE_ERRORS is kept.
        overallStatus = Status.RUNNING;
        
        try
        {
            // Deserialize the message into its events.
            incomingEvents = Utils.getEvents(getLogger(), getLoggerName(), getReferenceHolder(), message);
            
            // A null result means deserialization failed. The per-event lists then stay null, so
            // callers must check overallStatus before reading them.
            if (incomingEvents == null)
            {
                if (getLogger().isLoggable(Level.FINE))
                    getLogger().logp(Level.FINE, getLoggerName(), "run()", "It FAILED deserialization.  Notify.");
                if (getLogger().isLoggable(Level.FINEST))
                    getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Deserializer overallStatus property changing from {0} to {1}",
                    		new Object[]{overallStatus, Status.FAILED_DESERIALIZATION});
                overallStatus = Status.FAILED_DESERIALIZATION;
            }
            else
            {
            	individualStatus = new ArrayList<Status>(incomingEvents.size());
            	individualFailureCausingExceptions = new ArrayList<Throwable>(incomingEvents.size());
            	cachedPrepares = new ArrayList<EventWrapper>(incomingEvents.size());
                // pos starts at -1 and is raised first, so it equals the index of pop. Each
                // add(pos, ...) therefore appends, keeping the three lists aligned with
                // incomingEvents.
                int pos = -1;
            	for (String pop : incomingEvents)
            	{
                    pos = pos + 1;
                    individualStatus.add(pos, Status.RUNNING);
                    individualFailureCausingExceptions.add(pos, null);
                    
            		if (getLogger().isLoggable(Level.FINER))
            		{
            			getLogger().logp(Level.FINER, getLoggerName(), "run()", "Working with " + pos + "... " + pop);
            		}
 
            		EventWrapper wrapper = new EventWrapper(pop, getLoggerName());
                    try
                    {
                        // The wrapper is prepared with this thread's compiler before locateValues
                        // uses it. An XspException is rethrown as NonProcessingException, which
                        // the outer catch turns into FAILED_UNKNOWN_CAUSES, so the remaining
                        // events are not processed.
                        wrapper.prepare(getXPathCompiler());
                        // With pass by reference off, the prepared wrapper is cached and later
                        // given to the fragment entry; otherwise a null placeholder keeps
                        // cachedPrepares indexed by pos.
                        if (!getReferenceHolder().getConfig().isPassByReference())
                        {
                            cachedPrepares.add(pos, wrapper);
                        }
                        else
                        {
                            cachedPrepares.add(pos, null);
                        }
                    }
                    catch (XspException xe)
                    {
                        throw new NonProcessingException(xe);
                    }
            		// Locate the values needed for this event
                    EventInfoHolder eventInfoHolder = locateValues(wrapper);
        
            		// Events not for this model count as successes, but they produce no fragment
            		// entry and are neither persisted nor added to the map.
            		if(!eventInfoHolder.isEventForModel())
            		{
                        // Set the individual status, start the next tour of the loop.
                        individualStatus.set(pos, Status.SUCCESS);
                    	if (getLogger().isLoggable(Level.FINER))
                        {
                            getLogger().logp(Level.FINER, getLoggerName(), "run()", "Event is not for this model.");
                        }
            		}
            		else if (eventInfoHolder.getStatus() != Status.SUCCESS)
            		{
                        if (getLogger().isLoggable(Level.FINE))
                        {
            			    getLogger().logp(Level.FINE, getLoggerName(), "run()", "Error getting the event information, it was reported before");
                        }
            			// Record the error status, and stop the event processing
            			// if it is required
            			individualStatus.set(pos, eventInfoHolder.getStatus());
                        // The lookup's cause, which may be null, is wrapped so that every failed
                        // lookup stores a RequiredValueNotFoundException at its position.
                        RequiredValueNotFoundException exp = new RequiredValueNotFoundException(eventInfoHolder.getFailureCausingException());
                        individualFailureCausingExceptions.set(pos, exp);
                    
                        // Stopping returns at once: later events are skipped, the per-event lists
                        // end at this position, and overallStatus takes the lookup's status.
                        // Otherwise the run goes on as SUCCESS_IGNORE_ERRORS, which the final
                        // RUNNING check leaves alone unless a later persistence failure replaces
                        // it.
                        if (getReferenceHolder().getConfig().stopConsumptionOnMalformedEvent())
                        {
                            if (getLogger().isLoggable(Level.FINEST))
                            {
                                getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Deserializer overallStatus property changing from {0} to {1}",
                                        new Object[]{overallStatus, eventInfoHolder.getStatus()});
                            }
                            overallStatus = eventInfoHolder.getStatus();
                            overallFailureCausingExceptions = exp;
                            return;
                        }
                        else
                        {
                            if (getLogger().isLoggable(Level.FINEST))
                            {
                                getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Deserializer overallStatus property changing from {0} to {1}",
                                        new Object[]{overallStatus, Status.SUCCESS_IGNORE_ERRORS});
                            }
                            overallStatus = Status.SUCCESS_IGNORE_ERRORS;
                        }
            		}
            		else // Everything happened A-OK!
            		{
                        String location = eventInfoHolder.getRootInstanceID();
                        String globalInstance = eventInfoHolder.getGlobalInstanceId();
                        String sequenceID = eventInfoHolder.getEventSequenceID();
                        
                        /**
                         * Add the new FragmentEntry to the set
                         */
                        if (getLogger().isLoggable(Level.FINEST))
                        {
                            getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Adding CBE = \"" + globalInstance + "\" to hierarchy instance = \"" + location + "\"");
                        }
                        // Each entry gets the id assignedID + pos; with assignedID 1000, the third
                        // event (pos 2) gets 1002, and events skipped earlier leave gaps. The last
                        // flag mirrors the pass-by-reference setting that decided whether a cached
                        // wrapper or null is passed.
                        FragmentEntryImpl entry = new FragmentEntryImpl(
                            getReferenceHolder().getFragmentEntryPersistenceManager(),
                            location,
                            sequenceID,
                            getAssignedID() + pos,
                            globalInstance,
                            pop,
                            cachedPrepares.get(pos),
                            false,
                            !getReferenceHolder().getConfig().isPassByReference()
                            );
                        
                        try
                        {
                            // Persisting happens before the entry is added to the shared set, so
                            // an entry that fails to persist never appears in the map. Persist
                            // goes through the manager given to the constructor, while the entry
                            // itself holds the reference holder's manager.
                            fragmentEntryPersistenceManager.persist(entry, batchID);
                        }
                        catch (Exception exp)
                        {
                            FFDCFilter.processException(exp, getLoggerName() + "::" + "run()", "0001", this);
    
                            if (getLogger().isLoggable(Level.SEVERE))
                            {
                                getLogger().logp(Level.SEVERE, getLoggerName(), "run()", "sev.0047", new Object[] {getReferenceHolder().getConfig().getModelId(), getReferenceHolder().getConfig().getModelVersion(), exp.toString()});
                            }
                            if (getLogger().isLoggable(Level.FINE))
                            {
                                getLogger().logp(Level.FINE, getLoggerName(), "run()", "Stack", exp);
                            }
                            // A persistence failure ends the run as FAILED_PERSISTENCE, even after
                            // SUCCESS_IGNORE_ERRORS, and events after this one are not processed.
                            individualStatus.set(pos, Status.FAILED_PERSISTENCE);
                            individualFailureCausingExceptions.set(pos, new RequiredValueNotFoundException(exp));
                            if (getLogger().isLoggable(Level.FINEST))
                            {
                                getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Deserializer overallStatus property changing from {0} to {1}",
                                        new Object[]{overallStatus, Status.FAILED_PERSISTENCE});
                            }
                            overallStatus = Status.FAILED_PERSISTENCE;
                            overallFailureCausingExceptions = exp;
                            return;
                        }
                        // If we are collecting data, record this consumption
                        if(InstrumentationFlags.recordConsumption())
                        {
	                        InstrumentationFlags.getEventRecorderInstance().recordConsumption(entry);
                        }
    
                        // Now get the set that it is involved with so we can add
                        // the entry 
                        SortedSet set = rootInstanceIDToFragmentEntries.get(location);
                        // Double-checked creation: the unlocked get avoids locking the map when
                        // the set already exists, and the second get under the lock ensures that
                        // two threads seeing null for the same root instance id create only one
                        // set.
                        if (set == null)
                        {
                            if (getLogger().isLoggable(Level.FINEST))
                            {
                                getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Waiting for lock on the map");
                            }
                            synchronized(rootInstanceIDToFragmentEntries)
                            {
                                set = rootInstanceIDToFragmentEntries.get(location);
                                if (set == null)
                                {
                                    if (getLogger().isLoggable(Level.FINEST))
                                    {
                                        getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Adding a new key for hierarchy instance=" + location);
                                    }
                                    // The set orders entries with the comparator from the
                                    // constructor. It is wrapped as synchronized because the add
                                    // below runs outside the map lock.
                                    set = Collections.synchronizedSortedSet(new TreeSet<FragmentEntry>(this.comparator));
                                    rootInstanceIDToFragmentEntries.put(location, set);
                                }
                            }
                        }
                        // If the comparator reports an equal entry already in the set, the TreeSet
                        // keeps the old one and this add has no effect, although the new entry was
                        // already persisted.
                        set.add(entry);
                        
                        individualStatus.set(pos, Status.SUCCESS);
            		}
            	}
        		// The overall status is promoted only if nothing changed it; a message with an
        		// empty event list also ends here as SUCCESS.
        		if (overallStatus == Status.RUNNING)
        		{
        			if (getLogger().isLoggable(Level.FINEST))
        			{
        				getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Deserializer overallStatus property changing from {0} to {1}",
        						new Object[]{overallStatus, Status.SUCCESS});
        			}
        			overallStatus = Status.SUCCESS;
        		}	
            }
        }
        catch (Exception exp)
        {
            // Any exception escaping the loop lands here, including lookup exceptions and
            // NonProcessingException. The per-event lists keep whatever was filled, so later
            // positions are missing and the failing one may still read RUNNING.
            FFDCFilter.processException(exp, getLoggerName() + "::" + "run()", "0002", this);

        	if (getLogger().isLoggable(Level.SEVERE))
            {
                getLogger().logp(Level.SEVERE, getLoggerName(), "run()", "sev.0020", exp.toString());
                }
            if (getLogger().isLoggable(Level.FINE))
            {
                getLogger().logp(Level.FINE, getLoggerName(), "run()", "Stack", exp);
        	}
            overallFailureCausingExceptions = exp;
        	if (getLogger().isLoggable(Level.FINEST))
        	{
        			getLogger().logp(Level.FINEST, getLoggerName(), "run()", "Deserializer overallStatus property changing from {0} to {1}",
        					new Object[]{overallStatus, Status.FAILED_UNKNOWN_CAUSES});
        	}
            overallStatus = Status.FAILED_UNKNOWN_CAUSES;
        }
        
        if (getLogger().isLoggable(Level.FINER))
            getLogger().logp(Level.FINER, getLoggerName(), "run()", "Method Ended");
    }
    
    
    /**
     * Returns the event's global instance id as it stands, with no padding or check.
     */
    protected String getGlobalUniqueInstanceID(CommonBaseEvent cbe)
    {
    	return (cbe.getGlobalInstanceId());
    }
 
    /**
     * Left-pads a numeric string to 20 digits using PADDING, keeping a leading '-' and dropping a
     * leading '+'. "123" gets PADDING[3] (17 zeros), giving 20 characters; "-123" becomes "-" plus
     * 17 zeros plus "123"; "" gives 20 zeros; null returns null. Strings over 20 characters (21
     * with a sign) index past PADDING and throw ArrayIndexOutOfBoundsException.
     */
    protected String padSequenceID(String sequenceID)
    {
        if (sequenceID == null)
            return null;
        if (sequenceID.length() == 0)
            return PADDING[0];
        if (sequenceID.charAt(0) == '-')
            return "-" + PADDING[sequenceID.length() - 1] + sequenceID.substring(1);
        else
            if (sequenceID.charAt(0) == '+')
                return PADDING[sequenceID.length() - 1] + sequenceID.substring(1);
            else
                return PADDING[sequenceID.length()] + sequenceID;
    }

    /**
     * Empty: a release request does not interrupt a run in progress.
     */
    public void release()
    {
    }
    
    /**
     * NOT_RUNNING before run starts. This getter is not synchronized, so a read during run can see
     * RUNNING or an intermediate value.
     */
    public Status getOverallStatus()
    {
        return this.overallStatus;
    }
    
    public long getAssignedID()
    {
        return this.assignedID;
    }
    
    public Throwable getOverallFailureCausingException()
    {
        return this.overallFailureCausingExceptions;
    }
    
    public Message getMessage()
    {
        return this.message;
    }
    
    /**
     * This and the following list getters return the lists run built, not copies. They are null
     * until run creates them and stay null after a deserialization failure.
     */
    public List<String> getIncomingEvents()
    {
        return this.incomingEvents;
    }
    
    public List<Throwable> getIndividualFailureCausingExceptions()
    {
        return this.individualFailureCausingExceptions;
    }
    
    public List<Status> getIndividualStatus()
    {
        return this.individualStatus;
    }
}
