/*
 * Runs time based trigger evaluation for one monitor model version as a background Work item.
 * run() loops until release() or a dead JVM is detected: it registers the thread with runtime
 * statistics, flags the fragment cache around a call to issueTimeBasedEvent, then waits on this
 * object's monitor until the next check interval. issueTimeBasedEvent repeatedly asks an issuer to
 * process instances in batches, collecting failed instance IDs and cancelling when failures cross
 * configured limits. The instance flag released and the static flag staticReleased are both set by
 * release(); the first ends run() and the second ends the batch loop.
 */
package com.ibm.wbimonitor.server.moderator;

import com.ibm.wbimonitor.server.common.LoggingSuppressionFilter;
import com.ibm.wbimonitor.server.common.exception.NonProcessingException;
import com.ibm.wbimonitor.server.common.returninfo.EventProcessingResultSummary;
import com.ibm.wbimonitor.server.common.statistics.TimeBasedTriggerStatistics;
import com.ibm.wbimonitor.server.moderator.util.ModelVersionModeratorInfo;
import com.ibm.wbimonitor.server.moderator.util.ReferenceHolder;
import com.ibm.wbimonitor.server.moderator.util.Utils;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.util.XctUtils;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * A background thread that manages running time based trigger events periodically for modelVersionModeratorInfo.
 *
 */
public class TimeBasedTriggerMTBase implements Work
{
    //---------------------------- Constants ------------------------------
    /**
     * Javadoc comment statement for enabling file scanning utilities.
     */
    public static final String COPYRIGHT =
    "Copyright IBM Corporation 2007, 2010.";

    private final static int NUM_ITERATIONS_BETWEEN_UNTOUCHABLE_ROOT_INSTANCE_ID_REFRESH = 1;
 
    //------------------------- Immutable -------------------------------
    private final String loggerName;
    /**
     * Built with the runtime messages resource bundle, so message keys such as CWMRT0043E passed
     * to LoggingUtil are resolved from it.
     */
    private final Logger logger;
    /**
     * Separate logger used only as a gate for cross-component tracing: Xct annotations are begun
     * and ended only when this logger allows FINE and Xct is enabled.
     */
    private final Logger xctLogger;
    private final ReferenceHolder referenceHolder;
    private final ModelVersionModeratorInfo modelVersionModeratorInfo;

    //---------------------------- Instance Variables -------------------------------
    private volatile boolean released = false;
    /**
     * Static, so release() on any instance sets it for every instance in the JVM, and the batch
     * loop in issueTimeBasedEvent checks this flag rather than the per-instance released flag.
     */
    private static volatile boolean staticReleased = false;
    
    //---------------------------- Constructor ------------------------------
    /**
     * Create a new instance, but don't do any processing yet.
     */
    public TimeBasedTriggerMTBase(final ReferenceHolder referenceHolder,
                                  final ModelVersionModeratorInfo modelVersionModeratorInfo)
    {
        this.referenceHolder = referenceHolder;
        this.modelVersionModeratorInfo = modelVersionModeratorInfo;
        // The logger name is derived from the model ID and version, so each model version logs
        // under its own name.
        this.loggerName = Utils.determineMMVersionBasedLoggerName(this.modelVersionModeratorInfo.getConfig().getModelID(), this.modelVersionModeratorInfo.getConfig().getModelVersion(), this);        
        this.logger = Logger.getLogger(this.loggerName, "com.ibm.wbimonitor.server.common.runtimeMessages");
        this.xctLogger = XctUtils.determineMMVersionBasedXctLoggerName(this.modelVersionModeratorInfo.getModelVersion().getModelID(), this.modelVersionModeratorInfo.getModelVersion().getVersion(), this);

        // The filter is installed on the logger itself, so it applies to every message logged
        // through getLogger(), including those passed into issueTimeBasedEvent.
        LoggingSuppressionFilter suppressionFilter = new LoggingSuppressionFilter(getLogger());
        // CWMRT0059E is the message issueTimeBasedEvent logs when it catches a
        // NonProcessingException, which may recur on every check interval.
        suppressionFilter.addSuppressionRule("CWMRT0059E", 3, 5*60, 5);
        getLogger().setFilter(suppressionFilter);
    }
    
    //---------------------------- Main Methods ------------------------------

