package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy;

/**
 * The persisted fields of one MonitorContextUniqueId entity, as the container's data cache holds them.
 */
public interface MonitorContextUniqueIdBeanCacheEntry_bf0bce9f {

	public String getGuid();

	public void setGuid(String data);

	public Long getNextId();

	public void setNextId(Long data);

	/** The optimistic concurrency control column of the entity's row. */
	public long getOCCColumn();
}
