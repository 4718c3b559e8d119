package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.kpi;

import com.ibm.wbimonitor.xml.model.mm.RangeType;

import java.util.Comparator;

/**
 * Sorts KPI ranges by name, start value or end value.
 * 
 */
public class KPIRangeTypeSorter implements Comparator {

	public static final String COPYRIGHT =
		"(C) Copyright Example Vendor 2006, 2007.";      //$NON-NLS-1$

	private int sortType;

	public static int NO_SORT = 0;
	public static int SORT_BY_NAME_A = 1;
	public static int SORT_BY_NAME_D = 2;
	public static int SORT_BY_STARTVALUE_A = 3;
	public static int SORT_BY_STARTVALUE_D = 4;
	public static int SORT_BY_ENDVALUE_A = 5;
	public static int SORT_BY_ENDVALUE_D = 6;

	public KPIRangeTypeSorter(int sortType) {
		this.sortType = sortType;
	}

	/**
	 * Objects that are not RangeType compare as equal.
	 */
	public int compare(Object o1, Object o2) {

		int returnValue = 0;

		if (!(o1 instanceof RangeType) || !(o2 instanceof RangeType)) {
			return returnValue;
		}

		RangeType range1 = (RangeType) o1;
		RangeType range2 = (RangeType) o2;

		// The case labels are the literal values of the constants above. NO_SORT or any unknown
		// type returns 0, so a stable sort keeps the existing order.
		switch (sortType) {

		case 1: // sort by name in ascending order
			// Each range compares by its display name, or by its id when it has no display name.
			returnValue = getSortName(range1).compareTo(getSortName(range2));
			break;

		case 2: // sort by name in descending order
		    returnValue = getSortName(range2).compareTo(getSortName(range1));
			break;

		case 3: // sort by startvalue in ascending order
			// Start and end values are expected to be set on every range being sorted.
			returnValue = range1.getStartValue().getValue().compareTo(range2.getStartValue().getValue());
			break;

		case 4: // sort by startvalue in descending order
			returnValue = range2.getStartValue().getValue().compareTo(range1.getStartValue().getValue());
			break;

		case 5: // sort by endvalue in ascending order
			returnValue = range1.getEndValue().getValue().compareTo(range2.getEndValue().getValue());
			break;

		case 6: // sort by endvalue in descending order
			returnValue = range2.getEndValue().getValue().compareTo(range1.getEndValue().getValue());
			break;
		}
		return returnValue;
	}

	private static String getSortName(RangeType range) {
		return range.getDisplayName() != null ? range.getDisplayName() : range.getId();
	}

	public void setSortType(int sortType) {
		this.sortType = sortType;
	}

	public int getSortType() {
		return sortType;
	}

}
