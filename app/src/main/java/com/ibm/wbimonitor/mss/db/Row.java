/*
 * Contract for one table row: indexed column values, its table, save and remove through a given
 * connection, and cloning.
 */
package com.ibm.wbimonitor.mss.db;

import java.sql.Connection;

public interface Row extends Cloneable {
	
	static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	Table getTable();
	Object get(int index);
	void set(int index, Object value);
	int save(Connection con) throws Exception;
	/**
	 * Delete row and any child rows
	 */
	int remove(Connection con) throws Exception;
	Object clone();
}
