/*
 * Toggle for showing folder structure in the explorer view that also controls the companion
 * empty-folders toggle. Turning folders off forces empty folders off and disables that toggle;
 * turning folders on enables it again. setEmptyFolderAction must be called before run, because run
 * uses the companion action without a check.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.action.Action;

public class ShowFoldersAction extends Action
{
	public static final String COPYRIGHT = "(C) Copyright Example Ltd 2006, 2007.";
	
	private BeExplorerTreeEditorView explorer;
	private ShowEmptyFoldersAction showEmptyFoldersAction;
	
	public ShowFoldersAction(BeExplorerTreeEditorView _explorer)
	{
		super(Messages.getString("ShowFolderAction")); //$NON-NLS-1$
		setToolTipText(Messages.getString("ShowFoldersAction.toolTip")); //$NON-NLS-1$
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("show_folder_structure")); //$NON-NLS-1$
		
		explorer = _explorer;
		
		setChecked(explorer.isShowFolder());
	}

	public void run()
	{
		explorer.setShowFolder(isChecked());
		
		// On unChecked showFolders, make the showEmptyFolder to unChecked too.
		if (!isChecked()){
			// Both the button state and the view are reset, so they cannot disagree once the
			// button is disabled.
			showEmptyFoldersAction.setChecked(false);
			explorer.setShowEmptyFolder(false);
		}
		
		// On unChecked showFolders, disabled the showEmptyFolders
		showEmptyFoldersAction.setEnabled(isChecked());
	}
	
	public void setEmptyFolderAction(ShowEmptyFoldersAction emptyAction){
		this.showEmptyFoldersAction = emptyAction;
	}
	
}
