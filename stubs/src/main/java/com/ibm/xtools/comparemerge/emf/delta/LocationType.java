/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): the kinds of location.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public enum LocationType {
	EOBJECT_LOCATION_LITERAL, RESOURCE_LOCATION_LITERAL, EANNOTATION_LOCATION_LITERAL
}
