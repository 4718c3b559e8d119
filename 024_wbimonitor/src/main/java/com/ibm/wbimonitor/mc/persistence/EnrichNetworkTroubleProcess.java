package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEnrichNetworkTroubleProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

public interface EnrichNetworkTroubleProcess extends BaseEnrichNetworkTroubleProcess
{
    /**
     * With upfrontAdd false, the database insert waits until the context is next updated.
     */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQuerySubstitutions, boolean upfrontAdd) throws OMRuntimeException;
    
    public void setMonitoringContext(MonitorContext mc);
    
    public MonitorContext getMonitoringContext();

    /**
     * The manager must be set before contexts are inserted or updated.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager jdbcPersistentMgr);
    
}
