package com.ibm.wbimonitor.ute.beans;

import com.ibm.wbimonitor.ute.services.Metric;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.event.ValueChangeEvent;

/**
 * This is the backing bean for SelectMetricsTableRow. It is used to
 * represent a row in the metrics table. It allows event handlers for
 * check box events to be used.
 * 
 */
public class SelectMetricsTableRow implements Serializable {
	// Variables
	private String   name;
    /**
     * Defaults to false; a new row starts unselected.
     */
    private boolean  selected;
    private static String  clazz = "SelectMetricsTableRow";

    private Metric metric;

    // Logger
    private static Logger  logger = Logger.getLogger(SelectMetricsTableRow.class.getName());

    /**
     * Creates a new instance.
     * @param name row name
     * @param metric the metric of the row
     */
    public SelectMetricsTableRow (String name, Metric metric) {
        // The bean passes the metric's display name here. The row keeps the Metric itself so
        // selected rows can be mapped back to their metrics.
        this.name = name;
        this.metric = metric;
    }

    /**
     * Returns the name of the row.
     *
     * @return the metric name
     */
    public String getName () {
        return name;
    }

    /**
     * Sets the value of the row.
     * @param name row name
     */
    public void setName (String name) {
        this.name = name;
    }

    /**
     * Returns the metric
     *
     * @return the metrics
     */
    public Metric getMetric() {
    	return metric;
    }
    
    
    /**
     * Returns the selection state.
     *
     * @return true if the row is selected
     */
    public boolean isSelected () {
        return selected;
    }

    /**
     * Sets whether this row is selected.
     * @param selected true if the row is selected
     */
    public void setSelected (boolean selected) {
    	final String methodName = "setSelected";
        // Both entry messages share one level check.
        if (logger.isLoggable(Level.FINER)) {
        	logger.logp(Level.FINER, clazz, methodName, "Method Started");
        	logger.logp(Level.FINER, clazz, methodName, "selected " + name + "is " + selected);
        }
        
        this.selected = selected;
        
        if (logger.isLoggable(Level.FINER)) 
        	logger.logp(Level.FINER, clazz, methodName, "Method ended");
    }

    /**
     * Handles the value-changed event.
     * @param event Event being processed.
     */
    public void handleValueChange (ValueChangeEvent event) {
    	final String methodName = "handleValueChanged";
    	
        if (logger.isLoggable(Level.FINER)) 
        	logger.logp(Level.FINER, clazz, methodName, "Method Started");
        
        Object value = event.getNewValue();
        // Any new value that is not a Boolean, including null, leaves the current selection
        // unchanged.
        if (value instanceof Boolean) {
            setSelected(((Boolean) value).booleanValue());
        }
        
        if (logger.isLoggable(Level.FINER)) 
        	logger.logp(Level.FINER, clazz, methodName, "Method ended");
    }

    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006.";
}
