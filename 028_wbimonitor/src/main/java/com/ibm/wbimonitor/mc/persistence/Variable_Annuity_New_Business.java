/*
 * Extends the base contract with a way to add a monitoring context from a timestamped list of
 * snapshot values, paired accessors for the current MonitorContext, and a setter for a
 * MonitorPersistentManager.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseVariable_Annuity_New_Business;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

public interface Variable_Annuity_New_Business extends BaseVariable_Annuity_New_Business{

	/**
	 * The list is untyped, so the caller and each implementation must agree on what each position
	 * in snapshotValues holds.
	 */
	public void addMonitoringContext(
			Timestamp recordTimeStamp,
			String issuecompanyid,
			List<Object> snapshotValues,
			boolean processNow)
  throws OMRuntimeException;

	public void setMonitoringContext(MonitorContext mc);
	
	/**
	 * Returns the context held by the paired setter above.
	 */
	public MonitorContext getMonitoringContext();
	
	public void setMonitorPersistentMgr(MonitorPersistentManager mgr);
	
    

}
