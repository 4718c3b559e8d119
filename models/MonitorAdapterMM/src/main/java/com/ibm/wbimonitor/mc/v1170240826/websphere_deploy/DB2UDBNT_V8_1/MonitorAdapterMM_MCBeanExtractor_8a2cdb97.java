/*
 * Maps one database row for the monitoring-context table into the persistence layer's cache entry
 * and primary-key object. The constructor stores 1-based column positions, which extractData and
 * extractPrimaryKey later fetch through getDataColumns and getPrimaryKeyColumns, so those arrays
 * must stay in step with the reads. Column 1 is both the only key column and the first data
 * column. The fourteen data reads match the count getChunkLength reports.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.ws.ejbpersistence.cache.DataCacheEntry;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.RawBeanData;
import com.ibm.ws.ejbpersistence.utilpm.ErrorProcessingResultCollectionRow;
import com.ibm.ws.ejbpersistence.utilpm.PersistenceManagerInternalError;

public class MonitorAdapterMM_MCBeanExtractor_8a2cdb97 extends AbstractEJBExtractor
{


    public MonitorAdapterMM_MCBeanExtractor_8a2cdb97() {
        super();
        // The key is the single long in column 1, and extractPrimaryKey reads only index 0 of this
        // array.
        int pkColumns[] = {1};
        setPrimaryKeyColumns(pkColumns);
        // extractData consumes these positions by index, so dataColumns[k] feeds the k-th setter.
        // Reordering this array without reordering those reads would put values into the wrong
        // fields.
        int dataColumns[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
        setDataColumns(dataColumns);
    }

    public DataCacheEntry extractData(RawBeanData datum) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError {
        int dataColumns[] = getDataColumns();
        // The cast relies on createDataCacheEntry returning this cache entry type; if a subclass
        // returned another type, every extraction would throw ClassCastException.
        MonitorAdapterMM_MCBeanCacheEntryImpl_8a2cdb97 dce = (MonitorAdapterMM_MCBeanCacheEntryImpl_8a2cdb97) createDataCacheEntry();
        long mciId = datum.getLong(dataColumns[0] );
        // wasNull reports on the most recent get, so it must be checked right after getLong and
        // before the next read. A SQL NULL comes back as 0 here, and the flag lets the entry tell
        // it apart from a stored 0.
        short wasNull0 = (short) (datum.wasNull() ? 1 : 0);
        dce.setDataForMCI_MCIID(mciId, (boolean) (wasNull0!=0));
        long versionId = datum.getLong(dataColumns[1] );
        short wasNull1 = (short) (datum.wasNull() ? 1 : 0);
        dce.setDataForMCI_MCVID(versionId, (boolean) (wasNull1!=0));
        // Timestamps and strings are passed as objects with no wasNull check, since the value
        // itself can carry null.
        java.sql.Timestamp creationTime = datum.getTimestamp(dataColumns[2] );
        dce.setDataForMCI_CREATION_TIME(creationTime);
        java.sql.Timestamp terminationTime = datum.getTimestamp(dataColumns[3] );
        dce.setDataForMCI_TERMINATION_TIME(terminationTime);
        short isReadyForDelete = datum.getShort(dataColumns[4] );
        short wasNull2 = (short) (datum.wasNull() ? 1 : 0);
        dce.setDataForREADY_FOR_DELETE(isReadyForDelete, (boolean) (wasNull2!=0));
        String m_MonitorAdapterMM_Key = datum.getString(dataColumns[5] );
        dce.setDataForM_MONITORADAPTERMM_KEY(m_MonitorAdapterMM_Key);
        String m_CCode_Metric = datum.getString(dataColumns[6] );
        dce.setDataForM_CCODE_METRIC(m_CCode_Metric);
        String m_FName_Metric = datum.getString(dataColumns[7] );
        dce.setDataForM_FNAME_METRIC(m_FName_Metric);
        String m_LName_Metric = datum.getString(dataColumns[8] );
        dce.setDataForM_LNAME_METRIC(m_LName_Metric);
        short m_Is_Gold_Customer_Metric = datum.getShort(dataColumns[9] );
        short wasNull3 = (short) (datum.wasNull() ? 1 : 0);
        dce.setDataForM_IS_GOLD_CUSTOMER_METRIC(m_Is_Gold_Customer_Metric, (boolean) (wasNull3!=0));
        short t_BeforeFilter_TriggerEvaluation = datum.getShort(dataColumns[10] );
        short wasNull4 = (short) (datum.wasNull() ? 1 : 0);
        dce.setDataForNRS_BEFOREFILTER_TRIGGER(t_BeforeFilter_TriggerEvaluation, (boolean) (wasNull4!=0));
        short t_AfterFilter_TriggerEvaluation = datum.getShort(dataColumns[11] );
        short wasNull5 = (short) (datum.wasNull() ? 1 : 0);
        dce.setDataForNRS_AFTERFILTER_TRIGGER(t_AfterFilter_TriggerEvaluation, (boolean) (wasNull5!=0));
        short t_JDBCInbound_Entry_TriggerEvaluation = datum.getShort(dataColumns[12] );
        short wasNull6 = (short) (datum.wasNull() ? 1 : 0);
        dce.setDataForNRS_JDBCINBOUNDNTRYTRGGR(t_JDBCInbound_Entry_TriggerEvaluation, (boolean) (wasNull6!=0));
        short t_MonitorAdapterMM_Termination_TriggerEvaluation = datum.getShort(dataColumns[13] );
        short wasNull7 = (short) (datum.wasNull() ? 1 : 0);
        dce.setDataForNRS_MNTRDPTRMMTRMNTNTRGG(t_MonitorAdapterMM_Termination_TriggerEvaluation, (boolean) (wasNull7!=0));
        return dce;
    }

    public Object extractPrimaryKey(RawBeanData datum) throws ErrorProcessingResultCollectionRow, PersistenceManagerInternalError {
        int pkColumns[] = getPrimaryKeyColumns();
        long primaryKey0 = datum.getLong(pkColumns[0] );
        // The key is boxed into a Long, the type that ejbFindByPrimaryKey in the injector casts
        // keys back to.
        Long pk = new Long(primaryKey0);
        return pk;
    }

    public String getHomeName() {
        return "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC";
    }


    // Number of data columns read per row
    public int getChunkLength() {
        // Matches the fourteen positions set in the constructor, so the two must change together.
        return 14;
    }

    public DataCacheEntry createDataCacheEntry() {
        return new MonitorAdapterMM_MCBeanCacheEntryImpl_8a2cdb97();
    }

}
