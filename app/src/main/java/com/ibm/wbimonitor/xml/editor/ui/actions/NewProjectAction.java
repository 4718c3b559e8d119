/*
 * Opens the new-project wizard in a custom wizard dialog. The wizard gets the workbench, the
 * current structured selection (or an empty one) and a shared dialog-settings section, so its page
 * values carry over between openings. The dialog is created before its title, message and help are
 * set.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.newwizard.NewBeProjectWizard;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BusinessMeasuresWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

/**
 * Opens the wizard that creates a new project.
 */
public class NewProjectAction extends Action {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2008.";

    public NewProjectAction() {

        super(Messages.getString("NEW_MM_PROJECT"));
    }

    @Override
    public void run() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		ISelection selection = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getSelectionService()
				.getSelection();
		// Defaults to the empty selection, so the wizard's init never sees a text or other
		// non-structured selection.
		IStructuredSelection selectionToPass = StructuredSelection.EMPTY;

		if (selection instanceof IStructuredSelection) {
			selectionToPass = (IStructuredSelection) selection;
		}

		NewBeProjectWizard wizard = new NewBeProjectWizard();

		// Initialize the wizard with the current workbench and selection objects
		wizard.init(workbench, selectionToPass);

		IDialogSettings workbenchSettings = IDEWorkbenchPlugin.getDefault()
				.getDialogSettings();
		IDialogSettings wizardSettings = workbenchSettings
				.getSection("NewWizardAction");
		// The section is added the first time and reused on every later run, so the wizard's
		// stored settings persist.
		if (wizardSettings == null) {
			wizardSettings = workbenchSettings
					.addNewSection("NewWizardAction");
		}
		wizard.setDialogSettings(wizardSettings);
		wizard.setForcePreviousAndNextButtons(true);

		BusinessMeasuresWizardDialog dialog = new BusinessMeasuresWizardDialog(
				wizard);

		// Builds the dialog and the wizard page controls; setting the title and message and
		// looking up the project page's control all depend on this having run first.
		dialog.create();
		dialog.setTitle(Messages.getString("NEW_MM_PROJECT_WIZARD_DIALOG_TITLE"));
		dialog.setMessage(Messages
				.getString("NEW_MM_PROJECT_WIZARD_DIALOG_TITLE_DESC"));

		// Attach context help to the project page
		PlatformUI.getWorkbench().getHelpSystem().setHelp(
				wizard.getPage("basicNewProjectPage").getControl(),
				"com.ibm.wbpm.wid.tkit.csh.create_project_helpid");

		dialog.open();

	}
}
