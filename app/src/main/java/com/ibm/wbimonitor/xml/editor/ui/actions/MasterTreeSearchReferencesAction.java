/*
 * Adapts a reference-search delegate to the master tree: the enablement check hands the delegate
 * the current editor and selection, and running simply forwards to it. run therefore acts on
 * whatever editor and selection the last successful isEnabled call passed to the delegate.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.search.ui.SearchEObjectReferencesInFileAction;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;

public class MasterTreeSearchReferencesAction extends AbstractMasterTreeAction {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

    private IEditorActionDelegate actionDelegate = null;
    
    /**
     * @param section
     * @param title
     * @param imageDescriptor
     */
    public MasterTreeSearchReferencesAction(BmMasterPartSection section, String title, ImageDescriptor imageDescriptor) {
        super(section, title, imageDescriptor);
        // The delegate is created once per action and reused, so each later enablement check
        // overwrites its editor and selection.
        actionDelegate = new SearchEObjectReferencesInFileAction();
   }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.IAction#isEnabled()
     */
    public boolean isEnabled() {
        ISelection selection = getSelection();
        // Only a structured selection of exactly one element enables the action; an empty or
        // multiple selection returns false without touching the delegate.
        if (selection instanceof StructuredSelection && ((StructuredSelection)selection).size() == 1) {
            actionDelegate.setActiveEditor(this, this.getEditor());
            actionDelegate.selectionChanged(this, selection);
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        actionDelegate.run(this);
    }

}
