/*
 * Static helpers that open the editor's JFace dialogs. Errors, info messages and plain status
 * objects are all shown through ErrorDialog, and an exception is shown with its class name and
 * stack frames as the details. Confirmation uses MessageDialog. The resource dialog shows a
 * checklist and then trims the caller's list in place to the items the user left checked.
 */
package com.ibm.wbimonitor.deploy.editor.framework;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.model.AdaptableList;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchPartLabelProvider;

public class ExportErrorDialog
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

    /**
     * Shows an error dialog with the exception class and its stack trace as details.
     * 
     * @param dialogShell
     * @param title
     * @param message
     * @param ex
     */
    public static void showExceptionDialog(Shell dialogShell, String title, String message, Throwable ex)
    {
        StackTraceElement[] stack = ex.getStackTrace();
        // Slot 0 holds the exception class name and slot i+1 holds stack frame i, so three frames
        // give four children.
        IStatus[] childStatus = new IStatus[stack.length + 1];
        String pluginId = "org.eclipse.core.runtime";

        String exceptionMessage = "";
        if (ex.getMessage() != null)
        {
            exceptionMessage = message + " - " + ex.getMessage();
        }

        childStatus[0] = new Status(IStatus.ERROR, pluginId, IStatus.OK, ex.getClass().getName(), null);

        for (int i = 0; i < stack.length; i++)
        {            
            // Each frame becomes an indented "Class.method(File:line)" entry in the details area.
            String stackEntry = new StringBuffer("    ").append(stack[i].getClassName()).append(".").append(stack[i].getMethodName()).append("(").append(stack[i].getFileName())
                    .append(":").append(stack[i].getLineNumber()).append(")").toString();

            childStatus[i + 1] = new Status(IStatus.ERROR, pluginId, IStatus.OK, stackEntry, null);
        }

        // The caller's message is kept on the MultiStatus, while the dialog's headline below is
        // the exception's own message.
        IStatus status = new MultiStatus(pluginId, IStatus.ERROR, childStatus, message, ex);
        ErrorDialog.openError(dialogShell, title, ex.getMessage(), status);
    }
    
    public static void showSuccessDialog(Shell dialogShell,String title, String message)
    {
        IStatus status = Status.OK_STATUS;
        String pluginId = "org.eclipse.core.runtime";

        // ErrorDialog is reused for a success notice, with INFO severity and an empty headline so
        // only this message shows.
        status = new Status(IStatus.INFO,pluginId,IStatus.OK,message,null);
        ErrorDialog.openError(dialogShell, title, "", status);
    }  
    
    public static void showErrorDialog(Shell dialogShell,String title, String message)
    {
        IStatus status = Status.CANCEL_STATUS;
        String pluginId = "org.eclipse.core.runtime";

        // Both the severity and the code are IStatus.ERROR.
        status = new Status(IStatus.ERROR,pluginId,IStatus.ERROR,message,null);        
        ErrorDialog.openError(dialogShell, title, "", status);
    }
    
    public static boolean showConfirmDialog(Shell dialogShell, String title, String message)
    {
        // Returns true only when the user presses OK.
        boolean b = MessageDialog.openConfirm(dialogShell, title, message);
        return b;
    } 
    
    public static void showStatusDialog(Shell dialogShell,String title, String message,IStatus status)
    {
        // The caller's status, including any children, is shown unchanged.
        ErrorDialog.openError(dialogShell, title, message, status);     
    }    
    
    /**
     * Shows a resource selection dialog with all resources initially selected.
     * 
     * @param dialogShell
     * @param title
     * @param message
     * @return false if the dialog was cancelled
     */
    public static boolean resourceListDialog(Shell dialogShell, String title, String message, List resources)
    {
        AdaptableList input = new AdaptableList(resources);
        ListSelectionDialog dlg = new ListSelectionDialog(dialogShell,input,
                new WorkbenchContentProvider(),
                new WorkbenchPartLabelProvider(),
            message);
        // Every resource starts checked, so pressing OK at once keeps the whole list.
        dlg.setInitialSelections(resources.toArray(new Object[resources.size()]));
        dlg.setTitle(title);
        if (dlg.open() == ListSelectionDialog.CANCEL)
            return false;

        // On OK the caller's list is cut to the checked items: [a,b,c] with b unchecked leaves
        // [a,c]. The list must be modifiable, and a null result leaves it as it was.
        Object[] result = dlg.getResult();
        if (result != null)
            resources.retainAll(Arrays.asList(result));
        return true;
    }
}
