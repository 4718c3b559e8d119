/*
 * Supplies the persistence runtime with what it needs to move one entity between a single
 * relational table and its bean: a row extractor, an injector, a resource adapter, catalog
 * metadata and a list of data access specs. getMetadata describes the same fourteen columns twice,
 * once as table columns and once as bean fields in matching order. It links the two through an
 * alias and a view whose select lists the columns in that same order. getExtractor reads rows by
 * those select-list positions, and createDataAccessSpecs wraps a fresh extractor from it into
 * every finder spec. Each spec points at one function-set class by its fully qualified name and at
 * a named function within it.
 */
package com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1;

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

/*
 * MonitorAdapterMM_MCBeanAdaptorBinding implements
 * EJBAdapterBinding to provide
 * the application server with the structures the bean
 * needs to function in the container.
 */
public class MonitorAdapterMM_MCBeanAdaptorBinding_8a2cdb97 implements EJBAdapterBinding {
	/**
	 * Binding properties. The constructor creates the map with a VERSION entry, and getProperties
	 * adds two flags to it. Every call hands out this same map instance.
	 */
	private HashMap properties;


	/**
	 * Builds a new extractor on every call, so no two callers share one. Positions are 1-based
	 * places in the view's select list: position 1 is t1.MCI_MCIID and position 14 is
	 * t1.NRS_MNTRDPTRMMTRMNTNTRGG.
	 */
	public EJBExtractor getExtractor() {
		AbstractEJBExtractor ex = new  MonitorAdapterMM_MCBeanExtractor_8a2cdb97(); 
		// The single key position 1 is MCI_MCIID, the column named in primarykey for the table
		// type in getMetadata.
		ex.setPrimaryKeyColumns( new int[] {1});
		// All fourteen positions count as data, the key at 1 included. The list has to change
		// along with the select list, or a position would point at the wrong column or at none.
		ex.setDataColumns(new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,14});
		return ex;
	}

	/**
	 * Returns a fresh injector on each call; the binding caches nothing here.
	 */
	public EJBInjector getInjector() { 
		return new  MonitorAdapterMM_MCBeanInjectorImpl_8a2cdb97(); 
	}

	/**
	 * Delegates to the relational adapter factory on every call, and this binding keeps no adapter
	 * of its own.
	 */
	public EJBToRAAdapter getAdapter() {
		return WSRelationalRAAdapter.createAdapter();
	}

	/**
	 * Builds a new five-entry catalog on each call: [0] an alias to the physical table, [1] a
	 * table-level type, [2] a bean-level type, [3] a view holding the select query, [4]
	 * application options. The entries refer to each other by name strings, not by object
	 * references.
	 */
	public Object[] getMetadata() {
		  // The static type is Object[] but the runtime array is OSQLExternalCatalogEntry[5], so
		  // storing anything that is not a catalog entry throws ArrayStoreException. Indexes 0 to
		  // 4 fill the five slots exactly.
		  Object[] cat =new OSQLExternalCatalogEntry[5] ;

		// Points the alias at table WBI.CTX_MONITORADAPTERMM_MC. Its fifth argument is the schema
		// name joined with MonitorAdapterMM_MC1_Table, the name given to cat[1]. The view in
		// cat[3] names the alias as the schema name joined with MonitorAdapterMM_MC1_Alias.
		cat[0] = new OSQLExternalCatalogRDBAlias( 
			 "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC",
		"MonitorAdapterMM_MC1_Alias", "DB2NT", "WBI.CTX_MONITORADAPTERMM_MC",
		"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_MonitorAdapterMM_MC1_Table",8, 2, 1);
		 //Technical Types 

		OSQLExternalColumnDef[] fields = new OSQLExternalColumnDef[14];
		// Each of the fourteen definitions passes the same shape of arguments. The tenth argument
		// is true only here, for MCI_MCIID, the column that primarykey names below. Column order
		// here matches both the view's select list and the bean fields further down.
		fields[0] = new OSQLExternalColumnDef( 
"MCI_MCIID" , new String(),0, new String(),0, true, 14,0,500, true, 0,-1,0, false);
		fields[1] = new OSQLExternalColumnDef( 
"MCI_MCVID" , new String(),0, new String(),0, true, 14,0,500, false, 0,-1,0, false);
		fields[2] = new OSQLExternalColumnDef( 
"MCI_CREATION_TIME" , new String(),0, new String(),0, true, 151,0,500, false, 0,-1,0, false);
		fields[3] = new OSQLExternalColumnDef( 
"MCI_TERMINATION_TIME" , new String(),0, new String(),0, true, 151,0,500, false, 0,-1,0, false);
		fields[4] = new OSQLExternalColumnDef( 
"READY_FOR_DELETE" , new String(),0, new String(),0, true, 129,0,500, false, 0,-1,0, false);
		fields[5] = new OSQLExternalColumnDef( 
"M_MONITORADAPTERMM_KEY" , new String(),0, new String(),0, true, 25,256,500, false, 0,-1,0, false);
		fields[6] = new OSQLExternalColumnDef( 
"M_CCODE_METRIC" , new String(),0, new String(),0, true, 25,256,500, false, 0,-1,0, false);
		fields[7] = new OSQLExternalColumnDef( 
"M_FNAME_METRIC" , new String(),0, new String(),0, true, 25,256,500, false, 0,-1,0, false);
		fields[8] = new OSQLExternalColumnDef( 
"M_LNAME_METRIC" , new String(),0, new String(),0, true, 25,256,500, false, 0,-1,0, false);
		fields[9] = new OSQLExternalColumnDef( 
"M_IS_GOLD_CUSTOMER_METRIC" , new String(),0, new String(),0, true, 129,0,500, false, 0,-1,0, false);
		fields[10] = new OSQLExternalColumnDef( 
"NRS_BEFOREFILTER_TRIGGER" , new String(),0, new String(),0, true, 129,0,500, false, 0,-1,0, false);
		fields[11] = new OSQLExternalColumnDef( 
"NRS_AFTERFILTER_TRIGGER" , new String(),0, new String(),0, true, 129,0,500, false, 0,-1,0, false);
		fields[12] = new OSQLExternalColumnDef( 
"NRS_JDBCINBOUNDNTRYTRGGR" , new String(),0, new String(),0, true, 129,0,500, false, 0,-1,0, false);
		fields[13] = new OSQLExternalColumnDef( 
"NRS_MNTRDPTRMMTRMNTNTRGG" , new String(),0, new String(),0, true, 129,0,500, false, 0,-1,0, false);
		// A one-element key holding a table column name. The business type later puts its own key
		// field, cmpMci_mciid, at the same index 0.
		String[] primarykey = new String[1];
		primarykey[0] = "MCI_MCIID";
		// The table-level type passes null in its third slot, where cat[2] passes the bean class
		// name, so only the business type names a bean class.
		cat[1] =new OSQLExternalCatalogType(
			 "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC",
			 "MonitorAdapterMM_MC1_Table",
			 null,
			 fields,
			 primarykey);
		 //Business Types 

		fields = new OSQLExternalColumnDef[14];
		// Bean fields pair index for index with the table columns above. For example, fields[4]
		// cmpIsReadyForDeletion goes with READY_FOR_DELETE, and fields[13] goes with
		// NRS_MNTRDPTRMMTRMNTNTRGG. Some codes differ from the column side: 129 there becomes 20
		// here, and the string metrics pass 0 where the columns pass 256. So the two arrays are
		// not interchangeable.
		fields[0] = new OSQLExternalColumnDef( 
"cmpMci_mciid" , new String(),0, new String(),0, true, 14,0,500, false, 0,-1,0, false);
		fields[1] = new OSQLExternalColumnDef( 
"cmpVersionId" , new String(),0, new String(),0, true, 14,0,500, false, 0,-1,0, false);
		fields[2] = new OSQLExternalColumnDef( 
"cmpMci_creation_time" , new String(),0, new String(),0, true, 151,0,500, false, 0,-1,0, false);
		fields[3] = new OSQLExternalColumnDef( 
"cmpMci_termination_time" , new String(),0, new String(),0, true, 151,0,500, false, 0,-1,0, false);
		fields[4] = new OSQLExternalColumnDef( 
"cmpIsReadyForDeletion" , new String(),0, new String(),0, true, 20,0,500, false, 0,-1,0, false);
		fields[5] = new OSQLExternalColumnDef( 
"cmpM_MonitorAdapterMM_Key" , new String(),0, new String(),0, true, 25,0,500, false, 0,-1,0, false);
		fields[6] = new OSQLExternalColumnDef( 
"cmpM_CCode_Metric" , new String(),0, new String(),0, true, 25,0,500, false, 0,-1,0, false);
		fields[7] = new OSQLExternalColumnDef( 
"cmpM_FName_Metric" , new String(),0, new String(),0, true, 25,0,500, false, 0,-1,0, false);
		fields[8] = new OSQLExternalColumnDef( 
"cmpM_LName_Metric" , new String(),0, new String(),0, true, 25,0,500, false, 0,-1,0, false);
		fields[9] = new OSQLExternalColumnDef( 
"cmpM_Is_Gold_Customer_Metric" , new String(),0, new String(),0, true, 20,0,500, false, 0,-1,0, false);
		fields[10] = new OSQLExternalColumnDef( 
"lastCmpT_BeforeFilter_TriggerEvaluation" , new String(),0, new String(),0, true, 20,0,500, false, 0,-1,0, false);
		fields[11] = new OSQLExternalColumnDef( 
"lastCmpT_AfterFilter_TriggerEvaluation" , new String(),0, new String(),0, true, 20,0,500, false, 0,-1,0, false);
		fields[12] = new OSQLExternalColumnDef( 
"lastCmpT_JDBCInbound_Entry_TriggerEvaluation" , new String(),0, new String(),0, true, 20,0,500, false, 0,-1,0, false);
		fields[13] = new OSQLExternalColumnDef( 
"lastCmpT_MonitorAdapterMM_Termination_TriggerEvaluation" , new String(),0, new String(),0, true, 20,0,500, false, 0,-1,0, false);
		// Reassigned to a new array, like fields above, so the array already passed to cat[1]
		// keeps MCI_MCIID at index 0.
		primarykey= new String[1];
		primarykey[0] ="cmpMci_mciid";
		// The business type carries the BO name and is tied to the bean class. The view in cat[3]
		// forms its own name by joining the schema name with this BO name.
		cat[2] =new OSQLExternalCatalogType(
			 "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC",
			 "com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_BO",
			 "com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MCBean",
			 fields,
			 primarykey);
		 //Business View Schema 
		String[] composedObjs =null ;
		// The view gets no composed objects, no composed implementations and no subhomes; all
		// three go in as null.
		String[] composedObjImpls = null;
		String[] subhomes = null;
		// The select lists fourteen columns under alias t1 over _this, in the order of the table
		// type. That order fixes positions 1 to 14 as used by getExtractor.
		cat[3] = new OSQLExternalCatalogView( 
"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC",
				"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_BO",
				"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC_MonitorAdapterMM_MC1_Alias",composedObjs,
				composedObjImpls,
				"select t1.MCI_MCIID,t1.MCI_MCVID,t1.MCI_CREATION_TIME,t1.MCI_TERMINATION_TIME,t1.READY_FOR_DELETE,t1.M_MONITORADAPTERMM_KEY,t1.M_CCODE_METRIC,t1.M_FNAME_METRIC,t1.M_LNAME_METRIC,t1.M_IS_GOLD_CUSTOMER_METRIC,t1.NRS_BEFOREFILTER_TRIGGER,t1.NRS_AFTERFILTER_TRIGGER,t1.NRS_JDBCINBOUNDNTRYTRGGR,t1.NRS_MNTRDPTRMMTRMNTNTRGG from _this t1",
				null,
				subhomes,
				0,
				null);

                // Closes the catalog; its first argument, 14, equals the number of column
                // definitions in each type above.
                cat[4] = new OSQLExternalSysApplOptions(14, false);

		// Each call builds a new array, so a caller changing it does not affect later calls.
		return cat;
	}

	/*
	 * A dataAccessManagerSpec is a specification to the connector
	 * framework as to how it should access the database.
	 */
	public java.util.Collection createDataAccessSpecs() throws ResourceException {

		// Capacity 22 equals the number of specs added below: four store specs, fourteen finders
		// in read and update pairs, two read-checking specs and two partial stores.
		java.util.Collection result = new ArrayList(22);
		// Both variables are reassigned for every spec. Each spec gets its own new interaction
		// spec, and none is shared.
		EJBDataAccessSpec daSpec = null;
		WSInteractionSpecImpl iSpec = null;


		//Store Create

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		// Sets the pattern repeated for every spec below. A new interaction spec names the
		// function-set class and one function. The data access spec then gets a spec name, input
		// record name, optimistic flag, type code and a query scope over the single schema name.
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("Create");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Create");
		daSpec.setInputRecordName("Create");
		// Create, Remove and plain Store are non-optimistic. The optimistic flag is true only for
		// StoreUsingOCC, ReadReadChecking and PartialStoreUsingOCC.
		daSpec.setOptimistic(false); 
		daSpec.setType(1); 
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		result.add(daSpec);

		//Store Remove

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("Remove");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Remove");
		daSpec.setInputRecordName("Remove");
		daSpec.setOptimistic(false); 
		// Remove carries type code 3, apart from Create's 1 and the Store variants' 2.
		daSpec.setType(3);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		result.add(daSpec);

		//Store Store

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("Store");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(false); 
		daSpec.setType(2);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		result.add(daSpec);

		//Store Store Using OCC

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Calls its own function but registers under the same spec name and input record, Store,
		// as the plain store. The only other difference is the optimistic flag set below.
		iSpec.setFunctionName("StoreUsingOCC");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(true); 
		daSpec.setType(2);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		result.add(daSpec);

		//IE_EE_AfterFilter_Data
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// First of a read/update pair, with readAccess true. Its 444Update twin keeps the same
		// spec and input record names but calls another function and sets readAccess false. The
		// same pairing repeats for KeyMetrics, BeforeFilter, each InboundEvent and PrimaryKey.
		iSpec.setFunctionName("FindByIE_EE_AfterFilter_Data");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_EE_AfterFilter_Data");
		daSpec.setInputRecordName("FindByIE_EE_AfterFilter_Data");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(true);
		// Multi-row finders both allow and contain duplicates, and return many results rather than
		// a single one.
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		// Each finder wraps its own freshly built extractor from getExtractor, so finders share no
		// extractor instance. The key and data positions are the same for all of them.
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_EE_AfterFilter_Data444Update
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_EE_AfterFilter_Data444Update");
		daSpec.setInteractionSpec(iSpec);
		// The spec name and input record are those of the read finder above, not this function's
		// own name.
		daSpec.setSpecName("FindByIE_EE_AfterFilter_Data");
		daSpec.setInputRecordName("FindByIE_EE_AfterFilter_Data");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		// Besides the function name, readAccess false is the only setting that differs from the
		// read variant.
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//KeyMetrics
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Key-metrics finder, using the same type code 4 and multi-row settings as the other
		// finders.
		iSpec.setFunctionName("FindByKeyMetrics");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByKeyMetrics");
		daSpec.setInputRecordName("FindByKeyMetrics");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//KeyMetrics444Update
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByKeyMetrics444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByKeyMetrics");
		daSpec.setInputRecordName("FindByKeyMetrics");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_EE_BeforeFilter_Data
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Before-filter finder pair, built just like the after-filter pair above.
		iSpec.setFunctionName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setInputRecordName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_EE_BeforeFilter_Data444Update
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_EE_BeforeFilter_Data444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setInputRecordName("FindByIE_EE_BeforeFilter_Data");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_InboundEvent_0
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Inbound event finders come in three read/update pairs, numbered 0 to 2, that differ only
		// in their names.
		iSpec.setFunctionName("FindByIE_InboundEvent_0");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_0");
		daSpec.setInputRecordName("FindByIE_InboundEvent_0");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_InboundEvent_0444Update
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_0444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_0");
		daSpec.setInputRecordName("FindByIE_InboundEvent_0");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_InboundEvent_1
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_1");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_1");
		daSpec.setInputRecordName("FindByIE_InboundEvent_1");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_InboundEvent_1444Update
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_1444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_1");
		daSpec.setInputRecordName("FindByIE_InboundEvent_1");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_InboundEvent_2
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_2");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_2");
		daSpec.setInputRecordName("FindByIE_InboundEvent_2");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//IE_InboundEvent_2444Update
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("FindByIE_InboundEvent_2444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByIE_InboundEvent_2");
		daSpec.setInputRecordName("FindByIE_InboundEvent_2");
		daSpec.setOptimistic(false); 
		daSpec.setType(4);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(true);
		daSpec.setContainsDuplicates(true);
		daSpec.setSingleResult(false);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//findByPrimaryKey
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// The primary-key finder uses type code 8 instead of 4.
		iSpec.setFunctionName("FindByPrimaryKey");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByPrimaryKey");
		daSpec.setInputRecordName("FindByPrimaryKey");
		daSpec.setOptimistic(false); 
		daSpec.setType(8);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(true);
		// No duplicates are allowed or contained, and a single result is expected. This is the
		// reverse of every multi-row finder above.
		daSpec.setAllowDuplicates(false);
		daSpec.setContainsDuplicates(false);
		daSpec.setSingleResult(true);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		//findByPrimaryKey444Update
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Update twin of the key finder: spec name FindByPrimaryKey, with readAccess false.
		iSpec.setFunctionName("FindByPrimaryKey444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByPrimaryKey");
		daSpec.setInputRecordName("FindByPrimaryKey");
		daSpec.setOptimistic(false); 
		daSpec.setType(8);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(false);
		daSpec.setContainsDuplicates(false);
		daSpec.setSingleResult(true);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor())); 
		result.add(daSpec);

		// Read and read checking
 
		//Read Read Checking
 
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Read-checking specs use type code 10. Unlike the finders, they set no extractor, no read
		// access and no result flags.
		iSpec.setFunctionName("ReadReadChecking");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("ReadReadChecking");
		daSpec.setInputRecordName("ReadReadChecking");
		// The plain read check is optimistic and the ForUpdate variant below is not. The Store
		// pairs are the other way round, with the OCC variant as the optimistic one.
		daSpec.setOptimistic(true); 
		daSpec.setType(10); 
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		result.add(daSpec);
		//Read Read Checking For Update
 
		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("ReadReadCheckingForUpdate");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("ReadReadChecking");
		daSpec.setInputRecordName("ReadReadChecking");
		daSpec.setOptimistic(false); 
		daSpec.setType(10); 
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		result.add(daSpec);

		//Store Partial Store

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		// Partial stores again register under spec name and input record Store, so four specs in
		// the list share that name.
		iSpec.setFunctionName("PartialStore");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(false); 
		// Type code 0 together with IS_PARTIAL_UPDATE set to TRUE marks both partial store specs.
		// No other spec sets a property.
		daSpec.setType(0);
		daSpec.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		result.add(daSpec);
		//Store Partial Store Using OCC

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new  WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.mc.v1170240826.websphere_deploy.DB2UDBNT_V82_1.MonitorAdapterMM_MCBeanFunctionSet_8a2cdb97");
		iSpec.setFunctionName("PartialStoreUsingOCC");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		// Optimistic partial store, the counterpart of StoreUsingOCC for partial updates.
		daSpec.setOptimistic(true); 
		daSpec.setType(0);
		daSpec.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
		daSpec.setQueryScope(new String[]{"com_ibm_wbimonitor_mc_v1170240826_MonitorAdapterMM_MC"});
		result.add(daSpec);
		// The list keeps the insertion order above and is newly built on each call.
		return result;
	} // end of createDataAccessSpecs()


	/**
	 * Puts both flags on every call, overwriting any earlier values with FALSE. It returns the
	 * field itself, so entries a caller adds remain for later calls.
	 */
	public java.util.HashMap getProperties() {
		properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION",
			(Object) Boolean.FALSE);
		properties.put("NEED_REFRESH_AFTER_PERSISTENCE",
			(Object) Boolean.FALSE);
		return properties;
	}

	/**
	 * Creates the map that getProperties writes into. This constructor is the only place
	 * properties is assigned.
	 */
	public MonitorAdapterMM_MCBeanAdaptorBinding_8a2cdb97(){
		properties = new HashMap();
		// VERSION is the only entry set at construction. The two FALSE flags appear only once
		// getProperties has run.
		properties.put("VERSION", "6.0.2.0");
	}
}
