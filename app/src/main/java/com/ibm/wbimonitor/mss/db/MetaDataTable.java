/*
 * Describes the D2D_METADATA table under the profile's schema qualifier, whose rows hold name and
 * value pairs keyed by item id and name, and creates MetaData rows bound to the shared instance.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.wbimonitor.util.ProfileUtil;

public class MetaDataTable extends AbstractTable<MetaData> implements Constants
{

	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
//	table definition
	public static MetaDataTable instance = new MetaDataTable();;
	//	column and index definitions
	static final String ITEM_ID = "ITEM_ID";
	/**
	 * Each I_ index is its column's position in the columns array set in init, so changing one
	 * order means changing the other.
	 */
	static final int I_ITEM_ID = 0;
	static final String NAME = "NAME"; 
	static final int I_NAME = I_ITEM_ID + 1;
	static final String VALUE = "VALUE"; 
	static final int I_VALUE = I_NAME + 1;
	
	protected void init()
	{
		String schema = ProfileUtil.getSchemaQualifier();
		TABLE_NAME = schema + ".D2D_METADATA" ;
		columns = new String[] { ITEM_ID, NAME, VALUE};
		columnLength = new int[] { 0, 255, 255 };
		keyColumns = new String [] { ITEM_ID, NAME };
		foreign_keys = new ForeignKey[] { new ForeignKey(ITEM_ID, "ID", this) };
	}
	
	private MetaDataTable()
	{
		init();
	}
	
	public MetaData createRow()
	{
		return new MetaData(this);
	}
	
}
