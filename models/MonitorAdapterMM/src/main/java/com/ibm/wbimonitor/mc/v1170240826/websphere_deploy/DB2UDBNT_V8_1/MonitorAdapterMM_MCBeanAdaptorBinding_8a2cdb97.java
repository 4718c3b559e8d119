/*
 * Tells the persistence runtime how one bean maps onto a single relational table, and which named
 * database functions carry out each of its persistence operations. getMetadata builds a five-entry
 * catalog: a table alias, a 14-column table type, a matching 14-field bean type, a view that
 * selects those columns, and compile options. createDataAccessSpecs registers 22 specs, all naming
 * one function set and one query scope. Each finder spec reads rows through a fresh extractor from
 * getExtractor, whose 1-based column indices follow the view's select list. The constructor and
 * getProperties fill one shared map, which is returned by reference.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogEntry;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogRDBAlias;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogType;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogView;
import com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef;
import com.ibm.ObjectQuery.metadata.OSQLExternalSysApplOptions;
import com.ibm.websphere.ejbpersistence.EJBToRAAdapter;
import com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory;
import com.ibm.ws.ejbpersistence.beanextensions.EJBAdapterBinding;
import com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec;
import com.ibm.ws.ejbpersistence.beanextensions.EJBInjector;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor;
import com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl;
import com.ibm.ws.rsadapter.cci.WSRelationalRAAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.resource.ResourceException;

/**
 * Holds no state except the properties map. getExtractor, getInjector, getMetadata and
 * createDataAccessSpecs build new objects on every call.
 */
public class MonitorAdapterMM_MCBeanAdaptorBinding_8a2cdb97 implements EJBAdapterBinding {

    /**
     * Written by both the constructor and getProperties. After the first getProperties call it
     * holds three entries (VERSION plus two flags), unless a caller adds more through the returned
     * reference.
     */
    private HashMap<String, Object> properties = new HashMap<String, Object>();

