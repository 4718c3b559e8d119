/*
 * Declares six finder methods, each given a String key value and an IndexedRecord named keyCache,
 * on top of the partial injector contract that it extends.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy;

import com.ibm.ws.ejbpersistence.beanextensions.EJBPartialInjector;

import javax.resource.cci.IndexedRecord;

public interface MonitorAdapterMM_MCBeanInjector_8a2cdb97 extends EJBPartialInjector {

	public void ejbFindByIE_InboundEvent_2(String keyValue, IndexedRecord keyCache);
	public void ejbFindByIE_EE_BeforeFilter_Data(String keyValue, IndexedRecord keyCache);
	public void ejbFindByIE_EE_AfterFilter_Data(String keyValue, IndexedRecord keyCache);
	public void ejbFindByIE_InboundEvent_1(String keyValue, IndexedRecord keyCache);
	public void ejbFindByIE_InboundEvent_0(String keyValue, IndexedRecord keyCache);
	public void ejbFindByKeyMetrics(String keyValue, IndexedRecord keyCache);
}
