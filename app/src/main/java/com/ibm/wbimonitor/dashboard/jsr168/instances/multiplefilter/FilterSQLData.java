/*
 * Bundles a SQL string with an array of FilterRecord objects as a plain holder. The constructor
 * routes through the setters, which store both references as given without copying or checking for
 * null.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances.multiplefilter;

public class FilterSQLData {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String fSQLString;
	private FilterRecord[] fFilterRecords;
	
	public FilterSQLData(String sqlString, FilterRecord[] filterRecords) {
		setSQLString(sqlString);
		setFilterRecords(filterRecords);
	}
	
	public String getSQLString() {
		return fSQLString;
	}
	public void setSQLString(String sqlString) {
		fSQLString = sqlString;
	}
	public FilterRecord[] getFilterRecords() {
		return fFilterRecords;
	}
	public void setFilterRecords(FilterRecord[] filterRecords) {
		fFilterRecords = filterRecords;
	}
}
