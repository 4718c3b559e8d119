package com.ibm.wbimonitor.dashboard.client.monitor.multiplefilter;

import com.ibm.wbimonitor.common.api.Field;

/**
 * This class embeds the filter information of <br>
 * - the field (measure) that is being filtered 
 * - values
 * - id<br>
 */
public class FilterRecord {

	public static final String 
	COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private Field fFilterField;
	private String[] fFilterValues;
	private String fFieldId;
	
	
	/**
	 * Default Constructor
	 * Leaves the fields null
	 */	
	public FilterRecord()
	{}
	
	/**
	 * Constructor 
	 * @param field - the field to be filtered
	 * @param values - the values of the filter-clause
	 * @param filterId - the id of the filter
	 */
	public FilterRecord(Field field, String[] values, String filterId)
	{
		setField(field);
		setValues(values);
		setFieldId(filterId);
	}


	/**
	 * @return the field
	 */
	public Field getField() {
		return fFilterField;
	}


	/**
	 * @param field the field to set
	 */
	public void setField(Field field) {
		this.fFilterField = field;
	}


	/**
	 * @return the values count
	 */
	public int getValuesCount() {
		return (fFilterValues != null) ? fFilterValues.length : 0;
	}

	/**
	 * Gets the first value of the filter
	 * @return the first value of the filter
	 */
	public String getValue() {
		// An empty values array makes this throw. setValue(null) leaves a count of 1 with a null
		// first value.
		return (fFilterValues != null) ? fFilterValues[0] : null; // return the first value
	}

	/**
	 * Gets one of the values of the filter - in case there are multiple values
	 * @param index the index of the required value of the filter 
	 * @return the required value of the filter
	 */
	public String getValue(int index) {
		return (fFilterValues != null) ? fFilterValues[index] : null; 
	}

	/**
	 * Sets a single value as the only value of the filter record
	 * @param value the value to set
	 */
	public void setValue(String value) {
		// Replaces all previous values with this single value.
		setValues(new String[]{value});
	}


	public void setValues(String[] values)
	{
		// The array is kept by reference, so later changes the caller makes to it show up in this
		// record.
		fFilterValues = values;
	}

	
	/**
	 * @return the fieldId
	 */
	public String getFieldId() {
		return fFieldId;
	}


	/**
	 * @param fieldId the fieldId to set
	 */
	public void setFieldId(String fieldId) {
		this.fFieldId = fieldId;
	}

	
	/**
	 * Checks whether all the fields in the filter entry are initialized with valid values
	 * @return true if the entry is complete
	 */
	public boolean isComplete()
	{
		// Only the first value is checked, and an empty values array makes this throw instead of
		// returning false.
		return fFilterField != null && fFilterValues != null && fFilterValues[0] != null && fFieldId != null; 
	}
}
