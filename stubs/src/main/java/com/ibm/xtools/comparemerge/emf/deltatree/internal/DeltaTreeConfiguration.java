/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): how the differences
 * tree is shown.
 */
package com.ibm.xtools.comparemerge.emf.deltatree.internal;

public class DeltaTreeConfiguration {
	private final DeltaTreeSorters sorters = new DeltaTreeSorters();

	public DeltaTreeSorters getSorters() {
		return sorters;
	}
}
