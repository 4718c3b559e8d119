package com.ibm.wbimonitor.deploy.editor.action;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.framework.ExportErrorDialog;
import com.ibm.wbimonitor.deploy.editor.framework.WizardDialog;
import com.ibm.wbimonitor.deploy.editor.wizard.DatamartWizard;
import com.ibm.wbimonitor.xml.core.validation.MonitorMarker;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * An action class contributed to the menu in the navigation tree of the editor.
 * 
 * @generated
 */
public class DatamartPopupAction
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
  public void setActiveEditor(IAction action, IEditorPart targetEditor)
  {
  }

  /**
   * Starts the datamart wizard
   * 
   * @generated
   */
  public void run(IAction action)
  {
    boolean override = EditorPlugin.getDefault().getPreferenceStore().getBoolean("OVERRIDE_VALIDATION_PREFERENCE_KEY");

    // If the override is not set, and there are markers for the model, then don't allow
    // export
    if (!(fSelectedItems.getFirstElement() instanceof IFile)) return;
    if (!override)
    {
      IFile file = (IFile)fSelectedItems.getFirstElement();
      try
      {
        // If there are errors, then don't allow export
        IMarker[] markers = file.findMarkers(MonitorMarker.MONITOR_MARKER_TYPE, false, IResource.DEPTH_ZERO);
        for (int i = 0; i < markers.length; ++i) {
          int severity = markers[i].getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO);
          
          if (severity == IMarker.SEVERITY_ERROR)
          {
            ExportErrorDialog.showErrorDialog(
            							(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()),
            							"Invalid model",
            							"There are errors with the model.  Please fix all errors before generating");
            return;
          }
        }
      }
      catch (CoreException ce)
      {
        // don't do anything
      }
    }

    // Start the datamart wizard
    DatamartWizard wizard = new DatamartWizard(fSelectedItems);

    WizardDialog dlg = new WizardDialog( wizard.getShell(), wizard);

    if (dlg.open() == TitleAreaDialog.CANCEL) return;

    dlg.close();

  }

  /**
   * @generated
   */
  public void selectionChanged(IAction action, ISelection selection)
  {
    action.setEnabled(true);

    if (!selection.isEmpty()) 
    {
      action.setEnabled(true);
      fSelectedItems = (StructuredSelection)selection;
    }
    fSelectedItems = (StructuredSelection) selection;

  }

}
