/*
 * Runs a staged "General" integration workflow for the versions of one model. Each public method
 * only wraps a function request ID and its arguments in a new instance and puts it on the batch
 * queue. process() later dispatches on that ID to the matching private _BATCH method, which does
 * the work. The steps chain forward: configureCEI_BATCH records states and adjusts the CEI
 * distribution queues. drainQueue_BATCH restarts the versions that have a queue to drain.
 * bindJMS_BATCH runs once no version is still at DrainQueue; it binds JMS queues, moves each
 * version's current state to its target and marks everything Consistent. The model-level
 * integration status stored in the repository names the current step, so restartIntegration_BATCH
 * can resume there; step failures are passed to logAndRestartIntegration with a retry flag.
 */
package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleIntegrationBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;
import com.ibm.wbimonitor.observationmgr.spi.CEIConfigurationSession;
import com.ibm.wbimonitor.observationmgr.spi.MMManagementException;
import com.ibm.wbimonitor.observationmgr.spi.MonitoringModelManagement;

import java.sql.SQLException;
import java.util.logging.Level;

import javax.naming.NamingException;

/**
 * 
 * Derived version of <code>MMIntegration</code> class for <em>general</em> type of OM integration.
 *
 */
public class MMIntegration_General extends MMIntegration implements QueueElement {
                                                                         
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";                                                                  
    /**
     * Passed as the source-class argument of every entering, exiting and logp call in this class.
     */
    final static String myClassName = MMIntegration_General.class.getName();
                                                                           
    // **********************************************************************                                                                                 
                                                                           
    /** Creates a new instance of <code>MMIntegration_General</code>. */   
    MMIntegration_General () {                                             
        // Leaves the inherited frid and fridParms unset. An instance built this way serves to call
        // the public methods, each of which builds and enqueues its own task object.
        super();                                                           
    } // Constructor                                                       
    
    /**
     * Creates a new instance of <code>MMIntegration_General</code>.
     * @param fridInt - function request ID.
     * @param parms - set of work task parms.
     */
    private MMIntegration_General (int fridInt, Object[] parms) {
        // Used by every public entry method to build a queued work task. fridInt later selects the
        // _BATCH method in process(), and parms must hold that method's arguments in the order and
        // types process() casts them to.
        super();
        // The codes used in this class are 1 configureCEI, 2 drainQueue, 3 eventQueueDrained, 5
        // bindJMS and 6 restartIntegration; process() discards any other value.
        this.frid = fridInt;
        // The array is stored as given, so the bean array or model ID passed by the caller is what
        // the batch method later receives.
        this.fridParms = parms;
    } // Constructor
    
    // **********************************************************************
    
    /**
     * Configure the <code>CEI</code> product to distribute monitoring events
     * to <tt>CEI Agent</tt>s installed in the application servers where the 
     * OMVs are executing.
     * 
     * @param lciBean - set of <code>LifecycleIntegrationBean</code> containing the
     *                  current state information and integration status for each 
     *                  version in the set.
     */                                  
    public void configureCEI(LifecycleIntegrationBean[] lciBean) {
        // This entry point does no integration work itself and returns as soon as the task is
        // queued.
        final String methodName = "configureCEI";            
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        // Wraps the whole bean array as the single element of the parameter array under code 1, so
        // process() can cast fridParms[0] back to LifecycleIntegrationBean[].
        MMIntegration_General w = new MMIntegration_General(1, new Object[] {lciBean});
        // The actual work happens later, when the batch queue hands this task to process() and
        // process() calls configureCEI_BATCH.
        LifecycleQueues.getQBatch().enqueue(w);
        
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // configureCEI
    
    /**
     * Configure the <code>CEI</code> product to distribute monitoring events
     * to <tt>CEI Agent</tt>s installed in the application servers where the 
     * OMVs are executing.
     * 
     * @param lciBean - set of <code>LifecycleIntegrationBean</code> containing the
     *                  current state information and integration status for each 
     *                  version in the set.
     */                                  
    private void configureCEI_BATCH(LifecycleIntegrationBean[] lciBean) {
        // Each local starts as null, false or zero; the catch blocks fill exc_O and needRestart,
        // and the single error branch after the try reads them.
        final String methodName = "configureCEI_BATCH";     
        LifecycleRepositoryManager lifecycleRepository = null;
        String omModelID = null;
        Exception exc_O = null;
        // Becomes true only for NamingException and SQLException, the failures this method treats
        // as worth retrying.
        boolean needRestart = false;
        CEIConfigurationSession ceiConfig = null;   
        // Counts the versions whose transition is not inert; zero means the whole set needs no
        // work.
        int activeCnt = 0;
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        // The array must hold at least one bean. Element 0 supplies the model ID used for every
        // repository and CEI call below, so all beans are expected to share one model.
        omModelID = lciBean[0].getModelID();
        
        // Verify that there is work to be performed by this method...
        // It is possible that this integration job has no work to be performed.
        // This is NOT an error but no further processing in this method is needed.
        for (int i=0; i < lciBean.length; i++) {
            // A version whose transition is inert, such as active to active or inactiveRecoverable
            // to null per the log text, adds nothing to activeCnt.
            if (!MMIntegrationManager.isStateTran_Inert(lciBean[i]))
                activeCnt++;    // count OMVs that have changes 
        } // for-loop
        
        // When every version is inert, nothing is written to the repository and no later step is
        // queued, so the workflow simply ends for this set. Example: three beans, all active to
        // active, give activeCnt 0.
        if (activeCnt == 0) {
            if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName, methodName,
                    "All of the OMVs have a state transition of: " +
                    "'active' to 'active'  OR  " +
                    "'activeNMC' to 'activeNMC'  OR  " +
                    "'inactive' to 'inactive'  OR  " +
                    "'inactiveRecoverable' to 'null'.  " +
                    "The integration set has no work to be performed. " +
                    "No further action will be taken. modelID: " + omModelID +
                    "   Total versions in lciBean set: " + lciBean.length );
        } else { 
            // Every checked failure from the repository or CEI calls lands in one of the catch
            // blocks below, which record it for the shared error branch.
            try {
                // Update integration state...
                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                            "The integration state flags for " +
                            "OM model and model versions are being set. " +
                            "modelID: " + omModelID + "   Total versions in lciBean set: " + lciBean.length );
                
                // The repository manager comes from the factory, and this method owns it: it is
                // disconnected on success or handed to releaseConnection on failure.
                lifecycleRepository = LifecycleRepositoryManagerFactory.getInstance();
                lifecycleRepository.setAutoCommit(false);
                
                // The model-level status DistributeCEIConfig is the value restartIntegration_BATCH
                // reads to resume the workflow by calling configureCEI again.
                lifecycleRepository.setIntegrationType(omModelID, "General");
                lifecycleRepository.setIntegrationStatus(omModelID, "DistributeCEIConfig");
                // Only non-inert versions get a start notification, stored initial and target
                // states, and a per-version DistributeCEIConfig status. Inert versions keep
                // whatever they had.
                for (int i=0; i < lciBean.length; i++) {
                    if (MMIntegrationManager.isStateTran_Inert(lciBean[i]))
                        continue; // OMVs with inactive state transitions can be ignored.
                    
                    // Integration start notification...
                    LifecycleNotifier.sendVersionNotification(omModelID, lciBean[i].getVersionDate(), null, "mon.integrate.start");
                    
                    // Initial and Target states...
                    lifecycleRepository.setInitialState(omModelID, 
                            lciBean[i].getVersionDate(), lciBean[i].getInitialState());
                    // The stored target state is what bindJMS_BATCH later copies into the current
                    // state before it clears both initial and target.
                    lifecycleRepository.setTargetState(omModelID, 
                            lciBean[i].getVersionDate(), lciBean[i].getTargetState());
                    
                    lifecycleRepository.setIntegrationStatus(omModelID, lciBean[i].getVersionDate(), 
                            "DistributeCEIConfig");
                } // for-loop
                
                // The recorded states are committed before any CEI configuration changes, so a
                // failure in the CEI work leaves the states persisted for a restart.
                lifecycleRepository.commit();
                
                // configure distribution queues... 
                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                            "Obtaining CEIConfigurationSession instance in order to adjust CEI " +
                            "distribution queues for each model version. " +
                            "modelID: " + omModelID + "   Total versions in lciBean set: " + lciBean.length );
                
                // A single configuration session is used for every version. Its queue changes take
                // effect together when applyChanges is called after the loop.
                ceiConfig = MMIntegrationManager.getCEIConfigurationSession(omModelID, lifecycleRepository);
               
                // The transition checks inside are independent ifs, not an else-if chain. Active
                // to inactive removes the queue; active to activeNMC swaps to the alternate;
                // inactive to active adds the primary; inactive to activeNMC adds the alternate;
                // activeNMC to active swaps to the primary; activeNMC to inactive removes the
                // queue.
                for (int i=0; i < lciBean.length; i++) {

                    // Reset for each version and set by any transition that changes a queue. Only
                    // such versions are later marked as needing a CEI reboot.
                    boolean actionTaken = false;
                    
                    // Leaving the active state ends distribution for the version, so only a
                    // removal is made.
                    if (MMIntegrationManager.isStateTran_Active2Inactive(lciBean[i])) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                    "The OM version transition is 'ACTIVE' to 'INACTIVE'. " +
                                    "CEI distribution queue is being removed. " +
                                    "modelID: '" + omModelID + "'   " +
                                    "versionDate:  " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        actionTaken = true;
                        // Removes the version's distribution queue, identified by model ID and
                        // version date.
                        ceiConfig.removeDistributionQueue(omModelID, lciBean[i].getVersionDate());
                    } // if
                    
                    // The switch to activeNMC removes the version's current queue first, so the
                    // version ends up with only the alternate queue.
                    if (MMIntegrationManager.isStateTran_Active2ActiveNMC(lciBean[i])) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                    "The OM version transition is 'ACTIVE' to ACTIVE_NMC'. " +
                                    "Configuring from primary to alternate CEI distribution queue. " +
                                    "modelID: '" + omModelID + "'   " +
                                    "versionDate:  " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        // Marks the version for the NeedCEIReboot status written after the checks.
                        actionTaken = true;
                        // Removal must precede configureAlternateDistributionQueue below;
                        // reversing the two calls would remove the queue that was just configured.
                        ceiConfig.removeDistributionQueue(omModelID, lciBean[i].getVersionDate());
                        // The alternate queue is configured only after the removal above.
                        ceiConfig.configureAlternateDistributionQueue(omModelID, 
                                lciBean[i].getVersionDate());
                    } // if
                    
