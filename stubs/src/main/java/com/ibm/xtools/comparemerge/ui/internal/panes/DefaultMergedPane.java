/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the pane of the merged result,
 * with its save actions.
 */
package com.ibm.xtools.comparemerge.ui.internal.panes;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;

import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;
import com.ibm.xtools.comparemerge.ui.viewers.AbstractStructureMergeViewer;

public class DefaultMergedPane extends StructuredViewerPane implements IMergeViewerPane, IContentViewerPane {
	private final AbstractStructureMergeViewer viewer;
	private final Map actions = new LinkedHashMap();

	public DefaultMergedPane(Composite parent, int style, AbstractStructureMergeViewer viewer) {
		super(parent, style);
		this.viewer = viewer;
		initActions();
	}

	protected void initActions() {
	}

	protected Map getActions() {
		return actions;
	}

	public ICompareMergeController getCompareMergeController() {
		return viewer.getCompareMergeController();
	}

	public ContributorType getPrimaryContributor() {
		return ContributorType.MERGED;
	}

	protected void setLabelAndImage() {
	}

	protected void setTitle(String title) {
		setText(title);
	}

	protected void setToolTip(String toolTip) {
		setToolTipText(toolTip);
	}

	public void sessionOpened() {
		setLabelAndImage();
	}

	public void sessionClosed() {
	}

	public void close() {
	}
}
