package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.DssModelConfig;
import com.ibm.wbimonitor.persistence.DssModelServiceConfig;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.beans.ModelConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelServiceConfigBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Scheduler data access over the monitor repository held by BaseAccess. Every public method wraps
 * a PersistenceException in SchedulerDataAccessException after a SEVERE log and an FFDC record.
 * Callers therefore see only SchedulerDataAccessException, plus any unchecked exception.
 */
public class SchedulerAccessMethods extends BaseAccess {

    public static final String COPYRIGHT             = "Copyright Example Corp 2008, 2011."; //$NON-NLS-1$

    private static final String CLASSNAME             = SchedulerAccessMethods.class.getName();
    private static Logger        logger                = Logger
            .getLogger(SchedulerAccessMethods.class
                        .getName());

    /**
     * Each constructor only delegates to BaseAccess with the chosen connection source. This class
     * adds no state of its own beyond the static logger.
     */
    public SchedulerAccessMethods(Connection conn) throws SQLException {
        super(conn);
    }

    public SchedulerAccessMethods(DataSource ds) throws SQLException {
        super(ds);
    }
    
    public SchedulerAccessMethods( String jdbcresource) throws SQLException {
        super(jdbcresource);
    }

    public SchedulerAccessMethods() throws SQLException {
        super();
    }

