package com.ibm.wbimonitor.dashboard.client.gauge;

import java.util.Arrays;

/**
 * This class provides convenience methods for displaying the min/max
 * limits of the selected KPIs.
 */
public class LimitGridDataBean {

	/**
	 * compact representation of the Copyright notice
	 */
	public static final String COPYRIGHT = "Licensed Material - Property of Sample Vendor 5724-M24 (c) Copyright Sample Vendor 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	

	/**
	 * static value that indicates that a KPI has no value for the Minimum limit
	 */
	public static final double INVALID_MIN_VALUE = -1.0d;

	/**
	 * static value that indicates that a KPI has no value for the Maximum limit
	 */
	public static final double INVALID_MAX_VALUE = -1.0d;
	
	/**
	 * list of limits for KPIs
	 */
	private KpiLimits[] limitsList;
	
	/**
	 * Creates a new LimitGridDataBean instance.
	 * 
	 * @param gcBean contains the KPI configuration information needed to create this instance
	 */
	public LimitGridDataBean(GaugeConfigBean gcBean) {

		if (gcBean.getSelectedKPIs() != null) {
			// The name, min and max arrays must be at least as long as getSelectedKPIs(), or this
			// loop throws ArrayIndexOutOfBoundsException.
			limitsList = new KpiLimits[gcBean.getSelectedKPIs().length];
			
			for (int ii = 0; ii < gcBean.getSelectedKPIs().length; ii++) {
				limitsList[ii] = new KpiLimits(gcBean.getSelectedKPIsQName()[ii], 
						gcBean.getSelectedKPIsMin()[ii], 
						gcBean.getSelectedKPIsMax()[ii]);
			}
		}
		// sort min/max values by KPI name
		if (limitsList != null) {
			// After this sort, the kpiIndex taken by the getters counts in KPI name order, not in
			// selection order. Every name must be non-null because compareTo dereferences it.
			Arrays.sort(limitsList);
		}
	}

	/**
	 * returns the number of KPIs for which min/max limits were defined 
	 */
	public int getKpiCount() {
		// Returns 0 when no KPIs were selected, and then no index is valid for the getters.
		return (limitsList == null) ? 0 : limitsList.length;
	}

	/**
	 * returns the name of the KPI
	 */
	public String getKpiName(int kpiIndex) {
		return limitsList[kpiIndex].fKpiName;
	}
	
	/**
	 * returns the defined min limit of the KPI
	 */
	public double getKpiMin(int kpiIndex) {
		return limitsList[kpiIndex].fMin;
	}
	
	/**
	 * returns the defined max limit of the KPI
	 */
	public double getKpiMax(int kpiIndex) {
		return limitsList[kpiIndex].fMax;
	}

	class KpiLimits implements Comparable {

		String fKpiName = null;
		
		double fMin = INVALID_MIN_VALUE;
		double fMax = INVALID_MAX_VALUE;
		
		KpiLimits(String name, double minValue, double maxValue) {	
			fKpiName = name;
			fMin = minValue;
			fMax = maxValue;
			
		}
		
		public int compareTo(Object o) {
			KpiLimits kpiLimits = (KpiLimits) o;
			// Ordering is by name alone, case-sensitive. Equal names keep their selection order
			// because Arrays.sort on objects is stable.
			return (this.fKpiName.compareTo(kpiLimits.fKpiName));
		}
		
	}
}
