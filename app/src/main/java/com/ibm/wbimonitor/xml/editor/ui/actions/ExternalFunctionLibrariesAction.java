/*
 * Opens the external function libraries dialog for the project given through setSourceProject, on
 * the active workbench window's shell.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.ui.ExternalFunctionLibrariesDialog;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * An action to invoke the external function libraries dialog UI
 */

public class ExternalFunctionLibrariesAction extends Action {
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

  private IProject fProject = null;

  public ExternalFunctionLibrariesAction() {
    super(Messages.getString("EXTERNAL_FUNC_LIB_ACTION"));//$NON-NLS-1$
  }

  /**
   * The project must be set before run if the dialog should have a source project; otherwise the
   * dialog gets the initial null.
   */
  public void setSourceProject(IProject project) {
    fProject = project;
  }

  public void run() {

    IWorkbench workbench = PlatformUI.getWorkbench();
    IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
    // The dialog is shown modally with open, and its return value is not used.
    ExternalFunctionLibrariesDialog dialog = new ExternalFunctionLibrariesDialog(window.getShell(),
        fProject);
    dialog.open();
  }
}
