/*
 * Declares the persistence-side contract for a HelloWorldProcess monitoring context. On top of
 * BaseHelloWorldProcess, it adds creating a monitoring context, getting and setting its
 * MonitorContext, and attaching a MonitorPersistentManager.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseHelloWorldProcess;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;

import java.sql.Timestamp;
import java.util.List;

/**
 * Persistence interface for the HelloWorldProcess monitoring context.
 */
public interface HelloWorldProcess extends BaseHelloWorldProcess {
    /**
     * Failure is signalled through OMRuntimeException, and the datapath List is raw-typed.
     */
    public void  addMonitoringContext(Timestamp expiration, String odm_ctxt_type,List datapath, boolean hasCalendar) throws OMRuntimeException;

	
	public void setMonitoringContext(MonitorContext newContext);
	
	public MonitorContext getMonitoringContext();
	
    public void setMonitorPersistentMgr(MonitorPersistentManager mgr);
}
