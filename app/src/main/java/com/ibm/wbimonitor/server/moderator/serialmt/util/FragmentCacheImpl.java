package com.ibm.wbimonitor.server.moderator.serialmt.util;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.FragmentReadinessException;
import com.ibm.wbimonitor.server.common.exception.TransferWaitTimeExceededException;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.common.statistics.snapshot.FragmentCacheSnapshot;
import com.ibm.wbimonitor.server.common.statistics.snapshot.FragmentEntrySnapshot;
import com.ibm.wbimonitor.server.common.statistics.snapshot.FragmentSnapshot;
import com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocal;
import com.ibm.wbimonitor.server.moderator.exception.FailedEventHelperException;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class will maintain a cache of fragments for a particular monitor model version.
 * <p>
 * The workflow for this class is as follows:
 * <ul>
 * <li> Receive a fragment, and incorporate the fragment with the other fragments that have already been received.
 * <li> If the fragment as a whole can be processed, then mark the fragment immediately for processing.
 * <li> Assuming the fragment can be processed, asynchronously then do the processing of the fragment.
 *   If the fragment can not be processed at that time, then remove the entries from fragment cache so
 *   the next fragment can be added without causing duplicate events.
 * </ul>
 */
public class FragmentCacheImpl implements FragmentCache
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
	/** Logger fetched at constructor. */
	final private Logger logger;
	
	/** Logger to be used for Xct Tracing */
	final private Logger xctLogger;
	
	/** The logger name for use in logger.entering(), etc. */
	private String loggerName = null;

	/** Since checking the cache size sometimes requires a hit to RAM, define a last check time. */
	private long nextCheckForCacheSizeRAMConsistency = System.currentTimeMillis();
	
	/** Since checking the cache size sometimes requires a hit to RAM, define a last check time. */
	@SuppressWarnings("unused")
	private long nextCheckForCacheSizeDASDConsistency = System.currentTimeMillis();
	
	/** This object has the ability to post entries to FailedEvents if things go wrong. */
	final private FailedEventHelperLocal failedEventHelper;
	
	/** This map will keep a list of which fragments have already been marked with processing status. */
	private Map<String,Fragment> fragmentsCurrentlyBeingProcessed = new LinkedHashMap<String,Fragment>();
	
	/** This map will keep a list of which fragments can still be added to, prior to being calculated. */
	private Map<String,Fragment> fragmentsReadyToBeProcessed = new LinkedHashMap<String,Fragment>();
	/**
	 * Events for an ID accumulate here until the readiness checker allows them. addFragment merges
	 * into this map only, and markFragmentReady moves the fragment to the ready map.
	 */
	private Map<String,Fragment> fragmentsNotReadyToBeProcessed = new LinkedHashMap<String,Fragment>();
	
	/** The RootInstanceIDs for Fragments that are failed. */
	private Set<String> hierarchyInstanceIDsThatAreFailed = new LinkedHashSet<String>();
	/** Store the RootInstanceIDs of work that can still be issued. This is for Time-Based Triggers only. */
	private List<String> hierarchyInstanceIDsThatCanBeIssued = new LinkedList<String>();
	
	/**
	 * This flag selects the rule in mightTheFragmentBeProcessable. While it is true, only IDs in
	 * hierarchyInstanceIDsThatCanBeIssued may be issued.
	 */
	private boolean currentlyEvaluatingTimeBasedTriggers = false;
	
	/**
	 * This is a FIFO of processors refused during Time-Based Triggers, drained by
	 * startWaitingWorkForTimeBasedTriggers.
	 */
	private List<FragmentProcessor> processorWorksToStartAfterTimeBasedTriggers = new LinkedList<FragmentProcessor>();
	/**
	 * This holds one processor per ID, refused because that ID was already processing.
	 * startWaitingWorkForRootInstanceID starts it.
	 */
	private Map<String,FragmentProcessor> processorWorksToStartAfterFragmentProcessingCompletion = new HashMap<String,FragmentProcessor>();
	
	private final SerialMTReferenceHolder referenceHolder;
	private final Config config;

	/**
	 * This is a running total of events across the three fragment maps, adjusted on each add and
	 * removal. getNumberOfFragmentEntries recounts it from the maps when the consistency interval
	 * has passed.
	 */
	private long numberOfFragmentEntries = 0;
	
	/** Various things can ask us continually for hierarchy instance IDs.  This provides an easy local cache for them. */
	private Set<String> currentHierarchyInstanceIDs = new HashSet<String>();
	/**
	 * This starts as true, so the first call to getCurrentHierarchyInstanceIDs builds the set.
	 */
	private boolean isCurrentHierarchyInstanceIDsDirty = true;
	
	/**
	 * Creates the cache, preloading the hierarchy instance IDs that are already failed.
	 * @throws FragmentCacheException 
	 *
	 */
	public FragmentCacheImpl( SerialMTReferenceHolder referenceHolder )
	throws FragmentCacheException
	{
		super();
		this.referenceHolder = referenceHolder;
		this.config = this.referenceHolder.getConfig();
		
		// preload the map with known bad things
		try {
			// IDs that already failed are loaded before any fragment arrives, so addFragment sends
			// their new batches straight to failed events. If this throws, the cache is not
			// created.
			this.hierarchyInstanceIDsThatAreFailed.addAll(referenceHolder.getFailedEventHelper().getFailedHierarchyInstanceIDs(config.getModelVersionId()));
		} catch (FailedEventHelperException e) {
			FFDCFilter.processException( e, this.getClass().getName(), "0009", this, new Object[]{referenceHolder} );
			throw new FragmentCache.FragmentCacheException(e);
		}
		this.failedEventHelper = referenceHolder.getFailedEventHelper();
		
		this.loggerName = Utils.determineMMVersionBasedLoggerName(this);
		this.logger = Logger.getLogger(this.loggerName,"com.ibm.wbimonitor.server.common.runtimeMessages");
		
		this.xctLogger = Utils.determineMMVersionBasedXctLogger( this );
	}
	
	/**
	 * This method will indicate to the caller if this fragment is possible to process at this time.
	 * If it can't be processed now, the processor is queued to be started later.
	 */
	private boolean mightTheFragmentBeProcessable( FragmentProcessor processor )
	{
		// This is always called with the cache lock held from issueFragment. Besides answering, it
		// may park the processor in one of the two waiting collections.
		String hierarchyInstanceID = processor.getHierarchyInstanceID();
		
		/*
		 * If we're currently in the evaluating of Time Based Triggers, we have to make this big long list of
		 * reasons not to allow it.
		 * 
		 * If we're not in Time-Based Triggers, the only reason you wouldn't be allowed to process something is
		 * if something with the same RootInstanceID is already being worked on.
		 */
		if( !this.currentlyEvaluatingTimeBasedTriggers )
		{
			// If we're currently processing something with this same hierarchyInstanceID... don't allow this.
			if( this.fragmentsCurrentlyBeingProcessed.containsKey(hierarchyInstanceID) )
			{
				if( logger.isLoggable(Level.FINEST) )
				{
					logger.logp( Level.FINEST, this.loggerName, "mightTheFragmentBeProcessable", 
							"RootInstanceID=" + hierarchyInstanceID +
							" Fragment is currently in the issued stack, add to our to process list.  FALSE." );
				}
				
				// Add the wrapper to the list of wrappers to issue when we're done issuing the currently running work.
				processorWorksToStartAfterFragmentProcessingCompletion.put( hierarchyInstanceID, processor );
				return false;
			}//end if first
			
			// We're not evaluating Time-Based Triggers.  Ready?
			else if( this.fragmentsReadyToBeProcessed.containsKey(hierarchyInstanceID) )
			{
				if( logger.isLoggable(Level.FINEST) )
				{
					logger.logp( Level.FINEST, this.loggerName, "mightTheFragmentBeProcessable", 
							"RootInstanceID=" + hierarchyInstanceID +
							" Fragment is in the ready list.  TRUE." );
				}
				
				// EVERYTHING IS OK
				return true;
			}//end else second if
			
			// Everything else is bad.
			else
			{
				if( logger.isLoggable(Level.FINEST) )
				{
					logger.logp( Level.FINEST, this.loggerName, "mightTheFragmentBeProcessable", 
							"RootInstanceID=" + hierarchyInstanceID +
							" Fragment isn't in the ready list.  FALSE." );
				}
				// Outside Time-Based Triggers, a fragment that is neither processing nor ready is
				// refused without being parked anywhere.
				return false;
			}//end else third if
		}//end if !currentlyEvaluatingTimeBasedTriggers
		
		// ... We are currently evaluating Time-Based Triggers...
		else
		{
			// If we're currently processing something with this same hierarchyInstanceID... don't allow this.
			if( this.fragmentsCurrentlyBeingProcessed.containsKey(hierarchyInstanceID) )
			{
				if( logger.isLoggable(Level.FINEST) )
				{
					logger.logp( Level.FINEST, this.loggerName, "mightTheFragmentBeProcessable", 
							"RootInstanceID=" + hierarchyInstanceID +
							" Fragment is currently in the issued stack, add to our to process list.  FALSE." );
				}
				
				// Add the wrapper to the list of wrappers to issue when we're done issuing the currently running work.
				processorWorksToStartAfterFragmentProcessingCompletion.put( hierarchyInstanceID, processor );
				return false;
			}//end if first

			// Is this in the list of allowable hierarchy instance IDs to process during Time-Based Triggers?
			else if( this.hierarchyInstanceIDsThatCanBeIssued.contains(hierarchyInstanceID) )
			{
				if( logger.isLoggable(Level.FINEST) )
				{
					logger.logp( Level.FINEST, this.loggerName, "mightTheFragmentBeProcessable", 
							"RootInstanceID=" + hierarchyInstanceID +
							" Fragment is marked as potentially issueable." );
				}
				
				// Is the FRAGMENT ready to be processed?
				if( this.fragmentsReadyToBeProcessed.containsKey(hierarchyInstanceID) )
				{
					if( logger.isLoggable(Level.FINEST) )
					{
						logger.logp( Level.FINEST, this.loggerName, "mightTheFragmentBeProcessable", 
								"RootInstanceID=" + hierarchyInstanceID +
								" Fragment is in the ready list.  TRUE." );
					}
					
					return true;
				}//end else third if
				
				// Fragment ready to be processed is the closest thing you're going to get to a catch all for excepting bad things.
				else
				{
					if( logger.isLoggable(Level.FINEST) )
					{
						logger.logp( Level.FINEST, this.loggerName, "mightTheFragmentBeProcessable", 
								"RootInstanceID=" + hierarchyInstanceID +
								" Fragment is NOT in the ready list.  FALSE." );
					}
					return false;
				}//end else third if
			}//end else second if
			
			// Everything else is bad.
			else
			{
				if( logger.isLoggable(Level.FINEST) )
				{
					logger.logp( Level.FINEST, this.loggerName, "mightTheFragmentBeProcessable", 
							"RootInstanceID=" + hierarchyInstanceID +
							" Fragment isn't in the approved list for execution during TimeBasedTriggers, " +
							"add to the list to exec after.  FALSE." );
				}
				
				// Add the wrapper to our list of things to start after time based triggers.
				this.processorWorksToStartAfterTimeBasedTriggers.add( processor );
				
				return false;
			}//end else third if
		}//end else first if
	}//end mightTheFragmentBeProcessable()
	
	/**
	 * This will issue a fragment for execution if the particular fragment isn't already processing, and
	 * can be marked as in the issued list at this time.  If this
	 * can be issued, then the fragment is moved to the issued list, and the fragment is returned to
	 * the caller who has asked for the work item.
	 * <p>
	 * If no fragment is to be issued, then the returned status carries no fragment.
	 */
	@Override
	public synchronized FragmentProcessingStatus issueFragment( FragmentProcessor processor )
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "issueFragment", 
					"Entry.  rootInstanceID=" + processor.getHierarchyInstanceID() );
		}
		
		String hierarchyInstanceID = processor.getHierarchyInstanceID();
		
		// make sure both:
		// a) fragment is marked for processing.
		// b) fragment is not already running
		if( mightTheFragmentBeProcessable( processor ) )
		{
			Fragment fragment = this.fragmentsReadyToBeProcessed.get( hierarchyInstanceID );
			
			// mightTheFragmentBeProcessable returns true only when the ready map holds the ID, and
			// the lock is held throughout, so this is not expected to happen.
			if( fragment == null )
			{
				throw new IllegalStateException( "HierarchyInstanceID \"" + hierarchyInstanceID +
						"\" was not found in ReadyToBeIssued!" );
			}
			
			// The move from ready to processing happens under the cache lock. No other
			// synchronized method sees the ID in both maps or in neither.
			this.fragmentsCurrentlyBeingProcessed.put( hierarchyInstanceID, fragment );
			this.fragmentsReadyToBeProcessed.remove( hierarchyInstanceID );
			
			if( logger.isLoggable(Level.FINEST) )
			{
				logger.logp( Level.FINEST, this.loggerName, "issueFragment", 
						"Exit.  Processable.  rootInstanceID=" + processor.getHierarchyInstanceID() );
			}
			
			// Create the FragmentProcessingStatus
			FragmentProcessingStatus returnObj = new FragmentProcessingStatus( 
					true, // doing work
					this.currentlyEvaluatingTimeBasedTriggers, 
					false, // not already running
					fragment // the associated fragment
					);
			
			// return the final object
			return returnObj;
		}
		// not ready because not processable.
		else
		{
			if( logger.isLoggable(Level.FINEST) )
			{
				logger.logp( Level.FINEST, this.loggerName, "issueFragment", 
						"Exit.  Not ready because its not processable.  rootInstanceID=" + processor.getHierarchyInstanceID() );
			}
			
			// areYouAlreadyProcessing is true exactly when the processor was parked to start after
			// the running fragment completes.
			return new FragmentProcessingStatus( 
					false, // doing work
					this.currentlyEvaluatingTimeBasedTriggers, 
					this.fragmentsCurrentlyBeingProcessed.containsKey( hierarchyInstanceID ), // areYouAlreadyProcessing
					null // the associated fragment
					);
		}//end else
	}//end issueFragment()
	
	/**
	 * This will remove the specified entries from the processing Fragment.  
	 * This is in case you need to stop processing the Fragment halfway through due to
	 * events coming in out of order.
	 */
	@Override
	public synchronized void removeTheseFragmentEntriesFromProcessingFragment( Fragment fragment )
	throws FragmentCacheException
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "removeTheseFragmentEntriesFromProcessingFragment", 
					"Entry.  subFragment=" + fragment );
		}
		
		// Attempt to retrieve the fragment from the list of things we're working on.
		Fragment currentFragment = this.fragmentsCurrentlyBeingProcessed.get( fragment.getHierarchyInstanceID() );
		
		// No fragment?  Should NEVER get here.
		if( currentFragment == null )
		{
			throw new FragmentCacheException( "Should not be processing a fragment that you're not allowed to!" );
		}
		
		// Synch for the remove to prevent corruption of the hashtable if something else attempts to enter
		// this while in the process of removing elements.
		synchronized( currentFragment )
		{		
			// This method holds the cache lock, and also the lock of the processing fragment,
			// around the removal and the count change.
			currentFragment.removeAll( fragment.getAnnotatedEvents() );
			
			if( logger.isLoggable(Level.FINEST) )
			{
				logger.logp( Level.FINEST, this.loggerName, "removeTheseFragmentEntriesFromProcessingFragment", 
						"Root instanceID:" + fragment.getHierarchyInstanceID() +
						". removing. currNumEvents=" + this.numberOfFragmentEntries +
						" to remove=" + fragment.size());
			}
			
			// The count drops by the size of the fragment passed in. For example, with a
			// processing fragment of 5 events, removing 2 lowers the count by 2. The 3 left are
			// subtracted later by fragmentCompleted.
			this.numberOfFragmentEntries -= fragment.size();
		}//end synch block
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "removeTheseFragmentEntriesFromProcessingFragment", 
					"Exit" );
		}
	}//end removeTheseFragmentEntriesFromProcessingFragment()
	
	/**
	 * This method will remove the processing fragment from the map.
	 * <p>
	 * This will return true if you removed the item from the processing map, false otherwise.
	 */
	@Override
	public synchronized boolean fragmentCompleted( String rootInstanceID )
	{
		boolean ret = false;
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "fragmentCompleted", 
					"Entry.  rootInstanceID=" + rootInstanceID );
		}
		
		// something has changed
		this.isCurrentHierarchyInstanceIDsDirty = true;
		
		
		// Remove the entry from the list of those that are being processed.
		Fragment fragment = this.fragmentsCurrentlyBeingProcessed.remove( rootInstanceID );
		
		if( fragment != null )
		{
			ret = true;
			if( logger.isLoggable(Level.FINEST) )
			{
				logger.logp( Level.FINEST, this.loggerName, "fragmentCompleted", 
						"Root instanceID:" + rootInstanceID +
						". removing. currNumEvents=" + this.numberOfFragmentEntries +
						" to remove=" + fragment.size());
			}
			// Only the events still in the fragment are subtracted here. Those taken out by
			// removeTheseFragmentEntriesFromProcessingFragment were already subtracted.
			this.numberOfFragmentEntries -= fragment.size();
		}
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "fragmentCompleted", 
					"Exit.  rootInstanceID=" + rootInstanceID );
		}
		
		return ret;
		
	}//end fragmentCompleted()
	
	/**
	 * This method will get the given work out of the list of work to add.
	 * <p>
	 * We won't start if:
	 * <ul>
	 * <li> XD is dead in this JVM
	 * </ul>
	 * <p>
	 * Note: We don't check if we can actually run the work (executing triggers versus processing normal stuff). 
	 * This is because that decision has already been made and there's no point in rechecking. If you've already
	 * put something in the queue, we don't care if things have changed f/ TBT to normal operations.
	 */
	@Override
	public void startWaitingWorkForRootInstanceID( String rootInstanceID )
	{
		// The waiting processor is removed before the JVM check, so in a dead JVM it is dropped
		// rather than kept for later.
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "startWaitingWorkForRootInstanceID", 
					"Entry.  rootInstanceID=" + rootInstanceID );
		}
		
		// Get the work waiting on this root instance ID, removing it from the waiting map.
		FragmentProcessor processor;
		synchronized( this )
		{
			processor = 
				this.processorWorksToStartAfterFragmentProcessingCompletion.remove( rootInstanceID );
		}
		
		// If we're dead in this JVM, then don't try to run anything.
		if( referenceHolder.IS_DEAD_IN_THIS_JVM() )
		{
			if( logger.isLoggable(Level.FINE) )
			{
				logger.logp( Level.FINE, this.loggerName, 
						"startWaitingWorkForRootInstanceID", 
						"Root instanceID:" + rootInstanceID +
						".  Aborted due to failure in this JVM.");
			}
			
			// Done here.
			return;
		}
		
		// Start up the new work, if any work exists.
		if( processor != null )
		{
			if( logger.isLoggable(Level.FINEST) )
			{
				logger.logp( Level.FINEST, this.loggerName, "startWaitingWorkForRootInstanceID", 
						"Root instanceID:" + rootInstanceID +
						". Starting more work.");
			}
			
			try
			{
				// On WorkException the processor goes to the timer, to start again after the
				// communication retry delay. It is not put back in the waiting map.
				referenceHolder.getFragmentProcessorWM().doWork(processor);
			}
			catch( WorkException e )
			{
				FFDCFilter.processException(e,loggerName+"::"+"startWaitingWorkForRootInstanceID",
						"0001", this, new Object[]{rootInstanceID});
				
				// Schedule the work to start again after a delay.
				this.referenceHolder.getFragmentProcessorTimer().startWork( 
						processor, 
						config.getErrorHandlingConfig().getCommunicationRetryDelay(), 
						false );
			}
		}
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "startWaitingWorkForRootInstanceID", 
					"Exit.  rootInstanceID=" + rootInstanceID );
		}
	}//end startWaitingWorkForRootInstanceID()
	
	/**
	 * The fragment that was processing goes back to ready. If a newer ready fragment for the ID
	 * already exists, its events are merged into that one. The entry count is unchanged because
	 * the events stay in the cache. This throws IllegalStateException if the ID is not processing.
	 */
	@Override
	public synchronized void fragmentFailed( String hierarchyInstanceID )
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "fragmentFailed", 
					"Entry.  rootInstanceID=" + hierarchyInstanceID );
		}
		
		// get the fragment
		Fragment fragment = this.fragmentsCurrentlyBeingProcessed.remove( hierarchyInstanceID );

		if( fragment == null )
		{
			throw new IllegalStateException( "HierarchyInstanceID \"" + hierarchyInstanceID +
					"\" was not found in Issued Fragments!" );
		}

		// get the waiting fragment
		Fragment waitingFragment = this.fragmentsReadyToBeProcessed.get( hierarchyInstanceID );
		
		// If there isn't one, then add the fragment that we just removed from the Issued stack.
		if( waitingFragment == null )
		{
			if( logger.isLoggable( Level.FINEST ) )
			{
				logger.logp( Level.FINEST, this.loggerName, "fragmentFailed", "Adding " + fragment.getAnnotatedEvents() + " to new ready fragment." );
			}
			this.fragmentsReadyToBeProcessed.put( hierarchyInstanceID, fragment );
		}
		
		// There is one... so just add the entries.
		else
		{
			if( logger.isLoggable( Level.FINEST ) )
			{
				logger.logp( Level.FINEST, this.loggerName, "fragmentFailed", "Merging " + fragment.getAnnotatedEvents() + " into existing ready fragment." );
			}
			// The failed events are appended after the events of the newer ready fragment.
			waitingFragment.addAll( fragment.getAnnotatedEvents() );
		}
		
		// Now do a little more cleanup.
		
		// Remove this wrapper so if we get a freebie addFragment(), it doesn't start processing again.
		this.processorWorksToStartAfterFragmentProcessingCompletion.remove( hierarchyInstanceID );
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "fragmentFailed", 
					"Exit.  rootInstanceID=" + hierarchyInstanceID 
					+ " now has " + 
					((waitingFragment == null) ? fragment.getAnnotatedEvents() : waitingFragment.getAnnotatedEvents()) );
		}
	}//end fragmentFailed()
	
	/**
	 * This will mark the specified fragment as failed for all eternity.
	 * This will move all events from the "Processing", "Ready" and "Not ready" lists to an error queue.
	 * <p>
	 * This will return true if the error was successfully moved to the fragment queue.  If the events were not able
	 * to be posted to the error queue, then false is returned.
	 */
	@Override
	public synchronized boolean fragmentFailedForever( String hierarchyInstanceID, List<EventProcessingResult> failedEventExtraInfo )
	throws FragmentCacheException
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "fragmentFailedForever", 
					"Entry.  rootInstanceID=" + hierarchyInstanceID );
		}
		
		// put the fragment in the list of bad fragments and move the relevant events to failedEvents
		boolean ret = markHIIDAsFailed( hierarchyInstanceID, failedEventExtraInfo );
		
		// remove the waiting fragment.
		this.processorWorksToStartAfterFragmentProcessingCompletion.remove( hierarchyInstanceID );
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "fragmentFailedForever", 
					"Exit.  rootInstanceID=" + hierarchyInstanceID + " ret=" + ret );
		}
		
		return ret;
	}
	
	/**
	 * Adds the RootInstanceID to the list of bad instances, and moves the associated events to the errorQueue.
	 * <p>
	 * This will return true if the data associated with rootInstanceID was successfully moved to the error queue.
	 */
	private boolean markHIIDAsFailed( String hierarchyInstanceID, List<EventProcessingResult> metadata )
	throws FragmentCacheException
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "moveHIIDToErrorQueue", 
					"Entry.  rootInstanceID=" + hierarchyInstanceID );
		}
		
		@SuppressWarnings("unused")
		boolean ret = true;
		int quantityMoved=0;
		int entriesToMove=0;
		try 
		{
			// Package up everything that should be in the error queue.  This is everything
			// associated with the current HIID.
			Collection<AnnotatedEvent> eventsToMove = new ArrayList<AnnotatedEvent>();
			
			// get events from the processing list
			if( this.fragmentsCurrentlyBeingProcessed.containsKey(hierarchyInstanceID) )
			{
				eventsToMove.addAll( this.fragmentsCurrentlyBeingProcessed.get(hierarchyInstanceID).getAnnotatedEvents() );
			}
			
			// get events from ready to be processed list
			if( this.fragmentsReadyToBeProcessed.containsKey(hierarchyInstanceID) )
			{
				eventsToMove.addAll( this.fragmentsReadyToBeProcessed.get(hierarchyInstanceID).getAnnotatedEvents() );
			}
			
			// get events from ready not to be processed list
			if( this.fragmentsNotReadyToBeProcessed.containsKey(hierarchyInstanceID) )
			{
				eventsToMove.addAll( this.fragmentsNotReadyToBeProcessed.get(hierarchyInstanceID).getAnnotatedEvents() );
			}
			
			// how many events are we moving?
			entriesToMove = eventsToMove.size();
			if( this.logger.isLoggable( Level.FINER ) )
			{
				this.logger.logp( Level.FINER, this.loggerName, "moveHIIDToErrorQueue", 
						"{0} events will be submitted to the failed event manager", 
						entriesToMove );
			}
			
			ret = this.failedEventHelper.submitFailedEvents(
					this.referenceHolder, 
					eventsToMove, metadata );
		}
		catch (Throwable e)
		{
			FFDCFilter.processException(e,loggerName+"::"+"moveHIIDToErrorQueue",
					"0002", this, new Object[]{hierarchyInstanceID,metadata});
			
			if( this.logger.isLoggable( Level.FINEST ) )
			{
				this.logger.logp(Level.FINEST, this.loggerName, "moveHIIDToErrorQueue", "Exception", e);
			}
			
			// Any Throwable, Errors included, leaves all three maps, the entry count and the
			// failed set untouched. The ID is then not failed, and its events stay in the cache.
			throw new FragmentCacheException( e );
		}
		
		// remove all references to this rootInstanceID
		this.fragmentsCurrentlyBeingProcessed.remove( hierarchyInstanceID );
		// This point is reached only when submission did not throw. Whatever ret holds, all three
		// maps drop the ID and it joins the failed set, so later batches for it go straight to
		// failed events in addFragment.
		this.fragmentsReadyToBeProcessed.remove( hierarchyInstanceID );
		this.fragmentsNotReadyToBeProcessed.remove( hierarchyInstanceID );
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "moveHIIDToErrorQueue", 
					"ErrorQueue currNumEvents=" + this.numberOfFragmentEntries +
					" to remove=" + entriesToMove );
		}
		// The subtracted amount is the total across all three lists. For example, 4 processing, 2
		// ready and 3 not-ready events give 9 submitted and a count reduced by 9.
		this.numberOfFragmentEntries -= entriesToMove;
		
		// mark this as bad
		this.hierarchyInstanceIDsThatAreFailed.add( hierarchyInstanceID );
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "moveHIIDToErrorQueue", 
					"Exit: ret=" + ret );
		}
		
		return ret;
	}//end markHIIDAsFailed()
	
	/**
	 * This will put the fragment back in the "Ready" list, and will also merge in the events of a "Not Ready"
	 * fragment that is pending for this hierarchyInstanceID.
	 */
	@Override
	public synchronized void fragmentFailedToBePutOnProcessingQueue( String hierarchyInstanceID )
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "fragmentFailedToBePutOnProcessingQueue", 
					"Entry.  rootInstanceID=" + hierarchyInstanceID );
		}

		// get the fragment
		Fragment fragment = this.fragmentsReadyToBeProcessed.remove( hierarchyInstanceID );

		if( fragment == null )
		{
			throw new IllegalStateException( "HierarchyInstanceID \"" + hierarchyInstanceID +
					"\" was not found in Ready Fragments!" );
		}

		// get the waiting fragment
		Fragment notReadyFragment = this.fragmentsNotReadyToBeProcessed.get( hierarchyInstanceID );
		
		// If there isn't one, then add the fragment that we just removed from the Ready stack.
		if( notReadyFragment == null )
		{
			// Removing and re-putting moves the ID to the end of the ready map's insertion order.
			// refreshUntouchableHierarchyInstanceIDs takes ready IDs in that order.
			this.fragmentsReadyToBeProcessed.put( hierarchyInstanceID, fragment );
		}
		
		// There is one... so merge and add the waiting entries into the processable fragment.
		else
		{
			// The not-ready events are appended to the ready fragment. The entry count is not
			// changed, since these events were already counted when they were added.
			fragment.addAll( notReadyFragment.getAnnotatedEvents() );
			this.fragmentsReadyToBeProcessed.put( hierarchyInstanceID, fragment );
			this.fragmentsNotReadyToBeProcessed.remove( hierarchyInstanceID );
		}
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "fragmentFailedToBePutOnProcessingQueue", 
					"Exit.  rootInstanceID=" + hierarchyInstanceID );
		}
	}//end fragmentFailedToBePutOnProcessingQueue()
	
	
	/**
	 * Adds an empty not-ready fragment for the hierarchyInstanceID, if none exists yet.
	 */
	@Override
	public synchronized void addEmptyFragment( String hierarchyInstanceID )
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.entering(loggerName, "addEmptyFragment", hierarchyInstanceID);
		}
		
		// something has changed...
		isCurrentHierarchyInstanceIDsDirty = true;

		// An empty fragment adds nothing to the entry count. It gives markFragmentReadyIfReady a
		// not-ready entry to check.
		if( fragmentsNotReadyToBeProcessed.get( hierarchyInstanceID ) == null) 
		{
			Fragment fragment = new Fragment(hierarchyInstanceID, referenceHolder.getFragmentOrderingComparator());
			fragmentsNotReadyToBeProcessed.put(hierarchyInstanceID, fragment);
		}
		else
		{
			if( logger.isLoggable(Level.FINEST) )
			{
				logger.logp( Level.FINEST, this.loggerName, "addEmptyFragment", "Fragment already exists.");
			}
		}	
		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.exiting(loggerName, "addEmptyFragment");
		}
	}

	@Override
	public synchronized void resumeFragment( String hierarchyInstanceID )
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.entering(loggerName, "resumeFragment", hierarchyInstanceID);
		}
		
		// something has changed...
		isCurrentHierarchyInstanceIDsDirty = true;

		// This only removes the ID from the failed set. No events are moved, and the warning is
		// logged when the ID was not failed.
		if( ! hierarchyInstanceIDsThatAreFailed.remove( hierarchyInstanceID ) )
		{
			if( logger.isLoggable( Level.WARNING) )
				logger.logp( Level.WARNING, this.loggerName, "resumeFragment", 
						"CWMRT2010W",
						hierarchyInstanceID);
		}

		if( logger.isLoggable(Level.FINEST) )
		{
			logger.exiting(loggerName, "resumeFragment");
		}
	}
	
	/**
	 * This will add all of the fragments to the cache.
	 */
	@Override
	public synchronized void addAllFragments( Collection<Fragment> fragments ) 
	throws FragmentCacheException
	{
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "addAllFragments", "Entry." );
		}
		
		// something has changed...
		isCurrentHierarchyInstanceIDsDirty = true;
		
		// addFragment is private and relies on this method's lock. If one fragment throws, the
		// fragments before it stay added and the rest are skipped.
		for (Fragment fragment: fragments)
		{
			this.addFragment(fragment);
		}

		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "addAllFragments", "Exit" );
		}
	}//end addAllFragments()
	
	/**
	 * This will primarily check its map for fragments already in progress and merge them, otherwise it will create a new fragment.
	 * If the fragment is already marked as bad (it's hierarchyInstanceID is in the list of  badFragments) it won't be added to the map.
	 * @param fragment The fragment to be added to the cache.
	 * @throws FragmentCacheException
	 */
	private void addFragment( Fragment fragment ) throws FragmentCacheException
	{		
		if( logger.isLoggable(Level.FINEST) )
		{
			logger.logp( Level.FINEST, this.loggerName, "addFragment", "fragment:" + fragment );
		}

		// If tracing is enabled (Incidentally if its fine, its going to do a lot more than tracing) then let's do a whole lot more than tracing.
		if (this.xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) 
		{
			Annotation parent =
				new Annotation("WBM").add(
					new Annotation("component").add("FragmentCache"),
					new Annotation("method").add("insertion"),	
					new Annotation("mmId").add(config.getModelId()),
					new Annotation("mmVersion")
						.add(""+config.getModelVersion()))
					.associate(
						"hierarchyInstanceId",
						fragment.getHierarchyInstanceID());

			// This begin is paired with the end in the finally block. That block re-tests the same
			// condition, so the two tests must stay identical for begin and end to match.
			Svc.Xct.begin(parent);	
			for( AnnotatedEvent entry : fragment.getAnnotatedEvents()) {
				try {
					Annotation child = 
						new Annotation("WBM")
							.associate("hierarchyInstanceId", fragment.getHierarchyInstanceID())
							.associate("eventId", ""+entry.getModeratorEventMetadata().getEventPersistenceId())
							.associate("eventName", entry.getEventParser().getSpecifiedEventId());
								
					Svc.Xct.current().annotate(child);
					
					Svc.Xct.current().report();
				}
				
				catch (EventParsingException e) 
				{
					// A parsing failure on one event is only reported. The remaining events are
					// still annotated, and the fragment is still added below.
					FFDCFilter.processException( e, this.getClass().getName(), "0007", this, new Object[]{ fragment } );
				}
			}
		}

		try {
			// grab the event from fragments to be processed
			Fragment processableFragment = this.fragmentsNotReadyToBeProcessed.get(fragment.getHierarchyInstanceID());
	
			if( processableFragment == null )
			{
				if( logger.isLoggable( Level.FINEST ) )
				{
					logger.logp( Level.FINEST, this.loggerName, "addFragment", "No prior entry" );
				}
	
				// is it bad?
				if( hierarchyInstanceIDsThatAreFailed.contains( fragment.getHierarchyInstanceID() ) )
				{
					if( logger.isLoggable( Level.FINE ) )
					{
						logger.logp( Level.FINE, this.loggerName, "addFragment", 
								"Root instanceID " + fragment.getHierarchyInstanceID() +
								" is failed.  putting on error queue.");
					}
					
					if( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
					{
						Svc.Xct.current().annotate("action", "adding all to error queue");
					}
					
					try
					{
						// For a failed ID the batch goes to failed events with no extra metadata
						// and is never cached, so the entry count does not change.
						List<EventProcessingResult> failedEventMetadata = Collections.emptyList();
						failedEventHelper.submitFailedEvents(
								referenceHolder, 
								fragment.getAnnotatedEvents(),
								failedEventMetadata );
					}
					catch (FailedEventHelperException e)
					{
						FFDCFilter.processException( e, this.loggerName+"::"+"addFragment", "0003", this, new Object[]{fragment});
						
						if( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
						{
							Svc.Xct.current().annotate("failure", ""+e);
						}
	
						if( logger.isLoggable( Level.SEVERE ) )
						{
							logger.logp( Level.SEVERE, this.loggerName, "addFragment", "CWMRT0049E",
								new Object[]{ config.getModelId(), config.getModelVersion(), fragment.getHierarchyInstanceID(),
								StringUtil.stringify( e ) } );
						}
						if( logger.isLoggable( Level.FINEST ) )
						{
							logger.logp( Level.FINEST, this.loggerName, "addFragment", "stacktrace", e );
						}
						
						// If submission fails, the batch is neither cached nor counted, and
						// addAllFragments stops at this fragment.
						throw new FragmentCacheException( e );
					}
				}//end if bad
				
				// nope
				else
				{
					if( logger.isLoggable( Level.FINEST ) )
					{
						logger.logp( Level.FINEST, this.loggerName, "addFragment", 
								"creating a new fragment. currNumEvents=" + this.numberOfFragmentEntries +
								" to add=" + fragment.size());
					}
					
					if( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
					{
						Svc.Xct.current().annotate("action", "adding all to fragment cache");
					}
					
					// The caller's Fragment object is stored itself, so later merges into it
					// change that same object.
					this.fragmentsNotReadyToBeProcessed.put( fragment.getHierarchyInstanceID(), fragment );
					
					this.numberOfFragmentEntries += fragment.size();
				}
			}//end if heirarchy instance id not found
	
			else
			{
				if( logger.isLoggable( Level.FINEST ) )
				{
					logger.logp( Level.FINEST, this.loggerName, "addFragment", 
							"Merging with prior entry. currNumEvents=" + this.numberOfFragmentEntries +
							" to add=" + fragment.size());
				}
				
				if( xctLogger.isLoggable( Level.FINE ) && Svc.Xct.isEnabled() )
				{
					Svc.Xct.current().annotate("action", "adding all to fragment cache");
				}
				
				processableFragment.merge(fragment);
				
				// The count grows by the size of the incoming batch, whatever merge keeps.
				// getNumberOfFragmentEntries later corrects any difference.
				this.numberOfFragmentEntries += fragment.size();
			}
		}
		finally {
			if (this.xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation child = new Annotation("WBM");
				Svc.Xct.end(child);
			}
		}
	}//end addFragment()
	
	/**
	 * This method will grab the fragment it's going to try to process, and check the fragment size and arrival characteristics
	 * against the specified checker.
	 * <p>
	 * If the fragment is determined to be processable at that time, it is moved to the ready list and the status returned
	 * will indicate this to the client.  If the fragment isn't able to be processed at that time, then status will be
	 * returned indicating the status of the fragment cache and the fragment which you're trying to deal with.
	 * <p>
	 * The possible return states of this method are:
	 * <dl>
	 * <dt>Hierarchy Instance ID previously failed.
	 * <dd>Retry interval -1, failed, and whether a not-ready fragment exists.
	 * <dt>No not-ready fragment.
	 * <dd>Retry interval -1, not failed, no not-ready fragment.
	 * <dt>Checked by the checker.
	 * <dd>The retry interval given by the checker, not failed, not-ready fragment exists.
	 * <dt>Transfer wait time exceeded, reported or suppressed.
	 * <dd>Retry interval 0, not failed, not-ready fragment exists.
	 * <dt>Fragment failed forever.
	 * <dd>Retry interval -1, failed, not-ready fragment exists.  If failing it went wrong, the processing error retry delay
	 * is returned as the retry interval instead, not failed.
	 * </dl>
	 * @see FragmentReadinessStatus
	 * @see FragmentReadinessChecker
	 */
	@Override
	public synchronized FragmentReadinessStatus markFragmentReadyIfReady(
			String hierarchyInstanceID, FragmentReadinessChecker checker )
	{
		if( logger.isLoggable( Level.FINEST ) )
		{
			logger.logp( Level.FINEST, this.loggerName, "markFragmentReadyIfReady", 
					"Entry.  rootInstanceID=" + hierarchyInstanceID );
		}
		
		// If the fragment has already been marked as bad, then signal to everyone this is the case (-1 for retry),
		// and whether the not ready to process fragment exists.
		if( this.hierarchyInstanceIDsThatAreFailed.contains( hierarchyInstanceID ) )
		{
			// The failed set is checked before the not-ready lookup, so a failed ID returns -1
			// even when a not-ready fragment exists for it.
			boolean notReadyFragmentExists = this.fragmentsNotReadyToBeProcessed.containsKey( hierarchyInstanceID );
			if( logger.isLoggable( Level.FINEST ) )
			{
				logger.logp( Level.FINEST, this.loggerName, "markFragmentReadyIfReady", 
						"Exit.  first.  rootInstanceID=" + hierarchyInstanceID );
			}
			
			return new FragmentReadinessStatus( -1, // indicates that the fragment will never be ready, well send to error queue
					true, // indicates that the hierarchy instance ID has failed
					notReadyFragmentExists // tells the caller if a 'not-ready' fragment exists
					);
		}
		
		// Retrieve the entry that is not ready
		Fragment fragment = this.fragmentsNotReadyToBeProcessed.get( hierarchyInstanceID );
		
		// If there is no not-ready entry for the hierarchy instance id, signal that we're not ready.
		//
		// We can not allow processing of an unknown fragment as a whole.
		if( fragment == null )
		{
			if( logger.isLoggable( Level.FINEST ) )
			{
				logger.logp( Level.FINEST, this.loggerName, "markFragmentReadyIfReady", 
						"Exit.  second.  rootInstanceID=" + hierarchyInstanceID );
			}
			// An unknown ID is never processable, so there is no interval to retry on.
			return new FragmentReadinessStatus( -1, // no retry interval
					false, // indicates that the hierarchy instance ID has not failed
					false // indicates that the not-ready fragment does not exist
					);
		}
		
		try
		{
			// Determine whether the fragment is able to be processed at this time.
			long retryInterval = checker.isFragmentReady( fragment );
			
			// If we can continue, then mark this fragment as ready to be processed, otherwise leave it for
			// when a another fragment comes in for this hierarchy instance id and tries again.
			// This will take it out of the not ready list, and put it in the ready list.
			//
			// This is asynchronous, so we'll actually deal with the processing of it when we're no longer in a synchronized block.
			if( retryInterval == 0 )
			{
				// Only a retry interval of exactly 0 moves the fragment to ready. Any other value
				// leaves it not ready and is passed back to the caller unchanged.
				markFragmentReady( hierarchyInstanceID );
			}
			
			// Assuming either way that the non-ready fragment exists.  This is to indicate to the caller who orchestrated
			// that we actually have a fragment that is in progress, and if an error doesn't occur it'll transition to the
			// ready to process list.
			if( logger.isLoggable( Level.FINEST ) )
			{
				logger.logp( Level.FINEST, this.loggerName, "markFragmentReadyIfReady", 
						"Exit.  third.  rootInstanceID=" + hierarchyInstanceID );
			}
			return new FragmentReadinessStatus( retryInterval, false, true );
		}
		catch(TransferWaitTimeExceededException e)
		{
			FFDCFilter.processException(e, this.getClass().getName(), "0006", this, 
					new Object[]{ hierarchyInstanceID, checker });
			
			if( logger.isLoggable( Level.FINEST ) )
			{
				logger.logp( Level.FINEST, this.loggerName, "markFragmentReadyIfReady", "stack", e );
			}

			switch( this.referenceHolder.getConfig().getErrorHandlingConfig().getTransferNotificationTimeoutBehavior() )
			{
			// There is no break here: REPORT logs the error and then falls through into SUPPRESS,
			// so both behaviours return a retry interval of 0.
			case REPORT:
			{
				if( logger.isLoggable( Level.SEVERE ) )
					logger.logp( Level.SEVERE, this.loggerName, "markFragmentReadyIfReady", "CWMRT0206E", new Object[]{
							this.referenceHolder.getConfig().getModelId(),
							"" + this.referenceHolder.getConfig().getModelVersion(),
							hierarchyInstanceID,
							StringUtil.stringify(e) });
			}
			// This is reached directly for SUPPRESS and by fall-through from REPORT.
			// markFragmentReady is not called, so the fragment stays in the not-ready list even
			// though the retry interval returned is 0.
			case SUPPRESS:
			{
				// Suppress the exception.
				return new FragmentReadinessStatus( 0, false, true );
			}//end case SUPPRESS:
			
			default:
			{
				if( logger.isLoggable( Level.SEVERE ) )
					logger.logp( Level.SEVERE, this.loggerName, "markFragmentReadyIfReady", "CWMRT0206E", new Object[]{
							this.referenceHolder.getConfig().getModelId(),
							"" + this.referenceHolder.getConfig().getModelVersion(),
							hierarchyInstanceID,
							StringUtil.stringify(e) });
				
				// Fail the fragment to the caller
				try
				{
					// find the appropriate entry, using the AnnotatedEvent we can match it back easier
					AnnotatedEvent entry = fragment.getAnnotatedEventByEventId( e.getEventID() );

					// An empty fragment, such as one made by addEmptyFragment, makes next() throw
					// NoSuchElementException. The catch below turns that into a retry after the
					// processing error retry delay, and the ID is not marked failed.
					if(entry == null)
					{
						// We were unable to get a specific entry from the exception that was thrown by the FRC, so as a last ditch effort, allow failure settings to happen
						// on an arbitrary entry for this event.
						entry = fragment.getAnnotatedEvents().iterator().next();
					}
					
					EventProcessingResult eventResult = new EventProcessingResult(entry);
					eventResult.setException(e);
					
					// Failing forever is necessary as these failures with TransferNotificationTimeout will never get beyond this point.
					fragmentFailedForever( hierarchyInstanceID, Arrays.asList( new EventProcessingResult[]{ eventResult } ) );
				}
				catch (Exception e1)
				{
					// We get here when the failure could not be recorded. The maps, the count and
					// the failed set are left as they were, and the caller is told to retry after
					// the processing error retry delay instead of -1.
					FFDCFilter.processException(e1, this.getClass().getName(), "0012", this,
							new Object[]{ hierarchyInstanceID, checker });
					
					return new FragmentReadinessStatus(config.getErrorHandlingConfig()
							.getProcessingErrorRetryDelay(), false, true);
				}
				// This is returned even if submitFailedEvents reported false, because
				// markHIIDAsFailed marks the ID failed whether or not submission succeeded.
				return new FragmentReadinessStatus( -1, true, true );
			}//end default
			}//end switch
		}
		catch(FragmentReadinessException e)
		{
			FFDCFilter.processException(e, this.getClass().getName(), "0008", this, 
					new Object[]{ hierarchyInstanceID, checker });

			// Fail the fragment to the caller
			try
			{
				// find the appropriate entry, using the AnnotatedEvent we can match it back easier
				AnnotatedEvent entry = fragment.getAnnotatedEventByEventId( e.getEventID() );

				// As above, an empty fragment makes next() throw, and the catch below returns the
				// processing error retry delay with the ID not failed.
				if(entry == null)
				{
					// We were unable to get a specific entry from the exception that was thrown by the FRC, so as a last ditch effort, allow failure settings to happen
					// on an arbitrary entry for this event.
					entry = fragment.getAnnotatedEvents().iterator().next();
				}
				
				EventProcessingResult eventResult = new EventProcessingResult(entry);
				eventResult.setException(e);
				
				// Failing forever is necessary as these failures will never get beyond this point.
				fragmentFailedForever( hierarchyInstanceID, Arrays.asList( new EventProcessingResult[]{ eventResult } ) );
			}
			catch (Exception e1)
			{
				FFDCFilter.processException(e1, this.getClass().getName(), "0021", this,
						new Object[]{ hierarchyInstanceID, checker });
				
				return new FragmentReadinessStatus(config.getErrorHandlingConfig()
						.getProcessingErrorRetryDelay(), false, true);
			}
			return new FragmentReadinessStatus( -1, true, true );
		}
	}//end markFragmentReadyIfReady()
	
	/**
	 * This will move the fragment from one list to another.
	 */
	private void markFragmentReady( String hierarchyInstanceID )
	{
		Fragment fragment = this.fragmentsNotReadyToBeProcessed.get( hierarchyInstanceID );
		
		// Should never get into this situation.
		if( fragment == null )
		{
			throw new IllegalStateException( "HierarchyInstanceID \"" + hierarchyInstanceID +
				"\" was not found in NotReadyToBeIssued!" );
		}
		
		// A ready fragment may already exist, for example one put back by fragmentFailed. The
		// not-ready events are then appended to it, and the entry count does not change.
		Fragment readyFragment = this.fragmentsReadyToBeProcessed.get( hierarchyInstanceID );
		
		// If there isn't any yet in the "ready" map, then just put your stuff here.
		if( readyFragment == null )
		{
			this.fragmentsReadyToBeProcessed.put( hierarchyInstanceID, fragment );
		}
		// Otherwise, just add all to the one that's already in the "ready" list.
		else
		{
			readyFragment.addAll( fragment.getAnnotatedEvents() );
		}
		
		// Remove the associated fragment from the "not ready" list.
		this.fragmentsNotReadyToBeProcessed.remove( hierarchyInstanceID );
	}//end markFragmentReady()
	
	@Override
	public synchronized boolean isCurrentlyEvaluatingTimeBasedTriggers()
	{
		return this.currentlyEvaluatingTimeBasedTriggers;
	}
	
	/**
	 * This will set the currentlyEvaluatingTimeBasedTriggers to the specified value, and 
	 * meanwhile do other maintenance outlined in the method.
	 * <p>
	 * When evaluation starts, the IDs that can be issued are refreshed; when it ends, they are cleared.
	 */
	@Override
	public synchronized void setCurrentlyEvaluatingTimeBasedTriggers(
			boolean currentlyEvaluatingTimeBasedTriggers )
	{
		if( logger.isLoggable( Level.FINEST ) )
		{
			logger.logp( Level.FINEST, this.loggerName, "setCurrentlyEvaluatingTimeBasedTriggers", 
					"Entry.  currentlyEvaling=" + currentlyEvaluatingTimeBasedTriggers );
		}
		
		// change the state
		this.currentlyEvaluatingTimeBasedTriggers =
			currentlyEvaluatingTimeBasedTriggers;

		// Do other stuff.
		if( currentlyEvaluatingTimeBasedTriggers )
		{
			// Processors deferred during evaluation are not started here.
			// startWaitingWorkForTimeBasedTriggers does that.
			refreshUntouchableHierarchyInstanceIDs();
		}
		// This is no longer valid because we're done with it.
		else
		{
			// Once evaluation has ended, the mightTheFragmentBeProcessable path no longer reads
			// this list.
			this.hierarchyInstanceIDsThatCanBeIssued.clear();
		}
		
		if( logger.isLoggable( Level.FINEST ) )
		{
			logger.logp( Level.FINEST, this.loggerName, "setCurrentlyEvaluatingTimeBasedTriggers", 
					"Exit" );
		}
	}//end setCurrentlyEvaluatingTimeBasedTriggers
	
	
	/**
	 * This method takes all of the work that is waiting to be started because it couldn't be started
	 * before and starts it again.
	 * <p>
	 * We won't restart work if:
	 * <ul>
	 * <li> XD is dead in this JVM
	 * </ul>
	 */
	@Override
	public void startWaitingWorkForTimeBasedTriggers()
	{
		// This method is not synchronized. Items are started in the order they were deferred. In a
		// dead JVM the loop still empties the list, dropping every item.
		if( logger.isLoggable( Level.FINEST ) )
		{
			logger.logp( Level.FINEST, this.loggerName, "startWaitingWorkForTimeBasedTriggers", 
					"Trying to start " + this.processorWorksToStartAfterTimeBasedTriggers.size() + " items." );
		}
		
		// Start executing all work that couldn't be run before, starting with the stuff that first required us to have
		// delayed doing work in the first place.
		while( true )
		{
			// Get the work item and remove it from the list.
			FragmentProcessor processor;
			synchronized( this )
			{
				if( this.processorWorksToStartAfterTimeBasedTriggers.isEmpty() )
				{
					break;
				}
				processor = this.processorWorksToStartAfterTimeBasedTriggers.remove(0);
			}
			
			// If we're dead in this JVM, then don't try to run anything.
			if( referenceHolder.IS_DEAD_IN_THIS_JVM() )
			{
				if( logger.isLoggable(Level.FINE ) )
				{
					logger.logp( Level.FINE, this.loggerName, 
							"startWaitingWorkForTimeBasedTriggers", 
							"Root instanceID:" + processor.getHierarchyInstanceID() +
							".  Aborted due to failure in this JVM.");
				}
				
				// Done here.
				continue;
			}
			
			if( logger.isLoggable(Level.FINEST) )
			{
				logger.logp( Level.FINEST, this.loggerName, 
						"startWaitingWorkForTimeBasedTriggers", 
						"Root instanceID:" + processor.getHierarchyInstanceID() +
						". Starting more work.");
			}
			
			// Looks like we can run this thing, so lets try to run this thing.
			try
			{
				if( logger.isLoggable( Level.FINEST ) )
				{
					logger.logp( Level.FINEST, this.loggerName, "startWaitingWorkForTimeBasedTriggers", 
							"Trying to run the work now." );
				}
				// A WorkException hands the processor to the timer, to start after the
				// communication retry delay. It is never put back in the list.
				referenceHolder.getFragmentProcessorWM().startWork(processor);
			}
			catch (WorkException e)
			{
				FFDCFilter.processException(e, loggerName+"::"+"startWaitingWorkForTimeBasedTriggers",
						"0004", this);
				
				if( logger.isLoggable( Level.FINEST ) )
				{
					logger.logp( Level.FINEST, this.loggerName, "startWaitingWorkForTimeBasedTriggers", 
							"Queueing the work in a timer." );
				}
				// Schedule the work to start again after a delay.
				this.referenceHolder.getFragmentProcessorTimer().startWork( 
						processor, 
						config.getErrorHandlingConfig().getCommunicationRetryDelay(), 
						false );
			}
		}//end while !empty
		
		if( logger.isLoggable( Level.FINEST ) )
		{
			logger.logp( Level.FINEST, this.loggerName, "startWaitingWorkForTimeBasedTriggers", 
					"Exit" );
		}
	}//end startWaitingWorkForTimeBasedTriggers()
	
	/**
	 * This returns the RootInstanceIDs associated with the work that can still be issued. This is useful for figuring
	 * out what work can still be issued and what can't.
	 * This list is created when you call setCurrentlyEvaluatingTimeBasedTriggers(true).
	 */
	@Override
	public synchronized List<String> getUntouchableHierarchyInstanceIDs()
	{
		// This returns the internal list itself, which is cleared and refilled in place when
		// evaluation starts and ends.
		return this.hierarchyInstanceIDsThatCanBeIssued;
	}
	
	/**
	 * This will go through and determine the RootInstanceIDs that may be issued while Time-Based Triggers are evaluated,
	 * store them, and return them.  Depending on the configuration, these are:
	 * <ul>
	 * <li> the RootInstanceIDs of fragments currently processing.
	 * <li> up to a configured maximum of the RootInstanceIDs in the ready and not-ready lists.
	 * </ul>
	 * <p>
	 * This is only accurate in regards to the current state of the cache, so the data received from this is only valid until another
	 * thread enters a state where something is marked as failed, completed, added to our reset things in our wrappers list, etc.
	 */
	@Override
	public synchronized List<String> refreshUntouchableHierarchyInstanceIDs()
	{
		if( logger.isLoggable( Level.FINEST ) )
		{
			logger.logp( Level.FINEST, this.loggerName, "refreshUntouchableRootInstanceIDs", 
					"Entry" );
		}
		
		// This will store the actual currently processing stuff.
		List<String> currentlyProcessing = 
			new ArrayList<String>(this.fragmentsCurrentlyBeingProcessed.size());
		
		// From the cfg, are we allowed to not process currently running stuff?
		boolean exclude =
			this.referenceHolder.getConfig().getControlFlags().isExcludeCurrentlyProcessingInstancesFromTimeBasedTriggers();
		
		// ...then add it.
		if( exclude )
		{
			// When the flag named exclude is true, the currently processing IDs are added to the
			// list of IDs that may be issued during Time-Based Triggers.
			currentlyProcessing.addAll( this.fragmentsCurrentlyBeingProcessed.keySet() );
		}
		
		// This stores Stuff that from a recently inbound queue that can be executed during triggers. 
		List<String> recentlyArrived = 
			new ArrayList<String>(this.fragmentsReadyToBeProcessed.size()+this.fragmentsNotReadyToBeProcessed.size());
		
		// From the cfg, are we allowed to process inbound events DURING triggers?
		boolean allow = 
			this.referenceHolder.getConfig().getControlFlags().isAllowInboundEventProcessingDuringTimeBasedTriggers();
		
		// ...then add it.
		if( allow )
		{
			// Ready IDs come before not-ready IDs, so they are preferred when the maximum cuts the
			// list. An ID in both maps appears twice and counts twice against the maximum.
			recentlyArrived.addAll(this.fragmentsReadyToBeProcessed.keySet());
			recentlyArrived.addAll(this.fragmentsNotReadyToBeProcessed.keySet());
		}

		// Clearing and refilling in place keeps the same list object that
		// getUntouchableHierarchyInstanceIDs hands out. Example: with a maximum of 3, ready {A,B}
		// and not-ready {C,D}, recentlyArrived is [A,B,C,D] and A, B and C become issuable. A
		// maximum of 0 adds none. A negative maximum makes subList throw.
		this.hierarchyInstanceIDsThatCanBeIssued.clear();
		this.hierarchyInstanceIDsThatCanBeIssued.addAll( currentlyProcessing );
			
		// Only add them if their are things in there.
		if( !recentlyArrived.isEmpty() )
		{
			// How many recently arrived events are we allowed to process - allow for exclusion list.
			int max = 
				this.referenceHolder.getConfig().getControlFlags().getMaxNumberOfInboundInstacesToProcessDuringTimeBasedTriggers();
			
			// Take the smallest amount - either the computed maximum, or the size of the array.
			int maxToGet = Math.min( max, recentlyArrived.size() );
						
			// Add the full set of arrivedEventsButNotProcessed thus filtered.
			this.hierarchyInstanceIDsThatCanBeIssued.addAll(
					recentlyArrived.subList(0,maxToGet) );
		}
		
		if( logger.isLoggable( Level.FINEST ) )
		{
			logger.logp( Level.FINEST, this.loggerName, "refreshUntouchableRootInstanceIDs", 
					"Exit: ret=" + this.hierarchyInstanceIDsThatCanBeIssued );
		}
		return hierarchyInstanceIDsThatCanBeIssued;
	}
	
	/**
	 * This can be used to determine if this FragmentCache is responsible to monitor any more information.  This is useful
	 * if the FragmentCache is used in a deployed environment.
	 */
	@Override
	public synchronized boolean isEmpty()
	{
		// Failed IDs and parked processors are not considered, so a cache that holds only those
		// still reports empty.
		return( this.fragmentsCurrentlyBeingProcessed.isEmpty() &&
				this.fragmentsNotReadyToBeProcessed.isEmpty() &&
				this.fragmentsReadyToBeProcessed.isEmpty() );
	}

	
	/**
	 * This will return the current number of entries in the fragment cache.
	 * <p>
	 * If the consistency check interval has elapsed, the lock is obtained and the entries are actually counted,
	 * correcting the running count if it differs.  If cache limiting is disabled, this returns 0.
	 */
	@Override
	public long getNumberOfFragmentEntries() {
		
		if( logger.isLoggable( Level.FINER ) )
		{
			logger.logp( Level.FINER, this.loggerName, "getthis.numberOfFragmentEntries()", 
					"Entry");
		}
		
		// Long.MAX_VALUE turns the recount off. Any other interval is added to the current time,
		// so a value near Long.MAX_VALUE would overflow to a negative time and force a recount on
		// every call.
		if(
				this.referenceHolder.getConfig().getControlFlags().getCacheLimittingRAMConsistencyCheckInterval() != Long.MAX_VALUE
				)
		{
			if( logger.isLoggable( Level.FINEST ) )
			{
				logger.logp( Level.FINEST, this.loggerName, "getthis.numberOfFragmentEntries()", 
						"nextCheckForCacheSizeRAMConsistency=" + nextCheckForCacheSizeRAMConsistency +
						" currTime=" + System.currentTimeMillis() );
			}
			
			// Check in-memory bit. (Emergency failsafe)
			if(nextCheckForCacheSizeRAMConsistency <= System.currentTimeMillis()) {
				
				// Schedule the next check.
				nextCheckForCacheSizeRAMConsistency = System.currentTimeMillis() + this.referenceHolder.getConfig().getControlFlags().getCacheLimittingRAMConsistencyCheckInterval();
				
				if( logger.isLoggable( Level.FINEST ) )
				{
					logger.logp( Level.FINEST, this.loggerName, "getthis.numberOfFragmentEntries()", 
							"wait for lock");
				}
				
				// The time test above runs without the lock, so two threads can both pass it and
				// both recount. Each recount runs under the lock and overwrites the running count
				// with the true total.
				synchronized(this) {
					if( logger.isLoggable( Level.FINEST ) )
					{
						logger.logp( Level.FINEST, this.loggerName, "getthis.numberOfFragmentEntries()", 
								"got lock");
					}
					
					long actualNumFragmentEntries = 0L;
					
					for( Fragment frag : fragmentsCurrentlyBeingProcessed.values() ) {
						actualNumFragmentEntries += frag.size();
					}
					
					for( Fragment frag : fragmentsNotReadyToBeProcessed.values() ) {
						actualNumFragmentEntries += frag.size();
					}
					
					for( Fragment frag : fragmentsReadyToBeProcessed.values() ) {
						actualNumFragmentEntries += frag.size();
					}

					if( logger.isLoggable( Level.FINEST ) )
					{
						logger.logp( Level.FINEST, this.loggerName, "getthis.numberOfFragmentEntries()", 
								"actualNumFragmentEntries= " + actualNumFragmentEntries +
								" oldVal=" + this.numberOfFragmentEntries +
								" nextCheckForCacheSizeRAMConsistency=" + nextCheckForCacheSizeRAMConsistency );
					}
					
					if(actualNumFragmentEntries != this.numberOfFragmentEntries)
					{
						// Not equal. Run report and update numberOfFragmentEntries
						
						if( logger.isLoggable( Level.FINE ) )
						{
							logger.logp( Level.FINE, this.loggerName, "getthis.numberOfFragmentEntries()", 
								"Actual vs calculated don't match! actualNumFragmentEntries= " + actualNumFragmentEntries +
								" oldVal=" + this.numberOfFragmentEntries );
						}
						this.numberOfFragmentEntries = actualNumFragmentEntries;
					}
				}
				
				if( logger.isLoggable( Level.FINEST ) )
				{
					logger.logp( Level.FINEST, this.loggerName, "getthis.numberOfFragmentEntries()", 
							"released lock");
				}
			}
		}
		
		// When cache limiting is disabled this returns 0, but the recount above still runs first.
		if( this.referenceHolder.getConfig().getControlFlags().isDisableCacheLimitting() )
		{
			// Cache limiting is disabled, so just give back zero.
			if( logger.isLoggable( Level.FINER ) )
			{
				logger.logp( Level.FINER, this.loggerName, "getthis.numberOfFragmentEntries()", 
						"Exit.  ret=0");
			}
			return 0;
		}
		
		if( logger.isLoggable( Level.FINER ) )
		{
			logger.logp( Level.FINER, this.loggerName, "getthis.numberOfFragmentEntries()", 
					"Exit.  ret=" + this.numberOfFragmentEntries);
		}
		return this.numberOfFragmentEntries;
	}//end getNumberOfFragmentEntries()

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.serialmt.util.FragmentCache#getCurrentHierarchyInstanceIDs()
	 */
	@Override
	public synchronized Set<String> getCurrentHierarchyInstanceIDs() {
		
		// The dirty flag is set by fragmentCompleted, addEmptyFragment, resumeFragment and
		// addAllFragments. It is cleared only here, after the rebuild.
		if(this.isCurrentHierarchyInstanceIDsDirty) {
			
			this.currentHierarchyInstanceIDs.clear();
			this.currentHierarchyInstanceIDs.addAll(this.fragmentsCurrentlyBeingProcessed.keySet());
			this.currentHierarchyInstanceIDs.addAll(this.fragmentsReadyToBeProcessed.keySet());
			this.currentHierarchyInstanceIDs.addAll(this.fragmentsNotReadyToBeProcessed.keySet());
			this.currentHierarchyInstanceIDs.addAll(this.hierarchyInstanceIDsThatAreFailed);
			
			this.isCurrentHierarchyInstanceIDsDirty = false;
		}
		
		// This returns the internal set. A later rebuild clears and refills this same object.
		// Failed IDs are included.
		return this.currentHierarchyInstanceIDs;
	}
	
	
	/**
	 * Calculates the fragment cache snapshot
	 */
	@Override
	public synchronized FragmentCacheSnapshot createFragmentCacheSnapshot() {
		
		FragmentCacheSnapshot cacheSnapshot = new FragmentCacheSnapshot();
		
		cacheSnapshot.setCurrentlyEvaluatingTimeBasedTriggers(
				this.currentlyEvaluatingTimeBasedTriggers);
		
		// Fragments currently being processed 
		Map<String,FragmentSnapshot> processingSnapshots = new HashMap<String,FragmentSnapshot>();
		// Each section has its own try, so a failure leaves that section partial while the later
		// sections are still filled in. The maps are copied into HashMaps, so key order is not
		// kept.
		try {
			for( Map.Entry<String,Fragment> entry : 
					fragmentsCurrentlyBeingProcessed.entrySet() ) {
				processingSnapshots.put( 
						entry.getKey(), 
						createFragmentSnapshot(entry.getValue()) );
			}
		}
		catch( Exception e ) {
			FFDCFilter.processException( e, this.getClass().getName(), "0013", this );
		}
		cacheSnapshot.setFragmentsCurrentlyBeingProcessed( processingSnapshots );
		
		// Fragments not ready to be processed - still accumulating
		Map<String,FragmentSnapshot> notReadySnapshots = new HashMap<String,FragmentSnapshot>();
		try {
			for( Map.Entry<String,Fragment> entry : 
					fragmentsNotReadyToBeProcessed.entrySet() ) {
				notReadySnapshots.put( 
						entry.getKey(), 
						createFragmentSnapshot(entry.getValue()) );
			}
		}
		catch( Exception e ) {
			FFDCFilter.processException( e, this.getClass().getName(), "0014", this );
		}
		cacheSnapshot.setFragmentsNotReadyToBeProcessed( notReadySnapshots );
		
		
		// Fragments ready to be processed - but not yet submitted to a thread
		Map<String,FragmentSnapshot> readySnapshots = new HashMap<String,FragmentSnapshot>();
		try {
			for( Map.Entry<String,Fragment> entry : 
					fragmentsReadyToBeProcessed.entrySet() ) {
				readySnapshots.put( 
						entry.getKey(), 
						createFragmentSnapshot(entry.getValue()) );
			}
		}
		catch( Exception e ) {
			FFDCFilter.processException( e, this.getClass().getName(), "0015", this );
		}
		cacheSnapshot.setFragmentsReadyToBeProcessed( readySnapshots );
		
		// Id's of fragments with failures
		Set<String> failedIDs = new HashSet<String>();
		try {
			failedIDs.addAll( hierarchyInstanceIDsThatAreFailed );
		}
		catch( Exception e ) {
			FFDCFilter.processException( e, this.getClass().getName(), "0016", this );
		}
		
		cacheSnapshot.setHierarchyInstanceIDsThatAreFailed( failedIDs );
		
		// Ids that can still be issued for processing 
		List<String> issuableIDs = new ArrayList<String>();
		try {
			issuableIDs.addAll( hierarchyInstanceIDsThatCanBeIssued );
		}
		catch( Exception e ) {
			FFDCFilter.processException( e, this.getClass().getName(), "0017", this );
		}
		
		cacheSnapshot.setHierarchyInstanceIDsThatCanBeIssued(issuableIDs);
		
		// Ids that should start processing after currently running fragments are complete
		List<String> afterCompletionIDs = new ArrayList<String>();
		try {
			afterCompletionIDs.addAll( processorWorksToStartAfterFragmentProcessingCompletion.keySet() );
		}
		catch( Exception e ) {
			FFDCFilter.processException( e, this.getClass().getName(), "0018", this );
		}
		cacheSnapshot.setHiidsToStartAfterFragmentProcessingCompletion( afterCompletionIDs );
		
		// Ids that can start processing when Time based triggers are complete
		List<String> afterTriggersIDs = new ArrayList<String>();
		try {
			for( FragmentProcessor processor: processorWorksToStartAfterTimeBasedTriggers ) {
				afterTriggersIDs.add( processor.getHierarchyInstanceID() );
			}
		}
		catch( Exception e ) {
			FFDCFilter.processException( e, this.getClass().getName(), "0019", this );
		}
		cacheSnapshot.setHiidsToStartAfterTimeBasedTriggers( afterTriggersIDs );
	
		cacheSnapshot.setModelId(config.getModelVersionId().getModelId());
		cacheSnapshot.setModelVersion(config.getModelVersionId().getModelVersion());
		
		return cacheSnapshot;
	
	}
	
	/**
	 * Creates a fragment snapshot 
	 */
	private synchronized FragmentSnapshot createFragmentSnapshot(Fragment fragment) {

		// This is called with the cache lock already held by createFragmentCacheSnapshot, and the
		// lock is reentrant.
		FragmentSnapshot snapshot = new FragmentSnapshot();
		snapshot.setFirstArrivalTime( fragment.getFirstArrivalTime() );

		List<FragmentEntrySnapshot> entries = new ArrayList<FragmentEntrySnapshot>();
		try {
			for ( AnnotatedEvent entry : fragment.getAnnotatedEvents()) {
				entries.add( new FragmentEntrySnapshot( entry ) );
			}
		} 
		catch( Exception e ) {
			FFDCFilter.processException( e, this.getClass().getName(), "0020", this, 
					new Object[]{ fragment } );
		}
		snapshot.setFragmentEntries( entries );
		snapshot.setHierarchyInstanceID( fragment.getHierarchyInstanceID() );
		snapshot.setIndexOfLastFailure( fragment.getIndexOfLastFailure() );
		snapshot.setLastArrivalTime( fragment.getLastArrivalTime() );
		snapshot.setNumFailures( fragment.getNumFailures() );

		return snapshot;
	}
	
}//end class FragmentCacheImpl
