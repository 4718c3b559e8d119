package com.ibm.wbimonitor.server.moderator.serialmt.util;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Logger;

/**
 * This holds all of the entries of event fragments for a single hierarchy instance
 * id in a fragment cache.
 *
 */
public class Fragment
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	private static final String loggerName = Utils.determineMMVersionBasedLoggerName(Fragment.class);
	private static final Logger logger = Logger.getLogger(loggerName);

    /**
     * The id is fixed at construction. Constructors given events take it from the first event in
     * iteration order and do not check that the other events share it. Neither add nor merge
     * checks it.
     */
    private final String hierarchyInstanceID;
	// Events are kept in a synchronized set sorted by the given comparator.
    private final SortedSet<AnnotatedEvent> annotatedEvents;

    /**
     * Every constructor sets both arrival times, so -1 is never seen once construction finishes.
     * indexOfLastFailure stays -1 until it is set.
     */
    private long firstArrivalTime = -1;
    private long lastArrivalTime = -1;
    private int numFailures = 0;
    private int indexOfLastFailure = -1;

    /**
     * Rejects null or empty input and a first event without a hierarchy instance id. Events the
     * comparator ranks as equal are stored once, so size() can be smaller than the input.
     */
    public Fragment (Collection<AnnotatedEvent> annotatedEvents, Comparator<AnnotatedEvent> comparator) throws EventParsingException
    {
        super();

        if (annotatedEvents == null)
        {
            throw new IllegalArgumentException("AnnotatedEvents may not be null!");
        }
        else if (annotatedEvents.isEmpty())
        {
            throw new IllegalArgumentException("AnnotatedEvents may not be empty!");
        }    	

        // Save the hierarchyInstanceID in a convenient place
        if (annotatedEvents.iterator().next().getEventParser().getHierarchyInstanceId() == null)
        {
            throw new IllegalArgumentException("hierarchyInstanceId may not be null!");
        }

        // Store this in a sorted set.
        this.annotatedEvents = Collections.synchronizedSortedSet(new TreeSet<AnnotatedEvent>(comparator));
        this.hierarchyInstanceID = annotatedEvents.iterator().next().getEventParser().getHierarchyInstanceId();

        this.firstArrivalTime = System.currentTimeMillis();
        this.lastArrivalTime = this.firstArrivalTime;

        // add all of the annotated events into the set.
        this.addAll(annotatedEvents);
    }

    /**
     * Same checks as above for a single event. An EventParsingException from reading its id
     * propagates.
     */
    public Fragment (AnnotatedEvent annotatedEvent, Comparator<AnnotatedEvent> comparator) throws EventParsingException
    {
        super();

        if (annotatedEvent == null)
        {
            throw new IllegalArgumentException("AnnotatedEvents may not be null!");
        }    	

        // Save the hierarchyInstanceID in a convenient place
        if (annotatedEvent.getEventParser().getHierarchyInstanceId() == null)
        {
            throw new IllegalArgumentException("hierarchyInstanceId may not be null!");
        }

        // Store this in a sorted set.
        this.annotatedEvents = Collections.synchronizedSortedSet(new TreeSet<AnnotatedEvent>(comparator));
        this.hierarchyInstanceID = annotatedEvent.getEventParser().getHierarchyInstanceId();

        this.firstArrivalTime = System.currentTimeMillis();
        this.lastArrivalTime = this.firstArrivalTime;

        // add the annotated event into the set.
        this.add(annotatedEvent);
    }

	/**
	 * Creates an empty fragment. EventReorderingQueueImpl uses this to collect the events it hands
	 * out.
	 */
	public Fragment(String hierarchyInstanceID, Comparator<AnnotatedEvent> comparator)
	{
		super();

        if (hierarchyInstanceID == null)
        {
            throw new IllegalArgumentException("hierarchyInstanceId may not be null!");
        }

        // Store this in a sorted set.
		this.annotatedEvents = Collections.synchronizedSortedSet(new TreeSet<AnnotatedEvent>(comparator));
        this.hierarchyInstanceID = hierarchyInstanceID;
        
        this.firstArrivalTime = System.currentTimeMillis();
        this.lastArrivalTime = this.firstArrivalTime;
    }
    
    public void add(AnnotatedEvent annotatedEvent)
    {
    	if (annotatedEvent == null)
    		throw new IllegalArgumentException("Cannot add a null event.");
    	
    	// The last arrival time moves forward even when the set already holds an equal event and
    	// nothing is added.
    	this.annotatedEvents.add(annotatedEvent);
    	this.lastArrivalTime = System.currentTimeMillis();
    }
    
    public void merge(Fragment fragment)
    {
    	if (fragment == null)
    		throw new IllegalArgumentException("Cannot add a null fragment.");
    	
    	// Only events are taken over. This fragment keeps its id, first arrival time and failure
    	// counts, and the other fragment is left unchanged.
    	this.annotatedEvents.addAll(fragment.getAnnotatedEvents());
    	
    	// Pick out the most recent of the two last arrival times.
    	this.lastArrivalTime = Math.max(this.lastArrivalTime, fragment.lastArrivalTime);
    }

	public void addAll(Collection<AnnotatedEvent> entries)
	{
		if (entries == null)
    		throw new IllegalArgumentException("Cannot add a null set.");
		
		this.annotatedEvents.addAll(entries);
		this.lastArrivalTime = System.currentTimeMillis();
	}

    /**
     * Counts only; indexOfLastFailure is left as it was.
     */
    public void addFailure()
    {
        // add a failure here.
        this.numFailures++;
    }

    public String toString()
    {
        StringBuilder ret = new StringBuilder();
        ret.append("{Fragment: HIID=");
        ret.append(this.getHierarchyInstanceID());
        ret.append(" firstArrivalTime=");
        ret.append(this.firstArrivalTime);
        ret.append(" lastArrivalTime=");
        ret.append(this.lastArrivalTime);
        ret.append(" indexOfLastFailure=");
        ret.append(this.indexOfLastFailure);
        ret.append(" numFailures=");
        ret.append(this.numFailures);
        ret.append(" eventSpecifiedIds=").append(getEventSpecifiedIds());
        ret.append("");
        ret.append("}");
        return ret.toString();
    }

    private String getEventSpecifiedIds()
    {
        // A parse failure is reported through FFDC and its text stands in for the id, so toString
        // never throws EventParsingException.
        String ret = "";
        boolean first = true;
        for (AnnotatedEvent ae : new ArrayList<AnnotatedEvent>(getAnnotatedEvents()))
        {
            if (!first)
            {
                ret += ", ";
            }
            try
            {
                ret += ae.getEventParser().getSpecifiedEventId();
            }
            catch (EventParsingException e)
            {
                FFDCFilter.processException(e, getClass().getName(), "0001", this);
                ret += e;
            }
            first = false;
        }
        return ret;
    }

    /**
     * @return the number of events in this fragment.
     */
    public int size()
    {
        return annotatedEvents.size();
    }

    /**
     * @return the annotatedEvents
     */
    public Collection<AnnotatedEvent> getAnnotatedEvents()
    {
        // Returns the live set, not a copy. EventReorderingQueueImpl iterates it and removes from
        // it through this fragment.
        return annotatedEvents;
    }

    /**
     * @return the firstArrivalTime
     */
    public long getFirstArrivalTime()
    {
        return firstArrivalTime;
    }

    /**
     * @return the lastArrivalTime
     */
    public long getLastArrivalTime()
    {
        return lastArrivalTime;
    }

    /**
     * @return the numFailures
     */
    public int getNumFailures()
    {
        return numFailures;
    }

    /**
     * @return the indexOfLastFailure
     */
    public int getIndexOfLastFailure()
    {
        return indexOfLastFailure;
    }

    /**
     * @param indexOfLastFailure the indexOfLastFailure to set
     */
    public void setIndexOfLastFailure(int indexOfLastFailure)
    {
        this.indexOfLastFailure = indexOfLastFailure;
    }

    /**
     * @param numFailures the numFailures to set
     */
    public void setNumFailures(int numFailures)
    {
        this.numFailures = numFailures;
    }

    /**
     * @return the hierarchyInstanceID
     */
    public String getHierarchyInstanceID()
    {
        return hierarchyInstanceID;
    }

    /**
     * @param overflowEntries
     */
    public void removeAll(Collection<AnnotatedEvent> overflowEntries)
    {
    	this.annotatedEvents.removeAll(overflowEntries);
    }

    /**
     * Find the EventSequenceIndex of the first event in this fragment that has no
     * correlation match retry failures.
     * @return the eventSequenceIndex found, or null if there is none.
     * @throws EventParsingException 
     */
    public String getFirstEventSequenceIndexEntry() throws EventParsingException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "findFirstEventSequenceIndexEntry", "Entry");

        String ret = null;
        // Returns null for an empty fragment, and also when every event has a retry failure. With
        // failure counts 2, 0, 1 in sort order, the second event's index is returned.
        if (this.annotatedEvents.isEmpty())
        {
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, loggerName, "findFirstEventSequenceIndexEntry", "Events were empty");
            }
        }
        else
        {
            // first() throws on an empty set, which the check above prevents.
            AnnotatedEvent e = this.annotatedEvents.first();

            // If the first event has failed correlation matching, use the first event that hasn't.
            if (e.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > 0)
            {
                for (AnnotatedEvent ae : new ArrayList<AnnotatedEvent>(this.annotatedEvents))
                {
                    if (ae.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > 0)
                    {
                        continue;
                    }
                    ret = ae.getEventParser().getEventSequenceIndex();
                    break;
                }
            }
            else
            {
                ret = e.getEventParser().getEventSequenceIndex();
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, "findFirstEventSequenceIndexEntry", "Exit: ret="+ret);
        return ret;
    }

    public boolean isEmpty()
    {
        return size() == 0;
    }

    /**
     * Get an AnnotatedEvent that has a given EventId.
     * @param eventPersistenceId the id to find.
     * @return either the annotated event, or null.
     * @throws IllegalArgumentException if the eventPersistenceId is null.
     */
    public AnnotatedEvent getAnnotatedEventByEventId(Long eventPersistenceId)
    {
        AnnotatedEvent ret = null;

        // A null id is rejected before the scan because equals is called on it. The scan is linear
        // and returns the first match in sort order.
        if (eventPersistenceId == null)
            throw new IllegalArgumentException("eventId may not be null!");

        for (AnnotatedEvent annotatedEvent:new ArrayList<AnnotatedEvent>(this.annotatedEvents))
        {
            if (eventPersistenceId.equals(annotatedEvent.getModeratorEventMetadata().getEventPersistenceId()))
            {
                ret = annotatedEvent;
                break;
            }
        }
        return ret;
    }

}
