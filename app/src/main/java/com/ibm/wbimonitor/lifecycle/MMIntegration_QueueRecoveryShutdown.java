package com.ibm.wbimonitor.lifecycle;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.lifecycle.spi.beans.LifecycleIntegrationBean;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManager;
import com.ibm.wbimonitor.lifecycle.spi.dataaccess.repository.LifecycleRepositoryManagerFactory;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleModelNotFoundException;
import com.ibm.wbimonitor.lifecycle.spi.exceptions.LifecycleVersionNotFoundException;

import java.sql.SQLException;
import java.util.logging.Level;

import javax.naming.NamingException;

/**
 * Queue-dispatched integration steps that move OM versions to the 'inactiveRecoverable'
 * (queue recovery shutdown) state. Each work task carries a functional request ID (FRID)
 * that selects the method to run and the parameters that method needs. Work tasks are
 * executed from the Q-BATCH queue.
 */
public class MMIntegration_QueueRecoveryShutdown extends MMIntegration implements QueueElement
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    static final String myClassName = MMIntegration_QueueRecoveryShutdown.class.getName();

    /**
     * Default constructor.
     */
    MMIntegration_QueueRecoveryShutdown() {}

    /**
     * Constructor invoked by methods of this class to create a batch processing queue element.
     *
     * @param frid Functional request ID that identifies the function to execute.
     * @param fridParms array of objects to use as parameters for method invocation.
     */
    private MMIntegration_QueueRecoveryShutdown(int frid, Object[] fridParms)
    {
        // Process() later casts fridParms[0] by FRID, so FRID 7 must carry a
        // LifecycleIntegrationBean[] and FRID 6 a String, each at index 0.
        this.frid = frid;
        this.fridParms = fridParms;
    }

    /**
     * Method dispatches the 'move OMVs to Queue Recovery' task to the 'Q-BATCH' queue.
     * @param lciBeans Array of integration beans representing the OM/OMV set.
     */
    public void moveOmvToQueueRecovery (LifecycleIntegrationBean[] lciBeans) {
        final String methodName = "moveOmvToQueueRecovery";
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);

        // FRID 7: move OMVs to queue recovery
        MMIntegration_QueueRecoveryShutdown workTask = new MMIntegration_QueueRecoveryShutdown(7, new Object[] {lciBeans});
        // Only enqueues the task; the caller returns before any repository change, and the move
        // runs later when Q-BATCH processes it.
        LifecycleQueues.getQBatch().enqueue(workTask);

        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    }

    /**
     * Method dispatched from the Q-BATCH queue. Moves the OMVs that are transitioning to
     * queue recovery to an 'inactiveRecoverable' state and stops their applications.
     * @param lciBeans Array of integration beans representing the OM/OMV set.
     */
    private void moveOmvToQueueRecovery_BATCH (LifecycleIntegrationBean[] lciBeans) {
        final String methodName = "moveOmvToQueueRecovery_BATCH";
        Exception ex = null;
        boolean retry = false;
        int qrs = 0;
        LifecycleIntegrationBean qrBean = null;
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);

        // The lciBeans array must have at least one bean; an empty array throws here, outside the
        // try. All repository updates below use this first bean's model ID.
        final String modelID = lciBeans[0].getModelID();

        try {
            // Look up the persistence layer and begin a new transaction
            LifecycleRepositoryManager repo = LifecycleRepositoryManagerFactory.getInstance();
            try {
            // With auto-commit off, each group of updates lands only at its own commit(). A
            // failure between commits leaves the earlier groups committed.
            repo.setAutoCommit(false);

            // Access the work list, report on nothing to be done
            for (int ix=0; ix<lciBeans.length; ix++) {
                // Counts versions moving into 'inactiveRecoverable' from active, inactive or
                // activeNMC. These three tests must stay the same as those in the two loops below.
                if (MMIntegrationManager.isStateTran_Active2InactiveQR  (lciBeans[ix]) ||
                    MMIntegrationManager.isStateTran_Inactive2InactiveQR(lciBeans[ix]) ||
                    MMIntegrationManager.isStateTran_ActiveNMC2InactiveQR  (lciBeans[ix])) {
                    qrs++;
                }
            }
            // Work is skipped only when nothing moves and the model is 'Consistent'. A model that
            // is not consistent with qrs == 0 still runs the else branch so its state is reset.
            if ((qrs == 0) && "Consistent".equalsIgnoreCase(repo.getIntegrationStatus(modelID))) {
                if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName,methodName,
                                        "No OMVs have a state transition of: 'active' to 'inactiveRecoverable' "
                                      + " OR  'activeNMC' to 'inactiveRecoverable'.  The integration set has no queue recovery work"
                                      + " to be performed. No further action will be taken.  "
                                      + "modelID: '" + modelID +"'"
                                      + "   Total versions in lciBean set: " + lciBeans.length);
            }
            else {
                // This nested if only decides whether to log; the code below runs either way.
                if (!"Consistent".equalsIgnoreCase(repo.getIntegrationStatus(modelID)))
                    if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName,methodName,
                                            "The model status indicates that the integration work flow may have been interrupted and restarted."
                                          + " The integration work flow will be recoverd.  "
                                          + "modelID: '" + modelID +"'"
                                          + "   Total versions in lciBean set: " + lciBeans.length);

                // Handle the case where the model is flagged as not consistent but none of the OMVs
                // have an outstanding database model state transition action requirement. This condition
                // generally occurs if an earlier integration process was interrupted.
                if (qrs == 0) {
                    // Nothing moves here, so control falls through to the model reset after this
                    // if/else.
                    if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName,methodName,
                                            "The model OM versions are all in a consistent state but the model is not."
                                          + " This condition may have occurred from a interruption in the integration work"
                                          + " flow. The model state will be corrected and the integration work flow will be"
                                          + " completed.  "
                                          + "modelID: '" + modelID +"'"
                                          + "   Total versions in lciBean set: " + lciBeans.length);
                }
                else {
                    if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName,methodName,
                                            "The model integration state flags are being set in preparation to"
                                          + " move OMVs to state: 'inactiveRecoverable'.  "
                                          + "modelID: '" + modelID +"'"
                                          + "   Total versions being moved to 'QUEUE RECOVERY SHUTDOWN' state: " + qrs
                                          + "   Total versions in lciBean set: " + lciBeans.length);

                    // Flag the model as finalizing a move to 'InactiveRecoverable'
                    repo.setIntegrationType  (modelID, "InactiveRecoverable");
                    // The model flags are committed before any version is touched. If the run is
                    // interrupted from here on, the model status stays 'Finalize' and not
                    // 'Consistent', and a restart runs this flow again.
                    repo.setIntegrationStatus(modelID, "Finalize");

                    repo.commit();

                    // Record the integration state of each OMV: those moving to queue recovery
                    // are flagged for finalizing, those leaving queue recovery are marked consistent.
                    for (int ix=0; ix<lciBeans.length; ix++) {
                        qrBean = lciBeans[ix];

                        if (MMIntegrationManager.isStateTran_Active2InactiveQR     (qrBean) ||
                            MMIntegrationManager.isStateTran_Inactive2InactiveQR   (qrBean) ||
                            MMIntegrationManager.isStateTran_ActiveNMC2InactiveQR     (qrBean)) {
                            // Each moving version's transition and 'Finalize' status are committed
                            // on their own, so an interruption part way leaves only the earlier
                            // versions recorded.
                            repo.setInitialState        (modelID, qrBean.getVersionDate(), qrBean.getInitialState());
                            repo.setTargetState         (modelID, qrBean.getVersionDate(), qrBean.getTargetState());
                            repo.setIntegrationStatus   (modelID, qrBean.getVersionDate(), "Finalize");
                            repo.setReplacementVersion  (modelID, qrBean.getVersionDate(), qrBean.getReplacementVersionDate());
                            repo.commit(); 
                        }
                        // This is a separate if, not an else. Versions leaving queue recovery need
                        // no stop, so they are cleared and marked 'Consistent' right away.
                        if (MMIntegrationManager.isStateTran_InactiveQR2Inactive(qrBean) ||
                            MMIntegrationManager.isStateTran_InactiveQR2Null     (qrBean)) {
                            repo.setInitialState     (modelID, qrBean.getVersionDate(), null);
                            repo.setTargetState      (modelID, qrBean.getVersionDate(), null);
                            repo.setIntegrationStatus(modelID, qrBean.getVersionDate(), "Consistent");
                            repo.commit();
                        }
                    }

                    // Stop each OMV being moved to queue recovery shutdown,
                    // the other OMVs need no further work.
                    for (int ix=0; ix<lciBeans.length; ix++) {
                        qrBean = lciBeans[ix];

                        if (MMIntegrationManager.isStateTran_Active2InactiveQR     (qrBean) ||
                            MMIntegrationManager.isStateTran_Inactive2InactiveQR   (qrBean) ||
                            MMIntegrationManager.isStateTran_ActiveNMC2InactiveQR     (qrBean)) {
                            if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName,methodName,
                                                    "The OM version transition is '" + qrBean.getInitialState() + "' to '" + qrBean.getTargetState() + "'. Now stopping the OMV application."
                                                  + "  modelID: '" + modelID +"'"
                                                  + "   versionDate:  " + LifecycleUtilities.formatVersionDate(qrBean.getVersionDate()));

                            // Update the application bundle state flag and then stop 
                            repo.setCurrentState(modelID, qrBean.getVersionDate(), "inactiveRecoverable");
                            // The current state is committed before the stop. If the stop call
                            // throws, the repository already shows 'inactiveRecoverable'.
                            repo.commit();
                            // The stop is keyed on the bean's own model ID, while the repository
                            // calls use modelID from the first bean.
                            LifecycleServices.getLifecycleServices().stop(qrBean.getModelID(), qrBean.getVersionDate());

                            // The transition is cleared only after stop returns. If stop throws,
                            // these lines are not reached and the version keeps its 'Finalize'
                            // status and transition.
                            repo.setInitialState     (modelID, qrBean.getVersionDate(), null);
                            repo.setTargetState      (modelID, qrBean.getVersionDate(), null);
                            repo.setIntegrationStatus(modelID, qrBean.getVersionDate(), "Consistent");
                            repo.commit();
                        }
                        else {
                            if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName,methodName,
                                    "OM version is transitioning from '" + qrBean.getInitialState() + "' to '" + qrBean.getTargetState() + "' state."
                                    + " There is no integration work to be performed on this OMV."
                                    + "  modelID: '" + modelID +"'"
                                    + "   versionDate: " + LifecycleUtilities.formatVersionDate(qrBean.getVersionDate()));
                        }
                    }
                }

                // Return the model to a consistent integration state
                repo.setIntegrationType  (modelID, null);
                // Reached both after moving versions and in the interrupted-run case with qrs ==
                // 0. Either way the model ends with no integration type and status 'Consistent'.
                repo.setIntegrationStatus(modelID, "Consistent");
                repo.commit();

            }
            } finally {
                // Discard uncommitted work, then disconnect
                try {
                    repo.rollback();
                } finally {
                    repo.disconnect();
                }
            }

        }
        catch (NamingException namix1) {
            ex = namix1;
            // Naming and SQL failures request a retry.
            retry = true;
        }
        catch (SQLException sqlx1) {
            ex = sqlx1;
            retry = true;
        }
        catch (LifecycleVersionNotFoundException vnfx1) {
            ex = vnfx1;
            // Not-found failures are logged without a retry.
            retry = false;
        }
        catch (LifecycleModelNotFoundException mnfx1) {
            ex = mnfx1;
            retry = false;
        }

        // LC0751 is logged only when no exception was caught; the retry flag picks the restart
        // behaviour.
        if (ex != null) logAndRestartIntegration(ex, myClassName, methodName, retry, modelID);
        else {
            if (log.isLoggable(Level.INFO)) log.logp(Level.INFO,myClassName,methodName,"LC0751",modelID);
        }

        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    }

    // ---------------------------------------------------------
    // QueueElement implementation methods
    // ---------------------------------------------------------

    /**
     * This method initially processes the queue element and establishes the
     * appropriate work steps to continue processing.
     *
     * @param work_step Requested QueueElement processing step.
     * @param queue_name Queue where element will be presented.
     */
    public void process(int work_step, String queue_name)
    {
        final String methodName = "process";
        if (log.isLoggable(Level.FINE)) log.logp(Level.FINE,myClassName,methodName,
                    "Work task dispatched from lifecycle queue: " + queue_name + "  FRID: " + getFridAsString());

        // Step 0 only moves this same task, with its FRID and parameters, onto Q-BATCH. Any other
        // step runs the function selected by the FRID.
        switch (work_step) {
            // Initial step: hand the task over to the Q-BATCH queue
            case 0:
                LifecycleQueues.getQBatch().enqueue(this);
                break;

            default:
                switch (getFrid()) {
                // Move OMVs to queue recovery
                case 7:
                    // This cast holds only because FRID 7 tasks are built with a bean array at
                    // index 0.
                    moveOmvToQueueRecovery_BATCH((LifecycleIntegrationBean[])fridParms[0]);
                    break;

                // Restart integration
                case 6:
                    restartIntegration_BATCH((String)fridParms[0]);
                    break;

                // A task with an unknown FRID is dropped, with only a FINE log entry.
                default:
                    if (log.isLoggable(Level.FINE)) log.logp(Level.FINE, myClassName,methodName,
                                                             "Unknown function request ID. It will be discarded. FRID: " + getFridAsString());
                }
        }
    }

    // ---------------------------------------------------------
    // Auto-recovery and restart methods
    // ---------------------------------------------------------

    /**
     * Method schedules the 'restartIntegration' task, delayed unless the interval is zero.
     * @param modelID Unique OM identifier.
     * @param retryInterval Amount of time to delay the processing of the integration restart; zero dispatches it immediately, a negative value defaults to one minute.
     */
    public void restartIntegration (String modelID, long retryInterval) {
        final String methodName = "restartIntegration";
        if (log.isLoggable(Level.FINER)) log.entering(myClassName, methodName);

        // FRID 6: restart integration
        MMIntegration_QueueRecoveryShutdown workTask = new MMIntegration_QueueRecoveryShutdown(6, new Object[] {modelID});

        // Zero dispatches at once. A negative value becomes 60000 ms (one minute). A positive
        // value is the delay in milliseconds before Q-TIMER releases the task.
        if (retryInterval == 0) {
            LifecycleQueues.getQBatch().enqueue(workTask);
        }
        else {
            // For a long, "<= -1" is the same test as "< 0".
            if (retryInterval <= -1) retryInterval = 60000L;
            if (log.isLoggable(Level.FINE)) log.logp(Level.FINE,myClassName,methodName,
                "A delayed execution has been requested for the 'restartIntegration' task. Delay period: "
                + MMIntegrationManager.formatElapsedTime(retryInterval) + "   modelID: '" + modelID + "'");
            LifecycleQueues.getQTimer().enqueue(workTask, retryInterval, false);
        }

        if (log.isLoggable(Level.FINER)) log.exiting(myClassName, methodName);
    }

    /**
     * Method restarts the model integration work if the model integration status
     * shows that it is not consistent.
     * @param modelID Unique OM identifier.
     */
    private void restartIntegration_BATCH (String modelID) {
        final String methodName = "restartIntegration_BATCH";
        Exception ex = null;
        boolean retry = false;
        boolean doNothing = false;
        String modelStatus = null;
        LifecycleIntegrationBean[] lciBeans = null;

        try {
            // Make sure the modelID parameter is valid
            if (MMIntegrationManager.isNullOrEmpty(modelID)) {
                log.logp(Level.FINE,  myClassName, methodName, 
                        "OM modelID parameter cannot be null or empty string. Integration restart analysis will not continue. No further action will be taken.");
                doNothing = true;
            }
            else {
                // Acquire the current integration status and OM version state set
                LifecycleRepositoryManager repo = LifecycleRepositoryManagerFactory.getInstance();
                // Both values are read and the connection is closed before any decision, so no
                // connection is held while the move is dispatched.
                try {
                    lciBeans = repo.listIntegration(modelID);
                    modelStatus = repo.getIntegrationStatus(modelID);
                } finally {
                    repo.disconnect();
                }
                
                // Make sure that there is a place to restart from
                if (MMIntegrationManager.isNullOrEmpty(modelStatus)) {
                    log.logp(Level.FINE,  myClassName, methodName, 
                            "OM integration status was found to be null or blank. Integration restart analysis will not continue. No further action will be taken."
                            + "  modelID: '" + modelID + "'");
                    doNothing = true;
                }

                // Make sure that there are OM versions to restart work for
                if ((lciBeans == null) || (lciBeans.length == 0)) {
                    log.logp(Level.FINE,  myClassName, methodName,
                            "OM integration lciBean set is null or empty. Integration restart analysis will not continue. No further action will be taken.");
                    doNothing = true;
                }
            }

            // No work is needed if the OM integration status is consistent
            if (!doNothing && "Consistent".equalsIgnoreCase(modelStatus)) {
                if (log.isLoggable(Level.FINE)) log.logp(Level.FINE,  myClassName, methodName, 
                        "The OM is in the state of: " + "Consistent" + "  The integration work flow will not be restarted."
                        + "  modelID: '" + modelID + "'");
                doNothing = true;
            }

            // Restart the integration at the 'move OMV to queue recovery' step
            if (!doNothing) {
                if (log.isLoggable(Level.FINE)) log.logp(Level.FINE,  myClassName, methodName, 
                        "'QUEUE RECOVERY SHUTDOWN' integration is being restarted at step: 'Move OMV to Queue Recovery'"
                          + "   modelID: '" + modelID + "'");
                // This enqueues a fresh FRID 7 task rather than calling the batch method directly,
                // so the move runs as its own Q-BATCH task.
                moveOmvToQueueRecovery(lciBeans);
            }
        }
        catch (NamingException namix1) {
            ex    = namix1;
            retry = true;
        }
        catch (SQLException sqlx1) {
            ex    = sqlx1;
            retry = true;
        }
        catch (LifecycleModelNotFoundException mnfx1) {
            ex    = mnfx1;
            retry = false;
        }
        catch (LifecycleVersionNotFoundException vnfx1) {
            ex    = vnfx1;
            retry = false;
        }

        // Only naming and SQL failures schedule another restart, always after 60000 ms. Since each
        // retryable failure schedules one more attempt, attempts repeat every minute while such
        // failures persist. Not-found failures are logged only.
        if (ex != null) {
            // Report problem and then implement auto retry
            log.logp(Level.SEVERE, myClassName, methodName, "LC0752",
                    new Object[] {modelID, MMIntegrationManager.getStackTrace(ex)});

            if (retry) {
                log.logp(Level.INFO, myClassName, methodName, "LC0753",
                        new Object[] {MMIntegrationManager.formatElapsedTime(60000L), modelID,
                                      MMIntegrationManager.getStackTrace(ex)});
                restartIntegration(modelID, 60000L);
            }
        }
    }

}
