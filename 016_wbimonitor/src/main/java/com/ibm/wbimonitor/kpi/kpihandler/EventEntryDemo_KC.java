/*
 * Adds to BaseEventEntryDemo_KC a numbered log name and a persistence manager that is built on
 * first use and then reused.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseEventEntryDemo_KC;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

import java.util.logging.Logger;

public class EventEntryDemo_KC extends BaseEventEntryDemo_KC
{
    public static int counter = 1;
    /**
     * Each construction takes the shared static counter and then increments it. The first instance
     * gets 1 and a LOGGER_NAME ending ":1", and the second gets 2.
     */
    private int entryCount = counter++;
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.kpigen.EventEntryDemo_KC:" + entryCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kc.kpigen.EventEntryDemo_KC", "com.ibm.wbimonitor.server.common.runtimeMessages"); 
    public static final long VERSION = 20090622201150L;
    private MonitorPersistentManager mpm = null;

    /**
     * The first call creates the manager, looks up its data source and sets VERSION; later calls
     * return that same object.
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
