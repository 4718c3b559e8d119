/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): an object that the
 * contributor holds and the base does not.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.ArrayList;
import java.util.List;

public class AddDelta extends ListDelta {
	protected final List separationDeltas = new ArrayList();

	public List getSeparationDeltas() {
		return separationDeltas;
	}
}
