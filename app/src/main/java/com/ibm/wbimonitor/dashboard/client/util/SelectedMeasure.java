/*
 * Immutable pair of a measure id and its parent's name, set by a package-private constructor and
 * read through getters.
 */
package com.ibm.wbimonitor.dashboard.client.util;

class SelectedMeasure {
		
	private long fMeasureId;
	private String fParentName;
	
	SelectedMeasure( long measureId, String parentName ) {
		
		fMeasureId = measureId;
		fParentName = parentName;
	}
	
	public long getMeasureId() {
	    return fMeasureId;
	}
	
	public String getParentName() {
		return fParentName;
	}
}
