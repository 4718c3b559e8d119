package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.FragmentEntryEventSequenceIndexComparator;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.Serializable;

/**
 * One event's place in a hierarchy instance. Identity is the assigned sequence number plus the
 * event sequence index. The event bytes may be dropped once saved and then reloaded by persistence
 * key. The wrapper, xctId and persistence manager are transient, so after deserialization they are
 * null and setPersistenceManager must be called before getEvent can reload bytes.
 */
public class FragmentEntryImpl implements FragmentEntry, Serializable {

    private static final String CLASS_NAME = FragmentEntryImpl.class.getName();

    public static final String COPYRIGHT =
            "Copyright IBM Corporation 2007, 2010.";

    private static final long serialVersionUID = 8246220188652337548L;

    private String hierarchyInstanceId = null;
    private String eventSequenceNumber = null;
    private long assignedSequenceNumber;
    private String eventPersistenceKey = null;
    /**
     * Set only when the key was given as a Long; with a String key it stays null and getEvent
     * looks up by the String.
     */
    private Long eventPersistenceKeyAsLong = null; // may be null
    private byte[] event = null;
    private transient EventWrapper cachedEventWrapper = null;
    private transient String xctId = null;
    private int noCorrelationMatchRetryCount = 0;
    /**
     * Captured in milliseconds when the entry is constructed; not transient, so a deserialized
     * copy keeps the original time.
     */
    private long eventConsumptionTime = System.currentTimeMillis();
    private transient FragmentEntryPersistenceManager persistenceManager = null;

    // Set to true if this fragment entry is persisted or failed (both are equivalent states for it).
    private boolean saved = false;

    // Set to true if we are caching the event byte[] in memory, whether it is saved to the database 
    // or failed or not is not relevant
    private boolean keepInRAM = true;
    private final boolean transferSourceEvent;
    private final boolean transferTargetEvent;
    private final String transferTargetWPSValidFrom;
    private final String transferTargetWPSTemplateName;
    private final String currentWPSTemplateName;
    private final String currentWPSValidFrom;

    // Constructors
    public FragmentEntryImpl(final FragmentEntryPersistenceManager persistenceManager,
            final String hierarchyInstanceId, final String eventSequenceIndex,
            final long assignedSequenceIndex, final Object eventPersistenceKey,
            final byte[] event,
            boolean transferSourceEvent, boolean transferTargetEvent,
            String transferTargetWPSValidFrom, String transferTargetWPSTemplateName,
            String currentWPSValidFrom, String currentWPSTemplateName,
            final boolean alreadySaved, final boolean keepInRAM) {
        // A null key is rejected before any field is set, so eventPersistenceKey is never null
        // afterwards.
        if (eventPersistenceKey == null) {
            throw new IllegalArgumentException("Null not allowed for EventPersistenceKey");
        }

        // A Long key is kept in both forms, e.g. 42L gives eventPersistenceKeyAsLong 42 and
        // eventPersistenceKey "42". Other types, such as Integer, are rejected below.
        if (eventPersistenceKey instanceof Long) {
            this.eventPersistenceKeyAsLong = (Long) eventPersistenceKey;
            this.eventPersistenceKey = "" + this.eventPersistenceKeyAsLong;

        }
        else if (eventPersistenceKey instanceof String) {
            this.eventPersistenceKey = (String) eventPersistenceKey;

        }
        else {
            throw new IllegalArgumentException(
                    "Unrecognized typefor EventPersistenceKey: " + eventPersistenceKey.getClass().getName());
        }

        this.hierarchyInstanceId = hierarchyInstanceId;
        this.eventSequenceNumber = eventSequenceIndex;
        this.assignedSequenceNumber = assignedSequenceIndex;

        this.persistenceManager = persistenceManager;
        this.transferSourceEvent = transferSourceEvent;
        this.transferTargetEvent = transferTargetEvent;
        this.transferTargetWPSTemplateName = transferTargetWPSTemplateName;
        this.transferTargetWPSValidFrom = transferTargetWPSValidFrom;
        this.saved = alreadySaved;
        this.keepInRAM = keepInRAM;
        this.currentWPSTemplateName = currentWPSTemplateName;
        this.currentWPSValidFrom = currentWPSValidFrom;

        // An unsaved entry must carry its bytes, or construction fails. A saved entry holds them
        // only when keepInRAM is set; otherwise event stays null and getEvent reloads them.
        if (this.saved) {
            // Already persisted, so only hold the event in RAM when asked to.
            if (keepInRAM) {
                this.event = event;
            }
        }
        else {
            this.event = event;
            if (event == null) {
                throw new IllegalArgumentException(
                        "The event parameter cannot be null unless the FragmentEntry is saved.");
            }
        }
    }

