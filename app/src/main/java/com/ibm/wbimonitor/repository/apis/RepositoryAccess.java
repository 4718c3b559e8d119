/*
 * Reads monitor-model metadata (model versions, monitoring contexts, metrics, measures,
 * dimensions, KPIs and outbound events) and returns it as arrays, Properties objects and lists.
 * Metadata comes from MetaModelPersistenceManager.getDEFAULT() and from the monrepos repository
 * object inherited from BaseAccess. Instance-level methods build SQL against a model version's
 * schema and a monitoring context's view, run it on the BaseAccess connection, and in several
 * cases hand an open ResultSet back to the caller. A version of -1 usually selects a
 * latest-tracking or skip path, while 0 gets special handling in some methods. Persistence
 * failures are logged, reported through FFDCFilter and rethrown as DataAccessException. The two
 * fine-grained security fields are instance state; each filter-building query overwrites them, and
 * callers read them back through the getters afterwards.
 */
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
import com.ibm.wbimonitor.rest.dbhelper.ConnectionHelper;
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
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import java.util.Iterator;
import java.util.Properties;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import com.ibm.wbimonitor.persistence.MetaDimAttr;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.util.FilterArray;
import com.ibm.wbimonitor.rest.util.FilterElement;
import com.ibm.wbimonitor.rest.util.InstanceFilterHelper;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.util.regex.Pattern;
import com.ibm.wbimonitor.persistence.MetaMeasure;
import com.ibm.wbimonitor.util.ProfileUtil;
import java.util.ArrayList;
import java.util.HashMap;
import com.ibm.wbimonitor.persistence.MetaDimension;
import com.ibm.wbimonitor.persistence.MetaKpi;
import com.ibm.wbimonitor.persistence.MetaOutboundEvent;
import com.ibm.wbimonitor.persistence.UTCDate;
import java.util.TimeZone;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.util.ZipBytes;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManagerFactory;
import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Every repository read goes through the monrepos field, and every SQL statement through
 * getConnection(), both inherited from BaseAccess. Instances also carry the two security flags set
 * by the latest instance query, so an instance shared between callers reports the flags of
 * whichever query ran last.
 */
public class RepositoryAccess extends BaseAccess {
    public static final String COPYRIGHT =  
		  "Copyright Example Vendor 2005, 2014.";

    private static final String CLASSNAME  = RepositoryAccess.class.getName();

	/**
	 * Copied from InstanceFilterHelper.isFineGrainedSecurityActive() each time getInstanceData or
	 * getInstanceCount builds a where clause. It keeps the Java default of false until one of
	 * those methods has run on this instance.
	 */
	private boolean fineGrainedSecurityActive;
   	
	/**
	 * Copied from the same helper call as fineGrainedSecurityActive and overwritten by the same
	 * three methods. The explicit false initializer gives the same starting value as the default.
	 */
	private boolean fineGrainedSecurityDisplayIndication = false;
    
	private static final String META_INF_MON_GENERATION_FILENAME = "monGeneration.properties";
	
	private static final String VIEW_QUERY_NAME = "VIEWQUERY";	
	
	/**
	 * One static logger for the class. Almost every trace call below is guarded by isLoggable, so
	 * the concatenated message strings are only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger(CLASSNAME);

	/**
	 * Relies on BaseAccess for data source, connection and repository setup. Schema and server
	 * mode are left as BaseAccess sets them, unlike in the schema-taking constructors below.
	 */
	public RepositoryAccess() throws DataAccessException, SQLException {
		super();
    }

    /**
     * Builds on the supplied data source. Schema and server mode stay as BaseAccess configures
     * them.
     */
    public RepositoryAccess(DataSource datasource) throws DataAccessException,
            SQLException {
        super(datasource);
    }
    
	/**
	 * Wraps an existing connection, so statements created by this class run on that connection and
	 * follow its transaction settings.
	 */
	public RepositoryAccess(Connection connection) throws DataAccessException,
			SQLException {
		super(connection);
	}
	
	/**
	 * After the default BaseAccess setup, points monrepos at the given schema and turns server
	 * mode off. All three schema-taking constructors make this same pair of calls, in this order,
	 * after super().
	 */
	public RepositoryAccess(String schema) throws DataAccessException, SQLException {
		super();
		monrepos.setSchema(schema);
		monrepos.setServerMode(false);
	}
	
	/**
	 * Same schema and server-mode override as the String-only constructor, applied after
	 * BaseAccess is built from the given data source.
	 */
	public RepositoryAccess(DataSource datasource, String schema) throws DataAccessException, SQLException {
		super(datasource);
		monrepos.setSchema(schema);
		monrepos.setServerMode(false);
	}
	
	/**
	 * Same schema and server-mode override, applied on top of the supplied connection.
	 */
	public RepositoryAccess(Connection connection, String schema) throws DataAccessException, SQLException {
		super(connection);
		monrepos.setSchema(schema);
		monrepos.setServerMode(false);
	}
	
    /**
     * Returns the display indication copied from the most recent where-clause build in this
     * instance. It is false if no instance query has run yet.
     */
    public boolean isFineGrainedSecurityDisplayIndication() {
        return fineGrainedSecurityDisplayIndication;
    }

    /**
     * Returns the flag left by the most recent getInstanceData or getInstanceCount call on this
     * instance. Call it after the query whose security state is wanted, not before.
     */
    public boolean isFineGrainedSecurityActive() {
        return fineGrainedSecurityActive;
    }
    
