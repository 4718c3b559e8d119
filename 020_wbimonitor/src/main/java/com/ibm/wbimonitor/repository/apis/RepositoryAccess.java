package com.ibm.wbimonitor.repository.apis;

import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.Model;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.Messages;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.sql.DataSource;

/**
 * Read access to monitor model metadata. Model-level lookups go through the default
 * MetaModelPersistenceManager, and monitoring-context lookups go through the inherited monrepos.
 * Persistence failures are logged at SEVERE, recorded through FFDC and rethrown wrapped in
 * DataAccessException.
 */
public class RepositoryAccess extends BaseAccess {
    public static final String COPYRIGHT =  
		  "Copyright Example Vendor 2005, 2014.";

    private static final String CLASSNAME  = RepositoryAccess.class.getName();

	private boolean fineGrainedSecurityActive;
   	
	private boolean fineGrainedSecurityDisplayIndication = false;
    
	private static final String META_INF_MON_GENERATION_FILENAME = "monGeneration.properties";
	
	private static final String VIEW_QUERY_NAME = "VIEWQUERY";	
	
	private static Logger logger = Logger.getLogger(CLASSNAME);

	public RepositoryAccess() throws DataAccessException, SQLException {
		super();
    }

    public RepositoryAccess(DataSource datasource) throws DataAccessException,
            SQLException {
        super(datasource);
    }
    
	public RepositoryAccess(Connection connection) throws DataAccessException,
			SQLException {
		super(connection);
	}
	
	/**
	 * The constructors that take a schema apply it to monrepos and switch server mode off. The
	 * other constructors leave both as the BaseAccess constructor sets them.
	 */
	public RepositoryAccess(String schema) throws DataAccessException, SQLException {
		super();
		monrepos.setSchema(schema);
		monrepos.setServerMode(false);
	}
	
	public RepositoryAccess(DataSource datasource, String schema) throws DataAccessException, SQLException {
		super(datasource);
		monrepos.setSchema(schema);
		monrepos.setServerMode(false);
	}
	
	public RepositoryAccess(Connection connection, String schema) throws DataAccessException, SQLException {
		super(connection);
		monrepos.setSchema(schema);
		monrepos.setServerMode(false);
	}
	
    public boolean isFineGrainedSecurityDisplayIndication() {
        return fineGrainedSecurityDisplayIndication;
    }

    public boolean isFineGrainedSecurityActive() {
        return fineGrainedSecurityActive;
    }
    
	/**
	 * Returns one id per stored model, in the order listMetaModels yields them. With no models the
	 * result is an empty array.
	 */
	public String[] getAllModelIds() throws DataAccessException {
		// The isLoggable guards skip building the entry and exit message strings when FINER
		// tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getAllModelIds()", "Entry");
		}
		
