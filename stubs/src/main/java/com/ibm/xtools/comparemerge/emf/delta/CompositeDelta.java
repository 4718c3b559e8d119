/*
 * Stand-in for the compare-merge framework's delta model (a vendor IDE plug-in, not served): a named group of deltas
 * that are accepted or rejected together.
 */
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.List;

public class CompositeDelta extends Delta {
	protected List deltas;
	protected boolean solution;
	protected String shortName;
	protected String longName;

	public List getDeltas() {
		return deltas;
	}

	public String toString() {
		return type + "(" + shortName + ": " + deltas + ")";
	}
}
