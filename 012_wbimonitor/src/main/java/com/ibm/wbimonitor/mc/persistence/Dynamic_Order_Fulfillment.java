package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseDynamic_Order_Fulfillment;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

/**
 * This interface defines functionality for Order Fulfillment.
 */
public interface Dynamic_Order_Fulfillment extends BaseDynamic_Order_Fulfillment
{
	/**
	 * This method adds a monitoring context to this object.
     * @param timestamp the new event's timestamp
     * @param oldState the old state
     * @param whyMonitor list of values describing the monitoring context
     * @param isStarted boolean indicating whether this is first
     * @exception OMRuntimeException
	 */
	void addMonitoringContext(Timestamp timestamp, String oldState, List<Object> whyMonitor, boolean isStarted) throws OMRuntimeException;

	/**
	 * Sets monitor context for this dashboard object.
	 * @param monitorContext the monitor context which should be set.
	 */
	public void setMonitoringContext(MonitorContext monitorContext);

	/**
	 * Get the monitoring context of this dashboard object.
	 * @return Returns the monitorContext. May return null
	 */
	public MonitorContext getMonitoringContext();

	/**
     * Sets a persistence manager for this object which can be used to make
     * persistent calls to the database.
	 * @param monitorPersistentMgr
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr);
	
}
