package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import java.util.List;

/**
 * Repository for DmsMetadata and DMS history records. Every public method follows one order: trace
 * the arguments, point tom at this repository's schema, give tom a connection if it has none,
 * delegate to tom, then call checkAndUpdateChanges last.
 */
public class MonitorRepository extends MonitorBasePersistent {

    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param modelId    model id
     * @param version    model version
     * @param flag       DMS Metadata Suspended Flag
     * @return queryResult result list containing the business objects
     */	
    public List getDmsMetadataBySuspendedFlagAndModelIdAndVersion(String modelId, long version, Short flag) throws PersistenceException{

        // The trace calls sit behind isTracing so the string concatenation is skipped when tracing
        // is off. A null flag or id is printed as "null" and does not throw.
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsMetadataBySuspendedFlagAndModelIdAndVersion");           
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,"flag: "+flag);  
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);
        }	
        
        List queryResult = null;
    	// The schema is set on tom at the start of every call, so each query runs against the
    	// schema this repository reports. A connection is taken from getConnection only when tom
    	// has none, so a connection already on tom is kept and used.
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// The list is returned exactly as tom gives it. This method neither copies it nor checks
		// it for null, so a null result from tom reaches the caller as null.
		queryResult =  tom.getDmsMetadataBySuspendedFlagAndModelIdAndVersion(modelId, version,flag);
	
		// There is no try/finally, so if the tom call throws, checkAndUpdateChanges is skipped and
		// the exception goes straight to the caller.
		checkAndUpdateChanges();        		        
        return queryResult;
    }
    
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param flag       DMS Metadata New Flag
     * @return queryResult result list containing the business objects
     */	
    public List getDmsMetadataByNewFlag(Short flag) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsMetadataByNewFlag");           
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,"flag: "+flag);    
        }	
        
	   List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// Only the new flag is passed, so the result is not narrowed by model, context or version.
		queryResult =  tom.getDmsMetadataByNewFlag(flag);

		checkAndUpdateChanges();        		        
        return queryResult;
    }
    
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param flag       DMS Metadata New Flag
     * @param deleteFlag DMS Metadata Delete Flag
     * @return queryResult result list containing the business objects
     */	
    public List getDmsMetadataByNewFlagAndDeleteFlag(Short flag, Short deleteFlag) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsMetadataByNewFlagAndDeleteFlag");           
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,"flag: "+flag); 
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,"deleteFlag: "+deleteFlag); 
        }	
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// Both flags are Short objects and are passed through unchanged, null included.
		queryResult =  tom.getDmsMetadataByNewFlagAndDeleteFlag(flag,deleteFlag);

		checkAndUpdateChanges();        		        
        return queryResult;
    }
    
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param modelId    model id
     * @param mcId 		 monitor context id
     * @param version    model version
     * @param deleteFlag DMS Metadata Delete Flag
     * @return queryResult result list containing the business objects
     */	
    public List getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(String modelId, String mcId, long version, Short deleteFlag) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag");           
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"deleteFlag: "+deleteFlag);	        
        }	
                
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// The trailing false is passed straight to tom. The matching delete method passes true in
		// the same position.
		queryResult =  tom.getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(modelId, mcId, version, deleteFlag, false);
	
		checkAndUpdateChanges();        		        
        return queryResult;
    }
    
    /**
     * This method will delete DmsMetadata record within the database based on the parameters.
     *           
     * @param modelId    model id
     * @param mcId 		 monitor context id
     * @param version    model version
     * @param deleteFlag DMS Metadata Delete Flag
     * @throws PersistenceException exception condition.
     */
    public void deleteDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(String modelId, String mcId, long version, Short deleteFlag) throws PersistenceException{
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" deleteDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"deleteFlag: "+deleteFlag);	        
        }	
          	
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	
    	tom.setSchemaName(this.getSchema());
    	// This passes true where getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag passes
    	// false.
    	tom.deleteDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(modelId,mcId,version,deleteFlag,true);       
		checkAndUpdateChanges();        		        
    }  
    
    /**
     * This method will delete DmsMetadata record within the database based on the parameters.
     *           
     * @param modelId    model id
     * @param mcId 		 monitor context id
     * @param version    model version
     * @throws PersistenceException exception condition.
     */
    public void deleteDmsMetadataByModelIdAndMcIdAndVersion(String modelId, String  mcId, long version) throws PersistenceException{
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" deleteDmsMetadataByModelIdAndMcIdAndVersion");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);	        
        }	
          	
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
    	tom.setSchemaName(this.getSchema());
    	// This passes true, as the four-key metadata delete does.
    	tom.deleteDmsMetadataByModelIdAndMcIdAndVersion(modelId,mcId,version,true);       
		checkAndUpdateChanges();        		        
    } 
    
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param modelId  DMS History Model Id
     * @param version  DMS History Model Version
     * @return queryResult result list containing the business objects
     */	
    public List getDmsHistoryByModelIdAndVersion(String modelId, long version) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsHistoryByModelIdAndVersion");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);	        
        }	
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// Version is a primitive long, so it can never be null here; only modelId can be.
		queryResult =  tom.getDmsHistoryByModelIdAndVersion(modelId, version);

		checkAndUpdateChanges();        		        
        return queryResult;
    }
    
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param modelId    model id
     * @return queryResult result list containing the business objects
     */	
    public List getDmsHistoryByModelId(String modelId) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsHistoryByModelId");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);	        
        }	
                
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// The lookup is keyed by modelId alone, with no version or delete flag.
		queryResult =  tom.getDmsHistoryByModelId(modelId);
	
		checkAndUpdateChanges();        		        
        return queryResult;
    }
    
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param modelId  DMS History Model Id
     * @param version  DMS History Model Version
     * @param deleteFlag DMS History Delete Flag
     * @return queryResult result list containing the business objects
     */	
    public List getDmsHistoryByModelIdAndVersionAndDeleteFlag(String modelId, long version, Short deleteFlag) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsHistoryByModelIdAndVersionAndDeleteFlag");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"deleteFlag: "+deleteFlag);	        
        }	
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// The trailing false is passed to tom, as in the metadata lookups.
		queryResult =  tom.getDmsHistoryByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag,false);
        
		checkAndUpdateChanges();        		        
        return queryResult;
    }
        
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param modelId  DMS History Model Id
     * @param deleteFlag DMS History Delete Flag
     * @return queryResult result list containing the business objects
     */	
    public List getDmsHistoryByModelIdAndDeleteFlag(String modelId, Short deleteFlag) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsHistoryByModelIdAndDeleteFlag");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"deleteFlag: "+deleteFlag);	        
        }	
                
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// The lookup has no version key, so it is narrowed only by modelId and deleteFlag.
		queryResult =  tom.getDmsHistoryByModelIdAndDeleteFlag(modelId, deleteFlag, false);
	
		checkAndUpdateChanges();        		        
        return queryResult;
    }
    
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param mcId  DMS History Monitor Context id
     * @param version  DMS History Model Version
     * @return queryResult result list containing the business objects
     */	
    public List getDmsHistoryByMcIdAndVersion(String mcId, long version) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsHistoryByMcIdAndVersion");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);	        
        }	
                
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// The lookup is keyed by mcId and version but not by modelId.
		queryResult =  tom.getDmsHistoryByMcIdAndVersion(mcId, version);
	
		checkAndUpdateChanges();        		        
        return queryResult;
    } 
    
    /**
     * This method will delete Dms History records within the database based on the parameters.
     * 
     * @param mcId  			 DMS History Monitor Context id
     * @param version  			 DMS History Model Version
     * @param startTime          DMS History Monitor Start time
     * @throws PersistenceException exception condition.
     */
    public void deleteDmsHistoryByMcIdAndVersionAndStartTime(String mcId, long version, long startTime) throws PersistenceException{
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" deleteDmsHistoryByMcIdAndVersionAndStartTime");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"startTime: "+startTime);	        
        }	
          	
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
    	// The history deletes pass no trailing boolean to tom, unlike the metadata deletes.
    	tom.deleteDmsHistoryByMcIdAndVersionAndStartTime(mcId, version, startTime);       
		checkAndUpdateChanges();        		        
    }  
    
        
    /**
     * This method will delete Dms History records within the database based on the parameters.
     * 
     * @param modelId   		 DMS History Model Id 
     * @param mcId  			 DMS History Monitor Context id
     * @param version  			 DMS History Model Version
     * @param startTime          DMS History Monitor Start time
     * @throws PersistenceException exception condition.
     */
    public void deleteDmsHistoryByModelIdAndMcIdAndVersionAndStartTime(String modelId, String mcId, long version, long startTime) throws PersistenceException{
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" deleteDmsHistoryByModelIdAndMcIdAndVersionAndStartTime");
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"startTime: "+startTime);	        
        }	          	
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
    	// startTime is a long passed through unchanged; no unit conversion is done here.
    	tom.deleteDmsHistoryByModelIdAndMcIdAndVersionAndStartTime(modelId, mcId, version, startTime);       
		checkAndUpdateChanges();        		        
    }          
    
    /**
     * This method will load Monitor business objects based on the list of arguments.
     * 
     * Note, in this case these loaded objects are imported to the repository and are not
     * cached since they do not have a key identified in the object model for caching and
     * identification.
     * @param mcId  DMS History Monitor Context id
     * @return queryResult result list containing the business objects
     */	
    public List getDmsHistoryByMcId(String mcId) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" getDmsHistoryByMcId");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);	        
        }	
                
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// The lookup is keyed by mcId alone.
		queryResult =  tom.getDmsHistoryByMcId(mcId);
	
		checkAndUpdateChanges();        		        
        return queryResult;
    }
            
    /**
     * This method will check Monitor business objects of type DmsMetadata and update their
     * suspendedFlag based on the list of arguments.
     * 
     * We don't use repository cache in this case.
     * @param modelId    model id     
     * @param version    model version
     * @param flag       DMS Metadata Suspended Flag
     */	
    public void updateSuspendedFlagByModelIdAndVersion(String modelId, long version, Short flag) throws PersistenceException{

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" updateSuspendedFlagByModelIdAndVersion");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: "+version);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"flag: "+flag);	        	        
        }	
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// The matching records are changed in memory inside the loop. Every change is made before
		// checkAndUpdateChanges, which is the last step.
		queryResult =  tom.getDmsMetadataByModelIdAndVersion(modelId, version,false);
		// A null result skips the loop, and an empty list leaves nothing to change.
		// checkAndUpdateChanges still runs in both cases.
		if(queryResult != null){
			for(int i=0;i<queryResult.size();i++){
				// Each element is cast to DmsMetadata. An element of another type throws
				// ClassCastException after the earlier elements have already been changed.
				DmsMetadata ownedEntity = (DmsMetadata)queryResult.get(i);
	    		ownedEntity.setForUpdate(true); // TOM: to distinguish between the new and gotten by query DmsMetadata instances                               			
	    		// The same flag object, possibly null, is set on every matching record.
	    		ownedEntity.setSuspendedFlag(flag);		
	    		ownedEntity.setIsNewFlag((short)1); // TOM: so to identify gotten by query DmsMetadata as a 'new' regarding model		
			}
		}	
		checkAndUpdateChanges();        		        
    }
    
    /**
     * This method will check Monitor business objects of type DmsMetadata and update their
     * suspendedFlag based on the list of arguments.
     * 
     * We don't use repository cache in this case.
     * @param modelId    model id     
     * @param flag       DMS Metadata Suspended Flag
     */
    public void updateSuspendedFlagByModelId(String modelId,Short flag) throws PersistenceException{
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" updateSuspendedFlagByModelId");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"flag: "+flag);	        
        }	
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// This does the same three-step marking as updateSuspendedFlagByModelIdAndVersion, but
		// selects by modelId alone, without a version.
		queryResult =  tom.getDmsMetadataByModelId(modelId, false);
		if(queryResult != null){
			for(int i=0;i<queryResult.size();i++){
				DmsMetadata ownedEntity = (DmsMetadata)queryResult.get(i);
	    		ownedEntity.setForUpdate(true); // TOM: to distinguish between the new and gotten by query DmsMetadata instances                               			
	    		ownedEntity.setSuspendedFlag(flag);		
	    		ownedEntity.setIsNewFlag((short)1); // TOM: so to identify gotten by query DmsMetadata as a 'new' regarding model		
			}
		}	
		checkAndUpdateChanges();    
    }
    
    /**
     * This method will check Monitor business objects of type DmsMetadata and update their
     * suspendedFlag based on the list of arguments.
     * 
     * We don't use repository cache in this case.
     * @param modelId    model id
     * @param mcId Monitor Context id
     * @param flag       DMS Metadata Suspended Flag
     */
    public void updateSuspendedFlagByModelIdAndMcId(String modelId, String mcId, Short flag) throws PersistenceException{
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" updateSuspendedFlagByModelIdAndMcId");
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: "+modelId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"flag: "+flag);	        
        }	
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// This variant sets only the suspended flag. Unlike the modelId and modelId-and-version
		// variants, it neither calls setForUpdate nor sets the new flag.
		queryResult =  tom.getDmsMetadataByModelIdAndMcId(modelId, mcId,false);
		if(queryResult != null){
			for(int i=0;i<queryResult.size();i++){
				DmsMetadata ownedEntity = (DmsMetadata)queryResult.get(i);
	    		ownedEntity.setSuspendedFlag(flag);		
			}
		}	
		checkAndUpdateChanges();     
    }
    
    /**
     * This method will check Monitor business objects of type DmsMetadata and update their
     * suspendedFlag based on the list of arguments.
     * 
     * We don't use repository cache in this case.
     * @param mcId Monitor Context id
     * @param flag       DMS Metadata Suspended Flag
     * @param deleteFlag DMS Metadata Delete Flag
     */
    public void updateSuspendedFlagByMcIdAndDeleteFlag(String mcId, Short flag, Short deleteFlag) throws PersistenceException{
        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository: "+" updateSuspendedFlagByMcIdAndDeleteFlag");
            TraceLog.trace(TraceLogger.TYPE_DEBUG,"deleteFlag: "+deleteFlag);   
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"mcId: "+mcId);
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"flag: "+flag);	        
        }	
        List queryResult = null;
    	tom.setSchemaName(this.getSchema());
    	// TOM: try to reuse connection from BMI context ..
    	if(tom.getConnection()==null)
           	tom.setConnection(this.getConnection());    	    	
		// As in updateSuspendedFlagByModelIdAndMcId, only the suspended flag changes. Records are
		// selected by mcId and deleteFlag, and their delete flag itself is left as it is.
		queryResult =  tom.getDmsMetadataByMcIdAndDeleteFlag(mcId,deleteFlag,false);
		if(queryResult != null){
			for(int i=0;i<queryResult.size();i++){
				DmsMetadata ownedEntity = (DmsMetadata)queryResult.get(i);
	    		ownedEntity.setSuspendedFlag(flag);		
			}
		}	
		checkAndUpdateChanges();     
    }    
}
