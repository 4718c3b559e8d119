/*
 * Copies a monitoring-context bean's persistent fields into positional records for insert, update,
 * delete, finder and read-check statements; each method only fills the record it is given.
 * ejbCreate and ejbStore write the same fourteen values at positions 0 to 13, in the order the
 * extractor reads them back. The key always sits at position 0. ejbPartialStore writes only fields
 * whose dirty flag is set, using the flag numbering that the partial-update helper's field map
 * follows.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.wbimonitor.mc.v1170240826.ConcreteMonitorAdapterMM_MC_8a2cdb97;
import com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.MonitorAdapterMM_MCBeanInjector_8a2cdb97;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;

import javax.resource.cci.IndexedRecord;

public class MonitorAdapterMM_MCBeanInjectorImpl_8a2cdb97 implements MonitorAdapterMM_MCBeanInjector_8a2cdb97
{

    public void ejbCreate(ConcreteBean cb, IndexedRecord rec) {
        // The cast throws ClassCastException for any other bean type, so this injector serves only
        // this bean class.
        ConcreteMonitorAdapterMM_MC_8a2cdb97 concreteBean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) cb;
        // Main CMP Columns;
        rec.set(0, concreteBean.getCmpMci_mciid());
        rec.set(1, concreteBean.getCmpVersionId());
        rec.set(2, concreteBean.getCmpMci_creation_time());
        rec.set(3, concreteBean.getCmpMci_termination_time());
        rec.set(4, concreteBean.getCmpIsReadyForDeletion());
        rec.set(5, concreteBean.getCmpM_MonitorAdapterMM_Key());
        rec.set(6, concreteBean.getCmpM_CCode_Metric());
        rec.set(7, concreteBean.getCmpM_FName_Metric());
        rec.set(8, concreteBean.getCmpM_LName_Metric());
        rec.set(9, concreteBean.getCmpM_Is_Gold_Customer_Metric());
        // Trigger evaluation columns;
        rec.set(10, concreteBean.getLastCmpT_BeforeFilter_TriggerEvaluation());
        rec.set(11, concreteBean.getLastCmpT_AfterFilter_TriggerEvaluation());
        rec.set(12, concreteBean.getLastCmpT_JDBCInbound_Entry_TriggerEvaluation());
        rec.set(13, concreteBean.getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation());
    }

    /**
     * Writes exactly what ejbCreate writes, so a change in column order must be made in both
     * methods and in the extractor's reads.
     */
    public void ejbStore(ConcreteBean cb, IndexedRecord rec) {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 concreteBean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) cb;
        // Main CMP Columns;
        rec.set(0, concreteBean.getCmpMci_mciid());
        rec.set(1, concreteBean.getCmpVersionId());
        rec.set(2, concreteBean.getCmpMci_creation_time());
        rec.set(3, concreteBean.getCmpMci_termination_time());
        rec.set(4, concreteBean.getCmpIsReadyForDeletion());
        rec.set(5, concreteBean.getCmpM_MonitorAdapterMM_Key());
        rec.set(6, concreteBean.getCmpM_CCode_Metric());
        rec.set(7, concreteBean.getCmpM_FName_Metric());
        rec.set(8, concreteBean.getCmpM_LName_Metric());
        rec.set(9, concreteBean.getCmpM_Is_Gold_Customer_Metric());
        // Trigger evaluation columns;
        rec.set(10, concreteBean.getLastCmpT_BeforeFilter_TriggerEvaluation());
        rec.set(11, concreteBean.getLastCmpT_AfterFilter_TriggerEvaluation());
        rec.set(12, concreteBean.getLastCmpT_JDBCInbound_Entry_TriggerEvaluation());
        rec.set(13, concreteBean.getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation());
    }

    public void ejbRemove(ConcreteBean cb, IndexedRecord rec) {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 concreteBean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) cb;
        // Only the key is bound; the record carries nothing else for the delete.
        rec.set(0,concreteBean.getCmpMci_mciid());
    }

    /**
     * Each string finder binds its single argument at position 0, passing the value through
     * unchanged, null included.
     */
    public void ejbFindByIE_EE_AfterFilter_Data(String value, IndexedRecord rec) {
        rec.set(0,value);
    }

    public void ejbFindByKeyMetrics(String monitorAdapterMMKey, IndexedRecord rec) {
        rec.set(0,monitorAdapterMMKey);
    }

    public void ejbFindByIE_EE_BeforeFilter_Data(String value, IndexedRecord rec) {
        rec.set(0,value);
    }

    public void ejbFindByIE_InboundEvent_0(String value, IndexedRecord rec) {
        rec.set(0,value);
    }

    public void ejbFindByIE_InboundEvent_1(String value, IndexedRecord rec) {
        rec.set(0,value);
    }

    public void ejbFindByIE_InboundEvent_2(String value, IndexedRecord rec) {
        rec.set(0,value);
    }

    // Find By Primary Key

    public void ejbFindByPrimaryKey(Object pkeyObject, IndexedRecord rec) {
        // A key of any type other than Long throws ClassCastException here; extractPrimaryKey
        // produces Long keys.
        Long pkey = (Long) pkeyObject;
        rec.set(0,pkey);
    }

    public void ejbStoreGetDirtyColumnFields(ConcreteBean cb, boolean[] dirtyColumnFields) {
    }


    public void readReadChecking(ConcreteBean cb, IndexedRecord rec) {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 beanCheck = (ConcreteMonitorAdapterMM_MC_8a2cdb97) cb;
        // Binds only the key at position 0, like ejbRemove.
        rec.set(0,beanCheck.getCmpMci_mciid());
    }

    public void ejbPartialStore(ConcreteBean cb, IndexedRecord rec) {
        ConcreteMonitorAdapterMM_MC_8a2cdb97 concreteBean = (ConcreteMonitorAdapterMM_MC_8a2cdb97) cb;
        // The instance extension holds the per-field dirty flags consulted below.
        ConcreteBeanInstanceExtension beanInstanceExtension = (ConcreteBeanInstanceExtension) concreteBean._WSCB_getInstanceInfo();
        // The key is written unconditionally because the partial update's WHERE clause matches on
        // MCI_MCIID.
        rec.set(0, concreteBean.getCmpMci_mciid());
        // Dirty-flag numbers differ from record positions. Flag 2 is the version id at position 1,
        // flag 1 is creation time at position 2, and flag 0 is termination time at position 3.
        // From flag 3 onward, flag n lands at position n+1. This is the same permutation as
        // cmpFieldMap in the partial update helper (2, 1, 0, then identity).
        if (beanInstanceExtension.isDirty(2)) {
            rec.set(1, concreteBean.getCmpVersionId());
        }
        if (beanInstanceExtension.isDirty(1)) {
            rec.set(2, concreteBean.getCmpMci_creation_time());
        }
        if (beanInstanceExtension.isDirty(0)) {
            rec.set(3, concreteBean.getCmpMci_termination_time());
        }
        // A field whose flag is clear is not written, so its position keeps whatever the record
        // held before.
        if (beanInstanceExtension.isDirty(3)) {
            rec.set(4, concreteBean.getCmpIsReadyForDeletion());
        }
        if (beanInstanceExtension.isDirty(4)) {
            rec.set(5, concreteBean.getCmpM_MonitorAdapterMM_Key());
        }
        if (beanInstanceExtension.isDirty(5)) {
            rec.set(6, concreteBean.getCmpM_CCode_Metric());
        }
        if (beanInstanceExtension.isDirty(6)) {
            rec.set(7, concreteBean.getCmpM_FName_Metric());
        }
        if (beanInstanceExtension.isDirty(7)) {
            rec.set(8, concreteBean.getCmpM_LName_Metric());
        }
        if (beanInstanceExtension.isDirty(8)) {
            rec.set(9, concreteBean.getCmpM_Is_Gold_Customer_Metric());
        }
        if (beanInstanceExtension.isDirty(9)) {
            rec.set(10, concreteBean.getLastCmpT_BeforeFilter_TriggerEvaluation());
        }
        if (beanInstanceExtension.isDirty(10)) {
            rec.set(11, concreteBean.getLastCmpT_AfterFilter_TriggerEvaluation());
        }
        if (beanInstanceExtension.isDirty(11)) {
            rec.set(12, concreteBean.getLastCmpT_JDBCInbound_Entry_TriggerEvaluation());
        }
        if (beanInstanceExtension.isDirty(12)) {
            rec.set(13, concreteBean.getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation());
        }
    }

}
