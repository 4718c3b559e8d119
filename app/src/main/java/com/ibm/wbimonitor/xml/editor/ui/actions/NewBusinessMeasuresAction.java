/*
 * Opens the new-monitoring-model wizard in a dialog, seeded with a selection built from the tree
 * node last passed to setSelectedNode. setSelectedNode has to be called before run, because run
 * wraps the stored element in a selection and hands it to the wizard both at construction and in
 * init.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.ui.newwizard.NewMonitoringModelWizard;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BusinessMeasuresWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.core.internal.resources.File;
import org.eclipse.core.internal.resources.Project;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class NewBusinessMeasuresAction extends Action {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	private Object selectedTreeElement;
	public NewBusinessMeasuresAction() {
		super(Messages.getString("NEW_MM"));        
	}

	public void run() {

		StructuredSelection selection = new StructuredSelection(selectedTreeElement);

		NewMonitoringModelWizard wizard = new NewMonitoringModelWizard(selection, 1);

		wizard.init(PlatformUI.getWorkbench(), selection);

		wizard.setNeedsProgressMonitor(true);
		BusinessMeasuresWizardDialog bmd = new BusinessMeasuresWizardDialog(wizard);
		bmd.create();

		// **** Now we want to open the dialog associated with the wizard
		bmd.open();

	}

    /**
     * Maps the tree node to the element the wizard starts from: a file yields its project, an
     * explorer element yields its wrapped object or, when that is null, its parent, and a project
     * is kept as is. Any other node leaves the previously stored value unchanged.
     */
    public void setSelectedNode(Object root) {
        if (root instanceof File) {
        	selectedTreeElement = ((File) root).getProject();
        } else if (root instanceof BeExplorerElement) {
        	if ((((BeExplorerElement) root).getObject()) != null)
        		selectedTreeElement = ((BeExplorerElement) root).getObject();
        	else
        		selectedTreeElement=((BeExplorerElement) root).getParent();
        } else if (root instanceof Project) {
            selectedTreeElement = root;
        }
    }
}
