package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each public method sets up tom's schema and connection where needed, delegates a single lookup
 * or object creation to tom, then calls checkAndUpdateChanges before returning.
 */
public class MonitorRepository extends MonitorBasePersistent {
	private static final String CLASSNAME = MonitorRepository.class.getName();

	public CeiServerSource getCeiServerSource(String serverId)throws PersistenceException {
		// Every trace is guarded by isTracing, so the message strings are only built while tracing
		// is enabled.
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getCeiServerSource");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "serverId: "+serverId);
		
		CeiServerSource ceiServerSource=null;
		// The schema name is set on every call, so each query runs against the current value of
		// getSchema() rather than one captured earlier.
		tom.setSchemaName(getSchema());
		// A connection is assigned only when tom has none. Once set, it is reused by every later
		// call on this repository.
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}			
		ceiServerSource=tom.getCeiServerSourceByServerId(serverId, false);
		
		// Runs after every lookup, whether or not the lookup found anything.
		checkAndUpdateChanges();
		return ceiServerSource;
	}

	public MetaModelUnversioned getMetaModelUnversioned(String modelId)throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaModelUnversioned");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
		
		MetaModelUnversioned metaModelUnversioned=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		metaModelUnversioned=tom.getMetaModelUnversioned(modelId, false);
		checkAndUpdateChanges();
		return metaModelUnversioned;
	}
		
	public List getAllMetaModelsUnversioned() throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaModelUnversioned");
		
		List modelList = new ArrayList();
				
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		// The empty list created above is replaced, so the result is whatever tom.getMetaModels
		// returns. It is the same call as in getAllMetaMonitorModels.
		modelList=tom.getMetaModels(false);
				
		checkAndUpdateChanges();
		return modelList;
	}
	
	public MetaModelStep getStepByNameAndModelIdAndVersion(String modelId,long version, String stepName) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getStepByNameAndModelIdAndVersion");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "stepName: "+stepName);
		
		MetaModelStep ms=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		ms=tom.getStepByModelIdAndVersionAndStepName(modelId, version, stepName, false);
		checkAndUpdateChanges();
		return ms;
	}


	/**
	 * This method should plugin the data access call(s) to return the list of MetaModelStep instances representing the steps within the model
	 * 
	 * @param modelId
	 * @param version
	 * @return List of MetaModelStep objects
	 * @throws PersistenceException
	 */
	public List getStepsByModelIdAndVersion(String modelId, long version) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getStepsByModelIdAndVersion");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		
		List stepList=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		// This call takes no trailing boolean, unlike the other lookups in this class.
		stepList=tom.getStepsByModelIdAndVersion(modelId, version);
		checkAndUpdateChanges();
		return stepList;
	}
	
	/**
	 * This method should plugin the data access layer call(s) to determine if a monitor model has multiple versions and thus needs to return a version.
	 * 
	 * @param modelName
	 * @return true if there are multiple versions of this model
	 * @throws PersistenceException
	 */
	public boolean monitorModelHasMultipleVersions(String modelName) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  monitorModelHasMultipleVersions");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelName: "+modelName);
		
		List returnedModelList=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		returnedModelList=tom.getMetaModelsById(modelName, false);
		checkAndUpdateChanges();
		// Returns true only when more than one entry comes back; zero or one entry gives false.
		// The returned list must not be null, since size() is called on it.
		if(returnedModelList.size()>1){
			return true;
		}
		else{
			return false;
		}
	}
	/**
	 * This method should plugin the data access layer call(s) to return the number of versions a monitor model has
	 * 
	 * @param modelName
	 * @return number of versions of the model
	 * @throws PersistenceException
	 */
	public int numberOfMonitorModelVersions(String modelName) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  numberOfMonitorModelVersions");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelName: "+modelName);
		List returnedModelList=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		returnedModelList=tom.getMetaModelsById(modelName, false);
		checkAndUpdateChanges();
		// Counts whatever entries getMetaModelsById returns for this name, so zero means no match.
		// As above, the list must be non-null.
		return returnedModelList.size();
	}
	
	/**
	 * This method should plugin the data access layer call(s) to return the actual schema name of the monitor model repository 
	 * for a given monitor model id and version
	 * 
	 * @param modelId
	 * @param version
	 * @return schema name
	 * @throws PersistenceException
	 */
	public String getViewSchemaName(String modelId,long version) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getViewSchemaName");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		
		MetaModel mm=null;
		String schemaName=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		mm=tom.getMetaModelByIdAndVersion(modelId, version, false);
		// When no model matches this id and version, the schema name stays null and null is
		// returned.
		if(mm!=null){
			schemaName=mm.getSchemaName();
		}
		checkAndUpdateChanges();
		return schemaName;
	}
	
	/**
	 * This method should plugin the data access layer call to add a new meta dimension to the schema definition
	 * 
	 * @param modelId
	 * @param version
	 * @param mcId
	 * @param dimensionId
	 * @param tableName
	 * @param displayName
	 * @param abxDisplayName
	 * @throws PersistenceException
	 */
	public void addMetaDimension(String modelId,long version, String mcId, String dimensionId,String tableName,String displayName, String abxDisplayName) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaDimension");
		
		try{
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: "+mcId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimensionId: "+dimensionId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: "+displayName);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxDisplayName: "+abxDisplayName);

			// Unlike the read methods, this does not set the schema name or connection on tom
			// first, so the new object is created with whatever tom already holds.
			MetaDimension dim=tom.newMetaDimension(dimensionId, version);
			dim.setMCId(mcId);
			dim.setModelId(modelId);
			// A null tableName or abxDisplayName skips its setter, so the object keeps the value
			// newMetaDimension gave it.
			if(tableName!=null){
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "tableName: "+tableName);
				dim.setTableName(tableName);
			}
			// displayName must not be null, because its length is read before anything else. Names
			// longer than 1000 characters are cut to their first 1000: a 1500-character name keeps
			// characters 0 to 999, and a name of exactly 1000 is stored unchanged.
			if(displayName.length()> 1000){
				dim.setDisplayName(displayName.substring(0,1000));				
			}
			else{
				dim.setDisplayName(displayName);
			}
			if(abxDisplayName!=null){
				dim.setAbxDisplayName(abxDisplayName);
			}
		}catch(InvalidLengthException e) {
			// The error message is traced at TYPE_ALL, unlike the debug traces of the inputs.
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
			// The object array records every input of the failed add in the FFDC report. Primitive
			// version is autoboxed to fit the array.
			FFDCFilter.processException(e, CLASSNAME  + "." + "addMetaDimension", "2009",this,new Object[]{modelId, version, mcId, dimensionId, tableName, displayName, abxDisplayName});
			// The length failure is traced and recorded first, then rethrown wrapped, so callers
			// only ever see PersistenceException from this method.
			throw new PersistenceException(e);
		}
		// This is reached only when no InvalidLengthException was thrown. A failed add propagates
		// as a PersistenceException without this call.
		checkAndUpdateChanges();
	}
	
	/**
	 * This method should plugin the data access layer call to add a new meta measure to the schema definition
	 * 
	 * @param modelId
	 * @param version
	 * @param mcId
	 * @param metricId
	 * @param measureId
	 * @param aggregationType
	 * @param displayName
	 * @param abxDisplayName
	 * @param trackingKey
	 * @param measureType
	 * @throws PersistenceException
	 */
	public void addMetaMeasure(String modelId,long version, String mcId,String metricId,String measureId, String aggregationType,String displayName, String abxDisplayName,String trackingKey,String measureType) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaMeasure");
		try{
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: "+mcId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "measureId: "+measureId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "aggregationType: "+aggregationType);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: "+displayName);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxDisplayName: "+abxDisplayName);

			MetaMeasure measure=tom.newMetaMeasure(measureId, version);
			measure.setMCId(mcId);
			measure.setModelId(modelId);
			// A null metricId, trackingKey or measureType skips its setter and leaves the value
			// newMetaMeasure gave the object.
			if(metricId!=null){
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "metricId: "+metricId);
				measure.setSourceMetricId(metricId);
			}
			// The aggregation type is set unconditionally, so a null argument is passed through to
			// the setter, unlike the optional fields below.
			measure.setAggregationType(aggregationType);
			// Same 1000-character cut as for dimensions; displayName must not be null here either.
			if(displayName.length()> 1000){
				measure.setDisplayName(displayName.substring(0,1000));				
			}
			else{
				measure.setDisplayName(displayName);
			}
			if(abxDisplayName!=null){
				measure.setAbxDisplayName(abxDisplayName);
			}
			if(trackingKey!=null){
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "trackingKey: "+trackingKey);
				measure.setTrackingKey(trackingKey);
			}
			if(measureType!=null){
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "measureType: "+measureType);
				measure.setMeasureDataType(measureType);
			}
		}catch(InvalidLengthException e) {
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
			FFDCFilter.processException(e, CLASSNAME  + "." + "addMetaMeasure", "2081",this,new Object[]{modelId, version, mcId, metricId, measureId, aggregationType, displayName, abxDisplayName,trackingKey,measureType});
			throw new PersistenceException(e);
		}
		checkAndUpdateChanges();
	}
	
	/**
	 * This method should plugin the data access layer call to add a new meta dimension attributes to the schema definition
	 * 
	 * @param dimId
	 * @param dimAttributeId
	 * @param abxDisplayName
	 * @param version
	 * @param metricId
	 * @param modelId
	 * @param dimLevel
	 * @param isPartOfKey
	 * @param displayName
	 * @throws PersistenceException
	 */
	public void addMetaDimensionAttribute(String dimId,String dimAttributeId, String abxDisplayName,long version, String metricId,String modelId, int dimLevel,int isPartOfKey,String displayName) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaDimensionAttribute");
		
		try{
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "metricId: "+metricId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimId: "+dimId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimAttributeId: "+dimAttributeId);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxDisplayName: "+abxDisplayName);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: "+displayName);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimLevel: "+dimLevel);
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "isPartOfKey: "+isPartOfKey);
		
			MetaDimAttr metaDimAttr=tom.newMetaDimAttribute(dimAttributeId, version);
			// Same 1000-character cut as in the other add methods; displayName must not be null.
			if(displayName.length()> 1000){
				metaDimAttr.setDisplayName(displayName.substring(0,1000));				
			}
			else{
				metaDimAttr.setDisplayName(displayName);				
			}
			if(abxDisplayName!=null){
				metaDimAttr.setAbxDimAttrName(abxDisplayName);
			}
			// These are set unconditionally, so null ids are passed through to the setters. Only
			// abxDisplayName is optional.
			metaDimAttr.setDimensionId(dimId);
			metaDimAttr.setMetricId(metricId);
			metaDimAttr.setModelId(modelId);
			metaDimAttr.setDimLevel(dimLevel);
			metaDimAttr.setIsPartOfDimKey(isPartOfKey);
		}catch(InvalidLengthException e){
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
			FFDCFilter.processException(e, CLASSNAME  + "." + "addMetaDimensionAttribute", "2136",this,new Object[]{dimId, dimAttributeId, abxDisplayName, version, metricId, modelId, dimLevel, isPartOfKey, displayName});
			throw new PersistenceException(e);
		}
		checkAndUpdateChanges();
	}  
	
	/**
	 * 
	 * @param dimAttrId
	 * @param version
	 * @return MetaDimAttr object
	 * @throws PersistenceException
	 */
	public MetaDimAttr getMetaDimAttrByDimAttrIdAndVersion(String dimAttrId, long version) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaDimAttrByDimAttrIdAndVersion");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimAttrId: "+dimAttrId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		
		MetaDimAttr dimAttrs=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		// Returns tom's result unchanged, which may be null when no attribute matches.
		dimAttrs=tom.getMetaDimensionAttributeByIdAndVersion(dimAttrId, version, false);
		checkAndUpdateChanges();			
		return dimAttrs;		
	}
	/**
	 * 
	 * @param dimId
	 * @param dimLevel
	 * @param version
	 * @return List of MetaDimAttr objects
	 * @throws PersistenceException
	 */
	public List getMetaDimensionByDimIdAndLevelAndVersion(String dimId, int dimLevel, long version) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaDimAttrByDimAttrIdAndVersion");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimAttrId: "+dimId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimLevel: "+dimLevel);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		
		List dimAttrs=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		// Makes the same tom call as getMetaDimAttrByDimIdAndLevelAndVersion, so both methods
		// return the same result for the same arguments.
		dimAttrs=tom.getMetaDimAttrByDimIdAndLevelAndVersion(dimId, dimLevel, version,false);
		checkAndUpdateChanges();	
		return dimAttrs;		
	}
	
	/**
	 * 
	 * @param dimId
	 * @param dimLevel
	 * @param version
	 * @return List of MetaDimAttr objects
	 * @throws PersistenceException
	 */
	public List getMetaDimAttrByDimIdAndLevelAndVersion(String dimId, int dimLevel, long version) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaDimAttrByDimIdAndLevelAndVersion");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimId: "+dimId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimLevel: "+dimLevel);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		
		List dimAttrs=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		dimAttrs=tom.getMetaDimAttrByDimIdAndLevelAndVersion(dimId, dimLevel, version, false);
		checkAndUpdateChanges();	
		return dimAttrs;		
	}
	
	/**
	 * 
	 * @param dimId
	 * @param version
	 * @return List of MetaDimAttr objects
	 * @throws PersistenceException
	 */
	public List getMetaDimAttrByDimIdAndVersion(String dimId, long version) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaDimAttrByDimIdAndVersion");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimAttrId: "+dimId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		
		List dimAttrs=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		dimAttrs=tom.getMetaDimAttrByDimIdAndVersion(dimId, version, false);
		checkAndUpdateChanges();	
		return dimAttrs;		
	}
	
	/**
	 *  
	 * @param mcId
	 * @param version
	 * @return List of MetaDim objects
	 * @throws PersistenceException
	 */
	public List getMetaDimensionByMcIdAndVersion(String mcId, long version) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaDimensionByMcIdAndVersion");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: "+mcId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		
		List dimAttrs=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		dimAttrs=tom.getMetaDimensionsByMCIdAndVersion(mcId, version, false);
		checkAndUpdateChanges();	
		return dimAttrs;		
	}
	
	/**
	 *  
	 * @param dimensionId
	 * @param version
	 * @return MetaDimension object
	 * @throws PersistenceException
	 */
	public MetaDimension getMetaDimensionByDimensionIdAndVersion(String dimensionId, long version) throws PersistenceException{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaDimAttrByDimAttrIdAndVersion");
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dimAttrId: "+dimensionId);
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		
		MetaDimension dim=null;
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		// Returns tom's result unchanged; this method adds no null handling of its own.
		dim=tom.getMetaDimensionByIdAndVersion(dimensionId, version, false);
		checkAndUpdateChanges();	
		return dim;		
	}

	
	/**
	 * This method should plugin the data access layer call(s) to return a list of MetaModel instances from all the monitor model repositories
	 * with version information. 
	 * 
	 * @return List of MetaModels objects
	 * @throws PersistenceException
	 */
	public List getAllMetaMonitorModels() throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getAllMetaMonitorModels");
		
		List modelList = new ArrayList();
		
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		// Same call as getAllMetaModelsUnversioned; the initial empty list is discarded.
		modelList=tom.getMetaModels(false);
		
		checkAndUpdateChanges();
		return modelList;
	}
	
	/**
	 * Returns all CEI server sources.
	 * 
	 * @return List of CeiServerSource objects
	 * @throws PersistenceException
	 */
	public List getAllCeiServerSources() throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getAllMetaMonitorModelsUnversioned");
		
		List modelList = new ArrayList();
		
		tom.setSchemaName(getSchema());
		if(tom.getConnection()==null){
			tom.setConnection(getConnection());
		}	
		// The initial empty list is discarded, and the result is whatever tom returns.
		modelList=tom.getAllCeiServerSource();
		
		checkAndUpdateChanges();
		return modelList;
	}

	
}
