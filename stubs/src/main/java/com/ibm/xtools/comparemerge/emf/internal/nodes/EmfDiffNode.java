/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a node of the differences tree
 * that stands for one delta.
 */
package com.ibm.xtools.comparemerge.emf.internal.nodes;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.ui.internal.utils.StructureNode;

public class EmfDiffNode extends StructureNode {
	private final Delta delta;

	public EmfDiffNode(Delta delta) {
		this.delta = delta;
	}

	public Delta getDelta() {
		return delta;
	}
}
