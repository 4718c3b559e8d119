/*
 * Reads and writes the scheduler's configuration rows at three levels (model, model service and
 * model version service) and the cube staleness rows. It works through the repository object
 * monrepos inherited from BaseAccess, copying each persistence row into a bean or each bean's
 * fields back into a row. Most lookups first pass the service name through validateService, and
 * interval settings pass validateIntervalUnit and validateInterval before they are stored. Suspend
 * methods write status 1 and resume methods write 0. Several readers then report 2 for children of
 * a suspended model and 3 for versions of a suspended service, while the ForTask readers return
 * stored values unchanged. Most methods log a PersistenceException, record it through FFDCFilter
 * and rethrow it as SchedulerDataAccessException, but a few swallow failures and return a default
 * instead.
 */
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
import com.ibm.wbimonitor.persistence.DssModelServiceVerConfig;
import com.ibm.wbimonitor.repository.beans.ModelVersionServiceConfigBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.util.EvaluationTimeHelper;
import java.util.Calendar;
import java.util.GregorianCalendar;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import java.util.ArrayList;
import java.util.Iterator;
import com.ibm.wbimonitor.scheduler.exceptions.SchedulerConfigureException;
import com.ibm.wbimonitor.scheduler.messages.Messages;
import com.ibm.wbimonitor.persistence.DssModelCubeStatus;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.ModelCubeStatusBean;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.scheduler.SchedulerStatus;
import java.util.Date;
import java.sql.PreparedStatement;

/**
 * Holds no instance fields of its own; the only state is the inherited monrepos repository and
 * whatever connection it uses, so the public methods have no required call order, and the methods
 * that compute child counts simply call other public readers of this class on the same instance.
 */
public class SchedulerAccessMethods extends BaseAccess {

    public static final String COPYRIGHT             = "Copyright Example Corp 2008, 2011."; //$NON-NLS-1$

    /**
     * Source-class label passed to the logp calls and used as the prefix of the FFDC source id, so
     * log and FFDC entries from all methods of this class can be grouped under one name.
     */
    private static final String CLASSNAME             = SchedulerAccessMethods.class.getName();
    /**
     * One static logger shared by all instances; most trace calls are guarded by isLoggable so
     * that their message strings, which concatenate many getter results, are built only when that
     * level is enabled.
     */
    private static Logger        logger                = Logger
            .getLogger(SchedulerAccessMethods.class
                        .getName());

    /**
     * The four constructors differ only in what they hand to BaseAccess: an open Connection here,
     * a DataSource, the name of a JDBC resource, or nothing; any SQLException raised while setting
     * up the superclass reaches the caller unchanged.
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

    /**
     * Passes nothing, so BaseAccess alone decides how the database is reached for this instance.
     */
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
        // Stays null until the repository list is read; the catch block below rethrows rather than
        // returning, so a partly filled array is never handed back on failure.
        ModelServiceConfigBean result[] = null;

        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", "Entry"); //$NON-NLS-1$
            // The list's order is kept slot for slot in the returned array, so any priority
            // ordering comes from this repository query and not from this method.
            List rows = monrepos.getModelServiceByModelIdByPriority(modelId);
            // The array is sized from the row count before the empty check, so for zero rows this
            // empty array is discarded and null is returned in its place.
            result = new ModelServiceConfigBean[rows.size()];

            // Callers receive null rather than an empty array when the model has no service rows,
            // and must test for null before reading length.
            if (rows.size() < 1) {
                return null;
            }

