package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.persistence.DssModelConfig;
import com.ibm.wbimonitor.persistence.DssModelServiceConfig;
import com.ibm.wbimonitor.persistence.DssModelServiceVerConfig;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.beans.ModelVersionServiceConfigBean;
import com.ibm.wbimonitor.repository.exceptions.SchedulerDataAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Scheduler-facing reads of model, service and version configuration from the repository, wrapped
 * into ModelVersionServiceConfigBean objects. Persistence failures are logged, reported to FFDC
 * and rethrown as SchedulerDataAccessException.
 */
public class SchedulerAccessMethods extends BaseAccess {
    private static final String CLASSNAME = SchedulerAccessMethods.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    	
	/**
	 * Get all model version service configurations for a given model and service
	 * @param modelId The model ID
	 * @param service The service name
	 * @return versionConfigs The version service configurations for the given modelId and serviceName
	 * @throws SchedulerDataAccessException 
	 */
	public ModelVersionServiceConfigBean[] getAllVersionsByModelIdAndServiceName(String modelId, String service) throws SchedulerDataAccessException{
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
			
			// A model counts as suspended only when its config exists and has status 1. A missing
			// config (null) is treated as not suspended rather than as an error.
			modelConfig = monrepos.getModelConfigByModelId(modelId);
			if(modelConfig!= null && modelConfig.getStatus()==1L)
				modelSuspended=true;
			
			// This lookup uses the service name as passed in, before validateService runs. The
			// later version query uses the filtered name.
			serviceConfig = monrepos.getModelServiceByModelIdAndService(modelId, service);
			if(serviceConfig!=null && serviceConfig.getStatus()==1L)
				serviceSuspended=true;
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME,"getAllVersionsByModelIdAndServiceName(String modelId, String service)", "modelSuspended = "+modelSuspended);
 			 // A null from validateService rejects the input. The SchedulerDataAccessException
 			 // thrown here is not a PersistenceException, so it leaves the method without the
 			 // SEVERE catch-block logging or FFDC report.
 			 String filteredService = validateService(service);
			 if(filteredService == null) {
				 if(logger.isLoggable(Level.SEVERE))
		             logger.logp(Level.SEVERE, CLASSNAME, "getAllVersionsByModelIdAndServiceName(String modelId, String service)", 
		            		 com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), service);
				 throw new SchedulerDataAccessException("Invalid Input: "+service);
			 }
			versions = monrepos.getModelServiceVersionbyModelIdAndServiceName(modelId, filteredService);
			// The array is sized before the empty check. An empty result still returns null, not a
			// zero-length array, so callers must test for null.
			versionConfigs = new ModelVersionServiceConfigBean[versions.size()];
			if(versions.size()<1)	//If there is no match, return null
				return null;
			// a suspended model reports status 2, a suspended service alone reports status 3
			for(int i=0;i<versions.size();i++){
				DssModelServiceVerConfig version = versions.get(i);
				// Model suspension takes precedence. When both model and service are suspended,
				// the third branch also reports 2, so 3 appears only when the service alone is
				// suspended. The stored version status is used only when neither is suspended.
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
			// Each method passes its own FFDC probe id, so an FFDC report identifies which catch
			// block raised it.
			FFDCFilter.processException(e, CLASSNAME + "." + "getAllVersionsByModelIdAndServiceName(String modelId, String service)",
                    "0007" ,this, new Object[] {modelId, service});
            throw new SchedulerDataAccessException(e);
		}
		if(logger .isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME,"getAllVersionsByModelIdAndServiceName(String modelId, String service)", "Exit");
		
		return versionConfigs;
	} 

	
	/**
	 * Same lookup as getAllVersionsByModelIdAndServiceName, but it never checks model or service
	 * suspension. Every bean carries the stored version status unchanged, so 2 and 3 are never
	 * substituted here. As with the other method, an empty result returns null.
	 */
	public ModelVersionServiceConfigBean[] getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service) throws SchedulerDataAccessException{
		ModelVersionServiceConfigBean[] versionConfigs = null;
		List<DssModelServiceVerConfig> versions = null;
		try
		{
			if(logger.isLoggable(WsLevel.FINER))
    			logger.logp(WsLevel.FINER, CLASSNAME,"getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service)", "Entry");

 			 String filteredService = validateService(service);
			 if(filteredService == null) {
				 if(logger.isLoggable(Level.SEVERE))
		             logger.logp(Level.SEVERE, CLASSNAME, "getAllVersionsByModelIdAndServiceNameForTask(String modelId, String service)", 
		            		 com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2506E"), service);
				 throw new SchedulerDataAccessException("Invalid Input: "+service);
			 }
			versions = monrepos.getModelServiceVersionbyModelIdAndServiceName(modelId, filteredService);
			versionConfigs = new ModelVersionServiceConfigBean[versions.size()];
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
		// Unlike the list method, the service name is validated before anything is read. Both the
		// service-config lookup and the version lookup then use the filtered name.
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
			// Null means no row for this model, service and version. The method returns null
			// before any status override is applied.
			versionConfig = monrepos.getModelVersionServiceByModelIdAndServiceAndVersion(modelId, filteredService, version);
			if(versionConfig == null) 
				return null;
			else
			{	
				
				// Same status override as the list method. Model suspended gives 2, service alone
				// suspended gives 3, both gives 2, and otherwise the stored status is kept.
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
	 * Task variant of the single-version lookup. It returns the stored status with no suspension
	 * override and returns null when no row matches. Its log and FFDC entries use the name of the
	 * non-task method.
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
	 * Never throws. Any failure, including a missing row, is logged and reported to FFDC, and 0 is
	 * returned. A caller therefore gets the same 0 for a failed lookup as for a stored last-run
	 * status of 0.
	 */
	public long getLastRunStatusForVersionService(String modelId, long version, String serviceName){
		
        final String methodName = "getLastRunStatusForVersionService(String modelId, long version, String serviceName)";
		 if(logger .isLoggable(Level.FINER))
	            logger.logp(Level.FINER, CLASSNAME, methodName, "Entry: modelId="+modelId+" version="+version+" serviceName="+serviceName);
		
	        long lastRunStatus = 0;
	        try {
	        	// This goes through the suspension-aware lookup. Only the last-run status field is
	        	// read from it, and the override does not touch that field.
	        	ModelVersionServiceConfigBean model_version_service_config_bean = getModelVersionServiceByModelIdAndServiceAndVersion(modelId,serviceName, version);
	        	if (model_version_service_config_bean == null) {
					// A missing row is turned into an exception only so that the catch below logs
					// it and reports it to FFDC. The exception never leaves this method.
					throw new DataAccessException(com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2507E", 
			                 new Object[] {serviceName, modelId, version}));
	                
				}
	        	lastRunStatus = model_version_service_config_bean.getLastRunStatus();
	            
	        } catch (Exception e) {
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
	 * Never throws. On any failure it returns 0, the same as getLastRunStatusForVersionService.
	 */
	public long getCurrentStatusForVersionService(String modelId, long version, String serviceName){
		String methodName = "getCurrentStatusForVersionService(String modelId, long version, String serviceName)";
        if(logger .isLoggable(Level.FINER))
            logger.logp(Level.FINER, CLASSNAME, methodName, "Entry: modelId="+modelId+" version="+version+" serviceName="+serviceName);
        
        long currentState = 0;
        try {
        	// Because the suspension-aware lookup is used, the result reflects the override. For
        	// example, a version stored with status 0 under a suspended model returns 2, and one
        	// under a suspended service alone returns 3.
        	ModelVersionServiceConfigBean model_version_service_config_bean = getModelVersionServiceByModelIdAndServiceAndVersion(modelId,serviceName, version);
        	if (model_version_service_config_bean == null) {
				throw new DataAccessException(com.ibm.wbimonitor.scheduler.messages.Messages.getMessage("CWMDS2507E", 
		                 new Object[] {serviceName, modelId, version}));
                
			}
        	currentState = model_version_service_config_bean.getStatus();
            
        } catch (Exception e) {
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
	
}
