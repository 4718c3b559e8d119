/*
 * Runs the model export from an editor menu: selectionChanged stores the current structured
 * selection, and run later reads it to pick the model file. Run then goes through a fixed gate
 * sequence, stopping early at any gate: it finds a model file, offers to save dirty editors,
 * rejects a model carrying error markers, and rejects a model that is already being built. Only
 * after passing every gate does it open the generate wizard as a blocking dialog.
 * resourceListDialog is the helper that lets the user choose which dirty editors to save.
 */
package com.ibm.wbimonitor.deploy.editor.action;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.MessageKeys;
import com.ibm.wbimonitor.deploy.editor.framework.ExportErrorDialog;
import com.ibm.wbimonitor.deploy.editor.wizard.GenerateWizard;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.model.AdaptableList;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchPartLabelProvider;

public class EarPopupAction implements IEditorActionDelegate
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2011."; //$NON-NLS-1$

    /**
     * Replaced on every selection change; null when the selection is not structured, in which case
     * run shows the model-not-found error.
     */
    private IStructuredSelection selectedItems = null;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction,
     *      org.eclipse.ui.IEditorPart)
     */
    public void setActiveEditor(IAction action, IEditorPart targetEditor)
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action)
    {
        // determine which model was selected
        IFile modelFile = null;
        if (selectedItems != null) {
            // Only the first IFile whose extension is exactly "mm" is used; other items and any
            // further model files are ignored.
            for (Object item : selectedItems.toList()) {
                if (item instanceof IFile) {
                    IFile selectedFile = (IFile)item;
                    // Comparing from the literal side avoids a null dereference for files with no
                    // extension.
                    if ("mm".equals(selectedFile.getFileExtension())) //$NON-NLS-1$
                    {
                        modelFile = selectedFile;
                        break;
                    }
                }
            }
        }

        // Reached when nothing was selected, the selection was not structured, or it held no mm
        // file.
        if (modelFile == null) {
            ExportErrorDialog.showErrorDialog(PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow().getShell(),
                MessageKeys.ERROR_MODEL_NOT_FOUND,
                MessageKeys.ERROR_MODEL_NOT_FOUND_MESSAGE);
            return;
        }
        
        // If any open editor is dirty, write out those resources.
        {
            // Collect all dirty editors.
            final Map<IEditorInput, IEditorPart> dirtyEditorMap = new HashMap<IEditorInput, IEditorPart>();
            // Scans every page of every workbench window.
            for (IWorkbenchWindow win : PlatformUI.getWorkbench().getWorkbenchWindows()) {
                for (IWorkbenchPage page : win.getPages()) {
                    for (IEditorPart editor : page.getDirtyEditors()) {
                        if (editor.isDirty()) {
                            IEditorInput editorInput = editor.getEditorInput();
                            // Editors are keyed by input, so two dirty editors on the same input
                            // yield one entry, and the first one found is kept.
                            if (!dirtyEditorMap.containsKey(editorInput)) {
                                dirtyEditorMap.put(editorInput, editor);
                            }
                        }
                    }
                }
            }
            
            // If dirty editors exist, ask user if they should be saved before export.
            if(!dirtyEditorMap.isEmpty()) {
                // Every dirty editor starts checked; the user can uncheck those to leave unsaved.
                List<IEditorPart> selectedEditorList = resourceListDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
                            MessageKeys.ERROR_SAVE_MODIFIED_RESOURCES, MessageKeys.ERROR_SAVE_MODIFIED_RESOURCES_MESSAGE, dirtyEditorMap.values());
                
                // A null result means the dialog was cancelled, which aborts the whole export; an
                // empty list means none were chosen, and the export continues without saving.
                if(selectedEditorList == null) { //Cancelled.
                    return;
                }
                else {
                    for(IEditorPart selectedDirtyEditor: selectedEditorList) {
                        // The null progress monitor means no progress is shown for each save.
                        selectedDirtyEditor.doSave(new NullProgressMonitor());
                    }
                }
                
            }
        }

        // If the model is not built successfully, don't allow the export to occur (unless the
        // setting
        // to override this preference is checked).
        boolean ignoreInvalidModel = EditorPlugin.getDefault().getPreferenceStore()
            .getBoolean("OVERRIDE_VALIDATION_PREFERENCE_KEY"); //$NON-NLS-1$
        // When the stored preference is true, markers are not examined at all.
        if (!ignoreInvalidModel) {
            try {
                // This finds only monitor-type markers and their subtypes, and only those on the
                // model file itself (depth zero), not on any children.
                IMarker[] markers = modelFile.findMarkers(MonitorMarker.MONITOR_MARKER_TYPE,
                    true, IResource.DEPTH_ZERO);
                for (int i = 0; i < markers.length; i++) {
                    // A marker without a severity reads as 0; only an exact error severity blocks
                    // the export, so warnings let it through.
                    int markerSeverity = markers[i].getAttribute("severity", 0); //$NON-NLS-1$
                    if (markerSeverity == IMarker.SEVERITY_ERROR) {
                        ExportErrorDialog.showErrorDialog(PlatformUI.getWorkbench()
                            .getActiveWorkbenchWindow().getShell(),
                            MessageKeys.ERROR_INVALID_MODEL,
                            MessageKeys.ERROR_INVALID_MODEL_MESSAGE);
                        return;
                    }
                }
            }
            catch (CoreException e) {
            }
        }

        // Display the export wizard
        GenerateWizard generateWizard = new GenerateWizard(modelFile);
        // The model file name fills the message placeholder, for example "orders.mm" is inserted
        // in place of {0}.
        if(generateWizard.alreadyBuildingModel()) {
            ExportErrorDialog.showErrorDialog(PlatformUI.getWorkbench()
                        .getActiveWorkbenchWindow().getShell(),
                        MessageKeys.LABEL_WIZARD_GENERATE_PROJECTS, 
                        MessageFormat.format(MessageKeys.ERROR_ACTION_ALREADY_BUILDING_MODEL_MESSAGE, modelFile.getName()));
                
        }
        else {
            WizardDialog wizardDialog = new WizardDialog(generateWizard.getShell(), generateWizard);
            wizardDialog.setHelpAvailable(false);
            // The page size is set before create, and updateSize after create resizes the shell to
            // the built page.
            wizardDialog.setPageSize(100, 100);
            wizardDialog.create();
            wizardDialog.updateSize();
            wizardDialog.setBlockOnOpen(true);
            
            // Blocks until the dialog closes and returns OK or CANCEL.
            int result = wizardDialog.open();
    
            if (result == Window.CANCEL) {
                return;
            }
            
            // Guards the close so it is never called on a shell that no longer exists.
            if ((wizardDialog.getShell() != null && !wizardDialog.getShell().isDisposed())) {
                wizardDialog.close();
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection)
    {
        // The action is enabled for any selection; whether it is usable is decided in run.
        action.setEnabled(true);
        this.selectedItems = (selection instanceof IStructuredSelection) ? (IStructuredSelection)selection
            : null;
    }
    
    /**
     * Calls a list selection dialog from a Collection of resources.
     * 
     * @param shell
     * @param title
     * @param message
     * @param resources
     * @return list of selected resources, or null.
     */
    public static <T extends IEditorPart> List<T> resourceListDialog(
                        Shell shell, 
                        String title, 
                        String message, 
                        Collection<T> resources)
    {
        // Wrapping the editors lets the workbench content and label providers display them.
        AdaptableList adaptableList = new AdaptableList(resources);
        ListSelectionDialog listDialog = new ListSelectionDialog(shell, adaptableList, 
                new WorkbenchContentProvider(), new WorkbenchPartLabelProvider(), message);
        // Preselecting every entry means accepting the dialog unchanged saves all dirty editors.
        listDialog.setInitialSelections(resources.toArray(new IEditorPart[resources.size()]));
        listDialog.setTitle(title);

        // Returning null on cancel keeps cancellation distinct from an empty choice.
        if (listDialog.open() == Window.CANCEL)
            return null;

        // The result is an Object array of the chosen entries, which are cast unchecked to the
        // caller's element type.
        return (List<T>)(List<?>)Arrays.asList(listDialog.getResult());
    }
}
