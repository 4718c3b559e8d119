package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseClaims_Monitoring_Context;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

/**
 * This is an interface for the monitoring context definition
 * This defines the method signatures used
 * by the monitor persistence engine to keep stats about an instance
 * and persist it in the database.
 */
public interface Claims_Monitoring_Context extends BaseClaims_Monitoring_Context {

	/**
	 * This method adds a new monitoring context
	 * @param createTime -- time to use as monitoring context creation time
	 * @param queryString -- optional
	 * @param queryArguments -- optional
	 * @param containedBy -- true if the monitored instance is in the snapshot because of containment
	 * relationship rather than the fact that it actually appears in the snapshot.
	 * @throws OMRuntimeException
	 */
	public abstract void addMonitoringContext(Timestamp createTime,
			String queryString, List<Object> queryArguments, boolean containedBy)
			throws OMRuntimeException;


	/**
	 * Set the monitoring context on the monitor context source/target
	 */
	public void setMonitoringContext(MonitorContext monitoringContext);

	/**
	 * Return the monitoring context object
	 * @return the monitor context object embedded within this instance 
	 */
	public MonitorContext getMonitoringContext();

	/**
	 * Set the Monitor Persistent Manager that is used to manage monitor context re/persistence
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm);


}
