/*
 * Serves as the dashboard's gateway to the monitor repository and KPI tables. The constructor
 * builds a RepositoryAccess and a KpiAccessDB2Impl over the same configured data source and
 * schema, and almost every method passes its arguments to one of them. The delegating methods
 * catch SQLException, report it to FFDCFilter and rethrow it wrapped in ServicesDatabaseException,
 * so callers never handle raw JDBC errors. A few methods add their own logic: name normalization
 * before ABX and table lookups, reading one row or column from a returned ResultSet, and reading
 * diagram CLOBs into strings. The two accessors are assigned only in the constructor and shared by
 * all later calls.
 */
package com.ibm.wbimonitor.dashboard.services;

import com.ibm.wbimonitor.abxutils.ABXCubeRefresher;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.repository.ProcessInfo;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.ActivityMetricBean;
import com.ibm.wbimonitor.repository.beans.MeasureBean;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextBean;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;
import com.ibm.wbimonitor.repository.beans.ObservationModelBean;
import com.ibm.wbimonitor.repository.beans.ObservationModelID;
import com.ibm.wbimonitor.repository.beans.SubjectAreaId;
import com.ibm.wbimonitor.repository.kpi.KpiAccessDB2Impl;
import com.ibm.wbimonitor.repository.kpi.KpiBean;
import com.ibm.wbimonitor.repository.kpi.KpiContextBean;
import com.ibm.wbimonitor.repository.kpi.KpiDimensionBean;
import com.ibm.wbimonitor.repository.kpi.KpiID;
import com.ibm.wbimonitor.repository.kpi.KpiRangeBean;
import com.ibm.ws.ffdc.FFDCFilter;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class RepositoryHandler 
{
	public final static String COPYRIGHT = "Licensed Material - Property of IBM " +
	"5724-M24 (c) Copyright IBM Corp. 2005, 2006. " +
	"All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " +
	"Schedule Contract with IBM Corp.";

	/**
	 * Accessor for repository data such as observation models, monitoring contexts, metrics,
	 * subject areas, table names and process diagrams; assigned only in the constructor.
	 */
	private RepositoryAccess fRepositoryAccess;
	/**
	 * Accessor for KPI data (KPI beans, ranges, dimensions, contexts, KPI context diagrams) and
	 * the only path used for KPI target and range updates.
	 */
	private KpiAccessDB2Impl fKpiAccess;

	/**
	 * Opens both accessors eagerly, so a handler that was constructed has both ready; if either
	 * constructor fails with SQLException, no handler is returned and the caller gets
	 * ServicesDatabaseException.
	 */
	public RepositoryHandler() throws RepositoryNotInitializedException, ServicesDatabaseException
	{
		try
		{
			// Both accessors get the same data source and schema from the ConfigurationManager
			// singleton, so repository and KPI reads see the same database.
			fRepositoryAccess = new RepositoryAccess(
					ConfigurationManager.getInstance().getRepositoryDataSource(),
					ConfigurationManager.getInstance().getRepositorySchema());
			fKpiAccess = new KpiAccessDB2Impl(
					ConfigurationManager.getInstance().getRepositoryDataSource(),
					ConfigurationManager.getInstance().getRepositorySchema());
		}
		catch (SQLException e)
		{
			// Reports the failure to the FFDC facility first, then wraps it; the string names the
			// source method and the third argument is the probe id, passed as is. The same
			// report-then-wrap step recurs in the methods below.
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.RepositoryHandler", "54", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Looks up an observation model bean by its string id through the repository accessor.
	 */
	public ObservationModelBean getMmBeanById(String moodelID) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getMmBeanById(moodelID);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMmBeanById", "68", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Writes a new target value for one KPI through the KPI accessor; nothing is returned, so
	 * success is signalled only by the absence of ServicesDatabaseException.
	 */
	public void updateKpiTarget(String kpiID, BigDecimal target) throws ServicesDatabaseException {
		try {
			fKpiAccess.updateKpiTarget(kpiID, target);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.updateKpiTarget", "73", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Writes both range bounds for one KPI in one accessor call; the bounds are passed through
	 * unchanged, with no ordering check in this method.
	 */
	public void updateKpiRange(String kpiID, BigDecimal lower, BigDecimal upper) throws ServicesDatabaseException {
		try {
			fKpiAccess.updateKpiRange(kpiID, lower, upper);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.updateKpiRange", "75", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Fetches a single range by the range's own id, unlike getKpiRangeBeansbyKpiId, which returns
	 * all ranges of one KPI.
	 */
	public KpiRangeBean getKpiRangeBeanByKpiRangeId(String kpiRangeId) throws ServicesDatabaseException {
		try {
			return fKpiAccess.getKpiRangeBeanByKpiRangeId(kpiRangeId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKpiRangeBeanByKpiRangeId", "78", this);
			throw new ServicesDatabaseException(e);
		}
	}	

	/**
	 * Delegates to the accessor method spelled getKPIBeanById.
	 */
	public KpiBean getKpiBeanById(String kpiID) throws ServicesDatabaseException {
		try {
			return fKpiAccess.getKPIBeanById(kpiID);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKpiBeanById", "68", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the accessor's array of dimension beans for one KPI.
	 */
	public KpiDimensionBean[] getKpiDimensionBeansByKpiId(String kpiID) throws ServicesDatabaseException {
		try {
			return fKpiAccess.getKpiDimensionBeansByKpiId(kpiID);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKpiDimensionBeansByKpiId", "67", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns every range bean the accessor finds for the given KPI id.
	 */
	public KpiRangeBean[] getKpiRangeBeansbyKpiId(String kpiID) throws ServicesDatabaseException {
		try {
			return fKpiAccess.getKpiRangeBeansByKpiId(kpiID);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKpiRangeBeansByKpiId", "70", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Lists the ids of KPIs defined in models, as reported by the KPI accessor.
	 */
	public KpiID[] getAllModeledKpiIDs() throws ServicesDatabaseException {
		try {
			return fKpiAccess.getAllModeledKpiIDs();
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getAllModeledKpiIDs", "71", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the cube data source name stored in the repository.
	 */
	public String getCubeDataSource() throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getCubeDataSource();
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getCubeDataSource", "67", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Reads the cube name from the ResultSet the accessor returns for this monitoring context.
	 */
	public String getCubeName(long monitorContextId) throws ServicesDatabaseException {
		try {
			ResultSet rs = fRepositoryAccess.getCubeName(monitorContextId);
			// Only the first row is read; with no row the method returns null instead of failing,
			// so callers must handle a null cube name.
			return rs.next() ? rs.getString("CUBE_NAME") : null;
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getCubeName", "82", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the accessor's array of metric ids that are marked visible for the given process id.
	 */
	public MetricID[] getVisibleMetrics(long processId) throws ServicesDatabaseException
	{
		try
		{
			MetricID[] metricIDs = fRepositoryAccess.getVisibleMetrics(processId);
			return metricIDs;
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getVisibleMetrics", "197", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Passes the recursive flag through, so the accessor decides whether only direct children or
	 * the whole subtree below contextId is returned.
	 */
	public MonitorContextID[] getMonitoringContextChildren(long contextId, boolean recursive) throws ServicesDatabaseException 
	{
		try
		{
			MonitorContextID[] contexts = fRepositoryAccess.getMonitoringContextChildren(contextId, recursive);
			return contexts;
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContextChildren", "227", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Asks ABXCubeRefresher whether the ABX cube for a project needs a refresh; unlike most
	 * methods here it calls a static helper instead of the repository field.
	 */
	public boolean isABXStale(String projectName) throws ServicesDatabaseException 
	{
		try
		{
			// Drops everything up to and including the first dot, e.g. "Proj.Model" becomes
			// "Model" and "A.B.C" becomes "B.C"; a name with no dot is used unchanged. A null name
			// throws NullPointerException, which is not caught.
			int l = projectName.indexOf(".");
			if(l >= 0){
				projectName = projectName.substring(l+1);
			}
			return ABXCubeRefresher.isABXStale(projectName);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.isABXStale", "227", this);
			throw new ServicesDatabaseException(e);
		}
	}
	/**
	 * Counterpart of isABXStale that records a refresh; it strips the name the same way, so both
	 * calls agree on the key for a given input.
	 */
	public void markABXRefreshed(String projectName) throws ServicesDatabaseException 
	{
		try
		{
			int l = projectName.indexOf(".");
			if(l >= 0){
				projectName = projectName.substring(l+1);
			}			
			ABXCubeRefresher.markABXRefreshed(projectName);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.markABXRefreshed", "227", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the monitoring context ids that the repository links to the given process id.
	 */
	public MonitorContextID[] getProcessMonitoringContexts(long processId) throws ServicesDatabaseException 
	{
		try
		{
			MonitorContextID[] ids = fRepositoryAccess.getProcessMonitoringContexts(processId);
			return ids;
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProcessMonitoringContexts", "249", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the KPI contexts defined for a monitoring model, looked up by the model's string id.
	 */
	public KpiContextBean[] getKpiContextBeansByMonitoringModelId(String modelId) throws ServicesDatabaseException {
		try
		{
			KpiContextBean[] ids = fKpiAccess.getKpiContextBeansByMonitoringModelId(modelId);
			return ids;
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKpiContextBeansByMonitoringModelId", "249", this);
			throw new ServicesDatabaseException(e);
		}
	}	
	
	/**
	 * Same lookup as above through the accessor's diagram-bearing variant; its FFDC report reuses
	 * the source name of getKpiContextBeansByMonitoringModelId.
	 */
	public KpiContextBean[] getKpiContextBeansWithDiagramsByMonitoringModelId(String modelId) throws ServicesDatabaseException {
		try
		{
			KpiContextBean[] ids = fKpiAccess.getKpiContextBeansWithDiagramsByMonitoringModelId(modelId);
			return ids;
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKpiContextBeansByMonitoringModelId", "249", this);
			throw new ServicesDatabaseException(e);
		}
	}
	
	
	/**
	 * Returns contexts under parentId, walking deeper levels only when recursive is true.
	 */
	public MonitorContextID[] getMonitoringContexts(long parentId, boolean recursive) throws ServicesDatabaseException
	{
		try
		{
			MonitorContextID[] ids = fRepositoryAccess.getMonitoringContexts(parentId, recursive);
			return ids;
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContexts", "278", this);
			throw new ServicesDatabaseException(e);
		}
	}
	
	/**
	 * Lists ids of all subject areas in the repository.
	 */
	public SubjectAreaId[] getSubjectAreas() throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getSubjectAreaIds();
		} catch (SQLException se) {
			FFDCFilter.processException(se, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getSubjectAreas", "305", this);
			throw new ServicesDatabaseException(se);
		}
	}
	
	/**
	 * Limits the subject area list to one observation model, identified by its numeric id.
	 */
	public SubjectAreaId[] getSubjectAreasByModel(long modelId) throws ServicesDatabaseException{
		try{
			return fRepositoryAccess.getSubjectAreaIdsByModel(modelId);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getSubjectAreas", "305", this);
			throw new ServicesDatabaseException(e);
		}		
	}
	
	/**
	 * Looks up one subject area id by its numeric key.
	 */
	public SubjectAreaId getSubjectArea(long subjectAreaId) throws ServicesDatabaseException
	{
		try{
		return fRepositoryAccess.getSubjectAreaId(subjectAreaId);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getSubjectArea", "319", this);
			throw new ServicesDatabaseException(e);
		}		
	}
	
	
	/**
	 * Returns the MONITOREDENTITYNAME value of every row in the table that holds this monitoring
	 * context, in the order the runtime query returns them.
	 */
	public String[] getMonitoredEntityNames(long monitorContextId) throws ServicesException, ServicesDatabaseException {
		
		try{
			// Resolves the context id to its table name first, because the Query below is built
			// over a table, not a context id.
			String tableName = fRepositoryAccess.getMCTbName(monitorContextId);
			Column columns[] = new Column[1];
			columns[0] = new Column((byte) 1,"MONITOREDENTITYNAME");	    
			try {
				Query query = new Query(tableName, columns);
				RuntimeHandler rh = new RuntimeHandler();
				ResultSet resultSet = null;
				resultSet = rh.query(query,0,-1,-1);
				// Values are gathered in a list because the row count is not known until the
				// ResultSet is exhausted.
				ArrayList monitoredEntityList = new ArrayList();
				// getString(1) reads the only column requested in the Query; null column values
				// are kept as null entries.
				while( resultSet.next() ){
					monitoredEntityList.add(resultSet.getString(1));
				}
				// Copies the list into a String array of exactly its size; with no rows the result
				// is an empty array, not null.
				String[] monitoredEntityArray = new String[monitoredEntityList.size()];
				for(int i=0;i<monitoredEntityArray.length;i++){
					String value = (String)monitoredEntityList.get(i);
					monitoredEntityArray[i]=value;
				}
				return monitoredEntityArray;
			} catch (IllegalArgumentException e) {
				FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoredEntityNames", "365", this);
				throw new ServicesException(e);
			}
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoredEntityNames", "369", this);
			throw new ServicesDatabaseException(e);
		}
	}
	
	/**
	 * Loads the full monitoring context bean for a numeric context id.
	 */
	public MonitorContextBean getMonitorContextById(long id) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getMonitorContextById(id);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitorContextById", "436", this);
			throw new ServicesDatabaseException(e);
		}		
		
	}
	
	/**
	 * Fetches a metric bean by numeric id; the overload below does the same by name.
	 */
	public MetricBean getMetricO(long id) throws ServicesDatabaseException {
		try {
			return  fRepositoryAccess.getMetricO(id);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMetricO", "461", this);
			throw new ServicesDatabaseException(e);
		}		
	}
	
	/**
	 * Name-based overload of getMetricO; its FFDC report uses the same source name and probe id as
	 * the numeric one.
	 */
	public MetricBean getMetricO(String name) throws ServicesDatabaseException {
		try {
			return  fRepositoryAccess.getMetricO(name);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMetricO", "461", this);
			throw new ServicesDatabaseException(e);
		}		
	}
	
	
	public MonitorContextBean getOMMonitorContext(String qualifiedOMName, String mcName) throws ServicesDatabaseException {
		throw new IllegalStateException("Illegal State calling method getOMMonitorContext(String omQualifiedName, String mcName)");
	}
	
	/**
	 * Looks up the metric named metricName among the predefined metrics of the given activity.
	 */
	public MetricBean getPredefinedMetric(long activityId,String metricName) throws ServicesDatabaseException{
		try {
			return fRepositoryAccess.getPredefinedMetric(activityId, metricName);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getPredefinedMetric", "414", this);
			throw new ServicesDatabaseException(e);
		}
	}
	
	/**
	 * Returns the observation model name of the project that owns the given process id.
	 */
	public String getProjectOMName(long processId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getProjectOMName(processId);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProjectOMName", "583", this);
			throw new ServicesDatabaseException(e);
		}		
	}

	/**
	 * Starting point for walking the model tree: root models here, then getModelChildernIDs for
	 * each level below and getRootMonitorContextIDs for a model's top contexts.
	 */
	public ObservationModelID[] getRootObservationModelIDs() throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getRootObservationModelIDs();
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getRootObservationModelIDs", "625", this);
			throw new ServicesDatabaseException(e);
		}
	}
	
	/**
	 * Returns the ids of the models directly below modelId, as the accessor defines them.
	 */
	public ObservationModelID[] getModelChildernIDs(long modelId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getModelChildernIDs(modelId);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getModelChildernIDs", "440", this);
			throw new ServicesDatabaseException(e);
		}
	}
	
	/**
	 * Returns the top-level monitoring contexts of one model.
	 */
	public MonitorContextID[] getRootMonitorContextIDs(long modelId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getRootMonitorContextIDs(modelId);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getRootMonitorContextIDs", "643", this);
			throw new ServicesDatabaseException(e);
		}
	}	
	
	public List getDecisionChoices(long metricId) throws ServicesDatabaseException {
		// not implemented
		return null;
	}
	
	/**
	 * Returns the id object for a single monitoring context.
	 */
	public MonitorContextID getMonitorContext(long id) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getMonitorContext(id);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitorContext", "687", this);
			throw new ServicesDatabaseException(e);
		}
	}	
	
	/**
	 * Converts the string id to a long through the repository's getProcessId lookup, the same call
	 * that getProcessId and the string getProcessDiagram use.
	 */
	public long getLongMcId(String longMcId) throws ServicesDatabaseException {
		try{
		return fRepositoryAccess.getProcessId(longMcId);
		} catch (SQLException sqle){
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getLongMcId", "687", this);
			throw new ServicesDatabaseException(sqle);
		}
	}
	
	/**
	 * Inverse direction of getLongMcId: maps a numeric context id to its string form; its FFDC
	 * report reuses the source name of getLongMcId.
	 */
	public String getStringMcId(long longMcId) throws ServicesDatabaseException {
		try{
		return fRepositoryAccess.getStringMcId(longMcId);
		} catch (SQLException sqle){
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getLongMcId", "697", this);
			throw new ServicesDatabaseException(sqle);
		}
	}	
	
	/**
	 * Returns the repository's answer on whether a subject area with this id is present.
	 */
	public boolean subjectAreaExist(long id) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.subjectAreaExist(id);
		}
		catch (SQLException e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.subjectAreaExist", "705", this);
			throw new ServicesDatabaseException(e);
		}
		
	}
	
	/**
	 * Returns the repository's answer on whether an observation model with this id is present.
	 */
	public boolean observationModelExist(long id) throws ServicesDatabaseException{
		try {
			return fRepositoryAccess.observationModelExist(id);
		}
		catch (SQLException e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.observationModelExist", "714", this);
			throw new ServicesDatabaseException(e);
		}
		
	}
	
	/**
	 * Checks a batch of context ids in one accessor call and returns the Long array the accessor
	 * builds.
	 */
	public Long[] monitorContextExist(long[] ids) throws ServicesDatabaseException{
		try {
			return fRepositoryAccess.monitorContextExist(ids);
		}
		catch (SQLException e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.monitorContextExist", "723", this);
			throw new ServicesDatabaseException(e);
		}		
	}
	
	/**
	 * Checks a batch of metric ids against one monitoring context in one accessor call.
	 */
	public Long [] metricExist(long mcid, long[] metricIds) throws ServicesDatabaseException{
		try {
			return fRepositoryAccess.metricExist(mcid,metricIds);
		}
		catch (SQLException e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.metricExist", "732", this);
			throw new ServicesDatabaseException(e);
		}				
	}
	

	public String getMaximumDuration(long mcId) throws ServicesDatabaseException{
		// not implemented
		return null;
	}
	
	/**
	 * Resolves a monitoring context from its table name, accepting the name with or without the
	 * CTR_ prefix.
	 */
	public MonitorContextBean getMonitorContextByTBName(String tbName) throws ServicesDatabaseException{
		try {
			// Adds the prefix only when it is missing, e.g. "ORDERS" becomes "CTR_ORDERS" while
			// "CTR_ORDERS" is kept, so the prefix is never doubled; a null name throws
			// NullPointerException.
			if(!tbName.startsWith("CTR_")){
				tbName = "CTR_" + tbName; 
			}	
			return fRepositoryAccess.getMonitorContextByTBName(tbName);
		}
		catch (SQLException e){
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitorContextByTBName", "696", this);
			throw new ServicesDatabaseException(e);
		}				
	}		
	
	public MonitorContextBean getMonitoringContextByActivityTbName(String activityName) throws ServicesDatabaseException{
		// not implemented
		return null;
	}	
			 public String getPredefinedMetricName(long activityTableId, String metricName) throws ServicesDatabaseException{
		// not implemented
		 return null;
	}	
	
	/**
	 * Returns the fact table name the repository stores for the given id.
	 */
	public String getFactTbName(long id) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getFactTbName(id);
		}catch (SQLException e) {
		FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getFactTbName", "738", this);
		throw new ServicesDatabaseException(e);
	}				
		
	}	
	
	public ProcessInfo getProcessInfo(long id) throws ServicesDatabaseException{
		// not implemented
		return null;
	}		

	public String getActivityPredefinedMetricName(long processId,
			String metricName) throws ServicesDatabaseException {
		// not implemented
		return null;
	}	
	
	public String getHistoricalActivityTbName(long processId)
			throws ServicesDatabaseException {
		// not implemented
		return null;
	}	
	
	/**
	 * Maps a short monitoring context name to its table name through the repository.
	 */
	public String getMCNameTBName(String shortMCName) throws ServicesDatabaseException {	
		try {
			return fRepositoryAccess.getMCNameTBName(shortMCName);
		} catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMCNameTBName", "774", this);
			throw new ServicesDatabaseException(e);
		}				
	}
	
	public ResultSet getProcessBlokEntities(long processId, long subjectAreaId)
			throws ServicesDatabaseException {
		// not implemented
		return null;
	}
	
	public ResultSet getProcessActivityEntities(long processId, long subjectAreaId)
			throws ServicesDatabaseException {
		// not implemented
		return null;
	}	
	
	/**
	 * Returns a process diagram as a string, first turning the context name into its numeric id.
	 */
	public String getProcessDiagram(String mcName, long systemId)
			throws ServicesDatabaseException, ContextNotValidException {
		try {
			// Two accessor calls in sequence: the name-to-id lookup, then the diagram query for
			// that id and system.
			ResultSet rs = fRepositoryAccess.queryProcessDiagram(fRepositoryAccess.getProcessId(mcName), systemId);
			// Only the first row is read; with no row the context is treated as invalid and
			// ContextNotValidException is thrown.
			if (rs.next())
			{
				Clob clob = rs.getClob("PROCESS_DIAGRAM");
				// A row whose PROCESS_DIAGRAM is SQL NULL yields null, not an empty string.
				if (clob == null)
					return null;
				int length = (int)clob.length();
				// Clob positions start at 1, so getSubString(1, length) reads the whole value,
				// e.g. length 420 returns characters 1 through 420.
				return clob.getSubString(1, length);
			}
			else
				throw new ContextNotValidException();
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProcessDiagram", "801", this);
			throw new ServicesDatabaseException(e);
		}

	}	
	
	/**
	 * Same reading as the name-based overload, but the numeric context id is used directly, so no
	 * name lookup is needed.
	 */
	public String getProcessDiagram(long MCid, long systemId) throws ServicesDatabaseException, ContextNotValidException{
		try {
			ResultSet rs = fRepositoryAccess.queryProcessDiagram(MCid, systemId);
			if (rs.next())
			{
				Clob clob = rs.getClob("PROCESS_DIAGRAM");
				if (clob == null)
					return null;
				int length = (int)clob.length();
				return clob.getSubString(1, length);
			}
			else
				throw new ContextNotValidException();
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProcessDiagram", "801", this);
			throw new ServicesDatabaseException(e);
		}
	}
	
	/**
	 * Reads a KPI context diagram CLOB the same way as the process diagrams, except that a missing
	 * row returns null rather than throwing ContextNotValidException.
	 */
	public String getKpiContextDiagram(String kpiContextId, long systemId) throws ServicesDatabaseException, ContextNotValidException{
		try {
			ResultSet rs = fKpiAccess.queryKpiContextDiagram(kpiContextId);
			if (rs.next())
			{
				Clob clob = rs.getClob("KPICONTEXT_DIAGRAM");
				if (clob == null)
					return null;
				int length = (int)clob.length();
				return clob.getSubString(1, length);
			}
			else
				return null;
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKpiContextDiagram", "801", this);
			throw new ServicesDatabaseException(e);
		}

	}		
	
	/**
	 * Returns the table name that holds the given monitoring context; getMonitoredEntityNames uses
	 * the same lookup.
	 */
	public String getMCTbName(long MCid) throws ServicesDatabaseException{
		try {
			return  fRepositoryAccess.getMCTbName(MCid);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMCTbName", "845", this);
			throw new ServicesDatabaseException(e);
		}		
	}	

	public String getActivityTbName(long id) throws ServicesDatabaseException{
		// not implemented
		return null;
	}

	/**
	 * Returns the monitoring context id that the repository links to the given process id.
	 */
	public MonitorContextID getMonitoringContext(long processId)
			throws ServicesDatabaseException {
		try {
			return  fRepositoryAccess.getMonitoringContext(processId);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getMonitoringContext", "866", this);
			throw new ServicesDatabaseException(e);
		}		
	}
	
	/**
	 * Returns measure beans marked trackable for a monitoring context given by its string id.
	 */
	public MeasureBean[] getTrackableMeasuresByMC(String monitoringContextId)
	throws ServicesDatabaseException {
		try {
			return  fRepositoryAccess.getTrackableMeasuresByMC(monitoringContextId);
		}catch (SQLException e) {
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getTrackableMeasuresByMC", "866", this);
			throw new ServicesDatabaseException(e);
		}		
	}
	
	/**
	 * Loads one KPI context bean by its string id through the KPI accessor.
	 */
	public KpiContextBean getKpiContextBean(String kpiContextId) throws ServicesDatabaseException{
		try {
			return fKpiAccess.getKpiContextBeanByKpiContextId(kpiContextId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKpiContextBean", "466", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the metric id the repository records as the target of the given KPI; the four
	 * methods below read the margin and limit metrics the same way.
	 */
	public MetricID getKPITarget(long kpiId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getKPITarget(kpiId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKPITarget", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the metric id stored as the upper target margin of the KPI.
	 */
	public MetricID getKPITargetUpperMargin(long kpiId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getKPITargetUpperMargin(kpiId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKPITargetUpperMargin", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the metric id stored as the lower target margin of the KPI.
	 */
	public MetricID getKPITargetLowerMargin(long kpiId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getKPITargetLowerMargin(kpiId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKPITargetLowerMargin", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the metric id stored as the upper limit of the KPI.
	 */
	public MetricID getKPIUpperLimit(long kpiId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getKPIUpperLimit(kpiId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKPIUpperLimit", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the metric id stored as the lower limit of the KPI.
	 */
	public MetricID getKPILowerLimit(long kpiId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getKPILowerLimit(kpiId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKPILowerLimit", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the metric ids that belong to one KPI context.
	 */
	public MetricID[] getKPIMetrics(long kpiContextId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getKPIMetrics(kpiContextId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getKPIMetrics", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Returns the list the repository builds of processes with historical data for an observation
	 * model; the list is untyped, so callers cast its elements.
	 */
	public List getProcessWithHistorical(long omId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getProcessWithHistorical(omId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProcessWithHistorical", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Delegates to the accessor method getNumericKPIs and returns its metric ids for the KPI
	 * context.
	 */
	public MetricID[] getNumericKPI(long kpiContextId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getNumericKPIs(kpiContextId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getNumericKPI", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Delegates to getVisibleActivityMetricIDs, which returns full activity metric beans rather
	 * than ids.
	 */
	public ActivityMetricBean[] getVisibleActivityMetrics(long mcId) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getVisibleActivityMetricIDs(mcId);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getVisibleActivityMetrics", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Maps a process uid string to its numeric id; getLongMcId makes the same accessor call.
	 */
	public long getProcessId(String processUid) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getProcessId(processUid);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getProcessId", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

	/**
	 * Looks up an activity's predefined metric bean by its predefined name within the given
	 * monitoring context.
	 */
	public ActivityMetricBean getActivityPredefinedMetric(long mcId, String predefinedName) throws ServicesDatabaseException {
		try {
			return fRepositoryAccess.getActivityPredefinedMetric(mcId, predefinedName);
		}
		catch (SQLException e)
		{
			FFDCFilter.processException(e, "com.ibm.wbimonitor.dashboard.services.RepositoryHandler.getActivityPredefinedMetric", "1", this);
			throw new ServicesDatabaseException(e);
		}
	}

}
