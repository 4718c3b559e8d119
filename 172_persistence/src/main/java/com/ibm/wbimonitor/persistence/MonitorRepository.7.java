package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import java.util.ArrayList;
import java.util.List;

/**
 * Monitor model persistence access. This class provides operations to access
 * the persistent store and sets up the schema and connection of the
 * underlying accessor before each call.
 */
public class MonitorRepository extends MonitorBasePersistent {
	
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
	public List getMetaMetricsForMonitoringContextsByMcIdAndVersion(String mcId, long mcVersion) throws PersistenceException {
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

}
