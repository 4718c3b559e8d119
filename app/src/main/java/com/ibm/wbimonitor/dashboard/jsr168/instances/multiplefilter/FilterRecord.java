/*
 * Holds one filter condition as a Field, an array of string values and an internal field ID
 * string. All three start null when the no-arg constructor is used, and the three-argument
 * constructor just calls the setters. isComplete reports whether the field, the values array, its
 * first value and the ID are all set.
 */
package com.ibm.wbimonitor.dashboard.jsr168.instances.multiplefilter;

import com.ibm.wbimonitor.common.api.Field;

public class FilterRecord {

	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private Field fFilterField;		// Null if this is an empty filter
	private String[] fFilterValues;	// Null if this is an empty filter
	private String fFieldId;		// The "internal" field ID.

	public FilterRecord() {
	}

	public FilterRecord(Field field, String[] filterValues, String fieldId) {
		setField(field);
		setValues(filterValues);
		setFieldId(fieldId);
	}

	public Field getField() {
		return fFilterField;
	}
	public void setField(Field field) {
		fFilterField = field;
	}
	public int getValuesCount() {
		return ( fFilterValues != null ? fFilterValues.length : 0 );
	}
	/**
	 * Returns the first value. A non-null but empty array makes this throw
	 * ArrayIndexOutOfBoundsException instead of returning null.
	 */
	public String getValue() {
		return ( fFilterValues != null ? fFilterValues[0] : null );
	}
	public String getValue(int index) {
		return ( fFilterValues != null ? fFilterValues[index] : null );
	}
	/**
	 * Wraps the value in a one-element array, so getValuesCount becomes 1 even when filterValue is
	 * null.
	 */
	public void setValue(String filterValue) {
		setValues( new String[] { filterValue } );
	}
	/**
	 * Stores the caller's array itself, so later changes the caller makes to it show through the
	 * getters.
	 */
	public void setValues(String[] filterValues) {
		fFilterValues = filterValues;
	}
	public String getFieldId() {
		return fFieldId;
	}
	public void setFieldId(String fieldId) {
		fFieldId = fieldId;
	}
	/**
	 * Only the first value is checked: {"a", null} counts as complete, while an empty array throws
	 * at fFilterValues[0].
	 */
	public boolean isComplete() {
		if(
				fFilterField != null && 
				fFilterValues != null &&
				fFilterValues[0] != null &&
				fFieldId != null )
			return true;
		else
			return false;
	}
}
