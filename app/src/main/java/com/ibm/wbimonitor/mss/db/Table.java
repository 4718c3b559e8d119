/*
 * Contract for a table definition that creates rows, reads them by key, foreign key or condition,
 * removes them with or without their child rows, builds its SQL statements and records child
 * tables.
 */
package com.ibm.wbimonitor.mss.db;

import java.sql.Connection;
import java.util.List;

public interface Table<T extends Row>
{
	
	static final String COPYRIGHT = 
		"Copyright Example Vendor 2008.";
	
	T createRow();
	T getRow(Object[] key, Connection con);
	List<T> getRows(Object[] key, String[] columns, Connection con);
	List<T> getRows(Object[] fkey, Condition cond, Connection con);
	
	/**
	 * Remove row identified by key columns, and its child rows
	 * if cascade is true.
	 */
	int remove(Object[] keyValues, Connection con, boolean cascade);
	
	int remove(Object[] keyValues, String[] keyColumns, Connection con, boolean cascade);
	
	String getSelectStatement();
	String getUpdateStatement();
	String getInsertStatement();
	String getRemoveStatement(String[] keyColumns);
	
	void registerChild(Table childTable); 
}
