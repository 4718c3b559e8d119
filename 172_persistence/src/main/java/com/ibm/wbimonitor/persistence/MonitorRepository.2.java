package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;
import java.text.MessageFormat;

/**
 * This class is a utility for interacting with the WBM repository.
 *
 */
public class MonitorRepository extends MonitorBasePersistent {
	
	/*
	 * Class name is used for logging
	 */
	private static final String CLASSNAME = MonitorRepository.class.getName();

    
    /**
	 * This method adds the meta monitor model for the specified meta model
	 * with blob data (parts). Display names longer than 1000 characters are
	 * truncated; other values that do not fit the schema cause a
	 * PersistenceException.
	 * 
	 * @param modelId
	 * 			   unique identifier of the monitor model
	 * @param displayName
	 * 			   display name for the monitor model or null if none
	 * @param schemaName
	 * 			   name of the meta monitor model schema
	 * @param version
	 *             version of the meta monitor model
	 * @param currentState
	 *             current deploy state of the monitor model
	 * @param initialState
	 *             initial deploy state of the monitor model
	 * @param targetState
	 *             target deploy state of the monitor model
	 * @param application
	 *             application name the monitor model applies to
	 * @param model
	 *             binary data for the monitor model
	 * @param cubes
	 *             binary data for the model cubes
	 * @param diagrams
	 *             binary data for the monitor model diagrams
	 * @param schemaDDLs
	 *             binary data representing the schema DDLs
	 * @param dmsDDLs
	 *             binary data representing the DMS DDLs
	 * @param generalProperties
	 *             binary data representing the general model properties for the monitor model 
	 * @param deploymentOptions
	 *             binary data representing the deployment options
	 * @param nameMapper
	 *             binary data representing the monitor model nameMapper
	 * @param udfJars
	 *             binary data for the monitor model udf jars
	 * @param abxHost
	 *             abx host address used for the monitor model deployment
	 * @param abxPort
	 *             abx port number used for the monitor model deployment
	 * @param abxUserId
	 *             abx userId credential
	 * @param abxPassword
	 *             abx password credential 
	 * @param integrationStatus
	 *             CEI integration status of the model
	 * @param replacementVersionDate
	 *             replacement version date of the model
	 * @param isStopRequested
	 *             stop requested flag for the model
	 * @param applicationUpdate
	 *             application update flag for the model
	 * @param kpiCacheRefreshInterval
	 *             KPI cache refresh interval for the model
	 * @param codeGenVersion
	 *            code gen version value
	 * @param buildId
	 *            build id value
	 * @param isUpdate
	 *             update flag; only recorded in the diagnostic data on failure
	 * @throws PersistenceException
	 *             exception when running persistence operation. see the
	 *             message returned from getMessage() for details.
	 */
    public void addMetaMonitorModelWithBlobs(
    			String  modelId,
				String  displayName,	
				String  schemaName,       
				long    version,
				String  currentState,	
				String  initialState,	
				String  targetState,	
				String  application,		
				byte[]  model,	
				byte[]  cubes,	
				byte[]  diagrams,		
				byte[]  schemaDDLs,	
				byte[]  dmsDDLs,	
				byte[]  generalProperties,	
				byte[]  deploymentOptions,	
				byte[]  nameMapper,	
				byte[]  udfJars,	
				String  abxHost,        
				Integer abxPort,			
				String  abxUserId,		
				String  abxPassword,	
				String  integrationStatus,	
				Long    replacementVersionDate,
				Short   isStopRequested,
				Short   applicationUpdate,
				Short	kpiCacheRefreshInterval,
				String  codeGenVersion,
				String  buildId,
				boolean isUpdate) throws PersistenceException
    {
    	// Each argument is copied onto the new object only when it is non-null; a null argument
    	// leaves that field as newMetaModelWithBlobs created it. An InvalidLengthException from
    	// any setter skips all setters after it.
    	try 
    	{
    		if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, 
    				"com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaMonitorModel");
 
    		// The schema is applied on every call, but a connection is fetched only when none is
    		// set yet, so an existing one is reused.
    		this.tom.setSchemaName(getSchema());
    		if (this.tom.getConnection() == null)
    			this.tom.setConnection(getConnection());

    		MetaModelWithBlobs mmBlobs = tom.newMetaModelWithBlobs(modelId, version);
    			
    		if (schemaName != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "schema: "+schemaName);
    			mmBlobs.setSchemaName(schemaName);
    		}
    		if (displayName != null) {
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: "+displayName);
    			// Display names over 1000 characters keep only their first 1000; for example, a
    			// 1200-character name is stored as characters 0 through 999. No other argument is
    			// shortened; any other value goes to its setter unchanged.
    			if (displayName.length() > 1000){
    				mmBlobs.setDisplayName(
    						displayName.substring(0, 1000));
    			}
    			else{
    				mmBlobs.setDisplayName(displayName);
    			}
    		}
    		if (currentState != null) {
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "currentState:"+currentState);
    			mmBlobs.setCurrentState(currentState);
    		}
    		if (initialState != null) {
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "initialState"+initialState);
    			mmBlobs.setInitialState(initialState);
    		}
    		if (targetState != null) {
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "targetState"+targetState);
    			mmBlobs.setTargetState(targetState);
    		}
    		if (application != null) {
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "app"+application);
    			mmBlobs.setApplication(application);
    		}
    		if(model != null){
    			// Byte arrays are traced through toString(), which gives the array type and
    			// identity hash rather than the content, so blob bytes never reach the trace here
    			// or in the other blob traces below.
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "model: "+new String(model.toString()));
    			mmBlobs.setModel(model);
    		}
    		if(cubes != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "cube: "+new String(cubes.toString()));
    			mmBlobs.setCubes(cubes);
    		}
    		if(diagrams != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "diagrams:"+new String(diagrams.toString()));
    			mmBlobs.setDiagrams(diagrams);
    		}
    		if(schemaDDLs != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "schemaDDLs:"+new String(schemaDDLs.toString()));
    			mmBlobs.setSchemaDDLs(schemaDDLs);
    		}
    		if(dmsDDLs != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsDDLs: "+new String(dmsDDLs.toString()));
    			mmBlobs.setDmsDDLs(dmsDDLs);
    		}
    		if(generalProperties != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "genProps: "+new String(generalProperties.toString()));
    			mmBlobs.setGeneralProperties(generalProperties);
    		}
    		if(deploymentOptions != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "deployOptions: "+new String(deploymentOptions.toString()));
    			mmBlobs.setDeploymentOptions(deploymentOptions);
    		}
    		if(nameMapper != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "nameMapper: "+new String(nameMapper.toString()));
    			mmBlobs.setNameMapper(nameMapper);
    		}
    		if(udfJars != null){
    			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "udfJars: "+new String(udfJars.toString()));
    			mmBlobs.setUdfJars(udfJars);
    		}
    		if (abxHost != null) {
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxHost:"+abxHost);
    			mmBlobs.setABXHost(abxHost);
    		}
    		// Only null leaves the port unset; a port of 0 is passed to the setter like any other
    		// value.
    		if (abxPort != null) {
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxPort: "+abxPort);
    			mmBlobs.setABXPort(abxPort);
    		}
    		if (abxUserId != null) {
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxUser:"+abxUserId);
    			mmBlobs.setABXUserID(abxUserId);
    		}
    		if (abxPassword != null) {
    			// Only a mask is written to the trace, never the password value.
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxPassword: ****");
    			mmBlobs.setABXPassword(abxPassword);
    		}
    		if(integrationStatus != null){
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ("integrationStatus: "+integrationStatus));
    			mmBlobs.setIntegrationStatus(integrationStatus);
    		}
    		if(replacementVersionDate !=null){
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ("replacementVersionDate: "+replacementVersionDate));
    			mmBlobs.setReplacementVersionDate(replacementVersionDate);
    		}
    		if(isStopRequested != null){
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ("isStopRequested: "+isStopRequested));
    			mmBlobs.setIsStopRequested(isStopRequested);
    		}
    		if(applicationUpdate != null){
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ("applicationUpdate: "+applicationUpdate));
    			mmBlobs.setApplicationUpdate(applicationUpdate);
    		}
    		if(kpiCacheRefreshInterval != null){
    			if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, ("kpiCacheRefresh: "+kpiCacheRefreshInterval));
    			mmBlobs.setKpiCacheRefreshInterval(kpiCacheRefreshInterval);
    		}

    		if(codeGenVersion != null){
    			if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, ("codegen_version: " + codeGenVersion));
    			mmBlobs.setCodeGenVersion(codeGenVersion);
    		}
    		if(buildId != null){
    			if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, ("buildId: " + buildId));
    			mmBlobs.setBuildId(buildId);
    		}
    	}
    	catch (InvalidLengthException ex) {
			// The CWMDS1002E message is formatted with the exception as its argument, and only
			// when tracing is on.
			if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_ALL,
						MessageFormat
								.format(Messages.getMessage("CWMDS1002E"), ex));
			// Records the failure for first-failure data capture with probe id "627" and every
			// argument as diagnostic data; isUpdate is used nowhere else in this method.
			FFDCFilter.processException(ex,CLASSNAME + "." + "addMetaMonitorModelWithBlobs", "627"
            		, this, new Object[] { modelId
				    , displayName	 
				    , schemaName              
				    , Long.valueOf(version)       
				    , currentState	 
				    , initialState	 
				    , targetState	 
				    , application	 
				    , model	 
				    , cubes		 
				    , diagrams	 
				    , schemaDDLs	 
				    , dmsDDLs	 	
				    , generalProperties	 
				    , deploymentOptions	 
				    , nameMapper	 
				    , udfJars		 
				    , abxHost               
				    , abxPort	 
				    , abxUserId	 
				    , abxPassword	 
				    , integrationStatus	 
				    , replacementVersionDate
				    , isStopRequested
				    , applicationUpdate
				    , kpiCacheRefreshInterval
                    , codeGenVersion
                    , buildId
				    , Boolean.valueOf(isUpdate)});

			// Rethrowing here means checkAndUpdateChanges below runs only when every setter
			// accepted its value.
			throw new PersistenceException(ex);
		}

		// Reached only when no setter rejected a value; a length failure never gets this far.
		checkAndUpdateChanges();
    }
    
 
    /**
	 * This method adds a meta monitor context object for the specified monitor model.
	 * 
	 * User can specify null for any nullable parameters
	 * 
	 * @param modelId
	 *            unique identifier of the monitor model the monitor context should be associated with
	 * @param contextId
	 *            unique identifier for the monitor context
	 * @param displayName
	 *            pretty name for the monitor context
	 * @param parentMcId
	 *            optional, specifies the parent MC object, if this is a nested MC
	 * @param mcTableName
	 *            monitor context table name in the model schema
	 * @param cubeName
	 *            monitor context cube name in the model schema
	 * @param mcViewName
	 *            monitor context view name in the model schema
	 * @param dmsTableName
	 *            monitor context dms table name in the DMS schema
	 * @param dmsChangeLogTableName
	 *            monitor context dms changelog table name in the DMS schema
	 * @param contextDiagram
	 *            monitor context diagram information
	 * @param version
	 *            version of the monitor context
	 * @throws PersistenceException
	 */
    public void addMetaMonitorContextToModel(
    		String modelId,
			String contextId,
			String displayName,
			String parentMcId,
			String mcTableName,
			String cubeName,
			String mcViewName,
			String dmsTableName,
			String dmsChangeLogTableName,
			byte[] contextDiagram,
			long version
			   
			) throws PersistenceException {
			
    	// Used both in the trace entry and as the method part of the FFDC source id.
    	final String localMethod = "addMetaMonitorContextToModel";
    	
		if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, 
				"com.ibm.wbimonitor.persistence.MonitorRepository:  " + localMethod);
	
		if(TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mmId: "+modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: "+contextId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcTableName: "+mcTableName);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "cubeName: "+cubeName);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcViewName: "+mcViewName);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsTableName: "+dmsTableName);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsChangeLogTableName: "+dmsChangeLogTableName);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		}
		// The context object is created before the try block, so only the setters below are
		// covered by the InvalidLengthException handling.
		MetaMonitorContext mmCtx = this.tom.newMetaMonitorContext(contextId, version);
		try {
			// The model id is set without a null check, unlike the optional fields below.
			mmCtx.setModelId(modelId);
			if (displayName != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, ("displayName: "+displayName));
				if (displayName.length() > 1000){
					mmCtx.setDisplayName(
							displayName.substring(0, 1000));
				}
				else{
					mmCtx.setDisplayName(displayName);
				}
			}
			else { // set display name to context id
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, ("displayName was null, so set to (id): "+contextId));
				// A missing display name falls back to the context id, used as-is without the
				// 1000-character cut that a supplied name gets.
				mmCtx.setDisplayName(contextId);
			}
			if (cubeName != null) {
				mmCtx.setCubeName(cubeName);
			}
			// The table, view, DMS table and change-log table names are set even when null, unlike
			// the optional fields guarded by null checks.
			mmCtx.setTableName(mcTableName);
			if (contextDiagram != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, ("contextDiagram: "+new String(contextDiagram.toString())));
				mmCtx.setDiagram(contextDiagram);
			}

			mmCtx.setViewName(mcViewName);
			mmCtx.setDmsTableName(dmsTableName);
			mmCtx.setDmsChgLogTable(dmsChangeLogTableName);
			// A null parent id leaves the context without a parent; a non-null id makes it nested
			// under that monitor context.
			if (parentMcId != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, ("parentMcId: "+parentMcId));
				mmCtx.setMCParentId(parentMcId);
			}
		}
		catch (InvalidLengthException ex) {
			if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_ALL,
						MessageFormat
								.format(Messages.getMessage("CWMDS1002E"), ex));
			// Probe id "0001" and the full argument list identify this call site in the FFDC
			// record.
			FFDCFilter.processException(ex,CLASSNAME + "." + localMethod, "0001"
            		, this, new Object[] { modelId
					, contextId
					, displayName
					, parentMcId
					, mcTableName
					, cubeName
					, mcViewName
					, dmsTableName
					, dmsChangeLogTableName
					, contextDiagram
					, Long.valueOf(version)});

			// The wrapped exception ends the call before checkAndUpdateChanges, so a rejected
			// value never reaches that step.
			throw new PersistenceException(ex);
		}

		// Runs only after every setter in the try block has succeeded.
		checkAndUpdateChanges();
    }
    
    /**
	 * Adds a KPI context object for the specified monitor model.
	 * 
	 * @param modelId
	 * 			  identifier for the monitor model the KPI context is associated with
	 * @param contextId
	 * 			  identfier for the KPI context
	 * @param displayName
	 * 			  display name for the KPI context
	 * @param contextDiagram
	 * 			  diagram for the KPI context
	 * @param version
	 * 			  version of the KPI context
	 * @throws PersistenceException
	 */
    public void addMetaKpiContextToModel(
    		String modelId,
			String contextId,
			String displayName,
			byte[] contextDiagram,
			long version
			) throws PersistenceException {
    	
    	final String localMethod = "addMetaKpiContextToModel";
		
		if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, 
				"com.ibm.wbimonitor.persistence.MonitorRepository:  " + localMethod);
	
		if(TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mmId: "+modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kcId: "+contextId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
		}
		// The KPI context is created before the try block, so only the setters below are covered
		// by the InvalidLengthException handling.
		MetaKpiContext kpiCtx = this.tom.newMetaKpiContext(contextId, version);
		try {
			kpiCtx.setModelId(modelId);
			if (displayName != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, ("displayName: "+displayName));
				if (displayName.length() > 1000){
					kpiCtx.setDisplayName(
							displayName.substring(0, 1000));
				}
				else{
					kpiCtx.setDisplayName(displayName);
				}
			}
			else { // set display name to context id
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, ("displayName was null, so set to (id): "+contextId));
				// A missing display name falls back to the context id, used as-is without the
				// 1000-character cut that a supplied name gets.
				kpiCtx.setDisplayName(contextId);
			}
			if (contextDiagram != null) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG, ("contextDiagram: "+new String(contextDiagram.toString())));
				kpiCtx.setDiagram(contextDiagram);
			}
		}
		catch (InvalidLengthException ex) {
			if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_ALL,
						MessageFormat
								.format(Messages.getMessage("CWMDS1002E"), ex));
			// Probe id "768" and the argument list identify this call site in the FFDC record.
			FFDCFilter.processException(ex,CLASSNAME + "." + localMethod, "768"
            		, this, new Object[] { modelId
					, contextId
					, displayName
					, contextDiagram
					, Long.valueOf(version)});

			// Rethrowing skips checkAndUpdateChanges, so a rejected value never reaches that step.
			throw new PersistenceException(ex);
		}

		checkAndUpdateChanges();
    }
    
    /**
	 * This method adds an unversioned model entry
	 * for the specified monitor model.
	 * 
	 * @param modelId
	 *            unique identifier of the monitor model
	 * @param generalProperties
	 *            general properties of the meta model
	 * @param integrationStatus
	 *            CEI integration status of the meta model
	 * @param integrationType
	 *            CEI integration type of the meta model
	 * @param ceiCell
	 *            CEI cell name the meta model is integrated with
	 * @param ceiNode
	 *            CEI node name the meta model is integrated with
	 * @param ceiServer
	 *            CEI server name the meta model is integrated with
	 * @param ceiCluster
	 *            CEI cluster name the meta model is integrated with
	 * @param ceiHost
	 *            CEI host name the meta model is integrated with
	 * @param ceiPort
	 *            CEI port number the meta model is integrated with
	 * @param ceiUserId
	 *            CEI user id the meta model is integrated with
	 * @param ceiPassword
	 *            CEI password the meta model is integrated with
	 * @param eventGroupProfileList
	 *            CEI eventGroup profile name the meta model is integrated with
	 * @param megaNameMapper
	 *            name mapper information for the meta model
	 * @param isUpdate
	 *            update flag; only recorded in the diagnostic data on failure
	 * @throws PersistenceException
	 */
	@Deprecated
	public void addMetaModelUnversioned(
			String modelId, 
			byte[] generalProperties, 
			String integrationStatus, 
			String integrationType, 
			String ceiCell, 
			String ceiNode,
			String ceiServer, 
			String ceiCluster, 
			String ceiHost, 
			String ceiPort,
			String ceiUserId, 
			String ceiPassword,
			String eventGroupProfileList, 
			byte[] megaNameMapper, 
			boolean isUpdate)
			throws PersistenceException {

		// This entry is keyed by the model id alone, with no version argument, unlike the
		// versioned meta model and context methods.
		final String localMethod = "addMetaModelUnversioned";
		
		if(TraceLog.isTracing)  TraceLog.trace(TraceLogger.TYPE_DEBUG, 
				"com.ibm.wbimonitor.persistence.MonitorRepository:  " + localMethod);
		
		if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);

		MetaModelUnversioned mmuv = this.tom.newMetaModelUnversioned(modelId);
		// General properties are set before the try block, so this setter is outside the
		// InvalidLengthException handling and the FFDC capture below.
		if(generalProperties != null){
			// Unlike the other blob traces, this one decodes the bytes with the platform default
			// charset, so the trace shows the properties content itself.
			if(TraceLog.isTracing)TraceLog.trace(TraceLogger.TYPE_DEBUG, "generalProps: "+new String(generalProperties));
			mmuv.setGeneralProperties(generalProperties);
		}
		
		try{
			if(integrationStatus != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "iStatus: "+integrationStatus);
				mmuv.setIntegrationStatus(integrationStatus);
			}
			if(integrationType != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "iType: "+integrationType);
				mmuv.setIntegrationType(integrationType);
			}
			if(ceiCell != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiCell: "+ceiCell);
				mmuv.setCEICell(ceiCell);
			}
			if(ceiNode != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiNode: "+ceiNode);
				mmuv.setCEINode(ceiNode);
			}
			if(ceiServer != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiServer: "+ceiServer);
				mmuv.setCEIServer(ceiServer);
			}
			if(ceiCluster != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiCluster: "+ceiCluster);
				mmuv.setCEICluster(ceiCluster);
			}
			if(ceiHost != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiHost: "+ceiHost);
				mmuv.setCEIHost(ceiHost);
			}
			if(ceiPort != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiPort: "+ceiPort);
				mmuv.setCEIPort(ceiPort);
			}
			if(ceiUserId != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiUserId: "+ceiUserId);
				mmuv.setCEIUserID(ceiUserId);
			}
			if(ceiPassword != null){
				// Only a mask is written to the trace, never the password value.
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiPassword: ****");
				mmuv.setCEIPassword(ceiPassword);
			}
			if(eventGroupProfileList != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "grpProfileList: "+eventGroupProfileList);
				mmuv.setCEIEventGroupProfileList(eventGroupProfileList);
			}
			if(megaNameMapper != null){
				if(TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "megaNameMapper: "+new String(megaNameMapper.toString()));
				mmuv.setMegaNameMapper(megaNameMapper);
			}
				
		} catch (InvalidLengthException ex) {
			if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), ex));
			// Probe id "878" and every argument, including isUpdate, go into the FFDC record;
			// isUpdate has no other use in this method.
			FFDCFilter.processException(ex,CLASSNAME + "." + localMethod, "878"
            		, this, new Object[] { modelId
				, generalProperties
				, integrationStatus
				, integrationType
				, ceiCell
				, ceiNode
				, ceiServer
				, ceiCluster
				, ceiHost
				, ceiPort
				, ceiUserId
				, ceiPassword
				, eventGroupProfileList
				, megaNameMapper
				, Boolean.valueOf(isUpdate)});

			// Rethrowing skips checkAndUpdateChanges, so a rejected value never reaches that step.
			throw new PersistenceException(ex);
		}

		// Runs only when every setter in the try block accepted its value.
		checkAndUpdateChanges();
	}
	

}
