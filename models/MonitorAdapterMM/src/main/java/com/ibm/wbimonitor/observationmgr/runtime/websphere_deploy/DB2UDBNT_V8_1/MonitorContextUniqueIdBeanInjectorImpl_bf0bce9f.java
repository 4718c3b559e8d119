package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.wbimonitor.observationmgr.runtime.ConcreteMonitorContextUniqueIdBean_bf0bce9f;
import com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.MonitorContextUniqueIdBeanInjector_bf0bce9f;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;

import javax.resource.cci.IndexedRecord;

/**
 * Record indexes start at 0: index 0 is GUID and index 1 is NEXTID. Remove, find and read checking
 * set only the key at index 0.
 */
public class MonitorContextUniqueIdBeanInjectorImpl_bf0bce9f
implements MonitorContextUniqueIdBeanInjector_bf0bce9f
{

	
	public void ejbCreate(ConcreteBean bean, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f) bean;
		// set the cmp fields in the db row for CREATE

		record.set(0, concreteBean.getGuid());
		record.set(1, concreteBean.getNextId());
	}

	public void ejbStore(ConcreteBean bean, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f) bean;
		// set the cmp fields in the db row for STORE

		record.set(0, concreteBean.getGuid());
		record.set(1, concreteBean.getNextId());
	}

	public void ejbRemove(ConcreteBean bean, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f) bean;

		//  set the primary key fields into the db row for REMOVE
		record.set(0, concreteBean.getGuid());
	}

	public void ejbFindByPrimaryKey(Object pkeyObject, IndexedRecord record)
	{

		// A key that is not a String fails here with ClassCastException.
		String pkey = (String) pkeyObject;
		//  set the primary key fields into the db row for FIND_BY_PRIMARY_KEY
		record.set(0, pkey);
	}

	public void readReadChecking(ConcreteBean bean, IndexedRecord record)
	{

		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f) bean;

		//  set the primary key fields into the db row for READ_READ_CHECKING
		record.set(0, concreteBean.getGuid());
	}

	/**
	 * GUID is always set because the UPDATE's WHERE clause binds it. Index 1 is left unset when
	 * NEXTID is clean.
	 */
	public void ejbPartialStore(ConcreteBean bean, IndexedRecord record)
	{



		ConcreteMonitorContextUniqueIdBean_bf0bce9f concreteBean = (ConcreteMonitorContextUniqueIdBean_bf0bce9f) bean;

		ConcreteBeanInstanceExtension instanceExtension = 
			(ConcreteBeanInstanceExtension) concreteBean._WSCB_getInstanceInfo();

		// set the cmp fields in the db row for PARTIAL_STORE

		record.set(0, concreteBean.getGuid());

		// Field index 1 is NEXTID, the same index as the dirty map in the partial update helper.
		if (instanceExtension.isDirty(1))
			record.set(1, concreteBean.getNextId());
	}

	public void ejbStoreGetDirtyColumnFields(ConcreteBean bean, boolean dirty[])
	{

	}

}
