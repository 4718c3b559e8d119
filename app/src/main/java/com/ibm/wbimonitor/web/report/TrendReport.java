package com.ibm.wbimonitor.web.report;

import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.chart.Chart;
import com.alphablox.blox.uimodel.core.chart.LineChart;
import com.alphablox.blox.uimodel.core.chart.LineDataSeries;
import com.alphablox.blox.uimodel.core.chart.SingleValueDataSeries;
import com.alphablox.blox.uimodel.core.chart.common.NumericAxis;
import com.alphablox.util.InvalidPropertyException;
import com.ibm.websphere.logging.WsLevel;

import java.awt.Color;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * 	Adds a trend line for the data in the main series of data to a line chart.
 */
public class TrendReport extends ChartExtender {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 " 
		+ "(c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted" 
		+ " Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private static Logger logger = Logger.getLogger(
		com.ibm.wbimonitor.web.report.TrendReport.class.getName(),
	    "com.ibm.wbimonitor.web.i18n.report_message");

	private double fWeight;
	
	/**
	 * @param weight weight value, must be between 0.0 and 1.0
	 */
	public TrendReport(double weight, ResourceBundle bundle){
		super(bundle);
		fWeight = weight;
	}
	/**
	 *  Modifies the chart: if it is a line chart, a red trend line is added to it.
	 */
	public boolean alterChart(Chart chartModel)
		throws ModelException, InvalidPropertyException{
			
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, 
				"com.ibm.wbimonitor.web.report.TrendReport", 
				"alterChart(Chart chartModel = " + chartModel + ")", "Method Started");
			
   		// Only line charts get a trend series. Any other chart type is left untouched, and the
   		// method returns false either way.
   		if (chartModel instanceof LineChart && ((LineChart) chartModel).getAllDataSeries().length > 0){
	   		LineChart lc = (LineChart) chartModel;
	   		
	   		SingleValueDataSeries[] svSeries = lc.getAllDataSeries();
	   		
	   		// The trend is built from the first data series only; a line chart without any series
	   		// is left untouched. The size of that series sets how many trend points are copied.
	   		int size = svSeries[0].size();
	   		double[] dbl = getEWMA(svSeries[0].getData(), fWeight);
	   		Double[] dblObj = new Double[size];
	   		
	   		for (int i=0;i<size;i++){
	   			// The values are boxed into Double because the data is set on the series as a
	   			// Double[].
	   			dblObj[i] = new Double(dbl[i]);
	   		}
	   		
	   		LineDataSeries lds = new LineDataSeries();
	   		lds.setData(dblObj);
	   		lds.setLineColor(Color.RED);
	   		lds.setSeriesName(getSeriesName(TREND));
	   		lds.setLineType(1);
	   		
	   		// The trend line is added on the first left numeric axis.
	   		NumericAxis nAxis = lc.getNumericAxis(NumericAxis.LEFT,0);
	   		lc.addDataSeries(lds, nAxis); 
   		}
   		
   		if (logger.isLoggable(WsLevel.FINER))
   			logger.logp(WsLevel.FINER, 
   				"com.ibm.wbimonitor.web.report.TrendReport", 
   				"alterChart(Chart chartModel = " + chartModel + ")", "Method Ended - return value = " + "false");
   				
   		return false;
   	}
	
	/**
	 * @param data values for the trend line
	 * @param weight must be between 0 and 1, controls the trend sensitivity
	 * @return double[] of the trend values
	 * 
	 * Calculates the exponential weighted moving average of data in the Numbers[] 
	 */
	public static double[] getEWMA(Number[] data, double weight) {
		
		double[] dValues = new double[data.length];
		
		for (int i = 0; i < data.length; i++) {
			
			// Null points count as 0, so gaps pull the trend toward zero rather than being
			// skipped.
			if (data[i] == null) {
				dValues[i] = 0;
			} else {
				dValues[i] = data[i].doubleValue();
			}
		
		}
		
		return getEWMA(dValues, weight);
	}

	/**
	 * @param data values for the trend line
	 * @param weight must be between 0 and 1, controls the trend sensitivity
	 * @return double[] of the trend values
	 * 
	 * Calculates the exponential weighted moving average of data in the double[] 
	 */
	public static double[] getEWMA(double[] data, double weight) {
		
		double[] result = new double[data.length];
		if (data.length == 0)
			return result;
		// The average is seeded with the first value; empty data gives an empty result.
		result[0] = data[0];
	
		for (int i = 1; i < data.length; i++) {
			// Example: with weight 0.5 and data 10, 20, 40, the result is 10, 15, 27.5. A weight
			// of 1 returns the data unchanged, and a weight of 0 gives a flat line at data[0].
			result[i] = (result[i - 1] * (1-weight)) + (data[i] * weight);
		}

		return result;
	}
}
