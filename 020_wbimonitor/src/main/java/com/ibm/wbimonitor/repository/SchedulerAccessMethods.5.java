package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.DssModelConfig;
import com.ibm.wbimonitor.persistence.DssModelServiceConfig;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.wbimonitor.scheduler.exceptions.SchedulerConfigureException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Suspends and resumes models and model services by rewriting their status in the repository. Both
 * the repository handle and the service-name check come from BaseAccess.
 */
public class SchedulerAccessMethods extends BaseAccess {

    private static final String CLASSNAME = SchedulerAccessMethods.class
            .getName();

    private static Logger logger = Logger.getLogger(SchedulerAccessMethods.class
            .getName());

    /**
     * suspend a model
     * 
     * @param modelId
     * @return 1 if the model is not found, 0 otherwise
     * @throws SchedulerDataAccessException
     */
    public int suspendModel(String modelId) throws SchedulerDataAccessException,
            SchedulerConfigureException {

        int returnValue = 0;

        try {
            // The trace level is read once per call, so a level change part-way through a call
            // does not affect it. The guards keep the string building below from running when
            // FINER is off.
            boolean isTracing = logger.isLoggable(WsLevel.FINER);
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Entry");
            DssModelConfig modconfig = monrepos.getModelConfigById(modelId);
            // An unknown model id returns 1 without writing anything and without an exception.
            // This early return also skips the Exit trace.
            if (modconfig == null)
                return 1;
            if (isTracing) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Model model id: "
                                + modconfig.getModelId());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)",
                        "Model priority: " + modconfig.getPriority());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Model status: "
                                + modconfig.getStatus());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Model taskId: "
                                + modconfig.getTaskId());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Model last completed: "
                                + modconfig.getLastCompleted());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Model last started: "
                                + modconfig.getLastStarted());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)",
                        "Model getLastRunStatus: "
                                + modconfig.getLastRunStatus());
            }

            // Suspending writes status 1 and resuming writes 0. The current status is not checked,
            // so repeating either call just rewrites the same value.
            modconfig.setStatus(1L);
            // Every field read above is written back as is, so only the status changes. A field
            // left out of this call would be written from whatever takes its place, not kept from
            // the stored row.
            monrepos.addOrUpdateModelConfig(modconfig.getModelId(),
                    modconfig.getPriority(), modconfig.getStatus(),
                    modconfig.getLastStarted(), modconfig.getLastCompleted(),
                    modconfig.getLastRunStatus(), modconfig.getTaskId());
            // The Exit trace is written only on the success path. The not-found return and the
            // exception paths do not log it.
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Exit");
            returnValue = 0;

        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "suspendModel(String modelId)",
                        com.ibm.wbimonitor.scheduler.messages.Messages
                                .getMessage("CWMDS2501E"), e);
            // Each catch site passes its own probe id, 0026 through 0031 across this class, so
            // FFDC records can be traced to one site. A new catch site needs a new id.
            FFDCFilter.processException(e, CLASSNAME + "." + "suspendModel"
                    + "(String modelId)", "0026", this, new Object[] { modelId });
            throw new SchedulerDataAccessException(e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "suspendModel(String modelId)",
                        com.ibm.wbimonitor.scheduler.messages.Messages
                                .getMessage("CWMDS2501E"), e);
            // Probe 0027 marks the generic-exception path of suspendModel, distinct from 0026 for
            // persistence failures.
            FFDCFilter.processException(e, CLASSNAME + "." + "suspendModel"
                    + "(String modelId)", "0027", this, new Object[] { modelId });
            throw new SchedulerConfigureException(e);
        }
        return (returnValue);
    }

    /**
     * resume a model
     * 
     * @param modelId
     * @return 1 if the model is not found, 0 otherwise
     * @throws SchedulerDataAccessException
     */
    public int resumeModel(String modelId) throws SchedulerDataAccessException,
            SchedulerConfigureException {

        int returnValue = 0;

        try {
            boolean isTracing = logger.isLoggable(WsLevel.FINER);
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Entry");
            DssModelConfig modconfig = monrepos.getModelConfigById(modelId);
            // An unknown model returns 1 with no write and no Exit trace.
            if (modconfig == null)
                return 1;
            if (isTracing) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Model model id: "
                                + modconfig.getModelId());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Model priority: "
                                + modconfig.getPriority());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Model status: "
                                + modconfig.getStatus());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Model taskId: "
                                + modconfig.getTaskId());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Model last completed: "
                                + modconfig.getLastCompleted());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Model last started: "
                                + modconfig.getLastStarted());
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)",
                        "Model getLastRunStatus: "
                                + modconfig.getLastRunStatus());
            }

            // Resume writes status 0 whatever the stored status was, so resuming an active model
            // rewrites the row unchanged.
            modconfig.setStatus(0L);
            // Same full write-back as suspendModel. Only the status differs from what was read, so
            // all other stored fields must be passed through unchanged.
            monrepos.addOrUpdateModelConfig(modconfig.getModelId(),
                    modconfig.getPriority(), modconfig.getStatus(),
                    modconfig.getLastStarted(), modconfig.getLastCompleted(),
                    modconfig.getLastRunStatus(), modconfig.getTaskId());
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Exit");

            returnValue = 0;
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "resumeModel(String modelId)",
                        com.ibm.wbimonitor.scheduler.messages.Messages
                                .getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "." + "resumeModel"
                    + "(String modelId)", "0028", this, new Object[] { modelId });
            throw new SchedulerDataAccessException(e);
        } catch (Exception e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "resumeModel(String modelId)",
                        com.ibm.wbimonitor.scheduler.messages.Messages
                                .getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "." + "resumeModel"
                    + "(String modelId)", "0029", this, new Object[] { modelId });
            throw new SchedulerConfigureException(e);
        }
        return (returnValue);
    }

    /**
     * suspend model service
     * 
     * @param modelId
     * @param service
     * @return 0
     * @throws SchedulerDataAccessException
     */
    public int suspendServiceByModelAndService(String modelId, String service)
            throws SchedulerDataAccessException {
        int returnValue = 0;

        try {
            boolean isTracing = logger.isLoggable(WsLevel.FINER);
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Entry");
            // The lookup below uses the value returned here, not the raw input. A null result
            // means the service name was rejected.
            String validService = validateService(service);
            if (validService == null) {
                if (logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.SEVERE, CLASSNAME,
                            "suspendServiceByModelAndService(String modelId, String service)",
                            com.ibm.wbimonitor.scheduler.messages.Messages
                                    .getMessage("CWMDS2506E"), service);

                // An unrecognised service name is an error, in contrast to a valid name with no
                // stored entry, which returns 0. The message carries the raw input.
                throw new SchedulerDataAccessException("Invalid Input: "
                        + service);
            }

            DssModelServiceConfig modserviceconfig = monrepos
                    .getModelServiceByModelIdAndService(modelId, validService);
            // A missing service entry is not an error and returns 0, the same value as a
            // successful suspend. Callers cannot tell the two apart, unlike suspendModel, which
            // returns 1 for a missing model.
            if (modserviceconfig == null) {
                if (isTracing)
                    logger.logp(WsLevel.FINER, CLASSNAME,
                            "suspendServiceByModelAndService(String modelId, String service)",
                            "Model service entry is NULL!");

                return 0;
            }
            if (isTracing) {
                // This logs the whole entry through its toString, in addition to the individual
                // fields below.
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service entry: " + modserviceconfig);
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service model id: "
                                + modserviceconfig.getModelId());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service name: "
                                + modserviceconfig.getServiceName());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service priority: "
                                + modserviceconfig.getServicePriority());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service interval: "
                                + modserviceconfig.getServiceInterval());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service interval unit: "
                                + modserviceconfig.getServiceIntUnit());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service startTime: "
                                + modserviceconfig.getStartTime());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service status: "
                                + modserviceconfig.getStatus());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service last started: "
                                + modserviceconfig.getLastStarted());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service last completed: "
                                + modserviceconfig.getLastCompleted());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service next eval: "
                                + modserviceconfig.getNextEvaluation());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Model service getLastRunStatus: "
                                + modserviceconfig.getLastRunStatus());
            }
            // Services use the same status values as models: 1 on suspend, 0 on resume.
            modserviceconfig.setStatus(1L);
            // Arguments are positional, so they must follow addOrUpdateModelServiceConfig's
            // parameter order. Here last completed comes before last started, the reverse of the
            // addOrUpdateModelConfig calls.
            monrepos.addOrUpdateModelServiceConfig(
                    modserviceconfig.getModelId(),
                    modserviceconfig.getServiceName(),
                    modserviceconfig.getServicePriority(),
                    modserviceconfig.getServiceInterval(),
                    modserviceconfig.getServiceIntUnit(),
                    modserviceconfig.getStartTime(),
                    modserviceconfig.getStatus(),
                    modserviceconfig.getLastCompleted(),
                    modserviceconfig.getLastStarted(),
                    modserviceconfig.getLastRunStatus(),
                    modserviceconfig.getNextEvaluation());

            if (isTracing)
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Exit");
            returnValue = 0;
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(
                        Level.SEVERE,
                        CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        com.ibm.wbimonitor.scheduler.messages.Messages
                                .getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(
                    e,
                    CLASSNAME
                            + "."
                            + "suspendServiceByModelAndService(String modelId, String service)",
                    "0030", this, new Object[] { modelId, service });
            throw new SchedulerDataAccessException(e);
        }
        return returnValue;
    }

    /**
     * resume model service
     * 
     * @param modelId
     * @param service
     * @return 0
     * @throws SchedulerDataAccessException
     */
    public int resumeServiceByModelAndService(String modelId, String service)
            throws SchedulerDataAccessException {
        int returnValue = 0;

        try {
            boolean isTracing = logger.isLoggable(WsLevel.FINER);
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Entry");
            String validService = validateService(service);
            if (validService == null) {
                if (logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.SEVERE, CLASSNAME,
                            "resumeServiceByModelAndService(String modelId, String service)",
                            com.ibm.wbimonitor.scheduler.messages.Messages
                                    .getMessage("CWMDS2506E"), service);

                // A rejected service name fails here, while a valid name with no entry returns 0
                // below.
                throw new SchedulerDataAccessException("Invalid Input: "
                        + service);
            }

            DssModelServiceConfig modserviceconfig = monrepos
                    .getModelServiceByModelIdAndService(modelId, validService);
            // A missing entry returns 0 just like success, so a resume of a nonexistent model
            // service looks successful to the caller.
            if (modserviceconfig == null) {
                if (isTracing)
                    logger.logp(WsLevel.FINER, CLASSNAME,
                            "resumeServiceByModelAndService(String modelId, String service)",
                            "Model service entry is NULL!");

                return 0;
            }
            if (isTracing) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service entry: " + modserviceconfig);
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service model id: "
                                + modserviceconfig.getModelId());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service name: "
                                + modserviceconfig.getServiceName());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service priority: "
                                + modserviceconfig.getServicePriority());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service interval: "
                                + modserviceconfig.getServiceInterval());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service interval unit: "
                                + modserviceconfig.getServiceIntUnit());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service startTime: "
                                + modserviceconfig.getStartTime());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service status: "
                                + modserviceconfig.getStatus());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service last started: "
                                + modserviceconfig.getLastStarted());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service last completed: "
                                + modserviceconfig.getLastCompleted());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service next eval: "
                                + modserviceconfig.getNextEvaluation());
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Model service getLastRunStatus: "
                                + modserviceconfig.getLastRunStatus());
            }
            // Status 0 is written even if the service is already active.
            modserviceconfig.setStatus(0L);
            // Same positional order as the suspend write: last completed is passed before last
            // started, unlike the model config calls.
            monrepos.addOrUpdateModelServiceConfig(
                    modserviceconfig.getModelId(),
                    modserviceconfig.getServiceName(),
                    modserviceconfig.getServicePriority(),
                    modserviceconfig.getServiceInterval(),
                    modserviceconfig.getServiceIntUnit(),
                    modserviceconfig.getStartTime(),
                    modserviceconfig.getStatus(),
                    modserviceconfig.getLastCompleted(),
                    modserviceconfig.getLastStarted(),
                    modserviceconfig.getLastRunStatus(),
                    modserviceconfig.getNextEvaluation());
            if (isTracing)
                logger.logp(
                        WsLevel.FINER,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        "Exit");

            returnValue = 0;
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(
                        Level.SEVERE,
                        CLASSNAME,
                        "resumeServiceByModelAndService(String modelId, String service)",
                        com.ibm.wbimonitor.scheduler.messages.Messages
                                .getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(
                    e,
                    CLASSNAME
                            + "."
                            + "resumeServiceByModelAndService(String modelId, String service)",
                    "0031", this, new Object[] { modelId, service });
            throw new SchedulerDataAccessException(e);
        }
        return returnValue;
    }
}
