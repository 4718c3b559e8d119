package com.ibm.wbimonitor.web.report;

import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.chart.Chart;
import com.alphablox.util.InvalidPropertyException;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Utility class to extend a ChartModel to draw additional lines/graphs. The names of the added
 * series are read from the report resource bundle of the request's locale.
 */
public abstract class ChartExtender {

	public static final String	COPYRIGHT	= "Copyright IBM Corporation 2005, 2010.";
	/**
	 * Keys of the series labels; ControlReport names its added lines with LOWER and UPPER.
	 */
	public static final String  QUARTILE0	  = "series.quartile0";
	public static final String  QUARTILE25	= "series.quartile25";
	public static final String  QUARTILE50	= "series.quartile50";
	public static final String  QUARTILE75	= "series.quartile75";
	public static final String  QUARTILE100	= "series.quartile100";
	public static final String  LOWER	= "series.lower";
	public static final String  UPPER	= "series.upper";
	public static final String  TREND	= "series.trend";

	private ResourceBundle bundle;

	/**
	 * @param bundle the report resource bundle the series labels are read from
	 */
	public ChartExtender(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * The label of an added series: the bundle's text for the key, or the key itself when the
	 * bundle has none.
	 */
	public String getSeriesName(String key) {
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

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
