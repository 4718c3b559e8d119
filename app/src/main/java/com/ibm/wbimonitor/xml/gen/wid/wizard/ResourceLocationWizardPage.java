package com.ibm.wbimonitor.xml.gen.wid.wizard;

import com.ibm.wbimonitor.xml.editor.ui.newwizard.NewBeProjectWizard;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.gen.wid.GenWidPlugin;
import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.gen.wid.util.Constants;
import com.ibm.wbit.cei.ui.cbe.CEIEventUtils;
import com.ibm.wbit.cei.ui.cbe.ui.GenerateMMWizard;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.preference.IPreferenceStore;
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

/**
 * This page of the GenerateMMWizard prompts
 * the user for the project in which the MonitoringModel will
 * be created and the filename for that model
 */
public class ResourceLocationWizardPage extends WizardPage
{
	/**
	 * Ending .mm is appended to whatever name is typed, so fOutputFilename and
	 * getSelectedFilename() always carry it, or are null.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	CCombo fExportToProjectCombo;
	private Text fExportFilenameText;

	/**
	 * Only the first element is checked for events; setInputFiles needs a non-empty array.
	 */
	private File[] fInputFiles;
	/**
	 * Set only from the project combo's text, so it stays null until a project is chosen.
	 */
	private String fOutputProject;
	private String fOutputFilename;
	private boolean fHasEvents;

	public ResourceLocationWizardPage()
	{
		this("ResourceLocationWizardPage"); //$NON-NLS-1$
	}
	
	public ResourceLocationWizardPage(String name)
	{
		super(name);
		setDescription(MessageKeys.getString("OMG0301")); //$NON-NLS-1$
		setTitle(MessageKeys.getString("OMG0311")); //$NON-NLS-1$
		setImageDescriptor( GenWidPlugin.imageDescriptorFromPlugin(GenWidPlugin.getDefault().getBundle().getSymbolicName(), "icons/wizban/mon_model_wiz.gif")); //$NON-NLS-1$
	}
	
