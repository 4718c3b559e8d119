/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the merge viewer of a session:
 * the differences (structure) pane, the contributors' content pane and the merged pane over one
 * compare-merge controller. Setting a compare input opens the session.
 */
package com.ibm.xtools.comparemerge.ui.viewers;

import org.eclipse.swt.widgets.Composite;

import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;

public abstract class AbstractStructureMergeViewer extends AbstractMergeViewer {
	private final AbstractContentMergeViewer contentMergeViewer;
	private final IMergeViewerPane[] panes;

	protected AbstractStructureMergeViewer(Composite parent, AbstractContentMergeViewer contentMergeViewer) {
		super(parent);
		this.contentMergeViewer = contentMergeViewer;
		controller = createCompareMergeController();
		panes = new IMergeViewerPane[] { createStructurePane(composite), createContentPane(composite),
				createMergedPane(composite) };
	}

	public AbstractContentMergeViewer getContentMergeViewer() {
		return contentMergeViewer;
	}

	protected abstract ICompareMergeController createCompareMergeController();

	protected abstract IMergeViewerPane createStructurePane(Composite parent);

	protected IMergeViewerPane createContentPane(Composite parent) {
		return null;
	}

	protected IMergeViewerPane createMergedPane(Composite parent) {
		return null;
	}

	/** Opens the session of the input; the panes are told. */
	public void setInput(Object input) {
		super.setInput(input);
		openSession(input);
		for (IMergeViewerPane pane : panes)
			if (pane != null)
				pane.sessionOpened();
		refresh();
	}

	protected abstract void openSession(Object input);
}
