/*
 * Eclipse object action that runs the observe-BPEL wizard on the selected process artifact. When
 * the wizard finishes, the action may switch to the monitor perspective and then opens the
 * generated monitor model. setActivePart must be called before run, because run reads the
 * selection and the shell from the stored part. A preference decides the perspective switch:
 * "always" switches, "never" stays, and any other value asks.
 */
package com.ibm.wbimonitor.xml.gen.wid.controller;

import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.gen.wid.GenWidPlugin;
import com.ibm.wbimonitor.xml.gen.wid.util.Constants;
import com.ibm.wbimonitor.xml.gen.wid.wizard.bpel.ObserveBPELWizard;
import com.ibm.wbit.ui.logicalview.model.ProcessArtifact;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class OMGenerationAction extends Object implements
    IObjectActionDelegate {

  public static final String COPYRIGHT = Constants.COPYRIGHT;
  
  /**
   * Part stored by setActivePart; run uses its site for both the selection and the wizard dialog's
   * parent shell.
   */
  private IWorkbenchPart fTargetPart;
  
  /* (non-Javadoc)
   * @see org.eclipse.ui.IObjectActionDelegate#setActivePart(org.eclipse.jface.action.IAction, org.eclipse.ui.IWorkbenchPart)
   */
  public void setActivePart(IAction action, IWorkbenchPart targetPart) {
    fTargetPart = targetPart;
  }

  public void run(IAction action) {
    // The selection comes from the part's own selection provider, not from the selectionChanged
    // argument.
    IStructuredSelection selection  = (IStructuredSelection) 
       fTargetPart.getSite().getSelectionProvider().getSelection();
    
    if (selection != null) {
      ObserveBPELWizard wizard = new ObserveBPELWizard(); 
      wizard.init(PlatformUI.getWorkbench(), selection);
      // Expects the first selected element to be a process artifact; its primary file becomes the
      // wizard's input.
      ProcessArtifact pa = (ProcessArtifact)selection.getFirstElement();
      IFile file = pa.getPrimaryFile();
      wizard.setFile(file);
      WizardDialog wd = new WizardDialog(fTargetPart.getSite().getShell(),wizard);
      // Everything below runs only when the wizard finishes, so cancelling changes no perspective
      // or editor.
      if (wd.open() == WizardDialog.OK) {
        // Check to see if we should switch perspectives or not
        String value = GenWidPlugin.getDefault().getPreferenceStore().getString(Constants.SWITCH_PERSPECTIVES_PREF_KEY);
        // Switch perspectives if we always should, or if we've not been told never
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        if ("always".equals(value)){
          IPerspectiveDescriptor monPer = PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId("com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective");
          page.setPerspective(monPer);
        } else if (!"never".equals(value)){
        	// An unset preference reads as empty and so also asks, but only when the monitor
        	// perspective is not already active.
        	IPerspectiveDescriptor curPer = page.getPerspective();
        	if (!curPer.getId().equals("com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective")){
        		// Given the store and key, the dialog saves the answer under that key when the
        		// toggle is checked, so later runs take the "always" or "never" branch.
        		MessageDialogWithToggle msgDlg = MessageDialogWithToggle.openYesNoQuestion(page.getWorkbenchWindow().getShell(),
        				"Switch perspectives?", "Monitor models are associated with the Monitor Perspective.  Would you like to switch to this perspective now?",
        				"Remember my decision", false, GenWidPlugin.getDefault().getPreferenceStore(),Constants.SWITCH_PERSPECTIVES_PREF_KEY); 
        		if (msgDlg.getReturnCode() == 2){
        			IPerspectiveDescriptor monPer = PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId("com.ibm.wbimonitor.xml.editor.ui.perspective.BePerspective");
        			page.setPerspective(monPer);
        		}
        	}
        }
        IFile monitorFile = wizard.getMonitorModelFile();
        // The editor opens only for a monitor file that exists; an open failure is logged, not
        // shown.
        if (monitorFile != null && monitorFile.exists()) {
        	try {
            	  page.openEditor(new FileEditorInput(monitorFile), "Business Measures Model Editor");
    		} catch (PartInitException e) {
    			Logger.log(4, "An error occurred while opening the Monitor Model Editor on the new file: '"
    					+ monitorFile.getLocation(), e);
    		} 
        }
        
      }
    }
  }

  public void selectionChanged(IAction action, ISelection selection) {
    
  }
  
}
