/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): an object added to or
 * deleted from a list, a containment or the resource's contents.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EObject;

public class ListDelta extends Delta {
	protected Location location;
	protected Object object;
	protected String objectMatchingId;
	protected Delta move;
	protected boolean sourceOldSetState, sourceNewSetState, destinationOldSetState, destinationNewSetState;

	public Location getLocation() {
		return location;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(EObject object) {
		this.object = object;
	}

	public String getObjectMatchingId() {
		return objectMatchingId;
	}

	public Delta getMove() {
		return move;
	}

	public boolean getSourceOldSetState() {
		return sourceOldSetState;
	}

	public boolean getSourceNewSetState() {
		return sourceNewSetState;
	}

	public boolean isSourceSetStateChanged() {
		return sourceOldSetState != sourceNewSetState;
	}

	public boolean getDestinationOldSetState() {
		return destinationOldSetState;
	}

	public boolean getDestinationNewSetState() {
		return destinationNewSetState;
	}

	public boolean isDestinationSetStateChanged() {
		return destinationOldSetState != destinationNewSetState;
	}

	public String toString() {
		return type + "(" + objectMatchingId + " in " + location + ")";
	}
}
