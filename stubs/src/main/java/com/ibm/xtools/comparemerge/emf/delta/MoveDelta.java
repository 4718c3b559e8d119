/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): an object whose
 * container or position differs.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public class MoveDelta extends Delta {
	protected Location sourceLocation;
	protected Location targetLocation;

	public Location getSourceLocation() {
		return sourceLocation;
	}

	public Location getTargetLocation() {
		return targetLocation;
	}

	public String toString() {
		return type + "(" + affectedObjectMatchingId + ": " + sourceLocation + " -> " + targetLocation + ")";
	}
}
