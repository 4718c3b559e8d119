/*
 * Declares the lifecycle calls that a collate-mortgage-details context bean adds to its base
 * interface: starting a new instance, swapping in or reading its MonitorContext, and attaching the
 * MonitorPersistentManager used to store it.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseCollateMortgageDetailsSubProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

public interface CollateMortgageDetailsSubProcess extends BaseCollateMortgageDetailsSubProcess {

/**
	* Add Monitoring Context
*/
	public void addMonitoringContext(	Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) 
																		throws OMRuntimeException;

/**
	* Set monitoring context
	*/
	public void setMonitoringContext(MonitorContext context);

/**
	* Get monitoring context
	*/
	public MonitorContext getMonitoringContext();

	/**
	 * Set persistence
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm);
}
