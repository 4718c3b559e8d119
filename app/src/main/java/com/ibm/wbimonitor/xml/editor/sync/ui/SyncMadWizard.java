/*
 * Runs the synchronization of MAD content with a monitoring model file. The constructor stores the
 * model file, the old and target MAD lists, the model group and the change handlers. addPages then
 * queues four pages in order: request info, already synchronized, no visible changes, and
 * comparison. canFinish and performFinish both branch on the container's current page. Finishing
 * on the comparison page extracts the info zip files and new MADs into the model file's project.
 * resetWizardState removes from the target and handler lists whatever the "new" lists record.
 */
package com.ibm.wbimonitor.xml.editor.sync.ui;

import com.ibm.wbimonitor.xml.compare.mad.notification.ChangeHandler;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.actions.SynchronizeMADAction;
import com.ibm.wbimonitor.xml.editor.ui.importwizard.MadImportUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;

import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * This class is the wizard that synchronizes MAD content with monitoring model
 */
public class SyncMadWizard extends Wizard implements IOverwriteQuery {
    public static final String COPYRIGHT = "(C) Copyright Example Corp 2008, 2013.";

	/**
	 * Storage of the compare information
	 */
	public List<String>                        fInfoZipFileNames  = new Vector<String>(0);
	public List<Application>                   fOldWPSMADs        = new Vector<Application>(0);
	/**
	 * resetWizardState removes each entry here from fTargetMADs before clearing this list, so
	 * entries added here should also be tracked there.
	 */
	public List<Application>                   fNewWPSMADs        = new Vector<Application>(0);
	public List<Application>                   fTargetMADs        = new Vector<Application>(0);
	public IFile                               fMMFile            = null;
	public String                              fMMName            = "";

	protected ModelGroup                       fModelGroup;
	protected List<ChangeHandler>              fChangeHandlers    = new Vector<ChangeHandler>(0);
	/**
	 * resetWizardState removes each handler listed here from fChangeHandlers, then clears this
	 * list.
	 */
	protected List<ChangeHandler>              fNewChangeHandlers = new Vector<ChangeHandler>(0);	

	//wizard pages
	protected RequestMonInfoPage               fRequestInfoPage;
	protected AlreadySynchWizardPage           fAlreadySynchPage;
	protected NoVisibleChangesWizardPage       fNoVisibleChgPage;
	protected MadComparisonWizardPage          fMadComparePage;


