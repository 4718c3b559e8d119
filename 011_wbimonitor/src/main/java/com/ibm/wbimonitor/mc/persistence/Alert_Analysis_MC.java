/*
 * Declares the persistence contract for the Alert_Analysis_MC monitoring context on top of its
 * base interface. An implementation is given a MonitorPersistentManager and a MonitorContext that
 * it can read or replace. addMonitoringContext starts a new instance from a creation time, a
 * parent query with its parameters, and an upfrontAdd flag.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseAlert_Analysis_MC;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

/**
 * Monitoring Context Interface Class for the Alert_Analysis_MC Monitoring Context.
 */
public interface Alert_Analysis_MC extends BaseAlert_Analysis_MC {
    
    void addMonitoringContext(Timestamp creationTime,
                                     String parentQuery,
                                     List<Object> parentQueryParameters,
                                     boolean upfrontAdd) throws OMRuntimeException;

    void setMonitoringContext(MonitorContext mci);

    MonitorContext getMonitoringContext();
    
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm);

}
