/*
 * Structure tree pane for monitor compares that drops undo and redo from the context menu and
 * makes the delta-label sorter active by default. Its navigation collapses the item being left and
 * keeps composite deltas collapsed.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeSorter;
import com.ibm.xtools.comparemerge.emf.deltatree.internal.DeltaTreeConfiguration;
import com.ibm.xtools.comparemerge.emf.deltatree.internal.DeltaTreeSorters;
import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfDiffNode;
import com.ibm.xtools.comparemerge.emf.internal.viewers.EmfStructurePane;
import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;
import com.ibm.xtools.comparemerge.ui.internal.utils.StructureNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class MmEmfStructurePane extends EmfStructurePane {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$
	
	public MmEmfStructurePane(Composite parent, EmfStructureMergeViewer mergeViewer) {
		super(parent, mergeViewer);
	}

	protected void fillContextMenu(IMenuManager manager) {
		super.fillContextMenu(manager);
		
		manager.remove("redo"); //$NON-NLS-1$
		manager.remove("undo"); //$NON-NLS-1$
	}
	
	@Override
	protected DeltaTreeConfiguration createDeltaTreeConfiguration() {
		// If no sorter has the ID "SortByDeltaNodeLabel", the sorter chosen by the base
		// configuration stays active.
		DeltaTreeConfiguration config = super.createDeltaTreeConfiguration();
		DeltaTreeSorters sorters = config.getSorters();
		for (Object obj: sorters.getSorterList()) {
			IDeltaTreeSorter sorter = (IDeltaTreeSorter)obj;
			if ("SortByDeltaNodeLabel".equals(sorter.getID())) { //$NON-NLS-1$
				sorters.setActiveSorter(sorter);
				break;
			}
		}
		return config;
	}
	
	/**
	 * Collapses the previous item and expands the next one, then collapses it again when it holds
	 * a composite delta. Selection and listener notification run even when both items are the
	 * same. A null next item clears the selection and notifies listeners with null.
	 */
	protected void navigateToItem(Tree tree, TreeItem lastItem, TreeItem nextItem) {
		if (lastItem != nextItem) {
			if (lastItem != null) {
				lastItem.setExpanded(false);
			}
			if (nextItem != null) {
				nextItem.setExpanded(true);
				if (nextItem.getData() instanceof EmfDiffNode) {
					if (((EmfDiffNode)nextItem.getData()).getDelta().getType() == DeltaType.COMPOSITE_DELTA_LITERAL) {
						nextItem.setExpanded(false);
					}
				}
			}
		}
		if (nextItem != null) {
			tree.setSelection(new TreeItem[]{nextItem});
			notifyListeners((StructureNode)nextItem.getData());
		} else {
			tree.setSelection(new TreeItem[0]);
			notifyListeners(null);
		}
	}
	
}
