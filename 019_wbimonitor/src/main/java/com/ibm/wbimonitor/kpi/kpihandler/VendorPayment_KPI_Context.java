/*
 * Extends the base VendorPayment KPI context contract with a setter that hands it a
 * MonitorPersistentManager.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseVendorPayment_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

public interface VendorPayment_KPI_Context extends BaseVendorPayment_KPI_Context {

	void  setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);
}
