/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): saves the merged result
 * in the place of one contributor.
 */
package com.ibm.xtools.comparemerge.ui.internal.actions;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;

import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.emf.controller.EmfMergeController;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;

public class ContentPaneSaveAsAction extends Action {
	private final IContentViewerPane viewerPane;
	private final ContributorType type;

	public ContentPaneSaveAsAction(IContentViewerPane viewerPane, ContributorType type) {
		this.viewerPane = viewerPane;
		this.type = type;
		setId("saveAs" + type); //$NON-NLS-1$
	}

	public void run() {
		try {
			((EmfMergeController) viewerPane.getCompareMergeController()).saveMergedContributorAs(type);
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
}