    /**
	 * Constructor that uses the eventWrapper
	 * 
	 * @param persistenceManager
	 *            The persistence manager for the fragment entry
	 * @param hierarchyInstanceId
	 *            The hierarchy instance ID
	 * @param eventSequenceIndex
	 *            The event sequence index
	 * @param assignedSequenceIndex
	 *            The assigned sequence index
	 * @param eventPersistenceKey
	 *            The persistence key for the event
	 * @param event
	 *            The event byte stream
	 * @param eventWrapper
	 *            The eventWrapper for this event that has already been pre-parsed.
	 * @param transferSourceEvent
	 *            Indicates if the event is a transfer source event.
	 * @param transferTargetEvent
	 *            Indicates if the event is a transfer target event.
	 * @param transferTargetWPSValidFrom
	 *            The WPS producer ValidFrom
	 * @param transferTargetWPSTemplateName
	 *            The WPS producer model version name
	 * @param currentWPSTemplateName
	 *            The WPS consumer model version name
	 * @param currentWPSValidFrom
	 *            The WPS consumer validFrom
	 * @param alreadySaved
	 *            Indicates if the fragment entry has been saved already.
	 * @param keepInRAM
	 *            Indicates if the event should be kept in memory.
	 * @param xctId
	 *            The unit of work xctId, may be null.
	 */
    public FragmentEntryImpl(final FragmentEntryPersistenceManager persistenceManager,
            final String hierarchyInstanceId, final String eventSequenceIndex,
            final long assignedSequenceIndex, final Object eventPersistenceKey,
            final byte[] event, final EventWrapper eventWrapper,
            boolean transferSourceEvent, boolean transferTargetEvent,
            String transferTargetWPSValidFrom, String transferTargetWPSTemplateName,
            String currentWPSTemplateName, String currentWPSValidFrom,
            final boolean alreadySaved, final boolean keepInRAM,
            final String xctId) {
    	
    	// The delegated constructor takes currentWPSValidFrom before currentWPSTemplateName, the
    	// reverse of this one. The arguments are passed in its order so each value lands in its
    	// own field; keep that pairing when editing either signature.
    	this(persistenceManager,
    			hierarchyInstanceId,
    			eventSequenceIndex,
    			assignedSequenceIndex,
    			eventPersistenceKey,
    			event,
    			transferSourceEvent, 
    			transferTargetEvent,
    			transferTargetWPSValidFrom, 
    			transferTargetWPSTemplateName,
    			currentWPSValidFrom, 
    			currentWPSTemplateName,
    			alreadySaved, 
    			keepInRAM);
 
    	
        this.cachedEventWrapper = eventWrapper;
        this.xctId = xctId;
        // if the eventPersistenceKey is set set it in the EventWrapper
        if (this.eventPersistenceKey != null) { // sanity, already tested
            // The key is always non-null here, so a null eventWrapper throws NullPointerException.
            // The wrapper's batch key is replaced by the persistence key.
            this.cachedEventWrapper.setEventBatchKey(this.eventPersistenceKey);
        }
    }

    // Accessors
    public Long getAssignedSequenceIndex() {
        // Autoboxes the primitive, so this never returns null.
        return assignedSequenceNumber;
    }


    public byte[] getEvent() {
        // The reloaded bytes are not stored back, so each call on a dropped event reads from the
        // persistence manager. A lookup failure surfaces as an unchecked RuntimeException.
        if (event == null) {
            try {
                if (this.eventPersistenceKeyAsLong != null) {
                    return (this.getPersistenceManager().getEventByPersistenceKey(
                            this.eventPersistenceKeyAsLong));
                }
                else {
                    return (this.getPersistenceManager().getEventByPersistenceKey(
                            this.getEventPersistenceKey()));
                }
            }
            catch (PersistenceManagerFindException e) {
                FFDCFilter.processException(e, CLASS_NAME + "::" + "getEvent()", "0004",
                        this);
                throw new RuntimeException(e);
            }
        }

        return (event);
    }


    public String getEventSequenceIndex() {
        return (eventSequenceNumber);
    }


    public String getHierarchyInstanceID() {
        return (hierarchyInstanceId);
    }


    public String getEventPersistenceKey() {
        return (eventPersistenceKey);
    }


    public int getNoCorrelationMatchRetryCount() {
        return (noCorrelationMatchRetryCount);
    }


    public void setNoCorrelationMatchRetryCount(int count) {
        this.noCorrelationMatchRetryCount = count;
    }


    public long getEventConsumptionTime() {
        return (eventConsumptionTime);
    }


    /**
     * Returns true if the two {@link FragmentEntry} entries have the same "index"; 
     * in other words if they point to the same original event.
     * 
     * @return True if the two {@link FragmentEntry} entries have the same 
     *          "index"; in other words if they point to the same original event.
     */
    @Override
    public boolean equals(Object otherObject) {
        // Only another FragmentEntryImpl can be equal. It must have the same assigned sequence
        // number and an equal event sequence index, where two nulls count as equal.
        if (otherObject == null) {
            return (false);
        }

        if (otherObject instanceof FragmentEntryImpl) {
            FragmentEntryImpl frag2 = (FragmentEntryImpl) otherObject;

            // The assigned sequence number identifies the event; if it differs,
            // the entries are for different events.
            if (assignedSequenceNumber != frag2.getAssignedSequenceIndex()) {
                return (false);
            }

            // This just adds a little more verification.  If the evt seq number is 
            // not null, then require
            // it to match.
            if (eventSequenceNumber != null) {
                // If only the other index is null, String.equals gives false.
                return eventSequenceNumber.equals(frag2.getEventSequenceIndex());
            }
            else if (frag2.eventSequenceNumber == null) {
                // both are null, good.
                return true;
            }
        }

        return (false);
    }