                    // A version coming from inactive has no queue to remove, so only the primary
                    // queue is configured.
                    if (MMIntegrationManager.isStateTran_Inactive2Active(lciBean[i])) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                    "The OM version transition is 'INACTIVE' to ACTIVE'. " +
                                    "Configuring primary CEI distribution queue. " +
                                    "modelID: '" + omModelID + "'   " +
                                    "versionDate:  " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        // Marks the version for the NeedCEIReboot status written after the checks.
                        actionTaken = true;
                        // Configures the primary queue for this version date.
                        ceiConfig.configurePrimaryDistributionQueue(omModelID, 
                                lciBean[i].getVersionDate());
                    }  // if    	               
                    
                    // A version coming from inactive has no queue to remove, so only the alternate
                    // queue is configured.
                    if (MMIntegrationManager.isStateTran_Inactive2ActiveNMC(lciBean[i])) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                    "The OM version transition is 'INACTIVE' to ACTIVE_NMC'. " +
                                    "Configuring alternate CEI distribution queue. " +
                                    "modelID: '" + omModelID + "'   " +
                                    "versionDate:  " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        // Marks the version for the NeedCEIReboot status written after the checks.
                        actionTaken = true;
                        // Configures the alternate queue for this version date.
                        ceiConfig.configureAlternateDistributionQueue(omModelID, 
                                 lciBean[i].getVersionDate());
                    } // if
                    
                    // The mirror case of active to activeNMC: the alternate queue is removed first
                    // and then the primary is configured.
                    if (MMIntegrationManager.isStateTran_ActiveNMC2Active(lciBean[i])) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                    "The OM version transition is 'ACTIVE_NMC' to ACTIVE'. " +
                                    "Configuring from alternate to primary CEI distribution queue. " +
                                    "modelID: '" + omModelID + "'   " +
                                    "versionDate:  " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        // Marks the version for the NeedCEIReboot status written after the checks.
                        actionTaken = true;                        
                        // Removal comes before configurePrimaryDistributionQueue, so the version
                        // ends with only the primary queue.
                        ceiConfig.removeDistributionQueue(omModelID, lciBean[i].getVersionDate());
                        // The primary queue is configured only after the removal above.
                        ceiConfig.configurePrimaryDistributionQueue(omModelID, 
                                lciBean[i].getVersionDate());
                    } // if
                    
                    // Leaving activeNMC for inactive only removes the alternate queue; no new
                    // queue is configured.
                    if (MMIntegrationManager.isStateTran_ActiveNMC2Inactive(lciBean[i])) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                    "The OM version transition is 'ACTIVE_NMC' to 'INACTIVE'. " +
                                    "Alternate CEI distribution queue is being removed. " +
                                    "modelID: '" + omModelID + "'   " +
                                    "versionDate:  " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        // Marks the version for the NeedCEIReboot status written after the checks.
                        actionTaken = true;                        
                        // Removes the version's alternate distribution queue.
                        ceiConfig.removeDistributionQueue(omModelID, lciBean[i].getVersionDate());
                    } // if
                    
                    // Inert versions only produce a log entry. actionTaken stays false, so their
                    // status is not touched here.
                    if (MMIntegrationManager.isStateTran_Inert(lciBean[i])) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                    "OM version is transitioning from '" + 
                                    lciBean[i].getInitialState() + "' to '" + 
                                    lciBean[i].getTargetState() + "' state. " +
                                    "There is no work to be performed. No further action will " +
                                    "be taken in this integration step.  modelID: '" + omModelID + "'   " +
                                    "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                    }
             
                    // ---------------------------------------------------------------------------
                    // Indicate that CEI will require a reboot...
                    // actionTaken implies that there is work to be performed by the CEI server...
                    if (actionTaken) {
                        // Only versions whose queues actually changed move to NeedCEIReboot; the
                        // drain and bind steps later read the transitions, not this flag.
                        lifecycleRepository.setIntegrationStatus(omModelID, 
                                lciBean[i].getVersionDate(), "NeedCEIReboot");
                    }
                    
                } // for-loop
                
                // Commit the changed distribution queue configurations...                
                ceiConfig.applyChanges();
           
                // Re-boot the CEI server if it is required...
                lifecycleRepository.setIntegrationStatus(omModelID, "NeedCEIReboot");
                // Commits the per-version NeedCEIReboot values together with the model status
                // NeedCEIReboot. If the process stops after this point, a restart goes straight to
                // restartCEIServer instead of redoing the queue changes.
                lifecycleRepository.commit();
                // The connection is released before the possibly long CEI restart, and the steps
                // that follow open their own.
                lifecycleRepository.disconnect();
                // Nulling the reference means the error branch passes null, not an already
                // disconnected manager, to releaseConnection if restartCEIServer throws.
                lifecycleRepository = null;
                
                // restartCEIServer comes from the parent class and works with the same session.
                // When it returns true the workflow advances at once by queuing the drain step;
                // otherwise nothing more is queued here and the model stays at NeedCEIReboot.
                if (restartCEIServer(omModelID, ceiConfig)) {
                    // LC0803 is a message key, logged at INFO with the model ID as its parameter.
                    log.logp(Level.INFO, myClassName, methodName, "LC0803", omModelID);
                    
                    // Queues code 2; the drain runs later as a separate batch task, not within
                    // this call.
                    drainQueue(omModelID); // continue work-flow
                } else {
                    // The false branch only logs LC0801. Resuming from NeedCEIReboot happens
                    // through restartIntegration.
                    if (log.isLoggable(Level.INFO)) 
                        log.logp(Level.INFO, myClassName, methodName, "LC0801", omModelID);
                } // if
                
            } catch (MMManagementException e) {
                // CEI management failures are logged but not retried.
                exc_O = e;
                needRestart = false;
            } catch (LifecycleModelNotFoundException e) {
                // A missing model is not retried, because a second attempt would hit the same
                // lookup.
                exc_O = e;
                needRestart = false;
            } catch (NamingException e) {
                // Naming lookup failures are flagged for a retried integration.
                exc_O = e;
                needRestart = true;
            } catch (SQLException e) {
                // Database failures are flagged for a retried integration.
                exc_O = e;
                needRestart = true;
            } catch (LifecycleVersionNotFoundException e) {
                // A missing version is not retried.
                exc_O = e;
                needRestart = false;
            } // catch
            
            if (exc_O != null) {
                // Hands whatever manager is still held, possibly null, to the parent's
                // releaseConnection before logging.
                releaseConnection(lifecycleRepository);
                // The parent's logAndRestartIntegration receives the exception, where it was
                // raised, the retry flag and the model ID.
                logAndRestartIntegration(exc_O, myClassName, methodName, 
                        needRestart, omModelID);
            }
        } // if
        
        // Reached on every path, including the all-inert case and after a handled failure.
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // configureCEI_BATCH

    // **********************************************************************

    /**
     * Queues the <em>drain queue</em> step of the integration work flow.
     * Versions which have an event queue are stopped and restarted so that
     * they can drain it.
     *  
     * @param omModelID
     */
    public void drainQueue (String omModelID) {
        // Besides the public callers, this is the continuation used by configureCEI_BATCH and by
        // the NeedCEIReboot and DrainQueue cases of restartIntegration_BATCH.
        final String methodName = "drainQueue";            
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        // Code 2 with the model ID as the only parameter; drainQueue_BATCH reads the version list
        // from the repository itself.
        MMIntegration_General w = new MMIntegration_General(2, new Object[] {omModelID});
        // Queued on the batch queue; drainQueue_BATCH runs when process() picks up this task.
        LifecycleQueues.getQBatch().enqueue(w);
        
        // Returns without waiting for the drain step.
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // drainQueue
        
    /**
     * Performs the <em>drain queue</em> step of the integration work flow.
     * Versions which have an event queue are stopped and restarted so that
     * they can drain it; if none needs it the work flow moves to the
     * <em>bindJMS</em> step.
     *  
     * @param omModelID
     */
    private void drainQueue_BATCH (String omModelID) {
        // waitCnt counts the versions restarted here, which is the number of eventQueueDrained
        // calls the workflow then waits for.
        final String methodName = "drainQueue_BATCH";
        LifecycleRepositoryManager lifecycleRepository = null;
        LifecycleIntegrationBean[] lciBean = null;
        int waitCnt = 0;
        Exception exc_O = null;
        // Becomes true only for NamingException and SQLException.
        boolean needRestart = false;
        
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        // Start the integration work flow...
        try {
            // Update the integration status...
            lifecycleRepository = LifecycleRepositoryManagerFactory.getInstance();
            // Autocommit is turned off, so each write below is persisted only at the next commit
            // call.
            lifecycleRepository.setAutoCommit(false);
                
            // The model status changes to DrainQueue, which makes restartIntegration_BATCH resume
            // at this step.
            lifecycleRepository.setIntegrationStatus(omModelID, "DrainQueue");
            // Committed by itself before the version loop, so a restart still resumes here if the
            // loop fails.
            lifecycleRepository.commit();
                
            // Now for each version which is NOT inert...
            // stop and restart each one so that it can drain its event queue...
            lciBean = lifecycleRepository.listIntegration(omModelID);
            
            // Mark each version which still has to drain its queue...
            for (int i=0; i < lciBean.length; i++) {
                // Inert versions are never marked and never restarted in this step.
                if (MMIntegrationManager.isStateTran_Inert(lciBean[i]))
                    continue; // Does not need to wait for queue drained event.
                
                // Versions already at DrainQueue or DrainQueueComplete, compared
                // case-insensitively, are left alone. This keeps a rerun after a restart from
                // resetting a version that already reported its drain.
                if ("DrainQueue".equalsIgnoreCase(lciBean[i].getIntegrationStatus()) || 
                    "DrainQueueComplete".equalsIgnoreCase(lciBean[i].getIntegrationStatus()) )
                    continue;
                
                // Every non-inert version not yet marked gets this status, including those coming
                // from inactive; the second loop promotes those to DrainQueueComplete.
                String newStatus = "DrainQueue";
                
                if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName, methodName,
                        "Version integration state is being set to: '" + newStatus + "'" +
                        "  modelID: '" + omModelID + "'   " +
                        "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                
                // bindJMS_BATCH refuses to proceed while any version still holds DrainQueue.
                lifecycleRepository.setIntegrationStatus(omModelID, lciBean[i].getVersionDate(), newStatus);
            } // for-loop  
            
            // The markings are committed before any version is stopped or started.
            lifecycleRepository.commit();
            
            // Wait for the queue drained event from any OMV which will be stopped and restarted...
            for (int i=0; i < lciBean.length; i++) {
                // Ignore versions which will not have a 'queue drained' event...
                if (MMIntegrationManager.isStateTran_Inactive2Active(lciBean[i]) ||
                    MMIntegrationManager.isStateTran_Inactive2ActiveNMC(lciBean[i]) 
                    ) {
                    // A version coming from inactive has no event queue to drain. It is marked
                    // complete at once and is not counted in waitCnt.
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                            "OM version is transitioning from '" + 
                            lciBean[i].getInitialState() + "' to '" + 
                            lciBean[i].getTargetState() + "' state. " +
                            "It does not have an event queue that needs to be drained. modelID: '" + omModelID + "'   " +
                            "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                    
                    // Set status so that we don't do it again...
                    lifecycleRepository.setIntegrationStatus(omModelID, lciBean[i].getVersionDate(), 
                            "DrainQueueComplete");
                    
                    // Committed per version, so such versions never hold back bindJMS_BATCH.
                    lifecycleRepository.commit();
                    
                    // Skips the restart checks below for this version.
                    continue;
                } // if
                
                if (MMIntegrationManager.isStateTran_Active2Inactive(lciBean[i]) ||
                        MMIntegrationManager.isStateTran_Active2ActiveNMC(lciBean[i]) ||
                        MMIntegrationManager.isStateTran_ActiveNMC2Active(lciBean[i]) ||
                        MMIntegrationManager.isStateTran_ActiveNMC2Inactive(lciBean[i]) ) {
                    
                    // Skips versions that had already reported their drain when the list was read,
                    // so they are neither restarted nor counted again.
                    if ("DrainQueueComplete".equalsIgnoreCase(lciBean[i].getIntegrationStatus()) ) {
                        // Moves on to the next version without a restart or a count.
                        continue;
                    }
                    
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                            "OM version is transitioning from '" + 
                            lciBean[i].getInitialState() + "' to '" + 
                            lciBean[i].getTargetState() + "' state. " +
                            "It will be stopped and restarted so that it can drain it's event queue." + 
                            "  modelID: '" + omModelID + "'   " +
                            "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                    
                    // Increase wait count associated with this integration set...
                    waitCnt++;
                    
                    // Restart the OMV so that it can drain its event queue...
                    lcServices.stop(lciBean[i].getModelID(), lciBean[i].getVersionDate());
                    // The stop and start use the bean's own model ID and version date. Example:
                    // two versions going active to inactive and one going inactive to active give
                    // waitCnt 2, with the third already complete.
                    lcServices.start(lciBean[i].getModelID(), lciBean[i].getVersionDate());
                } else if (MMIntegrationManager.isStateTran_Inert(lciBean[i])) {
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                            "OM version is transitioning from '" + 
                            lciBean[i].getInitialState() + "' to '" + 
                            lciBean[i].getTargetState() + "' state. " +
                            "There is no work to be performed. No further action will " +
                            "be taken in this integration step.  modelID: '" + omModelID + "'   " +
                            "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                } // elseIf
                    
            } // for-loop
            
            // Reached only when no exception occurred. On failure, the error branch below releases
            // the connection instead.
            lifecycleRepository.disconnect();
        } catch (NamingException e) {
            exc_O = e;
            needRestart = true;
        } catch (SQLException e) {
            exc_O = e;
            needRestart = true;
        } catch (LifecycleVersionNotFoundException e) {
            exc_O = e;
            needRestart = false;
        } catch (LifecycleModelNotFoundException e) {
            exc_O = e;
            needRestart = false;
        } // catch
        
        // Runs only after a caught failure; otherwise the else branch decides whether to move on
        // now or wait.
        if (exc_O != null) {
            // Hands whatever manager is still held, possibly null, to the parent's
            // releaseConnection.
            releaseConnection(lifecycleRepository);
            // Logs the failure and passes the retry flag, set only for naming and SQL errors, with
            // the model ID.
            logAndRestartIntegration(exc_O, myClassName, methodName, 
                    needRestart, omModelID);
        } else {
            // Workflow will now pause until 'queue drained' events resume work flow...
            
            // If there is no work to be performed then move to next step, bindJMSQueue...
            if (waitCnt == 0) {
    
                // With nothing restarted, no drained event will arrive, so the bind step is queued
                // directly. Example: all versions inert or coming from inactive.
                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "No OMVs need to be restarted. " +
                        "Integration sequence is moving directly to 'bindJMS' phase. " +
                        " modelID: '" + omModelID + "'");
                
                // Queues code 5; bindJMS_BATCH does its own DrainQueue count, so this is safe even
                // though statuses were just written.
                bindJMS(omModelID); // continue
                
            } else { 
                // Nothing is queued on this branch. The workflow continues only through
                // eventQueueDrained calls, one expected per restarted version.
                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "Total 'QUEUE PURGED' events expected from OMVs: " + waitCnt + 
                        "  Integration work-flow will pause until all 'queue-purged' events have " + 
                        "been received. modelID: '" + omModelID + "'");
            } // if
        } // if
        
        // Reached whether the workflow moved on, paused or failed.
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // drainQueue_BATCH
    
    // **********************************************************************
    
    /**
     * Records that a version has drained its event queue and continues the
     * work flow with the <em>bindJMS</em> step.
     * 
     *           
     * @param omModelID - OM model ID.
     * @param omVersionDate - OM version date.
     */
    public void eventQueueDrained(String omModelID, long omVersionDate) {
        // Called once for each version that reports its event queue drained.
        final String methodName = "eventQueueDrained";
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        // The long is boxed because parameters are held as Object[]; process() unboxes it with
        // longValue().
        MMIntegration_General w = new MMIntegration_General(3, 
                new Object[] {omModelID, new Long(omVersionDate)});
        // Queued on the batch queue, so the status write happens later in eventQueueDrained_BATCH.
        LifecycleQueues.getQBatch().enqueue(w);
        
        // Returns without waiting for the status write.
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // eventQueueDrained
    
    // **********************************************************************
    
    /**
     * Records that a version has drained its event queue and continues the
     * work flow with the <em>bindJMS</em> step.
     * 
     *           
     * @param omModelID - OM model ID.
     * @param omVersionDate - OM version date.
     */
    private void eventQueueDrained_BATCH(String omModelID, long omVersionDate) {
        // Marks one version as drained and then tries the bind step for the whole model.
        final String methodName = "eventQueueDrained_BATCH";
        LifecycleRepositoryManager lifecycleRepository = null;
        Exception exc_O = null;
        // True only for NamingException and SQLException.
        boolean restartIntInd = false;
        
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        try {
            
            if (log.isLoggable(Level.FINE)) 
                log.logp(Level.FINE, myClassName, methodName,
                    "Received 'queue drained' event. " +
                    " modelID: '" + omModelID + "'   " +
                    "versionDate: " + LifecycleUtilities.formatVersionDate(omVersionDate) );
              
            // Unlike the other steps, this one neither turns off autocommit nor calls commit
            // around its single write.
            lifecycleRepository = LifecycleRepositoryManagerFactory.getInstance();                           
            // Moves the reporting version from DrainQueue to DrainQueueComplete, reducing the
            // count bindJMS_BATCH checks by one.
            lifecycleRepository.setIntegrationStatus(omModelID, omVersionDate, 
                    "DrainQueueComplete");
            // Disconnects only on success; failures go through releaseConnection below.
            lifecycleRepository.disconnect();
            
        } catch (NamingException e) {
            // Naming failures are flagged for a retried integration.
            exc_O = e;
            restartIntInd = true;
        } catch (SQLException e) {
            // Database failures are flagged for a retried integration.
            exc_O = e;
            restartIntInd = true;
        } catch (LifecycleVersionNotFoundException e) {
            // An unknown version is not retried.
            exc_O = e;
            restartIntInd = false;
        } // catch
        
        // Either the failure is logged or the bind step is tried; never both.
        if (exc_O != null) {
            // Hands whatever manager is still held, possibly null, to the parent's
            // releaseConnection.
            releaseConnection(lifecycleRepository);
            // Logs the failure and passes the retry flag with the model ID.
            logAndRestartIntegration(exc_O, myClassName, methodName, restartIntInd, omModelID);
        } else {
            // Every drained event queues the bind step, and only the last one gets past its gate.
            // Example: with waitCnt 2, the first event's bindJMS_BATCH counts one version still at
            // DrainQueue and stops; the second counts zero and completes.
            bindJMS(omModelID); // continue processing here...
        } // if
        
        // Reached on both the success and failure paths.
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // eventQueueDrained_BATCH
    
    // **********************************************************************
      
    /**
     * After all of the versions have drained their application event queue we
     * can now bind their JMS queue.
     * 
     * @param omModelID - OM model ID.
     */
    public void bindJMS(String omModelID) {
        // Reached from drainQueue_BATCH, eventQueueDrained_BATCH and the BindJMS case of
        // restartIntegration_BATCH.
        final String methodName = "bindJMS";        
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        // Code 5 with the model ID as the only parameter.
        MMIntegration_General w = new MMIntegration_General(5, new Object[] {omModelID});
        // Queued on the batch queue; bindJMS_BATCH runs when process() picks up this task.
        LifecycleQueues.getQBatch().enqueue(w);
                
        // Returns without waiting for the bind step.
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // bindJMS
    
    /**
     * After all of the versions have drained their application event queue we
     * can now bind their JMS queue.
     * 
     * @param omModelID - OM model ID.
     */
    private void bindJMS_BATCH(String omModelID) {
        // currentState holds each version's stored target state while it is copied into the
        // current state.
        final String methodName = "bindJMS_BATCH";
        LifecycleRepositoryManager lifecycleRepository = null;
        LifecycleIntegrationBean[] lciBean = null;
        Exception exc_O = null;
        // Counts versions whose status is still DrainQueue; any nonzero value makes this call a
        // no-op apart from the model status write.
        int drainCnt = 0;
        // Becomes true only for NamingException and SQLException.
        boolean needRestart = false;
        String currentState = null;
        
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        try {               
            // Autocommit is turned off on the next line, so each group of writes becomes visible
            // at its own commit.
            lifecycleRepository = LifecycleRepositoryManagerFactory.getInstance();
            lifecycleRepository.setAutoCommit(false);
                
            // Written even when the gate below then waits, so a restart at this point queues
            // bindJMS again and repeats the check.
            lifecycleRepository.setIntegrationStatus(omModelID, "BindJMS");
            // Commits the model status before the version list is read.
            lifecycleRepository.commit();
                
            // Before binding any JMS queues, ensure that all models have drained their event queue...
            lciBean = lifecycleRepository.listIntegration(omModelID);
            // The count reads statuses fresh from the repository, so it reflects every
            // eventQueueDrained_BATCH write made so far.
            for (int i=0; i < lciBean.length; i++) {
                // Each version's status is compared case-insensitively with DrainQueue.
                String integrationStatus = lciBean[i].getIntegrationStatus();
                // Only an exact DrainQueue status, ignoring case, counts; DrainQueueComplete and
                // any other value do not.
                if ("DrainQueue".equalsIgnoreCase(integrationStatus))
                    drainCnt++;
            } // for-loop
                               
            // Proceeds only when no version is still waiting to drain. Otherwise it only logs, and
            // a later drained event queues this step again.
            if (drainCnt == 0) {
                
                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "Performing final integration step for all OM versions. " +
                        "Setting all OM version status to: '" + 
                        "BindJMS" + "'   " +
                        "modelID: '" + omModelID + "'");
                
                // All non-inert versions are moved to BindJMS and committed before any binding
                // starts.
                for (int i=0; i < lciBean.length; i++) {
                    if (MMIntegrationManager.isStateTran_Inert(lciBean[i]))
                        continue;
                    
                    // Sets the version's integration status to BindJMS.
                    lifecycleRepository.setIntegrationStatus(omModelID, lciBean[i].getVersionDate(), 
                            "BindJMS");                   
                } // for-loop
                
                // Commits the BindJMS statuses before the per-version binding loop starts.
                lifecycleRepository.commit();
                
                // Each version is handled and committed on its own: bind, finalize the states,
                // commit, notify, then start or stop its application.
                for (int i=0; i < lciBean.length; i++) {
                    // Requests a stop after the repository update; a restart request takes
                    // precedence over it.
                    boolean stopOMVersion = false;            
                    // Requests a start after the repository update.
                    boolean restartOMVersion = false;
                    
                    // A version going to inactive gets no queue bound; its application is stopped
                    // only after the repository records the new state.
                    if (MMIntegrationManager.isStateTran_Active2Inactive(lciBean[i]) ||
                        MMIntegrationManager.isStateTran_ActiveNMC2Inactive(lciBean[i]) ) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                "OM version is transitioning to '" + 
                                lciBean[i].getTargetState() + "' state. " +
                                "Neither primary or alternate JMS queue will be bound. " + 
                                " modelID: '" + omModelID + "'  " +
                                "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        
                        stopOMVersion = true;
                    } // if
                    
                    if (MMIntegrationManager.isStateTran_Active2ActiveNMC(lciBean[i]) ) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                "OM version is transitioning to '" + 
                                lciBean[i].getTargetState() + "' state. " +
                                "Now stopping OMV application and binding alternate JMS queue for this OM version. " + 
                                " modelID: '" + omModelID + "'  " +
                                "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        
                        // Stops the version's application before the queue binding below.
                        lcServices.stop(lciBean[i].getModelID(), lciBean[i].getVersionDate());
                        
                        // Binds the alternate JMS queue for this model and version date.
                        MonitoringModelManagement.bindAlternateQueue(
                                lciBean[i].getModelID(), lciBean[i].getVersionDate());
                        
                        restartOMVersion = true;
                    } // if
                    
                    // For a version coming from inactive, no stop call precedes the bind.
                    if (MMIntegrationManager.isStateTran_Inactive2Active(lciBean[i]) ) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                "OM version is transitioning to '" + 
                                lciBean[i].getTargetState() + "' state. " +
                                "Now binding primary JMS queue for this OM version. " + 
                                " modelID: '" + omModelID + "'  " +
                                "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        
                        // Binds the primary JMS queue for this model and version date.
                        MonitoringModelManagement.bindPrimaryQueue(
                                lciBean[i].getModelID(), lciBean[i].getVersionDate());
                        
                        restartOMVersion = true;
                    } // if

                    // For a version coming from inactive, no stop call precedes the bind.
                    if (MMIntegrationManager.isStateTran_Inactive2ActiveNMC(lciBean[i]) ) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                "OM version is transitioning to '" + 
                                lciBean[i].getTargetState() + "' state. " +
                                "Now binding alternate JMS queue for this OM version. " + 
                                " modelID: '" + omModelID + "'  " +
                                "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        
                        // Binds the alternate JMS queue for this model and version date.
                        MonitoringModelManagement.bindAlternateQueue(
                                lciBean[i].getModelID(), lciBean[i].getVersionDate());
                        
                        restartOMVersion = true;
                    } // if
                    
                    // Going from activeNMC to active, the application is stopped, rebound to the
                    // primary queue and started again after the repository update.
                    if (MMIntegrationManager.isStateTran_ActiveNMC2Active(lciBean[i]) ) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                "OM version is transitioning to '" + 
                                lciBean[i].getTargetState() + "' state. " +
                                "Now stopping OMV application and binding primary JMS queue for this OM version. " + 
                                " modelID: '" + omModelID + "'  " +
                                "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        
                        // Stops the version's application before the queue binding below.
                        lcServices.stop(lciBean[i].getModelID(), lciBean[i].getVersionDate());
                        
                        // Binds the primary JMS queue for this model and version date.
                        MonitoringModelManagement.bindPrimaryQueue(
                                lciBean[i].getModelID(), lciBean[i].getVersionDate());
                        
                        restartOMVersion = true;
                    } // if
                    
                    // Inert versions set neither flag, but they still receive the final repository
                    // updates below, including the Consistent status.
                    if (MMIntegrationManager.isStateTran_Inert(lciBean[i])) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                "OM version is transitioning from: '" +
                                lciBean[i].getInitialState() + "'  to '" + 
                                lciBean[i].getTargetState() + "' " + 
                                "There is no work to be performed so no further action will be taken. " +
                                " modelID:  " + omModelID + "'  " + 
                                "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                    } // if                  
                    
                    // Final state changes in the repository for this version...
                    
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                            "Performing final changes to repsoitory state and version information. " +
                            " modelID: '" + omModelID + "'  " +
                            "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                    
                    // Ensure that the 'current' state is moved to target state...
                    currentState = lifecycleRepository.getTargetState(omModelID, lciBean[i].getVersionDate());
                    // When the stored target is null or empty, the current state keeps its old
                    // value instead of being blanked.
                    if (!MMIntegrationManager.isNullOrEmpty(currentState))
                        lifecycleRepository.setCurrentState(omModelID, lciBean[i].getVersionDate(),
                            currentState);
                    
                    // Clear initial and target states
                    lifecycleRepository.setInitialState(omModelID, lciBean[i].getVersionDate(), null);
                    // Clears the stored target state after its value has been copied into the
                    // current state above.
                    lifecycleRepository.setTargetState(omModelID, lciBean[i].getVersionDate(), null);
                    // Remove the replacementVersion value now that the replacement has occured...
                    lifecycleRepository.setReplacementVersion(omModelID, lciBean[i].getVersionDate(), 0L);
                    
                    // Each version is marked Consistent once its states are finalized.
                    lifecycleRepository.setIntegrationStatus(omModelID, lciBean[i].getVersionDate(),
                            "Consistent");
                    
                    // Committed before the application is started or stopped, so the repository
                    // already shows the final state when that call runs.
                    lifecycleRepository.commit();
                                        
                    // Send integration end notification...
                    LifecycleNotifier.sendVersionNotification(omModelID, lciBean[i].getVersionDate(), null, "mon.integrate.end");                                                   
                    
                    // Start or stop the OMV application as its new state requires...
                    if (restartOMVersion) {
                        // The logged target comes from the in-memory bean, which still holds the
                        // value that was just cleared in the repository.
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                "OM version is transitioning to '" + 
                                lciBean[i].getTargetState() + "' state. " +
                                "OMV application will now be started. " + 
                                " modelID: '" + omModelID + "'  " +
                                "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        
                        // Starts the version's application. restartOMVersion is checked first, so
                        // a version with both flags set is started, not stopped.
                        lcServices.start(lciBean[i].getModelID(), lciBean[i].getVersionDate());
                        
                    } else if (stopOMVersion) {
                        if (log.isLoggable(Level.FINE)) 
                            log.logp(Level.FINE, myClassName, methodName,
                                "OM version is transitioning to '" + 
                                lciBean[i].getTargetState() + "' state. " +
                                "OMV application will now be stopped. " + 
                                " modelID: '" + omModelID + "'  " +
                                "versionDate: " + LifecycleUtilities.formatVersionDate(lciBean[i].getVersionDate()) );
                        
                        // Stops the application of a version going to inactive.
                        lcServices.stop(lciBean[i].getModelID(), lciBean[i].getVersionDate());
                        
                    } // if
                } // for-loop
                
                // Clear the integration type and mark the model integration as consistent...
                lifecycleRepository.setIntegrationType(omModelID, null);
                // The model is marked Consistent and its integration type cleared only after every
                // version has been processed, so restartIntegration_BATCH then has nothing to
                // resume.
                lifecycleRepository.setIntegrationStatus(omModelID, "Consistent");
                
                // Commits the model-level status and type change.
                lifecycleRepository.commit();
                
            } else {
                // All version in the model family have not drained their event queues...

                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "Cannot bind JMS queues at this time because the " +
                        "integration work flow is waiting for " + drainCnt + " more OMVs to " +
                        "signal that their queue has been drained. " + 
                        " modelID: " + omModelID);
            } // if
            
            // Disconnects on both the completed and the waiting branches.
            lifecycleRepository.disconnect();
        
        } catch (MMManagementException e) {
            // CEI management failures are logged but not retried.
            exc_O = e;
            needRestart = false;
        } catch (NamingException e) {
            // Naming failures are flagged for a retried integration.
            exc_O = e;
            needRestart = true;
        } catch (SQLException e) {
            // Database failures are flagged for a retried integration.
            exc_O = e;
            needRestart = true;
        } catch (LifecycleVersionNotFoundException e) {
            // A missing version is not retried.
            exc_O = e;
            needRestart = false;
        } catch (LifecycleModelNotFoundException e) {
            // A missing model is not retried.
            exc_O = e;
            needRestart = false;
        } // catch
        
        // On failure, releases the connection and logs. Otherwise the completion message is logged
        // at INFO even when the gate only waited.
        if (exc_O != null) {
            // Hands whatever manager is still held, possibly null, to the parent's
            // releaseConnection.
            releaseConnection(lifecycleRepository);
            // Logs the failure and passes the retry flag with the model ID.
            logAndRestartIntegration(exc_O, myClassName, methodName, needRestart, omModelID);
        } else if (log.isLoggable(Level.INFO))    
                log.logp(Level.INFO, myClassName, methodName,
                        "***** 'GENERAL' integration sequence is COMPLETE.  modelID: '" + omModelID + "'");
                        
        // Reached on every path.
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // bindJMS_BATCH
    
    // **********************************************************************
    
    /**
     * Process the work task by invoking the private version of the original
     * method defined in <tt>MMIntegrationGeneral</tt>.
     * 
     *    @param batchOrTimer - <code>0</code> if this work task must be passed
     *                                back to the batch queue before it is processed.
     *    @param sourceQueue - name of source queue.
     */
    public void process(int batchOrTimer, String sourceQueue) {
        // Runs on whichever lifecycle queue dispatched the task; sourceQueue is used only in the
        // log line.
        final String methodName = "process";
        if (log.isLoggable(Level.FINE)) 
            log.logp(Level.FINE, myClassName, methodName,
                    "Work task dispatched from lifecycle queue: " + sourceQueue + 
                    "  FRID: " + getFridAsString()) ;
        
        // The work task may have been dispatched to the timer thread which must not
        // do the work. So we will pass it back to the batch queue...
        if (batchOrTimer == 0) {
            // Re-enqueues this same object on the batch queue unchanged, with its frid and
            // parameters, so the work is always done by a batch dispatch.
            LifecycleQueues.getQBatch().enqueue(this);
        } else {
            // Each case casts fridParms to the types its public method stored. A task built with
            // other parameter types would fail here with ClassCastException.
            switch (getFrid()) {
                case 1:
                    // Code 1 carries the bean array built by configureCEI.
                    configureCEI_BATCH((LifecycleIntegrationBean[])fridParms[0]);
                    break;
                
                case 2:
                    // Code 2 carries the model ID built by drainQueue.
                    drainQueue_BATCH((String)fridParms[0]);
                    break;
                    
                case 3:
                    // Code 3 carries the model ID and a boxed version date built by
                    // eventQueueDrained.
                    eventQueueDrained_BATCH((String)fridParms[0], 
                            ((Long)fridParms[1]).longValue());
                    break;
                    
                case 5:
                    // Code 5 carries the model ID built by bindJMS.
                    bindJMS_BATCH((String)fridParms[0]);
                    break;
                
                case 6:
                    // Code 6 carries the model ID built by restartIntegration.
                    restartIntegration_BATCH((String)fridParms[0]);
                    break;
                
                default:
                    // An unknown code is logged at FINE only, and the task is dropped without
                    // being re-queued.
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                                "Unknown function request ID. It will be discarded. FRID: " + 
                                getFridAsString()) ;
                    
            } // switch
        } // if
    } // process
    
    /**
     * Restart an OM integration sequence of type <em>general</em> at the last
     * step which was being executed when the Lifecycle process failed or was 
     * terminated for some other reason.
     * 
     * @param omModelID - OM model ID.
     * @param delay - number of milliseconds to wait before the execution.
     *                <ul>
     *                <li>If '0' then schedule for immediate execution.</li>
     *                <li>If '60000' then wait 1 minute before execution.</li>
     *                <li>If negative then use 'default' wait time (1 minute).</li>
     *                </ul>
     */
    public void restartIntegration(String omModelID, long delay) {
        // Besides outside callers, restartIntegration_BATCH calls this with 60000 ms after a
        // retryable failure.
        final String methodName = "restartIntegration";            
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        // Code 6 with the model ID as the only parameter.
        MMIntegration_General workTask = new MMIntegration_General(6, 
                new Object[] {omModelID});
        
        // Zero means the restart task goes straight onto the batch queue.
        if (delay == 0) {
            // Queued on the batch queue without delay.
            LifecycleQueues.getQBatch().enqueue(workTask);
        } else {
            // Any negative delay becomes the default 60000 ms, and a positive delay is used as
            // given. Examples: -5 gives 60000 ms, 30000 gives 30000 ms.
            long delayTime = (delay <= -1) ? 60000L : delay;
                        
            if (log.isLoggable(Level.FINE)) 
                log.logp(Level.FINE, myClassName, methodName,
                        "A delayed execution has been requested for the 'restartIntegration' task. " +
                        "Delay period: " + delayTime + " mSec" + 
                        "   modelID: " + omModelID );
                        
            // Goes on the timer queue instead. process() forwards any task it receives with
            // batchOrTimer 0 to the batch queue, so the restart work itself runs from a batch
            // dispatch.
            LifecycleQueues.getQTimer().enqueue(workTask, delayTime, false);
        } // if
        
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // restartIntegration

    /**
     * Restart an OM integration sequence of type <em>general</em> at the last
     * step which was being executed when the Lifecycle process failed or was 
     * terminated for some other reason.
     * 
     * @param omModelID - OM model ID.
     */
    private void restartIntegration_BATCH(String omModelID) {
        // Decides from the stored model status which step to queue again, or whether to do
        // nothing.
        final String methodName = "restartIntegration_BATCH";       
        LifecycleRepositoryManager lifecycleRepository = null;
        Exception exc_O = null;
        // True only for the failures this method retries itself: naming, SQL and CEI management
        // errors.
        boolean restartIntInd = false;
        // Set as soon as one check has handled the model or found nothing to do. Every later check
        // tests it first, so at most one step is resumed.
        boolean favorableReturnInd = false;
        String integrationStatus = null;
        LifecycleIntegrationBean lciBean[] = null;
        // Used only for the NeedCEIReboot case, where the CEI server restart is retried.
        CEIConfigurationSession ceiConfig = null;
        
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);
        
        try {
            // Both null and empty model IDs stop the analysis with a log entry and no repository
            // access.
            if (MMIntegrationManager.isNullOrEmpty(omModelID)) {
                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "OM model ID cannot me null or empty string. " + 
                        "Integration restart analysis will not continue." );
                
                // Stops the analysis; no repository access and no step is queued.
                favorableReturnInd = true;
            } // if  
            
            // Skipped when the model ID check above already ended the analysis.
            if (!favorableReturnInd) {
                // The manager is opened only to read the version list and the model status.
                lifecycleRepository = LifecycleRepositoryManagerFactory.getInstance();
                
                // The version list is read so the DistributeCEIConfig case can pass it to
                // configureCEI.
                lciBean = lifecycleRepository.listIntegration(omModelID);
                // The model-level status read here names the step to resume.
                integrationStatus = lifecycleRepository.getIntegrationStatus(omModelID);
                
                // Disconnects right after the reads; the resumed steps open their own repository
                // connections.
                lifecycleRepository.disconnect();
                // Nulling the reference keeps the error branch from releasing an already
                // disconnected manager.
                lifecycleRepository = null;
                
                // A blank status means no integration is in progress, so nothing is resumed.
                if (MMIntegrationManager.isNullOrEmpty(integrationStatus)) {
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                            "OM integration status was found to be null or blank. " + 
                            "Integration restart analysis will not continue. " + 
                            " modelID: '" + omModelID + "'" );
                    
                    // Ends the analysis with nothing queued.
                    favorableReturnInd = true;
                } // if
                
                // With no versions listed there is nothing to resume, whatever the status says.
                if (lciBean == null || lciBean.length == 0) {
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                            "OM integration lciBean set is null or empty. " +
                            "Integration restart analysis will not continue." );
                    
                    // Ends the analysis with nothing queued.
                    favorableReturnInd = true;
                } // if
            } // if
            
            // Consistent, ignoring case, means the workflow already finished, so nothing is
            // queued.
            if (!favorableReturnInd && "Consistent".equalsIgnoreCase(integrationStatus)) {
                // Marks the model as handled so no later check queues a step.
                favorableReturnInd = true;

                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "The OM integration of type: " + 
                        "GENERAL" + "  is in a " +
                        "'CONSISTENT' state. The integration work flow does not need " +
                        "to be restarted. " +
                        " modelID: '" + omModelID + "'" );
            } // if
               
            // Resumes at the first step with the version list as read from the repository, so
            // configureCEI_BATCH works from the stored initial and target states.
            if (!favorableReturnInd && "DistributeCEIConfig".equalsIgnoreCase(integrationStatus)) {           
                // Marks the model as handled so no later check queues a step.
                favorableReturnInd = true;

                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "The OM integration of type: " + "GENERAL" +
                        "  is being restarted at step: 'configureCEI' '  " +
                        "modelID: '" + omModelID + "'" );

                // Queues code 1 with the version list read above.
                configureCEI(lciBean);
            } // if

            // The CEI queue changes were already applied and committed, so only the CEI server
            // restart is attempted again, using a fresh session.
            if (!favorableReturnInd && "NeedCEIReboot".equalsIgnoreCase(integrationStatus)) {
                // Marks the model as handled so no later check queues a step.
                favorableReturnInd = true;
                
                // Re-boot the CEI server if it is required...
                lifecycleRepository = LifecycleRepositoryManagerFactory.getInstance();
                // A fresh repository manager is opened only to obtain the configuration session.
                ceiConfig = MMIntegrationManager.getCEIConfigurationSession(omModelID, lifecycleRepository);
                // Disconnects before the CEI server restart is attempted.
                lifecycleRepository.disconnect();
                // Nulling the reference keeps the error branch from releasing an already
                // disconnected manager.
                lifecycleRepository = null;
                    
                // Same decision as in configureCEI_BATCH: true advances to the drain step, false
                // leaves the model at NeedCEIReboot.
                if (restartCEIServer(omModelID, ceiConfig)) {
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                            "CEI Server AUTOMATICALLY RE-BOOTED. " + 
                            "The OM integration of type: " + "GENERAL" + 
                            "  has been restarted. " +
                            "The work flow will continue.  modelID: '" + omModelID + "'" );
                    
                    // Queues code 2 so the drain step runs as a separate batch task.
                    drainQueue(omModelID); // continue processing here...
      
                } else {
                    // Only logs; the workflow is not advanced here.
                    if (log.isLoggable(Level.FINE)) 
                        log.logp(Level.FINE, myClassName, methodName,
                            "CEI Server RE-BOOT REQUIRED. " + 
                            "The OM integration of type: " + "GENERAL" + 
                            "  has been restarted and " +
                            "is waiting for a 'CEI Server Rebooted' event.  modelID: '" + omModelID + "'" );
                } // if
            } // if
            
            // drainQueue_BATCH skips versions already at DrainQueue or DrainQueueComplete, so
            // repeating it does not undo drains already reported.
            if (!favorableReturnInd && "DrainQueue".equalsIgnoreCase(integrationStatus)) {
                // Marks the model as handled so no later check queues a step.
                favorableReturnInd = true;

                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "The OM integration of type: " + "GENERAL" + 
                        "  is being restarted at step: 'drain queue'  " + 
                        "OMVs may be restarted so that they can emit a " +
                        "'queue drained' event back to the Lifecycle process. " +                         
                        " modelID: '" + omModelID + "'" );
                
                // Queues code 2 for this model.
                drainQueue(omModelID); // continue processing...
            } // if

            // bindJMS_BATCH checks again for versions still at DrainQueue, so resuming here is
            // harmless while drains are outstanding.
            if (!favorableReturnInd && "BindJMS".equalsIgnoreCase(integrationStatus)) {
                // Marks the model as handled so no later check queues a step.
                favorableReturnInd = true;

                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "The OM integration of type: " + 
                        "GENERAL" + "  is being restarted " +
                        "at step: 'Bind JMS'  " + 
                        " modelID: '" + omModelID + "'" );
                
                // Queues code 5 for this model.
                bindJMS(omModelID); // continue processing...
            } // if
            
            // Any other status value ends the analysis with a log entry; nothing is queued.
            if (!favorableReturnInd) {            
                if (log.isLoggable(Level.FINE)) 
                    log.logp(Level.FINE, myClassName, methodName,
                        "The OM integration of type: " + 
                        "GENERAL" + "  has an " +
                        "unsupported integration status value. The integration sequence " +
                        "will not be re-started. " +
                        " Integration status: '" + integrationStatus + "'" +
                        "  modelID: '" + omModelID + "'" );
            } // if
           
        } catch (NamingException e) { 
            // Naming failures make this method schedule itself again.
            exc_O = e;
            restartIntInd = true;
        } catch (LifecycleModelNotFoundException e) {
            // A missing model is not retried.
            exc_O = e;
            restartIntInd = false;
        } catch (LifecycleVersionNotFoundException e) {
            // A missing version is not retried.
            exc_O = e;
            restartIntInd = false;
        } catch (SQLException e) {
            // Database failures make this method schedule itself again.
            exc_O = e;
            restartIntInd = true;
        } catch (MMManagementException e) {
            // Unlike the step methods, a CEI management failure here is retried.
            exc_O = e;
            restartIntInd = true;
        } // catch
        
        // This method logs LC0802 at SEVERE with the model ID and stack trace itself, instead of
        // calling logAndRestartIntegration.
        if (exc_O != null) {
            // Hands whatever manager is still held, possibly null, to the parent's
            // releaseConnection.
            releaseConnection(lifecycleRepository);
            // The stack trace comes from MMIntegrationManager.getStackTrace and is logged as the
            // second message parameter.
            log.logp(Level.SEVERE, myClassName, methodName, "LC0802",
                    new Object[] {omModelID, MMIntegrationManager.getStackTrace(exc_O)});
            
            // A retryable failure schedules another analysis 60000 ms later on the timer queue,
            // and this can repeat as long as the failure persists.
            if (restartIntInd)            
                restartIntegration(omModelID, 60000L);
        }
        
        // Reached on every path, including after a scheduled retry.
        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    } // restartIntegration_BATCH
   
} // MMIntegration_General
