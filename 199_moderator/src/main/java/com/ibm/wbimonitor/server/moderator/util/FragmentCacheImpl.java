/*
 * Keeps the pending inbound events of one monitoring model version, grouped into fragments by
 * hierarchy instance ID, in three maps: not yet ready, ready, and currently being processed.
 * Fragments move between these maps as processors ask for them, finish them or fail on them.
 * addAllFragments puts events into the not-ready map, or sends them to the failed event helper if
 * the ID is failed. A FragmentReadinessChecker then promotes fragments to the ready map, and
 * issueFragment hands a ready fragment to a FragmentProcessor and moves it to the in-progress map.
 * While time based triggers are being evaluated, only IDs on a precomputed allow list may be
 * issued, and refused processors are parked in one of two waiting collections to be restarted
 * later. A running count of fragment entries across the three maps is kept, and
 * getNumberOfFragmentEntries periodically checks it against a recount or against the persistence
 * manager.
 */
package com.ibm.wbimonitor.server.moderator.util;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ControlFlags;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.exception.FragmentReadinessException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.TransferWaitTimeExceededException;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResult;
import com.ibm.wbimonitor.server.common.statistics.snapshot.FragmentCacheSnapshot;
import com.ibm.wbimonitor.server.common.statistics.snapshot.FragmentEntrySnapshot;
import com.ibm.wbimonitor.server.common.statistics.snapshot.FragmentSnapshot;
import com.ibm.wbimonitor.server.moderator.FragmentProcessor;
import com.ibm.wbimonitor.server.moderator.errorq.FailedEventHelperLocal;
import com.ibm.wbimonitor.server.moderator.exception.FailedEventHelperException;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.XctUtils;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.logging.WsLevel;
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
import java.util.SortedSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The cache instance is the lock for the three fragment maps, the failed set, the allow list and
 * both waiting collections. Most public methods are synchronized, and the ones that are not take
 * synchronized (this) around the parts that touch these collections.
 */
public class FragmentCacheImpl implements FragmentCache {
    //---------------------------------------------------------------------------
    //Constants

    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

    //---------------------------------------------------------------------------
    //Instance Members

    /** Standard JDK logger */
    private final Logger logger;

    /**
     * Gates the Svc.Xct annotations in addFragment at FINE level. Its name comes from the
     * moderator model ID and version read statically from ReferenceHolder, not from this cache's
     * model.
     */
    private final Logger xctLogger;

    /**
     * Built in the constructor from the model ID and version. Every logp call uses it as the
     * source class, and FFDC calls use it as a prefix.
     */
    private String loggerName = null;

    /** Specifies the next millisecond time to check consistency of cache and RAM size */
    private long nextCheckForCacheSizeRAMConsistency = System.currentTimeMillis();

    /** Specifies the next millisecond time to check consistency of cache and DASD size */
    private long nextCheckForCacheSizeDASDConsistency = System.currentTimeMillis();

    /** Monitoring model id */
    private final String monitoringModelId;

    /** Monitoring model version. */
    private final long monitoringModelVersion;

    /** Access to the Failed Event manager. */
    private final FailedEventHelperLocal failedEventHelper;

    /**
     * RootInstanceIDs to fragments that are currently issued for processing.
     */
    // LinkedHashMap claims performance comparable to a HashMap.
    private Map<String, Fragment> fragmentsCurrentlyBeingProcessed = new LinkedHashMap<String, Fragment>();

    /**
     * RootInstanceIDs to fragments that are waiting for processing and for whom readiness has
     * already been established.
     */
    // LinkedHashMap claims performance comparable to a HashMap.
    private Map<String, Fragment> fragmentsReadyToBeProcessed = new LinkedHashMap<String, Fragment>();

    /**
     * Fragments that have not yet been determined to be ready for processing. This is populated as
     * events come in.
     */
    private Map<String, Fragment> fragmentsNotReadyToBeProcessed = new LinkedHashMap<String, Fragment>();

    /**
     * IDs whose new events are sent to the failed event helper instead of being cached.
     * markHIIDAsFailed and updateFailedRootInstanceIDs add to it, and resumeFragment removes one
     * ID at a time. Being a LinkedHashSet, it keeps insertion order, which
     * refreshUntouchableHierarchyInstanceIDs carries into the allow list.
     */
    private Set<String> hierarchyInstanceIDsThatAreFailed = new LinkedHashSet<String>();

    /**
     * When the moderator is in evaluate time based triggers mode, this list is populated on
     * entering that mode and is consulted to see if a fragment may be issued or not.
     */
    private List<String> hierarchyInstanceIDsThatCanBeIssued = new LinkedList<String>();

    /**
     * Changed only by setCurrentlyEvaluatingTimeBasedTriggers. When true,
     * mightTheFragmentBeProcessable also requires the ID to be in
     * hierarchyInstanceIDsThatCanBeIssued.
     */
    private boolean currentlyEvaluatingTimeBasedTriggers = false;

    /**
     * Holds processors refused during trigger evaluation because their ID was not on the allow
     * list. startWaitingWorkForTimeBasedTriggers drains it from the front. Being a list, it can
     * hold the same ID more than once.
     */
    private List<FragmentProcessor> processorWorksToStartAfterTimeBasedTriggers = new LinkedList<FragmentProcessor>();

    /**
     * Holds processors refused because their ID's fragment was already in progress. It is keyed by
     * ID, so a later refusal replaces the earlier processor and at most one waits per ID.
     * startWaitingWorkForRootInstanceID restarts it; fragmentFailed and fragmentFailedForever
     * discard it.
     */
    private Map<String, FragmentProcessor> processorWorksToStartAfterFragmentProcessingCompletion = new HashMap<String, FragmentProcessor>();

    /**
     * Supplies the failed event helper, the fragment processor work manager and timer, the
     * moderator config and the JVM liveness check used throughout.
     */
    private final ReferenceHolder referenceHolder;

    private final ModelVersionModeratorInfo modelVersionModeratorInfo;

    private final Config config;

    /**
     * Source of the two time based trigger filter switches, the inbound instance cap, both
     * consistency check intervals and the cache-limiting switch.
     */
    private final ControlFlags controlFlags;

    /** Number of fragment entries in all three locations (RAM) */
    private long numberOfFragmentEntries = 0;

    /** Flag indicating whether or not the current instance IDs should be refreshed */
    private boolean isCurrentHierarchyInstanceIDsDirty = true;

    /** The instance IDs in the cache */
    private Set<String> currentHierarchyInstanceIDs = new HashSet<String>();

    //---------------------------------------------------------------------------
    //Constructors and Factory methods

