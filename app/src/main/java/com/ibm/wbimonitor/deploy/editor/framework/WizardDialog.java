/*
 * A JFace wizard dialog that always opens over one shell, chosen when the class is first loaded.
 * It adds right-to-left orientation when the plugin asks for it, and lets callers trigger the
 * finish step from code.
 */
package com.ibm.wbimonitor.deploy.editor.framework;

import com.ibm.wbimonitor.deploy.editor.EditorPlugin;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class WizardDialog extends org.eclipse.jface.wizard.WizardDialog
{
    public static final String COPYRIGHT = "(C) Copyright Example Systems 2006."; //$NON-NLS-1$

    /**
     * Resolved once, at class initialization: the active window's shell, or else the first
     * workbench window's shell. Windows opened or closed later do not change it.
     */
    static Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null ? PlatformUI.getWorkbench().getWorkbenchWindows()[0]
                                                                                                                                         .getShell()
                                                                                                                                         : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

    public WizardDialog(Shell parentShell, IWizard newWizard)
    {
        // The static shell is given to the superclass; the parentShell argument is not used.
        super(shell, newWizard);
        
        if (EditorPlugin.isRightToLeft())
            this.setShellStyle(this.getShellStyle() | SWT.RIGHT_TO_LEFT);
    }

    public void emulateFinishButtonPressed()
    {
        // Runs the same finish handling as pressing the Finish button.
        finishPressed();
    }
}
