/*
 * Declares the persistence contract for the BESubmissionModule monitoring context on top of its
 * base interface; BeanBESubmissionModule in this package implements it. Callers give an
 * implementation a MonitorPersistentManager and a MonitorContext. They then call
 * addMonitoringContext with a creation time, a parent query with its parameters, and an upfrontAdd
 * flag to start a new instance.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBESubmissionModule;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

/**
 * BESubmissionModule
 * 
 * Monitoring Context Interface Class for Monitoring Context BESubmissionModule.
 */
public interface BESubmissionModule extends BaseBESubmissionModule {
    
    void addMonitoringContext(Timestamp creationTime,
                                     String parentQuery,
                                     List<Object> parentQueryParameters,
                                     boolean upfrontAdd) throws OMRuntimeException;

    void setMonitoringContext(MonitorContext mci);

    MonitorContext getMonitoringContext();
    
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm);

}
