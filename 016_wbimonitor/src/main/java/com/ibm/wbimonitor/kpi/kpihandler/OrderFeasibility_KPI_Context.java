/*
 * Extends BaseOrderFeasibility_KPI_Context with a setter through which callers hand an
 * implementation its persistence manager.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseOrderFeasibility_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

public interface OrderFeasibility_KPI_Context extends BaseOrderFeasibility_KPI_Context {
  public void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);
}
