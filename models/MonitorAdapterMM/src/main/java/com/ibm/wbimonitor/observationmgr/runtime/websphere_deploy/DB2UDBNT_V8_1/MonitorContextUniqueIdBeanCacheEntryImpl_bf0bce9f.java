/*
 * Caches one row of the entity, keeping GUID as a String and NEXTID as a primitive long plus a
 * null flag so that a database NULL survives in the cache.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.MonitorContextUniqueIdBeanCacheEntry_bf0bce9f;
import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;

public class MonitorContextUniqueIdBeanCacheEntryImpl_bf0bce9f
extends DataCacheEntry
implements MonitorContextUniqueIdBeanCacheEntry_bf0bce9f
{


	public String getGuid()
	{
		return this.GUID_Data;
	}

	public void setGuid(String data)
	{
		this.GUID_Data = data;
	}

	public void setDataForGUID(String data)
	{
		this.GUID_Data = data;
	}

	public Long getNextId()
	{
		// Returns null while the flag is set; otherwise it boxes the stored long.
		if(this.NEXTID_IsNull)
			return null;
		else
			return new Long (this.NEXTID_Data);
	}

	public void setNextId(Long data)
	{
		if(data == null)
			this.NEXTID_IsNull = true;
		else
		{
			this.NEXTID_IsNull = false;
			this.NEXTID_Data = data.longValue();
		}
	}

	public void setDataForNEXTID(long data, boolean isNull)
	{
		this.NEXTID_Data = data;
		this.NEXTID_IsNull = isNull;
	}

	private String GUID_Data;
	private long NEXTID_Data;
	/**
	 * Starts as true, so a new entry reports a null NEXTID until a setter stores a value.
	 */
	private boolean NEXTID_IsNull = true;

	public long getOCCColumn()
	{
		return 0;
	}


}