		try {
			List<String> list = new Vector<String>();
			List<Model>  models = MetaModelPersistenceManager.getDEFAULT().listMetaModels();
			for(Model model: models){
				list.add(model.getModelId());
			}
			String[] modelIDArray = new String[list.size()];
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getAllModelIds()", "Exit");
			}			
			return (String[])list.toArray(modelIDArray);
		} catch (MetaModelPersistenceException se) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME, "getAllModelIds()",
                        Messages.getMessage("CWMDS2036E"), se);
            }
            // Each catch site passes its own FFDC probe id so incident reports can tell the sites
            // apart, and a new catch site needs a distinct id.
            FFDCFilter.processException(se, CLASSNAME + "."
                + "getAllModelIds()", "159", this);
			throw new DataAccessException(se);
		}
	}

	/**
	 * Returns the model name given a modelId.
	 * @param String modelId
	 * @param long modelVersion
	 * @return String modeName
	 */
	public String getModelNameByModelID(String modelId, long modelVersion) 
		throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)", 
					"Entry: modelId=" + modelId + " versionId=" + modelVersion);
		}
		
		try {
			// The lookup uses the uncorrupted form of the id, but the not-found exception and the
			// FFDC data still carry modelId exactly as the caller passed it.
			String uncorruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			ModelVersion metaModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelId, modelVersion));
			
			if (metaModelVersion != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)", "Exit: retVal=" + metaModelVersion.getDisplayName());
				}				
				return metaModelVersion.getDisplayName();
			}
			else {
				// An unknown model version is reported as not found here, while
				// getModelSchemaByModelID returns null for the same case.
				throw new MonitorObjectNotFoundException(
						0, RepositoryConstants.MODEL, modelVersion, modelId);
			}
		} catch (MetaModelPersistenceException se) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)",
                        Messages.getMessage("CWMDS2036E"), se);
            }
            FFDCFilter.processException(se, CLASSNAME + "."
                + "getModelNameByModelID(String modelId, long versionId)", "204", this, 
            		new Object[] { modelId, Long.valueOf(modelVersion) });
			throw new DataAccessException(se);
		}
	}


	
	/**
	 * Returns the display name and the KPI cache refresh interval of a model version.
	 * @param String modelId
	 * @param long modelVersion
	 * @return String[] {display name, KPI cache refresh interval}
	 */
	public String[] getModelPropertiesByModelIDAndVersion(String modelId, long modelVersion) 
		throws MonitorObjectNotFoundException, DataAccessException {
		// The result always has two elements, the display name and then the refresh interval as
		// text. Either element is null when the model version has no value for it.
		String [] retValue = new String[2];
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)", 
					"Entry: modelId=" + modelId + " versionId=" + modelVersion);
		}
		
		try {
			String uncorruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			ModelVersion metaModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelId, modelVersion));
			
			if (metaModelVersion != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)", "Exit: retVal=" + metaModelVersion.getDisplayName());
				}				
				if (metaModelVersion.getDisplayName() != null)
				    retValue[0] = metaModelVersion.getDisplayName();
				else retValue[0] = null;
				if (metaModelVersion.getKpiCacheRefreshInterval() != null)
				    retValue[1] = metaModelVersion.getKpiCacheRefreshInterval().toString();
				else retValue[1] = null;
				return retValue;
			}
			else {
				throw new MonitorObjectNotFoundException(
						0, RepositoryConstants.MODEL, modelVersion, modelId);
			}
		} catch (MetaModelPersistenceException se) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)",
                        Messages.getMessage("CWMDS2036E"), se);
            }
            FFDCFilter.processException(se, CLASSNAME + "."
                + "getModelNameByModelID(String modelId, long versionId)", "0001", this, 
            		new Object[] { modelId, Long.valueOf(modelVersion) });
			throw new DataAccessException(se);
		}
	}
	
	/**
	 * Returns the byte data of UDF jars given a modelId.
	 * A modelVersion of 0 selects the latest version.
	 * @param String modelId
	 * @param long modelVersion
	 * @return byte[] retData
	 */
	public byte[] getUDFJarsForModel(String modelId, long modelVersion) throws SQLException,
			MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getUDFJarsForModel(String modelId, long versionId)", "Entry: modelId=" + modelId + " versionId="
							+ modelVersion);
		}
		
		
		// A version of 0 is replaced by the model's latest version before the lookup, so the FFDC
		// data below records the resolved version rather than 0.
		if(modelVersion == 0){
			modelVersion = this.getLatestModelVersion(modelId);
		}

		try {
			ModelVersion metaModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(modelId,modelVersion));
			// A missing model version and a version without UDF jars both return null, so the
			// caller cannot tell the two cases apart.
			if (metaModelVersion != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getUDFJarsForModel(String modelId, long versionId)", "Exit");
				}

				return metaModelVersion.getUdfJars() == null ? null : metaModelVersion.getUdfJars().getCurrentBytes();
			}
			else {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, 
							"getUDFJarsForModel(String modelId, long versionId)", "Exit: retVal=null");
				}
				return null;
			}
		} catch (IOException ex) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME,
			    		"getUDFJarsForModel(String modelId, long versionId)", Messages.getMessage("CWMDS2036E"), ex);
            }
			
            // The IOException and MetaModelPersistenceException paths are handled alike except for
            // the probe id, "247a" versus "247", which keeps the two failure kinds apart in FFDC.
            FFDCFilter.processException(ex, CLASSNAME + "."+
            		"getUDFJarsForModel(String modelId, long versionId)", "247a", this, 
            		new Object[] {modelId, Long.valueOf(modelVersion)});
			throw new DataAccessException(ex);
		} catch (MetaModelPersistenceException mpe) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME,
			    		"getUDFJarsForModel(String modelId, long versionId)", Messages.getMessage("CWMDS2036E"), mpe);
            }
			
            FFDCFilter.processException(mpe, CLASSNAME + "."+ 
            		"getUDFJarsForModel(String modelId, long versionId)", "247", this, 
            		new Object[] {modelId, Long.valueOf(modelVersion)});
			throw new DataAccessException(mpe);
		}
	}


	public String getModelSchemaByModelID(String modelId, long versionId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelSchemaByModelID(String modelId, long versionId)",
					"Entry: modelId=" + modelId + " versionId=" + versionId);
		}
		try {
			String uncorruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			ModelVersion metaModelVersion =
				MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelId, versionId));
			// A model version that does not exist yields null rather than an exception.
			if (metaModelVersion != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getModelSchemaByModelID(String modelId, long versionId)",
							"Exit: retVal=" + metaModelVersion.getSchemaName());
				}
				return  metaModelVersion.getSchemaName();
			}
		else{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getModelSchemaByModelID(String modelId, long versionId)",
						"Exit: retVal=null");
			}			
			return null;
		}
		} catch (MetaModelPersistenceException mpe) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME,
						"getModelSchemaByModelID(String modelId, long versionId)",
						Messages.getMessage("CWMDS2036E"), mpe);
			}
			
			FFDCFilter.processException(mpe, CLASSNAME
					+ "."
					+ "getModelSchemaByModelID(String modelId, long versionId)",
					"286", this, new Object[] { modelId,
							Long.valueOf(versionId)});
			throw new DataAccessException(mpe);
		}

	}
	
	/**
	 * Returns a list of Monitoring Context ids for a model and model version.
	 * @param String modelId
	 * @param long versionId
	 * @return String[] mcid: array of monitoring context ids
	 */
	public String[] getMCIdsByModelId(String modelId, long versionId)
		throws MonitorObjectNotFoundException, DataAccessException {
		
		try {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getMCIdsByModelId(String modelId, long versionId)",
						"Entry: modelId=" + modelId + " versionId=" + versionId);
			}

			String[] retVal = null;
			List monitoringContexts = null;
			
			// A versionId of -1 means track the latest version. Any other value selects exactly
			// that version.
			if(versionId != -1){
				//there is a versionId, use it only
				if (!modelId.startsWith("/")) {
					modelId = "/" + modelId;
				}
				monitoringContexts = monrepos.getMetaMonitoringContextsForModelByVersion(modelId, versionId);
				
				// A null list and an empty list are both reported as not found, so a normal return
				// always holds at least one monitoring context id.
				if(monitoringContexts == null ||  monitoringContexts.isEmpty()){
					throw new MonitorObjectNotFoundException(
							1, RepositoryConstants.MONITORING_CONTEXT, versionId, modelId);				
				}
				
				// The ids keep the order in which monrepos returned the contexts.
				retVal = new String[monitoringContexts.size()];
				
				for(int i=0; i< monitoringContexts.size(); i++){
					retVal[i] = ((MetaMonitorContext)monitoringContexts.get(i)).getMCId();
				}
			}else{
				//tracks latest version
				monitoringContexts = monrepos.getMetaMonitoringContextsForModel(modelId);
				
				if(monitoringContexts == null ||  monitoringContexts.isEmpty()){
					throw new MonitorObjectNotFoundException(
							1, RepositoryConstants.MONITORING_CONTEXT, modelId);				
				}
				
				retVal = new String[monitoringContexts.size()];
				
				for(int i=0; i< monitoringContexts.size(); i++){
					retVal[i] = ((MetaMonitorContext)monitoringContexts.get(i)).getMCId();
				}
				
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getMCIdsByModelId(String modelId, long versionId)", "Exit");
			}			


			return retVal;
		} catch (PersistenceException se) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME, "getMCIdsByModelId(String modelId, long versionId)",
                        Messages.getMessage("CWMDS2036E"), se);
            }
            FFDCFilter.processException(se, CLASSNAME + "."
                + "getMCIdsByModelId(String modelId, long versionId)", "333", this, 
                new Object[] { modelId, Long.valueOf(versionId)});
			throw new DataAccessException(se);
		}
	}
	
	/**
	 * Returns the Monitoring Context ids and cube names for a model and model version.
	 * @param String modelId
	 * @param long versionId
	 * @return String[][] {mcid, cube name} per monitoring context
	 */
	public String[][] getMCAndCubeNameList(String modelId, long versionId)
		throws MonitorObjectNotFoundException, DataAccessException {
		
		try {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getMCAndCubeNameList(String modelId, long versionId)",
						"Entry: modelId=" + modelId + " versionId=" + versionId);
			}

			String[][] retVal = null;
			List monitoringContexts = null;
			
		
			// The same version rules apply as in getMCIdsByModelId, including the leading slash
			// added only for a specific version. Each row is {mcId, cube name}.
			if(versionId != -1){
				//there is a versionId, use it only
				if (!modelId.startsWith("/")) {
					modelId = "/" + modelId;
				}
				monitoringContexts = monrepos.getMetaMonitoringContextsForModelByVersion(modelId, versionId);
				
				if(monitoringContexts == null ||  monitoringContexts.isEmpty()){
					throw new MonitorObjectNotFoundException(
							1, RepositoryConstants.MONITORING_CONTEXT, versionId, modelId);				
				}
				
				retVal = new String[monitoringContexts.size()][2];
				
				for(int i=0; i< monitoringContexts.size(); i++){
					MetaMonitorContext mmc = (MetaMonitorContext)monitoringContexts.get(i);
					retVal[i][0] = mmc.getMCId();
					retVal[i][1] = mmc.getCubeName();
				}
			}else{
				//tracks latest version
				monitoringContexts = monrepos.getMetaMonitoringContextsForModel(modelId);
				
				// The latest-version branch uses the three-argument not-found exception, which
				// carries no version.
				if(monitoringContexts == null ||  monitoringContexts.isEmpty()){
					throw new MonitorObjectNotFoundException(
							1, RepositoryConstants.MONITORING_CONTEXT, modelId);				
				}
				
				retVal = new String[monitoringContexts.size()][2];
				
				for(int i=0; i< monitoringContexts.size(); i++){
					MetaMonitorContext mmc = (MetaMonitorContext)monitoringContexts.get(i);
					retVal[i][0] = mmc.getMCId();
					retVal[i][1] = mmc.getCubeName();
				}
				
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getMCAndCubeNameList(String modelId, long versionId)", "Exit");
			}			


			return retVal;
		} catch (PersistenceException se) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME, "getMCAndCubeNameList(String modelId, long versionId)",
                        Messages.getMessage("CWMDS2036E"), se);
            }
            FFDCFilter.processException(se, CLASSNAME + "."
                + "getMCAndCubeNameList(String modelId, long versionId)", "0002", this, 
                new Object[] { modelId, Long.valueOf(versionId)});
			throw new DataAccessException(se);
		}
	}
	
	/**
	 * Returns the Monitoring Context ids of the children of a parent Monitoring Context.
	 * @param String MCId, the MCId of the parent Monitoring Context
	 * @param long version, the version of the parent Monitoring Context
	 * @return String[] mcid: array of monitoring context ids
	 */
	public String[] getChildMCIdsByMCId(String mcId, long version)
	throws DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsByMCId(String mcId, long version)", "Entry: mcId=" + mcId +  " versionId=" +version);
		}

		String[] retVal = null;

		try{
			List childMonitoringContexts = null;

			//for specific version
			if(version != -1){
				childMonitoringContexts = monrepos.getMetaMonitoringContextChildrenByIdAndVersion(mcId, version);
				retVal = new String[childMonitoringContexts.size()];
				
				for(int i=0; i< childMonitoringContexts.size(); i++){
					retVal[i] = ((MetaMonitorContext)childMonitoringContexts.get(i)).getMCId();
				}
			}
			else{//tracks latest
				childMonitoringContexts = monrepos.getMetaMonitoringContextChildrenById(mcId);
				retVal = new String[childMonitoringContexts.size()];
				
				for(int i=0; i< childMonitoringContexts.size(); i++){
					String mcid = ((MetaMonitorContext)childMonitoringContexts.get(i)).getMCId();
					retVal[i] = mcid;
				}
			} //end if/else

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsByMCId(String mcId, long version)", "Exit");
			}			

		}catch (PersistenceException se){
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME, "getChildMCIdsByMCId(String mcId, long version)",
                        Messages.getMessage("CWMDS2036E"), se);
            }
			
            FFDCFilter.processException(se, CLASSNAME + "."
                + "getChildMCIdsByMCId(String mcId, long version)", "404", this, 
                new Object[] { mcId, Long.valueOf(version)});
			throw new DataAccessException(se);

		}

		// This point is reached only when the try block completes, because every failure leaves
		// through DataAccessException.
		return retVal;
	}
	
	/**
	 * Returns the Monitoring Context ids and display names of the children of a parent Monitoring Context.
	 * @param String MCId, the MCId of the parent Monitoring Context
	 * @param long version, the version of the parent Monitoring Context
	 * @return String[][] {mcid, display name} per child monitoring context
	 */
	
	public String[][] getChildMCIdsAndDisplaynamesByMCId(String mcId, long version)
	throws DataAccessException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsAndDisplaynamesByMCId(String mcId, long version)", "Entry: mcId=" + mcId +  " versionId=" +version);
		}

		String[][] retVal = null;

		try{
			List childMonitoringContexts = null;

			//for specific version
			if(version != -1){
				childMonitoringContexts = monrepos.getMetaMonitoringContextChildrenByIdAndVersion(mcId, version);
				retVal = new String[childMonitoringContexts.size()][2];
				
				for(int i=0; i< childMonitoringContexts.size(); i++){
					MetaMonitorContext mmc = (MetaMonitorContext)childMonitoringContexts.get(i);
					retVal[i][0] = mmc.getMCId();
					retVal[i][1] = mmc.getDisplayName();
				}
			}
			else{//tracks latest
				childMonitoringContexts = monrepos.getMetaMonitoringContextChildrenById(mcId);
				retVal = new String[childMonitoringContexts.size()][2];
				
				for(int i=0; i< childMonitoringContexts.size(); i++){
					MetaMonitorContext mmc = (MetaMonitorContext)childMonitoringContexts.get(i);
					retVal[i][0] = mmc.getMCId();
					retVal[i][1] = mmc.getDisplayName();
				}
			} //end if/else

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsAndDisplaynamesByMCId(String mcId, long version)", "Exit");
			}			

		}catch (PersistenceException se){
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME, "getChildMCIdsAndDisplaynamesByMCId(String mcId, long version)",
                        Messages.getMessage("CWMDS2036E"), se);
            }
			
            FFDCFilter.processException(se, CLASSNAME + "."
                + "getChildMCIdsAndDisplaynamesByMCId(String mcId, long version)", "475", this, 
                new Object[] { mcId, Long.valueOf(version)});
			throw new DataAccessException(se);

		}

		return retVal;
	}

}
