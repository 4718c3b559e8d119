package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.uimodel.core.ModelException;
import com.alphablox.blox.uimodel.core.chart.Chart;
import com.alphablox.blox.uimodel.core.chart.LineChart;
import com.alphablox.blox.uimodel.core.chart.LineDataSeries;
import com.alphablox.blox.uimodel.core.chart.SingleValueDataSeries;
import com.alphablox.blox.uimodel.core.chart.common.NumericAxis;
import com.alphablox.util.InvalidPropertyException;
import com.ibm.websphere.logging.WsLevel;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * make a chart extended as the control reports in which upper and lower controlled lines are added to the chart.
 */
public class ControlReport extends ChartExtender {

    /**
     * Adds two flat lines to a line chart, at the average plus and minus three standard
     * deviations.
     */
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    private static Logger logger = Logger.getLogger(ControlReport.class.getName(), "com.ibm.wbimonitor.dashboard.client.i18n.report_message"); //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbimonitor.dashboard.client.report.ChartExtender#alterChart(com.alphablox.blox.uimodel.core.chart.Chart)
     */
    public boolean alterChart(Chart chartModel) throws ModelException, InvalidPropertyException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ControlReport", "alterChart(Chart chartModel = " + chartModel + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }

        // Only a LineChart with at least one series is altered. Any other chart is left as is, and
        // false is returned either way.
        if (chartModel instanceof LineChart && ((LineChart) chartModel).getAllDataSeries().length > 0) {
            LineChart lineChart = (LineChart) chartModel;
            SingleValueDataSeries[] series = lineChart.getAllDataSeries();

            // need to get all the number and plot them out
            int numberOfElements = series[0].size();
           
            // Pools the values of every series into one average and skips nulls.
            Double average =getAverage(series);
            
            double standardDeviation = 0;
           
            List pooled = new ArrayList();
            for(int i=0;i<series.length;i++)
            {
            	pooled.addAll(Arrays.asList(series[i].getData()));
            }
            standardDeviation = getStandardDeviation((Number[]) pooled.toArray(new Number[pooled.size()]));

	        // For example, an average of 10 and a deviation of 2 give an upper line of 16 and a
	        // lower line of 4.
	        Double upper = getUpperControl(average, standardDeviation);
	        Double lower = getLowerControl(average, standardDeviation);
	
	        // A negative lower limit is raised to 0. For example, an average of 2 and a deviation
	        // of 1 would give -1.
	        if(lower < 0)
	        	lower = new Double(0);
	        if (logger.isLoggable(WsLevel.FINEST)) {
	            logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.ControlReport", "alterChart(Chart chartModel = " + chartModel + ")", "Lower Control value: " + lower);
	            logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.dashboard.client.report.ControlReport", "alterChart(Chart chartModel = " + chartModel + ")", "Upper Control value: " + upper);
	        }
	
	        Double[] lowerValues = new Double[numberOfElements];
	        Double[] upperValues = new Double[numberOfElements];
	        for (int i = 0 ; i < numberOfElements ; i++) {
	            lowerValues[i] = lower;
	            upperValues[i] = upper;
	        }
	
	        LineDataSeries lowerLine = new LineDataSeries();
	        LineDataSeries upperLine = new LineDataSeries();
	
	        lowerLine.setData(lowerValues);
	        upperLine.setData(upperValues);
	        
	        
	        lowerLine.setLineColor(Color.RED);
	        upperLine.setLineColor(Color.GREEN);
	        
	        // Series names come from the ChartExtender constants.
	        lowerLine.setSeriesName(ChartExtender.LOWER);
	        upperLine.setSeriesName(ChartExtender.UPPER);
	        
	        lowerLine.setLineType(3);
	        upperLine.setLineType(3);
	        
	        NumericAxis upperAxis = lineChart.getNumericAxis(NumericAxis.LEFT, 0);
	        NumericAxis lowerAxis = lineChart.getNumericAxis(NumericAxis.LEFT, 0);
	
	        //add the series to the lines......
	        lineChart.addDataSeries(lowerLine, lowerAxis);
	        lineChart.addDataSeries(upperLine, upperAxis);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ControlReport", "alterChart(Chart chartModel = " + chartModel + ")", "Method Ended - return value = false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }

        return false;

    }

    /**
     * Implements the calculation for the Lowest CL
     * 
     * @param avgX Average of the valus
     * @param sdDev Standard deviation
     * @return Double value
     */
    public static Double getLowerControl(Double avgX, double sdDev) {
        // The mean minus three deviations. For example, 10 - 3*2 = 4.
        return new Double(avgX.doubleValue() - (3 * sdDev));
    }

    /**
     * Implements the calculation for the Upper CL
     * 
     * @param avg Average of the valus
     * @param sdDev Standard deviation
     * @return Double value
     */
    public static Double getUpperControl(Double avg, double sdDev) {
        // The mean plus three deviations. For example, 10 + 3*2 = 16.
        return new Double(avg.doubleValue() + (3 * sdDev));
    }

   
    /**
     * Get the average of all the series passed in
     * 
     * @param array an array of SingleValueDataSeries
     * @return Double
     */
    public static Double getAverage(SingleValueDataSeries[] array) {
        // Collects each series' data into one ragged array for the Number[][] overload.
        Number[][] data = new Number[array.length][];
        for (int i = 0; i < array.length; i++) {
            data[i] = array[i].getData();
        }
        return getAverage( data);
    }

    /**
     * Get the average for the 2 dimensional array. Note: Null values will be ignored.
     * 
     * @param array 2 dimensional array of numbers 
     * @return Double
     */
    public static Double getAverage(Number[][] array) {
        // n counts only non-null items, so nulls add nothing to either the sum or the divisor.
        int n = 0;
        double total = 0;
        for (int i = 0; i < array.length; i++) {
            for (int j = 0; j < array[i].length; j++) {
                // minor distinction (perhaps unimportant): 
            	// only process non-null values
                Number dataItem = array[i][j];
                if (null != dataItem) {
	                total += dataItem.doubleValue();
	                n++;
                }
            }
        }
        // For example, {{1, null}, {3}} gives (1 + 3) / 2 = 2. With no non-null items this is 0.0
        // / 0, which is NaN.
        return new Double(total / n);
    }
    
    /**
     * Calc standard deviation
     */
    public static double getStandardDeviation(Number[] array) {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ControlReport", "getStandardDeviation(Number[] array = " + array + ")", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }

        int n = 0;
        double sumOfSquares = 0.0;
        double sum = 0.0;
        for (int i = 0; i < array.length; i++) {
            if (array[i] != null) {
                sumOfSquares += Math.pow(array[i].doubleValue(), 2.0);
                sum += array[i].doubleValue();
                n++;
            }
        }
        // With zero or one element the divisor n*(n-1) below would be zero, so 0 is returned.
        if (n <= 1) {
            return 0.0;
        }
        // Sample form sqrt((n*Σx² - (Σx)²) / (n(n-1))). For example, 2, 4, 6 give sqrt((3*56 -
        // 144) / 6) = 2.
        double result = Math.sqrt((n * sumOfSquares - Math.pow(sum, 2.0)) / (n * (n - 1)));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.ControlReport", "getStandardDeviation(Number[] array = " + array + ")", "Method Ended - return value = " + result); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        }

        return result;
    }
}
