/*
 * Applies the same contract to BaseOrderFeasibility_Process_KPI_Context: the base type plus one
 * setter supplying a persistence manager.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseOrderFeasibility_Process_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

public interface OrderFeasibility_Process_KPI_Context extends BaseOrderFeasibility_Process_KPI_Context {
  public void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);
}
