package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.DssModelConfig;
import com.ibm.wbimonitor.persistence.DssModelServiceConfig;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.repository.beans.ModelConfigBean;
import com.ibm.wbimonitor.repository.beans.ModelServiceConfigBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

// Reads model and service configuration through the persistence layer, converts it into beans,
// and decides whether a service's evaluation time has passed.
public class SchedulerAccessMethods extends BaseAccess {

    private static final String CLASSNAME = SchedulerAccessMethods.class.getName();

    private static Logger logger = Logger.getLogger(SchedulerAccessMethods.class.getName());


    /**
     * Returns one bean per model config row tied to the task id, or null when there are none.
     * Persistence failures are logged, recorded, and rethrown as SchedulerDataAccessException.
     */
    public ModelConfigBean[] getModelConfigByTaskId(String emTaskId) throws SchedulerDataAccessException {
    	
    	final String METHODNAME = "getModelConfigByTaskId(String taskId)";

    	if(logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry"); 
    	
    	try {
            List vectData = monrepos.getModelConfigByTaskId(emTaskId);
    		// The array is sized before the empty check. An empty result still returns null, not
    		// an empty array, so callers must check for null.
    		ModelConfigBean[] modelConfigBean = new ModelConfigBean[vectData.size()];
    		
    		if (vectData.size() < 1){
    			return null;
    		}
    		
    	    //populate the model config bean with all the data
            for (int i = 0; i < vectData.size(); i++) {

            	DssModelConfig modelConfig = (DssModelConfig)vectData.get(i);

            	// This loop does not skip null rows the way getAllModels does. getLastRunStatus()
            	// is unboxed directly, so every row needs a last run status.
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
     * Looks up the service's config bean and applies the bean-based check. Both arguments must be
     * non-null, or the answer is false.
     */
    public boolean isServiceExpired(String modelId, String service) throws SchedulerDataAccessException {
    	
    	final String METHODNAME = "isServiceExpired(String modeId, String service)";
    	ModelServiceConfigBean mscb;
    	boolean retVal = false;
    	
    	if(logger.isLoggable(WsLevel.FINER)) {
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");    		
    	}
    	
    	// If either argument is null, the lookup is skipped and the service counts as not expired.
    	if(modelId != null && service != null) {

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
     * Decides whether a service is due by comparing the current time with the bean's next
     * evaluation time. Returns false for a null bean and true when no evaluation time has been
     * set.
     */
    public boolean isServiceExpired(ModelServiceConfigBean mscb) throws SchedulerDataAccessException {

    	final String METHODNAME = "isServiceExpired(ModelServiceConfigBean mscb)";
    	Calendar currDate;
    	boolean retVal = false;
    	
    	if(logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry");    	
  	    	
    	// A null bean counts as not expired, the opposite of a null evaluation time.
    	if(mscb != null) {

    		currDate = GregorianCalendar.getInstance();

    		if(logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, " \n currDate is: " + currDate.toString());
    		}

        	// A service with no next evaluation time counts as expired, so it gets evaluated at
        	// once rather than waiting.
        	if(mscb.getNextEvalTime() != null) {

        		if(logger.isLoggable(WsLevel.FINEST)){
        			logger.logp(WsLevel.FINEST, CLASSNAME, METHODNAME, " \n nextEvalTime for this model is: " + mscb.getNextEvalTime().toString());
        		}

        		// The comparison is strict, so a service whose next evaluation time equals the
        		// current millisecond is not yet expired.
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

	public Long getNextEvaluationTime(long time, long interval) {
		
		// Converts an interval in minutes to milliseconds and adds it to time, which must also be
		// in milliseconds. For example, time 1000 with interval 15 gives 1000 + 15 * 60 * 1000 =
		// 901000. The multiplication is done in long, so it does not wrap at int range.
		return time + (interval * 60 * 1000);
		
	}

	/**
	 * Returns the version numbers of every stored version of the model. A metamodel persistence
	 * failure is wrapped in SchedulerDataAccessException.
	 */
	public long[] getAllVersionsOfModel(String modelId) throws SchedulerDataAccessException{
    	
    	final String METHODNAME = "getAllVersionsOfModel(String modelId)";
    	
    	try {   		
    		
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: modelId = " + modelId);
        	
    		long[] retVal;
        	List versionList = new ArrayList();  
    		Long version;
			// Unlike the other lookups, an empty version list yields an empty array, not null.
			List<ModelVersion> versions = MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions(modelId);
			Iterator<ModelVersion> it = versions.iterator();
			while(it.hasNext()) {
				ModelVersion mv = it.next();
				version = mv.getModelVersionId().getModelVersion();
				versionList.add(version);
			}

            retVal = new long[versionList.size()];
            
            for (int i = 0; i < versionList.size(); i++) {
        		if(logger.isLoggable(WsLevel.FINER))
        		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "version = " + ((Long)versionList.get(i)).longValue());            	
        		
        		// Each version is unboxed here, so the array keeps the order the persistence
        		// manager returned.
        		retVal[i] = ((Long)versionList.get(i)).longValue();
            }
            
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit: retVal =" + retVal);

            return retVal;	
		} catch (MetaModelPersistenceException e) {
    		if(logger.isLoggable(Level.SEVERE)){
    			logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2501E"), e);  
    		}
    		FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "588", this, new Object[] {modelId});
    		throw new SchedulerDataAccessException(e);
		}  // end try	
 
    }
	
	
    /**
     * Returns every model config in priority order, or null when there are none. Callers must
     * allow for null elements in the returned array.
     */
    public ModelConfigBean[] getAllModels(boolean getChildStatus) throws SchedulerDataAccessException {
    	
    	final String METHODNAME = "getAllModels()";

    	try {
    		
    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: getChildStatus="+getChildStatus); 
    		
    		List vectData = monrepos.getAllModelConfigByPriority();
    		
    		// Rows come back in priority order, and index i in the array always matches index i in
    		// the list. A null row therefore leaves a null slot rather than shifting later
    		// entries.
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

            		modelConfigBean[i] = new ModelConfigBean(modelConfig.getModelId(), modelConfig.getPriority(), modelConfig.getStatus(), modelConfig.getLastStarted(), 
                    										modelConfig.getLastCompleted(), modelConfig.getLastRunStatus().longValue(), modelConfig.getTaskId());

            		// Service status is filled into the bean only when asked for, after the bean
            		// has been built from the row.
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
     * Returns a bean for every service of the model, or null when there are none. Null rows leave
     * null slots at the same index.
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
    		    
       			// Model status 1 is what this method treats as suspended. A missing model config
       			// leaves modelSuspended false, so services keep their own status.
       			if (modelConfig.getStatus() == 1) {
       				modelSuspended = true;
       			}
       		}
    		
    		if(logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, " modelSuspended = " + modelSuspended);
    		}
    		
    		// Services are read even when the model config is missing. Only the suspension
    		// override depends on it.
    		List vectData = monrepos.getModelServiceByModelId(modelId);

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
                	
                	// The override runs after the bean is built from the row, so the stored
                	// service status is replaced only in the returned bean.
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
     * Like getAllServicesByModel, but skips services whose status is -1, and optionally fills in
     * per-version service status. Returns null when the model has no service rows. Otherwise
     * callers must allow for null slots in the array.
     */
    public ModelServiceConfigBean[] getEnabledServicesByModel(String modelId, boolean getChildStatus) throws SchedulerDataAccessException {
    	
    	DssModelServiceConfig modelServiceSummary;
    	DssModelConfig modelConfig;
    	final String METHODNAME = "getEnabledServicesByModel(String modelId, boolean getChildStatus)";
    	boolean modelSuspended = false;
    	
    	try{

    		if(logger.isLoggable(WsLevel.FINER))
    		    logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: modelId="+modelId+" getChildStatus="+getChildStatus); 
    		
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
    		
    		// Services come back in priority order, and the array keeps that order index for
    		// index.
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
            		
            		
            		// Rows with status -1 get no bean. Their slot stays null, and the array length
            		// still counts them.
            		if (modelServiceSummary.getStatus() != -1) {
            			retBean[i] = new ModelServiceConfigBean(modelServiceSummary.getModelId(), modelServiceSummary.getServiceName(), 
            				modelServiceSummary.getServicePriority(), modelServiceSummary.getServiceInterval(), modelServiceSummary.getServiceIntUnit(), 
            				modelServiceSummary.getStartTime(), modelServiceSummary.getStatus(), modelServiceSummary.getLastStarted(), 
            				modelServiceSummary.getLastCompleted(), modelServiceSummary.getNextEvaluation(), modelServiceSummary.getLastRunStatus().longValue());

            			// The suspension override is applied before child status is filled in, so
            			// setVerServiceStatusForServiceConfigBean sees status 2 for a suspended
            			// model.
            			if(modelSuspended) {
            				// ignore whatever status the service has because the model is suspended
            				retBean[i].setStatus(2);
            			}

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
    		// Each method passes its own probe id and its inputs to FFDC, so a recorded failure
    		// can be traced to the call and arguments that caused it.
    		FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0025", this, new Object[] {modelId, Boolean.valueOf(getChildStatus)});
    		throw new SchedulerDataAccessException(e);
		}  // end try	
        
    	
    	
    }
	
     

}
