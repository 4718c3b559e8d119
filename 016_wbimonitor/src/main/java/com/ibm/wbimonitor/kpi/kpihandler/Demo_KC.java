/*
 * Extends BaseDemo_KC with one setter through which callers hand an implementation its persistence
 * manager.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseDemo_KC;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

public interface Demo_KC extends BaseDemo_KC {
  public void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);
}
