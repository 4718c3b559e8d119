/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): an order of the differences tree.
 */
package com.ibm.xtools.comparemerge.emf.deltatree;

import java.util.Comparator;

import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfDiffNode;

public interface IDeltaTreeSorter extends Comparator<EmfDiffNode> {
	String getID();
}
