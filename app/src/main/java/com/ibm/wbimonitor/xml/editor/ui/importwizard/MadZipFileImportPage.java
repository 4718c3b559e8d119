/*
 * Provides the first wizard page, where the user picks a zip archive that holds an Application.
 * Typing or browsing clears the cached resource, and getNextPage reads the archive again when the
 * cache is empty. On success it passes the Application to MadImportWizard through
 * initializeApplication and setZipFileName; on failure it shows an error and stays on this page.
 * Up to six recent archive paths, newest first, are kept in the wizard's dialog settings and the
 * newest fills the field when the page opens.
 */
package com.ibm.wbimonitor.xml.editor.ui.importwizard;

import com.ibm.wbimonitor.xml.editor.gen.wizard.GenerateMMWizard;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.util.MadResult;

import java.util.List;
import java.util.Vector;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class MadZipFileImportPage extends WizardPage 
{

	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2008,2011."; //$NON-NLS-1$

	/**
	 * Dialog settings key for the recent archive path list.
	 */
	public static final String STORE_SOURCE_ZIP_LOCATION = "STORE_SOURCE_ZIP_LOCATION"; //$NON-NLS-1$
	
	protected Combo fFileName;
	protected Button fBrowseButton;
	/**
	 * Cached parsed archive; null means the current file name has not been read successfully yet.
	 */
	protected Resource fMadResource;

	/**
	 * The constructor.
	 */
	public MadZipFileImportPage() {
		super("MADImportPage"); //$NON-NLS-1$
		setTitle(Messages.getString("MADImportWizardPage.title")); //$NON-NLS-1$
		setDescription(Messages.getString("MADImportWizardPage.desc")); //$NON-NLS-1$
		
		// Page starts incomplete; only a non-empty name typed into the field marks it complete.
		setPageComplete(false);
	}

	/**
	 * Implementation of IDialogPage.createControl(Composite).
	 */	
	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gd);
		GridLayout gl = new GridLayout(2, false);
		composite.setLayout(gl);
		
		Composite dialogControl = new Composite(composite, SWT.NULL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        dialogControl.setLayoutData(gd);
        GridLayout dialogLayout= new GridLayout(3, false);
        dialogLayout.marginWidth = 0;
        dialogControl.setLayout(dialogLayout);
        
        Label label = new Label(dialogControl, SWT.NONE);
        label.setText(Messages.getString("MADImportWizardPage.zipFile")); //$NON-NLS-1$
        label.setLayoutData(new GridData(SWT.BEGINNING));

        fFileName = new Combo(dialogControl, SWT.DROP_DOWN | SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        fFileName.setLayoutData(gd);
        // Each edit forgets the parsed archive and the wizard's application, so the next page move
        // reads the file again.
        fFileName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				setErrorMessage(null);
				setMessage(null);  // clear old messages
				
				// An empty field blocks the page with an error; any other text marks it complete
				// without checking the file.
				if ("".equals(getFileName())) {
					setErrorMessage(Messages.getString("MADImportWizardPage.MADError"));
					setPageComplete(false);
					return;
				}
				else if (getFileName()==null || getFileName().equals(""))
				{
					return;
				}
				((GenerateMMWizard) getWizard()).resetApplication();
				fMadResource = null;
				updatePageCompleteness();
			}
		});

        fBrowseButton = new Button(dialogControl, SWT.NONE);
        fBrowseButton.setText(Messages.getString("MADImportWizardPage.browseButton")); //$NON-NLS-1$
        fBrowseButton.setLayoutData(new GridData(SWT.BEGINNING));     
        fBrowseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				FileDialog d = new FileDialog(getContainer().getShell(), SWT.OPEN);
				// Limits the dialog to names ending in .zip.
				String[] extensions = new String[] {"*"+".zip"};
				d.setFilterExtensions(extensions);
				d.setText(Messages.getString("MADImportWizardPage.selectFile")); //$NON-NLS-1$
				String name = getFileName();
				// Drops the part after the last backslash so the dialog opens in the folder of the
				// current entry; a name with no backslash is used whole.
				int filterPos = name.lastIndexOf("\\");
				if (filterPos != -1)
				{
					name = name.substring(0, filterPos);
				}
				d.setFilterPath(name);
				
				String filename = d.open();
				if (filename != null) {
					fFileName.setText(filename);
					// Clearing the cache forces getNextPage to read the newly chosen file.
					fMadResource = null;
				}
			}
		});
		
		setControl(composite);
		// Done after setControl so the field exists; setting its text here also fires the modify
		// listener.
		updateFromDialogSettings();
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.wbpm.wid.tkit.csh.import.monitoringinfohelpid"); //$NON-NLS-1$
	}
	
	protected void resetSelection()
	{
		
	}
	
    protected String getSourceLabel() {
        return Messages.getString("MADImportWizardPage.zipFile"); //$NON-NLS-1$
    }
    
    protected void enableButtonGroup(boolean enable) {
    }

	/**
	 * Returns the text of the zip file field, or null before the control is created.
	 */
	public String getFileName() {
		if (fFileName!=null)
		{
			return fFileName.getText();
		}
		
		return null;
	}
	
    /**
     * Finish is never offered from this page; the user must move on to the later pages.
     */
    public boolean canFinish() {
        return false;
    }  
    
	/*
	 * @see WizardPage#getNextPage
	 */
	public IWizardPage getNextPage() {
		// Called before any cache check, so each page move updates the recent path list.
		saveDialogSettings();
		// WizardPage.canFlipToNextPage also calls this method, so the cache keeps the archive from
		// being read on every button update.
		if (fMadResource==null)
		{
			extractMADApp(); 
			if (getWizard() instanceof MadImportWizard)
			{
				((MadImportWizard) getWizard()).setZipFileName(getFileName());
			}
		}
		if (fMadResource==null)
		{
			setErrorMessage(Messages.getString("MADImportWizardPage.MADError"));
			// Returning null keeps the wizard on this page.
			return null;
		}
		return super.getNextPage();
	}
	
	/**
	 * Reads the archive, wraps its Application in a one-element result list and gives that to the
	 * wizard; returns null and clears the cache if either step yields nothing.
	 */
	public Application extractMADApp() {
		fMadResource = MadImportUtils.retrieveMADResource(getFileName());
		
		if (fMadResource!=null)
		{
			Application mad = MadImportUtils.getApplication(fMadResource);
			List <MadResult> results = new Vector<MadResult>(1);
			results.add(new MadResult(mad));
			
			if (mad!=null)
			{
				if (getWizard() instanceof MadImportWizard)
				{
					((MadImportWizard) getWizard()).initializeApplication(results);
				}
				return mad;
			}
		}
		fMadResource = null;
		return null;
	}	
	
	protected void updateFromDialogSettings() 
	{
		IDialogSettings settings = getDialogSettings();
		if (settings != null)
		{
			String[] sourceLocations = settings.getArray(STORE_SOURCE_ZIP_LOCATION);
			if (sourceLocations == null || sourceLocations.length == 0) {
				return;
			}
			// Only the newest stored path is shown; older ones are not loaded into the drop-down.
			fFileName.setText(sourceLocations[0]);
		}
	}
	
	protected void updatePageCompleteness() 
	{
		setErrorMessage(null);
		setMessage(null);
		setPageComplete(true);
	}

	/**
	 * Keeps a most recent first list of at most six paths; an empty name stores the list
	 * unchanged.
	 */
	protected void saveDialogSettings() 
	{
		IDialogSettings settings = getDialogSettings();
		if (settings != null) 
		{
			String[] sourceLocations = settings.getArray(STORE_SOURCE_ZIP_LOCATION); 
			if (sourceLocations == null)
			{
				sourceLocations = new String[0];
			}
			String newPath = getFileName();
			if (newPath != null && !newPath.equals("")) //$NON-NLS-1$
			{ 
				//find if already in list
				int targetIndex = -1;
				for (int i = 0; i < sourceLocations.length; i++) {
					if (sourceLocations[i].equals(newPath)) {
						targetIndex = i;
						break;
					}
				}
					
				//add to list if does not exist, otherwise move it to the front
				String[] newSourceLocations;
				if (targetIndex == -1) {					
					// Example: [a,b] with new c gives [c,a,b].
					if (sourceLocations.length < 6) {
						newSourceLocations = new String[sourceLocations.length + 1];
						if (sourceLocations.length != 0)
						{
							System.arraycopy(sourceLocations, 0, newSourceLocations, 1, sourceLocations.length);
						}
						sourceLocations = newSourceLocations;
						sourceLocations[0] = newPath;
					}
					else {
						newSourceLocations = new String[sourceLocations.length];
						// With six entries the oldest drops out: the first five move down one slot
						// and the new path takes slot 0.
						System.arraycopy(sourceLocations, 0, newSourceLocations, 1, sourceLocations.length - 1);
						sourceLocations = newSourceLocations;
						sourceLocations[0] = newPath;
					}
				}
				else {
					// An existing path moves to the front: [a,b,c] with b gives [b,a,c], with the
					// same length.
					newSourceLocations = new String[sourceLocations.length];
					newSourceLocations[0] = newPath;
					int j = 1;
					for (int i = 0; i < sourceLocations.length; i++) {
						if (!sourceLocations[i].equals(newPath))
							newSourceLocations[j++] = sourceLocations[i];						
					}
					sourceLocations = newSourceLocations;
				}
			}
			settings.put(STORE_SOURCE_ZIP_LOCATION, sourceLocations);
		}
	}

}
