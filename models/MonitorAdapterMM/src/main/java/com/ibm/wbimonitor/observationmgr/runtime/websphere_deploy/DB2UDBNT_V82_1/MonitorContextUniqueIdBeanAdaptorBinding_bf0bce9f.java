/*
 * Maps the MonitorContextUniqueIdBean entity onto the two-column table WBI.MCI_IDS, keyed by GUID,
 * with a NEXTID value column. getExtractor, getInjector and getAdapter each return a new helper
 * object on every call. getMetadata describes the physical table, the bean's field layout and the
 * select that links them. createDataAccessSpecs builds one spec per operation, and each spec names
 * a function in the MonitorContextUniqueIdBeanFunctionSet_bf0bce9f function set. The only state
 * kept between calls is the properties map: the constructor fills it and getProperties adds to it
 * on every call.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1;

import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogEntry;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogRDBAlias;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogType;
import com.ibm.ObjectQuery.metadata.OSQLExternalCatalogView;
import com.ibm.ObjectQuery.metadata.OSQLExternalColumnDef;
import com.ibm.ObjectQuery.metadata.OSQLExternalSysApplOptions;
import com.ibm.websphere.ejbpersistence.EJBToRAAdapter;
import com.ibm.ws.ejbpersistence.beanextensions.EJBInjector;
import com.ibm.ws.ejbpersistence.dataaccess.AbstractEJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.EJBExtractor;
import com.ibm.ws.ejbpersistence.dataaccess.WholeRowExtractor;
import com.ibm.ws.rsadapter.cci.WSRelationalRAAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.resource.ResourceException;

public class MonitorContextUniqueIdBeanAdaptorBinding_bf0bce9f implements com.ibm.ws.ejbpersistence.beanextensions.EJBAdapterBinding
{

	//this is a guarantee that our getProperties() method will return at least this much
	private HashMap properties = new HashMap();

	/**
	 * Builds a new extractor on each call, so separate finder specs never share one instance. The
	 * column positions 1 and 2 follow the GUID, NEXTID order of the select in getMetadata.
	 */
	public EJBExtractor getExtractor()
	{
		AbstractEJBExtractor extractor = new com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanExtractor_bf0bce9f();
		
		// One key position, because GUID alone is the primary key in both catalog type entries.
		int[] pkCols = new int[1];
		pkCols[0] = 1;
		extractor.setPrimaryKeyColumns(pkCols);
		
		// The data columns include the key column, which is why extractData reads GUID from
		// dataColumns[0] and NEXTID from dataColumns[1].
		int[] dataCols = new int[2];
		dataCols[0] = 1;
		dataCols[1] = 2;
		extractor.setDataColumns(dataCols);
		
		return extractor;
	}

	
	/**
	 * Returns a new injector, which fills the indexed input records for create, store, remove,
	 * find and read-check by field position.
	 */
	public EJBInjector getInjector()
	{
		return new com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanInjectorImpl_bf0bce9f();
	}

	
	/**
	 * Delegates to WSRelationalRAAdapter.createAdapter for the bridge between this persistence
	 * layer and the relational resource adapter.
	 */
	public EJBToRAAdapter getAdapter()
	{
		return WSRelationalRAAdapter.createAdapter();
	}

	
	/**
	 * Returns five catalog entries in a fixed order: an alias for the physical table, the table's
	 * column layout, the bean's field layout, a view joining bean and alias, and system options.
	 * The table uses the upper-case names GUID and NEXTID, while the bean uses guid and nextId.
	 * Only the view's select ties the two together, by column order, so reordering one side
	 * without the other would misplace values.
	 */
	public Object[] getMetadata()
	{
		OSQLExternalCatalogEntry[] cat = new OSQLExternalCatalogEntry[5];
		OSQLExternalColumnDef[] fields = null;
		String[] primarykey = null;

		// Points the logical table name MonitorContextUniqueIdBean1_Table at the physical table
		// WBI.MCI_IDS for DB2NT.
		cat[0] = new OSQLExternalCatalogRDBAlias("MonitorContextUniqueIdBean","MonitorContextUniqueIdBean1_Alias","DB2NT","WBI.MCI_IDS","MonitorContextUniqueIdBean_MonitorContextUniqueIdBean1_Table",8,2,1);
			
		// Physical column layout. GUID is listed first and is the only key column.
		fields = new OSQLExternalColumnDef[2];
		fields[0] = new OSQLExternalColumnDef("GUID",new String(),0,new String(),0,true,25,128,500,false,0,-1,0,false);
		fields[1] = new OSQLExternalColumnDef("NEXTID",new String(),0,new String(),0,true,14,0,500,false,0,-1,0,false);
		primarykey = new String[1];
		primarykey[0] = "GUID";
		cat[1] = new OSQLExternalCatalogType("MonitorContextUniqueIdBean","MonitorContextUniqueIdBean1_Table",null,fields,primarykey);
			
		// The bean-side layout reuses the fields variable with new arrays. It names the bean class
		// and lists guid first as its key, matching the table entry position for position.
		fields = new OSQLExternalColumnDef[2];
		fields[0] = new OSQLExternalColumnDef("guid",new String(),0,new String(),0,true,25,0,500,false,0,-1,0,false);
		fields[1] = new OSQLExternalColumnDef("nextId",new String(),0,new String(),0,true,14,0,500,false,0,-1,0,false);
		primarykey = new String[1];
		primarykey[0] = "guid";
		cat[2] = new OSQLExternalCatalogType("MonitorContextUniqueIdBean","MonitorContextUniqueIdBean_BO","com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdBean",fields,primarykey);
			
		// The view has no composed objects or subhomes, so these stay null.
		String[] composedObjs = null;
		String[] composedObjImpls = null;
		String[] subhomes = null;
		// The select lists GUID before NEXTID. The extractor's positions 1 and 2 depend on that
		// order.
		cat[3] = new OSQLExternalCatalogView("MonitorContextUniqueIdBean","MonitorContextUniqueIdBean_MonitorContextUniqueIdBean_BO","MonitorContextUniqueIdBean_MonitorContextUniqueIdBean1_Alias",composedObjs,composedObjImpls,"select t1.GUID,t1.NEXTID from _this t1",null,subhomes,0,null);

		cat[4] = new OSQLExternalSysApplOptions(14,false);

                
		return cat;
	}

	
	/**
	 * Adds ten specs. Several share a spec name and an input record name and differ only in
	 * function name and flags. Store has four variants: Store, StoreUsingOCC, PartialStore and
	 * PartialStoreUsingOCC, told apart by the optimistic flag and the IS_PARTIAL_UPDATE property.
	 * FindByPrimaryKey and ReadReadChecking each have two variants. Code that picks a spec by name
	 * alone would therefore see several candidates.
	 */
	public Collection createDataAccessSpecs() throws ResourceException
	{
		// The initial capacity of 10 equals the number of specs added below.
		Collection result = new ArrayList(10);
		com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec daSpec;
		com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl iSpec;

		// Every spec gets its own factory instance and its own interaction spec. If one object
		// were reused, the setters for a later spec would overwrite an entry already added to the
		// list.
		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("Create");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Create");
		daSpec.setInputRecordName("Create");
		daSpec.setOptimistic(false);
		daSpec.setType(1);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		result.add(daSpec);

		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("Remove");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Remove");
		daSpec.setInputRecordName("Remove");
		daSpec.setOptimistic(false);
		daSpec.setType(3);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		result.add(daSpec);

		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("Store");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(false);
		daSpec.setType(2);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		result.add(daSpec);

		// Identical to the previous Store spec except for the function name StoreUsingOCC and
		// optimistic set to true.
		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("StoreUsingOCC");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(true);
		daSpec.setType(2);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		result.add(daSpec);

		// Read-access finder for exactly one row with no duplicates. Its rows become cache entries
		// through a WholeRowExtractor that wraps a fresh extractor from getExtractor.
		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("FindByPrimaryKey");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByPrimaryKey");
		daSpec.setInputRecordName("FindByPrimaryKey");
		daSpec.setOptimistic(false);
		daSpec.setType(8);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(false);
		daSpec.setContainsDuplicates(false);
		daSpec.setSingleResult(true);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);

		// Shares the FindByPrimaryKey name and record with the previous spec. It differs by the
		// function FindByPrimaryKey444Update and readAccess set to false, and it gets its own
		// extractor instance.
		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("FindByPrimaryKey444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByPrimaryKey");
		daSpec.setInputRecordName("FindByPrimaryKey");
		daSpec.setOptimistic(false);
		daSpec.setType(8);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(false);
		daSpec.setContainsDuplicates(false);
		daSpec.setSingleResult(true);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);

		// The optimistic ReadReadChecking variant. Neither read-check spec sets an extractor or
		// single-result flags, unlike the finders.
		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("ReadReadChecking");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("ReadReadChecking");
		daSpec.setInputRecordName("ReadReadChecking");
		daSpec.setOptimistic(true);
		daSpec.setType(10);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		result.add(daSpec);

		// Same name and record as the previous spec. Only the ForUpdate function name and
		// optimistic set to false differ.
		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("ReadReadCheckingForUpdate");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("ReadReadChecking");
		daSpec.setInputRecordName("ReadReadChecking");
		daSpec.setOptimistic(false);
		daSpec.setType(10);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		result.add(daSpec);

		// Partial store under the Store name, marked with IS_PARTIAL_UPDATE. Its type code is 0,
		// while the full Store variants use 2.
		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("PartialStore");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(false);
		daSpec.setType(0);
		daSpec.setProperty("IS_PARTIAL_UPDATE",Boolean.TRUE);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		result.add(daSpec);

		// The optimistic counterpart of PartialStore. Apart from the function name and the flag,
		// it is identical.
		daSpec = (com.ibm.ws.ejbpersistence.beanextensions.EJBDataAccessSpec) com.ibm.ws.ejbpersistence.beanextensions.DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new com.ibm.ws.rsadapter.cci.WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V82_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("PartialStoreUsingOCC");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(true);
		daSpec.setType(0);
		daSpec.setProperty("IS_PARTIAL_UPDATE",Boolean.TRUE);
		daSpec.setQueryScope(new String[]{"MonitorContextUniqueIdBean"});
		result.add(daSpec);


		return result;
	}

	/**
	 * Writes both flags into the shared map before returning it. A caller that changed either key
	 * therefore sees it reset to FALSE on the next call, while VERSION and any other keys are left
	 * as they were.
	 */
	public HashMap getProperties()
	{
            properties.put("USING_DB_AUTO_OCC_COLLISION_DETECTION", Boolean.FALSE);
            properties.put("NEED_REFRESH_AFTER_PERSISTENCE", Boolean.FALSE);
            return properties;
	}

	/**
	 * Adds the VERSION entry once, when the instance is built. getProperties never writes it
	 * again.
	 */
	public MonitorContextUniqueIdBeanAdaptorBinding_bf0bce9f() {
		properties.put("VERSION", "6.0.2.0");
	}
}
