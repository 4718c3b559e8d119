/*
 * Toolbar or menu toggle that switches whether the explorer view shows empty folders. Its checked
 * state mirrors the view's setting when it is built, and each run pushes that state back to the
 * view.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.action.Action;

public class ShowEmptyFoldersAction extends Action
{
	public static final String COPYRIGHT = "(C) Copyright Example Ltd 2006, 2007.";

	private BeExplorerTreeEditorView explorer;

	public ShowEmptyFoldersAction(BeExplorerTreeEditorView _explorer)
	{
		super(Messages.getString("ShowEmptyFolderAction")); //$NON-NLS-1$
		setToolTipText(Messages.getString("ShowEmptyFoldersAction.toolTip")); //$NON-NLS-1$
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("show_empty_folder_structure")); //$NON-NLS-1$
		setDisabledImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("disable_show_empty_folder_structure")); //$NON-NLS-1$

		explorer = _explorer;

		// Starts in step with the view, so the first click flips the current setting.
		setChecked(explorer.isShowEmptyFolder());
	}

	public void run()
	{
		explorer.setShowEmptyFolder(isChecked());
	}

}
