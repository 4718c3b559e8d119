/*
 * Holds the values of one KPI range as a mutable bean with a display name, a color, an icon, an
 * identifier and numeric start and end bounds, each read and written through its own getter and
 * setter, while the class also exposes one string label constant for each of these six values.
 */
package com.ibm.wbimonitor.mobile.dashboard.model.kpi;

/**
 * 
 * Repository for the values of this KPI range. 
 *
 */

public class Range {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2008.";


	/**
	 * These label constants are not read anywhere inside this class.
	 */
	public static final String RANGE_ID = "KPI Range ID";
	public static final String RANGE_DISPLAY_NAME = "KPI Range Display Name";
	public static final String RANGE_START_VALUE = "KPI Range Start Value";
	public static final String RANGE_END_VALUE = "KPI Range End Value";
	public static final String RANGE_COLOR = "KPI Range Color";
	public static final String RANGE_ICON = "KPI Range Icon";
	
	/**
	 * All string values stay null until their setter is called.
	 */
	private String rangeId = null, rangeDisplayName = null, rangeColor = null, rangeIcon = null;
	
	/**
	 * Both bounds start at -1, so an unset bound reads back as -1, the same as a bound explicitly
	 * set to -1.
	 */
	private double rangeStartValue = -1, rangeEndValue = -1;

	public String getRangeColor() {
		return rangeColor;
	}

	public void setRangeColor(String rangeColor) {
		this.rangeColor = rangeColor;
	}

	public String getRangeDisplayName() {
		return rangeDisplayName;
	}

	public void setRangeDisplayName(String rangeDisplayName) {
		this.rangeDisplayName = rangeDisplayName;
	}

	public double getRangeEndValue() {
		return rangeEndValue;
	}

	/**
	 * Stored as given, with no check against the start value.
	 */
	public void setRangeEndValue(double rangeEndValue) {
		this.rangeEndValue = rangeEndValue;
	}

	public String getRangeIcon() {
		return rangeIcon;
	}

	public void setRangeIcon(String rangeIcon) {
		this.rangeIcon = rangeIcon;
	}

	public String getRangeId() {
		return rangeId;
	}

	public void setRangeId(String rangeId) {
		this.rangeId = rangeId;
	}

	public double getRangeStartValue() {
		return rangeStartValue;
	}

	/**
	 * Stored as given, so a start above the end value is accepted.
	 */
	public void setRangeStartValue(double rangeStartValue) {
		this.rangeStartValue = rangeStartValue;
	}


}
