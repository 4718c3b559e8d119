package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.wbimonitor.security.beans.FgsSecurityFilterBean;
import com.ibm.ws.ffdc.FFDCFilter;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.List;
import java.util.ArrayList;
import com.ibm.wsspi.uow.UOWManagerFactory;

/**
 * Repository for monitor model metadata. Each add or update method stages changes on the
 * PersistenceManager held in tom, then calls checkAndUpdateChanges(). A setter that rejects a
 * value with InvalidLengthException is traced, reported to FFDC and rethrown as
 * PersistenceException, and then checkAndUpdateChanges() is not reached.
 */
public class MonitorRepository extends MonitorBasePersistent {

    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2010.";

    private static final String CLASSNAME = MonitorRepository.class.getName();
    
    private static Logger logger = Logger.getLogger(MonitorRepository.class.getName());

    private boolean externalConnection = false;

    private boolean serverMode = false;

    /**
     * Uses a connection and schema supplied by the caller, so externalConnection is set to true.
     */
    public MonitorRepository(Connection conn, String dbSchema) throws SQLException {
        tom = new PersistenceManager();
        setConnection(conn);
        setSchema(dbSchema);
        // Tracing is switched on only when this class's logger is at Level.ALL. Nothing here
        // switches it off at any other level.
        if (logger.isLoggable(Level.ALL))
            TraceLog.setTracing(true);
        
        externalConnection = true;
        serverMode = true;
    }

    /**
     * Sets no connection or schema. The persistence methods read getSchema() and getConnection(),
     * so those must be set before the methods are used.
     */
    public MonitorRepository() {
        tom = new PersistenceManager();

        externalConnection = false;
        serverMode = true;
    }

    /**
     * @return the isExternalConnection
     */
    public boolean isExternalConnection() {
        return externalConnection;
    }

    /**
     * @param externalConnection the isExternalConnection to set
     */
    public void setExternalConnection(boolean externalConnection) {
        this.externalConnection = externalConnection;
    }

    /**
     * Returns the serverMode flag. Both constructors set it to true, and only setServerMode
     * changes it.
     */
    public boolean isServerRunning() {
        return serverMode;
    }

    public void setServerMode(boolean serverMode) {
        this.serverMode = serverMode;
    }
    
