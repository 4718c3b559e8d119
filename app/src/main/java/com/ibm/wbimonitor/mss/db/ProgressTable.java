/*
 * Defines the D2D_PROGRESS table, one row per item id, and registers the message table as its
 * child; getRow also fills each fetched Progress with its stored messages.
 */
package com.ibm.wbimonitor.mss.db;

import com.ibm.wbimonitor.mss.impl.Constants;
import com.ibm.wbimonitor.util.ProfileUtil;

import java.sql.Connection;

public class ProgressTable extends AbstractTable<Progress> implements Constants
{

	public static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
//	table definition
	public static ProgressTable instance = new ProgressTable();;
	//	column and index definitions
	static final String ITEM_ID = "ITEM_ID";
	/**
	 * The index constants follow the order of the columns array in init, running from 0 to 3.
	 */
	public static final int I_ITEM_ID = 0;
	static final String PROGRESS_PROGRESS = "PROGRESS"; 
	public static final int I_PROGRESS_PROGRESS = I_ITEM_ID + 1;
	static final String PROGRESS_MSG = "PROGRESS_MSG";
	public static final int I_PROGRESS_MSG = I_PROGRESS_PROGRESS + 1;
	static final String PROGRESS_ERROR_CODE = "PROGRESS_ERROR_CODE";
	public static final int I_PROGRESS_ERROR_CODE = I_PROGRESS_MSG + 1;
	
	protected void init()
	{
		String schema = ProfileUtil.getSchemaQualifier();
		TABLE_NAME = schema + ".D2D_PROGRESS" ;
		columns = new String[] { ITEM_ID, PROGRESS_PROGRESS, PROGRESS_MSG, PROGRESS_ERROR_CODE };
		keyColumns = new String [] { ITEM_ID };
		foreign_keys = new ForeignKey[] { new ForeignKey(ITEM_ID, "ID", this) };
		childTables.add( MessageTable.instance );
	}

	private ProgressTable()
	{
		init();
	}
	
	public Progress createRow()
	{
		return new Progress(this);
	}

	public Progress getRow(Object[] key, Connection con)
	{
		Progress progress = super.getRow(key, con);
		if( progress != null ) 
		{
			// Without this the message list stays empty and lastCommitedMsg stays 0, so a save
			// would number new messages from 0 again.
			progress.loadMessages(con);
		}
		return progress;
	}

}
