/*
 * Copies the workspace resources held on the SWT clipboard into one container chosen from the
 * explorer selection. updateSelection enables the action only when getTarget finds a container.
 * run reads the clipboard and passes both to the platform copy operation, which runs under the
 * given shell.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.CopyFilesAndFoldersOperation;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;

/**
 * Pastes the resources on the clipboard into the container selected in the explorer, or into the
 * container of the selected file.
 */
public class PasteAction extends SelectionListenerAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	private final Shell shell;
	private final Clipboard clipboard;

	public PasteAction(Shell shell, Clipboard clipboard) {
		super(Messages.getString("PasteAction.text")); //$NON-NLS-1$
		this.shell = shell;
		this.clipboard = clipboard;
	}

	/**
	 * Returns null unless exactly one resource is selected, so an empty selection or several
	 * selected resources disable the action; a selected file gives its parent, e.g. /p/a.mm gives
	 * /p.
	 */
	private IContainer getTarget() {
		List<? extends IResource> selected = getSelectedResources();
		if (selected.size() != 1) {
			return null;
		}
		IResource resource = selected.get(0);
		return resource instanceof IContainer ? (IContainer) resource : resource.getParent();
	}

	public void run() {
		IResource[] resources = (IResource[]) clipboard.getContents(ResourceTransfer.getInstance());
		IContainer target = getTarget();
		if (resources != null && target != null) {
			new CopyFilesAndFoldersOperation(shell).copyResources(resources, target);
		}
	}

	protected boolean updateSelection(IStructuredSelection selection) {
		return super.updateSelection(selection) && getTarget() != null;
	}
}
