/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a viewer inside a content pane.
 */
package com.ibm.xtools.comparemerge.ui.viewers;

import com.ibm.xtools.comparemerge.ui.utils.IViewerData;

public interface IContentViewer {
	IViewerData getViewerData();
}
