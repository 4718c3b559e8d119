/*
 * Turns the selected model file into EAR and EJB projects. addPages fills the single GeneratePage
 * with a model name taken from the file name; performFinish reads the project names and overwrite
 * flag from that page, asks before reusing existing projects, switches workspace auto-build off,
 * and runs EarProjectGenerator on the UI thread inside a progress dialog. A non-OK generation
 * status or any caught exception is shown in a dialog, and the finally block puts auto-build back
 * to its earlier value. The selection's first element must be an IFile.
 */
package com.ibm.wbimonitor.deploy.editor.wizard;

import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.framework.ExportErrorDialog;
import com.ibm.wbimonitor.deploy.editor.preference.GenerationPreferences;
import com.ibm.wbimonitor.deploy.editor.wizard.page.GeneratePage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class GenerateWizard
    extends Wizard
{
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006."; //$NON-NLS-1$
    private GeneratePage generatePage;
    
	private StructuredSelection selectedItems;  
    
    /**
     * The selection is kept for both addPages and performFinish, which each cast its first element
     * to IFile.
     */
    public GenerateWizard(StructuredSelection selection){
        
        selectedItems = selection;
        
        setWindowTitle(EditorPlugin
			.getResourceString("LABEL_WIZARD_GENERATE_PROJECTS")); //$NON-NLS-1$
    }

  public void addPages()
    {
        
    generatePage = new GeneratePage("Project Information"); //$NON-NLS-1$
    
    IFile file = (IFile)selectedItems.getFirstElement();   
    String modelName = file.getName(); 
    // Keeps the text before the first dot, so "orders.mm" gives "orders" and "a.b.mm" gives "a";
    // the file name must contain a dot.
    modelName = modelName.substring(0, modelName.indexOf('.')); 
    generatePage.setModelName(modelName);

    addPage(generatePage);
}

  /**
   * Returns false only when the user declines to overwrite, which keeps the wizard open; after a
   * failed generation the error dialog is shown and the wizard still closes.
   */
  public boolean performFinish()
    {
       
        ProgressMonitorDialog progressDlg = 
                new ProgressMonitorDialog(
                        Display.getCurrent().getActiveShell());
        
        IWorkspace ws = null;
        IWorkspaceDescription desc = null;
        boolean bEnableAutobuild = false;
        // Set only once the original auto-build value is recorded, so the finally block never
        // restores from an unread value.
        boolean bInitializedForAutoBuild = false;
        // Stays true when overwrite is enabled on the page or the user confirms; becomes false
        // only when overwrite is off and neither the EAR nor the EJB project exists yet.
        boolean bOverwrite = true;
        
        try{
        	
        	ws = ResourcesPlugin.getWorkspace();

        	if (!generatePage.isOverwriteEnabled()){
        		// Check if the EAR or EJB project already exists in the workspace
        		// and ask user for confirmation to overwrite         		
        		        		
        		IResource r = ws.getRoot().findMember(generatePage.getEARProjectName());               
                IResource r2 = ws.getRoot().findMember(generatePage.getEJBProjectName());
        		
                // Either project existing triggers the prompt, though its text names only the EAR
                // project.
                if (r != null || r2 != null){
                    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(); 
            		
	                boolean shouldCont =
	                    ExportErrorDialog.showConfirmDialog(
		                        shell, 
		                        EditorPlugin
					                .getResourceString(
					                    "ERROR_EAR_ALREADY_EXISTS",  //$NON-NLS-1$
					                    new String[]{generatePage.getEARProjectName()}),
					                EditorPlugin
					                    .getResourceString(
					                        "ERROR_EAR_ALREADY_EXISTS_MESSAGE",  //$NON-NLS-1$
					                        new String[]{generatePage.getEARProjectName()}));
	                if (!shouldCont){
	                	// Returning here happens before auto-build is touched; the finally block
	                	// still runs but leaves the setting alone.
	                	return false;
	                }
        		}else{
        			bOverwrite = false;
        		}
        	}
        	// Turn off auto-building while the projects are generated
        	desc = ws.getDescription();
    		// The original value is saved before it is overwritten so finally can restore it.
    		bEnableAutobuild = desc.isAutoBuilding();
    		desc.setAutoBuilding(false);
    		bInitializedForAutoBuild = true;
    		// If this throws, the flag is already true, so finally still compares and restores.
    		ws.setDescription(desc);
    		
    		EarProjectGenerator epg = 
    		    new EarProjectGenerator();
    		
    		epg.setEarProjectName(generatePage.getEARProjectName());
    		epg.setEjbProjectName(generatePage.getEJBProjectName());
            
            epg.setMMFile((IFile)selectedItems.getFirstElement());
            epg.setOverwrite(bOverwrite);

            // An empty string means the store has neither a value nor a default, and the generator
            // keeps its own choice.
            String prefChoice = EditorPlugin.getDefault().getPreferenceStore().getString(GenerationPreferences.GENERATOR_PREFERENCE_KEY);
            if (prefChoice != null && !prefChoice.equals("")){ //$NON-NLS-1$
            	epg.setPreferedGenerator(prefChoice);
            }
    		
            // Runs in the UI thread (fork false) and cannot be cancelled, so this call blocks
            // until generation ends.
            progressDlg.run(false, false, epg);
           
            // Show any problems reported by the generator
            IStatus generationResult = epg.getGenerationResult();
            
            // Any severity other than OK, including warnings and info, opens the status dialog.
            if (generationResult.getSeverity() != IStatus.OK){
                ExportErrorDialog.
	                showStatusDialog(
			                getShell(),
			                EditorPlugin
			                    .getResourceString(
			                        "ERROR_GENERATION_FAILED"),  //$NON-NLS-1$
			                EditorPlugin 
			                    .getResourceString(
			                        "ERROR_GENERATION_FAILED"),  //$NON-NLS-1$
			                        generationResult);        
            }
        }
        catch (InvocationTargetException e)
        {
            // Shows the generator's own exception rather than the wrapper added by the progress
            // dialog.
            ExportErrorDialog.showExceptionDialog(
                    getShell(), 
                    EditorPlugin
                        .getResourceString(
                            "ERROR_GENERATION_FAILED"),  //$NON-NLS-1$
                    EditorPlugin
                        .getResourceString(
                            "ERROR_GENERATION_FAILED"),  //$NON-NLS-1$
                    e.getCause());
        }
        catch (InterruptedException e)
        {
        	ExportErrorDialog.showExceptionDialog(
                    getShell(),
                    EditorPlugin
                        .getResourceString(
                            "ERROR_GENERATION_FAILED"),  //$NON-NLS-1$
                    EditorPlugin 
                        .getResourceString(
                            "ERROR_GENERATION_FAILED"),  //$NON-NLS-1$
                    e);
        }
        catch(CoreException ce){
        	ExportErrorDialog.showExceptionDialog(
                    getShell(),
                    EditorPlugin
                        .getResourceString(
                            "ERROR_GENERATION_FAILED"),  //$NON-NLS-1$
                    EditorPlugin 
                        .getResourceString(
                            "ERROR_GENERATION_FAILED"),  //$NON-NLS-1$
                    ce);
        }
        finally{
        	// Restore the original auto-build setting
        	try{
	        	// A fresh description is read so the comparison reflects the current workspace;
	        	// setDescription is called only when the value actually differs.
	        	ws = ResourcesPlugin.getWorkspace();
	    		desc = ws.getDescription();
	    		if (bInitializedForAutoBuild && (desc.isAutoBuilding() != bEnableAutobuild)){
	    			desc.setAutoBuilding(bEnableAutobuild);
	    			ws.setDescription(desc);
	    		}
        	}catch(CoreException e){
        		//consume the exception and ignore
        	}
        }
      
        return true;
    }
}
