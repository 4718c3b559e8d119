package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.chart.Chart;
import com.alphablox.util.InvalidPropertyException;

import java.util.logging.Logger;

/**
 * Utility class to extend a ChartModel to draw additional lines/graphs
 */
public abstract class ChartExtender {

	/**
	 * Subclasses override alterChart; this base version leaves the chart untouched and reports
	 * false.
	 */
	public ChartExtender() {
		super();
	}
	public static final String	COPYRIGHT	= "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Fixed series labels; ControlReport names its added lines with LOWER and UPPER.
	 */
	public static final String  QUARTILE0	  = "Zero Percentile";
	public static final String  QUARTILE25	= "25% Percentile";
	public static final String  QUARTILE50	= "50% Percentile";
	public static final String  QUARTILE75	= "75% Percentile";
	public static final String  QUARTILE100	= "100% Percentile";
	public static final String  LOWER	= "Lower";
	public static final String  UPPER	= "Upper";
	public static final String  TREND	= "Trend";
	private static Logger logger          = Logger.getLogger(ChartExtender.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.report_message");
	/**
	 * Apply the extension operation by altering the chart model that is passed in.
	 * 
	 * @param chartModel the Chart model to altered
	 * @return boolean if ChartModel is altered
	 */
	public boolean alterChart(Chart chartModel) throws ModelException, InvalidPropertyException
	{
		return false;
	}
	

}
