package com.ibm.wbimonitor.persistence;

import com.ibm.wbimonitor.persistence.exceptions.PersistenceException;
import java.util.List;

/**
 * Repository implementation.
 */
public class MonitorRepository extends MonitorBasePersistent
{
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


}
