/*
 * Holds one monitor context's identity and selected measures for the configuration screen's
 * measures tree, and loads the rest from a RepositoryHandler on demand. The constructor copies the
 * context id, the name and the selected measure ids out of a MonitorConfigBean once, so later
 * changes to that bean are not seen here. The context type is fetched on first request and cached,
 * while the visible metrics are fetched anew on each call. Repository failures are logged and
 * rethrown as DashboardException with the same message key.
 */
package com.ibm.wbimonitor.dashboard.client.monitor;

import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.services.RepositoryHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.wbimonitor.repository.beans.MetricBean;
import com.ibm.wbimonitor.repository.beans.MetricID;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * This class holds the tree data for the measures tree displayed
 * in the configuration screen
 *
 */
public class MeasuresTreeDataBean {
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 " +
		"(c) Copyright IBM Corp. 2005. All rights reserved.  " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with IBM Corp.";
	
	private static Logger logger = Logger.getLogger(com.ibm.wbimonitor.dashboard.client.monitor.MeasuresTreeDataBean.class.getName(),
			"com.ibm.wbimonitor.dashboard.client.i18n.monitor_message");
	
	/**
	 * Source for the context type and metric lookups; it is not checked for null here.
	 */
	private RepositoryHandler fRepositoryHandler;
	
	private long[] fSelectedMeasuresIds;
	private String fMCName;	
	private long fMCId;
	private String fMCType;
	
	public MeasuresTreeDataBean(MonitorConfigBean configBean, RepositoryHandler repositoryHandler) {
		fRepositoryHandler = repositoryHandler;
		
		fMCId = configBean.getSelectedContextId();
		fMCName = configBean.getSelectedContextName();
		fMCType = null;
		
		// Each element must be a MeasureConfig or the cast below throws ClassCastException; an
		// empty list gives a zero-length array.
		ArrayList array = configBean.getSelectedMeasures();
		fSelectedMeasuresIds  = new long[array.size()];
		for(int i = 0; i < array.size(); i++) {
			fSelectedMeasuresIds[i] = ((MeasureConfig)array.get(i)).getId();
		}
	}

	
	public String getMCName() {
		return fMCName;
	}
	
	
	public long getMCId() {
		return fMCId;
	}	
	
	public String getMCType() throws DashboardException {
		// A null type from the repository leaves the field null, so the lookup is repeated on the
		// next call.
		if (fMCType != null) {
			return fMCType;		
		}
		
		try {
			fMCType = fRepositoryHandler.getMonitorContextById(fMCId).getType();
			return fMCType;
		} catch(ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, MeasuresTreeDataBean.class.getName(), "getMCType()",
						"view.exception.servicesErrorGetMC", e);
			}
			throw new DashboardException("view.exception.servicesErrorGetMC", e);
		}
	}
	
	
	public long[] getSelectedMeasuresIds() {
		// Returns the bean's own array, so changes made by the caller change this bean's state.
		return fSelectedMeasuresIds;
	}
	
		
	/**
	 * Gets the visible metrics for the selected monitor context
	 * 
	 * @return array of metrics
	 * @throws DashboardException
	 */
	public MetricBean[] getMCMeasures() throws DashboardException {
		final String methodName = "getMCMeasures()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, MeasuresTreeDataBean.class.getName(), methodName, "Method Started");
		}
		try {
			// One repository call fetches the ids, then one more call is made per id; for example,
			// three visible ids give four calls and a three-element array in the same order.
			MetricID[] ids = fRepositoryHandler.getVisibleMetrics(fMCId);
			MetricBean[] metrics = new MetricBean[ids.length];
			for(int i=0; i<ids.length; i++) {
				MetricID metricId = ids[i];
				metrics[i] = fRepositoryHandler.getMetricO(metricId.getId());
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, MeasuresTreeDataBean.class.getName(), methodName, "Method Ended - return value = " + metrics);
			}
			return metrics;
		} catch(ServicesDatabaseException e) {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, MeasuresTreeDataBean.class.getName(), methodName,
						"view.exception.servicesErrorAllMeasures", e);
			}
			throw new DashboardException("view.exception.servicesErrorAllMeasures", e);
		}
	}
	
	
}
