/*
 * Holds lookup tables shared across a migration run through one lazily created instance: KPI range
 * ids by key, fact table attribute sources by key, and metric ids used in dimensions. Each
 * collection is created on its first add, so any lookup before then returns null or false.
 */
package com.ibm.wbimonitor.xml.migration.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MigrationUtilFactory {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	
	/**
	 * Created on the first getInstance call and then reused, so entries added by one caller are
	 * visible to all later callers.
	 */
	private static MigrationUtilFactory instance = null;
	
	private Map<String, String> kpiRangesIdMap = null;
	private Map<String, String> attributeSourceMap = null;
	private List<String> metricInDimensionList = null;
	
	public static MigrationUtilFactory getInstance() {
		if (instance == null) {
			instance = new MigrationUtilFactory();
		}
		return instance;
	}
	
	
	protected void addKPIRangesIdMap(String key, String id) {
		if (kpiRangesIdMap == null) {
			kpiRangesIdMap = new HashMap<String, String>();
		}
		kpiRangesIdMap.put(key, id);
	}
	
	protected void addMetricIdToDimensionMetric(String metricId) {
		if (metricInDimensionList == null) {
			metricInDimensionList = new ArrayList<String>();
		}
		// Skips ids already present, so each metric id appears once.
		if (!metricInDimensionList.contains(metricId)) {
			metricInDimensionList.add(metricId);
		}
	}
	
	protected String getKPIRangesId(String key) {
		if(kpiRangesIdMap != null) {
			return (String) kpiRangesIdMap.get(key);
		}
		return null;
	}
	
	/**
	 * Returns null until a range id is added.
	 */
	protected Map getKPIRangesIdMap() {
		return kpiRangesIdMap;
	}
	
	protected void addFactTableAttributeSourceMap(String key, String source) {
		if (attributeSourceMap == null) {
			attributeSourceMap = new HashMap<String, String>();
		}
		attributeSourceMap.put(key, source);
	}
	
	protected String getSource(String key) {
		if(attributeSourceMap != null) {
			return (String) attributeSourceMap.get(key);
		}
		return null;
	}
	protected boolean isMetricIdInDimension(String metricId) {
		if(metricInDimensionList != null) {
			return metricInDimensionList.contains(metricId);
		}
		return false;		
	}
}
