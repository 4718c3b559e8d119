package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.ui.newwizard.NewMonitoringModelWizard;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BusinessMeasuresWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * The action that opens the wizard for creating a new folder.
 */
public class NewFolderAction extends SelectionListenerAction {
	/**
	 * The string, containing the Copyright.
	 */
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$	
	
	public NewFolderAction()
	{
		super(Messages.getString("NEW_FOLDER_ACTION")); //$NON-NLS-1$
	}
	public void run() {
		// The selection is given both to the constructor and to init, and init must run before the
		// dialog is created.
		NewMonitoringModelWizard wiz= new NewMonitoringModelWizard(getStructuredSelection(), 2);
		wiz.init(PlatformUI.getWorkbench(), getStructuredSelection());
		wiz.setNeedsProgressMonitor(true);
		// create a wizard dialog
		BusinessMeasuresWizardDialog dialog = new BusinessMeasuresWizardDialog(wiz);
		dialog.create();
		dialog.open();
		
	}
	
	/**
	 * Returns true if a single element is selected and it is not a file.
	 */
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		
		// selection must be non-null
		if (!super.updateSelection(selection))
			return false;
		// multiple selections are not supported
		if(selection.size() > 1)
			return false;
		
		// files are not accepted
		if(selectionIsOfType(IResource.FILE))
			return false;

		// Any single element that is not a file enables the action, including projects and
		// non-resource elements.
		return true;
	}
	

}
