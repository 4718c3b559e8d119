/*
 * Tree viewer whose createChildren(TreeItem[]) forces child items to be built for a whole subtree
 * of items.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.visualization;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class VisualizationTreeViewer extends TreeViewer {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	public VisualizationTreeViewer(Composite parent) {
		super(parent);
	}

	public VisualizationTreeViewer(Tree tree) {
		super(tree);
	}

	public VisualizationTreeViewer(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * For each item, the inherited createChildren builds its children, and the recursion then
	 * descends into them, so every level below the given items gets created.
	 */
	public void createChildren(TreeItem[] items) {
		for(int i=0; i<items.length; i++) {
			TreeItem item = items[i];
			createChildren(item);
			createChildren(item.getItems());
		}
	}
}
