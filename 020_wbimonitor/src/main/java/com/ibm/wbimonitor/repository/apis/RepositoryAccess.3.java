package com.ibm.wbimonitor.repository.apis;

import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.HorribleTomHackForLackOfForeignKeys;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceException;
import com.ibm.wbimonitor.persistence.metamodel.spi.MetaModelPersistenceManager;
import com.ibm.wbimonitor.persistence.metamodel.spi.ModelVersion;
import com.ibm.wbimonitor.persistence.metamodel.spi.StepId;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.util.ModelVersionId;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Read-side lookups against the monitor repository, each returning plain values or a Properties
 * map. Persistence failures are logged, reported to FFDC and rethrown wrapped in
 * DataAccessException. A missing object raises MonitorObjectNotFoundException instead.
 */
public class RepositoryAccess extends BaseAccess{
	
	private static final String CLASSNAME = RepositoryAccess.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);
	
	/**
	 * Returns the monitoring context's stored diagram decoded as UTF-8 text. A missing context and
	 * a missing diagram are reported as different not-found types.
	 */
	public String getVisualDiagramByMCId(String mcId, long versionId) throws MonitorObjectNotFoundException, DataAccessException {
		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "getVisualDiagramByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);
		
		try {
			
			MetaMonitorContext mc = monrepos.getMetaMonitorContextByMcIdAndVersion( mcId,  versionId);
			
			if( mc == null ) {
				throw new MonitorObjectNotFoundException( 0, RepositoryConstants.MONITORING_CONTEXT, versionId, mcId );
			}
			
			// The diagram is expected to hold a byte[]. Any other Serializable fails the cast
			// below with ClassCastException.
			Serializable xmlByteArray = mc.getDiagram();
			if( xmlByteArray == null ) {
				throw new MonitorObjectNotFoundException( 0, RepositoryConstants.MC_DIAGRAM, versionId, mcId );
			}
			
			// If decoding fails, the empty string is returned instead of an exception.
			String retVal = "";
			try {
				// UTF-8 is a charset every Java platform must support, so this decode does not
				// fail for lack of the encoding.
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
		// Includes versions that are still pending.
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
		try {
			// collect the matching versions
			List retList = new Vector();
			// The lookup uses the id returned by uncorruptedModelId. The trace and FFDC data
			// record the caller's modelId as given.
			String decodedId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			// The result keeps the order returned by listMetaModelVersions and is not sorted.
			Iterator iter = MetaModelPersistenceManager.getDEFAULT().listMetaModelVersions(decodedId).iterator();
			while (iter.hasNext()) {
				ModelVersion mv = (ModelVersion) iter.next();
				
				// Don't include model 0.
				if(mv.getModelVersionId().getModelVersion() != 0){
					
					// Availability is tested before includeUnavailable, so every version's steps
					// are read even when all versions are wanted. A MetaModelPersistenceException
					// from that read aborts the whole listing.
					if(isModelVersionAvailable(mv) || includeUnavailable){
						retList.add(new Long(mv.getModelVersionId().getModelVersion()));
					}
				}
			}
			
			// Store all the versions in an array
			long[] result = new long[retList.size()];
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

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "isModelVersionAvailable( ModelVersion version )", 
					"Entry: modelId=" + mv.getModelVersionId().getModelId() + "    version=" + mv.getModelVersionId().getModelVersion());

		boolean toBeReturned = false;
		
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
		
		// Uses the one-argument overload, so versions whose dashboards or schema are not yet
		// complete still count. For example, versions {3, 1, 2} give 3.
		long[] versions = getModelVersions(modelId);
		// Version 0 is never listed, so 0 here means the model has no versions. With no versions
		// the result is 0 rather than an exception.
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
			
			// Converted the same way as in getModelVersions before the version lookup. The FFDC
			// data keeps the caller's modelId.
			String decodedId = HorribleTomHackForLackOfForeignKeys.uncorruptedModelId(modelId);
			ModelVersionId modelVersionId = new ModelVersionId( decodedId, version );
			ModelVersion modelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersion(modelVersionId);
		
			// Null display names are stored as the empty string because Properties cannot hold
			// null values.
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
			ModelVersion modelVersion = MetaModelPersistenceManager.getDEFAULT().getMetaModelVersionByCognosPackageName(packageName);
			
			// Only one retry is made after the package names are refreshed. A second miss is
			// reported as a not-found Cognos package.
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
			
			if( modelVersion.getDisplayName() == null ){
				modelProperties.setProperty("displayName", "");
			} else {
				modelProperties.setProperty("displayName", modelVersion.getDisplayName());
			}
			// With no version id, both modelId and the version property are set to the empty
			// string, so callers always find both keys.
			if(modelVersion.getModelVersionId() == null ){
				modelProperties.setProperty("modelId", "" );
				modelProperties.setProperty(RepositoryConstants.MODEL_VERSION, "");
			} else {
				modelProperties.setProperty("modelId", modelVersion.getModelVersionId().getModelId() );
				modelProperties.setProperty(RepositoryConstants.MODEL_VERSION, String.valueOf(modelVersion.getModelVersionId().getModelVersion() )  ) ;
			}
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
			MetaMonitorContext mc = monrepos.getMetaMonitorContextByMcIdAndVersion( mcId, version );
			
			if( mc == null ) {
				// With version 0 the not-found exception is built without a version, so the report
				// names only the context id.
				if( version == 0 ) {
					throw new MonitorObjectNotFoundException( 0, RepositoryConstants.MONITORING_CONTEXT, mcId );
				} else {
					throw new MonitorObjectNotFoundException( 0, RepositoryConstants.MONITORING_CONTEXT, version, mcId );
				}
			}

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
			// The version is stored with put as a Long, not a String.
			// Properties.getProperty("modelVersion") therefore returns null, and callers must use
			// get(). getModelInfoByPackageName stores its version as a String instead.
			mcProperties.put("modelVersion", new Long( mc.getVersion() )  ) ;

			// Unlike getVisualDiagramByMCId, a missing diagram is not an error here and yields an
			// empty string.
			if( mc.getDiagram() == null ) {
				mcProperties.setProperty("diagram", "");
			} else {
				// Stays empty if the UTF-8 decode fails, so "diagram" is still set.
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
			MetaMonitorContext mc =
				monrepos.getMetaMonitorContextByModelIdAndCognosNamespace(modelId, version, cognosNamespace);
			// Same single retry as getModelInfoByPackageName. The lookup is repeated once after
			// the refresh, then reported as a not-found Cognos namespace.
			if( mc == null ) {
				//
				// If the namespace name is not found, the stored package names are
				// checked and updated before looking again.
				//

				checkAndUpdatePackageNames();
				mc = monrepos.getMetaMonitorContextByModelIdAndCognosNamespace(modelId, version, cognosNamespace);				
				
				// If not found again, throw the error
				if(mc == null) {
					throw new MonitorObjectNotFoundException( 0, RepositoryConstants.COGNOS_NAMESPACE_TYPE, cognosNamespace );
				}
			}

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
		
		// -1 is a sentinel: it returns an empty map at once, with no repository lookup and no exit
		// trace.
		if( versionId == -1 ) {
			return metricProperties;
		}
		
		try {
			MetaMonitorMetric metric = monrepos.getMetaMonitorMetricByMetricIdAndVersion(metricId,versionId);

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
			metricProperties.setProperty( "isSortable", getBooleanValueForDBValue(metric.getIsSortable() ).toString() );
			// Stored as a Long with put, as in getMCInfo, so getProperty returns null for this
			// key.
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

}
