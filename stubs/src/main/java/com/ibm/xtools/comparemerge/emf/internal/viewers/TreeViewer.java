/*
 * Stand-in for the compare-merge framework's tree viewer (a vendor IDE plug-in, not served): JFace's
 * tree viewer, which it extends.
 */
package com.ibm.xtools.comparemerge.emf.internal.viewers;

import org.eclipse.swt.widgets.Composite;

public class TreeViewer extends org.eclipse.jface.viewers.TreeViewer {
	public TreeViewer(Composite parent, int style) {
		super(parent, style);
	}
}
