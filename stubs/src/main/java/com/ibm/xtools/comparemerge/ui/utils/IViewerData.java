/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a content viewer's JFace viewer and
 * view mode.
 */
package com.ibm.xtools.comparemerge.ui.utils;

import org.eclipse.jface.viewers.Viewer;

public interface IViewerData {
	Viewer getViewer();

	ViewModeDescriptor getViewMode();
}
