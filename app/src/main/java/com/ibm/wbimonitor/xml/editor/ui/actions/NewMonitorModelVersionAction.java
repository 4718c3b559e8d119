package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.ui.newwizard.NewMonitorModelVersionDialog;
import com.ibm.wbimonitor.xml.editor.ui.newwizard.NewMonitorModelVersionWizard;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Action that opens the wizard for creating a new version of a monitor model (.mm) file.
 */
public class NewMonitorModelVersionAction extends BaseSelectionListenerAction {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2010.";

	private IFile fMMFile = null;                  // the Monitor Model for which to compute a new version.

    public NewMonitorModelVersionAction() {
		super(Messages.getString("NEW_MM_VERSION_ACTION")); //$NON-NLS-1$
	}
    	
	public NewMonitorModelVersionAction(IFile mmFile) {
		this();
		fMMFile = mmFile;
	}

	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		// Determine the monitor model file to use
        IStructuredSelection selection = getStructuredSelection();
		// The selected file replaces any file given to the constructor. If the first element is
		// not an IFile, run does nothing, even when a file was passed in.
		if (selection != null && !selection.isEmpty() && selection.getFirstElement() instanceof IFile) {
		    fMMFile = (IFile) selection.getFirstElement();

			// Verify that the user has no pending changes
			IEditorPart[] dirtyEditors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors();
	    	// The file must be saved first. If any dirty editor in the active page edits this
	    	// file, the user is told to save and the wizard is not opened.
	    	if (dirtyEditors != null) {
	    		for (int index = 0; index < dirtyEditors.length; index++) {
	    			if (dirtyEditors[index].getEditorInput() instanceof FileEditorInput) {
	    				FileEditorInput editorInput = (FileEditorInput)dirtyEditors[index].getEditorInput();
	    				if (fMMFile.equals(editorInput.getFile())) {
	    			        MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.getString("Synchronization.SaveRequiredDialogTitle"), Messages.getString("Synchronization.SaveRequiredDialogText")); //$NON-NLS-1$ //$NON-NLS-2$
	    			        return;
	    				}
	    			}
	    		}
	    	}

	    	// Get a list of all application models obtained from a MAD provider contributor
			List<Application> madList = getMads(ModelManager.getInstance().getModelGroupByMMFile(fMMFile), window);

			// The MAD list is gathered before the wizard opens. If retrieval failed or was
			// cancelled, it may be partial or empty.
			NewMonitorModelVersionWizard wiz = new NewMonitorModelVersionWizard(fMMFile, madList);
			wiz.setNeedsProgressMonitor(true);
			NewMonitorModelVersionDialog dialog = new NewMonitorModelVersionDialog(wiz);
			dialog.create();
			dialog.resize();
			dialog.open();

			if (!dialog.getPerformChange()) {
				return;
			}
		}
	}

    /**
     * Get a list of MADs for the specified input model group. If an error occurs
     * while retrieving the application models, an error dialog is shown and the
     * MADs gathered so far are returned.
     *
     * @param modelGroup the model group to query
     * @param window the Eclipse workbench window used to parent dialogs
     *
     * @return the list of MADs for the input model group
     */
    protected List<Application> getMads(final ModelGroup modelGroup, IWorkbenchWindow window) {
		// Final so the anonymous runnable can add to it.
		final List<Application> allMads = new Vector<Application>();

    	try {
	    	// define runnable which obtains MADs
			IRunnableWithProgress op = new IRunnableWithProgress() {
				public void run(IProgressMonitor m) {
					m.beginTask(Messages.getString("Synchronization.RetrievingProgessMessage"), modelGroup.getApplications().size() * 10); //$NON-NLS-1$
					for (Application application : (List<Application>) (List) modelGroup.getApplicationsFresh()) {
						m.worked(1);
						String namespace = application.getTargetNamespace();
						
			            // query MAD providers for a MAD matching the namespace of the application
						for (IMADProvider madProvider : ExtensionPointUtils.getMADProviders()) {
							Application mad = madProvider.getMAD(namespace, new SubProgressMonitor(m, 10));
		
				            // save MAD
							if (mad != null) {
								allMads.add(mad);
							}
						}
					}
					m.done();
				}
			};

			// retrieve the application models while showing a progress dialog
			new ProgressMonitorDialog(Display.getDefault().getActiveShell()).run(false, true, op);
		} catch (InvocationTargetException e) {
            // The error is logged and shown to the user, and the MADs gathered before the failure
            // are still returned.
            Logger.log(IStatus.ERROR, "An error occurred while gathering available MADs", e); //$NON-NLS-1$
            MessageDialog.openError(window.getShell(), Messages.getString("Synchronization.ErrorDialogTitle"), MessageFormat.format(Messages.getString("Synchronization.ErrorDialogText"), fMMFile.getName()));  //$NON-NLS-1$ //$NON-NLS-2$
		} catch (InterruptedException e) {
			// do nothing
		}
      // On cancel (InterruptedException) the partial list is returned without any message.
      return allMads;
    }
    
	/**
	 * Enabled only when the first selected element is a file with extension "mm". Any further
	 * elements are ignored. The constant-first equals also covers files that have no extension.
	 */
	protected boolean updateSelection(IStructuredSelection selection) {
		if (selection != null && !selection.isEmpty() && selection.getFirstElement() instanceof IFile) {
            Object object = selection.getFirstElement();
            if (object instanceof IFile && "mm".equals(((IFile)object).getFileExtension())) {
                return true;
            }
		}
		return false;
	}
}
