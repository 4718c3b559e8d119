/*
 * Stand-in for the resource navigator's rename action (the navigator was removed from the served IDE
 * plug-in): renames the resource selected in a tree viewer, editing the name in place.
 */
package org.eclipse.ui.views.navigator;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.RenameResourceAction;

public class ResourceNavigatorRenameAction extends RenameResourceAction {
	public ResourceNavigatorRenameAction(Shell shell, TreeViewer treeViewer) {
		super(shell, treeViewer.getTree());
	}
}
