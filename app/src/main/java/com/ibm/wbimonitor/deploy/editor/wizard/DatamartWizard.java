/*
 * Creates, or reuses, the project named on DatamartPage, lets each datamartContributions extension
 * generate artifacts into it from the selected model file, then opens the J2EE perspective.
 * performFinish runs the inner DatamartProjectGenerator in a progress dialog; that runner reads
 * the selection and the page straight from the enclosing wizard, so addPages must have run first.
 * Errors are shown in dialogs and the wizard always closes.
 */
package com.ibm.wbimonitor.deploy.editor.wizard;

import com.ibm.wbimonitor.deploy.base.IDatamartContribution;
import com.ibm.wbimonitor.deploy.editor.framework.ExportErrorDialog;
import com.ibm.wbimonitor.deploy.editor.wizard.page.DatamartPage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

public class DatamartWizard
    extends Wizard
{
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006."; //$NON-NLS-1$
    private DatamartPage datamartPage;

	private StructuredSelection selectedItems;  
    
    public DatamartWizard(StructuredSelection selection){
        
        selectedItems = selection;
        
        setWindowTitle("Generate Datamart Artifacts"); //$NON-NLS-1$

    }

  public void addPages()
    {
        
    datamartPage = new DatamartPage("Project Information"); //$NON-NLS-1$
    
    IFile file = (IFile)selectedItems.getFirstElement();   
    String modelName = file.getName(); 
    // Same rule as the generate wizard: the model name is the file name up to its first dot, which
    // must exist.
    modelName = modelName.substring(0, modelName.indexOf('.')); 
    datamartPage.setModelName(modelName);

    addPage(datamartPage);
}

  public boolean performFinish()
    {
       
        ProgressMonitorDialog progressDlg = 
                new ProgressMonitorDialog(
                        Display.getCurrent().getActiveShell());
        
        try
        {
            // Runs in the UI thread (fork false), which is why run can open error dialogs
            // directly.
            progressDlg.run(false, false, new DatamartProjectGenerator());
        }
        catch (InvocationTargetException e)
        {
            // Unlike the generate wizard, the wrapping InvocationTargetException itself is shown,
            // not its cause.
            ExportErrorDialog.showExceptionDialog(
                    getShell(), 
                    "Generation Failed", //$NON-NLS-1$
                    "Generation Failed", e); //$NON-NLS-1$
        }
        catch (InterruptedException e)
        {
        	ExportErrorDialog.showExceptionDialog(
                    getShell(), 
                    "Generation Failed", //$NON-NLS-1$
                    "Generation interrupted", e); //$NON-NLS-1$
        }
      
        return true;
    }
  
  class DatamartProjectGenerator
        implements IRunnableWithProgress
    {
	  public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006."; //$NON-NLS-1$
	  public void run(IProgressMonitor monitor)
            throws InvocationTargetException,
                   InterruptedException
        {
     
        IFile mmFile = (IFile)selectedItems.getFirstElement();   
        
        String projectName = datamartPage.getProjectName();
        
        // getProject only returns a handle; existence is checked next.
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);

        if (!project.exists()){            
            final IProject targetProject = project; 
            // Creation and opening run as one workspace operation, so resource change events for
            // both are batched.
            IWorkspaceRunnable wr = new IWorkspaceRunnable() {
            public void run(IProgressMonitor monitor ) throws CoreException {
                  targetProject.create(null);
                    targetProject.open(null);
                }
            };
        
            try {
               ResourcesPlugin.getWorkspace().run( wr, null );
            } catch ( CoreException e ) {
                ExportErrorDialog.showExceptionDialog(
                        getShell(), 
                        "Project creation failed", //$NON-NLS-1$
                        "Project creation failed", e); //$NON-NLS-1$
                // On failure no contributions run and the perspective is not switched;
                // performFinish still returns true.
                return;
            }
     
        }             

        IExtensionPoint ep = 
            Platform.getExtensionRegistry().getExtensionPoint(
                    "com.ibm.wbimonitor.deploy.base",   //$NON-NLS-1$
                    "datamartContributions");   //$NON-NLS-1$
        IConfigurationElement[] configElements = ep.getConfigurationElements();
        
        // Contributions run in registry order into the same project; one throwing CoreException or
        // not implementing IDatamartContribution is skipped silently and the rest still run.
        for (int i=0; i < configElements.length; i++){
       
            try {

                IDatamartContribution eg = 
                    (IDatamartContribution)configElements[i].createExecutableExtension("class");             //$NON-NLS-1$
                // A null monitor means contributions report no progress to the dialog.
                eg.generateContribution(mmFile, project, null);
            
            }catch (CoreException ex){
               //ignore 
            }catch (ClassCastException cce){
                //ignore 
            }
        }
        
        try {
            IWorkbench workbench = PlatformUI.getWorkbench();
        
            // Reached whether or not the project already existed or any contribution succeeded.
            workbench.showPerspective( 
                    "com.ibm.etools.j2ee.J2EEPerspective",  //$NON-NLS-1$
                    workbench.getActiveWorkbenchWindow() );
        }catch (WorkbenchException ex){
            //ignore
        }
    }
  }
}
