package com.ibm.wbimonitor.xml.gen.controllers;

import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Maps the user provided string IDs of KPIs (e.g. MAD KPI ID, Referenced Metric),
 * grouped by owning KPI context, to the final KPI IDs of a monitor.
 */
public class KpiIdHelper
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2013.";

	/*
	 * map for fast lookup of KPI IDs.
	 */
	private static Map<String, List<KpiIdMapper>> _map = new LinkedHashMap<String, List<KpiIdMapper>>();

	/**
	 * Create the mapper for the specified monitor
	 * @param monitor the monitor definition to create the map for
	 * @return the mapper, null if the monitor is null
	 */
	private static List<KpiIdMapper> createMap(MonitorType monitor)
	{
		// The key is the monitor id and timestamp, for example "M1" and "T" give "M1.T". A changed
		// timestamp therefore starts a separate list. The static map keeps entries until clearMap
		// removes them.
		String key = getKey(monitor);
		if (key == null)
		{
			return null;
		}
		if (_map.containsKey(key))
		{
			return _map.get(key);
		}

		// A lookup through findMapper registers an empty list for an unknown monitor.
		List<KpiIdMapper> list = new LinkedList<KpiIdMapper>();
		_map.put(key, list);
		return list;
	}

	/**
	 * Clear the mapper for the specified monitor
	 */
	public static void clearMap(MonitorType monitor)
	{
		String key = getKey(monitor);
		if (key != null && _map.containsKey(key))
		{
			_map.remove(key);
		}
	}

	/**
	 * 
	 * @return the map key to use for querying/storing the mapping
	 */
	private static String getKey(MonitorType monitor)
	{
		if (monitor == null)
		{
			return null;
		}
		String id = monitor.getId();
		String timestamp = monitor.getTimestamp();
		return id + "." + timestamp;
	}

	/**
	 * Lookup the mapper for the given context id
	 * @param monitor the monitor definition
	 * @param mcId the context id to get the mapper for
	 * @return the mapper, null if not found or the mcId or monitor is null
	 */
	private static KpiIdMapper findMapper(MonitorType monitor, String mcId)
	{
		if (mcId == null)
		{
			return null;
		}
		List<KpiIdMapper> list = createMap(monitor);
		if (list == null)
		{
			return null;
		}
		for (Iterator<KpiIdMapper> it = list.iterator(); it.hasNext();)
		{
			KpiIdMapper mapper = it.next();
			if (mcId.equals(mapper._owner))
			{
				return mapper;
			}
		}

		return null;
	}

	/**
	 * Map the KPI ID to the provided event source id
	 * @param monitor the monitor definition
	 * @param kpiCtxtId the owning KPI context id
	 * @param eventSourceId the event source id used to map to the KPI ID
	 * @param kpiId the KPI OID
	 */
	public static void addKpiId(MonitorType monitor, String kpiCtxtId,
			String eventSourceId, String kpiId)
	{
		KpiIdMapper mapper = findMapper(monitor, kpiCtxtId);
		if (mapper == null)
		{
			List<KpiIdMapper> list = createMap(monitor);
			if (kpiCtxtId == null || list == null)
			{
				// Return silently if no mapper can be created for the context
				return;
			}
			mapper = new KpiIdHelper().new KpiIdMapper(kpiCtxtId);
			list.add(mapper);
		}
		mapper.addKpiId(eventSourceId, kpiId);
	}

	/**
	 * Get the KPI ID for the provided event source id, based 
	 * on the owning KPI context id
	 * @param monitor the monitor definition
	 * @param kpiCtxtId the owning KPI context id 
	 * @param metricId the event source id to get the KPI ID for
	 * @return the KPI ID, or null if not found
	 */
	public static String getKpiId(MonitorType monitor, String kpiCtxtId,
			String metricId)
	{
		// This path only reads the map and never creates an entry.
		return getKpiId(getKey(monitor), kpiCtxtId, metricId);
	}

	/**
	 * Get the KPI ID for the provided event source id, based 
	 * on the owning KPI context id
	 * @param monitorKey the map key of the monitor definition
	 * @param kpiCtxtId the owning KPI context id 
	 * @param metricId the event source id to get the KPI ID for
	 * @return the KPI ID, or null if not found
	 */
	public static String getKpiId(String monitorKey, String kpiCtxtId,
			String metricId)
	{
		if (monitorKey == null || kpiCtxtId == null || metricId == null)
		{
			return null;
		}
		if (_map.containsKey(monitorKey))
		{
			// Find mapper for the owning KPI context id
			List<KpiIdMapper> list = _map.get(monitorKey);
			for (Iterator<KpiIdMapper> it = list.iterator(); it.hasNext();)
			{
				KpiIdMapper mapper = it.next();
				// The first mapper whose owner equals the context id is used.
				if (kpiCtxtId.equals(mapper._owner))
				{
					// lookup the kpi id for the metric id
					return mapper.getKpiId(metricId);
				}
			}
		}
		return null;
	}

	/**
	 * KPI ID Mapper. This class provides lookup of the final KPI ID
	 * from the link in model defined by the user (e.g. MAD ID, Referenced Metric)
	 */
	@SuppressWarnings("all")
	private class KpiIdMapper
	{
		/**
		 * the owning context id
		 */
		private String _owner = null;

		/**
		 * map from the user provided id of the KPI to the KPI ID.
		 */
		private Map<String, String> _kpiIdMap = new LinkedHashMap<String, String>();

		/**
		 * Constructor
		 */
		private KpiIdMapper(String mcId)
		{
			super();
			this._owner = mcId;
		}

		private String getKpiId(String metricId)
		{
			return _kpiIdMap.get(metricId);
		}

		private void addKpiId(String metricId, String kpiId)
		{
			// A second mapping for the same metric id replaces the earlier KPI id.
			_kpiIdMap.put(metricId, kpiId);
		}
	}
}
