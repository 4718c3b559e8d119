/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the differences pane: a tree
 * of the session's deltas (composite deltas with theirs), in the configured order.
 */
package com.ibm.xtools.comparemerge.emf.internal.viewers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeController;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeManager;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.deltatree.internal.DeltaTreeConfiguration;
import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfDiffNode;
import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;
import com.ibm.xtools.comparemerge.ui.internal.panes.StructuredViewerPane;
import com.ibm.xtools.comparemerge.ui.internal.utils.StructureNode;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;

public class EmfStructurePane extends StructuredViewerPane implements IMergeViewerPane {
	private final EmfStructureMergeViewer mergeViewer;
	private final Tree tree;

	public EmfStructurePane(Composite parent, EmfStructureMergeViewer mergeViewer) {
		super(parent, SWT.BORDER | SWT.FLAT);
		this.mergeViewer = mergeViewer;
		tree = new Tree(this, SWT.SINGLE);
		setContent(tree);
	}

	protected DeltaTreeConfiguration createDeltaTreeConfiguration() {
		return new DeltaTreeConfiguration();
	}

	protected void fillContextMenu(IMenuManager manager) {
	}

	public void sessionOpened() {
		tree.removeAll();
		EmfMergeManager manager = ((EmfMergeController) mergeViewer.getCompareMergeController()).getEmfMergeManager();
		if (manager == null || manager.isErrorMode())
			return;
		List deltas = manager.getDeltas(manager.getResource(ContributorType.RIGHT));
		if (deltas != null)
			addItems(null, deltas, createDeltaTreeConfiguration());
	}

	private void addItems(TreeItem parent, List deltas, DeltaTreeConfiguration config) {
		List<EmfDiffNode> nodes = new ArrayList<EmfDiffNode>();
		for (Object d : deltas)
			nodes.add(new EmfDiffNode((Delta) d));
		nodes.sort(config.getSorters().getActiveSorter());
		for (EmfDiffNode node : nodes) {
			TreeItem item = parent == null ? new TreeItem(tree, SWT.NONE) : new TreeItem(parent, SWT.NONE);
			item.setData(node);
			item.setText(String.valueOf(node.getDelta()));
			if (node.getDelta() instanceof CompositeDelta)
				addItems(item, ((CompositeDelta) node.getDelta()).getDeltas(), config);
		}
	}

	protected void navigateToItem(Tree tree, TreeItem lastItem, TreeItem nextItem) {
		tree.setSelection(nextItem == null ? new TreeItem[0] : new TreeItem[] { nextItem });
		notifyListeners(nextItem == null ? null : (StructureNode) nextItem.getData());
	}

	/** The node now shown: the content panes would follow it; this pane shows no content. */
	protected void notifyListeners(StructureNode node) {
	}

	public void sessionClosed() {
		tree.removeAll();
	}

	public void close() {
		sessionClosed();
	}
}
