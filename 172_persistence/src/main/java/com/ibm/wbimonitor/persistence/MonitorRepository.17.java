package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;
import java.util.List;

/**
 * This class performs the actual call to the repository API.
 * 
 * <p>
 * This class extends  com.ibm.wbimonitor.persistence.MonitorBasePersistent, which provides constructors and other necessary methods.
 * 
 * <p>
 * This class implements methods that call  the repository for specific information.
 */
public class MonitorRepository extends MonitorBasePersistent {
	
   /**
    * The name of the class, for use in logging
    */
   private static final String CLASSNAME = MonitorRepository.class.getName();
   
   
    /**
     * Creates the service config for a model and service. lastStarted, lastCompleted and
     * nextEvaluation are skipped when null; startTime is passed to its setter as given.
     */
    public void addModelServiceConfig (
    					String modelId,
    					String serviceName,
    					long servicePriority,
    					long serviceInterval,
    					long intervalUnit,
    					UTCDate startTime,
    					long status,
    					UTCDate lastCompleted,
    					UTCDate lastStarted,
    					long lastRunStatus,
    					UTCDate nextEvaluation
    				  ) throws PersistenceException 
    {
       // Each trace is guarded by isTracing, so the string concatenation is not done when tracing
       // is off.
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addModelServiceConfig");
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "servicePriority: " + servicePriority);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceInterval: " + serviceInterval);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "intervalUnit: " + intervalUnit);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "startTime: " + startTime);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);

       
       // Every method opens with the same steps: set the schema, attach a connection only if tom
       // has none, then set the schema again. A connection already held by tom is reused across
       // calls and never replaced here, while the schema is reapplied on every call.
       tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
      DssModelServiceConfig privConfig = tom.newDssModelServiceConfig(modelId,serviceName);
      privConfig.setServicePriority(servicePriority);
      privConfig.setServiceInterval(serviceInterval);
      privConfig.setServiceIntUnit(intervalUnit);
      privConfig.setStartTime(startTime);
      privConfig.setStatus(status);
      // These three dates are optional; when null they are neither traced nor set.
      if (lastStarted != null)
      {
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: " + lastStarted);
         privConfig.setLastStarted(lastStarted);
      }
      if (lastCompleted != null)
      {   
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: " + lastCompleted);
         privConfig.setLastCompleted(lastCompleted);
      }
      privConfig.setLastRunStatus(lastRunStatus);
      if (nextEvaluation != null)
      {
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextEvaluation: " + nextEvaluation);
         privConfig.setNextEvaluation(nextEvaluation);
      }
      // Reached only if every call above returns normally. An exception from tom or a setter
      // propagates without it.
      checkAndUpdateChanges();
        
    }
    
    /**
     * Removes the one service config identified by model and service name.
     */
    public void deleteModelServiceConfig(
                  String modelId, 
                  String serviceName 
                  ) 
                throws PersistenceException 
    {
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteModelServiceConfig");
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
      
      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
        
      tom.deleteDssModelServiceConfig(modelId, serviceName);
      checkAndUpdateChanges();
        
    }
 

     /**
      * Removes every service config for the model, whatever the service name.
      */
     public void deleteModelServiceByModelId(
                   String modelId 
                   ) 
                 throws PersistenceException 
     {
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteModelServiceConfig");
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
       
       tom.setSchemaName(getSchema()); 
       if (tom.getConnection() == null) 
       {
          tom.setConnection(getConnection());
          
       }
       tom.setSchemaName(getSchema()); 
         
       tom.deleteDssModelServiceByModelId(modelId);
       checkAndUpdateChanges();
         
     }

    /**
     * Returns all service config rows exactly as tom returns them, as a raw List.
     */
    public List getModelService ( 
                                 ) 
                  throws PersistenceException 
    {
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelService");

       tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
        
      List modelConfigs = tom.getModelService();
      // Reads also end with checkAndUpdateChanges, in the same position after the tom call as in
      // the write methods.
      checkAndUpdateChanges();

      return modelConfigs;
 } 
    
    /**
     * Returns the config for the model and service pair unchanged from tom. No null check is made
     * here.
     */
    public DssModelServiceConfig getModelServiceByModelIdAndService (
    		String modelId,
    		String serviceName
    ) throws PersistenceException 
    {     
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceByModelIdAndService");
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "service: " + serviceName);
      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
      DssModelServiceConfig modelService = tom.getModelServiceByModelIdAndServiceName(modelId, serviceName);
      checkAndUpdateChanges();
        return modelService;
   }
   
    /**
     * Returns the service configs for one model as a raw List from tom.
     */
    public List getModelServiceByModelId (
    					String modelId
    				  ) throws PersistenceException 
   {
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceByModelId");
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 

      
      List filteredModelServices = tom.getModelServiceByModelId(modelId);
      checkAndUpdateChanges();
      return filteredModelServices;
   }
   
    /**
     * Returns the service configs with the given service name across all models.
     */
    public List getModelServicebyServiceName (
         						  String serviceName

    					  ) throws PersistenceException 
   {
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServicebyServiceName");
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
      List filteredModelServices = tom.getModelServiceByServiceName(serviceName);
      checkAndUpdateChanges();
      return filteredModelServices;  
   }
   
    /**
     * Filters on the status value as stored; the long is passed to tom unchecked.
     */
    public List getModelServiceByStatus (

    					  long status
                  
    					  ) throws PersistenceException 
   {
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceByStatus");
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);
      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
      List filteredModelServices = tom.getModelServiceByStatus(status);
  
      checkAndUpdateChanges();
      return filteredModelServices;
   }
   
    /**
     * Filters on the last-run status value, passed to tom unchecked.
     */
    public List getModelServiceByLastRunStatus (

    					  long lastRunStatus

    					  ) throws PersistenceException 
   {
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceByLastRunStatus");
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);
      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }

      
      tom.setSchemaName(getSchema()); 
      List filteredModelServices = tom.getModelServiceByLastRunStatus(lastRunStatus);
      checkAndUpdateChanges();

       return filteredModelServices;
   }

   
   /**
    * Same filter as getModelServiceByModelId, but uses tom's priority query for the model.
    */
   public List getModelServiceByModelIdByPriority (
						String modelId
    					  ) throws PersistenceException 
   {
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceByModelId");
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);

      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
       tom.setSchemaName(getSchema()); 
      List filteredModelServices = tom.getModelServiceByModelIdByPriority(modelId);
      checkAndUpdateChanges();
      
         return filteredModelServices;
 
   }
   
    /**
     * Inserts or updates the version-level config for one model, version and service. A null
     * message is still passed to setMessage in either branch.
     */
    public void addOrUpdateModelServiceVersionConfig (
        			String modelId, 
        			long version,
						String serviceName,
						long status,
						UTCDate lastCompleted,
						UTCDate lastStarted,
						long lastRunStatus,
						String message
					  ) throws PersistenceException 
            {
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addModelServiceConfig");
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);

       
      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
      // Looks up the version row first and adds it only when none is found, so a second call with
      // the same key takes the update branch. The tom lookup takes (modelId, version,
      // serviceName), not this method's parameter order.
      DssModelServiceVerConfig privVerConfig = tom.getDssModelServiceVerConfigByModelIdAndServiceAndVersion(modelId, version, serviceName);
      if (privVerConfig == null)	// if not found then add
      {
    	  // The add path runs its own checkAndUpdateChanges before returning here. The call after
    	  // the if/else then runs for both branches.
    	  addModelServiceVersionConfig(modelId, version, serviceName, status, lastCompleted, lastStarted, lastRunStatus, message);
      }
      else
      {		// else update
          // In the update branch every field is written, nulls included. A null lastStarted or
          // lastCompleted here replaces the stored date with null, whereas
          // addModelServiceVersionConfig skips null dates.
          privVerConfig.setStatus(status);
	      if (lastStarted != null)
	      {
	         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: " + lastStarted);
	         privVerConfig.setLastStarted(lastStarted);
	      }
	      else
	      {
	    	  // Both branches make the same setter call. This one differs only in what it traces,
	    	  // and the setter receives null.
	    	  if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: null");
	    	  privVerConfig.setLastStarted(lastStarted);
	      }
	      if (lastCompleted != null)
	      {   
	         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: " + lastCompleted);
	         privVerConfig.setLastCompleted(lastCompleted);
	      }
	      else
	      {
	    	  if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: null");
	    	  privVerConfig.setLastCompleted(lastCompleted);
	      }
	      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);
	      privVerConfig.setLastRunStatus(lastRunStatus);
	      // setMessage can throw InvalidLengthException. The fields set above on privVerConfig are
	      // not rolled back, and the final checkAndUpdateChanges call is not reached.
	      try {
	    	  if (message != null)
	    	  {
	    		  if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "message: " + message);
	    	  }
	    	  else
	    	  {
	    		  if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "message: null");
	    	  }
	    	  privVerConfig.setMessage(message);
		} catch (InvalidLengthException e) {
			if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
			// The probe id "5518" tells this failure site apart from the one in
			// addModelServiceVersionConfig ("0012"), since both report the same method name to
			// FFDC.
			FFDCFilter.processException(e, CLASSNAME + "." + "addModelServiceVersionConfig", "5518", this, new Object[] { modelId, version, serviceName, status, lastCompleted, lastStarted, lastRunStatus, message});

			// The caller only ever sees PersistenceException; the original InvalidLengthException
			// is wrapped as its cause.
			throw new PersistenceException(e);
		}
      }
      checkAndUpdateChanges();
        
    }

      /**
       * Creates a new version config with no lookup first. addOrUpdateModelServiceVersionConfig is
       * the path that checks for an existing row.
       */
      public void addModelServiceVersionConfig (
          			String modelId, 
          			long version,
  						String serviceName,
  						long status,
  						UTCDate lastCompleted,
  						UTCDate lastStarted,
  						long lastRunStatus,
  						String message
  					  ) throws PersistenceException 
              {
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addModelServiceConfig");
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: " + lastStarted);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: " + lastCompleted);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "message: " + message);

         
        tom.setSchemaName(getSchema()); 
        if (tom.getConnection() == null) 
        {
           tom.setConnection(getConnection());
           
        }
        tom.setSchemaName(getSchema()); 
        // newDssModelServiceVerConfig takes (modelId, serviceName, version), while tom's lookup
        // and delete methods take version before serviceName.
        DssModelServiceVerConfig privVerConfig = tom.newDssModelServiceVerConfig(modelId, serviceName, version);
        privVerConfig.setStatus(status);
        // Null dates are skipped, so the new object keeps whatever value it was created with.
        if (lastStarted != null)
        {
           if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastStarted: " + lastStarted);
           privVerConfig.setLastStarted(lastStarted);
        }
        if (lastCompleted != null)
        {   
           if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastCompleted: " + lastCompleted);
           privVerConfig.setLastCompleted(lastCompleted);
        }
        privVerConfig.setLastRunStatus(lastRunStatus);
        try {
			// A null message goes straight to the setter. Any length failure is logged, reported
			// to FFDC with all arguments and rethrown as PersistenceException.
			privVerConfig.setMessage(message);
    	} catch (InvalidLengthException e) {
    		if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
    		FFDCFilter.processException(e, CLASSNAME + "." + "addModelServiceVersionConfig", "0012", this, new Object[] { modelId, version, serviceName, status, lastCompleted, lastStarted, lastRunStatus, message});

    		throw new PersistenceException(e);
		}
        checkAndUpdateChanges();
          
      }
    
    /**
     * This method's order is (modelId, serviceName, version), but tom's delete takes (modelId,
     * version, serviceName).
     */
    public void deleteModelServiceVersionConfig(String modelId, String serviceName, long version) 
                throws PersistenceException 
    {
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteModelServiceVersionConfig");
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);

      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
        
      tom.deleteDssModelServiceVerConfig(modelId, version, serviceName);
      checkAndUpdateChanges();
        
    }
    
   /**
    * Deletes the version configs of every service for that model and version.
    */
   public void deleteModelServiceVersionByModelIdAndVersion (String modelId, long version) 
         throws PersistenceException 
   {                         
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteModelServiceVersionByModelIdAndVersion");
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
      if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
   
      tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
        
      tom.deleteDssModelServiceVerConfigByModelIdAndVersion(modelId, version);
      checkAndUpdateChanges();
        
   } 
    
    /**
     * Returns all version config rows exactly as tom returns them.
     */
    public List getModelServiceVersion ( 
                              ) 
                throws PersistenceException 
    {
       if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersion");

       tom.setSchemaName(getSchema()); 
      if (tom.getConnection() == null) 
      {
         tom.setConnection(getConnection());
         
      }
      tom.setSchemaName(getSchema()); 
     

      List modelVerConfigs = tom.getDssModelServiceVerConfig();
      checkAndUpdateChanges();
      return modelVerConfigs;
    }
     
    /**
     * The tom lookup takes version before serviceName. Its result is returned without a null
     * check.
     */
    public DssModelServiceVerConfig getModelVersionServiceByModelIdAndServiceAndVersion (
      		String modelId,
      		String serviceName,
      		long version
                ) throws PersistenceException 
      {     
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceByModelIdAndServiceAndVersion");
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "service: " + serviceName);
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
         tom.setSchemaName(getSchema()); 
         if (tom.getConnection() == null) 
         {
            tom.setConnection(getConnection());
         }
         tom.setSchemaName(getSchema());

         DssModelServiceVerConfig filteredModelServiceVersion = tom.getDssModelServiceVerConfigByModelIdAndServiceAndVersion(modelId, version, serviceName);
         checkAndUpdateChanges();
         return filteredModelServiceVersion;
      }
      
    /**
     * Returns the raw List from tom for the model id.
     */
    public List getModelServiceVersionByModelId (
    					String modelId
    					              ) throws PersistenceException 
      {
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionByModelId");
         if ( TraceLog.isTracing ) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
         tom.setSchemaName(getSchema()); 
         if (tom.getConnection() == null) 
         {
            tom.setConnection(getConnection());
            
         }
         tom.setSchemaName(getSchema()); 

         
         List filteredModelServiceVersions = tom.getModelServiceByModelId(modelId);
      	checkAndUpdateChanges();

         return filteredModelServiceVersions;
   }   
   
}
