package com.ibm.wbimonitor.observationmgr.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.observationmgr.exception.NonProcessingException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.EventProcessingResultSummary;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntryComparator;
import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntrySequenceIndexComparator;
import com.ibm.wbimonitor.observationmgr.runtime.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.observationmgr.runtime.Utils;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.Fragment;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentProcessingStatus;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for issuing a fragment to the issuer for
 * processing.  Based on the return code, further action may or may not be
 * taken.
 *
 */
public abstract class FragmentProcessorBase implements Work {
    public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2010.";

    /**
     * A single shared generator adds random jitter to every retry delay, so processors that failed
     * together are not rescheduled at the same moment.
     */
    private final static Random rand = new Random(); 
    /**
     * nextInt(5000) yields 0 to 4999, so the jitter added to a retry delay is under 5 seconds.
     */
    private final static int MAX_RANDOM_BACKOFF = 5000;
  
    /**
     * The root instance id for which this processor is working
     */
    private String rootInstanceID = null;

    /**
     * Constructor
     */
    public FragmentProcessorBase(String rootInstanceID)
    {
        this.rootInstanceID = rootInstanceID;
    }

    /**
     * This is a method from the java work interface and not used in this
     * implementation.
     */
    public void release() {}

    /**
     * This method is part of the java work interface and represents the work
     * that this processor will do.
     */
    public void run()
    {
        if  (getLogger().isLoggable(WsLevel.FINER)){
            getLogger().logp(WsLevel.FINER,getLoggerName(),"run()","Entry");
        }
        
        //Check the global flag on the ReferenceHolder to make sure we
        //haven't failed all work in this process.  If so, abort now.
        if (getReferenceHolder().IS_DEAD_IN_THIS_JVM())
        {
            if  (getLogger().isLoggable(WsLevel.FINE)){
            	getLogger().logp(WsLevel.FINE,getLoggerName(),"run()","Root instanceID:" + this.rootInstanceID +".  Aborted due to failure in this JVM.");
            }            
            // Returning before issueFragment means this work never marked the fragment as issued,
            // so there is nothing to undo.
            return;
        }
        if  (getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST,getLoggerName(),"run()","Waiting on FragmentCache lock.");
        }        
        
