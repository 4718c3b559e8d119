/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): a single-valued feature
 * whose value differs.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public class ChangeDelta extends Delta {
	protected Location changeLocation;
	protected Object oldValue;
	protected Object newValue;
	protected boolean sourceOldSetState, sourceNewSetState;

	public Location getChangeLocation() {
		return changeLocation;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}

	public boolean getSourceNewSetState() {
		return sourceNewSetState;
	}

	public boolean isSourceSetStateChanged() {
		return sourceOldSetState != sourceNewSetState;
	}

	public String toString() {
		return type + "(" + changeLocation + ": " + oldValue + " -> " + newValue + ")";
	}
}
