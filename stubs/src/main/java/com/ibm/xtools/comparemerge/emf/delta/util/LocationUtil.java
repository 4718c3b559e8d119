/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): location queries.
 */
package com.ibm.xtools.comparemerge.emf.delta.util;

import org.eclipse.emf.ecore.EReference;

import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.LocationType;

public class LocationUtil {
	public static boolean isResource(Location location) {
		return location.getType() == LocationType.RESOURCE_LOCATION_LITERAL;
	}

	public static boolean isEAnnotation(Location location) {
		return location.getType() == LocationType.EANNOTATION_LOCATION_LITERAL;
	}

	public static boolean isEObject(Location location) {
		return location.getType() == LocationType.EOBJECT_LOCATION_LITERAL;
	}

	public static boolean isReference(Location location) {
		return FeatureUtil.isReference(location.getFeature());
	}

	public static boolean isContainmentReference(Location location) {
		return isReference(location) && ((EReference) location.getFeature()).isContainment();
	}

	public static boolean isMany(Location location) {
		return location.getFeature() != null && location.getFeature().isMany();
	}
}
