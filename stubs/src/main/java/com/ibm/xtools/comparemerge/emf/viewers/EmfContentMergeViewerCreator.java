/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): creates the EMF content
 * merge viewer for the compare editor.
 */
package com.ibm.xtools.comparemerge.emf.viewers;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IViewerCreator;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;

public class EmfContentMergeViewerCreator implements IViewerCreator {
	public Viewer createViewer(Composite parent, CompareConfiguration configuration) {
		return new EmfContentMergeViewer(parent, configuration);
	}
}
