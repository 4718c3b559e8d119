package com.ibm.wbimonitor.ute.beans;

import com.ibm.wbimonitor.ute.services.ActiveInstances;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.application.Application;
import javax.faces.component.UIColumn;
import javax.faces.component.UIData;
import javax.faces.component.UIOutput;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;

/**
 * BackingBean for a table that displays instance values for a list of selected metrics.
 * Columns are created dynamically, one per selected metric, and are bound
 * to tableValues.column1Value, tableValues.column2Value, ...
 */
public class MetricsTableBean implements Serializable {
    public static final String COPYRIGHT =
        "(C) Copyright Example Software 2005, 2006.";
    private static Logger logger = Logger.getLogger(MetricsTableBean.class.getName());
	private static String clazz = "MetricsTableBean";
	/**
	 * UIData component holding the dynamically created columns.
	 */
	private UIData dataTable;

	/**
	 * Table of Metrics returned to JSP by call to getTableRow.
	 */
	private MetricsTableRow[] tableRow;
	/**
	 * Rows of metric values for display.
	 */
	private List tableRows;
	
	/**
	 * Creates an empty table.
	 */
	public MetricsTableBean(){
		// Starts with no rows; toArray on the empty list gives a zero-length array, so getTableRow
		// never returns null and its FINER log can read the length.
		String method = "ctr";
		this.dataTable = new UIData();
		this.tableRows = new ArrayList();
		this.tableRow = (MetricsTableRow[]) tableRows.toArray(new MetricsTableRow[tableRows.size()]);
	}
	
	public UIData getDataTable(){
		return dataTable;
	}
	public void setDataTable(UIData dataTable){
		this.dataTable = dataTable; 
	}
	/**
	 * Set the rows to display based on user Selections.
	 * <p>
	 * Builds one column per selected metric and loads the active instances
	 * for those metrics.
	 * 
	 * @param bean 
	 */
	public void setMetrics(SelectMetricsTableBean bean) throws DataAccessException {
		String method = "setMetrics";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
		}
		// 1-based number of the next column; after the loop, i - 1 is how many columns were built.
		int i = 1;
		
		Iterator rowit = bean.getSelectedMetricsTableRows().iterator();
		// Unique metrics to query the active instances for.
		HashSet uniqueMetricNames = new HashSet();
		// Names of the selected metrics, in column order.
		ArrayList columnheader = new ArrayList();
		// The page's table (bound to dataTable) loses the columns of an earlier call.
		this.dataTable.getChildren().clear();
		Application application = FacesContext.getCurrentInstance().getApplication();
		// Maximum number of columns to display.
		int maxSelections = 100;
		while (rowit.hasNext()){
			SelectMetricsTableRow row=(SelectMetricsTableRow) rowit.next();
			
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, method, "row name is "+row.getName()+" and selection is "+ row.isSelected()); 
			}
			// Selected rows beyond maxSelections are skipped entirely: no column, no header and no
			// query entry, so columns and headers stay aligned.
			if (row.isSelected() && i <= maxSelections) {
				// A HashSet, so two selected rows with the same metric give two columns but one
				// query entry.
				uniqueMetricNames.add(row.getMetric());
				//Create the Column Header for this row. titleText will be the column title.
				UIColumn columnHead = new UIColumn();
				HtmlOutputText titleText = new HtmlOutputText();
		        titleText.setTitle(row.getName());
		        titleText.setStyleClass("uteTextTitle");
		        titleText.setValue(row.getName());
		        columnHead.setHeader(titleText);
		        //This is the data to be displayed in this Column.  
				UIOutput columnData = new UIOutput();
				HtmlOutputText dataText = new HtmlOutputText();
				
				columnData.getChildren().add(dataText);
			
				// The post-increment binds this column to column{i}Value and then advances i. The
				// first column binds to column1Value and i becomes 2, so column n matches
				// columnheader entry n - 1.
				dataText.setValueBinding("value", application.createValueBinding("#{tableValues.column"+i+++"Value}"));
				
				dataText.setStyleClass("uteText");
				columnHead.getChildren().add(columnData);
				
				dataTable.getChildren().add(columnHead);
				columnheader.add( row.getName());
			}
		}	
		String monitorContextName = bean.getMcName();
		String OMName = bean.getOmName();
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, ""+(i-1)+" Metrics were selected for display.");
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "monitorContext is "+ monitorContextName +" and omName is "+ OMName); 
		}		
		// Get the active instances for the metrics the user has chosen.
		ActiveInstances[] ai;
		ai = bean.getBusinessMeasuresModel().getMonitorContext(OMName, monitorContextName).getActiveInstances(uniqueMetricNames);
		this.tableRows = new ArrayList();
		// With no active instances, a single row built from the headers alone is added, so the
		// table always has at least one row.
		if (ai.length > 0) {
			for (int j = 0 ; j < ai.length ; j++){
				MetricsTableRow row = new MetricsTableRow(columnheader,ai[j],OMName,monitorContextName);
				this.tableRows.add(row);
			}				
			
		} else {
			this.tableRows.add(new MetricsTableRow(columnheader));
		}
		// The array is rebuilt from tableRows here, so both views hold the same rows after each
		// call.
		this.tableRow = (MetricsTableRow[]) tableRows.toArray(new MetricsTableRow[tableRows.size()]);
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method ended"); 
		}
		
	}
	public MetricsTableRow[] getTableRow()
	{
		String method = "getTableRow";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
			logger.logp(Level.FINER, clazz, method, "tableRow length is " + this.tableRow.length);
			logger.logp(Level.FINER, clazz, method, "Method ended");
		}
		return this.tableRow;
	}

	public List getTableRows()
		{
			String method = "getTableRows";
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, method, "Method Started");
				logger.logp(Level.FINER, clazz, method, "tableRow length is " + this.tableRows.size());
				logger.logp(Level.FINER, clazz, method, "Method ended");
			}
			return this.tableRows;
		}	

	/**
	 * n is a 0-based child index, so child n is the column bound to column(n+1)Value.
	 */
	private UIColumn getUIColumn(int n) {
		return (UIColumn) this.dataTable.getChildren().get(n);
	}
}