    /**
     * Constructor for FragmentCacheImpl.
     * 
     * @param refHolder
     *            access to the moderator's shared services
     * @param modelVersionModeratorInfo
     *            with the model version's configuration
     */
    public FragmentCacheImpl(ReferenceHolder refHolder, ModelVersionModeratorInfo modelVersionModeratorInfo) {
        this.referenceHolder = refHolder;
        this.modelVersionModeratorInfo = modelVersionModeratorInfo;
        // Config and control flags come from the model version info, which binds each cache
        // instance to one model version.
        this.config = this.modelVersionModeratorInfo.getConfig();
        this.controlFlags = this.modelVersionModeratorInfo.getControlFlags();
        this.monitoringModelId = config.getModelID();
        this.monitoringModelVersion = config.getModelVersion();
        this.failedEventHelper = refHolder.getFailedEventHelper();

        // Must run after monitoringModelId and monitoringModelVersion are assigned above, because
        // the name is built from them.
        this.loggerName = Utils.determineMMVersionBasedLoggerName(monitoringModelId, monitoringModelVersion, this);
        this.logger = Logger.getLogger(this.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
        // The XCT logger is keyed on the moderator-wide model ID and version, not on this cache's
        // config values.
        xctLogger = XctUtils.determineMMVersionBasedXctLoggerName(ReferenceHolder.getModeratorModelID(), ReferenceHolder
                .getModeratorModelVersion(), this);

    }

    //---------------------------------------------------------------------------
    //Implementation

    /**
     * @param processor
     * @return true if the fragment can be taken out of processing ready state.
     */
    private boolean mightTheFragmentBeProcessable(FragmentProcessor processor) {
        String METHOD_NAME = "mightTheFragmentBeProcessable";
        // A false result parks the processor in two cases: when the fragment is already in
        // progress, or when triggers are being evaluated and the ID is not on the allow list. In
        // every other false case nothing is queued and the processor is not remembered.
        String rootInstanceID = processor.getHierarchyInstanceID();

        //Not going into time based processing mode.
        if (!this.currentlyEvaluatingTimeBasedTriggers) {
            //Just make sure the item is in the ready list and not currently issued.
            if (this.fragmentsCurrentlyBeingProcessed.containsKey(rootInstanceID)) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger
                            .logp(
                                  WsLevel.FINEST,
                                  loggerName,
                                  METHOD_NAME,
                                  "RootInstanceID=" + rootInstanceID
                                          + " Fragment is currently in the issued stack, add to our to process list.  FALSE.");

                // Only one processor is remembered per ID. startWaitingWorkForRootInstanceID
                // restarts it once the running fragment is done.
                this.processorWorksToStartAfterFragmentProcessingCompletion.put(rootInstanceID, processor);
                return false;
            } else if (this.fragmentsReadyToBeProcessed.containsKey(rootInstanceID)) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "RootInstanceID=" + rootInstanceID
                            + " Fragment is in the ready list.  TRUE.");
                return true;
            } else { //Not in the ready list, part of the fragmentsNotReadyToBeProcessed
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "RootInstanceID=" + rootInstanceID
                            + " Fragment isn't in the ready list.  FALSE.");
                // The fragment is either in the not-ready map or not cached at all. Either way
                // this processor is not queued.
                return false;
            }

            //Going into or has changed to time based trigger evaluation mode.
        } else {

            // The in-progress check comes first in both modes, so a fragment already running is
            // never issued a second time, even if its ID is on the allow list.
            if (this.fragmentsCurrentlyBeingProcessed.containsKey(rootInstanceID)) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger
                            .logp(
                                  WsLevel.FINEST,
                                  loggerName,
                                  METHOD_NAME,
                                  "RootInstanceID=" + rootInstanceID
                                          + " Fragment is currently in the issued stack, add to our to process list.  FALSE.");
                this.processorWorksToStartAfterFragmentProcessingCompletion.put(rootInstanceID, processor);
                return false;
                //Only add an item that can already be processed if its acceptable, otherwise, postpone until later.
            } else if (this.hierarchyInstanceIDsThatCanBeIssued.contains(rootInstanceID)) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "RootInstanceID=" + rootInstanceID
                            + " Fragment is marked as potentially issueable.");
                // Being on the allow list is not enough; the fragment must also be in the ready
                // map. For example, an ID listed because it was in the not-ready map at refresh
                // time gets false here until markFragmentReadyIfReady promotes it.
                if (this.fragmentsReadyToBeProcessed.containsKey(rootInstanceID)) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "RootInstanceID=" + rootInstanceID
                                + " Fragment is in the ready list.  TRUE.");
                    return true;
                } else {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "RootInstanceID=" + rootInstanceID
                                + " Fragment is NOT in the ready list.  FALSE.");
                    // Unlike the other refusals in this mode, the processor is not parked here.
                    return false; //Not in that list yet, wait for next time.
                }
            } else {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger
                            .logp(
                                  WsLevel.FINEST,
                                  loggerName,
                                  METHOD_NAME,
                                  "RootInstanceID="
                                          + rootInstanceID
                                          + " Fragment isn't in the approved list for execution during TimeBasedTriggers, add to the list to exec after.  FALSE.");

                // If the same ID is refused again before the list is drained, it is queued a
                // second time.
                this.processorWorksToStartAfterTimeBasedTriggers.add(processor);
                return false;
            }
        }
    }

    @Override
    public synchronized FragmentProcessingStatus issueFragment(FragmentProcessor processor) {
        String METHOD_NAME = "issueFragment";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + processor.getHierarchyInstanceID());

        // The check and the move below happen under the same cache lock. So two processors for the
        // same ID cannot both receive the fragment.
        String rootInstanceID = processor.getHierarchyInstanceID();
        FragmentProcessingStatus ret;

        if (this.mightTheFragmentBeProcessable(processor)) {
            Fragment frag = this.fragmentsReadyToBeProcessed.get(rootInstanceID);
            // mightTheFragmentBeProcessable returns true only after finding the ID in the ready
            // map under this same lock. This exception therefore signals an internal
            // inconsistency.
            if (null == frag)
                throw new IllegalStateException("HierarchyInstanceID \"" + rootInstanceID + "\" was not found in ReadyToBeIssued!");

            // The put comes before the remove. Both happen under the lock, so no synchronized
            // reader sees the ID missing from both maps.
            this.fragmentsCurrentlyBeingProcessed.put(rootInstanceID, frag);
            this.fragmentsReadyToBeProcessed.remove(rootInstanceID);

            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  Processable.  rootInstanceID="
                        + processor.getHierarchyInstanceID());

            // The third argument is false because the fragment was not in progress before this
            // call. The refusal branch computes that flag from the in-progress map.
            ret = new FragmentProcessingStatus(true, this.currentlyEvaluatingTimeBasedTriggers, false, frag);
            return ret;
        } else { //Not ready for processing
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  Not ready because its not processable.  rootInstanceID="
                        + processor.getHierarchyInstanceID());

            // On refusal no fragment is returned. The third flag tells the caller whether the
            // refusal was because another processor already holds this ID.
            ret = new FragmentProcessingStatus(false, this.currentlyEvaluatingTimeBasedTriggers, this.fragmentsCurrentlyBeingProcessed
                    .containsKey(rootInstanceID), null);
            return ret;
        }
    }// end issueFragment()

    @Override
    public synchronized void removeTheseFragmentEntriesFromProcessingFragment(String rootInstanceID, Collection<FragmentEntry> eventsThatHaveBeenApplied)
            throws FragmentCacheException {
        final String METHOD_NAME = "removeTheseFragmentEntriesFromProcessingFragment";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + rootInstanceID);

        // Entries may be removed only from an issued fragment. An ID that was completed, failed
        // back or never issued gets FragmentCacheException.
        Fragment fragment = this.fragmentsCurrentlyBeingProcessed.get(rootInstanceID);
        if (null == fragment) {
            throw new FragmentCacheException("Should not be processing a fragment that you're not allowed to!");
        } else {
            // This locks the fragment as well as the cache. Entry removal serializes with other
            // holders of this fragment's monitor and with the cache's synchronized methods.
            synchronized (fragment) {
                // removeAll matches on FragmentEntry equality and ignores entries that are not
                // present.
                fragment.getFragmentEntries().removeAll(eventsThatHaveBeenApplied);

                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Root instanceID:" + rootInstanceID + ". removing. currNumEvents="
                            + this.numberOfFragmentEntries + " to remove=" + eventsThatHaveBeenApplied.size());

                // The counter drops by the argument's size, not by how many entries removeAll
                // matched. getNumberOfFragmentEntries can later reset the counter from a recount.
                this.numberOfFragmentEntries -= eventsThatHaveBeenApplied.size();
            }
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  rootInstanceID=" + rootInstanceID);
    }

    @Override
    public synchronized boolean fragmentCompleted(String rootInstanceID) {
        final String METHOD_NAME = "fragmentCompleted";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + rootInstanceID);

        // Set the flag so the cached current instance IDs will be refreshed.
        this.isCurrentHierarchyInstanceIDsDirty = true;

        // Only the in-progress map is touched. Newer entries for the same ID in the ready or
        // not-ready maps stay and can be issued again.
        Fragment fragment = this.fragmentsCurrentlyBeingProcessed.remove(rootInstanceID);
        // Stays false when the ID was not in progress, for example after fragmentFailed already
        // moved it back to ready.
        boolean ret = false;

        if (null != fragment) {
            ret = true;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Root instanceID:" + rootInstanceID + ". removing. currNumEvents="
                        + this.numberOfFragmentEntries + " to remove=" + fragment.size());

            // Only the remaining size is subtracted, so entries already removed by
            // removeTheseFragmentEntriesFromProcessingFragment are not counted twice. Example: a
            // fragment of 10 entries had 6 removed earlier, lowering the counter by 6; size() is
            // now 4, so the counter drops by 4 more, 10 in total.
            this.numberOfFragmentEntries -= fragment.size();
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  rootInstanceID=" + rootInstanceID);

        return ret;
    }

    @Override
    public void startWaitingWorkForRootInstanceID(String rootInstanceID) {
        // Not synchronized as a whole. Only the removal of the waiting processor holds the cache
        // lock, so handing work to the work manager happens outside it.
        final String METHOD_NAME = "startWaitingWorkForRootInstanceID";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + rootInstanceID);

        FragmentProcessor processor;
        synchronized (this) {
            // The processor is removed before the liveness check. When the JVM is marked dead it
            // is therefore discarded rather than kept.
            processor = this.processorWorksToStartAfterFragmentProcessingCompletion.remove(rootInstanceID);
        }

        // Can't restart anything, we died.
        if (referenceHolder.IS_DEAD_IN_THIS_JVM()) {
            if (logger.isLoggable(WsLevel.FINE))
                logger.logp(WsLevel.FINE, loggerName, METHOD_NAME, "Root instanceID:" + rootInstanceID
                        + ".  Aborted due to failure in this JVM.");
            return;
        }

        // Null when no processor was refused for this ID while its fragment was in progress.
        if (null != processor) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Root instanceID:" + rootInstanceID + ". Starting more work.");
            try {
                referenceHolder.getFragmentProcessorWM().doWork(processor);
            } catch (WorkException e) {
                FFDCFilter.processException(e, loggerName + "::" + METHOD_NAME, "0001", this, new Object[] { rootInstanceID });
                // If the work manager rejects the work, the processor is scheduled on the fragment
                // processor timer after the communication retry delay, so it is retried rather
                // than dropped.
                referenceHolder.getFragmentProcessorTimer().startWork(processor,
                                                                      config.getErrorHandlingConfig().getCommunicationRetryDelay(),
                                                                      false);
            }
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  rootInstanceID=" + rootInstanceID);
    }

    @Override
    public synchronized void fragmentFailed(String rootInstanceID) {
        final String METHOD_NAME = "fragmentFailed";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + rootInstanceID);

        // The fragment must still be in progress. It goes back to ready so it can be issued again,
        // and the entry count stays as it is because the entries stay cached.
        Fragment frag = this.fragmentsCurrentlyBeingProcessed.remove(rootInstanceID);
        if (null == frag) {
            throw new IllegalStateException("HierarchyInstanceID \"" + rootInstanceID + "\" was not found in Issued Fragments!");
        }

        //See if we have a ready fragment already, merge if we do.
        Fragment readyFrag = this.fragmentsReadyToBeProcessed.get(rootInstanceID);
        // Example: if newer events for the ID were marked ready while the fragment ran, readyFrag
        // exists and the failed fragment's entries are merged into it instead of replacing it.
        if (null == readyFrag) {
            this.fragmentsReadyToBeProcessed.put(rootInstanceID, frag);
        } else {
            readyFrag.addAll(frag.getFragmentEntries());
        }

        // Clear out any processor waiting on this fragment's completion.
        this.processorWorksToStartAfterFragmentProcessingCompletion.remove(rootInstanceID);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  rootInstanceID=" + rootInstanceID);
    }

    @Override
    public synchronized void updateFailedRootInstanceIDs(Collection<String> moreFailedInstanceIDs) throws FragmentCacheException {
        final String METHOD_NAME = "updateFailedRootInstanceIDs";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceIDs=" + moreFailedInstanceIDs);

        // Set the flag so the cached current instance IDs will be refreshed.
        this.isCurrentHierarchyInstanceIDsDirty = true;

        // Only marks the IDs; fragments already cached for them stay in their maps. After this,
        // addFragment sends new events for these IDs to the failed event helper when no not-ready
        // fragment exists, and markFragmentReadyIfReady reports them as failed.
        this.hierarchyInstanceIDsThatAreFailed.addAll(moreFailedInstanceIDs);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.");
    }

    @Override
    public synchronized void fragmentFailedForever(String rootInstanceID, List<EventProcessingResult> errors) throws FragmentCacheException {
        final String METHOD_NAME = "fragmentFailedForever";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + rootInstanceID);

        // If markHIIDAsFailed throws, the exception propagates and the waiting processor below is
        // left in place.
        markHIIDAsFailed(rootInstanceID, errors);
        // The parked processor is discarded, so startWaitingWorkForRootInstanceID has nothing to
        // restart for this ID.
        processorWorksToStartAfterFragmentProcessingCompletion.remove(rootInstanceID);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  rootInstanceID=" + rootInstanceID);
    }

    /**
     * Gathers the ID's entries from all three maps and hands them, with the errors, to the failed
     * event helper. Only after that succeeds does it drop the ID from the maps, lower the count
     * and mark the ID failed. Any Throwable before that point is wrapped in FragmentCacheException
     * and leaves the cache unchanged.
     */
    private void markHIIDAsFailed(String rootInstanceID, List<EventProcessingResult> errors) throws FragmentCacheException {
        final String METHOD_NAME = "moveHIIDToErrorQueue";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + rootInstanceID);

        int numberOfFragmentEntriesInFragment = 0;
        try {
            // Add the fragment entries from this HIID to the list of fragment entries being submitted,
            // if they haven't already been.
            List<FragmentEntry> allFragmentEntries = new ArrayList<FragmentEntry>();
            // An ID can have entries in several maps at once, for example a fragment in progress
            // and newer events not yet ready. All three maps are therefore gathered.
            if (this.fragmentsCurrentlyBeingProcessed.containsKey(rootInstanceID))
                allFragmentEntries.addAll(this.fragmentsCurrentlyBeingProcessed.get(rootInstanceID).getFragmentEntries());
            if (this.fragmentsReadyToBeProcessed.containsKey(rootInstanceID))
                allFragmentEntries.addAll(this.fragmentsReadyToBeProcessed.get(rootInstanceID).getFragmentEntries());
            if (this.fragmentsNotReadyToBeProcessed.containsKey(rootInstanceID))
                allFragmentEntries.addAll(this.fragmentsNotReadyToBeProcessed.get(rootInstanceID).getFragmentEntries());
            // Example: 3 entries in progress, 2 ready and 1 not ready give 6, which is later
            // subtracted from the running count.
            numberOfFragmentEntriesInFragment = allFragmentEntries.size();

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, loggerName, METHOD_NAME, "{0} events will be submitted to the failed event manager",
                            Integer.valueOf(numberOfFragmentEntriesInFragment));
            }

            // Ship to the failed event manager
            failedEventHelper.submitFailedEvents(referenceHolder, modelVersionModeratorInfo, allFragmentEntries, errors);
        } catch (Throwable t) {
            FFDCFilter.processException(t, loggerName + "::" + METHOD_NAME, "0002", this, new Object[] { rootInstanceID, errors });

            if (logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, loggerName, METHOD_NAME, "Exception", t);

            // The maps, the count and the failed set have not been touched yet at this point, so
            // the caller may retry.
            throw new FragmentCacheException(t);
        }

        // Successfully pushed all data to fail queue, which was the only possible source of an
        // error, so the data is now safe, remove from inbound cache
        this.fragmentsCurrentlyBeingProcessed.remove(rootInstanceID);
        this.fragmentsReadyToBeProcessed.remove(rootInstanceID);
        this.fragmentsNotReadyToBeProcessed.remove(rootInstanceID);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "ErrorQueue currNumEvents=" + this.numberOfFragmentEntries + " to remove="
                    + numberOfFragmentEntriesInFragment);

        this.numberOfFragmentEntries -= numberOfFragmentEntriesInFragment;

        // Added after the maps are cleared, so addFragment routes later events for this ID to the
        // failed event helper.
        this.hierarchyInstanceIDsThatAreFailed.add(rootInstanceID);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit");
    }

    @Override
    public synchronized void fragmentFailedToBePutOnProcessingQueue(String rootInstanceID) {
        final String METHOD_NAME = "fragmentFailedToBePutOnProcessingQueue";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + rootInstanceID);

        //Basically just moving the fragment back to the ready list.
        Fragment frag = this.fragmentsReadyToBeProcessed.remove(rootInstanceID);
        if (null == frag) {
            throw new IllegalStateException("HierarchyInstanceID \"" + rootInstanceID + "\" was not found in Ready Fragments!");
        }

        //Merge in any entries that are waiting in the not ready list.
        Fragment notReadyFrag = this.fragmentsNotReadyToBeProcessed.remove(rootInstanceID);
        if (null == notReadyFrag) {
            this.fragmentsReadyToBeProcessed.put(rootInstanceID, frag);
        } else {
            // Not-ready entries are folded in and become ready without another readiness check.
            // The count stays the same because entries only move between maps.
            frag.addAll(notReadyFrag.getFragmentEntries());
            this.fragmentsReadyToBeProcessed.put(rootInstanceID, frag);
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  rootInstanceID=" + rootInstanceID);
    }

    @Override
    public synchronized void addEmptyFragment(String hierarchyInstanceID) {

        final String METHOD_NAME = "addEmptyFragment";

        if (logger.isLoggable(Level.FINEST)) {
            logger.entering(loggerName, METHOD_NAME, hierarchyInstanceID);
        }
        
        // Set the flag so the cached current instance IDs will be refreshed.
        this.isCurrentHierarchyInstanceIDsDirty = true;

        // Only the not-ready map is checked. An ID that already has a ready or in-progress
        // fragment still gets a separate empty not-ready fragment.
        Fragment fragment = this.fragmentsNotReadyToBeProcessed.get(hierarchyInstanceID);

        if (fragment == null) {

            // Create an empty set in the appropriate sort order, put it in a fragment, 
            // then put the Fragment in the not-ready-to-process fragment map. 
            SortedSet<FragmentEntry> emptyFragmentEntrySet = (SortedSet<FragmentEntry>)Utils.getEmptyFragmentEntrySortedSet(this.config);
            // The count is not changed because the fragment holds no entries.
            fragment = new Fragment(emptyFragmentEntrySet);
            this.fragmentsNotReadyToBeProcessed.put(hierarchyInstanceID, fragment);
             
        } else {
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, loggerName, METHOD_NAME, "Fragment already exists.");
            }            
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(loggerName, METHOD_NAME);
        }
        
        return;
    }

    @Override
    public synchronized void resumeFragment(String hierarchyInstanceID) {
        
        final String METHOD_NAME = "resumeFragment";

        if (logger.isLoggable(Level.FINEST)) {
            logger.entering(loggerName, METHOD_NAME, hierarchyInstanceID);
        }
        
        // Set the flag so the cached current instance IDs will be refreshed.
        this.isCurrentHierarchyInstanceIDsDirty = true;

        // Remove from the failed hiids set
        boolean wasFailedHIID = this.hierarchyInstanceIDsThatAreFailed.remove(hierarchyInstanceID);
        
        // Resuming an ID that was not failed only logs warning CWMRT2010W; nothing else changes.
        if (!wasFailedHIID) { // HIID wasn't in failed state
            if (logger.isLoggable(Level.WARNING)) {
                LoggingUtil.logp(logger, Level.WARNING, loggerName, METHOD_NAME, "CWMRT2010W",
                        new Object[] {hierarchyInstanceID});                
            }            
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(loggerName, METHOD_NAME);
        }
    }

    @Override
    public synchronized void addAllFragments(Map<String, ? extends Collection<FragmentEntry>> eventsByRootInstanceID)
            throws FragmentCacheException {
        String METHOD_NAME = "addAllFragments";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.");

        // Set the flag so the cached current instance IDs will be refreshed.
        this.isCurrentHierarchyInstanceIDsDirty = true;

        // All IDs are added under one lock. If addFragment throws for one ID, IDs handled earlier
        // stay added and the remaining IDs are skipped.
        for (Map.Entry<String, ? extends Collection<FragmentEntry>> entry : eventsByRootInstanceID.entrySet()) {
            this.addFragment(entry.getKey(), entry.getValue());
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit");
    }

    /**
     * Merges events into the ID's not-ready fragment, or creates one, and raises the entry count.
     * If there is no not-ready fragment and the ID is failed, the events go to the failed event
     * helper and are never counted. Must be called with the cache lock held, as addAllFragments
     * does.
     */
    private void addFragment(String rootInstanceID, Collection<FragmentEntry> events) throws FragmentCacheException {
        final String METHOD_NAME = "addFragment";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Root instanceID:" + rootInstanceID + " Events:" + events);
        
        // Svc.Xct tracing runs only when the XCT logger is at FINE and Xct is enabled. The same
        // test guards the end call in the finally block, which keeps begin and end paired.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation rootAnno = new Annotation("WBM");
            rootAnno.add(
                new Annotation("component").add("FragmentCache"),
                new Annotation("method").add("insertion"),
                new Annotation("mmId").add(ReferenceHolder.getModeratorModelID()),
                new Annotation("mmVersion").add("" + ReferenceHolder.getModeratorModelVersion())
            )
                .associate("hierarchyInstanceId", rootInstanceID);
            
            Svc.Xct.begin(rootAnno);

            // One annotation and report per event, each tied to the ID and to the event's
            // persistence and display keys.
            for (FragmentEntry event : events) {
                Annotation evtAnno = new Annotation("WBM");
                evtAnno.associate("hierarchyInstanceId", rootInstanceID)
                    .associate("eventId", event.getEventPersistenceKey())
                    .associate("eventName", event.getEventDisplayKey());

                Svc.Xct.current().annotate(evtAnno);
                Svc.Xct.current().report();
            }
        }

        try {
            // An existing not-ready fragment takes priority over the failed check, so events for a
            // failed ID are still merged into it.
            Fragment fragmentEntry = this.fragmentsNotReadyToBeProcessed.get(rootInstanceID);
            if (null == fragmentEntry) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "No prior entry");
                if (this.hierarchyInstanceIDsThatAreFailed.contains(rootInstanceID)) {
                    if (logger.isLoggable(WsLevel.FINE))
                        logger.logp(WsLevel.FINE, loggerName, METHOD_NAME, "Root instanceID " + rootInstanceID
                                + " is failed.  putting on error queue.");
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                        Svc.Xct.current().annotate("action", "adding all to error queue");

                    //----------------------------------------------------------
                    //Add the event to the failed fragments list.
                    try {
                        // An empty error list is passed because no processing of these events has
                        // been attempted here.
                        List<EventProcessingResult> errors = Collections.emptyList();

                        // Ship to the failed event manager
                        this.failedEventHelper.submitFailedEvents(referenceHolder, modelVersionModeratorInfo, events, errors);
                    }
                    catch (FailedEventHelperException wfpe) {
                        FFDCFilter.processException(wfpe, loggerName + "::" + METHOD_NAME, "0003", this, new Object[] { rootInstanceID, events });
                        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                            Svc.Xct.current().annotate("failure", "" + wfpe);

                        if (logger.isLoggable(Level.SEVERE))
                            LoggingUtil.logp(logger, Level.SEVERE, loggerName, METHOD_NAME, "CWMRT0049E", new Object[] { this.monitoringModelId,
                                    this.monitoringModelVersion, rootInstanceID, StringUtil.stringify(wfpe) });
                        
                        if (logger.isLoggable(Level.FINEST))
                            logger.logp(Level.FINEST, loggerName, METHOD_NAME, "stacktrace", wfpe);

                        // Thrown out through addAllFragments, which stops adding the remaining
                        // IDs. This batch is neither cached nor counted.
                        throw new FragmentCacheException(wfpe);
                    }
                } else {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "creating a new fragment. currNumEvents="
                                + this.numberOfFragmentEntries + " to add=" + events.size());
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                        Svc.Xct.current().annotate("action", "adding all to fragment cache");

                    // Example: a first batch of 4 events for a new, non-failed ID creates this
                    // fragment and raises the count by 4. A later batch of 3 for the same ID takes
                    // the merge branch below and raises it by 3 more.
                    this.fragmentsNotReadyToBeProcessed.put(rootInstanceID, new Fragment(events));
                    this.numberOfFragmentEntries += events.size();
                }
            } else {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Merging with prior entry. currNumEvents="
                            + this.numberOfFragmentEntries + " to add=" + events.size());
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                    Svc.Xct.current().annotate("action", "adding all to fragment cache");
                fragmentEntry.addAll(events);
                this.numberOfFragmentEntries += events.size();
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    }

    @Override
    public synchronized FragmentReadinessStatus markFragmentReadyIfReady(String rootInstanceID, FragmentReadinessChecker checker) {
        final String METHOD_NAME = "markFragmentReadyIfReady";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  rootInstanceID=" + rootInstanceID);

        //If the rootInstance is failed, the status marks it as failed right away.
        if (this.hierarchyInstanceIDsThatAreFailed.contains(rootInstanceID)) {
            // isReady is true when the failed ID still has a not-ready fragment, for example one
            // kept because it arrived before the ID was marked failed.
            boolean isReady = this.fragmentsNotReadyToBeProcessed.containsKey(rootInstanceID);
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  first.  rootInstanceID=" + rootInstanceID);
            return new FragmentReadinessStatus(-1, true, isReady);
        } else {
            Fragment fragment = this.fragmentsNotReadyToBeProcessed.get(rootInstanceID);
            // With no not-ready fragment there is nothing to check. This is reported with -1 and
            // both flags false.
            if (null == fragment) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  second.  rootInstanceID=" + rootInstanceID);
                return new FragmentReadinessStatus(-1, false, false);
            } else {
                try {
                    // A result of 0 moves the fragment to the ready map here. Any other value is
                    // returned unchanged in the status for the caller.
                    long nextCheckTime = checker.isFragmentReady(fragment);
                    if (0 == nextCheckTime) {
                        this.markFragmentReady(rootInstanceID);
                    }
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit.  third.  rootInstanceID=" + rootInstanceID);
                    return new FragmentReadinessStatus(nextCheckTime, false, true);
                } catch (TransferWaitTimeExceededException twtee) {
                    FFDCFilter.processException(twtee, this.getClass().getName(), "0006", this, new Object[] { rootInstanceID, checker });
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "stack", twtee);
                    
                    // The configured behavior decides what a transfer wait timeout does. REPORT
                    // logs CWMRT0206E and returns 0; SUPPRESS returns 0 without logging. In both
                    // cases the fragment is not moved to ready. Any other value logs and falls
                    // through to fail the fragment.
                    switch (referenceHolder.getModeratorConfig().getErrorHandlingConfig().getTransferNotificationTimeoutBehavior()) {
                    case REPORT:
                        if (logger.isLoggable(WsLevel.SEVERE))
                            LoggingUtil.logp(logger, WsLevel.SEVERE, this.loggerName, METHOD_NAME, "CWMRT0206E", new Object[] {
                                    this.modelVersionModeratorInfo.getConfig().getModelID(),
                                    this.modelVersionModeratorInfo.getConfig().getModelVersion() + "", rootInstanceID,
                                    StringUtil.stringify(twtee) });
                        return new FragmentReadinessStatus(0, false, true);
                    case SUPPRESS:
                        return new FragmentReadinessStatus(0, false, true);
                    default:
                        if (logger.isLoggable(WsLevel.SEVERE))
                            LoggingUtil.logp(logger, WsLevel.SEVERE, this.loggerName, METHOD_NAME, "CWMRT0206E", new Object[] {
                                    this.modelVersionModeratorInfo.getConfig().getModelID(),
                                    this.modelVersionModeratorInfo.getConfig().getModelVersion() + "", rootInstanceID,
                                    StringUtil.stringify(twtee) });
                    }
                    
                    // fragmentFailedForever is called while this synchronized method already holds
                    // the cache lock. Java monitors are reentrant, so this does not block.
                    try {
                        // Go ahead and move the fragment to the failureQueue.
                        this.fragmentFailedForever(rootInstanceID, Arrays.asList(new EventProcessingResult[] { EventProcessingResult
                                .getFakeFailingResult(twtee.getEventID(), twtee) }));

                        return new FragmentReadinessStatus(-1, true, true);
                    }
                    //Something bad happened., lets try to make sure that we can clear it up at a future date.
                    catch (Exception anyException) {
                        FFDCFilter.processException(anyException, this.getClass().getName(), "0010", this, new Object[] { rootInstanceID, checker });
                        // If sending to the failed event helper fails, markHIIDAsFailed leaves the
                        // fragment where it was. The status asks for another check after the
                        // processing error retry delay.
                        return new FragmentReadinessStatus(this.config.getErrorHandlingConfig().getProcessingErrorRetryDelay(), false, true);
                    }
                } catch (FragmentReadinessException fre) {
                    // Any other readiness failure goes straight to the failed event helper, with
                    // no configurable behavior.
                    FFDCFilter.processException(fre, this.getClass().getName(), "0008", this, new Object[] { rootInstanceID, checker });

                    try {
                        // Go ahead and move the fragment to the failureQueue.
                        this.fragmentFailedForever(rootInstanceID, Arrays.asList(new EventProcessingResult[] { EventProcessingResult
                                .getFakeFailingResult(fre.getEventID(), fre) }));
                    }
                    //Something bad happened., lets try to make sure that we can clear it up at a future date.
                    catch (Exception anyException) {
                        FFDCFilter.processException(anyException, this.getClass().getName(), "0011", this, new Object[] { rootInstanceID, checker });
                        return new FragmentReadinessStatus(this.config.getErrorHandlingConfig().getProcessingErrorRetryDelay(), false, true);
                    }

                    return new FragmentReadinessStatus(-1, true, true);
                }
            }
        }
    }

    /**
     * Called with the lock held from markFragmentReadyIfReady, which has already found the
     * fragment. The exception below therefore signals only an internal inconsistency.
     */
    private void markFragmentReady(String rootInstanceID) {
        Fragment frag = this.fragmentsNotReadyToBeProcessed.get(rootInstanceID);
        if (null == frag) {
            throw new IllegalStateException("HierarchyInstanceID \"" + rootInstanceID + "\" was not found in NotReadyToBeIssued!");
        }

        //See if we have a ready fragment already, merge if we do.
        Fragment readyFrag = this.fragmentsReadyToBeProcessed.get(rootInstanceID);
        // When the ID already has a ready fragment, for example one put back by fragmentFailed,
        // the entries are merged into it so each ID has at most one ready fragment.
        if (null == readyFrag) {
            this.fragmentsReadyToBeProcessed.put(rootInstanceID, frag);
        } else {
            readyFrag.addAll(frag.getFragmentEntries());
        }
        // Removed last, after the entries are in the ready map. The count stays the same because
        // entries only move between maps.
        this.fragmentsNotReadyToBeProcessed.remove(rootInstanceID);
    }

    @Override
    public synchronized boolean isCurrentlyEvaluatingTimeBasedTriggers() {
        return this.currentlyEvaluatingTimeBasedTriggers;
    }

    @Override
    public synchronized void setCurrentlyEvaluatingTimeBasedTriggers(boolean currentlyEvaluatingTimeBasedTriggers) {
        final String METHOD_NAME = "setCurrentlyEvaluatingTimeBasedTriggers";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry.  currentlyEvaling=" + currentlyEvaluatingTimeBasedTriggers);

        // Entering the mode builds the allow list from the current maps, and leaving it empties
        // the list. Processors parked during the mode are not started here;
        // startWaitingWorkForTimeBasedTriggers does that.
        this.currentlyEvaluatingTimeBasedTriggers = currentlyEvaluatingTimeBasedTriggers;

        if (currentlyEvaluatingTimeBasedTriggers)
            this.refreshUntouchableHierarchyInstanceIDs();
        else
            this.hierarchyInstanceIDsThatCanBeIssued.clear();

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit");
    }

    @Override
    public void startWaitingWorkForTimeBasedTriggers() {
        final String METHOD_NAME = "startWaitingWorkForTimeBasedTriggers";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Trying to start "
                    + this.processorWorksToStartAfterTimeBasedTriggers.size() + " items.");

        // Each processor is removed before the liveness check. When the JVM is marked dead, the
        // whole list is therefore emptied without starting anything.
        while (!this.processorWorksToStartAfterTimeBasedTriggers.isEmpty()) {
            FragmentProcessor processor = this.processorWorksToStartAfterTimeBasedTriggers.remove(0);

            // Can't restart anything, we died.
            if (referenceHolder.IS_DEAD_IN_THIS_JVM()) {
                if (logger.isLoggable(WsLevel.FINE))
                    logger.logp(WsLevel.FINE, loggerName, METHOD_NAME, "Root instanceID:" + processor.getHierarchyInstanceID()
                            + ".  Aborted due to failure in this JVM.");
                continue;
            }
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Root instanceID:" + processor.getHierarchyInstanceID()
                        + ". Starting more work.");
            try {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Trying to run the work now.");
                // On WorkException the processor is handed to the timer after the communication
                // retry delay instead of being dropped.
                referenceHolder.getFragmentProcessorWM().startWork(processor);
            } catch (WorkException e) {
                FFDCFilter.processException(e, loggerName + "::" + METHOD_NAME, "0004", this);
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Queueing the work in a timer.");
                referenceHolder.getFragmentProcessorTimer().startWork(processor,
                                                                      config.getErrorHandlingConfig().getCommunicationRetryDelay(),
                                                                      false);
            }
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit");
    }

    @Override
    public synchronized List<String> getUntouchableHierarchyInstanceIDs() {
        // Returns the internal list itself, so later refreshes and clears are visible through the
        // returned reference.
        return this.hierarchyInstanceIDsThatCanBeIssued;
    }

    @Override
    public synchronized List<String> refreshUntouchableHierarchyInstanceIDs() {
        final String METHOD_NAME = "refreshUntouchableRootInstanceIDs";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Entry");

        // canBeProcessed collects in-progress and failed IDs according to the two control flags.
        // These are added to the allow list without any cap.
        List<String> canBeProcessed = new ArrayList<String>(this.fragmentsCurrentlyBeingProcessed.size()
                + this.hierarchyInstanceIDsThatAreFailed.size());

        //----------------------------------------------
        // Include in-flight and failed instances depending on the control flags.
        if (this.controlFlags.isExcludeCurrentlyProcessingInstancesFromTimeBasedTriggers())
            canBeProcessed.addAll(this.fragmentsCurrentlyBeingProcessed.keySet());
        if (this.controlFlags.isExcludeFailedInstancesFromTimeBasedTriggers())
            canBeProcessed.addAll(this.hierarchyInstanceIDsThatAreFailed);

        List<String> moreModels = new ArrayList<String>(this.fragmentsReadyToBeProcessed.size() + this.fragmentsNotReadyToBeProcessed.size());
        // Inbound IDs are listed ready first, then not-ready, each in insertion order. An ID
        // present in both maps appears twice.
        if (this.controlFlags.isAllowInboundEventProcessingDuringTimeBasedTriggers()) {
            moreModels.addAll(this.fragmentsReadyToBeProcessed.keySet());
            moreModels.addAll(this.fragmentsNotReadyToBeProcessed.keySet());
        }

        // The list is cleared and refilled in place, so references handed out by
        // getUntouchableHierarchyInstanceIDs see the new contents.
        this.hierarchyInstanceIDsThatCanBeIssued.clear();
        this.hierarchyInstanceIDsThatCanBeIssued.addAll(canBeProcessed);
        if (!moreModels.isEmpty()) {
            // Example: with a cap of 5 and 3 ready plus 4 not-ready IDs, moreModels holds 7
            // entries and its first 5 are added: all 3 ready IDs and the first 2 not-ready ones. A
            // cap of 0 adds none.
            int sublistMax = Math.min(this.controlFlags.getMaxNumberOfInboundInstacesToProcessDuringTimeBasedTriggers(), moreModels.size());
            this.hierarchyInstanceIDsThatCanBeIssued.addAll(moreModels.subList(0, sublistMax));
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "Exit: ret=" + this.hierarchyInstanceIDsThatCanBeIssued);

        return this.hierarchyInstanceIDsThatCanBeIssued;
    }

    public synchronized boolean isEmpty() {
        // The failed set and the parked processors are not considered, so a cache holding only
        // failed IDs counts as empty.
        return (this.fragmentsCurrentlyBeingProcessed.isEmpty() && this.fragmentsNotReadyToBeProcessed.isEmpty() && this.fragmentsReadyToBeProcessed
                .isEmpty());
    }

    public long getNumberOfFragmentEntries() {
        final String METHOD_NAME = "getthis.numberOfFragmentEntries()";

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, loggerName, METHOD_NAME, "Entry");

        // Check to see if it is time to check the consistency of the cache size
        if (this.controlFlags.getCacheLimittingRAMConsistencyCheckInterval() != Long.MAX_VALUE) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "nextCheckForCacheSizeRAMConsistency="
                        + this.nextCheckForCacheSizeRAMConsistency + " currTime=" + System.currentTimeMillis());

            // The next check time is advanced before the recount, so the interval is measured from
            // the start of this check.
            if (this.nextCheckForCacheSizeRAMConsistency <= System.currentTimeMillis()) {
                this.nextCheckForCacheSizeRAMConsistency = System.currentTimeMillis()
                        + this.controlFlags.getCacheLimittingRAMConsistencyCheckInterval();

                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "wait for lock");
                // The lock is held only for the recount, so calls between checks read the counter
                // without waiting.
                synchronized (this) {
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "got lock");

                    // Go through the fragments and count all fragment entries
                    long actualNumFragmentEntries = 0;

                    // Fragment sizes are summed over all three maps, and the counter is replaced
                    // if it differs. Example: the counter says 120 but the fragments hold 117
                    // entries, so the counter becomes 117.
                    for (Fragment fragment : fragmentsCurrentlyBeingProcessed.values()) {
                        actualNumFragmentEntries += fragment.size();
                    }
                    for (Fragment fragment : fragmentsNotReadyToBeProcessed.values()) {
                        actualNumFragmentEntries += fragment.size();
                    }
                    for (Fragment fragment : fragmentsReadyToBeProcessed.values()) {
                        actualNumFragmentEntries += fragment.size();
                    }
                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel
                                .FINEST, loggerName, METHOD_NAME, "actualNumFragmentEntries= " + actualNumFragmentEntries + " oldVal="
                                        + numberOfFragmentEntries + " nextCheckForCacheSizeRAMConsistency="
                                        + this.nextCheckForCacheSizeRAMConsistency);

                    if (actualNumFragmentEntries != this.numberOfFragmentEntries) {
                        if (logger.isLoggable(WsLevel.FINE))
                            logger.logp(WsLevel.FINE, loggerName, METHOD_NAME, "Actual vs calculated don't match! actualNumFragmentEntries= "
                                    + actualNumFragmentEntries + " oldVal=" + this.numberOfFragmentEntries);

                        this.numberOfFragmentEntries = actualNumFragmentEntries;
                    }
                }

                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "released lock");
            }
        }

        // Check to see if it is time to check the consistency of the cache size
        if (this.controlFlags.getCacheLimittingDASDConsistencyCheckInterval() != Long.MAX_VALUE) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, loggerName, METHOD_NAME, "nextCheckForCacheSizeDASDConsistency="
                        + this.nextCheckForCacheSizeDASDConsistency + " currTime=" + System.currentTimeMillis());

            if (this.nextCheckForCacheSizeDASDConsistency <= System.currentTimeMillis()) {
                this.nextCheckForCacheSizeDASDConsistency = System.currentTimeMillis()
                        + this.controlFlags.getCacheLimittingDASDConsistencyCheckInterval();

                try {
                    // Ask the persistence manager for the number of stored fragment entries
                    long actualNumFragmentEntries = 0;

                    // The query runs outside the lock; only the comparison and the assignment
                    // below hold it.
                    actualNumFragmentEntries = this.modelVersionModeratorInfo.getFragmentEntryPersistenceManager().getNumberOfFragmentEntries();

                    if (logger.isLoggable(WsLevel.FINEST))
                        logger.logp(WsLevel
                                .FINEST, loggerName, METHOD_NAME, "actualNumFragmentEntries= " + actualNumFragmentEntries + " oldVal="
                                        + numberOfFragmentEntries + " nextCheckForCacheSizeDASDConsistency="
                                        + this.nextCheckForCacheSizeDASDConsistency);

                    synchronized (this) {
                        if (actualNumFragmentEntries != this.numberOfFragmentEntries) {
                            if (logger.isLoggable(WsLevel.FINE))
                                logger.logp(WsLevel.FINE, loggerName, METHOD_NAME,
                                            "Actual vs calculated don't match! actualNumFragmentEntries= " + actualNumFragmentEntries + " oldVal="
                                                    + this.numberOfFragmentEntries);
                            this.numberOfFragmentEntries = actualNumFragmentEntries;
                        }
                    }
                } catch (PersistenceManagerFindException pmfe) {
                    // If no count is available, the counter is left as it is. The next attempt
                    // waits a full interval because the next check time was already advanced.
                    FFDCFilter.processException(pmfe, this.getClass().getName(), "0005", this);
                    if (logger.isLoggable(WsLevel.FINE))
                        logger.logp(WsLevel.FINE, loggerName, METHOD_NAME, "Actual unavailable.", pmfe);
                }
            }
        }

        // With cache limiting disabled, callers always see 0, although the counter and both checks
        // are still maintained above.
        if (this.controlFlags.isDisableCacheLimitting()) { // disable the cache limitting
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName, METHOD_NAME, "Exit.  ret=0");
            return 0;
        } else {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, loggerName, METHOD_NAME, "Exit.  ret=" + this.numberOfFragmentEntries);
            return this.numberOfFragmentEntries;
        }
    }

    @Override
    public synchronized Set<String> getCurrentHierarchyInstanceIDs() {
        // Is the cached current instance IDs set dirty?
        if (this.isCurrentHierarchyInstanceIDsDirty) {
            this.currentHierarchyInstanceIDs.clear();

            this.currentHierarchyInstanceIDs.addAll(this.fragmentsCurrentlyBeingProcessed.keySet());
            this.currentHierarchyInstanceIDs.addAll(this.fragmentsReadyToBeProcessed.keySet());
            this.currentHierarchyInstanceIDs.addAll(this.fragmentsNotReadyToBeProcessed.keySet());
            // Failed IDs are included even when they no longer have any cached fragment.
            this.currentHierarchyInstanceIDs.addAll(this.hierarchyInstanceIDsThatAreFailed);

            this.isCurrentHierarchyInstanceIDsDirty = false;
        }

        // Returns the cached field itself, so a caller sees it cleared and refilled on the next
        // rebuild.
        return this.currentHierarchyInstanceIDs;
    }

    @Override
    public synchronized FragmentCacheSnapshot createFragmentCacheSnapshot() {
        // Copies each structure into plain collections under the cache lock. Each section catches
        // its own exceptions, so a failure in one keeps the entries copied so far and the other
        // sections still get filled.
        FragmentCacheSnapshot snapshot = new FragmentCacheSnapshot();

        snapshot.setCurrentlyEvaluatingTimeBasedTriggers(currentlyEvaluatingTimeBasedTriggers);

        // Populate the fragmentsCurrentlyBeingProcessed.
        Map<String, FragmentSnapshot> fragmentMap = new HashMap<String, FragmentSnapshot>();
        try {
            for (Map.Entry<String, Fragment> entry : fragmentsCurrentlyBeingProcessed.entrySet()) {
                fragmentMap.put(entry.getKey(), createFragmentSnapshot(entry.getValue()));
            }
        } catch (Exception e) {
            // Ignore; keep what has been built so far.
        }
        snapshot.setFragmentsCurrentlyBeingProcessed(fragmentMap);

        // Populate the fragmentsNotReadyToBeProcessed.
        fragmentMap = new HashMap<String, FragmentSnapshot>();
        try {
            for (Map.Entry<String, Fragment> entry : fragmentsNotReadyToBeProcessed.entrySet()) {
                fragmentMap.put(entry.getKey(), createFragmentSnapshot(entry.getValue()));
            }
        } catch (Exception e) {
            // Ignore; keep what has been built so far.
        }
        snapshot.setFragmentsNotReadyToBeProcessed(fragmentMap);

        // Populate the fragmentsReadyToBeProcessed.
        fragmentMap = new HashMap<String, FragmentSnapshot>();
        try {
            for (Map.Entry<String, Fragment> entry : fragmentsReadyToBeProcessed.entrySet()) {
                fragmentMap.put(entry.getKey(), createFragmentSnapshot(entry.getValue()));
            }
        } catch (Exception e) {
            // Ignore; keep what has been built so far.
        }
        snapshot.setFragmentsReadyToBeProcessed(fragmentMap);

        // Populate the hierarchyInstanceIDsThatAreFailed
        Set<String> failedHIIDs = new HashSet<String>();
        try {
            failedHIIDs.addAll(hierarchyInstanceIDsThatAreFailed);
        } catch (Exception e) {
            // Ha, ignore this error.
        }
        snapshot.setHierarchyInstanceIDsThatAreFailed(failedHIIDs);

        // Populate the hierarchyInstanceIDsThatCanBeIssued
        List<String> touchableHIIDs = new ArrayList<String>();
        try {
            touchableHIIDs.addAll(hierarchyInstanceIDsThatCanBeIssued);
        } catch (Exception e) {
            // Ha, ignore this error.
        }
        snapshot.setHierarchyInstanceIDsThatCanBeIssued(touchableHIIDs);

        // Populate the processorWorksToStartAfterFragmentProcessingCompletion.
        List<String> afterIssuedProcessorHIIDs = new ArrayList<String>();
        try {
            afterIssuedProcessorHIIDs.addAll(processorWorksToStartAfterFragmentProcessingCompletion.keySet());
        } catch (Exception e) {
            // Ha, ignore this error.
        }
        snapshot.setHiidsToStartAfterFragmentProcessingCompletion(afterIssuedProcessorHIIDs);

        // Populate the processorWorksToStartAfterTimeBasedTriggers.
        List<String> afterTimeTriggerProcessorHIIDs = new ArrayList<String>();
        try {
            // Only the IDs of parked processors are recorded, including any duplicates.
            for (FragmentProcessor processor : processorWorksToStartAfterTimeBasedTriggers) {
                afterTimeTriggerProcessorHIIDs.add(processor.getHierarchyInstanceID());
            }
        } catch (Exception e) {
            // Ha, ignore this error.
        }
        snapshot.setHiidsToStartAfterTimeBasedTriggers(afterTimeTriggerProcessorHIIDs);

        // Populate the model ID and version
        snapshot.setModelId(this.monitoringModelId);
        snapshot.setModelVersion(this.monitoringModelVersion);

        return snapshot;
    }

    /**
     * Called while createFragmentCacheSnapshot already holds the cache lock, so the synchronized
     * modifier re-enters the same monitor.
     */
    private synchronized FragmentSnapshot createFragmentSnapshot(Fragment inputFragment) {
        FragmentSnapshot fragmentSnap = new FragmentSnapshot();

        fragmentSnap.setFirstArrivalTime(inputFragment.getFirstArrivalTime());

        // Populate the fragment entries
        List<FragmentEntrySnapshot> fragmentEntrySnaps = new ArrayList<FragmentEntrySnapshot>();
        try {
            // Each entry is wrapped in a FragmentEntrySnapshot. An exception keeps the entries
            // copied so far, and the remaining fields below are still set.
            for (FragmentEntry entry : inputFragment.getFragmentEntries()) {
                fragmentEntrySnaps.add(new FragmentEntrySnapshot(entry));
            }
        } catch (Exception e) {
            // Eat the exception build as much of this object as we can
        }
        fragmentSnap.setFragmentEntries(fragmentEntrySnaps);

        fragmentSnap.setHierarchyInstanceID(inputFragment.getHierarchyInstanceID());
        fragmentSnap.setIndexOfLastFailure(inputFragment.getIndexOfLastFailure());
        fragmentSnap.setLastArrivalTime(inputFragment.getLastArrivalTime());
        fragmentSnap.setNumFailures(inputFragment.getNumFailures());

        return fragmentSnap;
    }

}
