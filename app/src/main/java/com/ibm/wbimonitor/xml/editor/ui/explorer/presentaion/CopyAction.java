/*
 * Explorer copy action that is enabled only when every selected element is a resource. run puts
 * those resources on the clipboard both as workspace resources and as file system paths. It then
 * makes the paste action recheck its enablement against the new clipboard contents.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.part.ResourceTransfer;

/**
 * Copies the resources selected in the explorer to the clipboard, as resources and as files, and
 * lets the paste action see the new clipboard contents.
 */
public class CopyAction extends SelectionListenerAction {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	private final Shell shell;
	private final Clipboard clipboard;
	private final PasteAction pasteAction;

	public CopyAction(Shell shell, Clipboard clipboard, PasteAction pasteAction) {
		super(Messages.getString("CopyAction.text")); //$NON-NLS-1$
		this.shell = shell;
		this.clipboard = clipboard;
		this.pasteAction = pasteAction;
	}

	public void run() {
		List<? extends IResource> selected = getSelectedResources();
		IResource[] resources = selected.toArray(new IResource[selected.size()]);
		String[] fileNames = new String[resources.length];
		for (int i = 0; i < resources.length; i++) {
			fileNames[i] = resources[i].getLocation().toOSString();
		}
		// The data and transfer arrays line up by index: resources for ResourceTransfer, paths for
		// FileTransfer.
		clipboard.setContents(new Object[] { resources, fileNames },
				new Transfer[] { ResourceTransfer.getInstance(), FileTransfer.getInstance() });
		// Giving the paste action its own selection again makes it reevaluate against the new
		// clipboard.
		if (pasteAction != null && pasteAction.getStructuredSelection() != null) {
			pasteAction.selectionChanged(pasteAction.getStructuredSelection());
		}
	}

	protected boolean updateSelection(org.eclipse.jface.viewers.IStructuredSelection selection) {
		// Requiring equal sizes disables the action for mixed selections. Three elements of which
		// two are resources give 2 against 3.
		return super.updateSelection(selection) && !getSelectedResources().isEmpty()
				&& getSelectedResources().size() == selection.size();
	}
}
