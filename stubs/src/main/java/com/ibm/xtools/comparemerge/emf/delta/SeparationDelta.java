/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): an object separated from
 * the object an add delta brings.
 */
package com.ibm.xtools.comparemerge.emf.delta;

public class SeparationDelta extends ListDelta {
	protected AddDelta addDelta;

	public AddDelta getAddDelta() {
		return addDelta;
	}
}
