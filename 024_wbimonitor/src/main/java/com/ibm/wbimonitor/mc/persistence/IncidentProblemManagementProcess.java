package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseIncidentProblemManagementProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

/**
 * User instance methods for entity INCIDENT_PROBLEM_MANAGEMENT_PROCESS ( BaseIncidentProblemManagementProcess extension )
 */
public interface IncidentProblemManagementProcess extends BaseIncidentProblemManagementProcess {

	/**
	 * Add to the current Monitoring Context.
	 */
	public void addMonitoringContext(java.sql.Timestamp creationTime, String sql,
			java.util.List<Object> values, boolean override)
	throws OMRuntimeException;;

	/**
	 * Attaches an already loaded context. It is the alternative to addMonitoringContext, which
	 * starts from a creation timestamp and optional SQL with values.
	 */
	public void setMonitoringContext(MonitorContext monitorContext);

	public MonitorContext getMonitoringContext();

	/**
	 * Supplies the manager this instance uses for persistence.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm);

}
