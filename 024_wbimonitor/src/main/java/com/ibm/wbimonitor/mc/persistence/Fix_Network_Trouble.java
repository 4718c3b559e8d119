package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseFix_Network_Trouble;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

/**
 * User instance methods for entity FIX_NETWORK_TROUBLE ( BaseFix_Network_Trouble extension )
 */
public interface Fix_Network_Trouble extends BaseFix_Network_Trouble {

	/**
	 * Add to the current Monitoring Context.
	 */
	public void addMonitoringContext(java.sql.Timestamp creationTime, String sql,
			java.util.List<Object> values, boolean override)
	throws OMRuntimeException;;

	/**
	 * Attaches a context that already exists. EventEntryFix_Network_Trouble calls it for each row
	 * its queries return, right after setMonitorPersistentMgr.
	 */
	public void setMonitoringContext(MonitorContext monitorContext);

	public MonitorContext getMonitoringContext();

	/**
	 * Supplies the manager the instance works through. The event entry passes its own shared
	 * manager instead of letting each bean create one.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm);

}