            // The same index i is used for rows and result, so the row at position 3 always lands
            // in result[3] whatever happened to the rows before it.
            for (int i = 0; i < rows.size(); i++) {
                DssModelServiceConfig row = (DssModelServiceConfig) rows.get(i);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", //$NON-NLS-1$ 
                                "Model service entry: " + row);
                }
                // A null row is only traced and skipped, which leaves result[i] null; the returned
                // array can therefore hold null slots while its length still equals the row count.
                if (row != null) {
                    // Field-by-field dump of the row, built only at FINER because every line calls
                    // a getter and concatenates its value.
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

                    // Eleven values in ModelServiceConfigBean constructor order: model id, service
                    // name, priority, interval, interval unit, start time, status, last started,
                    // last completed, next evaluation, last run status. Several neighbours share a
                    // type, so swapping two arguments would compile and silently mix fields.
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
            // Failure handling shared by most methods here: the PersistenceException is logged at
            // SEVERE with message key CWMDS2501E, handed to FFDCFilter with the method name and
            // its arguments as data, then rethrown wrapped in SchedulerDataAccessException so
            // callers handle a single checked type.
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "." + "getModelConfigServiceByPriority(String modelId)", "99", this, new Object[] {
                        modelId
                    });

            throw new SchedulerDataAccessException(e);
        }

        // Reached only after the loop completes, so for one or more rows the array has exactly
        // rows.size() entries, possibly with null slots for null rows.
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
        // Returns null for a missing service row, throws SchedulerDataAccessException with an
        // "Invalid Input" message for a name validateService rejects, and otherwise returns a bean
        // whose status may be replaced by the model's suspension as shown below.
        ModelServiceConfigBean result = null;
        DssModelServiceConfig rows;
        DssModelConfig modelConfig;
        String validSrv = null;
        // Set only from the model-level row; it stays false when the model has no row at all, so a
        // service of an unknown model keeps its own stored status.
        boolean modelSuspended = false;

        try {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)",
                            "Entry: modelId=" + modelId + " serviceName=" + serviceName + " getChildStatus=" //$NON-NLS-1$ //$NON-NLS-2$
                                    + getChildStatus);
            }

            rows = null;
            
            // Read before the service row so that the model's state is known by the time the bean
            // is built.
            modelConfig = monrepos.getModelConfigByModelId(modelId);

            if (modelConfig != null) {            
               if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)", //$NON-NLS-1$
                            "In  if loop");
               }
               // 1 is the status suspendModel writes to the model row; resumeModel writes 0, which
               // leaves this flag false.
               if (modelConfig.getStatus() == 1L) {
                   modelSuspended = true;
               }
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                   logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)", //$NON-NLS-1$
                            " modelSuspended = " + modelSuspended);
             }   
            
            // Maps the caller's spelling to the canonical upper-case name, for example
            // dss_kpi_history_service to DSS_KPI_HISTORY_SERVICE, so the stored-name lookup below
            // matches regardless of case; any unrecognised name gives null.
            validSrv = validateService(serviceName);

            if (validSrv != null) {
                rows = monrepos.getModelServiceByModelIdAndService(modelId, validSrv);
            } else {
                if (logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.SEVERE, CLASSNAME,
                                "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)",
                                com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), serviceName);

                // Thrown inside the try, but the catch below handles only PersistenceException, so
                // this exception reaches the caller unwrapped and without an FFDC record.
                throw new SchedulerDataAccessException("Invalid Input: " + serviceName);
            }

            // No service row means no bean and no child counts; the model-level read above does
            // not change this result.
            if (rows == null) {
                return null;
            }
            result = new ModelServiceConfigBean(rows.getModelId(), rows.getServiceName(), rows.getServicePriority(),
                                                rows.getServiceInterval(), rows.getServiceIntUnit(), rows
                                                        .getStartTime(), rows.getStatus(), rows.getLastStarted(), rows
                                                        .getLastCompleted(), rows.getNextEvaluation(), rows
                                                        .getLastRunStatus());
            // Replaces whatever status the service row holds with 2 when the model is suspended,
            // so a stored 0 or 1 both read as 2. Because the version counts below are filled only
            // for status 0, this replacement also stops them from being computed.
            if (modelSuspended) {
                result.setStatus(2L);
            }

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndService(String modelId, String serviceName, boolean getChildStatus)", //$NON-NLS-1$
                            "modelService status = " + result.getStatus());
            }

            // The caller's serviceName is passed on as given; the helper reaches
            // getAllVersionsByModelIdAndServiceName, which validates it again, so the same
            // spelling rules apply there and an unknown name only resets the counts.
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
            // The FFDC data carries all three arguments, with the boolean autoboxed, so the record
            // shows which model, service and mode failed.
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
        // Same lookup as getModelConfigServiceByModelIdAndService without the model read: the
        // returned status is exactly what the service row stores, even when the model itself is
        // suspended.
        ModelServiceConfigBean result = null;
        DssModelServiceConfig rows;
        String validSrv = null;

        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigServiceByModelIdAndServiceForTask(String modelId, String serviceName)",
                            "Entry");

            rows = null;
            // Same validation and "Invalid Input" exception as the non-task reader, again thrown
            // inside the try and escaping the PersistenceException catch unwrapped.
            validSrv = validateService(serviceName);

            if (validSrv != null) {
                rows = monrepos.getModelServiceByModelIdAndService(modelId, validSrv);
            } else {
                if (logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.SEVERE, CLASSNAME,
                                "getModelConfigServiceByModelIdAndServiceForTask(String modelId, String serviceName)",
                                com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), serviceName);

                throw new SchedulerDataAccessException("Invalid Input: " + serviceName);
            }

            // Null for a missing row; since no model row is read, an unknown model and a model
            // without this service give the same null.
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
        // Same query and result shape as getModelConfigServiceByPriority: null for no rows,
        // otherwise one bean per row in list order, but without the per-row trace lines.
        ModelServiceConfigBean result[] = null;

        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", "Entry"); //$NON-NLS-1$
            List rows = monrepos.getModelServiceByModelIdByPriority(modelId);
            result = new ModelServiceConfigBean[rows.size()];

            if (rows.size() < 1) {
                return null;
            }

            // Each row is converted straight into the slot with the same index; the array is
            // complete only if the loop finishes.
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

            // Same log, record and wrap sequence as the other readers, with the model id as FFDC
            // data.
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

        // Returned unchanged when the model has no config row, so 0 doubles as the not-found
        // value; setModelPriority rejects 0, so a row written by that method never yields 0.
        long result = 0;
        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getModelConfigServiceByPriority(String modelId)", "Entry"); //$NON-NLS-1$
            // Only the model-level row is read; services carry their own separate priority field.
            DssModelConfig modelsConfig = monrepos.getModelConfigById(modelId);

            if (modelsConfig == null) {
                return result;
            }
            // The stored priority is returned as is, with no range check on the way out.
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
        // Stays null unless the model row exists, in which case a bean with the row's seven values
        // is returned.
        ModelConfigBean result = null;
        DssModelConfig rows;

        try {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME,
                            "getModelConfigBeanByModelId(String modelId, boolean getChildStatus)",
                            "Entry: modelId=" + modelId + " getChildStatus=" + getChildStatus);
            }
            rows = monrepos.getModelConfigById(modelId);
            // For a missing row the method returns null and getChildStatus has no effect.
            if (rows != null) {
                result = new ModelConfigBean(rows.getModelId(), rows.getPriority(), rows.getStatus(),
                                             rows.getLastStarted(), rows.getLastCompleted(), rows.getLastRunStatus(),
                                             rows.getTaskId());
                // Enabled and active service counts are filled only on request; the helper itself
                // leaves them untouched unless the model status is 0.
                if (getChildStatus) {
                    setServiceStatusForModelConfigBean(modelId, result);
                }
            }
        } catch (PersistenceException e) {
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
        // Null when the model has no service rows; otherwise a bean for the first row only, with
        // its stored status.
        ModelServiceConfigBean result = null;
        DssModelServiceConfig row = null;

        try {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getNextServiceByModelId(String modelId)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
            // "Next" here is simply the first row in the order this query returns; no evaluation
            // times are compared.
            List rows = monrepos.getModelServiceByModelId(modelId);

            if (rows.size() < 1) {
                return null;
            }

            // Rows after the first are ignored.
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

    	
	/**
	 * Get all model version service configurations for a given model and service
	 * @param modelId The model ID
	 * @param service The service name
	 * @return versionConfigs The version service configurations for the given modelId and serviceName
	 * @throws SchedulerDataAccessException 
	 */
	public ModelVersionServiceConfigBean[] getAllVersionsByModelIdAndServiceName(String modelId, String service) throws SchedulerDataAccessException{
		// Null when no version rows exist; otherwise one bean per version row, each with its
		// status replaced according to the model and service rows read first.
		ModelVersionServiceConfigBean[] versionConfigs = null;
		List<DssModelServiceVerConfig> versions = null;
		try
		{
			if(logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, CLASSNAME,"getAllVersionsByModelIdAndServiceName(String "+ "modelId, String service)", "Entry");
			boolean modelSuspended=false;
			boolean serviceSuspended=false;
			DssModelConfig modelConfig = null;
			DssModelServiceConfig serviceConfig = null;
			
			// A missing model row counts as not suspended.
			modelConfig = monrepos.getModelConfigByModelId(modelId);
			if(modelConfig!= null && modelConfig.getStatus()==1L)
				modelSuspended=true;
			
			// This lookup uses the filtered name when the input is recognised, and the name as
			// passed in otherwise. The later version query uses the filtered name.
			String filteredService = validateService(service);
			serviceConfig = monrepos.getModelServiceByModelIdAndService(modelId, filteredService != null ? filteredService : service);
			// Status 1 on the service row is what suspendServiceByModelAndService writes; a
			// missing service row counts as not suspended.
			if(serviceConfig!=null && serviceConfig.getStatus()==1L)
				serviceSuspended=true;
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,"getAllVersionsByModelIdAndServiceName(String modelId, String service)", "modelSuspended = "+modelSuspended);
			 // The check comes after both lookups, so for an unknown name the two reads above have
			 // already run before the exception is thrown.
			 if(filteredService == null) {
				 if(logger.isLoggable(Level.SEVERE))
		             logger.logp(Level.SEVERE, CLASSNAME, "getAllVersionsByModelIdAndServiceName(String modelId, String service)", 
		            		 com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), service);
				 // Thrown inside the try and not a PersistenceException, so it leaves the method
				 // unwrapped and without an FFDC record.
				 throw new SchedulerDataAccessException("Invalid Input: "+service);
			 }
			// Version rows are fetched by the canonical name only.
			versions = monrepos.getModelServiceVersionbyModelIdAndServiceName(modelId, filteredService);
			// Sized before the empty check, so zero rows give null rather than this empty array.
			versionConfigs = new ModelVersionServiceConfigBean[versions.size()];
			if(versions.size()<1)	//If there is no match, return null
				return null;
			// a suspended model reports status 2, a suspended service alone reports status 3
			for(int i=0;i<versions.size();i++){
				// Worked cases: model 1 and service 0 gives 2; model 0 and service 1 gives 3; both
				// 1 gives 2; both 0 gives the version row's own status, for example 1 when only
				// that version was suspended. The other seven fields are always copied as stored.
				DssModelServiceVerConfig version = versions.get(i);
				if(modelSuspended && !serviceSuspended)
				versionConfigs[i] = new ModelVersionServiceConfigBean(version.getModelId(), 
						version.getVersion(), version.getServiceName(), 
						2L, 
						version.getLastStarted(), 
						version.getLastCompleted(), 
						version.getLastRunStatus(), 
						version.getMessage());	
				else if(serviceSuspended && !modelSuspended)
					versionConfigs[i] = new ModelVersionServiceConfigBean(version.getModelId(), 
							version.getVersion(), version.getServiceName(), 
							3L, 
							version.getLastStarted(), 
							version.getLastCompleted(), 
							version.getLastRunStatus(), 
							version.getMessage());
				else if(modelSuspended && serviceSuspended)
					versionConfigs[i] = new ModelVersionServiceConfigBean(version.getModelId(), 
							version.getVersion(), version.getServiceName(), 
							2L, 
							version.getLastStarted(), 
							version.getLastCompleted(), 
							version.getLastRunStatus(), 
							version.getMessage());
				else
				versionConfigs[i] = new ModelVersionServiceConfigBean(version.getModelId(), 
						version.getVersion(), version.getServiceName(), 
						version.getStatus(), 
						version.getLastStarted(), 
						version.getLastCompleted(), 
						version.getLastRunStatus(), 
						version.getMessage());
			}
		}
		catch (PersistenceException e)
		{
			if(logger.isLoggable(Level.SEVERE))
	            logger.logp(Level.SEVERE, CLASSNAME, "getAllVersionsByModelIdAndServiceName(String modelId, String service)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
			FFDCFilter.processException(e, CLASSNAME + "." + "getAllVersionsByModelIdAndServiceName(String modelId, String service)",
                    "0007" ,this, new Object[] {modelId, service});
            throw new SchedulerDataAccessException(e);
		}
		if(logger .isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME,"getAllVersionsByModelIdAndServiceName(String modelId, String service)", "Exit");
		
		// Reached only when versions is non-empty, so every slot has been filled by the loop.
		return versionConfigs;
	}
 

	
	/**
	 * Raw version rows for one model and service: the name is validated first, then one bean per
	 * row with the stored status, without the suspension replacement done by
	 * getAllVersionsByModelIdAndServiceName; null when there are none.
	 */
	public ModelVersionServiceConfigBean[] getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service) throws SchedulerDataAccessException{
		ModelVersionServiceConfigBean[] versionConfigs = null;
		List<DssModelServiceVerConfig> versions = null;
		try
		{
			if(logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, CLASSNAME,"getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service)", "Entry");

 			 // Validated before any repository read, unlike the non-task method which reads the
 			 // model and service rows first.
 			 String filteredService = validateService(service);
			 if(filteredService == null) {
				 if(logger.isLoggable(Level.SEVERE))
		             logger.logp(Level.SEVERE, CLASSNAME, "getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service)", 
		            		 com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), service);
				 throw new SchedulerDataAccessException("Invalid Input: "+service);
			 }
			versions = monrepos.getModelServiceVersionbyModelIdAndServiceName(modelId, filteredService);
			versionConfigs = new ModelVersionServiceConfigBean[versions.size()];
			// Null for no rows, matching the other array readers.
			if(versions.size()<1)	//If there is no match, return null
				return null;
			for(int i=0;i<versions.size();i++){
				DssModelServiceVerConfig version = versions.get(i);
				versionConfigs[i] = new ModelVersionServiceConfigBean(version.getModelId(), 
						version.getVersion(), version.getServiceName(), 
						version.getStatus(), 
						version.getLastStarted(), 
						version.getLastCompleted(), 
						version.getLastRunStatus(), 
						version.getMessage());
			}
		}
		catch (PersistenceException e)
		{
			if(logger.isLoggable(Level.SEVERE))
	            logger.logp(Level.SEVERE, CLASSNAME, "getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
			FFDCFilter.processException(e, CLASSNAME + "." + "getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service)",
                    "0008" ,this, new Object[] {modelId, service});
            throw new SchedulerDataAccessException(e);
		}
		if(logger .isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME,"getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service)", "Exit");
		
		return versionConfigs;
	}
 

	/**
	 * Get the model service version configuration for the specified model id, service name and version
	 * @param modelId The model id
	 * @param serviceName The service name
	 * @param version The version 
	 * @return The model service version bean for the specified model id, 
	 * 		   service name and version. If no match is found returns null. 
	 * @throws SchedulerDataAccessException 
	 */	
	public ModelVersionServiceConfigBean getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version) throws SchedulerDataAccessException{
		// Throws SchedulerDataAccessException either wrapped from a PersistenceException or
		// unwrapped for an unknown service name; returns null when the version row is missing.
		try
		{
			if(logger .isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "Entry");
			// Here validation happens before any read, so an unknown name causes no repository
			// access.
			String filteredService = validateService(serviceName);
			if(filteredService == null) {
				 if(logger.isLoggable(Level.SEVERE))
		             logger.logp(Level.SEVERE, CLASSNAME, "getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", 
		            		 com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), serviceName);
				 throw new SchedulerDataAccessException("Invalid Input: "+serviceName);
			 }
			// Both flags default to false when their row is missing.
			boolean modelSuspended=false, serviceSuspended=false;
			DssModelConfig modelConfig = null;
			DssModelServiceConfig serviceConfig = null;
			
			modelConfig = monrepos.getModelConfigByModelId(modelId);
			if(modelConfig!= null && modelConfig.getStatus()==1L)
				modelSuspended=true;
			
			serviceConfig = monrepos.getModelServiceByModelIdAndService(modelId, filteredService);
			if(serviceConfig!= null && serviceConfig.getStatus()==1L)
				serviceSuspended=true;
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "modelSuspended = "+modelSuspended);
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "serviceSuspended = "+serviceSuspended);
			DssModelServiceVerConfig versionConfig = null;
			ModelVersionServiceConfigBean getModelVersion = null;
			// A missing version row returns null even when the model and service rows exist; the
			// flags computed above are then simply unused.
			versionConfig = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, filteredService, version);
			if(versionConfig == null) 
				return null;
			else
			{	
				
				// Same replacement as getAllVersionsByModelIdAndServiceName: a suspended model
				// gives 2 whatever the service says, a suspended service alone gives 3, otherwise
				// the stored status; the other seven fields are copied as stored.
				if(modelSuspended && !serviceSuspended)
				{
					// model suspended, its service not suspended
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "in model suspended");
					getModelVersion = new ModelVersionServiceConfigBean(versionConfig.getModelId(), versionConfig.getVersion(), versionConfig.getServiceName(), 2L, versionConfig.getLastStarted(), versionConfig.getLastCompleted(), versionConfig.getLastRunStatus(), versionConfig.getMessage());	
				}
				else if(serviceSuspended && !modelSuspended)
				{
					// implies service suspended and model is active
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "in service suspended");
					getModelVersion =new ModelVersionServiceConfigBean(versionConfig.getModelId(), versionConfig.getVersion(), versionConfig.getServiceName(), 3L, versionConfig.getLastStarted(), versionConfig.getLastCompleted(), versionConfig.getLastRunStatus(), versionConfig.getMessage());
				}
				else if(serviceSuspended && modelSuspended)
				{
					// both model and service are suspended.
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "in both suspended");
					getModelVersion = new ModelVersionServiceConfigBean(versionConfig.getModelId(), versionConfig.getVersion(), versionConfig.getServiceName(), 2L, versionConfig.getLastStarted(), versionConfig.getLastCompleted(), versionConfig.getLastRunStatus(), versionConfig.getMessage());
				}
				else
				{
					// implies model is activated.
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "status = "+versionConfig.getStatus());
					getModelVersion = new ModelVersionServiceConfigBean(versionConfig.getModelId(), versionConfig.getVersion(), versionConfig.getServiceName(), versionConfig.getStatus(), versionConfig.getLastStarted(), versionConfig.getLastCompleted(), versionConfig.getLastRunStatus(), versionConfig.getMessage());			
				}	
			}
			if(logger .isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "Exit");
			
			// Returned from inside the try; on a PersistenceException the catch below rethrows
			// instead.
			return getModelVersion;
		}
		catch (PersistenceException e)
		{
			if(logger.isLoggable(Level.SEVERE))
	            logger.logp(Level.SEVERE, CLASSNAME, "getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
			FFDCFilter.processException(e, CLASSNAME + "." + "getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)",
                "0009" ,this, new Object[] {modelId, serviceName, version});
			throw new SchedulerDataAccessException(e);
		}

	
	}

	
	/**
	 * Single-row counterpart of getAllVersionsByModelIdAndServiceNameForTask: validated name,
	 * stored status, and no reads of the model or service rows.
	 */
	public ModelVersionServiceConfigBean getModelVersionServiceByModelIdAndServiceAndVersionForTask(String modelId, String serviceName, long version) throws SchedulerDataAccessException{
		try
		{
			if(logger .isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "Entry");
			String filteredService = validateService(serviceName);
			if(filteredService == null) {
				 if(logger.isLoggable(Level.SEVERE))
		             logger.logp(Level.SEVERE, CLASSNAME, "getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)",
		            		 com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), serviceName);
				 throw new SchedulerDataAccessException("Invalid Input: "+serviceName);
			 }
			DssModelServiceVerConfig versionConfig = null;
			ModelVersionServiceConfigBean getModelVersion = null;
			// Null when no row matches the model, canonical service name and version.
			versionConfig = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, filteredService, version);
			if(versionConfig == null) 
				return null;
			else{
				getModelVersion = new ModelVersionServiceConfigBean(versionConfig.getModelId(), 
					versionConfig.getVersion(), 
					versionConfig.getServiceName(), 
					versionConfig.getStatus(), 
					versionConfig.getLastStarted(), 
					versionConfig.getLastCompleted(), 
					versionConfig.getLastRunStatus(), 
					versionConfig.getMessage());
			}
		if(logger .isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME,"getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", "Exit");

			return getModelVersion;
		}
		catch (PersistenceException e)
		{
			if(logger.isLoggable(Level.SEVERE))
	            logger.logp(Level.SEVERE, CLASSNAME, "getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)", com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
			FFDCFilter.processException(e, CLASSNAME + "." + "getModelVersionServiceByModelIdAndServiceAndVersion(String modelId, String serviceName, long version)",
                "0010" ,this, new Object[] {modelId, serviceName, version});
			throw new SchedulerDataAccessException(e);
		}

	
	}
	
	/**
	 * Never throws: any failure, including an unknown service name or a missing row, is logged and
	 * recorded, and 0 is returned, so 0 stands both for a stored 0 and for a failure.
	 */
	public long getLastRunStatusForVersionService(String modelId, long version, String serviceName){
		
        final String methodName = "getLastRunStatusForVersionService(String modelId, long version, String serviceName)";
		 if(logger .isLoggable(Level.FINER))
	            logger.logp(Level.FINER, CLASSNAME, methodName, "Entry: modelId="+modelId+" version="+version+" serviceName="+serviceName);
		
	        // Default kept when the catch block runs.
	        long lastRunStatus = 0;
	        try {
	        	// Uses the reader that replaces status; that replacement touches only the status
	        	// field, so the last run status read here is the stored value.
	        	ModelVersionServiceConfigBean model_version_service_config_bean = getModelVersionServiceByModelIdAndServiceAndVersion(modelId,serviceName, version);
	        	if (model_version_service_config_bean == null) {
					// Raised only to reach the catch below, with message CWMDS2507E filled from
					// service, model and version; it never leaves this method.
					throw new DataAccessException(com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2507E", 
			                 new Object[] {serviceName, modelId, version}));
	                
				}
	        	lastRunStatus = model_version_service_config_bean.getLastRunStatus();
	            
	        } catch (Exception e) {
	            // Catching Exception covers the SchedulerDataAccessException from the reader as
	            // well as the DataAccessException above.
	            if (logger.isLoggable(Level.SEVERE))
	                logger.logp(Level.SEVERE, CLASSNAME, methodName,
	                		com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
	            FFDCFilter.processException(
	                e,
	                CLASSNAME + "."
	                + methodName,
	                "812",
	                this,
	                new Object [] { modelId, version, serviceName});
	        }
	        if (logger.isLoggable(Level.FINER))
	            logger.logp(Level.FINER, CLASSNAME, methodName,
	                    "Exit: lastRunStatus="+lastRunStatus);
	        return lastRunStatus;
	    }
	
	/**
	 * Reports status as getModelVersionServiceByModelIdAndServiceAndVersion does, so a version
	 * stored as 0 reads 2 when its model is suspended and 3 when only its service is; any failure
	 * gives 0, as in getLastRunStatusForVersionService.
	 */
	public long getCurrentStatusForVersionService(String modelId, long version, String serviceName){
		String methodName = "getCurrentStatusForVersionService(String modelId, long version, String serviceName)";
        if(logger .isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME, methodName, "Entry: modelId="+modelId+" version="+version+" serviceName="+serviceName);
        
        long currentState = 0;
        try {
        	ModelVersionServiceConfigBean model_version_service_config_bean = getModelVersionServiceByModelIdAndServiceAndVersion(modelId,serviceName, version);
        	if (model_version_service_config_bean == null) {
				throw new DataAccessException(com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2507E", 
		                 new Object[] {serviceName, modelId, version}));
                
			}
        	// This is the replaced status, not necessarily the stored column.
        	currentState = model_version_service_config_bean.getStatus();
            
        } catch (Exception e) {
            // Same swallowing catch as the last-run-status reader: logged, recorded, and
            // currentState stays 0.
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, methodName,
                		com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(
                e,
                CLASSNAME + "."
                + methodName,
                "0011",
                this,
                new Object [] { modelId, version, serviceName});
        }
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME, methodName,
                    "Exit: currentState="+currentState);
        return currentState;
	}
        
    /** Sets the status of a service for a model version.
      *
      *  @param modelId      the Id of the Model
      *  @param service      the service name
      *  @param version      the Version of the Model
      *  @param newStatus    the new status
      *
      *  @throws SchedulerDataAccessException
      */  
    public void setStatusForVersionService(String modelId, String service, long version, long newStatus) throws SchedulerDataAccessException {
        // Changes only the status of one version row; a missing row is a silent no-op, and the
        // void return gives no signal of it.
        try {
           if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER,
                  CLASSNAME,
                  "setStatusForVersionService()",
                  "Entry: modelId=" + modelId + " version=" + version + " service=" + service + " newState=" + newStatus);
           }

           // Unknown names throw "Invalid Input" unwrapped, before any read.
           String validService = validateService(service);

           if (validService == null) {
               if (logger.isLoggable(Level.SEVERE)) {
                   logger.logp(Level.SEVERE, CLASSNAME, "setStatusForVersionService()",
                               com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"),
                               service);
               }

               throw new SchedulerDataAccessException ("Invalid Input: " + service);
           }

           // Looked up with the canonical name returned by validateService.
           DssModelServiceVerConfig mscb = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion (modelId, validService, version);

           if (mscb == null)
              {
              if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER,
                          CLASSNAME,
                          "setStatusForVersionService()",
                          "Model service version entry is NULL!");
              }

              // No object found, just return
              return;              
              }

           // The trace shows the row as read, before the status change below.
           if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version entry: " + mscb);

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version model id: " + mscb.getModelId());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version: " + mscb.getVersion());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version name: " + mscb.getServiceName());
                        
              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version status: " + mscb.getStatus());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version last started: " + mscb.getLastStarted());
                        
              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version last completed: " + mscb.getLastCompleted());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version getLastRunStatus: " + mscb.getLastRunStatus());

              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Model service version message: " + mscb.getMessage());    
              }

           // Only the status field is changed; every other field goes back exactly as it was read.
           mscb.setStatus (newStatus);
            
           // The repository call takes last completed before last started, the reverse of the bean
           // constructors in this class; every version-row write here uses this order, so a new
           // call must follow it.
           monrepos.addOrUpdateModelServiceVersionConfig(mscb.getModelId(),
                                                mscb.getVersion(),
                                                mscb.getServiceName(),
                                                mscb.getStatus(),
                                                mscb.getLastCompleted(),
                                                mscb.getLastStarted(),
                                                mscb.getLastRunStatus(),
                                                mscb.getMessage());      

          if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER,
                       CLASSNAME,
                       "setStatusForVersionService()",
                       "Exit");
              }

       } catch (PersistenceException pe) {
               if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE,
                         CLASSNAME,
                         "setStatusForVersionService()",
                         com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                         pe);
            }
            // Longs are boxed explicitly for the FFDC data array.
            FFDCFilter.processException(pe, CLASSNAME + "." + "setStatusForVersionService()", "0012", this, new Object[] {modelId, service, Long.valueOf(version), Long.valueOf(newStatus)});
            throw new SchedulerDataAccessException(pe);
       }
    
   }
   
    
 
    /**
      * Adds or updates a model configuration.
      *
      * @param mcb The configuration data object
      *
      * @return 0 if operation is successful, else fails with SchedulerDataAccessException
      *
      * @exception SchedulerDataAccessException
      */
     
    public int addOrUpdateModelConfigBean(ModelConfigBean mcb) throws SchedulerDataAccessException {
        // Returns 0 whenever it returns; any repository failure comes out as
        // SchedulerDataAccessException, so the int carries no information beyond success.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,
                     CLASSNAME,
                     "addOrUpdateModelConfigBean(ModelConfigBean mcb)",
                     "Entry");
        }
        try {
            // Model-level writes take last started before last completed, unlike the service and
            // version writes; keep this order when adding calls.
            monrepos.addOrUpdateModelConfig(
                    mcb.getModelId(),
                    mcb.getPriority(),
                    mcb.getStatus(),
                    mcb.getLastStarted(),
                    mcb.getLastCompleted(),
                    mcb.getLastRunStatus(),
                    mcb.getTaskId());
        } catch (PersistenceException pe) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE,
                         CLASSNAME,
                         "addOrUpdateModelConfigBean(ModelConfigBean mcb)",
                         com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                         pe);
            }
            // The whole bean is passed as FFDC data rather than its fields.
            FFDCFilter.processException(pe, CLASSNAME + "." + "addOrUpdateModelConfigBean(ModelConfigBean mcb)", "0013", this, new Object[] {mcb});
            throw new SchedulerDataAccessException(pe);
        }
        return 0;
    }
    
    /**
     * Adds or updates a model service configuration.
     *
     * @param mscb The model service configuration data object
     *
     * @return 0 if operation is successful, else fails with SchedulerDataAccessException
     *
     * @exception SchedulerDataAccessException
     */    
   public int addOrUpdateModelServiceConfigBean(ModelServiceConfigBean mscb) throws SchedulerDataAccessException {
        
       // Same contract as addOrUpdateModelConfigBean: 0 or an exception.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "addOrUpdateModelServiceConfigBean(ModelServiceConfigBean mscb)",
                    "Entry");
       }
       try {
           // Reads the bean through getIntervalUnit and getNextEvalTime, whose names differ from
           // the row getters getServiceIntUnit and getNextEvaluation; last completed precedes last
           // started as in the other service-row writes.
           monrepos.addOrUpdateModelServiceConfig(
                   mscb.getModelId(),
                   mscb.getServiceName(),
                   mscb.getServicePriority(),
                   mscb.getServiceInterval(),
                   mscb.getIntervalUnit(),
                   mscb.getStartTime(),
                   mscb.getStatus(),
                   mscb.getLastCompleted(),
                   mscb.getLastStarted(),
                   mscb.getLastRunStatus(),
                   mscb.getNextEvalTime());
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "addOrUpdateModelServiceConfigBean(ModelServiceConfigBean mscb)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "addOrUpdateModelServiceConfigBean(ModelServiceConfigBean mscb)", "0014", this, new Object[] {mscb});
           throw new SchedulerDataAccessException(pe);
       }
       return 0;
   }
   
   /**
    * Version-level counterpart: writes one model-version-service row from the bean's eight values
    * and returns 0, or throws SchedulerDataAccessException.
    */
   public int addOrUpdateModelVersionServiceConfigBean(ModelVersionServiceConfigBean mcb) throws SchedulerDataAccessException {
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "addOrUpdateModelConfigBean(ModelConfigBean mcb)",
                    "Entry");
       }
       try {
           // Argument order as in setStatusForVersionService: last completed, then last started.
           monrepos.addOrUpdateModelServiceVersionConfig(
                   mcb.getModelId(),
                   mcb.getVersion(),
                   mcb.getServiceName(),
                   mcb.getStatus(),
                   mcb.getLastCompleted(),
                   mcb.getLastStarted(),
                   mcb.getLastRunStatus(),
                   mcb.getMessage());
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "addOrUpdateModelConfigBean(ModelConfigBean mcb)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "addOrUpdateModelConfigBean(ModelConfigBean mcb)", "0015", this, new Object[] {mcb});
           throw new SchedulerDataAccessException(pe);
       }
       return 0;
   }

   /** Gets all tasks by Model version.
    *
    *  @param modelId     the Id of the Model
    *  @param version     the Version of the Model
    *
    *  @return the config objects, or null if there are none
    *
    *  @throws SchedulerDataAccessException
    */
   public ModelVersionServiceConfigBean[] getTasksByModelVersion(String modelId, long version) throws SchedulerDataAccessException {
       // Null for no rows; otherwise every service row of one model version with statuses as
       // stored and no suspension replacement.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "getTasksByModelVersion(String modelId, long version)",
                    "Entry");
       }
       try {
           
           // Covers all services of the version, not a single service.
           List mscb = monrepos.getModelServicesByModelIdAndVersion(modelId, version);
           // Sized first; zero rows give null rather than this empty array.
           ModelVersionServiceConfigBean retVal[] = new ModelVersionServiceConfigBean[mscb.size()];
           if (mscb.size() < 1) return null;
           int                             i ;
           
           for (i = 0; i < mscb.size(); i++) {
               
               DssModelServiceVerConfig msc = (DssModelServiceVerConfig)mscb.get(i);
                              
               // The bean takes last started before last completed, although the repository writes
               // take them the other way round.
               retVal[i] = new ModelVersionServiceConfigBean(
                       msc.getModelId(),
                       msc.getVersion( ),
                       msc.getServiceName(),
                       msc.getStatus(),
                       msc.getLastStarted(),
                       msc.getLastCompleted( ),
                       msc.getLastRunStatus().longValue(),
                       msc.getMessage());
           }
           
           return retVal;
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "getTasksByModelVersion(String modelId, long version)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "getTasksByModelVersion(String modelId, long version)", "0016", this, new Object[] {modelId, Long.valueOf(version)});
           throw new SchedulerDataAccessException(pe);
       }
   }
   
   
   /** Gets all tasks by Model.
    *
    *  @param modelId     the Id of the Model
    *  
    *
    *  @return the config objects, or null if there are none
    *
    *  @throws SchedulerDataAccessException
    */
   public ModelServiceConfigBean[] getTasksByModelId(String modelId) throws SchedulerDataAccessException {
       // Model-level counterpart of getTasksByModelVersion: every service row of the model with
       // stored statuses, no suspension replacement and no name validation; null when there are
       // none.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "getTasksByModelVersion(String modelId, long version)",
                    "Entry");
       }
       try {
           
           // Same query getNextServiceByModelId and getAllServicesByModel use, in the order the
           // repository returns.
           List mscb = monrepos.getModelServiceByModelId(modelId);
           ModelServiceConfigBean retVal[] = new ModelServiceConfigBean[mscb.size()];
           if (mscb.size() < 1) return null;
           int                             i ;
           
           for (i = 0; i < mscb.size(); i++) {
               
               DssModelServiceConfig msc = (DssModelServiceConfig)mscb.get(i);
                              
               // Eleven values in ModelServiceConfigBean constructor order, with the last run
               // status unboxed.
               retVal[i] = new ModelServiceConfigBean(
                       msc.getModelId(),
                       msc.getServiceName(),
                       msc.getServicePriority(),
                       msc.getServiceInterval( ),
                       msc.getServiceIntUnit(),
                       msc.getStartTime(),
                       msc.getStatus(),
                       msc.getLastStarted(),
                       msc.getLastCompleted(),
                       msc.getNextEvaluation(),
                       msc.getLastRunStatus().longValue());
           }
           
           return retVal;
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "getTasksByModelVersion(String modelId, long version)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "getTasksByModelVersion(String modelId, long version)", "0017", this, new Object[] {modelId});
           throw new SchedulerDataAccessException(pe);
       }
   }
   
   /** Deletes all services of a Model version.
    *
    *  @param modelId      the Id of the Model
    *  @param version     the Version of the Model
    *
    *  @throws SchedulerDataAccessException
    */  
   public void deleteAllServicesByModelVersion(String modelId, long version)
   throws SchedulerDataAccessException {
       // Removes every version-level service row of the model version; model-level rows and cube
       // status rows stay, whereas cleanupInvalidVersionServices removes all three kinds together.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "deleteAllServicesByModelVersion(String modelId, long version)",
                    "Entry: modelId=" + modelId + " version=" + version);
       }
       
       try {
           monrepos.deleteModelServiceVersionByModelIdAndVersion(modelId, version);
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "deleteAllServicesByModelVersion(String modelId, long version)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "deleteAllServicesByModelVersion(String modelId, long version)", "0018", this, new Object[] {modelId, Long.valueOf(version)});
           throw new SchedulerDataAccessException(pe);
       }
       
   }
   
   /** Deletes a service configuration of a Model.
    *
    *  @param modelId      the Id of the Model
    *  @param service     the service to delete
    *
    *  @throws SchedulerDataAccessException
    */  
   public void deleteServiceByModel(String modelId, String service)
   throws SchedulerDataAccessException {
       // The service name goes to the repository as given, without validateService, so it must
       // already be in the stored spelling; other methods here would also accept a lower-case
       // form.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "deleteServiceByModel(String modelId, String service)",
                    "Entry: modelId=" + modelId + " service=" + service);
       }
       
       try {
           monrepos.deleteModelServiceConfig(modelId, service);
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "deleteServiceByModel(String modelId, String service)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "deleteServiceByModel(String modelId, String service)", "0019", this, new Object[] {modelId, service});
           throw new SchedulerDataAccessException(pe);
       }
       
   }
   
   
   /** Deletes the configuration of a Model.
    *
    *  @param modelId      the Id of the Model
    *
    *  @throws SchedulerDataAccessException
    */  
   public void deleteModelConfig(String modelId) throws SchedulerDataAccessException {
       // Deletes only the model-level row; service and version rows of the model are not touched
       // by this call.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "deleteModelConfig(String modelId)",
                    "Entry: modelId=" + modelId);
       }
       
       try {
           monrepos.deleteModelConfig(modelId);
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "deleteModelConfig(String modelId)",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "deleteModelConfig(String modelId)", "0020", this, new Object[] {modelId});
           throw new SchedulerDataAccessException(pe);
       }
       
   }
   
   
   /**
    * Writes, through addOrUpdateModelServiceConfigBean, the model-level row of the cache-clearing
    * service with a start time on the current whole hour and a computed next evaluation. A write
    * failure is logged and recorded but not thrown, so the caller cannot tell whether the row was
    * stored.
    */
   public void createCognosCacheClearingServiceForModel(String modelId) {
       String methodName = "createCognosCacheClearingServiceForModel(String modelId)";
       
       if (logger.isLoggable(Level.FINER)) {
           logger.logp(Level.FINER, CLASSNAME, methodName,"Entry: modelId="+modelId);
       }
       
       ModelServiceConfigBean msc = null;
       
       // Current date and time
       Calendar gCal = GregorianCalendar.getInstance();
       gCal.getTimeInMillis();
       
       // Keep the current hour, and clear the minute, second and millisecond fields, so the
       // start time falls on the current whole hour with zero minutes, seconds
       // and milliseconds. Both the stored start time and the next evaluation below are derived
       // from this value.
       gCal.set(Calendar.MINUTE, 0);
       gCal.set(Calendar.SECOND, 0);
       gCal.set(Calendar.MILLISECOND, 0);
       
       // A fresh helper per call; nothing is kept between calls.
       EvaluationTimeHelper eth = new EvaluationTimeHelper();
       
       // The inputs matching the row below are the truncated start time, unit 1 and interval 5;
       // the remaining -1, null and empty-string arguments are the same ones setScheduledInterval
       // passes.
       long nextEval = eth.calculateNextEval(-1L, gCal.getTimeInMillis(), null, 1, (new Long(5)).intValue(), -1, -1, -1L, "");
       
       // Unit 1 is what validateIntervalUnit returns for MINUTE, and 5 is in the minute list
       // validateInterval accepts. Example: called at 14:37:12.345, the stored start time is
       // 14:00:00.000 of that day in the calendar's default time zone. Priority is 60, status 1,
       // last run status -1.
       msc = new ModelServiceConfigBean(
               modelId,
               "DSS_COGNOS_CACHECLEARING_TASK",
               60L,    // service priority
               5L,     // service interval
               1L,     // interval unit
               new UTCDate(gCal.getTimeInMillis()),    // start time
               1L,
               null, // last started
               null, // last completed
               new UTCDate(nextEval),
               -1L);
       
       try {
           // Goes through the public writer, so any repository failure arrives already logged and
           // wrapped.
           addOrUpdateModelServiceConfigBean(msc);
       } catch (SchedulerDataAccessException e) {
           // Swallowed here: FFDC receives the model id and service name, then a SEVERE line is
           // written; nothing is rethrown.
           FFDCFilter.processException(e, CLASSNAME,"1202", this, new Object[] {modelId, "DSS_COGNOS_CACHECLEARING_TASK"});
           if (logger.isLoggable(WsLevel.SEVERE)) {
               logger.logp(WsLevel.SEVERE, CLASSNAME,methodName, "Failed to create Cognos Cache Clearing service at model level. SchedulerDataAccessException="+e.getMessage());
           }
       }
       
   }
   
   /**
    * Version-level counterpart: writes a row for the cache-clearing service and one model version
    * with status 1, no start or completion times, last run status -1 and no message; failures are
    * logged and recorded, not thrown.
    */
   public void createCognosCacheClearingServiceForModelAndVersion(String modelId, long versionId) {
       String methodName = "createCognosCacheClearingServiceForModelAndVersion()";
       
       if (logger.isLoggable(Level.FINER)) {
           logger.logp(Level.FINER, CLASSNAME, methodName,"Entry: modelId="+modelId + " version=" + versionId);
       }
       ModelVersionServiceConfigBean mvsc = null;
       
       mvsc = new ModelVersionServiceConfigBean(
               modelId,
               versionId,
               "DSS_COGNOS_CACHECLEARING_TASK",
               1L,
               null, // last started
               null, // last completed
               -1L,
               null);
       
       try {
           addOrUpdateModelVersionServiceConfigBean(mvsc);
       } catch (SchedulerDataAccessException e) {
           // FFDC data adds the version, boxed, to the model id and service name.
           FFDCFilter.processException(e, CLASSNAME,"1202", this, new Object[] {modelId, "DSS_COGNOS_CACHECLEARING_TASK", Long.valueOf(versionId)});
           if (logger.isLoggable(WsLevel.SEVERE)) {
               logger.logp(WsLevel.SEVERE, CLASSNAME,methodName, "Failed to create Cognos Cache Clearing service at model version level. SchedulerDataAccessException="+e.getMessage());
           }
       }
       
   }

   
   /** Gets all the unconfigured models.
    * 
    *  @return the configuration objects, or null if there are none
    * 
    *  @exception SchedulerDataAccessException
    */
   public ModelConfigBean[] getUnConfiguredModels() throws SchedulerDataAccessException {
       // Returns the model rows whose status is 0, in repository order, or null when there are
       // none.
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER,
                    CLASSNAME,
                    "getUnConfiguredModels()",
                    "Entry");
       }
       try {
           // 0 is also the status resumeModel writes, so resumed models are part of this result.
           List dmc1 = monrepos.getModelConfigByStatus(0L);
           ModelConfigBean retVal[] = new ModelConfigBean[dmc1.size( )];
           if (dmc1.size( ) < 1) return null;
           int i ;
           
           for (i = 0; i < dmc1.size( ); i++) {
               
               DssModelConfig dmc = (DssModelConfig)dmc1.get(i);
               
               // Seven values in ModelConfigBean constructor order, with the last run status
               // unboxed.
               retVal[i] = new ModelConfigBean(
                       dmc.getModelId( ),
                       dmc.getPriority(),
                       dmc.getStatus(),
                       dmc.getLastStarted(),
                       dmc.getLastCompleted( ),
                       dmc.getLastRunStatus().longValue(),
                       dmc.getTaskId());
           }
           
           return retVal;
           
       } catch (PersistenceException pe) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE,
                        CLASSNAME,
                        "getUnConfiguredModels()",
                        com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"),
                        pe);
           }
           FFDCFilter.processException(pe, CLASSNAME + "." + "getUnConfiguredModels()", "0021", this);
           throw new SchedulerDataAccessException(pe);
       }
   }


    /**
     * Returns every model row whose task id matches emTaskId, so several models can share one task
     * id; null when none match.
     */
    public ModelConfigBean[] getModelConfigByTaskId(String emTaskId) throws SchedulerDataAccessException {
    	
    	final String METHODNAME = "getModelConfigByTaskId(String taskId)";

    	if(logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry"); 
    	
    	try {
            List vectData = monrepos.getModelConfigByTaskId(emTaskId);
    		ModelConfigBean[] modelConfigBean = new ModelConfigBean[vectData.size()];
    		
    		if (vectData.size() < 1){
    			return null;
    		}
    		
    	    //populate the model config bean with all the data
            for (int i = 0; i < vectData.size(); i++) {

            	DssModelConfig modelConfig = (DssModelConfig)vectData.get(i);

            	// Each row is copied as stored, with no suspension or child-count processing.
            	modelConfigBean[i] = new ModelConfigBean(modelConfig.getModelId(), modelConfig.getPriority(), modelConfig.getStatus(), modelConfig.getLastStarted(),
            											modelConfig.getLastCompleted(), modelConfig.getLastRunStatus().longValue(), modelConfig.getTaskId());

            }

            return modelConfigBean;
            
		} catch (PersistenceException e) {
    		if(logger.isLoggable(Level.SEVERE)){
    			logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);  
    		}
    		FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0022", this, new Object[] {emTaskId});
    		throw new SchedulerDataAccessException(e);
		}  // end try	
 
    
    	
    }
    
    /**
     * Returns false for a null id or name and for a missing service row, and true when the row has
     * no next evaluation or that time has passed.
     */
    public boolean isServiceExpired(String modelId, String service) throws SchedulerDataAccessException {
    	
    	final String METHODNAME = "isServiceExpired(String modeId, String service)";
    	ModelServiceConfigBean mscb;
    	boolean retVal = false;
    	
    	if(logger.isLoggable(WsLevel.FINER)) {
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");    		
    	}
    	
    	if(modelId != null && service != null) {

    		// getChildStatus false skips the version counts; an unknown service name throws
    		// SchedulerDataAccessException here, and the suspended-model replacement changes only
    		// status, which the expiry check never reads.
    		mscb = this.getModelConfigServiceByModelIdAndService(modelId, service, false);
    		retVal = this.isServiceExpired(mscb);
    		
    	} else {
    		if(logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, " \n modelId or service name is null. Returning expired = false. ");
    		}
    		retVal = false;
    	}

    	return retVal;
    }

    /**
     * Pure time check on the bean, with no database access.
     */
    public boolean isServiceExpired(ModelServiceConfigBean mscb) throws SchedulerDataAccessException {

    	final String METHODNAME = "isServiceExpired(ModelServiceConfigBean mscb)";
    	Calendar currDate;
    	boolean retVal = false;
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");    	
  	    	
    	if(mscb != null) {

    		// Current time is taken once, so the comparison below uses a single instant.
    		currDate = GregorianCalendar.getInstance();

    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, " \n currDate is: " + currDate.toString());
    		}

        	// A row without a next evaluation counts as expired, so a service that was never
        	// scheduled is treated as due.
        	if(mscb.getNextEvalTime() != null) {

        		if(logger.isLoggable(WsLevel.FINEST)){
        			logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, " \n nextEvalTime for this model is: " + mscb.getNextEvalTime().toString());
        		}

        		// Strictly later: with next evaluation at 10:00:00.000, a check at exactly that
        		// millisecond gives false and one at 10:00:00.001 gives true. Both sides are epoch
        		// milliseconds, so time zones do not affect the result.
        		if(currDate.getTimeInMillis() > mscb.getNextEvalTime().getTime()) 
            		retVal = true;
            	else 
            		retVal = false;

        	} else {

        		if(logger.isLoggable(WsLevel.FINEST)){
        			logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, " \n Next evaluation time not yet set. Returning expired = true. ");
        		}
        		retVal = true;
        		
        	}
    	} else {
    		if(logger.isLoggable(WsLevel.FINEST)) {
    			logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, " \n Model config service bean is null. Returning expired = false. ");
    		}
    		retVal = false;
    	}
  	
		if(logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit: retVal="+retVal);
		
    	return retVal;
    }

	/**
	 * Adds interval minutes to a millisecond time as interval times 60 times 1000. Example: time
	 * 1,000,000 and interval 5 give 1,000,000 plus 300,000, that is 1,300,000. The interval is
	 * treated as minutes whatever unit a service uses, and the long sum is autoboxed to Long.
	 */
	public Long getNextEvaluationTime(long time, long interval) {
		
		return time + (interval * 60 * 1000);
		
	}

	/**
	 * The version list comes from the default MetaModelPersistenceManager, not from monrepos;
	 * unlike the array readers above it returns an empty array, not null, when the model has no
	 * versions.
	 */
	public long[] getAllVersionsOfModel(String modelId) throws SchedulerDataAccessException{
    	
    	final String METHODNAME = "getAllVersionsOfModel(String modelId)";
    	
    	try {   		
    		
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: modelId = " + modelId);
        	
    		long[] retVal;
        	List versionList = new ArrayList();  
    		Long version;
			// The list order is kept in the returned array.
			List<ModelVersion> versions = MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions(modelId);
			Iterator<ModelVersion> it = versions.iterator();
			while(it.hasNext()) {
				ModelVersion mv = it.next();
				// Each number is read from the ModelVersion's version id.
				version = mv.getModelVersionId().getModelVersion();
				versionList.add(version);
			}

            // Copies the boxed Longs into a primitive array of the same length and order.
            retVal = new long[versionList.size()];
            
            for (int i = 0; i < versionList.size(); i++) {
        		if(logger.isLoggable(WsLevel.FINER))
        		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "version = " + ((Long)versionList.get(i)).longValue());            	
        		
        		retVal[i] = ((Long)versionList.get(i)).longValue();
            }
            
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit: retVal =" + retVal);

            return retVal;	
		} catch (MetaModelPersistenceException e) {
    		// Only MetaModelPersistenceException is handled here; it is logged, recorded and
    		// rethrown wrapped.
    		if(logger.isLoggable(Level.SEVERE)){
    			logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);  
    		}
    		FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "588", this, new Object[] {modelId});
    		throw new SchedulerDataAccessException(e);
		}  // end try	
 
    }
	
	
    /**
     * All model rows in the order the priority query returns, or null for none; a null row leaves
     * a null slot, and with getChildStatus each bean also receives its service counts.
     */
    public ModelConfigBean[] getAllModels(boolean getChildStatus) throws SchedulerDataAccessException {
    	
    	final String METHODNAME = "getAllModels()";

    	try {
    		
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: getChildStatus="+getChildStatus); 
    		
    		// Order comes from this query; the loop keeps it.
    		List vectData = monrepos.getAllModelConfigByPriority();
    		
    		ModelConfigBean[] modelConfigBean = new ModelConfigBean[vectData.size()];
    		
    		if (vectData.size() < 1){
    			return null;
    		}
    		
    		DssModelConfig modelConfig;
    		
    	    //populate the model config bean with all the data
            for (int i = 0; i < vectData.size(); i++) {
            	
            	
            	modelConfig = (DssModelConfig)vectData.get(i);

            	if(logger.isLoggable(WsLevel.FINER))
            	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model  entry: "+modelConfig);            	
 
            	if(modelConfig != null){

            		if(logger.isLoggable(WsLevel.FINER)){

            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model  model id: "+modelConfig.getModelId());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model  priority: "+modelConfig.getPriority());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model  status: "+modelConfig.getStatus());            		
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model  last started: "+modelConfig.getLastStarted());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model  last completed: "+modelConfig.getLastCompleted());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model  getLastRunStatus: "+modelConfig.getLastRunStatus());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model  task id: "+modelConfig.getTaskId());
            		}

            		// Seven values in ModelConfigBean constructor order, last run status unboxed.
            		modelConfigBean[i] = new ModelConfigBean(modelConfig.getModelId(), modelConfig.getPriority(), modelConfig.getStatus(), modelConfig.getLastStarted(), 
                    										modelConfig.getLastCompleted(), modelConfig.getLastRunStatus().longValue(), modelConfig.getTaskId());

            		// The helper leaves the counts untouched unless the model status is 0.
            		if(getChildStatus)
                		setServiceStatusForModelConfigBean(modelConfig.getModelId(), modelConfigBean[i]);

            	} else {
            		if(logger.isLoggable(WsLevel.FINER)){
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service entry is NULL!");
            		}
            	}
        	}
            
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
            
            return modelConfigBean;
            
    	} catch (PersistenceException e) {
    		if(logger.isLoggable(Level.SEVERE)){
    			logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);  
    		}
    		FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0023", this, new Object[] {Boolean.valueOf(getChildStatus)});
    		throw new SchedulerDataAccessException(e);
		}  // end try	
        
    }

    /**
     * Every service row of the model regardless of status, so rows with status -1 appear here
     * although getEnabledServicesByModel leaves them out; when the model is suspended every bean
     * reads status 2.
     */
    public ModelServiceConfigBean[] getAllServicesByModel(String modelId) throws SchedulerDataAccessException {
    	
    	DssModelServiceConfig modelService;
    	DssModelConfig modelConfig;
    	final String METHODNAME = "getAllServicesByModel(String modelId)";
    	boolean modelSuspended = false;
    	
    	try{

    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry"); 
    		
    		modelConfig = monrepos.getModelConfigByModelId(modelId);
    		
    		if (modelConfig != null) {
    		    
    		    if(logger.isLoggable(WsLevel.FINER))
    		        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, " in if loop");
    		    
       			// The int literal 1 is widened to long, so this matches the 1L tests elsewhere.
       			if (modelConfig.getStatus() == 1) {
       				modelSuspended = true;
       			}
       		}
    		
    		if(logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, " modelSuspended = " + modelSuspended);
    		}
    		
    		// Uses the unordered query rather than the priority one.
    		List vectData = monrepos.getModelServiceByModelId(modelId);

    		// Sized first; zero rows give null.
    		ModelServiceConfigBean[] serviceConfigBean = new ModelServiceConfigBean[vectData.size()];
    		    		
    		if (vectData.size() < 1){
    			return null;
    		}
    		
    		//populate the service config bean with all the data
            for (int i = 0; i < vectData.size(); i++) {
            	
            	modelService = (DssModelServiceConfig)vectData.get(i);
            	
            	if(logger.isLoggable(WsLevel.FINER)){
            	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service entry: "+modelService);            	
            	}
            	
            	// A null row leaves this slot null.
            	if(modelService != null){
                	if(logger.isLoggable(WsLevel.FINER)){
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service model id: "+modelService.getModelId());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service name: "+modelService.getServiceName());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service priority: "+modelService.getServicePriority());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service interval: "+modelService.getServiceInterval());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service interval unit: "+modelService.getServiceIntUnit());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service startTime: "+modelService.getStartTime());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service status: "+modelService.getStatus());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service last started: "+modelService.getLastStarted());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service last completed: "+modelService.getLastCompleted());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service next eval: "+modelService.getNextEvaluation());
                		logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service getLastRunStatus: "+modelService.getLastRunStatus());
                	}

                	serviceConfigBean[i] = 
            			new ModelServiceConfigBean(modelService.getModelId(), modelService.getServiceName(), modelService.getServicePriority(), 
            					modelService.getServiceInterval(), modelService.getServiceIntUnit(), 
            					modelService.getStartTime(), modelService.getStatus(), modelService.getLastStarted(), 
            					modelService.getLastCompleted(), modelService.getNextEvaluation(), modelService.getLastRunStatus().longValue());
                	
                	if(modelSuspended) {
                		// ignore whatever status the service has because the model is suspended
                		serviceConfigBean[i].setStatus(2);
                	}
            	} else {
            		if(logger.isLoggable(WsLevel.FINER)){
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service entry is NULL!");
            		}
            	}
            	
        	}
            
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
            
            return serviceConfigBean;
            
    	} catch (PersistenceException e) {
    		if(logger.isLoggable(Level.SEVERE)){
    			logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);  
    		}
    		FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0024", this, new Object[] {modelId});
    		throw new SchedulerDataAccessException(e);
		}  // end try	
        
    	
    	
    }

    /**
     * Model services in priority order, with rows of status -1 left as null slots; the array
     * length is still the full row count, so callers must skip nulls. Example: stored statuses 0,
     * -1, 1 give bean, null, bean.
     */
    public ModelServiceConfigBean[] getEnabledServicesByModel(String modelId, boolean getChildStatus) throws SchedulerDataAccessException {
    	
    	DssModelServiceConfig modelServiceSummary;
    	DssModelConfig modelConfig;
    	final String METHODNAME = "getEnabledServicesByModel(String modelId, boolean getChildStatus)";
    	boolean modelSuspended = false;
    	
    	try{

    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: modelId="+modelId+" getChildStatus="+getChildStatus); 
    		
    		// Model row read first so the suspension can be applied to each service bean.
    		modelConfig = monrepos.getModelConfigByModelId(modelId);
    		
    		if (modelConfig != null) {
    		    
    		    if(logger.isLoggable(WsLevel.FINER)){
    		    	logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, " in if loop");
    		    }
    		    
       			if (modelConfig.getStatus() == 1) {
       				modelSuspended = true;
       			}
       		}
    		
    		if(logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, " modelSuspended = " + modelSuspended);
    		}
    		
    		// Priority-ordered query; the output keeps its order.
    		List vectData = monrepos.getModelServiceByModelIdByPriority(modelId);

    		ModelServiceConfigBean[] retBean = new ModelServiceConfigBean[vectData.size()];
    		
    		if (vectData.size() < 1){
    			return null;
    		}
    		
    		//populate the service summary bean with all the data
            for (int i = 0; i < vectData.size(); i++) {
            	modelServiceSummary = (DssModelServiceConfig)vectData.get(i);
            	
            	if(logger.isLoggable(WsLevel.FINER)){
            	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service entry: "+modelServiceSummary);            	
            	}
            	
            	if(modelServiceSummary != null){

            		if(logger.isLoggable(WsLevel.FINER)){

            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service model id: "+modelServiceSummary.getModelId());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service name: "+modelServiceSummary.getServiceName());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service priority: "+modelServiceSummary.getServicePriority());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service interval: "+modelServiceSummary.getServiceInterval());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service interval unit: "+modelServiceSummary.getServiceIntUnit());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service startTime: "+modelServiceSummary.getStartTime());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service status: "+modelServiceSummary.getStatus());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service last started: "+modelServiceSummary.getLastStarted());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service last completed: "+modelServiceSummary.getLastCompleted());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service next eval: "+modelServiceSummary.getNextEvaluation());
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service getLastRunStatus: "+modelServiceSummary.getLastRunStatus());
            		}
            		
            		
            		// -1 is the status this method treats as not enabled; such rows get no bean.
            		if (modelServiceSummary.getStatus() != -1) {
            			retBean[i] = new ModelServiceConfigBean(modelServiceSummary.getModelId(), modelServiceSummary.getServiceName(), 
            				modelServiceSummary.getServicePriority(), modelServiceSummary.getServiceInterval(), modelServiceSummary.getServiceIntUnit(), 
            				modelServiceSummary.getStartTime(), modelServiceSummary.getStatus(), modelServiceSummary.getLastStarted(), 
            				modelServiceSummary.getLastCompleted(), modelServiceSummary.getNextEvaluation(), modelServiceSummary.getLastRunStatus().longValue());

            			if(modelSuspended) {
            				// ignore whatever status the service has because the model is suspended
            				retBean[i].setStatus(2);
            			}

            			// Runs after the suspended-model replacement, so for a suspended model the
            			// bean already reads 2 and the helper skips the version counts.
            			if(getChildStatus)
            				setVerServiceStatusForServiceConfigBean(modelServiceSummary.getModelId(), 
            						modelServiceSummary.getServiceName(), retBean[i]);
            		}
            	} else {
            		if(logger.isLoggable(WsLevel.FINER)){
            			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Model service entry is NULL!");
            		}
            	}
        	}
            
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
            
            return retBean;
            
    	} catch (PersistenceException e) {
    		if(logger.isLoggable(Level.SEVERE)){
    			logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);  
    		}
    		FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0025", this, new Object[] {modelId, Boolean.valueOf(getChildStatus)});
    		throw new SchedulerDataAccessException(e);
		}  // end try	
        
    	
    	
    }

    /**
     * suspend a model
     * 
     * @param modelId
     * @return 1 if the model is not found, 0 otherwise
     * @throws SchedulerDataAccessException
     */
    public int suspendModel(String modelId) throws SchedulerDataAccessException,
            SchedulerConfigureException {

        // Returns 1 when no model row exists and 0 after writing; nothing is written for a missing
        // row.
        int returnValue = 0;

        try {
            // The tracing flag is read once and reused for the entry, dump and exit lines.
            boolean isTracing = logger.isLoggable(WsLevel.FINER);
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Entry");
            DssModelConfig modconfig = monrepos.getModelConfigById(modelId);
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

            // Sets 1 in memory and writes the full row back; every other field, including the task
            // id, goes back as read.
            modconfig.setStatus(1L);
            monrepos.addOrUpdateModelConfig(modconfig.getModelId(),
                    modconfig.getPriority(), modconfig.getStatus(),
                    modconfig.getLastStarted(), modconfig.getLastCompleted(),
                    modconfig.getLastRunStatus(), modconfig.getTaskId());
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendModel(String modelId)", "Exit");
            returnValue = 0;

        } catch (PersistenceException e) {
            // Repository failures leave as SchedulerDataAccessException.
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "suspendModel(String modelId)",
                        com.ibm.wbimonitor.scheduler.messages.Messages
                                .getMessage("CWMDS2501E"), e);
            FFDCFilter.processException(e, CLASSNAME + "." + "suspendModel"
                    + "(String modelId)", "0026", this, new Object[] { modelId });
            throw new SchedulerDataAccessException(e);
        } catch (Exception e) {
            // Any other exception, such as a runtime failure while tracing or writing, is recorded
            // and rethrown as SchedulerConfigureException, so callers face two checked types.
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "suspendModel(String modelId)",
                        com.ibm.wbimonitor.scheduler.messages.Messages
                                .getMessage("CWMDS2501E"), e);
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

        // Mirror of suspendModel writing status 0: 1 for a missing model, 0 after the write.
        int returnValue = 0;

        try {
            boolean isTracing = logger.isLoggable(WsLevel.FINER);
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "resumeModel(String modelId)", "Entry");
            DssModelConfig modconfig = monrepos.getModelConfigById(modelId);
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

            // 0 is the value the readers treat as not suspended.
            modconfig.setStatus(0L);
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
        // Returns 0 both after writing and when the service row is missing, so the result does not
        // tell whether anything changed; an unknown name throws "Invalid Input" unwrapped.
        int returnValue = 0;

        try {
            boolean isTracing = logger.isLoggable(WsLevel.FINER);
            if (isTracing)
                logger.logp(WsLevel.FINER, CLASSNAME,
                        "suspendServiceByModelAndService(String modelId, String service)",
                        "Entry");
            String validService = validateService(service);
            if (validService == null) {
                if (logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.SEVERE, CLASSNAME,
                            "suspendServiceByModelAndService(String modelId, String service)",
                            com.ibm.wbimonitor.scheduler.messages.Messages
                                    .getMessage("CWMDS2506E"), service);

                throw new SchedulerDataAccessException("Invalid Input: "
                        + service);
            }

            DssModelServiceConfig modserviceconfig = monrepos
                    .getModelServiceByModelIdAndService(modelId, validService);
            // A missing row is traced only, with no exception.
            if (modserviceconfig == null) {
                if (isTracing)
                    logger.logp(WsLevel.FINER, CLASSNAME,
                            "suspendServiceByModelAndService(String modelId, String service)",
                            "Model service entry is NULL!");

                return 0;
            }
            if (isTracing) {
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
            // Only the service row's status changes; the model row is untouched, and readers
            // combine the two rows into 2 or 3 on the versions.
            modserviceconfig.setStatus(1L);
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
        // Mirror of suspendServiceByModelAndService writing status 0 and returning 0 whether or
        // not the row exists.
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

                throw new SchedulerDataAccessException("Invalid Input: "
                        + service);
            }

            DssModelServiceConfig modserviceconfig = monrepos
                    .getModelServiceByModelIdAndService(modelId, validService);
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
            // Other fields go back as read, including the next evaluation time.
            modserviceconfig.setStatus(0L);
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

    /* 
     * Updates a model-version-service row in the database with: status=SUSPENDED
     */
    public int suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version) throws SchedulerDataAccessException {
        // Sets status 1 on one version row; 0 is returned whether the row existed or not.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Entry: modelId="+modelId+" service="+service+" version="+version);
        }
        try {
            String validService = validateService(service);
            if (null == validService) {
                if (logger.isLoggable(Level.SEVERE)) {
                    String message = Messages.getMessage("CWMDS2506E");
                    logger.logp(Level.SEVERE, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", message, service);
                }
                throw new SchedulerDataAccessException("Invalid Input: " + service);
            }
            // Looked up by the canonical name.
            DssModelServiceVerConfig msv = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, validService, version);
            if (null == msv) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version entry is NULL!");
                }
                return 0;            	
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version entry: " + msv);
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version model id: " + msv.getModelId());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version: " + msv.getVersion());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version name: " + msv.getServiceName());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version status: " + msv.getStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last started: " + msv.getLastStarted());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last completed: " + msv.getLastCompleted());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version getLastRunStatus: " + msv.getLastRunStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version message: " + msv.getMessage());
            }
            msv.setStatus(1L);// SUSPENDED
            // Written back in the repository's order, last completed before last started.
            monrepos.addOrUpdateModelServiceVersionConfig(
            		msv.getModelId(), msv.getVersion(), msv.getServiceName(), 
            		msv.getStatus(), msv.getLastCompleted(), msv.getLastStarted(), msv.getLastRunStatus(), msv.getMessage());

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Exit");
            }
            return 0;
    	} catch (PersistenceException p) {
    		if (logger.isLoggable(Level.SEVERE)) {
    			String message = Messages.getMessage("CWMDS2501E");
    		    logger.logp(Level.SEVERE, CLASSNAME, "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", message, p);
    		}
    		FFDCFilter.processException(p, CLASSNAME + "." + "suspendVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "0032", this, new Object[] {modelId, service, version});
    		throw new SchedulerDataAccessException(p);
    	}    
    }
    
    /* 
     * Updates a model-version-service row in the database with: lastRunStatus=UPDATE_ON_DEMAND
     */    
    public int runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version) throws SchedulerDataAccessException {
        // Changes only the last run status of one version row and leaves its status, so a
        // suspended version keeps status 1; 0 is returned whether or not the row exists.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)",
            		"Entry");
        }
        try {
            String validService = validateService(service);
            if (null == validService) {
                if (logger.isLoggable(Level.SEVERE)) {
                    String message = Messages.getMessage("CWMDS2506E");
                    logger.logp(Level.SEVERE, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)",
                    		message, service);
                }
                throw new SchedulerDataAccessException("Invalid Input: " + service);
            }
            DssModelServiceVerConfig msv = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, validService, version);
            if (null == msv) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)",
                    		"Model service version entry is NULL!");
                }
                return 0;            	
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version entry: " + msv);
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version model id: " + msv.getModelId());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version: " + msv.getVersion());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version name: " + msv.getServiceName());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version status: " + msv.getStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last started: " + msv.getLastStarted());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last completed: " + msv.getLastCompleted());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version getLastRunStatus: " + msv.getLastRunStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version message: " + msv.getMessage());
            }
            msv.setLastRunStatus(5L);// UPDATE_ON_DEMAND
            monrepos.addOrUpdateModelServiceVersionConfig(
            		msv.getModelId(), msv.getVersion(), msv.getServiceName(), 
            		msv.getStatus(), msv.getLastCompleted(), msv.getLastStarted(), msv.getLastRunStatus(), msv.getMessage());

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "Exit");
            }
            return 0;
    	} catch (PersistenceException p) {
    		if (logger.isLoggable(Level.SEVERE)) {
    			String message = Messages.getMessage("CWMDS2501E");
    		    logger.logp(Level.SEVERE, CLASSNAME, "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", message, p);
    		}
    		FFDCFilter.processException(p, CLASSNAME + "." + "runServiceVersionNowByModelAndServiceAndVersion(String modelId, String service, long version)", "0033", this, new Object[] {modelId, service, version});
    		throw new SchedulerDataAccessException(p);
    	}
    }
    
    /* 
     * Updates a model-version-service row in the database with: status=NORMAL
     */    
    public int resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version) throws SchedulerDataAccessException {
        // Sets status 0 on one version row; a missing row returns 0 with nothing written.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)",
            		"Entry");
        }
        try {
            String validService = validateService(service);
            if (null == validService) {
                if (logger.isLoggable(Level.SEVERE)) {
                    String message = Messages.getMessage("CWMDS2506E");
                    logger.logp(Level.SEVERE, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)",
                    		message, service);
                }
                throw new SchedulerDataAccessException("Invalid Input: " + service);
            }
            DssModelServiceVerConfig msv = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, validService, version);
            if (null == msv) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)",
                    		"Model service version entry is NULL!");
                }
                return 0;            	
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version entry: " + msv);
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version model id: " + msv.getModelId());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version: " + msv.getVersion());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version name: " + msv.getServiceName());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version status: " + msv.getStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last started: " + msv.getLastStarted());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version last completed: " + msv.getLastCompleted());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version getLastRunStatus: " + msv.getLastRunStatus());
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Model service version message: " + msv.getMessage());
            }
            msv.setStatus(0L);// NORMAL
            monrepos.addOrUpdateModelServiceVersionConfig(
            		msv.getModelId(), msv.getVersion(), msv.getServiceName(), 
            		msv.getStatus(), msv.getLastCompleted(), msv.getLastStarted(), msv.getLastRunStatus(), msv.getMessage());

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "Exit");
            }
            return 0;
    	} catch (PersistenceException p) {
    		if (logger.isLoggable(Level.SEVERE)) {
    			String message = Messages.getMessage("CWMDS2501E");
    		    logger.logp(Level.SEVERE, CLASSNAME, "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", message, p);
    		}
    		FFDCFilter.processException(p, CLASSNAME + "." + "resumeVersionByModelAndServiceAndVersion(String modelId, String service, long version)", "0034", this, new Object[] {modelId, service, version});
    		throw new SchedulerDataAccessException(p);
    	}    
    }

    /**
     * This method changes the status for a service for all the models.
     * 
     * @param service The service to be updated
     * @param status The status to use for the service.
     * @throws SchedulerDataAccessException
     */
    public void changeServiceStatusForAllModels(String service, long status) throws SchedulerDataAccessException 
    {
        // Applies one status to the named service in every model: lists all model ids through a
        // separate RepositoryAccess, converts each with ResourceUtils.convertReposIdToFeedId, then
        // updates each model that has a row for the service.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Entry: service=" + service + " status=" + status);
        }
        
        try 
        {
            String[] modelIds = null;
            RepositoryAccess accessor = null;
            
            try 
            {
                // Its own accessor, closed in the finally block below even on the early return or
                // an exception.
                accessor = new RepositoryAccess();
                String[] allModelIds = accessor.getAllModelIds();
                // With no models the method returns before the service name is validated.
                if (allModelIds == null || allModelIds.length == 0)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Exit: Did not find any valid models. Nothing was done.");
                    }
                    
                    return; // Nothing to do.
                }
                // Same length and order as allModelIds.
                modelIds = new String[allModelIds.length];
                for (int i = 0; i < allModelIds.length; ++i) {
                    modelIds[i] = ResourceUtils.convertReposIdToFeedId(allModelIds[i]);
                }
            }
            finally
            {
                if (accessor != null) {
                    accessor.closeConnection();
                }
            }
    
            // Validated only after the model listing, so an unknown name still costs that query
            // before the "Invalid Input" exception.
            String validatedService = validateService(service);
            if (validatedService == null) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "changeServiceStatusForAllModels()", Messages.getMessage("CWMDS2506E"), service);
                }
                throw new SchedulerDataAccessException("Invalid Input: "+service);
            }
    
            // Each model is read and written in turn; models without a row for the service are
            // skipped.
            for (int i=0; i<modelIds.length; i++) 
            {
                DssModelServiceConfig modelService = monrepos.getModelServiceByModelIdAndService(modelIds[i], validatedService);
                if (modelService == null)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Model service entry is NULL!");
                    }
                    
                    continue; // Nothing to do for this model
                }
                
                logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Model service current status: "+modelService.getStatus());
                // Only status changes; the other ten fields are written back as read.
                modelService.setStatus(status);
                monrepos.addOrUpdateModelServiceConfig(modelService.getModelId(), modelService.getServiceName(), 
                        modelService.getServicePriority(), modelService.getServiceInterval(), modelService.getServiceIntUnit(), 
                        modelService.getStartTime(), modelService.getStatus(), modelService.getLastCompleted(), 
                        modelService.getLastStarted(), modelService.getLastRunStatus(), modelService.getNextEvaluation());
            }
            
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Exit");
            }
        } 
        catch (PersistenceException e) 
        {
            // The three catch clauses, for PersistenceException, DataAccessException and
            // SQLException, handle failures the same way: log, record with service and status,
            // rethrow wrapped.
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "changeServiceStatusForAllModels()", Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + "changeServiceStatusForAllModels()";
            FFDCFilter.processException( e, sourceId, "0031",
                    this, new Object[] { service, status });
            throw new SchedulerDataAccessException( e );
        } 
        catch(DataAccessException e) 
        {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "changeServiceStatusForAllModels()", Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + "changeServiceStatusForAllModels()";
            FFDCFilter.processException( e, sourceId, "0031",
                    this, new Object[] { service, status });
            throw new SchedulerDataAccessException( e );
        }
        catch (SQLException e) 
        {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "changeServiceStatusForAllModels()", Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + "changeServiceStatusForAllModels()";
            FFDCFilter.processException( e, sourceId, "0031",
                    this, new Object[] { service, status });
            throw new SchedulerDataAccessException( e );
        }
    }
    
    
    /** This method accesses the DSS database and updates model priority
     *
     * @param modelId The Model ID of the model whose priority is being updated.
     * @param priority The priority of the model
	 * @param taskId - The task ID to store for the model
     * @return 0 on success, -1 if the model does not exist
     * @throws SchedulerDataAccessException
     * @throws SchedulerConfigureException
     */
    public int setModelPriority(String modelId, long priority, String taskId)
    	throws SchedulerDataAccessException, SchedulerConfigureException {
    	
    	final String METHODNAME = "setModelPriority(String modelId)";
		// Returns -1 for a missing model and 0 after writing; a priority outside 1 to 50 is
		// rejected before any read.
		try 
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
            }

            // Inclusive bounds: 1 and 50 pass, 0 and 51 are rejected.
            if (priority < 1 || priority > 50) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2506E"), priority);
                }
                // Thrown inside the try, so it reaches the catch clauses below rather than leaving
                // directly.
                throw new SchedulerDataAccessException("Invalid Input: "+priority);
            }
                    
            DssModelConfig dssModel = monrepos.getModelConfigById(modelId);             
            
            //Model does not exist no action
            if(dssModel == null)
            {
                // Nothing is written for a missing model.
                return -1;
            }
            
            dssModel.setPriority(priority); // Set new priority.
            
            // This first write stores the new priority together with the task id already on the
            // row.
            monrepos.addOrUpdateModelConfig( dssModel.getModelId(), dssModel.getPriority(),
                    dssModel.getStatus(), dssModel.getLastStarted(), dssModel.getLastCompleted(),
                    dssModel.getLastRunStatus(), dssModel.getTaskId() );
            
            // This call also stores the given task ID.
            monrepos.addOrUpdateModelConfig( dssModel.getModelId(), dssModel.getPriority(),
                    dssModel.getStatus(), dssModel.getLastStarted(), dssModel.getLastCompleted(),
                    dssModel.getLastRunStatus(), taskId );
            
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
            }
        } 
        catch (PersistenceException e) 
        {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + METHODNAME;
            FFDCFilter.processException( e, sourceId, "0035",
                    this, new Object[] { modelId, priority, taskId });
            throw new SchedulerDataAccessException( e );
        } 
        catch(Exception e) {
            // Other exceptions become SchedulerConfigureException, logged with message CWMDS2500E.
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2500E"), e);
            }
            String sourceId = CLASSNAME + "." + METHODNAME;
    		FFDCFilter.processException(e, sourceId, "0036",
    				this, new Object[] {modelId, priority, taskId});
    		throw new SchedulerConfigureException(e);
    	}
    	return 0;
    }

    /** This method accesses the DSS database and updates model service interval start time details.
     * 
     * @param modelId The Model ID of the model being updated
     * @param serviceName The service
     * @param interval The length of the interval.
     * @param intervalUnitName The name of the interval unit.
     * @param startTime The start time for the service.
     * @return 0 on success, -1 if the model service does not exist
     * @throws SchedulerDataAccessException
     * @throws SchedulerConfigureException
     */
    public int setScheduledInterval(String modelId, String serviceName, long interval, String intervalUnitName, 
    		Date startTime)	throws SchedulerDataAccessException, SchedulerConfigureException
    {
    	// Returns -1 when the service row is missing and 0 after writing; name, unit and interval
    	// are all validated before the read.
    	final String METHODNAME = "setScheduledInterval(String modelId, String service, long interval, long intervalUnit, Date startTime)";
    	try 
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
            }
            
            String validatedService = validateService(serviceName);
            if (validatedService == null) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2506E"), serviceName);
                }
                throw new SchedulerDataAccessException("Invalid Input: "+serviceName);
            }
            
            //Ensure input data is in the scheduling rules
            long interval_unit = validateIntervalUnit(intervalUnitName);
            // -1 is the value validateIntervalUnit returns for an unknown unit name.
            if (interval_unit == -1)
            {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2506E"), serviceName);
                }
                throw new SchedulerDataAccessException("Invalid Input: "+intervalUnitName);
            }
            // Example: 15 with MINUTE passes, since unit 1 accepts 15; 5 with HOUR fails, since 5
            // is not in the hour list.
            if ( !validateInterval( interval, interval_unit ) ) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2506E"), serviceName);
                }
                throw new SchedulerDataAccessException("Invalid Input: "+interval+", "+intervalUnitName);
            }

            // Read only after all three checks succeed.
            DssModelServiceConfig modelService = monrepos.getModelServiceByModelIdAndService(modelId, validatedService);
            EvaluationTimeHelper evalTimeHelper = new EvaluationTimeHelper();
            
            // A missing row returns -1 with nothing written.
            if(modelService == null)
            {
                return -1;
            }
            
            //Set start time and interval to the new values
            modelService.setStartTime(new UTCDate(startTime.getTime()));
            // The start time has just been stored as a UTCDate built from epoch milliseconds;
            // interval and unit follow.
            modelService.setServiceInterval(interval);
            modelService.setServiceIntUnit(interval_unit);
            
            //Calculate the next evaluation.
            long nextEval = evalTimeHelper.calculateNextEval( -1L, startTime.getTime(), null, new Long(modelService.getServiceIntUnit()).intValue(),  
                    new Long(modelService.getServiceInterval()).intValue(), -1, -1, -1L,"");
            
            // The next evaluation is computed from the new start time, unit and interval, each
            // long narrowed to int, with the same -1, null and empty-string arguments the
            // cache-clearing service uses.
            modelService.setNextEvaluation(new UTCDate(nextEval));
                    
            // Status, last run status and the last started and completed times go back as read.
            monrepos.addOrUpdateModelServiceConfig(modelService.getModelId(), modelService.getServiceName(), modelService.getServicePriority(), modelService.getServiceInterval(), 
                    modelService.getServiceIntUnit(), modelService.getStartTime(), modelService.getStatus(), modelService.getLastCompleted(), 
                    modelService.getLastStarted(), modelService.getLastRunStatus(), modelService.getNextEvaluation());
 
            
    
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
            }
        } 
        catch (PersistenceException e) 
        {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + METHODNAME;
            FFDCFilter.processException( e, sourceId, "0037",
                    this, new Object[] { modelId, serviceName, interval, intervalUnitName, startTime});
            throw new SchedulerDataAccessException( e );
        } 
    	
        // Reached only after a successful write; invalid input escapes the PersistenceException
        // catch unwrapped.
        return 0;      
                
    }
    
    /** This method accesses the Monitoring database and adds model cube 
     * status details 
     * 
     * @param bean The Model Cube Status object to add.
     * @throws SchedulerDataAccessException
     */
    public void addCubeStatus(ModelCubeStatusBean bean) 
    throws SchedulerDataAccessException
    {
        // Inserts one cube status row from the bean; the key fields model id, mcId, version and
        // server are the same four that getCubeStatus and the four-argument deleteCubeStatus take.
        final String METHODNAME = "addCubeStatus(ModelCubeStatusBean mcs)";
    	try 
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
            }
    
            monrepos.addModelCubeStatus(bean.getModelId(), bean.getMcId(), bean.getVersion(),
                    bean.getServer(), bean.getIsStale(), bean.getFreshTime(), bean.getStaleTime());
            
            
        } 
        catch (PersistenceException e) 
        {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + METHODNAME;
            
            FFDCFilter.processException( e, sourceId, "0038", this, new Object[] { bean } );
            throw new SchedulerDataAccessException( e );
        }   
	}
	
	/** This method accesses the Monitoring database and updates model cube status details
     * 
     * @param bean The Model Cube Status object to use for the update.
     * @throws SchedulerDataAccessException
     */
    public void updateCubeStatus(ModelCubeStatusBean bean) 
		throws SchedulerDataAccessException  {
    	
        // Updates the row matched by those same key fields with the bean's stale flag and fresh
        // and stale times.
        final String METHODNAME = "updateCubeStatus(ModelCubeStatusBean mcs)";
    	try 
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
            }
            
            //Update Model Cube Status
            monrepos.updateModelCubeStatus(bean.getModelId(), bean.getMcId(), bean.getVersion(),
                    bean.getServer(), bean.getIsStale(), bean.getFreshTime(), bean.getStaleTime());
        } 
        catch (PersistenceException e) 
        {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + METHODNAME;
            FFDCFilter.processException( e, sourceId, "0039",
                    this, new Object[] { bean });
            throw new SchedulerDataAccessException( e );
        }
		
	}
    
    /** This method accesses the Monitoring database and retrieves
     * model cube status details 
     * 
     * @param modelId
     * @param mcId
     * @param version
     * @param server
     * @return the model cube status, or null if none was found
     * @throws SchedulerDataAccessException
     */
	public ModelCubeStatusBean getCubeStatus(String modelId, String mcId, long version, String server) 
		throws SchedulerDataAccessException 
    {
	    // Returns null when no row matches the four key fields.
	    final String METHODNAME = 
	        "getCubeStatus(String modelId, String mcId, long version, String server)";

		try 
        {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
		    }
		    DssModelCubeStatus persistentObject =
		        monrepos.getModelCubeStatus(modelId, mcId, version, server);
		    
		    ModelCubeStatusBean bean = null;
		    // The bean is built only from an existing row; otherwise null is returned.
		    if (persistentObject != null) {
    		    bean = new ModelCubeStatusBean(
    		            persistentObject.getModelId(),
    		            persistentObject.getMcId(),
    		            persistentObject.getVersion(),
    		            persistentObject.getServer(),
    		            persistentObject.getIsStale(),
    		            persistentObject.getFreshTime(),
    		            persistentObject.getStaleTime());
		    }
		    
			return bean;
             
		} 
        catch (PersistenceException e) 
        {
		    if (logger.isLoggable(Level.SEVERE)) {
		        logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2501E"), e);
		    }
			String sourceId = CLASSNAME + "." + METHODNAME;
			FFDCFilter.processException( e, sourceId, "0040",
					this, new Object[] {modelId, mcId, version, server});
			throw new SchedulerDataAccessException( e );
        }   
	}
	
	/** This method accesses the Monitoring database and deletes model cube status details for a specific mcId
     * 
     * @param modelId
     * @param mcId
     * @param version
     * @param server
     * @throws SchedulerDataAccessException
     */
	public void deleteCubeStatus(String modelId, String mcId, long version, String server) 
		throws SchedulerDataAccessException  {
        // Deletes the single row matched by all four key fields.
        final String METHODNAME = 
            "deleteCubeStatus(String modelId, String mcId, long version, String server)";

		try 
        {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
		    }

		    monrepos.deleteModelCubeStatus(modelId, mcId, version, server);		    
        } 
        catch (PersistenceException e) 
        {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + METHODNAME;
            FFDCFilter.processException( e, sourceId, "0041",
                    this, new Object[] {modelId, mcId, version, server});
            throw new SchedulerDataAccessException( e );
        }   
	}
	
	/** This method accesses the Monitoring database and deletes model cube status details for a specific model
     * and model version
     * 
     * @param modelId
     * @param version
     * @throws SchedulerDataAccessException
     */
	public void deleteCubeStatus(String modelId, long version) 
		throws SchedulerDataAccessException  {
        // Deletes every cube status row of the model version, whatever its mcId or server.
        final String METHODNAME = "deleteCubeStatus(String modelId, long version)";

		try 
        {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
		    }
		    
		    monrepos.deleteModelCubeStatusByModelIdAndVersion(modelId, version);
		        
        } 
        catch (PersistenceException e) 
        {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + METHODNAME;
            FFDCFilter.processException( e, sourceId, "0042",
                    this, new Object[] {modelId, version});
            throw new SchedulerDataAccessException( e );
        }   
	}

	
    /**
     * This method marks all cubes as stale for a specific model and version.  We accomplish this
     * by setting the stale flag to true and updating the stale time to the current time.
     * 
     * @param modelId The model ID of the model whose cubes need to be marked stale. 
     * @param version The model version of the model whose cubes need to marked stale. 
     * @return the status of the operation
     * @throws DataAccessException
     */
	public SchedulerStatus markCubesStale(String modelId, long version)
	    throws DataAccessException
	{
	    // Does not throw on a failed update: marks every cube of the version stale with the
	    // current time and returns a SchedulerStatus, code 0 with an empty message on success, or
	    // code 3 with message CWMDS2038E on failure.
	    final String METHODNAME = "markCubesStale(String modelId, long version)";
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER,CLASSNAME, METHODNAME,"Entry: modelId="+modelId+" version="+version);
	    }
	    
		// Success value, replaced only in the catch block.
		SchedulerStatus ss = new SchedulerStatus(0L,""); 
        		
		try
		{
		    // One timestamp taken now and used as the stale time.
		    UTCDate staleTime = new UTCDate(GregorianCalendar.getInstance().getTimeInMillis());
		    
		    // A model may have multiple cubes, update the setStale flag having cubes to true 
		    updateCubeStaleFlagForVersion( 
		                modelId, version, ((short) 1), true, staleTime);		    
		}
		catch(SchedulerDataAccessException de)   
		{
		    // The failure is recorded, logged and turned into the returned status instead of being
		    // rethrown.
		    String sourceId = getClass().getName();
		    FFDCFilter.processException( de, sourceId, "0043",
		            this, new Object[] { modelId, version });
		    if (logger.isLoggable(Level.SEVERE)) {
		        logger.logp(Level.SEVERE,CLASSNAME, METHODNAME,null,de);
		    }
		    if (logger.isLoggable(Level.FINER)) {
		        logger.logp(Level.FINER,CLASSNAME, METHODNAME,
		                "Failed to mark cubes as stale for model "+
		                modelId+" and version "+version);
		    }
	            
		    ss.setStatusCode(3L);
		    // This Messages class is the repository package's own, not the imported scheduler one
		    // used elsewhere.
		    ss.setStatusMessage(com.ibm.wbimonitor.repository.Messages.getMessage(
		            "CWMDS2038E", new Object[] {modelId, version} ));
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME, METHODNAME, "Exit: statusCode="+
                    ss.getStatusCode()+" message="+ss.getStatusMessage());
        }
		return ss;
	}

    /**
     * Updates the stale flag of the cubes of one model version.
     * @param modelId
     * @param version
     * @param isStale
     * @param isStaleDate, true to set when data becomes stale; false to set when data becomes fresh
     * @param date
     * @throws SchedulerDataAccessException
     */
	public void updateCubeStaleFlagForVersion(String modelId,
			long version, short isStale, boolean isStaleDate, UTCDate date) throws SchedulerDataAccessException {

        // Thin wrapper: the stale flag, the choice of stale or fresh timestamp, and the date go
        // straight to the repository for all cubes of one model version.
        if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, CLASSNAME, "updateCubeStaleFlagForVersion()", 
         			"Entry: modelId=" + modelId + " version=" + version + " isStale=" + isStale + " updateStaleOrFreshTimeStamp=" + isStaleDate);
        }


		try {
			// isStaleDate selects which timestamp the repository sets, as the javadoc above
			// describes.
			this.monrepos.updateStatusFlagForModelVersionCubes(modelId, version, isStale, isStaleDate, date);
		} catch (PersistenceException e) {
        	if (logger.isLoggable(Level.SEVERE)){
        		logger.logp(Level.SEVERE, CLASSNAME, "updateCubeStaleFlagForVersion()", 
        				com.ibm.wbimonitor.scheduler.messages.Messages.getString("DS2501.DATA_ACCESS_EXCEPTION"), e);
        	}
        	final String methodId = "updateCubeStaleFlagForVersion()";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"0044",this, new Object [] {modelId,version,isStale,isStaleDate,date});

            throw new SchedulerDataAccessException(e);
		} 

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, CLASSNAME, "updateCubeStaleFlagForVersion()", "Exit");
		}
	}
	
	/**
	 * This method is used to update the stale flag of all cubes.
	 * @param isStale 0 means the cube data is NOT stale, otherise, they are stale.
	 * @param isStaleDate true means set the stale time, otherwise, set the fresh time.
	 * @param date A UTCDate object specifying the timestamp to use
	 */
    public void updateCubeStaleFlagForAllCubes(short isStale, boolean isStaleDate, UTCDate date) throws SchedulerDataAccessException {

        // Same wrapper for every cube, with no model or version filter.
        if (logger.isLoggable(WsLevel.FINER)) {
         	logger.logp(WsLevel.FINER, CLASSNAME, "updateCubeStaleFlagForAllCubes()", 
         			"Entry: isStale=" + isStale + " updateStaleOrFreshTimeStamp=" + isStaleDate);
        }


		try {
			this.monrepos.updateStatusFlagForAllCubes(isStale, isStaleDate, date);
		} catch (PersistenceException e) {
        	if (logger.isLoggable(Level.SEVERE)){
        		logger.logp(Level.SEVERE, CLASSNAME, "updateCubeStaleFlagForAllCubes()", 
        				com.ibm.wbimonitor.scheduler.messages.Messages.getString("DS2501.DATA_ACCESS_EXCEPTION"), e);
        	}
        	final String methodId = "updateCubeStaleFlagForAllCubes()";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"0045",this, new Object [] {isStale,isStaleDate,date});

            throw new SchedulerDataAccessException(e);
		} 

        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, CLASSNAME, "updateCubeStaleFlagForAllCubes()", "Exit");
		}
	}
	
	/**
	 * Delete the archive/prune configuration of a model version.
	 * @param modelId
	 * @param version
	 */
    public void deleteArchivePruneScheduledService(String modelId, long version) throws SchedulerDataAccessException
    {
        // Removes the archive/prune configuration rows of one model version with a direct SQL
        // DELETE on monrepos's connection, binding the slash-prefixed model id and the version as
        // parameters.
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.entering(CLASSNAME, "deleteArchivePruneScheduledService(String modelId, long versionId)", 
        			new Object[]{modelId, version});
        }
        // Example: Orders becomes /Orders, while /Orders is kept as is.
        String dbModelId = convertModelIdToReposStyle(modelId);
        try {
            // Schema comes from the repository; the model id and version are bound as parameters,
            // not concatenated.
            String sqlCmd = "DELETE FROM " + this.monrepos.getSchema() + "." + "DSS_MODEL_ARCHIVE_VER_CONFIG_T"
            		+ " WHERE " + "MODEL_ID" + "=? and " + "VERSION" + "=?";
            // Only the statement is closed here; the connection belongs to monrepos.
            PreparedStatement pstmt = this.monrepos.getConnection().prepareStatement(sqlCmd);
            try {
                pstmt.setString(1, dbModelId);
                pstmt.setLong(2, version);
                pstmt.executeUpdate();
            } finally {
                // Runs even when executeUpdate throws, so the statement is closed on both paths.
                pstmt.close();
            }
        } catch (SQLException se) {
            // Only SQLException is handled; it is recorded, logged with message CWMDS2502E and
            // rethrown wrapped.
            final String rmName = "com.ibm.wbimonitor.repository.SchedulerAccessMethods.disableScheduledService";
            FFDCFilter.processException(se, rmName, "1112", this, new Object[] {modelId, version});
            if (logger.isLoggable(WsLevel.SEVERE)) {
            	logger.logp(WsLevel.SEVERE, CLASSNAME, "deleteArchivePruneScheduledService(String modelId, long versionId)", 
            			com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2502E"));
	        }
            throw new SchedulerDataAccessException(se);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
        	logger.exiting(CLASSNAME, "deleteArchivePruneScheduledService(String modelId, long versionId)");
        }        
    }
	
	/**
	 * Case-insensitive match against eight fixed service names, returning the canonical upper-case
	 * spelling, and null for null or any other name. Callers treat null as invalid input and pass
	 * the returned spelling to the repository.
	 */
	public String validateService(String serviceRef){
		if(serviceRef != null){
			if(serviceRef.equalsIgnoreCase("DSS_DMS_CALL_SP_SERVICE"))
				return "DSS_DMS_CALL_SP_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_KPI_HISTORY_SERVICE"))
				return "DSS_KPI_HISTORY_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_KPI_PREDICTION_SERVICE"))
				return "DSS_KPI_PREDICTION_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_DYNAMIC_ALERT_EVAL_SERVICE"))
				return "DSS_DYNAMIC_ALERT_EVAL_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_ABX_CUBE_REFRESH_SERVICE"))              
				return "DSS_ABX_CUBE_REFRESH_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_CUBE_SUMMARY_REFRESH_SERVICE"))
				return "DSS_CUBE_SUMMARY_REFRESH_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_ARCHIVE_PURGE_SERVICE"))
				return "DSS_ARCHIVE_PURGE_SERVICE";
			if(serviceRef.equalsIgnoreCase("DSS_COGNOS_CACHECLEARING_TASK"))
				return "DSS_COGNOS_CACHECLEARING_TASK";
			return null;
		}		
		return null;
	}
	
	/**
	 * Checks an interval against the unit codes validateIntervalUnit assigns, 1 for minute through
	 * 5 for month; any other unit code gives false.
	 */
	public boolean validateInterval(long interval, long intervalUnitId){
		boolean isValid = false;
		// The long unit code is narrowed to int before the switch.
		switch(new Long(intervalUnitId).intValue()) {
			// Every allowed minute count divides 60 evenly and every allowed hour count divides 24
			// evenly; for example 15 divides 60 into 4 and 8 divides 24 into 3.
			case 1: //Minute
				//The valid input is 1,2,3,4,5,6,10,12,15,20,30.
				if(interval == 1 || interval == 2 || interval == 3 || interval == 4 || interval == 5 || interval == 6 ||
						interval == 10 || interval == 12 || interval == 15 || interval == 20 || interval == 30){
					isValid = true;
				}
				break;
			case 2: //Hour
				if(interval == 1 || interval == 2 || interval == 3 || interval == 4 || interval == 6 ||
						interval == 8 || interval == 12){
					isValid = true;
				}
				break;
			// Inclusive ranges: 1 to 30 days, 1 to 52 weeks, 1 to 12 months.
			case 3: //Day
				if(interval >= 1 && interval <= 30){
					isValid = true;
				}
				break;
			case 4: //Week
				if(interval >= 1 && interval <= 52){
					isValid = true;
				}
				break;
			case 5: //Month
				if(interval >= 1 && interval <= 12){
					isValid = true;
				}
				break;
		}
		return isValid;
	}

	/**
	 * Maps a unit name to its code regardless of case, for example week gives 4; any other name
	 * gives -1. The name must not be null, because equalsIgnoreCase is called on it.
	 */
	public long validateIntervalUnit(String intervalUnitStr){
		if(intervalUnitStr.equalsIgnoreCase("MINUTE"))
			return 1;
		if(intervalUnitStr.equalsIgnoreCase("HOUR"))
			return 2;
		if(intervalUnitStr.equalsIgnoreCase("DAY"))
			return 3;
		if(intervalUnitStr.equalsIgnoreCase("WEEK"))
			return 4;
		if(intervalUnitStr.equalsIgnoreCase("MONTH"))
			return 5;
		return -1;
	}
	
	/**
	 * Removes version scheduled services where there is no corresponding model version 
	 * installation.
	 * @param modelId
	 * @param installedVersionList
	 * @throws SchedulerDataAccessException
	 */
	public void cleanupInvalidVersionServices(String modelId, ArrayList<Long> installedVersionList) 
		throws SchedulerDataAccessException {
        // For one model, deletes the version-level service rows, cube status rows and
        // archive/prune rows of every version that has scheduled service rows but is not in
        // installedVersionList.
        if (logger.isLoggable(Level.FINER)) {
        	logger.logp(Level.FINER, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)", 
        			"Entry: modelId=" + modelId);
        	for (Long installedVersion : installedVersionList) {
        		logger.logp(Level.FINER, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)", 
            			"installedVersion:" + installedVersion);
        	}
        }
		
        try {
			// All version rows of the model, one per service per version.
			Iterator<?> srIter = this.monrepos.getModelServiceVersionByModelId(modelId).iterator();
			// Tracks versions already handled, so a version with several service rows is deleted
			// only once.
			ArrayList<Long> deletedVersions = new ArrayList<Long>();
			while (srIter.hasNext()){
				DssModelServiceVerConfig srConfig = (DssModelServiceVerConfig) srIter.next();
				long schedVersion = srConfig.getVersion();
				// Example: rows for versions 3, 3 and 4 with installed list [4]; version 3 is
				// deleted at the first row, the second row is skipped through deletedVersions, and
				// 4 is kept. contains autoboxes the long and compares by value.
				if(!installedVersionList.contains(schedVersion) && !deletedVersions.contains(schedVersion)){
					// Service rows, then cube status rows, then archive/prune rows are removed for
					// the version.
					this.monrepos.deleteModelServiceVersionByModelIdAndVersion(modelId, schedVersion);
					this.monrepos.deleteModelCubeStatusByModelIdAndVersion(modelId, schedVersion);
					// A SchedulerDataAccessException from this call leaves the method unwrapped,
					// after the two deletes above have already run.
					deleteArchivePruneScheduledService(modelId, schedVersion);
					deletedVersions.add(schedVersion);
					
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)",
								"Deleted version scheduled services for version: " + schedVersion);
					}
				}
			}
		} catch (PersistenceException e) {
        	// Repository failures are logged, recorded with the model id and list, and rethrown
        	// wrapped.
        	if (logger.isLoggable(Level.SEVERE)){
        		logger.logp(Level.SEVERE, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)", 
        				com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);
        	}
        	final String methodId = "cleanupInvalidVersionServices(modelId, installedVersionList)";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"2586",this, new Object [] {modelId, installedVersionList});

            throw new SchedulerDataAccessException(e);
		}
		
		if (logger.isLoggable(Level.FINER)) {
        	logger.logp(Level.FINER, CLASSNAME, "cleanupInvalidVersionServices(modelId, installedVersionList)", "Exit");
        }
	}
	
    /**
     * Convert the given model id to repository style with a prefix /.
     * The input can have a / prefix or not.
     * @param modelId
     * @return Model id with / prefix.
     */
    private String convertModelIdToReposStyle(String modelId) {
    	// Example: M1 becomes /M1, while /M1 is returned unchanged; the id must not be null.
    	if (!modelId.startsWith("/"))
    		return "/" + modelId;
    	return modelId;
    }
    
	/**
	 * The method can be used to set the child service status induced by parent.
	 * @param modelId
	 * @param mcb
	 */
	private void setServiceStatusForModelConfigBean(String modelId, ModelConfigBean mcb) {
		// For an active model, fills numOfEnabled and numOfActive on mcb from
		// getEnabledServicesByModel; never throws, resetting both counts instead.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setServiceStatusForModelConfigBean()", 
					"Entry: modelId=" + modelId + " mcb=" + mcb);
		}
		
		// status 0 means active
		if (mcb.getStatus() != 0L) {
			// For any other status the counts are left as they were on the bean.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setServiceStatusForModelConfigBean()", 
						"Exit: Model config status is NOT active. No need to set children's status.");
			}
			return;
		}
		
		int activeService = 0, enabledService = 0;
		try {
			// false avoids computing version counts for each service.
			ModelServiceConfigBean[] mscbArray = getEnabledServicesByModel(modelId, false);
			if (mscbArray != null && mscbArray.length > 0) {
				for (int index=0; index<mscbArray.length; index++) {
					// Null slots, which come from status -1 or null rows, are not counted.
					// Example: stored statuses 0, 1 and -1 give 2 enabled and 1 active.
					if (mscbArray[index] != null) {
						enabledService++;
						if (mscbArray[index].getStatus() == 0L)
							activeService++;
					}
				}
			}
			// Zero rows leave both counts at 0.
			mcb.setNumOfEnabled(enabledService);
			mcb.setNumOfActive(activeService);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setServiceStatusForModelConfigBean()", 
						"Exit: Model config bean - active:" + mcb.getNumOfActive() + ", enabled=" + mcb.getNumOfEnabled());
	        }
		} catch (SchedulerDataAccessException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, "setServiceStatusForModelConfigBean()",
						"", e);
			}
        	final String methodId = "setServiceStatusForModelConfigBean()";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"2554",this, new Object [] {modelId, mcb});

			// On failure both counts are reset, which the log line below reports as -1.
			mcb.resetNumOfActive();	//Not set
			mcb.resetNumOfEnabled();	//Not set

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setServiceStatusForModelConfigBean()",
						"Exit: Exception caught. Reset numOfActive and numOfEnabled to -1.");
			}
			return;
		}
	}
	
	/**
	 * The method can be used to set the child service status induced by parent.
	 * @param modelId
	 * @param serviceName
	 * @param mcsb
	 */
	private void setVerServiceStatusForServiceConfigBean(String modelId, String serviceName, ModelServiceConfigBean mcsb) {
		// For an active service, fills numOfVersions and numOfActiveVers on mcsb from
		// getAllVersionsByModelIdAndServiceName; never throws, resetting both counts instead.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "setVerServiceStatusForServiceConfigBean()", 
					"Entry: modelId=" + modelId + " service=" + serviceName + " mcsb=" + mcsb);
		}
		
		// status 0 means active
		if (mcsb.getStatus() != 0L) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setVerServiceStatusForServiceConfigBean()", 
						"Exit: Model service config status is NOT active. No need to set children's status.");
			}
			return;
		}
		
		int activeSvc = 0, totalSvc = 0;
		try {
			// Version statuses arrive already replaced, so if the stored model or service row is
			// suspended no version counts as active.
			ModelVersionServiceConfigBean[] mvscbArray = 
				getAllVersionsByModelIdAndServiceName(modelId, serviceName);
			if (mvscbArray != null && mvscbArray.length > 0) {
				// The array has no null slots, so its length is the total. Example: statuses 0, 1
				// and 0 give 3 versions and 2 active.
				totalSvc = mvscbArray.length;
				for (int index=0; index<mvscbArray.length; index++) {
					if (mvscbArray[index].getStatus() == 0L)
						activeSvc++;
				}
			}
			// No versions leave both counts at 0.
			mcsb.setNumOfVersions(totalSvc);
			mcsb.setNumOfActiveVers(activeSvc);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setVerServiceStatusForServiceConfigBean()", 
						"Exit: Service config bean - active:" + mcsb.getNumOfActiveVers() + ", total=" + mcsb.getNumOfVersions());
	        }
		} catch (SchedulerDataAccessException e) {
			// Covers an unknown service name as well as repository failures; counts are reset
			// rather than the error being passed on.
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, "setVerServiceStatusForServiceConfigBean()",
						"", e);
			}
        	final String methodId = "setVerServiceStatusForServiceConfigBean()";
			FFDCFilter.processException(e, CLASSNAME + "." + methodId,
					"0046",this, new Object [] {modelId, serviceName, mcsb});

			mcsb.resetNumOfActiveVers();	//Not set
			mcsb.resetNumOfVersions();	//Not set

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "setVerServiceStatusForServiceConfigBean()",
						"Exit: Exception caught. Reset numOfActiveVers and numOfVersions to -1.");
			}
			return;
		}
	}

}
