/*
 * Gives BaseEventEntryOrderFeasibility_KPI_Context a per-instance log name and a persistence
 * manager that is created lazily and kept for the instance's lifetime.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryOrderFeasibility_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

import java.util.logging.Logger;

public class EventEntryOrderFeasibility_KPI_Context extends BaseEventEntryOrderFeasibility_KPI_Context
{
    public static int counter = 1;
    /**
     * Each new instance copies the static counter and then bumps it. Instances numbered 1, 2, 3
     * get log names ending ":1", ":2", ":3".
     */
    private int entryCount = counter++;
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.kpigen.EventEntryOrderFeasibility_KPI_Context:" + entryCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.kpigen.EventEntryOrderFeasibility_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); 
    public static final long VERSION = 20090622201150L;
    private MonitorPersistentManager mpm = null;

    /**
     * Builds the manager only while mpm is null: it looks up the data source and then sets
     * VERSION. Later calls reuse the same object.
     */
    private MonitorPersistentManager getMonitorPersistentMgr() throws Exception{
        if(mpm == null){
            mpm = new MonitorPersistentManager();
            mpm.lookupDataSource();
            mpm.setVersionNumber(VERSION);
        }
        return mpm;
    }
}
