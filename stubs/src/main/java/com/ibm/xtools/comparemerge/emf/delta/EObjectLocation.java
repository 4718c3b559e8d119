/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): a feature of an object.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public class EObjectLocation extends Location {
	/** The matching id of the object the location is about. */
	protected String matchingId;
}
