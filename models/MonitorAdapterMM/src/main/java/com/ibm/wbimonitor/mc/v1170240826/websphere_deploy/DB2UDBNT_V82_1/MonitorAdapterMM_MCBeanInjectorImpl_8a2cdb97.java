/*
 * Copies the persistent fields of a ConcreteMonitorAdapterMM_MC_8a2cdb97 bean, or a finder key,
 * into the positional slots of a JCA IndexedRecord passed in by the caller. Create and full store
 * write all fourteen column slots in one fixed order. Remove and read checking write only the
 * MCI_MCIID value, and each finder writes its single key into slot 0. Partial store writes
 * MCI_MCIID plus only those fields whose dirty flag is set, using the same slot layout.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.wbimonitor.mc.v1170240826.ConcreteMonitorAdapterMM_MC_8a2cdb97;
import com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.MonitorAdapterMM_MCBeanInjector_8a2cdb97;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;

import javax.resource.cci.IndexedRecord;

public class MonitorAdapterMM_MCBeanInjectorImpl_8a2cdb97 implements MonitorAdapterMM_MCBeanInjector_8a2cdb97
{
    public void ejbCreate(ConcreteBean bean, IndexedRecord record)
    {
        // The cast throws ClassCastException for any bean not of this concrete type; every
        // bean-taking method here relies on the same cast.
        ConcreteMonitorAdapterMM_MC_8a2cdb97 cb = (ConcreteMonitorAdapterMM_MC_8a2cdb97) bean;

        // Slots 0 to 13 follow the column order in the trailing comments, and ejbStore and
        // ejbPartialStore use the same positions, so keep all three in step if a column is added
        // or moved.
        record.set(0, cb.getCmpMci_mciid()); // MCI_MCIID
        record.set(1, cb.getCmpVersionId()); // MCI_MCVID
        record.set(2, cb.getCmpMci_creation_time()); // MCI_CREATION_TIME
        record.set(3, cb.getCmpMci_termination_time()); // MCI_TERMINATION_TIME
        record.set(4, cb.getCmpIsReadyForDeletion()); // READY_FOR_DELETE
        record.set(5, cb.getCmpM_MonitorAdapterMM_Key()); // M_MONITORADAPTERMM_KEY
        record.set(6, cb.getCmpM_CCode_Metric()); // M_CCODE_METRIC
        record.set(7, cb.getCmpM_FName_Metric()); // M_FNAME_METRIC
        record.set(8, cb.getCmpM_LName_Metric()); // M_LNAME_METRIC
        record.set(9, cb.getCmpM_Is_Gold_Customer_Metric()); // M_IS_GOLD_CUSTOMER_METRIC
        record.set(10, cb.getLastCmpT_BeforeFilter_TriggerEvaluation()); // NRS_BEFOREFILTER_TRIGGER
        record.set(11, cb.getLastCmpT_AfterFilter_TriggerEvaluation()); // NRS_AFTERFILTER_TRIGGER
        record.set(12, cb.getLastCmpT_JDBCInbound_Entry_TriggerEvaluation()); // NRS_JDBCINBOUNDNTRYTRGGR
        record.set(13, cb.getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation()); // NRS_MNTRDPTRMMTRMNTNTRGG
    }

    public void ejbStore(ConcreteBean bean, IndexedRecord record)
    {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 cb = (ConcreteMonitorAdapterMM_MC_8a2cdb97) bean;

        // Every column is written whether it changed or not; ejbPartialStore is the variant that
        // skips clean fields.
        record.set(0, cb.getCmpMci_mciid()); // MCI_MCIID
        record.set(1, cb.getCmpVersionId()); // MCI_MCVID
        record.set(2, cb.getCmpMci_creation_time()); // MCI_CREATION_TIME
        record.set(3, cb.getCmpMci_termination_time()); // MCI_TERMINATION_TIME
        record.set(4, cb.getCmpIsReadyForDeletion()); // READY_FOR_DELETE
        record.set(5, cb.getCmpM_MonitorAdapterMM_Key()); // M_MONITORADAPTERMM_KEY
        record.set(6, cb.getCmpM_CCode_Metric()); // M_CCODE_METRIC
        record.set(7, cb.getCmpM_FName_Metric()); // M_FNAME_METRIC
        record.set(8, cb.getCmpM_LName_Metric()); // M_LNAME_METRIC
        record.set(9, cb.getCmpM_Is_Gold_Customer_Metric()); // M_IS_GOLD_CUSTOMER_METRIC
        record.set(10, cb.getLastCmpT_BeforeFilter_TriggerEvaluation()); // NRS_BEFOREFILTER_TRIGGER
        record.set(11, cb.getLastCmpT_AfterFilter_TriggerEvaluation()); // NRS_AFTERFILTER_TRIGGER
        record.set(12, cb.getLastCmpT_JDBCInbound_Entry_TriggerEvaluation()); // NRS_JDBCINBOUNDNTRYTRGGR
        record.set(13, cb.getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation()); // NRS_MNTRDPTRMMTRMNTNTRGG
    }

    public void ejbRemove(ConcreteBean bean, IndexedRecord record)
    {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 cb = (ConcreteMonitorAdapterMM_MC_8a2cdb97) bean;

        // Only MCI_MCIID is set, in slot 0; no other field of the bean is read.
        record.set(0, cb.getCmpMci_mciid()); // MCI_MCIID
    }

    /**
     * Each String finder below puts its key into slot 0 as given, with no null check, so a null
     * key goes into the record as null.
     */
    public void ejbFindByIE_EE_AfterFilter_Data(String key, IndexedRecord record)
    {
	record.set(0, key); // key
    }

    public void ejbFindByKeyMetrics(String key, IndexedRecord record)
    {
	record.set(0, key); // key
    }

    public void ejbFindByIE_EE_BeforeFilter_Data(String key, IndexedRecord record)
    {
	record.set(0, key); // key
    }

    public void ejbFindByIE_InboundEvent_0(String key, IndexedRecord record)
    {
	record.set(0, key); // key
    }

    public void ejbFindByIE_InboundEvent_1(String key, IndexedRecord record)
    {
	record.set(0, key); // key
    }

    public void ejbFindByIE_InboundEvent_2(String key, IndexedRecord record)
    {
	record.set(0, key); // key
    }

    public void ejbFindByPrimaryKey(Object key, IndexedRecord record)
    {
	// A key that is not a Long throws ClassCastException here; a null key passes the cast and is
	// stored as null.
	Long pkey = (Long) key;
	record.set(0, pkey); // key
    }

    /**
     * The body is empty, so bitMap comes back holding whatever flags the caller put in it.
     */
    public void ejbStoreGetDirtyColumnFields(ConcreteBean bean, final boolean[] bitMap)
    {
        
    }

    public void readReadChecking(ConcreteBean bean, IndexedRecord record)
    {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 cb = (ConcreteMonitorAdapterMM_MC_8a2cdb97) bean;

        // As in ejbRemove, only MCI_MCIID is copied, into slot 0.
        record.set(0, cb.getCmpMci_mciid());
    }

    public void ejbPartialStore(ConcreteBean bean, IndexedRecord record)
    {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 cb = (ConcreteMonitorAdapterMM_MC_8a2cdb97) bean;
        // The instance info carries the dirty flags checked below; each isDirty index names a CMP
        // field, not a record slot.
        ConcreteBeanInstanceExtension instanceExtension = (ConcreteBeanInstanceExtension) cb._WSCB_getInstanceInfo();

        // With offset 0, each slot number equals the field's position in the full column order
        // used by ejbCreate.
        final int offset = 0;

        // MCI_MCIID is always written, whatever is dirty.
        record.set(offset+0, cb.getCmpMci_mciid());

        // The first three dirty indices run against the slots in reverse: flag 2 goes to slot 1,
        // flag 1 to slot 2 and flag 0 to slot 3; from flag 3 on, flag i goes to slot i+1, matching
        // cmpFieldMap in the partial update helper. Example: with only flags 1 and 5 set, slots 0,
        // 2 and 6 are filled and every other slot is left unset.
        if (instanceExtension.isDirty(2)) { record.set(offset+1, cb.getCmpVersionId()); }

        if (instanceExtension.isDirty(1)) { record.set(offset+2, cb.getCmpMci_creation_time()); }

        if (instanceExtension.isDirty(0)) { record.set(offset+3, cb.getCmpMci_termination_time()); }

        if (instanceExtension.isDirty(3)) { record.set(offset+4, cb.getCmpIsReadyForDeletion()); }

        if (instanceExtension.isDirty(4)) { record.set(offset+5, cb.getCmpM_MonitorAdapterMM_Key()); }

        if (instanceExtension.isDirty(5)) { record.set(offset+6, cb.getCmpM_CCode_Metric()); }

        if (instanceExtension.isDirty(6)) { record.set(offset+7, cb.getCmpM_FName_Metric()); }

        if (instanceExtension.isDirty(7)) { record.set(offset+8, cb.getCmpM_LName_Metric()); }

        if (instanceExtension.isDirty(8)) { record.set(offset+9, cb.getCmpM_Is_Gold_Customer_Metric()); }

        if (instanceExtension.isDirty(9)) { record.set(offset+10, cb.getLastCmpT_BeforeFilter_TriggerEvaluation()); }

        if (instanceExtension.isDirty(10)) { record.set(offset+11, cb.getLastCmpT_AfterFilter_TriggerEvaluation()); }

        if (instanceExtension.isDirty(11)) { record.set(offset+12, cb.getLastCmpT_JDBCInbound_Entry_TriggerEvaluation()); }

        if (instanceExtension.isDirty(12)) { record.set(offset+13, cb.getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation()); }
    }
}
