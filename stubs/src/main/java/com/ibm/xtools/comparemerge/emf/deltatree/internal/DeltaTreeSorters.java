/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the orders of the
 * differences tree (as generated, or by label) and the active one.
 */
package com.ibm.xtools.comparemerge.emf.deltatree.internal;

import java.util.Arrays;
import java.util.List;

import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeSorter;
import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfDiffNode;

public class DeltaTreeSorters {
	private static IDeltaTreeSorter sorter(final String id, final boolean byLabel) {
		return new IDeltaTreeSorter() {
			public String getID() {
				return id;
			}

			public int compare(EmfDiffNode a, EmfDiffNode b) {
				return byLabel ? String.valueOf(a.getDelta()).compareTo(String.valueOf(b.getDelta())) : 0;
			}
		};
	}

	private final List<IDeltaTreeSorter> sorters = Arrays.asList(sorter("SortByDeltaOrder", false), //$NON-NLS-1$
			sorter("SortByDeltaNodeLabel", true)); //$NON-NLS-1$
	private IDeltaTreeSorter activeSorter = sorters.get(0);

	public List getSorterList() {
		return sorters;
	}

	public IDeltaTreeSorter getActiveSorter() {
		return activeSorter;
	}

	public void setActiveSorter(IDeltaTreeSorter sorter) {
		activeSorter = sorter;
	}
}