    /**
     * Builds a new extractor on each call, so every finder spec in createDataAccessSpecs gets its
     * own instance instead of sharing one.
     */
    public EJBExtractor getExtractor() {
		AbstractEJBExtractor extractor = new MonitorAdapterMM_MCBeanExtractor_8a2cdb97();
		// Indices count from 1, so index 1 is the first column in the view's select list,
		// MCI_MCIID, which is also the only primary key column named in the table type.
		extractor.setPrimaryKeyColumns(new int[] { 1 });
		// Positions 1 to 14 cover every column the view selects, in select-list order. A column
		// added in getMetadata must also be added to this array and to the select string; a
		// fifteenth column, for example, would need 15 here.
		extractor.setDataColumns(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 });
		return extractor;
    }

    /**
     * Returns a new injector on every call; this binding caches nothing.
     */
    public EJBInjector getInjector() {
		return new MonitorAdapterMM_MCBeanInjectorImpl_8a2cdb97();
    }

    /**
     * Delegates to a static factory of the relational resource adapter; this binding keeps no
     * reference to what comes back.
     */
    public EJBToRAAdapter getAdapter() {
		return WSRelationalRAAdapter.createAdapter();
    }

    /**
     * Fills the catalog in a fixed order: alias, table type, bean type, view, options. Entries
     * refer to each other by qualified names made of the common prefix, an underscore and the
     * entry's own name. For example, the alias points at the prefix plus
     * "_MonitorAdapterMM_MC1_Table", which is cat[1]'s name under that prefix.
     */
    public Object[] getMetadata() {
		OSQLExternalCatalogEntry[] cat = new OSQLExternalCatalogEntry[5];
		// Alias format for a new RDB-type governed adapter:
		cat[0] = new OSQLExternalCatalogRDBAlias("com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC", "MonitorAdapterMM_MC1_Alias", "DB2NT", "WBI.CTX_MONITORADAPTERMM_MC", "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_MonitorAdapterMM_MC1_Table", 8, 0, 1);
		// RDB-type's usual table base type.  This form excludes the OCC column:
		OSQLExternalColumnDef[] fields = new OSQLExternalColumnDef[14];
		// Only this column passes true as the tenth constructor argument, and it is the single
		// column listed as primary key below; the other 13 columns pass false there.
		fields[0] = new OSQLExternalColumnDef("MCI_MCIID", new String(), 0, new String(), 0, true, 14, 0, 500, true, 0, -1, 0, false);
		fields[1] = new OSQLExternalColumnDef("MCI_MCVID", new String(), 0, new String(), 0, true, 14, 0, 500, false, 0, -1, 0, false);
		fields[2] = new OSQLExternalColumnDef("MCI_CREATION_TIME", new String(), 0, new String(), 0, true, 151, 0, 500, false, 0, -1, 0, false);
		fields[3] = new OSQLExternalColumnDef("MCI_TERMINATION_TIME", new String(), 0, new String(), 0, true, 151, 0, 500, false, 0, -1, 0, false);
		fields[4] = new OSQLExternalColumnDef("READY_FOR_DELETE", new String(), 0, new String(), 0, true, 129, 0, 500, false, 0, -1, 0, false);
		fields[5] = new OSQLExternalColumnDef("M_MONITORADAPTERMM_KEY", new String(), 0, new String(), 0, true, 25, 256, 500, false, 0, -1, 0, false);
		fields[6] = new OSQLExternalColumnDef("M_CCODE_METRIC", new String(), 0, new String(), 0, true, 25, 256, 500, false, 0, -1, 0, false);
		fields[7] = new OSQLExternalColumnDef("M_FNAME_METRIC", new String(), 0, new String(), 0, true, 25, 256, 500, false, 0, -1, 0, false);
		fields[8] = new OSQLExternalColumnDef("M_LNAME_METRIC", new String(), 0, new String(), 0, true, 25, 256, 500, false, 0, -1, 0, false);
		fields[9] = new OSQLExternalColumnDef("M_IS_GOLD_CUSTOMER_METRIC", new String(), 0, new String(), 0, true, 129, 0, 500, false, 0, -1, 0, false);
		fields[10] = new OSQLExternalColumnDef("NRS_BEFOREFILTER_TRIGGER", new String(), 0, new String(), 0, true, 129, 0, 500, false, 0, -1, 0, false);
		fields[11] = new OSQLExternalColumnDef("NRS_AFTERFILTER_TRIGGER", new String(), 0, new String(), 0, true, 129, 0, 500, false, 0, -1, 0, false);
		fields[12] = new OSQLExternalColumnDef("NRS_JDBCINBOUNDNTRYTRGGR", new String(), 0, new String(), 0, true, 129, 0, 500, false, 0, -1, 0, false);
		fields[13] = new OSQLExternalColumnDef("NRS_MNTRDPTRMMTRMNTNTRGG", new String(), 0, new String(), 0, true, 129, 0, 500, false, 0, -1, 0, false);
		// The key name has to match a column name declared in the fields array just above, here
		// fields[0].
		String [] primarykey = new String[1];
		primarykey[0] = "MCI_MCIID";
		// The third argument is null for this table type, while the bean type in cat[2] passes the
		// bean class name in that position.
		cat[1] = new OSQLExternalCatalogType("com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC", "MonitorAdapterMM_MC1_Table", null, fields, primarykey);
		// RDB-type's base structured type.  This form excludes the OCC column:
		fields = new OSQLExternalColumnDef[14];
		// Bean fields line up with the table columns of cat[1] by position, so fields[i] here is
		// the counterpart of fields[i] there. For example, position 4 pairs READY_FOR_DELETE with
		// cmpIsReadyForDeletion, so both arrays must keep the same order.
		fields[0] = new OSQLExternalColumnDef("cmpMci_mciid", new String(), 0, new String(), 0, true, 14, 0, 500, false, 0, -1, 0, false);
		fields[1] = new OSQLExternalColumnDef("cmpVersionId", new String(), 0, new String(), 0, true, 14, 0, 500, false, 0, -1, 0, false);
		fields[2] = new OSQLExternalColumnDef("cmpMci_creation_time", new String(), 0, new String(), 0, true, 151, 0, 500, false, 0, -1, 0, false);
		fields[3] = new OSQLExternalColumnDef("cmpMci_termination_time", new String(), 0, new String(), 0, true, 151, 0, 500, false, 0, -1, 0, false);
		fields[4] = new OSQLExternalColumnDef("cmpIsReadyForDeletion", new String(), 0, new String(), 0, true, 20, 0, 500, false, 0, -1, 0, false);
		fields[5] = new OSQLExternalColumnDef("cmpM_MonitorAdapterMM_Key", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
		fields[6] = new OSQLExternalColumnDef("cmpM_CCode_Metric", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
		fields[7] = new OSQLExternalColumnDef("cmpM_FName_Metric", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
		fields[8] = new OSQLExternalColumnDef("cmpM_LName_Metric", new String(), 0, new String(), 0, true, 25, 0, 500, false, 0, -1, 0, false);
		fields[9] = new OSQLExternalColumnDef("cmpM_Is_Gold_Customer_Metric", new String(), 0, new String(), 0, true, 20, 0, 500, false, 0, -1, 0, false);
		fields[10] = new OSQLExternalColumnDef("lastCmpT_BeforeFilter_TriggerEvaluation", new String(), 0, new String(), 0, true, 20, 0, 500, false, 0, -1, 0, false);
		fields[11] = new OSQLExternalColumnDef("lastCmpT_AfterFilter_TriggerEvaluation", new String(), 0, new String(), 0, true, 20, 0, 500, false, 0, -1, 0, false);
		fields[12] = new OSQLExternalColumnDef("lastCmpT_JDBCInbound_Entry_TriggerEvaluation", new String(), 0, new String(), 0, true, 20, 0, 500, false, 0, -1, 0, false);
		fields[13] = new OSQLExternalColumnDef("lastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation", new String(), 0, new String(), 0, true, 20, 0, 500, false, 0, -1, 0, false);
		// The bean's key field is cmpMci_mciid, which sits at position 0, the same position as the
		// table key MCI_MCIID.
		primarykey = new String[1];
		primarykey[0] = "cmpMci_mciid";
		// This type's name, joined to the prefix with an underscore, forms the view name used in
		// cat[3].
		cat[2] = new OSQLExternalCatalogType("com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC", "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_BO", "com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MCBean", fields, primarykey);
		// All three are passed to the view as null, so the view declares no composed objects, no
		// implementations for them and no sub-homes.
		String [] composedObjs = (String[]) null;
		String [] composedObjImpls = (String[]) null;
		String [] subhomes = (String[]) null;
		// The view is based on the alias from cat[0] under the prefix. Its select list names the
		// 14 table columns in the same order as cat[1], reading from _this under correlation name
		// t1, and getExtractor's column indices count through this order.
		cat[3] = new OSQLExternalCatalogView("com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC", "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_BO", "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_MonitorAdapterMM_MC1_Alias", composedObjs, composedObjImpls, "select t1.MCI_MCIID,t1.MCI_MCVID,t1.MCI_CREATION_TIME,t1.MCI_TERMINATION_TIME,t1.READY_FOR_DELETE,t1.M_MONITORADAPTERMM_KEY,t1.M_CCODE_METRIC,t1.M_FNAME_METRIC,t1.M_LNAME_METRIC,t1.M_IS_GOLD_CUSTOMER_METRIC,t1.NRS_BEFOREFILTER_TRIGGER,t1.NRS_AFTERFILTER_TRIGGER,t1.NRS_JDBCINBOUNDNTRYTRGGR,t1.NRS_MNTRDPTRMMTRMNTNTRGG from _this t1", null, subhomes, 0, null);
		// System and Application options affecting how queries are compiled to SQL:
		cat[4] = new OSQLExternalSysApplOptions(14, false );
		// All five slots are filled before returning, so no catalog entry is left null.
		return cat;
    }

    /**
     * Builds 22 specs, which matches the list's initial capacity. The count is Create, Remove,
     * four specs named Store, seven finder names with two specs each, and two ReadReadChecking
     * specs: 1 + 1 + 4 + 14 + 2 = 22. Every spec uses the same function set and a query scope
     * equal to the catalog prefix from getMetadata. Function names are all distinct, while spec
     * and input record names can repeat.
     */
    public Collection createDataAccessSpecs() throws ResourceException {
		// Several named specs are registered twice, once for read access and once for update or OCC access.
		Collection result = new ArrayList(22);
		// Each block takes a new spec from the factory and a new interaction spec, then reassigns
		// both variables. As a result, nothing already added to result is touched again.
		EJBDataAccessSpec daSpec = DataAccessSpecFactory.getDataAccessSpec();
		WSInteractionSpecImpl iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("Create");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Create");
		daSpec.setInputRecordName("Create");
		daSpec.setOptimistic(false);
		// Type codes used in this method are 1 for Create, 3 for Remove, 2 for the full Store
		// specs, 4 for most finders, 8 for the primary-key finder, 10 for ReadReadChecking and 0
		// for the partial stores.
		daSpec.setType(1);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("Remove");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Remove");
		daSpec.setInputRecordName("Remove");
		daSpec.setOptimistic(false);
		daSpec.setType(3);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("Store");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(false);
		daSpec.setType(2);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Differs from the previous Store spec only by its function name and the optimistic flag
		// being true, so the optimistic flag, not the spec name, tells the two apart.
		iSpec.setFunctionName("StoreUsingOCC");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(true);
		daSpec.setType(2);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_EE_AfterFilter_Data");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_EE_AfterFilter_Data");
		daSpec.setInputRecordName("FindByIE_EE_AfterFilter_Data");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		// This is the read form of the finder. The next spec repeats it under the same spec and
		// input record names, but with read access false and a function name ending in 444Update.
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		// Wraps a fresh extractor from getExtractor, which maps columns 1 to 14 of the view's row,
		// with column 1 as the key.
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Update form of the finder: the settings match the read form above except that read
		// access is false.
		iSpec.setFunctionName("FindByIE_EE_AfterFilter_Data444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_EE_AfterFilter_Data");
		daSpec.setInputRecordName("FindByIE_EE_AfterFilter_Data");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Same read and update pair pattern as the finder above, with multiple results and
		// duplicates both allowed and expected.
		iSpec.setFunctionName("FindByKeyMetrics");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByKeyMetrics");
		daSpec.setInputRecordName("FindByKeyMetrics");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByKeyMetrics444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByKeyMetrics");
		daSpec.setInputRecordName("FindByKeyMetrics");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setInputRecordName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_EE_BeforeFilter_Data444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setInputRecordName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_0");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_0");
		daSpec.setInputRecordName("FindByIE_InboundEvent_0");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_0444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_0");
		daSpec.setInputRecordName("FindByIE_InboundEvent_0");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_1");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_1");
		daSpec.setInputRecordName("FindByIE_InboundEvent_1");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_1444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_1");
		daSpec.setInputRecordName("FindByIE_InboundEvent_1");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_2");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_2");
		daSpec.setInputRecordName("FindByIE_InboundEvent_2");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_2444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_2");
		daSpec.setInputRecordName("FindByIE_InboundEvent_2");
		daSpec.setOptimistic(false);
		daSpec.setType(4);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByPrimaryKey");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByPrimaryKey");
		daSpec.setInputRecordName("FindByPrimaryKey");
		daSpec.setOptimistic(false);
		// Unlike the other finders, the primary-key finder uses type 8, neither allows nor
		// contains duplicates, and returns a single result, matching MCI_MCIID as the only key
		// column.
		daSpec.setType(8);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(false);
		daSpec.setContainsDuplicates(false);
		daSpec.setSingleResult(true);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Update partner of the primary-key finder, identical except that read access is false.
		iSpec.setFunctionName("FindByPrimaryKey444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByPrimaryKey");
		daSpec.setInputRecordName("FindByPrimaryKey");
		daSpec.setOptimistic(false);
		daSpec.setType(8);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(false);
		daSpec.setContainsDuplicates(false);
		daSpec.setSingleResult(true);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Neither ReadReadChecking spec sets an extractor or a read-access flag. This one is
		// optimistic and its ForUpdate partner below is not, whereas for Store the first spec
		// registered is the non-optimistic one.
		iSpec.setFunctionName("ReadReadChecking");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("ReadReadChecking");
		daSpec.setInputRecordName("ReadReadChecking");
		daSpec.setOptimistic(true);
		daSpec.setType(10);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("ReadReadCheckingForUpdate");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("ReadReadChecking");
		daSpec.setInputRecordName("ReadReadChecking");
		daSpec.setOptimistic(false);
		daSpec.setType(10);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// The partial stores reuse the spec name Store but with type 0 and IS_PARTIAL_UPDATE set
		// to TRUE, which separates them from the two full Store specs. Within the pair, only the
		// function name and the optimistic flag differ.
		iSpec.setFunctionName("PartialStore");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(false);
		daSpec.setType(0);
		daSpec.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		result.add(daSpec);
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V8_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("PartialStoreUsingOCC");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(true);
		daSpec.setType(0);
		daSpec.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
		daSpec.setQueryScope(new String[] { "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC" });
		result.add(daSpec);
		return result;
    }

    /**
     * Rewrites both flags on every call and then returns the same map the constructor seeded. If a
     * caller changes these two keys, the next call overwrites them; any other key a caller adds
     * stays in the map.
     */
    public HashMap getProperties() {
		// Stored as FALSE on every call, so this binding never reports database-side automatic OCC
		// collision detection.
		properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION", Boolean.FALSE);
		properties.put("NEED_REFRESH_AFTER_PERSISTENCE", Boolean.FALSE);
		return properties;
    }

    /**
     * Seeds the shared map with the VERSION entry, so that entry exists even before getProperties
     * is first called.
     */
    public MonitorAdapterMM_MCBeanAdaptorBinding_8a2cdb97() {
		properties.put("VERSION", "6.0.2.0");
    }
}
