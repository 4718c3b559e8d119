/*
 * Compares a selected monitor model file with a model chosen from the file system and opens the
 * result in a compare editor. run performs the whole flow inside one workspace operation. It
 * validates the selection, brings the model's applications back in sync if any of them is out of
 * sync, asks the user for the other file through a dialog, and then opens the compare editor. Two
 * static fields let other code see that this flow is active and which zip path was picked. A
 * temporary project folder used while loading from the file system is deleted when the flow ends,
 * whatever the outcome.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.editor.comparemerge.MmEmfContentMergeViewer;
import com.ibm.wbimonitor.xml.editor.comparemerge.ResourceCompareInput;
import com.ibm.wbimonitor.xml.editor.comparemerge.SynchronizeWithFileDialog;
import com.ibm.wbimonitor.xml.editor.ui.actions.SynchronizeMADAction;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;

import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

public class SynchronizeWithFileAction extends SelectionListenerAction {

	public static final String COPYRIGHT = "Copyright Example Ltd 2008, 2010.";
	private Shell shell;
    public static final String ID = "org.eclipse.ui.SynchronizeWithFileAction"; //$NON-NLS-1$

	/**
	 * True only while run is executing, including while the dialog and compare setup run; other
	 * classes read it through isSynchWithFile.
	 */
	private static boolean fIsSynchWithFile = false;
	/**
	 * Zip path chosen in the dialog. It is shared by all instances and reset by the constructor
	 * and by clearInputZipFileName.
	 */
	private static String fZipFileName;
    private IFile fSourceFile;
    /**
     * Creates a new <code>SynchronizeWithFileAction</code> for the given shell.
     */
    public SynchronizeWithFileAction(Shell shell){
        super(Messages.getString("SYNCHRONIZE_WITH_FILE_ACTION")); //$NON-NLS-1$
        Assert.isNotNull(shell);
        this.shell = shell;
        setId(ID);
        fZipFileName = null;
    }


    public void run() {
    	fIsSynchWithFile = true;
    	IWorkspace workspace = ResourcesPlugin.getWorkspace();
        // Running as an IWorkspaceRunnable batches the resource changes made here, including the
        // deletion of the temporary folder, into one workspace operation.
        IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
            public void run(IProgressMonitor m) throws CoreException {
                try {         
                    // updateSelection only enables the action for exactly one file, so the first
                    // selected resource is the file to compare.
                    fSourceFile = (IFile)getSelectedResources().get(0);	
                    String message = canLoadSelections();
                        if (message != null){
                            Display display = Display.getDefault();
                            MessageDialog.openWarning(display.getActiveShell(), Messages.getString("SYNCHRONIZE_WITH_FILE_WARNING_TITLE"), //$NON-NLS-1$
                                                  message);
                        } else {
                            ModelGroup modelGroup = ModelManager.getInstance().getModelGroupByMMFilePath(fSourceFile.getFullPath());
                            if(modelGroup != null){
                                List apps = modelGroup.getApplications();
                                boolean outOfsync = false;
                                for(Iterator j = apps.iterator(); j.hasNext();){
                                    // The || stops calling isOutSyncMMFile once one application is
                                    // found out of sync.
                                    outOfsync = outOfsync || isOutSyncMMFile((Application) j.next(), fSourceFile);
                                }
                                if (outOfsync) {
                                    new SynchronizeMADAction().synchMADMainAction(fSourceFile, false);
                                }
                            }
                            SynchronizeWithFileDialog diag = new SynchronizeWithFileDialog(shell);
                            diag.setSourceFile(fSourceFile);
                            if (diag.open() == Window.OK){
                                fZipFileName = diag.getSourceZipPath();
                                CompareConfiguration config= new CompareConfiguration();
                                // Turns off the compare framework's save confirmation through its
                                // internal property key.
                                config.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
                                ResourceCompareInput cInput = new ResourceCompareInput(config, true);
                                // The chosen target file comes first and the selected source file
                                // second in the compare selection.
                                cInput.setSelection(new StructuredSelection(new IResource[] {diag.getTargetFile(), fSourceFile} ));
                                cInput.initializeCompareConfiguration();
    
                                CompareUI.openCompareEditorOnPage(cInput, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage());
                            }                         
                        }
                     } finally {
                         // remove the temporary folder holding the model loaded from the file system
                         if (fSourceFile != null){
                             IFolder folder = fSourceFile.getProject().getFolder(".FROM_FILE_SYSTEM"); //$NON-NLS-1$
                             if (folder != null && folder.exists()){
                                 folder.delete(true, new NullProgressMonitor());
                             }
                     }; //if
                } //finally
            } //run	
        };
        try {
        	workspace.run(runnable, null);
        } catch (CoreException e){
        	;
        } finally {
        	// Reset even on failure, so later callers of isSynchWithFile do not see a stale true.
        	fIsSynchWithFile = false;
        }
    }
    
    /**
     * Returns true when the application needs synchronizing. A file whose path has a
     * .FROM_FILE_SYSTEM segment is treated as already synchronized; otherwise the merge viewer
     * decides. Example: /P/.FROM_FILE_SYSTEM/m.mm returns false without consulting the viewer.
     */
    private boolean isOutSyncMMFile(Application app, IFile file){
        IPath p = file.getFullPath();
        boolean isSynch = false;
        for (String s : p.segments()){
            if (".FROM_FILE_SYSTEM".equals(s)) { //$NON-NLS-1$
                isSynch = true;
                break;
            }
        } //for
        if (!isSynch) isSynch = MmEmfContentMergeViewer.isSynchronized(app);
        
        if (isSynch) return false;
        return true; //file is not synchronized.
    }

    private String trimFileExtension(String input){
        String str = input;
        int index = input.indexOf('.');
        if (index > -1){
            str = input.substring(0, index);
        }
        return str;
    }
    /**
     * Returns a warning naming the file when its model group has no monitor type, or null when the
     * file can be loaded. run shows this warning instead of opening the dialog.
     */
    private String canLoadSelections(){
    	String message = null;
        ModelGroup mg = ModelManager.getInstance().getModelGroupByMMFile(fSourceFile,false);

    	if(mg.getMonitorType() == null){  
            String zipName = fSourceFile.getName();
            message = Messages.getString("COMPARE_WARNING_INVALID_MODEL_MESSAGE", new String[] { zipName }); //$NON-NLS-1$ 
    	}
    	return message;
    }
    /* 
     * (non-Javadoc)
     * @see org.eclipse.ui.actions.SelectionListenerAction#updateSelection(org.eclipse.jface.viewers.IStructuredSelection)
     */
    protected boolean updateSelection(IStructuredSelection selection) {
        // Enables the action only when a single resource is selected and that resource is a file.
        if (getSelectedResources().size() != 1) {
            return false;
        }
        if (!selectionIsOfType(IResource.FILE)){
            return false;
        }
        
        return true;
    }
    public static boolean isSynchWithFile(){
    	return fIsSynchWithFile;
    }
    
    static public String getInputZipFileName(){
    	return fZipFileName;
    }
    static public void clearInputZipFileName(){
    	fZipFileName = null;
    }    
}
