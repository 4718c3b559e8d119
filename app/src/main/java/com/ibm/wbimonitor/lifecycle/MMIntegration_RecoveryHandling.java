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
 * This class contains the worker methods that perform 'recovery' handling
 * integration processing. It queues work to the lifecycle threads for
 * processing.<br>
 * <br>
 * The public API of this class is intended only for use by the Integration
 * Manager. Its methods should not be called from external parties.<br>
 * <br>
 * The configureCEI step retrieves the 'model ID' value from the first index
 * position of the lifecycle integration lciBean set.
 */
public class MMIntegration_RecoveryHandling extends MMIntegration implements
        QueueElement {

    /**
     * Each public method here only builds a task that carries a function ID and its parameters,
     * then enqueues it. The matching _BATCH method runs later, when process executes that task. A
     * recovery runs configureCEI (8), then drainQueue (2). Through eventQueueDrained (3),
     * drainQueue repeats once for each recovered queue, and bindJMS (5) comes last.
     * restartIntegration (6) resumes at the step named by the model's integration status.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

    static final String myClassName = MMIntegration_RecoveryHandling.class
            .getName();

    /**
     * Default constructor.
     */
    MMIntegration_RecoveryHandling() {
        super();
    }

    /**
     * Constructor for a queued work task.
     * 
     * @param aFrid Enumerated function ID for worker method.
     * @param someParms Parameter values for this function ID.
     */
    private MMIntegration_RecoveryHandling(int aFrid, Object[] someParms) {
        // A task's frid selects the worker in process, and fridParms holds that worker's arguments
        // in the order process reads them.
        frid = aFrid;
        fridParms = someParms;
    }

    /**
     * This a supporting method that initiates recovery processing by
     * dispatching a work task to the lifecycle queue. Recovery processing is
     * typically initiated whenever the state of an OM version changes to, or
     * from, the 'inactiveRecoverable' model state.<br>
     * <br>
     * This method is the first step of the recovery processing work flow. The
     * dispatched task will configure the CEI service for all model versions.
     * 
     * @param someLCIBeans The array of lifecycle integration lciBeans that were
     *            returned from the Monitor model Manager.
     */
    public void configureCEI(LifecycleIntegrationBean[] someLCIBeans) {
        final String methodName = "configureCEI";
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        // --------------------------------------------------------------------
        // Enqueue work task to batch queue
        // --------------------------------------------------------------------
        Object[] fridParms = new Object[1];
        // The caller's array reference is stored directly, so changes made to that array before
        // the task runs are seen by configureCEI_BATCH.
        fridParms[0] = someLCIBeans;
        MMIntegration_RecoveryHandling qElement = new MMIntegration_RecoveryHandling(
                8, fridParms);
        LifecycleQueues.getQBatch().enqueue(qElement);
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // configureCEI()

    /**
     * The CEI distribution queue(s) is configured for this model/version
     * combination set. Versions moving from 'inactiveRecoverable' to
     * 'inactive' have their distribution queue removed, and the version moving
     * from 'inactive' to 'active' gets the primary distribution queue.
     */
    private void configureCEI_BATCH(LifecycleIntegrationBean[] someLCIBeans) {
        final String methodName = "recoverQueue_BATCH";
        Exception exceptionRC = null;
        LifecycleRepositoryManager DAO = null;
        CEIConfigurationSession ceiConfigSession = null;
        boolean missingCorrelationIDs = false;
        int totalQueueRecoveries = 0;
        boolean reconfiguredCEI = false;
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        // The model ID comes from element 0, and every bean in the set is treated as belonging to
        // that model. An empty array throws ArrayIndexOutOfBoundsException here. None of the catch
        // clauses below handle it, so no restart is scheduled. restartIntegration_BATCH rejects an
        // empty bean set before it calls configureCEI.
        String modelID = someLCIBeans[0].getModelID();
        // --------------------------------------------------------------------
        // Count the number of OM version(s) being recovered
        // --------------------------------------------------------------------
        for (int i = 0; i < someLCIBeans.length; i++) {
            if (MMIntegrationManager.isStateTran_InactiveQR2Inactive(someLCIBeans[i])) {
                totalQueueRecoveries++;
            }
        }
        // --------------------------------------------------------------------
        // Perform sanity checks
        // --------------------------------------------------------------------
        if (!MMIntegrationManager.isIntegrationType_RecoveryHandling(someLCIBeans)) {
            if (log.isLoggable(Level.FINE)) {
                log.logp(Level.FINE, myClassName,
                        methodName,
                        "The lciBeanSet does not contain exactly one OMV moving from "
                                + "'inactive' to 'active'  AND  one or more OMVs moving "
                                + "from 'inactiveRecoverable' to 'inactive'.  The "
                                + "integration set has no queue recovery work to be "
                                + "performed. No further action will be taken."
                                + "  modelID: '" + modelID + "'"
                                + "   Total versions in lciBean set: "
                                + someLCIBeans.length);
            }
        } else {
            try {
                // ------------------------------------------------------------
                // Adjust the integration type and integration state for model.
                // ------------------------------------------------------------
                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName,
                            methodName,
                            "The model integration state flags are being set "
                                    + "in preparation to move OMVs to state: 'inactiveRecoverable'."
                                    + "  modelID: '"
                                    + modelID
                                    + "'"
                                    + "   Total OM versions being recovered: "
                                    + totalQueueRecoveries
                                    + "   Total versions in lciBean set: "
                                    + someLCIBeans.length);
                }
                DAO = LifecycleRepositoryManagerFactory.getInstance();
                // With auto-commit off, the integration type, the model status and the per-version
                // states all become visible together at the commit below. 'DistributeCEIConfig' is
                // the status that restartIntegration_BATCH maps back to the configureCEI step.
                DAO.setAutoCommit(false);
                DAO.setIntegrationType(modelID, "Recovery");
                DAO.setIntegrationStatus(modelID, "DistributeCEIConfig");
                // ------------------------------------------------------------
                // Record the state transition for each affected model version.
                // ------------------------------------------------------------
                for (int i = 0; i < someLCIBeans.length; i++) {
                    // Only the two transitions handled by recovery are recorded. Inert versions
                    // and any other transition keep their repository rows unchanged.
                    if (!MMIntegrationManager.isStateTran_Inert(someLCIBeans[i])
                            && (MMIntegrationManager.isStateTran_InactiveQR2Inactive(someLCIBeans[i])
                                    || MMIntegrationManager.isStateTran_Inactive2Active(someLCIBeans[i]))) {
                        DAO.setInitialState(modelID,
                                someLCIBeans[i].getVersionDate(),
                                someLCIBeans[i].getInitialState());
                        DAO.setTargetState(modelID,
                                someLCIBeans[i].getVersionDate(),
                                someLCIBeans[i].getTargetState());
                        DAO.setReplacementVersion(modelID,
                                someLCIBeans[i].getVersionDate(),
                                someLCIBeans[i].getReplacementVersionDate());
                        DAO.setIntegrationStatus(
                                modelID,
                                someLCIBeans[i].getVersionDate(),
                                "DistributeCEIConfig");
                    }
                }
                DAO.commit();
                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName,
                            methodName,
                            "Obtaining CEIConfigurationSession instance in order to adjust "
                                    + "CEI distribution queues for each model version."
                                    + "  modelID: '" + modelID + "'"
                                    + "   Total versions in lciBean set: "
                                    + someLCIBeans.length);
                }
                // The CEI session is obtained only after the state above is committed, so a
                // failure from here on can be resumed from 'DistributeCEIConfig'.
                ceiConfigSession = MMIntegrationManager
                        .getCEIConfigurationSession(modelID, DAO);
                for (int i = 0; i < someLCIBeans.length; i++) {
                    boolean applyConfig = false;
                    if (MMIntegrationManager.isStateTran_InactiveQR2Inactive(someLCIBeans[i])) {
                        if (log.isLoggable(Level.FINE)) {
                            log.logp(Level.FINE, myClassName,
                                    methodName,
                                    "The OM version transition is 'INACTIVE_QR' to 'INACTIVE'. "
                                            + "CEI distribution queue is being removed."
                                            + "  modelID: '"
                                            + modelID
                                            + "'"
                                            + "   versionDate: "
                                            + LifecycleUtilities
                                                    .formatVersionDate(someLCIBeans[i]
                                                            .getVersionDate()));
                        }
                        ceiConfigSession
                                .removeDistributionQueue(modelID,
                                        someLCIBeans[i].getVersionDate());
                        applyConfig = true;
                    }
                    if (MMIntegrationManager.isStateTran_Inactive2Active(someLCIBeans[i])) {
                        if (log.isLoggable(Level.FINE)) {
                            log.logp(Level.FINE, myClassName,
                                    methodName,
                                    "The OM version transition is 'INACTIVE' to ACTIVE'. "
                                            + "Configuring primary CEI distribution queue."
                                            + "  modelID: '"
                                            + modelID
                                            + "'"
                                            + "   versionDate: "
                                            + LifecycleUtilities
                                                    .formatVersionDate(someLCIBeans[i]
                                                            .getVersionDate()));
                        }
                        ceiConfigSession
                                .configurePrimaryDistributionQueue(modelID,
                                        someLCIBeans[i].getVersionDate());
                        applyConfig = true;
                    }
                    if (MMIntegrationManager.isStateTran_Inert(someLCIBeans[i])
                            && log.isLoggable(Level.FINE)) {
                        log.logp(Level.FINE, myClassName,
                                methodName,
                                "OM version is transitioning from '"
                                        + someLCIBeans[i].getInitialState()
                                        + "' to '"
                                        + someLCIBeans[i].getTargetState()
                                        + "' state. There is no work to be performed. "
                                        + "No further action will be taken in this integration step."
                                        + "  modelID: '"
                                        + modelID
                                        + "'"
                                        + "   versionDate: "
                                        + LifecycleUtilities
                                                .formatVersionDate(someLCIBeans[i]
                                                        .getVersionDate()));
                    }
                    // Only versions whose distribution queue was removed or configured get the
                    // per-version 'NeedCEIReboot' status. It is committed together with the model
                    // status below.
                    if (applyConfig) {
                        DAO.setIntegrationStatus(
                                modelID,
                                someLCIBeans[i].getVersionDate(),
                                "NeedCEIReboot");
                    }
                }
                // ------------------------------------------------------------
                // Pending changes must be applied before they can be saved.
                // ------------------------------------------------------------
                ceiConfigSession.applyChanges();
                // The model status moves to 'NeedCEIReboot' only after applyChanges has returned.
                // A restart that finds 'NeedCEIReboot' only restarts the CEI server and never
                // reapplies configuration. If this status were written first and applyChanges then
                // failed, a restart would skip the queue changes.
                DAO.setIntegrationStatus(modelID, "NeedCEIReboot");
                DAO.commit();
                // The repository connection is released before the CEI restart. The status needed
                // to resume is already committed at this point.
                DAO.disconnect();
                DAO = null;
                // ------------------------------------------------------------
                // Restart the CEI Server if possible; otherwise wait for a
                // reboot.
                // ------------------------------------------------------------
                reconfiguredCEI = restartCEIServer(
                        modelID, ceiConfigSession);
                // If the restart succeeds, the flow moves on by enqueuing drainQueue. If it fails,
                // nothing is enqueued here and the model stays at 'NeedCEIReboot'. A later
                // restartIntegration for this model then retries only the CEI restart.
                if (reconfiguredCEI) {
                    log.logp(Level.INFO, myClassName, methodName,
                            "LC0704", modelID);
                    // if CEI Server restarted, then move to next step
                    drainQueue(modelID);
                } else {
                    if (log.isLoggable(Level.INFO)) {
                        log.logp(Level.INFO, myClassName, methodName,
                                "LC0701", modelID);
                    }
                }
            } catch (MMManagementException aMMME) {
                exceptionRC = aMMME;
                missingCorrelationIDs = false;
            } catch (LifecycleModelNotFoundException aLMNFE) {
                exceptionRC = aLMNFE;
                missingCorrelationIDs = false;
            } catch (NamingException aNE) {
                exceptionRC = aNE;
                missingCorrelationIDs = true;
            } catch (SQLException aSQEE) {
                exceptionRC = aSQEE;
                missingCorrelationIDs = true;
            } catch (LifecycleVersionNotFoundException aLVNFE) {
                exceptionRC = aLVNFE;
                missingCorrelationIDs = false;
            }
            if (exceptionRC != null) {
                releaseConnection(DAO);
                logAndRestartIntegration(exceptionRC, myClassName,
                        methodName, missingCorrelationIDs, modelID);
            }
        }
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // recoverQueue_BATCH()

    /**
     * Dispatches the second step of the recovery processing work flow, the
     * draining of the recovered queue, as a work task to the lifecycle queue.
     * 
     * @param aModelID Key that identifies target of integration.
     */
    public void drainQueue(String aModelID) {
        final String methodName = "drainQueue";
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        // --------------------------------------------------------------------
        // Enqueue work task to batch queue
        // --------------------------------------------------------------------
        Object[] fridParms = new Object[1];
        fridParms[0] = aModelID;
        MMIntegration_RecoveryHandling qElement = new MMIntegration_RecoveryHandling(
                2, fridParms);
        LifecycleQueues.getQBatch().enqueue(qElement);
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // drainQueue()

    /**
     * Updates the correlation IDs if needed, then binds the new primary OM
     * version to the queue of a version being recovered and starts it so that
     * the queue is drained. If there is nothing left to recover, the work flow
     * advances to the 'bind JMS' step.
     */
    private void drainQueue_BATCH(String aModelID) {
        final String methodName = "drainQueue_BATCH";
        LifecycleRepositoryManager DAO = null;
        String integrationStatus = null;
        LifecycleIntegrationBean queueRecoveryLCIBean = null;
        LifecycleIntegrationBean primaryRecoveryLCIBean = null;
        LifecycleIntegrationBean[] lciBeans = null;
        Exception exceptionRC = null;
        boolean missingCorrelationIDs = false;
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        try {
            // ----------------------------------------------------------------
            // Read the LCI bean objects...
            // ----------------------------------------------------------------
            DAO = LifecycleRepositoryManagerFactory.getInstance();
            integrationStatus = DAO.getIntegrationStatus(aModelID);
            lciBeans = DAO.listIntegration(aModelID);
            // ----------------------------------------------------------------
            // Update the correlation IDs if that has not been done yet.
            // ----------------------------------------------------------------
            if ("NeedCEIReboot"
                    .equalsIgnoreCase(integrationStatus)
                    || "UpdateCorrelationIDs"
                            .equalsIgnoreCase(integrationStatus)) {
                DAO.setIntegrationStatus(aModelID,
                        "UpdateCorrelationIDs");
                MMIntegrationManager.updateMCVIDs(aModelID, DAO);
                DAO.setIntegrationStatus(aModelID,
                        "DrainQueue");
            }
            // ----------------------------------------------------------------
            // Find the OM versions for queue recovery and the primary (new) OM
            // version that will assume responsibility for recovering the queue
            // from the target OM version. Assuming we can find both of the
            // required lciBeans, we are then ready to 'recover' or drain the
            // queue.
            // ----------------------------------------------------------------
            for (int i = 0; i < lciBeans.length; i++) {
                // Every pending queue-recovery version is marked 'DrainQueueRecovery' on each
                // pass, but only the first one found is drained in this pass. The others are
                // handled one per cycle through eventQueueDrained_BATCH, which calls drainQueue
                // again.
                if (MMIntegrationManager.isStateTran_InactiveQR2Inactive(lciBeans[i])) {
                    if (queueRecoveryLCIBean == null) {
                        queueRecoveryLCIBean = lciBeans[i];
                    }
                    DAO.setIntegrationStatus(
                            aModelID,
                            lciBeans[i].getVersionDate(),
                            "DrainQueueRecovery");
                }
                if (MMIntegrationManager.isStateTran_Inactive2Active(lciBeans[i])) {
                    primaryRecoveryLCIBean = lciBeans[i];
                }
            }
            // A drain needs both a version to recover and the version becoming active. When either
            // is missing, the repeated drain cycle ends and the flow advances to bindJMS.
            if (queueRecoveryLCIBean != null && primaryRecoveryLCIBean != null) {
                DAO.setIntegrationStatus(aModelID,
                        primaryRecoveryLCIBean.getVersionDate(),
                        "DrainQueue");
                // -------------------------------------------------------------
                // Stop both the new OM version and the version we are
                // recovering the queue for.
                // -------------------------------------------------------------
                lcServices.stop(queueRecoveryLCIBean.getModelID(),
                        queueRecoveryLCIBean.getVersionDate());
                lcServices.stop(primaryRecoveryLCIBean.getModelID(),
                        primaryRecoveryLCIBean.getVersionDate());
                // -------------------------------------------------------------
                // Bind the new primary OM version to the queue of the version
                // being recovered.
                // -------------------------------------------------------------
                MonitoringModelManagement.bindSpecifiedPrimaryQueue(
                        primaryRecoveryLCIBean.getModelID(),
                        primaryRecoveryLCIBean.getVersionDate(),
                        queueRecoveryLCIBean.getModelID(),
                        queueRecoveryLCIBean.getVersionDate());
                // -------------------------------------------------------------
                // Start the new primary OM version so that it drains the queue.
                // -------------------------------------------------------------
                lcServices.start(primaryRecoveryLCIBean.getModelID(),
                        primaryRecoveryLCIBean.getVersionDate());
                // Nothing further is enqueued on this path. The flow resumes only when
                // eventQueueDrained is called for this model.
                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName, methodName,
                            "'QUEUE PURGED' event expected from OMV. " +
                            "Integration work-flow will pause until the 'queue-purged' " +
                            "event has been received. " +
                            "modelID: '" 
                            + primaryRecoveryLCIBean.getModelID() + "'  Version: "
                            + LifecycleUtilities.formatVersionDate(primaryRecoveryLCIBean
                                    .getVersionDate())
                            + "  is recovering the queue of Version: "
                            + LifecycleUtilities.formatVersionDate(queueRecoveryLCIBean
                                    .getVersionDate()));
                }
            } else {
                // Unable to find either OM version, so advance to next integration step.
                bindJMS(aModelID);
            }
            DAO.disconnect();
        } catch (NamingException aNE) {
            exceptionRC = aNE;
            missingCorrelationIDs = true;
        } catch (SQLException aSQE) {
            exceptionRC = aSQE;
            missingCorrelationIDs = true;
        } catch (LifecycleVersionNotFoundException aLVNFE) {
            exceptionRC = aLVNFE;
            missingCorrelationIDs = false;
        } catch (LifecycleModelNotFoundException aLMNFE) {
            exceptionRC = aLMNFE;
            missingCorrelationIDs = false;
        } catch (MMManagementException aMMME) {
            exceptionRC = aMMME;
            missingCorrelationIDs = false;
        } catch (Exception anE) {
            exceptionRC = anE;
            missingCorrelationIDs = false;
        }
        if (exceptionRC != null) {
            releaseConnection(DAO);
            logAndRestartIntegration(exceptionRC, myClassName,
                    methodName, missingCorrelationIDs, aModelID);
        }
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // drainQueue_BATCH()

    /**
     * Dispatches the processing of a queue drained event as a work task to the
     * lifecycle queue.
     * 
     * @param modelID The identifier of the target OM.
     * @param versionDate The version identifier for the OM version that is
     *            draining its queue.
     */
    public void eventQueueDrained(String modelID, long versionDate) {
        final String methodName = "eventQueueDrained";
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        Object[] fridParms = new Object[2];
        fridParms[0] = modelID;
        // versionDate is boxed as a Long because process casts fridParms[1] back to Long. Storing
        // any other numeric type would fail there with ClassCastException.
        fridParms[1] = new Long(versionDate);
        MMIntegration_RecoveryHandling qElement = new MMIntegration_RecoveryHandling(
                3, fridParms);
        LifecycleQueues.getQBatch().enqueue(qElement);
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // eventQueueDrained()

    /**
     * Finds the OM version whose queue is being recovered. If found, it is
     * reset to the 'inactive' state so that it is ready for re-use at some
     * later time, and the work flow continues with the drain queue step.
     * 
     * @param modelID Key that identifies target of integration.
     * @param version Key that identifies version of the OM that has been
     *            'recovered'.
     */
    private void eventQueueDrained_BATCH(String modelID, long version) {
        final String methodName = "eventQueueDrained_BATCH";
        LifecycleRepositoryManager DAO = null;
        Exception exceptionRC = null;
        boolean missingCorrelationIDs = false;
        LifecycleIntegrationBean[] lciBeans = null;
        LifecycleIntegrationBean queueRecoveryLCIBean = null;
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        try {
            if (log.isLoggable(Level.FINE)) {
                log.logp(Level.FINE, myClassName, methodName,
                        "Received 'queue drained' event for  modelID: '"
                                + modelID
                                + "'  versionDate: "
                                + LifecycleUtilities
                                        .formatVersionDate(version));
            }
            DAO = LifecycleRepositoryManagerFactory.getInstance();
            // ----------------------------------------------------------------
            // Find the lciBean item that is recovering the queue...
            // ----------------------------------------------------------------
            lciBeans = DAO.listIntegration(modelID);
            for (int i = 0; i < lciBeans.length; i++) {
                // The version to reset is chosen by its 'DrainQueueRecovery' status, and the first
                // match in the list wins.
                if ("DrainQueueRecovery"
                        .equalsIgnoreCase(lciBeans[i]
                                .getIntegrationStatus())) {
                    queueRecoveryLCIBean = lciBeans[i];
                    break;
                }
            }
            if (queueRecoveryLCIBean != null) {
                // ------------------------------------------------------------
                // Reset the recovered OM version to the 'inactive' state.
                // ------------------------------------------------------------
                DAO.setCurrentState(modelID,
                        queueRecoveryLCIBean.getVersionDate(),
                        "inactive");
                DAO.setInitialState(modelID,
                        queueRecoveryLCIBean.getVersionDate(), null);
                DAO.setTargetState(modelID,
                        queueRecoveryLCIBean.getVersionDate(), null);
                DAO.setReplacementVersion(modelID,
                        queueRecoveryLCIBean.getVersionDate(), 0L);
                DAO.setIntegrationStatus(modelID,
                        queueRecoveryLCIBean.getVersionDate(),
                        "Consistent");
                // The commit happens before drainQueue is enqueued, so the next drain pass reads
                // the reset row.
                DAO.commit();

                // ------------------------------------------------------------
                // Continue with the drain queue step for any remaining
                // versions to be recovered.
                // ------------------------------------------------------------
                drainQueue(modelID);
            } else {
                // This path changes no state, commits nothing and enqueues no further step. The
                // integration stays where it was until something enqueues the next step for this
                // model.
                log.logp(Level.FINE, myClassName,
                        methodName,
                        "A 'QUEUE DRAINED' event has been received for a "
                                + "'RECOVERY HANDLING' integration but the corresponding "
                                + "recovery target OMV was not found. The event will be "
                                + "discarded and no further action will be taken."
                                + "  modelID: '"
                                + modelID
                                + "'"
                                + "   versionDate: "
                                + LifecycleUtilities
                                        .formatVersionDate(version));
            }
            DAO.disconnect();
        } catch (NamingException aNE) {
            exceptionRC = aNE;
            missingCorrelationIDs = true;
        } catch (SQLException aSQE) {
            exceptionRC = aSQE;
            missingCorrelationIDs = true;
        } catch (LifecycleVersionNotFoundException aLVNFE) {
            exceptionRC = aLVNFE;
            missingCorrelationIDs = false;
        }
        if (exceptionRC != null) {
            releaseConnection(DAO);
            logAndRestartIntegration(exceptionRC, myClassName,
                    methodName, missingCorrelationIDs, modelID);
        }
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // eventQueueDrained_BATCH()

    /**
     * Dispatches the final step of recovery processing, which binds the
     * primary queue of the new OM version, as a work task to the lifecycle
     * queue.
     * 
     * @param modelID Key that identifies target of integration.
     */
    public void bindJMS(String modelID) {
        final String methodName = "bindJMS";
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        // --------------------------------------------------------------------
        // Enqueue work task to batch queue
        // --------------------------------------------------------------------
        Object[] fridParms = new Object[1];
        fridParms[0] = modelID;
        MMIntegration_RecoveryHandling qElement = new MMIntegration_RecoveryHandling(
                5, fridParms);
        LifecycleQueues.getQBatch().enqueue(qElement);
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // bindJMS()

    /**
     * Binds the primary queue of the new OM version, makes it 'active' and
     * starts it, then marks the model integration as complete.
     * 
     * @param aModelID Key that identifies target of integration.
     */
    private void bindJMS_BATCH(String aModelID) {
        final String methodName = "bindJMS_BATCH";
        LifecycleRepositoryManager DAO = null;
        Exception exceptionRC = null;
        boolean missingCorrelationIDs = false;
        LifecycleIntegrationBean[] lciBeans = null;
        LifecycleIntegrationBean primaryLCIBean = null;
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        try {
            DAO = LifecycleRepositoryManagerFactory.getInstance();
            // The model status is set to 'BindJMS' first, so a restart after a failure in this
            // method resumes at this step.
            DAO.setIntegrationStatus(aModelID,
                    "BindJMS");
            lciBeans = DAO.listIntegration(aModelID);
            if (log.isLoggable(Level.FINE)) {
                log.logp(Level.FINE, myClassName,
                        methodName,
                        "Performing final integration step for model. "
                                + "Setting all OM version status to: 'BindJMS'"
                                + "   modelID: '" + aModelID + "'");
            }
            // ----------------------------------------------------------------
            // Find the version becoming active. We also auto-start that
            // version.
            // ----------------------------------------------------------------
            for (int i = 0; i < lciBeans.length; i++) {
                // Only the first version moving from 'inactive' to 'active' is bound and started.
                if (MMIntegrationManager.isStateTran_Inactive2Active(lciBeans[i])) {
                    primaryLCIBean = lciBeans[i];
                    break;
                }
            }
            if (primaryLCIBean != null) {
                // The version is stopped before its primary queue is bound, and it is started
                // again only after its state, its status and the end notification have been
                // written.
                lcServices.stop(primaryLCIBean.getModelID(),
                        primaryLCIBean.getVersionDate());
                MonitoringModelManagement.bindPrimaryQueue(
                        primaryLCIBean.getModelID(),
                        primaryLCIBean.getVersionDate());
                DAO.setCurrentState(aModelID,
                        primaryLCIBean.getVersionDate(),
                        "active");
                DAO.setInitialState(aModelID,
                        primaryLCIBean.getVersionDate(), null);
                DAO.setTargetState(aModelID,
                        primaryLCIBean.getVersionDate(), null);
                DAO.setReplacementVersion(aModelID,
                        primaryLCIBean.getVersionDate(), 0L);
                DAO.setIntegrationStatus(aModelID,
                        primaryLCIBean.getVersionDate(),
                        "Consistent");

                // ------------------------------------------------------------
                // Send notification that the integration has ended.
                // ------------------------------------------------------------
                LifecycleNotifier.sendVersionNotification(aModelID,
                        primaryLCIBean.getVersionDate(), null,
                        "mon.integrate.end");

                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName,
                            methodName,
                            "OM version is transitioning to 'active' state. OMV application "
                                    + "will now be started."
                                    + "  modelID: '"
                                    + aModelID
                                    + "'"
                                    + "  versionDate: "
                                    + LifecycleUtilities
                                            .formatVersionDate(primaryLCIBean
                                                    .getVersionDate()));
                }
                lcServices.start(primaryLCIBean.getModelID(),
                        primaryLCIBean.getVersionDate());
            } else {
                log.logp(Level.FINE, myClassName,
                        methodName,
                        "The primary recovering OMV was not found "
                                + "for this 'RECOVERY HANDLING' integration sequence. "
                                + "No further action will be taken.  modelID: '"
                                + aModelID + "'");
            }
            // ----------------------------------------------------------------
            // Remove the integration type and the status for the model.
            // ----------------------------------------------------------------
            DAO.setIntegrationType(aModelID, null);
            // The type is cleared and the model status is set to 'Consistent' even when no primary
            // version was found, which ends the integration. A later restartIntegration then finds
            // 'Consistent' and does nothing.
            DAO.setIntegrationStatus(
                    aModelID,
                    "Consistent");
            DAO.disconnect();
        } catch (MMManagementException aMMME) {
            exceptionRC = aMMME;
            missingCorrelationIDs = false;
        } catch (NamingException aNE) {
            exceptionRC = aNE;
            missingCorrelationIDs = true;
        } catch (SQLException aSQE) {
            exceptionRC = aSQE;
            missingCorrelationIDs = true;
        } catch (LifecycleVersionNotFoundException aLVNFE) {
            exceptionRC = aLVNFE;
            missingCorrelationIDs = false;
        } catch (LifecycleModelNotFoundException aLMNFE) {
            exceptionRC = aLMNFE;
            missingCorrelationIDs = false;
        }
        // LC0702 is logged only when no exception was caught.
        if (exceptionRC != null) {
            releaseConnection(DAO);
            logAndRestartIntegration(exceptionRC, myClassName,
                    methodName, missingCorrelationIDs, aModelID);
        } else {
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, myClassName, methodName,
                        "LC0702", aModelID);
            }
        }
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // bindJMS_BATCH()


    /**
     * <p>
     * This method is typically invoked by the worker thread.
     * </p>
     * 
     * @param mode Processing mode. 0 = re-enqueue this work task on the batch
     *            queue. Any other value = execute the work task.
     * @param queueName The name of the queue on which the unit of work was
     *            processed.
     */
    public void process(int mode, String queueName) {
        final String methodName = "process";
        String modelID = null; // key identifier for target monitor model
        long versionDate = 0; // key identifier for the OM version
        if (log.isLoggable(Level.FINE)) {
            log.logp(Level.FINE, myClassName, methodName,
                    "Work task dispatched from lifecycle queue: "
                            + queueName + "  FRID: " + getFridAsString());
        }
        // Mode 0 puts this same task back on the batch queue without running it. frid and
        // fridParms are kept, so the task later runs with its original request.
        if (mode == 0) {
            LifecycleQueues.getQBatch().enqueue(this);
        }
        else {
            // These FRID values must match the constructor calls in the enqueue methods: 2
            // drainQueue, 3 eventQueueDrained, 5 bindJMS, 6 restartIntegration, 8 configureCEI.
            // Each case casts fridParms to the layout its enqueue method built, so the types on
            // both sides must change together.
            switch (getFrid()) {
            case 2: {
                modelID = (String) fridParms[0];
                drainQueue_BATCH(modelID);
                break;
            }
            case 3: {
                modelID = (String) fridParms[0];
                versionDate = ((Long) fridParms[1]).longValue();
                eventQueueDrained_BATCH(modelID, versionDate);
                break;
            }
            case 5: {
                modelID = (String) fridParms[0];
                bindJMS_BATCH(modelID);
                break;
            }
            case 6: {
                modelID = (String) fridParms[0];
                restartIntegration_BATCH(modelID);
                break;
            }
            case 8: {
                LifecycleIntegrationBean[] someLCIBeans = (LifecycleIntegrationBean[]) fridParms[0];
                configureCEI_BATCH(someLCIBeans);
                break;
            }
            default: {
                // --------------------------------------------------------------
                // UNKNOWN FUNCTION REQUEST ID VALUE
                // --------------------------------------------------------------
                log.logp(Level.FINE, myClassName, methodName,
                        "Unknown function request ID. It will be discarded. FRID: "
                                + getFridAsString());
            }
            }
        }
    } // process()

    /**
     * On restart of the lifecycle server we may need to restart various
     * orphaned monitor model integration sequences. This method places a work
     * task into the QBatch queue, either immediately or after a delay.
     * 
     * @param aModelID The monitor model that suffered a failure.
     * @param delayNotification Delay in milliseconds; 0 enqueues immediately,
     *            a negative value uses the default delay.
     */
    public void restartIntegration(String aModelID, long delayNotification) {
        final String methodName = "restartIntegration";
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        // --------------------------------------------------------------------
        // Enqueue work task to batch queue
        // --------------------------------------------------------------------
        Object[] fridParms = new Object[1];
        fridParms[0] = aModelID;
        MMIntegration_RecoveryHandling qElement = new MMIntegration_RecoveryHandling(
                6, fridParms);
        // A delay of 0 puts the task directly on the batch queue. Any other value goes through the
        // timer queue, and a negative delay becomes 60000 ms. For example, -5 waits 60 seconds and
        // 5000 waits 5 seconds.
        if (delayNotification == 0) {
            // ----------------------------------------------------------------
            // Enqueue work item for immediate queue processing...
            // ----------------------------------------------------------------
            LifecycleQueues.getQBatch().enqueue(qElement);
        } else {
            // ----------------------------------------------------------------
            // Enqueue work item for delayed queue processing. Work item will
            // be dispatched to appropriate queue on specified interval.
            // ----------------------------------------------------------------
            if (delayNotification <= -1) {
                // The parameter is a whole number, so "<= -1" covers every negative value.
                delayNotification = 60000;
            }
            if (log.isLoggable(Level.FINE)) {
                log.logp(Level.FINE, myClassName,
                        methodName,
                        "A delayed execution has been requested for the "
                                + "'restartIntegration' task. Delay period: "
                                + MMIntegrationManager
                                        .formatElapsedTime(delayNotification)
                                + "   modelID: '" + aModelID + "'");
            }
            LifecycleQueues.getQTimer().enqueue(qElement,
                    delayNotification, false);
        }
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // restartIntegration()

    /**
     * On restart of the lifecycle server we may need to restart various
     * orphaned monitor model integration sequences. This method will restart a
     * specific monitor model integration sequence at the step indicated by its
     * integration status.
     * 
     * @param aModelID The monitor model that suffered a failure.
     */
    private void restartIntegration_BATCH(String aModelID) {
        final String methodName = "restartIntegration_BATCH";
        boolean reconfiguredCEI = false;
        LifecycleRepositoryManager DAO = null;
        String integrationStatus = null;
        LifecycleIntegrationBean[] lciBeans = null;
        CEIConfigurationSession ceiConfigSession = null;
        Exception exceptionRC = null;
        boolean restartIntegration = false;
        boolean nullParmNotProcessed = false;
        if (log.isLoggable(Level.FINER))
            log.entering(myClassName, methodName);
        // --------------------------------------------------------------------
        // Check for null-valued method parameters.
        // --------------------------------------------------------------------
        try {
            if (MMIntegrationManager.isNullOrEmpty(aModelID)) {
                log
                        .logp(
                                Level.FINE,
                                myClassName,
                                methodName,
                                "OM model ID cannot be null or empty string. Integration "
                                        + "restart analysis cannot be performed.");
                // nullParmNotProcessed works as an "already handled" flag. Once it is set, every
                // later status test is skipped, so at most one restart branch runs.
                nullParmNotProcessed = true;
            } else {
                DAO = LifecycleRepositoryManagerFactory.getInstance();
                lciBeans = DAO.listIntegration(aModelID);
                integrationStatus = DAO.getIntegrationStatus(aModelID);
                // The connection is released right after the reads. Branches that need the
                // repository again open a new one.
                DAO.disconnect();
                DAO = null;
                // ------------------------------------------------------------
                // Check the integration status value and the lciBean set.
                // ------------------------------------------------------------
                if (MMIntegrationManager.isNullOrEmpty(integrationStatus)) {
                    log
                            .logp(
                                    Level.FINE,
                                    myClassName,
                                    methodName,
                                    "OM integration status was found to be null or blank. "
                                            + "Integration restart analysis cannot be performed."
                                            + "  modelID: '" + aModelID + "'");
                    nullParmNotProcessed = true;
                }
                // This check guards configureCEI, whose batch step reads element 0 of the bean
                // set.
                if (lciBeans == null || lciBeans.length == 0) {
                    log
                            .logp(
                                    Level.FINE,
                                    myClassName,
                                    methodName,
                                    "OM integration lciBean set is null or empty. Integration "
                                            + "restart analysis cannot be performed.");
                    nullParmNotProcessed = true;
                }
            }
            // ----------------------------------------------------------------
            // If the integration status value indicates it is complete, then
            // we cannot restart it.
            // ----------------------------------------------------------------
            if (!nullParmNotProcessed
                    && "Consistent"
                            .equalsIgnoreCase(integrationStatus)) {
                // A 'Consistent' status means the integration finished, so nothing is enqueued.
                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName,
                            methodName,
                            "The OM integration of type: RECOVERING_HANDLING "
                                    + " is in a 'CONSISTENT' state. The integration "
                                    + "work flow will not be restarted."
                                    + "  modelID: '" + aModelID + "'");
                }
                nullParmNotProcessed = true;
            }
            // ----------------------------------------------------------------
            // Inspect the integration status value and determine whether or
            // not the integration sequence dropped at the first step.
            // ----------------------------------------------------------------
            if (!nullParmNotProcessed
                    && "DistributeCEIConfig"
                            .equalsIgnoreCase(integrationStatus)) {
                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName,
                            methodName,
                            "The OM integration of type: RECOVERING_HANDLING "
                                    + " is being restarted at step: 'configureCEI'"
                                    + "    modelID: '" + aModelID + "'");
                }
                // The flag is set before enqueuing so that no later branch also fires.
                // configureCEI_BATCH rewrites the status itself when it runs.
                nullParmNotProcessed = true;
                configureCEI(lciBeans);
            }
            if (!nullParmNotProcessed
                    && "NeedCEIReboot"
                            .equalsIgnoreCase(integrationStatus)) {
                // This branch only restarts the CEI server with a fresh session and does not
                // reapply queue configuration. That is why configureCEI_BATCH applies its changes
                // before it records 'NeedCEIReboot'.
                DAO = LifecycleRepositoryManagerFactory.getInstance();
                ceiConfigSession = MMIntegrationManager
                        .getCEIConfigurationSession(aModelID, DAO);
                DAO.disconnect();
                DAO = null;
                // ------------------------------------------------------------
                // Bounce CEI.
                // ------------------------------------------------------------
                reconfiguredCEI = restartCEIServer(
                        aModelID, ceiConfigSession);
                // This has the same outcome as in configureCEI_BATCH. On success the flow moves to
                // drainQueue; otherwise the status stays at 'NeedCEIReboot'.
                if (reconfiguredCEI) {
                    if (log.isLoggable(Level.FINE)) {
                        log
                                .logp(Level.FINE, myClassName,
                                        methodName,
                                        "CEI Server AUTOMATICALLY RE-BOOTED. The OM integration "
                                                + "of type: RECOVERING_HANDLING  has been restarted "
                                                + "and the work flow will continue."
                                                + "  modelID: '" + aModelID
                                                + "'");
                    }
                    // if CEI Server restarted, then move to next step
                    drainQueue(aModelID);
                } else {
                    if (log.isLoggable(Level.FINE)) {
                        log
                                .logp(Level.FINE, myClassName,
                                        methodName,
                                        "CEI Server RE-BOOT REQUIRED. The OM integration of "
                                                + "type: RECOVERING_HANDLING "
                                                + " has been restarted and is waiting for a 'CEI "
                                                + "Server Rebooted' event."
                                                + "  modelID: '"
                                                + aModelID + "'");
                    }
                }
                nullParmNotProcessed = true;
            }
            // ----------------------------------------------------------------
            // Restart at the 'drain queue' step.
            // ----------------------------------------------------------------
            if (!nullParmNotProcessed
                    && "DrainQueue"
                            .equalsIgnoreCase(integrationStatus)) {
                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName, methodName,
                            "The OM integration of type: RECOVERING_HANDLING "
                                    + " is being restarted at step: 'drain queue' "
                                    + " Some or all OMVs may be restarted so that "
                                    + "they can emit a 'queue drained' event back to "
                                    + "the Lifecycle process."
                                    + "  modelID: '" + aModelID + "'");
                }
                nullParmNotProcessed = true;
                drainQueue(aModelID);
            }
            // ----------------------------------------------------------------
            // Restart at the 'bind JMS' step.
            // ----------------------------------------------------------------
            if (!nullParmNotProcessed
                    && "BindJMS"
                            .equalsIgnoreCase(integrationStatus)) {
                if (log.isLoggable(Level.FINE)) {
                    log.logp(Level.FINE, myClassName, methodName,
                            "The OM integration of type: RECOVERING_HANDLING "
                                    + " is being restarted at step: 'Bind JMS' "
                                    + "  modelID: '" + aModelID + "'");
                }
                nullParmNotProcessed = true;
                bindJMS(aModelID);
            }
            // ----------------------------------------------------------------
            // A 'valid' integration status value was not found.
            // ----------------------------------------------------------------
            if (!nullParmNotProcessed) {
                // Any other status value is only logged. Nothing is enqueued and no retry is
                // scheduled.
                log
                        .logp(
                                Level.FINE,
                                myClassName,
                                methodName,
                                "The OM integration of type: RECOVERING_HANDLING has an "
                                        + "unsupported integration status value. The integration "
                                        + "sequence will not be re-started."
                                        + "  Integration status: '"
                                        + integrationStatus
                                        + "'"
                                        + "   modelID: '"
                                        + aModelID
                                        + "'");
            }
        } catch (NamingException aNE) {
            exceptionRC = aNE;
            // Naming, monitoring-model and SQL failures are retried. A missing model or version is
            // only logged.
            restartIntegration = true;
        } catch (LifecycleModelNotFoundException aLMNFE) {
            exceptionRC = aLMNFE;
            restartIntegration = false;
        } catch (LifecycleVersionNotFoundException aLVNFE) {
            exceptionRC = aLVNFE;
            restartIntegration = false;
        } catch (MMManagementException aMMME) {
            exceptionRC = aMMME;
            restartIntegration = true;
        } catch (SQLException aSQEE) {
            exceptionRC = aSQEE;
            restartIntegration = true;
        }
        if (exceptionRC != null) {
            releaseConnection(DAO);
            log.logp(Level.SEVERE, myClassName, methodName,
                    "LC0703", new Object[] { aModelID,
                            MMIntegrationManager.getStackTrace(exceptionRC) });
            // -----------------------------------------------------------------
            // If the integration is to be restarted, a restart task is
            // enqueued for delayed execution.
            // -----------------------------------------------------------------
            if (restartIntegration) {
                // The retry runs after 60000 ms through the timer queue. Each failing retry
                // enqueues another one, so it repeats every minute for as long as the failure
                // persists.
                restartIntegration(aModelID, 60000L);
            }
        }
        if (log.isLoggable(Level.FINER))
            log.exiting(myClassName, methodName);
    } // restartIntegration_BATCH()

} // MMIntegration_RecoveryHandling
