/*
 * Turns one raw result row into a cache entry and a primary key for the MC bean. The constructor
 * registers column positions once: position 1 is the key, and positions 1 to 14 are data, so the
 * key column is also the first data column. extractData reads each value by its place in
 * getDataColumns and passes it to the matching setDataFor* method on a new entry.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

public class MonitorAdapterMM_MCBeanExtractor_8a2cdb97 extends AbstractEJBExtractor {


	public MonitorAdapterMM_MCBeanExtractor_8a2cdb97() {
		int[] primaryKeyCols = { 1 };
		setPrimaryKeyColumns(primaryKeyCols);
		// The order must match the reads in extractData, where cols[0] is the id and cols[13] the
		// last trigger flag; getChunkLength returns the same count, 14.
		int[] dataCols = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };
		setDataColumns(dataCols);
	}

	public DataCacheEntry extractData(RawBeanData rbd)
	throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError
	{
		int[] cols = getDataColumns();
		// The cast holds because createDataCacheEntry below always returns this impl type.
		MonitorAdapterMM_MCBeanCacheEntryImpl_8a2cdb97 entry = (MonitorAdapterMM_MCBeanCacheEntryImpl_8a2cdb97) createDataCacheEntry();
		// Each wasNull call must follow its own read, since it reports on the latest read;
		// reordering these pairs would attach a null flag to the wrong column.
		entry.setDataForMCI_MCIID(rbd.getLong(cols[0]), rbd.wasNull());
		entry.setDataForMCI_MCVID(rbd.getLong(cols[1]), rbd.wasNull());
		// Timestamp and String reads pass no flag, because a NULL in those columns arrives as a
		// null reference.
		entry.setDataForMCI_CREATION_TIME(rbd.getTimestamp(cols[2]));
		entry.setDataForMCI_TERMINATION_TIME(rbd.getTimestamp(cols[3]));
		entry.setDataForREADY_FOR_DELETE(rbd.getShort(cols[4]), rbd.wasNull());
		entry.setDataForM_MONITORADAPTERMM_KEY(rbd.getString(cols[5]));
		entry.setDataForM_CCODE_METRIC(rbd.getString(cols[6]));
		entry.setDataForM_FNAME_METRIC(rbd.getString(cols[7]));
		entry.setDataForM_LNAME_METRIC(rbd.getString(cols[8]));
		entry.setDataForM_IS_GOLD_CUSTOMER_METRIC(rbd.getShort(cols[9]), rbd.wasNull());
		entry.setDataForNRS_BEFOREFILTER_TRIGGER(rbd.getShort(cols[10]), rbd.wasNull());
		entry.setDataForNRS_AFTERFILTER_TRIGGER(rbd.getShort(cols[11]), rbd.wasNull());
		entry.setDataForNRS_JDBCINBOUNDNTRYTRGGR(rbd.getShort(cols[12]), rbd.wasNull());
		entry.setDataForNRS_MNTRDPTRMMTRMNTNTRGG(rbd.getShort(cols[13]), rbd.wasNull());
		return entry;
	}

	public java.lang.Object extractPrimaryKey(RawBeanData rbd)
	throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError
	{
		int[] pkCols = getPrimaryKeyColumns();
		// With one registered key column, pkCols[0] is position 1, the same column as the entry's
		// id.
		Long obj = new Long(rbd.getLong(pkCols[0]));
		return obj;
	}

	@Override
	public String getHomeName() {
		return "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC";
	}

	@Override
	public int getChunkLength() {
		return 14;
	}

	@Override
	public DataCacheEntry createDataCacheEntry() {
		return new MonitorAdapterMM_MCBeanCacheEntryImpl_8a2cdb97();
	}
}
