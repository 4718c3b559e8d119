/*
 * Stand-in for the resource navigator's local selection transfer (the navigator was removed from the
 * served IDE plug-in): JFace's transfer of a selection within the workbench, reached by getInstance.
 */
package org.eclipse.ui.views.navigator;

public class LocalSelectionTransfer extends org.eclipse.jface.util.LocalSelectionTransfer {
	private static final LocalSelectionTransfer INSTANCE = new LocalSelectionTransfer();

	protected LocalSelectionTransfer() {
	}

	public static LocalSelectionTransfer getInstance() {
		return INSTANCE;
	}
}
