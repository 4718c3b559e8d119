package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy;

/**
 * The container's internal view of the MonitorContextUniqueId entity home.
 */
public interface MonitorContextUniqueIdBeanInternalHome_bf0bce9f {
}
