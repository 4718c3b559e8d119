/*
 * Wizard page for a new version of a monitor model. It collects a target project (the existing
 * one, or a new one whose suggested name adds a "_N" suffix to the old project name) and a GMT
 * timestamp. Each widget listener updates the page's fields and calls validateContents, which sets
 * the page's error message and completeness. The wizard then reads the choices through the
 * getters. validateProject creates the chosen project when it does not exist yet, via
 * createProject and createNewProject. Every generated project name is kept in fNewMMProjectNames
 * so that getObsoleteMMProjects can later return the suggestions that were not chosen.
 */
package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.GenConstants;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectTimeDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ActionManagerEventUtil;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.server.gen.exp.LiteralInitializerException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.help.HelpSystem;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.ide.undo.CreateProjectOperation;
import org.eclipse.ui.ide.undo.WorkspaceUndoUtil;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.internal.ide.StatusUtil;
import org.eclipse.ui.internal.wizards.newresource.ResourceMessages;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;

/**
 * WizardPage to choose the project and timestamp for a new monitor model version.
 */
public class NewMonitorModelTimestampPage extends WizardPage
{
	public static final String COPYRIGHT = "Copyright Example Corporation 2010, 2011.";
	
	/**
	 * Model file the new version is based on; the constructor dereferences it at once, so it must
	 * not be null.
	 */
	protected IFile fOldMMFile = null;
	protected IProject fNewMMProject = null;
	protected String fNewMMProjectName = "";
	protected IFile fNewMMFile = null;
	protected String fMMFilename = "";
	/**
	 * Timestamp in the form that validateTimestamp checks and getNewTimestamp returns; it is kept
	 * apart from fNewTimestampUI, the text shown in the field, and is re-derived from that text on
	 * each edit.
	 */
	protected String fNewTimestamp = null;
	protected String fNewTimestampUI = null;
	/**
	 * Applications of the existing model; canFlipToNextPage offers Next only when this list is
	 * non-empty.
	 */
	protected List<Application> fOldMads = new Vector<Application>(0);
	
	private Text fExistingMMProjectText;
	private Button fNewMMProjectCheckBox;
	private Text fNewMMProjectText;
	private Text fMMFilenameText;
	private Text fNewTimestampText;
	private Button fEditTimestampButton;

	/**
	 * Every project name suggested by the page, including the old project's own name, in the order
	 * they were added; getObsoleteMMProjects filters this list.
	 */
	protected List<String> fNewMMProjectNames = new Vector<String>(0);

	/**
	 * Construct a new page.
	 * 
	 * @param file the existing monitor model file
	 * @param mads the applications of the existing monitor model
	 */
	public NewMonitorModelTimestampPage(IFile file, List<Application> mads)
	{
		super("NewMonitorModelTimestampPage");
		
		setTitle(Messages.getString("NewMMVersionTSPage.title")); 
		setDescription(Messages.getString("NewMMVersionTSPage.desc")); 
		setImageDescriptor(EditorPlugin.getDefault().getImageDescriptor(
				"new_mm_wizard")); 
				
		// Until createControl runs, the target defaults to the old file's project and its name,
		// and that name is recorded as the first entry of fNewMMProjectNames.
		fOldMMFile = file;
		fOldMads = mads;
		
		fMMFilename = fOldMMFile.getName();
		fNewMMProject = fOldMMFile.getProject();
		fNewMMProjectName = fNewMMProject.getName();
		fNewMMProjectNames.add(fNewMMProjectName);

		// Starts incomplete; completeness is computed only in createControl, because
		// validateContents reads the checkbox, which does not exist before then.
		setPageComplete(false);		
	} // constructor


