/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a pane of the merge viewer.
 */
package com.ibm.xtools.comparemerge.ui.panes;

public interface IMergeViewerPane {
	void sessionOpened();

	void sessionClosed();

	void close();
}
