package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseMy_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

/**
 * Interface representing the context for the <code>My_KPI_Context</code> model. 
 * 
 * This interface hierarchy exists to represent the methods used to provide
 * services to the model.  The services may simply call out to other 
 * service interfaces, rather than perform any work themselves.
 *
 */
public interface My_KPI_Context 
  extends BaseMy_KPI_Context {
 
  /**
   * Sets the persistent manager to be used to provide data storage
   * for the monitoring context.
   * @param monitorPersistentMgr the persistent manager
   */
  public void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);

}
