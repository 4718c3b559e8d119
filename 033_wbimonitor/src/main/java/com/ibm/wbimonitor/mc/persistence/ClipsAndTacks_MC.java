/*
 * Declares the persistence operations a monitoring-context bean adds to its base type: recording a
 * new context, and getting or setting its context and manager.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseClipsAndTacks_MC;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

public interface ClipsAndTacks_MC extends BaseClipsAndTacks_MC {

    /**
     * Takes the creation timestamp, a session key, parameters and a shared flag.
     */
    public void addMonitoringContext(Timestamp create, String sessionIDKey, List<Object> mc_params, boolean shared) throws OMRuntimeException;

    public void setMonitoringContext(MonitorContext mc);

    public MonitorContext getMonitoringContext();

    public void setMonitorPersistentMgr(MonitorPersistentManager mpm);
}
