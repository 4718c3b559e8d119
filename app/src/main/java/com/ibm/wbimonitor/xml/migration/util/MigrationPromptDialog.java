package com.ibm.wbimonitor.xml.migration.util;

import com.ibm.wbimonitor.xml.migration.MigrationPlugin;
import com.ibm.wbimonitor.xml.migration.resources.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.editor.FormEditor;

/**
 * User prompt if model should be backed-up before being migrated
 */
public class MigrationPromptDialog extends Dialog {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$

    private boolean isMigrateFromMenu = false;

    /**
     * Constructor that takes FormEditor as an argument.
     * 
     * @param editor
     *            - Parent editor, whose shell is used as the parent
     */
    public MigrationPromptDialog(FormEditor editor) {
        // Pass shell to be used as parent.
        super(((editor).getSite().getShell()));

        // Make sure we can be resized.
        setShellStyle(getShellStyle() | SWT.RESIZE);
    }

    /**
     * Constructor used if called from menu
     * 
     * @param shell
     */
    public MigrationPromptDialog(Shell shell) {
        super(shell);
        // Make sure we can be resized.
        setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
        // Calling from the menu selects the shorter prompt text.
        isMigrateFromMenu = true;
    }

    /**
     * Overriding parent
     * 
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(Shell)
     */
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(Messages.getString("MM_MIGRATION_TITLE"));//$NON-NLS-1$
    }

    /**
     * Add three buttons, Yes, No, Cancel
     * 
     * @param parent
     *            - The parent dialog.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // Create a yes button
        createButton(parent, IDialogConstants.YES_ID, IDialogConstants.YES_LABEL, true);
        // Create a No button
        createButton(parent, IDialogConstants.NO_ID, IDialogConstants.NO_LABEL, false);
        // Create a Cancel Button
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * Overriding super class, set the return code to the id of the button we identify
     * 
     * @see Dialog#buttonPressed(int)
     */
    protected void buttonPressed(int buttonId) {
        // Yes and No set their own id as the return code before closing. Cancel and other ids use
        // the JFace default, which for Cancel returns CANCEL_ID.
        if (IDialogConstants.YES_ID == buttonId) {
            // set the return code to yes
            setReturnCode(IDialogConstants.YES_ID);
            close();
        } else if (IDialogConstants.NO_ID == buttonId) {
            // set return code to no
            setReturnCode(IDialogConstants.NO_ID);
            close();
        } else
            super.buttonPressed(buttonId);
    }

    /**
     * Adds the image and text in this dialog.
     */
    protected final Control createDialogArea(Composite parent) {
        // create the top level composite for the dialog area.
        Composite composite = (Composite) super.createDialogArea(parent);

        // create a composite with a 2 column grid layout and a fixed minimum height
        // for the image and text.
        Composite top = new Composite(composite, SWT.NONE);
        GridLayout layout = new GridLayout(2, false);
        layout.marginHeight = 10;
        layout.marginWidth = 10;

        top.setLayout(layout);
        GridData gd = new GridData(GridData.FILL_BOTH);
        // The minimum height keeps the question icon and message from collapsing when the dialog
        // is resized.
        gd.minimumHeight = 50;
        top.setLayoutData(gd);

        // The icon
        Label imageLabel = new Label(top, SWT.NONE);
        imageLabel.setAlignment(SWT.LEFT);
        imageLabel.setImage(Display.getCurrent().getSystemImage(SWT.ICON_QUESTION));
        imageLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

        // The message
        Label textLabel = new Label(top, SWT.WRAP);
        textLabel.setAlignment(SWT.LEFT);
        if (isMigrateFromMenu)
            textLabel.setText(Messages.getString("BACKUP_PROMPT_SIMPLE")); //$NON-NLS-1$
        else
            textLabel.setText(Messages.getString("BACKUP_PROMPT")); //$NON-NLS-1$
        textLabel.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Check box
        final Button checkbox = new Button(composite, SWT.CHECK);
        checkbox.setText(Messages.getString("DO_NOT_ASK_AGAIN")); //$NON-NLS-1$
        checkbox.setLayoutData(new GridData(GridData.FILL_BOTH));
        // The preference is written on every toggle, immediately and regardless of which button
        // then closes the dialog.
        checkbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                boolean selected = checkbox.getSelection();
                if (selected) {
                    MigrationPlugin.setShowMigrationPromoptKey(false);
                } else {
                    MigrationPlugin.setShowMigrationPromoptKey(true);
                }
            }
        });

        applyDialogFont(parent);
        return composite;
    }
}
