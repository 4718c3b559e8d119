/*
 * Turns raw result rows for the bean into cache entries and into bare primary keys. It reads GUID
 * at position 1 and NEXTID at position 2, the positions the constructor sets.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

public class MonitorContextUniqueIdBeanExtractor_bf0bce9f extends AbstractEJBExtractor
{
	
	public MonitorContextUniqueIdBeanExtractor_bf0bce9f()
	{
		int[] pkCols = new int[1];
		pkCols[0] = 1;
		this.setPrimaryKeyColumns(pkCols);
		
		int[] dataCols = new int[2];
		dataCols[0] = 1;
		dataCols[1] = 2;
		this.setDataColumns(dataCols);
	}

      
    public DataCacheEntry extractData(RawBeanData dataRow) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError
    {
	int[] dataColumns = getDataColumns();
	    
	MonitorContextUniqueIdBeanCacheEntryImpl_bf0bce9f entry = (MonitorContextUniqueIdBeanCacheEntryImpl_bf0bce9f) createDataCacheEntry();
	entry.setDataForGUID(dataRow.getString(dataColumns[0]));
	// wasNull is read straight after getLong, so the null flag belongs to NEXTID. On a NULL
	// column, whatever getLong returned is stored together with isNull true, and getNextId then
	// returns null.
	entry.setDataForNEXTID(dataRow.getLong(dataColumns[1]),dataRow.wasNull());

	return entry;
    }

      
    public Object extractPrimaryKey(RawBeanData dataRow) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError
    {
	int[] primaryKeyColumns = getPrimaryKeyColumns();
	Object key;

	// The key is the GUID String itself, the same type the injector's ejbFindByPrimaryKey casts
	// its key to.
	key = dataRow.getString(primaryKeyColumns[0]);

	return key;
    }

    public String getHomeName()
    {
       
	return "MonitorContextUniqueIdBean";
    }

    /**
     * Returns 2, the same as the number of data columns read per row.
     */
    public int getChunkLength()
    {
        return 2;
    }

    public DataCacheEntry createDataCacheEntry()
    {
        return new MonitorContextUniqueIdBeanCacheEntryImpl_bf0bce9f();
    }

}
