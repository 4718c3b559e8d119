/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): told when a content viewer is
 * created or activated.
 */
package com.ibm.xtools.comparemerge.ui.listeners;

import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.viewers.IContentViewer;

public interface IContentViewerListener {
	void viewerCreated(IContentViewerPane pane, IContentViewer viewer);

	void viewerActivated(IContentViewerPane pane, IContentViewer viewer);
}
