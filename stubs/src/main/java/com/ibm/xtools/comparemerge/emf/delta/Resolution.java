/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): how a delta was resolved.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public interface Resolution {
	ResolutionType getType();
}
