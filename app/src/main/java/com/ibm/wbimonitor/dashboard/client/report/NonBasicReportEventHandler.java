package com.ibm.wbimonitor.dashboard.client.report;

import com.alphablox.blox.uimodel.ChartBrixModel;
import com.alphablox.blox.uimodel.core.Component;
import com.alphablox.blox.uimodel.core.chart.Chart;
import com.alphablox.blox.uimodel.core.chart.LineChart;
import com.alphablox.blox.uimodel.core.event.ComponentRebuiltNotify;
import com.alphablox.blox.uimodel.core.grid.GridCell;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * NonBasicReport creates one of these per BloxModel and keeps it as the model's user object. It
 * swaps chartExtender on every display, so the extender from the latest display is the one in
 * effect.
 */
public class NonBasicReportEventHandler extends ReportEventHandler {
	public static final String COPYRIGHT = 
  		"Licensed Material - Property of Example Vendor 5724-M24 "
  		+ "(c) Copyright Example Vendor 2005. All rights reserved."
  		+ "  US Government Users Restricted Rights - Use, duplication or "
  		+ "disclosure restricted by GSA ADP Schedule Contract" + " with Example Vendor.";

    private static Logger logger =
        Logger.getLogger(
        		NonBasicReportEventHandler.class.getName(),
		    	"com.ibm.wbimonitor.dashboard.client.i18n.report_message");
    
    private ChartExtender chartExtender;
	
    /**
     * Constructor
     * 
     * @param	chartExtender, the one that can modify the chart
     */
    public NonBasicReportEventHandler(ChartExtender chartExtender, String sortToolTip, String sortableURL) {
    	super(sortToolTip, sortableURL);
    	this.chartExtender = chartExtender;
    }    
    
    /**
     * handleComponentRebuiltNotify gets called after a component is re-built. Header grid cells
     * are made sortable; for a chart model, the 'chart' is searched for, the previously added
     * series are removed and the chart extender alters the chart.
     * 
     * @param   event, the notification sent after the component was rebuilt
     * @return  the result of the chart extender, false if no chart was handled
     */
    public boolean handleComponentRebuiltNotify(ComponentRebuiltNotify event) throws Exception{
    	if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReportEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event +")", "Method Started");
		
		Component component = event.getComponent();
		// value of the boolean 'handled' helps to find out if it was this object that modified the chart or not
		boolean handled = false;
		
		// A component is tested against both types independently. Only the ChartBrixModel branch
		// affects the return value.
		if (component instanceof GridCell) {
			GridCell gridCell = (GridCell) component;
			// if creating the gridCell, then, make if sortable
			if( gridCell.getRow().isHeader() || gridCell.getColumn().isHeader() ) {
				addSortableIcon(gridCell);
			}
		}
		if (component instanceof ChartBrixModel) {
			// retrieve the chart from 'component'
			Chart chart = (Chart) ((ChartBrixModel) component).searchForComponent("chart");
			
			// Series attached on an earlier rebuild are removed first, so repeated rebuilds do not
			// stack the extender's added series.
			if(chart instanceof LineChart)
				removeAllDataSeries((LineChart)chart);
			
			// chartExtender must be set before a chart rebuild reaches this line. The chart is
			// passed even when it is not a LineChart or no "chart" component was found.
			handled = chartExtender.alterChart(chart);
		}
		if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReportEventHandler", "handleComponentRebuiltNotify(ComponentRebuiltNotify event = " + event +")", "Method Ended - return value = " + handled);
		
		return handled;
	}    
    
	/**
	 * this function removes the percentile, trend and control limit data series that were
	 * previously attached to the chart.
	 *
	 */
	public void removeAllDataSeries(LineChart chart) {
		if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReportEventHandler", "removeAllDataSeries(LineChart chart = " + chart +")", "Method Started");
		
		// These names must match the added series names exactly. A series under any other name
		// survives the cleanup.
		String [] percentile = {"Zero Percentile",
				"25% Percentile",
				"50% Percentile",
				"75% Percentile",
				"100% Percentile",
				"Trend",
				"Lower",
				"Upper"};

		for(int seriesIndex = 0; seriesIndex < percentile.length; seriesIndex++) {
			// swipe out all the previously attached series from chart
			int rowIndex 		= -1;
			rowIndex = getDataSeriesIndex(chart, percentile[seriesIndex]);
			// Only the first series with each name is removed, so a second series with the same
			// name stays on the chart.
			if(rowIndex != -1)
				chart.removeDataSeries(rowIndex);
		}
		
		if(logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.dashboard.client.report.NonBasicReportEventHandler", "removeAllDataSeries(LineChart chart = " + chart +")", "Method Ended");
	}
	
	/**
	 * returns the index of the given series name in the given chart
	 * returns -1 if index cannot be found
	 * 
	 * @param	chart, the chart in which to search
	 * 			seriesName, name of the series to find
	 */
	protected int getDataSeriesIndex(LineChart chart, String seriesName) {
		int					i			= 0;
		boolean 			notFound 	= true;
		
		// The first matching index wins, and an empty chart or no match gives -1. The series count
		// is read again on every pass.
		while(i < chart.getDataSeriesCount() && notFound) {
			if(chart.getDataSeries(i).getSeriesName().equals(seriesName))
				notFound = false;
			else
				i++;
		}
		// return the index if found else return -1
		return (notFound)? -1:i;
	}

	/* getter and setter methods */
	public ChartExtender getChartExtender() {
		return chartExtender;
	}

	public void setChartExtender(ChartExtender chartExtender) {
		this.chartExtender = chartExtender;
	}
	
	
}
