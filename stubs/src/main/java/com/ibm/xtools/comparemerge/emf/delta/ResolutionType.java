/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): the ways a delta is resolved.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public enum ResolutionType {
	ACCEPT_RESOLUTION_LITERAL, REJECT_RESOLUTION_LITERAL
}