	@Override
	public void createControl(Composite parent)
	{
		Composite controlContainer = new Composite(parent, SWT.NONE);
		// Three columns: a label, an input, then an Edit button or a blank filler label.
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 8;
		controlContainer.setLayout(layout);

		//--------------------------------------------------------------------------------

		Label existingProjectLabel = new Label(controlContainer, SWT.NONE);
		existingProjectLabel.setText( Messages.getString("NewMMVersionTSPage.projectLabel")); 

		fExistingMMProjectText = new Text(controlContainer, SWT.BORDER);
		GridData projectLayoutData = new GridData(GridData.FILL_HORIZONTAL);

		fExistingMMProjectText.setLayoutData(projectLayoutData);
		fExistingMMProjectText.setText(getOldMMProject().getName());
		fExistingMMProjectText.setEnabled(false);

		//--------------------------------------------------------------------------------

		new Label(controlContainer, SWT.NONE); // blank label to align next row

		fNewMMProjectCheckBox = new Button(controlContainer, SWT.CHECK);
		fNewMMProjectCheckBox
				.setText(Messages.getString("NewMMVersionTSPage.newProjectLabel")); 
		// Creating a new project is the default, so the new-project name field starts enabled and
		// validated.
		fNewMMProjectCheckBox.setSelection(true);
		fNewMMProjectCheckBox.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent arg0)
			{
			}
	
