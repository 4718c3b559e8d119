package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

/**
 * This interface extends the Base interface for HealthcarePayer_Transaction_KPI_Context handling.
 * @generated
 */
public interface  HealthcarePayer_Transaction_KPI_Context extends BaseHealthcarePayer_Transaction_KPI_Context {

    void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);
}
