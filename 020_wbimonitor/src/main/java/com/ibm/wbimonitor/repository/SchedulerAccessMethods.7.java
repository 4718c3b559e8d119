package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.DssModelConfig;
import com.ibm.wbimonitor.persistence.DssModelCubeStatus;
import com.ibm.wbimonitor.persistence.DssModelServiceConfig;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.ModelCubeStatusBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.scheduler.SchedulerStatus;
import com.ibm.wbimonitor.scheduler.exceptions.SchedulerConfigureException;
import com.ibm.wbimonitor.scheduler.messages.Messages;
import com.ibm.wbimonitor.util.EvaluationTimeHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.SQLException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides implementation of scheduler DAO methods.
 */
public class SchedulerAccessMethods extends BaseAccess {
	
	//
	// Logging variables.
	//
	private static final String CLASSNAME =
		SchedulerAccessMethods.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    /**
     * This method changes the status for a service for all the models.
     * 
     * @param service The service to be updated
     * @param status The status to use for the service.
     * @throws SchedulerDataAccessException
     */
    public void changeServiceStatusForAllModels(String service, long status) throws SchedulerDataAccessException 
    {
        // The guard avoids building the entry string when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Entry: service=" + service + " status=" + status);
        }
        
        try 
        {
            // Filled only after the model list has been read and the repository connection
            // released, and used for the updates after that.
            String[] modelIds = null;
            RepositoryAccess accessor = null;
            
            try 
            {
                accessor = new RepositoryAccess();
                String[] allModelIds = accessor.getAllModelIds();
                if (allModelIds == null || allModelIds.length == 0)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Exit: Did not find any valid models. Nothing was done.");
                    }
                    
                    return; // Nothing to do.
                }
                modelIds = new String[allModelIds.length];
                for (int i = 0; i < allModelIds.length; ++i) {
                    // Repository IDs are converted to feed IDs because the model service table is
                    // looked up by feed ID. Index i in modelIds matches index i in allModelIds.
                    modelIds[i] = ResourceUtils.convertReposIdToFeedId(allModelIds[i]);
                }
            }
            finally
            {
                // Runs on the early return above as well, so the repository connection is closed
                // whether or not any models were found.
                if (accessor != null) {
                    accessor.closeConnection();
                }
            }
    
            // Validation happens only after the model list is read, so with no models the method
            // returns without checking the service. A null result means the name is not a known
            // service, and the validated form is used for every lookup below.
            String validatedService = validateService(service);
            if (validatedService == null) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "changeServiceStatusForAllModels()", Messages.getMessage("CWMDS2506E"), service);
                }
                throw new SchedulerDataAccessException("Invalid Input: "+service);
            }
    
            for (int i=0; i<modelIds.length; i++) 
            {
                DssModelServiceConfig modelService = monrepos.getModelServiceByModelIdAndService(modelIds[i], validatedService);
                if (modelService == null)
                {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Model service entry is NULL!");
                    }
                    
                    return; // Nothing to do
                }
                
                logger.logp(WsLevel.FINER, CLASSNAME, "changeServiceStatusForAllModels()", "Model service current status: "+modelService.getStatus());
                modelService.setStatus(status);
                // Every column is written back from the entry just read, so only the status
                // changes for each model.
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
            // Every failure is logged, recorded through FFDC with the inputs, and rethrown wrapped
            // as SchedulerDataAccessException, so callers see a single exception type.
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "changeServiceStatusForAllModels()", Messages.getMessage("CWMDS2501E"), e);
            }
            String sourceId = CLASSNAME + "." + "changeServiceStatusForAllModels()";
            // The service and status are passed so the FFDC record shows what the call was trying
            // to apply.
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
		try 
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
            }

            // Both bounds are inclusive: 1 and 50 are accepted, 0 and 51 are rejected before the
            // database is touched.
            if (priority < 1 || priority > 50) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2506E"), priority);
                }
                throw new SchedulerDataAccessException("Invalid Input: "+priority);
            }
                    
            // Returns null when no model has this ID. The update below depends on the current row
            // so that the other columns are written back unchanged.
            DssModelConfig dssModel = monrepos.getModelConfigById(modelId);             
            
            //Model does not exist no action
            if(dssModel == null)
            {
                return -1;
            }
            
            dssModel.setPriority(priority); // Set new priority.
            
            // The first write keeps the task ID already stored with the model and applies only the
            // new priority.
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
            // Each catch site in this class passes its own probe ID to FFDC, so the ID in a record
            // points to the handler that produced it.
            FFDCFilter.processException( e, sourceId, "0035",
                    this, new Object[] { modelId, priority, taskId });
            throw new SchedulerDataAccessException( e );
        } 
        catch(Exception e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2500E"), e);
            }
            String sourceId = CLASSNAME + "." + METHODNAME;
    		FFDCFilter.processException(e, sourceId, "0036",
    				this, new Object[] {modelId, priority, taskId});
    		throw new SchedulerConfigureException(e);
    	}
    	// Reached only after both writes have completed; a missing model returns -1 earlier and
    	// writes nothing.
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
            if (interval_unit == -1)
            {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2506E"), serviceName);
                }
                throw new SchedulerDataAccessException("Invalid Input: "+intervalUnitName);
            }
            // The interval length is checked against its unit, so the same number can be valid for
            // one unit and rejected for another.
            if ( !validateInterval( interval, interval_unit ) ) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, Messages.getMessage("CWMDS2506E"), serviceName);
                }
                throw new SchedulerDataAccessException("Invalid Input: "+interval+", "+intervalUnitName);
            }

            DssModelServiceConfig modelService = monrepos.getModelServiceByModelIdAndService(modelId, serviceName);
            EvaluationTimeHelper evalTimeHelper = new EvaluationTimeHelper();
            
            if(modelService == null)
            {
                // Nothing is written when the model has no entry for this service.
                return -1;
            }
            
            //Set start time and interval to the new values
            modelService.setStartTime(new UTCDate(startTime.getTime()));
            modelService.setServiceInterval(interval);
            modelService.setServiceIntUnit(interval_unit);
            
            //Calculate the next evaluation.
            long nextEval = evalTimeHelper.calculateNextEval( -1L, startTime.getTime(), null, new Long(modelService.getServiceIntUnit()).intValue(),  
                    new Long(modelService.getServiceInterval()).intValue(), -1, -1, -1L,"");
            
            // The computed value is stored in UTC milliseconds, just like the start time.
            modelService.setNextEvaluation(new UTCDate(nextEval));
                    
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
            // Only PersistenceException is converted here. Other runtime failures propagate
            // unchanged.
            FFDCFilter.processException( e, sourceId, "0037",
                    this, new Object[] { modelId, serviceName, interval, intervalUnitName, startTime});
            throw new SchedulerDataAccessException( e );
        } 
    	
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
        final String METHODNAME = "addCubeStatus(ModelCubeStatusBean mcs)";
    	try 
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
            }
    
            // bean must be non-null. A NullPointerException from the getters is not caught,
            // because only PersistenceException is converted.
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
	    final String METHODNAME = 
	        "getCubeStatus(String modelId, String mcId, long version, String server)";

		try 
        {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
		    }
		    // The lookup key is model ID, cube ID, version and server together.
		    DssModelCubeStatus persistentObject =
		        monrepos.getModelCubeStatus(modelId, mcId, version, server);
		    
		    ModelCubeStatusBean bean = null;
		    // The persistent row is copied into a bean, so callers never hold the persistence
		    // object. If no row exists, the method returns null rather than throwing.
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
        final String METHODNAME = 
            "deleteCubeStatus(String modelId, String mcId, long version, String server)";

		try 
        {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
		    }

		    // Deletes the single status row matching all four keys. The overload below removes
		    // every cube row for a model and version.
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
        final String METHODNAME = "deleteCubeStatus(String modelId, long version)";

		try 
        {
		    if (logger.isLoggable(WsLevel.FINER)) {
		        logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");
		    }
		    
		    // Removes the status rows of all cubes for this model and version, whatever their cube
		    // ID or server.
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
	    final String METHODNAME = "markCubesStale(String modelId, long version)";
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(WsLevel.FINER,CLASSNAME, METHODNAME,"Entry: modelId="+modelId+" version="+version);
	    }
	    
		// Status code 0 with an empty message means success. Only this initial value is returned
		// when the update succeeds.
		SchedulerStatus ss = new SchedulerStatus(0L,""); 
        		
		try
		{
		    // Every cube marked in this call gets the same stale time, taken from the current
		    // clock in milliseconds.
		    UTCDate staleTime = new UTCDate(GregorianCalendar.getInstance().getTimeInMillis());
		    
		    // A model may have multiple cubes, update the setStale flag having cubes to true 
		    updateCubeStaleFlagForVersion( 
		                modelId, version, ((short) 1), true, staleTime);		    
		}
		catch(SchedulerDataAccessException de)   
		{
		    // The source ID is the runtime class name, so a subclass reports under its own name
		    // rather than CLASSNAME.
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
	            
		    // Failure is reported through the returned status, with code 3 and message CWMDS2038E,
		    // instead of an exception. A DataAccessException is not caught here and still reaches
		    // the caller.
		    ss.setStatusCode(3L);
		    ss.setStatusMessage(com.ibm.wbimonitor.repository.Messages.getMessage(
		            "CWMDS2038E", new Object[] {modelId, version} ));
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,CLASSNAME, METHODNAME, "Exit: statusCode="+
                    ss.getStatusCode()+" message="+ss.getStatusMessage());
        }
		return ss;
	}
}