    /**
     * Get the Model Service Records for the given Model Id in Priority order
     * from the scheduling table.
     * 
     * @param modelId
     * @return Array ordered by priority, or null if there are no records.
     * @throws SchedulerDataAccessException
     */
    public ModelServiceConfigBean[] getModelConfigServiceByPriority(String modelId) throws SchedulerDataAccessException {
        // Stays null until rows exist. It is returned as is if the list is empty.
        ModelServiceConfigBean result[] = null;

        try {
            // Every trace call is guarded, so the message strings, including the row toString and
            // getter calls, are built only when FINER is enabled.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", "Entry"); //$NON-NLS-1$
            List rows = monrepos.getModelServiceByModelIdByPriority(modelId);
            // The repository list is used without a null check, so it must return an empty list
            // rather than null when the model has no services. The array is sized before the
            // emptiness check, but the empty case returns null, never a zero-length array, so
            // callers must test for null.
            result = new ModelServiceConfigBean[rows.size()];

            if (rows.size() < 1) {
                return null;
            }

            for (int i = 0; i < rows.size(); i++) {
                DssModelServiceConfig row = (DssModelServiceConfig) rows.get(i);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service entry: " + row);
                }
                // A null row is only logged and its slot is left null, so the returned array keeps
                // the full row count but may contain null elements. Callers iterating it must skip
                // nulls.
                if (row != null) {
                    // Field-by-field trace of the row; it has no effect on the bean built below.
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service model id: " + row.getModelId());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service name: " + row.getServiceName());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service priority: " + row.getServicePriority());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service interval: " + row.getServiceInterval());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service interval Unit: " + row.getServiceIntUnit());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service startTime: " + row.getStartTime());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$
                                "Model service status: " + row.getStatus());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service last started: " + row.getLastStarted());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service last completed: " + row.getLastCompleted());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service next eval: " + row.getNextEvaluation());
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service getLastRunStatus: " + row.getLastRunStatus());
                    }

                    result[i] = new ModelServiceConfigBean(row.getModelId(), row.getServiceName(),
                                                           row.getServicePriority(), row.getServiceInterval(),
                                                           row.getServiceIntUnit(), row.getStartTime(), row.getStatus(),
                                                           row.getLastStarted(), row.getLastCompleted(),
                                                           row.getNextEvaluation(), row.getLastRunStatus());
                } else {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$
                                "Model service entry is NULL!");
                }
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", "Exit"); //$NON-NLS-1$
            }
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
            // Each catch site passes its own FFDC probe id ("99", "0001" to "0006"). Keep new ids
            // distinct so records can be traced back to one call site. The modelId is attached as
            // data for the record.
            FFDCFilter.processException(e, CLASSNAME + "." + "getModelConfigServiceByPriority(String modelId)", "99", this, new Object[] {
                        modelId
                    });

            // The original PersistenceException is kept as the cause, so the database error
            // remains visible to callers.
            throw new SchedulerDataAccessException(e);
        }

        return result;
    }

    /**
     * Get the Model Service Config Bean for the given Model Id and Service Name
     * from the scheduling table.
     * 
     * @param modelId
     * @param serviceName
     * @param getChildStatus
     * @return the bean, or null if no record exists.
     * @throws SchedulerDataAccessException
     */
    public ModelServiceConfigBean getModelConfigServiceByModelIdAndService(String modelId, String serviceName,
                                                                           boolean getChildStatus) throws SchedulerDataAccessException {
        // Stays null, and is returned as null, when no service row exists.
        ModelServiceConfigBean result = null;
        DssModelServiceConfig rows;
        DssModelConfig modelConfig;
        String validSrv = null;
        boolean modelSuspended = false;

        try {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)",
                            "Entry: modelId=" + modelId + " serviceName=" + serviceName + " getChildStatus=" //$NON-NLS-1$ //$NON-NLS-2$
                                    + getChildStatus);
            }

            // Reset so the null check below covers the case where the repository finds no row.
            rows = null;
            
            modelConfig = monrepos.getModelConfigByModelId(modelId);

            if (modelConfig != null) {            
               if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)", //$NON-NLS-1$
                            "In  if loop");
               }
               // A model status of 1 is what this method treats as suspended. Without a model
               // config row the model is never considered suspended.
               if (modelConfig.getStatus() == 1L) {
                   modelSuspended = true;
               }
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)", //$NON-NLS-1$
                            " modelSuspended = " + modelSuspended);
             }   
            
            // validateService returning null rejects the name. The resulting
            // SchedulerDataAccessException is not a PersistenceException, so it leaves the method
            // without the SEVERE CWMDS2501E log or the FFDC record of the catch block. The model
            // lookup above has already run by then.
            validSrv = validateService(serviceName);

            if (validSrv != null) {
                // The lookup uses the validated name from validateService, not the caller's raw
                // serviceName.
                rows = monrepos.getModelServiceByModelIdAndService(modelId, validSrv);
            } else {
                if (logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.SEVERE, CLASSNAME,
                                "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)",
                                com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), serviceName);

                throw new SchedulerDataAccessException("Invalid Input: " + serviceName);
            }

            // No service row means null, even when the model exists and is suspended. The child
            // status step is then skipped.
            if (rows == null) {
                return null;
            }
            result = new ModelServiceConfigBean(rows.getModelId(), rows.getServiceName(), rows.getServicePriority(),
                                                rows.getServiceInterval(), rows.getServiceIntUnit(), rows
                                                        .getStartTime(), rows.getStatus(), rows.getLastStarted(), rows
                                                        .getLastCompleted(), rows.getNextEvaluation(), rows
                                                        .getLastRunStatus());
            // The service row's own status is replaced by 2 whenever the model is suspended. The
            // override happens before the child status step, so that step receives the bean with
            // the replaced status. getModelConfigServiceByModelIdAndServiceForTask skips this
            // override and returns the stored status.
            if (modelSuspended) {
                result.setStatus(2L);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)", //$NON-NLS-1$
                            "modelService status = " + result.getStatus());
            }

            // The child status is filled in only on request, since it costs a further lookup. It
            // is passed the caller's original serviceName.
            if (getChildStatus) {
                setVerServiceStatusForServiceConfigBean(modelId, serviceName, result);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)",
                            "Exit");
            }
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)",
                            com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "."
                    + "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)",
                                        "0001", this, new Object[] {
                                                modelId, serviceName, getChildStatus
                                        });

            throw new SchedulerDataAccessException(e);
        }

        return result;
    }

    /**
     * Get the Model Service Config Bean for the given Model Id and Service Name
     * from the scheduling table. This method is similar to
     * getModelConfigServiceByModelIdAndService, except it neither applies the
     * model's suspended status nor sets the child status.
     * 
     * @param modelId
     * @param serviceName
     * @return the bean, or null if no record exists.
     * @throws SchedulerDataAccessException
     */
    public ModelServiceConfigBean getModelConfigServiceByModelIdAndServiceForTask(String modelId, String serviceName) throws SchedulerDataAccessException {
        ModelServiceConfigBean result = null;
        DssModelServiceConfig rows;
        String validSrv = null;

        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndServiceForTask(String modelId, String serviceName)",
                            "Entry");

            rows = null;
            validSrv = validateService(serviceName);

            if (validSrv != null) {
                rows = monrepos.getModelServiceByModelIdAndService(modelId, validSrv);
            } else {
                if (logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.SEVERE, CLASSNAME,
                                "getModelConfigServiceByModelIdAndServiceForTask(String modelId, String serviceName)",
                                com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), serviceName);

                // Same rule as the sibling method: a rejected service name throws directly and
                // bypasses the PersistenceException handling.
                throw new SchedulerDataAccessException("Invalid Input: " + serviceName);
            }

            // A missing row gives null. No model status is consulted in this variant.
            if (rows == null) {
                return null;
            }
            result = new ModelServiceConfigBean(rows.getModelId(), rows.getServiceName(), rows.getServicePriority(),
                                                rows.getServiceInterval(), rows.getServiceIntUnit(), rows
                                                        .getStartTime(), rows.getStatus(), rows.getLastStarted(), rows
                                                        .getLastCompleted(), rows.getNextEvaluation(), rows
                                                        .getLastRunStatus());

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndServiceForTask(String modelId, String serviceName)",
                            "Exit");
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                            "getModelConfigServiceByModelIdAndServiceForTask(String modelId, String serviceName)",
                            com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "."
                    + "getModelConfigServiceByModelIdAndServiceForTask(String modelId, String serviceName)", "0002", this,
                                        new Object[] {
                                                modelId, serviceName
                                        });

            throw new SchedulerDataAccessException(e);
        }

        return result;
    }

    /**
     * Get the Model Service Records for the given Model Id in Priority order
     * from the scheduling table.
     * 
     * @param modelId
     * @return Array ordered by priority, or null if there are no records.
     * @throws SchedulerDataAccessException
     */
    public ModelServiceConfigBean[] getModelConfigServiceByModelIdByServicePriority(String modelId) throws SchedulerDataAccessException {
        // Runs the same priority query as getModelConfigServiceByPriority with the same rules:
        // null for no rows, array order as returned by the repository. Unlike that method, it has
        // no per-row trace and no null-row branch. Its trace and FFDC entries carry the name
        // getModelConfigServiceByPriority, so search for that name when reading logs.
        ModelServiceConfigBean result[] = null;

        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", "Entry"); //$NON-NLS-1$
            List rows = monrepos.getModelServiceByModelIdByPriority(modelId);
            result = new ModelServiceConfigBean[rows.size()];

            // As above, an empty result yields null rather than the zero-length array just
            // allocated.
            if (rows.size() < 1) {
                return null;
            }

            for (int i = 0; i < rows.size(); i++) {
                DssModelServiceConfig row = (DssModelServiceConfig) rows.get(i);
                result[i] = new ModelServiceConfigBean(row.getModelId(), row.getServiceName(), row.getServicePriority(),
                                                       row.getServiceInterval(), row.getServiceIntUnit(), row
                                                               .getStartTime(), row.getStatus(), row.getLastStarted(),
                                                       row.getLastCompleted(), row.getNextEvaluation(), row
                                                               .getLastRunStatus());
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", "Exit"); //$NON-NLS-1$
            }
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "." + "getModelConfigServiceByPriority(String modelId)", "0003", this, new Object[] {
                        modelId
                    });

            throw new SchedulerDataAccessException(e);
        }

        return result;
    }
    

    /**
     * Get the Model Priority for the given Model Id from the scheduling table.
     * 
     * @param modelId
     * @return the model priority, or 0 if no model config exists.
     * @throws SchedulerDataAccessException
     */
    public long getModelPriority(String modelId) throws SchedulerDataAccessException {

        // Zero is returned when no model config exists, which cannot be told apart from a stored
        // priority of zero.
        long result = 0;
        try {
            // Trace and FFDC entries here are recorded under the name
            // getModelConfigServiceByPriority, not getModelPriority.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", "Entry"); //$NON-NLS-1$
            // Reads through getModelConfigById, the same lookup as getModelConfigBeanByModelId.
            // The suspended check in getModelConfigServiceByModelIdAndService uses
            // getModelConfigByModelId instead.
            DssModelConfig modelsConfig = monrepos.getModelConfigById(modelId);

            // This early return logs no Exit line.
            if (modelsConfig == null) {
                return result;
            }
            result = modelsConfig.getPriority();

        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "." + "getModelConfigServiceByPriority(String modelId)", "0004", this, new Object[] {
                        modelId
                    });

            throw new SchedulerDataAccessException(e);
        }

        return result;
    }

    /**
     * Get the Model Config Bean for the given Model Id from the
     * scheduling table.
     * 
     * @param modelId
     * @param getChildStatus
     * @return the bean, or null if no record exists.
     * @throws SchedulerDataAccessException
     */
    public ModelConfigBean getModelConfigBeanByModelId(String modelId, boolean getChildStatus) throws SchedulerDataAccessException {
        ModelConfigBean result = null;
        DssModelConfig rows;

        try {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigBeanByModelId(String modelId, boolean getChildStatus)",
                            "Entry: modelId=" + modelId + " getChildStatus=" + getChildStatus);
            }
            // With no config row, null is returned and the child status is not loaded, whatever
            // getChildStatus says.
            rows = monrepos.getModelConfigById(modelId);
            if (rows != null) {
                result = new ModelConfigBean(rows.getModelId(), rows.getPriority(), rows.getStatus(),
                                             rows.getLastStarted(), rows.getLastCompleted(), rows.getLastRunStatus(),
                                             rows.getTaskId());
                if (getChildStatus) {
                    setServiceStatusForModelConfigBean(modelId, result);
                }
            }
        } catch (PersistenceException e) {
            // This site logs CWMDS2036E, while the service lookups log CWMDS2501E.
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                            "getModelConfigBeanByModelId(String modelId, boolean getChildStatus)",
                            com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2036E"), e);
            FFDCFilter.processException(e, CLASSNAME + "."
                    + "getModelConfigBeanByModelId(String modelId, boolean getChildStatus)", "0005", this, new Object[] {
                modelId, getChildStatus
            });

            throw new SchedulerDataAccessException(e);
        }

        return result;
    }
    
    /**
     * Get Next service for this model.
     * 
     * @param modelId
     * @return the first service record, or null if there are none.
     * @throws SchedulerDataAccessException
     */
    public ModelServiceConfigBean getNextServiceByModelId(String modelId) throws SchedulerDataAccessException {
        ModelServiceConfigBean result = null;
        DssModelServiceConfig row = null;

        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getNextServiceByModelId(String modelId)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
            // The first row is taken as the next service. The choice depends entirely on the order
            // the repository returns, because nothing is sorted here. For priority order, use
            // getModelConfigServiceByPriority.
            List rows = monrepos.getModelServiceByModelId(modelId);

            // As with the priority queries, a non-null list is required, and an empty one yields
            // null.
            if (rows.size() < 1) {
                return null;
            }

            row = (DssModelServiceConfig) rows.get(0);
            result = new ModelServiceConfigBean(row.getModelId(), row.getServiceName(), row.getServicePriority(),
                                                row.getServiceInterval(), row.getServiceIntUnit(), row.getStartTime(),
                                                row.getStatus(), row.getLastStarted(), row.getLastCompleted(), row
                                                        .getNextEvaluation(), row.getLastRunStatus());

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "getNextServiceByModelId(String modelId)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getNextServiceByModelId(String modelId)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "." + "getNextServiceByModelId(String modelId)", "0006", this, new Object[] {
                        modelId
                    });

            throw new SchedulerDataAccessException(e);
        }

        return result;
    }

}