	/**
	 * Constructor
	 * @param mmFile the original mm file
	 * @param wpsMADs the old MADs
	 * @param wbiMADs the target MADs
	 * @param modelGroup the model group for the mm file
	 * @param changeHandlers the change handlers to display
	 */
	public SyncMadWizard(IFile mmFile, List<Application> wpsMADs, List<Application> wbiMADs, ModelGroup modelGroup, List<ChangeHandler> changeHandlers) {
		super();
		
		// Settings live in a "SyncMadWizard" section of the plugin's dialog settings, created on
		// first use so later runs reuse the same section.
		IDialogSettings dialogSettings = ((AbstractUIPlugin) EditorPlugin.getDefault()).getDialogSettings();
		IDialogSettings wizardSettings = dialogSettings.getSection("SyncMadWizard");
		if (wizardSettings == null) {
			wizardSettings = dialogSettings.addNewSection("SyncMadWizard");
		}
		setDialogSettings(wizardSettings);

		fMMFile = mmFile;
		// mmFile must not be null, since getName is called on it directly.
		fMMName = mmFile.getName();
		fOldWPSMADs = wpsMADs;
		fTargetMADs = wbiMADs;
		fModelGroup = modelGroup;
		// The lists are stored as given, not copied, so later removals in resetWizardState also
		// change the caller's lists.
		fChangeHandlers = changeHandlers;

		init();
	}

	
	public void init() {
		setWindowTitle(Messages.getString("SynchronizationDialog.Title"));
		setDefaultPageImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("new_mm_wizard"));
		this.setNeedsProgressMonitor(true);
	}

	public void createPageControls(Composite pageContainer) {
		// create the desired page control the ui way
		for (int i = 0; i < getPages().length; i++) {
			getPages()[i].createControl(pageContainer);
		}
		// The 810 by 600 page size is applied only when the container is a WizardDialog; other
		// containers keep their own sizing.
		if(getContainer() instanceof WizardDialog ) {
        	//set the size of the wizard dialog
 	        ((WizardDialog)getContainer()).setPageSize(810, 600);
		}
	}

	// add the wizard pages
	public void addPages() {
		// Create pages
		List<String>   wpsConsoleNames = new Vector<String>(1);
		for(Application wpsMAD : fOldWPSMADs) {
			wpsConsoleNames.add(wpsMAD.getDisplayName());
		}
		// Stays true when there are no old MADs or the first one has no type; only a non-null type
		// whose prefix is not "wbi" clears it. For example, prefix "wbi" keeps it true, while any
		// other prefix makes it false.
		boolean isTraditional = true;
		if(!fOldWPSMADs.isEmpty()) {
			QName mmType = fOldWPSMADs.get(0).getType();
			if(mmType != null && !"wbi".equals(mmType.getPrefix())) {
				isTraditional = false;
			}
		}
		String[] consolesArray = wpsConsoleNames.toArray(new String[wpsConsoleNames.size()]);
		fRequestInfoPage = new RequestMonInfoPage(consolesArray, isTraditional);
		addPage(fRequestInfoPage);
         
		fAlreadySynchPage = new AlreadySynchWizardPage(fMMName);
        addPage(fAlreadySynchPage);
		
		fNoVisibleChgPage = new NoVisibleChangesWizardPage();
        addPage(fNoVisibleChgPage);
		        
		// Starts with an empty handler list; getMadComparisonPage supplies the current handlers
		// when the page is requested.
		fMadComparePage = new MadComparisonWizardPage(new Vector<ChangeHandler>(0));
        addPage(fMadComparePage);

		super.addPages();
	}

	/**
	 * Returns the no visible changes page, creating it if needed
	 */
	public IWizardPage getNoVisibleChangePage() {
		// Created here only if addPages has not already built it.
		if(fNoVisibleChgPage == null) {
			fNoVisibleChgPage = new NoVisibleChangesWizardPage();
        	addPage(fNoVisibleChgPage);
		}
		return fNoVisibleChgPage;
	}

	/**
	 * Returns the MAD comparison page, creating it if needed, set with the current change handlers
	 */
	public IWizardPage getMadComparisonPage() {
		if(fMadComparePage == null) {
			fMadComparePage = new MadComparisonWizardPage(new Vector<ChangeHandler>(0));
        	addPage(fMadComparePage);
		}
		// A null handler list leaves whatever handlers the page already holds.
		if(getChangeHandlers() != null) {
			fMadComparePage.setChangeHandlers(getChangeHandlers());
		}
		return fMadComparePage;
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	@Override
	public boolean canFinish() {
		// Finishing is blocked on the request info page and allowed on the other three pages; any
		// other page falls back to the Wizard default.
		if (getContainer().getCurrentPage() instanceof RequestMonInfoPage ) {
			return false;
		} else if (getContainer().getCurrentPage() instanceof AlreadySynchWizardPage ) {
            return true;
		} else if (getContainer().getCurrentPage() instanceof NoVisibleChangesWizardPage ) {
            return true;
		} else if (getContainer().getCurrentPage() instanceof MadComparisonWizardPage ) {
			return true; 
		} else {
			return super.canFinish();
		}
	}

	@Override
	public boolean performFinish() {
		if (getContainer().getCurrentPage() instanceof AlreadySynchWizardPage ) {
			// When the container is not a SynchMadWizardDialog, nothing runs here and finish still
			// returns true.
			if(getContainer() instanceof SynchMadWizardDialog) {
				((SynchMadWizardDialog)getContainer()).setPerformChange(false);
				// The target MADs, model group and model file are passed to the
				// reset-from-application check with the flag false, after the dialog has been told
				// not to perform the change.
				SynchronizeMADAction.checkAndExecuteResetFromApplication(getTargetMADs(), getModelGroup(), fMMFile, false);
			}
		} else if (getContainer().getCurrentPage() instanceof NoVisibleChangesWizardPage ) {
			if(getContainer() instanceof SynchMadWizardDialog) {
				((SynchMadWizardDialog)getContainer()).setPerformChange(true);
			}
		} else if (getContainer().getCurrentPage() instanceof MadComparisonWizardPage ) {
			// import the MAD files into the project.
			if(getContainer() instanceof SynchMadWizardDialog) {
				// This wizard is passed as the IOverwriteQuery, so overwrite prompts come back
				// through queryOverwrite. Both lists are converted to arrays of their current
				// sizes.
				boolean doImport = MadImportUtils.extractZipFile(getInfoZipFileName().toArray( new String[getInfoZipFileName().size()] ), 
																 getNewWPSMADs().toArray( new Application[getNewWPSMADs().size()] ), 
																 fMMFile.getProject(), 
																 this,
																 getContainer(), 
																 super.getShell());

				// Returning false keeps the wizard open and leaves the dialog's perform-change
				// flag unset.
				if(!doImport) {
					return false;
				}
				((SynchMadWizardDialog)getContainer()).setPerformChange(true);
			}
		}
		// Reached for every page that did not return early, including pages that match none of the
		// three checks.
		return true  ;
	}


	// Getters and setters for the wizard's state
	public void setInfoZipFileName(List<String> infoZip) {
		// Setters replace the stored reference with the caller's list rather than copying its
		// contents.
		fInfoZipFileNames = infoZip;
	}

	public List<String> getInfoZipFileName() {
		return fInfoZipFileNames;
	}

	public void setOldWPSMADs(List<Application> wpsMADs) {
		fOldWPSMADs  = wpsMADs;
	}

	public List<Application> getOldWPSMADs() {
		return fOldWPSMADs;
	}

	public void setNewWPSMADs(List<Application> wpsMADs) {
		fNewWPSMADs  = wpsMADs;
	}
	/**
	 * Recreates the list if a setter nulled it. add(index, ...) inserts and shifts later entries,
	 * and it throws an IndexOutOfBoundsException if index is larger than the current size.
	 */
	public void setNewWPSMAD(int index, Application wpsMAD) {
		if(fNewWPSMADs == null) {
			fNewWPSMADs = new Vector<Application>(0);
		}
		fNewWPSMADs.add(index, wpsMAD);
	}
	public List<Application> getNewWPSMADs() {
		return fNewWPSMADs;
	}

	public void setTargetMADs(List<Application> targetMADs) {
		fTargetMADs  = targetMADs;
	}
	public List<Application> getTargetMADs() {
		return fTargetMADs;
	}

	public void setModelGrouop(ModelGroup group) {
		fModelGroup  = group;
	}
	public ModelGroup getModelGroup() {
		return fModelGroup;
	}

	public void setChangeHandlers(List<ChangeHandler> handlers) {
		fChangeHandlers  = handlers;
	}
	public List<ChangeHandler> getChangeHandlers() {
		return fChangeHandlers;
	}

	public void setNewChangeHandlers(List<ChangeHandler> handlers) {
		fNewChangeHandlers  = handlers;
	}
	public List<ChangeHandler> getNewChangeHandlers() {
		return fNewChangeHandlers;
	}

	
	/**
	 * Clears the zip file names, then removes each new MAD and new handler from the main lists
	 * before clearing the new lists. Clearing first would leave nothing to remove. Each remove
	 * uses equals and drops only the first match.
	 */
	public void resetWizardState() {
		fInfoZipFileNames.clear();

		for(Application mad : fNewWPSMADs) {
			fTargetMADs.remove(mad);
		}
		fNewWPSMADs.clear();
		
		for(ChangeHandler handler : fNewChangeHandlers) {
			fChangeHandlers.remove(handler);
		}
		fNewChangeHandlers.clear();
	}

	

	/**
	 * @see org.eclipse.ui.dialogs.IOverwriteQuery#queryOverwrite(java.lang.String)
	 */	
	public String queryOverwrite(String pathString) {
		// The overwrite decision is delegated to MadImportUtils, which is given the wizard's
		// container.
		return MadImportUtils.queryOverwrite(pathString, getContainer());
	}


}
