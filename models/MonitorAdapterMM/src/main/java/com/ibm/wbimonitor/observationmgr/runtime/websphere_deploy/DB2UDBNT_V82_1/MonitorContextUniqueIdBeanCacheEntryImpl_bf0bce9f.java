/*
 * Holds one cached row: a GUID string and a NEXTID long. A separate null flag is kept because a
 * primitive long cannot hold null. The extractor fills the entry through the setDataFor methods,
 * while getNextId and setNextId convert between the value/flag pair and a nullable Long.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1;

public class MonitorContextUniqueIdBeanCacheEntryImpl_bf0bce9f extends com.ibm.ws.ejbpersistence.cache.DataCacheEntry implements com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.MonitorContextUniqueIdBeanCacheEntry_bf0bce9f
{
		//CMP Attribute variables

	public String getGuid()
	{
		return GUID_Data;
	}
	public void setGuid(String data)
	{
		GUID_Data = data;
	}
	public void setDataForGUID(String data)
	{
		GUID_Data = data;
	}
	private String GUID_Data ;
	//CMP Attribute variables

	public Long getNextId()
	{
            // The flag starts as true, so a new entry reports null here until a value is set.
            if (NEXTID_IsNull)
            {
                return null;
            }
            else 
            {
                return new Long(NEXTID_Data);
            }
	}
	public void setNextId(Long data)
	{
            
            if (data == null)
            {
                // On null, NEXTID_Data keeps its old value. Only the flag marks the value as
                // absent.
                NEXTID_IsNull = true;
            }
            else
            {
                NEXTID_IsNull = false;
		// Auto-unboxing copies the Long into the primitive field.
		NEXTID_Data = data;
            }
	}
	public void setDataForNEXTID(long data, boolean isNull)
	{

            NEXTID_Data = data;
            NEXTID_IsNull = isNull;
	}
	private long NEXTID_Data;
        private boolean NEXTID_IsNull = true;



        public long getOCCColumn()
        {
            return 0l;
        }
}
