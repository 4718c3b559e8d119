package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseCorporatePaymentsUIProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

public interface CorporatePaymentsUIProcess extends BaseCorporatePaymentsUIProcess {

	/**
	 * Add a new MonitoringContex (and SourceTypeEntity if required)
	 * to CorporatePaymentsUIProcess.
	 * @param creationTime
	 * @param sourceContextId (can be null if startTimed is created)
	 * @param counters (e.g. for OccurrenceCounters or DelayCountesr) 
	 * may be null.
	 * @param addStartEventFlag - has no meaning if sourceContextId==null
	 */
	void addMonitoringContext(java.sql.Timestamp creationTime,
			String sourceContextId, java.util.List<Object> counters,
			boolean addStartEventFlag)
			throws OMRuntimeException;

	/**
	 * Binds this instance to an existing stored context, whereas addMonitoringContext adds a new
	 * one.
	 */
	public void setMonitoringContext(MonitorContext monitoringContext);

	public MonitorContext getMonitoringContext();

	/**
	 * Only a setter exists for the manager, so callers must supply it before use; the instance
	 * never creates one itself.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm);

}
