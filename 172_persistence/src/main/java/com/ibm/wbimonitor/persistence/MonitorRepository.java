package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.messages.Messages;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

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
    public void addMetaMetricToMonitorContext(String modelId, long version, String mcId, String metricId, String columnName, String type, Short isSortable, String displayName)
            throws PersistenceException {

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

}
