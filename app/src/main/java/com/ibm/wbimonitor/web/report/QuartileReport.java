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
 * Adds five flat reference lines to a line chart: the minimum, first quartile, median, third
 * quartile and maximum of the chart's first data series.
 */
public class QuartileReport extends ChartExtender{

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. " +
			"All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
			"by GSA ADP Schedule Contract with IBM Corp.";
	
	//Logger for this class
	private static Logger logger = Logger.getLogger(QuartileReport.class.getName(), "com.ibm.wbimonitor.web.i18n.report_message");

	public QuartileReport(ResourceBundle bundle){
		super(bundle);
	}
	
	
	/**
	 * Only a LineChart is changed, and any other chart passes through untouched. Returns false on
	 * every path. A line chart whose first data series holds no value, or that has no series, is
	 * left untouched too.
	 */
	public boolean alterChart(Chart chartModel)throws ModelException,InvalidPropertyException{
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "alterChart(Chart chartModel = "+chartModel+")", "Method Started");
		}
		if (chartModel instanceof LineChart && ((LineChart) chartModel).getAllDataSeries().length > 0
				&& ((LineChart) chartModel).getAllDataSeries()[0].size() > 0){
			LineChart lineChartModel = (LineChart)chartModel;
			//Retrieve array with the selected data
			SingleValueDataSeries[] series = lineChartModel.getAllDataSeries();
			// Each reference series gets as many points as the source series, so the flat line
			// spans the same categories.
			int size = series[0].size();
			Number[] data = series[0].getData();
			//Retrieve the 5 quartiles
			double[] quartiles  = getExcelQuartiles(data, false);
			// colors and legendText are indexed in step with the five quartiles. Both must keep
			// exactly five entries.
			Color[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.ORANGE, Color.BLACK};
			String[] legendText = {getSeriesName(QUARTILE0), getSeriesName(QUARTILE25), getSeriesName(QUARTILE50), getSeriesName(QUARTILE75), getSeriesName(QUARTILE100)};
			//For each of the 5 quartiles, add the chart with the corresponding color and text for the legend
			for (int j = 0; j < quartiles.length; j++) {
				//Create a Double[] to insert into the chart's data series
				Double[] arrayToSet = new Double[size];
				for (int k = 0; k < arrayToSet.length; k++) {
					// Every point holds the same value, which draws a horizontal line at that
					// quartile.
					arrayToSet[k] = new Double(quartiles[j]);
				}
				LineDataSeries newSeries = new LineDataSeries();
				newSeries.setData(arrayToSet);
				newSeries.setLineColor(colors[j]);
				newSeries.setSeriesName(legendText[j]);
				newSeries.setLineType(3);
				// Plotted on the first left numeric axis.
				lineChartModel.addDataSeries(newSeries, lineChartModel.getNumericAxis(NumericAxis.LEFT, 0));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "alterChart(Chart chartModel = "+chartModel+")", "Method Ended - return value = "+false);
		}
		return false;
	}
	
	/**
	 * Given an Number[] array, returns the quartiles that match those obtained with Microsoft Excel:
	 * Zero percentile, First Quartile , Median, Third Quartile and 100th percentile
	 * @param array
	 * @return the 5 quatrile
	 */
	public static double[] getExcelQuartiles(Number[] array, boolean isOrdered){
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getExcelQuartiles(Number[] array = "+array+", boolean sorted = "+isOrdered+")", "Method Started");
		}
		//We first convert the Number[] array to a double[] array
		double[] doubleArray = new double[array.length];
		// Null entries become 0 and still count as values, so they shift the result: {null, 4, 8}
		// is treated as {0, 4, 8}.
		for (int i = 0; i < array.length; i++) {
			if (array[i] == null){
				doubleArray[i] = 0;
			}else{
				doubleArray[i] = array[i].doubleValue();
			}
		}
		double[] process = getExcelQuartiles(doubleArray, isOrdered);
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getExcelQuartiles(Number[] array = "+array+", boolean sorted = "+isOrdered+")", "Method Ended - return value = "+process);
		}
		return process;
	}
	
	/**
	 * Given a double[] array, returns the quartiles that match those obtained with Microsoft Excel:
	 * Zero percentile, First Quartile , Median, Third Quartile and 100th percentile
	 * @param array
	 * @return the 5 quatrile
	 */
	public static double[] getExcelQuartiles(double[] array, boolean sorted){
		// When sorted is false the caller's array is sorted in place. When true, the array must
		// already be ascending, or the first and last elements are not the minimum and maximum.
		// Needs at least one element.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getExcelQuartiles(double[] array = "+array+", boolean sorted = "+sorted+")", "Method Started");
		}
		double[] quartiles = new double[5];
		//If the array is not sorted we sort it
		if (!sorted){
			// sort takes inclusive bounds, hence length - 1.
			sort(array, 0, array.length - 1);
		}
		//Excel seems to return the first element of the array as Zero percentile
		quartiles[0] = array[0];
		quartiles[1] = getExcelFirstQuartile(array);
		quartiles[2] = getMedian(array);
		quartiles[3] = getExcelThirdQuartile(array);
		//Excel seems to return the last element of the array as 100th percentile
		quartiles[4] = array[array.length - 1];
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getExcelQuartiles(double[] array = "+array+", boolean sorted = "+sorted+")", "Method Ended - return value = "+quartiles);
		}
		return quartiles;
	}
	
	/**
	 * Given a double[] array returns the first quartile, according to the method used by Excel
	 * @param array
	 * @return the first quatrile
	 */
	public static double getExcelFirstQuartile(double[] array){
		// The position is s = (n + 3) / 4 counted from 1, that is 1 + (n - 1) / 4, interpolated
		// between positions h and h + 1. For n = 5, s = 2 and g = 0, giving array[1]. For n = 4, s
		// = 1.75, giving array[0] + 0.75 * (array[1] - array[0]). The array must be sorted and
		// non-empty.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getExcelFirstQuartile(double[] array = "+array+")", "Method Started");
		}
		int h, n, n5;
		double g, m, s;
		n = array.length;
		//Special case n = 1
		if (n == 1){
			m = array[0];
			return m;
		}
		n5 = (n + 3);
		s = n5/4.0;
		h = (int)Math.floor(s);
		g = s-h;
		// h - 1 and h + 1 - 1 turn the 1-based positions h and h + 1 into array indexes.
		m = array[h-1]+g*(array[h+1-1]-array[h-1]);
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getExcelFirstQuartile(double[] array = "+array+")", "Method Ended - return value = "+m);
		}
		return m;
	}
	
	/**
	 * Gives the median of this array
	 * @param array
	 * @return the median
	 */
	public static double getMedian(double[] array){
		// Expects a sorted, non-empty array. {1, 2, 3, 4} gives (2 + 3) / 2 = 2.5; {1, 2, 3} gives
		// 2.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getMedian(double[] array = "+array+")", "Method Started");
		}
		//Our vector has 2 cases for its length:
		int length = array.length;
		//it can be odd
		if (length % 2 == 1){
			// length / 2 is already integer division, so length 5 reads index 2.
			double median = array[(int)Math.floor(length/2)];
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getMedian(double[] array = "+array+")", "Method Ended - return value = "+median);
			}
			return median;
		}//or it can be even
		else{
			int upperHalf = length / 2; 
			double median = (array[upperHalf] +  array[upperHalf-1]) / 2;
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getMedian(double[] array = "+array+")", "Method Ended - return value = "+median);
			}
			return median;
		}
	}
	
	/**
	 * Given a double[] array returns the third quartile, according to the method used by Excel
	 * @param array
	 * @return the third quatrile
	 */
	public static double getExcelThirdQuartile(double[] array){
		// The position is s = (3n + 1) / 4 counted from 1, that is 1 + 3(n - 1) / 4. For n = 5, s
		// = 4, giving array[3]. For n = 4, s = 3.25, giving array[2] + 0.25 * (array[3] -
		// array[2]).
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getExcelThirdQuartile(double[] array = "+array+")", "Method Started");
		}
		int h, n, n5;
		double g, m, s;
		n = array.length;
		//Special case n = 1
		if (n == 1){
			m = array[0];
			return m;
		}
		n5 = (3*n + 1);
		s = n5/4.0;
		h = (int)Math.floor(s);
		g = s-h;
		m = array[h-1]+g*(array[h+1-1]-array[h-1]);
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getExcelThirdQuartile(double[] array = "+array+")", "Method Ended - return value = "+m);
		}
		return m;
	}
	
	/**
	 * Gives the zero percentile, first quartile, median, third quartile and 100th percentile of the array
	 * @param array
	 * @param isOrdered whether the array is already sorted
	 */
	public static double[] getQuartiles(double[] array, boolean isOrdered){
		// Gives the same minimum, median and maximum as getExcelQuartiles, but places the
		// quartiles with getFirstQuartile and getThirdQuartile. Sorts the caller's array in place
		// when isOrdered is false.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getQuartiles(double[] array = "+array+", boolean sorted = "+isOrdered+")", "Method Started");
		}
		double[] quartiles = new double[5];
		//We need in order to do this
		if (!isOrdered){
			sort(array, 0, array.length - 1);
		}
		//Zero percentile is the first element of the array
		quartiles[0] = array[0];
		//First Quartile = 25% Percentile
		quartiles[1] = getFirstQuartile(array);
		//Median = 50% Percentile
		quartiles[2] = getMedian(array);
		//Third Quartile = 75% Percentile
		quartiles[3] = getThirdQuartile(array);
		//100th Percentile is the last element of the array
		quartiles[4] = array[array.length - 1];
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getQuartiles(double[] array = "+array+", boolean sorted = "+isOrdered+")", "Method Ended - return value = "+quartiles);
		}
		return quartiles;
	}
	
	/**
	 * Given a double[] array returns the first quartile
	 * @param array
	 * @return the first quatrile
	 */
	public static double getFirstQuartile(double[] array){
		// Expects a sorted array of at least two elements.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getFirstQuartile(double[] array = "+array+")", "Method Started");
		}
		double firstQuartile;
		//Array is supposed to be ordered
		int length = array.length;
		//The length of the array is divisible by 4
		if (length % 4 == 0){
			// When the length is divisible by 4, this averages the two elements around the quarter
			// mark: length 8 gives (array[2] + array[1]) / 2.
			int aux = (int)(length * 0.25);
			firstQuartile = (array[aux]+array[aux-1])/2;
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getFirstQuartile(double[] array = "+array+")", "Method Ended - return value = "+firstQuartile);
			}
			return firstQuartile;
		}
		else{
			int i;
			double n, d, v;
			n = length/4.0;
			i = (int)Math.floor(n);
			// d is the fractional part of length / 4 and can only be 0.25, 0.5 or 0.75 here. These
			// are exact in binary, so == is reliable.
			d = n-i;
			// Length 5: i = 1, giving 0.75 * array[1] + 0.25 * array[0].
			if (d == 0.25){
				v = (1 - d)*array[i] + d*array[i-1];
			}
			else if (d == 0.75){
				// Length 3: i = 0, giving 0.25 * array[1] + 0.75 * array[0].
				v = (1 - d)*array[i+1] + d*array[i];
			}
			else{
				// d is 0.5 here. Length 6: i = 1, giving array[1].
				v = array[i];
			}
			return v;
		}
	}
	
	/**
	 * Given a double[] array returns the third quartile
	 * @param array
	 * @return the third quatrile
	 */
	public static double getThirdQuartile(double[] array){
		// Expects a sorted array of at least two elements.
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getThirdQuartile(double[] array = "+array+")", "Method Started");
		}
		double thirdQuartile;
		int length = array.length;
		//The length of the array is divisible by 4
		if (length % 4 == 0){
			// Length 8 gives aux = 6 and (array[6] + array[5]) / 2.
			int aux = (int)(length * 0.75);
			thirdQuartile = (array[aux]+array[aux-1])/2;
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.web.report.QuartileReport", "getThirdQuartile(double[] array = "+array+")", "Method Ended - return value = "+thirdQuartile);
			}
			return thirdQuartile;
		}
		else{
			int i;
			double n, d, v;
			n = 3*length/4.0;
			i = (int)Math.floor(n);
			// d is the fractional part of 3 * length / 4, again only 0.25, 0.5 or 0.75.
			d = n-i;
			if (d == 0.25){
				// Length 7: n = 5.25 and i = 5, giving 0.75 * array[5] + 0.25 * array[4].
				v = (1 - d)*array[i] + d*array[i-1];
			}
			else if (d == 0.75){
				// Length 5: n = 3.75 and i = 3, giving 0.25 * array[4] + 0.75 * array[3].
				v = (1 - d)*array[i+1] + d*array[i];
			}
			else{
				// Length 6: n = 4.5, giving array[4].
				v = array[i];
			}
			return v;
		}
	}
	
	/**
	 * Apply a quicksort to order the array
	 * @param array for which we want to apply the quicksort
	 * @param lo0
	 * @param hi0
	 */
	public static void sort(double[] array, int lo0, int hi0)
	{
		// In-place quicksort of array[lo0..hi0], with both bounds inclusive. A range of fewer than
		// two elements, including an empty array called with hi0 = -1, is left as is.
		int lo = lo0;
		int hi = hi0;
		if ( hi0 > lo0)
		{
			  // The pivot is a copied value, so swaps that move the middle element do not change
			  // it.
			  double mid = array[ ( lo0+hi0)/2 ];
				while( lo <= hi ){
					// find elements on left that ought to be swapped
					while( (lo < hi0) && (Compare(array[lo], mid) < 0)){
						++lo;
					}
					// find elements on right that ought to be swapped
					while( (hi > lo0) && (Compare(array[hi], mid) > 0)){
						--hi;
					}
					// swap them if needed
					if( lo <= hi ){
						swap(array, lo, hi);
						++lo;
						--hi;
					}
				}
				// now recursively call routine with sub-partitions
				if( lo0 < hi){
					sort( array, lo0, hi );
				}
				if( lo < hi0){
					sort( array, lo, hi0 );
				}
		}
	}
	
	/**
	 * A NaN makes both tests false, so it compares equal to every value. -0.0 and 0.0 also compare
	 * equal.
	 */
	private static int Compare( double a, double b){
//		Return:		-1: if a < b
//					 0: if a = b
//					 1: if a > b
		if( a > b ){
			return 1;
		}
		if( a < b ){
            return -1;
		}
		return 0;
	}
	
	private static void swap(double[] data, int a, int b){
		double temp;
		temp = data[a];
		data[a] = data[b];
		data[b] = temp;
	}
}
