package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy;

import com.ibm.ws.ejbpersistence.beanextensions.EJBPartialInjector;

/**
 * Writes the fields of a MonitorContextUniqueId entity into the records of the container's
 * persistence statements; one implementation per database.
 */
public interface MonitorContextUniqueIdBeanInjector_bf0bce9f extends EJBPartialInjector {
}
