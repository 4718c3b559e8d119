/*
 * Stand-in for the compare-merge framework (a vendor IDE plug-in, not served): a titled pane (the served
 * compare viewer pane).
 */
package com.ibm.xtools.comparemerge.ui.internal.panes;

import org.eclipse.compare.CompareViewerPane;
import org.eclipse.swt.widgets.Composite;

public class StructuredViewerPane extends CompareViewerPane {
	public StructuredViewerPane(Composite parent, int style) {
		super(parent, style);
	}
}
