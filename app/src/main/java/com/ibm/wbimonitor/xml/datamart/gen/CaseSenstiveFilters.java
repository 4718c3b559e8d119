/*
 * Collects, for one KPI context, the persistent column names of the metrics that KPIs use as
 * metric filters, split into a case-sensitive set and a case-insensitive set. The static builder
 * walks each KPI's aggregated definition and resolves each filter reference to its metric. It maps
 * that metric to a column name through the name mapper under the "metriccol" kind, then files the
 * name by the filter's case-sensitivity flag.
 */
package com.ibm.wbimonitor.xml.datamart.gen;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIMetricFilterRefType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class to hold references to case-sensitive and case-insensitive filters on Metrics
 * for a KPIContext. 
 *
 */
public class CaseSenstiveFilters {
    /**
     * Hash sets, so a column filtered by several KPIs appears once per set; a column can still sit
     * in both sets when KPIs disagree on its flag.
     */
    public HashSet<String> caseSensitiveDataFilterSet;
    public HashSet<String> caseInSensitiveDataFilterSet;

	
    public CaseSenstiveFilters(){
    	caseSensitiveDataFilterSet = new HashSet<String>();
    	caseInSensitiveDataFilterSet = new HashSet<String>();
    }

    
	public static CaseSenstiveFilters generateCaseSenstiveFiltersWithinKPIContext(KPIContextType kpiContext, NameMapper nameMapper) {
		CaseSenstiveFilters filterStruct = new CaseSenstiveFilters();
   		List<KPIType> kpiList = new ArrayList<KPIType>(kpiContext.getKpi());
		for (KPIType kpi : kpiList) {
			// KPIs without an aggregated definition, or with no filter list, add nothing.
			if (null != kpi.getAggregatedDefinition()) {
		        MonitoringContextType mc = (MonitoringContextType)kpi.getAggregatedDefinition().getMonitoringContext().getRefObject();
				if (null != kpi.getAggregatedDefinition().getMetricFilter()) {
					for (Iterator iter = kpi.getAggregatedDefinition().getMetricFilter().iterator(); iter.hasNext();) {
						   KPIMetricFilterRefType kpiFilter = (KPIMetricFilterRefType) iter.next();
			               BaseMetricType metric = (BaseMetricType)kpiFilter.getRefObject();
			               String metricColumnName = nameMapper.getPersistentName(metric,"metriccol");
			               // A false flag sends the column to the insensitive set, so that side is
			               // the default.
			               if (kpiFilter.isIsCaseSensitive())
			            	   filterStruct.caseSensitiveDataFilterSet.add(metricColumnName);
			           	   else 
			           		filterStruct.caseInSensitiveDataFilterSet.add(metricColumnName);
				    }				
				}
						      
			}
		}
		return filterStruct;
	}
}
