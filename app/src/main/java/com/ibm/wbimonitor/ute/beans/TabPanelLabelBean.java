package com.ibm.wbimonitor.ute.beans;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the label texts for the tab panels. Each field is null until its setter is called, and
 * getters return it unchanged.
 */
public class TabPanelLabelBean implements Serializable {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
	/*
	 * Logging fields
	 */
	private static Logger logger = Logger.getLogger(SelectMetricsTableRow.class
			.getName());
	private static final String clazz = TabPanelLabelBean.class
			.getSimpleName();
	
 private String kPI; 
 private String activeInstances; 
 private String process; 
 private String configure;
 private String view;
 
 /**
  * Returns the String which will be used to label
  * the Active Instances TabPanel
  * @return String
  */
	public String getActiveInstances() {

		String method = "getActiveInstances";

		// Both records sit inside one check because nothing happens between them.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
			logger.logp(Level.FINER, clazz, method, "Method ended");
		}
		return activeInstances;
	}
/**
 * Sets the String which will be used to label
 * the active instances panel.
 * 
 * @param activeInstances The String label
 */
	public void setActiveInstances(String activeInstances) {
		String method = "setActiveInstances";
		this.activeInstances = activeInstances;
	}
/**
 * Returns the String which will be used to label
 * the Configure instances TabPanel
 * 
 * @return Returns the String which will be used to label
 * the Configure instances TabPanel
 */
	public String getConfigure() {
		String method = "getConfigure";
		return configure;
	}
/**
 * Sets the String which will be used to label
 * the Configure instances TabPanel
 * 
 * @param configure The String which will be used to label
 * the Configure instances TabPanel
 */
	public void setConfigure(String configure) {
		String method = "setConfigure";
		this.configure = configure;
	}
	/**
	 * Returns the String which will be used to label
	 * the KPI TabPanel.
	 * 
	 * @return Returns the String which will be used to label
	 * the KPI TabPanel.
	 */
	public String getKPI() {
		String method = "getKPI";
		return kPI;
	}

	/**
	 *  Sets the String which will be used to label
	 *  the KPI TabPanel
	 *  
	 * @param total The String which will be used to label
	 * the KPI TabPanel
	 */
	public void setKPI(String total) {
		String method = "setKPI";
		kPI = total;
	}
/**
 *  Returns the String which will be used to label
 * the View Tab Panel
 * 
 * @return Returns the String which will be used to label
 * the View Tab Panel
 */
	public String getView() {
		String method = "getView";
		return view;
	}
	/**
	 * Sets the String which will be used to label
	 * the View TabPanel
	 *  
	 * @param view The String which will be used to label
	 * the View TabPanel
	 */
	public void setView(String view) {
		this.view = view;
	}
	/**
	 * Returns the String which will be used to label
	 * the Process TabPanel
	 * @return The String which will be used to label the Process TabPanel
	 */
	public String getProcess() {
		return process;
	}
	/**
	 * Sets the String which will be used to label the Process TabPanel
	 * 
	 * @param p The String which will be used to label the Process TabPanel
	 */
	public void setProcess(String p) {
		process=p;
	}
}
