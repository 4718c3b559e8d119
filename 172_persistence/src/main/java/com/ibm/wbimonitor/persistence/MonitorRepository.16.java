package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;
import java.util.List;

/**
 * DMS Domain-Specific Repository.
 * Provides a uniform interface for managing DMS persistent entities
 * through the underlying domain store.
 */
public class MonitorRepository extends MonitorBasePersistent
{

    /**
     * Prefix for the FFDC source IDs used when a task ID is rejected. Every method that uses tom
     * first sets its schema to getSchema(). It assigns a connection only when tom has none, so a
     * connection set by an earlier call is reused.
     */
    private static final String CLASSNAME = MonitorRepository.class.getName();
    
    /**
     * Update a monitor context's last completed time.
     * 
     * @param modelId - The unique identifier representing the model
     * @param mcid - The unique identifier representing the monitor context
     * @param mcVersion - The monitor context version
     * @param lastTimeCompleted - The time the monitor context was completed
     * @throws PersistenceException
     */
    public void updateMcLastTimeCompleted(String modelId, String mcid,
        Long mcVersion, long lastTimeCompleted)
            throws PersistenceException
    {
        // Each trace call is guarded by TraceLog.isTracing, so the string concatenation is skipped
        // when tracing is off.
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  updateMcLastTimeCompleted");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcid: " + mcid);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + mcVersion);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "time: " + lastTimeCompleted);
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
        // A missing metadata row is not an error here. If nothing matches the model, context and
        // version, no field is changed and no exception is raised by this step.
        DmsMetadata dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcid, mcVersion, false);
        if(dmsMetadata != null){
        	dmsMetadata.setLastTimeCmpltd(lastTimeCompleted);
        }        
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();        
    }
    
    /**
     * Update a monitor context's last started time.
     * 
     * @param modelId - The unique identifier representing the model
     * @param mcid - The unique identifier representing the monitor context
     * @param mcVersion - The monitor context version
     * @param lastTimeStarted - The time the monitor context was started
     * @throws PersistenceException
     */
    public void updateMcLastTimeStarted(String modelId, String mcid,
        Long mcVersion, long lastTimeStarted)
        throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  updateMcLastTimeStarted");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcid: " + mcid);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + mcVersion);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "time: " + lastTimeStarted);
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
        
        // As in updateMcLastTimeCompleted, a missing row means nothing is updated.
        DmsMetadata dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcid, mcVersion, false);
        if(dmsMetadata != null){
        	dmsMetadata.setLastTimeStarted(lastTimeStarted);
        }
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();        
    }

    /**
     * Update a monitor context's progress flag.
     * 
     * @param modelId - The unique identifier representing the model
     * @param mcid - The unique identifier representing the monitor context
     * @param mcVersion - The monitor context version
     * @param progressFlag - A progress flag
     * @throws PersistenceException
     */
    public void updateMcProgressflag(String modelId, String mcid,
        Long mcVersion, short progressFlag)
        throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  updateMcProgressflag");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcid: " + mcid);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + mcVersion);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + progressFlag);
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
        // As in updateMcLastTimeCompleted, a missing row means nothing is updated.
        DmsMetadata dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcid, mcVersion, false);
        if(dmsMetadata != null){
        	dmsMetadata.setProgressFlag(progressFlag);
        }
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();
    }
    
    /**
     * Add a DssModelConfig that has the given parameter values, or update
     * the existing one for the model.
     * 
     * @param modelId - The unique identifier representing the model
     * @param priority - a model priority
     * @param status - a model status
     * @param lastStarted - The time the model last started
     * @param lastCompleted - The time the model last completed
     * @param lastRunStatus - The last run status
     * @param taskId - The unique identifier of the associated task
     * @throws PersistenceException
     */
    public void addOrUpdateModelConfig(String modelId, long priority, long status,
        UTCDate lastStarted, UTCDate lastCompleted, long lastRunStatus, String taskId)
        throws PersistenceException
    {            
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  addModelConfig");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "priority: " + priority);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);            
        }
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
        tom.setSchemaName(getSchema());
        // This lookup chooses between insert and update. The insert path goes through
        // addModelConfig, which calls checkAndUpdateChanges itself, so on that path it runs twice.
        DssModelConfig dssModelConfig = tom.getDssModelConfigByModelId(modelId);
        if(dssModelConfig == null){
        	addModelConfig(modelId, priority, status, lastStarted, lastCompleted, 
    	            lastRunStatus, taskId);
        } else {
        	// In the update branch, priority and status are always overwritten with the arguments.
        	dssModelConfig.setPriority(priority);
        	dssModelConfig.setStatus(status);
        	//
            // Set the last time the model was started, if available
            //
            if (lastStarted != null)
            {
                // Both branches store the argument, so a null lastStarted clears the stored value
                // instead of keeping it. Only the trace output differs.
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: " + lastStarted);
                dssModelConfig.setLastStarted(lastStarted);
            } 
            else 
            {
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: null");
                dssModelConfig.setLastStarted(lastStarted);
            }
    
            //
            // Set the last time the model was completed, if available
            //
            if (lastCompleted != null){
                // Both branches store the argument, so a null lastCompleted clears the stored
                // value instead of keeping it.
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: " + lastCompleted);
                dssModelConfig.setLastCompleted(lastCompleted);
            } 
            else {
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: null");
                dssModelConfig.setLastCompleted(lastCompleted);
            }
    
            //
            // Set the Task ID, if present
            //
            if (taskId != null)
            {
                // Unlike the timestamps, a null taskId leaves the existing task ID unchanged.
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "taskId: " + taskId);

                try
                {
                	// setTaskId can throw InvalidLengthException. By then priority, status and
                	// both timestamps are already set on the entity. The throw also skips
                	// lastRunStatus and the checkAndUpdateChanges call at the end of this method.
                	dssModelConfig.setTaskId(taskId);
                }
                catch (InvalidLengthException ile)
                {
                    if (TraceLog.isTracing)
                    	TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
                            Messages.getMessage("CWMDS1002E"), ile));
                    // The FFDC record carries probe "0010" and all arguments. The cause is
                    // rethrown wrapped in PersistenceException, so callers only see the declared
                    // exception type.
                    FFDCFilter.processException(ile, CLASSNAME + "addOrUpdateDssModelConfig()",
                        "0010", this, new Object[] { modelId, priority, status, lastStarted, lastCompleted, lastRunStatus,
                            taskId });
                    throw new PersistenceException(ile);
                }
            }
            
            //
            // Set the last run status
            //
            dssModelConfig.setLastRunStatus(lastRunStatus);
        }
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();    	
    }
        
    
    /**
     * Add a DssModelConfig that has the given parameter values.
     * 
     * @param modelId - The unique identifier representing the model
     * @param priority - a model priority
     * @param status - a model status
     * @param lastStarted - The time the model last started
     * @param lastCompleted - The time the model last completed
     * @param lastRunStatus - The last run status
     * @param taskId - The unique identifier of the associated task
     * @throws PersistenceException
     */
    public void addModelConfig(String modelId, long priority, long status,
        UTCDate lastStarted, UTCDate lastCompleted, long lastRunStatus, String taskId)
        throws PersistenceException
    {            
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  addModelConfig");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "priority: " + priority);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);            
        }
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
        tom.setSchemaName(getSchema());
        // This always builds a new entity for modelId. addOrUpdateModelConfig calls it only after
        // its lookup found none, but a direct call makes no such check.
        DssModelConfig dssModelConfig = tom.newDssModelConfig(modelId);        
        dssModelConfig.setPriority(priority);
        dssModelConfig.setStatus(status);

        //
        // Set the last time the model was started, if available
        //
        if (lastStarted != null)
        {
            // Reached only for a non-null value. A null lastStarted leaves the new entity's field
            // unset, whereas the update path in addOrUpdateModelConfig stores the null.
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: " + lastStarted);
            dssModelConfig.setLastStarted(lastStarted);
        } 

        //
        // Set the last time the model was completed, if available
        //
        if (lastCompleted != null){
            // Reached only for a non-null value. A null lastCompleted leaves the field unset on
            // the new entity.
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: " + lastCompleted);
            dssModelConfig.setLastCompleted(lastCompleted);
        } 

        //
        // Set the Task ID, if present
        //
        if (taskId != null)
        {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "taskId: " + taskId);

            try
            {
            	// If setTaskId throws here, priority, status and any timestamps are already set on
            	// the new entity. lastRunStatus and checkAndUpdateChanges are skipped.
            	dssModelConfig.setTaskId(taskId);
            }
            catch (InvalidLengthException ile)
            {
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
                        Messages.getMessage("CWMDS1002E"), ile));
                // Probe "0011" separates this failure from the update path's "0010" in FFDC
                // output.
                FFDCFilter.processException(ile, CLASSNAME + "addDssModelConfig()",
                    "0011", this, new Object[] { modelId, priority, status, lastStarted, lastCompleted, lastRunStatus,
                        taskId });
                throw new PersistenceException(ile);
            }
        }
        
        //
        // Set the last run status
        //
        dssModelConfig.setLastRunStatus(lastRunStatus);
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();    	
    }  
    
    /**
     * Delete the DssModelConfig for the given modelID.
     * 
     * @param modelId - The unique identifier representing the model
     * @throws PersistenceException
     */
    public void deleteModelConfig(String modelId)
            throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  deleteModelConfig");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
        //
        // Use the TOM to delete the DMS ModelConfig.
        //
        tom.setSchemaName(getSchema());
        // Deletion is keyed by model id alone. The change is handled by the checkAndUpdateChanges
        // call that follows.
        tom.deleteDssModelConfigByModelId(modelId);        
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();
    }
    
    /**
     * Delete all DssModelConfig for a given task id.
     * @param taskId - The id of the task
     */
    public void deleteModelConfigByTaskId(String taskId)
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  deleteModelConfigByTaskId");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "taskId: " + taskId);
        }     
        // Unlike the other methods, this one neither sets the schema nor assigns a connection, and
        // it does not call checkAndUpdateChanges. It uses tom as left by an earlier call and
        // declares no PersistenceException.
        tom.deleteDssModelConfigByTaskId(taskId);            
    }
    
    /**
     * Retrieve the DMS entity representing the ModelConfig by reference to its model id
     * 
     * @param modelId - The unique identifier representing the model
     * @return {@link DssModelConfig}
     * @throws PersistenceException
     */
    public DssModelConfig getModelConfigByModelId(String modelId)
    throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  getModelConfigByModelId");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
    	
        // A null result means no config exists for modelId; addOrUpdateModelConfig relies on the
        // same null check. checkAndUpdateChanges runs after the read, so if it throws, the fetched
        // entity is not returned.
        DssModelConfig dssModelConfigByModelId = tom.getDssModelConfigByModelId(modelId);
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();
        return dssModelConfigByModelId;
    }    

    /**
     * Retrieve the DMS entities representing the ModelConfig by reference to their status
     * 
     * @param status - The status representing the model
     * @return the matching entities
     * @throws PersistenceException
     */
    public List getModelConfigByStatus(long status)
    throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  getModelConfigByStatus");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);
        }     
    	//
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
    	
        // As in the other getters, checkAndUpdateChanges runs after the query, and an exception
        // from it discards the list.
        List dssModelConfigByStatus = tom.getDssModelConfigByStatus(status);
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();        
        return dssModelConfigByStatus;
    }    
    
    
    /**
     * Retrieve the DMS entities by reference to their lastRunStatus
     * 
     * @param lastRunStatus - The lastRunStatus representing the model
     * @return the matching entities
     * @throws PersistenceException
     */
    public List getModelConfigByLastRunStatus(long lastRunStatus)
    throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  getModelConfigByLastRunStatus");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);
        }     
        
		// 
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
    	
        // The list comes from tom's model service query by last run status, not from a
        // DssModelConfig query.
        List modelServiceByLastRunStatus = tom.getModelServiceByLastRunStatus(lastRunStatus);
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();        
        return modelServiceByLastRunStatus;
    }        
    
    /**
     * Retrieve the DMS entities representing the ModelConfig by reference to their task id
     * 
     * @param taskId - The unique identifier representing the TaskInfo
     * @return the matching entities
     * @throws PersistenceException
     */
    public List getModelConfigByTaskId(String taskId)
    throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  getModelConfigByTaskId");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "taskId: " + taskId);
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
    	
        List dssModelConfigByTaskId = tom.getDssModelConfigByTaskId(taskId);
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();        
        return dssModelConfigByTaskId;
    }   
    
    
    /**
     * Retrieve the DMS entities representing the ModelConfig by priority
     * 
     * @return the entities ordered by priority
     * @throws PersistenceException
     */
    public List getAllModelConfigByPriority()
    throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  getAllModelConfigByPriority");
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
    	
        // The order is whatever getAllDssModelConfigByPriority returns; this method does no
        // sorting of its own.
        List dssModelConfigByOrderedPriority = tom.getAllDssModelConfigByPriority();
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();        
        return dssModelConfigByOrderedPriority;
    }    

    /**
     * Retrieve the DMS entities representing the ModelConfig
     * 
     * @return all entities
     * @throws PersistenceException
     */
    public List getModelConfig()
    throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  getModelConfig");
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
    	
        // Returns every stored model config with no filter.
        List allDssModelConfig = tom.getAllDssModelConfig();
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();        
        return allDssModelConfig;
    }
    
    /**
     * Retrieve the DMS entity representing the ModelConfig by reference to its id
     * 
     * @param modelId - The unique identifier representing the model
     * @return {@link DssModelConfig}
     * @throws PersistenceException
     */
    public DssModelConfig getModelConfigById(String modelId)
    throws PersistenceException
    {
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  getModelConfigById");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
        }     
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
		if(tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}
    	
        // This is the same lookup as getModelConfigByModelId, with the same null result when
        // nothing matches.
        DssModelConfig dssModelConfig = tom.getDssModelConfigByModelId(modelId);
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();        
        return dssModelConfig;
    } 
    
    /**
     * Add or update a DssModelServiceConfig that has the given parameter values.
     * 
     * @param modelId - The unique identifier representing the model
     * @param serviceName - The name of the service
     * @param servicePriority - a model service priority
     * @param serviceInterval - A service interval
     * @param intervalUnit - the units representing seconds, minutes, hours, etc.
     * @param startTime - The time value representing the beginning of the interval
     * @param status - A service status
     * @param lastCompleted - The time the service last completed
     * @param lastStarted - The time the service last started
     * @param lastRunStatus - The last run status
     * @param nextEvaluation - The next time the service should be evaluated
     * @throws PersistenceException
     */
    public void addOrUpdateModelServiceConfig(String modelId, String serviceName, long servicePriority,
    		long serviceInterval, long intervalUnit, UTCDate startTime, long status,
            UTCDate lastCompleted, UTCDate lastStarted, long lastRunStatus, UTCDate nextEvaluation)
            throws PersistenceException
    {            
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository"
                +":  addModelServiceConfig");
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "servicePriority: " + servicePriority);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceInterval: " + serviceInterval);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "intervalUnit: " + intervalUnit);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "startTime: " + startTime);
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);            
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);            
        }
        //
        // Set the DMS schema and check to see if a database connection has already been assigned.
        // If not, acquire a connection from our DataSource reference.
        //
        tom.setSchemaName(getSchema());
        if(tom.getConnection() == null) {
        	tom.setConnection(getConnection());
        }
        tom.setSchemaName(getSchema());
        // A model service config is keyed by model id and service name together. A null result
        // leads to an insert through addModelServiceConfig with every argument passed on
        // unchanged.
        DssModelServiceConfig dssModelServiceConfig = tom.getModelServiceByModelIdAndServiceName(modelId, serviceName);
        if(dssModelServiceConfig == null){
        	addModelServiceConfig(modelId, serviceName, servicePriority, serviceInterval, intervalUnit,
        			startTime, status, lastCompleted, lastStarted, lastRunStatus, nextEvaluation);
        } else {
        	// In the update branch, priority, interval, interval unit, start time and status are
        	// always overwritten.
        	dssModelServiceConfig.setServicePriority(servicePriority);
        	dssModelServiceConfig.setServiceInterval(serviceInterval);
        	dssModelServiceConfig.setServiceIntUnit(intervalUnit);
        	// startTime is written without a null check, so a null argument clears the stored
        	// start time.
        	dssModelServiceConfig.setStartTime(startTime);
        	dssModelServiceConfig.setStatus(status);
        	//
            // Set the last time the service was started, if available
            //
            if (lastStarted != null)
            {
                // Both branches store the argument, so a null lastStarted clears the stored value.
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: " + lastStarted);
            	dssModelServiceConfig.setLastStarted(lastStarted);
            } 
            else 
            {
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: null");
            	dssModelServiceConfig.setLastStarted(lastStarted);
            }            
    
            //
            // Set the last time the service was completed, if available
            //
            if (lastCompleted != null){
                // Both branches store the argument, so a null lastCompleted clears the stored
                // value.
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: " + lastCompleted);
                dssModelServiceConfig.setLastCompleted(lastCompleted);
            } 
            else {
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: null");
                dssModelServiceConfig.setLastCompleted(lastCompleted);
            }
    
            //
            // Set the last run status
            //
            dssModelServiceConfig.setLastRunStatus(lastRunStatus);
            
            //
            // Set the next time the service should be evaluated, if available
            //
            if (nextEvaluation != null){
                // Both branches store the argument, so a null nextEvaluation clears the stored
                // value rather than keeping the previous schedule.
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextEvaluation: " + nextEvaluation);
            	dssModelServiceConfig.setNextEvaluation(nextEvaluation);
            } 
            else {
                if (TraceLog.isTracing)
                	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextEvaluation: null");
            	dssModelServiceConfig.setNextEvaluation(nextEvaluation);
            }    
        }
        //
        // Perform any updates, if they exist
        //
        this.checkAndUpdateChanges();    	
    }
}
