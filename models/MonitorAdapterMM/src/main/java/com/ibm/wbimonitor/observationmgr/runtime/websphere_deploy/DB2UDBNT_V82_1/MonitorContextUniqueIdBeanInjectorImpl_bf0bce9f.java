/*
 * Copies bean fields into indexed input records by position, with GUID always at index 0 and
 * NEXTID at index 1. Create and store write both fields. Remove, find and read-check write only
 * the key. Partial store writes NEXTID only when the instance extension reports field 1 as dirty.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.wbimonitor.observationmgr.runtime.ConcreteMonitorContextUniqueIdBean_bf0bce9f;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;

import javax.resource.cci.IndexedRecord;

public class MonitorContextUniqueIdBeanInjectorImpl_bf0bce9f implements com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.MonitorContextUniqueIdBeanInjector_bf0bce9f {


	public void ejbCreate(ConcreteBean cb, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f)cb;

		record.set(0,concreteBean.getGuid());
		// getNextId returns a Long, so a missing value is passed into the record as null.
		record.set(1,concreteBean.getNextId());
	}



	public void ejbStore(ConcreteBean cb, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f)cb;

		record.set(0,concreteBean.getGuid());
		record.set(1,concreteBean.getNextId());
	}



	public void ejbRemove(ConcreteBean cb, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f)cb;

		record.set(0,concreteBean.getGuid());

	}



	public void ejbFindByPrimaryKey(Object pkeyObject, IndexedRecord record)
	{

		// A key of any type other than String fails with a ClassCastException here.
		String pkey = (String) pkeyObject;

		record.set(0,pkey);

	}



	public void readReadChecking(ConcreteBean cb, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f)cb;

		record.set(0,concreteBean.getGuid());

	}

	public void ejbStoreGetDirtyColumnFields(ConcreteBean cb, boolean[] dirtyBitmap) {

	}


	public void ejbPartialStore(ConcreteBean cb, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f)cb;
    ConcreteBeanInstanceExtension instanceExtension =(ConcreteBeanInstanceExtension) concreteBean._WSCB_getInstanceInfo();


		record.set(0,concreteBean.getGuid());
		// Index 1 is the NEXTID field. When it is not dirty, slot 1 of the record is left unset.
		if (instanceExtension.isDirty(1)){record.set(1,concreteBean.getNextId());}

	}
}
