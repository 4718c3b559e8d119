/*
 * A wizard page that collects the workspace project and the .mm file name that a generated monitor
 * model is written to. Each edit to either field updates fOutputProject or fOutputFilename, reruns
 * validateContents to set page completion, and puts an error message on the wizard dialog when
 * that file already exists in that project. The project combo lists open projects that carry the
 * BeProjectNature. Under MadImportWizard an extra column holds a button that launches
 * NewBeProjectWizard. Leaving the page there offers to create a project that does not yet exist.
 * The owning wizard reads the choice back through getOutputProject and getOutputFilename.
 */
package com.ibm.wbimonitor.xml.editor.gen.wizard;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.editor.ui.importwizard.MadImportWizard;
import com.ibm.wbimonitor.xml.editor.ui.newwizard.NewBeProjectWizard;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ActionManagerEventUtil;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.help.HelpSystem;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * A page in a wizard to specify the location of the target Monitor
 * Model files to be generated
 *
 */
public class TargetLocationWizardPage extends WizardPage
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$
	
	private CCombo fExportToProjectCombo;
	private Text fExportFilenameText;

	/**
	 * Trimmed text of the project combo; the empty string means no project has been chosen.
	 */
	private String fOutputProject = ""; //$NON-NLS-1$
	/**
	 * File name as returned by adjustFilename, so a non-empty value ends in .mm, ignoring case.
	 */
	private String fOutputFilename = ""; //$NON-NLS-1$
	private boolean forProcessApp = false;
	/**
	 * When these are non-null, createControl prefills the two fields with them, and the project
	 * suggestion is set again each time the combo items are rebuilt.
	 */
	private String monitorProjectNameSuggestion = null;
	private String monitorModelNameSuggestion = null;
	private String processAppName = null;

	/**
	 * Constructor
	 * @param forProcessApp
	 * @param processAppName
	 * @param monitorProjectNameSuggestion
	 * @param monitorModelNameSuggestion
	 */
	public TargetLocationWizardPage(boolean forProcessApp, String processAppName, String monitorProjectNameSuggestion, String monitorModelNameSuggestion) {
		// Delegates to the page-name constructor so that the title, description and image are set
		// under a fixed page name.
		this("MMLocationWizardPage"); //$NON-NLS-1$
		this.forProcessApp = forProcessApp;
		this.processAppName = processAppName;
		this.monitorProjectNameSuggestion = monitorProjectNameSuggestion;
		this.monitorModelNameSuggestion = monitorModelNameSuggestion;
	}

	/**
	 * Constructor
	 * @param pageName
	 */
	public TargetLocationWizardPage(String pageName) {
		super(pageName);
		setDescription(Messages.getString("TargetLocationWizardPage.desc")); //$NON-NLS-1$
		setTitle(Messages.getString("TargetLocationWizardPage.title")); //$NON-NLS-1$
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("new_mm_wizard")); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent)
	{
		// Nothing to build until the import wizard has a zip file
		if (getWizard() instanceof MadImportWizard && ((MadImportWizard)getWizard()).getZipFileName() == null) {
			return;
		}
		
		Composite composite = new Composite(parent, SWT.NULL);
		// The import wizard needs a third column for the new-project button beside the combo.
		GridLayout layout = getWizard() instanceof MadImportWizard ? new GridLayout(3, false) : new GridLayout(2, false);
		layout.horizontalSpacing = 8;
		composite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);		
		composite.setLayoutData(gd);

		Composite subComp = new Composite(composite, SWT.WRAP);
		layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginBottom = 10;
		subComp.setLayout(layout);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		// Makes the description span the whole first row for either column count.
		gd.horizontalSpan = (getWizard() instanceof MadImportWizard ? 3 : 2);
		gd.widthHint = 250;
		subComp.setLayoutData(gd);
		Label descLabel = new Label(subComp, SWT.WRAP);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		descLabel.setLayoutData(gd);
		descLabel.setText(Messages.getString("TargetLocationWizardPage.descWithProcessApp"));
		
		new Label(composite, SWT.NULL).setText(Messages.getString("TargetLocationWizardPage.ProjectLabel")); //$NON-NLS-1$

		fExportToProjectCombo = new CCombo(composite, SWT.BORDER | SWT.DROP_DOWN);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 300;
		fExportToProjectCombo.setLayoutData(gd);
		fExportToProjectCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Trimming makes a whitespace-only entry count as empty, which validateContents
				// rejects.
				fOutputProject = fExportToProjectCombo.getText().trim();
				setPageComplete(validateContents());
				// The message is shown as an error because validateContents has just marked the
				// page incomplete for an existing file.
				if (!fOutputProject.equals("") && isFileExists()) //$NON-NLS-1$
					((WizardDialog)getContainer()).setMessage(Messages.getString("TargetLocationWizardPage.needMerge"), IMessageProvider.ERROR); //$NON-NLS-1$
				else
					((WizardDialog)getContainer()).setMessage(Messages.getString("TargetLocationWizardPage.desc")); //$NON-NLS-1$
			}
		});
		if (monitorProjectNameSuggestion != null) {
			// setText fires the modify listener above, which is what stores the suggestion in
			// fOutputProject.
			fExportToProjectCombo.setText(monitorProjectNameSuggestion);
			setPageComplete(validateContents());
		}

		if (getWizard() instanceof MadImportWizard) {
			Button newProjectButton = new Button(composite, SWT.PUSH);
			newProjectButton.setText(Messages.getString("TargetLocationWizardPage.NewProjectButton")); //$NON-NLS-1$
			gd = new GridData();
			newProjectButton.setLayoutData(gd);
			newProjectButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					createProjectPressed();
				}
			});
		}			
			
		new Label(composite, SWT.NULL).setText(Messages.getString("TargetLocationWizardPage.FileNameLabel")); //$NON-NLS-1$
		fExportFilenameText = new Text(composite, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		fExportFilenameText.setLayoutData(gd);
		fExportFilenameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// For example "orders" is stored as "orders.mm", while "Orders.MM" is kept
				// unchanged.
				fOutputFilename = adjustFilename(fExportFilenameText.getText());
				setPageComplete(validateContents());
				if (isFileExists())
					((WizardDialog)getContainer()).setMessage(Messages.getString("TargetLocationWizardPage.needMerge"), IMessageProvider.ERROR); //$NON-NLS-1$
				else
					((WizardDialog)getContainer()).setMessage(Messages.getString("TargetLocationWizardPage.desc")); //$NON-NLS-1$
			}
		});
		if (monitorModelNameSuggestion != null) {
			// setText fires the listener, so fOutputFilename and the page state follow the
			// suggestion.
			fExportFilenameText.setText(monitorModelNameSuggestion);
		}

		// Empty label that serves only as a grid placeholder cell.
		new Label(composite, SWT.NULL);

		initializeProjectComboItems();
		// Final check once both fields may have been prefilled and the combo list has been built.
		setPageComplete(validateContents());

		composite.pack();
		setControl(composite);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.genmmnamehelpid"); //$NON-NLS-1$
		
		if (getWizard() instanceof MadImportWizard)
			((MadImportWizard)getWizard()).resize();
	}
	
	/**
	 * Opens NewBeProjectWizard seeded with the current project text. On OK it rebuilds the combo
	 * list and selects the new project. It returns whether the user confirmed the dialog.
	 */
	protected boolean createProjectPressed() {
		NewBeProjectWizard npw = new NewBeProjectWizard(fOutputProject);
		npw.init(PlatformUI.getWorkbench(), null);
		WizardDialog dialog = new WizardDialog(getShell(), npw);
		int result = dialog.open();
		if (result == Window.OK) {
			IProject new_project = npw.getNewProject();
			// Rebuilding reapplies any suggestion, so the new project name is set after it to take
			// precedence.
			initializeProjectComboItems();
			if (new_project != null)
				fExportToProjectCombo.setText(new_project.getName());
			setPageComplete(validateContents());
		}
		return result == Window.OK;
	}

	/**
	 * Refills the combo from the workspace with open projects that have the monitor project
	 * nature.
	 */
	private void initializeProjectComboItems() {
		try
		{
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			

			fExportToProjectCombo.removeAll();
			for (int i=0; i<projects.length; i++) {
				if (projects[i].isOpen() && projects[i].hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
					fExportToProjectCombo.add(projects[i].getName());
			}
		}
		catch (CoreException e)
		{
			// If hasNature throws, the combo keeps whatever projects were added before the
			// failure.
			Logger.log(4, "An error occurred while trying to find Monitoring Model Projects in the workspace", e);
		}

		if (monitorProjectNameSuggestion != null) {
			fExportToProjectCombo.setText(monitorProjectNameSuggestion);
			setPageComplete(validateContents());
		}
	}
	
	/**
	 * The page is complete only with a non-empty project, a non-empty file name and no existing
	 * file at that location.
	 */
	protected boolean validateContents() {
		return !fOutputProject.trim().equals("") && !fOutputFilename.trim().equals("") && !isFileExists(); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#canFinish()
	 */
	public boolean canFinish()
	{
		return false;
	}

	/**
	 * Store the output project into PREFERENCE, in the most recently used list
	 * kept under the keys of OUTPUT_LOCATION_PREF_KEYS.
	 */
	protected void saveSourceTargetDirectories(String sourcePath, String targetPath)
	{
		updatePreferences(GenConstants.OUTPUT_LOCATION_PREF_KEYS, fOutputProject);
	}
	
	/**
	 * Save to MRU the target String. If there is a duplicate value, then that will be promoted to the head 	 
	 * @param values key values to the preference string
	 * @param value the string to update into PREFERENCE
	 */
	private void updatePreferences(String values[], String value)
	{
		// The keys form a most-recently-used list, with index 0 the newest.
		IPreferenceStore preferences = EditorPlugin.getDefault().getPreferenceStore();
		int searchLimit = values.length-1;

		// With keys holding A,B,C, saving B finds it at index 1, shifts A down into index 1 and
		// writes B at index 0, giving B,A,C. Saving a new D finds nothing, so searchLimit stays 2
		// and the result is D,A,B, with C dropped.
		for (int i=0; i<values.length; i++) {
			if (value.equals(preferences.getString(values[i]))) {
				searchLimit = i;
				break;
			}			
		}

		for (int i=searchLimit; i>0; i--) {
			preferences.putValue(values[i], preferences.getString(values[i-1]));
		}
		preferences.putValue(values[0], value);
	}
	
	private String adjustFilename(String filename) {
		// An empty entry returns "" rather than ".mm", so validateContents still sees no file
		// name.
		if (filename == null || filename.isEmpty()) return ""; //$NON-NLS-1$
		
		if (!filename.toLowerCase().endsWith(".mm")) { //$NON-NLS-1$ 
			filename += ".mm"; //$NON-NLS-1$
		}

		return filename;
	}
	
	public String getOutputFilename()
	{
		return fOutputFilename;
	}
	
	/**
	 * Returns a handle that may name a project not yet in the workspace; callers check exists().
	 */
	public IProject getOutputProject() {
		if (fOutputProject.equals("")) //$NON-NLS-1$
			return null;
		else
			return ResourcesPlugin.getWorkspace().getRoot().getProject(fOutputProject);
	}
	
	public boolean validateProject() {
		// Expects a non-empty project name, since getOutputProject returns null otherwise.
		boolean okToCreate = getOutputProject().exists();
		
		if (!okToCreate) {
			// If the user declines, nothing is created and false is returned.
			okToCreate = MessageDialog.openQuestion(getShell(), Messages.getString("WARNING_DIALOG_TITLE"), Messages.getString("PROJECT_NOT_EXIST", new String[] {fOutputProject})); //$NON-NLS-1$ //$NON-NLS-2$
			if (okToCreate) {
				// The project is created and opened before the natures are associated, because a
				// project's description can only be changed while it is open.
				WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
					protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException, InterruptedException {
						IProject project = getOutputProject();
						project.create(monitor);
						project.open(monitor);
						ProjectUtils.associateNature(project);
						ProjectUtils.associateRequiredSupportNatures(project);
				    	ActionManagerEventUtil.getActionManagerEventDefinition(project);
					}
				};
				
				try
				{
					// Runs in the UI thread without cancel support. The workspace operation groups
					// creation, opening and nature setup into one workspace change.
					getContainer().run(false, false, op);
				}
				catch (InvocationTargetException e)
				{
					ErrorDialog.openError(getShell(), Messages.getString("ERROR_DIALOG_TITLE"), e.getMessage(), null); //$NON-NLS-1$
				}
				catch (InterruptedException e)
				{
				}
			}
		}
		
		return okToCreate;
	}
	
	/**
	 * Checks the file on disk through its OS path, so a file present on disk but not yet refreshed
	 * in the workspace is still detected.
	 */
	public boolean isFileExists()
	{
		// Any empty field means there is nothing to compare, so the answer is false.
		if (fOutputProject == null || fOutputProject.equals("") || fOutputFilename == null || fOutputFilename.equals("")) //$NON-NLS-1$ //$NON-NLS-2$
			return false;

		IProject project = getOutputProject();
		if (project == null || !project.exists())
			return false;
		
		IFile file = project.getFile(fOutputFilename);
		if (file == null)
			return false;
		
		String path = file.getLocation().toOSString();
		File mmFile = new File(path);
		if (mmFile == null)
			return false;
		else
			return mmFile.exists();
	}
	
	public void performHelp()
	{
		// Uses the same help context id that createControl attaches to the page control.
		PlatformUI.getWorkbench().getHelpSystem().displayContext(
				HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.genmmnamehelpid"), //$NON-NLS-1$
				0, 0);
	}
	
	@Override
	public IWizardPage getNextPage() 
	{
		// In the import wizard, the dialog size is saved and a missing project is offered for
		// creation. The next page is returned whatever the user answers.
		if (getWizard() instanceof MadImportWizard) {
			((MadImportWizard)getWizard()).saveInitialSize();
			if (!getOutputProject().exists())
				validateProject();
		}
		return super.getNextPage();
	}
	
}
