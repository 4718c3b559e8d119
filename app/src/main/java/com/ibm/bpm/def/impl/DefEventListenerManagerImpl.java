/*
 * Tracks, in one JVM-wide instance, which listeners receive which business events, and whether and
 * how each event point should be emitted. Subscriptions come from two sources: transient ones
 * added and removed at runtime, and configured ones read from defconfig.xml in the cell's
 * configuration repository. Each source keeps its filters in a ProcessAppFilterRegistry, which
 * matches an EventPointKey to filters, plus maps from filter to listeners, from listener to
 * filters and from id to listener. The enabled, async and new-transaction checks consult these
 * registries. Every subscription change or reload increments a shared revision number, so a caller
 * holding an older value can tell its cached view is stale.
 */
package com.ibm.bpm.def.impl;

import com.ibm.bpm.def.impl.filters.ProcessAppFilterRegistry;
import com.ibm.bpm.def.impl.management.DefEventListenerFactoryManager;
import com.ibm.bpm.def.spi.DefEventListener;
import com.ibm.bpm.def.spi.DefEventListenerFactory;
import com.ibm.bpm.def.spi.DefEventListenerManager;
import com.ibm.bpm.def.spi.EventPointFilter;
import com.ibm.bpm.def.spi.EventPointKey;
import com.ibm.bpm.def.spi.management.DefManagementException;
import com.ibm.wbimonitor.server.configutil.Cell;
import com.ibm.wbimonitor.server.configutil.LocalConfigServiceConnection;
import com.ibm.wbimonitor.server.configutil.WBMManagementException;
import com.ibm.websphere.management.Session;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.management.configservice.WorkspaceHelper;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Manager class for all DEF event listeners and their configurations
 * within a JVM
 */