	/**
	 * Implementation of the WizardPage interface
	 */
	public void createControl(Composite parent) 
	{
		/** Take the input file from the wizard; another wizard (ObserveBPELWizard) gives it through setInputFiles **/
		if (getWizard() instanceof GenerateMMWizard) fInputFiles = new File[] { ( (GenerateMMWizard)getWizard()).getArtifactFile() };
				
		/** Does the input file have events? **/
		fHasEvents = CEIEventUtils.hasEvents(fInputFiles[0]);
		
		/** Set the layout for the base composite **/
		Composite resourceLocationComp = new Composite(parent, SWT.NONE);
		// Three columns per row: label, input field and a third cell holding the button or a
		// spacer.
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 8;
		resourceLocationComp.setLayout(layout);
		
		/** Prompt for the resource to export to **/
		Label destinationLabel = new Label(resourceLocationComp, SWT.NONE);
		destinationLabel.setText(MessageKeys.getString("OMG0303")); //$NON-NLS-1$
		
		// Read-only, so the project can only be one of the listed names or one set in code.
		fExportToProjectCombo = new CCombo(resourceLocationComp, SWT.BORDER | SWT.READ_ONLY);
		fExportToProjectCombo.setBackground(ColorConstants.white);
		
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 300;
		fExportToProjectCombo.setLayoutData(data);
		fExportToProjectCombo.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// getSelectedProject() resolves its project from this field, so it must follow
				// every combo change.
				fOutputProject = fExportToProjectCombo.getText();
				setPageComplete(validateContents());
			}
		});
		
		Button createProjectButton = new Button(resourceLocationComp, SWT.PUSH);
		createProjectButton.setText(MessageKeys.getString("OMG0304")); //$NON-NLS-1$
		createProjectButton.setLayoutData(new GridData());
		createProjectButton.addSelectionListener(
			new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					/** open the new monitor project wizard **/
					NewBeProjectWizard newWizard = new NewBeProjectWizard();
					newWizard.init(PlatformUI.getWorkbench(), null);
					WizardDialog wd = new WizardDialog(getShell(), newWizard);
					// The dialog blocks until closed, so getNewProject() below sees the result of
					// the finished or cancelled wizard.
					wd.open();
						
					/** get the new project resource **/
					IProject project = newWizard.getNewProject();

					/** refill the export resource combo **/
					String previous = fExportToProjectCombo.getText();
					initializeControls();
					// setText fires the modify listener, which also updates fOutputProject.
					fExportToProjectCombo.setText(project != null ? project.getName() : previous);
				
					setPageComplete(validateContents());
				}
			});
			
		Label spacer = new Label(resourceLocationComp, SWT.NONE);
		data = new GridData();
		data.heightHint = 5;
		data.horizontalSpan = 3;
		spacer.setLayoutData(data);
				

		/** Monitoring Model filename **/
		Label monitoringModelNameLabel = new Label(resourceLocationComp, SWT.NONE);
		monitoringModelNameLabel.setText(MessageKeys.getString("OMG0309")); //$NON-NLS-1$
		
		fExportFilenameText = new Text(resourceLocationComp, SWT.BORDER | SWT.SINGLE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		fExportFilenameText.setLayoutData(data);
		fExportFilenameText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// The stored name already has the extension added, e.g. "orders" becomes
				// "orders.mm".
				fOutputFilename = adjustFilename(fExportFilenameText.getText());
				setPageComplete(validateContents());
			}
		});
		
		// This spacer fills the third column of the filename row.
		spacer = new Label(resourceLocationComp, SWT.NONE);
		data = new GridData();
		data.heightHint = 5;
		spacer.setLayoutData(data);
		
		/** Initialize some controls **/
		initializeControls();
				
		/** set the composite as the control for this page **/
		setPageComplete(validateContents());
		setControl(resourceLocationComp);
	}
	
	/**
	 * Adds only projects with the monitor project nature. A CoreException from hasNature skips
	 * that project only, and the error is logged.
	 */
	final void initializeControls()
	{
		fExportToProjectCombo.removeAll();
		/** populate the export combo **/
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) 
		{
			try
			{
				if (projects[i].hasNature("com.ibm.wbimonitor.xml.core.BeProjectNature")) //$NON-NLS-1$
				{
					fExportToProjectCombo.add(projects[i].getName());
				}
			}
			catch (CoreException e)
			{
				Logger.log(4, "An error occurred while trying to find Monitoring Model Projects in the workspace", e); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Recomputes fHasEvents from the first file, so the array must hold at least one file.
	 */
	public void setInputFiles(File[] inputFiles)
	{
		fInputFiles = inputFiles;		
		fHasEvents = CEIEventUtils.hasEvents(fInputFiles[0]);
	}
	
	public File[] getInputFiles()
	{
		return this.fInputFiles;
	}

	/**
	 * Order matters: with no events, the page is blocked with an error whatever the filename. An
	 * empty filename leaves the page incomplete without an error message. Any other name passes,
	 * even one that already exists.
	 */
	protected boolean validateContents() 
	{
		boolean valid = true;
		String outputFilename = adjustFilename(fExportFilenameText.getText());

		if (!fHasEvents)
		{
			/* Input file has no Events.  An M&M cannot be built. */
			setErrorMessage(MessageKeys.getString("OMG0312"));
			return false;
		}
		// adjustFilename returns null for empty input, so both cases mean no name entered.
		if (outputFilename == null || outputFilename.equals(""))
		{
			fOutputFilename = outputFilename;
			setErrorMessage(null);
			return false;
		}
		else if (fOutputProject == null || fOutputProject.equals(""))
		{
			setErrorMessage(null);
			return false;
		}
		else
		{
			IFile outputFile = getSelectedProject().getFile(outputFilename);
			if (outputFile.exists())
			{
				// An existing file only raises a warning; the page still completes.
				setMessage(MessageKeys.getString("OMG0310"),WizardPage.WARNING);
				valid = true;
			}
			else
			{
				setErrorMessage(null);
				setMessage(null, WizardPage.WARNING);
				valid = true;
			}
		}
		return valid;
	}
    
    public IWizardPage getNextPage()
    {
		return super.getNextPage();
    }
	
	public boolean canFinish()
	{
		return isPageComplete();	
	}

	/**
	 * Stores fOutputProject at the top of the output location history; both parameters are not
	 * used by the body.
	 */
	protected void saveSourceTargetDirectories(String key, String currentSelection)
	{
		/** save the output project to prefs **/
		updatePreferences(Constants.OUTPUT_LOCATION_PREF_KEYS, fOutputProject);	
	}

	/**
	 * Keeps a most-recent-first list over the keys. With values A,B,C, choosing B gives B,A,C;
	 * choosing D gives D,A,B and C is dropped. selectedValue must not be null, and preferenceKeys
	 * must hold at least one key.
	 */
	private void updatePreferences(String[] preferenceKeys, String selectedValue)
	{

		IPreferenceStore prefStore = GenWidPlugin.getDefault().getPreferenceStore();
		int matchPos = preferenceKeys.length - 1;
		
		// See if current value exists in the list of preferences.
		for (int i=0; i < preferenceKeys.length; i++)
		{
			String preferenceValue = prefStore.getString(preferenceKeys[i]);
			if (selectedValue.equals(preferenceValue))
			{
				// Stop at the first match
				matchPos = i;
				break;
			}
		}
		
		// Move (bump down) other preferences to make room for new value at top of list.
		for (int i = matchPos; i > 0; i--)
		{
			prefStore.putValue(preferenceKeys[i], prefStore.getString(preferenceKeys[i-1]));
		}

		// Now place current value at the top of the list.
		prefStore.putValue(preferenceKeys[0], selectedValue);
	}
	
	public IProject getSelectedProject()
	{
		return ResourcesPlugin.getWorkspace().getRoot().getProject(fOutputProject);
	}
	
	/**
	 * "model" becomes "model.mm". "Model.MM" is kept as is, because the check ignores case. Null
	 * or empty input gives null.
	 */
	private String adjustFilename(String rawName)
	{
		String returnName, extension;
		if (rawName != null && !rawName.equals(""))
		{
			returnName = rawName;
			extension = ".mm";
			if (!(returnName.toLowerCase().endsWith(extension)))
			{
				returnName += extension;
			}
		}
		else
		{
			return null;
		}
		return returnName;
	}
	
	public String getSelectedFilename()
	{
		return fOutputFilename;
	}
}