			public void widgetSelected(SelectionEvent arg0)
			{
				// Enablement changes here, and page completeness is recomputed for the new state.
				if ( fNewMMProjectCheckBox.getSelection()==true ) fNewMMProjectText.setEnabled(true);
				else fNewMMProjectText.setEnabled(false);
				setPageComplete(validateContents());
			}

		});

		fNewMMProjectText = new Text(controlContainer, SWT.BORDER);
		GridData newProjectLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		fNewMMProjectText.setLayoutData(newProjectLayoutData);
		
		// Replaces the constructor's default with a free name such as "Sales_2". The suggestion is
		// also recorded so that it can be reported as obsolete if the user picks something else.
		fNewMMProjectName = getNewProjectName(fOldMMFile.getProject().getName());
		fNewMMProjectNames.add(fNewMMProjectName);
		
		fNewMMProjectText.setText(fNewMMProjectName);
		fNewMMProjectText.setEnabled(true);
		
		fNewMMProjectText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent arg0)
			{
				// Trimmed before storing, so leading or trailing blanks never reach the name or
				// existence checks.
				String projectName = fNewMMProjectText.getText().trim();
				fNewMMProjectName = projectName;
				setPageComplete(validateContents());
			}
		});

		//--------------------------------------------------------------------------------

		new Label(controlContainer, SWT.NONE); // blank label to align next row

		Label fileNameLabel = new Label(controlContainer, SWT.NONE);
		fileNameLabel.setText(Messages.getString("NewMMVersionTSPage.fileNameLabel")); 

		fMMFilenameText = new Text(controlContainer, SWT.BORDER);
		GridData filenameLayoutData = new GridData(GridData.FILL_HORIZONTAL);

		fMMFilenameText.setLayoutData(filenameLayoutData);
		// Shows the file name minus its last three characters, e.g. "Orders.mm" displays as
		// "Orders"; the field is read-only and fMMFilename keeps the full name.
		fMMFilenameText.setText(fMMFilename.substring(0,fMMFilename.length()-3));
		
		fMMFilenameText.setEnabled(false);

		//--------------------------------------------------------------------------------
		
		new Label(controlContainer, SWT.NONE); // blank label to align next row
		
		Label timestampLabel = new Label(controlContainer, SWT.NONE);
		timestampLabel.setText(Messages.getString("NewMMVersionTSPage.newTimestampLabel")); 

		fNewTimestampText = new Text(controlContainer, SWT.BORDER);
		GridData timestampLayoutData = new GridData(GridData.FILL_HORIZONTAL);

		fNewTimestampText.setLayoutData(timestampLayoutData);

		// Seeds the timestamp with the current time formatted as a GMT dateTime. It is then parsed
		// back to a Calendar so the field can show it in the 'Z' display pattern. If the parse
		// gives no Calendar, the raw string is shown instead.
		fNewTimestamp = UiUtils.parseCalendarToString(new GregorianCalendar(), "dateTime", "GMT");
		Object[] result = null;
		Calendar cal = null;
		if (fNewTimestamp != null && !"".equals(fNewTimestamp))
		{
			result = UiUtils.parseStringToCalendarAndTimeZone(fNewTimestamp, "dateTime");
			cal = (result != null && result[0] instanceof Calendar) ? (Calendar)result[0]
					: null;

		}
		if (cal != null)
		{
			fNewTimestampUI = UiUtils.convertCalendarToString(cal, "yyyy-MM-dd'T'HH:mm:ss'Z'");
			fNewTimestampText.setText(fNewTimestampUI);
		}
		else
		{
			fNewTimestampUI = fNewTimestamp;
			fNewTimestampText.setText(fNewTimestampUI);
		}

		fNewTimestampText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent arg0)
			{
				// Rebuilds fNewTimestamp from whatever the user typed. Text that matches the
				// display pattern is normalised through a Date. Anything else, including text that
				// fails to parse, is passed through unchanged so that validateTimestamp can report
				// it.
				fNewTimestampUI = fNewTimestampText.getText();
				Date dd = null;
				if ( fNewTimestampUI != null && !"".equals(fNewTimestampUI))
				{
					try
					{
						dd = UiUtils.convertStringToDateNoErrorMessage(fNewTimestampUI, "yyyy-MM-dd'T'HH:mm:ss'Z'");
					}
					catch ( ParseException pe )
					{
						fNewTimestamp = fNewTimestampUI;
					}
				}
				if ( dd == null )
				{
					fNewTimestamp = fNewTimestampUI;
				}
				else
				{
					String dateTime = UiUtils.convertDateToGregorianString(
							dd, "yyyy-MM-dd'T'HH:mm:ss'Z'");
					fNewTimestamp = dateTime; 
				}
				
				setPageComplete(validateContents());
			}
		});

		fEditTimestampButton = new Button(controlContainer, SWT.PUSH);
		fEditTimestampButton.setText(Messages.getString("EDIT_BUTTON")); 
		fEditTimestampButton.setLayoutData(new GridData());
		fEditTimestampButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent arg0)
			{
				editTimestampPressed();
			}
		});

		//--------------------------------------------------------------------------------

		Label dummy = new Label(controlContainer, SWT.NONE);
		dummy.setText(""); //$NON-NLS-1$
		GridData gregData = new GridData(GridData.BEGINNING);
		dummy.setLayoutData(gregData);

		final Label label = new Label(controlContainer, 8388672);
		label.setText(Messages.getString("NewMMVersionTSPage.assistLabel1")); 
		GridData assistLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		assistLayoutData.verticalSpan = 2;
		assistLayoutData.horizontalSpan = 3;
		assistLayoutData.verticalAlignment = GridData.BEGINNING;
		assistLayoutData.grabExcessHorizontalSpace = true;
		label.setLayoutData(assistLayoutData);

		//----

		Label dummy3 = new Label(controlContainer, SWT.NONE);
		dummy3.setText(""); //$NON-NLS-1$
		GridData gregData3 = new GridData(GridData.BEGINNING);
		dummy3.setLayoutData(gregData3);

		final Link link = new Link(controlContainer, 8388672);
		link.setText(Messages.getString("NewMMVersionTSPage.assistLabel")); 
		link.setBackground(controlContainer.getBackground());
		GridData linkLayoutData = new GridData(GridData.FILL_HORIZONTAL);
		linkLayoutData.verticalSpan = 2;
		linkLayoutData.horizontalSpan = 3;
		linkLayoutData.verticalAlignment = GridData.BEGINNING;
		linkLayoutData.grabExcessHorizontalSpace = true;
		link.setLayoutData(linkLayoutData);

		link.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent arg0)
			{
			}

			public void widgetSelected(SelectionEvent arg0)
			{

				PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(
						"/com.ibm.wbpm.wid.tkit.doc/mme/creatingnewversionsovw.html"); 
			}

		});

		//--------------------------------------------------------------------------------

		setPageComplete(validateContents());

		controlContainer.pack();
		setControl(controlContainer);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(getControl(),
						"com.ibm.wbpm.wid.tkit.csh.create_mm_version_tshelpid"); //$NON-NLS-1$
	}

	/**
	 * Opens the project wizard with a fresh suggested name. If that wizard returns a project, the
	 * page adopts it and puts its name in the text field, which fires the modify listener and
	 * revalidates.
	 */
	protected void createProjectPressed()
	{
		NewBeProjectWizard mprWizard = 
			new NewBeProjectWizard(getNewProjectName(fOldMMFile.getProject().getName()));
		mprWizard.init(PlatformUI.getWorkbench(), null);
		WizardDialog dialog = new WizardDialog(getShell(), mprWizard);
		dialog.open();

		IProject proj = mprWizard.getNewProject();
		if (proj != null)
		{
			fNewMMProject = proj;
			fNewMMProjectName = proj.getName();
			fNewMMProjectText.setText(fNewMMProjectName);
		}
		setPageComplete(validateContents());
	}

	/**
	 * Creates the project named in fNewMMProjectName, selects it in the workbench, then adds the
	 * required natures in a separate workspace operation. Natures can only be added once the
	 * project exists, hence the order. A failure while adding natures is only logged, and the
	 * created project is still returned. Returns null if creation itself failed or was cancelled.
	 */
	protected IProject createProject()
	{
		IProject project = createNewProject();

		if ( project == null ) return null;
		
		// set the focus to the new project
		BasicNewResourceWizard
				.selectAndReveal(
						project,
						PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow());
		
		WorkspaceModifyOperation projAssociateNatureOp = new WorkspaceModifyOperation()
		{
			@Override
			protected void execute(IProgressMonitor monitor)
					throws CoreException
			{
				// Resolves the project again by name; this gives the same project that was just
				// created, because both use fNewMMProjectName.
				IProject proj = getNewMMProject();
				ProjectUtils.associateNature(proj);
				ProjectUtils.associateRequiredSupportNatures(proj);
				ActionManagerEventUtil.getActionManagerEventDefinition(proj);
			}

		}; // new WorkspaceModifyOperation()
		try
		{
			// Runs forked and cancellable, with the wizard's progress monitor.
			this.getContainer().run(true, true, projAssociateNatureOp);
		}
		catch (Exception e)
		{
			Logger.log(
					IStatus.ERROR,
					"An error occurred while creating the new project.", e); //$NON-NLS-1$
		}

		return project;
	}
	
	/**
	 * Creates the project through the workbench operation history, so the creation can be undone,
	 * and reports failures through the status manager. Returns the handle on success and null when
	 * cancelled or failed.
	 */
	private IProject createNewProject() 
	{
		IProject newProjectHandle = null;

		if (newProjectHandle != null) return newProjectHandle;

		// A null location URI makes the workspace put the project in its default location.
		URI locationURI = null; 
		
		// get a project descriptor.
		newProjectHandle = ResourcesPlugin.getWorkspace().getRoot().getProject(
				fNewMMProjectName);
		
		final IProjectDescription description = 
				ResourcesPlugin.getWorkspace().newProjectDescription(newProjectHandle.getName());
		description.setLocationURI(locationURI);
		
		final IProject finalProjectHandle = newProjectHandle;
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				CreateProjectOperation op = new CreateProjectOperation(description, ResourceMessages.NewProject_windowTitle);
				try {
					PlatformUI.getWorkbench().getOperationSupport().getOperationHistory().execute(
							op, monitor, WorkspaceUndoUtil.getUIInfoAdapter(getShell()));
				} catch (ExecutionException e) {
					throw new InvocationTargetException(e);
				}
			}
		};
		
		try {
			getContainer().run(true, true, op);
		} catch (InterruptedException e) {
			// An InterruptedException means the user cancelled, so no project is returned and
			// nothing is reported.
			return null;
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			if (t instanceof ExecutionException && t.getCause() instanceof CoreException) {
				CoreException cause = (CoreException) t.getCause();
				StatusAdapter status;
				// If a project exists whose name differs only in case, a warning naming the
				// project is shown. Any other core failure is shown with the cause's own severity.
				if (cause.getStatus().getCode() == IResourceStatus.CASE_VARIANT_EXISTS) {
					status = new StatusAdapter(StatusUtil.newStatus(IStatus.WARNING, NLS.bind(
							ResourceMessages.NewProject_caseVariantExistsError,
							finalProjectHandle.getName()), cause));
				} else {
					status = new StatusAdapter(StatusUtil.newStatus(cause.getStatus().getSeverity(),
							ResourceMessages.NewProject_errorMessage, cause));
				}
				status.setProperty(StatusAdapter.TITLE_PROPERTY, 
						ResourceMessages.NewProject_errorMessage);
				StatusManager.getManager().handle(status, StatusManager.BLOCK);
			} else {
				StatusAdapter status = new StatusAdapter(new Status(IStatus.WARNING, 
						IDEWorkbenchPlugin.IDE_WORKBENCH, 0, 
						NLS.bind(ResourceMessages.NewProject_internalError, t.getMessage()), t));
				status.setProperty(StatusAdapter.TITLE_PROPERTY, 
						ResourceMessages.NewProject_errorMessage);
				// Failures not caused by a CoreException are also logged, besides being shown in a
				// blocking dialog.
				StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.BLOCK);
			}
			return null;
		}
		
		return newProjectHandle;
	}
	
	/**
	 * Opens the time picker preset from the current fNewTimestamp together with its time zone when
	 * it has one. If the current value cannot be parsed, an error is shown and the picker still
	 * opens with its own default.
	 */
	protected void editTimestampPressed() {
		SelectTimeDialog dialog = new SelectTimeDialog(new BeFormToolkit(EditorPlugin
				.getDefault().getFormColors(fEditTimestampButton.getDisplay())),
				fEditTimestampButton.getShell(), "dateTime");
		dialog.setDisplayTimeZone(false);
		
		String structureValue = fNewTimestamp;
		if (!structureValue.equals("")) {
			Object[] result = UiUtils.parseStringToCalendarAndTimeZone(
					structureValue, "dateTime");
			Calendar cal = (result != null && result[0] instanceof Calendar) ? (Calendar) result[0]
					: null;
			String tzone = (result != null && result.length == 2) ? (String) result[1]
					: null;
			if (cal != null) {
				dialog.setSelectedTime(cal);
				if (tzone != null) {
					dialog.setSelectedTimeZone(tzone);
				}
			} else {
				MessageDialog.openError(fEditTimestampButton.getShell(),
						Messages.getString("ERROR_DIALOG_TITLE"), Messages
								.getString("DATA_FORMAT_ERROR", new String[] {
										structureValue,
										Messages.getString("dateTime") }));
			}
		}

		if (dialog.openCalendar(fNewTimestampText, false, true,
				true) == Window.OK) {
			Calendar cal = dialog.getSelectedCalendar();
			// The stored value is taken from the dialog's ICU calendar and the displayed value
			// from its plain Calendar. setText then fires the modify listener, which re-derives
			// fNewTimestamp from the displayed text and revalidates the page.
			fNewTimestamp = UiUtils.convertDateToGregorianString(dialog
					.getSelectedICUCalendar().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
			fNewTimestampUI = UiUtils.convertCalendarToString(cal, "yyyy-MM-dd'T'HH:mm:ss'Z'");
			fNewTimestampText.setText(fNewTimestampUI);
		}
	}


	/**
	 * Short-circuits in order: project name, file clash, then timestamp. A later check runs only
	 * when the earlier ones pass, so the first failure's error message is the one left on the
	 * page. The file-clash test is skipped when the old project is kept.
	 */
	protected boolean validateContents()
	{
		if (validateProjectName() && (!fNewMMProjectCheckBox.getSelection() || !doesFileExist()) && validateTimestamp() )
		{				
			return true;
		}
		return false;
	}


	/**
	 * Checks the name only when a new project is requested: it must not be blank, must not already
	 * hold a file with this model's name, and must be a valid project name for the workspace. When
	 * the checkbox is cleared, any earlier error and message are cleared and the check passes.
	 */
	protected boolean validateProjectName()
	{
		IWorkspace workspace = IDEWorkbenchPlugin.getPluginWorkspace();

		if ( fNewMMProjectCheckBox.getSelection() == true )
		{
			if (fNewMMProjectName.trim().equals("")) 
			{
				setErrorMessage(IDEWorkbenchMessages.WizardNewProjectCreationPage_projectNameEmpty);
				return false;
			}
			if (!fNewMMProjectName.equals("") && doesFileExist()) 
			{
				setErrorMessage(Messages.getString("TargetLocationWizardPage.needMerge"));
				return false;
			}

			IStatus nameStatus = workspace.validateName(fNewMMProjectName,
					IResource.PROJECT);
			if (!nameStatus.isOK())
			{
				setErrorMessage(nameStatus.getMessage());
				return false;
			}		
		}
		setErrorMessage(null);
		setMessage(null);
		return true;
	}	
	
	/**
	 * Passes an empty or null value only as an error. Otherwise it parses the value as an XML
	 * Schema dateTime. A value without a time zone is accepted; one with a non-zero offset, such
	 * as "+01:00", is rejected, while "Z" passes.
	 */
	protected boolean validateTimestamp() 
	{
		if (fNewTimestamp == null || fNewTimestamp.length()==0) {
		      String errorMsg = com.ibm.wbimonitor.xml.validator.core.Messages.getMessage(
		    		  "Val_Name.EmptyTimestamp", new Object[0]); //$NON-NLS-1$
		      // Same 12-character code stripping as the GMT check below.
		      setErrorMessage(errorMsg.substring(12));
		      return false;
		}
		  
		try {
			XsDateTime obj = new XsDateTime(fNewTimestamp);
			XsDuration timeZoneDuration = obj.getTimezoneAsXsDuration();

			if (timeZoneDuration != null) 
			{
				// check if GMT 
				if (!timeZoneDuration.equal(XsDuration.ZERO).toBoolean()) 
				{

					String errorMsg = com.ibm.wbimonitor.xml.validator.core.Messages
							.getMessage("Val_Name.TimestampTimezoneNotGMT", new Object[0]); 
		
					// remove the 12-character error code so that
					// only the description remains
					setErrorMessage(errorMsg.substring(12));
					return false;
				}
			}
		} catch (LiteralInitializerException e) {
			String errorMsg = com.ibm.wbimonitor.xml.validator.core.Messages.getMessage(
					"Val_Name.InvalidTimestamp", //$NON-NLS-1$
					new Object[] { e.getLocalizedMessage() });
			setErrorMessage(errorMsg.substring(12));
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	public boolean canFinish()
	{
		// This page never completes the wizard on its own; finishing is left to later pages.
		return false;
	} // canFinish()

	/**
	 * Next is offered only when the page is complete and the existing model has at least one
	 * application.
	 */
	public boolean canFlipToNextPage()
	{
		if (isPageComplete() && fOldMads.size() > 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Saves the chosen project name in the output location preferences.
	 * 
	 * @param sourceDirectory
	 * @param targetDirectory
	 */
	protected void saveSourceTargetDirectories(String sourceDirectory, String targetDirectory)
	{
		updatePreferences(GenConstants.OUTPUT_LOCATION_PREF_KEYS, fNewMMProjectName);
	}

	/**
	 * Moves the given value to the front of the list of recently used values
	 * stored under the given preference keys.
	 * 
	 * @param preferenceKeys
	 * @param currentDirectory
	 */
	private void updatePreferences(String[] preferenceKeys, String currentDirectory)
	{
		IPreferenceStore settings = EditorPlugin.getDefault().getPreferenceStore();

		// Find the preference index for the current option.
		int indexToRemove = preferenceKeys.length - 1;
		for (int i = 0; i < preferenceKeys.length; i++)
		{
			if (currentDirectory.equals(settings.getString(preferenceKeys[i])))
			{
				indexToRemove = i;
				break;
			}
		}

		// Now shift all values down by 1, starting with the index we
		// are removing.
		for (int i = indexToRemove; i > 0; i--)
		{
			settings.putValue(preferenceKeys[i], settings.getString(preferenceKeys[i - 1]));
		}
		settings.putValue(preferenceKeys[0], currentDirectory);
	}

	/**
	 * Appends ".mm" unless the name already ends with it in any case: "Orders" becomes
	 * "Orders.mm", "Orders.MM" is kept. A null name gives "".
	 */
	private String adjustFilename(String filename)
	{
		String adjusted = filename;
		if (adjusted == null || adjusted == "")
		{
			return "";
		}

		if (!filename.toLowerCase().endsWith(".mm"))
		{
			adjusted = filename + "." + "mm";
		}

		return adjusted;
	} // adjustFilename()

	// --------------------------------------------------------------------------------
	// Getters and Setters
	// --------------------------------------------------------------------------------

	public String getMMFilename()
	{
		return fMMFilename;
	}

	public IFile getOldMMFile()
	{
		return fOldMMFile;
	}

	public IProject getOldMMProject()
	{
		return	fOldMMFile.getProject();
	}

	/**
	 * Returns a handle resolved by name, which may point to a project that does not exist yet;
	 * null only when the name is empty.
	 */
	public IProject getNewMMProject()
	{
		if ( "".equals(fNewMMProjectName) )
		{
			return null;
		}
		IProject imp = ResourcesPlugin.getWorkspace().getRoot().getProject(fNewMMProjectName);

		return imp;
	}

	/**
	 * With the checkbox cleared, the old project is returned whatever name is typed.
	 */
	public IProject getSelectedMMProject()
	{
		if ( fNewMMProjectCheckBox.getSelection() == false )
		{
			return getOldMMProject();
		}
		if ( "".equals(fNewMMProjectName) )
		{
			return null;
		}
		IProject imp = ResourcesPlugin.getWorkspace().getRoot().getProject(fNewMMProjectName);

		return imp;
	}

	/**
	 * Returns handles for suggested names that ended up unused: empty names, the currently chosen
	 * name and the old project's name are skipped. Duplicates in fNewMMProjectNames are returned
	 * once per occurrence.
	 */
	public List<IProject> getObsoleteMMProjects()
	{
		List<IProject> mmps = new Vector<IProject>(0);
		Iterator<String> names = fNewMMProjectNames.iterator();
		while (names.hasNext())
		{
			String projectName = names.next();
			
			// ignore empty names, selected name, and name for input project
			if ( "".equals(projectName)) continue;
			if ( projectName.equals(fNewMMProjectName) ) continue;
			if ( projectName.equals(fOldMMFile.getProject().getName())) continue;
			
			IProject mmp = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if (mmp != null)
			{
				mmps.add(mmp);
			}
		}

		return mmps;
	}

	public String getNewTimestamp()
	{
		return (fNewTimestamp);
	}
		
	/**
	 * Returns true at once when the selected project exists. Otherwise it creates it, then
	 * revalidates, because the new project can change the file-clash result. True is returned only
	 * if the page is still complete afterwards.
	 */
	public boolean validateProject()
	{		
		boolean b = getSelectedMMProject().exists();
		if (b == true) return b;
		
		// create the project
		fNewMMProject = createProject();
		if ( fNewMMProject != null )
		{
			setPageComplete(validateContents());
			if (isPageComplete() != false) b = true;
		}
		
		return b;
	}
	
	/**
	 * Reports a clash only when the target project exists, differs from the old file's project,
	 * and already has a file with this model's name on disk. An empty name, a missing project or
	 * the old project itself each give false.
	 */
	public boolean doesFileExist()
	{
		if ( fNewMMProjectName == null || fNewMMProjectName.equals("") || 
			 fMMFilename == null || fMMFilename.equals(""))
		{
			return false;
		}
		IProject proj = getNewMMProject();
		if ( proj == null || proj.exists() == false)
		{
			return false;
		}
		IFile mmf = proj.getFile(fMMFilename);
		if ( mmf == null ) return false;
		if (fOldMMFile.getProject().equals(proj)) return false;
		String name = mmf.getLocation().toOSString();
		java.io.File file = new java.io.File(name);
		if (file == null)
		{
			return false;
		}
		return file.exists();
	}
	
	public void performHelp()
	{
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.displayContext(HelpSystem.getContext("com.ibm.wbpm.wid.tkit.csh.genmmnamehelpid"), //$NON-NLS-1$
						0, 0);
	}
	
	/**
	 * Tries suffixes "_1", "_2" and so on until no project with that name exists. For example, if
	 * "Sales_1" exists and "Sales_2" does not, the result is "Sales_2". The result never equals
	 * oldName itself.
	 */
	protected String getNewProjectName(String oldName)
	{
		int i = 1;
		String extension = "_" + i;
	        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(oldName + extension);

		while(project.exists() == true)
		{
			i++;
			extension = "_" + i;
			project = ResourcesPlugin.getWorkspace().getRoot().getProject(oldName + extension);
		}
		return oldName + extension;
	}
}
