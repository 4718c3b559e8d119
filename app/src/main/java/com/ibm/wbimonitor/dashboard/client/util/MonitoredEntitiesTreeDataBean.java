package com.ibm.wbimonitor.dashboard.client.util;

import com.ibm.wbimonitor.dashboard.client.CommonDashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.dashboard.services.ServicesException;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.wbimonitor.repository.beans.MonitorContextID;

import java.util.ArrayList;

/**
 *  The MonitoredEntitiesTreeDataBean is the data this is used to render the
 *  MonitoredEntitiesTree for portlets.
 *  
 */
public class MonitoredEntitiesTreeDataBean {

	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// Constant default value
	public static final long INVALID_OM = -1l;
	/**
	 * Holds SelectedMeasure entries. Duplicates are allowed and lookups scan the whole list.
	 */
	private ArrayList fSelectedSet = null;
	private long fOmId = INVALID_OM;
	private boolean fIsNumeric = false;

	private RepositoryHandler fRepositoryHandler = null;

	/**
	 * Creates a data bean for all KPIs of the given observation model.
	 */
	public MonitoredEntitiesTreeDataBean(long omId, RepositoryHandler rHandler) {
		// Without the flag, all KPIs are returned, not just numeric ones.
		this(omId, false, rHandler);
	}

	/**
	 * Creates a data bean; if isNumericOnly is set, only numeric KPIs are returned.
	 */
	public MonitoredEntitiesTreeDataBean(long omId, boolean isNumericOnly, RepositoryHandler rHandler) {
		this.fRepositoryHandler = rHandler;
		this.fOmId = omId;
		this.fIsNumeric = isNumericOnly;
		this.fSelectedSet = new ArrayList();
	}

	/**
	 * Gets the ID of the observation model that this tree displays.
	 * 
	 * @return the observation model's ID. Returns INVALID_OM if no observation
	 *         model is selected.
	 */
	public long getOmId() {
		return this.fOmId;
	}

	/**
	 * Sets the observation model.
	 * 
	 * @param omId
	 *            the ID of the observation model
	 */
	public void setOmId(long omId) {
		this.fOmId = omId;
	}

	// Marks the measure under the given parent entity as selected
	public void addSelectedMeasure(long measureId, String parent) {
		// Nothing checks for duplicates. Adding the same pair twice keeps two entries, and lookup
		// still reports it selected.
		SelectedMeasure selectedMeasure = new SelectedMeasure(measureId, parent);
		this.fSelectedSet.add(selectedMeasure);
	}

	// Returns true if the measure under the given parent entity was selected
	public boolean isSelectedMeasure(long measureId, String parent) {
		// Linear scan. The first entry matching both id and parent name ends the loop.
		boolean isSelected = false;

		for (int i = 0; i < this.fSelectedSet.size(); i++) {
			SelectedMeasure selectedMeasure = (SelectedMeasure) this.fSelectedSet.get(i);
			long selectedMeasureId = selectedMeasure.getMeasureId();
			if (selectedMeasureId == measureId) {
				if (selectedMeasure.getParentName().equals(parent)) {
					isSelected = true;
					break;
				}
			}

		}
		return isSelected;
	}

	/*
	 * Returns the monitoring contexts of the observation model, or null if there are none.
	 */
	public MonitorContextID[] getMonitoringContexts() throws CommonDashboardException {

		try {
			MonitorContextID[] monitoringContextArray = this.fRepositoryHandler.getMonitoringContexts(this.fOmId, true);
			// An empty array is turned into null, so callers test for null.
			if (monitoringContextArray == null || monitoringContextArray.length == 0) { return null; }
			return monitoringContextArray;
		} catch (ServicesDatabaseException ex) {
			throw new CommonDashboardException("dashboards.database.error.retrieveMCList", ex);
		}
	}

	/*
	 * Returns the monitored entity names of a monitoring context.
	 */
	public String[] getMonitoredEntities(long mcId) throws CommonDashboardException {
		String[] entities = null;
		try {
			entities = this.fRepositoryHandler.getMonitoredEntityNames(mcId);
		} catch (ServicesDatabaseException ex) {
			throw new CommonDashboardException("dashboards.database.error.retrieveEntities", ex);
		} catch (ServicesException ex) {
			throw new CommonDashboardException("dashboards.services.error.retrieveEntites", ex);
		}
		return entities;
	}

	/*
	 * Returns the KPIs of a monitoring context.
	 */
	public MetricID[] getKPIs(long mcId) throws CommonDashboardException {

		MetricID metricsArray[] = null;
		try {
			// The flag is fixed by the constructor, so every call on one bean uses the same
			// repository query.
			if (this.fIsNumeric) {
				metricsArray = this.fRepositoryHandler.getNumericKPI(mcId);
			} else {
				metricsArray = this.fRepositoryHandler.getKPIMetrics(mcId);
			}
		} catch (ServicesDatabaseException ex) {
			throw new CommonDashboardException("dashboards.database.error.retrieveKpis", ex);
		}
		return metricsArray;
	}

}