	/**
	 * Collects the model id of every meta-model that listMetaModels returns, in that list's order.
	 * When there are no models the result is an empty array, not null.
	 */
	public String[] getAllModelIds() throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getAllModelIds()", "Entry");
		}
		
		try {
			// The Vector only serves as a growable buffer before the ids are copied into a String
			// array.
			List<String> list = new Vector<String>();
			List<Model>  models = MetaModelPersistenceManager.getDEFAULT().listMetaModels();
			for(Model model: models){
				list.add(model.getModelId());
			}
			// The array is sized to the list, so toArray fills it in place rather than allocating
			// a new one.
			String[] modelIDArray = new String[list.size()];
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getAllModelIds()", "Exit");
			}			
			return list.toArray(modelIDArray);
		} catch (MetaModelPersistenceException se) {
			if (logger.isLoggable(Level.SEVERE)) {
			    logger.logp(Level.SEVERE, CLASSNAME, "getAllModelIds()",
                        Messages.getMessage("CWMDS2036E"), se);
            }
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
		// Looks up the exact model version and returns its display name. A missing version raises
		// MonitorObjectNotFoundException rather than returning null.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)", 
					"Entry: modelId=" + modelId + " versionId=" + modelVersion);
		}
		
		try {
			// The id passes through uncorruptedModelId before the ModelVersionId is built.
			// getUDFJarsForModel does not do this and uses the id as given.
			String uncorruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			ModelVersion metaModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelId, modelVersion));
			
			if (metaModelVersion != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)", "Exit: retVal=" + metaModelVersion.getDisplayName());
				}				
				return metaModelVersion.getDisplayName();
			}
			else {
				// Reported as MonitorObjectNotFoundException of type MODEL, carrying the requested
				// version and the original, un-normalized id. getModelSchemaByModelID returns null
				// for the same situation instead.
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
		// Slot 0 receives the display name and slot 1 the KPI cache refresh interval as text. Each
		// slot stays null when the stored value is null.
		String [] retValue = new String[2];
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)", 
					"Entry: modelId=" + modelId + " versionId=" + modelVersion);
		}
		
		try {
			// Uses the same id normalization and exact-version lookup as getModelNameByModelID, so
			// both methods resolve the same record for the same arguments.
			String uncorruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			ModelVersion metaModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelId, modelVersion));
			
			if (metaModelVersion != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, "getModelNameByModelID(String modelId, long versionId)", "Exit: retVal=" + metaModelVersion.getDisplayName());
				}				
				if (metaModelVersion.getDisplayName() != null)
				    retValue[0] = metaModelVersion.getDisplayName();
				else retValue[0] = null;
				// The interval is returned through its toString form, so a caller needing a number
				// must parse slot 1 back and handle null first.
				if (metaModelVersion.getKpiCacheRefreshInterval() != null)
				    retValue[1] = metaModelVersion.getKpiCacheRefreshInterval().toString();
				else retValue[1] = null;
				return retValue;
			}
			else {
				// A missing model version throws rather than returning an array of nulls, so a
				// returned array always means the version exists.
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
		// Returns the current bytes of the model version's UDF jar archive. It returns null both
		// when the version is missing and when the version has no archive, so null does not tell
		// the two apart.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getUDFJarsForModel(String modelId, long versionId)", "Entry: modelId=" + modelId + " versionId="
							+ modelVersion);
		}
		
		
		// A version of 0 is replaced by the highest non-zero version from getLatestModelVersion,
		// for example 7 when versions 3, 7 and 5 exist. If the model has no non-zero versions,
		// that call also returns 0 and the lookup below then uses version 0 itself.
		if(modelVersion == 0){
			modelVersion = this.getLatestModelVersion(modelId);
		}

		try {
			// Unlike most lookups in this class, modelId is used here without uncorruptedModelId,
			// so the caller must pass the id in the stored form.
			ModelVersion metaModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(modelId,modelVersion));
			if (metaModelVersion != null) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME,
							"getUDFJarsForModel(String modelId, long versionId)", "Exit");
				}

				// getUdfJars() is called twice; a null archive short-circuits to null before
				// getCurrentBytes is reached.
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


	/**
	 * Returns the schema name of an exact model version after uncorruptedModelId normalization, or
	 * null when the version does not exist. getExportValuesFROMandWHEREStatement depends on that
	 * null to abandon SQL building.
	 */
	public String getModelSchemaByModelID(String modelId, long versionId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelSchemaByModelID(String modelId, long versionId)",
					"Entry: modelId=" + modelId + " versionId=" + versionId);
		}
		try {
			String uncorruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			ModelVersion metaModelVersion =
				MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelId, versionId));
			// A missing version is not an error here; both the found and the not-found paths log
			// their exit value at FINER.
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
		
		// Returns the id of every monitoring context that belongs to the model, in the order
		// monrepos returns them. An empty result is reported as MonitorObjectNotFoundException
		// rather than as an empty array.
		try {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getMCIdsByModelId(String modelId, long versionId)",
						"Entry: modelId=" + modelId + " versionId=" + versionId);
			}

			String[] retVal = null;
			List monitoringContexts = null;
			
			// A versionId of -1 takes the latest-tracking branch, which queries by model id alone.
			// Any other value, including 0, asks for that exact version.
			if(versionId != -1){
				//there is a versionId, use it only
				if (!modelId.startsWith("/")) {
					modelId = "/" + modelId;
				}
				// Before this exact-version call the id is given a leading slash, so 'Orders'
				// becomes '/Orders', while an id already starting with '/' is kept. The -1 branch
				// below passes the id through unchanged.
				monitoringContexts = monrepos.getMetaMonitoringContextsForModelByVersion(modelId, versionId);
				
				// A null list and an empty list are treated alike, so callers never receive an
				// empty array from this method.
				if(monitoringContexts == null ||  monitoringContexts.isEmpty()){
					throw new MonitorObjectNotFoundException(
							1, RepositoryConstants.MONITORING_CONTEXT, versionId, modelId);				
				}
				
				// One slot per context, filled with the cast MetaMonitorContext's MC id in list
				// order.
				retVal = new String[monitoringContexts.size()];
				
				for(int i=0; i< monitoringContexts.size(); i++){
					retVal[i] = ((MetaMonitorContext)monitoringContexts.get(i)).getMCId();
				}
			}else{
				//tracks latest version
				monitoringContexts = monrepos.getMetaMonitoringContextsForModel(modelId);
				
				// The not-found exception on this branch carries no version, because none was
				// requested.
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
		
		// Same lookup rules as getMCIdsByModelId (-1 for latest, a slash prefix on exact versions,
		// not-found when empty), but each context yields a pair.
		try {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "getMCAndCubeNameList(String modelId, long versionId)",
						"Entry: modelId=" + modelId + " versionId=" + versionId);
			}

			String[][] retVal = null;
			List monitoringContexts = null;
			
		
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
				
				// Each row holds two strings: index 0 is the context id and index 1 its cube name
				// exactly as stored.
				retVal = new String[monitoringContexts.size()][2];
				
				for(int i=0; i< monitoringContexts.size(); i++){
					MetaMonitorContext mmc = (MetaMonitorContext)monitoringContexts.get(i);
					retVal[i][0] = mmc.getMCId();
					retVal[i][1] = mmc.getCubeName();
				}
			}else{
				//tracks latest version
				monitoringContexts = monrepos.getMetaMonitoringContextsForModel(modelId);
				
				// An empty latest-tracking result throws without a version, matching
				// getMCIdsByModelId.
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

		// Returns the ids of the child contexts of one parent context. There is no not-found
		// check, so a parent without children yields an empty array, and mcId is used as given
		// with no slash prefix.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsByMCId(String mcId, long version)", "Entry: mcId=" + mcId +  " versionId=" +version);
		}

		String[] retVal = null;

		try{
			List childMonitoringContexts = null;

			//for specific version
			if(version != -1){
				// Any version other than -1 asks for the children of that exact parent version.
				childMonitoringContexts = monrepos.getMetaMonitoringContextChildrenByIdAndVersion(mcId, version);
				retVal = new String[childMonitoringContexts.size()];
				
				for(int i=0; i< childMonitoringContexts.size(); i++){
					retVal[i] = ((MetaMonitorContext)childMonitoringContexts.get(i)).getMCId();
				}
			}
			else{//tracks latest
				// -1 follows the children of the parent id without pinning a version.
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

		// Same child lookup as getChildMCIdsByMCId, returning pairs of child context id and
		// display name.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsAndDisplaynamesByMCId(String mcId, long version)", "Entry: mcId=" + mcId +  " versionId=" +version);
		}

		String[][] retVal = null;

		try{
			List childMonitoringContexts = null;

			//for specific version
			if(version != -1){
				childMonitoringContexts = monrepos.getMetaMonitoringContextChildrenByIdAndVersion(mcId, version);
				// Each row holds two strings: index 0 is the child id and index 1 the display name
				// as stored, which may be null.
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
	
	/**
	 * Pairs each child context id with its view name, the name that the instance queries use as
	 * the table in schema.view SQL. It has the same -1 rule and no not-found check, like the other
	 * child lookups.
	 */
	public String[][] getChildMCIdsAndViewnamesByMCId(String mcId, long versionId) throws DataAccessException
	{
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsAndViewnamesByMCId(String mcId, long version)", "Entry: mcId=" + mcId + " versionId=" + versionId);

		try	{
			String[][] retVal = null;
			List<MetaMonitorContext> metaMonitorContextList = null;
			MetaMonitorContext metaMonitorContext = null;
			// -1 means no specific version was requested
			if(versionId != -1L){
				metaMonitorContextList = monrepos.getMetaMonitoringContextChildrenByIdAndVersion(mcId,versionId);
				// The row count follows the child list, with two columns per row: id, then view
				// name.
				retVal = new String[metaMonitorContextList.size()][2];
				for(int i=0; i < metaMonitorContextList.size() ; i++ ){
					metaMonitorContext = metaMonitorContextList.get(i);
					retVal[i][0] = metaMonitorContext.getMCId();
					retVal[i][1] = metaMonitorContext.getViewName();
				}
			}else{
				metaMonitorContextList = monrepos.getMetaMonitoringContextChildrenById(mcId);
				retVal = new String[metaMonitorContextList.size()][2];
				for(int i=0; i < metaMonitorContextList.size() ; i++){
					metaMonitorContext = metaMonitorContextList.get(i);
					retVal[i][0] = metaMonitorContext.getMCId();
					retVal[i][1] = metaMonitorContext.getViewName();
				}
			}

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsAndViewnamesByMCId(String mcId, long version)", "Exit");
			return retVal;
		}
		catch (PersistenceException e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, "getChildMCIdsAndViewnamesByMCId(String mcId, long version)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME + "." + "getChildMCIdsAndViewnamesByMCId(String mcId, long version)", "0003", this, new Object[]{ mcId, Long.valueOf(versionId) });
			throw new DataAccessException(e);
		}
	}

	/**
	 * Reads one exact context version (there is no -1 handling) and returns its parent id as
	 * stored. getMCInfo maps a null parent to an empty string, but this method returns the null
	 * itself.
	 */
	public String getParentMcIdByMCId(String mcId, long versionId) throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getParentMcIdByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);

		try {
			MetaMonitorContext metaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcId, versionId);
			
			// A missing context is reported as not found with type MONITORING_CONTEXT, the version
			// and the id.
			if (metaMonitorContext == null) {
				throw new MonitorObjectNotFoundException(
					0,
					RepositoryConstants.MONITORING_CONTEXT, 
					versionId, 
					mcId);
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getParentMcIdByMCId(String mcId, long versionId)", "Exit: retVal=" + metaMonitorContext.getMCParentId());		
			return metaMonitorContext.getMCParentId();
		} catch (PersistenceException e) {
			if (logger.isLoggable(Level.SEVERE)){
				logger.logp(Level.SEVERE, CLASSNAME, "getParentMcIdByMCId(String mcId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME + "." + "getParentMcIdByMCId(String mcId, long versionId)", "517", this, new Object[]{ mcId, Long.valueOf(versionId) });
			throw new DataAccessException(e);
		}
	}
	
	/**
	 * Returns the view name of one exact context version. A missing context throws, so a null
	 * result can only come from a stored null view name; getInstanceData and
	 * getExportValuesFROMandWHEREStatement both test for that null.
	 */
	public String getViewNameForMC(String mcId, long version) throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getDatamartTableNameForMC(String mcId, long version)", "Entry: mcId=" + mcId + " version=" + version);

		try {
			MetaMonitorContext metaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcId, version);
			
			if (metaMonitorContext == null) {
				throw new MonitorObjectNotFoundException(
					0,
					RepositoryConstants.MONITORING_CONTEXT, 
					version, 
					mcId);
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getDatamartTableNameForMC(String mcId, long version)", "Exit: retVal=" + metaMonitorContext.getViewName());		
			return metaMonitorContext.getViewName();
		} catch (PersistenceException e) {
			if (logger.isLoggable(Level.SEVERE)){
				logger.logp(Level.SEVERE, CLASSNAME, "getDatamartTableNameForMC(String mcId, long version)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME + "." + "getDatamartTableNameForMC(String mcId, long version)", "551", this, new Object[]{ mcId, Long.valueOf(version)});
			throw new DataAccessException(e);
		}
	}
	
	
	/**
	 * Returns the metric ids of a context in repository order. An empty or null list throws
	 * MonitorObjectNotFoundException of type METRIC.
	 */
	public String[] getMetricIdsByMCId(String mcId, long versionId) throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getMetricIdsByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);


		try {
			List<MetaMonitorMetric> metaMetricList = null;
			// Versions other than -1 are queried exactly, with includeJoinedObjects false. -1
			// reads the context's metrics by id alone.
			if(versionId != -1L){
				metaMetricList = monrepos.getMetaMetricsForMonitoringContextsByMcIdAndVersion(mcId, versionId,false);
			}else{
				metaMetricList = monrepos.getMetaMetricsForMonitoringContextByMcId(mcId);
			}
			
			if (metaMetricList == null || metaMetricList.isEmpty()) {
				throw new MonitorObjectNotFoundException(
					1,
					RepositoryConstants.METRIC, 
					versionId, 
					mcId);
			}
			
			// One slot per metric, filled in list order; no type filtering is applied here.
			String[] metricIdsList = new String[metaMetricList.size()];
			MetaMonitorMetric oMetaMonitorMetric = null;
			for(int i=0 ; i < metaMetricList.size() ; i++){
				oMetaMonitorMetric = metaMetricList.get(i);
				metricIdsList[i] = oMetaMonitorMetric.getMetricId();
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMetricIdsByMCId(String mcId, long versionId)", "Exit: retVal=" + metricIdsList);		
			return metricIdsList;
		} catch (PersistenceException e) {
			if (logger.isLoggable(Level.SEVERE)){
				logger.logp(Level.SEVERE, CLASSNAME, "getMetricIdsByMCId(String mcId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME + "." + "getMetricIdsByMCId(String mcId, long versionId)", "594", this, new Object[]{ mcId, Long.valueOf(versionId) });
			throw new DataAccessException(e);
		}
	}
	
	/**
	 * Builds one Properties per requested metric id and places it at the same index as that id in
	 * reposMetricIdArray, so ids with no repository match leave a null slot. For example,
	 * requesting [a, b, c] when only b and c exist gives [null, props(b), props(c)], and a
	 * repeated id fills each position where it appears. includeJoinedObjects is passed straight to
	 * the repository query.
	 */
	public Properties[] getMetricInfoListByMCId(String reposMcId, long reposVersionId, 
			String[] reposMetricIdArray, boolean includeJoinedObjects) throws MonitorObjectNotFoundException, DataAccessException 
	{		
		Properties[] metricList = null;
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", "Entry: mcId=" + reposMcId + " versionId=" + reposVersionId);

		// The requested ids are dumped only at FINEST, separated by spaces.
		if (logger.isLoggable(WsLevel.FINEST)) {
			StringBuilder dbgInfo = new StringBuilder();
			dbgInfo.append("reposMetricIdArray=[");
			
			if(reposMetricIdArray != null && reposMetricIdArray.length > 0){
				for(int i = 0 ; i < reposMetricIdArray.length ; i++){
					dbgInfo.append(reposMetricIdArray[i] + " ");
				}
			}
			dbgInfo.append("]");
			logger.logp(WsLevel.FINEST, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", dbgInfo.toString() );
		}

		// Null or empty requests return null rather than an empty array, and no repository call is
		// made.
		if(reposMetricIdArray == null || reposMetricIdArray.length == 0){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", "Entry: reposMetricIdArray is null or empty. Returning null...");
			return null;
		}

		// The array length follows the request, not the repository result, which is what keeps
		// results index-aligned with the requested ids.
		metricList = new Properties[reposMetricIdArray.length];

		try {
				
			// The exact-version query is used whatever reposVersionId is, so -1 has no special
			// meaning in this overload.
			List<MetaMonitorMetric> metaMetricList = monrepos.getMetaMetricsForMonitoringContextsByMcIdAndVersion(reposMcId, reposVersionId, includeJoinedObjects);

			// Only a null metric list reaches the throw. An empty list falls through and leaves
			// every slot of the result null.
			if (metaMetricList == null || reposMetricIdArray.length == 0) {
				throw new MonitorObjectNotFoundException(
					1,
					RepositoryConstants.METRIC, 
					reposVersionId, 
					reposMcId);
			}		
			
			MetaMonitorMetric oMetaMonitorMetric = null;
			Iterator<MetaMonitorMetric> it = metaMetricList.iterator();
			String metricId = null;
			String reposMetricId = null;			
			while(it.hasNext()){
				oMetaMonitorMetric = it.next();
				
				metricId = oMetaMonitorMetric.getMetricId();
				
				// results are placed at the index of the requested metric id
				for(int i=0 ; i < reposMetricIdArray.length ; i++){
				    
				    reposMetricId = reposMetricIdArray[i];
				    // Matching uses String.equals, so it is exact and case-sensitive. Each
				    // repository metric is compared with every requested id, which is how
				    // duplicates in the request each get a filled slot.
				    if(reposMetricId.equals(metricId)){
				        
				        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", "Found metric in database:" + reposMetricId);
				        
				        // Each match gets its own Properties object, so duplicate requests receive
				        // separate, equal copies.
				        Properties metricInfoProperties = new Properties();
				        metricList[i] = metricInfoProperties;

				        // A null display name is stored as an empty string so consumers can read
				        // the key without a null check.
				        if(oMetaMonitorMetric.getDisplayName() == null){
				            metricInfoProperties.setProperty("displayName", "");
				        }else{
				            metricInfoProperties.setProperty("displayName", oMetaMonitorMetric.getDisplayName());
				        }
				        
				        metricInfoProperties.setProperty("metricType", oMetaMonitorMetric.getMetricType());  
				        // The metric id is stored under the key named by
				        // RepositoryConstants.METRIC, the same key getDimAttrsForDimension uses
				        // for its metric id.
				        metricInfoProperties.setProperty(RepositoryConstants.METRIC, reposMetricId);  				        
				        metricInfoProperties.setProperty("modelId", oMetaMonitorMetric.getModelId()); 
				        metricInfoProperties.setProperty("metricColumnName", oMetaMonitorMetric.getColumnName()); 
				        // The stored numeric flag is converted by getBooleanValueForDBValue and
				        // stored as the text true or false.
				        metricInfoProperties.setProperty("isSortable", this.getBooleanValueForDBValue(oMetaMonitorMetric.getIsSortable()).toString());
				        
				        // modelVersion is added with put as a Long, so Properties.getProperty
				        // returns null for it; read it with get and cast to Long.
				        metricInfoProperties.put("modelVersion", new Long(oMetaMonitorMetric.getVersion()));
				        
				    }	    
					
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", "Exit:");		

			// The FINEST dump prints each slot's toString, showing null for unmatched ids.
			if (logger.isLoggable(WsLevel.FINEST)) {
				StringBuilder dbgInfo = new StringBuilder();
				dbgInfo.append("metricList=[");
				
				if(metricList != null && metricList.length > 0){
					for(int i = 0 ; i < metricList.length ; i++){
						dbgInfo.append(metricList[i] + "\n");
					}
				}
				dbgInfo.append("]");
				logger.logp(WsLevel.FINEST, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", dbgInfo.toString() );
			}
			
			return metricList;
	
		} 
			
		catch (PersistenceException e) 
		{
			FFDCFilter.processException( e, "RepositoryAccess::getMetricInfoListByMCId", "4302", this, 
				new Object[]{ 
					reposMcId, 
					Long.valueOf(reposVersionId),
					reposMetricIdArray,
					Boolean.valueOf(includeJoinedObjects) } );
	
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.logp(Level.SEVERE, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
	
			throw new DataAccessException(e);
		}
	}
	
	/**
	 * Returns Properties for every metric of one exact context version, in repository order. It
	 * uses the same keys as the filtered overload and throws not-found when the list is null or
	 * empty.
	 */
	public Properties[] getMetricInfoListByMCId(String mcId, long versionId) throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);

		try {
			
			List<MetaMonitorMetric> metaMetricList = monrepos.getMetaMetricsForMonitoringContextsByMcIdAndVersion(mcId, versionId,false);

			if (metaMetricList == null || metaMetricList.isEmpty()) {
				throw new MonitorObjectNotFoundException(
					1,
					RepositoryConstants.METRIC, 
					versionId, 
					mcId);
			}
			
			// Sized to the metric list, so no slot stays null on this path.
			Properties[] metricIdsList = new Properties[metaMetricList.size()];
		    
			MetaMonitorMetric oMetaMonitorMetric = null;
			Iterator<MetaMonitorMetric> it = metaMetricList.iterator();
			// The index advances by hand because the loop walks an Iterator rather than counting.
			int i = 0;
			while(it.hasNext()){
				oMetaMonitorMetric = it.next();
				
				Properties metricInfoProperties = new Properties();
				metricIdsList[i] = metricInfoProperties;
				
		        if(oMetaMonitorMetric.getDisplayName() == null){
		            metricInfoProperties.setProperty("displayName", "");
		        }else{
		            metricInfoProperties.setProperty("displayName", oMetaMonitorMetric.getDisplayName());
		        }
		        
		        metricInfoProperties.setProperty("metricType", oMetaMonitorMetric.getMetricType());  
		        metricInfoProperties.setProperty(RepositoryConstants.METRIC, oMetaMonitorMetric.getMetricId());  				        
		        metricInfoProperties.setProperty("modelId", oMetaMonitorMetric.getModelId()); 
		        metricInfoProperties.setProperty("metricColumnName", oMetaMonitorMetric.getColumnName()); 
		        metricInfoProperties.setProperty("isSortable", this.getBooleanValueForDBValue(oMetaMonitorMetric.getIsSortable()).toString());
		        
		        metricInfoProperties.put("modelVersion", new Long(oMetaMonitorMetric.getVersion()));		        			    
				i++;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId)", "Exit:");		
			
			if (logger.isLoggable(WsLevel.FINEST)) {
				StringBuilder dbgInfo = new StringBuilder();
				dbgInfo.append("metricList=[");
				
				if(metricIdsList != null && metricIdsList.length > 0){
					for(int j = 0 ; j < metricIdsList.length ; j++){
						dbgInfo.append(metricIdsList[j] + "\n");
					}
				}
				dbgInfo.append("]");
				logger.logp(WsLevel.FINEST, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId)", dbgInfo.toString() );
			}			

			
			return metricIdsList;
		} catch (PersistenceException e) {
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.logp(Level.SEVERE, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			FFDCFilter.processException( e, CLASSNAME + "." + "getMetricInfoListByMCId(String mcId, long versionId)", "0004", this, new Object[]{ mcId, Long.valueOf(versionId) });
			throw new DataAccessException(e);
		}
	}
	

	/**
	 * Returns an array as long as the context's whole metric list, in which only counter-type
	 * metrics are filled. Callers must skip null slots; with -1 the context is read by id alone,
	 * and there is no not-found check, so an empty list gives an empty array.
	 */
	public String[] getCounterIdsByMCId(String mcId, long versionId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getCounterIdsByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);

		try {
			
			List<MetaMonitorMetric> metaMetricList = null;
			if(versionId != -1L){
				metaMetricList = monrepos.getMetaMetricsForMonitoringContextsByMcIdAndVersion(mcId, versionId,false);
			}else{
				metaMetricList = monrepos.getMetaMetricsForMonitoringContextByMcId(mcId);
			}
		
			// entries for metrics of other types are left null
			String[] metricIdsList = new String[metaMetricList.size()];
			// The array is sized to all metrics before filtering, which is why non-counter
			// positions remain unset.
			MetaMonitorMetric oMetaMonitorMetric = null;
			for(int i=0 ; i < metaMetricList.size() ; i++){
				oMetaMonitorMetric = metaMetricList.get(i);
				// compareToIgnoreCase makes the type test case-insensitive: metrics typed COUNTER,
				// STOPWATCH and counter give ids [a, null, c].
				if(oMetaMonitorMetric.getMetricType().compareToIgnoreCase("COUNTER") == 0){
					metricIdsList[i] = oMetaMonitorMetric.getMetricId();
				}
				
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getCounterIdsByMCId(String mcId, long versionId)", "Exit" );		
			return metricIdsList;
		} catch (PersistenceException e) {
			if (logger.isLoggable(Level.SEVERE)){
				logger.logp(Level.SEVERE, CLASSNAME, "getCounterIdsByMCId(String mcId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME + "." + "getCounterIdsByMCId(String mcId, long versionId)", "654", this, new Object[]{ mcId, Long.valueOf(versionId)});
			throw new DataAccessException(e);
		}
	}
	
	/**
	 * Same shape as getCounterIdsByMCId but keeps stopwatch metrics: the result is as long as the
	 * full metric list, and other types leave null slots.
	 */
	public String[] getStopwatchIdsByMCId(String mcId, long versionId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getStopwatchIdsByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);

		try {
			
			String[] metricIdsList = null;
			// The exact-version branch queries with includeJoinedObjects false. The -1 branch
			// below reads the context's metrics by id alone.
			if(versionId != -1L){
				List<MetaMonitorMetric> metaMetricList = monrepos.getMetaMetricsForMonitoringContextsByMcIdAndVersion(mcId, versionId, false);
				metricIdsList = new String[metaMetricList.size()];
				MetaMonitorMetric oMetaMonitorMetric = null;
				for(int i=0 ; i < metaMetricList.size() ; i++){
					oMetaMonitorMetric = metaMetricList.get(i);
					// The case-insensitive type test fills only stopwatch positions, so types
					// STOPWATCH, COUNTER and stopwatch give [a, null, c].
					if(oMetaMonitorMetric.getMetricType().compareToIgnoreCase("STOPWATCH") == 0){
						metricIdsList[i] = oMetaMonitorMetric.getMetricId();
					}
					
				}
			}else{
				List<MetaMonitorMetric> metaMetricList = monrepos.getMetaMetricsForMonitoringContextByMcId(mcId);
				metricIdsList = new String[metaMetricList.size()];
				MetaMonitorMetric oMetaMonitorMetric = null;
				for(int i=0 ; i < metaMetricList.size() ; i++){
					oMetaMonitorMetric = metaMetricList.get(i);
					if(oMetaMonitorMetric.getMetricType().compareToIgnoreCase("STOPWATCH") == 0){
						metricIdsList[i] = oMetaMonitorMetric.getMetricId();
					}					
				}
			}	
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getStopwatchIdsByMCId(String mcId, long versionId)", "Exit" );		
			return metricIdsList;
		} catch (PersistenceException e) {
			if (logger.isLoggable(Level.SEVERE)){
				logger.logp(Level.SEVERE, CLASSNAME, "getStopwatchIdsByMCId(String mcId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			FFDCFilter.processException(e, CLASSNAME + "." + "getStopwatchIdsByMCId(String mcId, long versionId)", "701", this, new Object[]{ mcId, Long.valueOf(versionId)});
			throw new DataAccessException(e);
		}
	}
	
	/**
	 * Returns an exact context version's stored diagram decoded as UTF-8 text. A missing context
	 * and a context without a diagram both throw MonitorObjectNotFoundException, told apart by the
	 * MONITORING_CONTEXT and MC_DIAGRAM types.
	 */
	public String getVisualDiagramByMCId(String mcId, long versionId) throws MonitorObjectNotFoundException, DataAccessException {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getVisualDiagramByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);
		
		try {
			
			MetaMonitorContext mc = monrepos.getMetaMonitorContextByMcIdAndVersion( mcId,  versionId);
			
			if( mc == null ) {
				throw new MonitorObjectNotFoundException( 0, RepositoryConstants.MONITORING_CONTEXT, versionId, mcId );
			}
			
			// The diagram is held as Serializable and is read as a byte array below, so it must be
			// stored as byte[].
			Serializable xmlByteArray = mc.getDiagram();
			if( xmlByteArray == null ) {
				throw new MonitorObjectNotFoundException( 0, RepositoryConstants.MC_DIAGRAM, versionId, mcId );
			}
			
			// The initial empty string is what a caller would receive if decoding failed.
			String retVal = "";
			try {
				// UTF-8 is a charset every Java platform must support, so the catch below is not
				// expected to run. If it did, the failure would be logged and the empty string
				// returned.
				retVal = new String( (byte[])xmlByteArray, "UTF-8");
			}catch (UnsupportedEncodingException e) {
				FFDCFilter.processException(e, this.getClass().getName(), "0005", this, new Object[] { mcId, versionId });
				if (logger.isLoggable(WsLevel.SEVERE))
					logger.logp(WsLevel.SEVERE, CLASSNAME, "getVisualDiagramByMCId(String mcId, long versionId)", "UnsupportedEncodingException occured: ",e);
			}
						
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getVisualDiagramByMCId(String mcId, long versionId)", "Exit");
			
			return retVal;

		}catch( PersistenceException pe) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "getVisualDiagramByMCId(String mcId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), pe);
			FFDCFilter.processException(pe, CLASSNAME + "." + "getVisualDiagramByMCId(String mcId, long versionId)", "756", this, new Object[] { mcId, versionId });
			throw new DataAccessException(pe);
		}
		
	}

	/**
	 * Given the id of a model, this method will return an array of
	 * all versions of the model.
	 * 
	 * @param modelId The logical id of the model who's versions you are
	 * 		retrieving.
	 * 
	 * @return A long[] containing all of the model version numbers.
	 */
	public long[] getModelVersions(String modelId) throws MonitorObjectNotFoundException, DataAccessException {
		// Includes pending versions as well; it is the same as getModelVersions(modelId, true),
		// which getLatestModelVersion relies on.
		return getModelVersions(modelId, true);
	}
	
	/**
	 * Given the id of a model, this method will return an array of the
	 * versions of the model.  This method allows for the caller to specify
	 * whether or not models that are in a pending state should be included.
	 * 
	 * @param modelId The logical id of the model who's versions you are
	 * 		retrieving.
	 * 
	 * @param includeUnavailable If true, every version of the model will be
	 * 		returned.  If false, only models who's schemas have been created
	 * 		and dashboards enabled will be included.
	 * 
	 * @return A long[] containing the model version numbers.
	 */
	public long[] getModelVersions(String modelId, boolean includeUnavailable) throws MonitorObjectNotFoundException, DataAccessException {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelVersions(String modelId)", "Entry: modelId=" + modelId);
		// Returns the non-zero versions of a model in listMetaModelVersions order, which is not
		// necessarily sorted; getLatestModelVersion therefore scans for the maximum instead of
		// taking the last entry.
		try {
			// collect the matching versions
			List retList = new Vector();
			// The id is normalized before the version listing so that stored variants resolve to
			// the same model.
			String decodedId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			Iterator iter = MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions(decodedId).iterator();
			while (iter.hasNext()) {
				ModelVersion mv = (ModelVersion) iter.next();
				
				// Don't include model 0.
				if(mv.getModelVersionId().getModelVersion() != 0){
					
					// Version 0 is excluded whatever includeUnavailable is, so a model with only
					// version 0 yields an empty array. isModelVersionAvailable is evaluated first
					// even when includeUnavailable is true, so its step lookups run for every
					// non-zero version and a failure there aborts the listing.
					if(isModelVersionAvailable(mv) || includeUnavailable){
						retList.add(new Long(mv.getModelVersionId().getModelVersion()));
					}
				}
			}
			
			// Store all the versions in an array
			long[] result = new long[retList.size()];
			// Unboxes the Long buffer into the primitive array in the same order.
			for (int i = 0; i < retList.size(); i++)
				result[i] = ((Long)retList.get(i)).longValue();
	
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getModelVersions(String modelId)", "Exit");
			
			return result;	
		}catch( MetaModelPersistenceException pe) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "getModelVersions(String modelId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), pe);
			FFDCFilter.processException(pe, CLASSNAME + "." + "getModelVersions(String modelId)", "810", this, new Object[] { modelId, new Boolean(includeUnavailable) });
			throw new DataAccessException(pe);
		}
	}
	
	/**
	 * This method analyses the specified ModelVersion instance, returning true
	 * if the model version is available.  This includes a check of the model
	 * version's status to ensure that the dashboard and schema creation for
	 * the model version have completed. 
	 * 
	 * @param mv The model version who's availability you want to test.
	 *  
	 * @return True if the ModelVersion is available; false otherwise.
	 */
	static public boolean isModelVersionAvailable(ModelVersion mv)
		throws MetaModelPersistenceException, IllegalArgumentException {

		// Static, so it can check a ModelVersion without an instance; getModelVersions calls it
		// once for each non-zero version.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "isModelVersionAvailable( ModelVersion version )", 
					"Entry: modelId=" + mv.getModelVersionId().getModelId() + "    version=" + mv.getModelVersionId().getModelVersion());

		boolean toBeReturned = false;
		
		// Both the ENABLE_DASHBOARDS and the CREATE_SCHEMA steps must report complete. If either
		// one is pending the version counts as unavailable and is left out of filtered listings.
		if( mv.getStep(StepId.ENABLE_DASHBOARDS).isComplete() &&
			mv.getStep(StepId.CREATE_SCHEMA).isComplete() ) {
			
			toBeReturned = true;
		}
		else{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, 
						"isModelVersionAvailable( ModelVersion version )", 
						"The following model is not complete and will not be included:  modelId=" + mv.getModelVersionId().getModelId() + "    version=" + mv.getModelVersionId().getModelVersion());
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "isModelVersionAvailable( ModelVersion version )", "Exit");
		
		return toBeReturned;
	}
	
	/**
	 * Given the id of a model, this method will return the highest version
	 * number out of all of the versions of the model.
	 */
	public long getLatestModelVersion(String modelId) throws SQLException, MonitorObjectNotFoundException, DataAccessException {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getLatestModelVersion(String modelId)", "Entry: modelId=" + modelId);
		
		// Starts from 0 and keeps the largest entry, so versions [3, 7, 5] give 7 and a model with
		// no non-zero versions gives 0. Pending versions count too, because the one-argument
		// getModelVersions includes them.
		long[] versions = getModelVersions(modelId);
		long retVal = 0;
		for (int i = 0; i < versions.length; i++) {
			if (versions[i] > retVal)
				retVal = versions[i];
		}
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getLatestModelVersion(String modelId)", "Exit: retVal=" + retVal);
		
		return retVal;
	}

	/**
	 * Returns the display name of the given model version as properties.
	 * 
	 * @param modelId
	 * @param version
	 * @return
	 */
	public Properties getModelInfoByModelId(String modelId, long version ) throws DataAccessException  {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelInfoByModelId(String modelId, long versionId)", "Entry: modelId=" + modelId + " versionId=" + version );
		
		// set up a properties object.
		Properties modelProperties = new Properties();
		
		
		try {
			
			// Only the displayName key is filled, with an empty string when the stored name is
			// null.
			String decodedId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			ModelVersionId modelVersionId = new ModelVersionId( decodedId, version );
			ModelVersion modelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(modelVersionId);
			// A missing version throws a DataAccessException with no cause, not
			// MonitorObjectNotFoundException, so callers cannot tell it apart from a repository
			// failure by type.
			if (modelVersion == null) {
				throw new DataAccessException();
			}
		
			if( modelVersion.getDisplayName() == null ){
				modelProperties.setProperty("displayName", "");
			} else {
				modelProperties.setProperty("displayName", modelVersion.getDisplayName() );
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getModelInfoByModelId(String modelId, long versionId)", "Exit");
			return modelProperties;
			
		}catch( MetaModelPersistenceException pe) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "getModelInfoByModelId(String modelId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), pe);
			FFDCFilter.processException(pe, CLASSNAME + "." + "getModelInfoByModelId(String modelId, long versionId)", "906", this, new Object[] { modelId, version});
			throw new DataAccessException(pe);
		}
	}


	/**
	 * Used to determine a specific model from a Cognos package name.
	 */
	public Properties getModelInfoByPackageName(String packageName )throws DataAccessException, MonitorObjectNotFoundException  {
		
			
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getModelInfoByPackageName(String packageName)", "Entry: packageName=" + packageName );
		
		
		// set up a properties object.
		Properties modelProperties = new Properties();
		
		try {
			// Looks up the model version that owns the given package name. On a miss, the repair
			// routine fills in blank package names and the lookup is repeated once before
			// not-found is raised.
			ModelVersion modelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersionByCognosPackageName(packageName);
			
			// checkAndUpdatePackageNames logs its own failures and does not throw, so the second
			// lookup runs even if the repair failed.
			if( modelVersion == null ){
				
				// If the package name is not found, the stored package names are
				// checked and updated before looking again.
				checkAndUpdatePackageNames();
				
				// retrieve the model version again to determine if it is really an error.
				modelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersionByCognosPackageName(packageName);				
				
				// If not found again, throw the error
				if( modelVersion == null ){
					throw new MonitorObjectNotFoundException( 0, RepositoryConstants.COGNOS_PACKAGE_TYPE, packageName );
				}
			}
			
			// A null display name is stored as an empty string.
			if( modelVersion.getDisplayName() == null ){
				modelProperties.setProperty("displayName", "");
			} else {
				modelProperties.setProperty("displayName", modelVersion.getDisplayName());
			}
			// modelId and version fall back to empty strings together. Here the version is stored
			// as text under RepositoryConstants.MODEL_VERSION, unlike the Long modelVersion
			// entries elsewhere.
			if(modelVersion.getModelVersionId() == null ){
				modelProperties.setProperty("modelId", "" );
				modelProperties.setProperty(RepositoryConstants.MODEL_VERSION, "");
			} else {
				modelProperties.setProperty("modelId", modelVersion.getModelVersionId().getModelId() );
				modelProperties.setProperty(RepositoryConstants.MODEL_VERSION, String.valueOf(modelVersion.getModelVersionId().getModelVersion() )  ) ;
			}
			// The schema name, which instance SQL uses as the qualifier, is stored as an empty
			// string when absent.
			if(modelVersion.getSchemaName() == null){
				modelProperties.setProperty("schema", "");
			}
			else{
				modelProperties.setProperty("schema", modelVersion.getSchemaName() );
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getModelInfoByPackageName(String packageName)", "Exit");
			return modelProperties;
		
		}catch( MetaModelPersistenceException pe) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "getModelInfoByPackageName(String packageName)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), pe);
			FFDCFilter.processException(pe, CLASSNAME + "." + "getModelInfoByPackageName(String packageName)", "1521", this, new Object[] {packageName});
			throw new DataAccessException(pe);
		}

	}

	/**
	 * The entry point to the Monitor Repository for retrieving information
	 * about a monitoring context.  This method retrieves information such as
	 * the MC's diagram, display name and table name within the repoistory 
	 * database. 
	 * 
	 * @param mcId The identifier of the MC you are getting information about.
	 * 
	 * @param version The model version number that the MC you are
	 * 		retrieving belongs to.
	 * 
	 * @return A Properties object containing the properties of the monitoring
	 * 		context.
	 */
	public Properties getMCInfo(String mcId, long version )throws MonitorObjectNotFoundException, DataAccessException  {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getMCInfo(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + version );
		
		// set up a properties object.
		Properties mcProperties = new Properties();
		
		
		try {
			// Exact-version lookup with the version passed as given; 0 changes only the not-found
			// message below.
			MetaMonitorContext mc = monrepos.getMetaMonitorContextByMcIdAndVersion( mcId, version );
			
			if( mc == null ) {
				// With version 0 the exception omits the version; any other version is named in
				// it.
				if( version == 0 ) {
					throw new MonitorObjectNotFoundException( 0, RepositoryConstants.MONITORING_CONTEXT, mcId );
				} else {
					throw new MonitorObjectNotFoundException( 0, RepositoryConstants.MONITORING_CONTEXT, version, mcId );
				}
			}

			// displayName, cubeName, parentMcId and diagram get empty-string fallbacks; the table
			// and view names below are copied as stored.
			if( mc.getDisplayName() == null ){
				mcProperties.setProperty("displayName", "");
			} else {
				mcProperties.setProperty("displayName", mc.getDisplayName());
			}
			if( mc.getCubeName() == null ){
				mcProperties.setProperty("cubeName", "");
			} else {
				mcProperties.setProperty("cubeName", mc.getCubeName());
			}
			// Table name, DMS change-log table, DMS table, view name and model id all come from
			// the same context record.
			mcProperties.setProperty("mcTableName", mc.getTableName() );
			mcProperties.setProperty("dmsChgLogTableName", mc.getDmsChgLogTable() );
			mcProperties.setProperty("dmsTableName", mc.getDmsTableName() );
			mcProperties.setProperty("mcViewName", mc.getViewName() );
			mcProperties.setProperty("modelId", mc.getModelId() );
			if( mc.getMCParentId() == null ){
				mcProperties.setProperty("parentMcId", "");
			} else {
				mcProperties.setProperty("parentMcId", mc.getMCParentId() );
			}
			// modelVersion is a Long entry added with put, so read it with get rather than
			// getProperty.
			mcProperties.put("modelVersion", new Long( mc.getVersion() )  ) ;

			// The diagram is decoded as UTF-8 text. A missing diagram gives an empty string
			// instead of the not-found error that getVisualDiagramByMCId raises.
			if( mc.getDiagram() == null ) {
				mcProperties.setProperty("diagram", "");
			} else {
				String serialObjectString = "";
				try {
					serialObjectString = new String( (byte[]) mc.getDiagram(), "UTF-8" );
				} catch (UnsupportedEncodingException e) {
					FFDCFilter.processException(e, this.getClass().getName(), "0006", this, new Object[] { mcId, version });
					if (logger.isLoggable(WsLevel.SEVERE))
						logger.logp(WsLevel.SEVERE, CLASSNAME, "getMCInfo(String mcId, long versionId)", "UnsupportedEncodingException occured: ",e);
				}
				
				mcProperties.put("diagram", serialObjectString);
			}
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getMCInfo(String mcId, long versionId)", "Exit");
			
			return mcProperties;
			
		}catch( PersistenceException pe) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "getMCInfo(String mcId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), pe);
			FFDCFilter.processException(pe, CLASSNAME + "." + "getMCInfo(String mcId, long versionId)", "955", this, new Object[] { mcId, version });
			throw new DataAccessException(pe);
		}

	}

	/**
	 * This method returns information about the specified Cognos namespace and a
	 * specific model version.
	 */
	public Properties getMCInfo(String modelId, long version, String cognosNamespace )throws MonitorObjectNotFoundException, DataAccessException  {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getMCInfo(String modelId, long version, String cognosNamespace)", "Entry: modelId=" + modelId + "  version: " + version + "  cognosNamespace=" + cognosNamespace );
		
		// set up a properties object.
		Properties mcProperties = new Properties();
		
		try {
			// Finds the context of a model version by its stored namespace. On a miss the repair
			// routine fills blank namespaces and the lookup is retried once.
			MetaMonitorContext mc =
				monrepos.getMetaMonitorContextByModelIdAndCognosNamespace(modelId, version, cognosNamespace);
			if( mc == null ) {
				//
				// If the namespace name is not found, the stored package names are
				// checked and updated before looking again.
				//

				checkAndUpdatePackageNames();
				mc = monrepos.getMetaMonitorContextByModelIdAndCognosNamespace(modelId, version, cognosNamespace);				
				
				// If not found again, throw the error
				if(mc == null) {
					// Only a second miss is reported, with type COGNOS_NAMESPACE_TYPE and the
					// namespace as the id.
					throw new MonitorObjectNotFoundException( 0, RepositoryConstants.COGNOS_NAMESPACE_TYPE, cognosNamespace );
				}
			}

			// A null id or namespace becomes an empty string; the view name is copied as stored.
			if( mc.getMCId() == null ){
				mcProperties.setProperty("mcId", "");
			}
			else{
				mcProperties.setProperty("mcId", mc.getMCId() );
			}
			if(mc.getCognosNamespace() == null){
				mcProperties.setProperty("cognosNamespace", "");
			}
			else{
				mcProperties.setProperty("cognosNamespace", mc.getCognosNamespace() );
			}
			mcProperties.setProperty("mcViewName", mc.getViewName() );
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getMCInfo(String modelId, long version, String cognosNamespace)", "Exit");
			return mcProperties;
		
		}catch( PersistenceException pe) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "getMCInfo(String modelId, long version, String cognosNamespace)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), pe);
			FFDCFilter.processException(pe, CLASSNAME + "." + "getMCInfo(String modelId, long version, String cognosNamespace)", 
					"1705", this, new Object[] { modelId, cognosNamespace, version });
			throw new DataAccessException(pe);
		}

	}

	/**
	 * The entry point to the Monitor Repository allowing you to retrieve the
	 * information about a monitoring context metric.  This method retrieves
	 * information such as the Metric type, Metric column name and the parent
	 * Monitoring context Id.
	 * 
	 * @param metricId The identifier of the metric you are retrieving
	 * 		information for.
	 * 
	 * @return A Properties object that contains the metric's properties;
	 * 		empty if versionId is -1.
	 */
	public Properties getMetricInfo(
		String metricId, long versionId )throws DataAccessException, MonitorObjectNotFoundException  {
		
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfo(String metricId, long versionId)", "Entry: metricId=" + metricId + " versionId=" + versionId );
		
		// set up a properties object.
		Properties metricProperties = new Properties();
		
		// -1 returns an empty Properties at once, without any lookup. getMetricValueCountAndList
		// takes that empty result to mean there is no column and returns a zero count.
		if( versionId == -1 ) {
			return metricProperties;
		}
		
		try {
			// The metric lookup is by metric id and exact version, without the context id, so the
			// result's mcId entry names the owning context.
			MetaMonitorMetric metric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(metricId,versionId);

			// Unlike getCounterInfo and getStopWatchInfo, a missing metric throws here instead of
			// returning null.
			if( metric == null ) {
				throw new MonitorObjectNotFoundException( 0, RepositoryConstants.METRIC, versionId, metricId );				
			}
			
			if( metric.getDisplayName() == null ){
				metricProperties.setProperty("displayName", "");
			} else {
				metricProperties.setProperty("displayName", metric.getDisplayName());
			}
			metricProperties.setProperty("metricType", metric.getMetricType()  );
			metricProperties.setProperty("mcId", metric.getMCId());
			metricProperties.setProperty("modelId", metric.getModelId());
			metricProperties.setProperty("metricColumnName", metric.getColumnName() );
			// isSortable is stored as the text true or false, from the numeric database flag.
			metricProperties.setProperty( "isSortable", getBooleanValueForDBValue(metric.getIsSortable() ).toString() );
			// modelVersion is added as a Long with put, so getProperty returns null for it.
			metricProperties.put("modelVersion", new Long( metric.getVersion() )  ) ;
			
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfo(String metricId, long versionId)", "Exit");
			return metricProperties;
		}catch( PersistenceException pe) {
			if (logger.isLoggable(Level.SEVERE))
				logger.logp(Level.SEVERE, CLASSNAME, "getMetricInfo(String metricId, long versionId)", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), pe);
			FFDCFilter.processException(pe, CLASSNAME + "." + "getMetricInfo(String metricId, long versionId)", "0007", this, new Object[] { metricId, versionId });
			throw new DataAccessException(pe);
		}

	}

   /**
    * Gets the metric id that belongs to the given dimension and level.
    *
    * @param dimensionId
    * @param dimLevel
    * @param modelVersion -1 for the latest version
    * @return the metric id, or an empty string if the first dimension attribute is null
    * @throws DataAccessException
    * @throws MonitorObjectNotFoundException if no MetaDimAttr record exists for the dimension
    */
   public String getMetricIdByDimensionIdAndMCIdAndModelId( 
         String dimensionId, int dimLevel, long modelVersion )
   throws MonitorObjectNotFoundException, DataAccessException {

       if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, CLASSNAME,
                 "getMetricInfo(String metricId, long versionId)",
                 "Entry: dimensionId=" + dimensionId + " dimLevel =" + dimLevel +  " versionId=" + modelVersion); 
       }     
       List<MetaDimAttr> metaDimAttrList = null; 
       Properties prop = null;
       
           try { 
               // For -1 the repository is queried with version 0, while the not-found exception
               // below still reports the caller's -1. Other values, including 0, are passed
               // unchanged.
               if (modelVersion == -1  ) {  
                   // the latest version is looked up with version 0
                   metaDimAttrList = 
                       monrepos.getMetaDimensionByDimIdAndLevelAndVersion(dimensionId, dimLevel,  0); 
               }else {     
                   // get the metric id based on the given monitor model version
                   metaDimAttrList = 
                       monrepos.getMetaDimensionByDimIdAndLevelAndVersion(dimensionId, dimLevel,  modelVersion);                
               }
               // No attribute at the given dimension level raises not-found with the plain type
               // name 'dimension'.
               if (metaDimAttrList == null || metaDimAttrList.isEmpty()) {
                   throw new MonitorObjectNotFoundException(0, "dimension", modelVersion, dimensionId);     
               }
           
               String metricId = "";
               // Only the first attribute of the result is used. A null first element yields an
               // empty string rather than an exception.
               if (metaDimAttrList.get(0) == null) {
                   metricId = "";
               }else   {    
                   metricId = metaDimAttrList.get(0).getMetricId();
               }
           if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, CLASSNAME,
                       "getMetricInfo(String metricId, long versionId)",
                       "Exit");
           }
           return metricId;
       } catch (PersistenceException e) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE, CLASSNAME,
                     "getMetricInfo(String metricId, long versionId)",
                     com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),e);
           }
           
           FFDCFilter.processException(e,
                 CLASSNAME+"."+
                 "getMetricInfo(String metricId, long versionId)",
                 "1123", this,
                 new Object[] { dimensionId, Integer.valueOf(dimLevel),  Long.valueOf(modelVersion)});

           throw new DataAccessException(e);
       }
    }
      
   /**
    * Parse the DBValue into Java Boolean.
    * 
    * @param dbValue
    * @return false for 0, true otherwise
    */
   private Boolean getBooleanValueForDBValue(
         Number dbValue)
   {
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,
               CLASSNAME,
               "getBooleanValueForDBValue(Number dbValue)",
               "Entry: dbValue=" + dbValue);
      
      Boolean retVal;
      // intValue truncates, so a stored 0.5 becomes 0 and gives false, while 1 or 2 give true.
      // dbValue must not be null.
      if (dbValue.intValue() == 0)
      {
         retVal = Boolean.valueOf(false);
         
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,
                  CLASSNAME,
                  "getBooleanValueForDBValue(Number dbValue)",
                  "Exit: retVal=" + retVal);
         
         return retVal;
      }
      retVal = Boolean.valueOf(true);
      
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST,
               CLASSNAME,
               "getBooleanValueForDBValue(Number dbValue)",
               "Exit: retVal=" + retVal);
      
      return retVal;
   }

   /**
    * Gets a counter's details.
    * 
    * @param counterId
    * @param versionId
    * @return the counter's properties, or null if the counter is not found
    * @throws DataAccessException
    */
   public Properties getCounterInfo(
         String counterId,
         long versionId)
   throws DataAccessException
   {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,
               CLASSNAME,
               "getCounterInfo(String counterId, long versionId)",
               "Entry: counterId=" + counterId + " versionId=" + versionId);
      
	  // A missing metric returns null here, whereas getMetricInfo throws. There is no metric-type
	  // check, so any metric id is accepted.
	  Properties prop = new Properties();
      
      try {
        
         // Copying data from the metaMonitorMetric entity into the properties
         MetaMonitorMetric metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(counterId, versionId);
         if (metaMonitorMetric == null) return null;
         if (metaMonitorMetric.getDisplayName() == null) {
        	 
        	 prop.setProperty("displayName","");       	 
         }
         else {
        	 prop.setProperty("displayName",metaMonitorMetric.getDisplayName());        	 
         }
         // Fewer keys than getMetricInfo: there is no column name and no isSortable entry, and
         // modelVersion is a Long added with put.
         prop.setProperty("metricType", metaMonitorMetric.getMetricType());
         prop.setProperty("mcId", metaMonitorMetric.getMCId());
         prop.setProperty("modelId", metaMonitorMetric.getModelId());         
         prop.put("modelVersion", new Long(metaMonitorMetric.getVersion()));         
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                  CLASSNAME,
                  "getCounterInfo(String counterId, long versionId)",
                  "Exit");
         
         return prop;
         
      } catch (PersistenceException e) {
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.SEVERE,
                  CLASSNAME,
                  "getCounterInfo(String counterId, long versionId)",
                  com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),e);
         }
         
         FFDCFilter.processException(e,
               CLASSNAME+"."+
               "getCounterInfo(String counterId, long versionId)",
               "1135", this,
               new Object[] {counterId, Long.valueOf(versionId )});
         
         throw new DataAccessException(e);
      }
   }
   
   /**
    * Gets a stopwatch's details.
    * 
    * @param stopwatchId
    * @param versionId
    * @return the stopwatch's properties, or null if the stopwatch is not found
    * @throws DataAccessException
    */
   public Properties getStopWatchInfo(
         String stopwatchId,
         long versionId)
   throws DataAccessException
   {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,
               CLASSNAME,
               "getStopWatchInfo(String stopwatchId, long versionId)",
               "Entry: stopwatchId=" + stopwatchId + " versionId=" + versionId);
      
	   Properties prop = new Properties();
      
      try {
        
         // Copying data from the metaMonitorMetric entity into the properties
         MetaMonitorMetric metaMonitorMetric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(stopwatchId, versionId);
         // A missing stopwatch returns null. As with getCounterInfo, the metric type is copied but
         // not checked.
         if (metaMonitorMetric == null) return null;
         if (metaMonitorMetric.getDisplayName() == null) {
        	 
        	 prop.setProperty("displayName","");       	 
         }
         else {
        	 prop.setProperty("displayName",metaMonitorMetric.getDisplayName());        	 
         }
         // The key set is the same as in getCounterInfo.
         prop.setProperty("metricType", metaMonitorMetric.getMetricType());
         prop.setProperty("mcId", metaMonitorMetric.getMCId());
         prop.setProperty("modelId", metaMonitorMetric.getModelId());         
         prop.put("modelVersion", new Long(metaMonitorMetric.getVersion()));         
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                  CLASSNAME,
                  "getStopWatchInfo(String stopwatchId, long versionId)",
                  "Exit");
         
         return prop;
         
      } catch (PersistenceException e) {
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.SEVERE,
                  CLASSNAME,
                  "getStopWatchInfo(String stopwatchId, long versionId)",
                  com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),e);
         }
         
         FFDCFilter.processException(e,
               CLASSNAME+"."+
               "getStopWatchInfo(String stopwatchId, long versionId)",
               "1191", this,
               new Object[] {stopwatchId, Long.valueOf(versionId )});
         
         throw new DataAccessException(e);
      }
   }
   
   /**
    * Gets the total count of the distinct values and the sorted list of 
    * distinct values for the specified metric in the specified monitor context.
    * 
    * @param modelID
    * @param mcID
    * @param metricID
    * @param versionID
    * @param searchString
    * @return the count as a Long and the ResultSet of values (null if there are none)
    * @throws DataAccessException
    * @throws MonitorObjectNotFoundException
    */
   public Object[] getMetricValueCountAndList(
         String modelID,
         String mcID,
         String metricID,
         long versionID,
         String searchString)
   throws DataAccessException, MonitorObjectNotFoundException
   {      
	  if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,
               CLASSNAME,
               "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
               "Entry: modelID=" + modelID + " mcID=" + mcID + " metricId=" + metricID + " versionID=" + versionID + " searchString=" + searchString);
      
      ResultSet metricValueList = null;
      long metricValueCount = 0;
      // Slot 0 receives the distinct-value count as a Long and slot 1 the open ResultSet of
      // values, or null when there are none.
      Object[] retVal = new Object[2]; // array to hold returned objects
      
      try {
         
		 // The id is normalized before the model version lookup that supplies the schema.
		 String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
		 ModelVersion monitorModel = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(
                 new ModelVersionId(uncorruptedModelID, versionID));
		 String modelSchema;
		            		 
		 // A missing model version throws: with version 0 the MODEL type without a version,
		 // otherwise MODEL_VERSION with the version.
		 if (monitorModel == null) {         
			if (versionID == 0) 
	            throw new MonitorObjectNotFoundException(0, RepositoryConstants.MODEL, modelID);
			else
				throw new MonitorObjectNotFoundException(0, RepositoryConstants.MODEL_VERSION, versionID, modelID);
		 }
		 else
	         modelSchema = monitorModel.getSchemaName();
		               
		 String mcView;
		 // The context record supplies the view that the queries read; a missing context is
		 // reported with the same 0-versus-other rule.
		 MetaMonitorContext monitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcID, versionID);

		 if (monitorContext == null) {         
			if (versionID == 0) 
	            throw new MonitorObjectNotFoundException(0, RepositoryConstants.MONITORING_CONTEXT, mcID);
			else
				throw new MonitorObjectNotFoundException(0, RepositoryConstants.MONITORING_CONTEXT, versionID, mcID);
		 }
		 else
	         mcView= monitorContext.getViewName();
		            	  
		 String selectColName = null;
		        
         // The column name comes from getMetricInfo. For version -1 that returns an empty
         // Properties, selectColName stays null, and the method returns {0, null} before touching
         // the database.
         Properties prop = getMetricInfo(metricID, versionID);
         if (prop != null && !prop.isEmpty()) {
        	 selectColName = prop.getProperty("metricColumnName");
         }
         
                  
         if (selectColName == null) {
             retVal[0] = new Long(0);
             retVal[1] = null;
             return retVal;
         }

         // Read-committed isolation is set on the shared BaseAccess connection and stays in effect
         // for later statements on it.
         this.getConnection().setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED); 
                           
		 // An empty string and null both mean no filter.
		 boolean searchStringPresent = searchString != null && searchString.length() > 0;
		 	 
		 StringBuilder sb = new StringBuilder();
		        
         // SQL statement to return the value count:
		 sb.append("SELECT COUNT(DISTINCT "+selectColName+") AS RecordCount FROM "+ modelSchema+"."+mcView);

		 // The search is case-insensitive through UPPER on both sides, and the string is bound as
		 // a parameter, so its own % and _ wildcards control matching. For column C, schema S,
		 // view V and search 'ab%' the count query is SELECT COUNT(DISTINCT C) AS RecordCount FROM
		 // S.V WHERE UPPER(C) LIKE UPPER(?).
		 if (searchStringPresent) {
		 	sb.append(" WHERE UPPER(" + selectColName
		 			+ ") LIKE UPPER(?)");
		 }
		 
		 if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER,
	                  CLASSNAME,
	                  "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
	                  sb.toString());
		 
         // Create the statement:
         PreparedStatement statement = this.getConnection().prepareStatement(sb.toString(),
                 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		 // Parameter 1 exists only when the WHERE clause was appended, so binding depends on the
		 // same flag.
		 if (searchStringPresent) {
		 	statement.setString(1, searchString);
		 }
		 
		 // Execute the statement.
		 ResultSet rs = statement.executeQuery();
		 
		 // A COUNT aggregate without GROUP BY returns exactly one row, so the cursor is advanced
		 // without checking the result of next().
		 rs.next();
		 
		 int tmpMetricValueCount = rs.getInt("RecordCount");
		 // The count statement and its result set are closed before the list query is prepared.
		 rs.close();
		 statement.close();

		 // Zero distinct values skip the second query and return {0, null}, the same shape as a
		 // metric without a column.
		 if (tmpMetricValueCount == 0) {
             retVal[0] = new Long(0);
             retVal[1] = null;
             return retVal;
		 }
		 	   
		 // A fresh builder is used, so the list query repeats the optional WHERE clause
		 // independently of the count query.
		 sb = new StringBuilder();
			   
         // SQL statement to return the values sorted ascending:
		 sb.append("SELECT DISTINCT "+ selectColName + " AS RecordCount FROM "+ modelSchema+"."+mcView);
		 		
		 if (searchStringPresent) {
		 	sb.append(" WHERE UPPER(" + selectColName
		 			+ ") LIKE UPPER(?)");
		 }
		 
		 // Values come back in ascending order, and the column is again aliased RecordCount, so
		 // callers read the values under that label.
		 sb.append(" ORDER BY " + selectColName + " ASC");	
		 
		 if (logger.isLoggable(WsLevel.FINER))
	            logger.logp(WsLevel.FINER,
	                  CLASSNAME,
	                  "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
	                  sb.toString());

		 // This statement is not closed here, because the returned ResultSet depends on it;
		 // closing both is left to the caller.
		 PreparedStatement listStatement = this.getConnection().prepareStatement(sb.toString(),
                 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		 if (searchStringPresent) {
		 	listStatement.setString(1, searchString);
		 }

		 // Execute the statement.
		 ResultSet resultSet = listStatement.executeQuery();

		 // Assign the result set.
		 metricValueList = resultSet;
                  
         // The int count is widened to long and returned boxed in slot 0.
         metricValueCount = tmpMetricValueCount;
                     
         // prepare return objects:
         retVal[0] = new Long (metricValueCount); // return count as a java Long
         retVal[1] = metricValueList; // return generated resultSet of java ResultSet
        
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                  CLASSNAME,
                  "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                  "Exit");
        
         return retVal;
                
      } catch (SQLException t ) {
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.SEVERE,
                  CLASSNAME,
                  "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                  com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),t);
         }
         
         FFDCFilter.processException(t,
               CLASSNAME+"."+
               "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
               "1346", this,
               new Object[] {modelID, mcID, metricID, Long.valueOf(versionID ), searchString});
         
         throw new DataAccessException(t);
      } catch (PersistenceException t) {
          if (logger.isLoggable(Level.SEVERE)) {
              logger.logp(Level.SEVERE, CLASSNAME,
                    "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),t);
          }
          
          FFDCFilter.processException(t, CLASSNAME + "." +
                "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                "99",
                this, new Object[] { modelID, mcID, metricID, Long.valueOf(versionID ), searchString });
          
          throw new DataAccessException(t);
       } catch (MetaModelPersistenceException t) {
           if (logger.isLoggable(Level.SEVERE)) {
               logger.logp(Level.SEVERE, CLASSNAME,
                     "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                     com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),t);
           }
           
           FFDCFilter.processException(t, CLASSNAME + "." +
                 "getMetricValueCountAndList(String modelID, String mcID, String metricId, long versionID, String searchString)",
                 "99a",
                 this, new Object[] { modelID, mcID, metricID, Long.valueOf(versionID ), searchString });
           
           throw new DataAccessException(t);
        }

   }
   
   /**
    * Gets the instance data of the given monitoring context, restricted by the
    * filter array and, unless instanceID is -1, by the instance id. If
    * getDisplayMetricsOnly is set, only the columns for
    * displayMetricColumnNameArray are selected, otherwise all columns.
    * 
    * @param modelID
    * @param mcID
    * @param versionID
    * @param instanceID
    * @param filterArray
    * @param getDisplayMetricsOnly
    * @param displayMetricColumnNameArray
    * @return the ResultSet, or null if versionID is -1 or the model version or view is not found;
    *         ordered by version descending when versionID is 0
    * @throws DataAccessException
    * @throws MonitorObjectNotFoundException
    * @throws ParseException 
    * @throws InvalidFilterInputsException 
    */
   public ResultSet getInstanceData(
         String modelID,
         String mcID,
         long versionID,
         long instanceID,
         FilterArray filterArray,
         boolean getDisplayMetricsOnly,
         List<String> displayMetricColumnNameArray) 
   throws DataAccessException, MonitorObjectNotFoundException, ParseException, InvalidFilterInputsException
   {
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER,
               CLASSNAME,
               "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
               "Entry: modelID=" + modelID + " mcID=" + mcID + " versionID=" + versionID + " instanceID=" + instanceID +
                " getDisplayMetricsOnly=" + getDisplayMetricsOnly );
      
      // At FINEST the filter elements are dumped with field, operator, operands and data type;
      // nothing is dumped for a null or empty filter list.
      if (logger.isLoggable(WsLevel.FINEST))
      {
         
         // Log the filter array info for debug
         StringBuilder filterDebugBuff = new StringBuilder();
         if (filterArray !=null && filterArray.getFilterList() != null && !filterArray.getFilterList().isEmpty())
         {
            Iterator<FilterElement> fIte = filterArray.getFilterList().iterator();  
            
            while (fIte.hasNext())
            {
               FilterElement e = fIte.next();
               filterDebugBuff.append("field:" + e.getField() + " ");
               filterDebugBuff.append("operator:" + e.getOperator() + " ");
               
               // add operands if not null
               StringBuilder operandsDebugBuff = new StringBuilder();
               if (e.getOperands() != null && !e.getOperands().isEmpty())
               {
                  Iterator<?> oIte = e.getOperands().iterator();
                  operandsDebugBuff.append("(");
                  while (oIte.hasNext())
                  {
                     Object o = oIte.next();
                     operandsDebugBuff.append(o + " ");
                  }
                  operandsDebugBuff.append(")");
               }
               filterDebugBuff.append("Operands:" + operandsDebugBuff.toString() + " ");                     
               filterDebugBuff.append("dateType:" + e.getDataType() + " ");                     
            }
         }
         logger.logp(WsLevel.FINEST,
               CLASSNAME,
               "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
               "filterArray=" + filterDebugBuff.toString());        
      }

      // Stays null on every early exit, and the finally block below uses that null to decide
      // whether to close the statement.
      ResultSet retVal = null;
      
      try {
         
         // Only a version other than -1 is queried
    	if (versionID != -1) {
    		
    		// With versionID -1 the whole query block is skipped and the method returns null
    		// without touching the database.
    		String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
    		ModelVersion monitorModel = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(
                    new ModelVersionId(uncorruptedModelID, versionID));
    		 // A missing model version returns null rather than throwing, unlike the paged
    		 // overload of getInstanceData.
    		 if (monitorModel == null) {

    			 if (logger.isLoggable(WsLevel.FINER))
    		            logger.logp(WsLevel.FINER,
    		                  CLASSNAME,
    		                  "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    		                  "Exit: retVal=null");
    		            
    			 return null;
    		 }

        	 String modelSchema = monitorModel.getSchemaName();
    
    
        	 // getViewNameForMC throws for a missing context, so this null check covers only a
        	 // stored null view name.
        	 String mcView = getViewNameForMC(mcID, versionID);
        	 
    		 if (mcView == null){

    			 if (logger.isLoggable(WsLevel.FINER))
    		            logger.logp(WsLevel.FINER,
    		                  CLASSNAME,
    		                  "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    		                  "Exit: retVal=null");
    		            
    			 return null;
    		 }

    
    		// The columns default to '*'. When only display metrics are wanted,
    		// getSelectColumnStatement qualifies them with schema.view and itself falls back to
    		// '*' for a null or empty list.
    		String selectColumnStatement = "*";
    		// Get a select column statement if only the Display Metrics are requested
    		if (getDisplayMetricsOnly)
    			selectColumnStatement = getSelectColumnStatement(versionID, displayMetricColumnNameArray, modelSchema+"."+mcView);    
    
    		StringBuilder tmpSQLBuff = new StringBuilder();
    		Statement stmt = null;
    		try {
    
    			// Create the statement
    			stmt = this.getConnection().createStatement();
    
    			/*
    			 * Get the where clause portion for the filter spec, and refresh the fine-grained security indicators
    			 */
    			boolean whereClausePresent = false;
    			boolean filterInputsPresent = false;
    			String filterInputs = null;
    			InstanceFilterHelper filterHelper = new InstanceFilterHelper();
    
    			// The helper returns the text that follows FROM: the table reference plus any
    			// WHERE clause built from filterArray. When that text is non-blank it replaces the
    			// plain schema.view below.
    			filterInputs = filterHelper.buildWhereClause(filterArray, modelID, mcID, versionID, this.getConnection(),
    					modelSchema, mcView);
    
    			// The helper's security flags overwrite this instance's fields on every call,
    			// including calls whose query later fails.
    			fineGrainedSecurityActive = filterHelper.isFineGrainedSecurityActive();
    
    			fineGrainedSecurityDisplayIndication = filterHelper.isFineGrainedSecurityDisplayIndication();
    
    			String where = null;
    
    			// append the filter inputs to the tmpSQLBuff after SELECT+selectColumnStatement+FROM
    			if (filterInputs != null && filterInputs.trim().length() > 0) {
    				filterInputsPresent = true;
    			// The test is case-sensitive. It decides whether the instance restriction below
    			// joins with AND or opens its own WHERE.
    			if (filterInputs.contains("WHERE"))
    				whereClausePresent = true;
    			}
    

    			// A blank helper result falls back to selecting the whole view, with no filtering.
    			if (filterInputsPresent)
    				tmpSQLBuff.append("SELECT " + selectColumnStatement + " FROM " +filterInputs);			
			else
				tmpSQLBuff.append("SELECT " + selectColumnStatement + " FROM " + modelSchema+"."+mcView);

    
    
    			// instanceID -1 means all instances. Otherwise, for example id 42 with no filter
    			// WHERE gives SELECT * FROM S.V WHERE S.V.MCIID=42; the id is a long, so it is
    			// concatenated as digits.
    			if (instanceID != -1) {
    				if (whereClausePresent)
    					tmpSQLBuff.append(" AND " +  modelSchema+"."+mcView+".MCIID=" + instanceID);
    				else
    					tmpSQLBuff.append(" WHERE " + modelSchema+"."+mcView+".MCIID=" + instanceID);
    			}
    
      
      // Order by version descending so the most recent record comes first
      if (versionID == 0)
    	  tmpSQLBuff.append(" ORDER BY " + modelSchema+"."+mcView+".VERSION DESC");
    
    			if (logger.isLoggable(WsLevel.FINER))
    				logger.logp(
    						WsLevel.FINER,
    						CLASSNAME,
    						"getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    						"Instance SQL: " + tmpSQLBuff.toString());
    
    			ResultSet tmpResultSet;
    			// The query runs on a plain Statement, because the filter text arrives already
    			// assembled from the helper.
    			tmpResultSet = stmt.executeQuery(tmpSQLBuff.toString());
    			if (logger.isLoggable(WsLevel.FINER))
    				logger.logp(
    						WsLevel.FINER,
    						CLASSNAME,
    						"getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    						tmpSQLBuff.toString());
    			// On success the open ResultSet is returned, and its statement must stay open for
    			// it to remain readable.
    			retVal = tmpResultSet;
    			
    			
    		} catch (SQLException t ) {
    			// SQL failures log the failing statement text, report to FFDC and are wrapped; the
    			// finally block then closes the statement, since retVal is still null.
    			if (logger.isLoggable(WsLevel.SEVERE))
    				logger.logp(
    						WsLevel.FINER,
    						CLASSNAME,
    						"getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    						"Instance SQL in Error: " + tmpSQLBuff.toString());

    			FFDCFilter
    			.processException(
    					t,
    					this.getClass().getName(),
    					"0008",
    					this,
    					new Object[] { modelID, mcID, Long.valueOf(versionID), Long.valueOf(instanceID),
    							filterArray, Boolean.valueOf(getDisplayMetricsOnly),
    							displayMetricColumnNameArray });
    			throw new DataAccessException(t);
    		} finally {
    			// Closing a JDBC statement also closes its result set, so the statement is closed
    			// only when nothing is being returned.
    			if (retVal == null) {
    				ConnectionHelper.close(stmt);
    			}
    		}
    	}

    if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(
    				WsLevel.FINER,
    				CLASSNAME,
    				"getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
    				"Exit");

    	return retVal;
      } catch (MetaModelPersistenceException t) {
           if (logger.isLoggable(Level.SEVERE))
           {
              logger.logp(Level.SEVERE,
                    CLASSNAME,
                    "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),t);
           }
           
           FFDCFilter.processException(t,
                 CLASSNAME+"."+
                 "getInstanceData(String modelID, String mcID,\tlong versionID, long instanceID, FilterArray filterArray, boolean getDisplayMetricsOnly, List<String> displayMetricColumnNameArray)",
                 "1431", this,
                 new Object[] {modelID, mcID, Long.valueOf(versionID),Long.valueOf(instanceID),filterArray,Boolean.valueOf(getDisplayMetricsOnly),displayMetricColumnNameArray});
           
           throw new DataAccessException(t);
        }
    }
    
    /**
     * Plain identifier rule: a letter or underscore followed by letters, digits or underscores.
     * ORDER_TOTAL passes, while 1X, A-B or a quoted name fail, and failing names are dropped from
     * sort and select column lists.
     */
    private static final Pattern COLUMN_NAME_PATTERN = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    
    /**
     * Null counts as invalid, and matches() requires the whole string to fit the pattern, not just
     * a prefix.
     */
    private static boolean isValidColumnName(String colName)
    {
        return colName != null && COLUMN_NAME_PATTERN.matcher(colName).matches();
    }
    
    
    /**
     * This method returns the total number of instance records for a given model id and monitoring context id.
     * @param modelID the model id
     * @param mcID    the monitoring context id.
     * @param versionID the model version id
     * @param filterArray An array of row filters to be used to get the number of instance records
     *           from the specified SQL statement.
     * @return the total number of qualified instance records.
     * @throws DataAccessException for SQL execution and data error
     * @throws MonitorObjectNotFoundException 
     */
    public int getInstanceCount(String modelID, String mcID, long versionID, FilterArray filterArray) throws DataAccessException, ParseException, InvalidFilterInputsException, MonitorObjectNotFoundException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceCount()", "Entry: modelID=" + modelID + " mcID=" + mcID + " versionID=" + versionID);

        if (logger.isLoggable(WsLevel.FINEST))
        {
            StringBuilder filterArrayStrBuf = new StringBuilder();

            if (filterArray != null && filterArray.getFilterList() != null && filterArray.getFilterList().isEmpty() == false)
            {
                for (FilterElement filterEl : filterArray.getFilterList())
                {
                    filterArrayStrBuf.append("field:" + filterEl.getField() + " ");
                    filterArrayStrBuf.append("operator:" + filterEl.getOperator() + " ");
                    StringBuilder operandStrBuf = new StringBuilder();
                    
                    if (filterEl.getOperands() != null && filterEl.getOperands().isEmpty() == false)
                    {
                        @SuppressWarnings("unchecked")
                        Iterator<String> operandListItr = filterEl.getOperands().iterator();
                        operandStrBuf.append("(");
                        while(operandListItr.hasNext())
                        {
                            operandStrBuf.append(operandListItr.next() + " ");
                        }
                        operandStrBuf.append(")");
                    }
                    
                    filterArrayStrBuf.append("Operands:" + operandStrBuf.toString() + " ");
                    filterArrayStrBuf.append("dateType:" + filterEl.getDataType() + " ");
                    filterArrayStrBuf.append("TimePeriodMethod:" + filterEl.getTimePeriodType() + " ");
                    filterArrayStrBuf.append("RollingDuration:" + filterEl.getRollingDuration() + " ");
                    filterArrayStrBuf.append("RollingQuantity:" + filterEl.getRollingQuantityStr() + " ");
                    filterArrayStrBuf.append("RepeatingPeriodBasis:" + filterEl.getRepeatingPeriodBasis() + " ");
                    filterArrayStrBuf.append("RepeatingPeriodDuration:" + filterEl.getRepeatingPeriodType() + " ");
                    filterArrayStrBuf.append("FixedPeriodStart:" + filterEl.getStartDateStr() + " ");
                    filterArrayStrBuf.append("FixedPeriodEnd:" + filterEl.getEndDateStr() + " ");
                }
            }
            logger.logp(WsLevel.FINEST, CLASSNAME, "getInstanceCount()", "filterArray=" + filterArrayStrBuf.toString());
        }

        // Remains 0 unless the count query runs, so a missing model version returns 0.
        int count = 0;
        boolean isFilterArrayEmpty = true;
        int numPartitions = 0;
        if (filterArray != null && filterArray.getFilterList() != null && !filterArray.getFilterList().isEmpty())
        {
            isFilterArrayEmpty = false;
        }
                    
        Statement statement = null;
        ResultSet resultSet = null; 
        ModelVersion aModelVersion = null;
        MetaMonitorContext aMetaMonitorContext = null;
        
        try
        {
            // Early development work result in corrupted model-id in database.. compensate for that
            String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
        
            //Step 1: convert modelID to schema
            aModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelID, versionID));
            
            // If there is no meta model with this model id and version id, return 0
            if (aModelVersion == null)
            {
                // A missing model version yields a count of 0, while a missing context below
                // throws.
                return 0;
            }
            
            String modelSchema = aModelVersion.getSchemaName();
            
            //Step 2: convert mc id to view
            aMetaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcID, versionID);
            // The context is looked up in the exact version, and its view name is what the helper
            // filters.
            if (aMetaMonitorContext == null){
                throw new MonitorObjectNotFoundException(0, RepositoryConstants.MONITORING_CONTEXT, versionID, mcID);
            }
                
            String viewName = aMetaMonitorContext.getViewName();

            // Step4: get the count of instances with appropriate filter, fine grained or
            // not.
            StringBuilder sqlsb = new StringBuilder();

            try
            {
                // Step 5: Getting row count to determine fetch size for SELECT of Instance List
                getConnection().setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                // A scrollable, read-only statement is created after read-committed isolation is
                // set on the shared connection.
                statement = getConnection().createStatement (ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                
                // Construct where clause 
                sqlsb.append("SELECT count(1) as RecordCount FROM ");
                
                // -- Start processing filters
                sqlsb.append(" ");
    
                InstanceFilterHelper ifh = new InstanceFilterHelper();
                
                // Same helper as getInstanceData. Its text supplies the table and filter after
                // FROM, giving for example SELECT count(1) as RecordCount FROM  S.V WHERE ....
                String whereStr = ifh.buildWhereClause(filterArray, modelID, mcID, versionID, getConnection(), modelSchema, viewName);
                
                sqlsb.append(whereStr);
                
                // As in getInstanceData, the security flags are overwritten by this count query.
                fineGrainedSecurityActive = ifh.isFineGrainedSecurityActive();
                fineGrainedSecurityDisplayIndication = ifh.isFineGrainedSecurityDisplayIndication();

                resultSet = null;
    
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceCount()", "Instance Count SQL: "+ sqlsb.toString());
    
                resultSet = statement.executeQuery(sqlsb.toString());
                // count(1) returns exactly one row, so next() is not checked before reading
                // RecordCount.
                resultSet.next();
                count = resultSet.getInt("RecordCount");
            
            }
            catch (SQLException sqe)
            {
                // SQL failures go to FFDC and are wrapped without a SEVERE log entry.
                FFDCFilter.processException(sqe, getClass().getName(), "0009", this, new Object[] { modelID, mcID, versionID, filterArray });
                throw new DataAccessException(sqe);
            }
            finally
            {
                // Closing the statement also closes its result set, on success and on failure.
                ConnectionHelper.close(statement);
            }
        }
        catch (PersistenceException pe)
        {
            // Failures outside the SQL block, from the context lookup or from the model lookup,
            // are wrapped separately, each with its own probe.
            if(logger.isLoggable(Level.SEVERE)){
                logger.logp(Level.SEVERE, CLASSNAME, "getInstanceCount()", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),pe);
            }
            FFDCFilter.processException(pe, CLASSNAME+"."+ "getInstanceCount()", "1595", this, new Object[] { modelID, mcID, versionID, filterArray });
            throw new DataAccessException(pe);	
        }
        catch (MetaModelPersistenceException mme)
        {
            if(logger.isLoggable(Level.SEVERE)){
                logger.logp(Level.SEVERE, CLASSNAME, "getInstanceCount()", com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"),mme);
            }
            FFDCFilter.processException(mme, CLASSNAME+"."+ "getInstanceCount()", "1595a", this, new Object[] { modelID, mcID, versionID, filterArray });
            throw new DataAccessException(mme);
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceCount()", "Exit");

        return count;
    }
    
    /**
     * This method returns a list of instance records based on the parameters
     * 
     * @param modelID the model id
     * @param mcID the monitoring context id.
     * @param versionID the model version id
     * @param sortColumnList the list of sorting columns
     * @param filterArray An array of row filters to be used to get the number
     *            of instance records from the specified SQL statement.
     * @param selectSpecificColumns a boolean indicating the query uses * or specific columns
     * @param displayMetricColumnNameArray the array of display metric column name used in the query if selectSpecificColumns is true
     * @param displayHighlightColumnNameList the display highlight column name
     * @param startRow the beginning row position for paging
     * @param endRow the end row position for paging
     * @return the ResultSet object contains the qualified instance records.
     * @throws DataAccessException for SQL execution and data error
     * @throws PersistenceException for model properties persistence failure
     * @throws MonitorObjectNotFoundException 
     * @throws MetaModelPersistenceException for model persistence failure
     */
    public ResultSet getInstanceData(String modelID, String mcID, long versionID, List sortColumnList, FilterArray filterArray,
                                     boolean selectSpecificColumns,  List<String> displayMetricColumnNameArray, List<String[]> displayHighlightColumnNameList,
                                     long startRow, long endRow) throws DataAccessException, ParseException, InvalidFilterInputsException, MonitorObjectNotFoundException, SQLException, PersistenceException, MetaModelPersistenceException

    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)", "Entry: modelID=" + modelID + " mcID=" + mcID + " versionID=" + versionID + " startRowNum=" + startRow + " endRowNum=" + endRow);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            StringBuilder filterArrayStrBuf = new StringBuilder();

            if (filterArray != null && filterArray.getFilterList() != null && filterArray.getFilterList().isEmpty() == false)
            {
                for (FilterElement filterEl : filterArray.getFilterList())
                {
                    filterArrayStrBuf.append("field:" + filterEl.getField() + " ");
                    filterArrayStrBuf.append("operator:" + filterEl.getOperator() + " ");
                    StringBuilder operandStrBuf = new StringBuilder();
                    
                    if (filterEl.getOperands() != null && filterEl.getOperands().isEmpty() == false)
                    {
                        @SuppressWarnings("unchecked")
                        Iterator<String> operandListItr = filterEl.getOperands().iterator();
                        operandStrBuf.append("(");
                        while(operandListItr.hasNext())
                        {
                            operandStrBuf.append(operandListItr.next() + " ");
                        }
                        operandStrBuf.append(")");
                    }
                    
                    filterArrayStrBuf.append("Operands:" + operandStrBuf.toString() + " ");
                    filterArrayStrBuf.append("dateType:" + filterEl.getDataType() + " ");
                    filterArrayStrBuf.append("TimePeriodMethod:" + filterEl.getTimePeriodType() + " ");
                    filterArrayStrBuf.append("RollingDuration:" + filterEl.getRollingDuration() + " ");
                    filterArrayStrBuf.append("RollingQuantity:" + filterEl.getRollingQuantityStr() + " ");
                    filterArrayStrBuf.append("RepeatingPeriodBasis:" + filterEl.getRepeatingPeriodBasis() + " ");
                    filterArrayStrBuf.append("RepeatingPeriodDuration:" + filterEl.getRepeatingPeriodType() + " ");
                    filterArrayStrBuf.append("FixedPeriodStart:" + filterEl.getStartDateStr() + " ");
                    filterArrayStrBuf.append("FixedPeriodEnd:" + filterEl.getEndDateStr() +" ");
                }
            }
            logger.logp(WsLevel.FINEST, CLASSNAME, "getInstanceData(Retrieve Instance List)", "filterArray=" + filterArrayStrBuf.toString());
        }
        // The filter dump above is only written at FINEST; the flag computed here is not read
        // again in this method.
        boolean isFilterArrayEmpty = true;
        int numPartitions = 0;
        if (filterArray != null && filterArray.getFilterList() != null && !filterArray.getFilterList().isEmpty())
        {
            isFilterArrayEmpty = false;
        }
            
        boolean isPaging = false;
        // Top-N mode applies only when the window starts at row 1 and has a positive end, for
        // example rows 1 to 50. A window such as 51 to 100, or an endRow of 0 or less, takes the
        // ROW_NUMBER path below.
        if (startRow == 1 && endRow > 0)
        {
            isPaging = true;
        }
        
        
        //Step 1: convert modelID to schema
        // upgrade resolve modelId to resolve early development bug
        String uncorruptedModelID = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);

        // Unlike the other overload, a missing model version throws here instead of returning
        // null, and -1 gets no special treatment.
        ModelVersion aModelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(uncorruptedModelID, versionID));
        
        // if there is no meta model with this model id and version id, the model is reported as not found
        if (aModelVersion == null)
        {
            throw new MonitorObjectNotFoundException(0, RepositoryConstants.MODEL, versionID, modelID);
        }
      
        String modelSchema = aModelVersion.getSchemaName();
                        
        //Step 2: convert mc id to view
        MetaMonitorContext aMetaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcID, versionID);
        if (aMetaMonitorContext == null){
            throw new MonitorObjectNotFoundException(0, RepositoryConstants.MONITORING_CONTEXT, versionID, mcID);    
        }
          
        // The view name is used both as the qualifier and inside the derived-table query.
        String viewName = aMetaMonitorContext.getViewName();
        
        //Step 4: get the filtered instance records
        ResultSet instanceResultSet = null;
        
        String selectColumnStatement = "*";
        if (selectSpecificColumns)
        {
            // Paged queries select directly from the view; otherwise columns are taken from the VIEWQUERY sub-select
            if (isPaging)
            {
                selectColumnStatement = getSelectColumnStatement(versionID, displayMetricColumnNameArray, modelSchema+"."+viewName);
            }
            else
            {
                // Outside the derived table, columns can only be referenced through its alias, so
                // this qualifier must stay in step with the VIEWQUERY name appended below.
                selectColumnStatement = getSelectColumnStatement(versionID, displayMetricColumnNameArray, "VIEWQUERY");
            }
        }
        
        // Constructing Query Statements
        Statement statement = null;
        
        StringBuilder viewQuerySb = new StringBuilder();
        
        StringBuilder selectPortion = new StringBuilder();
        // selectPortion ends with FROM, and wherePortion supplies the table and filter text from
        // the helper, so the two concatenate into a complete query.
        selectPortion.append("SELECT " + selectColumnStatement + " FROM "); 
        StringBuilder wherePortion = new StringBuilder();
        
        wherePortion.append(" ");
        
        InstanceFilterHelper ifh = new InstanceFilterHelper();
        String whereStr = ifh.buildWhereClause(filterArray, modelID, mcID, versionID, getConnection(), modelSchema, viewName);       
        wherePortion.append(whereStr);
        
        // The security flags are overwritten here, before the query runs.
        fineGrainedSecurityActive = ifh.isFineGrainedSecurityActive();
        fineGrainedSecurityDisplayIndication = ifh.isFineGrainedSecurityDisplayIndication();
        
        StringBuilder orderByClause = null;

        // Step 3: construct sort column string
        String sortColumnStringWithPrefix = null;
        boolean sortColumnSpecified = false;
        orderByClause = new StringBuilder();
        // Sort entries are validated and qualified with schema.view by getSortColumnString; a null
        // result means no valid entry was supplied.
        sortColumnStringWithPrefix = getSortColumnString(sortColumnList, modelSchema+"."+viewName);                    
        if (sortColumnStringWithPrefix != null && sortColumnStringWithPrefix.length() > 0)
        {
            sortColumnSpecified = true;
        }
        if (sortColumnSpecified)
        {
           orderByClause.append(" ORDER BY " + sortColumnStringWithPrefix);
        }
        else
        {
            // Boolean.getBoolean reads the named system property and is true only when its value
            // equals 'true', ignoring case.
            Boolean b = Boolean.getBoolean("com.ibm.monitor.instancesview.overridedefaultsort");
            // When set, the constant '1' keeps an ORDER BY clause in place for the query shapes
            // below, which always append orderByClause, without sorting by any column.
            if (b != null && Boolean.valueOf(b).equals(Boolean.TRUE))
               {
                   logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)", " The com.ibm.monitor.instancesview.overridedefaultsort JVM property is set to true.");
                   // Using a constant literal to avoid sorting...
                   orderByClause.append(" ORDER BY '1'");
               }
               else
               {
                   // The default order is by instance id, MCIID, ascending.
                   orderByClause.append(" ORDER BY " +  modelSchema+'.'+ viewName + ".MCIID");
               }
        }
        
        // The DBMS type reported by monrepos selects dialect-specific tuning and syntax for the
        // SQL built below.
        int dbmsType = monrepos.getDbmsType();
        // topN rows case
        if (isPaging){
            viewQuerySb.append(selectPortion);
            viewQuerySb.append(wherePortion);
            viewQuerySb.append(orderByClause);    

            // optimize viewquery if topN rows are requested
            if (dbmsType == 1)
            {
                // Type 1 gets OPTIMIZE FOR n ROWS only when n is at most 20000, so endRow 50
                // appends OPTIMIZE FOR 50 ROWS. isPaging already requires a positive endRow, so
                // the -1 test always passes.
                if (endRow != -1 && endRow <= 20000)
                {
                    viewQuerySb.append(" OPTIMIZE FOR " + endRow + " ROWS");   
                }
            }
            // set optimized query with FIRST_ROWS(N) hint
            else if (dbmsType == 19 || 
                     dbmsType == 11 ||
                     dbmsType == 10)
            {
                if (endRow != -1)
                {
                    viewQuerySb.insert(7, "/*+ FIRST_ROWS("+endRow+") */ ");
                }
            }
        }
        else 
        {
            // SQL syntax for MSSQL has no alias after WITH block
            if (dbmsType == 14)
            {
                // The row number is computed inside a WITH block named [VIEWQUERY], using the same
                // ORDER BY. The outer select then filters on rn and orders by it, so rows 51 to
                // 100 give ... WHERE rn BETWEEN 51 AND 100 ORDER BY rn.
                viewQuerySb.append("WITH [VIEWQUERY] AS (SELECT ROW_NUMBER() OVER (");
                viewQuerySb.append(orderByClause);
                viewQuerySb.append(") AS rn, ");
                // View query starts.
                viewQuerySb.append(modelSchema+"."+viewName+".* ");
                viewQuerySb.append(" FROM ");
                viewQuerySb.append(wherePortion);
                // View query ends.
                viewQuerySb.append(") ");
                viewQuerySb.append(selectPortion);
                viewQuerySb.append(" ");
                viewQuerySb.append("[VIEWQUERY]");
                viewQuerySb.append(" ");
                if (endRow > 0) {
                    viewQuerySb.append(" WHERE rn BETWEEN ");
                    viewQuerySb.append(startRow);
                    viewQuerySb.append(" AND ");
                    viewQuerySb.append(endRow);
                }
                else {
                    // With endRow 0 or less every row is kept, since row numbers start at 1.
                    viewQuerySb.append(" WHERE rn > 0 ");
                }
                viewQuerySb.append(" ORDER BY rn");
            }
            else
            { 
                // Other types wrap the filtered view in a derived table aliased VIEWQUERY with an
                // RN column, then page on RN the same way, for example WHERE RN BETWEEN 51 AND 100
                // ORDER BY RN.
                viewQuerySb.append(selectPortion);

                // fill view query with all columns and add row# indicator
                viewQuerySb.append("(SELECT ROW_NUMBER() OVER (");
                viewQuerySb.append(orderByClause);
                viewQuerySb.append(") AS RN");
                viewQuerySb.append(", ");
                viewQuerySb.append(modelSchema+"."+viewName+".* ");
                viewQuerySb.append(" FROM ");
                viewQuerySb.append( wherePortion );
                viewQuerySb.append(")");
                viewQuerySb.append(" ");
                viewQuerySb.append("VIEWQUERY");
                viewQuerySb.append(" ");
                if (endRow > 0) {
                    viewQuerySb.append(" WHERE RN BETWEEN ");
                    viewQuerySb.append(startRow);
                    viewQuerySb.append(" AND ");
                    viewQuerySb.append(endRow);
                }
                else {
                    viewQuerySb.append(" WHERE rn > 0 ");
                }
                viewQuerySb.append(" ORDER BY RN");
            }
     
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)",
                    "Instance SQL: " + viewQuerySb.toString());

        // A forward-only, read-only cursor is used; the statement is closed here only if the query
        // throws.
        statement = getConnection().createStatement (ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
        try
        {
            instanceResultSet = statement.executeQuery(viewQuerySb.toString());
        }
        catch (SQLException e)
        {
            ConnectionHelper.close(statement);
            throw e;
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)","SQL is completed.");
        // next() is called to test for emptiness, so a non-null result set comes back already
        // positioned on its first row. Callers must read the current row before advancing.
        if (instanceResultSet == null || instanceResultSet.next()==false) // empty resultset
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)", "No instance record found.");

           
            // An empty result closes both the result set and the statement and returns null, so
            // callers get either null or a positioned, non-empty result.
            instanceResultSet.close();
            statement.close();
            instanceResultSet = null;
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getInstanceData(Retrieve Instance List)", "Exit");

        return instanceResultSet;
    }

    
    /**
     * This method returns the fetch size to use for instance queries.
     * 
     *    a. up to 10000 records: the page size (at most 20000) if one was given, otherwise the
     *       filtered record count if it is not larger than 20000, else -1.
     *    b. 10001 ~ 40000 records: 10000.
     *    c. 40001 ~ 1,000,000 records: 20000.
     *    d. more than 1,000,000 records: -1.
     * 
     * @param instanceRecordCount the total number of instance records
     * @param specifiedPageSize the requested page size, or -1
     * @param modelID the model id
     * @param mcID the monitoring context id
     * @param versionID the version id
     * @param filterArray the row filters
     * @return the fetch size, or -1
     */    
    private long determineFetchSizeForInstanceQueries(long instanceRecordCount, long specifiedPageSize, String modelID, String mcID, long versionID, FilterArray filterArray) throws DataAccessException, ParseException, InvalidFilterInputsException, MonitorObjectNotFoundException
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Entry");
                
        // Starts at -1, which is also the answer for more than 1,000,000 records. With 5000
        // records and page size 50 the result is 50, with page size 30000 it is 20000; 25000
        // records give 10000 and 500000 give 20000.
        long retVal = -1;

        if (instanceRecordCount <= 10000)
        {
            // If the page size was supplied, then set the fetch size to the minimum
            // of the page size and 20000.
            if (specifiedPageSize != -1)
            {
                // The supplied page size is capped at 20000.
                retVal = (specifiedPageSize <= 20000) ? specifiedPageSize : 20000;
            }
            else
            {
                // If the page size was not supplied, then return the filtered number
                // of result records (as long as it is not larger than 20000)
                long totalFilterCount = getInstanceCount(modelID, mcID, versionID, filterArray);
                // Without a page size the filtered count is queried, which runs an extra count SQL
                // and overwrites the security flags; 800 filtered rows give 800, and more than
                // 20000 give -1.
                retVal = (totalFilterCount <= 20000) ? totalFilterCount : -1; 
            }
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Fetch size: " + retVal);
        }
        else if (instanceRecordCount > 10000 && instanceRecordCount <= 40000)
        {
            retVal = (long)10000;
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Fetch size: " + retVal);
        }         
        else if (instanceRecordCount > 40000 && instanceRecordCount <= 1000000)
        {
            retVal = (long)20000;
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Fetch size: " + retVal);
        } 
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "determineFetchSizeForInstanceQueries()", "Exit: retVal=" + retVal);
        
        return retVal;
    }

    /**
     * Returns a "legacy" ordered string with fully qualfied column name    
     */    
    private String getSortColumnString(List sortColumnList, String prefix) 
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumnString(sortColumnList)", "Entry");

        String retVal = null;
        // delim is empty for the first accepted entry and becomes a comma after it, so no leading
        // comma is produced.
        String delim = "";
       
        if (sortColumnList != null && sortColumnList.size() > 0)
        {
            
            StringBuilder sb = new StringBuilder();
            List cPair;
            for (Iterator it = sortColumnList.iterator(); it.hasNext();)
            {
                // Each element is a two-item List, column name then sort order, cast without a
                // check.
                cPair = (List)it.next();
                String colName = (String)cPair.get(0);
                String sortOrder = (String)cPair.get(1);
                // Invalid names are skipped silently rather than reported.
                if (!isValidColumnName(colName))
                {
                    continue;
                }
                // A blank order leaves the database default; ASC or DESC in any case is normalized
                // to upper case; any other word drops the whole entry.
                if (sortOrder == null || sortOrder.trim().length() == 0)
                {
                    sortOrder = "";
                }
                else if ("ASC".equalsIgnoreCase(sortOrder.trim()))
                {
                    sortOrder = "ASC";
                }
                else if ("DESC".equalsIgnoreCase(sortOrder.trim()))
                {
                    sortOrder = "DESC";
                }
                else
                {
                    continue;
                }
                // With prefix S.V, the entries [AMOUNT, desc], [bad-col, ASC] and [NAME, ''] yield
                // ' S.V.AMOUNT DESC, S.V.NAME ', with bad-col dropped.
                sb.append(delim);
                sb.append(" ");
                sb.append(prefix);
                sb.append(".");
                
                sb.append(colName);
                sb.append(" ");
                sb.append(sortOrder);
                delim = ",";
            }
            // The result is null instead of an empty string when no entry survived, and the caller
            // reads that as no sort specified.
            if (sb.length() > 0)
            {
                retVal = sb.toString();
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSortColumnString(sortColumnList)", "Exit: retVal=" + retVal);

        return retVal;
    }
    
    /** This method returns the string contains all columns with a comman separator.
     *
     * @param versionID the version id 
     * @param displayMetricColumnNameArray the array of display metric column name
     * @param view the qualifier put in front of each column name
     * @return the column list in string for query
     */
    private String getSelectColumnStatement(long versionID, List<String> displayMetricColumnNameArray,String view)
    {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSelectColumnStatement(long version, List<String> displayMetricColumnNameArray)", "Entry");
        
        StringBuilder retVal = new StringBuilder();        
        // A null or empty column list selects every column with '*', without any qualifier.
        if (displayMetricColumnNameArray != null && !displayMetricColumnNameArray.isEmpty())
        {
            // MCIID always comes first; VERSION follows when versionID is 0, and COMPLETED is
            // added unless the caller listed it.
            retVal.append(view+".");
            retVal.append("MCIID");
            if (versionID == 0)
            {
                retVal.append(", "+view+".");
                retVal.append("VERSION");
            }
            // contains is exact and case-sensitive, so a lower-case 'completed' in the list would
            // not prevent the extra column.
            if (!displayMetricColumnNameArray.contains("COMPLETED"))
            {
                retVal.append(", "+view+".");
                retVal.append("COMPLETED");
            }
            // With view S.V, version 0 and columns [A, COMPLETED, x y] the result is S.V.MCIID,
            // S.V.VERSION, S.V.A, S.V.COMPLETED; x y fails isValidColumnName and is dropped.
            for (Iterator<String> columnIt = displayMetricColumnNameArray.iterator(); columnIt.hasNext();)
            {
                String columnStr = columnIt.next();
                if (!isValidColumnName(columnStr))
                {
                    continue;
                }
                retVal.append(", "+view+"."+columnStr);
            }
        }
        else // query * columns for the view
        {
            retVal.append("*");
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getSelectColumnStatement(long version, List<String> displayMetricColumnNameArray)", "Exit: retVal=" + retVal.toString());
        
        return retVal.toString();
    }



	/**
	 * @return - a HashMap which contains the childMC id as key and the List of child instance ids as value
	 */
	public HashMap<String, List<Long>> getChildInstanceData(String modelID, String mcID,
			long versionID, long parentInstanceID) throws DataAccessException {
        if(logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)", "Entry: modelID=" + modelID + " mcID=" + mcID +
                    " versionID=" + versionID + " parentInstanceID=" + parentInstanceID);
        }

    	// Keys are child context ids and values their instance ids. The map stays empty for
    	// versionID -1 or a missing model version.
    	HashMap<String, List<Long>> childInstanceListMap = new HashMap<String, List<Long>>();

        try {
            // -1 skips all queries and returns the empty map.
            if (versionID != -1) {
                List<MetaMonitorContext> childMC = null;
                String schemaName = null;

        		String corruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
                ModelVersion modelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion( new ModelVersionId(corruptedModelId, versionID) );
                if (modelVersion == null) {
                    // no instance data exists for the given model version
                	//return an empty map
                    return childInstanceListMap;
                } else {
                    schemaName = modelVersion.getSchemaName();
                }

                // Children of the exact parent version; each child context is queried against its
                // own view in the model's schema.
                childMC = monrepos.getMetaMonitoringContextChildrenByIdAndVersion(mcID, versionID);

                PreparedStatement getInstanceDataStmt = null;
                ResultSet results = null;
                try {
                    Connection conn = getConnection();

                    // One query is prepared and closed per child context, reusing the two
                    // variables so the finally block closes the last pair.
                    for(int i=0;i<childMC.size(); i++) {

                        MetaMonitorContext mc = childMC.get(i);
                        String childMcViewName = mc.getViewName();

                        List<Long> childInstanceList = new ArrayList<Long>();
                        // The query has the form SELECT MCIID FROM schema.childView WHERE
                        // PARENT_MCIID=? ORDER BY MCIID ASC, with the parent id bound rather than
                        // concatenated.
                        StringBuilder getInstanceDataSQL =  new StringBuilder("SELECT MCIID FROM ")
                                .append(schemaName)
                                .append(".")
                                .append(childMcViewName)
                                .append(" WHERE PARENT_MCIID=? ORDER BY MCIID ASC");
                        if(logger.isLoggable(WsLevel.FINER)) {
                        	logger.logp(
                                    WsLevel.FINER,
                                    CLASSNAME,
                                    "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)",
                                    "Getting child instances for a single parent instance: SQL="
                                            + getInstanceDataSQL.toString());
                        }
                        getInstanceDataStmt = conn.prepareStatement(getInstanceDataSQL
                                .toString());
                        getInstanceDataStmt.setLong(1, parentInstanceID);

                        results = getInstanceDataStmt.executeQuery();

                        while (results.next()) {
                            childInstanceList.add(results.getLong("MCIID"));
                        }
                        // A child context with no instances still gets an empty list under its id.
                        childInstanceListMap.put(mc.getMCId(), childInstanceList);

                        results.close();
                        getInstanceDataStmt.close();
                    }



                } catch (SQLException e) {
                    FFDCFilter.processException(
                            e,
                            this.getClass().getName(),
                            "0010",
                            this,
                            new Object[] { modelID, mcID, versionID, parentInstanceID });
                    throw new DataAccessException(e);
                } finally {
                    if(logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(
                                WsLevel.FINER,
                                CLASSNAME,
                                "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)",
                                "Getting child instances for a single parent instance. Closing the resultSet and the statement.");
                    }
                    // The finally block closes the last result set and statement again; closing an
                    // already closed JDBC object has no effect.
                    if (results != null) {
                        try {
                            results.close();
                        } catch (SQLException e) {
                            FFDCFilter.processException(
                                    e,
                                    "com.ibm.wbimonitor.repository.RepositoryAccess.getInstanceData",
                                    "2529", this, new Object[]{modelID, mcID,
                                            versionID, parentInstanceID});
                        }
                    }
                    if (getInstanceDataStmt != null) {
                        try {
                            getInstanceDataStmt.close();
                        } catch (SQLException e) {
                            FFDCFilter.processException(
                                                e,
                                                "com.ibm.wbimonitor.repository.RepositoryAccess.getInstanceData",
                                                 "0011",
                                                 this, new Object[]{modelID, mcID,
                                                         versionID, parentInstanceID});
                        }
                     }
                }
            } //end of if (versionID != -1)

	        if(logger.isLoggable(WsLevel.FINER)) {
	        	logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)", "Exit");
	        }

	        return childInstanceListMap;

        } catch (PersistenceException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
            }

            FFDCFilter.processException(e, CLASSNAME + "." + "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)", "1900",
                    this, new Object[] { modelID, mcID, versionID, parentInstanceID });

            throw new DataAccessException(e);
        } catch (MetaModelPersistenceException e) {
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
            }

            FFDCFilter.processException(e, CLASSNAME + "." + "getChildInstanceData(String modelID,	String mcID, long versionID, long instanceID)", "1900a",
                    this, new Object[] { modelID, mcID, versionID, parentInstanceID });

            throw new DataAccessException(e);
        }
	}
	
	
    /**
     * Fills the caller's childInstances map for a batch of parent instances. Each parent id maps
     * to an array with one slot per row of childMCViews, and slot i holds that parent's child ids
     * from child context i in ascending order. Slots stay null for child contexts where the parent
     * has no children. flexInstanceVersion selects the model version, and when it is 0 rows are
     * also limited to VERSION equal to versionID. Existing entries are reused, so repeated calls
     * accumulate into one map.
     */
    public void getChildInstanceData(String modelID, String mcID, long flexInstanceVersion, String[][] childMCViews, HashMap<Long, List<Long>[]> childInstances, String parentInstanceIDStr, long versionID) throws DataAccessException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Entry: modelID="+modelID+" mcID="+mcID+" modelVersion="+flexInstanceVersion+"instanceVer="+versionID); 
        }
        
        if(logger.isLoggable(WsLevel.FINEST)){
            if(childMCViews!=null && childMCViews.length>0){
                for(int i=0;i<childMCViews.length;i++){
                    logger.logp(WsLevel.FINEST, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Child MC ID: "+childMCViews[i][0]+" View Name:"+childMCViews[i][1]); 
                }
            }
            logger.logp(WsLevel.FINEST, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Parent instance IDs: "+parentInstanceIDStr); 
        }
        
        // A null or empty child view array leaves nothing to query, so the map is left untouched.
        if(childMCViews==null || childMCViews.length==0){
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Exit: passed-in child MC id array is null or empty. Returning..."); 
            }
            return;
        }
        
        // An empty parent id string returns early; parentInstanceIDStr must not be null.
        if(parentInstanceIDStr.length()==0){
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Exit: passed-in instance id string is empty. Returning..."); 
            }
            return;
        }
        
        try{
            PreparedStatement childInstanceIDStmt = null;
            ResultSet rs = null;
            // -1 skips all queries and leaves the map unchanged.
            if(flexInstanceVersion != -1){
                try{
                	
            		String corruptedModelId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelID);
                    ModelVersion modelVersion=MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(new ModelVersionId(corruptedModelId, flexInstanceVersion));
                    // A missing model version returns quietly, with no exception and no map
                    // changes.
                    if(modelVersion==null){
                        if(logger.isLoggable(WsLevel.FINER)){
                            logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Exit: Can not find meta model. Returning..."); 
                        }
                        return;
                    }
                    String schemaName=modelVersion.getSchemaName();
                    // The ids are parsed once and reused for every child context.
                    List<Long> parentInstanceIDs = parseInstanceIDs(parentInstanceIDStr);
                    
                    Connection conn = getConnection();
                    
                    // childMCViews rows are pairs, [i][0] the child context id and [i][1] its view
                    // name; only the view name is used in SQL, and i fixes the array slot.
                    for(int i=0; i<childMCViews.length; i++){
                        String childMCID=childMCViews[i][0];
                        String childMCViewName=childMCViews[i][1];
                        
                        StringBuilder buf=new StringBuilder();
                        buf.append("SELECT PARENT_MCIID, MCIID"); //select the parent that is present in the parent instance ID set and the child id.
                        buf.append(" FROM ");
                        buf.append(schemaName);
                        buf.append(".");
                        buf.append(childMCViewName);
                        buf.append(" WHERE PARENT_MCIID in (");//parent id should be one of the parent instance ids passed in.
                        // One placeholder per parent id, so three ids give IN (?,?,?).
                        for(int j=0; j<parentInstanceIDs.size(); j++){
                            buf.append(j > 0 ? ",?" : "?");
                        }
                        buf.append(")");
                        // With version 0 an extra VERSION=? follows and is bound after the ids, at
                        // index 4 for three ids.
                        if(flexInstanceVersion==0){
                        	buf.append(" AND VERSION=?");
                        }
                        buf.append(" ORDER BY PARENT_MCIID ASC, MCIID ASC");
                        if(logger.isLoggable(WsLevel.FINER)){
                            logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", 
                                    "Getting child instances for a group of parent instances: SQL=" + buf.toString());
                        }
                        childInstanceIDStmt = conn.prepareStatement(buf.toString());
                        int paramIndex = 1;
                        for(Long parentID : parentInstanceIDs){
                            childInstanceIDStmt.setLong(paramIndex++, parentID.longValue());
                        }
                        if(flexInstanceVersion==0){
                            childInstanceIDStmt.setLong(paramIndex, versionID);
                        }
                        
                        rs = childInstanceIDStmt.executeQuery();
                        
                        long currParentID;
                        while(rs.next()){
                            currParentID=rs.getLong("PARENT_MCIID"); //parent id
                            
                            long childID=rs.getLong("MCIID"); //child id
                            
                            //Add the child id to the correct list of child ids for a specified parent.
                            if(!childInstances.containsKey(currParentID))
                                childInstances.put(currParentID, new ArrayList[childMCViews.length]);
                            // The array is created at the first child of a parent, with one slot
                            // per child context; each slot's list is created lazily, and adding at
                            // size() appends.
                            List<Long>childInstanceList[]=childInstances.get(currParentID);
                            if(childInstanceList[i] == null)
                                childInstanceList[i] = new ArrayList<Long>();
                            childInstanceList[i].add(childInstanceList[i].size(), Long.valueOf(childID));
                        }
                        // Each child query's resources are closed before the next iteration reuses
                        // the variables.
                        rs.close();
                        childInstanceIDStmt.close();
                    }
                } catch(SQLException ex){
                    FFDCFilter.processException(
                            ex,
                            this.getClass().getName(),
                            "0013",
                            this,
                            new Object[] { modelID, mcID, flexInstanceVersion, childMCViews,
                                    childInstances, parentInstanceIDStr, versionID });
                    throw new DataAccessException(ex);
                } finally{
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)", "Getting child instances for a group of parent instances: closing resultSet and statement"); 
                    }
                    if (rs != null) {
                        try {
                            rs.close();
                        } catch (SQLException e) {
                            FFDCFilter.processException(
                                                e,
                                                 "com.ibm.wbimonitor.repository.RepositoryAccess.getInstanceData",
                                                 "0014", this, new Object[] { modelID, mcID, flexInstanceVersion, childMCViews,
                                                    childInstances, parentInstanceIDStr, versionID });
                        }
                    }
                    if (childInstanceIDStmt != null) {
                        try {
                            childInstanceIDStmt.close();
                        } catch (SQLException e) {
                            FFDCFilter.processException(
                                                e,
                                                 "com.ibm.wbimonitor.repository.RepositoryAccess.getInstanceData",
                                                 "0015", this, new Object[] { modelID, mcID, flexInstanceVersion, childMCViews,
                                                        childInstances, parentInstanceIDStr, versionID });
                        }
                    }
                }
            }//end of if (flexInstanceVersion != -1)
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)",
                        "Exit"); 
            }
            return;
        } catch(MetaModelPersistenceException ex){
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getChildInstanceData(String instanceIDSQLStr)",
                    com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), ex);
            }
            FFDCFilter.processException(
                    ex,
                    CLASSNAME + "." + "getChildInstanceData(String instanceIDSQLStr)",
                    "0012", this, new Object[] { modelID, mcID, flexInstanceVersion, childMCViews, childInstances, parentInstanceIDStr, versionID });
            throw new DataAccessException(ex);
        } 
    }

    /**
     * Splits on commas, trims each token and skips blanks, so '10, 11,,12' gives [10, 11, 12]; a
     * non-numeric token throws NumberFormatException from Long.valueOf.
     */
    private static List<Long> parseInstanceIDs(String instanceIDStr) {
        List<Long> ids = new ArrayList<Long>();
        for (String token : instanceIDStr.split(",")) {
            String trimmed = token.trim();
            if (trimmed.length() > 0) {
                ids.add(Long.valueOf(trimmed));
            }
        }
        return ids;
    }
	
    /**
	 * @return the minimum date in the time dimension. may be null when the time dimension is empty.
	 *
	 */
	public String getMinDate() {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMinDate()", "Entry"); 
        }

		// The time dimension table lives in the schema from ProfileUtil.getSchemaQualifier, not in
		// the repository schema.
		String performanceSchemaName = ProfileUtil.getSchemaQualifier();
		String minDateSQL = "SELECT MIN(SURROGATE_KEY) FROM "+ performanceSchemaName + ".DIM_TIME";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMinDate()", minDateSQL);
        }

		Statement minDateStatement = null;
		ResultSet rs = null;
		String minDate = null;
	    try {
	    	Connection conn = getConnection();
	        minDateStatement = conn.createStatement();
	        rs = minDateStatement.executeQuery(minDateSQL);
	        // The smallest surrogate key is returned as text; an empty table yields SQL NULL and
	        // so null.
	        if (rs != null && rs.next()) {
	        	minDate = rs.getString(1);
	        }
        	minDateStatement.close();
	    } catch (SQLException e) {
            // SQL failures are logged and swallowed, returning null as in the empty case.
            FFDCFilter.processException(e, this.getClass().getName(), "0016", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getMinDate()", null, e);
            }
	    } finally {
	        // Closing the statement also releases its result set.
	        ConnectionHelper.close(minDateStatement);
	    }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMinDate()", "Exit: retVal=" + minDate);
        }

	    return minDate;
	}


	/**
	 * @return the maximum date in the time dimension. may be null when the time dimension is empty.
	 *
	 */
	public String getMaxDate() {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMaxDate()", "Entry"); 
        }

		// Same schema source as getMinDate.
		String performanceSchemaName = ProfileUtil.getSchemaQualifier();
		String maxDateSQL = "SELECT MAX(SURROGATE_KEY) FROM "+ performanceSchemaName + ".DIM_TIME";
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMaxDate()", maxDateSQL);
        }

		Statement maxDateStatement = null;
		ResultSet rs = null;
		String maxDate = null;
	    try {
	    	Connection conn = getConnection();
	        maxDateStatement = conn.createStatement();
	        rs = maxDateStatement.executeQuery(maxDateSQL);
	        // The largest surrogate key is returned as text; null for an empty table or after a
	        // swallowed SQL failure.
	        if (rs != null && rs.next()) {
	        	maxDate = rs.getString(1);
	        }
	        maxDateStatement.close();
	    } catch (SQLException e) {
            FFDCFilter.processException(e, this.getClass().getName(), "0017", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "getMaxDate()", null, e);
            }
	    } finally {
	        ConnectionHelper.close(maxDateStatement);
	    }
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMaxDate()", "Exit: retVal=" + maxDate);
        }

	    return maxDate;
	}

	public String[] getMeasuresIdsForMonitoringContext(
			String monitoringContextId, long version)
			throws DataAccessException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMeasuresIdsForMonitoringContext(String mcId, long version)", "Entry: mcId=" + monitoringContextId + " version=" + version);
        }
		String[] measureIds = null;

		try {
			List<MetaMeasure> mmList = monrepos
					.getMetaMeasuresForMonitoringContextAndVersion(
							monitoringContextId, version);
			// No measures gives null rather than an empty array, and getExportValues checks for
			// both.
			if (mmList != null && mmList.size() > 0) {
				measureIds = new String[mmList.size()];
				Iterator<MetaMeasure> mmIt = mmList.iterator();
				int ix = 0;
				while (mmIt.hasNext()) {
					MetaMeasure mm = mmIt.next();
					// The index advances with the iterator, so ids keep repository order.
					measureIds[ix++] = mm.getMeasureId();
				}
			}

            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getMeasuresIdsForMonitoringContext(String mcId, long version)", "Exit");
            }

			return measureIds;
		} catch (PersistenceException e) {
	        if (logger.isLoggable(Level.SEVERE)) {
	            logger.logp(Level.SEVERE, CLASSNAME, "getMeasuresIdsForMonitoringContext(String mcId, long version)",
	                 com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
	        }

	        FFDCFilter.processException(e, CLASSNAME + "." + "getMeasuresIdsForMonitoringContext(String mcId, long version)", "2037",
	            this, new Object[] {monitoringContextId, version});

	        throw new DataAccessException(e);
		}
	}

	public List<Properties> getMeasuresInfoListForMonitoringContext(
			String monitoringContextId, long version) throws DataAccessException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, CLASSNAME, "getMeasuresInfoListForMonitoringContext(String mcId, long version)", "Entry: mcId=" + monitoringContextId + " version=" + version);
        }

		// Never null; an empty list means the context version has no measures.
		List<Properties> measuresInfoList = new ArrayList<Properties>();

		try {
			List<MetaMeasure> mmList = monrepos.getMetaMeasuresForMonitoringContextAndVersion(monitoringContextId, version);
			if (mmList != null && mmList.size() > 0) {

				Iterator<MetaMeasure> mmIt = mmList.iterator();
				while (mmIt.hasNext()) {
					Properties props = new Properties();
					MetaMeasure mm = mmIt.next();
					// A null list element still adds an empty Properties, so the list size always
					// matches the repository list.
					if (mm != null) {
						props.put("measureId", mm
								.getMeasureId());

						props.put("displayName", mm
								.getDisplayName());

						// The alternate display name and the name read by getCognosName default to
						// empty strings when null.
						if (mm.getAbxDisplayName() == null)
							props.put("abxDisplayName", "");
						else
							props.put("abxDisplayName", mm
									.getAbxDisplayName());

						if (mm.getCognosName() == null)
							props.put("cognosDisplayName", "");
						else
							props.put("cognosDisplayName", mm
									.getCognosName());

						props.put("aggregationType", mm
								.getAggregationType());

						// trackingKey, dataType and sourceMetricId are present only when
						// non-blank, so consumers test containsKey.
						if (mm.getTrackingKey() != null && mm.getTrackingKey().trim().length() > 0)
							props.put("trackingKey", mm
									.getTrackingKey());
						
						if (mm.getMeasureDataType() != null && mm.getMeasureDataType().trim().length() > 0)
							props.put("dataType", mm
									.getMeasureDataType());
						
						if (mm.getSourceMetricId() != null && mm.getSourceMetricId().trim().length() > 0)
							props.put("sourceMetricId", mm
									.getSourceMetricId());
					}
					measuresInfoList.add(props);
				}
			}

            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, CLASSNAME, "getMeasuresInfoListForMonitoringContext(String mcId, long version)", "Exit");
            }

			return measuresInfoList;

		} catch (PersistenceException e) {
	        if (logger.isLoggable(Level.SEVERE)) {
	            logger.logp(Level.SEVERE, CLASSNAME, "getMeasuresInfoListForMonitoringContext(String mcId, long version)",
	                 com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
	        }

	        FFDCFilter.processException(e, CLASSNAME + "." + "getMeasuresInfoListForMonitoringContext(String mcId, long version)", "0018",
	            this, new Object[] {monitoringContextId, version});

	        throw new DataAccessException(e);
		}
	}

	/*
	 * Method for retrieving Business Measure details
	 */
	public Properties getMeasureInfo(String measureId, long version) throws DataAccessException {
		final String METHODNAME = "getMeasureInfo(String measureId, long version)";

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: measureId=" + measureId + " version=" + version);
		}
		
		try {		
			MetaMeasure measureInfo = monrepos.getMetaMeasurebyMeasureIdAndVersion(measureId, version);
			// An unknown measure returns an empty Properties rather than null or an exception.
			Properties retVal = new Properties();
				
			// mcId, displayName and aggregationType are put directly; abxDisplayName falls back to
			// an empty string.
			if(measureInfo != null){
				retVal.put("mcId", measureInfo.getMCId());
				retVal.put("displayName", measureInfo.getDisplayName());
				
				if( measureInfo.getAbxDisplayName() == null){
					retVal.put("abxDisplayName", "");
				}
				else{
					retVal.put("abxDisplayName", measureInfo.getAbxDisplayName());
				}
				
				retVal.put("aggregationType", measureInfo.getAggregationType());
				
				// getExportValues skips any measure that lacks one of these three optional keys.
				if(measureInfo.getTrackingKey() != null && measureInfo.getTrackingKey().trim().length() > 0){
					retVal.put("trackingKey", measureInfo.getTrackingKey());
				}
				
				if(measureInfo.getMeasureDataType() != null && measureInfo.getMeasureDataType().trim().length() > 0){
					retVal.put("dataType", measureInfo.getMeasureDataType());
				}
				
				if(measureInfo.getSourceMetricId() != null && measureInfo.getSourceMetricId().trim().length() > 0){
					retVal.put("sourceMetricId", measureInfo.getSourceMetricId());
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
			}
					
			return retVal;
			
		} catch (PersistenceException e) {
			
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}
			
			FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "2078", this, new Object[] {measureId, Long.valueOf(version)});
			
			throw new DataAccessException(e);
		}
	}
	
	
	/*
	 * Method for getting the dimensions of a monitoring context
	 */
	public List<Properties> getDimensionsForMonitoringContext(String mcId, long version) throws DataAccessException{
		final String METHODNAME = "getDimensionsForMonitoringContext(String mcId, long version)";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: mcId=" + mcId + " version=" +  version);
		}

		List<Properties> retVal = new ArrayList<Properties>();
		
		try {		
			// Each non-null dimension becomes a Properties with its id, display name and two
			// alternate names that default to empty strings.
			List<MetaDimension> dimensions = monrepos.getMetaDimensionByMcIdAndVersion(mcId, version);
			
			if(dimensions != null && !dimensions.isEmpty()){
				for (Iterator<MetaDimension> iterator=dimensions.iterator(); iterator.hasNext();){
					MetaDimension dimension = iterator.next();
					if(dimension != null){
						Properties dimFields = new Properties();
						dimFields.put("dimensionId",dimension.getDimensionId());
						dimFields.put("dimensionName",dimension.getDisplayName());
						
						if( dimension.getAbxDisplayName() == null){
							dimFields.put("abxDisplayName", "");
						}
						else{
							dimFields.put("abxDisplayName", dimension.getAbxDisplayName());
						}
						
						if( dimension.getCognosName() == null){
							dimFields.put("cognosDisplayName", "");
						}
						else{
							dimFields.put("cognosDisplayName", dimension.getCognosName());
						}
						
						retVal.add(dimFields);
					}
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
			}
			
			return retVal;

		} catch (PersistenceException e) {
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0019", this, new Object[] {mcId, Long.valueOf(version)});
			
			throw new DataAccessException(e);
		}
	}
	
	/*
	 * Method for getting the dimension attributes of a dimension
	 */
	public List<Properties> getDimAttrsForDimension(String dimensionId, long version) throws DataAccessException{
		final String METHODNAME = "getDimAttrsForDimension(String dimensionId, long version)";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Entry: dimensionId=" + dimensionId + " version=" +  version);
		}

		List<Properties> retVal = new ArrayList<Properties>();
		
		try {		
			List<MetaDimAttr> dimAttrs = monrepos.getMetaDimAttrByDimIdAndVersion(dimensionId, version);
						
			if(dimAttrs != null && !dimAttrs.isEmpty()){
				for (Iterator<MetaDimAttr> iterator=dimAttrs.iterator(); iterator.hasNext();){
					MetaDimAttr dimAttr = iterator.next();
					if(dimAttr != null){
						Properties dimAttrFields = new Properties();
						// Each attribute's id and display name are stored under the
						// dimensionLevelId and dimensionLevelName keys.
						dimAttrFields.put("dimensionLevelId",dimAttr.getDimAttributeId());
						dimAttrFields.put("dimensionLevelName",dimAttr.getDisplayName());
						
						if( dimAttr.getAbxDimAttrName() == null){
							dimAttrFields.put("abxDisplayName", "");
						}
						else{
							dimAttrFields.put("abxDisplayName", dimAttr.getAbxDimAttrName());
						}
						
						if( dimAttr.getCognosName() == null){
							dimAttrFields.put("cognosDisplayName", "");
						}
						else{
							dimAttrFields.put("cognosDisplayName", dimAttr.getCognosName());
						}
						
						// The level number is stored as a string, and the metric id under the
						// RepositoryConstants.METRIC key, matching the metric info properties.
						dimAttrFields.put("dimensionLevel", Integer.toString(dimAttr.getDimLevel()));
						dimAttrFields.put(RepositoryConstants.METRIC, dimAttr.getMetricId());
						retVal.add(dimAttrFields);
					}
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME, "Exit");
			}
			
			return retVal;

		} catch (PersistenceException e) {
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0020", this, new Object[] {dimensionId, Long.valueOf(version)});
			
			throw new DataAccessException(e);
		}
	}
	
	public List<String> getKpiIdsForModelAndVersion(String modelId, long version) throws DataAccessException{
		final String METHODNAME = "getKpiIdsForModelAndVersion(String modelId, long version)";

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME,
						"Entry: modelId=" + modelId + " version=" +  version);
		}

		List<String> kpiIds  = new ArrayList<String>();
		
		try {		
			// Null or empty repository results give an empty list, and null elements are skipped.
			List<MetaKpi> kpis = monrepos.getMetaKpisByModelIdAndVersion(modelId, version);
						
			if(kpis != null && !kpis.isEmpty()){
				for (Iterator<MetaKpi> iterator=kpis.iterator(); iterator.hasNext();){
					MetaKpi kpi = iterator.next();
					if(kpi != null){
						kpiIds.add(kpi.getKpiId());
					}
				}
			}
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHODNAME,
						"Exit: KPI ID list size=" + kpiIds.size());
			}

			return kpiIds;

		} catch (PersistenceException e) {
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHODNAME,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "0019", this, new Object[] {modelId, Long.valueOf(version)});
			
			throw new DataAccessException(e);
		}
	}

	
	/*
	 * Method for retrieving a list of Business Measure values
	 */
	@SuppressWarnings("unchecked")
	public List getExportValues(String modelId, long version, 
			UTCDate startTime, UTCDate endTime, TimeZone timeZone) 
					throws SQLException, MonitorObjectNotFoundException, DataAccessException {
		
		final String methodName = "getExportValues(String modelId, long version, UTCDate startTime,\tUTCDate endTime, TimeZone timeZone)";
		
		if(logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: modelId=" + modelId + " version=" + version +
						" startTime=" + startTime + " endTime=" + endTime + " timeZone=" + timeZone);
		}
		
		List exportValueList = new Vector();
		
		// getMCIdsByModelId throws MonitorObjectNotFoundException when the model has no contexts,
		// so that case propagates instead of reaching the empty check.
		String[] mcIds = getMCIdsByModelId(modelId,version);
		
		if(mcIds == null || mcIds.length == 0) {
			return exportValueList;
		}
		
		// Each context builds and runs its own single-row aggregate query over its view.
		for(int mcIdCount=0; mcIdCount<mcIds.length; mcIdCount ++){
			String mcId = mcIds[mcIdCount];
			
			//Construct business measure ids list
			String[] measuresIds = getMeasuresIdsForMonitoringContext(mcId,version);
			// Contexts without measures are skipped.
			if(measuresIds == null || measuresIds.length == 0) {
				continue;
			}
			
			// sqlStmt grows across the measures: the first accepted measure writes SELECT, and
			// later ones append ', '.
			StringBuilder sqlStmt = new StringBuilder();
			List measureInfoList = new ArrayList();
			int exportableMeasuresCount = 0;
			boolean hasExportableMeasures = false;
			
			for(int measureCount=0; measureCount<measuresIds.length; measureCount++) {
				String measureId = measuresIds[measureCount];
				
				Properties measureInfo = getMeasureInfo(measureId,version);
				// Measures without trackingKey, dataType or sourceMetricId cannot be exported and
				// are skipped.
				if(measureInfo == null || measureInfo.isEmpty() || !measureInfo.containsKey("trackingKey") || !measureInfo.containsKey("dataType") ||  !measureInfo.containsKey("sourceMetricId")) {
					continue;
				}

				String trackingKey = measureInfo.getProperty("trackingKey");
				String aggregationType = measureInfo.getProperty("aggregationType");
				String sourceMetricId = measureInfo.getProperty("sourceMetricId");
				String measureDisplayName = measureInfo.getProperty("displayName");
				String abxDisplayName = measureInfo.getProperty("abxDisplayName");
				String measureValueDataType = measureInfo.getProperty("dataType"); 
				String rtmcId = measureInfo.getProperty("mcId");

				// The measure's fields are recorded in the same order as its aggregate column, so
				// result column n matches list entry n-1.
				if(getExportValueSELECTStatementForMeasure(version,sourceMetricId,aggregationType,sqlStmt)){
					List measureFields = new ArrayList();
					// Fixed positions: 0 tracking key, 1 display name, 2 data type, 3 alternate
					// display name, 4 measure id, 5 context id. The result loop reads them back by
					// index.
					measureFields.add(0, trackingKey);
					measureFields.add(1, measureDisplayName);
					measureFields.add(2, measureValueDataType);
					measureFields.add(3, abxDisplayName);
					measureFields.add(4, measureId);
					measureFields.add(5, rtmcId);
					measureInfoList.add(exportableMeasuresCount, measureFields);
					exportableMeasuresCount ++;
					hasExportableMeasures = true;
				}
			}
			
			if(!hasExportableMeasures) {
				continue;
			}
			
			// Appends FROM schema.view and the WHERE clause to the same builder.
			boolean buildSQL = getExportValuesFROMandWHEREStatement(modelId, mcId, version, startTime, endTime, timeZone, sqlStmt);

			if (logger.isLoggable(WsLevel.FINER)) { 
				String str = sqlStmt.toString();
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, str);
			}
			
			// A failed FROM/WHERE build ends the whole method, returning values collected from
			// earlier contexts and skipping the later ones.
			if(!buildSQL){
				if (logger.isLoggable(WsLevel.FINER)) { 
					logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: buildSQL failed. exportValueList is empty");
				}
				return exportValueList; 
			}
			
			// The statement is closed in finally even if the query throws, and the SQLException
			// propagates to the caller.
			Statement statement = getConnection().createStatement();
			try {
			ResultSet resultSet = statement.executeQuery(sqlStmt.toString());
			
			// if a result set row exists,
			// then check if the measure result is not null;
			// return all the non-null measures results
			Iterator measureInfoIter = measureInfoList.iterator();
			
			// Aggregates without GROUP BY return one row, so only the first row is read.
			if(resultSet.next()){
				int numOfColumns = resultSet.getMetaData().getColumnCount();
				
				// The query SELECT SUM(C1), AVG(C2) FROM S.V WHERE COMPLETED=1 returning ('10',
				// null) adds only the first measure, because null values are skipped.
				for(int measureCount=1; measureCount<=numOfColumns && measureInfoIter.hasNext(); measureCount++) {
					
					String measureValue = resultSet.getString(measureCount);
					
					List measureFields = (List)measureInfoIter.next();
					
					if(measureValue != null) {
						Properties measureInfo = new Properties();
						measureInfo.put("trackingKey", measureFields.get(0));
						measureInfo.put("displayName", measureFields.get(1));
						measureInfo.put("valueDataType", measureFields.get(2));
						measureInfo.put("abxDisplayName", measureFields.get(3));
						measureInfo.put("measureId", measureFields.get(4));
						measureInfo.put("mcId", measureFields.get(5));
						measureInfo.put("value", measureValue);
						
						exportValueList.add(measureInfo);
						
						if (logger.isLoggable(WsLevel.FINER)) { 
 							logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Measure added to Export Value List: measureName=" + measureFields.get(1) + ", measureValue=" + measureValue);
 						}
					}
				}
				
			}
			
			resultSet.close();
			statement.close();
			} finally {
				ConnectionHelper.close(statement);
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) { 
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
		}
		
		return exportValueList;
	}
	
	
	/*
	 * Method for retrieving a list of Business Measure values without specifying time frame
	 */
	@SuppressWarnings("unchecked")
	public List getExportValues(String modelId, long version) throws SQLException, MonitorObjectNotFoundException, DataAccessException {
		// Without a time window only COMPLETED=1 restricts the rows.
		return getExportValues(modelId, version, null, null, null);
	}
	
	
	/*
	 * Method for construct SELECT statement for a selected measure.
	 * return true if success
	 */
	private boolean getExportValueSELECTStatementForMeasure(long version, String metricId, String aggregationType, StringBuilder sqlStmt) throws SQLException, MonitorObjectNotFoundException, DataAccessException {
		final String methodName = "getExportValueSELECTStatementForMeasure(long version, String metricId, String aggregationType, StringBuilder sqlStmt)";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: " + "version=" + version + " metricId=" + metricId + " aggregationType=" + aggregationType + " sqlStmt=" + sqlStmt);
		}
		
		// The source metric's column name comes from getMetricInfo, which throws for a missing
		// metric.
		Properties metricInfo = getMetricInfo(metricId, version);
		if(metricInfo == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: metricProps=null, retVal=false");
			}
			return false;
		}
		
		String metricColumnName = metricInfo.getProperty("metricColumnName");
		
		// An empty builder marks the first column of the select list.
		if(sqlStmt.toString().equals("")){
			sqlStmt.append("SELECT ");
		}
		else{
			sqlStmt.append(", ");
		}
		
		// Produces aggregation(column), so aggregation type SUM and column C1 give SUM(C1).
		sqlStmt.append(aggregationType + "(" + metricColumnName + ")");
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal=true");
		}
		
		return true;
	}
	
	/*
	 * Method for construct FROM and WHERE statement part of Export Value SQL statement
	 * return true if success
	 */
	private boolean getExportValuesFROMandWHEREStatement(String modelId, String mcId, long version, UTCDate startTime, UTCDate endTime, TimeZone timeZone, StringBuilder sqlStmt) throws MonitorObjectNotFoundException, DataAccessException {
	
		final String methodName = "getExportValuesFROMandWHEREStatement(" +
				"String modelId, String mcId, long version, UTCDate startTime, UTCDate endTime, TimeZone timeZone, StringBuilder sqlStmt)";
		
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: String modelId=" + modelId + ", mcId=" + mcId + " version=" + version + " sqlStmt=" + sqlStmt);
		}
		
		// A missing schema or view name returns false, and getExportValues then stops.
		String schemaName = getModelSchemaByModelID(modelId, version);
		if(schemaName == null) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: schema=null");
			}
			return false;
		}
				
		String datamartViewName = getViewNameForMC(mcId, version);
		if(datamartViewName == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: datemartViewName=null");
			}
			return false;
		}
			
		// The clause always ends with COMPLETED=1, and any time conditions are joined in front of
		// it with AND.
		sqlStmt.append(" FROM " + schemaName + "." + datamartViewName);
		sqlStmt.append(" WHERE ");
		
		// now construct 'WHERE' part of the select statement based upon the time period specified
		int theSystemDbmsType = monrepos.getDbmsType();
		// these DBMS types need TO_TIMESTAMP around the timestamp literals
		boolean needToConvert = false;
		// Only these three DBMS types wrap the literals in TO_TIMESTAMP with the format
		// 'YYYY-MM-DD HH24:MI:SS.FF'; the others compare against a quoted string literal.
		if (theSystemDbmsType == 19
		  || theSystemDbmsType == 11
		  || theSystemDbmsType == 10) {
			needToConvert = true;
		}

		// Open start gives TERMINATION_TIME < end, open end gives > start, and both give BETWEEN
		// start AND end, which includes both bounds. Each timestamp is the UTCDate string with its
		// first four characters removed.
		if (startTime == null && endTime != null) {
			sqlStmt.append("TERMINATION_TIME ");
			if (needToConvert) {
				sqlStmt.append(" < TO_TIMESTAMP('" + endTime.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
			} else {
				sqlStmt.append(" < '" + endTime.toString().substring(4) + "' ");
			}
			sqlStmt.append("AND ");

		} else if (endTime == null && startTime != null) {
			sqlStmt.append("TERMINATION_TIME ");
			if (needToConvert) {
				sqlStmt.append(" > TO_TIMESTAMP('" + startTime.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
			} else {
				sqlStmt.append(" > '" + startTime.toString().substring(4) + "' ");
			}
			sqlStmt.append("AND ");

		} else if (startTime != null && endTime != null) {

			sqlStmt.append("TERMINATION_TIME ");
			if (needToConvert) {
				sqlStmt.append(" BETWEEN TO_TIMESTAMP('" + startTime.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')"
							   + " AND TO_TIMESTAMP('" + endTime.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
			} else {
				sqlStmt.append(" BETWEEN '" + startTime.toString().substring(4) + "' AND '"
					   + endTime.toString().substring(4) + "' ");

			}
			sqlStmt.append("AND ");
		}
			
		sqlStmt.append("COMPLETED=1");
		
		return true;
	}

   /*
	 * API for retrieving a list of Model names that owns the specified outbound event
	 */	
	public String[] getModelNamesByOutboundKPIEventName(String eventDisplayName) throws DataAccessException
	{
		final String methodName = "getModelNamesByOutboundKPIEventName(String eventDisplayName)";
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Entry: eventDisplayName=" + eventDisplayName);
		}
		String[] retVal=null;
		
		try {		
			// Null and empty repository results both return null.
			List<MetaOutboundEvent> meos = monrepos.getMetaOutboundEventByDisplayName(eventDisplayName);
			if(meos != null){
				
				if(meos.size() < 1) {
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal=null");
					}
					return null;
				}
				else{
					retVal = new String[meos.size()];
					for (int index = 0; index < meos.size(); index++){
						MetaOutboundEvent meo=meos.get(index);
						// substring(1) drops the first character of each stored model id, so
						// '/Orders' becomes 'Orders'. getModelIdsByOutboundKPIEventName returns
						// the ids unchanged.
						retVal[index]=meo.getModelId().substring(1);
					}
					if(logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit");
					}
					return retVal;
				}
			}
			else{
				if(logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, methodName, "Exit: retVal=null");
				}
				return null;
			}
		} catch (PersistenceException e) {
			if(logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, CLASSNAME, methodName,
						com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
			}

			FFDCFilter.processException(e, CLASSNAME + "." + methodName, "2392", this, new Object[] {eventDisplayName});
		
			throw new DataAccessException(e);
		}
	}
	

	/**
	  * Find all (if any) Model IDs of the outbound events with the
	  * specified display name.
	  * 
	  * @param eventDisplayName the display name of the outbound event
	  * @return String[] the model IDs, or null if there are none
	  * @throws DataAccessException
	  */
  public String[] getModelIdsByOutboundKPIEventName(String eventDisplayName)
    throws DataAccessException {
    if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
            "getModelIdsByOutboundKPIEventName(String extenstionName)", "Entry: eventDisplayName="+eventDisplayName);
    try {
      // Same repository query as getModelNamesByOutboundKPIEventName; null and empty results both
      // return null.
      List<MetaOutboundEvent> metaOutboundEvents = monrepos.getMetaOutboundEventByDisplayName(eventDisplayName);
      if (metaOutboundEvents != null) {
        if (metaOutboundEvents.size() < 1) {
          // The list is empty
          if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
                  "getModelIdsByOutboundKPIEventName(String extenstionName)", "Exit: retVal=null");
          return null;
        } 
        String[] returnVal = new String[metaOutboundEvents.size()];
        for (int i = 0; i < metaOutboundEvents.size(); i++) {
          // The ids are returned in stored form, including any leading slash.
          returnVal[i] = metaOutboundEvents.get(i).getModelId();
        }
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
                "getModelIdsByOutboundKPIEventName(String extenstionName)", "Exit");
        return returnVal;
      }
      // Null was returned
      if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASSNAME,
              "getModelIdsByOutboundKPIEventName(String extenstionName)", "Exit: retVal=null");
      return null;
    } catch (PersistenceException e) {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, CLASSNAME, "getModelIdsByOutboundKPIEventName(String extenstionName)",
              com.ibm.wbimonitor.repository.Messages.getMessage("CWMDS2036E"), e);
      FFDCFilter.processException(e,
              CLASSNAME + "." + "getModelIdsByOutboundKPIEventName(String extenstionName)",
              "2442", this, new Object[]{eventDisplayName});
      throw new DataAccessException(e);
    }
  }

  /**
   * Fills blank package, namespace and name columns across the repository in one unit of work,
   * using a connection from the JNDI data source rather than the BaseAccess connection. Model
   * versions are updated through the persistence manager, and context, measure, dimension and
   * attribute rows through direct UPDATE statements in the monrepos schema. Failures are logged,
   * not thrown, so callers such as getModelInfoByPackageName go on to retry their lookup.
   */
  public void checkAndUpdatePackageNames() {
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "checkAndUpdatePackageNames()", "Entry"); 
	  try {
		  // runUnderUOW runs the anonymous action in a unit of work; the UOWException and
		  // UOWActionException it can raise are caught below.
		  UOWManagerFactory.getUOWManager().runUnderUOW(1, true, new UOWAction() {
	
			@Override
			public void run() throws Exception {
				Connection con = null;
				Statement statement = null;
				ResultSet rs = null;
				PreparedStatement preparedStatement = null;
				try {
				  Context ctx = new InitialContext();
				  // A fresh connection is taken from the data source looked up by its JNDI name,
				  // and the naming context is closed right after the lookup.
				  DataSource dts = (DataSource) ctx.lookup("jdbc/wbm/MonitorDatabase");
				  ctx.close();

				  con = dts.getConnection();
				  
				  // Get list of Models
				  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Checking Model Table for Missing Cognos Package");
				  // The double cast converts the raw list to ModelVersion elements without a
				  // check.
				  List<ModelVersion> models = (List<ModelVersion>) (List) MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions();
				  for (Iterator<ModelVersion> it = models.iterator(); it.hasNext(); /* */) {
					  // Check/Update package for this model
					  ModelVersion	model = it.next();
					  
					  // Package names that are null or contain only whitespace are regenerated.
					  if ((model.getCognosPackageName() == null) || model.getCognosPackageName().trim().isEmpty()) {
						// Create Cognos Package Name
						String cpn;
						  	// Version 0 uses the formatted display name alone; other versions
						  	// append the version formatted by MMUtilities.formatVersionDate before
						  	// the whole string is formatted.
						  	if (model.getModelVersionId().getModelVersion() == 0l) {
					  		cpn = MMUtilities.formatNameString(model.getDisplayName());
						  	}
						  	else {
						  		cpn = MMUtilities.formatNameString(model.getDisplayName() + " " + MMUtilities.formatVersionDate(model.getModelVersionId().getModelVersion()));
						  	}
						
						// Update record in Model Table
						model.setCognosPackageName(cpn);
						MetaModelPersistenceManager.getDEFAULT().persist(model);
						if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Model: " + model.getModelVersionId() + " with Cognos Package: " + cpn);
					  }
				  }
				  
				  // Get Monitor Context IDs with Missing Cognos Namespaces
				  String sqlString = "SELECT MODEL_ID, MCID, VERSION, DISPLAY_NAME FROM " + monrepos.getSchema() + ".META_MONITOR_CONTEXT_T " +
						  "WHERE COGNOS_NAMESPACE IS NULL OR LTRIM(RTRIM(COGNOS_NAMESPACE)) = '' " +
				  		"ORDER BY MODEL_ID";
				  // Contexts are read in MODEL_ID order, so the per-model setting below is
				  // computed once for each run of rows from the same model.
				  String sqlString2 = "UPDATE " + monrepos.getSchema() + ".META_MONITOR_CONTEXT_T SET COGNOS_NAMESPACE = ? WHERE MCID = ? AND VERSION = ?";
				  preparedStatement = con.prepareStatement(sqlString2);
				  statement = con.createStatement();
				  rs = statement.executeQuery(sqlString);
				  
				  boolean firstOne = true;
				  boolean useMCID = false;
				  String modelName = null;
				  while (rs.next()) {
					  // Check Model Version for useMCID setting (Once per model)
					  if (firstOne || (modelName == null) ||  !modelName.equals(rs.getString("MODEL_ID"))) {
						  // firstOne and the modelName comparison force a recomputation on the
						  // first row and whenever MODEL_ID changes.
						  firstOne = false;
						  modelName = rs.getString("MODEL_ID");
						  // The namespace style comes from the latest version's generation
						  // settings, with the id converted to feed-id form. It applies to every
						  // blank context of the model, whatever that context's own version.
						  long modelVersion = getLatestModelVersion(rs.getString("MODEL_ID"));
						  useMCID = cubeGenUseMCIDs(ResourceUtils.convertReposIdToFeedId(rs.getString("MODEL_ID")), modelVersion);
						  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Cognos Name Space use MCID instead of name for Model " + modelName + " is : " + useMCID);
					  }
					  
					  // Create Cognos Name Space
					  String cns;
					  // When true, the context id in feed-id form is used; when false, its display
					  // name. Both pass through formatNameString.
					  if (useMCID) {
						  cns = MMUtilities.formatNameString(ResourceUtils.convertReposIdToFeedId(rs.getString("MCID")));
					  }
					  else {
						  cns = MMUtilities.formatNameString(rs.getString("DISPLAY_NAME"));
					  }
					  // Update record in Monitor Context Table
					  preparedStatement.setString(1, cns);
					  preparedStatement.setString(2, rs.getString("MCID"));
					  preparedStatement.setLong(3, rs.getLong("VERSION"));
					  // Each row is updated at once while the select cursor stays open on a
					  // separate Statement.
					  preparedStatement.executeUpdate();
					  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Monitoring Context ID: " + rs.getString("MCID") + " VERSION " + rs.getLong("VERSION") + " with Cognos Namespace : " + cns);
				  }
				  rs.close();
				  preparedStatement.close();
				  
				  // Get Measure IDs with Missing Cognos Names
				  String sqlString1 = "SELECT MEASURE_ID, VERSION, DISPLAY_NAME FROM " + monrepos.getSchema() + ".META_MEASURE_T " +
						  "WHERE COGNOS_NAME IS NULL OR LTRIM(RTRIM(COGNOS_NAME)) = ''";
				  String sqlString3 = "UPDATE " + monrepos.getSchema() + ".META_MEASURE_T SET COGNOS_NAME = ? WHERE MEASURE_ID = ? AND VERSION = ?";
				  preparedStatement = con.prepareStatement(sqlString3);
				  // The same Statement is reused; executing a new query on it closes the previous
				  // result set.
				  rs = statement.executeQuery(sqlString1);
				  while (rs.next()) {
					 // Create Cognos Name
					 String cn = MMUtilities.formatNameString(rs.getString("DISPLAY_NAME"));
					  
					 // Update record in Measure Table
					  preparedStatement.setString(1, cn);
					  preparedStatement.setString(2, rs.getString("MEASURE_ID"));
					  preparedStatement.setLong(3, rs.getLong("VERSION"));
					  preparedStatement.executeUpdate();
					  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Measure ID: " + rs.getString("MEASURE_ID") + " VERSION " + rs.getLong("VERSION") + " with Cognos Name : " + cn);
				  }
				  rs.close();
				  preparedStatement.close();
				  
				  // Get Dimension IDs with Missing Cognos Names
				  String sqlString4 = "SELECT DIMENSION_ID, VERSION, DISPLAY_NAME FROM " + monrepos.getSchema() + ".META_DIMENSION_T " +
						  "WHERE COGNOS_NAME IS NULL OR LTRIM(RTRIM(COGNOS_NAME)) = ''";
				  String sqlString5 = "UPDATE " + monrepos.getSchema() + ".META_DIMENSION_T SET COGNOS_NAME = ? WHERE DIMENSION_ID = ? AND VERSION = ?";
				  preparedStatement = con.prepareStatement(sqlString5);
				  rs = statement.executeQuery(sqlString4);
				  while (rs.next()) {
					 // Create Cognos Name
					 String cn = MMUtilities.formatNameString(rs.getString("DISPLAY_NAME"));
					  
					 // Update record in Dimension Table
					  preparedStatement.setString(1, cn);
					  preparedStatement.setString(2, rs.getString("DIMENSION_ID"));
					  preparedStatement.setLong(3, rs.getLong("VERSION"));
					  preparedStatement.executeUpdate();
					  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Dimension ID: " + rs.getString("DIMENSION_ID") + " VERSION " + rs.getLong("VERSION") + " with Cognos Name : " + cn);
				  }
				  rs.close();
				  preparedStatement.close();

				  // Get Dimension Attribute IDs with Missing Cognos Names
				  String sqlString6 = "SELECT DIM_ATTRIBUTE_ID, VERSION, DISPLAY_NAME FROM " + monrepos.getSchema() + ".META_DIM_ATTR_T " +
						  "WHERE COGNOS_NAME IS NULL OR LTRIM(RTRIM(COGNOS_NAME)) = ''";
				  String sqlString7 = "UPDATE " + monrepos.getSchema() + ".META_DIM_ATTR_T SET COGNOS_NAME = ? WHERE DIM_ATTRIBUTE_ID = ? AND VERSION = ?";
				  preparedStatement = con.prepareStatement(sqlString7);
				  rs = statement.executeQuery(sqlString6);
				  while (rs.next()) {
					 // Create Cognos Name
					 String cn = MMUtilities.formatNameString(rs.getString("DISPLAY_NAME"));
					  
					 // Update record in Dimension Attribute Table
					  preparedStatement.setString(1, cn);
					  preparedStatement.setString(2, rs.getString("DIM_ATTRIBUTE_ID"));
					  preparedStatement.setLong(3, rs.getLong("VERSION"));
					  preparedStatement.executeUpdate();
					  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "checkAndUpdatePackageNames()", "Updated Dimension ID: " + rs.getString("DIM_ATTRIBUTE_ID") + " VERSION " + rs.getLong("VERSION") + " with Cognos Name : " + cn);
				  }
				} catch (Exception e) {
				  	// Any failure marks the unit of work rollback-only and returns, leaving the
				  	// remaining phases undone.
				  	FFDCFilter.processException(e, RepositoryAccess.class.getName(), "4295", new Object[]{});
					if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e); 
				  	UOWManagerFactory.getUOWManager().setRollbackOnly();
					return;
				} finally {
					// Resources are closed result set first and connection last, each in its own
					// try, so one failing close does not stop the rest.
					if (rs != null) {
						try {
							rs.close();
						} catch (Exception e) {
							FFDCFilter.processException(e, "RepositoryAccess::run", "4297", this, new Object[]{});
							if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e); 
						}
					}
					if (statement != null) {
						try {
							statement.close();
						} catch (Exception e) {
							FFDCFilter.processException(e, "RepositoryAccess::run", "4298", this, new Object[]{});
							if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e);
						}
					}
					if (preparedStatement != null) {
						try {
							preparedStatement.close();
						} catch (Exception e) {
							FFDCFilter.processException(e, "RepositoryAccess::run", "4299", this, new Object[]{});
							if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e);
						}
					}
					if (con != null) {
						try {
							con.close();
						} catch (Exception e) {
							FFDCFilter.processException(e, "RepositoryAccess::run", "4300", this, new Object[]{});
							if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e);
						}
					}
				}
			}
		  });
	  } catch (UOWException e) {
			// Unit-of-work failures are logged and reported to FFDC but not rethrown.
			FFDCFilter.processException(e, RepositoryAccess.class.getName(), "4286", new Object[]{});
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e); 
			return;
	  } catch (UOWActionException e) {
		  	FFDCFilter.processException(e, RepositoryAccess.class.getName(), "4292", new Object[]{});
			if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, CLASSNAME, "checkAndUpdatePackageNames()", null, e);
			return;
	  }

	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "checkAndUpdatePackageNames()", "Exit"); 	  
  }
  
  /**
   * Retrieve the value of the cubegenUseMcIds property
   * @param modelID the id of the model
   * @param version the version of the model
   * @return boolean value indicating if the cube gen uses mon cont ids or names
   * @throws DataAccessException
   */
  public static boolean cubeGenUseMCIDs(String modelID, long version) throws DataAccessException {
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "Entry  modelId: " + modelID + "   version: " + version);

	  ModelVersionId mvid = new ModelVersionId(modelID, version);
	  try {
		  // Reads monGeneration.properties from the version's root meta-inf archive; a missing
		  // archive or entry gives null, and so false.
		  Properties p = getPropertiesMetadataForMM(mvid, "monGeneration.properties");
		  if (p != null) {
			  String cubegenUseMcIds = p.getProperty("cubegenUseMcIds");
			  logger.logp(Level.FINE, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "Cube gen using ID: " + cubegenUseMcIds);
			  // Only a value that trims to 'true' in any case counts: ' TRUE ' gives true, while
			  // 'yes' or an absent key gives false.
			  if (cubegenUseMcIds != null && "true".equalsIgnoreCase(cubegenUseMcIds.trim())) {
				  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "cubegenUseMcIds from model " + modelID + " version " + version + " is 'true'");
				  return true;
			  }
		  }
	  } catch (Throwable t) {
		  // Any Throwable is wrapped in DataAccessException, including the IOException from
		  // reading the entry and the exception for a missing model version.
		  FFDCFilter.processException(t, CLASSNAME, "0061", "cubeGenUseMCIDs(String modelId, long version)", new Object[]{modelID, Long.valueOf(version)});
		  logger.logp(Level.SEVERE, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "Failed to load cube generation settings:"+t.toString());
		  throw new DataAccessException(t);
		  
	}
	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "cubegenUseMcIds from model " + modelID + " version " + version + " is 'false'");
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "cubeGenUseMCIDs(String modelId, long version)", "Exit");
	  return false;
  }

  /**
   * Loads a Properties entry from a model version's root meta-inf contents. A missing model
   * version throws a DataAccessException with no cause, while a missing archive or entry returns
   * null.
   */
  public static Properties getPropertiesMetadataForMM(ModelVersionId modelVersionId, String pathFromMetaInfRoot) throws IOException, MetaModelPersistenceException, DataAccessException {
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "cubeGenUseMCIDs(modelId, version, conn)", "Entry  pathFromMetaInfRoot: " + pathFromMetaInfRoot);
	  ModelVersion version = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(modelVersionId);
	  if (version == null) {
		  throw new DataAccessException();
	  }
	  
	  ZipBytes rootMetaInfContents = version.getRootMetaInfContents();
	  if (rootMetaInfContents == null) return null;
	  
	  // The entry is checked before loading, so an absent file returns null instead of failing
	  // inside getEntryAsProperties.
	  if (!rootMetaInfContents.containsEntry(pathFromMetaInfRoot)) {
		  return null;
	  }
	  
	  if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "cubeGenUseMCIDs(modelId, version, conn)", "Exit");
	  return rootMetaInfContents.getEntryAsProperties(pathFromMetaInfRoot);
  }

}
