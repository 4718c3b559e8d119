package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;

import java.sql.Connection;
import java.util.List;

/**
 * Repository for monitor model metadata. Every call routes through the inherited tom field after
 * setting its schema, and supplies a connection when tom has none.
 */
public class MonitorRepository extends MonitorBasePersistent {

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
	
	

}