    /**
     * Release this thread.
     * Wakes it up and tells it to stop waiting.
     * Individual executions still proceed.
     */
    public void release()
    {
        if (this.getLogger().isLoggable(WsLevel.FINER)) {this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), "release()", "Entry");}
        
        // Set before taking the monitor so that run() either sees the flag in its check inside the
        // synchronized block and skips waiting, or is already waiting and receives the notifyAll;
        // the wakeup cannot be lost.
        released = true;
        // Also stops any batch loop in progress, which reads only the static flag.
        setStaticReleased(true);
        synchronized(this)
        {
            // notifyAll requires holding this object's monitor, which is the same monitor run()
            // waits on.
            this.notifyAll();
        }
    }

    /**
     * Run this thread's processing.
     */
    public void run()
    {
        if (this.getLogger().isLoggable(WsLevel.FINER)) {this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), "run()", "Entry");}

        try 
        {
            // Read once, so a change to the configured interval takes effect only when a new run()
            // starts.
            long timeBasedTriggerCheckInterval = this.modelVersionModeratorInfo.getConfig().getTimeBasedTriggerConfig().getTimeBasedTriggerCheckInterval();
            
            // Just keep looping until we're released.
            while (!released)
            {
                //If we are dead, make sure we stop.
                if (referenceHolder.IS_DEAD_IN_THIS_JVM())
                {
                    // Checked at the top of each pass so a JVM marked dead stops the thread before
                    // any further triggers are issued.
                    if (getLogger().isLoggable(WsLevel.FINE))
                        getLogger().logp(WsLevel.FINE, getLoggerName(), "run()", "Aborted due to failure in this JVM.");
                    return;
                }

                // Re-registration is throttled inside registerThread, so calling it every pass is
                // cheap.
                registerThread();
                
                 
                long startTimeMillis = System.currentTimeMillis();
                
                // The next run time is measured from the start of this pass, not its end; if a
                // pass takes longer than the interval, the wait loop below is skipped and the next
                // pass starts immediately.
                long nextRunTimeMillis = startTimeMillis + timeBasedTriggerCheckInterval;

                // Issue the events.
                try
                {
                    // Sets the fragment cache flag inside the try so that the finally block clears
                    // it even when setup or issuing throws.
                    setupForTimeBasedTriggers();
                    
                    issueTimeBasedEvent(startTimeMillis, this.referenceHolder, this.xctLogger, this.getLogger(), this.getLoggerName(), this.modelVersionModeratorInfo);
                }
                catch(Throwable exc)
                {
                    // Any failure is recorded and logged but not rethrown, so one bad pass does
                    // not end the thread; the next pass runs after the normal wait.
                    FFDCFilter.processException(exc, this.getClass().getName(), "0004", this);
                    if (this.getLogger().isLoggable(WsLevel.SEVERE))
                    {LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), "run()", "CWMRT0043E", new Object[] {modelVersionModeratorInfo.getConfig().getModelID(), modelVersionModeratorInfo.getConfig().getModelVersion() + "", StringUtil.stringify(exc)});}
                    if (this.getLogger().isLoggable(WsLevel.FINE))
                    {this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "run()", "Stack", exc);}
                }
                finally
                {
                    // Clears the evaluating flag before starting any work the fragment cache held
                    // back, so that work runs with the flag already off.
                    tearDownForTimeBasedTriggers();
                }
                
                // Checked after processing so a release during issuing ends the thread without
                // publishing a next-run estimate or sleeping.
                if (released)
                {
                    if (this.getLogger().isLoggable(WsLevel.FINEST))
                    {this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), "run()", "we've been released, exit before we sleep");}
                    break;
                }

                // Save the next poll time estimation so it can be included in RuntimeStatistics.
                GregorianCalendar nextTBTEvalCal = new GregorianCalendar();
                nextTBTEvalCal.setTimeInMillis(nextRunTimeMillis);
                // Published for runtime statistics only; the actual wake time can be earlier if
                // release() is called.
                this.referenceHolder.getRuntimeStatistics().setNextTimeBasedTriggerEvalutionEstimation( nextTBTEvalCal );
                
                // Wait for the next interval or until we're released -- whichever comes first.
                try
                {
                    long timeToWait = 0;
                    // The remaining time is recomputed on each wakeup because wait can return
                    // before the timeout, for example after a notifyAll or a spurious wakeup; for
                    // instance, with nextRunTimeMillis 10000 ms ahead and a wakeup after 4000 ms,
                    // the loop waits again for about 6000 ms.
                    while (
                            ((timeToWait = (nextRunTimeMillis - System.currentTimeMillis())) > 0)
                            && !released &&
                            !this.referenceHolder.IS_DEAD_IN_THIS_JVM())
                    {
                        if (this.getLogger().isLoggable(WsLevel.FINEST))
                        {
                            this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), "run()", "timeToWait=" + timeToWait + " timeToStartNext=" + nextRunTimeMillis + " currMillis=" + System.currentTimeMillis());
                        }
                        synchronized(this)
                        {
                            // Re-checked while holding the monitor, pairing with release(), which
                            // sets the flag before calling notifyAll under the same monitor.
                            if (!released)
                            {
                                // Releases the monitor while waiting, so release() can acquire it
                                // and call notifyAll.
                                this.wait(timeToWait);
                            }
                        }
                    }
                }
                catch (InterruptedException ie)
                {
                    // The catch sits inside the outer loop, so an interrupt only cuts the current
                    // wait short and the next pass starts at once unless the thread was released.
                    FFDCFilter.processException (ie, this.getClass().getName(), "0003", this);
                    if (this.getLogger().isLoggable(WsLevel.FINE))
                    {this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "run()", "Interrupted");}
                }
            }
            
        }
        finally
        {
            // In a finally block so the thread is unregistered on every exit path, including the
            // early return for a dead JVM and any unchecked exception.
            this.referenceHolder.getRuntimeStatistics().getMmAppThreads().unregisterTimeBasedTriggerThread();
        }
        if (this.getLogger().isLoggable(WsLevel.FINER)) {this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), "run()", "Exit");}
    }

    /**
     * Protected hook run before each call to issueTimeBasedEvent; it marks the fragment cache as
     * busy with time based triggers.
     */
    protected void setupForTimeBasedTriggers()
    {
        this.modelVersionModeratorInfo.getFragmentCache().setCurrentlyEvaluatingTimeBasedTriggers(true);
    }

    /**
     * Protected hook run in a finally block after each pass, so it runs even when setup or issuing
     * throws.
     */
    protected void tearDownForTimeBasedTriggers()
    {
        this.modelVersionModeratorInfo.getFragmentCache().setCurrentlyEvaluatingTimeBasedTriggers(false);
        this.modelVersionModeratorInfo.getFragmentCache().startWaitingWorkForTimeBasedTriggers();
    }
    
    /**
     * Tell the Issuer to issue a time based event now, to try to get time based triggers to fire.
     * Stats are recorded on the runtime statistics of the reference holder.
     * 
     * @param startTimeMillis the system time at which this event was issued
     * @param referenceHolder holds the runtime statistics to update while processing this event
     * @param xctLogger the logger that controls cross-component tracing
     * @param logger the logger to record our activities
     * @param logPrefix the loggerName to use
     * @param modelVersionModeratorInfo to fully qualify this mm version we're working with
     */
    public static void issueTimeBasedEvent(final long startTimeMillis,
                                    final ReferenceHolder referenceHolder,
                                    final Logger xctLogger, 
                                    final Logger logger,
                                    final String logPrefix,
                                    final ModelVersionModeratorInfo modelVersionModeratorInfo)
    {
        // Static, so callers other than run() can trigger an evaluation, passing in the loggers
        // and holder to use.
        if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, logPrefix, "issueTimeBasedEvent", "Entry: modelVersionModeratorInfo=" + modelVersionModeratorInfo);}
    
        // The same condition is tested in the outer finally block so that end is called only when
        // begin was.
        if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() )
        {
            Annotation rootAnnotation = new Annotation("WBM")
                    .add(new Annotation("component").add("EventProcessing"),
                         new Annotation("method").add("issueTimeBasedEvent"),
                         new Annotation("mmId").add(modelVersionModeratorInfo.getModelVersion().getModelID()),
                         new Annotation("mmVersion").add(modelVersionModeratorInfo.getModelVersion().getVersion()+""));
            Svc.Xct.begin(rootAnnotation);
        }
        
        try
        {
            // We support disabling TBTs.
    
            if (modelVersionModeratorInfo.getControlFlags().isDisableTimeBasedTriggers())
            {
                //We are disabled.
                if (logger.isLoggable(WsLevel.INFO)) {LoggingUtil.logp(logger, WsLevel.INFO, logPrefix, "issueTimeBasedEvent", "#### Time Based Triggers have been disabled!", new Object[0]);}
                // Returning here still runs the outer finally, closing any Xct annotation, but no
                // statistics object is started for a disabled model.
                return;
            }
            
            if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, logPrefix, "issueTimeBasedEvent", "They are enabled.");}

            
            IssuerLocalInterface issuer;
            TimeBasedTriggerStatistics tbtStat = new TimeBasedTriggerStatistics();

            // Every statistics object started here is stopped in the finally block below, even if
            // creating the issuer or any batch fails.
            referenceHolder.getRuntimeStatistics().startingWorkOnTimeBasedTriggers(tbtStat);
            try
            {
                // Both lists live for this whole call, so failures from one batch are passed on to
                // each later batch within the same evaluation.
                List untouchableRootInstanceIDs = null;
                List untouchableMCInstanceIDs = new LinkedList();
                int numberOfHoursBetweenTriesByBatch = 0;
                long totalNumInstancesCorrelated = 0;
                // Warnings begin only once a third of the check interval has passed since
                // startTimeMillis; for an interval of 300000 ms that is 100000 ms after the start.
                long startWarnAtTime = (long) (startTimeMillis + (modelVersionModeratorInfo.getConfig().getTimeBasedTriggerConfig().getTimeBasedTriggerCheckInterval() * (1.0 / 3.0)));
                // Holds the time of the last warning, initially the call start; together with
                // checkInterval it spaces warnings at least a third of an interval apart.
                long howLongAgoIgnoreInstance = System.currentTimeMillis();
                long checkInterval = (long) (modelVersionModeratorInfo.getConfig().getTimeBasedTriggerConfig().getTimeBasedTriggerCheckInterval() * (1.0 / 3.0));
                // Created inside the try so a failure creating the issuer is caught and logged by
                // the handlers below.
                issuer = modelVersionModeratorInfo.getIssuerHome().create();

                nextIteration:
                while (true)
                {
                    //Determine if we should start warning yet.
                    if ((howLongAgoIgnoreInstance+checkInterval)<System.currentTimeMillis() && System.currentTimeMillis() > startWarnAtTime)
                    {
                        // The elapsed time is reported in whole seconds since startTimeMillis; for
                        // example 130000 ms elapsed is reported as 130.
                        if (logger.isLoggable(WsLevel.WARNING)) {LoggingUtil.logp(logger, WsLevel.WARNING, logPrefix, "issueTimeBasedEvent", "CWMRT2007W", new Object[] {modelVersionModeratorInfo.getConfig().getModelID(), modelVersionModeratorInfo.getConfig().getModelVersion() + "", (System.currentTimeMillis() - (long)startTimeMillis) / 1000 /*Report in seconds*/});}
                        howLongAgoIgnoreInstance = System.currentTimeMillis(); //start a new interval.
                    }
                    

                    
                    // Refresh our untouchables on every pass.
                    if (numberOfHoursBetweenTriesByBatch >= 0)
                    {
                        // Because the counter starts at 0, this branch runs on every pass: it is
                        // decremented to -1 here and incremented back to 0 just below, so the
                        // refresh always happens and the logged iterationsSinceLastRefresh is
                        // always 0.
                        untouchableRootInstanceIDs = modelVersionModeratorInfo.getFragmentCache().refreshUntouchableHierarchyInstanceIDs();
                        numberOfHoursBetweenTriesByBatch--;
                    }
                    
                    numberOfHoursBetweenTriesByBatch++;
                    EventProcessingResultSummary result = null;
                    
                    // Each batchStarted is matched by batchEnded after the issuer returns; if the
                    // issuer throws, only ended() in the finally block runs.
                    tbtStat.batchStarted();

                    
                    // If we're using a non-threaded MM, use the per-JVM processing lock.
                    if (modelVersionModeratorInfo.getConfig().getCapabilityConfig().isForceSingleThreadedProcessing())
                    {
                        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, logPrefix, "issueTimeBasedEvent", "waiting for the processing lock");}
    
                        try
                        {
                            // A JVM-wide monitor, so a model configured for single threaded
                            // processing issues its batch only while no other thread holds this
                            // lock.
                            synchronized (Utils.SINGLE_THREADED_PROCESSING_PER_JVM_LOCK)
                            {
                                if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, logPrefix, "issueTimeBasedEvent", "got the processing lock");}
                    
                                // Tell the appropriate moderator collaborator to go touch just those instances of this model which have time based triggers.
                                
                                if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, logPrefix, "issueTimeBasedEvent", "About to issue. iterationsSinceLastRefresh=" + numberOfHoursBetweenTriesByBatch + " untouchableHierarchyInstanceIDs=" + untouchableRootInstanceIDs + " untouchableMCInstanceIDs=" + untouchableMCInstanceIDs);}
                                // Receives the untouchable root IDs refreshed for this pass and
                                // the failed instance IDs collected so far in this call.
                                result = issuer.issueTimeBasedTriggerEvent(modelVersionModeratorInfo, startTimeMillis, untouchableRootInstanceIDs, untouchableMCInstanceIDs);
                            }
                        }
                        finally
                        {
                            if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, logPrefix, "issueTimeBasedEvent", "released the processing lock");}
                        }
                    }
                    else // Just go ahead an issue without synchronization.
                    {
                        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, logPrefix, "issueTimeBasedEvent", "no need for the processing lock");}
                        
                        // Tell the appropriate moderator collaborator to go touch just those instances of this model which have time based triggers.
                        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, logPrefix, "issueTimeBasedEvent", "About to issue. iterationsSinceLastRefresh=" + numberOfHoursBetweenTriesByBatch + " untouchableHierarchyInstanceIDs=" + untouchableRootInstanceIDs + " untouchableMCInstanceIDs=" + untouchableMCInstanceIDs);}
                        result = issuer.issueTimeBasedTriggerEvent(modelVersionModeratorInfo, startTimeMillis, untouchableRootInstanceIDs, untouchableMCInstanceIDs);
                    } // endif using locking for safety.
                         
                    
                    
                    // See how far we got. 
                    int numUpdatesSuccessfulThisPass = result.getNumInstancesCorrelated();
                    // Records this batch's correlated count; the running total below is the
                    // divisor in the failure ratio.
                    tbtStat.batchEnded(numUpdatesSuccessfulThisPass);
                    totalNumInstancesCorrelated += numUpdatesSuccessfulThisPass;
                    
                    // Read the result list. 
                    if (!result.isSuccessful())
                    {
                        Utils.logModelLogicErrorsOnModerator(logger, logPrefix, "issueTimeBasedEvent", modelVersionModeratorInfo.getConfig(), result);

                        //At least one event failed.
                        untouchableMCInstanceIDs.addAll(Utils.getAllFailedMCInstanceIDs(result.getIndividualResults()));
                    }             

                    // Decide whether or not to proceed. 
                    if (untouchableMCInstanceIDs.size() > modelVersionModeratorInfo.getConfig().getTimeBasedTriggerConfig().getMinNumberOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling()
                        &&
                        (totalNumInstancesCorrelated == 0 || ((untouchableMCInstanceIDs.size()*100)/totalNumInstancesCorrelated) >
                         modelVersionModeratorInfo.getConfig().getTimeBasedTriggerConfig().getMaxPercentageFailuresOfTimeBasedTriggerInstanceUpdatesToFailBeforeCancelling())
                        )
                    {
                        {
                            if (logger.isLoggable(WsLevel.SEVERE)) {LoggingUtil.logp(logger, WsLevel.SEVERE, logPrefix, "issueTimeBasedEvent", "CWMRT0058E", new Object[] {untouchableMCInstanceIDs.size(), totalNumInstancesCorrelated, modelVersionModeratorInfo.getConfig().getModelID(),modelVersionModeratorInfo.getConfig().getModelVersion() + "",modelVersionModeratorInfo.getConfig().getTimeBasedTriggerConfig().getTimeBasedTriggerCheckInterval()});}
                            // Leaves the batch loop only; the slowness check and statistics
                            // cleanup below still run.
                            break;
                        }
                    }
                    else
                    {
                        if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, logPrefix, "issueTimeBasedEvent", "Touched " + numUpdatesSuccessfulThisPass + " instances.");}
                        // A batch that correlated nothing ends the loop, as does a release on any
                        // instance, since staticReleased is shared.
                        if (numUpdatesSuccessfulThisPass <= 0 || staticReleased)
                        {
                            //Nothing more was touched, or we've been released, so stop.
                            break; //break out of nextIteration
                        }
                    }

                        
                    
                } //while true (go try finishing again)

                // Check to see if we are too slow in the main loop.
                if ((howLongAgoIgnoreInstance+checkInterval)<System.currentTimeMillis() && System.currentTimeMillis() > startWarnAtTime)
                {
                    if (logger.isLoggable(WsLevel.WARNING)) {LoggingUtil.logp(logger, WsLevel.WARNING, logPrefix, "issueTimeBasedEvent", "CWMRT2007W", new Object[] {modelVersionModeratorInfo.getConfig().getModelID(), modelVersionModeratorInfo.getConfig().getModelVersion() + "", (System.currentTimeMillis() - (long)startTimeMillis) / 1000 /*Report in seconds*/});}
                    howLongAgoIgnoreInstance = System.currentTimeMillis(); //start a new interval.
                }
                

            }
            catch (NonProcessingException thro)
            {
                // NonProcessingException is handled apart from other throwables so it is logged as
                // CWMRT0059E, the message whose repeats the constructor's suppression filter
                // limits.
                FFDCFilter.processException(thro, logPrefix + "::issueTimeBasedEvent", "0001", new Object[] {logger, logPrefix, modelVersionModeratorInfo});
                if (logger.isLoggable(WsLevel.SEVERE)) {LoggingUtil.logp(logger, WsLevel.SEVERE, logPrefix, "issueTimeBasedEvent", "CWMRT0059E", new Object[] {modelVersionModeratorInfo.getConfig().getModelID(), modelVersionModeratorInfo.getConfig().getModelVersion() + "", StringUtil.stringify(thro)});}
                if (logger.isLoggable(WsLevel.FINE)) {logger.logp(WsLevel.FINE, logPrefix, "issueTimeBasedEvent", "Stack", thro);}
            }
            catch(Throwable exc)
            {
                // Any other failure is recorded and logged rather than rethrown, so callers such
                // as run() see a normal return.
                FFDCFilter.processException(exc, logPrefix + "::issueTimeBasedEvent", "0002", new Object[] {logger, logPrefix, modelVersionModeratorInfo});
                if (logger.isLoggable(WsLevel.SEVERE)) {LoggingUtil.logp(logger, WsLevel.SEVERE, logPrefix, "issueTimeBasedEvent", "CWMRT0043E", new Object[] {modelVersionModeratorInfo.getConfig().getModelID(), modelVersionModeratorInfo.getConfig().getModelVersion() + "", StringUtil.stringify(exc)});}
                if (logger.isLoggable(WsLevel.FINE)) {logger.logp(WsLevel.FINE, logPrefix, "issueTimeBasedEvent", "Stack", exc);}
            }
            finally
            {
                // Runs whether the loop finished, was cancelled or threw, so runtime statistics
                // always see the matching stop for startingWorkOnTimeBasedTriggers.
                tbtStat.ended();
                referenceHolder.getRuntimeStatistics().stopWorkOnTimeBasedTriggers(tbtStat);
            }
            
        }
        finally
        {
            
            if ( xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled() )
            {
                // Match the ends.
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, logPrefix, "issueTimeBasedEvent", "Exit");}
    }    

    
    
    //---------------------------- MT Housekeeping ------------------------------

    private long nextRegisterTime = 0L;
    private void registerThread()
    {
        // Compares by subtraction rather than with a direct less-than check of the two times; the
        // branch is taken once the stored time is in the past.
        if (nextRegisterTime - System.currentTimeMillis() < 0)
        {
            this.referenceHolder.getRuntimeStatistics().getMmAppThreads().registerTimeBasedTriggerThread();
            // Re-registers at most once every two minutes (2*60*1000 = 120000 ms), while run()
            // passes may be much more frequent.
            nextRegisterTime = System.currentTimeMillis() + 2*60*1000;
        }
    }
    
    /**
     * @return Returns the logger.
     */
    public Logger getLogger()
    {
        return logger;
    }


    /**
     * @return Returns the loggerName.
     */
    public String getLoggerName()
    {
        return loggerName;
    }


    /**
     * @param staticReleased the staticReleased to set
     */
    public static void setStaticReleased(boolean staticReleased)
    {
        // Written to the class field, so the value is seen by every instance; release() sets it to
        // true.
        TimeBasedTriggerMTBase.staticReleased = staticReleased;
    }
    
}
