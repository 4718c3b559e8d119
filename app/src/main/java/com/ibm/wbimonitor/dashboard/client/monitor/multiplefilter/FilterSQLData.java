package com.ibm.wbimonitor.dashboard.client.monitor.multiplefilter;

/**
 * Represents the monitor filter in SQL format, together with the filter records
 * it was built from 
 */
public class FilterSQLData {
	
	public static final String 
	COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	private String fSQLString;
	private FilterRecord[] fFilterRecords;
	
	
	/**
	 * Constructor
	 * @param SQLString - the SQL string representing the filter
	 * @param filterRecords - an array of filter records representing the filter
	 */
	public FilterSQLData(String SQLString, FilterRecord[] filterRecords)
	{
		// Both arguments are stored as given, and null is accepted for either.
		setSQLString(SQLString);
		setFilterRecords(filterRecords);		
	}

	/**
	 * @return the sqlString
	 */
	public String getSQLString() {
		return fSQLString;
	}

	/**
	 * @param sqlString the sqlString to set
	 */
	public void setSQLString(String sqlString) {
		this.fSQLString = sqlString;
	}

	/**
	 * @return the filterRecords
	 */
	public FilterRecord[] getFilterRecords() {
		return fFilterRecords;
	}

	/**
	 * @param filterRecords the filterRecords to set
	 */
	public void setFilterRecords(FilterRecord[] filterRecords) {
		// The array is kept by reference, so changes to it by the caller or a reader show up here
		// too.
		this.fFilterRecords = filterRecords;
	}
}
