package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseRejectRequest_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

/**
 * This interface extends the Base interface for RejectRequest_KPI_Context handling.
 * @generated
 */
public interface  RejectRequest_KPI_Context extends BaseRejectRequest_KPI_Context {

    void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);
}
