package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.gen.wid.GenWidPlugin;
import com.ibm.wbimonitor.xml.gen.wid.resource.MessageKeys;
import com.ibm.wbimonitor.xml.gen.wid.util.Constants;
import com.ibm.wbimonitor.xml.gen.wid.wizard.ResourceLocationWizardPage;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.core.mm.emf2dom.MmDOMResourceImpl;
import com.ibm.wbit.cei.ui.cbe.IGenerateMMRunnable;

import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPluginContribution;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.WorkbenchActivityHelper;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Drives the generation wizard. runFinish builds and saves the monitor model, and runCleanUp may
 * switch perspective and opens the saved file. Subclasses supply the transformer, the input and
 * the activities to monitor.
 */
public abstract class AbstractGenerationController implements Constants, IGenerateMMRunnable {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	private IWizardPage[] fPages;
	
	private Object fInput;
	private HashMap fActivitiesToMonitor;
	private IProject fOutputProject;
	private String fOutputFilename;
	private IFile fMMFile;
	
	// extra progress units on top of the activity count, used for saving and refreshing the output file
	private static int PROGRESS_UNIT = 10;
	

	public abstract MmTransformer createTransformer();
	public abstract Object getInput();
	public abstract HashMap getActivitiesToMonitor();
	
	/**
	 * setWizardPages must be called first, and page 0 must be a ResourceLocationWizardPage. Any
	 * exception is logged, not rethrown, and the monitor is always closed.
	 */
	public void runFinish(IProgressMonitor monitor) {
		
		// getInput runs before getActivitiesToMonitor. GenericGenerationController fills its
		// activity map inside getInput, so swapping these two calls would give it a null map.
		fInput = getInput();
		fActivitiesToMonitor = getActivitiesToMonitor();
		fOutputProject = ((ResourceLocationWizardPage)fPages[0]).getSelectedProject();
		fOutputFilename = ((ResourceLocationWizardPage)fPages[0]).getSelectedFilename();
		
		try {				
			
			// The total work is one unit per activity plus PROGRESS_UNIT. For example, 5
			// activities give 15 units: 5 for the transform and 10 for the refresh.
			monitor.beginTask(MessageKeys.getString("OMG0450"), fActivitiesToMonitor.size() + PROGRESS_UNIT); //$NON-NLS-1$
			
			fMMFile = fOutputProject.getFile(fOutputFilename);
			MmTransformer mmTransformer = createTransformer();
			mmTransformer.setInput(fInput, fActivitiesToMonitor);
			mmTransformer.setOutputProject(fOutputProject);
			mmTransformer.setOutputFile(fMMFile);
			// The model name is the file name without its last extension, so "orders.mm" becomes
			// "orders". A name with no '.' makes substring throw, which the catch below only logs.
			mmTransformer.setOutputModelName(fOutputFilename.substring(0, fOutputFilename.lastIndexOf('.')));
			mmTransformer.transform(new SubProgressMonitor(monitor, fActivitiesToMonitor.size(), SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
			
            DocumentRoot mmRoot = mmTransformer.getDocumentRoot();
            MmDOMResourceImpl r = (MmDOMResourceImpl)mmRoot.eResource();
            // The resource is pointed at the chosen workspace file before saving, so the save
            // writes there.
            r.setURI(URI.createPlatformResourceURI(fMMFile.getFullPath().toString()));
            r.save(null);

            // refresh so the workspace picks up the saved file
 			fMMFile.refreshLocal(IResource.DEPTH_INFINITE, new SubProgressMonitor(monitor, PROGRESS_UNIT, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
						
		} catch (Exception e) {				
				
			Logger.log(4, "An error occurred while generating the monitor model.", e); //$NON-NLS-1$
		} finally {
			monitor.done();
		}	
	}
	
	
	public void runCancel(IProgressMonitor monitor) {
		// nothing to do
	}


	/* (non-Javadoc)
	 * @see com.ibm.wbit.cei.ui.cbe.IGenerateMMRunnable#runCleanUp(int)
	 */
	public void runCleanUp(int retVal) {
		
		// only act when the wizard finished normally
		if (retVal != 0) {		
			// Returning here also skips opening the editor.
			return;
		}
		
		// class created to determine if we are able to switch perspectives - we need to ensure
		// that we aren't changing windows in a way that prevents the user from actually editing in the end.
	    IPluginContribution monContribution = new IPluginContribution() {
	    	public String getLocalId() { return
	    	    ""; //$NON-NLS-1$
	    	   };
			public String getPluginId() { return
	            "com.ibm.wbimonitor.xml.editor"; //$NON-NLS-1$
			   };        	
	        };    				
	    // we're not allowed to switch perspectives
	    if (!WorkbenchActivityHelper.allowUseOf(monContribution)) {
	    	// When the editor contribution is disabled by activities, neither the perspective
	    	// switch nor the editor opening happens.
	    	return;
	    }		     

		// Attempt to switch to the Monitor perspective
		String value = GenWidPlugin.getDefault().getPreferenceStore().getString(
				"SWITCH_PERSPECTIVES_PREF_KEY"); //$NON-NLS-1$

		// This page serves every branch below and the editor opening at the end.
		IWorkbenchPage page = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow().getActivePage();
		
		// value of always means switch without asking (provided we're allowed)			
		if ("always".equals(value)) { //$NON-NLS-1$

			IPerspectiveDescriptor monPer = 
				PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(
						"com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective"); //$NON-NLS-1$
			page.setPerspective(monPer);
		}
		else
			// value of never means don't switch
			if ("never".equals(value)) { //$NON-NLS-1$

			// do nothing - never switch			
		}
		else {			
			// value of prompt or unknown will cause the user to be prompted
			IPerspectiveDescriptor curPer = page.getPerspective();
			// Ask only when the user is not already in the Monitor perspective.
			if (!curPer.getId().equals("com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective")) { //$NON-NLS-1$
				// Launch the message dialog to ask whether to switch perspectives
				MessageDialogWithToggle msgDlg = 
					MessageDialogWithToggle.openYesNoQuestion(
							page.getWorkbenchWindow().getShell(),
							MessageKeys.getString("OMG0201"), //$NON-NLS-1$
							MessageKeys.getString("OMG0202"), //$NON-NLS-1$
							MessageKeys.getString("OMG0203"), //$NON-NLS-1$
							false /* toggle is initially unchecked */,
							GenWidPlugin.getDefault().getPreferenceStore(),
							"SWITCH_PERSPECTIVES_PREF_KEY"); //$NON-NLS-1$
				
				if (msgDlg.getReturnCode() == IDialogConstants.YES_ID) {
					IPerspectiveDescriptor monPer = 
						PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(
								"com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective"); //$NON-NLS-1$
					page.setPerspective(monPer);
				}
			}
		}
		
		// open the generated model in the editor

		if (fMMFile != null && fMMFile.exists()) {
			try
			{
				page.openEditor(new FileEditorInput(fMMFile), "Business Measures Model Editor"); //$NON-NLS-1$
			} catch(PartInitException e)
			{
				Logger.log(
						4,
						new StringBuffer("An error occurred while opening the Monitor Model Editor on the new file: '").
							append(fMMFile.getLocation()).toString(), e);
			}
		}
	}


	public void setWizardPages(IWizardPage[] pages) {
		fPages = pages;		
	}
	
	public IWizardPage[] getWizardPages() {
		return fPages;
	}	
	
}
