/*
 * Turns raw result rows into cache entries and primary keys for the persistence runtime, using the
 * key and data column positions set in its constructor.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

public class MonitorContextUniqueIdBeanExtractor_bf0bce9f
extends AbstractEJBExtractor
{

	public MonitorContextUniqueIdBeanExtractor_bf0bce9f()
	{

		int[] primKey = {1};
		setPrimaryKeyColumns(primKey);

		int[] dataCols = {1,2};
		setDataColumns(dataCols);



	}

	public DataCacheEntry extractData(RawBeanData dataRow) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError
	{
		
		
		
		
		
		// dataColumns[0] is position 1 (GUID) and dataColumns[1] is position 2 (NEXTID).
		int[] dataColumns = getDataColumns();
		MonitorContextUniqueIdBeanCacheEntryImpl_bf0bce9f entry = (MonitorContextUniqueIdBeanCacheEntryImpl_bf0bce9f) createDataCacheEntry();

		entry.setDataForGUID(dataRow.getString(dataColumns[0]));
		// wasNull is queried immediately after getLong, so the null flag passed along belongs to
		// the NEXTID read.
		entry.setDataForNEXTID(dataRow.getLong(dataColumns[1]), dataRow.wasNull());

	return entry;
	}



	public Object extractPrimaryKey (RawBeanData dataRow) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError
	{
	
		
		
		
		int[] primaryKeyColumns = getPrimaryKeyColumns();
		// The key is the bare GUID string, the same type that the injector's finder casts its key
		// object to.
		java.lang.String key = dataRow.getString(primaryKeyColumns[0]);
		return key;
	}

	public String getHomeName()
	{
		return "MonitorContextUniqueIdBean";
	}

	public int getChunkLength()
	{
		// Equals the number of data columns, which is two.
		return 2;
	}

	public DataCacheEntry createDataCacheEntry()
	{
		return new MonitorContextUniqueIdBeanCacheEntryImpl_bf0bce9f();
	}


}
