package com.ibm.wbimonitor.deploy.editor.action;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.MessageKeys;
import com.ibm.wbimonitor.deploy.editor.framework.ExportErrorDialog;
import com.ibm.wbimonitor.deploy.editor.framework.WizardDialog;
import com.ibm.wbimonitor.deploy.editor.wizard.GenerateWizard;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * A action class contributed to the menu in the navigation tree of the editor.
 * 
 * @generated
 */
public class EarPopupAction
    implements IEditorActionDelegate
    {
    /** 
     * @generated
     */
    public static final String COPYRIGHT = "(C) Copyright Acme Widgets 2006.";

    /**
     * The currently selected items
     * 
     * @generated
     */
    private StructuredSelection fSelectedItems;

    /**
     * @generated
     */
    public void setActiveEditor( IAction action, IEditorPart targetEditor )
        {
        }

    /**
     * Starts the generate wizard
     * 
     * @generated
     */
    public void run( IAction action )
        {
        IFile file = (IFile)fSelectedItems.getFirstElement();
        
        // Check to see if a model editor has unsaved changes
        
        // Loop through all of the windows looking for dirty editors
        IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
        List dirtyResources = new ArrayList();
        List dirtyInputs = new ArrayList();
        
        for (int i = 0; i < windows.length; ++i)
        	{
        	IWorkbenchPage[] pages = windows[i].getPages();
        	
	        for (int j = 0; j < pages.length; ++j)
	        	{
	        	IWorkbenchPage page = pages[j];
	        	
	        	IEditorPart[] editors = page.getDirtyEditors();
	        	for (int k = 0; k < editors.length; ++k)
	        		{
	        		IEditorPart editor = editors[k];
	        		if (editor.isDirty())
	        			{
	        			// If the editor is a file editor, add it to the list and keep track of it
	        			IEditorInput editorInput = (IEditorInput)editor.getEditorInput();
	        			if (editorInput instanceof IFileEditorInput && !dirtyInputs.contains(editorInput))
	        				{
	        				dirtyInputs.add(editorInput);
	        				dirtyResources.add(editor);
	        				}
						}
        			}
	        	
	        	}        	
        	}
        
        // If there are dirty resources, then prompt the user to save them
        if (!dirtyResources.isEmpty())
        	{
        	// If they don't want to save the resources, then return
        	if (!ExportErrorDialog.resourceListDialog(
							(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()),
							EditorPlugin.getResourceString(MessageKeys.ERROR_SAVE_MODIFIED_RESOURCES),
							EditorPlugin.getResourceString(MessageKeys.ERROR_SAVE_MODIFIED_RESOURCES_MESSAGE),
							dirtyResources))
        		return;
        	else
        		{
        		for (Iterator it = dirtyResources.iterator(); it.hasNext();)
        			((IEditorPart)it.next()).doSave(new NullProgressMonitor());
        		}
        	}
        
        boolean override = EditorPlugin.getDefault().getPreferenceStore().getBoolean( "OVERRIDE_VALIDATION_PREFERENCE_KEY" );
        
        // If the override is not set, and there are markers for the model, then don't allow
        // export
        if (!override)
            {
            try
                {
                // If there are errors, then don't allow export
                IMarker[] markers = file.findMarkers( MonitorMarker.MONITOR_MARKER_TYPE, false, IResource.DEPTH_ZERO );
                for(int i = 0; i < markers.length; ++i) {
                    int severity = markers[i].getAttribute( IMarker.SEVERITY, IMarker.SEVERITY_INFO );
                    
                    if ( severity == IMarker.SEVERITY_ERROR )
                        {
                        ExportErrorDialog.showErrorDialog(
                							(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()),
                							EditorPlugin.getResourceString( MessageKeys.ERROR_INVALID_MODEL ),
                							EditorPlugin.getResourceString( MessageKeys.ERROR_INVALID_MODEL_MESSAGE ));
                        return;
                        }
                }
                }
            catch ( CoreException ce )
                {
                // don't do anything
                }
            }
        
        // Start the generate wizard
        GenerateWizard wizard = new GenerateWizard( fSelectedItems );
        
        WizardDialog dlg = new WizardDialog( wizard.getShell(), wizard );
        
        if (dlg.open() == TitleAreaDialog.CANCEL) return;
        
        dlg.close();
        
        }

    /**
     * @generated
     */
    public void selectionChanged( IAction action, ISelection selection )
        {
        action.setEnabled( true );
        
        if ( !selection.isEmpty() )
            {
            action.setEnabled( true );
            fSelectedItems = (StructuredSelection)selection;
            }
        fSelectedItems = (StructuredSelection)selection;
        
        }

    }
