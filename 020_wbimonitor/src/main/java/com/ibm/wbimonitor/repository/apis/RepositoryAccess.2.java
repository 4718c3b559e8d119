package com.ibm.wbimonitor.repository.apis;

import com.ibm.wbimonitor.persistence.MetaMonitorContext;
import com.ibm.wbimonitor.persistence.MetaMonitorMetric;
import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads monitoring-context and metric metadata through monrepos, inherited from BaseAccess, and
 * reshapes it into arrays and Properties. Only PersistenceException is caught. It is logged at
 * SEVERE, passed to FFDC with the call arguments, and rethrown as DataAccessException. Unchecked
 * exceptions pass through untouched.
 */
public class RepositoryAccess extends BaseAccess {
	private static final String CLASSNAME = RepositoryAccess.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);
	
	/**
	 * Each row is {child mcId, child view name}. A context with no children gives a zero-length
	 * array, not null and not an exception.
	 */
	public String[][] getChildMCIdsAndViewnamesByMCId(String mcId, long versionId) throws DataAccessException
	{
		// Trace strings are built only when FINER is enabled, so the concatenation costs nothing
		// when tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getChildMCIdsAndViewnamesByMCId(String mcId, long version)", "Entry: mcId=" + mcId + " versionId=" + versionId);

		try	{
			String[][] retVal = null;
			List<MetaMonitorContext> metaMonitorContextList = null;
			MetaMonitorContext metaMonitorContext = null;
			// -1 means no specific version was requested
			if(versionId != -1L){
				metaMonitorContextList = monrepos.getMetaMonitoringContextChildrenByIdAndVersion(mcId,versionId);
				retVal = new String[metaMonitorContextList.size()][2];
				for(int i=0; i < metaMonitorContextList.size() ; i++ ){
					metaMonitorContext = (MetaMonitorContext)metaMonitorContextList.get(i);
					retVal[i][0] = metaMonitorContext.getMCId();
					retVal[i][1] = metaMonitorContext.getViewName();
				}
			}else{
				metaMonitorContextList = monrepos.getMetaMonitoringContextChildrenById(mcId);
				retVal = new String[metaMonitorContextList.size()][2];
				for(int i=0; i < metaMonitorContextList.size() ; i++){
					metaMonitorContext = (MetaMonitorContext)metaMonitorContextList.get(i);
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
			// Each catch site passes its own FFDC probe id so that incident reports can be traced
			// back to the failing method.
			FFDCFilter.processException(e, CLASSNAME + "." + "getChildMCIdsAndViewnamesByMCId(String mcId, long version)", "0003", this, new Object[]{ mcId, Long.valueOf(versionId) });
			throw new DataAccessException(e);
		}
	}

	/**
	 * Always queries an exact version; -1 gets no special handling here. A missing context raises
	 * not-found with code 0. Otherwise the parent id is returned as stored, which may be null.
	 */
	public String getParentMcIdByMCId(String mcId, long versionId) throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getParentMcIdByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);

		try {
			MetaMonitorContext metaMonitorContext = monrepos.getMetaMonitorContextByMcIdAndVersion(mcId, versionId);
			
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
	 * Returns the view name stored on the monitoring context version. A missing context raises
	 * not-found with code 0.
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
	 * A versionId of -1 selects the lookup without a version. Joined objects are never included in
	 * the versioned query.
	 */
	public String[] getMetricIdsByMCId(String mcId, long versionId) throws MonitorObjectNotFoundException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getMetricIdsByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);


		try {
			List<MetaMonitorMetric> metaMetricList = null;
			if(versionId != -1L){
				metaMetricList = monrepos.getMetaMetricsForMonitoringContextsByMcIdAndVersion(mcId, versionId,false);
			}else{
				metaMetricList = monrepos.getMetaMetricsForMonitoringContextByMcId(mcId);
			}
			
			// Not-found here includes an empty list, unlike the counter and stopwatch lookups. The
			// exception carries versionId even when it is -1.
			if (metaMetricList == null || metaMetricList.isEmpty()) {
				throw new MonitorObjectNotFoundException(
					1,
					RepositoryConstants.METRIC, 
					versionId, 
					mcId);
			}
			
			String[] metricIdsList = new String[metaMetricList.size()];
			MetaMonitorMetric oMetaMonitorMetric = null;
			for(int i=0 ; i < metaMetricList.size() ; i++){
				oMetaMonitorMetric = (MetaMonitorMetric)metaMetricList.get(i);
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
	 * Looks up metric details for only the requested ids of one monitoring context version.
	 * includeJoinedObjects is passed to the repository query unchanged. The result array always
	 * has the same length as reposMetricIdArray.
	 */
	public Properties[] getMetricInfoListByMCId(String reposMcId, long reposVersionId, 
			String[] reposMetricIdArray, boolean includeJoinedObjects) throws MonitorObjectNotFoundException, DataAccessException 
	{		
		Properties[] metricList = null;
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", "Entry: mcId=" + reposMcId + " versionId=" + reposVersionId);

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

		// A null or empty request returns null before the repository is queried, so no not-found
		// exception is raised for it.
		if(reposMetricIdArray == null || reposMetricIdArray.length == 0){
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", "Entry: reposMetricIdArray is null or empty. Returning null...");
			return null;
		}

		metricList = new Properties[reposMetricIdArray.length];

		try {
				
			// A null list is reported as not found. An empty list is not; it returns an array of
			// the requested length with every slot null.
			List<MetaMonitorMetric> metaMetricList = monrepos.getMetaMetricsForMonitoringContextsByMcIdAndVersion(reposMcId, reposVersionId, includeJoinedObjects);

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
				oMetaMonitorMetric = (MetaMonitorMetric)it.next();
				
				metricId = oMetaMonitorMetric.getMetricId();
				
				// results are placed at the index of the requested metric id
				for(int i=0 ; i < reposMetricIdArray.length ; i++){
				    
				    reposMetricId = reposMetricIdArray[i];
				    if(reposMetricId.equals(metricId)){
				        
				        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", "Found metric in database:" + reposMetricId);
				        
				        Properties metricInfoProperties = new Properties();
				        metricList[i] = metricInfoProperties;

				        // Properties rejects null values, so a missing display name is stored as
				        // an empty string. The other setProperty values below must be non-null or
				        // this throws NullPointerException.
				        if(oMetaMonitorMetric.getDisplayName() == null){
				            metricInfoProperties.setProperty("displayName", "");
				        }else{
				            metricInfoProperties.setProperty("displayName", oMetaMonitorMetric.getDisplayName());
				        }
				        
				        metricInfoProperties.setProperty("metricType", oMetaMonitorMetric.getMetricType());  
				        metricInfoProperties.setProperty(RepositoryConstants.METRIC, reposMetricId);  				        
				        metricInfoProperties.setProperty("modelId", oMetaMonitorMetric.getModelId()); 
				        metricInfoProperties.setProperty("metricColumnName", oMetaMonitorMetric.getColumnName()); 
				        metricInfoProperties.setProperty("isSortable", this.getBooleanValueForDBValue(oMetaMonitorMetric.getIsSortable()).toString());
				        
				        // modelVersion is stored with put as a Long, not as a String, so
				        // Properties.getProperty returns null for it. Callers must read it with
				        // get.
				        metricInfoProperties.put("modelVersion", new Long(oMetaMonitorMetric.getVersion()));
				        
				    }	    
					
				}
			}
			
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getMetricInfoListByMCId(String mcId, long versionId, String[] metricIdArray)", "Exit:");		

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
			// In this overload, FFDC runs before the SEVERE log and uses a different source id
			// format. Unlike the other methods, it records all four arguments.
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
	 * Returns every metric of the context version in repository order. Here -1 gets no special
	 * handling and is passed on as a version. A null or empty list raises not-found with code 1.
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
			
			Properties[] metricIdsList = new Properties[metaMetricList.size()];
		    
			MetaMonitorMetric oMetaMonitorMetric = null;
			Iterator<MetaMonitorMetric> it = metaMetricList.iterator();
			int i = 0;
			while(it.hasNext()){
				oMetaMonitorMetric = (MetaMonitorMetric)it.next();
				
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
				// i moves in step with the iterator, so metricIdsList[i] matches the i-th metric
				// returned.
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
	 * A versionId of -1 queries metrics without a version. Any other value queries that exact
	 * version.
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
			MetaMonitorMetric oMetaMonitorMetric = null;
			for(int i=0 ; i < metaMetricList.size() ; i++){
				oMetaMonitorMetric = (MetaMonitorMetric)metaMetricList.get(i);
				// The type match ignores case. An empty list gives a zero-length array rather than
				// a not-found exception.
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
	 * Same layout as getCounterIdsByMCId: one slot per metric, and only STOPWATCH metrics (any
	 * case) are filled. A versionId of -1 queries without a version.
	 */
	public String[] getStopwatchIdsByMCId(String mcId, long versionId) throws DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, CLASSNAME, "getStopwatchIdsByMCId(String mcId, long versionId)", "Entry: mcId=" + mcId + " versionId=" + versionId);

		try {
			
			String[] metricIdsList = null;
			if(versionId != -1L){
				List<MetaMonitorMetric> metaMetricList = monrepos.getMetaMetricsForMonitoringContextsByMcIdAndVersion(mcId, versionId, false);
				metricIdsList = new String[metaMetricList.size()];
				MetaMonitorMetric oMetaMonitorMetric = null;
				for(int i=0 ; i < metaMetricList.size() ; i++){
					oMetaMonitorMetric = (MetaMonitorMetric)metaMetricList.get(i);
					if(oMetaMonitorMetric.getMetricType().compareToIgnoreCase("STOPWATCH") == 0){
						metricIdsList[i] = oMetaMonitorMetric.getMetricId();
					}
					
				}
			}else{
				List<MetaMonitorMetric> metaMetricList = monrepos.getMetaMetricsForMonitoringContextByMcId(mcId);
				metricIdsList = new String[metaMetricList.size()];
				MetaMonitorMetric oMetaMonitorMetric = null;
				for(int i=0 ; i < metaMetricList.size() ; i++){
					oMetaMonitorMetric = (MetaMonitorMetric)metaMetricList.get(i);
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
}
