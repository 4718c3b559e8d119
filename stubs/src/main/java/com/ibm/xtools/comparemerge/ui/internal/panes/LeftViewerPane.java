/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): the pane of the left contributor.
 */
package com.ibm.xtools.comparemerge.ui.internal.panes;

import org.eclipse.swt.widgets.Composite;

import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;

public class LeftViewerPane extends AbstractContentViewerPane {
	public LeftViewerPane(Composite parent, int style, ICompareMergeController controller) {
		super(parent, style, controller, ContributorType.LEFT);
	}
}
