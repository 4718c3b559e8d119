package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ActionManagerEventUtil;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

/**
 * Wizard for creating new monitor model projects.
 */
public class NewBeProjectWizard extends BasicNewProjectResourceWizard {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

	private String initName = null;

	public NewBeProjectWizard() {
		super();
	}
	
	/**
	 * The name is used as the initial project name when addPages runs.
	 */
	public NewBeProjectWizard(String name) {
		super();
		this.initName = name;
	}

	public void init(IWorkbench workbench, IStructuredSelection currentSelection) {
		super.init(workbench, currentSelection);
		this.setWindowTitle(Messages.getString("NEW_MM_PROJECT_WIZARD_TITLE")); //$NON-NLS-1$
        this.setDefaultPageImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("wizban")); //$NON-NLS-1$

	}
	/* (non-Javadoc)
	 * @see org.eclipse.ui.dialogs.BasicNewResourceWizard#addPages()
	 */
	public void addPages() {
		super.addPages();
		// "basicNewProjectPage" is the name the base wizard gives its creation page. The cast
		// depends on that page being a WizardNewProjectCreationPage.
		final WizardPage mainPage = (WizardPage)super.getPage("basicNewProjectPage"); //$NON-NLS-1$
		mainPage.setTitle(Messages.getString("NEW_MM_PROJECT_WIZARD_DIALOG_TITLE")); //$NON-NLS-1$
		mainPage.setMessage(Messages.getString("NEW_MM_PROJECT_WIZARD_DIALOG_TITLE_DESC")); //$NON-NLS-1$
		((WizardNewProjectCreationPage)mainPage).setInitialProjectName(initName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.dialogs.BasicNewResourceWizard#performFinish()
	 */
	public boolean performFinish() {
		// Create the project via base implementation first.
		boolean result = super.performFinish();
		
		// If the base wizard failed to create the project, no natures or definitions are added.
		if (!result) {
			return result;
		}
		
		// Add the support nature and then associate all of the required
		// natures
		WorkspaceModifyOperation op = new WorkspaceModifyOperation()
		{
			// The steps run in this order: the project nature, then the required support natures,
			// then the action manager event definition.
			protected void execute(IProgressMonitor monitor) throws CoreException
			{
			    IProject newProject = getNewProject();
			    
			    // associate the be nature
			    ProjectUtils.associateNature(newProject);
			    
				// associate any required support natures
				ProjectUtils.associateRequiredSupportNatures(newProject);

				// add the action manager event definition
				ActionManagerEventUtil.getActionManagerEventDefinition(newProject);
			}
		};
		// run(true, true) forks the work and allows cancelling. Any exception, including a cancel,
		// is logged and returns false, which keeps the wizard open while the project already
		// created by the base wizard remains.
		try {
			// run the op
			getContainer().run(true, true, op);
			// show the mini welcome
			HelpUtil.showMiniWelcome();
			
			return true;
		} catch (Exception e) {
			Logger.log(4,
					"An error occurred while creating the new project.", e); //$NON-NLS-1$
			return false;
		}
	}	
}