    /**
     * Returns a hash code consistent with {@link #equals(Object)}, based on the
     * assigned sequence number and the event sequence index.
     */
    @Override
    public int hashCode() {
        int result = (int) (assignedSequenceNumber ^ (assignedSequenceNumber >>> 32));
        result = 31 * result + (eventSequenceNumber == null ? 0 : eventSequenceNumber.hashCode());
        return result;
    }


    @Override
    public String toString() {
        // evt prints the array's type and identity hash, not its contents, and null once the bytes
        // are dropped.
        StringBuffer buff = new StringBuffer();

        buff.append("{eventPersistenceKey=" + eventPersistenceKey + ", hiID=" + hierarchyInstanceId
                + ", assSeq=" + assignedSequenceNumber + ", evtSeq=" + eventSequenceNumber
                + ", transferSourceEvent=" + this.transferSourceEvent
                + ", transferTargetEvent=" + this.transferTargetEvent + ", ncRtry="
                + noCorrelationMatchRetryCount + ", evt=" + event + "}");

        return (buff.toString());
    }


    /**
     * Compares this entry with another {@link FragmentEntry} using
     * the event sequence index comparator.
     * 
     * @see com.ibm.wbimonitor.server.common.FragmentEntryEventSequenceIndexComparator
     */
    public int compareTo(FragmentEntry o) {
        return FragmentEntryEventSequenceIndexComparator.INSTANCE.compare(this, o);
    }


    /**
     * @return the persistence manager of this FragmentEntry
     */
    public FragmentEntryPersistenceManager getPersistenceManager() {
        return persistenceManager;
    }


    /**
     * Set the persistence manager of this FragmentEntry
     * @param p The persistence manager for this fragment entry
     */
    public void setPersistenceManager(FragmentEntryPersistenceManager p) {
        persistenceManager = p;
    }


    /**
     * Returns whether or not the event "payload" (the byte[]
     * representation of the event) has been saved or failed.
     * @return Whether or not the event "payload" for this fragment
     * entry is saved.
     */
    public boolean isSaved() {
        return saved;
    }


    /**
     * Declares whether or not the event "payload" has been saved.
     * @param isSaved indicates if the event has been saved in the database or failed.
     */
    public void setSaved(boolean isSaved) {
        // Setting saved back to false does not restore dropped bytes, and the constructor's rule
        // that unsaved entries hold bytes is not checked again; getEvent then reloads.
        this.saved = isSaved;
        // If it was persisted and we are not keeping it in RAM, set it to null.
        if (this.saved && !this.keepInRAM) {
            this.event = null;
        }
    }


    /**
     * @return the cachedEventWrapper
     */
    public EventWrapper getCachedEventWrapper() {
        return cachedEventWrapper;
    }


    /**
     * Return a String which can be used to display the event,
     * if required, amid error messages and such.
     * @return A string displaying the event (based on its cached event wrapper
     * and/or the persistence key.
     * 
     */
    public String getEventDisplayKey() {
        // Never null, because the persistence key is never null; e.g. a key of 42L with no wrapper
        // key displays as "42".
        String eventDisplayKey = null;

        if (cachedEventWrapper != null) {
            eventDisplayKey = cachedEventWrapper.getEventDisplayKey();
        }

        if (eventDisplayKey == null) {
            eventDisplayKey = "" + this.eventPersistenceKey;
        }

        return eventDisplayKey;
    }


    /**
     * @return the eventPersistenceKeyAsLong
     */
    public Long getEventPersistenceKeyAsLong() {
        return eventPersistenceKeyAsLong;
    }


    /**
     * @return true if the event was identified as a transfer source event
     */
    public boolean isTransferSourceEvent() {
        return transferSourceEvent;
    }


    /**
     * @return true if the event was identified as a transfer target
     */
    public boolean isTransferTargetEvent() {
        return transferTargetEvent;
    }


    /**
     * @param cachedEventWrapper the cachedEventWrapper to set
     */
    public void setCachedEventWrapper(EventWrapper cachedEventWrapper) {
        this.cachedEventWrapper = cachedEventWrapper;
    }


    /**
     * @return the transferTargetWPSValidFrom
     */
    public String getTransferTargetWPSValidFrom() {
        return transferTargetWPSValidFrom;
    }


    /**
     * @return the transferTargetWPSTemplateName
     */
    public String getTransferTargetWPSTemplateName() {
        return transferTargetWPSTemplateName;
    }


    /**
     * @return the currentWPSTemplateName
     */
    public String getCurrentWPSTemplateName() {
        return currentWPSTemplateName;
    }


    /**
     * @return the currentWPSValidFrom
     */
    public String getCurrentWPSValidFrom() {
        return currentWPSValidFrom;
    }


    public void setXctId(String xctId) {
        this.xctId = xctId;
    }


    public String getXctId() {
        return xctId;
    }


}