    /**
     * This method adds an MetaMetric to the MetaMonitorContext
     * 
     * @param modelId
     * @param version
     * @param mcId
     * @param metricId
     * @throws PersistenceException
     */
    public void addMetaMetricToMonitorContext(String modelId, long version, String mcId, String metricId, String columnName, String type, Short isSortable, String displayName,
            boolean hideFromDashboards) throws PersistenceException {

        if (TraceLog.isTracing) {
            TraceLog.trace(TraceLogger.TYPE_DEBUG,
                    "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaMetricToMonitorContext");
            
        }
        try {
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "metricId: " + metricId);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "columnName: " + columnName);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "type: " + type);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "hideFromDashboards: " + hideFromDashboards);
            
            // The metric is keyed by metricId and version. The remaining attributes are set on the
            // new object one by one.
            MetaMonitorMetric mmm = tom.newMetaMonitorMetric(metricId, version);
            mmm.setModelId(modelId);
            mmm.setMetricType(type);
            // A null isSortable leaves the metric's sortable value as the persistence layer sets
            // it by default.
            if (isSortable != null)
            {
                if (TraceLog.isTracing)
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "isSortable: " + isSortable);                
                mmm.setIsSortable(isSortable);
            }
            // displayName must not be null, because its length is read without a check. Names
            // longer than 1000 characters are truncated: a 1200-character name keeps characters 0
            // to 999.
            mmm.setMCId(mcId);
            mmm.setColumnName(columnName);
            // Display names are cut to at most 1000 characters
            if (displayName.length() > 1000)
                mmm.setDisplayName(displayName.substring(0, 1000));
            else
                mmm.setDisplayName(displayName);
        }
        catch (InvalidLengthException e) {
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
            // The third argument is the FFDC probe id for this catch site. The Object array
            // captures the call's inputs in the FFDC report.
            FFDCFilter.processException(e, CLASSNAME + "addMetaMetricToMonitorContext", "156", this, new Object[] {
                    modelId, version, mcId, metricId, columnName, type, isSortable, displayName });
            throw new PersistenceException(e);
        }

        // Placed outside the try block, so it runs only when every setter accepted its value.
        checkAndUpdateChanges();

    }
    
    /**
     * Updates a meta model that contains blobs.
     * @param modelId
     * @param displayName
     * @param schema
     * @param version
     * @return -1 if the model does not exist, 0 otherwise
     * @throws PersistenceException
     */
    public int updateMetaMonitorModelWithBlobs (String modelId,
                               String displayName,
                               String schema,
                               long version)
    throws PersistenceException {
        try {
            if (TraceLog.isTracing) {
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateMetaMonitorModel");
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: "+displayName);
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "schema: "+schema);
            }
          
            
    //      Set schema name from context
            tom.setSchemaName(getSchema());
            // Falls back to this repository's connection only when the manager has none.
            if (tom.getConnection() == null)
                tom.setConnection(getConnection());

            // Completes the manager's current unit of work with a true outcome before the model is
            // read. The connection is then set again without the null check, so the read below
            // uses this repository's connection.
            tom.beforeCompletion();
            tom.afterCompletion(true);
            tom.setConnection(getConnection());

            // Looks up an existing row by modelId and version. This method never creates one.
            MetaModelWithBlobs metaModelWithBlobs = tom.getMetaModelByIdAndVersionWithBlobs(modelId, version, false);

            if (metaModelWithBlobs == null)
            {
                if (TraceLog.isTracing) {
                    TraceLog.trace(TraceLogger.TYPE_DEBUG, "Model with modelId: "+modelId+ " and version: "+version+"does not exist. Aborting from this method.");
                }
                // Returns -1 when the model is absent. Nothing is changed, and
                // checkAndUpdateChanges() is skipped.
                return -1;
            }
            else
            {
                // Set schema          
                metaModelWithBlobs.setSchemaName(schema);
              
                // Set DisplayName
                if (displayName.length() > 1000)
                    metaModelWithBlobs.setDisplayName(displayName.substring(0, 1000));
                else
                    metaModelWithBlobs.setDisplayName(displayName);              
                
            }


            // Runs only after both setters succeed. On success the method returns 0.
            checkAndUpdateChanges();

        } catch (InvalidLengthException e) {
            
            
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
             FFDCFilter.processException(e, CLASSNAME + "." + "updateMetaMonitorModelWithBlobs", "219", this, new Object[] {
                    modelId, displayName, schema, version });
            throw new PersistenceException(e);
        }
        return 0;
    }

    /**
     * Adds a meta model that contains blobs.
     * @param modelId
     * @param displayName
     * @param schema
     * @param version
     * @throws PersistenceException
     */
    public int addMetaMonitorModelWithBlobs (String modelId,
                               String displayName,
                               String schema,
                               long version)
    throws PersistenceException {
        // Creates a new model object for modelId and version without first checking whether one
        // exists. Use addOrUpdateMetaMonitorModelWithBlobs when the model may already be present.
        try {
            if (TraceLog.isTracing) {
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaMonitorModel");
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+modelId);
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: "+displayName);
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "schema: "+schema);
            }      
            
    //      Set schema name from context
            tom.setSchemaName(getSchema());
            if (tom.getConnection() == null)
                tom.setConnection(getConnection());

            // Same sequence as the update method: the pending unit of work is completed with a
            // true outcome, then the connection is reapplied unconditionally.
            tom.beforeCompletion();
            tom.afterCompletion(true);
            tom.setConnection(getConnection());
            

            MetaModelWithBlobs metaModelWithBlobs = tom.newMetaModelWithBlobs(modelId, version);
            
            // Set schema
            metaModelWithBlobs.setSchemaName(schema);
            
        
            
            // Set DisplayName
            if (displayName.length() > 1000)
                metaModelWithBlobs.setDisplayName(displayName.substring(0, 1000));
            else
                metaModelWithBlobs.setDisplayName(displayName);
            
            checkAndUpdateChanges();

        } catch (InvalidLengthException e) {
          
            
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
             FFDCFilter.processException(e, CLASSNAME + "." + "addMetaMonitorModelWithBlobs", "273", this, new Object[] {
                    modelId, displayName, schema, version });
            throw new PersistenceException(e);
        }
        // The only value returned is 0. Failures are reported only by PersistenceException.
        return 0;
    }
    
    /**
     * Persistence method for adding or updating MetaModelWithBlobs.
     * Adds the model if it does not exist yet, otherwise sets every value that is not null.
     * @param modelId
     * @param displayName
     * @param schema
     * @param version
     * @param currentState
     * @param initialState
     * @param targetState
     * @param application
     * @param model
     * @param cubes
     * @param diagrams
     * @param schemaDDLs
     * @param dmsDDLs
     * @param generalProperties
     * @param deploymentOptions
     * @param nameMapper
     * @param udfJars
     * @param abxHost
     * @param abxPort
     * @param abxUserId
     * @param abxPassword
     * @param overwrite
     * @throws PersistenceException
     */
    public void addOrUpdateMetaMonitorModelWithBlobs(String modelId, 
        String displayName, 
        String schema, 
        long version, 
        String currentState, 
        String initialState, 
        String targetState, 
        String application, 
        byte[] model, 
        byte[] cubes, 
        byte[] diagrams, 
        byte[] schemaDDLs,
        byte[] dmsDDLs,
        byte[] generalProperties,
        byte[] deploymentOptions,
        byte[] nameMapper, 
        byte[] udfJars, 
        String abxHost, 
        Integer abxPort, 
        String abxUserId, 
        String abxPassword,
        String integrationStatus,
        Long replacementVersionDate,
        Short isStopRequested,
        Short applicationUpdate,
        Short kpiCacheRefreshInterval,
        String codeGenVersion,
        String buildId,
        boolean overwrite)
    throws PersistenceException {
        // Unlike the single add and update methods, this method runs no completion cycle before
        // the lookup. It sets the connection only when the manager has none.
        try {
            tom.setSchemaName(getSchema());
            if (tom.getConnection() == null)
                tom.setConnection(getConnection());
            
            // This lookup decides between the add and update branches. The trace output below is
            // written after it.
            MetaModelWithBlobs metaModelWithBlobs = tom.getMetaModelByIdAndVersionWithBlobs(modelId, version, false);
            
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateMetaMonitorModel");
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, modelId);
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, Boolean.valueOf(overwrite));
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_DEBUG, Long.valueOf(version));
            
            if (metaModelWithBlobs == null)
            {
                // When no row exists for modelId and version, every argument, including overwrite,
                // is passed to the full add overload.
                addMetaMonitorModelWithBlobs(modelId, displayName, schema, version, currentState, initialState, targetState, application, model, cubes, diagrams, schemaDDLs, dmsDDLs, generalProperties, deploymentOptions, nameMapper, udfJars, abxHost, abxPort, abxUserId, abxPassword, integrationStatus, replacementVersionDate, isStopRequested, applicationUpdate, kpiCacheRefreshInterval, codeGenVersion, buildId, overwrite);
            }
            else
            {
                // If new value != null update, otherwise leave untouched
                // Set schema  
                if (schema != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "schema: "+schema);
                    
                    metaModelWithBlobs.setSchemaName(schema);
                }
              
                // Set DisplayName
                if (displayName != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: "+displayName);
                    
                    // Uses the same 1000-character limit as the other display name setters.
                    if (displayName.length() > 1000)
                        metaModelWithBlobs.setDisplayName(displayName.substring(0, 1000));
                    else
                        metaModelWithBlobs.setDisplayName(displayName);
                }
                
                if (currentState != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "currentState:" + currentState);
                    metaModelWithBlobs.setCurrentState(currentState);
                }
                  
                if (initialState != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "initialState"+ initialState);
                    metaModelWithBlobs.setInitialState(initialState);
                }
                  
                if (targetState != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "targetState"+ targetState);
                    metaModelWithBlobs.setTargetState(targetState);
                }
                  
                if (application != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "app"+ application);
                    metaModelWithBlobs.setApplication(application);
                }
                
                if (model != null)
                {
                    // Each byte array is passed to its setter as given. The trace line logs the
                    // array object's string form, not its contents.
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "model: " + new String(model.toString()));
                    metaModelWithBlobs.setModel(model);
                }
                
                if (cubes != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "cube: " + new String(cubes.toString()));
                    metaModelWithBlobs.setCubes(cubes);
                }
                
                if (diagrams != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "diagrams:" + new String(diagrams.toString()));
                    metaModelWithBlobs.setDiagrams(diagrams);
                }
                
                if (schemaDDLs != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "schemaDDLs:" + new String(schemaDDLs.toString()));
                    metaModelWithBlobs.setSchemaDDLs(schemaDDLs);
                }
                
                if (dmsDDLs != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsDDLs: " + new String(dmsDDLs.toString()));
                    metaModelWithBlobs.setDmsDDLs(dmsDDLs);
                }
                
                if (generalProperties != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "genProps: " + new String(generalProperties.toString()));
                    metaModelWithBlobs.setGeneralProperties(generalProperties);
                }
  
                if (deploymentOptions != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "deployOptions: " + new String(deploymentOptions.toString()));
                    metaModelWithBlobs.setDeploymentOptions(deploymentOptions);
                }
                
                if (nameMapper != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "nameMapper: " + new String(nameMapper.toString()));
                    metaModelWithBlobs.setNameMapper(nameMapper);
                }

                if (udfJars != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "udfJars: " + new String(udfJars.toString()));
                    metaModelWithBlobs.setUdfJars(udfJars);
                }

                if (abxHost != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxHost:" + abxHost);
                    metaModelWithBlobs.setABXHost(abxHost);
                }
                
                if (abxPort != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxPort: " + abxPort);
                    metaModelWithBlobs.setABXPort(abxPort);
                }
                
                if (abxUserId != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxUser:" + abxUserId);
                    metaModelWithBlobs.setABXUserID(abxUserId);
                }
                
                if (abxPassword != null)
                {
                    // The trace shows a fixed mask in place of the password value.
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "abxPassword: ****");
                    metaModelWithBlobs.setABXPassword(abxPassword);
                }
                
                if (integrationStatus != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "integrationStatus: " + integrationStatus);
                    metaModelWithBlobs.setIntegrationStatus(integrationStatus);
                }
                
                if (replacementVersionDate != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "replacementVersionDate: " + replacementVersionDate);
                    metaModelWithBlobs.setReplacementVersionDate(replacementVersionDate);
                }
                
                if (isStopRequested != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStopRequested: " + isStopRequested);
                    metaModelWithBlobs.setIsStopRequested(isStopRequested);
                }
                
                if (applicationUpdate != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "applicationUpdate: " + applicationUpdate);
                    metaModelWithBlobs.setApplicationUpdate(applicationUpdate);
                }
                
                // Boxed Short and Long arguments follow the same rule: null skips the field, and
                // any other value replaces the stored one.
                if (kpiCacheRefreshInterval != null)
                {
                    if (TraceLog.isTracing)
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCacheRefresh: " + kpiCacheRefreshInterval);
                    metaModelWithBlobs.setKpiCacheRefreshInterval(kpiCacheRefreshInterval);
                }
                
                if (codeGenVersion != null)
                {
                    if (TraceLog.isTracing)
                    {
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "codegen_version: " + codeGenVersion);
                    }
                    metaModelWithBlobs.setCodeGenVersion(codeGenVersion);
                }
                
                if (buildId != null)
                {
                    if (TraceLog.isTracing)
                    {
                        TraceLog.trace(TraceLogger.TYPE_DEBUG, "buildId: " + buildId);
                    }
                    metaModelWithBlobs.setBuildId(buildId);
                }
            }
        
        
        } catch (InvalidLengthException e) {
          
            
            if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
             // The FFDC report receives all arguments, including abxPassword and the blobs, in
             // call order.
             FFDCFilter.processException(e, CLASSNAME + "." + "addOrUpdateMetaMonitorModelWithBlobs", "458", this, new Object[] {
                    modelId, displayName, schema, version, currentState, initialState, targetState, application, model, cubes, diagrams, schemaDDLs, dmsDDLs, generalProperties, deploymentOptions, nameMapper, udfJars, abxHost, abxPort, abxUserId, abxPassword, integrationStatus, replacementVersionDate, isStopRequested, applicationUpdate, kpiCacheRefreshInterval, codeGenVersion, buildId, overwrite });
            throw new PersistenceException(e);
        }
         
        // Runs after either branch, but only if no setter threw. In the add branch it follows the
        // add overload's own processing.
        checkAndUpdateChanges();
        
    }

	
	/*
	 * Class name is used for logging
	 */

    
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
			long version,
			String cognosNamespace,
			boolean hideFromDashboards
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
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "cognosNamespace: "+cognosNamespace);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "hideFromDashboards: "+hideFromDashboards);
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
			mmCtx.setCognosNamespace(cognosNamespace);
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



	/**
	 * Used to build the FFDC source id for each catch site.
	 */

	/**
	 * Add a new meta Model Unversioned
	 * @param model_id
	 * @param generalProps
	 * @param iStatus
	 * @param iType
	 * @throws PersistenceException
	 */
	public void addMetaModelUnversioned(String model_id, byte[] generalProps, String iStatus, String iType,
			String ceiCell, String ceiNode, String ceiServer, String ceiCluster, String ceiHost, String ceiPort,
			String ceiUserId, String ceiPassword, String grpProfileList, byte[] megaNameMapper,
			boolean isImmediatelyCommit, String ceiServerId) throws PersistenceException
	{
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaModelUnversioned" );

		if (TraceLog.isTracing)
		TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+model_id);
		// The entity is created first and then filled. A setter that fails on length leaves the
		// rest unset and the method throws.
		MetaModelUnversioned  mmu = tom.newMetaModelUnversioned(model_id);
		// This setter runs before the try block. Only the setters inside the try are covered by
		// the InvalidLengthException handler.
		if (generalProps != null) {
			if (TraceLog.isTracing)
	  			   TraceLog.trace(TraceLogger.TYPE_DEBUG, "generalProps: "+ new String(generalProps) );
				mmu.setGeneralProperties(generalProps);
		}
		try {
			if (iStatus != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "iStatus: " + iStatus );
					mmu.setIntegrationStatus(iStatus);
			}

			if (iType != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "iType: " + iType );
					mmu.setIntegrationType(iType);
			}

			if (ceiCell != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiCell: " + ceiCell );
					mmu.setCEICell(ceiCell);
			}

			if (ceiNode != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiNode: " + ceiNode );
					mmu.setCEINode(ceiNode);
			}

			if (ceiServer != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiServer: " + ceiServer );
					mmu.setCEIServer(ceiServer);
			}

			if (ceiCluster != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiCluster: " + ceiCluster );
					mmu.setCEICluster(ceiCluster);
			}

			if (ceiHost != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiHost: " + ceiHost );
					mmu.setCEIHost(ceiHost);
			}

			if (ceiPort != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiPort: " + ceiPort );
					mmu.setCEIPort(ceiPort);
			}

			if (ceiUserId != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiUserId: " + ceiUserId );
					mmu.setCEIUserID(ceiUserId);
			}

			// Only a mask goes to the trace, never the password value itself.
			if (ceiPassword != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiPassword: ********" );
					mmu.setCEIPassword(ceiPassword);
			}

			if (grpProfileList != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "grpProfileList: " + grpProfileList );
					mmu.setCEIEventGroupProfileList(grpProfileList);

			}

			// The byte array is stored as given.
			if(megaNameMapper!=null) {
				if (TraceLog.isTracing)
		  			TraceLog.trace(TraceLogger.TYPE_DEBUG, "megaNameMapper: "+megaNameMapper.toString());
		  		mmu.setMegaNameMapper(megaNameMapper);
			}

			if(ceiServerId != null) {
				if (TraceLog.isTracing)
		  			TraceLog.trace(TraceLogger.TYPE_DEBUG, "ceiServerId: "+ ceiServerId);
		  		mmu.setServerId(ceiServerId);
			}

		} catch (InvalidLengthException e) {
			// The message is traced only when tracing is on. The FFDC report and the rethrow below
			// always happen.
			if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));
		    // The probe id separates this catch site from the others in FFDC reports. CLASSNAME
		    // plus the method name forms the source id.
		    FFDCFilter.processException(e, CLASSNAME+"."+"addMetaModelUnversioned", "0002", this,
		    		 new Object [] {model_id, generalProps, iStatus, iType, ceiCell, ceiNode, ceiServer, ceiCluster, ceiHost, ceiPort,
		    		 ceiUserId, ceiPassword, grpProfileList, megaNameMapper, isImmediatelyCommit, ceiServerId });
		    // Callers see only PersistenceException, with the length error as its cause.
		    throw new PersistenceException (e);
		}

		// Reached only when every setter succeeded.
		checkAndUpdateChanges();
	}//addMetaModelUnversioned

	/**
	 * Adds a CEI server to the metadata.
	 *
	 * @param serverId
	 * @param alias
	 * @param description
	 * @param defaultServer
	 * @param cell
	 * @param node
	 * @param server
	 * @param clusterId
	 * @param rmiHost
	 * @param rmiPort
	 * @param groupProfileList
	 * @param authAlias
	 *
	 * @throws PersistenceException
	 */
	public void addCeiServerSource(String serverId, String alias, String description, Short defaultServer,
	    String cell, String node, String server, String clusterId, String rmiHost, String rmiPort, String groupProfileList,
	    String authAlias, Short queueBypassConfig, Short queueBasedConfig) throws PersistenceException
	{
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addCeiServerSource" );

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "serverId: " + serverId );
		// The CEI server entity is keyed by serverId. All other fields are optional and set only
		// when non-null.
		CeiServerSource css = tom.newCeiServerSource(serverId);
		try {
			if (alias != null) {
				if (TraceLog.isTracing)
					 TraceLog.trace(TraceLogger.TYPE_DEBUG, "alias: " + alias );
					css.setAlias(alias);
			}

			if (description != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description );
					css.setDescription(description);
			}

			// defaultServer and the two queue settings are Short objects so that null can mean
			// "not given" rather than 0.
			if (defaultServer != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "defaultServer: " + defaultServer );
					css.setDefaultServer(defaultServer);
			}

			if (cell != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "cell: " + cell );
					css.setCell(cell);
			}

			if (node != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "node: " + node );
					css.setNode(node);
			}

			if (server != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server );
					css.setServer(server);
			}

			if (clusterId != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "clusterId: " + clusterId );
					css.setClusterId(clusterId);
			}

			if (rmiHost != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "host: " + rmiHost );
					css.setHost(rmiHost);
			}

			if (rmiPort != null) {
				if (TraceLog.isTracing)
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "rmiPort: " + rmiPort );
					css.setRmiPort(rmiPort);
			}

		    if (groupProfileList != null) {
		    	if (TraceLog.isTracing)
		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "grpProfileList: " + groupProfileList );
		    		css.setEventGroupProfileList(groupProfileList);
		    }

		    if (authAlias != null) {
		    	if (TraceLog.isTracing)
		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "authAlias: " + authAlias );
		    		css.setAuthAlias(authAlias);
		    }

		    if (queueBypassConfig != null) {
		    	if (TraceLog.isTracing)
		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "queueBypassConfig: " + queueBypassConfig );
		    		css.setQueueBypassConfig(queueBypassConfig);
		    }

		    if (queueBasedConfig != null) {
		    	if (TraceLog.isTracing)
		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "queueBasedConfig: " + queueBasedConfig );
		    		css.setQueueBasedConfig(queueBasedConfig);
		    }
		  } catch (InvalidLengthException e) {
			if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));
		    FFDCFilter.processException(e, CLASSNAME+"."+"addCeiServerSource", "0003", this,
		    		 new Object [] {serverId, alias, description, defaultServer, cell, node, server, clusterId, rmiHost, rmiPort,
		    		 groupProfileList, authAlias, queueBypassConfig, queueBasedConfig});
		    throw new PersistenceException(e);
		  }

		checkAndUpdateChanges();
	}//addCeiServerSource

	/**
	 * Use this method to update or add the specified CEI server.  In the event that the
	 * server does not yet exist in the meta model, this method will add it to the database.
	 * Alternatively, if the server currently exists in the meta model, then this method
	 * will update it to the specified configuration.
	 *
	 * @param serverId
	 * @param alias
	 * @param description
	 * @param defaultServer
	 * @param cell
	 * @param node
	 * @param server
	 * @param clusterId
	 * @param rmiHost
	 * @param rmiPort
	 * @param groupProfileList
	 * @param authAlias
	 *
	 * @throws PersistenceException
	 */
	public void addOrUpdateCeiServerSource(String serverId, String alias, String description, Short defaultServer,
	    String cell, String node, String server, String clusterId, String rmiHost, String rmiPort, String groupProfileList,
	    String authAlias, Short queueBypassConfig, Short queueBasedConfig) throws PersistenceException
	{
		if (TraceLog.isTracing)
		    TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateCeiServerSource" );

	    // The schema and connection must be on tom before the lookup below reads through it. An
	    // existing connection is kept and reused.
	    tom.setSchemaName(getSchema());
	    if (tom.getConnection() == null)
	      tom.setConnection( getConnection());

	    // Looks up the server by serverId, with the flag false as in the step lookup. The result
	    // decides between insert and in-place update.
	    CeiServerSource cssExists = tom.getCeiServerSourceByServerId(serverId,false);
	    if (TraceLog.isTracing)
	      TraceLog.trace(TraceLogger.TYPE_DEBUG,serverId);

	    // The add path runs its own checkAndUpdateChanges, so this method calls it only in the
	    // update branch.
	    if (cssExists  == null)
	    	addCeiServerSource(serverId, alias, description, defaultServer, cell, node, server, clusterId, rmiHost, rmiPort, groupProfileList, authAlias, queueBypassConfig, queueBasedConfig);
	    else {
	      try {
	    	  // Only non-null arguments replace stored values. Passing null cannot clear a field
	    	  // of an existing server.
	    	  if (alias != null) {
	  				if (TraceLog.isTracing)
	  					 TraceLog.trace(TraceLogger.TYPE_DEBUG, "alias: " + alias );
	  					cssExists.setAlias(alias);
	  			}

	  			if (description != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description );
	  					cssExists.setDescription(description);
	  			}

	  			if (defaultServer != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "defaultServer: " + defaultServer );
	  					cssExists.setDefaultServer(defaultServer);
	  			}

	  			if (cell != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "cell: " + cell );
	  					cssExists.setCell(cell);
	  			}

	  			if (node != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "node: " + node );
	  					cssExists.setNode(node);
	  			}

	  			if (server != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server );
	  					cssExists.setServer(server);
	  			}

	  			if (clusterId != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "clusterId: " + clusterId );
	  					cssExists.setClusterId(clusterId);
	  			}

	  			if (rmiHost != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "host: " + rmiHost );
	  					cssExists.setHost(rmiHost);
	  			}

	  			if (rmiPort != null) {
	  				if (TraceLog.isTracing)
	  					TraceLog.trace(TraceLogger.TYPE_DEBUG, "rmiPort: " + rmiPort );
	  					cssExists.setRmiPort(rmiPort);
	  			}

	  		    if (groupProfileList != null) {
	  		    	if (TraceLog.isTracing)
	  		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "grpProfileList: " + groupProfileList );
	  		    		cssExists.setEventGroupProfileList(groupProfileList);
	  		    }

	  		    if (authAlias != null) {
	  		    	if (TraceLog.isTracing)
	  		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "authAlias: " + authAlias );
	  		    		cssExists.setAuthAlias(authAlias);
	  		    }

	  		    if (queueBypassConfig != null) {
	  		    	if (TraceLog.isTracing)
	  		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "queueBypassConfig: " + queueBypassConfig );
	  		    		cssExists.setQueueBypassConfig(queueBypassConfig);
	  		    }

	  		    if (queueBasedConfig != null) {
	  		    	if (TraceLog.isTracing)
	  		    		TraceLog.trace(TraceLogger.TYPE_DEBUG, "queueBasedConfig: " + queueBasedConfig );
	  		    		cssExists.setQueueBasedConfig(queueBasedConfig);
	  		    }

	      } catch (InvalidLengthException e) {
	    	  if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));

	         FFDCFilter.processException(e,
	                                     CLASSNAME+ "." + "addOrUpdateCeiServerSource",
	                                    "1128",
	                                    this, new Object [] {serverId, alias, description, defaultServer, cell, node, server, clusterId, rmiHost, rmiPort,
	    		    		 				groupProfileList, authAlias, queueBypassConfig, queueBasedConfig});
	         throw new PersistenceException (e);
	      }

	      checkAndUpdateChanges();
	    }
	}

	/**
	 * Adds a new meta model step.
	 *
	 * @param model_id
	 * @param version
	 * @param step_name
	 * @param last_success_time
	 * @param last_fail_time
	 * @param is_complete
	 * @param monitor_version
	 * @param message
	 * @param isImmediatelyCommit
	 * @throws PersistenceException
	 */
	public void addMetaModelStep(String model_id, long version,
			String step_name, UTCDate last_success_time, UTCDate last_fail_time,
			Short is_complete, String monitor_version, byte[] message,
			boolean isImmediatelyCommit) throws PersistenceException
	{
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaModelStep" );

		// The step key (model id, version, step name) is fixed at creation. The fields below are
		// optional.
		MetaModelStep  mms = tom.newMetaModelStep(model_id, version, step_name);

		if (TraceLog.isTracing)
		TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: "+model_id);

		if (TraceLog.isTracing)
		TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: "+version);

		if (TraceLog.isTracing)
		TraceLog.trace(TraceLogger.TYPE_DEBUG, "stepName: "+step_name);

		// The add path stores a time of 0 as given. Only addOrUpdateMetaModelStep turns 0 into
		// null.
		if (last_success_time != null) {
			if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastSuccessRunTime: "+ last_success_time);
				mms.setLastSuccessRunTime(last_success_time);
		}
		if (last_fail_time != null) {
			if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastFailRunTime: "+ last_fail_time);
				mms.setLastFailRunTime(last_fail_time);
		}
		// The times and is_complete are set outside the try, since only the string and byte
		// setters are covered by the length handler.
		if (is_complete != null) {
			if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isComplete: "+ is_complete );
				mms.setIsComplete(is_complete);
		}
		try {
			if (monitor_version != null) {
				if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "monitorVersion: "+monitor_version);
					mms.setMonitorVersion(monitor_version);
			}
			if (message != null) {
				if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "msg: "+message);
					mms.setMessage(message);
			}
		} catch (InvalidLengthException e) {
			if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));
		    FFDCFilter.processException(e, CLASSNAME+"."+"addMetaModelStep", "936", this,
		    		 new Object [] {model_id, version, step_name, last_success_time, last_fail_time, is_complete, monitor_version,
		    		message, isImmediatelyCommit });
		    throw new PersistenceException (e);
		}

		checkAndUpdateChanges();
	}//addMetaModelStep

	/**
	 * Adds the meta model step, or updates it if it already exists.
	 * A time of 0 clears the stored run time.
	 * @param model_id
	 * @param version
	 * @param step_name
	 * @param last_success_time
	 * @param last_fail_time
	 * @param is_complete
	 * @param monitor_version
	 * @param message
	 * @param isImmediatelyCommit
	 * @throws PersistenceException
	 */
	public void addOrUpdateMetaModelStep(String model_id, long version,
			String step_name, UTCDate last_success_time, UTCDate last_fail_time,
			Short is_complete, String monitor_version, byte[] message,
			boolean isImmediatelyCommit) throws PersistenceException
	{
		try {
			if (TraceLog.isTracing)
				TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateMetaModelStep" );

			// Same preparation as addOrUpdateCeiServerSource: set the schema, and set a connection
			// only if tom has none, before the lookup.
			tom.setSchemaName(getSchema());
		    if (tom.getConnection() == null)
		      tom.setConnection( getConnection());

		    // Steps are identified by model id, version and step name together. A differing
		    // version is a different step.
		    MetaModelStep mmStepExists = tom.getStepByModelIdAndVersionAndStepName(model_id, version, step_name, false);

		    // addMetaModelStep wraps its own length errors in PersistenceException, so the catch
		    // below sees only failures from the update branch.
		    if (mmStepExists  == null)

		    	addMetaModelStep(model_id, version, step_name, last_success_time, last_fail_time, is_complete, monitor_version, message, isImmediatelyCommit);
		    else {

				if (last_success_time != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastSuccessTime: "+ last_success_time);
					// On update, a UTCDate whose getTime() is 0 clears the stored success time
					// (sets null) instead of storing the epoch. For example, new time 0 clears the
					// column, a nonzero time replaces it, and a null argument leaves it unchanged.
					if(last_success_time.getTime() == 0L) {
						mmStepExists.setLastSuccessRunTime(null);
					}
					else {
						mmStepExists.setLastSuccessRunTime(last_success_time);
					}
				}
				if (last_fail_time != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastFailTime: "+ last_fail_time);
					// Same rule as the success time: 0 clears the stored fail time, null leaves it
					// as it is.
					if(last_fail_time.getTime() == 0L) {
						mmStepExists.setLastFailRunTime(null);
					}
					else {
						mmStepExists.setLastFailRunTime(last_fail_time);
					}
				}
				if (is_complete != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "is_complete: "+ is_complete );
					mmStepExists.setIsComplete(is_complete);
				}
				if (monitor_version != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "monitor_version: "+monitor_version);
					mmStepExists.setMonitorVersion(monitor_version);
				}
				// A non-null message replaces the stored bytes entirely.
				if (message != null) {
					if (TraceLog.isTracing)
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "msg: "+message);
					mmStepExists.setMessage(message);
				}
		    }

		} catch (InvalidLengthException e) {
			if (TraceLog.isTracing)   TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] { e }));
		    FFDCFilter.processException(e, CLASSNAME+"."+"addOrUpdateMetaModelStep", "998", this,
		    		 new Object [] {model_id, version, step_name, last_success_time, last_fail_time, is_complete, monitor_version,
		    		message, isImmediatelyCommit });
		    throw new PersistenceException (e);
		}

		checkAndUpdateChanges();
	}//addOrUpdateMetaModelStep


	
	public void addOrUpdateMetaModelUnversioned(String modelId,
			byte[] generalProperties,
			String iStatus,
			String iType,
			String ceiCell,
			String ceiNode,
			String ceiServer,
			String ceiCluster,
			String ceiHost,
			String ceiPort,
			String ceiUserID,
			String ceiPassword,
			String grpProfileList,
			byte[] megaNameMapper,
			boolean forUpdate,
			String ceiServerID) throws PersistenceException {
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateMetaModelUnversioned");
			}
			
			// The schema is set on every call, before any lookup. An existing connection on tom is
			// reused and never replaced.
			tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
						
			MetaModelUnversioned modelRec = tom.getMetaModelUnversioned(modelId, false);
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,modelId);
			}
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,Boolean.valueOf(forUpdate));
			}
			
			// With no stored record the whole call becomes an insert, with forUpdate and
			// ceiServerID passed through unchanged. Only the update branch below calls
			// checkAndUpdateChanges here.
			if(modelRec == null) {
				addMetaModelUnversioned(modelId,generalProperties, iStatus, iType, ceiCell,ceiNode, ceiServer, ceiCluster, ceiHost, ceiPort,ceiUserID,ceiPassword,grpProfileList,megaNameMapper,forUpdate,ceiServerID);
			} else {
				// On update, a null argument leaves its column as it is, so this path cannot clear
				// a column to null. generalProperties is set before the try, outside the
				// InvalidLengthException handler.
				if(generalProperties != null ) {
					if(TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG,"generalProps: " + new String(generalProperties));
					}
					modelRec.setGeneralProperties(generalProperties);
				}
				// Any setter below may throw InvalidLengthException. Fields set before the failing
				// one stay changed on modelRec, but the exception is rethrown, so
				// checkAndUpdateChanges is skipped.
				try {
					if(iStatus != null ) { 
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"iStatus: " + iStatus);
						}
						modelRec.setIntegrationStatus(iStatus);
					}
					if(iType != null ) { 
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"iType: " + iType);
						}
						modelRec.setIntegrationType(iType);
					}
					if(ceiCell != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiCell: " + ceiCell);
						}
						modelRec.setCEICell(ceiCell);
					}
					if(ceiNode != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiNode: " + ceiNode);
						}
						modelRec.setCEINode(ceiNode);
					}
					if(ceiServer != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiServer: " + ceiServer);
						}
						modelRec.setCEIServer(ceiServer);
					}
					if(ceiCluster != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiCluster: " + ceiCluster);
						}			
						modelRec.setCEICluster(ceiCluster);
					}
					if(ceiHost != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiHost: " + ceiHost);
						}
						modelRec.setCEIHost(ceiHost);
					}
					if(ceiPort != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiPort: " + ceiPort);
						}
						modelRec.setCEIPort(ceiPort);
					}
					if(ceiUserID != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiUserId: " + ceiUserID);
						}
						modelRec.setCEIUserID(ceiUserID);
					}
					if(ceiPassword != null ) {
						if(TraceLog.isTracing) {
							// The password value is masked in trace output.
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiPassword: ********");
						}
						modelRec.setCEIPassword(ceiPassword);
					}
					if(grpProfileList != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"grpProfileList: " + grpProfileList);
						}
						modelRec.setCEIEventGroupProfileList(grpProfileList);
					}
					if(megaNameMapper != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"megaNameMapper: " + new String(megaNameMapper.toString()));
						}
						modelRec.setMegaNameMapper(megaNameMapper);
					}
					if(ceiServerID != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiServerId: " + ceiServerID);
						}
						modelRec.setServerId(ceiServerID);
					}
				} catch (InvalidLengthException e) {
					// On failure the error is traced, reported to FFDC with all arguments, and
					// wrapped in PersistenceException. Probe id "0004" is specific to this site,
					// and the deprecated overload uses "0005".
					if(TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format( Messages.getMessage("CWMDS1002E"), e)); }
					final String methodName = "addOrUpdateMetaModelUnversioned";
					Object[] objArr = new Object[] {modelId,
							generalProperties,
							iStatus,
							iType,
							ceiCell,
							ceiNode,
							ceiServer,
							ceiCluster,
							ceiHost,
							ceiPort,
							ceiUserID,
							ceiPassword,
							grpProfileList,
							megaNameMapper,
							Boolean.valueOf(forUpdate),
							ceiServerID};

					FFDCFilter.processException(e,CLASSNAME + "." + methodName,"0004",this,objArr);
					throw new PersistenceException(e);
				} 
				// Runs only when every setter succeeded.
				checkAndUpdateChanges();
			}
	}

	//-----------------------------------------------------------------------------
		
	@Deprecated
	public void addOrUpdateMetaModelUnversioned(String modelId,
			byte[] generalProperties,
			String iStatus,
			String iType,
			String ceiCell,
			String ceiNode,
			String ceiServer,
			String ceiCluster,
			String ceiHost,
			String ceiPort,
			String ceiUserID,
			String ceiPassword,
			String grpProfileList,
			byte[] megaNameMapper,
			boolean forUpdate) throws PersistenceException {
			
			// This overload matches the one above, without ceiServerID. It never sets the server
			// id on update and inserts through the overload of addMetaModelUnversioned that has no
			// server id.
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  addOrUpdateMetaModelUnversioned");
			}
			
			tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
						
			MetaModelUnversioned modelRec = tom.getMetaModelUnversioned(modelId, false);
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,modelId);
			}
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,Boolean.valueOf(forUpdate));
			}
			
			if(modelRec == null) {
				addMetaModelUnversioned(modelId,generalProperties, iStatus, iType, ceiCell,ceiNode, ceiServer, ceiCluster, ceiHost, ceiPort,ceiUserID,ceiPassword,grpProfileList,megaNameMapper,forUpdate);
			} else {
				if(generalProperties != null ) {
					if(TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG,"generalProps: " + new String(generalProperties));
					}
					modelRec.setGeneralProperties(generalProperties);
				}
				try {
					if(iStatus != null ) { 
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"iStatus: " + iStatus);
						}
						modelRec.setIntegrationStatus(iStatus);
					}
					if(iType != null ) { 
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"iType: " + iType);
						}
						modelRec.setIntegrationType(iType);
					}
					if(ceiCell != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiCell: " + ceiCell);
						}
						modelRec.setCEICell(ceiCell);
					}
					if(ceiNode != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiNode: " + ceiNode);
						}
						modelRec.setCEINode(ceiNode);
					}
					if(ceiServer != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiServer: " + ceiServer);
						}
						modelRec.setCEIServer(ceiServer);
					}
					if(ceiCluster != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiCluster: " + ceiCluster);
						}			
						modelRec.setCEICluster(ceiCluster);
					}
					if(ceiHost != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiHost: " + ceiHost);
						}
						modelRec.setCEIHost(ceiHost);
					}
					if(ceiPort != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiPort: " + ceiPort);
						}
						modelRec.setCEIPort(ceiPort);
					}
					if(ceiUserID != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiUserId: " + ceiUserID);
						}
						modelRec.setCEIUserID(ceiUserID);
					}
					if(ceiPassword != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"ceiPassword: ********");
						}
						modelRec.setCEIPassword(ceiPassword);
					}
					if(grpProfileList != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"grpProfileList: " + grpProfileList);
						}
						modelRec.setCEIEventGroupProfileList(grpProfileList);
					}
					if(megaNameMapper != null ) {
						if(TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG,"megaNameMapper: " + new String(megaNameMapper.toString()));
						}
						modelRec.setMegaNameMapper(megaNameMapper);
					}
				} catch (InvalidLengthException e) {
					if(TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format( Messages.getMessage("CWMDS1002E"), e)); }
					final String methodName = "addOrUpdateMetaModelUnversioned";
					Object[] objArr = new Object[] {modelId,
							generalProperties,
							iStatus,
							iType,
							ceiCell,
							ceiNode,
							ceiServer,
							ceiCluster,
							ceiHost,
							ceiPort,
							ceiUserID,
							ceiPassword,
							grpProfileList,
							megaNameMapper,
							Boolean.valueOf(forUpdate)};

					FFDCFilter.processException(e,CLASSNAME + "." + methodName,"0005",this,objArr);
					throw new PersistenceException(e);
				} 
				checkAndUpdateChanges();
			}
	}
	
	//-----------------------------------------------------------------------------
	// UNVERSIONED META_KPI
	//-----------------------------------------------------------------------------

	/**
	 * clear the cache-related columns
	 * 
	 * @throws PersistenceException
	 */
	public boolean updateMetaKpiClearCache() throws PersistenceException {
		
		// success is never changed, so the method returns true or throws.
		boolean success = true;
		
		    tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
			
			// Clears the cache columns of every KPI regardless of model. A null or empty list
			// changes nothing, but checkAndUpdateChanges still runs.
			List metaKpiList = tom.getMetaKpis( false );
			if( metaKpiList != null ) {
				for( int i = 0; i < metaKpiList.size(); i++ ) {
					MetaKpi metaKpi = (MetaKpi)metaKpiList.get( i );
					metaKpi.setKpiCacheValue( null );
					metaKpi.setKpiLastCalculationTime( null );
				}
			}
			
			checkAndUpdateChanges();
									
			return success;
			
	}
	
	//-----------------------------------------------------------------------------
	
	
	/**
	 * clear the cache-related columns.
	 * 
	 * @param modelId
	 * @param versionId
	 * @throws PersistenceException
	 */
	public boolean updateMetaKpiClearCache( String modelId, long versionId ) throws PersistenceException {
		
		boolean success = true;
		
		    tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
					
			// Same as above, but only for the KPIs of one model id and version.
			List metaKpiList = tom.getMetaKpiByModelIdAndVersion( modelId, versionId, false );
			if( metaKpiList != null ) {
				for( int i = 0; i < metaKpiList.size(); i++ ) {
					MetaKpi metaKpi = (MetaKpi)metaKpiList.get( i );
					metaKpi.setKpiCacheValue( null );
					metaKpi.setKpiLastCalculationTime( null );
				}
			}
			
			checkAndUpdateChanges();
						
			return success;
			
	}
	
	//-----------------------------------------------------------------------------
	// META_MODEL_STEP
	//-----------------------------------------------------------------------------
	
	public int updateMetaModelStep(String modelId, 
			long versionId, 
			String stepName, 
			UTCDate lastSuccessRunTime, 
			UTCDate lastFailRunTime,
			String monitorVersion,
			Short isComplete,
			boolean forUpdate) throws PersistenceException {
		
		int returnCode = 0;
		
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  updateMetaModelStep");
		}
		
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}
					

		MetaModelStep modelStepRec = tom.getStepByModelIdAndVersionAndStepName(modelId, versionId, stepName, false);
		
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"version: " + versionId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"stepName: " + stepName);
		}
		
		// Returns -1 when no step matches modelId, versionId and stepName, and 0 otherwise.
		// Nothing is flushed on the -1 path.
		if(modelStepRec == null) {
			returnCode =  -1;
		} else {
			// a time of 0 clears the stored run time
			if(lastSuccessRunTime != null ) {
				if(TraceLog.isTracing) {
					TraceLog.trace(TraceLogger.TYPE_DEBUG,"lastSuccessRunTime: " + lastSuccessRunTime);
				}
				// A null argument leaves the column unchanged, while a UTCDate whose getTime() is
				// 0 stores null. For example, new UTCDate(0) clears the value and null keeps it.
				modelStepRec.setLastSuccessRunTime((lastSuccessRunTime.getTime() == 0 ? null : lastSuccessRunTime));
			}
			if(lastFailRunTime != null ) {
				if(TraceLog.isTracing) {
					TraceLog.trace(TraceLogger.TYPE_DEBUG,"lastFailRunTime: " + lastFailRunTime);
				}
				modelStepRec.setLastFailRunTime((lastFailRunTime.getTime() == 0 ? null : lastFailRunTime));
			}
			try {
				if(monitorVersion != null ) { 
					if(TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG,"monitorVersion: " + monitorVersion);
					}
					modelStepRec.setMonitorVersion(monitorVersion);
				}
				if(isComplete != null ) { 
					if(TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG,"monitorVersion: " + monitorVersion);
					}
					modelStepRec.setIsComplete(isComplete);
				}
				// This flush is inside the try, so a length failure in the setters skips it. The
				// run times set above the try are already on the record by then.
				checkAndUpdateChanges();
			} catch (InvalidLengthException ile) { 
				if(TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format( Messages.getMessage("CWMDS1002E"), ile)); }
				final String methodName = "updateMetaModelStep";
				Object[] objArr = new Object[] {modelId,
						Long.valueOf(versionId),
						stepName, 
						lastSuccessRunTime,
						lastFailRunTime,
						monitorVersion,
						isComplete,
						Boolean.valueOf(forUpdate)};

				FFDCFilter.processException(ile,CLASSNAME + "." + methodName,"1218",this,objArr);
				throw new PersistenceException(ile);
			}
		}
		return returnCode;
	}
	
	
	//-----------------------------------------------------------------------------
	// META_MONITORCONTEXT
	//-----------------------------------------------------------------------------

	public void updateMetaMonitorContextDiagram(String monitorContextId,
														long monitorContextVersion,
                                                        String diagram)
	   													throws PersistenceException
	{
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  updateMetaMonitorContextDiagram");
		}

		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// This lookup passes true. When no context matches, nothing is set, but
		// checkAndUpdateChanges still runs.
		MetaMonitorContext metaMonitorContext = tom.getMetaMonitorContextByMCIdAndVersion(monitorContextId, monitorContextVersion, true);

		if ( metaMonitorContext != null ) {
			if (TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,"diagram: " + new String(diagram));
			}
			// String.getBytes() encodes with the platform default charset, so the stored bytes
			// depend on the JVM's encoding.
			metaMonitorContext.setDiagram(diagram.getBytes());
		}

		checkAndUpdateChanges();
	}


	//-----------------------------------------------------------------------------
	// META_OUTBOUND_EVENT
	//-----------------------------------------------------------------------------
	
	public void addMetaOutboundEvent(String id,
			String modelId,
			long version,
			String displayName,		
			String contextId,
			String extensionName,
			String contextType) throws PersistenceException {
			
			if(TraceLog.isTracing) {
				TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaOutboundEvent");
			}
			
			tom.setSchemaName(getSchema());
			if (tom.getConnection() == null) {
				tom.setConnection(getConnection());
			}
						
			// The record is created from id and version before any setter runs. modelId and
			// contextId are then set even when null, while extensionName and contextType are
			// skipped when null.
			MetaOutboundEvent eventRec = tom.newMetaOutboundEvent(id, version);

			try {			
				if (TraceLog.isTracing) {
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelid: " + modelId);
				}
				eventRec.setModelId(modelId);
				if (displayName != null) {
					if (TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
					}
					// Display names over 1000 characters are cut to the first 1000, so a
					// 1200-character name stores characters 0 to 999. A null display name falls
					// back to id.
					if (displayName.length() > 1000)
						eventRec.setDisplayName(displayName.substring(0, 1000));
					else
						eventRec.setDisplayName(displayName);
					} else {
						if (TraceLog.isTracing) {
							TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName was null, so set to (id): " + id);
						}
						eventRec.setDisplayName(id);
				}
				if (TraceLog.isTracing) {
					TraceLog.trace(TraceLogger.TYPE_DEBUG, "contextId: " + contextId);
				}
				eventRec.setContextId(contextId);
				if (extensionName != null) {
					if (TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "extensionName: " + extensionName);
					}
					eventRec.setExtensionName(extensionName);
				}
				if (contextType != null) {
					if (TraceLog.isTracing) {
						TraceLog.trace(TraceLogger.TYPE_DEBUG, "contextType: " + contextType);
					}
					eventRec.setContextType(contextType);
				}
			} catch (InvalidLengthException e) {
				if(TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format( Messages.getMessage("CWMDS1002E"), e)); }
				final String methodName = "addMetaOutboundEvent";
				Object[] objArr = new Object[] {id,
						modelId,
						Long.valueOf(version),
						displayName,
						contextId,
						extensionName,
						contextType};

				FFDCFilter.processException(e,CLASSNAME + "." + methodName,"1303",this,objArr);
				throw new PersistenceException(e);
			} 
	}
				
	//-----------------------------------------------------------------------------

	public List getMetaOutboundEventByDisplayName(String displayName) throws PersistenceException {
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaOutboundEventByDisplayName");
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
		}
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}
		// Only displayName is used as the filter, and the lookup passes false.
		List theList = tom.getMetaOutboundEventByDisplayName(displayName, false);
		
		// checkAndUpdateChanges is called even though this method only reads.
		checkAndUpdateChanges();
					
		return theList;
	}

	//-----------------------------------------------------------------------------
	
	public List getMetaOutboundEventByDisplayNameAndVersion(String displayName, long version, boolean forUpdate) throws PersistenceException {
		if(TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaOutboundEventByDisplayNameAndVersion");
		}
		
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "forUpdate: " + forUpdate);
		}
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}
		// Filters on display name and version. The lookup passes false whatever forUpdate is.
		List theList = tom.getMetaOutboundEventByDisplayNameAndVersion(displayName, version, false);

		checkAndUpdateChanges();
					
		return theList;
	}
  
	//-----------------------------------------------------------------------------

	  public boolean doesModelExist(String modelId) throws  PersistenceException {

	    if(TraceLog.isTracing) {
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  doesModelExist");
	    }
	    if (TraceLog.isTracing) {
	        TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
	    }

	    tom.setSchemaName(getSchema());
	    if ( tom.getConnection() == null) {
	        tom.setConnection(getConnection());
	    }
	    // Existence is decided by the unversioned model record only, without looking at any
	    // version.
	    MetaModelUnversioned theRecord = tom.getMetaModelUnversioned(modelId, false);

	    // Runs before the result is examined, so it happens whether or not the model exists.
	    checkAndUpdateChanges();

	    if(theRecord == null) { 
	         return false; 
	     } 
	    return true;
	  }

	//-----------------------------------------------------------------------------

	  public boolean doesVersionExist(String modelId, long versionId) throws  PersistenceException {
	    
	    if(TraceLog.isTracing) {
	        TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor.persistence.MonitorRepository:  doesVersionExist");
	    }
	     if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
	     }
	     if (TraceLog.isTracing) {
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + versionId);
         }
	     tom.setSchemaName(getSchema());
	     if ( tom.getConnection() == null ) {
	         tom.setConnection(getConnection());
	     }
	     // Checks one specific version of the model.
	     MetaModel theRecord = tom.getMetaModelByIdAndVersion(modelId, versionId, false);
	    
	     checkAndUpdateChanges();

	     if ( theRecord == null ) { 
	          return false; 
	      } 
	     return true;
	  
	  }



	/**
	 * Reports whether a step with this name exists for the model id and version.
	 */
	public boolean doesStepExist (String modelId, long version, String stepName) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  doesStepExist");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "stepName: " + stepName);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		MetaModelStep step = tom.getStepByModelIdAndVersionAndStepName(modelId, version, stepName, false);
		checkAndUpdateChanges();
		
		if ( step == null ) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * With no stored versions, the loop does nothing and no rows are deleted.
	 */
	public void deleteMetaMonitorModel(Connection con, String schema, String modelId) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaMonitorModel");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "schema: " + schema);
		}
		
		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);		
		
		long[] versions = getMetaMonitorModelVersions(modelId);
		// The completion pair runs after the version list is read and before any delete. Each
		// per-version call below then runs its own completion pair at its end.
		tom.beforeCompletion();
		tom.afterCompletion(true);
		for (int i=0; i<versions.length; i++) {
			deleteMetaMonitorModelByVersion(con, schema, modelId, versions[i]);
		}
		
		
	}
	
	/**
	 * Removes one version's contexts with their metrics, dimensions and measures, then outbound
	 * events, KPIs and KPI contexts. All of it is committed through the closing completion pair.
	 */
	public void deleteMetaMonitorModelByVersion(Connection con, String schema, String modelId, long version) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaMonitorModelByVersion");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "schema: " + schema);
		}
		
		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);
		List al = getMetaMonitoringContextsForModelByVersion(modelId, version);
		tom.beforeCompletion();
		tom.afterCompletion(true);

		// The connection is set only when tom has none, so a connection already on tom wins over
		// con. The schema is always overwritten with the argument.
		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);

		for (int i=0; i<al.size(); i++) {
			MetaMonitorContext cntx = (MetaMonitorContext)al.get(i);
			String mcId = cntx.getMCId();
			// The check is made per monitoring context, but the delete covers every metric of the
			// model version. Once any context has metrics, all of that version's metrics go on the
			// first such pass.
			if (tom.getMetaMonitorMetricByMcIdAndVersion(mcId, version, false).size() > 0){
				tom.deleteMetaMonitorMetricByModelIdAndVersion(modelId, version);
			}
			deleteMetaDimensionsByMcIdAndVersion(mcId, version);
			if (tom.getMetaMeasuresByMCIdAndVersion(mcId, version, false).size() > 0) {
				tom.deleteMetaMeasureByMCIdAndVersion(mcId, version);
			}			
		}
		tom.deleteMetaOutboundEventByModelIdAndVersion(modelId, version);
		tom.deleteMetaMonitorContextsByModelIdAndVersion(modelId, version);
		
		// Each KPI's dependencies, ranges and metric filters are removed before the KPI row
		// itself.
		List kpis = tom.getMetaKpiByModelIdAndVersion(modelId, version, false);
		for (int i=0; i<kpis.size(); i++){
			MetaKpi kpi = (MetaKpi)kpis.get(i);
			deleteMetaKpiDependencyByParentKpiIdAndVersion(kpi.getKpiId(), kpi.getVersion());
			if (tom.getMetaKpiRangeByKpiIdAndVersion(kpi.getKpiId(), version, false).size() > 0)  {
				tom.deleteMetaKpiRangeByKpiIdAndVersion(kpi.getKpiId(), version);
			};
			if (tom.getMetaKpiMetricFilterByKpiIdAndVersion(kpi.getKpiId(), version, false).size() > 0) {
				tom.deleteMetaKpiMetricFilterByKpiIdAndVersion(kpi.getKpiId(),version);
			};
			tom.deleteMetaKpiByKpiIdAndVersion(kpi.getKpiId(), version);
		}
		// KPI contexts are read after the KPIs are gone and removed last, one id at a time.
		List kpicontexts = tom.getMetaKpiContextsByModelIdAndVersion(modelId, version, false);

		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);

		for (int i=0; i<kpicontexts.size(); i++){
			MetaKpiContext kpiContext = (MetaKpiContext)kpicontexts.get(i);
			tom.deleteKpiContextByKpiContextIdAndVersion(kpiContext.getKpiContextId(), version);
		}

		// Only version 0 loses its model row here. Every other version keeps its model row and has
		// only its dependent rows removed.
		if (version==0){
			tom.deleteMetaModel(modelId, version);
		}
		
		tom.beforeCompletion();
		tom.afterCompletion(true);
		
		
	}
	
	/**
	 * Clears a version's contexts, dimensions, measures, metrics, outbound events, origin-0 KPIs
	 * and KPI contexts. The model row and its steps are left in place.
	 */
	public void deleteMetaMonitorModelDependenciesByVersion(Connection con, String schema, String modelId, long version) throws PersistenceException {
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaMonitorModelDependenciesByVersion");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "schema: " + schema);
		}
		
		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);
		List al = getMetaMonitoringContextsForModelByVersion(modelId, version);
		tom.beforeCompletion();
		tom.afterCompletion(true);

		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);
		
		for (int i=0; i<al.size(); i++) {
			MetaMonitorContext cntx = (MetaMonitorContext)al.get(i);
			String mcId = cntx.getMCId();
			deleteMetaDimensionsByMcIdAndVersion(mcId, version);
			if (tom.getMetaMeasuresByMCIdAndVersion(mcId, version, false).size() > 0) {
				tom.deleteMetaMeasureByMCIdAndVersion(mcId, version);
			}			
		}
		tom.deleteMetaMonitorContextsByModelIdAndVersion(modelId, version);

		tom.deleteMetaMonitorMetricByModelIdAndVersion(modelId, version);
		tom.deleteMetaOutboundEventByModelIdAndVersion(modelId, version);
		
		List kpis = tom.getMetaKpiByModelIdAndVersion(modelId, version, false);
		for (int i=0; i<kpis.size(); i++){
			MetaKpi kpi = (MetaKpi)kpis.get(i);
			// Only KPIs with origin 0 are removed, together with their dependencies, ranges and
			// metric filters. KPIs of any other origin and their children stay, unlike in
			// deleteMetaMonitorModelByVersion.
			if (kpi.getKpiOrigin() == 0) {
				deleteMetaKpiDependencyByParentKpiIdAndVersion(kpi.getKpiId(), kpi.getVersion());
				if (tom.getMetaKpiRangeByKpiIdAndVersion(kpi.getKpiId(), version, false).size() > 0)  {
					tom.deleteMetaKpiRangeByKpiIdAndVersion(kpi.getKpiId(), version);
				};
				if (tom.getMetaKpiMetricFilterByKpiIdAndVersion(kpi.getKpiId(), version, false).size() > 0) {
					tom.deleteMetaKpiMetricFilterByKpiIdAndVersion(kpi.getKpiId(),version);
				};
				tom.deleteMetaKpiByKpiIdAndVersion(kpi.getKpiId(), version);
			}
		}
		List kpicontexts = tom.getMetaKpiContextsByModelIdAndVersion(modelId, version, false);

		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);
		
		for (int i=0; i<kpicontexts.size(); i++){
			MetaKpiContext kpiContext = (MetaKpiContext)kpicontexts.get(i);
			tom.deleteKpiContextByKpiContextIdAndVersion(kpiContext.getKpiContextId(), version);
		}

		
		tom.beforeCompletion();
		tom.afterCompletion(true);
		
		
	}

	private void deleteMetaDimensionsByMcIdAndVersion(String mcId, long version) throws PersistenceException {
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaDimensionsByMcIdAndVersion");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "mcId: " + mcId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
		}

		List al = tom.getMetaDimensionsByMCIdAndVersion(mcId, version, false);
		
		tom.beforeCompletion();
		tom.afterCompletion(true);
		// This helper takes the connection and schema from this object, not the con and schema
		// passed to its public callers.
		if (tom.getConnection() == null ) { tom.setConnection(this.getConnection()); }
		tom.setSchemaName(this.getSchema());
		
		for (int i=0; i<al.size(); i++){
			MetaDimension dim = (MetaDimension)al.get(i);
			// Dimension attributes are deleted before the dimensions of the context. The existence
			// query only skips the delete call when there is nothing to remove.
			if (tom.getMetaDimAttrByDimIdAndVersion(dim.getDimensionId(), version, false).size() > 0 ) {
				tom.deleteMetaDimAttrByDimIdAndVersion(dim.getDimensionId(), version);
			}
		}
		
		tom.deleteDimensionsByMCIdAndVersion(mcId, version);
	}
	
	/**
	 * Removes steps and the model row for every stored version, then the unversioned record. With
	 * no versions, only the unversioned record is deleted.
	 */
	public void deleteMetaModel(Connection con, String schema, String modelId) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaModel");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "schema: " + schema);
		}
		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);		
				
		long[] versions = getMetaMonitorModelVersions(modelId);

		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);

		
		for (int i=0; i<versions.length; i++) {
			long version = versions[i];
			if ( tom.getConnection() == null) { tom.setConnection(con); }
			tom.setSchemaName(schema);
			deleteMetaModelVersion(con, schema, modelId, version);
		}
		
		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);
		tom.deleteMetaModelUnversioned(modelId);
		
	}
	
	/**
	 * Steps go before the model row of the same version.
	 */
	public void deleteMetaModelVersion(Connection con, String schema, String modelId, long version) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaModelVersion");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
		}
		
		if ( tom.getConnection() == null) { tom.setConnection(con); }
		tom.setSchemaName(schema);
		
		tom.deleteMetaModelStepsByModelIdAndVersion(modelId, version);
		tom.deleteMetaModel(modelId, version);
		
	}

	/**
	 * Returns every stored version of the model id as the list tom yields.
	 */
	public List getMetaMonitorModelById(String modelId) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorModelById");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		List list = tom.getMetaModelsById(modelId, false);
		checkAndUpdateChanges();
		return list;
	}
	
	public MetaModel getMetaMonitorModelByIdAndVersion(String modelId, long version) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorModelByIdAndVersion");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		MetaModel metamodel = tom.getMetaModelByIdAndVersion(modelId, version, false);
		checkAndUpdateChanges();
		return metamodel;
	}
	
	public MetaModelWithUdfJar getMetaMonitorModelByIdAndVersionWithUdfJar(String modelId, long version) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorModelByIdAndVersionWithUdfJars");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		MetaModelWithUdfJar metaWithUDFJar = tom.getMetaModelByIdAndVersionWithUdfJar(modelId, version, false);
		checkAndUpdateChanges();
		return metaWithUDFJar;
	}
	
	public MetaModelWithBlobs getMetaMonitorModelByIdAndVersionWithBlobs(String modelId, long version) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorModelByIdAndVersionWithBlobs");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		MetaModelWithBlobs metaWithBlobs = tom.getMetaModelByIdAndVersionWithBlobs(modelId, version, false);
		checkAndUpdateChanges();
		return metaWithBlobs;
	}
	
	public MetaModel getMetaModelByApplication(String application) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaModelByApplication");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "application: " + application);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		List list = tom.getMetaModelByApplication(application, false);
		checkAndUpdateChanges();
		MetaModel metaModel = null;
		// Returns null both when no model matches and when more than one matches.
		if (list.size() == 1){
			metaModel = (MetaModel)list.get(0);
		}
		return metaModel;
	}
	
	
	public MetaModelWithBlobs getMetaModelByApplicationWithBlobs(String application) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaModelByApplication");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "application: " + application);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		List list = tom.getMetaModelByApplicationWithBlobs(application, false);
		checkAndUpdateChanges();
		MetaModelWithBlobs metaModel = null;
		if (list.size() == 1){
			metaModel = (MetaModelWithBlobs)list.get(0);
		}
		return metaModel;
	}
	
	/**
	 * True as soon as one or more models match. A null list counts as no match. With several
	 * matches this returns true while getMetaModelByApplication returns null.
	 */
	public boolean isModelVersionByApplication(String application) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  isModelVersionByApplication");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "application: " + application);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		List list = tom.getMetaModelByApplication(application, false);
		checkAndUpdateChanges();
		boolean b = false;
		if (list != null) {
			if (list.size() != 0) {
				b = true;
			}
		}
		return b;
	}
	
	public String getMetaMonitorContextId(String mcId, long version) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorContextId");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "mcId: " + mcId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		MetaMonitorContext mc = tom.getMetaMonitorContextByMCIdAndVersion(mcId, version, false);
		checkAndUpdateChanges();
		// Stays null when no context exists for this id and version. Otherwise the call returns
		// the stored context id.
		String scid = null;
		if (mc!=null){
			scid = mc.getMCId();
		}
		return scid;
	}
	
	public long[] getMetaMonitorModelVersions(String modelId) throws PersistenceException {

		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorModelVersions");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "modelId: " + modelId);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		List list = tom.getMetaModelsById(modelId, false);
		// The array has one slot per stored model, in list order. For example, three rows for the
		// id give a length-3 array, and no rows give an empty array.
		long[] versions = new long[list.size()];
		for (int i=0; i<list.size(); i++){
			MetaModel model = (MetaModel)list.get(i);
			versions[i] = model.getVersion();
		}
		// Runs only after the versions are copied. If it throws, no array is returned.
		checkAndUpdateChanges();
		return versions;
	}
	
	public MetaMonitorMetric getMetaMonitorMetricByMetricIdAndVersion(String metricId, long version) throws PersistenceException {
		
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorMetricByMetricIdAndVersion");
		}
		if (TraceLog.isTracing){
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "metricId: " + metricId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG,  "version: " + version);
		}
		tom.setSchemaName(this.getSchema());

		if ( tom.getConnection() == null) { tom.setConnection(this.getConnection()); }
		MetaMonitorMetric metricAccessor = tom.getMetaMonitorMetricByMetricIdAndVersion(metricId, version, false);
		checkAndUpdateChanges();
		return metricAccessor;
	}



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
		addMetaDimension(modelId, version, mcId, dimensionId, tableName, displayName, abxDisplayName, null);
	}

	/** Adds the meta dimension with the name of its Cognos namespace. */
	public void addMetaDimension(String modelId,long version, String mcId, String dimensionId,String tableName,String displayName, String abxDisplayName, String cognosName) throws PersistenceException{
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
			dim.setCognosName(cognosName);
		}catch(InvalidLengthException e) {
			// The error message is traced at TYPE_ALL, unlike the debug traces of the inputs.
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
			// The object array records every input of the failed add in the FFDC report. Primitive
			// version is autoboxed to fit the array.
			FFDCFilter.processException(e, CLASSNAME  + "." + "addMetaDimension", "2009",this,new Object[]{modelId, version, mcId, dimensionId, tableName, displayName, abxDisplayName, cognosName});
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
	public void addMetaMeasure(String modelId,long version, String mcId,String metricId,String measureId, String aggregationType,String displayName, String abxDisplayName,String trackingKey,String measureType, String cognosName) throws PersistenceException{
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
			measure.setCognosName(cognosName);
		}catch(InvalidLengthException e) {
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
			FFDCFilter.processException(e, CLASSNAME  + "." + "addMetaMeasure", "2081",this,new Object[]{modelId, version, mcId, metricId, measureId, aggregationType, displayName, abxDisplayName,trackingKey,measureType,cognosName});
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
	public void addMetaDimensionAttribute(String dimId,String dimAttributeId, String abxDisplayName,long version, String metricId,String modelId, int dimLevel,int isPartOfKey,String displayName, String cognosName) throws PersistenceException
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
			metaDimAttr.setCognosName(cognosName);
		}catch(InvalidLengthException e){
			if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
			FFDCFilter.processException(e, CLASSNAME  + "." + "addMetaDimensionAttribute", "2136",this,new Object[]{dimId, dimAttributeId, abxDisplayName, version, metricId, modelId, dimLevel, isPartOfKey, displayName, cognosName});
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


	
	/**
	 * Returns the CEI server sources whose alias matches the given pattern.
	 * @param aliasPattern the alias pattern to search for
	 * @return a list of ceiServer objects.
	 * @throws PersistenceException
	 */
	public List getCeiServerSourcesByAlias(String aliasPattern) throws PersistenceException {
		// Every trace call is wrapped in its own TraceLog.isTracing check. The message text, and
		// any argument joined onto it, is only built when tracing is on, so the debug lines cost
		// nothing otherwise.
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,
					"com.ibm.wbimonitor.persistence.MonitorRepository:  getAllMetaMonitorModelsUnversioned");
		}

		List result = new ArrayList();

		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		// The schema name was set just above on every call. A schema changed on this object since
		// the last call therefore applies to this query. The connection is only supplied when the
		// accessor has none. While it still holds one, that connection is kept and getConnection()
		// is not asked again.
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The query must come after the schema and connection setup, or it would run against
		// whatever the accessor held before. It also runs before checkAndUpdateChanges(). If it
		// throws PersistenceException the method leaves at once and the sync step is skipped,
		// because no finally block wraps it.
		result = tom.getCeiServerSourceByAlias(aliasPattern, false);

		// Check for and update any changes that need to be synched with the
		// DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	/**
	 * Returns a list of all unversioned MetaModel objects.
	 * @return a list of MetaModel objects.
	 * @throws PersistenceException
	 */
	public List getAllMetaMonitorModelsUnversioned() throws PersistenceException {
		// This follows the same order as the alias lookup: trace, set the schema, supply a
		// connection if absent, query, then sync. No filter argument is passed, so the result is
		// whatever the accessor's unversioned lookup yields.
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,
					"com.ibm.wbimonitor.persistence.MonitorRepository:  getAllMetaMonitorModelsUnversioned");
		}

		List result = new ArrayList();

		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The list is returned exactly as the accessor gives it. No copy is made and no null check
		// is done here.
		result = tom.getAllMetaModelUnversioned();

		// Check for and update any changes that need to be synched with the
		// DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}


	/**
	 * Returns a list of all MetaMonitoringContext objects for the given Model version
	 * @param modelID to be used, value within  objects have to match
	 * @param modelVersion to be used, value within the objects have to match
	 * @return all MetaMonitoringContext objects.
	 * @throws PersistenceException
	 */
	public List getMetaMonitoringContextsForModelByVersion(String modelID, long modelVersion) throws PersistenceException {
		// This starts as null and is replaced by the accessor's result. The method itself never
		// turns a missing result into an empty list.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitoringContextsForModelByVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelID);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + modelVersion);
		}
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The id and version are passed straight through without validation. A null modelID or any
		// version value reaches the accessor as given.
		result = tom.getMetaMonitorContextByModelIdAndVersion(modelID, modelVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
	
	/**
	 * Returns a list of all MetaMonitoringContext objects for the given Model
	 * @param modelID to be used, value within  objects have to match
	 * @return all MetaMonitoringContext objects.
	 * @throws PersistenceException
	 */
	public List getMetaMonitoringContextsForModel(String modelID) throws PersistenceException {
		// This is the same sequence as the by-version lookup above, with only the model id as a
		// key.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitoringContextsForModel");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelID);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// No version is passed, so this lookup is not narrowed to one model version.
		result = tom.getMetaMonitorContextByModelId(modelID, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	/**
	 * Returns a list of child MonitoringContext objects for the given parent MonitoringContext id and MC version
	 * @param parentMcId to be used, value within the child objects have to match
	 * @param mcVersion to use
	 * @return a list of MetaMonitoringContext objects.
	 * @throws PersistenceException
	 */
	public List getMetaMonitoringContextChildrenByIdAndVersion(String parentMcId, long mcVersion) throws PersistenceException {
		// The parent id and version are traced separately, each under its own guard.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitoringContextChildrenByIdAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentMcId: " + parentMcId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + mcVersion);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// Both the parent id and the version are keys here. Children of other versions of the same
		// parent are not asked for.
		result = tom.getMetaMonitorContextByParentMcIdAndVersion(parentMcId, mcVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
	
	/**
	 * Returns a list of child MonitoringContext objects for the given parent MonitoringContext id
	 * @param parentMcId to be used, value within the child objects have to match
	 * @return a list of MetaMonitoringContext objects.
	 * @throws PersistenceException
	 */
	public List getMetaMonitoringContextChildrenById(String parentMcId) throws PersistenceException {
		// This is the version-free counterpart of the children lookup above.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitoringContextChildrenById");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentMcId: " + parentMcId);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// Only the parent id is passed, so the lookup is not narrowed to one version.
		result = tom.getMetaMonitorContextByParentMcId(parentMcId, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
	
	/**
	 * Retrieves a list of meta metrics belonging to the given MC and version
	 * 
	 * @param mcId - the MC ID for which the metrics are generated
	 * @param mcVersion - the version of the MC
	 * @return a list of metaMetric
	 * @throws PersistenceException if db access operation fails.
	 */
	public List getMetaMetricsForMonitoringContextsByMcIdAndVersion(String mcId, long mcVersion, boolean includeJoinedObjects) throws PersistenceException {
		// The MC id and version are traced before the accessor is prepared, so both appear in the
		// trace even if the query then fails.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMetricsForMonitoringContextsByMcIdAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + mcVersion);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "includeJoinedObjects: " + includeJoinedObjects);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The pair (mcId, mcVersion) is passed through unchanged. Nothing here checks that the MC
		// exists before the metrics are fetched.
		result = tom.getMetaMonitorMetricByMcIdAndVersion(mcId, mcVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
	/**
	 * Retrieves a list of metaMetric belonging to the given MC
	 * 
	 * @param mcId - the MC ID for which the metrics are generated
	 * @return a list of metaMetric
	 * @throws PersistenceException if db access operation fails.
	 */
	public List getMetaMetricsForMonitoringContextByMcId(String mcId) throws PersistenceException {
		// This is the version-free metric lookup for one MC.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMetricsForMonitoringContextByMcId");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// No version is passed, so the lookup is not narrowed to one MC version.
		result = tom.getMetaMonitorMetricByMcId(mcId, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
    
	/**
	 * Returns all Measures for the given mc and mc version.
	 * @param mcId The monitoring context ID
	 * @param mcVersion The monitoring context version
	 * @return A list of MetaMeasure Instances.
	 * @throws PersistenceException Is thrown if db access operation fails.
	 */
	public List getMetaMeasuresForMonitoringContextAndVersion(String mcId, long mcVersion) throws PersistenceException {
		// The measures are fetched by MC id and MC version. Compare the single-measure lookup
		// below, which keys on the measure's own id.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMeasuresForMonitoringContextAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + mcVersion);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The result list is passed back as the accessor returns it, with no copy or null check.
		result = tom.getMetaMeasuresByMCIdAndVersion(mcId, mcVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	/**
	 * Retrieves one MetaMeasure, identified by the measure id and version
	 * 
	 * @param measureId - the measure ID to be fetched
	 * @param measureVersion - the version of the measure
	 * @return the MetaMeasure
	 * @throws PersistenceException when there is any error in the Persistence stack
	 */
	public MetaMeasure getMetaMeasurebyMeasureIdAndVersion(String measureId, long measureVersion) throws PersistenceException {
		// Unlike the list lookups above, this returns one MetaMeasure and not a List.
		MetaMeasure mm = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMeasurebyMeasureIdAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "measureId: " + measureId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + measureVersion);
		}
		
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The measure id and version are the keys. This method adds no check for the case where
		// nothing matches.
		mm = tom.getMetaMeasurebyMeasureIdAndVersion(measureId, measureVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return mm;
	}
	
	
	
	
	/**
	 * Returns the MonitorContext based on the MC-ID and the version.
	 * 
	 * @param mcId The MonitoringContext's unique ID
	 * @param mcVersion The version of the MC
	 * @return The MetaMonitorContext with data retrieved from database
	 * @throws PersistenceException Is thrown if db access operation fails.
	 */
	public MetaMonitorContext getMetaMonitorContextByMcIdAndVersion(String mcId, long mcVersion) throws PersistenceException {
		// This returns a single MetaMonitorContext. The version-free lookup further down returns a
		// List.
		MetaMonitorContext result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorContextByMcIdAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + mcVersion);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The accessor's result is returned as is. A missing match is not turned into an exception
		// here.
		result = tom.getMetaMonitorContextByMCIdAndVersion(mcId, mcVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
    
	/**
	 * Returns all Monitoring context instances for a MC-ID
	 * 
	 * @param mcId
	 *            The MonitoringContext's unique ID
	 * @return List of MonitoringContext's. There could be multiple versions of
	 *         the monitoring context.
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public List getMetaMonitorContextByMcId(String mcId) throws PersistenceException {
		// The javadoc notes that several versions can come back, since only the id is a key.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaMonitorContextByMcId");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// No version is passed, so the lookup is not narrowed to one version.
		result = tom.getMetaMonitorContextByMCId(mcId, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
	
	/**
	 * Returns the MetaKPIContext based on the KPI context ID and the version.
	 * 
	 * @param kpiContextId
	 *            The KPI context's unique ID
	 * @param version
	 *            The version of the KPI context
	 * @return The MetaKPIContext with data retrieved from database
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public MetaKpiContext getMetaKpiContextByKpiContextIdAndVersion(String kpiContextId, long version) throws PersistenceException {
		// This is a single-object lookup keyed on the KPI context id and its version.
		MetaKpiContext result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpiContextByKpiContextIdAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// Both keys reach the accessor unvalidated. The result is returned without a null check.
		result = tom.getMetaKpiContextByContextIdAndVersion(kpiContextId, version, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	/**
	 * Returns all MetaKPIContexts for a Monitor Model version
	 * 
	 * @param modelId
	 *            The Monitor Model's unique ID
	 * @param version
	 *            The version of the Monitor Model
	 * @return List of MetaKPIContexts.
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public List getMetaKpiContextsByModelIdAndVersion(String modelId, long version) throws PersistenceException {
		// The model id and version select the KPI contexts. No KPI context id is involved.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpiContextsByModelIdAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The list is returned as the accessor gives it.
		result = tom.getMetaKpiContextsByModelIdAndVersion(modelId, version, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	/**
	 * Returns a list of TS models for a KPI
	 * 
	 * @param kpiId
	 *            The KPI's unique ID
	 * @param kpiVersion
	 *            version of MetaKPI to use
	 * @return List of KpiTsModels. 
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public List getKpiTsModelsByKpiIdAndVersion(String kpiId, long kpiVersion) throws PersistenceException {
		// The parameters are named for a KPI id and KPI version. The trace line below labels the
		// id as modelId.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getKpiTsModelsByKpiIdAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + kpiId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + kpiVersion);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The KPI id and KPI version are the keys passed to the accessor.
		result = tom.getKpiTsModelsByKpiIdAndVersion(kpiId, kpiVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	
	/**
	 * Returns a list of TS models for a model
	 * 
	 * @param modelId
	 *            The model's unique ID
	 * @return List of KpiTsModels. 
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public List getKpiTsModelsByModelId(String modelId) throws PersistenceException {
		// Only a model id is given, so the lookup is not narrowed to one KPI or one version.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getKpiTsModelsByModelId");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		result = tom.getKpiTsModelsByModelId(modelId, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
	
	/**
	 * Returns a prediction model identified by the Id provided
	 * 
	 * @param modelId
	 *            The prediction model's unique ID
	 * @param kpiVersion
	 *            version of MetaKPI to use
	 * @return KpiTsPredictionModel
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public KpiTsPredictionModel getKpiTsModelByPredModelIdAndVersion(String modelId, long kpiVersion) throws PersistenceException {
		// Here modelId holds the prediction model id, and it is traced under that name. kpiVersion
		// is passed as the version argument of the same lookup.
		KpiTsPredictionModel result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getKpiTsModelByKpiIdAndVersionAndPredModelId");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + modelId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + kpiVersion);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// A single KpiTsPredictionModel comes back, not a List.
		result = tom.getKpiTsModelByPredModelIdAndVersion(modelId, kpiVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
	
	/**
	 * Returns a list of all MetaKpiRange objects for the given Kpi
	 * 
	 * @param kpiId - the Kpi ID for which to return the range values
	 * @param kpiVersion - the version of the Kpi for which to return the ranges
	 * @return a list of MetaKpiRange objects
	 * @throws PersistenceException if there is any problem in the underlying layers
	 */
	public List getMetaKpiRangeByKpiIdAndVersion(String kpiId, long kpiVersion) throws PersistenceException {
		// The ranges are read by KPI id and version. The matching delete further down takes the
		// same two keys.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpiRangeByKpiIdAndVersion");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + kpiVersion);
		}

		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The accessor's list is returned unchanged. No ordering is applied here.
		result = tom.getMetaKpiRangeByKpiIdAndVersion(kpiId, kpiVersion, false);

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	/**
	 * Deletes all MetaKpiRange objects for the given Kpi
	 * 
	 * @param kpiId - the Kpi ID for which to delete the range values
	 * @param kpiVersion - the version of the Kpi for which to delete the ranges
	 * @throws PersistenceException if there is any problem in the underlying layers
	 */
	public void deleteMetaKpiRangesByKpiIdAndVersion(String kpiId, long kpiVersion) throws PersistenceException {
		// This method returns nothing, so callers cannot tell from it how many ranges, if any,
		// were removed.
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,
					"com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaKpiRangesByKpiIdAndVersion");
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + kpiVersion);
		}

		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The delete runs only after the schema and connection are set, so it acts on this
		// object's current schema. If it throws, checkAndUpdateChanges() is skipped.
		tom.deleteMetaKpiRangeByKpiIdAndVersion(kpiId, kpiVersion);

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();
	}

	/**
	 * Deletes all MetaKpiMetricInstanceFilter objects for the given Kpi
	 * 
	 * @param kpiId - the Kpi ID for which to delete the filters
	 * @param kpiVersion - the version of the Kpi for which to delete the filters
	 * @throws PersistenceException if there is any problem in the underlying layers
	 */
	public void deleteMetaMetricFiltersByKpiIdAndVersion(String kpiId, long kpiVersion) throws PersistenceException {
		// This removes metric filters for one KPI version. Ranges for that KPI are not touched
		// here; deleteMetaKpiRangesByKpiIdAndVersion handles them.
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG,
					"com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaMetricFiltersByKpiIdAndVersion");
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + kpiVersion);
		}

		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The KPI id and version pass straight through. A KPI version with no filters is not
		// checked for here.
		tom.deleteMetaKpiMetricFilterByKpiIdAndVersion(kpiId, kpiVersion);

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();
	}

	/**
	 * Returns all MetaKPI instances of a version for a KPI model with the given view access
	 * 
	 * @param modelId
	 *            The KPI models's unique ID
	 * @param modelVersion
	 *            The version of the Model
	 * @param kpiViewAccess - the access level by which to select the KPIs
	 * @return java.util.List of MetaKPIs.
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public List getMetaKpisByModelIdAndVersionAndViewAccess(String modelId, long modelVersion, short kpiViewAccess) throws PersistenceException {
		// kpiViewAccess is a short. It is traced and passed to the accessor without any range
		// check.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpisByModelIdAndVersionAndViewAccess");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + modelVersion);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "viewAccess: " + kpiViewAccess);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The model id, version and view access all narrow the query together.
		result = tom.getMetaKpiByModelIdAndVersionAndViewAccess(modelId, modelVersion, kpiViewAccess, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	/**
	 * Returns all MetaKPI instances of a version for a KPI model
	 * 
	 * @param modelId
	 *            The KPI models's unique ID
	 * @param modelVersion
	 *            The version of the Model
	 * @return java.util.List of MetaKPIs.
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public List getMetaKpisByModelIdAndVersion(String modelId, long modelVersion) throws PersistenceException {
		// The trace text below names the view-access variant, though this method passes no access
		// level.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpisByModelIdAndVersionAndViewAccess");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + modelVersion);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// Only the model id and version narrow this query. KPIs of every view access are included.
		result = tom.getMetaKpiByModelIdAndVersion(modelId, modelVersion, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}
	/**
	 * Returns all MetaKPI instances of a version for a KPI model with a certain history
	 * 
	 * @param modelId
	 *            The KPI models's unique ID
	 * @param modelVersion
	 *            The version of the Model
	 * @param kpiHistory
	 *            The history attribute by which to select the KPIs
	 * @return java.util.List of MetaKPIs.
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public List getMetaKpisByModelIdAndVersionAndHistory(String modelId, long modelVersion, short kpiHistory) throws PersistenceException {
		// kpiHistory is a short. It is traced and passed through without validation.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpisByModelIdAndVersionAndKpiHistory");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + modelVersion);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiHistory: " + kpiHistory);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// The history value is a third key alongside the model id and version.
		result = tom.getMetaKpiByModelIdAndVersionAndHistory(modelId, modelVersion, kpiHistory, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}

	/**
	 * Returns all MetaKPI instances having a certain history; the model id is only traced.
	 * 
	 * @param modelId
	 *            The KPI models's unique ID
	 * @param enableKpiHistory
	 *            The history attribute by which to select the KPIs
	 * @return java.util.List of MetaKPIs.
	 * @throws PersistenceException
	 *             Is thrown if db access operation fails.
	 */
	public List getMetaKpisByModelIdAndHistory(String modelId, short enableKpiHistory) throws PersistenceException {
		// modelId appears in the trace only. It is not a key of the query below.
		List result = null;
		
		if (TraceLog.isTracing) {
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, 
	        		                                "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpisByKpiHistory");
	      }
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		}
		if (TraceLog.isTracing) {
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiHistory: " + enableKpiHistory);
		}
		
		// Set the schema-name to the current schema-name of this object
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}

		// Only enableKpiHistory reaches the accessor, so matching KPIs from all models come back.
		// A caller that needs one model must filter the returned list by model id itself.
		result = tom.getMetaKpiByHistory(enableKpiHistory, false);
		

		// Check for and update any changes that need to be synched with the DB
		checkAndUpdateChanges();

		// Return the result
		return result;
	}


	/**
	 * Every method here follows one sequence: set the schema, attach a connection if none is set,
	 * make the single tom call, then call checkAndUpdateChanges before returning.
	 */
	public List getMetaKpisByHistory(short enableKpiHistory)  throws PersistenceException
	{
		// The guard skips building the trace strings when tracing is off.
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpisByKpiHistory");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiHistory: " + enableKpiHistory);
		}	
		// The schema is reapplied on every call, so a call never depends on the schema left by an
		// earlier one.
		tom.setSchemaName(getSchema());
		// A connection already held by tom is kept and reused; this object's connection is
		// attached only when tom has none.
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		// The false argument is passed by every read here; only
		// updateVisualDiagramByKpiContextIdAndVersion passes true.
		List list = tom.getMetaKpiByHistory(enableKpiHistory, false);
		// This runs after the query and before the list is returned, so it sees whatever the tom
		// call changed.
		checkAndUpdateChanges();
		return list;	
	}

	public List getMetaKpisByKpiContextIdAndVersion(String kpiContextId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpisByModelIdAndVersionAndViewAccess");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		List list = tom.getMetaKpiByKpiContextIdAndVersion(kpiContextId, version, false);
		checkAndUpdateChanges();
		return list;	
	}

	/**
	 * Filters on model id, version, view access and user id together.
	 */
	public List getMetaKpisByModelIdAndVersionAndViewAccessAndUserId(String modelId, long version, short viewAccess, String privateUserId)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpisByModelIdAndVersionAndViewAccessAndUserId");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "viewAccess: " + viewAccess);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + privateUserId);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		List list = tom.getMetaKpiByModelIdAndVersionAndViewAccessAndUserId(modelId, version, viewAccess, privateUserId, false);
		checkAndUpdateChanges();
		return list;
	}

	/**
	 * Unlike the other lookups, this returns a single MetaKpi rather than a List.
	 */
	public MetaKpi getMetaKpiByKpiIdAndVersionId(String kpiId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpiByKpiIdAndVersionId");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);
		checkAndUpdateChanges();
		return metaKpi;	
	}

	/**
	 * Looks up dependencies where the given KPI is the parent; the child-side lookup is the next
	 * method.
	 */
	public List getMetaKpiDependenciesByParentKpiIdAndVersion(String parentKpiId, long parentKpiVersion)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpiDependenciesByParentKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiId: " + parentKpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiVersion: " + parentKpiVersion);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		List list = tom.getMetaKpiDependenciesByByParentKpiIdAndVersion(parentKpiId, parentKpiVersion, false);
		checkAndUpdateChanges();
		return list;		
	}

	public List getMetaKpiDependenciesByChildKpiIdAndVersion(String childKpiId, long childKpiVersion)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpiDependenciesByChildKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "childKpiId: " + childKpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "childKpiVersion: " + childKpiVersion);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		List list = tom.getMetaKpiDependenciesByByChildKpiIdAndVersion(childKpiId, childKpiVersion, false);
		checkAndUpdateChanges();
		return list;		
	}

	/**
	 * Removing a KPI also removes its ranges and metric filters, so callers need not delete them
	 * separately.
	 */
	public void deleteMetaKpiByKpiIdAndVersion(String kpiId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaKpiByKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		// The KPI row is deleted first, then its ranges, then its metric filters, all with the
		// same id and version.
		tom.deleteMetaKpiByKpiIdAndVersion(kpiId, version);
		//Need to do the following as well. 
		deleteMetaKpiRangesByKpiIdAndVersion(kpiId, version);
		// This call reapplies the schema and connection and runs its own checkAndUpdateChanges, so
		// the call below runs once more after all three deletes.
		deleteMetaKpiMetricFiltersByKpiIdAndVersion(kpiId, version);				
		checkAndUpdateChanges();
	}

	/**
	 * Removes one dependency, named by all four values; the next method removes every dependency
	 * with the given parent.
	 */
	public void deleteMetaKpiDependency(String parentKpiId, long parentKpiVersion, String childKpiId, long childKpiVersion)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaKpiDependency");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiId: " + parentKpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiversion: " + parentKpiVersion);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "childKpiId: " + childKpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "childKpiVersion: " + childKpiVersion);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteMetaKpiDependency(parentKpiId, parentKpiVersion, childKpiId, childKpiVersion);
		checkAndUpdateChanges();
	}

	/**
	 * Deletes every dependency whose parent is this KPI id and version; dependencies where it is
	 * the child are left in place.
	 */
	public void deleteMetaKpiDependencyByParentKpiIdAndVersion(String parentKpiId, long parentKpiVersion)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaKpiDependencyByParentKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiId: " + parentKpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiVersion: " + parentKpiVersion);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteMetaKpiDependencyByParentKpiIdAndVersion(parentKpiId, parentKpiVersion);
		checkAndUpdateChanges();		
	}

	public List getMetaKpiMetricFiltersByKpiIdAndVersion(String kpiId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getMetaKpiMetricFiltersByKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		List list = tom.getMetaKpiMetricFilterByKpiIdAndVersion(kpiId, version, false);
		checkAndUpdateChanges();
		return list;			
	}

	/**
	 * Also called from deleteMetaKpiByKpiIdAndVersion, so a change here affects KPI deletion too.
	 */
	public void deleteMetaKpiMetricFiltersByKpiIdAndVersion(String kpiId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteMetaKpiMetricFiltersByKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteMetaKpiMetricFilterByKpiIdAndVersion(kpiId, version);
		checkAndUpdateChanges();
	}

	/**
	 * Prediction models can be deleted by their own id and version, by KPI id and version, or by
	 * model id alone.
	 */
	public void deleteKpiPredictionModelByPredModelIdAndVersion(String predModelId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteKpiPredictionModelByPredModelIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteKpiPredictionModelByPredModelIdAndVersion(predModelId, version);
		checkAndUpdateChanges();
	}

	public void deleteKpiPredictionModelByKpiIdAndVersion(String kpiId, long version)  throws PersistenceException 
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteKpiPredictionModelByKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteKpiPredictionModelByKpiIdAndVersion(kpiId, version);
		checkAndUpdateChanges();
	}

	/**
	 * Takes no version, so it covers every version for the model id.
	 */
	public void deleteKpiPredictionModelByModelId(String modelId)  throws PersistenceException 
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteKpiPredictionModelByModelId");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteKpiPredictionModelByModelId(modelId);
		checkAndUpdateChanges();
	}	

	/**
	 * Deletes predictions for the KPI id and version with no time limit; the next method also keys
	 * on lastKpiTime.
	 */
	public void deleteKpiPredictionsByKpiIdAndVersion(String kpiId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteKpiPredictionsByKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteKpiPredictionsByKpiIdAndVersion(kpiId, version);	
		checkAndUpdateChanges();
	}

	/**
	 * Same keys as deleteKpiPredictionsByKpiIdAndVersion plus lastKpiTime.
	 */
	public void deleteKpiPredictionsByKpiIdAndVersionAndLastKpiTime(String kpiId, long version, UTCDate lastKpiTime)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteKpiPredictionsByKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastKpiTime: " + lastKpiTime);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteKpiPredictionsByKpiIdAndVersionAndLastKpiTime(kpiId, version, lastKpiTime);
		checkAndUpdateChanges();
	}

	/**
	 * Same pattern as the method above, keyed by prediction model id instead of KPI id.
	 */
	public void deleteKpiPredictionsByPredModelIdAndVersionAndLastKpiTime(String predModelId, long version, UTCDate lastKpiTime)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteKpiPredictionsByKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastKpiTime: " + lastKpiTime);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteKpiPredictionsByPredictionModelIdAndVersionAndLastKpiTime(predModelId, version, lastKpiTime);
		checkAndUpdateChanges();
	}

	/**
	 * Deletes predictions for the prediction model id and version with no lastKpiTime key.
	 */
	public void deleteKpiPredictionsByKpiPredictionModelIdAndVersion(String predModelId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteKpiPredictionsByKpiPredictionModelIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteKpiPredictionsByPredictionModelIdAndVersion(predModelId, version);	
		checkAndUpdateChanges();
	}


	public void deleteKpiHistoryByKpiIdAndVersion(String kpiId, long version)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteKpiHistoryByKpiIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		tom.deleteKpiHistoryByKpiIdAndVersion(kpiId, version);	
		checkAndUpdateChanges();
	}

	/**
	 * Changes only the diagram of an existing context; it creates nothing when none matches.
	 */
	public void updateVisualDiagramByKpiContextIdAndVersion(String kpiContextId, long version, String diagram)  throws PersistenceException
	{
		if (TraceLog.isTracing)
		{
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateVisualDiagramByKpiContextIdAndVersion");
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId);
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
			// With tracing on, the whole diagram text is written to the trace.
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "diagram: " + diagram);
		}	
		tom.setSchemaName(getSchema());
		if(tom.getConnection() == null)
			tom.setConnection(this.getConnection());
		// Passes true to the lookup, where every read above passes false.
		MetaKpiContext mk = tom.getMetaKpiContextByContextIdAndVersion(kpiContextId, version, true);
		checkAndUpdateChanges();
		// A null result means no context matched; the method then returns without error and
		// without storing the diagram.
		if(mk != null)
		{
			mk.setDiagram(diagram);
		}		
	}



	/**
	 * Creates a metric filter for a KPI. Any setter that throws InvalidLengthException aborts the
	 * add before checkAndUpdateChanges.
	 */
	public void addMetaKpiMetricFilterToKpi
		(String filterId, long version, short filterOperator, 
		short filterOperatorCaseSensitive, String filterValue, String kpiId, 
		String filterMetricId, int valueIndex)	throws PersistenceException {
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiMetricFilterToKpi"); }
	    
		//
		// add a meta(metricfilter)
		//
		
		try {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterId: " + filterId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterOperator: " + filterOperator); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterOperatorCaseSensitive: " + filterOperatorCaseSensitive); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterValue: " + filterValue); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "filterMetricId: " + filterMetricId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "valueIndex: " + valueIndex); }	
			
			// A connection already held by tom is reused; one is fetched only when tom has none
			// yet.
			if (tom.getConnection() == null)
			{
				tom.setConnection(getConnection());			
			}
			// valueIndex is passed with filterId and version when the filter is created, not
			// through a setter afterwards.
			MetaKpiMetricFilter mread = tom.newMetaKpiMetricFilter(filterId, version, valueIndex);		
			
			mread.setFilterOperator(filterOperator);
			mread.setFilterOperatorCaseSensitive(filterOperatorCaseSensitive);
			mread.setFilterValue(filterValue);
			mread.setKpiId(kpiId);
			mread.setFilterMetricId(filterMetricId);
			
		} catch (InvalidLengthException e) {
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] {e})); }
			
			// The primitive arguments are boxed because FFDC takes an Object[]; the full input is
			// recorded so the rejected value can be found from the FFDC record.
			FFDCFilter.processException(
					e, CLASSNAME + "." + "addMetaKpiMetricFilterToKpi", 
					"2892", this, 
					new Object[] { filterId, Long.valueOf(version), Short.valueOf(filterOperator), 
						Short.valueOf(filterOperatorCaseSensitive), filterValue, kpiId, 
						filterMetricId, Integer.valueOf(valueIndex) 
					});
			// Callers see only PersistenceException, with the original InvalidLengthException as
			// its cause.
			throw new PersistenceException(e);
			
		}
		// Reached only when every setter succeeded; on InvalidLengthException the method throws
		// first, so no change check runs for a rejected filter.
		checkAndUpdateChanges();
	}	
	
	/**
	 * Creates a colour or icon range for a KPI between startValue and endValue; only displayName
	 * is shortened here, all other values go to the setters as given.
	 */
	public void addMetaKpiRangeToKpi
		(String rangeId, long version, String color, String kpiId, 
		String displayName, double startValue, double endValue, String icon)
		throws PersistenceException{
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiRangeToKpi"); }
	    
		//
		// add a meta(kpirange)
		//
		
		try {
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "rangeId: " + rangeId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "color: " + color); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "startValue: " + startValue); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "endValue: " + endValue); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "icon: " + icon); }	
			
			if (tom.getConnection() == null)
			{
				tom.setConnection(getConnection());	
			}
			MetaKpiRange mread = tom.newMetaKpiRange(rangeId, version);		
			
			mread.setKpiId(kpiId);
			mread.setColor(color);
			// displayName must not be null: length() would throw NullPointerException, which the
			// catch below does not wrap. A name of 1200 characters is stored as its first 1000;
			// substring counts UTF-16 chars, so a surrogate pair at the cut can be split.
			if (displayName.length() > 1000) 
				mread.setDisplayName(displayName.substring(0,1000));
			else mread.setDisplayName(displayName);
			mread.setIcon(icon);
			mread.setStartValue(startValue);
			// startValue and endValue are stored as given; this method does not check that start
			// is below end.
			mread.setEndValue(endValue);
			
		} catch (InvalidLengthException e) {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] {e})); }
			FFDCFilter.processException(
					e, CLASSNAME + "." + "addMetaKpiRangeToKpi", 
					"2943", this, 
					new Object[] { rangeId, Long.valueOf(version), color, kpiId, 
									displayName, Double.valueOf(startValue), Double.valueOf(endValue), 
									icon 
					});
			throw new PersistenceException(e);
			
		}
		// Skipped when a setter rejected a value, because the catch block always throws.
		checkAndUpdateChanges();
	}
	
	/**
	 * Links a parent KPI version to a child KPI version.
	 */
	public void addMetaKpiDependency
		(String parentKpiId, long parentKpiVersion, String childKpiId, long childKpiVersion)
		throws PersistenceException{
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiDependency"); }
	    
		//
		// add a meta(kpidependency)
		//

		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiId: " + parentKpiId); }
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "parentKpiVersion: " + parentKpiVersion); }
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "childKpiId: " + childKpiId); }
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "childKpiVersion: " + childKpiVersion); }	
		
		// The schema name is set on every call, before the connection, so the dependency is
		// written against the current value of getSchema().
		tom.setSchemaName(getSchema());		
		// A connection already held by tom is kept; getConnection() is only asked for when there
		// is none.
		if (tom.getConnection() == null)
		{
			tom.setConnection(getConnection());			
		}		
		// No InvalidLengthException is caught here, so anything newMetaKpiDependency throws
		// reaches the caller unchanged.
		tom.newMetaKpiDependency(parentKpiId, parentKpiVersion, childKpiId, childKpiVersion);
		checkAndUpdateChanges();
	}
	
	/**
	 * Builds a KPI record with every display, format, history and prediction setting. It works
	 * with whatever connection tom already holds and does not set one itself.
	 */
	public void addMetaKpiToMonitorModel
		(String kpiId, long version, String modelId, String kpiContextId, 
		String displayName, String description, short kpiOrigin, 
		short kpiDataType, Double target, short kpiRangeType, short kpiCalcMethod, 
		String calculatedKpiExpression, String userId, short viewAccess, 
		Short formatDecimalPrecision, String formatCurrency, short formatPercentage, 
		Short enableKpiHistory, Short enableKpiPrediction, String defaultPredictionModelId, Short kpiCacheOverrideInterval,
		boolean hideFromDashboards)
		throws PersistenceException{
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiToMonitorModel"); }
	    
		//
		// add a meta(kpi)
		//
		
		try {
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiOrigin: " + kpiOrigin); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDataType: " + kpiDataType); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "target: " + target); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiRangeType: " + kpiRangeType); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCalcMethod: " + kpiCalcMethod); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "calculatedKpiExpression: " + calculatedKpiExpression); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "viewAccess: " + viewAccess); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatDecimalPrecision: " + formatDecimalPrecision); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatCurrency: " + formatCurrency); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatPercentage: " + formatPercentage); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiHistory: " + enableKpiHistory); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiPrediction: " + enableKpiPrediction); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "defaultPredictionModelId: " + defaultPredictionModelId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCacheOverrideInterval: " + kpiCacheOverrideInterval); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "hideFromDashboards: " + hideFromDashboards); }
			
			// From here on a setter that rejects a value ends the add through the catch below.
			MetaKpi mread = tom.newMetaKpi(kpiId, version);
			
			mread.setModelId(modelId);
			mread.setKpiContextId(kpiContextId);
			
			if (displayName.length() > 1000) 
				mread.setDisplayName(displayName.substring(0,1000));
			else
			mread.setDisplayName(displayName);
			
			// description may be null and is then stored as null; otherwise it is cut to its first
			// 256 characters, e.g. 300 characters become 256.
			if (description != null) {			
				if (description.length() > 256)
					mread.setDescription(description.substring(0,256));
				else 
					mread.setDescription(description);				
			} else
				mread.setDescription(null);
			
			mread.setKpiOrigin(kpiOrigin);
			mread.setKpiDataType(kpiDataType);	
			mread.setTarget(target);
			mread.setKpiRangeType(kpiRangeType);
			mread.setKpiCalcMethod(kpiCalcMethod);
			mread.setCalculatedKpiExpression(calculatedKpiExpression);
			mread.setUserId(userId);
			mread.setViewAccess(viewAccess);
			
			mread.setFormatDecimalPrecision(formatDecimalPrecision);
			mread.setFormatCurrency(formatCurrency);
			mread.setFormatPercentage(formatPercentage);
			mread.setEnableKpiHistory(enableKpiHistory);
			mread.setEnableKpiPredictions(enableKpiPrediction);
			
			mread.setDefaultPredictionModelId(defaultPredictionModelId);
			
			mread.setKpiCacheOverrideInterval(kpiCacheOverrideInterval);
			
			// Every KPI created through this overload gets 168 here; the shorter overload leaves
			// this field as newMetaKpi set it.
			mread.setHistRetroActiveCalcQty(168);
			// History counts as valid from the moment the KPI record is built, taken from the
			// system clock in milliseconds.
			mread.setHistoryValidFrom(new UTCDate(System.currentTimeMillis()));
			
		} catch (InvalidLengthException e) {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] {e})); }
			
			FFDCFilter.processException(
					e, CLASSNAME + "." + "addMetaKpiToMonitorModel", 
					"3040", this, 
					new Object[] { kpiId, Long.valueOf(version), modelId, kpiContextId, displayName, 
						description, Short.valueOf(kpiOrigin), Short.valueOf(kpiDataType), target, 
						Short.valueOf(kpiRangeType), Short.valueOf(kpiCalcMethod), calculatedKpiExpression, 
						userId, Short.valueOf(viewAccess), formatDecimalPrecision, formatCurrency, 
						Short.valueOf(formatPercentage), enableKpiHistory, enableKpiPrediction, 
						defaultPredictionModelId, kpiCacheOverrideInterval 
					});
			throw new PersistenceException(e);
			
		}
		// Skipped when a setter rejected a value, because the catch block always throws.
		checkAndUpdateChanges();
	}
	
	/**
	 * Shorter form of addMetaKpiToMonitorModel for callers without prediction or cache settings;
	 * it applies the same 1000 and 256 character limits.
	 */
	public void addMetaKpiToMonitorModel
		(String kpiId, long version, String modelId, String kpiContextId, 
		String displayName, String description, short kpiOrigin, 
		short kpiDataType, Double target, short kpiRangeType, short kpiCalcMethod, 
		String calculatedKpiExpression, String userId, short viewAccess, 
		Short formatDecimalPrecision, String formatCurrency, short formatPercentage)
		throws PersistenceException{
	
		// The shorter overload always turns history on and leaves prediction, the default
		// prediction model, the cache override interval and the history fields set in the full
		// overload as newMetaKpi left them.
		Short enableKpiHistory = 1;//Default to true
	    
		if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addMetaKpiToMonitorModel"); }
	    
		//
		// add a meta(kpi)
		//
		
		try {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiOrigin: " + kpiOrigin); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDataType: " + kpiDataType); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "target: " + target); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiRangeType: " + kpiRangeType); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCalcMethod: " + kpiCalcMethod); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "calculatedKpiExpression: " + calculatedKpiExpression); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "viewAccess: " + viewAccess); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatDecimalPrecision: " + formatDecimalPrecision); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatCurrency: " + formatCurrency); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatPercentage: " + formatPercentage); }
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiHistory: " + enableKpiHistory); }
			
			// From here on a setter that rejects a value ends the add through the catch below.
			MetaKpi mread = tom.newMetaKpi(kpiId, version);
			
			mread.setModelId(modelId);
			mread.setKpiContextId(kpiContextId);
			
			if (displayName.length() > 1000) 
				mread.setDisplayName(displayName.substring(0,1000));
			else
			mread.setDisplayName(displayName);
			
			if (description != null) {			
				if (description.length() > 256)
					mread.setDescription(description.substring(0,256));
				else 
					mread.setDescription(description);				
			} else
				mread.setDescription(null);
			
			mread.setKpiOrigin(kpiOrigin);
			mread.setKpiDataType(kpiDataType);	
			mread.setTarget(target);
			mread.setKpiRangeType(kpiRangeType);
			mread.setKpiCalcMethod(kpiCalcMethod);
			mread.setCalculatedKpiExpression(calculatedKpiExpression);
			mread.setUserId(userId);
			mread.setViewAccess(viewAccess);
			
			mread.setFormatDecimalPrecision(formatDecimalPrecision);
			mread.setFormatCurrency(formatCurrency);
			mread.setFormatPercentage(formatPercentage);		
			mread.setEnableKpiHistory(enableKpiHistory);
			
			
		} catch (InvalidLengthException e) {
			
			if (TraceLog.isTracing) { TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), new Object[] {e})); }
			
			FFDCFilter.processException(
					e, CLASSNAME + "." + "addMetaKpiToMonitorModel", 
					"3130", this, 
					new Object[] { kpiId, Long.valueOf(version), modelId, kpiContextId, displayName, 
						description, Short.valueOf(kpiOrigin), Short.valueOf(kpiDataType), target, 
						Short.valueOf(kpiRangeType), Short.valueOf(kpiCalcMethod), calculatedKpiExpression, 
						userId, Short.valueOf(viewAccess), formatDecimalPrecision, formatCurrency, 
						Short.valueOf(formatPercentage) 
					});
			throw new PersistenceException(e);
			
		}
		// Skipped when a setter rejected a value, because the catch block always throws.
		checkAndUpdateChanges();
	}



    /**
     * Joined with the method name to form the FFDC source id, for example
     * "com.ibm.wbimonitor.persistence.MonitorRepository.addKpiPrediction".
     */

    /**
     * Creates a prediction model for predModelId and version and fills every field from the
     * arguments. Only InvalidLengthException is wrapped in PersistenceException; other runtime
     * exceptions pass through unchanged.
     */
    public void addKpiPredictionModel(
            String predModelId,
            String predModelName,
            String kpiId,
            long version,
            String modelId,
            String kpiDynamicFilterValue,
            Integer predIntervalNum,
            Short predIntervalUnit,
            Integer seasonsPerCycle,
            Short cycleLengthUnit,
            Short kpiType,
            String predictionSubmodelId,
            Integer predictionHorizon,
            Short predictToPeriodEnd,
            Short modelOptimizeSchedule,
            String modelXML,
            String userId,
            UTCDate creationDate,
            UTCDate nextEvalTime,
            UTCDate nextOptimizeTime,
            UTCDate lastKpiTime) throws PersistenceException {

         if (TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addKpiHistory");

         // Each trace line is guarded separately so the string concatenation is only done when
         // tracing is on.
         try {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelName: " + predModelName);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDynamicFilterValue: " + kpiDynamicFilterValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predIntervalNum: " + predIntervalNum);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predIntervalUnit: " + predIntervalUnit);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "seasonsPerCycle: " + seasonsPerCycle);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "cycleLengthUnit: " + cycleLengthUnit);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiType: " + kpiType);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionSubmodelId: " + predictionSubmodelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionHorizon: " + predictionHorizon);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictToPeriodEnd: " + predictToPeriodEnd);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelOptimizeSchedule: " + modelOptimizeSchedule);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelXML: " + modelXML);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "creationDate: " + creationDate);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextEvalTime: " + nextEvalTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextOptimizeTime: " + nextOptimizeTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastKpiTime: " + lastKpiTime);
        	
        	// The id and version go to the factory call; every other field is set afterwards
        	// through setters.
        	KpiTsPredictionModel newKpiPredModel = this.tom.newKpiPredicionModel(predModelId, version);
            newKpiPredModel.setPredictionModelName(predModelName);
            newKpiPredModel.setKpiId(kpiId);
            newKpiPredModel.setModelId(modelId);
            newKpiPredModel.setKpiDynamicFilterValue(kpiDynamicFilterValue);
            newKpiPredModel.setPredictionIntervalNum(predIntervalNum);
            newKpiPredModel.setPredictionIntervalUnit(predIntervalUnit);
            // seasonsPerCycle is stored as the intervals-per-cycle field.
            newKpiPredModel.setIntervalsPerCycle(seasonsPerCycle);
            newKpiPredModel.setCycleLengthUnit(cycleLengthUnit);
            // kpiType is stored as the KPI behavior field.
            newKpiPredModel.setKpiBehavior(kpiType);
            newKpiPredModel.setPredictionSubmodelId(predictionSubmodelId);
            newKpiPredModel.setPredictionHorizon(predictionHorizon);
            newKpiPredModel.setPredictToPeriodEnd(predictToPeriodEnd);
            newKpiPredModel.setModelOptimizeSchedule(modelOptimizeSchedule);
            newKpiPredModel.setModelXML(modelXML);
            newKpiPredModel.setCreationUserId(userId);
            newKpiPredModel.setCreationTime(creationDate);
            newKpiPredModel.setNextEvalTime(nextEvalTime);
            newKpiPredModel.setNextOptimizeTime(nextOptimizeTime);
            newKpiPredModel.setLastKpiTime(lastKpiTime);
           } catch(InvalidLengthException e) {
               if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));

            // The probe id identifies this catch site in FFDC output. The argument array follows
            // the parameter order so the dumped values line up with the signature.
            FFDCFilter.processException(e, CLASSNAME + "." + "addKpiPredictionModel",
                                        "3181", this,
                                        new Object[] {predModelId, predModelName, kpiId, version, modelId, kpiDynamicFilterValue,
                                                      predIntervalNum, predIntervalUnit, seasonsPerCycle, cycleLengthUnit, kpiType,
                                                      predictionSubmodelId, predictionHorizon, predictToPeriodEnd, modelOptimizeSchedule,
                                                      modelXML, userId, creationDate, nextEvalTime, nextOptimizeTime, lastKpiTime});
            // Throwing here skips checkAndUpdateChanges, so a model that was only partly filled is
            // not passed on by this method.
            throw new PersistenceException(e);
        }
        // Reached only when every setter succeeded.
        this.checkAndUpdateChanges(); 				
    }

    /**
     * Creates a prediction for predictionId and version. lastKpiTime is given to the factory call
     * and is not set through a setter.
     */
    public void addKpiPrediction(
            String predictionId,
            long version,
            UTCDate predictionDate,
            String kpiId,
            Double predictedValue,
            UTCDate lastKpiTime,
            String predModelId,
            long fgsFilterHash) throws PersistenceException {

         if (TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addKpiHistory");

         try {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionDate: " + predictionDate);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictedValue: " + predictedValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastKpiTime: " + lastKpiTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "fgsFilterHash: " + fgsFilterHash);
        	
        	// The prediction id is traced only through the predModelId lines above.
        	KpiTsPrediction newKpiPred = this.tom.newKpiPrediction(predictionId, version, lastKpiTime, fgsFilterHash);
            newKpiPred.setKpiId(kpiId);
            newKpiPred.setPredictedValue(predictedValue);
            // predictionDate is stored as the time the value is predicted for.
            newKpiPred.setPredictedForTime(predictionDate);
            newKpiPred.setPredictionModelId(predModelId);
           } catch(InvalidLengthException e) {
               if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));

            FFDCFilter.processException(e, CLASSNAME + "." + "addKpiPrediction",
                                        "0006", this,
                                        new Object[] {predictionId, version, predictionDate, kpiId, predictedValue, lastKpiTime, predModelId, fgsFilterHash});
            // Throwing here skips checkAndUpdateChanges below.
            throw new PersistenceException(e);
        }
        this.checkAndUpdateChanges(); 				
    }

    /**
     * Updates the prediction model stored for predModelId and version. Most fields are always
     * overwritten, even with null. The four schedule and time fields keep their stored values when
     * passed null.
     */
    public void updateKpiPredictionModel(
            String predModelId,
            String predModelName,
            String kpiId,
            long version,
            String modelId,
            String kpiDynamicFilterValue,
            Integer predIntervalNum,
            Short predIntervalUnit,
            Integer seasonsPerCycle,
            Short cycleLengthUnit,
            Short kpiType,
            String predictionSubmodelId,
            Integer predictionHorizon,
            Short predictToPeriodEnd,
            Short modelOptimizeSchedule,
            String modelXML,
            String userId,
            UTCDate updateDate,
            UTCDate nextEvalTime,
            UTCDate lastOptimizeTime,
            UTCDate nextOptimizeTime,
            UTCDate lastKpiTime,
            Short isValid) throws PersistenceException {

         if (TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateKpiPredictionModel");

         try {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelId: " + predModelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predModelName: " + predModelName);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDynamicFilterValue: " + kpiDynamicFilterValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predIntervalNum: " + predIntervalNum);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predIntervalUnit: " + predIntervalUnit);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "seasonsPerCycle: " + seasonsPerCycle);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "cycleLengthUnit: " + cycleLengthUnit);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiType: " + kpiType);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionSubmodelId: " + predictionSubmodelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionHorizon: " + predictionHorizon);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictToPeriodEnd: " + predictToPeriodEnd);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelOptimizeSchedule: " + modelOptimizeSchedule);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "updateDate: " + updateDate);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextEvalTime: " + nextEvalTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastOptimizeTime: " + lastOptimizeTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "nextOptimizeTime: " + nextOptimizeTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastKpiTime: " + lastKpiTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "isValid: " + isValid);
        	
        	// The existing model is fetched by id and version and changed in place. No new object
        	// is created.
        	KpiTsPredictionModel kpiTsPredictionModel = this.tom.getKpiTsModelByPredModelIdAndVersion(predModelId, version, false);
            kpiTsPredictionModel.setPredictionModelName(predModelName);
            kpiTsPredictionModel.setKpiId(kpiId);
            kpiTsPredictionModel.setModelId(modelId);
            kpiTsPredictionModel.setKpiDynamicFilterValue(kpiDynamicFilterValue);
            kpiTsPredictionModel.setPredictionIntervalNum(predIntervalNum);
            kpiTsPredictionModel.setPredictionIntervalUnit(predIntervalUnit);
            kpiTsPredictionModel.setIntervalsPerCycle(seasonsPerCycle);
            kpiTsPredictionModel.setCycleLengthUnit(cycleLengthUnit);
            kpiTsPredictionModel.setKpiBehavior(kpiType);
            kpiTsPredictionModel.setPredictionSubmodelId(predictionSubmodelId);
            kpiTsPredictionModel.setPredictionHorizon(predictionHorizon);
            kpiTsPredictionModel.setPredictToPeriodEnd(predictToPeriodEnd);
            kpiTsPredictionModel.setModelOptimizeSchedule(modelOptimizeSchedule);
            kpiTsPredictionModel.setModelXML(modelXML);
            // On update, userId and updateDate go to the update fields, and the creation fields
            // are left as they are.
            kpiTsPredictionModel.setUpdateUserId(userId);
            kpiTsPredictionModel.setUpdateTime(updateDate);
            // A null time means "keep the current value", so callers can change the definition
            // without resetting its schedule.
            if (nextEvalTime != null) 
            	kpiTsPredictionModel.setNextEvalTime(nextEvalTime);
            if (lastOptimizeTime != null) 
            	kpiTsPredictionModel.setTimeLastOptimized(lastOptimizeTime);
            if (nextOptimizeTime != null) 
            	kpiTsPredictionModel.setNextOptimizeTime(nextOptimizeTime);
            if (lastKpiTime != null) 
            	kpiTsPredictionModel.setLastKpiTime(lastKpiTime);
            // isValid has no null check, so a null argument is written as it is.
            kpiTsPredictionModel.setIsValid(isValid);
           } catch(InvalidLengthException e) {
               if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));

            // The dump also includes lastOptimizeTime and isValid, which the add method does not
            // take.
            FFDCFilter.processException(e, CLASSNAME + "." + "updateKpiPredictionModel",
                                        "0007", this,
                                        new Object[] {predModelId, predModelName, kpiId, version, modelId, kpiDynamicFilterValue,
                                                      predIntervalNum, predIntervalUnit, seasonsPerCycle, cycleLengthUnit, kpiType,
                                                      predictionSubmodelId, predictionHorizon, predictToPeriodEnd, modelOptimizeSchedule,
                                                      modelXML, userId, updateDate, nextEvalTime, lastOptimizeTime, nextOptimizeTime,
                                                      lastKpiTime, isValid});
            throw new PersistenceException(e);
        }
        this.checkAndUpdateChanges(); 				
    }

    /**
     * Creates a history entry. kpiId, version, kpiDynamicFilterValue and periodTimestamp go to the
     * factory call. They are the same four values that
     * getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp uses to find an entry.
     */
    public void addKpiHistory(
            String kpiId,
            long version,
            String kpiDynamicFilterValue,
            UTCDate periodTimestamp,
            String modelId,
            UTCDate observedTime,
            Double observedValue,
            Double target,
            UTCDate historyUpdateTime,
            Double historyValue,
            UTCDate predictionBasisTime,
            Double predictionBasisValue,
            long fgsFilterHash) throws PersistenceException {

         if (TraceLog.isTracing)
             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addKpiHistory");

         try {
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDynamicFilterValue: " + kpiDynamicFilterValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "periodTimestamp: " + periodTimestamp);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "observedTime: " + observedTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "observedValue: " + observedValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "target: " + target);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyUpdateTime: " + historyUpdateTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyValue: " + historyValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionBasisTime: " + predictionBasisTime);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionBasisValue: " + predictionBasisValue);
            if (TraceLog.isTracing)
            	TraceLog.trace(TraceLogger.TYPE_DEBUG, "fgsFilterHash: " + fgsFilterHash);
        	
        	// The remaining fields are optional values set after creation. Any
        	// InvalidLengthException they raise is wrapped in PersistenceException.
        	KpiHistory newKpiHrm = this.tom.newKpiHistory(kpiId, version, kpiDynamicFilterValue, periodTimestamp, fgsFilterHash);
            newKpiHrm.setModelId(modelId);
            newKpiHrm.setObservedTime(observedTime);
            newKpiHrm.setObservedValue(observedValue);
            newKpiHrm.setTarget(target);
            newKpiHrm.setHistoryUpdateTime(historyUpdateTime);
            newKpiHrm.setHistoryValue(historyValue);
            newKpiHrm.setPredictionBasisTime(predictionBasisTime);
            newKpiHrm.setPredictionBasisValue(predictionBasisValue);
           } catch(InvalidLengthException e) {
               if (TraceLog.isTracing)
                TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));

            FFDCFilter.processException(e, CLASSNAME + "." + "addKpiHistory",
                                        "0008", this,
                                        new Object[] {kpiId, version, kpiDynamicFilterValue, periodTimestamp, modelId,
                                                      observedTime, observedValue, target, historyUpdateTime,
                                                      historyValue, predictionBasisTime, predictionBasisValue, fgsFilterHash});
            // Throwing here skips checkAndUpdateChanges below.
            throw new PersistenceException(e);
        }
        this.checkAndUpdateChanges(); 				
    }

    /**
     * Find/return the reference to the KpiHistory instance in the
     * database using the specific kpiId, version, kpiDynamicFilterValue and periodTimestamp.
     * @param kpiId the unique ID Identifier of the KpiStorageGroup.
     * @param version version of KpiStorageGroup metadata.
     * @param kpiDynamicFilterValue the dynamic filter value for the KpiStorageGroup
     * @param periodTimestamp the <code>UTCDate</code> of the History
     * @return The kpi history by kpi id and version
     * @throws PersistenceException the persistence exception
     */
    public KpiHistory getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp(String kpiId, long version, String kpiDynamicFilterValue, UTCDate periodTimestamp, long fgsFilterHash) throws PersistenceException {

        // Unlike the add and update methods, this lookup sets the schema and, if missing, the
        // connection on tom before using it.
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getKpiHistoryByKpiIdAndVersionAndDyanmicFilterAndTimestamp");
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG,    "kpiId: " + kpiId);
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDynamicFilterValue: " + kpiDynamicFilterValue);
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG, "periodTimestamp: " + periodTimestamp);
        if (TraceLog.isTracing)
        	TraceLog.trace(TraceLogger.TYPE_DEBUG, "fgsFilterHash: " + fgsFilterHash);

        KpiHistory kpiHist = null;
        // Set the Schema Name in the TOM...
        this.tom.setSchemaName(this.getSchema());
        
        // Set the DB Connection in the TOM for this transaction...
        if (tom.getConnection() == null) {
        	// An existing connection is left in place, so repeated calls in one transaction share
        	// it.
        	tom.setConnection(this.getConnection());
        }

        // Attempt to find the KpiHistory instance in the DB...
    	kpiHist = this.tom.getKpiHistoryByKpIdAndVersionAndFilterValueAndPeriodTimeStamp(kpiId, version, kpiDynamicFilterValue, periodTimestamp, fgsFilterHash, false);
        // Called after the lookup, as the add and update methods do after their changes. The
        // result is returned whatever tom's lookup gave back.
        this.checkAndUpdateChanges();
        return kpiHist;
    }


	
	
	/**
	 * Creates or updates the MetaKpi for kpiId and version, then writes every aggregation and
	 * time-period attribute onto it. Every setter is called, so a null argument is passed through
	 * to the MetaKpi instead of keeping the earlier value.
	 */
	public void addAggregatedKpiAttributesToMonitorModel(
	        String kpiId, long version, String aggregatedMetricId,
	        String aggregationFunction, Short versionAggregation,
	        String timePeriodMetricId, Short timePeriodMethod,
	        Short repeatingPeriodDuration, Short repeatingPeriodBasis,
	        String repeatingPeriodTimezone, Short rollingPeriodDuration,
	        Integer rollingPeriodQuantity, UTCDate fixedPeriodStart,
	        UTCDate fixedPeriodEnd, String fixedPeriodTimezone, boolean hideFromDashboards)
	        throws PersistenceException {

	 // Every trace call is guarded by isTracing, so the string concatenation for each argument
	 // only happens when tracing is on.
	 if (TraceLog.isTracing)
	     TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addAggregatedKpiAttributesToMonitorModel");
	 
	 try {
		if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
        if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "aggregatedMetricId: " + aggregatedMetricId);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "aggregationFunction: " + aggregationFunction);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "versionAggregation: " + versionAggregation);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "timePeriodMetricId: " + timePeriodMetricId);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "timePeriodMethod: " + timePeriodMethod);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "repeatingPeriodDuration: " + repeatingPeriodDuration);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "repeatingPeriodBasis: " + repeatingPeriodBasis);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "repeatingPeriodTimezone: " + repeatingPeriodTimezone);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "rollingPeriodDuration: " + rollingPeriodDuration);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "rollingPeriodQuantity: " + rollingPeriodQuantity);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "fixedPeriodStart: " + fixedPeriodStart);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "fixedPeriodEnd: " + fixedPeriodEnd);
	        	      
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "fixedPeriodTimezone: " + fixedPeriodTimezone);
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_DEBUG, "hideFromDashboards: " + hideFromDashboards);
	        	      
    	// A connection is attached only when none is set yet, so a connection that is already
    	// bound is reused for the lookup and all the updates below.
    	if ( tom.getConnection() == null) {
    	    tom.setConnection(getConnection());	
    	}    
	        	       	        	       	        	       	        	       
	    MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);
	   	        	   
	    // if it doesn't exist, create it
	    if (metaKpi == null) {
	    	// The new MetaKpi starts out with only kpiId and version; every other attribute comes
	    	// from the setters below.
	    	metaKpi = tom.newMetaKpi(kpiId, version);
	    }
	        	        
	    metaKpi.setAggregatedMetricId(aggregatedMetricId);      
        
        metaKpi.setAggregationFunction(aggregationFunction);
        metaKpi.setVersionAggregation(versionAggregation);
        metaKpi.setTimePeriodMetricId(timePeriodMetricId);
        metaKpi.setTimePeriodMethod(timePeriodMethod);
        metaKpi.setRepeatingPeriodDuration(repeatingPeriodDuration);
        metaKpi.setRepeatingPeriodBasis(repeatingPeriodBasis);
        metaKpi.setRepeatingPeriodTimezone(repeatingPeriodTimezone);
        metaKpi.setRollingPeriodDuration(rollingPeriodDuration);
        metaKpi.setRollingPeriodQuantity(rollingPeriodQuantity);
        metaKpi.setFixedPeriodStart(fixedPeriodStart);
        metaKpi.setFixedPeriodEnd(fixedPeriodEnd);
        metaKpi.setFixedPeriodTimezone(fixedPeriodTimezone);
	 }
	 //if any of the strings are set to a length too long, persistence layer throws invalid length
	 catch (InvalidLengthException e) {
	     // Only InvalidLengthException is converted here. Any other runtime exception from the
	     // lookup or the setters leaves the method unwrapped, with no FFDC record and without
	     // reaching checkAndUpdateChanges.
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
	     final String METHODNAME = "addAggregatedKpiAttributesToMonitorModel";
	     // The probe id identifies this catch site in FFDC output and is different from the one in
	     // the history method. The object array records every argument, so the rejected input can
	     // be read from the incident data.
	     FFDCFilter.processException(e, CLASSNAME + "."
	                 + METHODNAME, "3264",
	                 this, new Object[] { kpiId, version, aggregatedMetricId, aggregationFunction, versionAggregation,
	                 timePeriodMetricId, timePeriodMethod, repeatingPeriodDuration, repeatingPeriodBasis,
	                 repeatingPeriodTimezone, rollingPeriodDuration, rollingPeriodQuantity,
	                 fixedPeriodStart, fixedPeriodEnd, fixedPeriodTimezone });
	         // The InvalidLengthException is kept as the cause, so callers catch one
	         // PersistenceException type whichever attribute was too long.
	         throw new PersistenceException(e);
	 }	
	 // This is reached only when the try block completes. When a too-long value is rejected, the
	 // method exits through the PersistenceException above and this call is skipped.
	 checkAndUpdateChanges();
	}
	
	/**
	 * Updates only the history attributes of a MetaKpi that must already exist for this kpiId and
	 * version. Unlike addAggregatedKpiAttributesToMonitorModel, this method never creates one, so
	 * a MetaKpi for the pair has to be created before this runs.
	 */
	public void addKpiHistoryAttributesToMonitorModel(String kpiId, long version,
            Short historyGranularity,
            Short historyRepeatingPeriodBasis,
            Short historyRepeatingPeriodDuration,
            Integer historyRepeatingPeriodQuantity,
            Short historyRollingPeriodDuration,
            Integer historyRollingPeriodQuantity, UTCDate historyTimeRangeStart,
            UTCDate historyTimeRangeEnd, String historyTimezone,
            Short historyIncludePredictions, Short historyAllVersions,
            Short historyTimeRangeMethod, Short historyDisplayRanges,
            Short historyDisplayTarget) throws PersistenceException {

	 if (TraceLog.isTracing)
	     TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  addAggregatedKpiAttributesToMonitorModel");
	 
	 try {
		if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyGranularity: " + historyGranularity);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRepeatingPeriodBasis: " + historyRepeatingPeriodBasis);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRepeatingPeriodDuration: " + historyRepeatingPeriodDuration);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRepeatingPeriodQuantity: " + historyRepeatingPeriodQuantity);
        
        if(TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRollingPeriodDuration: " + historyRollingPeriodDuration);
        if(TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyRollingPeriodQuantity: " + historyRollingPeriodQuantity);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyTimeRangeStart: " + historyTimeRangeStart);
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyTimeRangeEnd: " + historyTimeRangeEnd);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyTimezone: " + historyTimezone);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyIncludePredictions: " + historyIncludePredictions);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyAllVersions: " + historyAllVersions);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyTimeRangeMethod: " + historyTimeRangeMethod);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyDisplayRanges: " + historyDisplayRanges);
        
        if (TraceLog.isTracing)
            TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyDisplayTarget: " + historyDisplayTarget);
        	               	        	       	        	       
    	// As in the aggregated-attributes method, an existing connection is kept and a new one is
    	// fetched only when none is set.
    	if ( tom.getConnection() == null) {
    	    tom.setConnection(getConnection());	
    	}    	    
	        	   
	    // get the metaKpi
	    MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);
	        	        
	    // Each history setter overwrites its attribute, so passing null for an argument also
	    // replaces the stored value with null.
	    metaKpi.setHistGranularity(historyGranularity);
	    metaKpi.setHistRepeatingPeriodBasis(historyRepeatingPeriodBasis);
	    metaKpi.setHistRepeatingPeriodDuration(historyRepeatingPeriodDuration);
	    metaKpi.setHistRepeatingPeriodQuantity(historyRepeatingPeriodQuantity);
	    metaKpi.setHistRollingPeriodDuration(historyRollingPeriodDuration);
	    metaKpi.setHistRollingPeriodQuantity(historyRollingPeriodQuantity);
	    metaKpi.setHistTimeRangeStart(historyTimeRangeStart);
	    metaKpi.setHistTimeRangeEnd(historyTimeRangeEnd);
	    metaKpi.setHistTimezone(historyTimezone);
	    metaKpi.setHistIncludePredictions(historyIncludePredictions);
	    metaKpi.setHistAllVersions(historyAllVersions);
	    metaKpi.setHistTimeRangeMethod(historyTimeRangeMethod);
	    metaKpi.setHistDisplayRanges(historyDisplayRanges);
	    metaKpi.setHistDisplayTarget(historyDisplayTarget);
	 }
	 //if any of the strings are set to a length too long, persistence layer throws invalid length
	 catch (InvalidLengthException e) {
	     if (TraceLog.isTracing)
	         TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
	     final String METHODNAME = "addKpiHistoryAttributesToMonitorModel";
	     FFDCFilter.processException(e, CLASSNAME + "."
	                 + METHODNAME, "3325",
	                 this, new Object[] { kpiId, version, historyGranularity, historyRepeatingPeriodBasis,
	                 historyRepeatingPeriodDuration, historyRepeatingPeriodQuantity, historyRollingPeriodDuration,
	                 historyRollingPeriodQuantity, historyTimeRangeStart, historyTimeRangeEnd, historyTimezone,
	                 historyIncludePredictions, historyAllVersions, historyTimeRangeMethod,
	                 historyDisplayRanges, historyDisplayTarget});
	         throw new PersistenceException(e);
	 }	
	 // Skipped when the catch block rethrows, so a rejected history update never reaches
	 // checkAndUpdateChanges.
	 checkAndUpdateChanges();
	}

	 public List getDmsMetadataByModelIdAndVersion(String modelId, long version)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelIdAndVersion");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
	     
     List dmsMetadata = null;
     
     // The schema name is pushed on every call, before the connection check and the query. The
     // lookup then uses whatever getSchema() returns now, not a value left behind by an earlier
     // call.
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelIdAndVersion(modelId, version, false);
     
	 // checkAndUpdateChanges runs after a read as well, so plain getters go through the same step
	 // as the updates. An exception thrown by the query skips it.
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 public List getDmsMetadataByModelId(String modelId)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelId");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
	     
     List dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelId(modelId, false);
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 public List getDmsMetadataByMcIdAndVersion(String mcId, long version)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByMcIdAndVersion");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
	     
     List dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByMcIdAndVersion(mcId, version, false);	 
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 /**
	  * Model id, monitoring-context id and version together select a single DmsMetadata, so this
	  * returns one object instead of a List.
	  */
	 public DmsMetadata getDmsMetadataByModelIdAndMcIdAndVersion(String modelId, String mcId, long version)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelIdAndMcIdAndVersion");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
	     
     DmsMetadata dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 /**
	  * The delete flag is a boxed Short and is handed to tom as given, after version in the
	  * argument list.
	  */
	 public List getDmsMetadataByModelIdAndVersionAndDeleteFlag(String modelId, long version, Short deleteFlag)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelIdAndVersionAndDeleteFlag");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
	     
     List dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}
	 
	 public List getDmsMetadataByModelIdAndDeleteFlag(String modelId, Short deleteFlag)
     throws PersistenceException {

     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataByModelIdAndDeleteFlag");
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
     
     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
     
     List dmsMetadata = null;
     
     tom.setSchemaName(getSchema());
     
     if ( tom.getConnection() == null) {
    	 tom.setConnection(getConnection());	
	 }        
	 
     dmsMetadata = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);	 
	 
	 checkAndUpdateChanges();
 	
	 return dmsMetadata;
	}

	  /**
	   * The suspended-flag lookups pass no trailing false argument, unlike the model and
	   * monitoring-context lookups above. Their tom methods take only the filter values.
	   */
	  public List getDmsMetadataBySuspendedFlag(Short flag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlag");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);

	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlag(flag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }
	  
	  public List getDmsMetadataBySuspendedFlagAndDeleteFlag(Short flag, Short deleteFlag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlagAndDeleteFlag");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlagAndDeleteFlag(flag, deleteFlag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }

	  /**
	   * The parameter order is mcId then flag, the reverse of the order in the method name.
	   */
	  public List getDmsMetadataBySuspendedFlagAndMcId(String mcId, Short flag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlagAndMcId");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);

	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     // tom takes mcId first and flag second, the same order as this method's parameters.
	     // Swapping them would not compile only because the types differ.
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlagAndMcId(mcId, flag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }
	  
	  /**
	   * The parameter order is mcId, version, flag. The flag comes last even though the method
	   * name puts it first.
	   */
	  public List getDmsMetadataBySuspendedFlagAndMcIdAndVersion(String mcId, long version, Short flag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlagAndMcIdAndVersion");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);

	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlagAndMcIdAndVersion(mcId, version, flag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }
	  
	  /**
	   * The parameter order is modelId then flag, the reverse of the order in the method name, and
	   * the same order is used for the tom call.
	   */
	  public List getDmsMetadataBySuspendedFlagAndModelId(String modelId, Short flag) throws PersistenceException {
	     if (TraceLog.isTracing)
	             TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  getDmsMetadataBySuspendedFlagAndModelId");
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
	     if (TraceLog.isTracing)
         TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
	     
	     List dmsMetadata = null;
	     
	     tom.setSchemaName(getSchema());
	     
	     if ( tom.getConnection() == null) {
	    	 tom.setConnection(getConnection());	
		 }
	     dmsMetadata = tom.getDmsMetadataBySuspendedFlagAndModelId(modelId, flag);
	     checkAndUpdateChanges();
	     return dmsMetadata;
	  }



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



	/**
	 * updates suspended flag for dms metadata entry retrieved by model id, management component id and version
	 * 
	 * @param modelId
	 * @param mcId
	 * @param version
	 * @param flag
	 */
	public void updateSuspendedFlagByModelIdMcIdAndVersion(String modelId, String mcId, long version,
			Short flag) throws PersistenceException {
		// Every trace call is guarded by isTracing, so the argument strings are built only when
		// tracing is on.
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateSuspendedFlagByModelIdMcIdAndVersion");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);

		// This holds the fetched entry, or stays null when none matched. It is not used after the
		// if block.
		DmsMetadata metadata = null;
	
		// The schema is reset before every query, so the lookup uses the current getSchema() value
		// rather than one left on tom by an earlier call.
		tom.setSchemaName(getSchema());
		// An existing connection on tom is kept. getConnection is used only when tom has none, so
		// whichever connection was attached first stays in use for later calls.
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// This is a single-entry lookup. A null result means no match: metadata stays null and no
		// flag is changed.
		DmsMetadata result = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);
		if (result != null) {
			metadata = result;
			// Suspended-flag updates mark each entry for update and always reset isNewFlag to 1,
			// whatever the caller or the stored value says. The isNew and invokeNow methods below
			// never call setForUpdate.
			metadata.setForUpdate(true);
			//update suspended flag
			metadata.setSuspendedFlag(flag);
			//set isNewFlag because entry is being updated
			metadata.setIsNewFlag((short)1);
		}
		
		// This runs even when the lookup returned null, so the caller cannot tell from this method
		// whether any entry was changed.
		checkAndUpdateChanges();
	}

	/**
	 * updates suspended flag for dms metadata entries retrieved by model id, management component id, version and delete flag
	 * 
	 * @param modelId
	 * @param mcId
	 * @param version
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateSuspendedFlagByModelIdAndMcIdAndVersionAndDeleteFlag(String modelId, String mcId, long version,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateSuspendedFlagByModelIdAndMcIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// A null list is handled like an empty one: the loop is skipped and nothing is changed.
		List<?> results = tom.getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(modelId, mcId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				// Each element is cast to DmsMetadata, so any other element type throws
				// ClassCastException here, part way through the list. Entries earlier in the list
				// have already been changed when that happens.
				metadata = (DmsMetadata) results.get(i);
				metadata.setForUpdate(true);
				// update suspended flag
				metadata.setSuspendedFlag(flag);
				//set isNewFlag because entry is being updated
				metadata.setIsNewFlag((short)1);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates isNew flag for dms metadata entries retrieved by model id and version
	 * 
	 * @param modelId
	 * @param version
	 * @param flag
	 */
	public void updateNewFlagByModelIdAndVersion(String modelId, long version, Short flag)
			throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelIdAndVersion");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// This lookup filters on modelId and version only, not deleteFlag, so entries in every
		// delete state are changed.
		List<?> results = tom.getDmsMetadataByModelIdAndVersion(modelId, version, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				// The caller's flag is written as given, including null. Unlike the suspended-flag
				// methods, setForUpdate is not called and isNewFlag is not forced to 1.
				metadata = (DmsMetadata) results.get(i);
				// update new flag 
				metadata.setIsNewFlag(flag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates suspended flag for dms metadata entries retrieved by model id, version and delete flag
	 * 
	 * @param modelId
	 * @param version
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateSuspendedFlagByModelIdAndVersionAndDeleteFlag(String modelId, long version,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateSuspendedFlagByModelIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// Entries are selected by model, version and deleteFlag, across every mcId. Each one gets
		// the same suspended flag and isNewFlag 1.
		List<?> results = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				metadata.setForUpdate(true);
				// update suspended flag 
				metadata.setSuspendedFlag(flag);
				//set isNewFlag because entry is being updated
				metadata.setIsNewFlag((short)1);
			}
		}

		checkAndUpdateChanges();
	}

	/**
	 * updates suspended flag for dms metadata entries retrieved by model id and delete flag
	 * 
	 * @param modelId
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateSuspendedFlagByModelIdAndDeleteFlag(String modelId,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateSuspendedFlagByModelIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// With no version or mcId filter, every entry of the model with this deleteFlag is
		// suspended or resumed at once.
		List<?> results = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);			
				metadata.setForUpdate(true);
				// update suspended flag 
				metadata.setSuspendedFlag(flag);
				//set isNewFlag because entry is being updated
				metadata.setIsNewFlag((short)1);
			}
		}		
		checkAndUpdateChanges();
	}

	/**
	 * updates isNew flag for dms metadata entries retrieved by model id, version and delete flag
	 * 
	 * @param modelId
	 * @param version
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateNewFlagByModelIdAndVersionAndDeleteFlag(String modelId, long version,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// This is the same lookup as the suspended-flag variant, but only isNewFlag is written
		// here. The suspended flag and the for-update mark are left as they are.
		List<?> results = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				// update new flag 
				metadata.setIsNewFlag(flag);
			}
		}		
		checkAndUpdateChanges();
	}

	/**
	 * updates isNew flag for dms metadata entries retrieved by model id and delete flag
	 * 
	 * @param modelId
	 * @param flag
	 * @param deleteFlag
	 */
	public void updateNewFlagByModelIdAndDeleteFlag(String modelId,
			Short flag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// With no version filter, all versions of the model that match deleteFlag get the same
		// isNew value.
		List<?> results = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				// update new flag 
				metadata.setIsNewFlag(flag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates invokeNow flag for dms metadata entries retrieved by model id, version and delete flag
	 * 
	 * @param modelId
	 * @param version
	 * @param invokeNowFlag
	 * @param deleteFlag
	 */
	public void updateInvokeNowFlagByModelIdAndVersionAndDeleteFlag(String modelId, long version,
			Short invokeNowFlag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateInvokeNowFlagByModelIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		// The invokeNow value is traced under the label "flag", not "invokeNowFlag".
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
			tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		List<?> results = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				// Only invokeNow is replaced. isNewFlag and the suspended flag keep their fetched
				// values.
				metadata = (DmsMetadata) results.get(i);
				// update invokeNow flag 
				metadata.setInvokeNow(invokeNowFlag);
			}
		}		
		checkAndUpdateChanges();
	}

	
	/**
	 * updates invokeNow flag for dms metadata entries retrieved by model id and delete flag
	 * 
	 * @param modelId
	 * @param invokeNowFlag
	 * @param deleteFlag
	 */
	public void updateInvokeNowFlagByModelIdAndDeleteFlag(String modelId,
			Short invokeNowFlag, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateInvokeNowFlagByModelIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// With no version filter, all versions of the model that match deleteFlag get the same
		// invokeNow value.
		List<?> results = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				// update invokeNow flag 
				metadata.setInvokeNow(invokeNowFlag);
			}
		}		
		checkAndUpdateChanges();
	}


	/**
	 * updates invokeNow and isNew flags for dms metadata entries retrieved by model id, version and delete flag
	 * 
	 * @param modelId
	 * @param version
	 * @param invokeNowFlag
	 * @param deleteFlag
	 * @param isNewFlag
	 */
	public void updateNewAndInvokeNowFlagByModelIdAndVersionAndDeleteFlag(String modelId, long version,
			Short invokeNowFlag, Short deleteFlag, Short isNewFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewAndInvokeNowFlagByModelIdAndVersionAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "invokeNowFlag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isNewFlag: " + isNewFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		List<?> results = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				// Both flags come from the caller unchanged. Here isNewFlag is not forced to 1 as
				// it is in the suspended-flag methods.
				metadata = (DmsMetadata) results.get(i);
				metadata.setInvokeNow(invokeNowFlag);
				metadata.setIsNewFlag(isNewFlag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates new and invoke now flags for dms metadata by model id and delete flag
	 * 
	 * @param modelId
	 * @param invokeNowFlag
	 * @param deleteFlag
	 * @param isNewFlag
	 */
	public void updateNewAndInvokeNowFlagByModelIdAndDeleteFlag(String modelId,
			Short invokeNowFlag, Short deleteFlag, Short isNewFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewAndInvokeNowFlagByModelIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "invokeNowFlag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isNewFlag: " + isNewFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// With no version filter, all versions of the model that match deleteFlag get both
		// caller-supplied flags.
		List<?> results = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);
		if (results != null) {
			for (int i=0; i<results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				metadata.setInvokeNow(invokeNowFlag);
				metadata.setIsNewFlag(isNewFlag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates new and invoke now flags for dms metadata by model id, mc id, version, and delete flag
	 * 
	 * @param modelId
	 * @param mcId
	 * @param version
	 * @param invokeNowFlag
	 * @param deleteFlag
	 * @param isNewFlag
	 */
	public void updateNewAndInvokeNowFlagByMcIdAndVersionAndDeleteFlag(String modelId, String mcId, long version,
			Short invokeNowFlag, Short deleteFlag, Short isNewFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewAndInvokeNowFlagByMcIdAndVersionAndDeleteFlag");

		// modelId is traced under the label "model", unlike the "modelId" label used in the other
		// methods.
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "model: " + modelId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "invokeNowFlag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isNewFlag: " + isNewFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// The method name mentions only McId, but the lookup also filters on modelId. Entries of
		// other models with the same mcId and version are left unchanged.
		List<?> results = tom.getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(modelId, mcId, version, deleteFlag, false);
		if (results != null) {
			for (int i = 0; i < results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				metadata.setInvokeNow(invokeNowFlag);
				metadata.setIsNewFlag(isNewFlag);
			}
		}
		checkAndUpdateChanges();
	}

	/**
	 * updates new and invoke now flags for dms metadata by mc id and delete flag
	 * 
	 * @param mcId
	 * @param invokeNowFlag
	 * @param deleteFlag
	 * @param isNewFlag
	 */
	public void updateNewAndInvokeNowFlagByMcIdAndDeleteFlag(String mcId,
			Short invokeNowFlag, Short deleteFlag, Short isNewFlag) throws PersistenceException {
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewAndInvokeNowFlagByMcIdAndDeleteFlag");

		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "invokeNowFlag: " + invokeNowFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if (TraceLog.isTracing)
			TraceLog.trace(TraceLogger.TYPE_DEBUG, "isNewFlag: " + isNewFlag);

		DmsMetadata metadata = null;
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) tom.setConnection(getConnection());
		// This is the only lookup with no modelId filter, so entries of every model with this mcId
		// and deleteFlag are changed.
		List<?> results = tom.getDmsMetadataByMcIdAndDeleteFlag(mcId, deleteFlag, false);
		if (results != null) {
			for (int i = 0; i < results.size(); i++) {
				metadata = (DmsMetadata) results.get(i);
				metadata.setInvokeNow(invokeNowFlag);
				metadata.setIsNewFlag(isNewFlag);
			}
		}
		checkAndUpdateChanges();
	}




/**
   * Updates a meta KPI
   * 
   * @param kpiId
   * @param version
   * @param modelId
   * @param kpiContextId
   * @param displayName
   * @param description
   * @param kpiOrigin
   * @param kpiDataType
   * @param target
   * @param kpiRangeType
   * @param kpiCalcMethod
   * @param calculatedKpiExpression
   * @param userId
   * @param viewAccess
   * @param formatDecimalPrecision
   * @param formatCurrency
   * @param formatPercentage
   * @param enableKpiHistory
   * @param enableKpiPrediction
   * @param defaultPredictionModelId
   * @param kpiCacheOverrideInterval
   * 
   * @return error code of 0 if successful and -1 if no entry is modified
   * @throws PersistenceException
   */
  public int updateMetaKpi(String kpiId, // PK
      long version, // PK
      String modelId, String kpiContextId, String displayName, String description, Short kpiOrigin, Short kpiDataType,
      Double target, Short kpiRangeType, Short kpiCalcMethod, String calculatedKpiExpression, String userId,
      Short viewAccess, Short formatDecimalPrecision, String formatCurrency, Short formatPercentage,
      Short enableKpiHistory, Short enableKpiPrediction, String defaultPredictionModelId,
      Short kpiCacheOverrideInterval) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateMetaKpi");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    // The schema name is set on every call, but the connection below is attached only when the
    // session has none. An existing connection is reused as is.
    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);

    // A missing KPI returns -1 before anything is changed or written, and no exception is thrown.
    // Callers must check the result instead of relying on PersistenceException.
    if (metaKpi == null) {
      return -1;
    }

    // Inside this block, most arguments follow one rule: null means leave the stored value
    // unchanged. The exceptions are target, calculatedKpiExpression, userId,
    // formatDecimalPrecision, formatCurrency and kpiCacheOverrideInterval, which are always
    // assigned.
    try {
      if (modelId != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
        }

        metaKpi.setModelId(modelId);
      }

      if (kpiContextId != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiContextId: " + kpiContextId);
        }

        metaKpi.setKpiContextId(kpiContextId);
      }

      if (displayName != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "displayName: " + displayName);
        }

        // Only the display name is cut to fit. A 1200-character name is stored as its first 1000
        // characters. Other strings go in as given, so an oversized value surfaces as
        // InvalidLengthException.
        if (displayName.length() > 1000) {
          metaKpi.setDisplayName(displayName.substring(0, 1000));
        } else {
          metaKpi.setDisplayName(displayName);
        }
      }

      if (description != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "description: " + description);
        }

        metaKpi.setDescription(description);
      }

      if (kpiOrigin != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiOrigin: " + kpiOrigin);
        }

        metaKpi.setKpiOrigin(kpiOrigin);
      }

      if (kpiDataType != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiDataType: " + kpiDataType);
        }

        metaKpi.setKpiDataType(kpiDataType);
      }

      //if target is null, then nulling out is ok (it indicates a clearing of the target).
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "target: " + target);
      }

      metaKpi.setTarget(target);

      if (kpiRangeType != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiRangeType: " + kpiRangeType);
        }

        metaKpi.setKpiRangeType(kpiRangeType);
      }

      if (kpiCalcMethod != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCalcMethod: " + kpiCalcMethod);
        }

        metaKpi.setKpiCalcMethod(kpiCalcMethod);
      }

      //the expression is set unconditionally, a null value is allowed
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "calculatedKpiExpression: " + calculatedKpiExpression);
      }

      metaKpi.setCalculatedKpiExpression(calculatedKpiExpression);

      // userId is written even when null, so passing null clears the stored user instead of
      // keeping it. This differs from the null-means-unchanged rule used for most fields here.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "userId: " + userId);
      }

      metaKpi.setUserId(userId);

      if (viewAccess != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "viewAccess: " + viewAccess);
        }

        metaKpi.setViewAccess(viewAccess);
      }

      // formatDecimalPrecision is written even when null, so a null argument clears it.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatDecimalPrecision: " + formatDecimalPrecision);
      }

      metaKpi.setFormatDecimalPrecision(formatDecimalPrecision);

      // formatCurrency is written even when null, so a null argument clears it.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatCurrency: " + formatCurrency);
      }

      metaKpi.setFormatCurrency(formatCurrency);

      if (formatPercentage != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "formatPercentage: " + formatPercentage);
        }

        metaKpi.setFormatPercentage(formatPercentage);
      }

      // This check has to stay ahead of the setEnableKpiHistory call below, because it compares
      // the stored flag with the new one. If the order is swapped, both sides hold the new value,
      // so the valid-from date is never reset. A null argument or an unchanged flag leaves the
      // date as it was.
      if (enableKpiHistory != null && (metaKpi.getEnableKpiHistory()) != enableKpiHistory.shortValue()) {
          //we've turned history on/off so set the date from when we have persistent history
          metaKpi.setHistoryValidFrom(new UTCDate(System.currentTimeMillis()));
      }
        
      if (enableKpiHistory != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiHistory: " + enableKpiHistory);
        }

        metaKpi.setEnableKpiHistory(enableKpiHistory);
      }
      

      if (enableKpiPrediction != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "enableKpiPrediction: " + enableKpiPrediction);
        }

        metaKpi.setEnableKpiPredictions(enableKpiPrediction);
      }

      if (defaultPredictionModelId != null) {
        if (TraceLog.isTracing) {
          TraceLog.trace(TraceLogger.TYPE_DEBUG, "defaultPredictionModelId: " + defaultPredictionModelId);
        }

        metaKpi.setDefaultPredictionModelId(defaultPredictionModelId);
      }

      //It is ok if this is null - it resets the override value.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCacheOverrideInterval: " + kpiCacheOverrideInterval);
      }

      metaKpi.setKpiCacheOverrideInterval(kpiCacheOverrideInterval);


      // Pending changes are only written here. If the method returns before this call, nothing set
      // on metaKpi reaches the database.
      checkAndUpdateChanges();
      
      return 0;
    } catch (InvalidLengthException e) {
      // Only InvalidLengthException is caught and rewrapped. It may come from any setter above or
      // from checkAndUpdateChanges.
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"),e));
      }
      // All arguments are handed to FFDC so the failure record holds the full input of the
      // rejected update.
      FFDCFilter.processException(e, CLASSNAME + "." + "updateMetaKpi", "4307", this, new Object[] {kpiId, version,
          modelId, kpiContextId, displayName, description, kpiOrigin, kpiDataType, target, kpiRangeType, kpiCalcMethod,
          calculatedKpiExpression, userId, viewAccess, formatDecimalPrecision, formatCurrency, formatPercentage,
          enableKpiHistory, enableKpiPrediction, defaultPredictionModelId, kpiCacheOverrideInterval });

      throw new PersistenceException(e);
    }
  }

  public int updateKpiCacheByKpiIdAndVersion(String kpiId, long version, Double kpiCacheValue, UTCDate kpiLastCalculationTime) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateKpiCacheByKpiIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiCacheValue: " + kpiCacheValue);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiLastCalculationTime: " + kpiLastCalculationTime);
    }

    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    MetaKpi metaKpi = tom.getMetaKpiByKpiIdAndVersion(kpiId, version, false);

    if (metaKpi == null) {
      return -1;
    }

    // Both cache fields are assigned unconditionally, so a null value or time clears the stored
    // one.
    metaKpi.setKpiCacheValue(kpiCacheValue);
    metaKpi.setKpiLastCalculationTime(kpiLastCalculationTime);
      
    checkAndUpdateChanges();
    
    return 0;
  }

  
  public int updateKpiHistoryKpiIdAndVersion(String kpiId, long version, UTCDate periodTimeStamp, Double historyValue, UTCDate historyUpdateTime, Double predictionBasisValue, UTCDate predictionBasisTime, long fgsFilterHash) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateKpiCacheByKpiIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "kpiId: " + kpiId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyValue: " + historyValue);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "historyUpdateTime: " + historyUpdateTime);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionBasisValue: " + predictionBasisValue);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "predictionBasisTime: " + predictionBasisTime);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "fgsFilterHash: " + fgsFilterHash);
    }
    
    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    // The lookup always uses the fixed filter value "NA". Rows with any other filter value are
    // never updated by this method.
    KpiHistory kpiHistory = tom.getKpiHistoryByKpIdAndVersionAndFilterValueAndPeriodTimeStamp(kpiId, version, "NA", periodTimeStamp, fgsFilterHash, false);

    // As with the KPI methods, a missing history row returns -1 and nothing is written.
    if (kpiHistory == null) {
      return -1;
    }

    // All four history fields are overwritten, and nulls clear the stored values.
    kpiHistory.setHistoryValue(historyValue);
    kpiHistory.setHistoryUpdateTime(historyUpdateTime);
    kpiHistory.setPredictionBasisValue(predictionBasisValue);
    kpiHistory.setPredictionBasisTime(predictionBasisTime);
    
    checkAndUpdateChanges();
    
    return 0;
  }

  
  /**
   * Sets the "isNewFlag" of all DmsMetadata entries of the given model.
   * 
   * @param modelId
   * @param version
   * @param flag
   * @throws PersistenceException
   */
  public void updateNewFlagByModelId(String modelId, // PK
      long version, // PK
      Short flag) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelId");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
    }

    List dmsMetadataList = null;

    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelId(modelId, false);

    // A null list skips the loop, and checkAndUpdateChanges still runs. A model without entries
    // therefore completes silently, with no result code.
    if (dmsMetadataList != null) {
      // Every entry found for the model gets the same flag, across all versions returned by the
      // lookup.
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        dmsMetadata.setIsNewFlag(flag);
      }
    }

    checkAndUpdateChanges();
  }

  /**
   * Sets the "isNewFlag" of the DmsMetadata entry of the given model, monitoring context and version.
   * 
   * @param modelId
   * @param mcId
   * @param version
   * @param flag
   * @throws PersistenceException
   */
  public void updateNewFlagByModelIdAndMcIdAndVersion(String modelId, // PK
      String mcId, // PK
      long version, // PK
      Short flag) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateNewFlagByModelIdAndMcIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "flag: " + flag);
    }

    DmsMetadata dmsMetadata = null;

    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      // Unlike the other update methods in this class, this one falls back to getBaseConnection()
      // when the session has no connection.
      tom.setConnection(getBaseConnection());
    }

    dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);

    // If no entry matches, the method changes nothing and reports nothing to the caller.
    if (dmsMetadata != null) {
      dmsMetadata.setIsNewFlag(flag);
    }

    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of all DmsMetadata entries of the given model and version.
   * 
   * @param modelId
   * @param version
   * @param interval
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelIdAndVersion(String modelId, // PK
      long version, Long interval) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    List dmsMetadataList = null;

    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelIdAndVersion(modelId, version, false);

    // This variant only replaces the interval. It does not call setForUpdate or touch the new
    // flag, unlike the interval methods that follow.
    if (dmsMetadataList != null) {
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        dmsMetadata.setDmsInterval(interval);
      }
    }
    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of all DmsMetadata entries of the given model and marks them as new.
   * 
   * @param modelId
   * @param interval
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelId(String modelId, // PK
      long interval) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelId");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    List dmsMetadataList = null;

    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelId(modelId, false);

    // A null list means nothing is updated, and no error is raised.
    if (dmsMetadataList != null) {
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        // Each entry is marked for update before its fields change. The interval change also sets
        // the new flag to 1 so the entry reads as new.
        dmsMetadata.setForUpdate(true);
        dmsMetadata.setDmsInterval(interval);
        dmsMetadata.setIsNewFlag((short) 1);
      }
    }
    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of the DmsMetadata entries of the given model, version and delete flag
   * and marks them as new.
   * 
   * @param modelId
   * @param version
   * @param interval
   * @param deleteFlag
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelIdAndVersionAndDeleteFlag(String modelId, // PK
      long version, // PK
      Long interval, Short deleteFlag) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelIdAndVersionAndDeleteFlag");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
    }

    List dmsMetadataList = null;

    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelIdAndVersionAndDeleteFlag(modelId, version, deleteFlag, false);

    // Same handling as updateDmsIntervalByModelId, narrowed to entries with the given version and
    // delete flag.
    if (dmsMetadataList != null) {
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        // The entry is marked for update first, then gets the interval and new flag 1, matching
        // the other interval methods that mark entries as new.
        dmsMetadata.setForUpdate(true);
        dmsMetadata.setDmsInterval(interval);
        dmsMetadata.setIsNewFlag((short) 1);
      }
    }
    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of the DmsMetadata entries of the given model and delete flag
   * and marks them as new.
   * 
   * @param modelId
   * @param interval
   * @param deleteFlag
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelIdAndDeleteFlag(String modelId, // PK
      long interval, Short deleteFlag) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelIdAndDeleteFlag");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
    }

    List dmsMetadataList = null;

    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadataList = tom.getDmsMetadataByModelIdAndDeleteFlag(modelId, deleteFlag, false);

    // Only entries carrying the given delete flag are changed. Entries with other flag values are
    // left alone.
    if (dmsMetadataList != null) {
      for (int x = 0; x < dmsMetadataList.size(); x++) {
        DmsMetadata dmsMetadata = (DmsMetadata) dmsMetadataList.get(x);
        // Same order as the other interval methods: mark for update, set the interval, then set
        // the new flag to 1.
        dmsMetadata.setForUpdate(true);
        dmsMetadata.setDmsInterval(interval);
        dmsMetadata.setIsNewFlag((short) 1);
      }
    }
    checkAndUpdateChanges();
  }

  /**
   * Updates the DMS interval of the DmsMetadata entry of the given model, monitoring context and version
   * and marks it as new.
   * 
   * @param modelId
   * @param mcId
   * @param version
   * @param interval
   * @throws PersistenceException
   */
  public void updateDmsIntervalByModelIdAndMcIdAndVersion(String modelId, // PK
      String mcId, // PK
      long version, // PK
      Long interval) throws
      PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "com.ibm.wbimonitor.persistence.MonitorRepository:  updateDmsIntervalByModelIdAndMcIdAndVersion");
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
    }

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }

    DmsMetadata dmsMetadata = null;

    tom.setSchemaName(getSchema());
    // initialize this session with the database connection of the persistent
    // class
    if ((tom.getConnection()) == null) {
      tom.setConnection(getConnection());
    }

    dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);

    // A missing entry is skipped silently, and checkAndUpdateChanges still runs.
    if (dmsMetadata != null) {
      // The single matched entry gets the same treatment as the list-based variants: marked for
      // update, new interval, and new flag 1.
      dmsMetadata.setForUpdate(true);
      dmsMetadata.setDmsInterval(interval);
      dmsMetadata.setIsNewFlag((short) 1);
    }

    checkAndUpdateChanges();
  }




	public void updateDmsIntervalByMcIdAndVersionAndDeleteFlag(String mcId, long version, Long interval, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
				"persistence.MonitorRepository:  updateDmsIntervalByMcIdAndVersionAndDeleteFlag");
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);

		List dmsMetadataList = null;

		tom.setSchemaName(this.getSchema());
		// An existing connection on tom is reused. A new one is fetched and handed to tom only
		// when tom has none, so later calls in the same method share one connection.
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		dmsMetadataList = tom.getDmsMetadataByMcIdAndVersionAndDeleteFlag(mcId, version, deleteFlag, false);

		// A null list leaves everything unchanged, but checkAndUpdateChanges below still runs. An
		// empty list behaves the same way.
		if( dmsMetadataList != null) {
			DmsMetadata dmsMetadata;
			// Every row returned for this mc id, version and delete flag gets the same interval
			// and a new flag of 1. setForUpdate(true) is set on each object before its fields
			// change.
			for( int i=0; i<dmsMetadataList.size(); i++) {
				dmsMetadata = (DmsMetadata)dmsMetadataList.get(i);
				dmsMetadata.setForUpdate(true);
				dmsMetadata.setDmsInterval(interval);
				dmsMetadata.setIsNewFlag((short) 1);
			}
		}


		// This runs after the loop, so it follows the interval changes made to every object in the
		// list.
		checkAndUpdateChanges();

	}
	
	public List getDmsMetadata() throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  getDmsMetadata");

		List dmsMetadataModels = new ArrayList();

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		// The empty list created above is replaced, so the caller gets exactly what tom returns.
		dmsMetadataModels = tom.getDmsMetadataModels();

		checkAndUpdateChanges();
		return dmsMetadataModels;
	}

	public List getDmsMetadataByDeleteFlag( Short deleteFlag) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  getDmsMetadataByDeleteFlag");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		List dmsMetadataModels = new ArrayList();

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		// A null deleteFlag is passed through unchanged. Whether it matches any rows is up to tom.
		dmsMetadataModels = tom.getDmsMetadataModelsByDeleteFlag(deleteFlag);

		checkAndUpdateChanges();
		return dmsMetadataModels;
	}
	
	public void deleteDmsByModelIdVersion( String modelId, long version) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  deleteDmsByModelIdVersion");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		tom.setSchemaName(this.getSchema());
		// Only metadata rows are deleted here. History rows for the same model and version are
		// left untouched.
		tom.deleteDmsMetadataByModelIdAndVersion(modelId, version);
		checkAndUpdateChanges();
		
	}
	
	
	public void purgeDmsByModelId( String modelId ) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  purgeDmsByModelId");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		tom.setSchemaName(this.getSchema());
		// Metadata rows for the model are removed before its history rows. Both deletions happen
		// before checkAndUpdateChanges.
		tom.deleteDmsMetadataByModelId(modelId);
		tom.deleteDmsHistoryByModelId(modelId);
		checkAndUpdateChanges();
		
	}

	public void deleteDmsHistoryByMcIdAndVersion( String mcId, long version) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  deleteDmsHistoryByMcIdAndVersion");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		tom.setSchemaName(this.getSchema());
		tom.deleteDmsHistoryByMcIdAndVersion(mcId, version);
		checkAndUpdateChanges();
		
	}
	
	public void deleteDmsHistoryByMcIdVersionAndStartTime( String mcId,
									long version, long timeStarted) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  deleteDmsHistoryByMcIdVersionAndStartTime");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "timeStarted: " + timeStarted);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		tom.setSchemaName(this.getSchema());
		// Only history rows matching mc id, version and this exact start time are removed. Other
		// runs of the same mc id and version are kept.
		tom.deleteDmsHistoryByMcIdAndVersionAndStartTime(mcId, version, timeStarted);
		checkAndUpdateChanges();
		
	}
	
	public void deleteDmsHistoryByModelIdMcIdVersionAndStartTime( String modelId, String mcId,
			long version, long timeStarted) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  deleteDmsHistoryByModelIdMcIdVersionAndStartTime");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "timeStarted: " + timeStarted);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		tom.setSchemaName(this.getSchema());
		// The model id narrows the same match used by deleteDmsHistoryByMcIdVersionAndStartTime.
		tom.deleteDmsHistoryByModelIdAndMcIdAndVersionAndStartTime(modelId, mcId, version, timeStarted);
		checkAndUpdateChanges();
		
	}

	public void addNewDmsHistory( String modelId, String mcId, long version,
					long lastTimeStarted, long lastTimeCompleted, long dmsInterval,
					int rowsCopied, int rowsPruned, String dmsCopyProcMesg, 
					short deleteFlag, int i) throws PersistenceException
	{
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
				"persistence.MonitorRepository:  deleteDmsHistoryByModelIdMcIdVersionAndStartTime");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcid: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastTimeStarted: " + lastTimeStarted);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastTimeCompleted: " + lastTimeCompleted);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsInterval: " + dmsInterval);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "rowsCopied: " + rowsCopied);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "rowsPruned: " + rowsPruned);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsCopyProcMesg: " + dmsCopyProcMesg);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "dmsCopyProcMesg: " + dmsCopyProcMesg);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "i: " + i);

		DmsHistory dmsHistory;

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}

		// lastTimeStarted is passed here together with the ids and version, and is stored again
		// below as the start time. If null comes back, no field is set, but checkAndUpdateChanges
		// still runs.
		dmsHistory = tom.newDmsHistory( modelId, mcId, version, lastTimeStarted);

		if( dmsHistory != null) {
			try {
				// setModelId is called even though modelId was already passed to newDmsHistory,
				// because this setter enforces the length check.
				dmsHistory.setModelId(modelId);
			}
			catch (InvalidLengthException e) { 
				// If the model id is rejected for length, the failure is traced, recorded through
				// FFDC with every argument, and rethrown as a PersistenceException. The remaining
				// fields stay unset and checkAndUpdateChanges is not reached.
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
				FFDCFilter.processException(e, CLASSNAME + "." + "addNewDmsHistory", "0009", this,
						new Object[] { modelId, mcId, version, lastTimeStarted, lastTimeCompleted, dmsInterval,
										rowsCopied, rowsPruned, dmsCopyProcMesg, deleteFlag, i});
				throw new PersistenceException(e);
			}
			dmsHistory.setTimeStarted(lastTimeStarted);
			dmsHistory.setTimeCompleted(lastTimeCompleted);
			dmsHistory.setRowsCopied(rowsCopied);
			dmsHistory.setRowsPruned(rowsPruned);
			dmsHistory.setDmsInterval(dmsInterval);
			dmsHistory.setIsDeletedFlag(deleteFlag);
			try {
				dmsHistory.setDmsCopyProcMesg(dmsCopyProcMesg);
			}
			catch (InvalidLengthException e) {
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
				// The probe id differs from the one used for the model id failure, so FFDC records
				// show which setter threw. By now the times, counts, interval and delete flag are
				// already set on dmsHistory, but checkAndUpdateChanges is skipped because of the
				// throw.
				FFDCFilter.processException(e, CLASSNAME + "." + "addNewDmsHistory", "4748", this,
						new Object[] { modelId, mcId, version, lastTimeStarted, lastTimeCompleted, dmsInterval,
						rowsCopied, rowsPruned, dmsCopyProcMesg, deleteFlag, i});
				throw new PersistenceException(e);
			}
							
		}
		
		checkAndUpdateChanges();
		
	}
	
	public void updateDmsIntervalByMcId(String mcId, Long interval) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  updateDmsIntervalByMcId");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);

		DmsMetadata dmsMetadata = null;
		List dmsMetadataList = null;

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		
		// Unlike updateDmsIntervalByMcIdAndDeleteFlag, this matches rows for the mc id whatever
		// their delete flag or version is.
		dmsMetadataList = tom.getDmsMetadataByMcId(mcId, false);
		
		if( dmsMetadataList != null) {
			// Each matched row is marked for update, given the new interval and set to a new flag
			// of 1, the same as in the other interval updates.
			for( int i=0; i<dmsMetadataList.size(); i++) {
				dmsMetadata = (DmsMetadata)dmsMetadataList.get(i);
				dmsMetadata.setForUpdate(true);
				dmsMetadata.setDmsInterval(interval);
				dmsMetadata.setIsNewFlag((short) 1);
			}
		}


		checkAndUpdateChanges();
		
	}	
		
	public void updateDmsIntervalByMcIdAndDeleteFlag(String mcId, Long interval, Short deleteFlag) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  updateDmsIntervalByMcIdAndDeleteFlag");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "interval: " + interval);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		DmsMetadata dmsMetadata = null;
		List dmsMetadataList = null;

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		
		// Only rows for this mc id with the given delete flag are changed. With a null list, only
		// checkAndUpdateChanges runs.
		dmsMetadataList = tom.getDmsMetadataByMcIdAndDeleteFlag(mcId, deleteFlag, false);
		if( dmsMetadataList != null) {
			for( int i=0; i<dmsMetadataList.size(); i++) {
				dmsMetadata = (DmsMetadata)dmsMetadataList.get(i);
				dmsMetadata.setForUpdate(true);
				dmsMetadata.setDmsInterval(interval);
				dmsMetadata.setIsNewFlag((short) 1);
			}
		}

		checkAndUpdateChanges();
	}

	public void setMcNewFlagByMcIdAndVersion(String modelId, String mcId, long version, Short newFlag) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
				"persistence.MonitorRepository:  setMcNewFlagByMcIdAndVersion");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "newFlag: " + newFlag);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		// At most one row is changed here. If none is returned, the new flag is not set anywhere
		// and only checkAndUpdateChanges runs.
		DmsMetadata dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);
		if( dmsMetadata != null) {
			dmsMetadata.setIsNewFlag(newFlag);
		}


		checkAndUpdateChanges();
	}

	public void setMcNewFlagByModelIdMcIdAndVersionAndDeleteFlag(String model, String mcId, long version, Short newFlag, Short deleteFlag) 
																	throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
				"persistence.MonitorRepository:  setMcNewFlagByModelIdMcIdAndVersionAndDeleteFlag");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "model: " + model);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "newFlag: " + newFlag);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "deleteFlag: " + deleteFlag);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		// Every row matching all four keys gets the same new flag. setForUpdate is not called on
		// these objects, unlike in the interval updates.
		List dmsMetadataList = tom.getDmsMetadataByModelIdAndMcIdAndVersionAndDeleteFlag(model, mcId, version, deleteFlag, false);
		if( dmsMetadataList != null) {
			for( int i=0; i<dmsMetadataList.size(); i++) {
				DmsMetadata dmsMetadata = (DmsMetadata)dmsMetadataList.get(i);
				dmsMetadata.setIsNewFlag(newFlag);
			}
		}

		checkAndUpdateChanges();
	}

	public void updateDmsExecutionDetailsByModelIdAndMcIdAndVersion(String modelId, String mcId, Long version, 
			Integer rowsCopied, Integer rowsPruned, String msg) throws PersistenceException {
		if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG,"com.ibm.wbimonitor." +
		"persistence.MonitorRepository:  updateDmsExecutionDetailsByModelIdAndMcIdAndVersion");

		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcid: " + mcId);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "merged: " + rowsCopied);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "pruned: " + rowsPruned);
		if( TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_DEBUG, "msg: " + msg);

		tom.setSchemaName(this.getSchema());
		Connection jdbcConn = tom.getConnection();
		if (jdbcConn == null) {
			jdbcConn = this.getConnection();
			tom.setConnection(jdbcConn);
		}
		// Counts and message are written onto the single matching row. If no row is returned,
		// nothing is set and checkAndUpdateChanges still runs.
		DmsMetadata dmsMetadata = tom.getDmsMetadataByModelIdAndMcIdAndVersion(modelId, mcId, version, false);
		if( dmsMetadata != null) {
			dmsMetadata.setRowsCopied(rowsCopied);
			dmsMetadata.setRowsPruned(rowsPruned);
			try {
				dmsMetadata.setDmsCopyProcMesg(msg);
			}
			catch (InvalidLengthException e) { 
				// rowsCopied and rowsPruned are already applied to dmsMetadata when the message is
				// rejected. The exception is traced, recorded through FFDC and rethrown, so
				// checkAndUpdateChanges is not reached.
				if (TraceLog.isTracing) TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(Messages.getMessage("CWMDS1002E"), e));
				FFDCFilter.processException(e, CLASSNAME + "." + "updateDmsExecutionDetailsByModelIdAndMcIdAndVersion", "4889", this,
						new Object[] { modelId, mcId, version, rowsCopied, rowsPruned, msg });
				throw new PersistenceException(e);
			}
		}


		checkAndUpdateChanges();
	}



    /**
     * Prefix for the FFDC source IDs used when a task ID is rejected. Every method that uses tom
     * first sets its schema to getSchema(). It assigns a connection only when tom has none, so a
     * connection set by an earlier call is reused.
     */
    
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


	
   /**
    * The name of the class, for use in logging
    */
   
   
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




  /**
   * When false, every completion path commits, rolls back or closes directly on the connection
   * without consulting the UOW manager.
   */

  ///////////////////////////////////////////////////////////
  // Model Service Version Table API                       //
  ///////////////////////////////////////////////////////////

  public List getModelServicesByModelIdAndVersion(String modelId, long version)
      throws PersistenceException {
    // The queries below return tom's list directly. Callers get whatever tom produced, including
    // an empty list when nothing matches.
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "getModelServicesByModelIdAndVersion(String modelId, long version)");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    // The schema is set before tom.getConnection is consulted. It is set again after the
    // connection may have been attached, so the query runs with the current schema on both paths.
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigbyModelIdAndVersion = null;
    dssModelServiceVerConfigbyModelIdAndVersion =
        tom.getDssModelServiceVerConfigbyModelIdAndVersion(modelId, version);
    // This runs even though the method only reads. Any changes already pending in tom are
    // therefore flushed, and committed when auto-commit is on, as a side effect of the query.
    checkAndUpdateChanges();
    return dssModelServiceVerConfigbyModelIdAndVersion;
  }

  public List getModelServiceVersionByService(String serviceName) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionByService");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "service: " + serviceName);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigByServiceName = null;
    dssModelServiceVerConfigByServiceName =
        tom.getDssModelServiceVerConfigByServiceName(serviceName);
    checkAndUpdateChanges();
    return dssModelServiceVerConfigByServiceName;
  }

  public List getModelServiceVersionbyModelIdAndServiceName(String modelId, String serviceName)
      throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionbyServiceName");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "serviceName: " + serviceName);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigbyModelIdAndServiceName = null;
    dssModelServiceVerConfigbyModelIdAndServiceName =
        tom.getDssModelServiceVerConfigbyModelIdAndServiceName(modelId, serviceName);
    checkAndUpdateChanges();
    return dssModelServiceVerConfigbyModelIdAndServiceName;
  }

  public List getModelServiceVersionByStatus(long status) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionByStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "status: " + status);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigByStatus = null;
    dssModelServiceVerConfigByStatus = tom.getDssModelServiceVerConfigByStatus(status);
    checkAndUpdateChanges();
    return dssModelServiceVerConfigByStatus;
  }

  public List getModelServiceVersionByLastRunStatus(long lastRunStatus)
      throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelServiceVersionByLastRunStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "lastRunStatus: " + lastRunStatus);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelServiceVerConfigByLastRunStatus = null;
    dssModelServiceVerConfigByLastRunStatus =
        tom.getDssModelServiceVerConfigByLastRunStatus(lastRunStatus);
    checkAndUpdateChanges();
    return dssModelServiceVerConfigByLastRunStatus;
  }

  ///////////////////////////////////////////////////////////
  // Model Cube Status Table API                           //
  ///////////////////////////////////////////////////////////

  public void addModelCubeStatus(String modelId, String mcId, long version, String server,
      short isStale, UTCDate freshTime, UTCDate staleTime) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  addModelCubeStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStale: " + isStale);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "freshTime: " + freshTime);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "staleTime: " + staleTime);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    DssModelCubeStatus md = null;
    // The new row is keyed by modelId, mcId, version and server. The flag and timestamps set on md
    // reach the database through the flush in checkAndUpdateChanges below.
    md = tom.newDssModelCubeStatus(modelId, mcId, version, server);
    md.setIsStale(isStale);
    md.setFreshTime(freshTime);
    md.setStaleTime(staleTime);
    checkAndUpdateChanges();
  }

  public void updateModelCubeStatus(String modelId, String mcId, long version, String server,
      short isStale, UTCDate freshTime, UTCDate staleTime) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  updateModelCubeStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStale: " + isStale);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "freshTime: " + freshTime);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "staleTime: " + staleTime);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    DssModelCubeStatus dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer = null;
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer =
        tom.getDssModelCubeStatusByModelIdAndMcIdAndVersionAndServer(modelId, mcId, version, server);
    // An update never creates a row. If no status exists for this modelId, mcId, version and
    // server, the caller gets a PersistenceException and must use addModelCubeStatus first.
    if (dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer == null) {
      throw new PersistenceException("No matching row");

    }
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer.setIsStale(isStale);
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer.setFreshTime(freshTime);
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer.setStaleTime(staleTime);
    checkAndUpdateChanges();
    return;
  }

  public DssModelCubeStatus getModelCubeStatus(String modelId, String mcId, long version,
      String server) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  getModelCubeStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    DssModelCubeStatus dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer = null;
    dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer =
        tom.getDssModelCubeStatusByModelIdAndMcIdAndVersionAndServer(modelId, mcId, version, server);
    checkAndUpdateChanges();
    // Unlike updateModelCubeStatus, a missing row is not an error here. The caller receives null
    // and must check for it.
    return dssModelCubeStatusByModelIdAndMcIdAndVersionAndServer;
  }

  public void updateStatusFlagForAllCubes(short isStale, boolean updateStaleOrFreshTimeStamp,
      UTCDate timestamp) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  updateStatusFlagForAllCubes");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStale: " + isStale);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "updateStaleOrFreshTimeStamp: " + updateStaleOrFreshTimeStamp);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "timestamp: " + timestamp);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List allModelCubeStatus = null;
    DssModelCubeStatus md = null;
    // Every cube status row is changed, regardless of model or version. An empty list changes
    // nothing, but the flush below still runs.
    allModelCubeStatus = tom.getAllModelCubeStatus();
    for (int i = 0; i < allModelCubeStatus.size(); i++) {
      md = (DssModelCubeStatus) allModelCubeStatus.get(i);
      md.setIsStale(isStale);
      if (updateStaleOrFreshTimeStamp) {
        // An isStale of 0 marks the cube fresh and stamps freshTime; any other value stamps
        // staleTime. The other timestamp is left as it was. For example, isStale 1 with the flag
        // true sets only staleTime to timestamp. With the flag false only the flag changes.
        if (isStale == 0) {
          md.setFreshTime(timestamp);
        } else {
          md.setStaleTime(timestamp);
        }
      }
    }
    checkAndUpdateChanges();
  }

  public void updateStatusFlagForModelVersionCubes(String modelId, long version, short isStale,
      boolean updateStaleOrFreshTimeStamp, UTCDate timestamp) throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  updateStatusFlagForModelVersionCubes");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "isStale: " + isStale);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "updateStaleOrFreshTimeStamp: " + updateStaleOrFreshTimeStamp);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "timestamp: " + timestamp);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    List dssModelCubeStatusByModelIdAndAndVersion = null;
    DssModelCubeStatus md = null;
    dssModelCubeStatusByModelIdAndAndVersion =
        tom.getDssModelCubeStatusByModelIdAndAndVersion(modelId, version);
    // Only rows for this model and version are touched. The same fresh or stale timestamp rule
    // applies as in updateStatusFlagForAllCubes.
    for (int i = 0; i < dssModelCubeStatusByModelIdAndAndVersion.size(); i++) {
      md = (DssModelCubeStatus) dssModelCubeStatusByModelIdAndAndVersion.get(i);
      md.setIsStale(isStale);
      if (updateStaleOrFreshTimeStamp) {
        if (isStale == 0) {
          md.setFreshTime(timestamp);
        } else {
          md.setStaleTime(timestamp);
        }
      }
    }
    checkAndUpdateChanges();
  }

  public void deleteModelCubeStatus(String modelId, String mcId, long version, String server)
      throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteModelCubeStatus");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "mcId: " + mcId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "server: " + server);
    }
    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    // The row is removed through tom and written out by the flush below. The same holds for the
    // model and version delete.
    tom.deleteDssModelCubeStatus(modelId, mcId, version, server);
    checkAndUpdateChanges();
  }

  public void deleteModelCubeStatusByModelIdAndVersion(String modelId, long version)
      throws PersistenceException {
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG,
          "com.ibm.wbimonitor.persistence.MonitorRepository:  deleteModelCubeStatusByModelIdAndVersion");
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "modelId: " + modelId);
    }
    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, "version: " + version);
    }

    tom.setSchemaName(getSchema());
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }
    tom.setSchemaName(getSchema());
    tom.deleteDssModelCubeStatusByModelIdAndVersion(modelId, version);
    checkAndUpdateChanges();
  }

  /*
   * Flushes pending changes through the persistence manager and, when the connection is in
   * auto-commit mode, commits them unless a global transaction is in charge.
   */
  public void checkAndUpdateChanges() throws PersistenceException {

    if (TraceLog.isTracing) {
      TraceLog.trace(TraceLogger.TYPE_DEBUG, CLASSNAME + "." + "checkAndUpdateChanges");
    }
    try {
      // The connection is attached here too, because this method is public and may be called
      // before any other operation has set one up.
      tom.setSchemaName(getSchema());
      if (tom.getConnection() == null) {
        tom.setConnection(getConnection());
      }
      // Pending changes are flushed only when the connection is in auto-commit mode. With
      // auto-commit off, nothing is written here, and changes wait for
      // clearCachesAndUpdateDatabase or closeDataSourceConnection.
      if (tom.getConnection().getAutoCommit()) {
        if (serverMode) {
          // UOW status 5: no active transaction
          if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
            // UOW type 1: global transaction
            if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
              // we're inside a global transaction
              tom.beforeCompletion();
              tom.afterCompletion(true);
            } else {
              // we have a WAS PM created connection inside a LTC
              tom.beforeCompletion();
              tom.afterCompletion(true);
              // Inside a local transaction the connection belongs to this code, so the commit must
              // be issued explicitly.
              getConnection().commit();
            }
          } else {
            // we have no active transaction; commit now
            tom.beforeCompletion();
            tom.afterCompletion(true);
            getConnection().commit();
          }
        } else {
          // we're in non-server mode; go ahead and commit now
          tom.beforeCompletion();
          tom.afterCompletion(true);
          getConnection().commit();
        }
      }
    } catch (SQLException se) {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
            Messages.getMessage("CWMDS1003E"), se));
      }
      FFDCFilter.processException(se, CLASSNAME + "." + "checkAndUpdateChanges", "5018", this);
      throw new PersistenceException(se);

    } catch (IllegalStateException re) {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
            Messages.getMessage("CWMDS1004E"), re));
      }
      FFDCFilter.processException(re, CLASSNAME + "." + "checkAndUpdateChanges", "0013", this);
      throw new PersistenceException(re);
    }
  }

  @Override
  public void clearCachesAndUpdateDatabase(boolean commitChanges) throws SQLException {
    // This method may run before any query, so it sets the schema and creates the connection
    // itself rather than relying on an earlier call.
    tom.setSchemaName(getSchema());
    // Ensure the db connection has been created
    //
    if (tom.getConnection() == null) {
      tom.setConnection(getConnection());
    }

    try {
      // The commitChanges flag decides between afterCompletion(true) plus commit and
      // afterCompletion(false) plus rollback. The transaction checks are the same in both halves,
      // so a change to one half must be mirrored in the other.
      if (commitChanges) {
        if (serverMode) {
          if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
            if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
              // we're inside a global transaction
              tom.beforeCompletion();
              tom.afterCompletion(true);
            } else {
              // we have a WAS PM created connection inside a LTC
              tom.beforeCompletion();
              tom.afterCompletion(true);
              getConnection().commit();
            }
          } else {
            // we have no active transaction; commit now
            tom.beforeCompletion();
            tom.afterCompletion(true);
            getConnection().commit();
          }
        } else {
          // we're in non-server mode; go ahead and commit now
          tom.beforeCompletion();
          tom.afterCompletion(true);
          getConnection().commit();
        }
      } else {
        if (serverMode) {
          if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
            if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
              // we're inside a global transaction
              tom.beforeCompletion();
              tom.afterCompletion(false);
            } else {
              // we have a WAS PM created connection inside a LTC
              tom.beforeCompletion();
              tom.afterCompletion(false);
              // A rollback is issued on the connection only outside a global transaction, matching
              // the commit rule in the other half.
              getConnection().rollback();
            }
          } else {
            // we have no active transaction; roll back now
            tom.beforeCompletion();
            tom.afterCompletion(false);
            getConnection().rollback();
          }
        } else {
          tom.beforeCompletion();
          tom.afterCompletion(false);
          getConnection().rollback();
        }
      }
    } catch (IllegalStateException re) {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
            Messages.getMessage("CWMDS1004E"), re));
      }
      FFDCFilter.processException(re, CLASSNAME + "." + "clearCachesAndUpdateDatabase", "5122",
          this, new Object[] {Boolean.valueOf(commitChanges)});
    }
    return;
  }

  @Override
  public void closeDataSourceConnection(boolean commitChanges) throws SQLException {
    // This commits or rolls back according to commitChanges. The block below then runs a second
    // completion cycle that always passes true, whatever commitChanges was.
    clearCachesAndUpdateDatabase(commitChanges);
    try {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_DEBUG, CLASSNAME + "." + "closeDataSourceConnection");
      }
      if (serverMode) {
        // Inside a global transaction the connection is left open. It is closed in every other
        // branch, after an explicit commit() in the local-transaction case.
        if (UOWManagerFactory.getUOWManager().getUOWStatus() != 5) {
          if (UOWManagerFactory.getUOWManager().getUOWType() == 1) {
            // we're inside a global transaction
            tom.beforeCompletion();
            tom.afterCompletion(true);
          } else {
            tom.beforeCompletion();
            tom.afterCompletion(true);
            // we have a WAS PM created connection inside a LTC
            commit();
            getConnection().close();
          }
        } else {
          // we have no active transaction; close now
          tom.beforeCompletion();
          tom.afterCompletion(true);
          getConnection().close();
        }
      } else {
        // we're in non-server mode; go ahead and close now
        tom.beforeCompletion();
        tom.afterCompletion(true);
        getConnection().close();
      }
    } catch (IllegalStateException re) {
      if (TraceLog.isTracing) {
        TraceLog.trace(TraceLogger.TYPE_ALL, MessageFormat.format(
            Messages.getMessage("CWMDS1004E"), re));
      }
      FFDCFilter.processException(re, CLASSNAME + "." + "closeDataSourceConnection", "5184", this,
          new Object[] {Boolean.valueOf(commitChanges)});
    }
    return;
  }

	/** Gives the persistence manager this repository's schema, and its connection when it has none. */
	private void attachTom() {
		tom.setSchemaName(getSchema());
		if (tom.getConnection() == null) {
			tom.setConnection(getConnection());
		}
	}

	public MetaKpiContextNoBlob getMetaKpiContextNoBlobByKpiContextIdAndVersion(String kpiContextId, long version) throws PersistenceException {
		attachTom();
		MetaKpiContextNoBlob result = tom.getMetaKpiContextNoBlobByContextIdAndVersion(kpiContextId, version, false);
		checkAndUpdateChanges();
		return result;
	}

	public MetaMonitorContext getMetaMonitorContextByModelIdAndCognosNamespace(String modelId, long version, String cognosNamespace) throws PersistenceException {
		attachTom();
		MetaMonitorContext result = tom.getMetaMonitorContextByModelIdAndVersionAndCognosNamespace(modelId, version, cognosNamespace, false);
		checkAndUpdateChanges();
		return result;
	}

	public MetaKpiPersonalized getMetaKpiPersonalizedByKpiIdAndVersionAndUserId(String kpiId, long version, String userId) throws PersistenceException {
		attachTom();
		MetaKpiPersonalized result = tom.getMetaKpiPersonalized(kpiId, version, userId, false);
		checkAndUpdateChanges();
		return result;
	}

	/** Adds the personal settings of the user for the KPI, or changes those that exist; null arguments leave a value as it is. */
	public void addOrUpdateKpiPersonalized(String kpiId, long version, String userId, String modelId, Double target, Long fgsFilterHash,
			Short enableKpiHistory, Short enableKpiPredictions, boolean isImmediatelyCommit) throws PersistenceException {
		attachTom();
		MetaKpiPersonalized personalized = tom.getMetaKpiPersonalized(kpiId, version, userId, false);
		if (personalized == null) {
			personalized = tom.newMetaKpiPersonalized(kpiId, version, userId);
		}
		try {
			if (modelId != null) {
				personalized.setModelId(modelId);
			}
		} catch (InvalidLengthException e) {
			FFDCFilter.processException(e, CLASSNAME + ".addOrUpdateKpiPersonalized", "3001", this, new Object[] {kpiId, version, userId, modelId});
			throw new PersistenceException(e);
		}
		if (target != null) {
			personalized.setTarget(target);
		}
		if (fgsFilterHash != null) {
			personalized.setFgsFilterHash(fgsFilterHash);
		}
		if (enableKpiHistory != null) {
			personalized.setEnableKpiHistory(enableKpiHistory.shortValue());
		}
		if (enableKpiPredictions != null) {
			personalized.setEnableKpiPredictions(enableKpiPredictions.shortValue());
		}
		checkAndUpdateChanges();
	}

	public void deleteMetaKpiPersonalizedByKpiIdAndVersionAndUserId(String kpiId, long version, String userId) throws PersistenceException {
		attachTom();
		tom.deleteMetaKpiPersonalized(kpiId, version, userId);
		checkAndUpdateChanges();
	}

	public MetaKpiCache getMetaKpiCacheByKpiIdAndVersionAndHash(String kpiId, long version, long fgsFilterHash) throws PersistenceException {
		attachTom();
		MetaKpiCache result = tom.getMetaKpiCache(kpiId, version, fgsFilterHash, false);
		checkAndUpdateChanges();
		return result;
	}

	/** Stores the value last calculated for the KPI under the security filter hash. */
	public void addOrUpdateKpiCache(String kpiId, long version, long fgsFilterHash, String modelId, Double value, UTCDate calculationTime,
			boolean isImmediatelyCommit) throws PersistenceException {
		attachTom();
		MetaKpiCache cache = tom.getMetaKpiCache(kpiId, version, fgsFilterHash, false);
		if (cache == null) {
			cache = tom.newMetaKpiCache(kpiId, version, fgsFilterHash);
		}
		try {
			if (modelId != null) {
				cache.setModelId(modelId);
			}
		} catch (InvalidLengthException e) {
			FFDCFilter.processException(e, CLASSNAME + ".addOrUpdateKpiCache", "3002", this, new Object[] {kpiId, version, fgsFilterHash, modelId});
			throw new PersistenceException(e);
		}
		cache.setKpiCacheValue(value);
		cache.setKpiLastCalculationTime(calculationTime);
		checkAndUpdateChanges();
	}

	// Fine-grained security: filters of monitoring contexts, and rules that hide objects from users and groups

	public FgsSecurityFilter getFgsSecurityFilterByREPOSMCIdAndEntityIdAndEntityType(String reposMCId, String entityId, String entityType)
			throws PersistenceException {
		attachTom();
		FgsSecurityFilter result = tom.getFgsSecurityFilter(reposMCId, entityId, entityType, false);
		checkAndUpdateChanges();
		return result;
	}

	/** Adds the filter of the entity for the monitoring context, or replaces its value and display indication. */
	public void addOrUpdateFGSSecurityFilter(String reposMCId, String modelId, String mcId, String entityId, String entityType,
			Short displayIndication, String filterValue, boolean isImmediatelyCommit) throws PersistenceException {
		attachTom();
		FgsSecurityFilter filter = tom.getFgsSecurityFilter(reposMCId, entityId, entityType, false);
		if (filter == null) {
			filter = tom.newFgsSecurityFilter(reposMCId, entityId, entityType);
		}
		try {
			filter.setModelId(modelId);
			filter.setMCId(mcId);
			if (displayIndication != null) {
				filter.setDisplayIndication(displayIndication.shortValue());
			}
			filter.setFilterValue(filterValue);
			filter.setLastUpdated(new UTCDate());
		} catch (InvalidLengthException e) {
			FFDCFilter.processException(e, CLASSNAME + ".addOrUpdateFGSSecurityFilter", "3003", this, new Object[] {reposMCId, modelId, mcId, entityId, entityType});
			throw new PersistenceException(e);
		}
		checkAndUpdateChanges();
	}

	/** @return the filters as beans */
	private List<FgsSecurityFilterBean> toBeans(List filters) throws PersistenceException {
		List<FgsSecurityFilterBean> beans = new ArrayList<FgsSecurityFilterBean>();
		for (Object o : filters) {
			FgsSecurityFilter filter = (FgsSecurityFilter) o;
			FgsSecurityFilterBean bean = new FgsSecurityFilterBean();
			bean.setReposMCID(filter.getContextKey());
			bean.setModelId(filter.getModelId());
			bean.setMcId(filter.getMCId());
			bean.setEntityId(filter.getEntityId());
			bean.setEntityType(filter.getEntityType());
			bean.setDisplayIndicator(Short.valueOf(filter.getDisplayIndication()));
			bean.setFilterValue(filter.getFilterValue());
			beans.add(bean);
		}
		checkAndUpdateChanges();
		return beans;
	}

	public List<FgsSecurityFilterBean> getFgsSecurityFilterAll() throws PersistenceException {
		attachTom();
		return toBeans(tom.getFgsSecurityFilterAll(false));
	}

	public List<FgsSecurityFilterBean> getFgsSecurityFilterByModelId(String modelId) throws PersistenceException {
		attachTom();
		return toBeans(tom.getFgsSecurityFilterByModelId(modelId, false));
	}

	public List<FgsSecurityFilterBean> getFgsSecurityFilterByModelIdAndMcId(String modelId, String mcId) throws PersistenceException {
		attachTom();
		return toBeans(tom.getFgsSecurityFilterByModelIdAndMcId(modelId, mcId, false));
	}

	public List<FgsSecurityFilterBean> getFgsSecurityFilterByEntityIdAndEntityType(String entityId, String entityType) throws PersistenceException, SQLException {
		attachTom();
		return toBeans(tom.getFgsSecurityFilterByEntityIdAndType(entityId, entityType, false));
	}

	public List<FgsSecurityFilterBean> getFgsSecurityFilterByModelIdAndEntityIdAndEntityType(String modelId, String entityId, String entityType) throws PersistenceException, SQLException {
		attachTom();
		return toBeans(tom.getFgsSecurityFilterByModelIdAndEntityAndType(modelId, entityId, entityType, false));
	}

	public List<FgsSecurityFilterBean> getFgsSecurityFilterByModelIdAndMCIdAndEntityIdAndEntityType(String modelId, String mcId, String entityId,
			String entityType) throws PersistenceException, SQLException {
		attachTom();
		return toBeans(tom.getFgsSecurityFilterByModelIdAndMcIdAndEntityAndType(modelId, mcId, entityId, entityType, false));
	}

	/** @return the number of filters deleted */
	public int deleteFineGrainedSecurityAll() throws PersistenceException {
		attachTom();
		int deleted = tom.deleteFgsSecurityFilterAll();
		checkAndUpdateChanges();
		return deleted;
	}

	public int deleteFgsSecurityFilterByModelId(String modelId) throws PersistenceException {
		attachTom();
		int deleted = tom.deleteFgsSecurityFilterByModelId(modelId);
		checkAndUpdateChanges();
		return deleted;
	}

	public int deleteFgsSecurityFilterByModelIdAndMcID(String modelId, String mcId) throws PersistenceException {
		attachTom();
		int deleted = tom.deleteFgsSecurityFilterByModelIdAndMcId(modelId, mcId);
		checkAndUpdateChanges();
		return deleted;
	}

	public int deleteFgsSecurityFilterByEntityAndType(String entityId, String entityType) throws PersistenceException {
		attachTom();
		int deleted = tom.deleteFgsSecurityFilterByEntityIdAndType(entityId, entityType);
		checkAndUpdateChanges();
		return deleted;
	}

	public int deleteFgsSecurityFilterByModelIdAndEntityAndType(String modelId, String entityId, String entityType) throws PersistenceException {
		attachTom();
		int deleted = tom.deleteFgsSecurityFilterByModelIdAndEntityAndType(modelId, entityId, entityType);
		checkAndUpdateChanges();
		return deleted;
	}

	public int deleteFgsSecurityFilterByModelIdAndMcIdAndEntityAndType(String modelId, String mcId, String entityId, String entityType) throws PersistenceException {
		attachTom();
		int deleted = tom.deleteFgsSecurityFilterByModelIdAndMcIdAndEntityAndType(modelId, mcId, entityId, entityType);
		checkAndUpdateChanges();
		return deleted;
	}

	/** @return the key of an object of the model: "/" followed by the model id and the object's path, joined by "/" */
	private static String objectKey(String modelId, String... path) {
		StringBuilder key = new StringBuilder("/").append(modelId);
		for (String part : path) {
			key.append('/').append(part);
		}
		return key.toString();
	}

	private static short visibility(boolean visible) {
		return (short) (visible ? 1 : 0);
	}

	public List getFgsMetricRuleByModelIdAndMcId(String modelId, String mcId) throws PersistenceException {
		attachTom();
		List result = tom.getFgsMetricByModelIdAndMCId(modelId, mcId, false);
		checkAndUpdateChanges();
		return result;
	}

	public List getFgsMetricRuleByModelIdAndMcIdAndEntity(String modelId, String mcId, String entityId, String entityType) throws PersistenceException {
		attachTom();
		List result = tom.getFgsMetricByModelIdAndMCIdAndEntity(modelId, mcId, entityId, entityType, false);
		checkAndUpdateChanges();
		return result;
	}

	/** Shows or hides the metric of the monitoring context from the user or group. */
	public void addOrUpdateFGSMetricRule(String modelId, String mcId, String metricId, String entityId, String entityType, boolean visible,
			boolean isImmediatelyCommit) throws PersistenceException {
		attachTom();
		String key = objectKey(modelId, mcId, metricId);
		FgsMetric rule = tom.getFgsMetric(key, entityId, entityType, false);
		try {
			if (rule == null) {
				rule = tom.newFgsMetric(key, entityId, entityType);
				rule.setModelId(modelId);
				rule.setMCId(mcId);
				rule.setMetricId(metricId);
			}
		} catch (InvalidLengthException e) {
			FFDCFilter.processException(e, CLASSNAME + ".addOrUpdateFGSMetricRule", "3004", this, new Object[] {modelId, mcId, metricId, entityId, entityType});
			throw new PersistenceException(e);
		}
		rule.setVisible(visibility(visible));
		checkAndUpdateChanges();
	}

	public List getFgsMeasureRuleByModelIdAndMcId(String modelId, String mcId) throws PersistenceException {
		attachTom();
		List result = tom.getFgsMeasureByModelIdAndMCId(modelId, mcId, false);
		checkAndUpdateChanges();
		return result;
	}

	public List getFgsMeasureRuleByModelIdAndMcIdAndEntity(String modelId, String mcId, String entityId, String entityType) throws PersistenceException {
		attachTom();
		List result = tom.getFgsMeasureByModelIdAndMCIdAndEntity(modelId, mcId, entityId, entityType, false);
		checkAndUpdateChanges();
		return result;
	}

	/** Shows or hides the measure of the cube from the user or group. */
	public void addOrUpdateFGSMeasureRule(String modelId, String mcId, String cubeId, String measureId, String entityId, String entityType,
			boolean visible, boolean isImmediatelyCommit) throws PersistenceException {
		attachTom();
		String key = objectKey(modelId, mcId, cubeId, measureId);
		FgsMeasure rule = tom.getFgsMeasure(key, entityId, entityType, false);
		try {
			if (rule == null) {
				rule = tom.newFgsMeasure(key, entityId, entityType);
				rule.setModelId(modelId);
				rule.setMCId(mcId);
				rule.setCubeId(cubeId);
				rule.setMeasureId(measureId);
			}
		} catch (InvalidLengthException e) {
			FFDCFilter.processException(e, CLASSNAME + ".addOrUpdateFGSMeasureRule", "3005", this, new Object[] {modelId, mcId, cubeId, measureId, entityId, entityType});
			throw new PersistenceException(e);
		}
		rule.setVisible(visibility(visible));
		checkAndUpdateChanges();
	}

	public List getFgsDimensionRuleByModelIdAndMcId(String modelId, String mcId) throws PersistenceException {
		attachTom();
		List result = tom.getFgsDimensionByModelIdAndMCId(modelId, mcId, false);
		checkAndUpdateChanges();
		return result;
	}

	public List getFgsDimensionRuleByModelIdAndMcIdAndEntity(String modelId, String mcId, String entityId, String entityType) throws PersistenceException {
		attachTom();
		List result = tom.getFgsDimensionByModelIdAndMCIdAndEntity(modelId, mcId, entityId, entityType, false);
		checkAndUpdateChanges();
		return result;
	}

	/** Shows or hides the dimension of the cube from the user or group. */
	public void addOrUpdateFGSDimensionRule(String modelId, String mcId, String cubeId, String dimensionId, String entityId, String entityType,
			boolean visible, boolean isImmediatelyCommit) throws PersistenceException {
		attachTom();
		String key = objectKey(modelId, mcId, cubeId, dimensionId);
		FgsDimension rule = tom.getFgsDimension(key, entityId, entityType, false);
		try {
			if (rule == null) {
				rule = tom.newFgsDimension(key, entityId, entityType);
				rule.setModelId(modelId);
				rule.setMCId(mcId);
				rule.setCubeId(cubeId);
				rule.setDimensionId(dimensionId);
			}
		} catch (InvalidLengthException e) {
			FFDCFilter.processException(e, CLASSNAME + ".addOrUpdateFGSDimensionRule", "3006", this, new Object[] {modelId, mcId, cubeId, dimensionId, entityId, entityType});
			throw new PersistenceException(e);
		}
		rule.setVisible(visibility(visible));
		checkAndUpdateChanges();
	}

	public List getFgsAlertTmpltRuleByModelId(String modelId) throws PersistenceException {
		attachTom();
		List result = tom.getFgsAlertTmpltByModelId(modelId, false);
		checkAndUpdateChanges();
		return result;
	}

	public List getFgsAlertTmpltRuleByModelIdAndEntity(String modelId, String entityId, String entityType) throws PersistenceException {
		attachTom();
		List result = tom.getFgsAlertTmpltByModelIdAndEntity(modelId, entityId, entityType, false);
		checkAndUpdateChanges();
		return result;
	}

	/** Shows or hides the alert template of the model from the user or group. */
	public void addOrUpdateFGSAlertRule(String modelId, String templateId, String entityId, String entityType, boolean visible,
			boolean isImmediatelyCommit) throws PersistenceException {
		attachTom();
		String key = objectKey(modelId, templateId);
		FgsAlertTmplt rule = tom.getFgsAlertTmplt(key, entityId, entityType, false);
		try {
			if (rule == null) {
				rule = tom.newFgsAlertTmplt(key, entityId, entityType);
				rule.setModelId(modelId);
				rule.setTemplateId(templateId);
			}
		} catch (InvalidLengthException e) {
			FFDCFilter.processException(e, CLASSNAME + ".addOrUpdateFGSAlertRule", "3007", this, new Object[] {modelId, templateId, entityId, entityType});
			throw new PersistenceException(e);
		}
		rule.setVisible(visibility(visible));
		checkAndUpdateChanges();
	}

	public List getFgsKpiRuleByModelIdAndMcId(String modelId) throws PersistenceException {
		attachTom();
		List result = tom.getFgsKpiByModelId(modelId, false);
		checkAndUpdateChanges();
		return result;
	}

	public List getFgsKpiRuleByModelIdAndMcIdAndEntity(String modelId, String entityId, String entityType) throws PersistenceException {
		attachTom();
		List result = tom.getFgsKpiByModelIdAndEntity(modelId, entityId, entityType, false);
		checkAndUpdateChanges();
		return result;
	}

	/** Shows or hides the KPI of the model from the user or group. */
	public void addOrUpdateFGSKpiRule(String modelId, String kpiId, String entityId, String entityType, boolean visible, boolean isImmediatelyCommit)
			throws PersistenceException {
		attachTom();
		String key = objectKey(modelId, kpiId);
		FgsKpi rule = tom.getFgsKpi(key, entityId, entityType, false);
		try {
			if (rule == null) {
				rule = tom.newFgsKpi(key, entityId, entityType);
				rule.setModelId(modelId);
				rule.setKPIId(kpiId);
			}
		} catch (InvalidLengthException e) {
			FFDCFilter.processException(e, CLASSNAME + ".addOrUpdateFGSKpiRule", "3008", this, new Object[] {modelId, kpiId, entityId, entityType});
			throw new PersistenceException(e);
		}
		rule.setVisible(visibility(visible));
		checkAndUpdateChanges();
	}
}
