/*
 * Persists one monitor context entity bean whose field values live in a cache entry object held in
 * `dataCacheEntry` rather than in fields of the bean itself. `dataCacheEntry` is set either by
 * `ejbCreate`, from `createDataCacheEntry()`, or by `hydrate` during a load, and `resetCMP` clears
 * it. Every CMP getter, setter and `getOCCColumn` reads or writes that entry, so they need it to
 * be non-null. Most container callbacks run the superclass logic first and then forward to the
 * instance extension. Each named finder takes the input record for its query from the extension,
 * lets the injector fill in its argument, and then executes that query.
 */
package com.ibm.wbimonitor.mc.v1170240826;

import com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97;
import com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.MonitorAdapterMM_MCBeanInjector_8a2cdb97;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtensionFactory;

import java.util.Collection;

import javax.ejb.EntityContext;
import javax.resource.cci.IndexedRecord;

/**
* Concrete version of MonitorAdapterMM_MCBean.
*/
public class ConcreteMonitorAdapterMM_MC_8a2cdb97 extends MonitorAdapterMM_MCBean implements
		javax.ejb.EntityBean, ConcreteBean {

    public void setEntityContext(EntityContext ctx) {
        // the super class and instanceExtension shall have identical ctx member variable
        super.setEntityContext(ctx);
        instanceExtension.setEntityContext(ctx);
    }

    /**
     * Mirrors setEntityContext in the same order, so the superclass and the extension drop the
     * context together.
     */
    public void unsetEntityContext() {
        super.unsetEntityContext();
        instanceExtension.unsetEntityContext();
    }

    /**
     * The superclass activation logic runs before the extension is told about activation, the same
     * order as in the other lifecycle callbacks.
     */
    public void ejbActivate() throws java.rmi.RemoteException {
        super.ejbActivate();
        instanceExtension.ejbActivate();
    }

    // loading is driven by the instance extension, which calls hydrate()
    public void ejbLoad() {
        // super.ejbLoad() is not called here. It runs inside hydrate only after dataCacheEntry has
        // been replaced, so the superclass logic sees the freshly loaded values. Calling it here
        // as well would run it a second time on each load.
        instanceExtension.ejbLoad();
    }

    /**
     * The superclass passivation logic runs before the extension's.
     */
    public void ejbPassivate() throws java.rmi.RemoteException {
        super.ejbPassivate();
        instanceExtension.ejbPassivate();
    }

    public void ejbRemove() throws javax.ejb.RemoveException,
            java.rmi.RemoteException {
        // The superclass removal logic runs first, so it can still read fields from the cache
        // entry before the extension removes the persistent state.
        super.ejbRemove();
        instanceExtension.ejbRemove();
    }

    public void ejbStore() {
        // The superclass store logic runs first. Any field it changes goes through the setters
        // below and is marked dirty before the extension writes the entry out.
        super.ejbStore();
        instanceExtension.ejbStore();
    }

    /**
     * Returns the extension as the instance info object. The extension is created once per bean
     * instance, so every call returns the same object.
     */
    public com.ibm.websphere.cpmi.PMConcreteBeanInstanceInfo _WSCB_getInstanceInfo() {
        return instanceExtension;
    }

    // instance extension
    private ConcreteBeanInstanceExtension instanceExtension =
            ConcreteBeanInstanceExtensionFactory.getInstance(this);

    // cache entry
    private MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97 dataCacheEntry;

    /**
     * The extension returns its injector untyped. This cast narrows it to the bean-specific
     * injector, which copies each finder argument into a query input record. If the extension held
     * any other type, the cast would throw ClassCastException.
     */
    private MonitorAdapterMM_MCBeanInjector_8a2cdb97 getInjector() {
        return (MonitorAdapterMM_MCBeanInjector_8a2cdb97) instanceExtension
                .getInjector();
    }

    /**
     * The incoming record is the cache entry itself, not a copy of its values. Any other type
     * fails the cast with ClassCastException.
     */
    public void hydrate(Object inRecord) {
        dataCacheEntry = (MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97) inRecord;
        // call ejbLoad() of supertype is Ok
        super.ejbLoad();
    }

    /**
     * After this call, every CMP accessor and getOCCColumn throws NullPointerException until
     * hydrate or ejbCreate sets a new entry.
     */
    public void resetCMP() {
        dataCacheEntry = null;
    }

    /**
     * Does nothing, because this bean keeps no relationship state to clear.
     */
    public void resetCMR() {
    }

    // finder
    public java.lang.Long ejbFindByPrimaryKey(java.lang.Long key)
            throws javax.ejb.FinderException {
         // The key is the only argument, so no input record or injector step is needed. The
         // extension does the whole lookup, and its untyped result is cast back to Long.
         return (java.lang.Long) instanceExtension.ejbFindByPrimaryKey(key);
    }

    // additional finders
    public Collection ejbFindByIE_EE_AfterFilter_Data_Local(
            java.lang.String IE_EE_AfterFilterDataName1)
            throws javax.ejb.FinderException {
        // Every named finder follows these three steps. The same query name must be passed to
        // getInputRecord and to executeFind, otherwise a record prepared for one query would be
        // run as another.
        IndexedRecord theInputRecord = instanceExtension
                .getInputRecord("FindByIE_EE_AfterFilter_Data");
        // The injector writes the filter data name into the record's parameter slot before the
        // query runs.
        getInjector().ejbFindByIE_EE_AfterFilter_Data(IE_EE_AfterFilterDataName1,
                theInputRecord);
        // The extension's untyped result is cast to the Collection of matches the finder returns.
        return (Collection) instanceExtension.executeFind(
                "FindByIE_EE_AfterFilter_Data",
                theInputRecord);
    }

    /**
     * Same three steps as the after-filter finder, but against the before-filter query.
     */
    public Collection ejbFindByIE_EE_BeforeFilter_Data_Local(
            java.lang.String IE_EE_BeforeFilterDataName1)
            throws javax.ejb.FinderException {
        IndexedRecord theInputRecord = instanceExtension
                .getInputRecord("FindByIE_EE_BeforeFilter_Data");
        getInjector().ejbFindByIE_EE_BeforeFilter_Data(
                IE_EE_BeforeFilterDataName1, theInputRecord);
        return (Collection) instanceExtension.executeFind(
                "FindByIE_EE_BeforeFilter_Data",
                theInputRecord);
    }

    /**
     * Finds matches for the inbound-event name through the query named with suffix 0.
     */
    public Collection ejbFindByIE_InboundEvent_0_Local(
            java.lang.String IE_InboundEventName1)
            throws javax.ejb.FinderException {
        IndexedRecord theInputRecord = instanceExtension
                .getInputRecord("FindByIE_InboundEvent_0");
        getInjector().ejbFindByIE_InboundEvent_0(IE_InboundEventName1,
                theInputRecord);
        return (Collection) instanceExtension.executeFind(
                "FindByIE_InboundEvent_0",
                theInputRecord);
    }

    /**
     * Only the connId value is bound, into the record for FindByIE_InboundEvent_1.
     */
    public Collection ejbFindByIE_InboundEvent_1_Local(java.lang.String connId)
            throws javax.ejb.FinderException {
        IndexedRecord theInputRecord = instanceExtension
                .getInputRecord("FindByIE_InboundEvent_1");
        getInjector().ejbFindByIE_InboundEvent_1(connId, theInputRecord);
        return (Collection) instanceExtension.executeFind(
                "FindByIE_InboundEvent_1",
                theInputRecord);
    }

    /**
     * Binds the correlator string into the record for FindByIE_InboundEvent_2 before the query is
     * run.
     */
    public Collection ejbFindByIE_InboundEvent_2_Local(
            java.lang.String wbicorrelator)
            throws javax.ejb.FinderException {
        IndexedRecord theInputRecord = instanceExtension
                .getInputRecord("FindByIE_InboundEvent_2");
        getInjector().ejbFindByIE_InboundEvent_2(wbicorrelator,
                theInputRecord);
        return (Collection) instanceExtension.executeFind(
                "FindByIE_InboundEvent_2",
                theInputRecord);
    }

    /**
     * Binds the key metrics name into the record for FindByKeyMetrics and runs that query.
     */
    public Collection ejbFindByKeyMetrics_Local(java.lang.String KeyMetricsName1)
            throws javax.ejb.FinderException {
        IndexedRecord theInputRecord = instanceExtension
                .getInputRecord("FindByKeyMetrics");
        getInjector().ejbFindByKeyMetrics(KeyMetricsName1, theInputRecord);
        return (Collection) instanceExtension.executeFind(
                "FindByKeyMetrics",
                theInputRecord);
    }

    /**
     * Untyped entry point for callers that hold the key as Object. A key that is not a Long fails
     * the cast with ClassCastException. Otherwise the call goes to the typed finder.
     */
    public Object ejbFindByPrimaryKey(Object o_key)
            throws javax.ejb.FinderException {
        return ejbFindByPrimaryKey((java.lang.Long) o_key);
    }
    
    /**
     * Does the same lookup as the typed primary key finder through a separate entry point, and
     * returns the identical result.
     */
    public Long ejbFindByPrimaryKeyForCMR_Local(java.lang.Long key)
            throws javax.ejb.FinderException {
        return (Long) instanceExtension.ejbFindByPrimaryKey(key);
    }

    // create
    public java.lang.Long ejbCreate(
            long cmpMci_mciid, long cmpVersionId,
            long cmpMci_creation_time)
            throws javax.ejb.CreateException {

        // The cache entry must exist before super.ejbCreate runs. Any setter the superclass calls
        // with the create arguments writes into dataCacheEntry and would otherwise throw
        // NullPointerException.
        dataCacheEntry = (MonitorAdapterMM_MCBeanCacheEntry_8a2cdb97) instanceExtension
                .createDataCacheEntry();
        super.ejbCreate(cmpMci_mciid, cmpVersionId, cmpMci_creation_time);
        // The extension supplies the new bean's key, and it is cast to Long to match the declared
        // return type.
        return (java.lang.Long) instanceExtension.ejbCreate();
    }

    public void ejbPostCreate(long cmpMci_mciid, long cmpVersionId,
            long cmpMci_creation_time) throws javax.ejb.CreateException {
        // Post-create follows the same order as the other callbacks: the superclass logic first,
        // then the extension.
        super.ejbPostCreate(cmpMci_mciid, cmpVersionId, cmpMci_creation_time);

        instanceExtension.ejbPostCreate();
    }

    public java.lang.Object createPrimaryKey() {
      // The primary key is the cmpMci_mciid field, which is held at dirty index 13 in the cache
      // entry.
      return getCmpMci_mciid();
    }
    
    // number of CMP fields held in the data cache entry
    public int getNumberOfFields() {
        // The field indices passed to markDirty run from 0 to 13. A new CMP field needs this count
        // raised and the next free index.
        return 14;
    }

    public long getOCCColumn() {
        // Reads the OCC column value from the current cache entry, so it fails with
        // NullPointerException after resetCMP.
        return dataCacheEntry.getOCCColumn();
    }

    // CMP field accessors backed by the data cache entry; the markDirty index is the field's position

    // CMP field "cmpMci_termination_time"
    public java.sql.Timestamp getCmpMci_termination_time() {
        return dataCacheEntry.getCmpMci_termination_time();
    }

    /**
     * Every setter records the change before it overwrites the value, so the getter can still
     * return the old value. For example, changing the time from T1 to T2 calls markDirty(0, T1,
     * T2) when values are requested, then stores T2. Otherwise it calls only markDirty(0).
     */
    public void setCmpMci_termination_time(java.sql.Timestamp newCmpMci_termination_time) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(0, getCmpMci_termination_time(),
                    newCmpMci_termination_time);
        } else {
            instanceExtension.markDirty(0);
        }
        dataCacheEntry.setCmpMci_termination_time(newCmpMci_termination_time);
    }

    // CMP field "cmpMci_creation_time"
    public java.sql.Timestamp getCmpMci_creation_time() {
        return dataCacheEntry.getCmpMci_creation_time();
    }

    /**
     * Same pattern at index 1. The create time is marked dirty even when the new value equals the
     * old one.
     */
    public void setCmpMci_creation_time(java.sql.Timestamp newCmpMci_creation_time) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(1, getCmpMci_creation_time(),
                    newCmpMci_creation_time);
        } else {
            instanceExtension.markDirty(1);
        }
        dataCacheEntry.setCmpMci_creation_time(newCmpMci_creation_time);
    }

    // CMP field "cmpVersionId"
    public java.lang.Long getCmpVersionId() {
        return dataCacheEntry.getCmpVersionId();
    }

    /**
     * Index 2. A null version is passed through to the cache entry unchanged.
     */
    public void setCmpVersionId(java.lang.Long newCmpVersionId) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(2, getCmpVersionId(),
                    newCmpVersionId);
        } else {
            instanceExtension.markDirty(2);
        }
        dataCacheEntry.setCmpVersionId(newCmpVersionId);
    }

    // CMP field "cmpIsReadyForDeletion"
    public java.lang.Boolean getCmpIsReadyForDeletion() {
        return dataCacheEntry.getCmpIsReadyForDeletion();
    }

    /**
     * Index 3, using the same old-then-new marking as the other setters.
     */
    public void setCmpIsReadyForDeletion(java.lang.Boolean newCmpIsReadyForDeletion) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(3, getCmpIsReadyForDeletion(),
                    newCmpIsReadyForDeletion);
        } else {
            instanceExtension.markDirty(3);
        }
        dataCacheEntry.setCmpIsReadyForDeletion(newCmpIsReadyForDeletion);
    }

    // CMP field "cmpM_MonitorAdapterMM_Key"
    public java.lang.String getCmpM_MonitorAdapterMM_Key() {
        return dataCacheEntry.getCmpM_MonitorAdapterMM_Key();
    }

    /**
     * Index 4. The old key string is read before it is replaced.
     */
    public void setCmpM_MonitorAdapterMM_Key(java.lang.String newCmpM_MonitorAdapterMM_Key) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(4, getCmpM_MonitorAdapterMM_Key(),
                    newCmpM_MonitorAdapterMM_Key);
        } else {
            instanceExtension.markDirty(4);
        }
        dataCacheEntry.setCmpM_MonitorAdapterMM_Key(newCmpM_MonitorAdapterMM_Key);
    }

    // CMP field "cmpM_CCode_Metric"
    public java.lang.String getCmpM_CCode_Metric() {
        return dataCacheEntry.getCmpM_CCode_Metric();
    }

    /**
     * Index 5, following the same two-branch marking.
     */
    public void setCmpM_CCode_Metric(java.lang.String newCmpM_CCode_Metric) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(5, getCmpM_CCode_Metric(),
                    newCmpM_CCode_Metric);
        } else {
            instanceExtension.markDirty(5);
        }
        dataCacheEntry.setCmpM_CCode_Metric(newCmpM_CCode_Metric);
    }

    // CMP field "cmpM_FName_Metric"
    public java.lang.String getCmpM_FName_Metric() {
        return dataCacheEntry.getCmpM_FName_Metric();
    }

    /**
     * Index 6 in the dirty field positions.
     */
    public void setCmpM_FName_Metric(java.lang.String newCmpM_FName_Metric) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(6, getCmpM_FName_Metric(),
                    newCmpM_FName_Metric);
        } else {
            instanceExtension.markDirty(6);
        }
        dataCacheEntry.setCmpM_FName_Metric(newCmpM_FName_Metric);
    }

    // CMP field "cmpM_LName_Metric"
    public java.lang.String getCmpM_LName_Metric() {
        return dataCacheEntry.getCmpM_LName_Metric();
    }

    /**
     * Index 7 in the dirty field positions.
     */
    public void setCmpM_LName_Metric(java.lang.String newCmpM_LName_Metric) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(7, getCmpM_LName_Metric(),
                    newCmpM_LName_Metric);
        } else {
            instanceExtension.markDirty(7);
        }
        dataCacheEntry.setCmpM_LName_Metric(newCmpM_LName_Metric);
    }

    // CMP field "cmpM_Is_Gold_Customer_Metric"
    public java.lang.Boolean getCmpM_Is_Gold_Customer_Metric() {
        return dataCacheEntry.getCmpM_Is_Gold_Customer_Metric();
    }

    /**
     * Index 8. Boolean values may be null and are stored as given.
     */
    public void setCmpM_Is_Gold_Customer_Metric(java.lang.Boolean newCmpM_Is_Gold_Customer_Metric) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(8, getCmpM_Is_Gold_Customer_Metric(),
                    newCmpM_Is_Gold_Customer_Metric);
        } else {
            instanceExtension.markDirty(8);
        }
        dataCacheEntry.setCmpM_Is_Gold_Customer_Metric(newCmpM_Is_Gold_Customer_Metric);
    }

    // CMP field "lastCmpT_BeforeFilter_TriggerEvaluation"
    public java.lang.Boolean getLastCmpT_BeforeFilter_TriggerEvaluation() {
        return dataCacheEntry.getLastCmpT_BeforeFilter_TriggerEvaluation();
    }

    /**
     * Index 9 stores the last before-filter trigger result.
     */
    public void setLastCmpT_BeforeFilter_TriggerEvaluation(java.lang.Boolean newCmpT_BeforeFilter_TriggerEvaluation) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(9, getLastCmpT_BeforeFilter_TriggerEvaluation(),
                    newCmpT_BeforeFilter_TriggerEvaluation);
        } else {
            instanceExtension.markDirty(9);
        }
        dataCacheEntry.setLastCmpT_BeforeFilter_TriggerEvaluation(newCmpT_BeforeFilter_TriggerEvaluation);
    }

    // CMP field "lastCmpT_AfterFilter_TriggerEvaluation"
    public java.lang.Boolean getLastCmpT_AfterFilter_TriggerEvaluation() {
        return dataCacheEntry.getLastCmpT_AfterFilter_TriggerEvaluation();
    }

    /**
     * Index 10 stores the last after-filter trigger result.
     */
    public void setLastCmpT_AfterFilter_TriggerEvaluation(java.lang.Boolean newCmpT_AfterFilter_TriggerEvaluation) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(10, getLastCmpT_AfterFilter_TriggerEvaluation(),
                    newCmpT_AfterFilter_TriggerEvaluation);
        } else {
            instanceExtension.markDirty(10);
        }
        dataCacheEntry.setLastCmpT_AfterFilter_TriggerEvaluation(newCmpT_AfterFilter_TriggerEvaluation);
    }

    // CMP field "lastCmpT_JDBCInbound_Entry_TriggerEvaluation"
    public java.lang.Boolean getLastCmpT_JDBCInbound_Entry_TriggerEvaluation() {
        return dataCacheEntry.getLastCmpT_JDBCInbound_Entry_TriggerEvaluation();
    }

    /**
     * Index 11, using the same marking as the other trigger evaluation fields.
     */
    public void setLastCmpT_JDBCInbound_Entry_TriggerEvaluation(java.lang.Boolean newCmpT_JDBCInbound_Entry_TriggerEvaluation) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(11, getLastCmpT_JDBCInbound_Entry_TriggerEvaluation(),
                    newCmpT_JDBCInbound_Entry_TriggerEvaluation);
        } else {
            instanceExtension.markDirty(11);
        }
        dataCacheEntry.setLastCmpT_JDBCInbound_Entry_TriggerEvaluation(newCmpT_JDBCInbound_Entry_TriggerEvaluation);
    }

    // CMP field "lastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation"
    public java.lang.Boolean getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation() {
        return dataCacheEntry.getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation();
    }

    /**
     * Index 12 stores the last termination trigger result.
     */
    public void setLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(java.lang.Boolean newCmpT_MonitorAdapterMM_Termination_TriggerEvaluation) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(12, getLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(),
                    newCmpT_MonitorAdapterMM_Termination_TriggerEvaluation);
        } else {
            instanceExtension.markDirty(12);
        }
        dataCacheEntry.setLastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation(newCmpT_MonitorAdapterMM_Termination_TriggerEvaluation);
    }

    // CMP field "cmpMci_mciid" (primary key)
    public java.lang.Long getCmpMci_mciid() {
        return dataCacheEntry.getCmpMci_mciid();
    }

    /**
     * Index 13 is the primary key field that createPrimaryKey returns. Changing it goes through
     * the same dirty marking as any other field.
     */
    public void setCmpMci_mciid(java.lang.Long newCmpMci_mciid) {

        if (instanceExtension.needValuesOnMarkDirty()) {
            instanceExtension.markDirty(13, getCmpMci_mciid(),
                    newCmpMci_mciid);
        } else {
            instanceExtension.markDirty(13);
        }
        dataCacheEntry.setCmpMci_mciid(newCmpMci_mciid);
    }

}
