/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a pane that shows one contributor.
 */
package com.ibm.xtools.comparemerge.ui.panes;

import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;

public interface IContentViewerPane {
	ICompareMergeController getCompareMergeController();

	ContributorType getPrimaryContributor();
}