public class DefEventListenerManagerImpl
    implements DefEventListenerManager {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2015"; //$NON-NLS-1$

    /**
     * Entry, exit and detail messages below are built only after an isLoggable check, so disabled
     * levels cost no string building.
     */
    private static Logger logger = Logger.getLogger(DefEventListenerManagerImpl.class.getName());

    /**
     *  This number is incremented each time the filters are updated.
     */
    private final AtomicLong revisionNumber = new AtomicLong(0);

    /**
     * Control storage for transient filter stack traces
     */
    private ConcurrentMap<EventPointFilter,List<StackTraceElement[]>> transientEventPointFilterRequestors =
        new ConcurrentHashMap<EventPointFilter,List<StackTraceElement[]>>();

    /*
     * -- Transient event point reference counters
     */
    private ProcessAppFilterRegistry transientFilterRegistry = new ProcessAppFilterRegistry();

    /**
     * Links each transient filter to its subscribed listeners; the inner map is used as a
     * concurrent set whose value is the listener id. An entry is removed when its last listener
     * leaves, so the key set is always the list of filters that the transient registry is rebuilt
     * from.
     */
    private ConcurrentMap<EventPointFilter, ConcurrentMap<DefEventListener,String>> transientFilterToListeners =
        new ConcurrentHashMap<EventPointFilter, ConcurrentMap<DefEventListener,String>>();

    /**
     * Under a given id, the first listener object registered wins. That object is also the monitor
     * that register and unregister lock on for that id.
     */
    private ConcurrentMap<String, DefEventListener> transientListenersById =
        new ConcurrentHashMap<String,DefEventListener>();

    /**
     * Reverse index from a transient listener to its filters. The value is the set object passed
     * on the first registration; later registrations add to it and unregistration removes from it.
     */
    private ConcurrentMap<DefEventListener, Set<EventPointFilter>> transientListenerToFilters =
        new ConcurrentHashMap<DefEventListener, Set<EventPointFilter>>();

    /*
     * -- Actual event point configuration data
     */
    private ProcessAppFilterRegistry asyncEmissionFilterRegistry =
        new ProcessAppFilterRegistry();
    /**
     * Filters whose matching event points are emitted in a new transaction context. Like the async
     * registry above, it is filled only from the DefTransactionConfig section on reload and is
     * then replaced as a whole, never edited in place.
     */
    private ProcessAppFilterRegistry newTransactionEmissionFilterRegistry =
        new ProcessAppFilterRegistry();

    /*
     * -- Configured deployment options
     */
    private ProcessAppFilterRegistry configuredProducerFilterRegistry =
        new ProcessAppFilterRegistry();

    /**
     * Consumer filters from the DefListenerConfig section, used to find configured listeners for
     * an EventPointKey. The producer registry declared above decides enablement instead.
     */
    private ProcessAppFilterRegistry configuredConsumerFilterRegistry =
        new ProcessAppFilterRegistry();

    /**
     * Configured counterpart of transientFilterToListeners. Reload builds a new map and assigns it
     * here, so an existing reference keeps describing the configuration that was in force when it
     * was read.
     */
    private ConcurrentMap<EventPointFilter, ConcurrentMap<DefEventListener,String>> configuredConsumerFilterToListeners =
        new ConcurrentHashMap<EventPointFilter, ConcurrentMap<DefEventListener,String>>();

    /**
     * Configured listeners by id. When defconfig.xml repeats an id, the first listener created for
     * it is the one kept here.
     */
    private ConcurrentMap<String, DefEventListener> configuredListenersById =
        new ConcurrentHashMap<String,DefEventListener>();

    /**
     * Configured listener to the set of filters parsed from its defListener element.
     */
    private ConcurrentMap<DefEventListener, Set<EventPointFilter>> configuredListenerToFilters =
        new ConcurrentHashMap<DefEventListener, Set<EventPointFilter>>();

    /*
     * -- Manager instance happily ever after
     */
    private static final DefEventListenerManagerImpl INSTANCE =
        new DefEventListenerManagerImpl();

    /**
     * Always returns the single instance built at class load. The constructor is private, so no
     * other instance can exist.
     */
    public static DefEventListenerManagerImpl getEventListenerManager() {
        return INSTANCE;
    }

    /**
     * Private so the static INSTANCE stays the only manager and all callers share one set of maps.
     */
    private DefEventListenerManagerImpl() {
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.bpm.def.spi.DefEventListenerManager#isEventPointKeyEnabled(EventPointKey
     * )
     */
    public boolean isEventPointKeyEnabled( EventPointKey eventPointKey ) {
        // A null key is rejected here rather than being passed to the registries.
        if ( eventPointKey == null ) {
            throw new IllegalArgumentException(
                         "eventPointKey may not be null!" );
        }

        // Check transient for event point production
        if ( transientFilterRegistry.isEventPointKeyEnabled( eventPointKey ) ) {
            // A transient subscription alone is enough to enable an event point. A key matched by
            // neither the transient registry nor the configured producer registry is reported as
            // disabled.
            return true;
        }

        // Now check the configuration for event point production
        return configuredProducerFilterRegistry.isEventPointKeyEnabled( eventPointKey );

    }

    /**
     * Check whether the provided key indicates that the event should
     * be emitted asynchronously.
     *
     * @param eventPointKey
     * @return
     */
    public boolean isEventPointKeyAsync( EventPointKey eventPointKey ) {

        if ( eventPointKey == null ) {
            throw new IllegalArgumentException(
                         "eventPointKey may not be null!" );
        }

        // Only filters from DefSynchronicityConfig count here; transient registrations never
        // affect this check. Before the first successful reload, the registry is empty and every
        // key answers false.
        return asyncEmissionFilterRegistry.isEventPointKeyEnabled( eventPointKey );

    }

    /**
     * Check whether the provided key indicates that an event should
     * be emitted in a new transaction context.
     *
     * @param eventPointKey
     * @return
     */
    public boolean isEventPointKeyNewTransaction( EventPointKey eventPointKey ) {

        if ( eventPointKey == null ) {
            throw new IllegalArgumentException(
                         "eventPointKey may not be null!" );
        }

        // Answers from the DefTransactionConfig filters alone. Like the async check, it is false
        // for every key until a reload has loaded matching filters.
        return newTransactionEmissionFilterRegistry.isEventPointKeyEnabled( eventPointKey );

    }

    /**
     * Subscribes a listener to every filter in the set, merging with any filters it already has.
     * The listener map, the filter map and the registry are updated together, and the revision
     * rises once for each new listener-filter pair.
     */
    public void registerTransientDefEventListener( DefEventListener passedEventListener,
                                                   Set<EventPointFilter> eventPointFilters ) {

        if ( passedEventListener == null ) {
            throw new IllegalArgumentException(
                         "eventListener may not be null!" );
        }
        if ( eventPointFilters == null ) {
            throw new IllegalArgumentException(
                         "eventPointFilters may not be null!" );
        }

        if ( logger.isLoggable( Level.FINER ) ) {
            logger.entering( this.getClass().getName(),
                             "subscribeConsumerForInMemoryOnly(Filter, Listener, Map)" );
        }

        // putIfAbsent followed by get means a second, different object with an id already in use
        // does not replace the first. The filters are attached to the stored listener, not to
        // passedEventListener.
        this.transientListenersById
            .putIfAbsent( passedEventListener.getId(),
                          passedEventListener );

        DefEventListener eventListener = this.transientListenersById
            .get( passedEventListener.getId() );

        if ( eventListener != null ) {

            // Locking the stored listener serializes register and unregister for the same id. The
            // map is read again after locking because an unregister may have removed the id in
            // between; in that case nothing is registered.
            synchronized( eventListener ) {

                eventListener = this.transientListenersById.get( passedEventListener.getId() );

                if ( eventListener != null ) {

                    // The first set passed for this listener is stored as the same object, and the
                    // filters of later calls are added to it. Later unregister calls remove entries
                    // from this very set.
                    Set<EventPointFilter> storedFilters = this.transientListenerToFilters.putIfAbsent( eventListener, eventPointFilters );
                    // putIfAbsent returns null for a listener's first registration and stores the
                    // caller's set itself. When the same set object is passed again, addAll is
                    // skipped because the filters are already in it.
                    if ( storedFilters != null && storedFilters != eventPointFilters ) {
                        storedFilters.addAll( eventPointFilters );
                    }

                    // A null element raises the exception mid-loop. By then the whole set has
                    // already been stored or merged above, and filters earlier in the iteration
                    // are registered.
                    for ( EventPointFilter eventPointFilter : eventPointFilters ) {

                        if ( eventPointFilter == null ) {
                            throw new IllegalArgumentException(
                                         "eventPointFilter may not be null!" );
                        }

                        // Records the caller's stack only when ControlFlags enables tracking, so
                        // by default this costs nothing.
                        trackTransientEventPointFilterRequestors( eventPointFilter );

                        ConcurrentMap<DefEventListener, String> eventListeners;
                        String putIfAbsent;

                        // Filter map and registry changes share one lock with unregister.
                        synchronized( this.transientFilterToListeners ) {

                        // Holding the filter-map lock here keeps this lookup-and-create step from
                        // interleaving with unregister removing the same entry or rebuilding the
                        // registry.
                        eventListeners = this.transientFilterToListeners
                            .get( eventPointFilter );

                        // The first subscription to a filter adds it to the transient registry,
                        // which makes isEventPointKeyEnabled start matching it, and creates that
                        // filter's listener map.
                        if ( eventListeners == null ) {
                            this.transientFilterRegistry.addEventPointFilter( eventPointFilter );
                            this.transientFilterToListeners.putIfAbsent( eventPointFilter, new ConcurrentHashMap<DefEventListener, String>() );
                            eventListeners = this.transientFilterToListeners.get( eventPointFilter );
                        }
                        // Returns null only when this listener was not already on this filter. For
                        // example, registering {A,B} and then {B,C} raises the revision by 2 and
                        // then by 1, because B is counted only once.
                        putIfAbsent = eventListeners.putIfAbsent( eventListener, eventListener
                            .getId() );

                        }

                        /*
                         *  This filter was not already there, increment the counter.
                         */
                        if ( putIfAbsent == null ) {
                            this.revisionNumber.incrementAndGet();
                        }

                    }

                }

            }

        }

        if ( logger.isLoggable( Level.FINER ) ) {
            logger.exiting( this.getClass().getName(), "inner_subscribe(Filter, Listener, Map)" );
        }

        return;

    }

    /**
     * Keeps up to MAX_STACKS_PER_EVENT_POINT_FILTER stack traces per filter, namely the earliest
     * callers. Later registrations of a full filter are not recorded.
     */
    private void trackTransientEventPointFilterRequestors( EventPointFilter eventPointFilter ) {

        if ( ControlFlags.TRACK_TRANSIENT_SUBSCRIPTION_STACKS ) {

            List<StackTraceElement[]> stacks = transientEventPointFilterRequestors.get( eventPointFilter );

            if ( stacks == null ) {
                stacks = Collections.synchronizedList( new ArrayList<StackTraceElement[]>( ControlFlags.MAX_STACKS_PER_EVENT_POINT_FILTER ) );
                // putIfAbsent followed by get means threads racing on a new filter all end up
                // using the one list that was stored, and any extra list built here is discarded.
                transientEventPointFilterRequestors.putIfAbsent( eventPointFilter, stacks );
                stacks = transientEventPointFilterRequestors.get( eventPointFilter );
            }

            synchronized( stacks ) {
            // The size check and the add happen under the list's own lock, so two threads cannot
            // both pass the check and push the list over the limit.
            if ( stacks.size() < ControlFlags.MAX_STACKS_PER_EVENT_POINT_FILTER ) {
                stacks.add( Thread.currentThread().getStackTrace() );
            }
            }

        }

    }

    /**
     * Removes the listener from each given filter, drops filter entries left without listeners,
     * rebuilds the transient registry from the filters that remain, and forgets the listener once
     * it has no filters. An unknown id is a no-op and does not change the revision.
     */
    public void unregisterTransientDefEventListener( String eventListenerId,
                                                     Set<EventPointFilter> eventPointFilters ) {

        if ( eventListenerId == null ) {
            throw new IllegalArgumentException(
                         "eventListenerId may not be null!" );
        }

        if ( eventPointFilters == null ) {
            throw new IllegalArgumentException(
                         "eventPointFilters may not be null!" );
        }

        final String METHOD = "unregisterTransientDefEventListener";

        if ( logger.isLoggable( Level.FINER ) ) {
            logger.logp( Level.FINER, this.getClass().getName(), METHOD,
                         "Entry: eventListenerId=" + eventListenerId
                             + " fitlers=" + eventPointFilters );
        }

        // Looked up by id, so the listener removed is whichever object registration stored under
        // this id.
        DefEventListener defEventListener
            = this.transientListenersById.get( eventListenerId );

        if ( logger.isLoggable( Level.FINEST ) ) {
            logger.logp( Level.FINEST, this.getClass().getName(), METHOD,
                         "defEventListener=" + defEventListener );
        }

        if ( defEventListener != null ) {

            // Uses the same monitor as registerTransientDefEventListener; the map is checked again
            // after locking in case a concurrent call already removed the listener.
            synchronized( defEventListener ) {

                defEventListener = this.transientListenersById.get( eventListenerId );

                if ( defEventListener != null ) {

                    // Filters the listener never had are harmless: remove finds nothing. The
                    // revision is still incremented once at the end of the call.
                    for ( EventPointFilter eventPointFilter : eventPointFilters ) {

                        if ( eventPointFilter == null ) {
                            throw new IllegalArgumentException(
                                         "eventPointFilter may not be null!" );
                        }

                        if ( logger.isLoggable( Level.FINEST ) ) {
                            logger.logp( Level.FINEST, this.getClass().getName(), METHOD,
                                         "working on filter=" + eventPointFilter );
                        }

                        ConcurrentMap<DefEventListener, String> inMemoryEventListeners
                            = this.transientFilterToListeners.get( eventPointFilter );

                        if ( logger.isLoggable( Level.FINEST ) ) {
                            logger.logp( Level.FINEST, this.getClass().getName(), METHOD,
                                         "inMemoryEventListeners=" + inMemoryEventListeners );
                        }

                        // The emptiness test and the removal run under the filter-map lock, so a
                        // concurrent register cannot add a listener to a map that is being
                        // dropped.
                        synchronized( this.transientFilterToListeners ) {
                        if ( inMemoryEventListeners != null ) {

                            inMemoryEventListeners.remove( defEventListener );

                            if ( inMemoryEventListeners.isEmpty() ) {
                                if ( logger.isLoggable( Level.FINEST ) ) {
                                    logger.logp( Level.FINEST, this.getClass().getName(), METHOD,
                                                 "none left, removing entry from filter to listeners" );
                                }

                                // The two-argument remove deletes the entry only while it still
                                // maps to this exact inner map.
                                this.transientFilterToListeners.remove( eventPointFilter, inMemoryEventListeners );

                            }

                        }
                        }

                    }

                    // This edits the set stored at registration, which is the caller's original
                    // set object, so the caller sees the removals.
                    this.transientListenerToFilters.get( defEventListener ).
                        removeAll( eventPointFilters );

                    // Repopulate the registry
                    synchronized( this.transientFilterToListeners ) {
                    // Filters are only ever added to a registry, so removed filters are dropped by
                    // building a new registry from the keys that remain. This happens under the
                    // same lock that register holds when it adds filters.
                    ProcessAppFilterRegistry replacementRegistry = new ProcessAppFilterRegistry();

                    for ( EventPointFilter eventPointFilter :
                        this.transientFilterToListeners.keySet() ) {

                        replacementRegistry.addEventPointFilter( eventPointFilter );

                    }

                    // A single field assignment, so concurrent key checks see either the old
                    // registry or the complete new one.
                    this.transientFilterRegistry = replacementRegistry;
                    }

                    // With no filters left, the listener is dropped from both maps. A later
                    // registration under the same id then starts a fresh entry.
                    if ( this.transientListenerToFilters.get( defEventListener ).isEmpty() ) {
                        if ( logger.isLoggable( Level.FINEST ) ) {
                            logger.logp( Level.FINEST, this.getClass().getName(), METHOD,
                                         "no filters left, removing listener entirely" );
                        }
                        this.transientListenerToFilters.remove( defEventListener );
                        this.transientListenersById.remove( defEventListener.getId() );
                    }

                    /*
                     * Been modified, increment the counter.
                     */
                    this.revisionNumber.incrementAndGet();

                }

            }

        }

        if ( logger.isLoggable( Level.FINER ) ) {
            logger.logp( Level.FINER, this.getClass().getName(), METHOD, "Exit" );
        }

        return;

    }

    /**
     * Unsubscribes the listener from all of its transient filters by passing its stored filter set
     * to the two-argument overload. Unknown ids and listeners without a filter set return quietly.
     */
    public void unregisterTransientDefEventListener( String eventListenerId ) {

        if ( eventListenerId == null ) {
            throw new IllegalArgumentException(
                         "eventListenerId may not be null!" );
        }

        DefEventListener defEventListener
            = this.transientListenersById.get( eventListenerId );

        if ( defEventListener == null ) {
            return;
        }

        // The overload locks the same listener again. Java monitors are reentrant, so this nested
        // lock does not block.
        synchronized( defEventListener ) {

            defEventListener = this.transientListenersById.get( eventListenerId );

            if ( defEventListener == null ) {
                return;
            }

            if ( this.transientListenerToFilters.get( defEventListener ) == null ) {

                // no registered filters
                return;

            }

            // The argument is the stored set itself, which the overload then empties with
            // removeAll before it removes the listener.
            unregisterTransientDefEventListener( eventListenerId,
                                                 this.transientListenerToFilters.get( defEventListener ) );

        }

        return;

    }

    /**
     * Returns a read-only view of the live key set, so later subscription changes show through it.
     * An unknown filter gives an empty set.
     */
    public Set<DefEventListener> listTransientEventListeners( EventPointFilter eventPointFilter ) {

        if ( eventPointFilter == null ) {
            throw new IllegalArgumentException(
                         "eventPointFilter may not be null!" );
        }

        ConcurrentMap<DefEventListener, String> eventListeners
            = this.transientFilterToListeners.get( eventPointFilter );

        if ( eventListeners != null ) {
            return Collections.unmodifiableSet( eventListeners.keySet() );
        }

        return Collections.emptySet();
    }

    /**
     * The returned view stays tied to the map that was current at the time of the call. After a
     * reload it no longer changes.
     */
    public Set<DefEventListener> listConfiguredEventListeners( EventPointFilter eventPointFilter ) {

        if ( eventPointFilter == null ) {
            throw new IllegalArgumentException(
                         "eventPointFilter may not be null!" );
        }

        ConcurrentMap<DefEventListener, String> eventListeners
            = this.configuredConsumerFilterToListeners.get( eventPointFilter );

        if ( eventListeners != null ) {
            return Collections.unmodifiableSet( eventListeners.keySet() );
        }

        return Collections.emptySet();
    }

    /**
     * Merged into a new HashSet, so a listener subscribed both transiently and by configuration
     * appears once. The result is a snapshot, not a live view.
     */
    public Set<DefEventListener> listAllEventListeners( EventPointFilter eventPointFilter ) {
        Set<DefEventListener> ret = new HashSet<DefEventListener>();
        ret.addAll( listTransientEventListeners( eventPointFilter ) );
        ret.addAll( listConfiguredEventListeners( eventPointFilter ) );
        return Collections.unmodifiableSet( ret );
    }

    /**
     * The registry finds every transient filter matching the key, and the listeners of all of
     * those filters are merged into one set.
     */
    public Set<DefEventListener> listTransientEventListeners( EventPointKey eventPointKey ) {

        if ( eventPointKey == null ) {
            throw new IllegalArgumentException(
                         "eventPointKey may not be null!" );
        }

        Set<DefEventListener> ret = new HashSet<DefEventListener>();

        // First get the matching filters
        Set<EventPointFilter> eventPointFilters
            = this.transientFilterRegistry.findAllMatchingEventPointFilters
                ( eventPointKey );

        // Several filters can match one key, for example a broad filter and a specific one, and
        // listeners on any of them are included once.
        for ( EventPointFilter eventPointFilter : eventPointFilters ) {
            ret.addAll( listTransientEventListeners( eventPointFilter ) );
        }

        return Collections.unmodifiableSet( ret );
    }

    /**
     * Same matching as the transient version, but against the consumer filters and listener map
     * from the last reload.
     */
    public Set<DefEventListener> listConfiguredEventListeners( EventPointKey eventPointKey ) {

        if ( eventPointKey == null ) {
            throw new IllegalArgumentException(
                         "eventPointKey may not be null!" );
        }

        Set<DefEventListener> ret = new HashSet<DefEventListener>();

        // First get the matching filters
        Set<EventPointFilter> eventPointFilters
            = this.configuredConsumerFilterRegistry.findAllMatchingEventPointFilters
                ( eventPointKey );

        for ( EventPointFilter eventPointFilter : eventPointFilters ) {
            ret.addAll( listConfiguredEventListeners( eventPointFilter ) );
        }

        return Collections.unmodifiableSet( ret );
    }

    /**
     * Union of both sources for the key, with each listener included once.
     */
    public Set<DefEventListener> listAllEventListeners( EventPointKey eventPointKey ) {
        Set<DefEventListener> ret = new HashSet<DefEventListener>();
        ret.addAll( listTransientEventListeners( eventPointKey ) );
        ret.addAll( listConfiguredEventListeners( eventPointKey ) );
        return Collections.unmodifiableSet( ret );
    }

    /**
     * Test if the provided revision number matches
     * the manager's latest value.
     *
     * @param subscriptionRevisionNumber
     */
    public boolean isUpToDate( int subscriptionRevisionNumber ) {
        // intValue keeps only the low 32 bits of the long counter, and getRevisionNumber does the
        // same, so the two stay comparable. For example, after three changes the revision is 3,
        // and a caller holding 2 is told it is stale.
        return ( subscriptionRevisionNumber
            == this.revisionNumber.intValue() );
    }

    /**
     * Get the revision number for the manager
     */
    public int getRevisionNumber() {
        // Callers store this value and later pass it to isUpToDate to find out whether any
        // registration, unregistration or reload happened since.
        return this.revisionNumber.intValue();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ibm.bpm.def.spi.DefEventListenerManager#listProducerEventPointFilters
     * ()
     */
    public Collection<EventPointFilter> listProducerEventPointFilters() {
        // Transient filters count as producer filters because the transient registry is also
        // consulted by isEventPointKeyEnabled.
        Set<EventPointFilter> ret = new HashSet<EventPointFilter>();

        ret.addAll( this.transientFilterRegistry.listEventPointFilters() );
        ret.addAll( this.configuredProducerFilterRegistry.listEventPointFilters() );

        return Collections.unmodifiableSet( ret );
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.bpm.def.spi.DefEventListenerManager#listConsumerEventPointFilters()
     */
    public Collection<EventPointFilter> listConsumerEventPointFilters() {
        Set<EventPointFilter> ret = new HashSet<EventPointFilter>();

        // The transient filters appear here as well, so they show up in both the producer list and
        // the consumer list.
        ret.addAll( this.transientFilterRegistry.listEventPointFilters() );
        ret.addAll( this.configuredConsumerFilterRegistry.listEventPointFilters() );

        return Collections.unmodifiableSet( ret );

    }

    /**
     * The transient source is checked first, so when an id exists in both sources the transient
     * listener is returned.
     */
    public DefEventListener getEventListener( String listenerId ) {
        if ( getTransientEventListener( listenerId ) != null ) {
            return getTransientEventListener( listenerId );
        }

        return getConfiguredEventListener( listenerId );

    }

    public DefEventListener getTransientEventListener( String listenerId ) {

        return transientListenersById.get( listenerId );

    }

    public DefEventListener getConfiguredEventListener( String listenerId ) {

        return configuredListenersById.get( listenerId );

    }

    /**
     * Parses defconfig.xml from the cell's repository context into fresh structures and assigns
     * them to the configured fields only after parsing completes. If the file is absent, every
     * configured structure becomes empty and the revision still increases. On any exception the
     * fields keep their previous values, and a DefManagementException is thrown.
     */
    public void reloadConfiguredEventListeners() throws DefManagementException {

        Cell cell = null;
        InputStream inputStream = null;

        XMLStreamReader reader = null;

        try {

            // Built locally, so readers never see a partly parsed configuration in the fields.
            ProcessAppFilterRegistry freshAsyncEmissionFilterRegistry = new ProcessAppFilterRegistry();
            ProcessAppFilterRegistry freshNewTransactionEmissionFilterRegistry = new ProcessAppFilterRegistry();
            ProcessAppFilterRegistry producerFilterRegistry = new ProcessAppFilterRegistry();
            ProcessAppFilterRegistry consumerFilterRegistry = new ProcessAppFilterRegistry();
            ConcurrentMap<EventPointFilter, ConcurrentMap<DefEventListener, String>> consumerEventFilterToEventListeners = new ConcurrentHashMap<EventPointFilter, ConcurrentMap<DefEventListener, String>>();
            ConcurrentMap<String, DefEventListener> eventListenersById = new ConcurrentHashMap<String, DefEventListener>();
            ConcurrentMap<DefEventListener, Set<EventPointFilter>> listenerToFilters = new ConcurrentHashMap<DefEventListener, Set<EventPointFilter>>();

            // Get /cells/{cellName}
            cell = Cell.getCell( new LocalConfigServiceConnection(), new Session() );
            // The workspace comes from the cell's session, and its root context leads to the
            // cell's own child context.
            WorkSpace workspace = WorkspaceHelper.getWorkspace( cell.getSession() );
            RepositoryContext root = workspace.getRootContext();
            // Looks up the child context named after this cell under the cells context type; that
            // is where defconfig.xml is looked for.
            RepositoryContext cells = root.getChild( root.getType().getChildContextType( "cells" ), cell.getName() );

            // Get the file
            if ( cells.isAvailable( "defconfig.xml" ) ) {

                XMLInputFactory inputFactory = XMLInputFactory.newInstance();
                // External entities are switched off before the reader is created, so the parser
                // does not resolve references to outside resources.
                inputFactory.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE );

                inputStream = cells.getInputStream( "defconfig.xml" );

                reader = inputFactory.createXMLStreamReader( inputStream );

                // Loop through the XML finding the stuff we need.  Since we use the reader
                // in a loop instead of a recursive loop the next loop command moves the feed of the reader
                while ( reader.hasNext() ) {
                    // Only the four section elements are acted on; other elements are passed over.
                    // Each section parser returns on its own end tag, so this loop resumes after
                    // that section.
                    reader.next();
                    if ( reader.isStartElement() ) {

                        if ( reader.getLocalName().equals(
                                                           "DefProducerConfig" ) ) {
                            parseDefProducerConfig( reader, producerFilterRegistry );
                        } else if ( reader.getLocalName().equals( "DefListenerConfig" ) ) {
                            parseDefListenerConfig( reader, eventListenersById,
                                                    consumerFilterRegistry, consumerEventFilterToEventListeners, listenerToFilters );
                        } else if ( reader.getLocalName().equals(
                                                                  "DefSynchronicityConfig" ) ) {
                            parseDefSynchronicityConfig( reader, freshAsyncEmissionFilterRegistry );
                        } else if ( reader.getLocalName().equals(
                                                                  "DefTransactionConfig" ) ) {
                            parseDefTransactionConfig( reader, freshNewTransactionEmissionFilterRegistry );
                        }
                    }
                }
                reader.close();
            }

            // Update all of the core objects
            this.configuredConsumerFilterRegistry = consumerFilterRegistry;
            // The configured fields are assigned only at this point, after the whole file has been
            // read without an exception.
            this.configuredConsumerFilterToListeners = consumerEventFilterToEventListeners;
            this.configuredProducerFilterRegistry = producerFilterRegistry;
            this.configuredListenersById = eventListenersById;
            this.configuredListenerToFilters = listenerToFilters;

            this.asyncEmissionFilterRegistry = freshAsyncEmissionFilterRegistry;
            this.newTransactionEmissionFilterRegistry = freshNewTransactionEmissionFilterRegistry;

            // One increment per successful reload, even if the file produced the same
            // configuration as before.
            this.revisionNumber.incrementAndGet();

        } catch ( Exception e ) {

            // The failure is logged through FFDCFilter under probe id 2 and then wrapped. Listener
            // creation errors do not arrive here, because parseDefListener handles them itself.
            FFDCFilter.processException( e,
                                         "DefEventListenerManagerImpl::reloadConfiguredEventListeners",
                                         "2",
                                         this,
                                         new Object[0] );
            throw new DefManagementException( e );

        } finally {

            // The reader, the stream and the cell are each closed in their own try, and close
            // failures are ignored so they cannot replace an exception already being thrown.
            if ( reader != null ) {
                try {
                    reader.close();
                } catch ( XMLStreamException e ) {
                }
            }
            if ( inputStream != null ) {
                try {
                    inputStream.close();
                } catch ( IOException e ) {
                }
            }
            if ( cell != null ) {
                try {
                    cell.closeAndDiscard();
                } catch ( WBMManagementException e ) {
                }
            }
        }
    }

    // Note:  This function assumes that the XMLStream pointer is currently at defProducer configuration.  IT will return with the pointer at the end.
    private void parseDefProducerConfig( XMLStreamReader reader,
                                         ProcessAppFilterRegistry filterRegistry ) throws XMLStreamException {

        // Starts on the section's start element, which fails the end-element test, so the loop
        // runs at least once. nextTag skips whitespace and comments, and the loop stops at the
        // section's own end tag.
        while ( ( !reader.isEndElement() ) ||
                ( !reader.getLocalName().equals( "DefProducerConfig" ) ) ) {
            reader.nextTag();
            if ( reader.isStartElement() ) {
                // Each defProducer child adds its filters to the same producer registry passed in
                // from the reload.
                if ( reader.getLocalName().equals( "defProducer" ) ) {
                    parseDefProducer( reader, filterRegistry );
                }
            }
        }
    }

    private void parseDefProducer( XMLStreamReader reader,
                                   ProcessAppFilterRegistry filterRegistry ) throws XMLStreamException {

        // Stops at the defProducer end tag. A filter returns on its own end tag, which has a
        // different name, so the loop carries on to the next child.
        while ( ( !reader.isEndElement() ) ||
                ( !reader.getLocalName().equals( "defProducer" ) ) ) {
            reader.nextTag();
            if ( reader.isStartElement() ) {
                if ( reader.getLocalName().equals( "filter" ) ) {
                    // Every filter element directly inside defProducer becomes a producer filter.
                    EventPointFilter filter = this.parseDefFilter( reader );
                    filterRegistry.addEventPointFilter( filter );
                }
            }
        }

    }

    private void parseDefListenerConfig( XMLStreamReader reader,
                                         ConcurrentMap<String, DefEventListener> eventListenersById,
                                         ProcessAppFilterRegistry consumerFilterRegistry,
                                         ConcurrentMap<EventPointFilter, ConcurrentMap<DefEventListener, String>> consumerEventFilterToEventListeners,
                                         ConcurrentMap<DefEventListener, Set<EventPointFilter>> listenerToFilters ) throws XMLStreamException {

        // Each defListener child is handed on to parseDefListener along with the same four
        // collections.
        while ( ( !reader.isEndElement() ) ||
                ( !reader.getLocalName().equals( "DefListenerConfig" ) ) ) {
            reader.nextTag();
            if ( reader.isStartElement() ) {
                if ( reader.getLocalName().equals( "defListener" ) ) {
                    parseDefListener( reader, eventListenersById,
                                      consumerFilterRegistry, consumerEventFilterToEventListeners, listenerToFilters );
                }
            }
        }

    }
    /**
     * Reads the listener's id and factory id while the reader is still on the defListener start
     * tag, then collects its filters and properties. The listener is created through the factory
     * and linked into the collections passed in.
     */
    private void parseDefListener( XMLStreamReader reader,
                                   ConcurrentMap<String, DefEventListener> eventListenersById,
                                   ProcessAppFilterRegistry consumerFilterRegistry,
                                   ConcurrentMap<EventPointFilter, ConcurrentMap<DefEventListener, String>> consumerEventFilterToEventListeners,
                                   ConcurrentMap<DefEventListener, Set<EventPointFilter>> listenerToFilters ) throws XMLStreamException {

        final String METHOD = "parseDefListener";

        String listenerId = reader.getAttributeValue( null, "listenerId" );
        String listenerFactoryId = reader.getAttributeValue( null, "listenerFactoryId" );

        // The factory is chosen by the listenerFactoryId attribute from the factories known to
        // DefEventListenerFactoryManager.
        DefEventListenerFactory eventListenerFactory = DefEventListenerFactoryManager.getInstance().getFactory( listenerFactoryId );

        if ( eventListenerFactory == null ) {
            if ( logger.isLoggable( Level.SEVERE ) ) {
                logger.logp( Level.SEVERE, this.getClass().getName(), METHOD,
                             "Unable to locate DEF event listener factory for: "
                                 + listenerFactoryId + ".  Known factories: "
                                 + DefEventListenerFactoryManager.getInstance().getFactories() );
            }

            // Returns without consuming the element. The caller's loop then steps through its
            // children, none of which is named defListener, so the listener is skipped.
            return;
        }

        Properties properties = new Properties();
        Set<EventPointFilter> eventPointFilters = new HashSet<EventPointFilter>();

        // filter children become this listener's filters, and defProperties children supply
        // configuration entries for the factory.
        while ( ( !reader.isEndElement() ) ||
                ( !reader.getLocalName().equals( "defListener" ) ) ) {
            reader.nextTag();
            if ( reader.isStartElement() ) {
                if ( reader.getLocalName().equals( "filter" ) ) {
                    EventPointFilter eventPointFilter = this.parseDefFilter(
                                                                             reader );
                    eventPointFilters.add( eventPointFilter );
                } else if ( reader.getLocalName().equals( "defProperties" ) ) {
                    // Each defProperties element contributes one name-value pair. A repeated name
                    // keeps the last value read.
                    properties.putAll( this.parseDefProperty( reader ) );
                }
            }
        }

        DefEventListener eventListener;
        try {
            // Any Throwable from the factory is logged, recorded under probe id 4 and causes only
            // this listener to be skipped. The rest of the file is still loaded.
            eventListener = eventListenerFactory.createDefEventListener( listenerId, properties );
        } catch ( Throwable t ) {
            if ( logger.isLoggable( Level.SEVERE ) ) {
                logger.logp( Level.SEVERE, this.getClass().getName(), METHOD,
                             "Unable to load: " + eventListenerFactory + " using " + properties );
            }
            FFDCFilter
                .processException(
                                   t,
                                   "DefEventListenerManagerImpl::reloadConfiguredEventListeners",
                                   "4", this, new Object[0] );
            return;
        }

        // If an earlier defListener in the file used the same id, that first listener stays in the
        // id map.
        eventListenersById.putIfAbsent( listenerId, eventListener );

        for ( EventPointFilter eventPointFilter : eventPointFilters ) {

            // Each filter is added to the consumer registry so that key lookups find it, and the
            // listener is then added to that filter's listener map.
            consumerFilterRegistry.addEventPointFilter( eventPointFilter );

            ConcurrentMap<DefEventListener, String> eventListeners = consumerEventFilterToEventListeners.get( eventPointFilter );
            if ( eventListeners == null ) {
                // putIfAbsent followed by get yields the one map stored for the filter, even when
                // several listeners share the filter.
                consumerEventFilterToEventListeners.putIfAbsent( eventPointFilter, new ConcurrentHashMap<DefEventListener, String>() );
                eventListeners = consumerEventFilterToEventListeners.get(
                                                                          eventPointFilter );
            }
            eventListeners.putIfAbsent( eventListener, listenerId );

        }

        // Records the listener's filter set, which listConfiguredEventPointFilters returns by
        // listener id.
        listenerToFilters.putIfAbsent( eventListener, eventPointFilters );

    }

    /**
     * Reads the name and value attributes, then advances to the next end element, which for an
     * empty defProperties element is its own end tag.
     */
    private Map<String, String> parseDefProperty( XMLStreamReader reader ) throws XMLStreamException {

        String name = reader.getAttributeValue( null, "name" );
        String value = reader.getAttributeValue( null, "value" );

        while ( !reader.isEndElement() ) {
            reader.nextTag();
        }

        return Collections.singletonMap( name, value );
    }

    /**
     * Walks the section's synchronicityRule children, and every filter inside them is added to the
     * async registry.
     */
    private void parseDefSynchronicityConfig( XMLStreamReader reader,
                                              ProcessAppFilterRegistry asyncEmissionFilterRegistry ) throws XMLStreamException {

        while ( ( !reader.isEndElement() ) ||
                ( !reader.getLocalName().equals( "DefSynchronicityConfig" ) ) ) {
            reader.nextTag();
            if ( reader.isStartElement() ) {
                if ( reader.getLocalName().equals( "synchronicityRule" ) ) {
                    parseDefSynchronicityRule( reader, asyncEmissionFilterRegistry );
                }
            }
        }

    }

    private void parseDefSynchronicityRule( XMLStreamReader reader,
                                            ProcessAppFilterRegistry filterRegistry ) throws XMLStreamException {

        // Each filter inside a rule marks matching event points for asynchronous emission.
        while ( ( !reader.isEndElement() ) ||
                ( !reader.getLocalName().equals( "synchronicityRule" ) ) ) {
            reader.nextTag();
            if ( reader.isStartElement() ) {
                if ( reader.getLocalName().equals( "filter" ) ) {
                    EventPointFilter filter = this.parseDefFilter( reader );
                    filterRegistry.addEventPointFilter( filter );
                }
            }
        }
    }

    /**
     * Same walk as the synchronicity section, but for transactionRule children, whose filters go
     * to the new-transaction registry.
     */
    private void parseDefTransactionConfig( XMLStreamReader reader,
                                            ProcessAppFilterRegistry filterRegistry ) throws XMLStreamException {
        while ( ( !reader.isEndElement() ) ||
                ( !reader.getLocalName().equals( "DefTransactionConfig" ) ) ) {
            reader.nextTag();
            if ( reader.isStartElement() ) {
                if ( reader.getLocalName().equals( "transactionRule" ) ) {
                    parseDefTransactionRule( reader, filterRegistry );
                }
            }
        }

    }

    private void parseDefTransactionRule( XMLStreamReader reader,
                                          ProcessAppFilterRegistry filterRegistry ) throws XMLStreamException {
        // Each filter inside a transactionRule marks matching event points for emission in a new
        // transaction.
        while ( ( !reader.isEndElement() ) ||
                ( !reader.getLocalName().equals( "transactionRule" ) ) ) {
            reader.nextTag();
            if ( reader.isStartElement() ) {
                if ( reader.getLocalName().equals( "filter" ) ) {
                    EventPointFilter filter = this.parseDefFilter( reader );
                    filterRegistry.addEventPointFilter( filter );
                }
            }
        }

    }

    /**
     * Builds a filter from seven attributes read on the start tag, where an absent attribute comes
     * back as null. It then advances to the filter's end tag, so the calling loop continues with
     * the next sibling.
     */
    private EventPointFilter parseDefFilter( XMLStreamReader reader ) throws XMLStreamException {
        String processAppNameFilter = reader.getAttributeValue(
                                                                null,
                                                                "appName" );
        String versionFilter = reader.getAttributeValue( null, "version" );

        String componentTypeFilter = reader.getAttributeValue(
                                                               null,
                                                               "componentType" );
        String componentNameFilter = reader.getAttributeValue(
                                                               null,
                                                               "componentName" );
        String elementTypeFilter = reader.getAttributeValue(
                                                             null,
                                                             "elementType" );
        String elementNameFilter = reader.getAttributeValue(
                                                             null,
                                                             "elementName" );
        String natureFilter = reader.getAttributeValue( null, "nature" );

        while ( !reader.isEndElement() ) {
            reader.nextTag();
        }

        return new EventPointFilter( processAppNameFilter,
                                     versionFilter,
                                     componentTypeFilter,
                                     componentNameFilter,
                                     elementTypeFilter,
                                     elementNameFilter,
                                     natureFilter );
    }

    /**
     * Returns a read-only view of the set stored at registration, so later register and unregister
     * calls show through it. An unknown id gives an empty set.
     */
    public Set<EventPointFilter> listTransientEventPointFilters( String listenerId ) {
        if ( listenerId == null ) {
            throw new IllegalArgumentException(
                         "listenerId may not be null!" );
        }

        DefEventListener defEventListener = transientListenersById.get( listenerId );

        if ( defEventListener != null ) {
            return Collections.unmodifiableSet( transientListenerToFilters.get( defEventListener ) );
        }

        return Collections.emptySet();

    }

    /**
     * Looked up in the configured maps from the last reload, so the result reflects defconfig.xml
     * rather than runtime registrations.
     */
    public Set<EventPointFilter> listConfiguredEventPointFilters( String listenerId ) {
        if ( listenerId == null ) {
            throw new IllegalArgumentException(
                         "listenerId may not be null!" );
        }

        DefEventListener defEventListener = configuredListenersById.get( listenerId );

        if ( defEventListener != null ) {
            return Collections.unmodifiableSet( configuredListenerToFilters.get( defEventListener ) );
        }

        return Collections.emptySet();

    }

    /**
     * Union of the transient and configured filters for the id. The result is a new set, so it
     * does not change afterwards.
     */
    public Set<EventPointFilter> listAllEventPointFilters( String listenerId ) {
        Set<EventPointFilter> ret = new HashSet<EventPointFilter>();
        ret.addAll( listTransientEventPointFilters( listenerId ) );
        ret.addAll( listConfiguredEventPointFilters( listenerId ) );
        return Collections.unmodifiableSet( ret );
    }

    /**
     * Returns the live map itself, so callers see the stack traces as they are recorded and can
     * also change them.
     */
    public ConcurrentMap<EventPointFilter,List<StackTraceElement[]>> getTransientEventPointFilterRequestors() {
        return this.transientEventPointFilterRequestors;
    }

}
