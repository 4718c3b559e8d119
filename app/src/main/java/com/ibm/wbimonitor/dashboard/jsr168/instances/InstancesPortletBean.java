/*
 * Holds the display settings for one mode of the instances grid: size, data source, query, refresh
 * flag and interval, and header visibility, plus a map, a MonitorConfigBean and an
 * InstancesGridDataBean. InstancesPortletManager.createBean fills the first six from portlet
 * preferences and keeps three separate beans, one each for view, edit and config. saveBean writes
 * the edit bean's size and refresh values back to preferences and then rebuilds the view bean.
 * Accessors store and return values as given, with no validation.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances;

import java.util.HashMap;

public class InstancesPortletBean {

	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor " +
	        "5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved. " +
	        " US Government Users Restricted Rights - Use, duplication or " +
	        "disclosure restricted by GSA ADP Schedule Contract with " +
	        "Example Vendor.";

	/**
	 * Drives both toolbar and menubar visibility in updateViewDetails; createBean never sets it,
	 * so beans built from preferences keep false.
	 */
	private boolean displayHeader = false;
	
	/**
	 * Passed unchanged to GridBlox.setHeight; null when the BloxHeight preference is absent.
	 */
	private String bloxHeight;
	private String bloxWidth;
    private String dataSource;
	private String query;
	private boolean refreshEnabled = false;
	/**
	 * createBean parses this from the RefreshMinutes preference, defaulting to "1"; a non-numeric
	 * stored value throws NumberFormatException there.
	 */
	private int refreshMinutes;
	
	/**
	 * Starts as an empty map, so the getter returns null only after setInstancesMap(null).
	 */
	private HashMap instancesMap = new HashMap();
	
	/**
	 * A MonitorConfigBean, separate from the manager's configBean field, which holds an
	 * InstancesPortletBean.
	 */
	private MonitorConfigBean configBean;
	private InstancesGridDataBean instancesGridDataBean;
	/****
	 * Default Constructor
	 */
	public InstancesPortletBean() {
	}
	
	public boolean isRefreshEnabled() {
		return refreshEnabled;
	}
	public void setRefreshEnabled(boolean refreshEnabled) {
		this.refreshEnabled = refreshEnabled;
	}
	public int getRefreshMinutes() {
		return refreshMinutes;
	}
	public void setRefreshMinutes(int refreshMinutes) {
		this.refreshMinutes = refreshMinutes;
	}
	public String getDataSource() {
		return dataSource;
	}
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
	public String getQuery() {
		return query;
	}
	public void setQuery(String query) {
		this.query = query;
	}
	public String getBloxHeight() {
		return bloxHeight;
	}
	public void setBloxHeight(String bloxHeight) {
		this.bloxHeight = bloxHeight;
	}
	public String getBloxWidth() {
		return bloxWidth;
	}
	public void setBloxWidth(String bloxWidth) {
		this.bloxWidth = bloxWidth;
	}
	public boolean isDisplayHeader() {
		return displayHeader;
	}
	public void setDisplayHeader(boolean displayHeader) {
		this.displayHeader = displayHeader;
	}
	public InstancesGridDataBean getInstancesGridDataBean() {
		return instancesGridDataBean;
	}
	public void setInstancesGridDataBean(InstancesGridDataBean instancesGridDataBean) {
		this.instancesGridDataBean = instancesGridDataBean;
	}

	/**
	 * @return the instancesMap
	 */
	public HashMap getInstancesMap() {
		return instancesMap;
	}

	/**
	 * @param instancesMap the instancesMap to set
	 */
	public void setInstancesMap(HashMap instancesMap) {
		// Keeps the caller's map itself, so later changes made through either reference are
		// shared.
		this.instancesMap = instancesMap;
	}

	/**
	 * @return the configBean
	 */
	public MonitorConfigBean getConfigBean() {
		return configBean;
	}

	/**
	 * @param configBean the configBean to set
	 */
	public void setConfigBean(MonitorConfigBean configBean) {
		this.configBean = configBean;
	}
	
}
