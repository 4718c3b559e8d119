/*
 * Workbench context-menu delegate that starts a monitor model debug launch for a selected file.
 * selectionChanged keeps the latest selection, and run reads it later.
 */
package com.ibm.wbimonitor.xml.editor.debug.platform;

import com.ibm.wbimonitor.xml.editor.debug.page.LaunchMonitorModelDebugAction;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class DebugMonitorModelAction implements IObjectActionDelegate {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

	private ISelection fSelection = null;

	public DebugMonitorModelAction() {
		super();
	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/**
	 * Only the first element of a non-empty structured selection is used. It must be a file whose
	 * extension is mm in any letter case, such as Order.MM; otherwise run does nothing.
	 */
	public void run(IAction action) {
		if (fSelection != null && !fSelection.isEmpty()
				&& fSelection instanceof IStructuredSelection) {
			Object sel = ((IStructuredSelection) fSelection).getFirstElement();
			if (sel instanceof IFile
					&& ((IFile) sel).getFileExtension().equalsIgnoreCase(
							"mm")) {
				IFile mmFile = (IFile) sel;
				LaunchMonitorModelDebugAction launchDebug = new LaunchMonitorModelDebugAction(
						mmFile);
				launchDebug.run();
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		this.fSelection = selection;
	}
}