        //First make sure this is the only thread working on this fragment.  If
        //so, issueFragment will take care of putting this fragment in an
        //issued state.
        FragmentProcessingStatus fragmentStatus = getReferenceHolder().getFragmentCache().issueFragment(this);
        if  (getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST,getLoggerName(),"run()","Returned with status=" + fragmentStatus);
        }
        
        
        //Make sure we can process this fragment.
        if (fragmentStatus.canProcess())
        {
            //This thread owns the processing lock and holds the fragment to be
            // processed, so go ahead and process it.  
            this.processFragment(fragmentStatus.getFragment());
        }
        else 
        {
            //This thread can not process a fragment.  This may be because it
            // is currently being processed or currently being evaluated for
            // periodic triggers.
            if (fragmentStatus.isCurrentlyEvaluatingTimeBasedTriggers())
            {
                if (fragmentStatus.isCurrentlyBeingProcessed()){
                    if  (getLogger().isLoggable(WsLevel.FINEST)){
                        getLogger().logp(WsLevel.FINEST,getLoggerName(),"run()",rootInstanceID + " was NOT added to the issued list.  We're evaluating time based triggers and this root instance id is already being processed.  It was already added to the FragmentCache as needing to be called later.");
                    }
                    
                }
                else
                {
                    if  (getLogger().isLoggable(WsLevel.FINEST)){
                        getLogger().logp(WsLevel.FINEST,getLoggerName(),"run()",rootInstanceID + " was NOT added to the issued list.  We're evaluating time based triggers.  It was either already added to the FragmentCache as needing to be called later, or not in the 'ready to be processed' category.");
                    }
                }
            }
            else
            {
                //We're currently processing the regular events for this
                // fragment and only 1 job is allowed to do it at a time.  This
                // thread can be torn down.  Everything will get picked up later.
                if (fragmentStatus.isCurrentlyBeingProcessed())
                {
                    if  (getLogger().isLoggable(WsLevel.FINEST)){
                        getLogger().logp(WsLevel.FINEST,getLoggerName(),"run()",rootInstanceID + " was NOT added to the issued list.  We're processing this fragment elsewhere.  It was already added to the FragmentCache as needing to be called later.");
                    }
                }
                else
                {
                    if  (getLogger().isLoggable(WsLevel.FINE)){
                        getLogger().logp(WsLevel.FINE,getLoggerName(),"run()",rootInstanceID + " was NOT added to the issued list.  Maybe it was issued before???");
                    }
                }
            }
        }
        if  (getLogger().isLoggable(WsLevel.FINER)){
            getLogger().logp(WsLevel.FINER,getLoggerName(),"run()","Exit");
        }
       
    }

    /**
     * @param fragment
     *            the fragment we are processing
     */
    private void processFragment(Fragment fragment)
    {
        if  (getLogger().isLoggable(WsLevel.FINER)){
            getLogger().logp(WsLevel.FINER, getLoggerName(), "processFragment", "Entry. " + this.rootInstanceID );
        }  

        // Works the fragment in batches until no entries remain or a hard failure occurs. Any
        // exception ends the work with the root instance marked failed and this processor
        // rescheduled, rather than marked completed.
        try
        {  
            // We are retrieving this as a collection instead of a fragment,
            // because it is easier to add/remove while we process.
            // Processing the first X entries, so generate a collection of
            // those entries.
            Collection<FragmentEntry> subFragment = getNextSubFragment(fragment);
            // Once set, the remaining entries stay unreleased and fragmentCompleted is skipped.
            // The retry or dead letter decision is left to handleErrorDuringProcessing.
            boolean hardFailure = false;
            // getNextSubFragment always starts at the head of the fragment's entries. A new batch
            // comes back only if the release below takes the issued entries out of the fragment;
            // otherwise the same batch is issued again.
            while (!subFragment.isEmpty() && !hardFailure)
            {
                //this is a flag to determine if we should re-issue the
                // remaining sub fragment after this pass.
                boolean retryFragmentAfterThisPass = false;  
                // pass to the issuer
                 do
                     {   
                         if  (getLogger().isLoggable(WsLevel.FINEST)){
                             getLogger().logp(WsLevel.FINEST, getLoggerName(), "processFragment", "About to issue for: "+this.rootInstanceID);
                         }

                         // Each pass creates a new issuer and sends everything still in
                         // subFragment. After a retry this includes entries that were already
                         // issued in the previous pass, minus the delayed ones.
                         EventProcessingResultSummary results =
                             getReferenceHolder().getIssuerHome().create().issueFragment(subFragment);
     
                         //now go through the events looking for any that
                         // need to be retried
                         List<EventProcessingResult> individualResults =
                             results.getIndividualResults();
     
                         // A retry is needed as soon as any definition result on any event asks
                         // for one, even if other events succeeded.
                         if (haveEventsToRetry(individualResults))
                         {
                             if  (getLogger().isLoggable(WsLevel.FINEST)){
                                 getLogger().logp(WsLevel.FINEST, getLoggerName(), "processFragment", "building the map of events to delay");
                             }
     
                             //build teh map of existing root instance Id to
                             // fragment entries to group the retry-delayed
                             // events
                             Map<String, Collection<FragmentEntry>> eventsToRetryLater =
                                 buildRetryLaterMap(individualResults, subFragment);
     
                             // buildRetryLaterMap has already raised the retry count of each
                             // delayed entry for this pass, so this check sees the updated counts.
                             if (anyEventExceededMaxNumberOfNoCorrelationMatchRetries(eventsToRetryLater, results))
                             {
                                 if  (getLogger().isLoggable(WsLevel.FINEST)){
                                     getLogger().logp(WsLevel.FINEST, getLoggerName(), "processFragment", "we've exceeded the max retries.  fail this hierarchy instance.");
                                 }
                                 
    
                                 //One or more of our events has exceeded the retry count.
                                 // First, see if we're in no more create.  In that case,
                                 // suppress the error and continue.  If we're not in no more
                                 // create, go ahead and dead letter.  
                                 if (getReferenceHolder().getConfig().isNoMoreCreate())
                                 {
                                     // In no-more-create state the whole batch is dropped from the
                                     // backing store, not only the entries that ran out of
                                     // retries. hardFailure stays false, so the batch is then
                                     // released and processing moves on to the next one.
                                     if  (getLogger().isLoggable(WsLevel.FINEST)){
                                         getLogger().logp(WsLevel.FINEST, getLoggerName(), "processFragment", "we're in no more create state.  suppress the error and discard the fragment");
                                     }
                                     
                                     
                                     // remove these now stale persisted fff's from the backing store
                                     getReferenceHolder().getFragmentEntryPersistenceManager().
                                         removeAll(subFragment);
                                 }
                                 else
                                 {    
                                     //This makes sure the fragment is dealt
                                     // with as a hard failure or rather a dead
                                     // letter event.
                                     fragment.setNumFailures( 
                                             getReferenceHolder().getConfig().getMaxNumOfEventProcessingFailures()+1);
                                     // numFailures is now one past the maximum, so the numFailures
                                     // <= max test in handleErrorDuringProcessing fails. The
                                     // fragment is failed forever instead of being retried.
                                     handleErrorDuringProcessing(fragment, results);
     
                                     // This stops both loops and leaves the entries marked as
                                     // issued.
                                     hardFailure = true;
                                 }
                             }
                             else
                             {                             
                                 if  (getLogger().isLoggable(WsLevel.FINEST)){
                                     getLogger().logp(WsLevel.FINEST, getLoggerName(), "processFragment", "retry the fragment without the NoCorrelation event.");
                                 }
                                 
                                 // The remaining batch is issued again in this do loop. It must be
                                 // pulled out of the loop once the delayed entries have been
                                 // removed and nothing is left.
                                 retryFragmentAfterThisPass = true;
                                 //remove the events to delay from the fragment
                                 //entries as they will get reinserted later
                                 removeEventsToRetryLaterFromProcessingList(eventsToRetryLater, subFragment, fragment);
     
                                 /*
                                  * The order for reinsertion doesn't match
                                  * reordering at this point.  It doesn't make
                                  * sense to go and reinsert each event one by
                                  * one with the associated timer objects.  We
                                  * just want to make sure these events make it
                                  * into the queue.  So we're stuffing every
                                  * thing into a map of events to be reprocessed
                                  * later.
                                  */
     
                                 //Time to insert the events back into the cache
                                 // before doing any processing
     
                                 //Set these for subsequent processing
                                 FragmentInserterBase fragmentInserter = 
                                     getFragmentInserter(eventsToRetryLater);
     
                                 // Must be set before run so the inserter knows the entries come
                                 // back from this processor.
                                 fragmentInserter.setFromProcessor(true);
                         
                                 if  (getLogger().isLoggable(WsLevel.FINEST)){
                                     getLogger().logp(WsLevel.FINEST, getLoggerName(), "processFragment", "calling the inserter");
                                 }
                                 
                                 // The inserter runs on this thread, not as scheduled work. The
                                 // delayed entries are back in the cache before the rest of the
                                 // batch is issued again.
                                 fragmentInserter.run();
                             }        
                         }
                         else if(!results.isSuccessful())
                         {
                        	
                             if  (getLogger().isLoggable(WsLevel.FINEST)){
                                 getLogger().logp(WsLevel.FINEST, getLoggerName(), 
                                     "processFragment","hard exception");
                             }
                             // Whether this reschedules the fragment or fails it forever depends
                             // on the failure count checked there.
                             handleErrorDuringProcessing(fragment, results);
                             hardFailure = true; 
                             retryFragmentAfterThisPass = false;
                         }
                         else
                         {
                             // Success ends the do loop and lets the batch be released below.
                             retryFragmentAfterThisPass = false;
                         }
                     } while( retryFragmentAfterThisPass && !subFragment.isEmpty());

                
                // Only a batch that was fully handled is released. After the release the next
                // batch is read from the head of the fragment again.
                if (!hardFailure)
                {
                    //Release the processed entries so we can get a fresh
                    // new batch
                    getReferenceHolder().getFragmentCache().removeTheseFragmentEntriesFromProcessingFragment(
                        this.rootInstanceID ,
                        subFragment);
                }
                // get the next sub fragment
                subFragment = getNextSubFragment(fragment);

                //Now loop back to see if there are more events for this
                // fragment to be issued.
            }

            // fragmentCompleted has to come before startWaitingWorkForRootInstanceID. Waiting work
            // started earlier could find this root instance still marked as being processed.
            if (!hardFailure)
            {
                if  (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "processFragment", "clearing root instance id " + rootInstanceID);
                }
                //Only remove the fragment marker if we were actually
                // able to finish this fragment, otherwise we need it
                // to sit until we can finish with it.
                getReferenceHolder().getFragmentCache().fragmentCompleted(rootInstanceID);
                
                //since the fragment was completed & removed from the current processing
                //the fragment cache needs to know that a new task can be started 
                //and invoke the waiting work items
                getReferenceHolder().getFragmentCache().startWaitingWorkForRootInstanceID(rootInstanceID);
            }
            else
            {
                if  (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "processFragment", "it failed, we've already marked it. " + rootInstanceID);
                }                
            }
        }
        catch(NonProcessingException ex)
        {
            // The fragment still needs to be handled at a different time.
            FFDCFilter.processException(ex, getLoggerName() + "::"
                    + "processFragment", "0001", this);

            if (getLogger().isLoggable(WsLevel.SEVERE))
            {
                getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                        "processFragment", "sev.0060",
                        new Object[]{
                        Long.valueOf(getReferenceHolder().getConfig().getCommunicationRetryDelay()),
                        getReferenceHolder().getConfig().getModelId(),
                        Long.valueOf(getReferenceHolder().getConfig().getModelVersion()),
                        this.rootInstanceID, ex.toString()});
            }
            
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                        "processFragment", "Stack", ex);
            }

            // Instead of marking the fragment as completed, remove the current
            // processor marker, but don't do anything else.  We need to wait
            // until the process can handle the message.
            getReferenceHolder().getFragmentCache().fragmentFailed(rootInstanceID);

            //Ask the fragment processor timer to wake this guy.  They may not
            // get rescheduled for several configured retry delays.
            long delay = getReferenceHolder().getConfig().getCommunicationRetryDelay() + 
                rand.nextInt( MAX_RANDOM_BACKOFF );
           
            // fragmentFailed has to run before this timer work is started. A rerun that still
            // found the processing marker would not be allowed to process the fragment. The delay
            // is at least the communication retry delay plus 0 to 4999 ms; for example, 30000 ms
            // configured gives 30000 to 34999 ms.
            getReferenceHolder().getFragmentProcessorTimer().startWork(this,delay,false);

            
        }
        catch (Throwable t)
        {
            // Errors as well as exceptions end up here, including any exception from
            // getFragmentInserter or the issuer. All of them are treated like a communication
            // failure: the root instance is marked failed and rescheduled.
            FFDCFilter.processException(t, getLoggerName() + "::"
                    + "processFragment", "0002", this);
            if (getLogger().isLoggable(WsLevel.SEVERE))
            {
                getLogger().logp(WsLevel.SEVERE, getLoggerName(),
                        "processFragment", "sev.0041",
                        new Object[]{
                        Long.valueOf(getReferenceHolder().getConfig().getCommunicationRetryDelay()),
                        getReferenceHolder().getConfig().getModelId(),
                        Long.valueOf(getReferenceHolder().getConfig().getModelVersion()),
                        this.rootInstanceID, t.toString()});
            }

            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                        "processFragment", "Stack", t);
            }

            // Instead of marking the fragment as completed, remove the current
            // processor marker, but don't do anything else.  We need to wait
            // until the process can handle the message.
            getReferenceHolder().getFragmentCache().fragmentFailed(rootInstanceID);

            //Ask the fragment processor timer to wake this guy.  They may not
            // get rescheduled for several configured retry delays.
            long  delay = getReferenceHolder().getConfig().getCommunicationRetryDelay() + 
                rand.nextInt( MAX_RANDOM_BACKOFF );

            
            // Reschedules this same processor instance, so the root instance id is kept.
            getReferenceHolder().getFragmentProcessorTimer().startWork(this,delay,false);
        }

    }

    // Turns the list of fragment entries into sub fragments based on the
    // maximum chunk limit allowed for processing.
    private Collection<FragmentEntry> getNextSubFragment(Fragment fragment)
    {
        // Returns at most getMaxFragmentEntriesPerFragment entries, taken from the front of the
        // fragment's entries in their iteration order. For a fragment with no entries it returns
        // an empty list, and processFragment goes straight to fragmentCompleted.
        Collection<FragmentEntry> currentSubFragment = new LinkedList<FragmentEntry>();

        
        for (FragmentEntry fragmentEntry : fragment.getFragmentEntries())
        {
            currentSubFragment.add(fragmentEntry);

            // The size is checked after adding, so a batch always holds at least one entry, even
            // if the configured maximum is zero or less. With a maximum of 50 and 120 entries,
            // batches of 50, 50 and 20 come out as each one is released.
            if (currentSubFragment.size() >= getReferenceHolder().getConfig().getMaxFragmentEntriesPerFragment())
            {
                break;
            }
        }

        return currentSubFragment;
    }

    /**
     * Counts one more failure. The fragment is then either rescheduled after the processing error
     * retry delay, or handed to fragmentFailedForever once the count passes the configured
     * maximum.
     */
    protected void handleErrorDuringProcessing(Fragment fragment, EventProcessingResultSummary results)
    {
        if  (getLogger().isLoggable(WsLevel.FINER)){
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handleErrorDuringProcessing()", "Entry. fragment="
                    + fragment);
        }

        List<EventProcessingResult> individualResults = results.getIndividualResults();

        final int max = getReferenceHolder().getConfig().getMaxNumOfEventProcessingFailures();
        // The failure is added before the comparison, so the current failure is included in the
        // count.
        fragment.addFailure();

        // The delay is computed up front because the sev.0048 message reports it even on the
        // failed-forever path. It is the processing error retry delay plus 0 to 4999 ms.
        long  delay = getReferenceHolder().getConfig().getProcessingErrorRetryDelay() + 
        					rand.nextInt( MAX_RANDOM_BACKOFF );
        // We are not putting this in the if below since we do logging that
        // relies on this value to be correct.
        boolean shouldRetry = fragment.getNumFailures() <= max;

        // Suppose one failure is added per call. With a maximum of 3, failures 1 to 3 are retried
        // and the fourth call fails the fragment forever.
        if (!shouldRetry)
        {
            if  (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "handleErrorDuringProcessing()", "fragment has exceed max failures");
            }
            try
            {
                getReferenceHolder().getFragmentCache().fragmentFailedForever(rootInstanceID,individualResults);
            }
            catch (Throwable t)
            {
                FFDCFilter.processException(t, getLoggerName() + "::"
                        + "handleErrorDuringProcessing()", "0003", this);
                if (getLogger().isLoggable(Level.SEVERE))
                {
                    getLogger().logp(Level.SEVERE, getLoggerName(),
                            "handleErrorDuringProcessing()",
                            "sev.0048",
                            new Object[] {
                                    Long.valueOf(delay),
                                    getReferenceHolder().getConfig().getModelId(),
                                    Long.valueOf(getReferenceHolder().getConfig().getModelVersion()),
                                    rootInstanceID, t.toString() });
                }
                if (getLogger().isLoggable(Level.FINEST))
                {
                    getLogger().logp(Level.FINEST, getLoggerName(),
                        "handleErrorDuringProcessing()",
                        "Error putting message on error queue", t);
                }
                // If the fragment cannot be failed forever, fall back to a retry so it is not left
                // without a processor.
                shouldRetry = true;

            }
        }
        else
        {
            if  (getLogger().isLoggable(WsLevel.FINEST)){
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "handleErrorDuringProcessing()", "fragment has not exceeded max failures.  it will be tried again.");
            }
            
        }
        // This receives the final shouldRetry, so the log tells whether the fragment was
        // rescheduled or failed forever.
        Utils.logModelLogicErrorsOnModerator(getLogger(),
                getLoggerName(),
                "handleErrorDuringProcessing()", rootInstanceID,
                getReferenceHolder(), results, shouldRetry);

        // When the fragment is failed forever, neither fragmentFailed nor the timer is called
        // here. The root instance is left to fragmentFailedForever.
        if (shouldRetry)
        {
            getReferenceHolder().getFragmentCache().fragmentFailed(rootInstanceID);

            //Ask the fragment processor timer to wake this guy.  They may not
            // get rescheduled for several configured retry delays.
            getReferenceHolder().getFragmentProcessorTimer().startWork(this,delay,false);
        }
        
        
        if  (getLogger().isLoggable(WsLevel.FINER)){
            getLogger().logp(WsLevel.FINER, getLoggerName(), "handleErrorDuringProcessing()", "Exit. HIID="
                    + rootInstanceID);
        }        
    }

    /**
     * @param buckets
     * @param results
     * @return true if any entry exceeded the allowed no correlation match retries
     */
    private boolean anyEventExceededMaxNumberOfNoCorrelationMatchRetries(
        Map<String, Collection<FragmentEntry>> buckets, EventProcessingResultSummary results)
    {
        // Stops at the first entry over the limit. Only that entry's result, if one exists, gets
        // the failure exception; later entries in the bucket are not examined.
        for (Iterator<Map.Entry<String, Collection<FragmentEntry>>> iter = buckets.entrySet()
            .iterator(); iter.hasNext();)
        {
            Collection<FragmentEntry> bucket = iter.next().getValue();
            Iterator<FragmentEntry> iterator = bucket.iterator();
            while (iterator.hasNext())
            {
                FragmentEntry fragmentEntry = iterator.next();
                // The test is strict. With a maximum of 3, an entry fails on the pass that raises
                // its count from 3 to 4.
                if (fragmentEntry.getNoCorrelationMatchRetryCount() > getReferenceHolder().getConfig()
                    .getMaxNumOfNoCorrelationMatchRetryFailures())
                {
                    if  (getLogger().isLoggable(WsLevel.FINEST)){
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "anyEventExceededMaxNumberOfNoCorrelationMatchRetries", "FragmentEntry: " + fragmentEntry + " has exceeded the max number of retries.");
                    }
                    
                    //if we're not in nomore create, then log the infinite
                    // retry warning
                    if  (!getReferenceHolder().getConfig().isNoMoreCreate() 
                        && getLogger().isLoggable(WsLevel.WARNING))
                    {
                        // This warning is given only outside no-more-create state. In that state
                        // processFragment discards the batch without reporting an error.
                        getLogger().logp(
                                WsLevel.WARNING,
                                getLoggerName(),
                                "anyEventExceededMaxNumberOfNoCorrelationMatchRetries",
                                "warn.0018",
                                new Object[] { getReferenceHolder().getConfig().getModelId(),
                                    getReferenceHolder().getConfig().getModelVersion(), fragmentEntry.getGlobalUniqueInstanceID(),
                                    getReferenceHolder().getConfig().getMaxNumOfNoCorrelationMatchRetryFailures(),
                                    fragmentEntry.getNoCorrelationMatchRetryCount()});
                    }

                    //since we're failing the event, go ahead and set the
                    // exception on the event result.
                    //check to see whether we have a result first
                    EventProcessingResult result = results.getResultForEvent(fragmentEntry);
                    // An entry may have no result in the summary. In that case the failure is
                    // reported without a failure-causing exception on the event.
                    if(result!=null)
                    {
                        if  (getLogger().isLoggable(WsLevel.FINEST)){
                            getLogger().logp(WsLevel.FINEST, getLoggerName(), "anyEventExceededMaxNumberOfNoCorrelationMatchRetries", "Found processing result, setting exception");
                        }                        
                        result.setFailureCausingException(
                            new NoCorrelationMatchRetriesExceededException("Maximum number of retries on no correlation matches exceeded.  Allowed=" + 
                                getReferenceHolder().getConfig().getMaxNumOfNoCorrelationMatchRetryFailures() + 
                                "  Actual=" + fragmentEntry.getNoCorrelationMatchRetryCount()));
                    }
                    else
                    {
                        if  (getLogger().isLoggable(WsLevel.FINEST)){
                            getLogger().logp(WsLevel.FINEST, getLoggerName(), "anyEventExceededMaxNumberOfNoCorrelationMatchRetries", "didn't find processing result");
                        }                          
                    }                    
                    // Returns true whether or not a result was found to carry the exception.
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Takes the delayed entries out of both the issued list in the fragment cache and the local
     * batch, so they are neither released as processed nor issued again here.
     */
    private void removeEventsToRetryLaterFromProcessingList(
        Map<String, Collection<FragmentEntry>> eventsToRetryLater,
        Collection<FragmentEntry> subFragment, Fragment fragment)
    {
        if  (getLogger().isLoggable(WsLevel.FINER)){
            getLogger().logp(WsLevel.FINER, getLoggerName(),
                "removeEventsToRetryLaterFromProcessingList", "Entry: eventsToRetryLater="
                + eventsToRetryLater.values() +" subFragment="+subFragment+" fragment="+fragment);
        }

        for (Map.Entry<String, Collection<FragmentEntry>> entry : eventsToRetryLater.entrySet())
        {
            //This is removing the events that need to be retried from the
            // issued list for processing.  Since they didn't actually get
            // processed, we need to remove these placemarkers and put the
            // events back in the queue for processing.
            getReferenceHolder().getFragmentCache().removeTheseFragmentEntriesFromProcessingFragment(
                this.rootInstanceID , 
                eventsToRetryLater.get(rootInstanceID));
            
            // Releasing uses the bucket stored under rootInstanceID, not entry.getValue().
            // buildRetryLaterMap puts exactly one bucket under that key, so both refer to the same
            // entries.
            subFragment.removeAll(entry.getValue());
        }
    }

    /**
     * @param results
     * @return true if any definition result needs a retry
     */
    private boolean haveEventsToRetry(List<EventProcessingResult> results)
    {
        // A null result list means nothing to retry.
        if (results != null)
        {
            for (EventProcessingResult result : results)
            {
                for (MCDefinitionProcessingResult mcResult : result.getMcDefinitionResults())
                {
                    if  (getLogger().isLoggable(WsLevel.FINEST)){
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "haveEventsToRetry", "checking: "+mcResult+" for retries.");
                    }
                    
                    if (mcResult.isRetryNeeded())
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @param results
     * @param subFragment
     * @return the entries to retry later, keyed by root instance id
     */
    private Map<String, Collection<FragmentEntry>> buildRetryLaterMap(
            List<EventProcessingResult> results, 
            Collection<FragmentEntry> subFragment)
    {
        // Collects every entry that has at least one definition result asking for a retry. Each
        // such entry's no-correlation-match retry count is raised by one as it is collected.
        // Everything goes into one sorted bucket keyed by this processor's root instance id.
        Map<String, Collection<FragmentEntry>> map = new HashMap<String, Collection<FragmentEntry>>();
        Collection<FragmentEntry> fragmentEntries = null;
        if (getReferenceHolder().getConfig().isEventReordering())
        {
            // for reordering, it still needs to be sorted based on
            // reordering first who hit retry first.
            fragmentEntries = 
                    Collections.synchronizedSet(new TreeSet<FragmentEntry>(
                            FragmentEntryComparator.INSTANCE));
        }
        else
        {
            // if processing in order, go based on ff sequence index

            fragmentEntries = Collections
                    .synchronizedSet(new TreeSet<FragmentEntry>(
                            FragmentEntrySequenceIndexComparator.INSTANCE));

        }

        // results is not null here, because processFragment calls this only after
        // haveEventsToRetry returned true, which requires a non-null list.
        for (EventProcessingResult result : results)
        {
            for (MCDefinitionProcessingResult mcResult : result.getMcDefinitionResults())
            {
                if  (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "buildRetryLaterMap", "checking: "+mcResult+" for need retries.");
                }
                                
                if (mcResult.isRetryNeeded())
                {
                    FragmentEntry entry = 
                        Utils.getFragmentEntryByEventID(
                            subFragment, 
                            mcResult.getEventID());

                    if  (getLogger().isLoggable(WsLevel.FINEST)){
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), "buildRetryLaterMap", "The offending fragmentEntry="+entry);
                    }                    
                    
                    // The count is raised once per definition result that needs a retry. An event
                    // that needs a retry under two definitions gains 2 in one pass, but the sorted
                    // set stores it once.
                    entry.setNoCorrelationMatchRetryCount(
                        entry.getNoCorrelationMatchRetryCount() + 1);
                    fragmentEntries.add(entry);
                }
            }
        }

        //stuff these into 1 bucket.
        map.put(rootInstanceID, fragmentEntries);

        
        // The map always holds exactly this one key, which
        // removeEventsToRetryLaterFromProcessingList relies on.
        return map;
    }

    protected abstract ReferenceHolder getReferenceHolder();
    protected abstract Logger getLogger();
    protected abstract String getLoggerName();
    /**
     * May throw OMRuntimeException. processFragment's catch block turns that into a failed,
     * rescheduled root instance.
     */
    abstract protected FragmentInserterBase getFragmentInserter(Map<String, Collection<FragmentEntry>> eventsToRetryLater) 
          throws OMRuntimeException;

    public String getRootInstanceID()
    {
        return rootInstanceID;
    }

}
