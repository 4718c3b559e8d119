/*
 * Opens the project association dialog, parented on the active workbench window's shell, for the
 * project given to setSourceProject.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.AssociateProjectDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class AssociateProjectAction extends Action {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

    public AssociateProjectAction() {
        super(Messages.getString("ASSOCIATE_PROJECT_ACTION")); //$NON-NLS-1$
    }

    /**
     * Null until setSourceProject is called; it is passed to the dialog as is.
     */
    private IProject fProject = null;

    public void setSourceProject(IProject sourceProject) {
        fProject = sourceProject;
    }

    public void run() {
        IWorkbenchWindow window =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        AssociateProjectDialog dialog =
            new AssociateProjectDialog(
                window.getShell(),
                fProject);
        dialog.open();
    }
}
