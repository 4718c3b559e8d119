package com.ibm.wbimonitor.deploy.editor.framework;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Static helpers for error dialogs. Stack traces go into child statuses so they appear only under
 * Details.
 */
public class ExportErrorDialog {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2009.";

    /**
     * Shows an error dialog with a status code, message, and exception. The exception's stack trace
     * is added to the details programmatically so that it does not have to be shown every time.
     * 
     * @param s
     * @param title
     * @param message
     * @param t
     */
    public static void showExceptionDialog(Shell s, String title, String message, Throwable t) {
        MultiStatus status = new MultiStatus("com.ibm.wbimonitor.deploy.editor", IStatus.ERROR, message, t);
        if (t != null) {
            status.add(new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.editor", stackTrace(t)));
        }
        // The exception's own message takes priority over the given message. It falls back to that
        // message when t is null or t has no message.
        ErrorDialog.openError(s, title, t != null && t.getMessage() != null ? t.getMessage()
            : message, t != null ? status : new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.editor", message));
    }

    /**
     * Shows an error dialog with only a status code and message.
     * 
     * @param s
     * @param title
     * @param message
     */
    public static void showErrorDialog(Shell s, String title, String message) {
        // The dialog message is null, so ErrorDialog shows the status message instead.
        ErrorDialog.openError(s, title, null, new Status(IStatus.ERROR, "com.ibm.wbimonitor.deploy.editor",
            IStatus.ERROR, message, null));
    }

    /**
     * Shows an error dialog for a status, adding the exception's stack trace programatically if
     * such an exception exists.
     * 
     * @param s
     * @param title
     * @param message
     * @param status
     */
    public static void showStatusDialog(Shell s, String title, String message, IStatus status) {
        ErrorDialog.openError(s, title, message, addStackTraces(status));
    }

    /********************
     * Private *
     ********************/

    private static IStatus addStackTraces(IStatus status) {
        // The tree is rebuilt only if some node gains a trace. Otherwise the same instance is
        // returned, which the identity check at the child loop depends on.
        if (status.isMultiStatus()) {
            boolean changed = false;
            MultiStatus newStatus = new MultiStatus(status.getPlugin(), status.getCode(), status
                .getMessage(), status.getException());
            if (status.getException() != null) {
                newStatus.add(new Status(status.getSeverity(), "com.ibm.wbimonitor.deploy.editor",
                    stackTrace(status.getException())));
                changed = true;
            }
            for (IStatus child : status.getChildren()) {
                IStatus newChild = addStackTraces(child);
                if (newChild != child) {
                    changed = true;
                }
                newStatus.add(newChild);
            }
            return changed ? newStatus : status;
        }

        // The status is not a multistatus
        if (status.getException() == null) {
            return status;
        }

        // A MultiStatus takes its severity from its children, so the added trace child gives it
        // the original's severity.
        MultiStatus newStatus = new MultiStatus(status.getPlugin(), status.getSeverity(), status
            .getMessage(), status.getException());
        newStatus.add(new Status(status.getSeverity(), "com.ibm.wbimonitor.deploy.editor", stackTrace(status
            .getException())));
        return newStatus;
    }

    /**
     * Returns the stack trace for an exception as a string.
     */
    private static String stackTrace(Throwable e) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The same charset encodes and decodes, so the text round-trips whatever the platform
        // default is.
        Charset charset = Charset.forName("UTF-8");
        OutputStreamWriter writer = new OutputStreamWriter(bos, charset);
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        // Without the flush, text still buffered in the writers would be missing from the bytes.
        pw.flush();
        return new String(bos.toByteArray(), charset);
    }
}
