package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseCorporatePaymentsDA;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;

public interface CorporatePaymentsDA extends BaseCorporatePaymentsDA {

	/**
	 * Add a new MonitoringContex (and SourceTypeEntity if required)
	 * to a monitoring context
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
	 * Attaches an existing context found by a query; addMonitoringContext adds a new one instead.
	 */
	public void setMonitoringContext(MonitorContext monitoringContext);

	public MonitorContext getMonitoringContext();

	/**
	 * Query results get the handler's own manager here, before setMonitoringContext, so they share
	 * one manager object instead of creating their own.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm);

}
