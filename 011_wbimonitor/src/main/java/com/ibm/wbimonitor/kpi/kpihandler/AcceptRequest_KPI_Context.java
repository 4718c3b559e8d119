package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

/**
 * This is an interface for a KPI context object of the AcceptRequest model.
 * 
 * @generated
 */
public interface AcceptRequest_KPI_Context extends BaseAcceptRequest_KPI_Context {
	/**
	 * Sets the Monitor Persistent Manager used by this kpi context.
	 * @param pmpm --The Monitor Persistent Manager needed by this kpi context.
	 * @generated
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager pmpm);
}
