/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): where a delta applies: a
 * feature of an object, at an index.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class Location {
	protected LocationType type = LocationType.EOBJECT_LOCATION_LITERAL;
	protected EObject object;
	protected String objectMatchingId;
	protected EStructuralFeature feature;
	protected int index;

	public LocationType getType() {
		return type;
	}

	public EObject getObject() {
		return object;
	}

	public void setObject(EObject object) {
		this.object = object;
	}

	public String getObjectMatchingId() {
		return objectMatchingId;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}

	public int getIndex() {
		return index;
	}

	public String toString() {
		return objectMatchingId + "/" + (feature == null ? "" : feature.getName()) + "[" + index + "]";
	}
}
