package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseAux_Task_Escalation;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

import java.sql.Timestamp;
import java.util.List;

/**
 * Interface for the Aux_Task_Escalation monitor context. <br>
 * */
public interface Aux_Task_Escalation extends BaseAux_Task_Escalation
{

	/**
	 * Add an MC instance for create.  Used for metrics computation.
	 * 
	 * @param operativeTimeStamp - date time stamp
	 * @param parentQuery - sql to get parent MCIID
	 * @param parentParms - parameters of the parent query
	 * @param updateParentLastModifiedTime - whether to update the parent's last modified time
	 * @throws OMRuntimeException
	 */
	public void addMonitoringContext(Timestamp operativeTimeStamp,
			String parentQuery, List<Object> parentParms,
			boolean updateParentLastModifiedTime)throws OMRuntimeException;

	/**
	 * Sets the Monitoring Persistence Context associated with this Monitor context instance.
	 * @param monitorContext The Monitoring Persistence Context associated with this Monitor context instance. 
	 */
	public void setMonitoringContext(MonitorContext monitorContext);

	/**
	 * Gets the Monitoring Persistence Context associated with this Monitor context instance.
	 * @return The Monitoring Persistence Context associated with this Monitor context instance. 
	 */
	public MonitorContext getMonitoringContext();


	/**
	 * set the MonitorPersistentMgr
	 * @param mpm
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm);

}
