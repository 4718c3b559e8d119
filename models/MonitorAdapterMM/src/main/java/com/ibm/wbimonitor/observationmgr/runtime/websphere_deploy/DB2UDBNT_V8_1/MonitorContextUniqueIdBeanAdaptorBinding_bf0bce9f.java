/*
 * Describes to the persistence runtime how the MonitorContextUniqueIdBean entity is stored in
 * table WBI.MCI_IDS, which has a GUID key column and a NEXTID column. getExtractor supplies the
 * reader that turns result rows into cache entries, and getInjector supplies the writer that puts
 * bean fields into records. getMetadata returns the catalog entries that link the table, the
 * business object and the select query. createDataAccessSpecs lists one spec per database
 * operation, each naming a function in the same function set. The properties map is shared: the
 * constructor seeds it, and getProperties adds two flags before returning it.
 */
package com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1;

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

public class MonitorContextUniqueIdBeanAdaptorBinding_bf0bce9f
implements EJBAdapterBinding
{

	/**
	 * Shared by the constructor and getProperties; because each put reuses a fixed key, repeated
	 * getProperties calls overwrite entries rather than grow the map, and callers receive this
	 * same map object.
	 */
	private HashMap properties = new HashMap ();


	/**
	 * Returns a new extractor on each call, so every spec that wraps one gets its own; position 1
	 * is read as the GUID string and position 2 as the NEXTID long, matching the column order of
	 * the select in getMetadata.
	 */
	public EJBExtractor getExtractor()
	{
		AbstractEJBExtractor ex = new MonitorContextUniqueIdBeanExtractor_bf0bce9f();

		// set the primary key
		int[] primKey = {1};
		// Key and data column settings repeat what the extractor's own constructor sets, so both
		// paths give the same positions.
		ex.setPrimaryKeyColumns(primKey);

		// set the data columns
		int[] dataCols = {1,2};
		ex.setDataColumns(dataCols);

		return ex;
	}

	/**
	 * A fresh injector per call; it writes GUID at record index 0 and NEXTID at index 1, the same
	 * order as the column definitions below.
	 */
	public EJBInjector getInjector()
	{
		return new MonitorContextUniqueIdBeanInjectorImpl_bf0bce9f();
	}

	public EJBToRAAdapter getAdapter()
	{
		return WSRelationalRAAdapter.createAdapter();
	}




	/**
	* Returns the database metadata catalog entries passed to the adapter at runtime.
	*
	* The values are returned in the following order:
	* Array Length = 5;
	* Array Elements =
	*		0 : RDB Alias Catalog Entry (OSQLExternalCatalogRDBAlias)
	*		1 : RDB CMP Catalog Entry (OSQLExternalCatalogType)
	*		2 : BO Catalog Entry (OSQLExternalCatalogType)
	*		3 : Mapped Composed Object View (OSQLExternalCatalogView)
	*		4 : Connection Options
	*/
	public Object[] getMetadata()
	{
		// Slot order is fixed as the method comment lists it, so callers can index entries by
		// position; all five slots are filled before return.
		OSQLExternalCatalogEntry[] cat = new OSQLExternalCatalogEntry[5];
		// RDB Alias Catalog Entries
		cat[0] = new OSQLExternalCatalogRDBAlias("MonitorContextUniqueIdBean","MonitorContextUniqueIdBean1_Alias","DB2NT","WBI.MCI_IDS","MonitorContextUniqueIdBean_MonitorContextUniqueIdBean1_Table",
			8, 0, 1 );
		// RDB CMP Catalog Entries
		OSQLExternalColumnDef[] fields = new OSQLExternalColumnDef[2];
			// The table columns are listed in the same order as the select list and the injector's
			// record indexes, with GUID first and NEXTID second.
			fields[0] = new OSQLExternalColumnDef("GUID", new String(), 0,
						new String(), 0, true, 25, 128,
						 500, false, 0, -1,
						 0, false);
			fields[1] = new OSQLExternalColumnDef("NEXTID", new String(), 0,
						new String(), 0, true, 14, 0,
						 500, false, 0, -1,
						 0, false);
		// The key array names GUID, which must match a column defined in fields.
		String[] primarykey = new String[1];
			primarykey[0] = "GUID";

		// This table-level entry passes null where the business object entry below passes the bean
		// class name.
		cat[1] = new OSQLExternalCatalogType("MonitorContextUniqueIdBean", "MonitorContextUniqueIdBean1_Table", null, fields, primarykey);
		// Business Object Catalog Entries
		fields = new OSQLExternalColumnDef[2];
			// The business object fields are paired by position with the table columns, guid with
			// GUID and nextId with NEXTID, and nextId is cased differently from its column.
			fields[0] = new OSQLExternalColumnDef("guid", new String(), 0,
						new String(), 0, true, 25, 0,
						 500, false, 0, -1,
						 0, false);
			fields[1] = new OSQLExternalColumnDef("nextId", new String(), 0,
						new String(), 0, true, 14, 0,
						 500, false, 0, -1,
						 0, false);
		primarykey = new String[1];
			primarykey[0] = "guid";
		// The single-element key guid mirrors the table key GUID.
		cat[2] = new OSQLExternalCatalogType("MonitorContextUniqueIdBean","MonitorContextUniqueIdBean_BO","com.ibm.wbimonitor.observationmgr.runtime.MonitorContextUniqueIdBean", fields, primarykey);
		// Mapped Composed Object Catalog Entries
		String[] composedObjs = (String[]) null;

		// All three arrays are null because the view has no composed objects, implementations or
		// subhomes.
		String[] composedObjImpls = (String[]) null;

		String[] subhomes = (String[]) null;

		// Connects the business object entry to the alias; its select returns GUID then NEXTID,
		// and that order is the source of positions 1 and 2 used by the extractor.
		cat[3] = new OSQLExternalCatalogView("MonitorContextUniqueIdBean", "MonitorContextUniqueIdBean_MonitorContextUniqueIdBean_BO", "MonitorContextUniqueIdBean_MonitorContextUniqueIdBean1_Alias",
			composedObjs, composedObjImpls, 
			"select t1.GUID,t1.NEXTID from _this t1", null, subhomes, 0, null);
		// Connection Options
		cat[4] = new OSQLExternalSysApplOptions(14, false);

		// All slots hold concrete entries here, none of them null.
		return cat;
	}



	/**
	 * Builds ten specs, which matches the list's initial capacity; specs that share a spec name
	 * differ in their flags, Store and StoreUsingOCC by the optimistic flag and the two
	 * FindByPrimaryKey specs by read access.
	 */
	public Collection createDataAccessSpecs()
    throws ResourceException
	{
		Collection result = new ArrayList(10);
		
		// Each spec gets a new data access spec and a new interaction spec, because each object is
		// configured and added to the list rather than reused.
		EJBDataAccessSpec daSpec = DataAccessSpecFactory.getDataAccessSpec();
		WSInteractionSpecImpl iSpec = new WSInteractionSpecImpl();
		// Every spec points at the same function set and differs only in its function name.
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("Create");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Create");
		daSpec.setInputRecordName("Create");
		daSpec.setOptimistic(false);
		// Type codes group operations: both Store variants use 2, both finders use 8, both read
		// checks use 10, and both partial stores use 0.
		daSpec.setType(1);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean"});
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("Remove");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Remove");
		daSpec.setInputRecordName("Remove");
		daSpec.setOptimistic(false);
		daSpec.setType(3);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean"});
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("Store");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(false);
		daSpec.setType(2);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean"});
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("StoreUsingOCC");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		// Same spec name and type as the plain Store spec; only the function name and the
		// optimistic flag distinguish it.
		daSpec.setOptimistic(true);
		daSpec.setType(2);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean"});
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("FindByPrimaryKey");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByPrimaryKey");
		daSpec.setInputRecordName("FindByPrimaryKey");
		daSpec.setOptimistic(false);
		daSpec.setType(8);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean" } );
		// The plain finder is marked read access, while the 444Update variant below sets it to
		// false.
		daSpec.setReadAccess(true);
		daSpec.setAllowDuplicates(false);
		daSpec.setContainsDuplicates(false);
		// Lookup by the GUID key yields at most one row, so duplicates are disallowed and a single
		// result is declared.
		daSpec.setSingleResult(true);
		// Wraps a fresh extractor from getExtractor, so the row is turned into a cache entry using
		// positions 1 and 2.
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("FindByPrimaryKey444Update");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("FindByPrimaryKey");
		daSpec.setInputRecordName("FindByPrimaryKey");
		daSpec.setOptimistic(false);
		daSpec.setType(8);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean" } );
		// Read access false is the only spec field that separates this variant from the plain
		// finder above.
		daSpec.setReadAccess(false);
		daSpec.setAllowDuplicates(false);
		daSpec.setContainsDuplicates(false);
		daSpec.setSingleResult(true);
		daSpec.setExtractor(new WholeRowExtractor(getExtractor()));
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("ReadReadChecking");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("ReadReadChecking");
		daSpec.setInputRecordName("ReadReadChecking");
		daSpec.setOptimistic(true);
		// ReadReadChecking is optimistic, and its ForUpdate twin below is not.
		daSpec.setType(10);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean"});
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("ReadReadCheckingForUpdate");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("ReadReadChecking");
		daSpec.setInputRecordName("ReadReadChecking");
		daSpec.setOptimistic(false);
		daSpec.setType(10);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean"});
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("PartialStore");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(false);
		daSpec.setType(0);
		// Partial stores reuse the spec name Store but are marked by this property and by type 0,
		// which separates them from the full Store specs.
		daSpec.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean"});
		result.add(daSpec);
		

		daSpec = DataAccessSpecFactory.getDataAccessSpec();
		iSpec = new WSInteractionSpecImpl();
		iSpec.setFunctionSetName("com.ibm.wbimonitor.observationmgr.runtime.websphere_deploy.DB2UDBNT_V8_1.MonitorContextUniqueIdBeanFunctionSet_bf0bce9f");
		iSpec.setFunctionName("PartialStoreUsingOCC");
		daSpec.setInteractionSpec(iSpec);
		daSpec.setSpecName("Store");
		daSpec.setInputRecordName("Store");
		daSpec.setOptimistic(true);
		daSpec.setType(0);
		daSpec.setProperty("IS_PARTIAL_UPDATE", Boolean.TRUE);
		daSpec.setQueryScope(new String[] { "MonitorContextUniqueIdBean"});
		result.add(daSpec);
		

		// The list holds the ten specs in the order they were added.
		return result;
	}

	/**
	 * Both flags are written on every call before the shared map is returned.
	 */
	public HashMap getProperties()
	{
	
		properties.put ("USING_DB_AUTO_OCC_COLLISION_DETECTION", Boolean.FALSE);
		properties.put ("NEED_REFRESH_AFTER_PERSISTENCE", Boolean.FALSE);

		return properties;
	}
	
	public MonitorContextUniqueIdBeanAdaptorBinding_bf0bce9f()
	{


		// Set once at construction; getProperties never removes it.
		properties.put ("VERSION", "6.0.2.0");
			
	}

}
